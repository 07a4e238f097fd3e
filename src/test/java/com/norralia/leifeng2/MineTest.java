/*
 * Drives the 我的 tab and the screens it opens through the host inherited from ScreenTest: each test
 * logs in or starts from the splash screen, taps views by text or id, types into and sends fields,
 * then checks the top screen's class, its texts and the latest toast. Several tests reopen a
 * screen or log in again so that a change is read back rather than seen only on the screen that
 * made it. row and first locate list rows for the address checks.
 */
package com.norralia.leifeng2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.framework.home.UserInfoActivity3;
import com.norralia.leifeng2.framework.login.LoginActivity;
import com.norralia.leifeng2.framework.login.SplashActivity;
import com.norralia.leifeng2.framework.mine.LinQuZhongZiZhengShuActivity;
import com.norralia.leifeng2.framework.mine.MyAddressListActivity;
import com.norralia.leifeng2.framework.mine.MyDealActivity;
import com.norralia.leifeng2.framework.mine.MyDynamicActivity2;
import com.norralia.leifeng2.framework.mine.PersonCertificationActivity;
import com.norralia.leifeng2.framework.mine.PersonInfoActivity;

import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.FormBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The 我的 tab and what it opens (search, profile, certification, 动态, addresses), from the start,
 * through the screens, against the server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest extends ScreenTest {
    /** The n-th row (0-based) of the first list on the screen. */
    private View row(int n) {
        // Searches from the top activity's decor view, so lists in dialog windows are not reached;
        // getChildAt indexes the rows currently attached, not adapter positions, and with no shown
        // RecyclerView first returns null here.
        return first(host.top().getWindow().getDecorView()).getChildAt(n);
    }

    private RecyclerView first(View view) {
        // Depth-first in child order: a RecyclerView counts only when it is VISIBLE and every
        // ancestor is too, so lists on hidden pages are passed over; a hidden RecyclerView still
        // falls to the ViewGroup branch and its children are searched.
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE && view.isShown()) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = first(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theHeaderShowsTheUserUntilLogOut() throws Exception {
        host.logIn(AccountTest.SEED).tap("我的");
        // The seed account's header shows name, certification date and intro but no 文章 entry; the
        // second login checks the opposite case.
        assertTrue(texts().containsAll(Arrays.asList("志愿者小张", "认证时间：2025-06-01", "简介：做好事，不留名")));
        assertFalse(texts().contains("文章"));
        host.tap("tv_linqu_zhongzi");
        on(LinQuZhongZiZhengShuActivity.class);
        host.back().tap("llMyDeal");
        on(MyDealActivity.class);
        assertTrue(texts().containsAll(Arrays.asList("全部", "待付款", "待发货", "已发货")));

        // Log-out goes through settings and a confirm dialog and lands on HomeActivity, where the
        // header loses the name and a tap on the profile opens LoginActivity.
        host.back().tap("llSettings").tap("tvLoginOut").tap("确定");
        on(HomeActivity.class);
        assertFalse(texts().contains("志愿者小张"));
        assertTrue(texts().contains("动态"));
        host.tap("ll_person_info");
        on(LoginActivity.class);

        host.back().logIn("13800000001").tap("我的");   // role 3: its articles and its school
        assertTrue(texts().containsAll(Arrays.asList("文章", "学校")));
    }

    @Test
    public void aSecondSearchReachesEveryTab() throws Exception {
        // No login: the splash's tvOK1 leads home and right_iv opens the search.
        host.start(SplashActivity.class).tap("tvOK1").tap("right_iv");
        host.type("editSearch", " ").send("editSearch");   // spaces alone are no search
        assertEquals("输入您要搜索的文章", toast());
        host.type("editSearch", "");
        host.send("editSearch");
        assertEquals("输入您要搜索的文章", toast());
        host.type("editSearch", "纪念馆");
        host.send("editSearch");
        assertTrue(texts().contains("雷锋纪念馆"));
        // 纪念馆 matched no article under 脊梁者; after the second search, typed on the 用户 tab, 脊梁者
        // shows the 环卫 article, so the new keyword reached a tab other than its own.
        host.tap("脊梁者");
        assertFalse(texts().contains("脊梁者：守护城市的环卫工人"));

        host.tap("用户").type("editSearch", "环卫");
        host.send("editSearch");
        assertFalse(texts().contains("雷锋纪念馆"));
        host.tap("脊梁者");
        assertTrue(host.describe(), texts().contains("脊梁者：守护城市的环卫工人"));
    }

    /** Searches for users, follows two and opens one's page: 我的 lists both follows with their level. */
    @Test
    public void followTwoUsersFoundBySearch() throws Exception {
        host.logIn(AccountTest.NEW).tap("我的");
        host.tap("首页").tap("right_iv").type("editSearch", "用户0009");
        // Following the first row for 用户0009 is refused as following oneself, so that row is the
        // account just logged in.
        host.send("editSearch").tap("tvFocus");
        assertEquals("不能关注自己", toast());
        host.type("editSearch", "雷锋");
        host.send("editSearch");
        assertTrue(texts().containsAll(Arrays.asList("雷锋纪念馆", "学雷锋车队")));   // a row each, on one screen
        // Each search taps the first tvFocus found, and 已关注 must appear after each.
        for (String name : new String[]{"纪念馆", "小张"}) {
            host.type("editSearch", name);
            host.send("editSearch").tap("tvFocus");
            assertTrue(texts().contains("已关注"));
        }
        host.tap("志愿者小张");
        on(UserInfoActivity3.class);
        assertTrue(texts().contains("脊梁者：守护城市的环卫工人"));
        View row = host.find(host.screen(), "脊梁者：守护城市的环卫工人");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performLongClick();
        assertFalse(host.run().texts().contains("删除"));   // another user's article: no edit or delete
        host.back().back().tap("我的").tap("ll_focus");
        assertTrue(host.describe(), texts().containsAll(Arrays.asList("雷锋纪念馆", "Lv.3", "志愿者小张", "Lv.1")));

        // 小张 follows back from 消息 → 粉丝, then unfollows there
        host.back().tap("llSettings").tap("tvLoginOut").tap("确定");
        // The seed account finds the new one among its fans; 回关 follows back and tapping 已关注
        // undoes it, so the label returns to 回关 and 用户0009 leaves its follow list.
        host.logIn(AccountTest.SEED).tap("消息").tap("粉丝").tap("回关").tap("已关注");
        assertTrue(host.describe(), texts().contains("回关"));
        host.back().tap("我的").tap("ll_focus");
        assertFalse(texts().contains("用户0009"));
    }

    @Test
    public void theProfileSavesStudentNameSchoolGradeAndClass() throws Exception {
        host.logIn(AccountTest.SEED).tap("我的");
        host.tap("ll_person_info").tap("llStdName").type("etEdit", " ").tap("right_tv");
        assertEquals("请输入学生姓名", toast());
        host.type("etEdit", "李四").tap("right_tv");
        assertEquals("修改成功", toast());
        // Each tv_finish accepts its picker's preset value; only the latest toast, after the third
        // save, is checked.
        host.tap("llSchool").tap("tv_finish").tap("llLevel").tap("tv_finish").tap("llClass").tap("tv_finish");
        assertEquals("修改成功", toast());

        // read back from the server: the school is the one of the user's region
        host.back().tap("ll_person_info");
        on(PersonInfoActivity.class);
        assertTrue(host.describe(), texts().containsAll(Arrays.asList("李四", "地区", "辽宁省 抚顺市 望花区", "雷锋中学", "一年级", "1班")));
    }

    @Test
    public void personalCertificationBothStepsSendTheRequest() throws Exception {
        host.logIn(AccountTest.NEW).tap("我的");
        host.tap("申请认证").tap("tvPersonCertification");
        on(PersonCertificationActivity.class);
        host.tap("frame1");
        assertTrue(texts().contains("倡议书：让我们一起学习雷锋精神，从身边小事做起。"));
        // Agreement ticked and phone given but no name: the form is refused.
        host.tap("checkBox").type("editPhone", "13911112222").tap("tvCertification");
        assertEquals("请填写姓名", toast());
        List<String> sent = new ArrayList<>();   // the forms the app posts
        // Replaces OkHttpUtils' client with a copy carrying an interceptor that records each
        // FormBody request as name=value& pairs before passing it on; multipart and bodiless
        // requests are not recorded. It has to be in place before the submitting tap.
        OkHttpUtils.initClient(OkHttpUtils.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            if (chain.request().body() instanceof FormBody) {
                FormBody form = (FormBody) chain.request().body();
                StringBuilder fields = new StringBuilder();
                for (int i = 0; i < form.size(); i++) fields.append(form.name(i)).append('=').append(form.value(i)).append('&');
                sent.add(fields.toString());
            }
            return chain.proceed(chain.request());
        }).build());
        host.type("editName", "张三").tap("llChooseArea").tap("确定").type("editAddress", "雷锋路3号").type("editCompany", "雷锋小学")
                .tap("tvCertification").tap("认证");
        assertTrue(sent.stream().anyMatch(form -> form.contains("realName=张三") && form.contains("danweiName=雷锋小学")));
        on(PersonCertificationActivity.class);
        assertEquals("已完成", ((TextView) host.find(host.screen(), "tvComplete1")).getText().toString());
        assertEquals("去完成", ((TextView) host.find(host.screen(), "tvComplete2")).getText().toString());
        host.back().back();   // step one alone is no request: 我的 still offers it
        assertTrue(texts().contains("申请认证"));
        host.tap("申请认证").tap("tvPersonCertification");

        // step two: a social practice joined; back on this screen the request goes out by itself
        host.tap("frame2").tap("社区敬老志愿服务").tap("我要参加").type("editText", "张三").type("editTextArea", "陪老人聊天。");
        host.tap("fiv").tapItem("RecyclerView", 1).tap("确定(1/3)").tap("提交");
        // Polls up to 100 times, sleeping 50 ms of real time and running 50 ms of the looper,
        // about five seconds in all, until a dialog shows; picture work off the main thread needs
        // the real time.
        for (int i = 0; i < 100 && host.dialog() == null; i++) {
            Thread.sleep(50);
            host.run(Duration.ofMillis(50));
        }
        host.tap("tvOK1").back().back();
        on(PersonCertificationActivity.class);
        // With both steps done the screen reports the review and no 去完成 is left, and the home
        // screen shows 认证审核中.
        assertTrue(texts().containsAll(Arrays.asList("已完成", "平台正在审核中")));
        assertFalse(texts().contains("去完成"));
        host.back();
        on(HomeActivity.class);
        assertTrue(texts().contains("认证审核中"));
    }

    @Test
    public void unitCertificationSendsTwoPicturesAndSetsTheReview() throws Exception {
        host.logIn(AccountTest.NEW).tap("我的");
        host.tap("申请认证").tap("tvUnitCertification").type("editUnitName", "雷锋小学").type("editContact", "李老师")
                .type("editPhone", "13911112222").tap("tvCertification");
        assertEquals("请上传证件材料", toast());
        // Gallery items 1 and 2 are picked; the button label counts picks against a limit of 3.
        host.tap("fiv").tapItem("RecyclerView", 1).tapItem("RecyclerView", 2).tap("确定(2/3)");
        assertEquals(3, first(host.screen()).getChildCount());   // two pictures and the add cell
        host.tap("llTime").tap("tv_finish").tap("tvCertification").tap("认证");
        on(HomeActivity.class);
        assertTrue(texts().contains("认证审核中"));
    }

    @Test
    public void dynamicListsTheUsersArticlesAndDeletesOne() throws Exception {
        host.logIn(AccountTest.SEED).tap("我的");
        host.tap("llDongTai");
        on(MyDynamicActivity2.class);
        List<String> shown = texts();
        assertTrue(shown.containsAll(Arrays.asList("脊梁者：守护城市的环卫工人", "建设者：社区图书角建成了", "视频：关爱空巢老人")));
        // Only the user's own articles are listed; the activity article is not among them.
        assertFalse(shown.contains("学雷锋，做好事：社区义务清扫活动"));
        // The first imgMore found opens the menu whose delete, once confirmed, removes 脊梁者.
        host.tap("imgMore").tap("tvDel").tap("确定");
        assertFalse(texts().contains("脊梁者：守护城市的环卫工人"));
        host.back().tap("llDongTai");
        assertFalse(texts().contains("脊梁者：守护城市的环卫工人"));
        assertTrue(texts().contains("建设者：社区图书角建成了"));
        List<String> more = host.loadMore().texts();   // newest first on the next page too: the day of 02-24 above that of 02-20
        // loadMore appends the next page; the text right after each title is read as a number,
        // e.g. 24 after 共享工具箱 and 20 after 三张照片 passes because 24 > 20.
        assertTrue(more.toString(), Integer.parseInt(more.get(more.indexOf("建设者：小区里的共享工具箱") + 1)) > Integer.parseInt(more.get(more.indexOf("建设者：三张照片记新村") + 1)));
    }

    /**
     * tvSelect opens the region picker and 确定 takes its preset region; checkDefault is tapped only
     * for a default address, so otherwise it stays unchecked.
     */
    private void addAddress(String name, String phone, String street, boolean isDefault) {
        host.tap("新增地址").type("editName", name).type("editPhone", phone).tap("tvSelect").tap("确定").type("editAddress", street);
        if (isDefault) host.tap("checkDefault");
        host.tap("保存");
    }

    @Test
    public void addTwoAddressesMoveTheDefaultAndDeleteOne() throws Exception {
        host.logIn(AccountTest.SEED).tap("我的");
        // Without a region the form refuses to save, and back returns to the list.
        host.tap("llMyAddress").tap("新增地址").type("editName", "王五").type("editPhone", "13911112222").tap("保存");
        assertEquals("请选择省市区", toast());
        host.back();
        addAddress("王五", "13911112222", "雷锋路1号", false);
        addAddress("赵六", "13933334444", "雷锋路2号", true);
        on(MyAddressListActivity.class);
        // The newer default 赵六 heads the list at row 0 with its box checked; 王五 at row 1 is
        // unchecked.
        assertTrue(host.find(row(0), "赵六") != null && ((CheckBox) host.find(row(0), "tvDefault")).isChecked());
        assertFalse(((CheckBox) host.find(row(1), "tvDefault")).isChecked());

        // Clicking row 1's tvDefault2 moves the default to 王五 without reordering: after the looper
        // runs 王五 is still row 1, now checked, and row 0 is not.
        host.find(row(1), "tvDefault2").performClick();
        host.run();
        assertTrue(host.find(row(1), "王五") != null && ((CheckBox) host.find(row(1), "tvDefault")).isChecked());
        assertFalse(((CheckBox) host.find(row(0), "tvDefault")).isChecked());

        host.find(row(0), "tvDel").performClick();
        host.run();
        host.tap("确定");
        assertFalse(texts().contains("赵六"));
        assertTrue(texts().contains("王五"));
        // The deleted 赵六 is gone, 王五 stays, and no not-found toast was shown at any point.
        assertFalse(ShadowToast.showedToast("内容不存在或已删除"));

        // 个人信息 shows the default address as it opens
        host.back().tap("ll_person_info");
        assertTrue(host.describe(), texts().stream().anyMatch(t -> t.endsWith("雷锋路1号")));
    }
}
