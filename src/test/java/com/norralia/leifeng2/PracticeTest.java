package com.norralia.leifeng2;

import com.norralia.leifeng2.base.activity.AgreementActivity;
import com.norralia.leifeng2.framework.mine.ApplyCertificationActivity2;
import com.norralia.leifeng2.framework.mine.CertificationDealInfoActivity;
import com.norralia.leifeng2.framework.mine.LinQuZhongZiZhengShuActivity2;
import com.norralia.leifeng2.framework.mine.MySocialPracticeActivity;
import com.norralia.leifeng2.framework.practice.EditSocialPracticeActivity2;
import com.norralia.leifeng2.framework.practice.LinQuPracticeZhengShuActivity;
import com.norralia.leifeng2.framework.practice.PayPostagePracticeActivity;
import com.norralia.leifeng2.framework.practice.SocialPracticeInfoActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Social practice from the start (home 社会实践 tab, 我的 -> 我的社会实践), against the server's
 * replacement, as the seed user 13800000001 (who has a default address).
 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest extends ScreenTest {
    @Test
    public void aPracticeJoinedSubmittedAndItsCertificateClaimed() throws Exception {
        host.logIn("13800000001");
        host.tap("社会实践").tap("社区敬老志愿服务").tap("我要参加");
        on(EditSocialPracticeActivity2.class);
        host.type("editText", "王小明").type("editTextArea", "陪老人聊天。");
        host.tap("fiv").tapItem("RecyclerView", 1).tap("确定(1/3)");   // a picture of the gallery
        host.tap("fiv#1").tapItem("RecyclerView", 2).tap("确定(2/3)");   // one more: the first stays chosen
        host.tap("提交");   // sent once the picture is compressed (on a thread of its own) and uploaded
        for (int i = 0; i < 100 && host.dialog() == null; i++) {
            Thread.sleep(50);
            host.run(Duration.ofMillis(50));
        }
        host.tap("tvOK1");
        on(SocialPracticeInfoActivity.class);
        assertTrue(host.describe(), host.texts().contains("你已参加了此次的社会实践活动"));

        host.back().tap("我的").tap("llRongYuJiFenShangCheng");
        on(MySocialPracticeActivity.class);
        host.tap("社区敬老志愿服务").tap("证书");
        on(ApplyCertificationActivity2.class);
        host.tap("imgZhizhi");
        on(LinQuPracticeZhengShuActivity.class);
        assertTrue(host.describe(), host.texts().contains("王老师"));
        host.tap("领取").tap("确认支付");   // no channel chosen is WeChat, which never reports paid: the postage stays unpaid
        on(PayPostagePracticeActivity.class);
        host.push("{\"type\":\"homeMessage\"}").tap("llDingDanXiaoXi").tapItem("RecyclerView", 0);   // its order notice
        on(CertificationDealInfoActivity.class);
        assertTrue(host.describe(), host.texts().containsAll(Arrays.asList("社会实践证书", "王老师", "湖南省长沙市望城区雷锋大道1号")));
        assertPictureShown("imageView");   // the certificate's
    }

    /** The practice page (AgreementActivity, which nothing in the app opens) hands the entry its script submits to the server. */
    @Test
    public void thePracticePageSubmitsAnEntry() throws Exception {
        host.logIn("13800000001");
        AgreementActivity.start(host.top(), "社会实践", host.server.baseUrl() + "/ruoyi-admin/view/501", false);
        host.run();
        on(AgreementActivity.class);
        ((AgreementActivity) host.top()).new Javascriptinterface(host.top()).submitSuccess(501, "王小明");
        host.run();
        assertEquals("提交完成", ShadowToast.getTextOfLatestToast());
        on(LinQuZhongZiZhengShuActivity2.class);
    }
}
