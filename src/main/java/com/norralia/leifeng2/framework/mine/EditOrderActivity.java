/*
 * Screen for confirming an order from either a single product (a "bean" extra) or a set of cart
 * items (a "list" extra), then creating and paying for it. On start it draws thumbnails and
 * computes points and price totals into totalPrice. It then loads the default address and checks
 * for a first-order discount, which is subtracted from totalPrice for display. Submitting needs an
 * address; it creates the order with the chosen payType, and doPayResult hands the reply to
 * Alipay, WeChat Pay, or, for points, goes straight to the order page. Alipay and WeChat
 * completion comes back through onEventComming, which reuses the order_id stored by doPayResult.
 */
package com.norralia.leifeng2.framework.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.ui.widget.listview.PowerStatusView;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.NetUtil;
import com.android.lib.util.SpanUtils;
import com.android.lib.util.ToastUtils;
import com.android.lib.util.Utils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.CartListBean;
import com.norralia.leifeng2.bean.home.GoodsInfoBean;
import com.norralia.leifeng2.bean.home.GoodsListBean;
import com.norralia.leifeng2.bean.mine.AddressListBean;
import com.norralia.leifeng2.bean.mine.CheckPreferentialBean;
import com.norralia.leifeng2.bean.mine.ClassBean;
import com.norralia.leifeng2.bean.mine.DefaultAddressInfoBean;
import com.norralia.leifeng2.bean.mine.LeifengPayBean;
import com.norralia.leifeng2.bean.mine.PreferentialBean;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.leifeng2.util.helper.pay.AliPayHelper;
import com.norralia.leifeng2.util.helper.pay.WXHelper;
import com.norralia.leifeng2.util.helper.pay.WXPay;
import com.norralia.nation.net.RequestHelper;
import com.xinlan.imageeditlibrary.editimage.utils.DensityUtil;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  提交订单
 */
public class EditOrderActivity extends LeifengActivity {
    @BindView(R.id.tvKuaiDiName)
    TextView tvKuaiDiName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvDefault)
    TextView tvDefault;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddress)
    AutoLinearLayout llAddress;
    /**
     * Null until the default-address request succeeds or an address is picked. submit refuses to
     * proceed while it is null.
     */
    private AddressListBean.ListBean addressInfoBean;
    private ArrayList<CartListBean.ListBean> mCheckedGoodsList;
    private GoodsInfoBean.InfoBean infoBean;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.llPayStyle)
    LinearLayout llPayStyle;
    private OptionsPickerView pvPayStylelOptions;
    @BindView(R.id.llGoodsList)
    LinearLayout llGoodsList;
    @BindView(R.id.tvYouHui)
    TextView tvYouHui;
    @BindView(R.id.tvJiFen2)
    TextView tvJiFen2;
    @BindView(R.id.tvMoney2)
    TextView tvMoney2;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    /**
     * Pay type sent with the order: "1" Alipay, "2" WeChat, "3" points. It starts as Alipay. It
     * changes either through the picker or through setOnlyIntergalStyle.
     */
    private String payType = "1";
    private List<ClassBean.ListBean> payStyleList = new ArrayList<>();
    private AliPayHelper aliPayHelper;
    private WXHelper wxHelper;

    //满减活动
    @BindView(R.id.llManJian)
    View llManJian;
    @BindView(R.id.tvManJianDesc)
    TextView tvManJianDesc;
    private boolean exchange = false;//是否来自兑换的订单
    /**
     * Discount amount from the last preferential reply. It stays 0 when no discount applies.
     */
    private double mainJianPrice;
    /**
     * Order total before discount, set by initDisplayData or initDisplayDataList.
     * doSuccessPreferential subtracts the discount from it.
     */
    private double totalPrice;

    @BindView(R.id.llContent)
    View llContent;
    @BindView(R.id.statusView)
    PowerStatusView statusView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Either "list" (from the cart) or "bean" (single product) is expected. The other stays
        // null, and many methods branch on which one is set.
        mCheckedGoodsList = (ArrayList<CartListBean.ListBean>) extras.getSerializable("list");
        infoBean = (GoodsInfoBean.InfoBean) extras.getSerializable("bean");
        exchange = extras.getBoolean("exchange", false);
    }

    /*
    --------------------------------------------初始化-----------------------------------------------------------------
     */
    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_order;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "填写订单");

        // Both display methods run before the network requests, so totalPrice is in place when the
        // discount reply subtracts from it. If both extras were set, the list version runs second
        // and overwrites the thumbnails and totals.
        initDisplayData();
        initDisplayDataList();
        // Fills payStyleList before any picker is built. The picker reads options by index from
        // this list.
        initPayStyleList();
        if (infoBean != null) {
            //动态付款 积分
            if (infoBean.goods_price.equals("0")) {
                // A product whose price string is "0" can only be bought with points, so the pay
                // type is forced to points.
                setOnlyIntergalStyle();
            }
        }
        //购物车界面传递过来的
        if (mCheckedGoodsList != null) {
            //看是否有需要积分的
            double totalPrice = 0;
            // Sums unit prices without quantity. The total is 0 only when every item's price
            // parses to 0. For example, "0" and "0.00" sum to 0.0, which forces points-only
            // payment.
            for (CartListBean.ListBean listBean : mCheckedGoodsList) {
                totalPrice += Double.parseDouble(listBean.getGoods_price());
            }
            if (totalPrice == 0) {//只能使用积分购买
                setOnlyIntergalStyle();
            }
        }

        // Tapping the error view is a retry: it hides the view and reruns both startup requests.
        statusView.setOnClickListener(v -> {
            statusView.hide();
            //重新启动数据
            getDefaultAddressInfo();
            checkFirstDealActivities();
        });
        if (!NetUtil.isNetAvailable(this)) {
            statusView.show();
        }
        // Content stays hidden until the address request succeeds or reports no address (code
        // 204).
        llContent.setVisibility(View.GONE);
        getDefaultAddressInfo();
        //检测是否有满减的活动
        checkFirstDealActivities();
    }

    /**
     * 检测是否有满减的活动 如果有-立减
     */
    private void checkFirstDealActivities() {
        // A status of 1 means the user qualifies for the discount, and a second request fetches
        // its amounts. Any other status hides the discount row.
        RequestHelper.orderCheckPreferential(App.getInstance().getToken(), new BeanCallback<CheckPreferentialBean>() {
            @Override
            protected void _onSuccess(CheckPreferentialBean bean) {
                if (bean.getStatus() == 1) {//可以立减
                    getDealActivityStyle();
                } else { //不可以立减
                    llManJian.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getDealActivityStyle() {
        //看是来自购物车的还是直接订单的
        if (infoBean != null) {//直接订单的
            // A direct purchase asks for the discount by goods id, quantity and spec id.
            RequestHelper.orderPreferential(App.getInstance().getToken(), infoBean.goods_id, String
                            .valueOf(infoBean.num),
                    infoBean.attr_id, new BeanCallback<PreferentialBean>() {
                        @Override
                        protected void _onSuccess(PreferentialBean bean) {
                            doSuccessPreferential(bean);
                        }
                    });
        } else {
            //来自购物车的  多选还是单选
            StringBuffer cartStr = new StringBuffer();
            // Joins cart ids with commas and then removes the trailing comma. For example, ids 12
            // and 34 give "12,34," and then "12,34". A single id 7 gives "7".
            for (CartListBean.ListBean listBean : mCheckedGoodsList) {
                cartStr.append(listBean.getCart_id()).append(",");
            }
            if (cartStr.length() > 1) {
                cartStr.deleteCharAt(cartStr.length() - 1);
            }
            //判断是否有英文的逗号
            if (cartStr.toString().contains(",")) {//多个购物车
                RequestHelper.orderBatchCartPreferential(App.getInstance().getToken(), cartStr.toString()
                        , new BeanCallback<PreferentialBean>() {
                            @Override
                            protected void _onSuccess(PreferentialBean bean) {
                                doSuccessPreferential(bean);
                            }
                        });
            } else {
                //单个购物车
                RequestHelper.orderCartPreferential(App.getInstance().getToken(), cartStr.toString(),
                        new BeanCallback<PreferentialBean>() {
                            @Override
                            protected void _onSuccess(PreferentialBean bean) {
                                doSuccessPreferential(bean);
                            }
                        });
            }
        }
    }

    private void doSuccessPreferential(PreferentialBean bean) {
        // A null reply hides the discount row and leaves the shown total unchanged.
        if (bean == null) {
            llManJian.setVisibility(View.GONE);
        } else {
            llManJian.setVisibility(View.VISIBLE);

            tvYouHui.setText("- " + bean.getReduce_money());
            // The description reads "first order over X, minus Y". Stripping ".00" turns "100.00"
            // into "100", while "99.50" keeps its decimals.
            tvManJianDesc.setText(new SpanUtils(mContext).append("首单满").setForegroundColor(Color.parseColor("#333333")).setBold()
                    .append(bean.getFull_money().replace(".00", "")).setBold().setForegroundColor(getResources().getColor(R.color.main_color))
                    .append("减").setForegroundColor(Color.parseColor("#333333")).setBold()
                    .append(bean.getReduce_money().replace(".00", "")).setBold().setForegroundColor(getResources().getColor(R.color.main_color)).create());
            //再在现实数据的基础上面减掉
            mainJianPrice = Double.parseDouble(bean.getReduce_money());
            // Shows the discounted total. For example, totalPrice 120.0 and reduce "10.00" give
            // 110.0 for two-decimal formatting. Only the displayed price changes, while the order
            // request sends no amount.
            tvMoney2.setText("¥" + Utils.getTwoDecimal(totalPrice - mainJianPrice));
        }
    }

    /**
     * 设置只能积分支付的
     */
    private void setOnlyIntergalStyle() {
        // Disabling the pay-style row stops the picker from opening, so payType stays "3" for this
        // order.
        payType = "3";
        tvSelect.setText("积分支付");
        llPayStyle.setClickable(false);
        llPayStyle.setEnabled(false);
    }

    private boolean isCreateOrder = false;

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initPayStyleList() {
        // List position matters: index 0 maps to key "1" (Alipay) and index 1 to key "2" (WeChat).
        // The picker callback turns the selected index back into a key.
        ClassBean.ListBean listBean1 = new ClassBean.ListBean();
        listBean1.key = "1";
        listBean1.value = "支付宝支付";
        payStyleList.add(listBean1);

        ClassBean.ListBean listBean2 = new ClassBean.ListBean();
        listBean2.key = "2";
        listBean2.value = "微信支付";
        payStyleList.add(listBean2);
    }

    /**
     * 设置单个商品的详情
     */
    private void initDisplayData() {
        if (infoBean != null) {
            //积分 和 金额 单独加 从attr去取
            for (GoodsInfoBean.InfoBean.AttrBean attrBean : infoBean.getAttr()) {
                // Only the spec matching the chosen attr_id is used. If none matches, the totals
                // are left unset and totalPrice stays 0.
                if (attrBean.getAttr_id().equals(infoBean.attr_id)) {
                    // Points and price of the spec times the quantity chosen.
                    tvJiFen2.setText(String.valueOf(Integer.parseInt(attrBean.getIntegral()) * infoBean.num));
                    totalPrice = Double.parseDouble(attrBean.getGoods_price()) * infoBean.num;
                    tvMoney2.setText("¥" + Utils.getTwoDecimal(totalPrice));
                    break;
                }
            }

            llGoodsList.removeAllViews();

            // The inflated layout's root is cast to ImageView and shown as a 64dp square with 15dp
            // side margins.
            View inflate = View.inflate(mContext, R.layout.include_goodlist, null);
            Imageloader.load(mContext, infoBean.getImg(), (ImageView) inflate);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(64), DensityUtils.dpToPx(64));
            layoutParams.leftMargin = layoutParams.rightMargin = DensityUtil.dip2px(mContext, 15);
            llGoodsList.addView(inflate, layoutParams);
            inflate.setOnClickListener(v -> {//点击跳转
                // Builds a minimal list bean from the product so the detail screen can be opened
                // with the same "bean" key it receives elsewhere.
                Bundle bundle = new Bundle();
                GoodsListBean.ListBean bean = new GoodsListBean.ListBean();
                bean.setTitle(infoBean.getTitle());
                bean.setGoods_id(infoBean.goods_id);
                bean.setGoods_price(infoBean.goods_price);
                bean.setIntegral(infoBean.integral);
                bean.setImg(infoBean.getImg());
                bundle.putSerializable("bean", bean);
                UIHelper.showGoodDetailActivity(mContext, bundle);
            });

        }
    }

    /**
     * 设置商品详情列表
     */
    private void initDisplayDataList() {
        if (mCheckedGoodsList != null) {
            // Clears any thumbnails before adding one per cart item.
            llGoodsList.removeAllViews();

            int integralCount = 0;
            double totalCount = 0;
            for (CartListBean.ListBean listBean : mCheckedGoodsList) {
                // Points and price are both multiplied by the quantity. For example, price "9.90"
                // with num "3" adds 29.7. Non-numeric strings throw NumberFormatException.
                integralCount += Integer.parseInt(listBean.getIntegral()) * Integer.parseInt(listBean.getNum());
                totalCount += Double.parseDouble(listBean.getGoods_price()) * Integer.parseInt(listBean.getNum());
                View inflate = View.inflate(mContext, R.layout.include_goodlist, null);
                Imageloader.load(mContext, listBean.getImg(), (ImageView) inflate);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dpToPx(64), DensityUtils.dpToPx(64));
                layoutParams.leftMargin = layoutParams.rightMargin = DensityUtil.dip2px(mContext, 15);
                llGoodsList.addView(inflate, layoutParams);

                //点击跳转
                inflate.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    GoodsListBean.ListBean bean = new GoodsListBean.ListBean();
                    bean.setTitle(listBean.getTitle());
                    bean.setGoods_id(listBean.getGoods_id());
                    bean.setGoods_price(listBean.getGoods_price());
                    bean.setIntegral(listBean.getIntegral());
                    bean.setImg(listBean.getImg());
                    bundle.putSerializable("bean", bean);
                    UIHelper.showGoodDetailActivity(mContext, bundle);
                });
            }
            tvJiFen2.setText(String.valueOf(integralCount));
            // Kept in totalPrice so a later discount reply can subtract from it.
            totalPrice = totalCount;
            tvMoney2.setText("¥" + Utils.getTwoDecimal(totalCount));
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Codes 1 and 2 are Alipay and WeChat success. Both open the order page with a refresh
        // flag, close this screen and ask the cart to refresh, in slightly different order.
        // order_id comes from doPayResult.
        if (eventCenter.getEventCode() == 1) { //支付宝支付成功
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            bundle.putBoolean("isNeedRefresh", true);
            UIHelper.showDealInfoActivity(mContext, bundle);
            finish();
            //刷新购物车
            EventBusHelper.postRefreshCartList();
        } else if (eventCenter.getEventCode() == 2) { //微信支付成功
            EventBusHelper.postRefreshCartList();
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            bundle.putBoolean("isNeedRefresh", true);
            UIHelper.showDealInfoActivity(mContext, bundle);
            finish();
        }
    }

    /*
    -------------------------------------------网络请求----------------------------------------------------------------
     */
    private void getDefaultAddressInfo() {
        RequestHelper.userAddressDefaultInfo(App.getInstance().getToken(), new BeanCallback<DefaultAddressInfoBean>(this) {
            @Override
            protected void _onSuccess(DefaultAddressInfoBean bean) {
                // On success the content appears and the returned default address fills the
                // header.
                llContent.setVisibility(View.VISIBLE);
                statusView.hide();
                addressInfoBean = bean.getInfo();
                displayData(addressInfoBean);
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                // On a request exception, the error view is shown with a retry message. Tapping it
                // reruns the requests.
                statusView.setText("网络链接异常，稍后请重试~");
                statusView.show();
            }

            @Override
            protected void _onFail(String msg) {
                // A failure message containing "不存在" ("does not exist") is swallowed, so no
                // default message is shown. String.valueOf turns a null message into "null"
                // instead of throwing.
                if (String.valueOf(msg).contains("不存在")) {
                } else {
                    super._onFail(msg);
                }
            }

            @Override
            public void _onFail(int code) {
                super._onFail(code);
                // Code 204 means there is no address. The content is shown without one,
                // addressInfoBean stays null, and submit will ask the user to add an address.
                if (code == 204) {//没地址
                    statusView.hide();
                    llContent.setVisibility(View.VISIBLE);
                    tvDefault.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void displayData(AddressListBean.ListBean bean) {
        tvKuaiDiName.setText(bean.getConsignee());
        // The phone number is masked with stars by Utils.createStarMoblie before display.
        tvPhone.setText(Utils.createStarMoblie(bean.getConsignee_tel()));
        tvAddress.setText(bean.getProvince() + bean.getCity() + bean.getDistrict() + bean.getAddress());
        tvDefault.setVisibility(View.VISIBLE);
    }

    @MyOnClick(R.id.llAddress)
    public void chooseAddress(View v) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCanChoose", true);
        // Request code 1000 is matched in onActivityResult to pick up the chosen address.
        UIHelper.showMyAddressListActivity(this, bundle, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1000 is handled. A cancelled pick leaves the current
        // address.
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {//地址列表回调
            final AddressListBean.ListBean bean = (AddressListBean.ListBean) data.getSerializableExtra("bean");
            // The picked address is first made the default on the server with flag "1". The local
            // copy and display change only after that succeeds.
            RequestHelper.userAddressDefault(App.getInstance().getToken(), bean.getAddress_id(), "1", new BeanCallback() {
                @Override
                protected void _onSuccess(Object info) {
                    addressInfoBean = bean;
                    displayData(addressInfoBean);
                }
            });
        }
    }

    @MyOnClick(R.id.tvSubmit)
    public void submit(View v) {
        // Without an address no order is created.
        if (addressInfoBean == null) {
            ToastUtils.toast(mContext, "请填写收货地址");
            return;
        }
        //判断来自购物车还是购物订单
        if (infoBean != null) { //直接购买
            // A direct purchase sends infoBean.getId(), quantity, spec id, pay type and address
            // id. The reply string is handled by doPayResult.
            RequestHelper.orderCreate(App.getInstance().getToken(), infoBean.getId(), infoBean.num, infoBean.attr_id, payType, addressInfoBean.getAddress_id(), new BeanCallback<String>(this) {
                @Override
                protected void _onSuccess(String dataStr) {
                    doPayResult(dataStr);
                }
            });
        } else {
            //购物车
            StringBuffer cartStr = new StringBuffer();
            // Same comma join as getDealActivityStyle. Here, however, one batch request is used
            // for both single and multiple cart items.
            for (CartListBean.ListBean listBean : mCheckedGoodsList) {
                cartStr.append(listBean.getCart_id()).append(",");
            }
            if (cartStr.length() > 1) {
                cartStr.deleteCharAt(cartStr.length() - 1);
            }
            RequestHelper.orderBatchCartCreate(App.getInstance().getToken(), cartStr.toString(), payType, addressInfoBean.getAddress_id(), new BeanCallback<String>(this) {
                @Override
                protected void _onSuccess(String dataStr) {
                    doPayResult(dataStr);
                }
            });
        }
    }

    private String order_id;

    /**
     * 1支付宝支付 2微信支付 3积分支付
     *
     * @param dataStr 返回的字符串
     */
    private void doPayResult(String dataStr) {
        // Set before branching on payType. The order_id stored in each branch is what
        // onEventComming later passes to the order page.
        isCreateOrder = true;
        if (payType.equals("1")) {//支付宝支付
            // The Alipay reply is parsed as LeifengPayBean. Its response field goes to the lazily
            // created, reused AliPayHelper.
            LeifengPayBean leifengPayBean = new Gson().fromJson(dataStr, LeifengPayBean.class);
            order_id = leifengPayBean.getOrder_id();
            if (aliPayHelper == null) {
                aliPayHelper = new AliPayHelper(mContext);
            }
            aliPayHelper.aliPay(leifengPayBean.getResponse());
        } else if (payType.equals("2")) {//微信支付
            try {
                // The WeChat reply nests a JSON string in "response", which is parsed a second
                // time into WXPay.DataBean. A malformed outer JSON is only logged, and no payment
                // starts.
                JSONObject object = new JSONObject(dataStr);
                order_id = object.optString("order_id");
                String response = object.optString("response");
                WXPay.DataBean dataBean = new Gson().fromJson(response, WXPay.DataBean.class);
                if (wxHelper == null) {
                    wxHelper = new WXHelper(mContext);
                }
                wxHelper.wxPay(dataBean);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (payType.equals("3")) {//积分支付
            try {
                // Points payment needs no external step, so the order page opens immediately
                // without the refresh flag and this screen closes.
                JSONObject object = new JSONObject(dataStr);
                order_id = object.optString("order_id");
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                UIHelper.showDealInfoActivity(mContext, bundle);
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick(R.id.llPayStyle)
    public void showPaystyle(View view) {
        // The picker is built on first use and then reused, so the last selection persists between
        // openings.
        if (pvPayStylelOptions == null) {
            initCustomOptionPicker(); // 支付方式选择器
        }
        pvPayStylelOptions.show();
    }


    private void initCustomOptionPicker() {//条件选择器初始化
        /**
         * @description
         *
         * 注意事项：
         * 自定义布局中，id为 optionspicker 或者 timepicker 的布局以及其子控件必须要有，否则会报空指针.
         * 具体可参考demo 里面的两个自定义layout布局。
         */
        pvPayStylelOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String tx = payStyleList.get(options1).getPickerViewText();
            payType = payStyleList.get(options1).key;
            tvSelect.setText(tx);
        }).setLayoutRes(R.layout.pickerview_school_options, v -> {
            final View tvFinish = v.findViewById(R.id.tv_finish);
            final View ivCancel = v.findViewById(R.id.iv_cancel);
            tvFinish.setOnClickListener(v13 -> {
                // returnData triggers the selection callback above, so payType changes only on
                // finish. Cancel dismisses without changing it.
                pvPayStylelOptions.returnData();
                pvPayStylelOptions.dismiss();
            });

            ivCancel.setOnClickListener(v12 -> pvPayStylelOptions.dismiss());
        })
                .isDialog(false)
                .build();
        // The option list is attached after build. The picker shows the getPickerViewText values
        // of payStyleList in order.
        pvPayStylelOptions.setPicker(payStyleList);//一级选择器
    }

}
