/*
 * Shows the user's collections on a single-tab page whose only tab, "图文", holds a
 * MyDynamicCollectionFragment created with 5. When a share starts and the user is logged in, it
 * reports share statistics using that fragment's article id and the share type. A successful share
 * and onStop both close the dialog.
 */
package com.norralia.leifeng2.framework.mine;

import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengMagicTabActivity;
import com.norralia.leifeng2.framework.mine.fragment.MyDynamicCollectionFragment;
import com.norralia.leifeng2.util.ShareUtil;
import com.norralia.nation.net.RequestHelper;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends LeifengMagicTabActivity {
    /**
     * Kept so that onStartSuccess can read the article id currently selected in the fragment.
     */
    private MyDynamicCollectionFragment myDynamicCollectionFragment;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_foucs;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initShareUtil();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "我的收藏");
    }

    @Override
    protected void addFragments() {
        // list and titles stay parallel: one fragment here and one title in addTitles.
        list.add(myDynamicCollectionFragment = MyDynamicCollectionFragment.newInstance(5));
    }

    @Override
    protected void addTitles() {
        titles.add("图文");
    }

    @Override
    protected void onShareSuccess() {
        hideDialog();
    }

    @Override
    protected void onStartSuccess() {
        // Logged-out users send no share statistics.
        if (!App.getInstance().isIsLogin()) {
            return;
        }
        RequestHelper.shareStatistics(App.getInstance().getToken(), myDynamicCollectionFragment.getArticle_id(), shareUtil.getType(), new BeanCallback() {
            @Override
            protected void _onSuccess(Object o) {

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideDialog();
    }

    @Override
    public ShareUtil getShareUtils() {
        return shareUtil;
    }
}
