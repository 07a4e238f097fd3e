/*
 * Registration screen that collects a phone number, password and SMS code, validates them in order
 * and sends one registration request. The request may also carry third-party login details and a
 * role passed in through the launching bundle. getBundleExtras supplies threeLoginBean and role;
 * if it is never given a bundle they stay null and 0 when doRegister sends them. getCode asks for
 * an SMS and, on success, starts codeTimer, which initViewsAndEvents builds around tvCode. A
 * successful registration either logs the user in or opens real-name authentication, and both
 * paths close the account-binding and identity-choice screens.
 */
package com.norralia.leifeng2.framework.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.util.CheckUtils;
import com.android.lib.util.CodeTimer;
import com.android.lib.util.LogUtils;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.login.ThreeLoginBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

public class RegisterActivity extends LeifengActivity {

    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvRegister)
    TextView tvRegister;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    /**
     * Created in initViewsAndEvents; getCode's success callback expects it to be non-null.
     */
    private CodeTimer codeTimer;
    /**
     * Null for a plain phone sign-up; when set, its type, uid, nickName and avatar go into the
     * register request.
     */
    private ThreeLoginBean threeLoginBean;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Stays 0 when no bundle arrives and is sent as is with the registration.
     */
    private int role;

    @Override
    protected String getChinaName() {
        return "注册";
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite,"注册");
        codeTimer=new CodeTimer(tvCode);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // Read under the key "bean" and cast to ThreeLoginBean; an absent key leaves the field
            // null.
            threeLoginBean = (ThreeLoginBean) extras.getSerializable("bean");
            role = extras.getInt("role");
            LogUtils.d("role----"+"--------------------------"+role);
        }

    }

    @OnClick(R.id.tvRegister)
    public void doRegister(View view) {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // The first failing check ends the method, so a bad phone number means the password and
        // code are not checked at all.
        if (!CheckUtils.checkMobile(mContext, phone)) return;
        if (!CheckUtils.checkPassword(mContext, password)) return;
        if (!CheckUtils.checkCode(mContext, code)) return;
        // The agreement box is checked only after all three field checks pass, and it blocks the
        // request with a toast.
        if (!checkBox.isChecked()) {
            ToastUtils.toast(mContext, "请同意并勾选用户协议和隐私政策");
            return;
        }
        // Each third-party value is sent as null when threeLoginBean is null, so one call covers
        // both plain and third-party sign-up.
        RequestHelper.userRegister(phone, password, threeLoginBean == null ? null : threeLoginBean.type, code, threeLoginBean == null ? null : threeLoginBean.uid,
                threeLoginBean == null ? null : threeLoginBean.nickName, threeLoginBean == null ? null : threeLoginBean.avatar, role, new BeanCallback<UserInfoBean>(this) {

                    @Override
                    protected void _onSuccess(UserInfoBean userInfoBean) {
                        // Any nonzero is_auth counts as authenticated: the user is logged in
                        // directly and the screen closes.
                        if (userInfoBean.getIs_auth()!=0){
                            ToastUtils.toast(RegisterActivity.this.mContext, "注册成功");
                            App.getInstance().login(userInfoBean);
                            App.getInstance().finishActivity(AccountBindActivity.class);
                            App.getInstance().finishActivity(ChooseIdentityActivity.class);
                            RegisterActivity.this.finish();
                        }else {
                            // With is_auth equal to 0, the typed phone number is copied into the
                            // bean before the bean is passed under "bean" to the real-name
                            // authentication screen.
                            RegisterActivity.this.finish();
                            Bundle bundle = new Bundle();
                            userInfoBean.setMobile(etPhone.getText().toString().trim());
                            bundle.putSerializable("bean",userInfoBean);
                            UIHelper.showRealNameAuthActivity(RegisterActivity.this.mContext,bundle);
                            App.getInstance().finishActivity(AccountBindActivity.class);
                            App.getInstance().finishActivity(ChooseIdentityActivity.class);
                        }
                    }
                });
    }

    @OnClick(R.id.tvCode)
    public void getCode(View view) {
        String phone = etPhone.getText().toString().trim();
        if (!CheckUtils.checkMobile(mContext, phone)) return;
        // The countdown starts only after the server accepts the request, so a failed send does
        // not start it.
        RequestHelper.smsRegister(phone, new BeanCallback<String>() {

            @Override
            protected void _onSuccess(String s) {
                codeTimer.startTimer();
            }
        });
    }

    @OnClick(R.id.tv1)
    public void tv1(View view) {
        UIHelper.showWebBrowser(mContext, "用户协议", "https://api.example/leifengh5/user-agreement.html", false);
    }

    @OnClick(R.id.tv2)
    public void tv2(View view) {
        UIHelper.showWebBrowser(mContext, "隐私条款", "https://api.example/leifengh5/privacy-policy.html", false);
    }
}
