/*
 * Shows one product's detail: it reads a list item passed in under "bean", fetches the full info
 * for its goods id, then fills the title, points, prices, a web page and an image carousel. Two
 * sources share the screen: the list item supplies points and prices, while the fetched info
 * supplies title, page URL, pictures and the data for the attributes dialog. The three click
 * handlers all route through exChangeIntegral, which first requires login and then a certificate
 * before showing the dialog. The cart badge is refetched on every resume for a logged-in user.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.ui.widget.X5WebView;
import com.android.lib.ui.widget.listview.PowerStatusView;
import com.android.lib.util.NetUtil;
import com.android.lib.util.UIUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.CartListBean;
import com.norralia.leifeng2.bean.home.GoodsInfoBean;
import com.norralia.leifeng2.bean.home.GoodsListBean;
import com.norralia.leifeng2.ui.GoodsAttrsDialog;
import com.norralia.leifeng2.ui.LeifengCartView;
import com.norralia.leifeng2.ui.ShopGuideView;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

public class GoodDetailActivity extends LeifengActivity {
    @BindView(R.id.imgBig)
    Banner imgBig;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvJiFen)
    TextView tvJiFen;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvJiFen2)
    TextView tvJiFen2;
    @BindView(R.id.tvMoney2)
    TextView tvMoney2;
    @BindView(R.id.tvGrayMoney)
    TextView tvGrayMoney;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.webView)
    X5WebView x5BrowserLayout;
    @BindView(R.id.cartView)
    LeifengCartView cartView;
    @BindView(R.id.tvSelectStyle)
    TextView tvSelectStyle;
    @BindView(R.id.llSelect)
    View llSelect;
    @BindView(R.id.llContent)
    View llContent;
    @BindView(R.id.statusView)
    PowerStatusView statusView;
    /**
     * Set only by displayData, so it stays null until the first successful detail load.
     */
    private GoodsInfoBean goodsInfoBean;
    /**
     * Comes from the extras; while it is null getGoodsDetail sends no request.
     */
    private GoodsListBean.ListBean goodListBean;

    /**
     * Cached dialog, reset to null in displayData so a reload rebuilds it from the new info.
     */
    private GoodsAttrsDialog goodsAttrsDialog;
    /**
     * Created lazily and attached to the decor view once, then only shown again.
     */
    private ShopGuideView shopGuideView;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (null != extras) {
            // The "bean" extra must hold a GoodsListBean.ListBean, or the cast throws
            // ClassCastException.
            goodListBean = (GoodsListBean.ListBean) extras.getSerializable("bean");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_good_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "商品详情");
        // Retry path: the status view hides itself and starts the same detail request again.
        statusView.setOnClickListener(v -> {
            statusView.hide();
            getGoodsDetail();
        });
        UIUtils.drawStrikethrough(tvGrayMoney);
        // With no network only the retry view shows, and the retry listener only calls
        // getGoodsDetail.
        if (!NetUtil.isNetAvailable(this)) {
            statusView.show();
            return;
        }
        getGoodsDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, including the first, so the badge is refreshed whenever the screen
        // comes back to the foreground.
        getCartCount();
    }

    private void getGoodsDetail() {
        if (null != goodListBean) {
            // INVISIBLE keeps the layout's space while hiding stale or empty content until the
            // response arrives.
            llContent.setVisibility(View.INVISIBLE);
            RequestHelper.goodsInfo(goodListBean.getGoods_id(), new BeanCallback<GoodsInfoBean>(this) {
                @Override
                protected void _onSuccess(GoodsInfoBean t) {
                    llContent.setVisibility(View.VISIBLE);
                    statusView.hide();
                    displayData(t);
                    // Any break in this chain is caught, such as an empty attr list making get(0)
                    // throw IndexOutOfBoundsException. The screen stays filled, and tvGrayMoney
                    // keeps whatever text it had.
                    try {
                        tvGrayMoney.setText("¥" + t.getInfo().getAttr().get(0).getGoods_price2());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected void _onError(Exception exception) {
                    // The message is put on the status view, whose click listener from
                    // initViewsAndEvents retries the request.
                    super._onError(exception);
                    statusView.setText("网络链接异常，稍后请重试~");
                    statusView.show();
                }
            });
        }
    }

    private void displayData(GoodsInfoBean t) {
        this.goodsInfoBean = t;
        // Dropping the dialog makes the next tap build a fresh one from this goodsInfoBean.
        goodsAttrsDialog = null;
        tvTitle.setText(String.valueOf(t.getInfo().getTitle()));
        // Points and prices are read from the list item, not from t. Both price views get the same
        // text, so a goods price of 12.5 shows "¥12.5" twice.
        tvJiFen.setText(String.valueOf(goodListBean.getIntegral()));
        tvMoney.setText("¥" + goodListBean.getGoods_price());
        tvMoney2.setText("¥" + goodListBean.getGoods_price());
        tvJiFen2.setText(String.valueOf(goodListBean.getIntegral()));

        x5BrowserLayout.loadUrl(t.getInfo().getUrl());
        {
            //图片轮播
            imgBig.setImages(t.getInfo().getPic()).
                    setOffscreenPageLimit(t.getInfo().getPic().size()).
                    isAutoPlay(true).
                    setDelayTime(5000).setImageLoader(new ImageLoader() {
                // Each picture entry is cast to String here, so the pic list must hold path
                // strings. The banner keeps as many offscreen pages as there are pictures and
                // auto-plays every 5000 ms.
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Imageloader.load(context, (String) path, imageView);
                }

                @Override
                public ImageView createImageView(Context context) {
                    return new ImageView(context);
                }
            }).setOnBannerListener(position -> {
            }).start();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @MyOnClick(2131297144)
    public void exChangeIntegral(View v) {
        // A guest is sent to login, and nothing else happens on this tap.
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(mContext);
            return;
        }
        // A certificate value of "0" shows the guide overlay instead of the dialog. When user info
        // is null, this check is skipped.
        if (App.getInstance().getUserInfoBean() != null && App.getInstance().getUserInfoBean().getIs_certificate().equals("0")) {
            showGuideTips();
            return;
        }
        // Built on the first tap after each detail load and then reused until the next load.
        if (goodsAttrsDialog == null)
            goodsAttrsDialog = DialogHelper.createGoodsAttrsDialog(mContext, goodsInfoBean);
        goodsAttrsDialog.showDialog();
    }

    @MyOnClick(2131296798)
    public void llSelect(View v) {
        // Delegates, so this click target gets the same login, certificate and dialog handling.
        exChangeIntegral(v);
    }

    @MyOnClick(2131297145)
    public void addIntoCart(View v) {
        // Delegates as well, so adding to the cart goes through the same attributes dialog.
        exChangeIntegral(v);
    }

    public void getCartCount() {
        // Guests get no request, and the badge keeps its current value.
        if (!App.getInstance().isIsLogin()) {
            return;
        }
        RequestHelper.orderCartList(App.getInstance().getToken(),
                new BeanCallback<CartListBean>() {
                    @Override
                    protected void _onSuccess(CartListBean t) {
                        // The badge shows the number of list entries: three cart entries give 3.
                        cartView.setCartCount(t.getList().size());
                    }
                });
    }

    private void showGuideTips() {
        //activity的根视图
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        // The null check keeps repeated taps from stacking several full-screen overlays on the
        // decor view.
        if (shopGuideView == null) {
            shopGuideView = new ShopGuideView(this);
            rootView.addView(shopGuideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        shopGuideView.show();
    }
}
