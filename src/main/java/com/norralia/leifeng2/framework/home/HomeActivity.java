/*
 * Main screen: a five-slot bottom bar switches fragments in one container. selectTab creates each
 * tab's fragment on first visit, then hides and shows them, and keeps them in the fragments array
 * indexed by tab position. The release tab never gets a fragment. It opens a dialog or the login
 * screen, then re-selects the current tab. A logout event removes every fragment and rebuilds the
 * current tab. selectTab compares against currentItem, so currentItem must always match the shown
 * tab.
 */
package com.norralia.leifeng2.framework.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.chaychan.library.BottomBarLayout;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.framework.home.main.DiscoverFragment;
import com.norralia.leifeng2.framework.home.main.HomeFragment;
import com.norralia.leifeng2.framework.home.main.MessageFragment;
import com.norralia.leifeng2.framework.home.main.MineFragment;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;

/**
 * 主界面：底部栏 0 首页，1 发现，2 发布（弹出发布类型选择，不切换页面），3 消息，4 我的。
 * Intent 参数："position" 打开时选中的底部标签；"pos" 首页顶部标签（如 3 社会实践）。
 */
public class HomeActivity extends LeifengActivity {
    private static final int TAB_HOME = 0;
    private static final int TAB_RELEASE = 2;
    private static final int TAB_MESSAGE = 3;

    /**
     * 头像已更新，我的页面据此重新加载头像
     */
    public static boolean isUpdateHeader;

    public BottomBarLayout bottomBar;

    /**
     * Indexed by bottom-bar position. Slot TAB_RELEASE is never filled, because selectTab returns
     * before createTab for that position.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * -1 means no tab is shown yet, so selectTab skips hiding and any position is treated as new.
     */
    private int currentItem = -1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViewsAndEvents() {
        bottomBar = findViewById(R.id.bottomBar);
        bottomBar.setOnItemSelectedListener((bottomBarItem, position) -> selectTab(position));
        // The home tab is selected before any performClick. This ensures currentItem is valid when
        // a start position of TAB_RELEASE clicks back to the current item.
        selectTab(TAB_HOME);

        int position = getIntent().getIntExtra("position", TAB_HOME);
        if (position != TAB_HOME) {
            // performClick goes through the bar's listener into selectTab, the same path as a user
            // tap.
            bottomBar.getBottomItem(position).performClick();
        }
        int pos = getIntent().getIntExtra("pos", -1);
        if (pos >= 0) {
            // 首页的 ViewPager 在 HomeFragment 建好界面之后才有
            App.getMainHandler().post(() -> {
                // fragments[TAB_HOME] always exists here, because selectTab(TAB_HOME) ran above.
                // The post defers the lookup until after the queued fragment transaction has run.
                ViewPager viewPager = ((HomeFragment) fragments[TAB_HOME]).getViewPager();
                if (viewPager != null) {
                    viewPager.setCurrentItem(pos);
                }
            });
        }
    }

    private void selectTab(int position) {
        if (position == currentItem) {
            return;
        }
        if (position == TAB_RELEASE) {
            if (App.getInstance().isIsLogin()) {
                DialogHelper.showChooseTypeDialog(mContext);
            } else {
                UIHelper.showLoginActivity(mContext);
            }
            // 底部栏回到当前页面
            bottomBar.getBottomItem(currentItem).performClick();
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentItem >= 0) {
            transaction.hide(fragments[currentItem]);
        }
        if (fragments[position] == null) {
            // createTab runs only on a tab's first visit. Later visits show the fragment that was
            // kept, so its state survives switching.
            fragments[position] = createTab(position);
            transaction.add(R.id.container_et, fragments[position]);
        } else {
            transaction.show(fragments[position]);
        }
        transaction.commitAllowingStateLoss();
        currentItem = position;
        if (position == TAB_MESSAGE) {
            // 消息页建好（事务执行）之后再请求未读数
            App.getMainHandler().post(EventBusHelper::postRefreshMessage);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBusHelper.postRefreshMessage();
    }

    /**
     * Any position other than 1, 3 or 4, including 0, yields a HomeFragment.
     */
    private Fragment createTab(int position) {
        switch (position) {
            case 1:
                return new DiscoverFragment();
            case 3:
                return new MessageFragment();
            case 4:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventBusHelper.EVENT_LOGIN_OUT) {
            // 退出登录：各标签页重新创建，回到未登录时的样子
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            for (int i = 0; i < fragments.length; i++) {
                if (fragments[i] != null) {
                    transaction.remove(fragments[i]);
                }
                // Every slot is cleared, so the next selectTab creates new fragments.
                fragments[i] = null;
            }
            transaction.commitAllowingStateLoss();
            int position = currentItem;
            // currentItem is reset so selectTab does not return early for the same position and
            // does not hide a removed fragment. It then creates a fresh fragment for the tab that
            // was showing.
            currentItem = -1;
            selectTab(position);
        }
    }
}
