/*
 * Lets the user claim a practice certificate by post. Extras supply id, which is forwarded to the
 * postage payment screen, and pid, which loads a certificate model whose example images fill a
 * banner. Each resume fetches the default address into infoBean. Choosing another address first
 * makes it the default on the server and only then updates infoBean. tvLinQu proceeds only once
 * infoBean is set.
 */
package com.norralia.leifeng2.framework.practice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.SpanUtils;
import com.android.lib.util.ToastUtils;
import com.android.lib.util.Utils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.AddressListBean;
import com.norralia.leifeng2.bean.mine.CertificationModel;
import com.norralia.leifeng2.bean.mine.DefaultAddressInfoBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.Arrays;

public class LinQuPracticeZhengShuActivity extends LeifengActivity {

    @BindView(R.id.tvKuaiDiName)
    TextView tvKuaiDiName;
    @BindView(R.id.tvKuaiDiName1)
    TextView tvKuaiDiName1;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvLinQu)
    TextView tvLinQu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.imgBig)
    Banner imgBig;

    /**
     * id goes on to the pay screen, and pid selects the certificate model.
     */
    private String id, pid;
    /**
     * The address currently shown. It is null until a default is fetched or chosen, and linqu
     * refuses to proceed while it is null.
     */
    private AddressListBean.ListBean infoBean;

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_linqu_zhongzi_zhengshu;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key leaves the field null.
        id = extras.getString("id");
        pid = extras.getString("pid");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "申领证书");
        tvDesc.setText("");
        // Two colored runs: each setForegroundColor applies to the text appended just before it,
        // so the first part is red and the rest gray.
        tvDesc.setText(new SpanUtils(mContext).append("\t\t\t\t自愿申领，邮资自付，").setForegroundColor(Color.parseColor("#ff0000"))
                .append("官方平台将对申领者赠送相应的荣誉积分。（荣誉积分可以在“好人好报”版块中免费兑换相应的实物以及优先优惠优待服务）")
                .setForegroundColor(Color.parseColor("#555555"))
                .create());
        RequestHelper.getCertificateModel(pid, new BeanCallback<CertificationModel>() {
            @Override
            protected void _onSuccess(CertificationModel mBean) {
                // A null or empty example list hides the banner.
                if (TextUtils.isEmpty(mBean.getImgExample())) {
                    imgBig.setVisibility(View.GONE);
                } else {
                    imgBig.setVisibility(View.VISIBLE);
                    // Image URLs are comma-separated. "a.jpg,b.jpg" gives two pages, all kept
                    // loaded via the offscreen limit, auto-advancing every 5000 ms.
                    String[] split = mBean.getImgExample().split(",");
                    imgBig.setImages(Arrays.asList(split)).setOffscreenPageLimit(split.length).setDelayTime(5000).isAutoPlay(true).setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            Imageloader.load(context, (String) path, imageView);
                        }

                        @Override
                        public ImageView createImageView(Context context) {
                            ImageView imageView = new ImageView(context);
                            // FIT_XY stretches each image to fill its page.
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            return imageView;
                        }
                    }).start();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the address list or the pay screen, so
        // the shown default stays current.
        getDefaultAddressInfo();
    }

    @MyOnClick(R.id.tvLinQu)
    public void linqu(View v) {
        if (infoBean == null) {
            ToastUtils.toast(mContext, "请选择默认收货地址");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        UIHelper.showPayPostagePracticeActivity(mContext, bundle);
    }

    @MyOnClick(R.id.tvAddress)
    public void chooseAddress(View view) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isCanChoose", true);
        // Request code 1000 is the one onActivityResult matches. isCanChoose opens the list in
        // picking mode.
        UIHelper.showMyAddressListActivity(LinQuPracticeZhengShuActivity.this, bundle, 1000);
    }

    @Override
    public void onEventComming(EventCenter center) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1000) {
                // The picked address arrives under "bean".
                AddressListBean.ListBean defaultAddressInfoBean = (AddressListBean.ListBean) data.getSerializableExtra("bean");
                // The choice is shown only after the server accepts it as the default. If that
                // call fails, the earlier address stays.
                RequestHelper.userAddressDefault(App.getInstance().getToken(), defaultAddressInfoBean.getAddress_id(), "1", new BeanCallback() {
                    @Override
                    protected void _onSuccess(Object mBean) {
                        infoBean = defaultAddressInfoBean;
                        displayData(infoBean);
                    }
                });
            }
        }
    }


    private void getDefaultAddressInfo() {
        RequestHelper.userAddressDefaultInfo(App.getInstance().getToken(), new BeanCallback<DefaultAddressInfoBean>(this) {

            @Override
            protected void _onSuccess(DefaultAddressInfoBean mBean) {
                // No info leaves any earlier infoBean and its display in place.
                if (mBean.getInfo() != null) {
                    infoBean = mBean.getInfo();
                    displayData(infoBean);
                }
            }

            @Override
            protected void _onFail(String errorMsg) {
                // String.valueOf turns a null message into "null". A message containing this
                // substring gets a prompt to add an address instead of the default failure
                // handling.
                if (String.valueOf(errorMsg).contains("不存在")) {
                    ToastUtils.toast(LinQuPracticeZhengShuActivity.this.mContext, "请填写收货地址");
                } else {
                    super._onFail(errorMsg);
                }
            }


            @Override
            public void _onFail(int code) {
                super._onFail(code);
            }
        });
    }

    private void displayData(AddressListBean.ListBean infoBean) {
        // A null bean leaves the current display untouched.
        if (infoBean != null) {
            // Hides tvKuaiDiName1 once real address data is shown.
            tvKuaiDiName1.setVisibility(View.GONE);
            tvKuaiDiName.setText(infoBean.getConsignee());
            // The number is shown only after Utils.createStarMoblie transforms it.
            tvPhone.setText(Utils.createStarMoblie(infoBean.getConsignee_tel()));
            // The address parts are joined with no separators.
            tvAddress.setText(infoBean.getProvince() + infoBean.getCity() + infoBean.getDistrict() + infoBean.getAddress());
        }
    }
}
