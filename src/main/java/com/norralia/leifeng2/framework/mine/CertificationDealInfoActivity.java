/*
 * Shows one certificate order. requestNet fetches it by order_id, turns it into a single row
 * holding just the goods name, and fills a footer with the receiver, address, phone, order number
 * and time. The footer views are inflated in initViewsAndEvents before the first refresh, so
 * displayData can write to them when the response arrives.
 */
package com.norralia.leifeng2.framework.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.message.CertificationOrderBean;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;

/**
 * 证书订单详情
 */

public class CertificationDealInfoActivity extends LeifengListActivity<CertificationOrderBean.GoodsBean> {


    private String order_id;
    private boolean isNeedRefresh;

    private TextView tvAddress,
            tvPhone,
            tvReceiver,
            tvDealTime,
            tvDealNo;
    private View footer;
    private CertificationOrderBean certificationOrderBean;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // order_id decides what requestNet does; isNeedRefresh defaults to false when it is
        // absent.
        order_id = extras.getString("order_id");
        isNeedRefresh = extras.getBoolean("isNeedRefresh",false);
    }

    @Override
    protected void requestNet() {
        // Without an order id, the list gets no rows and no request is made.
        if (TextUtils.isEmpty(order_id)) {
            doSuccess(new ArrayList<>());
        } else {
            RequestHelper.certificationOrderInfo(App.getInstance().getToken(), order_id, new BeanCallback<CertificationOrderBean>() {
                @Override
                protected void _onSuccess(CertificationOrderBean bean) {
                    // The whole order is kept because bindView reads the status, total price and
                    // image from it, while the row itself carries only the goods name. doSuccess
                    // runs before displayData, so the row is in place when the footer is added.
                    certificationOrderBean = bean;
                    ArrayList<CertificationOrderBean.GoodsBean> list = new ArrayList<>();
                    CertificationOrderBean.GoodsBean bean2 = new CertificationOrderBean.GoodsBean();
                    bean2.setGoods_name(bean.getGoods_name());
                    list.add(bean2);
                    doSuccess(list);
                    displayData(bean);
                }
            });
        }
    }

    private void displayData(CertificationOrderBean bean) {
        if (bean != null) {
            final CertificationOrderBean.CollectBean collect = bean.getCollect();
            if (collect != null) {
                // The address is province, city, district and address joined with no separator.
                tvAddress.setText(String.valueOf(collect.getProvince() + collect.getCity() + collect.getDistrict() + collect.getAddress()));
                tvPhone.setText(String.valueOf(collect.getConsignee_tel()));
                tvReceiver.setText(String.valueOf(collect.getConsignee()));

                tvDealNo.setText(String.valueOf(bean.getOrder_sn()));
                tvDealTime.setText(String.valueOf(bean.getCreated_at()));
                // Old footers are removed first so that a repeated refresh leaves only one, and
                // the footer's llFooter part is hidden. When collect is null, no footer is added
                // and the order number and time stay unset.
                mAdapter.removeAllFooterView();
                footer.findViewById(R.id.llFooter).setVisibility(View.GONE);
                mAdapter.addFooterView(footer);
            }
        }
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        final CertificationDealInfoActivity activity = this;

        initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite,
                "证书订单详情",
                "物流详情");
        right_tv.setOnClickListener(v -> {
            // Opens the logistics screen for this order, passing order_id and "2".
            UIHelper.showLogisticsInfoActivity(activity.mContext, activity.order_id, "2");
        });
        mPowerRefresh.setEnableLoadMore(false);

        footer = View.inflate(mContext, R.layout.include_order_info_footer, null);
        tvAddress = footer.findViewById(R.id.tvAddress);
        tvPhone = footer.findViewById(R.id.tvPhone);
        tvReceiver = footer.findViewById(R.id.tvReceiver);
        tvDealNo = footer.findViewById(R.id.tvDealNo);
        tvDealTime = footer.findViewById(R.id.tvDealTime);
        mPowerRefresh.autoRefresh();

        // When the caller asked for it, a cart-list refresh is posted on the event bus after the
        // first load has been started.
        if(isNeedRefresh){
            EventBusHelper.postRefreshCartList();
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_order;
    }


    @Override
    protected void bindView(BaseViewHolder holder, CertificationOrderBean.GoodsBean bean) {
        holder.itemView.setOnClickListener(v -> {

        });

        holder.setText(R.id.tvTitle, String.valueOf(bean.getGoods_name()))
                .setText(R.id.tvNum, "x 1");
        // The status, points and money come from the stored order, so a row bound before the
        // response shows only its title and "x 1".
        if (certificationOrderBean != null) {
            holder.setText(R.id.tvStatus, String.valueOf(certificationOrderBean.getStatus_desc()))
                    .setText(R.id.tvJiFen, String.valueOf(bean.getIntegral()))
                    .setVisible(R.id.tvStatus, true).
                    setText(R.id.tvMoney, String.valueOf(certificationOrderBean.getTotal_price()));
            // Points and tvv are hidden and the money is overwritten with "¥0", so the total price
            // set just above never shows.
            holder.getView(R.id.tvJiFen).setVisibility(View.GONE);
            holder.getView(R.id.tvv).setVisibility(View.GONE);
            holder.setText(R.id.tvMoney, "¥0");
            Imageloader.load(
                    mContext,
                    certificationOrderBean.getMain_image(),
                    (ImageView) holder.getView(R.id.imageView));
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
