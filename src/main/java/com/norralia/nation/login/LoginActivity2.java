/*
 * Logs the user in, first by one-tap phone-number authorization and otherwise by QQ or WeChat
 * through Umeng. onCreate sets up PhoneNumberAuthHelper with the token listener from sdkInit, and
 * oneKeyLogin then opens the auth page. A token is exchanged with the server in
 * getResultWithToken, while an auth failure either closes the screen or opens LoginActivity for
 * result 1002. The third-party path runs authListener, asks the server whether the account has a
 * bound phone, and continues to doThreeLogin or PhoneBindActivity. A successful login stores the
 * user in App, posts EVENT_LOGIN_SUCCESS and binds push a second later.
 */
package com.norralia.nation.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aliqin.mytel.login.OneKeyLoginActivity;
import com.android.lib.util.ToastUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.orhanobut.logger.Logger;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.login.IsBindThreeBean;
import com.norralia.leifeng2.bean.login.ThreeLoginBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.framework.login.LoginActivity;
import com.norralia.leifeng2.framework.login.PhoneBindActivity;
import com.norralia.leifeng2.jpush.JPushUtil;
import com.norralia.leifeng2.util.NotchUtils;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity2 extends AppCompatActivity {

    private static final String TAG = OneKeyLoginActivity.class.getSimpleName();
    private PhoneNumberAuthHelper mPhoneNumberAuthHelper;
    private TokenResultListener mTokenResultListener;
    private ProgressDialog mProgressDialog;
    private NationStyleConfig mUIConfig;

    private int mUIType;

    private View loadingView;
    private UMShareAPI mShareAPI = null;

    private boolean isFromMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareAPI = UMShareAPI.get(this);

        mUIType = getIntent().getIntExtra("theme", 10);
        // This flag is forwarded to LoginActivity when one-tap auth fails; it defaults to true
        // when the launching intent lacks the extra.
        isFromMain = getIntent().getBooleanExtra("isFromMain", true);
        setContentView(R.layout.activity_login2);
        mTvResult = findViewById(R.id.tv_result);
        // sdkInit must run first, because it creates mTokenResultListener and
        // mPhoneNumberAuthHelper, which both the UI config and oneKeyLogin use.
        sdkInit("YOUR_AUTH_SDK_INFO");
        mUIConfig = new NationStyleConfig(this, mPhoneNumberAuthHelper);
        oneKeyLogin();

        if (NotchUtils.hasNotchScreen(this)) {
            getWindow().setNavigationBarColor(Color.WHITE);
            setLightNavigationBar(true);
        }
        // Registration happens after the auth flow has started, so a non-sticky login-success
        // event posted before this line is not delivered to this activity.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventComming(EventCenter center) {
        // Every EventCenter arrives here, but only EVENT_LOGIN_SUCCESS acts: whichever screen
        // posts it, the auth page and this activity are closed.
        if (center.getEventCode() == EventBusHelper.EVENT_LOGIN_SUCCESS) {
            clickClose();
        }
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    protected void setLightNavigationBar(boolean isLight) {
        // Only the light-navigation-bar bit is set or cleared and all other system UI flags are
        // kept; for example, LAYOUT_STABLE stays on whether isLight is true or false.
        int mNavigationBarOld = getWindow().getDecorView().getSystemUiVisibility();
        int navigationBar;
        if (isLight) {
            navigationBar = mNavigationBarOld | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            navigationBar = mNavigationBarOld & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        getWindow().getDecorView().setSystemUiVisibility(navigationBar);
    }

    public void sdkInit(String AuthSdkInfo) {
        mTokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code "600001" only logs that the auth page opened; only "600000" carries a
                    // token.
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功");
                        getResultWithToken(tokenRet.getToken());
                        // The listener is detached once a token arrives, so it receives no further
                        // SDK results.
                        mPhoneNumberAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                Log.e(TAG, "获取token失败：" + s);
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // Code "700000" just finishes the activity, and any other parsed code opens
                    // LoginActivity for result 1002, which onActivityResult checks; if parsing
                    // throws, neither happens, yet the listener is still cleared below.
                    if ("700000".equals(tokenRet.getCode())) {
                        finish();
                    } else {
                        Intent intent = new Intent(LoginActivity2.this, LoginActivity.class);
                        intent.putExtra("isFromMain", isFromMain);
                        startActivityForResult(intent, 1002);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPhoneNumberAuthHelper.setAuthListener(null);
            }

        };
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener);
        mPhoneNumberAuthHelper.getReporter().setLoggerEnable(true);
        mPhoneNumberAuthHelper.setAuthSDKInfo(AuthSdkInfo);
    }

    private void oneKeyLogin() {
        // The helper is fetched again with the application context and the listener from sdkInit,
        // so sdkInit must have run; the environment check and the page configuration come before
        // the token request.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplicationContext(), mTokenResultListener);
        mPhoneNumberAuthHelper.checkEnvAvailable();
        mUIConfig.configAuthPage();
        getLoginToken(5000);
    }

    public void getLoginToken(int timeout) {
        // Both token callbacks start with hideLoadingDialog, which closes the dialog shown right
        // after this request.
        mPhoneNumberAuthHelper.getLoginToken(this, timeout);
        //获取authtoken之后·加载dialog
        showLoadingDialog("正在唤起授权页");

    }

    public void getResultWithToken(String token) {
        RequestHelper.userLogin(token, new BeanCallback<UserInfoBean>() {

            @Override
            protected void _onSuccess(UserInfoBean userInfoBean) {
                // An empty token in the server reply counts as a failed login: the auth page is
                // closed and the activity finishes without storing a user.
                if (TextUtils.isEmpty(userInfoBean.getToken())) {
                    ToastUtils.toast(LoginActivity2.this, "服务器登录异常，请稍后~");
                    mPhoneNumberAuthHelper.quitLoginPage();
                    finish();
                    return;
                }
                ToastUtils.toast(LoginActivity2.this, "登录成功");
                //登录成功
                App.getInstance().login(userInfoBean);
                //发送登录成功的通知
                EventBusHelper.postLoginSuccess();
                // Push binding runs on App's main handler 1000 ms after the login is stored and
                // the event is posted.
                App.getMainHandler().postDelayed(() -> {
                    JPushUtil.bindPhone();
                }, 1000);
                // The one-tap path must also quit the SDK's auth page, whereas the third-party
                // path in doThreeLogin only finishes the activity.
                mPhoneNumberAuthHelper.quitLoginPage();
                LoginActivity2.this.finish();
            }


        });
    }



    private TextView mTvResult;



    public void clickClose() {
        // 销毁授权页
        mPhoneNumberAuthHelper.quitLoginPage();
        finish();
    }



    /**
     * The QQ install check uses this activity, while authorization runs on the activity passed in;
     * both paths report to authListener.
     */
    public void imgQQ(Activity activity) {
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
            ToastUtils.toast(this, getResources().getString(R.string.no_install_qq));
            return;
        }
        mShareAPI.getPlatformInfo(activity, SHARE_MEDIA.QQ, authListener);
    }

    public UMShareAPI getShareAPI() {
        return mShareAPI;
    }

    public UMAuthListener getAuthListener() {
        return authListener;
    }

    /**
     * The QQ and WeChat flows share this listener; onStart shows the loading view, and each ending
     * callback hides it.
     */
    private UMAuthListener authListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showDialog();
        }

        @Override
        public void onComplete(final SHARE_MEDIA share_media, int action, Map<String, String> map) {
            // The third-party id is uid, falling back to openid when uid is empty, as with WeChat;
            // the nickname and avatar come from screen_name and iconurl.
            try {
                hideDialog();
                String info = "";
                for (String key : map.keySet()) {
                    info += key + " : " + map.get(key) + "\n";
                }
                // iconurl 头像地址
                // gender 性别
                // uid ID标识
                // openid 微信Openid，微信没有uid，有openid
                // screen_name 用户名字（昵称）
                String thirdNo = TextUtils.isEmpty(map.get("uid")) ? map.get("openid") : map.get("uid");
                String thirdNickName = map.get("screen_name");
                String nickName = map.get("profile_image_url");
                String avatar = map.get("iconurl");
                //性别gender
                String gender = "男";
                // A missing gender counts as "2".
                if (gender.equals(map.get("gender"))) {
                    // Gender becomes "1" only when the map's value is exactly "男"; any other value
                    // gives "2".
                    gender = "1";
                } else {
                    gender = "2";
                }
                //判断是否绑定了手机号码，来走流程
                RequestHelper.isBindThree(share_media == SHARE_MEDIA.WEIXIN ? "2" : "1", thirdNo, new BeanCallback<IsBindThreeBean>() {
                    @Override
                    protected void _onSuccess(IsBindThreeBean isBindThreeBean) {
                        // The server is queried with type "2" for WEIXIN and "1" otherwise; an
                        // is_bind_mobile of 1 logs in directly, and any other value sends the id,
                        // nickname, avatar and type to PhoneBindActivity.
                        if (isBindThreeBean.getIs_bind_mobile() == 1) {
                            //已经绑定了，进行第三方登录
                            doThreeLogin(share_media, thirdNo, thirdNickName, avatar);
                        } else {
                            //没有绑定，提交参数到绑定页面，绑定手机号
                            Bundle bundle = new Bundle();
                            bundle.putString("type", share_media == SHARE_MEDIA.WEIXIN ? "2" : "1");
                            bundle.putString("thirdNo", thirdNo);
                            bundle.putString("thirdNickName", thirdNickName);
                            bundle.putString("avatar", avatar);
                            Intent intent = new Intent(LoginActivity2.this, PhoneBindActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            hideDialog();
            Logger.d("onError = " + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            hideDialog();
        }
    };

    /**
     * Logs in with a third-party account whose phone is already bound, sending the same "2" or "1"
     * platform type.
     */
    private void doThreeLogin(SHARE_MEDIA share_media, String thirdNo, String thirdNickName, String avatar) {
        showDialog();

        RequestHelper.newThreeLogin(share_media == SHARE_MEDIA.WEIXIN ? "2" : "1", thirdNo, thirdNickName, avatar, new BeanCallback<UserInfoBean>() {

            @Override
            protected void _onSuccess(UserInfoBean userInfoBean) {
                hideDialog();
                //刷新用户数据
                EventBusHelper.postUseIntegral();
                // The user-data refresh above is posted even when the reply has no token and the
                // login stops here.
                if (TextUtils.isEmpty(userInfoBean.getToken())) {
                    ToastUtils.toast(LoginActivity2.this, "服务器登录异常，请稍后~");
                    return;
                }
                ToastUtils.toast(LoginActivity2.this, "登录成功");
                //登录成功
                App.getInstance().login(userInfoBean);
                //发送登录成功的通知
                EventBusHelper.postLoginSuccess();
                App.getMainHandler().postDelayed(() -> {
                    JPushUtil.bindPhone();
                }, 1000);
                LoginActivity2.this.finish();
            }

            @Override
            public void _onFail(int code) {
                super._onFail(code);
                hideDialog();
                // A 204 failure leads to the bind-account screen, passing a serialized
                // ThreeLoginBean with the same id, nickname, avatar and type.
                if (code == 204) {//前往绑定页面
                    ThreeLoginBean loginBean = new ThreeLoginBean(thirdNo, thirdNickName, avatar, share_media == SHARE_MEDIA.WEIXIN ? "2" : "1");
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", loginBean);
                    UIHelper.showBindAccountActivity(LoginActivity2.this, bundle);
                }
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                hideDialog();
            }
        });
    }

    public void imgWeiXin() {
        if (!mShareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
            ToastUtils.toast(this, getResources().getString(R.string.no_install_wx));
            return;
        }
        mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in onCreate; mShareAPI is released and
        // set to null, so the QQ and WeChat methods must not run after this.
        EventBus.getDefault().unregister(this);
        mShareAPI.release();
        mShareAPI = null;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to Umeng first so that QQ and WeChat authorization can complete.
        UMShareAPI.get(LoginActivity2.this).onActivityResult(requestCode, resultCode, data);
        // Returning from the fallback LoginActivity with any result code other than 1 closes this
        // screen as well.
        if (requestCode == 1002 && resultCode != 1) {
            finish();
        }

    }



    public void showLoadingDialog(final String message) {
        // The dialog is built once and reused, so later calls only update its message; it stays
        // cancelable.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.setCancelable(true);
        mProgressDialog.show();
    }

    public void hideLoadingDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }


    private void showDialog() {
        // loadingView is only set through setLoadingView; while it is null, showing and hiding do
        // nothing.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    private void hideDialog() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mUIConfig.onResume();
    }
}
