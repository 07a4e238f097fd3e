/*
 * Binds a phone number to a third-party login. getCode validates the phone, requests an SMS code,
 * stores the returned uuid and starts the countdown on tvCode. confirm then validates phone and
 * code, requires that uuid, and sends it with the third-party fields read in getBundleExtras.
 * getCode must succeed before confirm can reach the server. On success the user is logged in and
 * this screen and LoginActivity are closed; failure code 204 opens the account-bind screen
 * instead.
 */
package com.norralia.leifeng2.framework.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.util.CheckUtils;
import com.android.lib.util.CodeTimer;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.StringCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.StringBean;
import com.norralia.leifeng2.bean.login.ThreeLoginBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.jpush.JPushUtil;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

/**
 * 手机号绑定
 *
 */
public class PhoneBindActivity extends LeifengActivity {
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;

    //第三方登录唯一标识
    private String thirdNo;
    //第三方登录昵称
    private String thirdNickName;
    //第三方登录头像
    private String avatar;
    //登录类型
    private String type;

    /**
     * Overwritten with the uuid from each successful SMS request; confirm sends the value held here
     * along with the code, and stops while it is still empty.
     */
    private String uuid = "";

    /**
     * Created in initViewsAndEvents around tvCode and started only by a successful SMS request in
     * getCode.
     */
    private CodeTimer codeTimer;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Bundle.getString returns null for a missing key, and these values are passed on
        // unchanged to newThreeLogin and ThreeLoginBean.
        type = extras.getString("type");
        thirdNo = extras.getString("thirdNo");
        thirdNickName = extras.getString("thirdNickName");
        avatar = extras.getString("avatar");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_phone_bind;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "手机号绑定");
        registBack();
        codeTimer = new CodeTimer(tvCode);
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning false means this screen takes no bus events, which is why onEventComming is
        // empty.
        return false;
    }

    @Override
    protected String getChinaName() {
        return "手机号绑定";
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @OnClick(R.id.tvConfirm)
    public void confirm(View view) {
        final String phone = etPhone.getText().toString().trim();
        final String code = etCode.getText().toString().trim();
        // The checks run in order: phone, then code, then uuid. The first one that fails stops
        // confirm before any request is made.
        if (!CheckUtils.checkMobile(mContext, phone)) {
            return;
        }

        if (!CheckUtils.checkCode(mContext, code)) {
            return;
        }

        // uuid stays empty until a getCode request succeeds, so tapping confirm with a typed code
        // but no issued uuid only shows the error tip.
        if (TextUtils.isEmpty(uuid)) {
            tip("验证码错误");
            return;
        }
        hideDialog();

        RequestHelper.newThreeLogin(uuid, phone, code, type, thirdNo, thirdNickName, avatar, new BeanCallback<UserInfoBean>(this) {
            @Override
            protected void _onSuccess(UserInfoBean bean) {
                // On success the steps are: post the integral event, log in with the returned
                // bean, post login success, bind the phone for push, then close both screens.
                EventBusHelper.postUseIntegral();
                // 登录成功
                ToastUtils.toast(mContext, "登录成功");
                App.getInstance().login(bean);
                // 通知登录成功
                EventBusHelper.postLoginSuccess();
                // JPush绑定
                JPushUtil.bindPhone();
                finish();
                // Closing LoginActivity as well means the user does not return to the login screen
                // after binding.
                App.getInstance().finishActivity(LoginActivity.class);
            }

            @Override
            public void _onFail(int code) {
                // The base callback handles the failure first; code 204 additionally opens the
                // bind-account screen.
                super._onFail(code);
                if (code == 204) {
                    // ThreeLoginBean takes its arguments in the order id, nickname, avatar, type,
                    // which differs from the order used by newThreeLogin.
                    ThreeLoginBean bean = new ThreeLoginBean(thirdNo, thirdNickName, avatar, type);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    UIHelper.showBindAccountActivity(mContext, bundle);
                }
            }
        });
    }

    @OnClick(R.id.tvCode)
    public void getCode(View view) {
        String phone = etPhone.getText().toString().trim();
        if (!CheckUtils.checkMobile(mContext, phone)) {
            return;
        }
        RequestHelper.smsRegister(phone, new StringCallback<StringBean>() {
            @Override
            protected void _onSuccess(StringBean bean) {
                // Each successful request overwrites uuid, so confirm always sends the uuid from
                // the latest SMS request.
                uuid = bean.getUuid();
                codeTimer.startTimer();
            }
        });


    }
}
