package com.norralia.leifeng2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norralia.leifeng2.base.activity.LeifengWebActivity;
import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.framework.login.SplashActivity;
import com.norralia.leifeng2.framework.mine.AboutUsActivity;
import com.norralia.leifeng2.framework.mine.FeedbackActivity;
import com.norralia.leifeng2.framework.release.PreviewInfoActivity;
import com.norralia.server.ApiServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing, the settings screens, the update check and push, from the start, logged in with an
 * SMS code through the 发布 tab, against the server's replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    static final String SEED = "13800000002";
    final Host host = new Host();

    @After
    public void stop() {
        host.stop();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private void on(Class<?> screen) {
        assertEquals(host.describe(), screen, host.top().getClass());
    }

    private void login() throws Exception {
        host.start(SplashActivity.class).tap("tvOK1").tap("发布").type("etPhone", SEED).tap("tvCode");
        host.type("etCode", ApiServer.lastCode(SEED)).tap("tv_agree").tap("tvLogin");
        on(HomeActivity.class);
    }

    /** What the server holds: the first article whose title has this text. */
    private JsonObject article(String title) throws Exception {
        Request request = new Request.Builder().url(host.server.baseUrl() + "/ruoyi-admin/article/search?keywords=" + title).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        }
    }

    @Test
    public void publishATemplateArticle() throws Exception {
        login();
        host.tap("发布").tap("imgMuBan").type("editTitle", "模板文章").type("WMEditText", "春天来了").tap("预览");
        on(PreviewInfoActivity.class);
        host.tap("llMoBan").tap("雷锋纪念日").tap("llSettings").tap("checkBoxPost").tap("完成");
        host.tap("下一步").tap("无").tap("发布");
        assertEquals("发布成功", toast());
        JsonObject held = article("模板文章");
        assertEquals("953", held.get("template_id").getAsString());
        assertEquals("0", held.get("allow_comment").getAsString());
        assertEquals("1", held.get("allow_zan").getAsString());
    }

    @Test
    public void settingsClearTheCacheAndShowAboutUs() throws Exception {
        login();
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
        host.type("editContent", "建议").tap("ll_submitsuggest");
        assertEquals("请选择图片", toast());
    }

    /** The server holds version 1.0.0; the manifest gives 1.0.0, an older install gets the offer. */
    @Test
    public void updateCheckComparesWithTheServersVersion() throws Exception {
        login();
        host.tap("我的").tap("llSettings").tap("llUpdate");
        assertEquals("已是最新的版本", toast());
        String app = RuntimeEnvironment.getApplication().getPackageName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(app).versionName = "0.9.9";
        host.tap("llUpdate");
        assertTrue(host.describe(), host.texts().contains("是否升级到1.0.0版本？"));
    }
}
