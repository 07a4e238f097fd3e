/*
 * Publishes app-wide notifications on the default EventBus, each wrapped in an EventCenter whose
 * integer code says what happened. The codes 0 to 14 are the contract between posters and
 * subscribers: a subscriber receives every EventCenter and branches on getEventCode, as
 * LoginActivity2 does for EVENT_LOGIN_SUCCESS. Most methods post an EventCenter<Void> carrying
 * only the code, while postArticleUpdate and postReleaseArticleSuccess also carry a
 * PreviewBean.DataBean. postSocialShow and postFeedbackSuccess post sticky events instead, so
 * those also reach subscribers that register later.
 */
package com.norralia.leifeng2.util.helper;

import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.release.PreviewBean;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {
    //退出登录
    public static final int EVENT_LOGIN_OUT = 0;
    //支付成功
    public static final int EVENT_PAY_SUCCESS = 1;
    //支付失败
    public static final int EVENT_PAY_FAIL = 2;
    //刷新购物车列表
    public static final int EVENT_REFRESH_CART_LIST = 3;
    //刷新订单列表
    public static final int EVENT_REFRESH_ORDER_LIST = 4;
    //刷新订单详情
    public static final int EVENT_REFRESH_ORDER_INFO = 5;
    //刷新用户数据
    public static final int EVENT_REFRESH_USER_SIGN = 6;
    //清除选中记录
    public static final int EVENT_CLEAR_CHECK = 7;
    //刷新消息
    public static final int EVENT_REFRESH_MESSAGE = 8;
    //帖子编辑时，刷新编辑
    public static final int EVENT_UPDATE_EDIT = 9;
    //更新文章显示
    public static final int EVENT_ARTICLE_UPDATE = 10;
    //登录成功
    public static final int EVENT_LOGIN_SUCCESS = 11;
    //文章发布成功
    public static final int EVENT_ARTICLE_RELEASE_SUCCESS = 12;
    //显示社交模块
    public static final int EVENT_SOCIAL_SHOW = 13;
    //反馈提交成功
    public static final int EVENT_FEEDBACK_SUCCESS = 14;


    public EventBusHelper() {
    }

    //登出
    public static void postLoginOutMsg() {
        EventCenter<Void> event = new EventCenter<>(EVENT_LOGIN_OUT);
        EventBus.getDefault().post(event);
    }

    //支付成功
    public static void postPaySuccess() {
        EventCenter<Void> event = new EventCenter<>(EVENT_PAY_SUCCESS);
        EventBus.getDefault().post(event);
    }

    //支付失败
    public static void postPayFail() {
        EventCenter<Void> event = new EventCenter<>(EVENT_PAY_FAIL);
        EventBus.getDefault().post(event);
    }

    //刷新购物车列表
    public static void postRefreshCartList() {
        EventCenter<Void> event = new EventCenter<>(EVENT_REFRESH_CART_LIST);
        EventBus.getDefault().post(event);
    }

    //刷新订单列表
    public static void postRefreshDealList() {
        EventCenter<Void> event = new EventCenter<>(EVENT_REFRESH_ORDER_LIST);
        EventBus.getDefault().post(event);
    }

    //刷新订单详情
    public static void postRefreshDealInfo() {
        EventCenter<Void> event = new EventCenter<>(EVENT_REFRESH_ORDER_INFO);
        EventBus.getDefault().post(event);
    }

    //刷新用户数据
    public static void postUseIntegral() {
        // Despite the method name, the code posted is EVENT_REFRESH_USER_SIGN, the user-data
        // refresh.
        EventCenter<Void> event = new EventCenter<>(EVENT_REFRESH_USER_SIGN);
        EventBus.getDefault().post(event);
    }

    //清除选中记录
    public static void postClearCheck() {
        EventCenter<Void> event = new EventCenter<>(EVENT_CLEAR_CHECK);
        EventBus.getDefault().post(event);
    }

    //刷新消息
    public static void postRefreshMessage() {
        EventCenter<Void> event = new EventCenter<>(EVENT_REFRESH_MESSAGE);
        EventBus.getDefault().post(event);
    }

    //编辑帖子时，编辑成功。
    public static void postUpdateEdit() {
        EventCenter<Void> event = new EventCenter<>(EVENT_UPDATE_EDIT);
        EventBus.getDefault().post(event);
    }

    //更新文章显示
    public static void postArticleUpdate(PreviewBean.DataBean data) {
        // Subscribers handling code 10 take the DataBean from this same event object.
        EventCenter<PreviewBean.DataBean> event = new EventCenter<>(EVENT_ARTICLE_UPDATE, data);
        EventBus.getDefault().post(event);
    }

    //登录成功
    public static void postLoginSuccess() {
        EventCenter<Void> event = new EventCenter<>(EVENT_LOGIN_SUCCESS);
        EventBus.getDefault().post(event);
    }

    //文章发布成功，发送文章数据
    public static void postReleaseArticleSuccess(PreviewBean.DataBean bean) {
        EventCenter<PreviewBean.DataBean> event = new EventCenter<>(EVENT_ARTICLE_RELEASE_SUCCESS, bean);
        EventBus.getDefault().post(event);
    }

    //显示社交模块
    public static void postSocialShow() {
        EventCenter<Void> event = new EventCenter<>(EVENT_SOCIAL_SHOW);
        // EventBus keeps one sticky event per event class, and every code here uses EventCenter,
        // so this sticky post and the one in postFeedbackSuccess replace each other: after
        // postSocialShow and then postFeedbackSuccess, a late subscriber sees only code 14.
        EventBus.getDefault().postSticky(event);
    }

    //反馈提交成功
    public static void postFeedbackSuccess() {
        EventCenter<Void> event = new EventCenter<>(EVENT_FEEDBACK_SUCCESS);
        // Because it is sticky, this event also reaches a subscriber that registers after the
        // post, until the stored EventCenter is removed or replaced.
        EventBus.getDefault().postSticky(event);
    }
}
