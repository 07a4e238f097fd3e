/*
 * Configures the one-tap phone-number auth page through PhoneNumberAuthHelper, topped by the
 * custom_nation_style layout. configAuthPage clears earlier registrations and installs a click
 * listener that tracks the privacy checkbox in isAgree. It then forwards activity results to
 * UMShareAPI, registers the custom layout and sets the built-in page styling. When the custom view
 * is created, its buttons are wired to LoginActivity and a posted call to
 * dynamicSetContentLayoutParams places its children relative to the screen size, using the display
 * height minus the navigation bar as configAuthPage does.
 */
package com.norralia.nation.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aliqin.mytel.config.BaseUIConfig;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.LogUtils;
import com.android.lib.util.ToastUtils;
import com.mobile.auth.gatewayauth.ActivityResultListener;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.AuthUIControlClickListener;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;
import com.umeng.socialize.UMShareAPI;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.framework.login.LoginActivity;
import com.xinlan.imageeditlibrary.editimage.utils.DensityUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uses mAuthHelper, mActivity and mContext as inherited from BaseUIConfig; configAuthPage must run
 * before the auth page is shown for any of this styling or wiring to apply.
 */
public class NationStyleConfig extends BaseUIConfig {
    /**
     * Mirrors the page's privacy checkbox; it starts false to match setPrivacyState(false) and
     * changes only through the 700003 click event, so the imgWeiXin and imgQQ buttons stay blocked
     * until the user ticks the box, while tvLogin never checks it.
     */
    boolean isAgree = false;

    public NationStyleConfig(Activity activity, PhoneNumberAuthHelper phoneNumberAuthHelper) {
        super(activity, phoneNumberAuthHelper);
    }

    @Override
    public void configAuthPage() {
        // Clears any XML and view configs registered earlier so calling configAuthPage again
        // replaces the custom layout instead of stacking a second one.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        int orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Android 8.0 (API 26) rejects a fixed orientation request from a translucent activity, so
        // on that level the page takes the orientation of the activity behind it instead of sensor
        // portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O ) {
            orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        mAuthHelper.setUIClickListener(new AuthUIControlClickListener() {
            @Override
            public void onClick(String code, Context context, String jsonObj) {
                LogUtils.d("OnUIControlClick:code=" + code + ", jsonObj=" + jsonObj);
                try {
                    // "700003"：勾选协议框
                    if ("700003".equals(code)) {
                        // Parsing can throw on malformed JSON, which is caught below and leaves
                        // isAgree unchanged; optBoolean yields false when isChecked is absent.
                        JSONObject mJsonObject = new JSONObject(jsonObj);
                        isAgree = mJsonObject.optBoolean("isChecked");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        mAuthHelper.setActivityResultListener(new ActivityResultListener() {
            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                // Passes every result that reaches the auth page on to UMShareAPI, so share-SDK
                // login flows started from it can complete their callbacks.
                UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
            }
        });

        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder().setLayout(R.layout.custom_nation_style, new AbstractPnsViewDelegate() {

                    @Override
                    public void onViewCreated(View view) {
                        // Posting defers the resize until the view is attached and has layout
                        // params from its parent, so the casts and margin changes below act on the
                        // inflated hierarchy.
                        view.post(() -> dynamicSetContentLayoutParams(view));

                        // Only a LoginActivity2 host receives the loading view; with any other
                        // host the view stays unmanaged by this code.
                        if(mActivity instanceof LoginActivity2){
                            ((LoginActivity2) mActivity).setLoadingView(findViewById(R.id.loadingView));
                        }
                        findViewById(R.id.imgClose).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if(mActivity instanceof LoginActivity2){
                                    ((LoginActivity2) mActivity).clickClose();
                                }
                            }
                        });

                        findViewById(R.id.imgWeiXin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Blocks the social login while the checkbox is unticked and shows
                                // a toast asking the user to read and agree to the user agreement
                                // and privacy terms.
                                if (!isAgree) {
                                    ToastUtils.toast(mContext, "请阅读并同意《用户协议》和《隐私条款》");
                                    return;
                                }
                                // Opens LoginActivity with the boolean extra isAutoLoginWeiXin set
                                // to true; imgQQ below does the same with isAutoLoginQQ.
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isAutoLoginWeiXin",true);
                                intent.putExtras(bundle);
                                mActivity.startActivity(intent);
                                if(mActivity instanceof LoginActivity2){
                                    LoginActivity2 loginActivity = (LoginActivity2) mActivity;
                                }
                            }
                        });

                        findViewById(R.id.imgQQ).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!isAgree) {
                                    ToastUtils.toast(mContext, "请阅读并同意《用户协议》和《隐私条款》");
                                    return;
                                }
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("isAutoLoginQQ",true);
                                intent.putExtras(bundle);
                                mActivity.startActivity(intent);
                                if(mActivity instanceof LoginActivity2){
                                    LoginActivity2 loginActivity = (LoginActivity2) mActivity;
                                }
                            }
                        });

                        findViewById(R.id.tvLogin).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mActivity, LoginActivity.class);
                                // Starts LoginActivity with request code 1002, whose result
                                // returns to the onActivityResult of mActivity; no agreement check
                                // applies here.
                                mActivity.startActivityForResult(intent, 1002);
                            }
                        });
                    }
                })
                .build());

        // Scales offsets by the usable height over 583 and converts them to dp for the setters; at
        // height 1749 px and density 3, the logo gets 270 px, or 90 dp, the number field 582 px,
        // or 194 dp, and the button 765 px, or 255 dp.
        int height = DensityUtils.getDisplayHeight(mContext) - DensityUtils.getNavigationBarHeight(mContext);
        int mLogoOffsetY = DensityUtils.px2dip(mContext, (int) (90 * height * 1.0f / 583));
        int mNumFieldOffsetY = DensityUtils.px2dip(mContext, (int) (194 * height * 1.0f / 583));
        int mLogBtnOffsetY = DensityUtils.px2dip(mContext, (int) (255 * height * 1.0f / 583));

        // The styling reuses the orientation chosen above and the three offsets just computed; the
        // checkbox starts unticked, in step with the initial isAgree.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setAppPrivacyOne("《用户协议》", "https://agreement.example/user-agreement.html")
                .setAppPrivacyTwo("《隐私条款》", "https://agreement.example/privacy-policy.html")
                .setAppPrivacyColor(Color.parseColor("#666666"), Color.parseColor("#007AFF"))
                .setNavHidden(true)
                .setLogoHidden(false)
                .setLogoImgPath("wobeiyang")
                .setLogoHeight(75)
                .setLogoWidth(75)
                .setSloganHidden(true)
                .setSwitchAccHidden(true)
                .setPrivacyState(false)
                .setCheckboxHidden(false)
                .setLightColor(true)
                .setPrivacyOffsetY_B(20)
                .setStatusBarColor(Color.TRANSPARENT)
                .setStatusBarUIFlag(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                .setBottomNavColor(Color.WHITE)
                .setWebNavTextSizeDp(20)
                .setWebViewStatusBarColor(Color.parseColor("#FE4F2B"))
                .setWebNavColor(Color.parseColor("#FE4F2B"))
                .setNumberSizeDp(20)
                .setNumberColor(Color.BLACK)
                .setAuthPageActIn("right_in", "anim_no")
                .setAuthPageActOut("anim_no", "right_out")
                .setVendorPrivacyPrefix("《")
                .setVendorPrivacySuffix("》")
                .setPageBackgroundPath("page_background_color")
                .setLogBtnBackgroundPath("shape_login")
                .setLogBtnText("本机号码一键登录")
                .setLogBtnHeight(48)
                .setLogBtnMarginLeftAndRight(35)
                .setCheckBoxHeight(16)
                .setCheckBoxWidth(16)
                .setCheckedImgPath("yixuan")
                .setUncheckedImgPath("weixuan")
                .setNumberSizeDp(30)
                .setLogoOffsetY(mLogoOffsetY)
                .setNumFieldOffsetY(mNumFieldOffsetY)
                .setLogBtnOffsetY(mLogBtnOffsetY)
                .setScreenOrientation(orientation)
                .setProtocolAction(Intent.ACTION_VIEW)
                .setPackageName("com.norralia.leifeng2")
                .create());
    }

    /**
     * 动态修改布局
     *
     * @param contentView
     */
    final void dynamicSetContentLayoutParams(View contentView) {
        // Uses the same usable height as configAuthPage, so tyLoginTop below shares the 255/583
        // factor used for the built-in login button offset.
        int height = DensityUtils.getDisplayHeight(mContext) - DensityUtils.getNavigationBarHeight(mContext);
        int width = DensityUtils.getDisplayWidth(mContext);
        //logo
        View mImgIcon = contentView.findViewById(R.id.imgIcon);
        //登录
        View mTvLogin = contentView.findViewById(R.id.tvLogin);
        View llPhone = contentView.findViewById(R.id.llPhone);
        View llLoginStyle = contentView.findViewById(R.id.llLoginStyle);
        View flThree = contentView.findViewById(R.id.flThree);
        View loadingView = contentView.findViewById(R.id.loadingView);

        // Puts tvLogin and loadingView at the same top: for example, 765 px plus 88 dp plus the
        // status bar height when the usable height is 1749 px.
        int tyLoginTop = ((int) (255 * height * 1.0f / 583))+DensityUtils.dpToPx(88)+ DensityUtils.getStatusBarHeight(mContext);

        if (mTvLogin != null) {
            // The cast requires tvLogin's parent in custom_nation_style to be a RelativeLayout;
            // loadingView carries the same requirement, and the views below need a LinearLayout
            // parent, or the cast throws.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mTvLogin.getLayoutParams();
            // Leaves 10% of the width on each side, so on a 1080 px screen the margins are 108 px
            // and the button spans 864 px.
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (width * 0.1f);
            layoutParams.topMargin = tyLoginTop;
            mTvLogin.setLayoutParams(layoutParams);
        }

        if (loadingView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loadingView.getLayoutParams();
            layoutParams.topMargin = tyLoginTop;
            // Places the left edge 25 dp left of the screen center.
            layoutParams.leftMargin = width/2- DensityUtil.dip2px(mContext,25);
            loadingView.setLayoutParams(layoutParams);
        }

        if (mImgIcon != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mImgIcon.getLayoutParams();
            // Makes the icon a square sized from the width, so 1080 px gives 245 px per side, with
            // a top margin of 15.3% of the usable height.
            layoutParams.width = layoutParams.height = (int) (width * 0.227f);
            layoutParams.topMargin = (int) (height * 0.153f);
            mImgIcon.setLayoutParams(layoutParams);
        }

        if (llPhone != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llPhone.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (width * 0.1f);
            // Top margin scales the usable height by 50/667, so 1334 px gives 100 px.
            layoutParams.topMargin = (int) (50 * height * 1.0f / 667);
            llPhone.setLayoutParams(layoutParams);
        }

        if (llLoginStyle != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLoginStyle.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (width * 0.1f);
            layoutParams.topMargin = (int) (height * 0.1f);
            llLoginStyle.setLayoutParams(layoutParams);
        }

        if (flThree != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flThree.getLayoutParams();
            // Leaves 26.7% of the width on each side, so 1080 px gives 288 px margins and a middle
            // strip of about 504 px.
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (width * 0.267f);
            flThree.setLayoutParams(layoutParams);
        }
    }
}
