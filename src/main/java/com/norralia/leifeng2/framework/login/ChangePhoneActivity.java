/*
 * Changes the signed-in user's mobile number. The current number from the user info is shown in
 * tvPhone. getCode checks the new number typed in etPhone and asks the server to text it a code,
 * storing the returned uuid and starting the countdown on tvGetCode. submit then checks both
 * numbers and the code and sends them with the token and uuid to validateNewMobile, closing the
 * screen on success.
 */
package com.norralia.leifeng2.framework.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.CheckUtils;
import com.android.lib.util.CodeTimer;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.StringCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.StringBean;
import com.norralia.nation.net.RequestHelper;

public class ChangePhoneActivity extends LeifengActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_change_phone;
    }

    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.tvGetCode)
    TextView tvGetCode;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    private CodeTimer codeTimer;

    private String mobile = null;
    /**
     * Passed to validateNewMobile together with the code; overwritten with the server's uuid once
     * a code request succeeds.
     */
    private String uuid = "1qweqwes2d3we4ra5ewew6";

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "更换手机号");
        // String.valueOf turns the stored mobile into text, which later becomes phone1 in submit.
        mobile = String.valueOf(App.getInstance().getUserInfoBean().getMobile());
        tvPhone.setText(mobile);
        codeTimer = new CodeTimer(tvGetCode);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @MyOnClick(R.id.tvConfirm)
    public void submit(View view) {
        String phone1 = tvPhone.getText().toString().trim();
        String phone2 = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        // Each check returns early when it fails, so the request is sent only when the current
        // number, the new number and the code all pass.
        if (!CheckUtils.checkMobile(mContext, phone1)) return;
        if (!CheckUtils.checkMobile(mContext, phone2)) return;
        if (!CheckUtils.checkCode(mContext, code)) return;
        RequestHelper.validateNewMobile(App.getInstance().getToken(), phone2, code, uuid, new BeanCallback<Object>(this) {
            @Override
            protected void _onSuccess(Object bean) {
                finish();
            }
        });
    }

    @MyOnClick(R.id.tvGetCode)
    public void getCode(View view) {
        String phone = etPhone.getText().toString().trim();
        if (!CheckUtils.checkMobile(mContext, phone)) return;
        sendVerifyCode();
    }

    private void sendVerifyCode() {
        String phone = etPhone.getText().toString().trim();
        if (!CheckUtils.checkMobile(mContext, phone)) return;
        RequestHelper.smsRegister(phone, new StringCallback<StringBean>() {
            @Override
            protected void _onSuccess(StringBean bean) {
                // Keeping this uuid ties the later submit to this code request; the countdown
                // starts only after sending succeeded.
                uuid = bean.getUuid();
                codeTimer.startTimer();
            }
        });
    }

    @Override
    protected String getChinaName() {
        return "更换手机号";
    }
}
