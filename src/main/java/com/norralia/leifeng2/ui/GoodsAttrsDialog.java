/*
 * Bottom-sheet style picker for a goods item's specification and quantity. displayData builds one
 * radio row per attribute into flowAdd. It then selects the first row on the main handler.
 * Checking a row unchecks the others, shows that spec's stock, points and price, and copies the
 * selection into goodsInfoBean's info. The buttons either pass that info bean to the edit-order
 * screen for a direct exchange, or add goods_id, num and attr_id to the cart. The quantity counter
 * keeps num and the info bean's num in step.
 */
package com.norralia.leifeng2.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.android.lib.ui.widget.FlowLayout;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.bean.home.GoodsInfoBean;
import com.norralia.leifeng2.framework.mine.GoodDetailActivity;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.xinlan.imageeditlibrary.editimage.utils.DensityUtil;

public class GoodsAttrsDialog extends XXDialog {

    private ImageView imgBig, imgClose;
    private TextView tvJiFen, tvMoney, tvKuCun, tvSelected, tvReduce, tvCount, tvAdd, tv1, tv2;
    private FlowLayout flowAdd;
    /**
     * Quantity, starting at 1; the reduce button returns at 1, so it never drops below 1.
     */
    private int num = 1;
    Context mContext;
    private GoodsInfoBean goodsInfoBean;
    /**
     * Both stay null until a spec row is checked; the public getters turn null into "".
     */
    private String attr_id, goods_id;

    public GoodsAttrsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * The layout id goes through the two-argument constructor to XXDialog. displayData then runs
     * inside this constructor and dereferences flowAdd and the other views. So convert must
     * already have bound them at that point.
     */
    public GoodsAttrsDialog(Context context, GoodsInfoBean goodsInfoBean) {
        this(context, R.layout.dialog_goods_attrs);
        mContext = context;
        this.goodsInfoBean = goodsInfoBean;
        displayData();
    }

    private void displayData() {
        if (goodsInfoBean == null) return;
        // Removing old rows first keeps a repeated call from adding duplicates.
        flowAdd.removeAllViews();
        if (goodsInfoBean.getInfo() != null && goodsInfoBean.getInfo().getAttr() != null)
            for (GoodsInfoBean.InfoBean.AttrBean abean : goodsInfoBean.getInfo().getAttr()) {
                View v = View.inflate(mContext, R.layout.include_guige, null);
                RadioButton button = (RadioButton) v.findViewById(R.id.radio);
                button.setText(abean.getAttr());
                // Unchecked events are ignored. Only the newly checked row updates the labels and
                // the shared info bean.
                button.setOnCheckedChangeListener((b, ischeck) -> {
                    if (ischeck) {
                        clearAllRadio(b);
                        tvKuCun.setText("库存" + abean.getNum() + "件");
                        tvJiFen.setText(String.valueOf(abean.getIntegral()));
                        tvMoney.setText("¥" + abean.getGoods_price());


                        goods_id = goodsInfoBean.getInfo().getId();//商品id
                        attr_id = abean.getAttr_id();
                        // These writes into the info bean are what the direct-exchange button
                        // later serializes. The order screen therefore receives the chosen spec's
                        // ids, points and price, plus the current quantity.
                        goodsInfoBean.getInfo().attr_id = attr_id;
                        goodsInfoBean.getInfo().num = num;
                        goodsInfoBean.getInfo().goods_id = abean.getGoods_id();
                        goodsInfoBean.getInfo().integral = abean.getIntegral();
                        goodsInfoBean.getInfo().goods_price = abean.getGoods_price();
                    }
                });
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);//布局参数
                // Margins are given in dp and converted to pixels: 15 dp above each row and 10 dp
                // to its right.
                params.topMargin = DensityUtil.dip2px(mContext, 15);
                params.rightMargin = DensityUtil.dip2px(mContext, 10);
                flowAdd.addView(v, params);
            }
        if (flowAdd.getChildAt(0) != null) {
            // Posting makes the default selection run in a later main-loop message, after the
            // constructor has returned. performClick then checks the first radio, which fires its
            // listener like a user tap.
            App.getMainHandler().post(() -> {
                View v = flowAdd.getChildAt(0);
                RadioButton radio = (RadioButton) v.findViewById(R.id.radio);
                radio.performClick();
            });
        }
        Imageloader.load(mContext, goodsInfoBean.getInfo().getImg(), imgBig);
    }

    /**
     * Each radio sits in its own inflated row, so no RadioGroup keeps them exclusive and this loop
     * does it by hand. The unchecked radios fire their listeners with false, which do nothing.
     */
    private void clearAllRadio(CompoundButton button) {
        if (flowAdd != null) {
            for (int i = 0; i < flowAdd.getChildCount(); i++) {
                // Each child is an include_guige row; its RadioButton is R.id.radio.
                RadioButton childAt = (RadioButton) flowAdd.getChildAt(i).findViewById(R.id.radio);
                if (childAt != button) {
                    childAt.setChecked(false);
                }
            }
        }
    }

    @Override
    public void convert(DialogViewHolder holder) {
        imgBig = (ImageView) holder.getView(R.id.imgBig);
        tvJiFen = (TextView) holder.getView(R.id.tvJiFen);
        tvMoney = (TextView) holder.getView(R.id.tvMoney);
        tvKuCun = (TextView) holder.getView(R.id.tvKuCun);
        tvSelected = (TextView) holder.getView(R.id.tvSelected);
        tvAdd = (TextView) holder.getView(R.id.tvAdd);
        tvCount = (TextView) holder.getView(R.id.tvCount);
        tvReduce = (TextView) holder.getView(R.id.tvReduce);
        tv1 = (TextView) holder.getView(R.id.tv1);
        tv2 = (TextView) holder.getView(R.id.tv2);
        imgClose = (ImageView) holder.getView(R.id.imgClose);
        flowAdd = (FlowLayout) holder.getView(R.id.flowAdd);
        GoodsAttrsDialog dialog = this;
        holder.setOnClick(R.id.tv1, view -> {//直接兑换
            // Dismissal comes first, so the dialog closes even when the user is sent to login
            // instead.
            dismiss();
            if (!App.getInstance().isIsLogin()) {
                UIHelper.showLoginActivity(mContext);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", goodsInfoBean.getInfo());
            bundle.putBoolean("exchange", true);
            UIHelper.showEditOrderActivity(mContext, bundle);
        }).setOnClick(R.id.tv2, view -> {//加入购物车
            dismiss();
            if (!App.getInstance().isIsLogin()) {
                UIHelper.showLoginActivity(mContext);
                return;
            }
            // Uses the fields set by the checked row. If no row was checked yet, goods_id and
            // attr_id are still null here. On success a GoodDetailActivity host re-reads its cart
            // count.
            RequestHelper.orderCart(App.getInstance().getToken(), goods_id, num, attr_id, new BeanCallback((mContext instanceof IShowOrHide) ? (IShowOrHide) mContext : null) {
                @Override
                protected void _onSuccess(Object data) {
                    ToastUtils.toast(mContext, "已加入购物车");
                    if (mContext instanceof GoodDetailActivity) {
                        ((GoodDetailActivity) mContext).getCartCount();
                    }
                }
            });
        }).setOnClick(R.id.imgClose, view -> {//关闭
            dialog.dismiss();
        }).setOnClick(R.id.tvAdd, view -> {//添加
            // Both counter buttons update the label and the info bean together, so the exchange
            // path always sees the displayed quantity.
            num++;
            tvCount.setText(String.valueOf(num));
            goodsInfoBean.getInfo().num = num;
        }).setOnClick(R.id.tvReduce, view -> {//减少
            if (num == 1) return;
            num--;
            tvCount.setText(String.valueOf(num));
            goodsInfoBean.getInfo().num = num;
        });
    }

    public int getNum() {
        return num;
    }

    public String getAttr_id() {
        // Returns "" rather than null when no spec has been selected.
        return attr_id == null ? "" : attr_id;
    }

    public String getGoods_id() {
        return goods_id == null ? "" : goods_id;
    }
}
