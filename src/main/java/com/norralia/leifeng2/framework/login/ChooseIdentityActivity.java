/*
 * Asks the user to pick between radioStu and radioTea, then opens registration with the incoming
 * extras plus a "role" int. Anything passed in, such as the login bean, travels on to
 * registration.
 */
package com.norralia.leifeng2.framework.login;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.util.helper.UIHelper;

public class ChooseIdentityActivity extends LeifengActivity {

    @BindView(R.id.radioStu)
    RadioButton radioStu;
    @BindView(R.id.radioTea)
    RadioButton radioTea;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_identity;
    }

    private Bundle bundle;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        bundle = extras;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "请选择你的身份");
        // performClick checks radioStu at start, making it the default choice.
        radioStu.performClick();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @MyOnClick(R.id.next)
    public void next(View view) {
        // With no extras a new Bundle is used. Role is 1 when radioStu is checked and 2 otherwise;
        // for example, radioTea checked gives 2.
        if (bundle == null) bundle = new Bundle();
        bundle.putInt("role", radioStu.isChecked() ? 1 : 2);
        UIHelper.showRegisterActivity(mContext, bundle);
    }
}
