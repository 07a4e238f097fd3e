/*
 * Runs the login screen, which offers phone login with an SMS code and QQ or WeChat login through
 * the Umeng share SDK; every path except the code request is gated on an agreement toggle.
 * Requesting a code stores a server uuid that phone login later requires. Third-party login
 * fetches the platform profile in authListener and asks the server whether that account is linked
 * to a phone. It then either logs in through doThreeLogin or opens PhoneBindActivity. A successful
 * login stores the user in App, posts a login event, schedules a delayed JPush phone binding and
 * finishes the screen.
 */
package com.norralia.leifeng2.framework.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.CheckUtils;
import com.android.lib.util.CodeTimer;
import com.android.lib.util.ScreenUtils;
import com.android.lib.util.SpanUtils;
import com.android.lib.util.ToastUtils;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.StringCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.StringBean;
import com.norralia.leifeng2.bean.login.IsBindThreeBean;
import com.norralia.leifeng2.bean.login.ThreeLoginBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.jpush.JPushUtil;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.xinlan.imageeditlibrary.editimage.utils.DensityUtil;

import java.util.Map;

public class LoginActivity extends LeifengActivity {

    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.llLoginStyle)
    LinearLayout llLoginStyle;
    @BindView(R.id.flThree)
    FrameLayout flThree;

    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvCode)
    TextView tvCode;

    /**
     * Counts down on tvCode and is started only after the server accepts an SMS request.
     */
    private CodeTimer codeTimer;
    /**
     * Read in initViewsAndEvents, defaulting to true when the extra is absent. It decides whether
     * phone login opens the main screen before finishing.
     */
    private boolean isFromMain;

    /**
     * Obtained in initViewsAndEvents, then released and nulled in onDestroy, so it is usable only
     * between those two calls.
     */
    private UMShareAPI mShareAPI = null;
    /**
     * Set from the launch extras. When either is true, the matching third-party login starts at
     * once, and the cancel, error and phone-binding paths finish the activity.
     */
    private boolean isAutoLoginQQ;
    private boolean isAutoLoginWeiXin;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing keys default to false, so a plain launch shows the normal login screen.
        isAutoLoginQQ = extras.getBoolean("isAutoLoginQQ", false);
        isAutoLoginWeiXin = extras.getBoolean("isAutoLoginWeiXin", false);
    }

    @Override
    protected void initViewsAndEvents() {
        setStatusBar(null);
        isFromMain = getIntent().getBooleanExtra("isFromMain", true);
        mShareAPI = UMShareAPI.get(mContext);
        codeTimer = new CodeTimer(tvCode);


        llAgree = findViewById(R.id.llAgree);
        tvAgree = findViewById(R.id.tv_agree);
        // The agreement state lives only in this view's selected flag, which isCheckAgree reads;
        // each tap flips it.
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setSelected(!v.isSelected());
            }
        });

        setUserPolicyOrAgreement(tv_user_agreement, "我已阅读并同意", "");

        //先执行同意协议逻辑，否则不会走登录界面
        if (isAutoLoginQQ) {
            // performClick flips the selected flag, so the agreement gate inside imgQQ passes only
            // if the flag starts unselected.
            tvAgree.performClick();
            imgQQ(findViewById(R.id.imgQQ));
        }else if (isAutoLoginWeiXin) {
            tvAgree.performClick();
            imgWeiXin(findViewById(R.id.imgWeiXin));
        }
    }

    /**
     * Builds one spanned sentence from str1, a clickable privacy-policy link, a joining word, a
     * clickable user-agreement link and str2. Each piece is colored by the setForegroundColor call
     * that follows its append.
     */
    public static void setUserPolicyOrAgreement(@NonNull TextView tv,  String str1, String str2) {
        tv.setText(new SpanUtils(tv.getContext())
                .append(str1)
                .setForegroundColor(tv.getContext().getResources().getColor(R.color.color_666))
                .append("《隐私政策》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        UIHelper.showWebBrowser(tv.getContext(), "隐私条款", "https://api.example/leifengh5/privacy-policy.html");
                    }
                }).setForegroundColor(tv.getContext().getResources().getColor(R.color.agree_text_color))
                .append("和")
                .setForegroundColor(tv.getContext().getResources().getColor(R.color.color_666))
                .append("《用户协议》")
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        UIHelper.showWebBrowser(tv.getContext(), "用户协议", "https://api.example/leifengh5/user-agreement.html");
                    }
                }).setForegroundColor(tv.getContext().getResources().getColor(R.color.agree_text_color))
                .append(str2)
                .setForegroundColor(tv.getContext().getResources().getColor(R.color.color_666))
                .create());
        // A transparent highlight hides the press highlight on tapped links. LinkMovementMethod is
        // what makes the ClickableSpan onClick calls fire at all.
        tv.setHighlightColor(tv.getContext().getResources().getColor(android.R.color.transparent));
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    protected String getChinaName() {
        return "登录";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
    View llAgree;
    View tvAgree;
    /**
     * Agreement counts as accepted only while tvAgree is selected; no other state is kept for it.
     */
    private boolean isCheckAgree() {
        return tvAgree.isSelected();
    }

    @BindView(R.id.tv_user_agreement)
    TextView tv_user_agreement;

    /**
     * Sizes views from fractions of the screen so the layout scales with the device, and skips
     * each block whose view is null. For example, on a 1080 by 1920 screen the icon becomes
     * (int)(1080*0.227)=245 px square with a top margin of (int)(1920*0.153)=293. tvLogin then
     * gets a top margin of (int)(1920*40/667)=115 and llPhone one of (int)(1920*50/667)=143.
     */
    @Override
    protected void dynamicSetContentLayoutParams() {

        if (imgIcon != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgIcon.getLayoutParams();
            layoutParams.width = layoutParams.height = (int) (mScreenWidth * 0.227f);
            layoutParams.topMargin = (int) (mScreenHeight * 0.153f);
            imgIcon.setLayoutParams(layoutParams);
        }

        if (tvLogin != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvLogin.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (mScreenWidth * 0.1f);
            layoutParams.topMargin = (int) (mScreenHeight * 40f / 667f);
            tvLogin.setLayoutParams(layoutParams);
        }

        if (llPhone != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llPhone.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (mScreenWidth * 0.1f);
            layoutParams.topMargin = (int) (mScreenHeight * 50f / 667f);
            llPhone.setLayoutParams(layoutParams);
        }

        if (llLoginStyle != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llLoginStyle.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (mScreenWidth * 0.1f);
            // Ten percent of the screen height minus 20 dp. On a 1920 px high screen where 20 dp
            // converts to 60 px, the margin is 192-60=132.
            layoutParams.topMargin = (int) (mScreenHeight * 0.1f - DensityUtil.dip2px(mContext, 20));
            llLoginStyle.setLayoutParams(layoutParams);
        }

        if (flThree != null) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) flThree.getLayoutParams();
            layoutParams.leftMargin = layoutParams.rightMargin = (int) (mScreenWidth * 0.267f);
            flThree.setLayoutParams(layoutParams);
        }

        // Lifts the inner loading view 20 dp off the bottom of its FrameLayout.
        if (loadingView != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadingView.findViewById(R.id.loading).getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dip2px(mContext, 20);
            loadingView.findViewById(R.id.loading).setLayoutParams(layoutParams);
        }
    }

    @MyOnClick(R.id.tvRegister)
    public void goToRegister(View view) {
        UIHelper.showChooseIdentityActivity(mContext);
    }

    @MyOnClick(R.id.imgQQ)
    public void imgQQ(View view) {
        // The agreement check comes first, so nothing reaches the SDK until the user has accepted.
        // The app must then be installed before getPlatformInfo starts authorization, whose result
        // arrives in authListener.
        if (!isCheckAgree()) {
            tip("请阅读并同意《用户协议》和《隐私条款》");
            return;
        }

        if (!mShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.QQ)) {
            tip(getResources().getString(R.string.no_install_qq));
            return;
        }
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    @MyOnClick(R.id.imgWeiXin)
    public void imgWeiXin(View view) {
        // Same order of checks as imgQQ, applied to WeChat.
        if (!isCheckAgree()) {
            tip("请阅读并同意《用户协议》和《隐私条款》");
            return;
        }

        if (!mShareAPI.isInstall((Activity) mContext, SHARE_MEDIA.WEIXIN)) {
            tip(getResources().getString(R.string.no_install_wx));
            return;
        }
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    private UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {
            // Shows the loading dialog, which each of onComplete, onError and onCancel hides
            // again.
            showDialog();
        }

        @Override
        public void onComplete(final SHARE_MEDIA type, int action, Map<String, String> map) {
            try {
                hideDialog();
                String str = "";
                for (String key : map.keySet()) {
                    str = str + key + " : " + map.get(key) + "\n";
                }
                // The platform id comes from uid when present and falls back to openid when uid is
                // empty or missing.
                final String thirdNo = TextUtils.isEmpty(map.get("uid")) ? map.get("openid") : map.get("uid");
                final String thirdNickName = map.get("screen_name");
                final String profileImageUrl = map.get("profile_image_url");
                final String avatar = map.get("iconurl");

                "男".equals(map.get("gender"));

                // The platform code sent to the server is 2 for WeChat and 1 otherwise, which is
                // QQ here. The same mapping is repeated wherever the type is passed on.
                RequestHelper.isBindThree(type == SHARE_MEDIA.WEIXIN ? "2" : "1", thirdNo, new BeanCallback<IsBindThreeBean>() {
                    @Override
                    protected void _onSuccess(IsBindThreeBean data) {
                        // An is_bind_mobile value of 1 lets the account log in directly. Any other
                        // value sends the user to PhoneBindActivity with the profile data.
                        if (data.getIs_bind_mobile() == 1) {
                            doThreeLogin(type, thirdNo, thirdNickName, avatar);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("type", type == SHARE_MEDIA.WEIXIN ? "2" : "1");
                            bundle.putString("thirdNo", thirdNo);
                            bundle.putString("thirdNickName", thirdNickName);
                            bundle.putString("avatar", avatar);
                            readGoForData(PhoneBindActivity.class, bundle);

                            // On an auto-login launch the screen closes behind PhoneBindActivity.
                            // A normal launch stays open beneath it.
                            if (isAutoLoginQQ ||isAutoLoginWeiXin) {
                                finish();
                            }
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception while reading the profile map or starting the request, such as a
                // null map, is only printed. The dialog is already hidden and the screen stays
                // open.
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA media, int action, Throwable t) {
            hideDialog();
            Logger.d("onError = " + t.getMessage());
            // Auto-login launches close on error, returning to the caller instead of leaving this
            // screen showing.
            if (isAutoLoginQQ ||isAutoLoginWeiXin) {
                finish();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA media, int action) {
            hideDialog();
            // Auto-login launches also close when the user cancels authorization.
            if (isAutoLoginQQ ||isAutoLoginWeiXin) {
                finish();
            }
        }
    };

    /**
     * Logs in with the third-party id, nickname and avatar. On success it does the same session
     * setup as phone login, except that it never opens the main screen.
     */
    private void doThreeLogin(SHARE_MEDIA type, String thirdNo, String thirdNickName, String avatar) {

        RequestHelper.newThreeLogin(type == SHARE_MEDIA.WEIXIN ? "2" : "1", thirdNo, thirdNickName, avatar,
                new BeanCallback<UserInfoBean>(this) {
                    @Override
                    protected void _onSuccess(UserInfoBean data) {
                        //上报当前积分状态
                        EventBusHelper.postUseIntegral();

                        // A success response without a token is treated as a server failure: the
                        // user is told and stays on this screen.
                        if (TextUtils.isEmpty(data.getToken())) {
                            ToastUtils.toast(LoginActivity.this.mContext, "服务器登录异常，请稍后~");
                            return;
                        }

                        ToastUtils.toast(LoginActivity.this.mContext, "登录成功");
                        App.getInstance().login(data);
                        EventBusHelper.postLoginSuccess();

                        // JPush phone binding runs one second later through the app's main
                        // handler. The finish call that follows does not cancel it.
                        App.getMainHandler().postDelayed(() -> bindPhoneLater(), 1000);
                        finish();
                    }

                    private void bindPhoneLater() {
                        JPushUtil.bindPhone();
                    }

                    @Override
                    public void _onFail(int resultCode) {
                        // Runs the default failure handling first. Result code 204 also opens the
                        // account-binding screen with the third-party profile packed into a
                        // ThreeLoginBean.
                        super._onFail(resultCode);
                        // 204 需要绑定账号
                        if (resultCode == 204) {
                            ThreeLoginBean threeLoginBean = new ThreeLoginBean(thirdNo, thirdNickName, avatar, type == SHARE_MEDIA.WEIXIN ? "2" : "1");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", threeLoginBean);
                            UIHelper.showBindAccountActivity(LoginActivity.this.mContext, bundle);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the UMShareAPI.get call in initViewsAndEvents.
        mShareAPI.release();
        mShareAPI = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Platform authorization returns through this activity's results, and authListener is
        // reached only when they are passed on to the SDK.
        super.onActivityResult(requestCode, resultCode, data);
        /** attention to this below ,must add this**/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Validates the phone number before asking for a code. sendVerifyCode repeats the same check
     * because CaptchaDialog calls it directly.
     */
    @OnClick(R.id.tvCode)
    public void getCode(View v) {
        int width = ScreenUtils.getScreenWidth(mContext);
        int height = DensityUtil.dip2px(mContext, 30);


        String phone = etPhone.getText().toString().trim();
        if (!CheckUtils.checkMobile(mContext, phone)) {
            return;
        }

        sendVerifyCode();
    }

    /**
     * 获取验证码
     */
    final void sendVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        if (!CheckUtils.checkMobile(mContext, phone)) {
            return;
        }
        RequestHelper.smsRegister(phone, new StringCallback<StringBean>() {
            @Override
            protected void _onSuccess(StringBean uuid) {
                //登录使用验证码时使用这个
                LoginActivity.this.uuid = uuid.getUuid();
                codeTimer.startTimer();
            }
        });
    }

    @MyOnClick(R.id.tvLogin)
    public void goToPhoneLogin(View view) {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        if (!CheckUtils.checkMobile(mContext, phone)) {
            return;
        }
        if (!CheckUtils.checkCode(mContext, code)) {
            return;
        }
        if (TextUtils.isEmpty(uuid)) {
            tip("验证码错误");
            return;
        }

        hideKeyBroad();

        if (isCheckAgree()) {
            RequestHelper.newUserLogin(uuid, phone, code, new BeanCallback<UserInfoBean>(this) {
                @Override
                protected void _onSuccess(UserInfoBean data) {
                    if (TextUtils.isEmpty(data.getToken())) {
                        ToastUtils.toast(LoginActivity.this.mContext, "服务器登录异常，请稍后~");
                        return;
                    }

                    App.getInstance().login(data);
                    EventBusHelper.postLoginSuccess();
                    // A launch without the isFromMain extra counts as true, so the main screen
                    // opens unless the caller passed false.
                    if (isFromMain) {
                        UIHelper.showMainActivity(LoginActivity.this.mContext);
                    }
                    App.getMainHandler().postDelayed(() -> bindPhoneLater(), 1000);
                    finish();
                }
            });
        } else {
            tip("请阅读并同意《用户协议》和《隐私条款》");
        }
    }

    /**
     * Both login paths call this one second after success, through the main handler.
     */
    private void bindPhoneLater() {
        JPushUtil.bindPhone();
    }

    @OnClick(R.id.imgClose)
    public void close(View view) {
        finish();
    }

    /**
     * Null until sendVerifyCode succeeds; each later successful request overwrites it.
     */
    private String uuid;
}
