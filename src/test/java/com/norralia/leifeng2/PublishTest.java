package com.norralia.leifeng2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norralia.leifeng2.base.activity.LeifengWebActivity;
import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.framework.mine.AboutUsActivity;
import com.norralia.leifeng2.framework.mine.FeedbackActivity;
import com.norralia.leifeng2.framework.mine.MyDynamicActivity2;
import com.norralia.leifeng2.framework.message.CommentInfoActivity;
import com.norralia.leifeng2.framework.message.SystemMessageActivity;
import com.norralia.leifeng2.framework.mine.CertificationDealInfoActivity;
import com.norralia.leifeng2.framework.mine.DealInfoActivity;
import com.norralia.leifeng2.framework.practice.SocialPracticeInfoActivity;
import com.norralia.leifeng2.framework.release.NativeEditPicTextActivity;
import com.norralia.leifeng2.framework.release.PreviewInfoActivity;
import com.norralia.nation.release.EditArticleActivity;
import com.norralia.nation.release.SetCoverActivity;

import android.text.Editable;
import android.text.Html;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing, the settings screens, the update check and push, from the start, logged in with an
 * SMS code through the 发布 tab, against the server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest extends ScreenTest {
    static final String SEED = "13800000002";
    private String text(String id) {
        return ((TextView) host.find(host.screen(), id)).getText().toString();
    }

    /** Asks the server as the holder of this token (null: no one), form params "k", "v", ...; answers its data. */
    private JsonElement api(String token, String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        if (token != null) form.add("token", token);
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(host.server.baseUrl() + "/ruoyi-admin/" + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        }
    }

    /** What the server holds: the first article whose title has this text, as its author sees it. */
    private JsonObject article(String title) throws Exception {
        return api(App.getInstance().getToken(), "article/search", "keywords", title).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
    }

    /** Lets the pictures compress (on their own thread) until the screen is back. */
    private void settle(Class<?> screen) throws Exception {
        for (int i = 0; i < 200 && host.top().getClass() != screen; i++) {
            Thread.sleep(50);
            host.run(Duration.ofMillis(50));
        }
        on(screen);
    }

    /** 发布 → 图文: a text and gallery pictures 1 and 2 (0 is the camera), a cover picture, maybe a song. */
    private void publishPictures(String title, boolean music) throws Exception {
        publishPictures(title, music, "春天的志愿服务");
    }

    private void publishPictures(String title, boolean music, String text) throws Exception {
        host.tap("发布").tap("图文").type("editTitle", title).type("WMEditText", text);
        ((EditText) host.find(host.screen(), "WMEditText")).setSelection(0);   // the pictures go before the text
        host.tapItem("WMToolContainer", 0).tapItem("RecyclerView", 1).tapItem("RecyclerView", 2).tap("确定(2/9)");
        settle(NativeEditPicTextActivity.class);
        host.tap("预览");
        on(PreviewInfoActivity.class);
        if (music) {
            host.tap("llMusic").type("editSearch", "雷锋").send("editSearch");
            assertEquals(2, Collections.frequency(host.texts(), "雷锋"));   // the field and the history
            host.tap("学习雷锋好榜样").tap("完成");
            host.tap("llMusic").tap("imgDelete").tap("取消");   // clears the history, keeps the song chosen
            assertFalse(host.tap("llMusic").texts().contains("雷锋"));
            host.tap("取消");
        }
        host.tap("下一步").tap("一").tap("imgSmall").tapItem("RecyclerView", 3).tap("确定(1/1)");
        settle(SetCoverActivity.class);
        host.tap("发布");
        assertEquals("发布成功", toast());
    }

    @Test
    public void publishTwoPictureArticlesAndATemplateOne() throws Exception {
        host.logIn(SEED);
        publishPictures("图文一", false);
        publishPictures("图文二", true);
        host.tap("发布").tap("模板").type("editTitle", "模板文章").type("WMEditText", "春天来了").tap("预览");
        host.tap("llMoBan").tap("雷锋纪念日").tap("llSettings").tap("checkBoxPost").tap("完成");
        host.tap("llGongKai").tap("下一步").tap("无").tap("发布");
        assertEquals("发布成功", toast());

        JsonObject first = article("图文一"), second = article("图文二"), template = article("模板文章");
        assertEquals(2, first.get("content").getAsString().split("common/file/").length - 1);
        assertTrue(first.get("cover_image").getAsString().contains("common/file/"));
        assertEquals(1, first.get("images_count").getAsInt());   // the cover, as the list rows show it
        assertEquals("https://media.server.example/m/901.mp3", second.get("music_url").getAsString());
        assertFalse(first.has("music_url"));
        assertEquals("953", template.get("template_id").getAsString());
        assertEquals("0", template.get("allow_comment").getAsString());
        assertEquals("1", template.get("allow_zan").getAsString());
        assertEquals(0, api(null, "article/search", "keywords", "模板文章").getAsJsonObject().getAsJsonArray("list").size());   // 不公开

        // they show in the feeds, take likes and comments, but the template article refuses comments
        assertTrue(host.tap("首页").refresh().texts().contains("图文二"));
        assertTrue(host.tap("关注").texts().contains("模板文章"));
        List<String> discover = host.tap("发现").texts();
        assertEquals("图文", discover.get(discover.indexOf("图文二") + 4));   // its category
        host.tap("我的").tap("llDongTai");
        assertTrue(host.texts().containsAll(Arrays.asList("图文一", "图文二", "模板文章")));
        host.tap("图文一").tap("llLike").tap("tvEdit").type("editText", "说得好").tap("tvSubmit");
        assertEquals("1", text("tvLike"));
        assertEquals("1", text("tvPostNum"));
        host.back().tap("模板文章").tap("tvEdit").type("editText", "说得好").tap("tvSubmit");
        assertEquals("当前文章禁止评论", toast());
    }

    @Test
    public void editAnArticleFromMyDynamics() throws Exception {
        host.logIn(SEED);
        // quotes and 锻 are written as entities (&#8220;, &#38203;), which must come back as typed
        publishPictures("图文一", false, "他说“锻炼”;好");
        List<String> written = blocks(article("图文一").get("content").getAsString());
        assertEquals("他说“锻炼”;好", written.get(2));   // two pictures, then the text
        host.tap("我的").tap("动态");
        assertPictureShown("imgOne");   // the newest row, 图文一, shows its cover
        // 图文一 as 图文's editor wrote it (blocks, no html), then the seed article 103 (plain text)
        String[][] titles = {{"图文一", "图文一：春天"}, {"脊梁者：守护城市的环卫工人", "脊梁者：清晨的环卫工人"}};
        for (int i = 0; i < 2; i++) {
            host.tap("imgMore#" + i).tap("编辑");
            on(EditArticleActivity.class);
            assertTrue(host.texts().contains(titles[i][0]));
            Editable body = ((EditText) host.find(host.screen(), "WMEditText")).getText();
            assertEquals(i == 0 ? 2 : 0, body.getSpans(0, body.length(), ImageSpan.class).length);   // 图文一's pictures, no more
            host.type("editTitle", titles[i][1]).tap("预览").tap("下一步").tap("无").tap("发布");
            on(MyDynamicActivity2.class);
            assertTrue(host.texts().contains(titles[i][1]));
        }
        // 图文一 reloaded and saved in the order it was written
        assertEquals(written, blocks(article("图文一：春天").get("content").getAsString()));
    }

    /** The pictures (their files) and the texts of an article's body (blocks as 图文's editor writes them), in order. */
    private static List<String> blocks(String content) {
        List<String> blocks = new ArrayList<>();
        for (JsonElement element : JsonParser.parseString(content).getAsJsonArray()) {
            JsonObject block = element.getAsJsonObject();
            String image = block.has("image") ? block.get("image").getAsString() : "";
            String text = block.has("html") ? Html.fromHtml(block.get("html").getAsString()).toString().trim() : "";
            if (!image.isEmpty()) blocks.add(image.substring(image.indexOf("common/file/")));
            if (!text.isEmpty()) blocks.add(text);
        }
        return blocks;
    }

    @Test
    public void settingsClearTheCacheAndShowAboutUs() throws Exception {
        host.logIn(SEED);
        host.tap("我的").tap("llSettings").tap("llEdit").tap("确定");
        assertEquals("清理完成", toast());
        host.tap("llAboutUs");
        on(AboutUsActivity.class);
        host.tap("用户协议");
        on(LeifengWebActivity.class);
        assertTrue(host.texts().contains("用户协议"));
        host.back().tap("服务条款");
        assertTrue(host.texts().contains("隐私条款"));

        host.back().back().back().tap("意见反馈");
        on(FeedbackActivity.class);
        host.tap("ll_submitsuggest");
        assertEquals("请填写内容", toast());
        host.type("editContent", "希望增加夜间模式").tap("ll_submitsuggest");
        assertEquals("请选择图片", toast());
        host.type("editPhone", SEED).tap("fiv").tapItem("RecyclerView", 1).tapItem("RecyclerView", 2).tap("确定(2/4)")
                .tap("ll_submitsuggest");
        settle(HomeActivity.class);
        assertEquals("提交成功", toast());
        JsonObject idea = api(App.getInstance().getToken(), "system/TIdea/applist").getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("希望增加夜间模式", idea.get("content").getAsString());
        assertEquals(SEED, idea.get("phonenumber").getAsString());
        assertEquals(2, idea.getAsJsonArray("files").size());
    }

    /** The server holds version 1.0.0; the manifest gives 1.0.0, an older install gets the offer. */
    @Test
    public void updateCheckComparesWithTheServersVersion() throws Exception {
        host.logIn(SEED);
        host.tap("我的").tap("llSettings").tap("llUpdate");
        assertEquals("已是最新的版本", toast());
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionName = "0.9.9";
        host.tap("llUpdate");
        assertTrue(host.describe(), host.texts().contains("是否升级到1.0.0版本？"));
    }

    /** Each push type that JPushReceiver knows opens its screen and the unread counts are asked again. */
    @Test
    public void aPushOpensItsScreen() throws Exception {
        host.logIn("13800000001");   // the seed user with an address and points
        TextView unread = host.tap("消息").top().findViewById(R.id.tvUnPinLun);
        assertEquals(View.GONE, unread.getVisibility());
        String me = App.getInstance().getToken();
        String other = api(null, "user/login", "mobile", SEED, "password", "123456").getAsJsonObject().get("token").getAsString();
        api(other, "system/TArticleComments/add", "articleId", "101", "content", "写得真好");
        String notice = api(me, "system/TGovNotice/comment").getAsJsonObject().getAsJsonArray("list").get(0)
                .getAsJsonObject().get("message_id").getAsString();
        String order = api(me, "order/create", "goods_id", "801", "attr_id", "8011", "num", "1", "address_id", "1101")
                .getAsJsonObject().get("order_id").getAsString();
        String certificate = api(me, "user/express-certificate").getAsJsonObject().get("order_id").getAsString();

        host.push("{\"type\":\"comment\",\"message_id\":\"" + notice + "\"}");
        on(CommentInfoActivity.class);
        assertTrue(host.describe(), host.texts().contains("写得真好"));
        host.back();
        assertEquals(View.VISIBLE, unread.getVisibility());
        assertEquals("1", unread.getText().toString());
        host.push("{\"type\":\"homeMessage\"}");
        on(HomeActivity.class);
        assertTrue(host.texts().contains("评论消息"));
        host.push("{\"type\":\"system\"}");
        on(SystemMessageActivity.class);
        assertTrue(host.texts().contains("欢迎使用"));
        host.back().push("{\"type\":\"goodsOrder\",\"order_id\":\"" + order + "\"}");
        on(DealInfoActivity.class);
        assertTrue(host.describe(), host.texts().contains("雷锋日记（纪念版） 平装"));
        host.back().push("{\"type\":\"certificateOrder\",\"order_id\":\"" + certificate + "\"}");
        on(CertificationDealInfoActivity.class);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("种子证书", "王老师")));
        host.back().push("{\"type\":\"socialInfo\",\"id\":\"501\"}");
        on(SocialPracticeInfoActivity.class);
        assertTrue(host.texts().contains("记录一件你身边的好人好事。"));
        assertFalse(host.texts().contains("我要参加"));   // it has no form to join with
        host.back().push("{\"type\":\"unknown\"}");
        on(HomeActivity.class);
    }
}
