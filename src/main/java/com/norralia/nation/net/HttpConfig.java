/*
 * Holds the client's server addresses as string constants. Apart from MAIN_URL, DEBUG_URL,
 * RELEASE_URL, ADDRESS_JSON, isOpenAgainEdit, HTML_AGREEMENT and HTML_CLAUSE, each constant is
 * RELEASE_URL followed by a relative path, so moving the API host means editing RELEASE_URL alone.
 * MAIN_URL and DEBUG_URL hold the same literal as RELEASE_URL, but none of the paths here is built
 * from them. Interface fields are implicitly public static final, and each value is a compile-time
 * constant that javac copies into every class reading it, so those classes must be recompiled
 * after a change. Paths ending in "/" take an id segment appended by the caller, and those ending
 * in "?token=" take the token value.
 */
package com.norralia.nation.net;

/**
 * 服务器地址等配置
 */
public interface HttpConfig {

    /**
     * 正式地址
     */
    static final String MAIN_URL = "https://api.server.example/ruoyi-admin/";
    /**
     * 测试地址
     */
    static final String DEBUG_URL = "https://api.server.example/ruoyi-admin/";
    /**
     * 地址数据文件
     */
    static final String ADDRESS_JSON = "address.json";
    /**
     * 打开段落重新编辑
     */
    static final boolean isOpenAgainEdit = true;
    /**
     * 接口根地址
     */
    static final String RELEASE_URL = "https://api.server.example/ruoyi-admin/";

    /**
     * 登录
     */
    static final String USER_LOGIN = RELEASE_URL + "user/login";

    /**
     * 第三方登录
     */
    static final String USER_THREE_LOGIN = RELEASE_URL + "user/three-login";

    /**
     * 是否已绑定
     */
    static final String USER_IS_BIND = RELEASE_URL + "user/login/isbind";

    /**
     * 绑定第三方账号
     */
    static final String USER_BIND_THREE = RELEASE_URL + "system/user/profile/bindthree";

    /**
     * 解绑第三方账号
     */
    static final String USER_UNBIND_THREE = RELEASE_URL + "system/user/profile/unbind";

    /**
     * 注册
     */
    static final String USER_REGISTER = RELEASE_URL + "user/register";

    /**
     * 发送短信
     */
    static final String SMS_SEND = RELEASE_URL + "captchaImage/smssend/";

    /**
     * 忘记密码
     */
    static final String USER_FORGET_PASSWORD = RELEASE_URL + "user/forget-password";

    /**
     * 修改密码
     */
    static final String USER_UPDATE_PASSWORD = RELEASE_URL + "user/update-password";

    /**
     * 获取用户信息
     */
    static final String USER_INFO = RELEASE_URL + "system/user/profile/info";

    /**
     * 修改用户信息
     */
    static final String USER_INFO_UPDATE = RELEASE_URL + "system/user/info-update";

    /**
     * 检查账号是否已绑定
     */
    static final String USER_ACCOUNT_IS_BIND = RELEASE_URL + "user/login/accountIsBind";

    /**
     * 验证旧手机号码
     */
    static final String VALIDATE_OLD_MOBILE = RELEASE_URL + "user/validate-old-mobile";

    /**
     * 短信验证旧手机号码
     */
    static final String SMS_VALIDATE_OLD_MOBILE = RELEASE_URL + "sms/validate-old-mobile";

    /**
     * 修改手机号
     */
    static final String VALIDATE_NEW_MOBILE = RELEASE_URL + "system/user/profile/updateMobile";

    /**
     * 验证新手机号码和验证码的是否一致
     */
    static final String SMS_VALIDATE_NEW_MOBILE = RELEASE_URL + "sms/validate-new-mobile";

    /**
     * 单位认证说明
     */
    static final String EXPLAIN_COMPANY_AUTH_EXPLAIN = RELEASE_URL + "explain/company-auth-explain";

    /**
     * 单位说明
     */
    static final String EXPLAIN_COMPANY = RELEASE_URL + "explain/company";

    /**
     * 个人认证价格
     */
    static final String EXPLAIN_PERSON_AUTH_PRICE = RELEASE_URL + "explain/person-auth-price";

    /**
     * 倡议书
     */
    static final String EXPLAIN_LETTER = RELEASE_URL + "system/TGovInitiative/27436196393123846";

    /**
     * 用户协议
     */
    static final String EXPLAIN_AGREEMENT = RELEASE_URL + "explain/agreement";

    /**
     * 如何获得积分
     */
    static final String EXPLAIN_HOW_INTEGRAL = RELEASE_URL + "explain/how-integral";

    /**
     * 积分使用说明
     */
    static final String EXPLAIN_USE_INTEGRAL = RELEASE_URL + "explain/use-integral";

    // 个人认证说明
    static final String EXPLAIN_PERSON_AUTH_EXPLAIN = RELEASE_URL + "explain/person-auth-explain";

    //用户认证
    static final String USER_AUTHENTICATION = RELEASE_URL + "user/authentication";

    //教师认证
    static final String TEACHER_AUTHENTICATION = RELEASE_URL + "user/teacher-authentication";

    static final String USER_AUTH_PERSONAL = RELEASE_URL + "system/TGerenAuth/add";

    /**
     * Points at the bare "system/TDanweiAuth" path, with no action segment and no trailing slash.
     * A caller that needs a sub-path or id must add the separating "/" itself: appending "123"
     * directly gives ".../system/TDanweiAuth123", not ".../system/TDanweiAuth/123".
     */
    static final String USER_AUTH_MECHANISM = RELEASE_URL + "system/TDanweiAuth";

    /**
     * The only constant here whose path starts with "member/". MEMBER_SUGGEST, despite its name,
     * is built from "system/TIdea/add", so a change to the "member/" prefix affects this line
     * alone.
     */
    static final String MEMBER_NICKNAME = RELEASE_URL + "member/nickname";

    /**
     * 版本更新
     */
    static final String VERSION_UPDATE = RELEASE_URL + "system/TAppVersion/getversion";

    /**
     * 获取用户动态数据
     */
    static final String USER_DYNAMIC = RELEASE_URL + "system/user/dynamic";

    /**
     * 获取公告详情
     */
    static final String ARTICLE_FIND = RELEASE_URL + "system/query/article/find";

    /**
     * 指导办法-获取学习心得的文章
     */
    static final String QUERY_ZH = RELEASE_URL + "system/query/zh";

    /**
     * 模糊匹配查询用户
     */
    static final String QUERY_USER = RELEASE_URL + "system/query/queryUser";

    /**
     * 查看模板接口
     */
    static final String ARTICLE_TEMPLATE = RELEASE_URL + "system/TArticleTemplate/applist";

    /**
     * 创建文章预览
     */
    static final String ARTICLE_CREATE_PREVIEW = RELEASE_URL + "system/TArticle/create-preview";

    /**
     * 创建文章提交
     */
    static final String ARTICLE_CREATE = RELEASE_URL + "system/TArticle/create";

    /**
     * 删除文章
     */
    static final String ARTICLE_DEL = RELEASE_URL + "system/TArticle/del";

    /**
     * 文章详情
     */
    static final String ARTICLE_INFO = RELEASE_URL + "system/TArticle/info/";

    /**
     * 分享统计
     */
    static final String SHARE_STATISTICS = RELEASE_URL + "system/TArticle/share-statistics/";

    /**
     * 更新文章预览
     */
    static final String ARTICLE_UPDATE_PREVIEW = RELEASE_URL + "system/TArticle/update-preview";

    /**
     * 文章编辑信息
     */
    static final String ARTICLE_UPDATE_INFO = RELEASE_URL + "system/TArticle/update-info/";

    /**
     * 文章更新信息
     */
    static final String ARTICLE_UPDATE = RELEASE_URL + "system/TArticle/update";

    /**
     * 查询文章
     */
    static final String QUERY_ARTICLE = RELEASE_URL + "system/query/tArticle";

    /**
     * 关注列表
     */
    static final String USER_FOCUS = RELEASE_URL + "system/fans/list";

    /**
     * 保存关注
     */
    static final String USER_SAVE_FOCUS = RELEASE_URL + "system/fans/add";

    /**
     * 关注-删除
     */
    static final String USER_DELETE_FOCUS = RELEASE_URL + "system/fans/delete/";

    /**
     * 粉丝
     */
    static final String USER_FANS = RELEASE_URL + "system/fans/my/list";

    /**
     * 文章列表
     */
    static final String ARTICLE_LIST = RELEASE_URL + "article/article-list";

    /**
     * 分类-文章列表
     */
    static final String ARTICLE_CATE = RELEASE_URL + "article/cate";

    /**
     * 点赞
     */
    static final String ARTICLE_ZAN = RELEASE_URL + "system/TArticleZan/add";

    /**
     * 文章评论
     */
    static final String ARTICLE_COMMENTS = RELEASE_URL + "system/TArticleComments/add";

    /**
     * 子评论列表
     */
    static final String ARTICLE_COMMENT_CHILD_LIST = RELEASE_URL + "system/TArticleComments/comment-child-list";

    /**
     * 取消点赞
     */
    static final String ARTICLE_DELETE_ZAN = RELEASE_URL + "system/TArticleZan/deletezan";

    /**
     * 文章举报选项
     */
    static final String ARTICLE_REPORT_TYPE = RELEASE_URL + "system/TArticleReport/report-type";

    /**
     * 文章举报
     */
    static final String ARTICLE_REPORT = RELEASE_URL + "system/TArticleReport/add";

    /**
     * ARTICLE_FOLLOW and ARTICLE_PAINTING, declared just after it, are built from the same path,
     * so they hold identical URLs. Because both are constant expressions, the strings are
     * interned, and even a == comparison between the two fields is true. They are still separate
     * fields, so editing one leaves the other pointing at the old address.
     */
    static final String ARTICLE_FOLLOW = RELEASE_URL + "system/query/article-follow";

    /**
     * 文章查询画图接口
     */
    static final String ARTICLE_PAINTING = RELEASE_URL + "system/query/article-follow";


    /**
     * 推荐文章
     */
    static final String ARTICLE_RECOMMEND = RELEASE_URL + "system/query/article-recommend";

    /**
     * 搜索文本
     */
    static final String ARTICLE_SEARCH = RELEASE_URL + "article/search";

    /**
     * 搜索音乐
     */
    static final String ARTICLE_SEARCH_MUSIC = RELEASE_URL + "article/search-music";

    /**
     * 图文
     */
    static final String IMAGE_TEXT = RELEASE_URL + "article/image-text";

    /***
     * 获取用户动态
     */
    static final String ARTICLE_DYNAMIC = RELEASE_URL + "system/user/dynamic";

    /**
     * OSS上传
     */
    public static final String OSS_UPLOAD = RELEASE_URL + "common/ossupload";

    /**
     * 文章视频
     */
    public static final String ARTICLE_VIDEO = RELEASE_URL + "article/article-video";

    /**
     * 文章地区
     */
    static final String ARTICLE_AREA = RELEASE_URL + "system/query/article/article-area";

    /**
     * 置顶文章
     */
    static final String ARTICLE_TOP = RELEASE_URL + "article/top";

    /**
     * 志愿者文章
     */
    static final String ARTICLE_VOLUNTEERS = RELEASE_URL + "article/volunteers";

    /**
     * 按分类获取文章
     */
    static final String ARTICLE_CHIROPRACTOR = RELEASE_URL + "system/TArticle/article-cateId";

    /**
     * 评论点赞
     */
    static final String ARTICLE_COMMENTS_ZAN = RELEASE_URL + "system/TArticleCommentsZan/add";

    /**
     * 取消评论点赞
     */
    static final String ARTICLE_DELETE_COMMENTS_ZAN = RELEASE_URL + "system/TArticleCommentsZan/delete/";

    /**
     * 评论公告
     */
    static final String NOTICE_COMMENT = RELEASE_URL + "system/TGovNotice/comment";

    static final String ARTICLE_REPLY_COMMENT = RELEASE_URL + "system/TArticleComments/add";

    /**
     * 文章收藏
     */
    static final String ARTICLE_COLLECT = RELEASE_URL + "system/TArticleCollect/collect/";

    /**
     * 取消文章收藏
     */
    static final String ARTICLE_COLLECT_CANCEL = RELEASE_URL + "system/TArticleCollect/delete";

    /**
     * A complete address with no trailing slash. By contrast, ARTICLE_COLLECT in the same
     * "system/TArticleCollect/" group ends in "collect/" and expects a segment appended, while
     * ARTICLE_COLLECT_CANCEL ends in "delete" without one. USER_BELLES_LETTRES_COLLECT and
     * USER_SCHOOL_ARTICLE_COLLECT sit under "user/" instead, so the collection endpoints do not
     * share a single prefix.
     */
    static final String USER_ARTICLE_COLLECT = RELEASE_URL + "system/TArticleCollect/article-collect";

    /**
     * 文章查看记录
     */
    static final String ARTICLE_LOG_LIST = RELEASE_URL + "system/TArticleViewLog/appmylist";

    /**
     * 文章查看记录添加
     */
    static final String ARTICLE_LOG_ADD = RELEASE_URL + "system/TArticleViewLog/add";

    /**
     * 我的练习-列表
     */
    static final String MY_PRACTICE_LIST = RELEASE_URL + "system/TPractice/mylist";

    /**
     * 练习列表
     */
    static final String PRACTICE_LIST = RELEASE_URL + "system/TPractice/list";

    /**
     * 练习详情
     */
    static final String PRACTICE_INFO = RELEASE_URL + "system/TPractice/";

    /**
     * 练习报名
     */
    static final String PRACTICE_SIGN_UP = RELEASE_URL + "system/TPracticeLog/add";

    /**
     * 练习-查看快递
     */
    static final String ORDER_EXPRESS = RELEASE_URL + "system/TPracticeLog/querySign/";

    /**
     * h5-life
     */
    static final String HTML_LIFE = RELEASE_URL + "web/life";

    /**
     * h5-collection
     */
    static final String HTML_COLLECTION = RELEASE_URL + "web/collection";

    /**
     * h5-time
     */
    static final String HTML_TIME = RELEASE_URL + "web/time";

    /**
     * h5-text
     */
    static final String HTML_TEXT = RELEASE_URL + "web/text";

    /**
     * h5-appearance
     */
    static final String HTML_APPEARANCE = RELEASE_URL + "web/appearance";

    /**
     * h5-story
     */
    static final String HTML_STORY = RELEASE_URL + "web/story";

    /**
     * h5-descendan
     */
    static final String HTML_DESCENDAN = RELEASE_URL + "web/descendan";

    /**
     * h5-song
     */
    static final String HTML_SONG = RELEASE_URL + "web/song";

    /**
     * h5-usercreate
     */
    static final String HTML_USERCREATE = RELEASE_URL + "web/usercreate";

    /**
     * h5-teacher
     */
    static final String HTML_TEACHER = RELEASE_URL + "web/teacher";

    /**
     * h5-用户协议
     */
    static final String HTML_AGREEMENT = "https://api.server.example/leifengh5/user-agreement.html";

    /**
     * h5-隐私政策
     */
    static final String HTML_CLAUSE = "https://api.server.example/leifengh5/privacy-policy.html";

    /**
     * h5-govinitiative
     */
    static final String HTML_GOVINITIATIVE = RELEASE_URL + "web/govinitiative";

    /**
     * h5-govnotice
     */
    static final String HTML_GOVNOTICE = RELEASE_URL + "web/govnotice";


    /**
     * 我的练习
     */
    static final String MY_PRACTICE = RELEASE_URL + "article/mypractice?token=";

    /**
     * 用户练习
     */
    static final String USER_PRACTICE = RELEASE_URL + "user/practice?token=";

    /**
     * 用户的练习
     */
    static final String USER_MYPRACTICE = RELEASE_URL + "user/mypractice";

    /**
     * 个人认证申请状态
     */
    static final String GERENAUTH_S_Q = RELEASE_URL + "system/TGerenAuth/gerenauthsq";

    /**
     * 判断用户是否已个人认证
     */
    static final String GET_TPRACTICE_STATUS = RELEASE_URL + "system/TGerenAuth/gerenisauth";

    /**
     * 练习的答案
     */
    static final String PRACTICE_GET_ANSWER = RELEASE_URL + "system/TAnswer/list";

    /**
     * 申请证书
     */
    static final String PRACTICE_APPLY_CERTIFICATE = RELEASE_URL + "system/TPracticeLog/apply-certificate";


    /**
     * 练习详情
     */
    static final String PRACTICE_INFO_DISABLE = RELEASE_URL + "system/TPractice/info/";

    /**
     * 在线证书
     */
    static final String PRACTICE_ONLINE_CERTIFICATE = RELEASE_URL + "system/TPractice/online-certificate/";

    /**
     * 信息采集
     */
    static final String SYSTEM_INFO_GATHER = RELEASE_URL + "system/InfoGather/";

    /**
     * 证书模板
     */
    static final String CERTIFICATE_MODEL = RELEASE_URL + "system/InfoGather/certificateModel/";

    /**
     * 我的 - 获取小红点信息
     */
    static final String NOTICE_STATISTICS = RELEASE_URL + "notice/statistics";
    /**
     * 我的 - 获取小红点信息
     */
    static final String SYSTEM_TGOVNOTICE_COMMENT_COUNT = RELEASE_URL + "system/TGovNotice/comment/count";
    /**
     * 修改评论信息为已读
     */
    static final String SYSTEM_TGOVNOTICE_COMMENT_READ = RELEASE_URL + "system/TGovNotice/comment/read";
    /**
     * 我的 - 获取小红点信息
     */
    static final String SYSTEM_TGOVNOTICE_FANS_COUNT = RELEASE_URL + "system/TGovNotice/fans/count";
    /**
     * 修改粉丝信息为已读
     */
    static final String SYSTEM_TGOVNOTICE_FANS_READ = RELEASE_URL + "system/TGovNotice/fans/read";
    /**
     * 我的 - 获取小红点信息
     */
    static final String SYSTEM_TGOVNOTICE_ZAN_COUNT = RELEASE_URL + "system/TGovNotice/zan/count";
    /**
     * 修改赞信息为已读
     */
    static final String SYSTEM_TGOVNOTICE_ZAN_READ = RELEASE_URL + "system/TGovNotice/zan/read";
    /**
     * 我的 - 获取小红点信息
     */
    static final String SYSTEM_TGOVNOTICE_SYSTEM_COUNT = RELEASE_URL + "system/TGovNotice/system/count";
    /**
     * 修改系统信息为已读
     */
    static final String SYSTEM_TGOVNOTICE_SYSTEM_READ = RELEASE_URL + "system/TGovNotice/system/read";
    /**
     * 商品详情
     */
    static final String GOODS_INFO = RELEASE_URL + "goods/info";
    /**
     * 商品列表
     */
    static final String GOODS_LIST = RELEASE_URL + "goods/list";
    /**
     * 商品测试
     */
    static final String GOODS_TEST = RELEASE_URL + "goods/test";
    /**
     * 中小学-我的收藏
     */
    static final String USER_SCHOOL_ARTICLE_COLLECT = RELEASE_URL + "user/school-article-collect";
    /**
     * 美文-我的收藏
     */
    static final String USER_BELLES_LETTRES_COLLECT = RELEASE_URL + "user/belles-lettres-collect";
    /**
     * 公告 系统 信息
     */
    static final String NOTICE_SYSTEM_INFO = RELEASE_URL + "system/TGovNotice/system/info/";
    /**
     * 公告 评论 信息
     */
    static final String NOTICE_COMMENT_INFO = RELEASE_URL + "system/TGovNotice/comment-info/";
    /**
     * 公告评论
     */
    static final String NOTICE_COMMENT2 = RELEASE_URL + "system/TGovNotice/comment";
    /**
     * 评论 点赞
     */
    static final String NOTICE_ZAN = RELEASE_URL + "system/TGovNotice/zan";
    /**
     * 粉丝通知
     */
    static final String NOTICE_FANS = RELEASE_URL + "system/TGovNotice/fans";
    /**
     * 提交建议反馈
     */
    static final String MEMBER_SUGGEST = RELEASE_URL + "system/TIdea/add";
    /**
     * 建议反馈
     */
    static final String FEEDBACK_LIST = RELEASE_URL + "system/TIdea/applist";
    /**
     * 消息列表
     */
    static final String MESSAGE_LIST = RELEASE_URL + "system/TGovNotice/system";
    /**
     * 默认收货地址
     */
    static final String USER_ADDRESS_DEFAULT_INFO = RELEASE_URL + "system/TAddress/mylist?isDefault=1";
    /**
     * 设置默认地址
     */
    static final String USER_ADDRESS_DEFAULT = RELEASE_URL + "user/address-default";
    /**
     * 地址列表
     */
    static final String USER_ADDRESS_LIST = RELEASE_URL + "system/TAddress/mylist";
    /**
     * 添加地址
     */
    static final String USER_ADDRESS_SET = RELEASE_URL + "system/TAddress/add";
    /**
     * 修改地址
     */
    static final String USER_ADDRESS_UPDATE = RELEASE_URL + "system/TAddress/update";
    /**
     * 删除地址
     */
    static final String USER_ADDRESS_DEL = RELEASE_URL + "system/TAddress/delete/";
    /**
     * 创建订单
     */
    static final String ORDER_CREATE = RELEASE_URL + "order/create";
    /**
     * 订单优惠
     */
    static final String ORDER_PREFERENTIAL = RELEASE_URL + "order/preferential";
    /**
     * 订单详情
     */
    static final String ORDER_INFO = RELEASE_URL + "order/info";
    /**
     * 订单列表
     */
    static final String ORDER_LIST = RELEASE_URL + "order/list";
    /**
     * 订单支付
     */
    static final String ORDER_PAY = RELEASE_URL + "order/pay";
    /**
     * 删除订单
     */
    static final String ORDER_DELETE = RELEASE_URL + "order/delete";
    /**
     * 检查优惠
     */
    static final String ORDER_CHECK_PREFERENTIAL = RELEASE_URL + "order/check-preferential";
    /**
     * 购物车
     */
    static final String ORDER_CART = RELEASE_URL + "order/cart";
    /**
     * 购物车列表
     */
    static final String ORDER_CART_LIST = RELEASE_URL + "order/cart-list";
    /**
     * 购物车删除
     */
    static final String ORDER_CART_DEL = RELEASE_URL + "order/cart-del";
    /**
     * 购物车批量删除
     */
    static final String ORDER_CART_BATCH_DEL = RELEASE_URL + "order/cart-batch-del";
    /**
     * 购物车优惠
     */
    static final String ORDER_CART_PREFERENTIAL = RELEASE_URL + "order/cart-preferential";
    /**
     * 购物车批量下单
     */
    static final String ORDER_BATCH_CART_CREATE = RELEASE_URL + "order/batch-cart-create";
    /**
     * 购物车批量优惠
     */
    static final String ORDER_BATCH_CART_PREFERENTIAL = RELEASE_URL + "order/batch-cart-preferential";
    /**
     * 微信支付回调
     */
    static final String WX_PAY_NOTIFY = RELEASE_URL + "pay/wxPay/payNotify";
    /**
     * 支付
     */
    static final String USER_PAY = RELEASE_URL + "user/pay";
    /**
     * VIP服务
     */
    static final String USER_VIP_SERVE = RELEASE_URL + "user/vip-serve";
    /**
     * 快递证书
     */
    static final String USER_EXPRESS_CERTIFICATE = RELEASE_URL + "user/express-certificate";
    /**
     * 广告列表
     */
    static final String ADVER_ADV_LIST = RELEASE_URL + "adver/adv-list";
    /**
     * 获取启动广告
     */
    static final String ARTICLE_ADVER_START_ADV = RELEASE_URL + "adver/start-adv";
    /**
     * 积分-签到
     */
    static final String USER_SIGN = RELEASE_URL + "user/sign";
    /**
     * 积分-获取积分
     */
    static final String USER_INTEGRAL = RELEASE_URL + "user/integral";
    /**
     * 积分-证书订单
     */
    static final String USER_CERTIFICATE_ORDER = RELEASE_URL + "user/certificate-order";
    /**
     * 用户头像
     */
    static final String USER_AVATAR = RELEASE_URL + "user/avatar";
    /**
     * 创建文章草稿
     */
    static final String BELLES_LETTRES_CREATE_PREVIEW = RELEASE_URL + "belles-lettres/create-preview";
    /**
     * 文章发布
     */
    static final String BELLES_LETTRES_CREATE = RELEASE_URL + "belles-lettres/create";
    /**
     * 编辑文章草稿
     */
    static final String BELLES_LETTRES_UPDATE_PREVIEW = RELEASE_URL + "belles-lettres/update-preview";
    /**
     * 文章编辑信息
     */
    static final String BELLES_LETTRES_UPDATE_INFO = RELEASE_URL + "belles-lettres/update-info";
    /**
     * 文章更新信息
     */
    static final String BELLES_LETTRES_UPDATE = RELEASE_URL + "belles-lettres/update";
    /**
     * 美文动态
     */
    static final String BELLES_LETTRES_DYNAMIC = RELEASE_URL + "belles-lettres/dynamic";
    /**
     * 分类-文章列表
     */
    static final String BELLES_LETTRES_CATE = RELEASE_URL + "belles-lettres/cate";
    /**
     * 美文列表
     */
    static final String BELLES_LETTRES_LIST = RELEASE_URL + "belles-lettres/list";
    /**
     * 评论 - 美文
     */
    static final String NOTICE_BELLES_LETTRES_COMMENT = RELEASE_URL + "notice/belles-lettres-comment";
    /**
     * 评论信息 - 美文
     */
    static final String NOTICE_BELLES_LETTRES_COMMENT_INFO = RELEASE_URL + "notice/belles-lettres-comment-info";
    /**
     * 美文-我的
     */
    static final String BELLES_LETTRES_MY = RELEASE_URL + "belles-lettres/my";
    /**
     * 我的创作-文章数
     */
    static final String BELLES_LETTRES_MY_STATICS = RELEASE_URL + "belles-lettres/my-statics";
    /**
     * 中小学-我的创作-文章数
     */
    static final String SCHOOL_ARTICLE_MY_STATICS = RELEASE_URL + "school-article/my-statics";

    /**
     * 中小学-公告列表
     */
    static final String SCHOOL_ARTICLE_LIST = RELEASE_URL + "school-article/list";
    /**
     * 中小学-动态
     */
    static final String SCHOOL_ARTICLE_DYNAMIC = RELEASE_URL + "school-article/dynamic";
    /**
     * 中小学-我的
     */
    static final String SCHOOL_ARTICLE_MY = RELEASE_URL + "school-article/my";
    /**
     * 中小学-分类公告列表
     */
    static final String SCHOOL_ARTICLE_CATE = RELEASE_URL + "school-article/cate";
    /**
     * 中小学-保存预览
     */
    static final String SCHOOL_ARTICLE_CREATE_PREVIEW = RELEASE_URL + "school-article/create-preview";
    /**
     * 中小学-更新预览
     */
    static final String SCHOOL_ARTICLE_UPDATE_PREVIEW = RELEASE_URL + "school-article/update-preview";
    /**
     * 中小学-修改用信息
     */
    static final String SCHOOL_ARTICLE_UPDATE_INFO = RELEASE_URL + "school-article/update-info";
    /**
     * 中小学-修改公告
     */
    static final String SCHOOL_ARTICLE_UPDATE = RELEASE_URL + "school-article/update";

    /**
     * 中小学-发布公告
     */
    static final String SCHOOL_ARTICLE_CREATE = RELEASE_URL + "school-article/create";
    /**
     * 学校列表
     */
    static final String GET_SCHOOL_LIST = RELEASE_URL + "school/list";
    /**
     * 学校详情
     */
    static final String GET_SCHOOL_INFO = RELEASE_URL + "school/info";
    /**
     * 学校搜索
     */
    static final String GET_SCHOOL_SEARCH = RELEASE_URL + "school/search";
    /**
     * 通用配置
     */
    static final String COMMON_CONFIG = RELEASE_URL + "common/config";
    /**
     * 地区
     */
    static final String COMMON_REGION = RELEASE_URL + "common/region";
    /**
     * 学校
     */
    static final String COMMON_SCHOOL = RELEASE_URL + "common/school";
    /**
     * 年级
     */
    static final String COMMON_GRADE = RELEASE_URL + "common/grade";
    /**
     * 班级
     */
    static final String COMMON_CLASS = RELEASE_URL + "common/class";
    /**
     * 浏览量
     */
    static final String COMMON_BROWS = RELEASE_URL + "common/brows";
    /**
     * 中小学-评论 公告
     */
    static final String NOTICE_SCHOOL_ARTICLE_COMMENT = RELEASE_URL + "notice/school-article-comment";
    /**
     * 中小学-评论 公告信息
     */
    static final String NOTICE_SCHOOL_ARTICLE_COMMENT_INFO = RELEASE_URL + "notice/school-article-comment-info";
    /**
     * 订单通知
     */
    static final String NOTICE_ORDER = RELEASE_URL + "notice/order";
    /**
     * 订单状态
     */
    static final String ORDER_STATUS = RELEASE_URL + "order/status";
}
