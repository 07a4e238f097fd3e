package com.norralia.leifeng2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.norralia.leifeng2.framework.home.GoodsThingsActivity;
import com.norralia.leifeng2.framework.login.SplashActivity;
import com.norralia.leifeng2.framework.mine.CartListActivity;
import com.norralia.leifeng2.framework.mine.DealInfoActivity;
import com.norralia.leifeng2.framework.mine.EditOrderActivity;
import com.norralia.leifeng2.framework.mine.GoodDetailActivity;
import com.norralia.leifeng2.framework.mine.IntegralActivity;
import com.norralia.leifeng2.framework.mine.LogisticsInfoActivity;
import com.norralia.leifeng2.framework.mine.MyDealActivity;
import com.norralia.leifeng2.framework.mine.PayDealActivity;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The points mall against the server's replacement, logged in with a code as in README (the seed
 * user 13800000001 has 100 points and a default address). Nothing in the app opens the goods list
 * (GoodsThingsActivity) or the points screen (IntegralActivity), so the tests launch them as the
 * host would; 我的订单 runs from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class MallTest extends ScreenTest {
    static final String SEED = "13800000001";
    private String text(String id) {
        View view = host.find(host.screen(), id);
        return view == null ? null : ((TextView) view).getText().toString();
    }

    private boolean shows(String text) {
        return host.texts().contains(text);
    }

    /** Opens a goods item from the list and its spec dialog (the first spec is chosen). */
    private void specsOf(String goods) {
        host.launch(GoodsThingsActivity.class).run();
        host.tap(goods).tap("tv_right_button");
        on(GoodDetailActivity.class);
    }

    @Test
    public void twoGoodsFromTheCartCheckedOutWithPoints() throws Exception {
        host.logIn(SEED);
        specsOf("雷锋日记（纪念版）");
        assertTrue(host.describe(), shows("平装") && shows("精装"));
        host.tap("加入购物车");
        host.back().tap("志愿者徽章").tap("tv_right_button").tap("加入购物车").tap("购物车");
        on(CartListActivity.class);
        host.tap("tvAdd").tap("tvAdd").tap("tvReduce");   // the newest row (the badge): 1 + 1 + 1 - 1
        host.launch(GoodsThingsActivity.class).run();
        assertEquals(host.describe(), "2", text("tvCount"));   // two rows: counts change rows, add none
        host.tap("购物车").tap("checkAll");
        assertEquals("90", text("tvJiFen2"));
        host.tap("tvSubmit");
        on(EditOrderActivity.class);
        assertEquals("90", text("tvJiFen2"));
        host.tap("tvSubmit");
        on(DealInfoActivity.class);
        ((RecyclerView) host.find(host.screen(), "recyclerView")).scrollBy(0, 2000);   // down to the address
        host.run();
        assertTrue(host.describe(), shows("待发货") && shows("x 2") && shows("湖南省长沙市望城区雷锋大道1号") && !shows("去支付"));

        host.launch(GoodsThingsActivity.class).run();
        assertEquals("10", text("tvJiFen"));
        assertEquals(View.GONE, host.find(host.screen(), "cartView").findViewById(R.id.tvCount).getVisibility());
        host.launch(SplashActivity.class).run().tap("消息").tap("llDingDanXiaoXi");
        assertTrue(host.describe(), host.texts().stream().anyMatch(t -> t.endsWith("已提交，待发货")));
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        host.logIn(SEED);
        specsOf("雷锋日记（纪念版）");
        host.tap("精装").tap("tvAdd").tap("立即兑换");   // 2 x 80 points
        on(EditOrderActivity.class);
        assertEquals("160", text("tvJiFen2"));
        host.tap("tvSubmit");
        on(EditOrderActivity.class);
        assertEquals("积分不足，当前积分100", ShadowToast.getTextOfLatestToast());
        host.launch(IntegralActivity.class).run();
        assertEquals("100", text("tvJiFen"));
        assertTrue(host.describe(), shows("如何获得积分") && shows("积分的用途"));
    }

    @Test
    public void withNoDefaultAddressTheOrderAsksForOne() throws Exception {
        host.logIn("13800000002");
        specsOf("志愿者徽章");
        host.tap("立即兑换").tap("tvSubmit");
        on(EditOrderActivity.class);
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myOrdersByStatusWithDetailAndLogistics() throws Exception {
        host.logIn(SEED);
        order("8021");   // points only: paid with them
        order("8022");   // 5.00: waits for the payment
        host.tap("我的").tap("llMyDeal");
        on(MyDealActivity.class);
        host.tap("待发货");
        assertTrue(host.describe(), host.find(page(), "志愿者徽章 铜质") != null
                && host.find(page(), "志愿者徽章 银质") == null);
        host.tap("志愿者徽章 铜质");
        on(DealInfoActivity.class);
        host.tap("物流详情");
        on(LogisticsInfoActivity.class);
        assertTrue(host.describe(), shows("正在等待上门揽件~"));

        host.back().back().tap("待付款").tap("志愿者徽章 银质").tap("去支付");
        on(PayDealActivity.class);
        host.tap("支付宝").tap("微信").tap("确认支付");   // the WeChat channel ("2") is asked for: its answer reaches WXHelper
        assertTrue(ReflectionHelpers.getField(host.top(), "wxHelper") != null
                && ReflectionHelpers.getField(host.top(), "aliPayHelper") == null);
        host.back().back().back().tap("llMyDeal").tap("待付款");   // the billing stand-in never reports paid
        assertTrue(host.describe(), host.find(page(), "志愿者徽章 银质") != null);
    }

    /** The tab shown in 我的订单. */
    private View page() {
        MyDealActivity deals = (MyDealActivity) host.top();
        return deals.list.get(deals.mViewPager.getCurrentItem()).getView();
    }

    /** Orders one of spec attrId of goods 802 at the seed address, as the order screen sends it. */
    private void order(String attrId) throws Exception {
        FormBody body = new FormBody.Builder().add("token", App.getInstance().getToken()).add("goods_id", "802")
                .add("attr_id", attrId).add("num", "1").add("type", "1").add("address_id", "1101").build();
        new OkHttpClient().newCall(new Request.Builder().url(host.server.baseUrl() + "/ruoyi-admin/order/create")
                .post(body).build()).execute().close();
    }
}
