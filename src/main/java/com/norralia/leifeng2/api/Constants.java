/*
 * Groups the fixed codes for login methods, comment and like kinds, payment, identity
 * verification, user roles, info-collection field kinds, article types, and practice-activity
 * states. They sit in nested interfaces, so every field is implicitly public static final. Login,
 * comment, like, payment and info-collection codes are strings; the others are ints.
 */
package com.norralia.leifeng2.api;

/**
 * Constants
 */
public interface Constants {

    // 登录方式
    interface LoginType {
        /**
         * String codes, so comparisons need equals rather than ==.
         */
        String QQ = "1";
        String WEIXIN = "2";
        String PHONE = "3";
        String ONE_KEY = "4";
    }
    // 评价类型
    interface CommentType {
        String COMMENT = "1";
        String Reply = "2";
    }
    // 点赞类型
    interface ZanType {
        String ARTICLE = "1";
        String COMMENT = "2";
    }

    // 支付方式
    interface PayType {
        String ALIPAY = "1";// 支付宝
        String WEIXIN = "2";// 微信
    }

    // 实名认证状态
    interface AuthStatus {
        int NOT_SUBMITTED = 0;// 未提交
        int AUTHENTICATING = 1;// 认证中
        int PASSED = 2;// 通过
        int REJECTED = 3;// 驳回
    }

    // 用户角色
    interface Role {
        int Common = 1;// 普通用户
        int Person_Certificate = 2;// 个人认证用户
        int System = 3;// 系统用户
        int Unit_Certificate = 4;// 单位认证用户
    }

    // 信息采集类型
    interface InfoCollectionType {
        String Text = "1";
        String TextArea = "2";
        String Spinner = "3";
        String Image = "4";
    }

    /**
     * 首页文章类型(1:图文文章,2:学雷锋活动,3:脊医在身边,5:护马行动)
     */
    interface ArticleType {
        /**
         * Values skip 4, matching the list in the comment above; Spirit is 5.
         */
        int PicText = 1;
        int Leader = 2;
        int Chiropractor = 3;
        int Spirit = 5;
    }

    //实践状态
    interface SocialPracticeInfo {

        interface Type {
            int ORDINARY_ARTICLES = 1;// 图文文章
            int OFFLINE_ACTIVITIES = 2;// 线下活动
        }

        interface ReceiverStatus {
            /**
             * Three receive-button states: 0 shows it grayed, 1 allows receiving, -1 shows the
             * button normally.
             */
            int SHOW_RECEIVE_BUTTON_GRAY = 0;
            int CAN_RECEIVE = 1;
            int SHOW_RECEIVE_BUTTON = -1;

        }

        interface RedFlagStatus {
            int DISABLE = 1;// 禁用
            int NORMAL = 2;// 正常
        }

        interface ActivityStatus {
            int ONLINE = 1;// 报名中
            int OFFLINE = 2;// 已结束
        }

        interface JoinStatus {
            /**
             * -1 bars joining and 0 means not yet joined; 1 to 3 trace a joined entry through
             * review to passed or rejected.
             */
            int FORBID_JOIN = -1;// 禁止参与
            int HAVE_NOT_JOIN = 0;// 未参与
            int JOINED = 1;// 已参与,待审核
            int PASSED = 2;// 已参与,审核通过
            int REJECTED = 3;// 已参与,审核拒绝
        }

        /**
         * 待寄送0,已寄送1,已付款待发货2
         */
        interface CerStatus {
            /**
             * Numbering follows the comment above (0 awaiting shipment, 1 shipped, 2 paid and
             * awaiting dispatch), so it is not ordered along the shipping sequence.
             */
            int HAS_NOT_BEEN_SHIPPED  = 0;
            int HAS_BEEN_SHIPPED  = 1;
            int PAYED = 2;
        }
    }

    // 反馈类型(1:用户反馈,2:管理员反馈)
    interface FeedBackType {
        /**
         * Tells a user's feedback (1) from an administrator's (2).
         */
        int USER = 1;
        int ADMIN = 2;
    }
}
