/*
 * Shows the user's cart as a list whose rows can be checked, opened, and have their quantity
 * raised or lowered through the server, while a bottom bar shows the count, points and money of
 * the checked rows. requestNet loads the rows into mData. Row checkboxes, quantity changes and the
 * two select-all boxes all end in udpdateBottomInfo, which recomputes the totals and syncs the
 * select-all boxes with isCanUse cleared so their listeners stay silent. The title's right text
 * switches between a checkout bar and a delete bar, and checkout and batch delete both collect the
 * checked rows into checkedGoodsList first.
 */
package com.norralia.leifeng2.framework.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.ToastUtils;
import com.android.lib.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.CartListBean;
import com.norralia.leifeng2.bean.home.GoodsListBean;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;

/**
 * 购物车列表
 */

public class CartListActivity extends LeifengListActivity<CartListBean.ListBean> {

    @BindView(R.id.checkAll)
    CheckBox checkAll;
    @BindView(R.id.tvJiFen2)
    TextView tvJiFen2;
    @BindView(R.id.tvMoney2)
    TextView tvMoney2;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvDel)
    TextView tvDel;
    @BindView(R.id.checkAllDel)
    CheckBox checkAllDel;
    @BindView(R.id.llJieSuan)
    View llJieSuan;
    @BindView(R.id.llDel)
    View llDel;

    /**
     * Cleared only while udpdateBottomInfo sets the select-all boxes itself; the select-all
     * listeners ignore changes made in that window.
     */
    private boolean isCanUse = true;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        final CartListActivity activity = this;

        initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite,
                "购物车",
                "管理");
        // The cart request takes no page argument, so only pull-to-refresh is used.
        mPowerRefresh.setEnableLoadMore(false);

        // The mode is read back from the button's own text: "管理" means the checkout bar is showing
        // and a tap switches to the delete bar. Returning to checkout recomputes the totals, since
        // rows may have been checked or unchecked in delete mode.
        right_tv.setOnClickListener(v -> {
            if (activity.right_tv.getText().toString().equals("管理")) {
                activity.llJieSuan.setVisibility(View.GONE);
                activity.llDel.setVisibility(View.VISIBLE);
                activity.right_tv.setText("完成");
            } else {
                activity.llJieSuan.setVisibility(View.VISIBLE);
                activity.llDel.setVisibility(View.GONE);
                activity.right_tv.setText("管理");
                udpdateBottomInfo();
            }
        });

        // Both select-all boxes set every item to the same state, redraw the list and recompute the
        // totals. They only act on a user change, when isCanUse is true.
        checkAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (activity.isCanUse) {
                for (CartListBean.ListBean bean : activity.mData) {
                    bean.isChecked = isChecked;
                }
                activity.mAdapter.notifyDataSetChanged();
                udpdateBottomInfo();
            }
        });

        checkAllDel.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (activity.isCanUse) {
                for (CartListBean.ListBean bean : activity.mData) {
                    bean.isChecked = isChecked;
                }
                activity.mAdapter.notifyDataSetChanged();
                udpdateBottomInfo();
            }
        });
    }

    @Override
    protected void requestNet() {
        // The token from App identifies the user; on success the returned list is handed to
        // doSuccess.
        RequestHelper.orderCartList(App.getInstance().getToken(), new BeanCallback<CartListBean>() {
            @Override
            protected void _onSuccess(CartListBean bean) {
                doSuccess(bean.getList());
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_cart_new;
    }

    @Override
    protected void bindView(BaseViewHolder holder, CartListBean.ListBean bean) {
        final CartListActivity activity = this;
        // Tapping the image opens the goods detail screen with a new GoodsListBean that carries
        // only the title, id, price, points and image, put in the bundle under "bean".
        holder.getView(R.id.imageView).setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            GoodsListBean.ListBean bean1 = new GoodsListBean.ListBean();
            bean1.setTitle(bean.getTitle());
            bean1.setGoods_id(bean.getGoods_id());
            bean1.setGoods_price(bean.getGoods_price());
            bean1.setIntegral(bean.getIntegral());
            bean1.setImg(bean.getImg());
            bundle.putSerializable("bean", bean1);
            UIHelper.showGoodDetailActivity(activity.mContext, bundle);
        });
        Imageloader.load(
                mContext,
                bean.getImg(),
                (ImageView) holder.getView(R.id.imageView));
        holder.setText(R.id.tvTitle, String.valueOf(bean.getTitle()))
                .setText(R.id.tvJiFen, String.valueOf(bean.getIntegral()))
                .setText(R.id.tvMoney, "¥" + bean.getGoods_price())
                .setText(R.id.tvCount, String.valueOf(bean.getNum()));
        CheckBox checkBox = holder.getView(R.id.checkBox);
        // The listener is removed before setChecked because the holder is reused: otherwise
        // setting this bean's state would fire the listener left from the previous bean and
        // overwrite that bean's isChecked.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(bean.isChecked);
        // A row change updates only this bean and the totals; udpdateBottomInfo then checks or
        // unchecks the select-all boxes to match.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            bean.isChecked = isChecked;
            udpdateBottomInfo();
        });

        TextView tvAdd = holder.getView(R.id.tvAdd);
        TextView tvReduce = holder.getView(R.id.tvReduce);

        // The server is sent num + 1 first. The local count only changes after it succeeds, and
        // then to the count that was sent.
        holder.setOnClickListener(R.id.tvAdd, v -> {
            // getNum is a string, so a non-numeric value throws NumberFormatException here. For
            // example, a count of "2" sends 3, and the row shows 3 only once the server accepts
            // it.
            int num = Integer.parseInt(bean.getNum());
            final int nextNum = num + 1;
            RequestHelper.orderCart(App.getInstance().getToken(),
                    bean.getGoods_id(),
                    nextNum,
                    bean.getAttr_id(),
                    new BeanCallback(activity) {
                        @Override
                        protected void _onSuccess(Object data) {
                            bean.setNum(String.valueOf(nextNum));
                            holder.setText(R.id.tvCount, String.valueOf(bean.getNum()));
                            udpdateBottomInfo();
                        }
                    }
            );
        })
        .setOnClickListener(R.id.tvReduce, v -> {
            int num = Integer.parseInt(bean.getNum());
            // One is the floor: at 1 the tap does nothing and no request is sent.
            if (num == 1) {
                return;
            }
            final int nextNum = num - 1;
            RequestHelper.orderCart(App.getInstance().getToken(),
                    bean.getGoods_id(),
                    nextNum,
                    bean.getAttr_id(),
                    new BeanCallback(activity) {
                        @Override
                        protected void _onSuccess(Object data) {
                            // The count is read again when the response arrives, and if it is 1 by
                            // then the row is left as it is. Otherwise it becomes nextNum, for
                            // example 3 when the tap saw 4.
                            int num = Integer.parseInt(bean.getNum());
                            if (num == 1) {
                                return;
                            }
                            bean.setNum(String.valueOf(nextNum));
                            holder.setText(R.id.tvCount, String.valueOf(bean.getNum()));
                            udpdateBottomInfo();
                        }
                    }
            );
        });
    }

    /**
     * Sums only the checked rows, with points as integral × num and money as goods_price × num.
     * For example, rows (10 points, 5.5, num 2) and (3 points, 2.25, num 1), both checked, give 23
     * points, 13.25 money and count 2, so the buttons read "删除(2)" and "结算(2)".
     */
    final void udpdateBottomInfo() {

        int totalJiFen = 0;
        double totalMoney = 0;
        int count = 0;
        for (CartListBean.ListBean bean : mData) {
            if (bean.isChecked) {
                count++;
                totalJiFen += Integer.parseInt(bean.getIntegral()) * Integer.parseInt(bean.getNum());
                totalMoney += Double.parseDouble(bean.getGoods_price()) * Integer.parseInt(bean.getNum());
            }
        }

        tvJiFen2.setText(String.valueOf(totalJiFen));
        tvMoney2.setText("¥" + Utils.getTwoDecimal(totalMoney));

        tvDel.setText(String.format("删除(%d)", count));
        tvSubmit.setText(String.format("结算(%d)", count));
        // Both select-all boxes become checked only when every row is checked, and with an empty
        // cart 0 equals 0, so they are checked then too. Clearing isCanUse first keeps their
        // listeners from pushing that state back onto every row; without it, unchecking one of
        // three rows would also uncheck the other two.
        isCanUse = false;
        checkAllDel.setChecked(count == mData.size());
        checkAll.setChecked(count == mData.size());
        isCanUse = true;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_cart_list;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Event code 3 reloads the list and resets the bottom bar to zero; the null check skips
        // all of this when mPowerRefresh is not set.
        if (eventCenter.getEventCode() == 3) {
            if (mPowerRefresh != null) {
                mPowerRefresh.autoRefresh();
                tvMoney2.setText("¥0");
                tvJiFen2.setText("0");
                checkAll.setChecked(false);
                tvSubmit.setText("结算");
            }
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    private void exceuteDelGoods() {
        //点击删除
        resultCheckedGoods();

        // Ids are joined with commas and the last comma is cut, so ids 7 and 9 give "7,9". With no
        // checked rows, no request is sent.
        StringBuilder cart_ids = new StringBuilder();
        for (CartListBean.ListBean b : checkedGoodsList) {
            cart_ids.append(b.getCart_id()).append(",");
        }
        if (checkedGoodsList.size() > 0) {
            cart_ids.deleteCharAt(cart_ids.length() - 1);

            RequestHelper.orderCartBatchDel(App.getInstance().getToken(),
                    cart_ids.toString(),
                    new BeanCallback() {
                        @Override
                        protected void _onSuccess(Object data) {
                            // Each row's index in mData is looked up again for every removal,
                            // because each removal shifts the rows after it.
                            for (CartListBean.ListBean bean : checkedGoodsList) {
                                mAdapter.remove(mData.indexOf(bean));
                            }
                            tvDel.setText(String.format("删除(%d)", 0));
                            checkAllDel.setChecked(false);

                            // Once the last row is gone, the refresh view shows its empty state.
                            if(mData.isEmpty()){
                                mPowerRefresh.showNoData();
                            }
                        }
                    });
        }
    }

    /**
     * Deletes the rows in checkedGoodsList one request at a time: pos is the index in that list,
     * posInAdapter is the row's index in mData, and each success starts the next call. After the
     * last one it hides the dialog and resets the delete bar; a failure or error hides the dialog
     * and ends the chain.
     */
    private void delGoods(final CartListBean.ListBean bean, final int pos, final int posInAdapter) {
        RequestHelper.orderDel(App.getInstance().getToken(),
                bean.getCart_id(),
                new BeanCallback() {
                    @Override
                    protected void _onSuccess(Object data) {
                        mAdapter.remove(posInAdapter);
                        if (pos == checkedGoodsList.size() - 1) {
                            hideDialog();
                            tvDel.setText(String.format("删除(%d)", 0));
                            checkAllDel.setChecked(false);
                            if(mData.isEmpty()){
                                mPowerRefresh.showNoData();
                            }
                        } else {
                            delGoods(checkedGoodsList.get(pos + 1),
                                    pos + 1,
                                    mData.indexOf(checkedGoodsList.get(pos + 1)));
                        }
                    }

                    @Override
                    public void _onFail(int errorCode) {
                        super._onFail(errorCode);
                        hideDialog();
                    }

                    @Override
                    protected void _onError(Exception e) {
                        super._onError(e);
                        hideDialog();
                    }
                });
    }

    /**
     * Filled by resultCheckedGoods from mData, and read by checkout and by both delete paths.
     */
    final ArrayList<CartListBean.ListBean> checkedGoodsList = new ArrayList<>();

    private void resultCheckedGoods() {
        // Rebuilt from scratch, in list order, so rows unchecked since the last call are dropped.
        checkedGoodsList.clear();
        for (CartListBean.ListBean b : mData) {
            if (b.isChecked) {
                checkedGoodsList.add(b);
            }
        }
    }

    @OnClick({R.id.checkAllDel, R.id.checkAll})
    public void selectAll(View view) {

    }

    /**
     * Needs at least one checked row, otherwise it shows a toast. The checked rows are handed to
     * the order editing screen under "list".
     */
    @MyOnClick(R.id.tvSubmit)
    public void jieSuan(View v) {
        int count = 0;
        for (CartListBean.ListBean bean : mData) {
            if (bean.isChecked) {
                count++;
            }
        }
        if (count == 0) {
            ToastUtils.toast(mContext, "请选择您要结算的商品");
            return;
        }
        resultCheckedGoods();
        Bundle bundle = new Bundle();

        bundle.putSerializable("list", checkedGoodsList);

        UIHelper.showEditOrderActivity(mContext, bundle);
    }

    @MyOnClick(R.id.tvDel)
    public void del(View v) {
        //点击删除按钮
        int count = 0;
        for (CartListBean.ListBean bean : mData) {
            if (bean.isChecked) {
                count++;
            }
        }
        if (count == 0) {
            ToastUtils.toast(mContext, "请选择您要删除的商品");
            return;
        }
        // Deletion needs confirmation; only the positive button calls exceuteDelGoods, which sends
        // one batch request.
        DialogHelper.showDialog(mContext, "提示", "确认删除当前选中的商品么？", new DialogHelper.OnClickListener() {
            @Override
            public void onPositive() {
                exceuteDelGoods();
            }

            @Override
            public void onNegative() {

            }
        });
    }
}
