/*
 * Phone-and-password login screen that can also complete a third-party login. getBundleExtras
 * reads an optional ThreeLoginBean. login validates phone and password, hides the keyboard, and
 * calls userLogin with or without that bean's type, uid, nickname and avatar. Both success
 * handlers branch on is_auth. A nonzero value logs the user in and closes the login screens. Zero
 * sends the user bean, with the typed phone set on it, to real-name auth without logging in.
 */
package com.norralia.leifeng2.framework.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.CheckUtils;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.login.ThreeLoginBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.jpush.JPushUtil;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

/**
 * 手机号登录
 *
 */
public class PhoneLoginActivity extends LeifengActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.top)
    LinearLayout top;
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
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;

    /**
     * Stays null when the screen is started without a "bean" extra, and that null selects the
     * plain phone-and-password request.
     */
    private ThreeLoginBean threeLoginBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "手机号登录");
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected String getChinaName() {
        return "手机号登陆";
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // getSerializable returns null for a missing key; the cast requires that any value under
        // "bean" is a ThreeLoginBean.
        threeLoginBean = (ThreeLoginBean) extras.getSerializable("bean");
    }

    @MyOnClick(R.id.tvForgetPassword)
    public void goToForgetPassword(View v) {
        // 忘记密码
        UIHelper.showForgetPasswordActivity(mContext);
    }

    @MyOnClick(R.id.tvLogin)
    public void login(View v) {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();

        // Login stops at the first failed check, phone before password, so no request is sent for
        // invalid input.
        if (!CheckUtils.checkMobile(mContext, phone)) {
            return;
        }

        if (!CheckUtils.checkPassword(mContext, password)) {
            return;
        }

        // 隐藏键盘
        hideKeyBroad();
        // Choosing here between the two userLogin overloads is the only place the third-party data
        // changes the request.
        if (threeLoginBean != null) {
            // The bean's fields are passed in the order type, uid, nickName, avatar after phone
            // and password.
            RequestHelper.userLogin(phone, password, threeLoginBean.type, threeLoginBean.uid, threeLoginBean.nickName, threeLoginBean.avatar, new BeanCallback<UserInfoBean>(this) {
                @Override
                protected void _onSuccess(UserInfoBean bean) {
                    // Posted before the is_auth check, so it fires in both branches, including the
                    // one that skips login.
                    EventBusHelper.postUseIntegral();
                    // 登录成功
                    if (bean.getIs_auth() != 0) {
                        // Any nonzero is_auth counts as authenticated; only 0 goes to the
                        // real-name branch.
                        ToastUtils.toast(mContext, "登录成功");
                        App.getInstance().login(bean);
                        // JPush绑定
                        JPushUtil.bindPhone();
                        // Only this third-party path binds the phone for push before closing
                        // LoginActivity, AccountBindActivity and this screen.
                        App.getInstance().finishActivity(LoginActivity.class);
                        App.getInstance().finishActivity(AccountBindActivity.class);
                        finish();
                    } else {
                        // 未进行实名认证
                        Bundle bundle = new Bundle();
                        // The phone is read again from etPhone when the response arrives, and is
                        // stored on the bean so the auth screen gets it through the bundle.
                        bean.setMobile(etPhone.getText().toString().trim());
                        bundle.putSerializable("bean", bean);
                        UIHelper.showRealNameAuthActivity(mContext, bundle);
                        // In this branch LoginActivity is left open and App.login is not called,
                        // so the user stays logged out until auth completes.
                        App.getInstance().finishActivity(AccountBindActivity.class);
                        finish();
                    }
                }
            });
        } else {
            // Same success handling as the third-party path, except that there is no push phone
            // binding.
            RequestHelper.userLogin(phone, password, new BeanCallback<UserInfoBean>(this) {
                @Override
                protected void _onSuccess(UserInfoBean bean) {
                    EventBusHelper.postUseIntegral();
                    // 登录成功
                    if (bean.getIs_auth() != 0) {
                        ToastUtils.toast(mContext, "登录成功");
                        App.getInstance().login(bean);
                        App.getInstance().finishActivity(LoginActivity.class);
                        App.getInstance().finishActivity(AccountBindActivity.class);
                        finish();
                    } else {
                        // 未进行实名认证
                        Bundle bundle = new Bundle();
                        bean.setMobile(etPhone.getText().toString().trim());
                        bundle.putSerializable("bean", bean);
                        UIHelper.showRealNameAuthActivity(mContext, bundle);
                        // As above: an unauthenticated user leaves AccountBindActivity and this
                        // screen but not LoginActivity.
                        App.getInstance().finishActivity(AccountBindActivity.class);
                        finish();
                    }
                }
            });
        }
    }
}
