/*
 * Offers two routes after a third-party login that still needs an account. Each button copies the
 * ThreeLoginBean received under the "bean" extra into a new Bundle under the same key. One route
 * opens phone login; the other opens identity choice, which goes on to registration.
 */
package com.norralia.leifeng2.framework.login;

import android.os.Bundle;
import android.view.View;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.login.ThreeLoginBean;
import com.norralia.leifeng2.util.helper.UIHelper;

public class AccountBindActivity extends LeifengActivity {

    /**
     * Read once in getBundleExtras and only passed on; this class never inspects its contents.
     */
    private ThreeLoginBean threeLoginBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_account_bind;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "账号绑定");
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
        threeLoginBean = (ThreeLoginBean) extras.getSerializable("bean");
    }

    @MyOnClick(R.id.hasAccount)
    public void hasAccount(View view) {
        // A new Bundle is built on each click, so both routes receive identical extras holding
        // only the bean.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", threeLoginBean);
        UIHelper.showPhoneLoginActivity(mContext, bundle);
    }

    @MyOnClick(R.id.hasNotAccount)
    public void hasNotAccount(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", threeLoginBean);
        UIHelper.showChooseIdentityActivity(mContext, bundle);
    }
}
