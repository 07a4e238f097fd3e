/*
 * Static about screen: it sets the back-and-title bar and opens the user agreement or the privacy
 * policy page in the in-app browser when the matching row is tapped.
 */
package com.norralia.leifeng2.framework.mine;

import android.view.View;

import butterknife.OnClick;

import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.util.helper.UIHelper;

public class AboutUsActivity extends LeifengActivity {

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "关于我们");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_about_us;
    }

    /**
     * No event-bus subscription on this screen, so onEventComming has nothing to handle.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    /**
     * The title string given here becomes the browser screen's title, and the address is the page
     * it loads.
     */
    @OnClick(R.id.llXieYi)
    public void lookXieYi(View view) {
        UIHelper.showWebBrowser(mContext, "用户协议", "https://app-host.example/leifengh5/user-agreement.html", false);
    }

    @OnClick(R.id.llTiaoKuan)
    public void lookTiaoKuai(View view) {
        UIHelper.showWebBrowser(mContext, "隐私条款", "https://app-host.example/leifengh5/privacy-policy.html", false);
    }
}
