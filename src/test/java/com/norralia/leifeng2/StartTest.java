package com.norralia.leifeng2;

import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.framework.home.main.DiscoverFragment;
import com.norralia.leifeng2.framework.home.main.HomeFragment;
import com.norralia.leifeng2.framework.home.main.MessageFragment;
import com.norralia.leifeng2.framework.home.main.MineFragment;
import com.norralia.leifeng2.framework.login.GuideActivity;
import com.norralia.leifeng2.framework.login.SplashActivity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start: first-install dialog, then the main screen and its tabs; the guide on a first entry. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ScreenTest {
    Fragment shown(Class<? extends Fragment> type) {
        for (Fragment fragment : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && fragment.isVisible()) return fragment;
        }
        return null;
    }

    @Test
    public void firstStartAsksThenOpensTheMainScreenWithItsTabs() throws Exception {
        host.start(SplashActivity.class);
        assertNotNull(host.dialog());
        assertTrue((boolean) App.getInstance().getData("is_first_install", true));

        host.tap("tvOK1");
        assertFalse((boolean) App.getInstance().getData("is_first_install", true));
        assertNotNull(App.getInstance().getThreadHandler());
        assertEquals(HomeActivity.class, host.top().getClass());
        assertNotNull(shown(HomeFragment.class));

        host.tap("发现");
        assertNotNull(shown(DiscoverFragment.class));
        assertNull(shown(HomeFragment.class));
        host.tap("消息");
        assertNotNull(shown(MessageFragment.class));
        host.tap("我的");
        assertNotNull(shown(MineFragment.class));
    }

    @Test
    public void firstEnterOpensTheGuide() throws Exception {
        App.getInstance().saveData("is_first_install", false);
        App.getInstance().saveData("FIRST_ENTER", true);
        host.start(SplashActivity.class).run();
        assertNull(host.dialog());
        assertEquals(GuideActivity.class, host.top().getClass());
    }
}
