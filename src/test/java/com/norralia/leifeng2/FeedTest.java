/*
 * Drives the app through ScreenTest's host, which taps by text or id, types, goes back, refreshes
 * and loads more. Each step is checked against the texts on screen and the latest toast. The
 * helpers walk the top window's decor view tree: web finds the first WebView depth first, bridge
 * takes the JavaScript interface registered on it as android, and rows counts the items of the
 * first shown RecyclerView. replyOnPage fetches the article HTML itself, pulls a reply link out
 * with a pattern and calls the bridge with that link's arguments.
 */
package com.norralia.leifeng2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.android.lib.ui.pic.LookBigImageNoScale;

import com.norralia.leifeng2.framework.home.ArticleInfoActivity;
import com.norralia.leifeng2.framework.home.ComplaintsActivity;
import com.norralia.leifeng2.framework.login.SplashActivity;
import com.norralia.leifeng2.framework.message.CommentInfoActivity;
import com.norralia.leifeng2.framework.message.PinLunMessageActivity;
import com.norralia.leifeng2.framework.message.ZanMessageActivity;
import com.norralia.leifeng2.framework.mine.MyCollectionActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Request;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home feed, reading an article (like, comment, reply, collect, complain), the messages its
 * author gets, and feedback pictures seen big, from the start through the screens, against the server's replacement. Seed user A
 * (13800000001) wrote article 101; B is 13800000002.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest extends ScreenTest {
    /**
     * ARTICLE is the title that openArticle taps in the feed and that later lists are searched
     * for.
     */
    static final String A = "13800000001", B = "13800000002", ARTICLE = "学雷锋，做好事：社区义务清扫活动";
    private void logOut() {
        // Logs out through the settings dialog, so the next logIn can switch to the other user.
        host.tap("我的").tap("llSettings").tap("tvLoginOut").tap("确定");
    }

    /** Opens A's article from the 推荐 feed. */
    private void openArticle() {
        host.tap("首页").tap("推荐").tap(ARTICLE);
        on(ArticleInfoActivity.class);
    }

    private String text(String id) {
        // Looks the view up by id name in the top activity's window; the view must be a TextView,
        // or the cast throws.
        return String.valueOf(((android.widget.TextView) host.find(host.top().getWindow().getDecorView(), id)).getText());
    }

    private static WebView web(View view) {
        if (view instanceof WebView) return (WebView) view;
        // The loop condition stops at leaves, and the first WebView found returns at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = web(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private ArticleInfoActivity.ArticleInfoJavascriptinterface bridge() {
        // Reads the interface from the shadow WebView under the name android, the same name that
        // the page's links call.
        return (ArticleInfoActivity.ArticleInfoJavascriptinterface) shadowOf(web(host.top().getWindow().getDecorView())).getJavascriptInterface("android");
    }

    /** Article 101's page as the server serves it to the web view (whose script runs nowhere here). */
    private String page() throws Exception {
        String url = "http://127.0.0.1:" + host.server.getPort() + "/ruoyi-admin/view/101";
        // Fetched with the app's shared OkHttp client, outside the web view.
        String html = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // Only &quot; and &amp; are unescaped, which is enough for the javascript: links matched
        // later to contain plain quotes.
        return html.replace("&quot;", "\"").replace("&amp;", "&");
    }

    /** Taps the page's reply link on a comment of that author, as the page's script would call the bridge. */
    private void replyOnPage(String author, String text) throws Exception {
        // Captures the comment id (digits) and the author from a link shaped like
        // android.reply('12','name').
        Matcher link = Pattern.compile("javascript:android\\.reply\\('(\\d+)','(" + author + ")'\\)").matcher(page());
        assertTrue(link.find());
        bridge().reply(link.group(1), link.group(2));
        // run lets the reply box open before the text is typed into it.
        host.run().type("editText", text).tap("tvSubmit");
    }

    @Test
    public void feedListsEveryCategoryWithItsPictures() throws Exception {
        host.start(SplashActivity.class).tap("tvOK1");
        // The first page shows 10 rows, and one load-more brings the feed to 15.
        assertEquals(10, rows());
        host.loadMore();
        assertEquals(15, rows());
        // 南京: the four articles written near the app's place, nearest first (the 4th, 2.8 km, shows before the 15 km one)
        host.tap("南京");
        assertEquals(4, rows());
        assertTrue(texts().containsAll(Arrays.asList("学雷锋车队：爱心送考", "抚顺市学雷锋车队官方认证")));
        host.tap("引领者").tap("脊梁者").tap("建设者");
        List<String> feed = texts();
        for (String title : new String[]{"引领者：一张照片里的老党员", "脊梁者：两张照片看大桥工人", "建设者：三张照片记新村"}) {
            assertTrue(title, feed.contains(title));
        }
        host.tap("发现");
        assertTrue(texts().contains("学雷锋活动"));

        // 关注 also holds the user's own articles (B follows no one)
        host.logIn(B);
        host.tap("首页").tap("关注");
        assertTrue(texts().contains("脊梁者：守护城市的环卫工人"));
        // and 我的 -> 动态 opens them
        host.tap("我的").tap("llDongTai").tap("脊梁者：守护城市的环卫工人");
        on(ArticleInfoActivity.class);
    }

    @Test
    public void likeAndCommentChangeTheCounts() throws Exception {
        host.logIn(B);
        openArticle();
        // The seeded like count is 8, so one tap must show 9.
        assertEquals("8", text("tvLike"));
        host.tap("llLike");
        assertEquals("9", text("tvLike"));

        host.tap("tvEdit").tap("tvSubmit");
        // An empty comment is refused with a toast and sends nothing.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        host.type("editText", "说得好").tap("tvSubmit");
        assertEquals("1", text("tvPostNum"));
        assertTrue(page().contains("说得好"));

        // the feed shows the new counts once pulled down
        host.tap("llShare").tap("imgClose");   // the share sheet reads the article too, but it is one view
        host.back().back();
        List<String> feed = texts();
        // Counts sit just before the title in texts order: likes one place before, comments two
        // before, and 121 three before. Before the refresh, the feed still holds the old like
        // count.
        assertEquals("8", feed.get(feed.indexOf(ARTICLE) - 1));
        feed = host.refresh().texts();
        assertEquals("9", feed.get(feed.indexOf(ARTICLE) - 1));
        assertEquals("1", feed.get(feed.indexOf(ARTICLE) - 2));
        assertEquals("121", feed.get(feed.indexOf(ARTICLE) - 3));
    }

    @Test
    public void replyToACommentShowsInItsReplyList() throws Exception {
        host.logIn(B);
        openArticle();
        host.tap("tvEdit").type("editText", "说得好").tap("tvSubmit");
        replyOnPage("志愿者小张", "同意");
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The lazy group stops at the first quote, so it captures the argument of the reply-list
        // link that is followed by the one-reply count.
        Matcher list = Pattern.compile("javascript:android\\.showReplyListDialog\\('(.*?)'\\)\">1条回复").matcher(page());
        assertTrue(list.find());
        // the list's next page is asked for offline: its end offers to ask again, and does so once online
        ConnectivityManager network = (ConnectivityManager) host.top().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved so that the network can be restored after the offline step.
        NetworkInfo online = network.getActiveNetworkInfo();
        bridge().showReplyListDialog(list.group(1));
        // The network is removed only after the dialog call, so the reply already loaded is still
        // expected on screen.
        shadowOf(network).setActiveNetworkInfo(null);
        host.run();
        assertTrue(host.describe(), texts().contains("同意"));
        shadowOf(network).setActiveNetworkInfo(online);
        host.tap("加载失败，点击重试");
        assertTrue(host.describe(), texts().containsAll(Arrays.asList("同意", "没有更多数据了")));
    }

    @Test
    public void collectedArticleShowsInMyCollection() throws Exception {
        host.logIn(B);
        openArticle();
        host.tap("llShare").tap("imgCollect");
        host.back().tap("我的").tap("llMyCollection");
        on(MyCollectionActivity.class);
        assertTrue(texts().contains(ARTICLE));
    }

    @Test
    public void complaintIsSent() throws Exception {
        host.logIn(B);
        openArticle();
        host.tap("llShare").tap("imgJubao");
        on(ComplaintsActivity.class);
        host.type("editComment", "内容不实").tap("谣言诈骗").tap("tvTouSu");
        assertEquals("投诉成功", ShadowToast.getTextOfLatestToast());
        // Sending the complaint returns to the article screen.
        on(ArticleInfoActivity.class);
    }

    @Test
    public void theAuthorSeesLikesCommentsAndRepliesWithBadges() throws Exception {
        host.logIn(A);
        openArticle();
        // A comments first, so that B's reply below has one of A's comments to answer.
        host.tap("tvEdit").type("editText", "欢迎大家").tap("tvSubmit");
        host.back();
        logOut();
        host.logIn(B);
        openArticle();
        host.tap("llLike").tap("tvEdit").type("editText", "说得好").tap("tvSubmit");
        replyOnPage("雷锋纪念馆", "谢谢分享");
        host.back();
        logOut();

        host.logIn(A);
        host.tap("消息");
        assertEquals(View.VISIBLE, host.find(host.top().getWindow().getDecorView(), "tvDianZan").getVisibility());
        assertEquals("1", text("tvDianZan"));
        // Two unread comment notices, matching B's comment on the article and B's reply, both
        // checked in the list below.
        assertEquals("2", text("tvUnPinLun"));
        host.tap("llPinLunXiaoXi");
        on(PinLunMessageActivity.class);
        String shown = String.join("|", texts());
        assertTrue(shown, shown.contains("评论了你的作品") && shown.contains("说得好") && shown.contains("回复了你的评论") && shown.contains("谢谢分享"));
        host.back().tap("llDianZan");
        on(ZanMessageActivity.class);
        assertTrue(texts().contains("赞了你的文章"));

        // a push about the latest comment notice opens it
        String list = OkHttpUtils.getInstance().getOkHttpClient().newCall(new Request.Builder()
                .url("https://api.backend.example/ruoyi-admin/system/TGovNotice/comment?token=" + App.getInstance().getToken()).build()).execute().body().string();
        // The message_id of the first entry in the comment notice list goes into the push payload
        // below.
        String id = new JSONObject(list).getJSONObject("data").getJSONArray("list").getJSONObject(0).getString("message_id");
        host.push("{\"type\":\"comment\",\"message_id\":\"" + id + "\"}");
        on(CommentInfoActivity.class);
        assertEquals("谢谢分享", text("tvContent"));
        assertEquals(ARTICLE, text("tvTitle"));
        host.tap("tvHuiFu").type("editReply", "不客气").tap("right_tv");
        on(CommentInfoActivity.class);
        // A reply sent by the logged-in user reads as 我 回复 followed by the comment author's name.
        assertEquals("我 回复 志愿者小张 : 不客气", text("tvReplyContent"));
    }

    @Test
    public void feedbackPicturesOpenBigAndPage() throws Exception {
        host.logIn(A);
        // Picks the second and third items in the picker; the confirm button shows 2 of a limit of
        // 4.
        host.tap("我的").tap("意见反馈").tap("fiv").tapItem("RecyclerView", 1).tapItem("RecyclerView", 2).tap("确定(2/4)");
        // Tapping the second thumbnail opens the viewer on it, hence the 2 / 2 counter.
        host.tapItem("recyclerView", 1);
        on(LookBigImageNoScale.class);
        assertTrue(texts().contains("2 / 2"));
        ViewPager pager = (ViewPager) ((ViewGroup) host.top().findViewById(android.R.id.content)).getChildAt(0);
        // Paging back to the first picture updates the counter once the host runs.
        pager.setCurrentItem(0);
        host.run();
        assertTrue(texts().contains("1 / 2"));
        for (int i = 0; i < 2; i++) {
            // Each page's image view holds a drawable, so both pictures loaded.
            assertNotNull(((ImageView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0)).getDrawable());
        }
    }

    /** Rows in the list on screen. */
    private int rows() {
        return rows(host.top().getWindow().getDecorView());
    }

    private static int rows(View view) {
        // Only a RecyclerView that is shown and has a visible area counts, so lists on hidden tabs
        // are skipped. -1 means no list was found in this subtree.
        if (view instanceof RecyclerView && view.isShown() && view.getGlobalVisibleRect(new android.graphics.Rect())) return ((RecyclerView) view).getAdapter().getItemCount();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            int n = rows(((ViewGroup) view).getChildAt(i));
            // The first match in depth-first order wins, and -1 from a child lets the search
            // continue with its siblings.
            if (n >= 0) return n;
        }
        return -1;
    }
}
