/*
 * Resets a password by phone number. getCode checks the number in etPhone and asks the server to
 * text a code, starting the countdown on tvCode once the request succeeds. confirm checks the
 * number, new password and code, sends them to userForgetPassword, then shows a toast and closes.
 * The views and both click handlers are wired by the generated ViewBinder through @BindView and
 * @OnClick.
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
import butterknife.OnClick;

import com.android.lib.util.CheckUtils;
import com.android.lib.util.CodeTimer;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.nation.net.RequestHelper;

public class ForgetPasswordActivity extends LeifengActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forget_password;
    }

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
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Built on tvCode in initViewsAndEvents and started only after a code was sent.
     */
    private CodeTimer codeTimer;

    @Override
    protected String getChinaName() {
        return "忘记密码";
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Only chooses the title text; the request sent by confirm is the same either way.
     */
    boolean isChangePsd = false;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Set whenever extras are delivered, without reading their contents.
        isChangePsd = true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, isChangePsd ? "修改密码" : "忘记密码");
        codeTimer = new CodeTimer(tvCode);
    }

    @OnClick(R.id.tvConfirm)
    public void confirm(View view) {
        String phone = etPhone.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Checks run in order and stop at the first failure, so nothing is sent until phone,
        // password and code all pass.
        if (!CheckUtils.checkMobile(mContext, phone)) return;
        if (!CheckUtils.checkPassword(mContext, password)) return;
        if (!CheckUtils.checkCode(mContext, code)) return;
        //修改密码
        RequestHelper.userForgetPassword(phone, password, code, new BeanCallback(this) {
            @Override
            protected void _onSuccess(Object bean) {
                ToastUtils.toast(mContext, "修改成功");
                finish();
            }
        });
    }

    @OnClick(R.id.tvCode)
    public void getCode(View view) {
        String phone = etPhone.getText().toString().trim();
        if (!CheckUtils.checkMobile(mContext, phone)) return;
        //发验证码
        RequestHelper.smsChangePassword(phone, new BeanCallback<Object>() {
            @Override
            protected void _onSuccess(Object bean) {
                codeTimer.startTimer();
            }
        });
    }
}
