/*
 * Shows a paged list of the user's orders filtered by a status taken from the "index" argument.
 * The list loads on the first time it becomes visible and reloads whenever an event with code 4
 * arrives. bindView shows each order's status, points and price, plus a discount line, and uses
 * the order's first good for the image, title, quantity and tap target.
 */
package com.norralia.leifeng2.framework.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.OrderListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

public class DealListFragment extends LeifengListFragment<OrderListBean.ListBean> {
    private OrderListBean.ListBean listBean;

    /**
     * The caller's Bundle should carry "index"; without it, getInt yields 0 and the status filter
     * is 0.
     */
    public static DealListFragment newInstance(Bundle args) {
        DealListFragment fragment = new DealListFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static DealListFragment newInstance(int index) {
        DealListFragment fragment = new DealListFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    private int status = 0;
    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Hides the fragment's own title bar.
        top.setVisibility(View.GONE);
        status = getArguments().getInt("index");
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_deal;
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Registers for events so onEventComming can trigger refreshes.
        return true;
    }

    @Override
    protected void requestNet() {
        RequestHelper.orderList(App.getInstance().getToken(), pageNum, pageSize, status, new BeanCallback<OrderListBean>() {
            @Override
            protected void _onSuccess(OrderListBean data) {
                doSuccess(data.getList());
            }
        });
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 4){
            if (mPowerRefresh != null) mPowerRefresh.autoRefresh();
        }
    }

    @Override
    protected void bindView(BaseViewHolder holder, OrderListBean.ListBean data) {
        holder.setText(R.id.tvStatus, String.valueOf(data.getStatus_desc()))
                .setText(R.id.tvJiFen, String.valueOf(data.getTotal_integral()))
                .setText(R.id.tvMoney, "¥" + data.getTotal_price());
        // The discount line shows only when is_preferential is "1", and its amount is total_price
        // minus real_price; for example, 100 minus 85.5 gives 14.5, formatted by
        // Utils.getTwoDecimal.
        holder.setVisible(R.id.tvYouHui,data.getIs_preferential().equals("1"))
                .setText(R.id.tvYouHui,"优惠 -¥"+Utils.getTwoDecimal(Double.parseDouble(data.getTotal_price())-Double.parseDouble(data.getReal_price())));
        // Rows are recycled, so an order without goods clears the click listener, image and texts
        // left over from an earlier order.
        if (data.getGoods() == null || data.getGoods().isEmpty()) {
            holder.itemView.setOnClickListener(null);
            ((ImageView) holder.getView(R.id.imageView)).setImageDrawable(null);
            holder.setText(R.id.tvTitle, "")
                    .setText(R.id.tvNum, "");
            return;
        }
        OrderListBean.ListBean.GoodsBean listBean = (OrderListBean.ListBean.GoodsBean) data.getGoods().get(0);
        // Opens the order detail screen using the order_id of the first good.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("order_id",listBean.getOrder_id());
            UIHelper.showDealInfoActivity(mContext, bundle);
        });
        Imageloader.load(mContext, listBean.getImg(), (ImageView) holder.getView(R.id.imageView));
        holder.setText(R.id.tvTitle, String.valueOf(listBean.getGoods_name()))
                .setText(R.id.tvNum, "x " + listBean.getNum());
    }
}
