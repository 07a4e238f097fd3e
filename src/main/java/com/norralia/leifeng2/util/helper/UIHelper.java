/*
 * Collects static launchers that turn a Context or Activity, plus optional arguments, into an
 * Intent for one app screen and start it. Methods that take an Activity and a request code use
 * startActivityForResult, so the target's result comes back to that Activity's onActivityResult
 * under the same code. Many launchers copy a caller-built Bundle into the Intent and skip it when
 * it is null. Others build the Bundle themselves from typed arguments under fixed string keys,
 * which the target screens must read back with the same keys and types. Overloads fill in defaults
 * and delegate to the full form. The rest configures two image pickers, resizes option-picker
 * wheels, routes links from web content and plays a floating text animation, with no state held by
 * the class itself.
 */
package com.norralia.leifeng2.util.helper;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib.ui.iinterfaces.MyAnimatorListener;
import com.android.lib.ui.pic.imgselector.common.Constant;
import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.ScreenUtils;
import com.android.lib.util.Utils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.lib.WheelView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengWebActivity;
import com.norralia.leifeng2.bean.message.SystemMsgListBean;
import com.norralia.leifeng2.framework.home.ArticleInfoActivity;
import com.norralia.leifeng2.framework.home.ComplaintsActivity;
import com.norralia.leifeng2.framework.home.GoodsThingsActivity;
import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.framework.home.ReleaseArticleInfoActivity;
import com.norralia.leifeng2.framework.home.SchoolInfoActivity;
import com.norralia.leifeng2.framework.home.SearchSchoolActivity;
import com.norralia.leifeng2.framework.home.UserInfoActivity3;
import com.norralia.leifeng2.framework.login.AccountBindActivity;
import com.norralia.leifeng2.framework.login.ChangePhoneActivity;
import com.norralia.leifeng2.framework.login.ChooseIdentityActivity;
import com.norralia.leifeng2.framework.login.ForgetPasswordActivity;
import com.norralia.leifeng2.framework.login.GuideActivity;
import com.norralia.leifeng2.framework.login.PhoneLoginActivity;
import com.norralia.leifeng2.framework.login.RegisterActivity;
import com.norralia.leifeng2.framework.message.CommentInfoActivity;
import com.norralia.leifeng2.framework.message.DealMessageActivity;
import com.norralia.leifeng2.framework.message.FansMessageActivity;
import com.norralia.leifeng2.framework.message.PinLunMessageActivity;
import com.norralia.leifeng2.framework.message.ReplyActivity;
import com.norralia.leifeng2.framework.message.SystemInfoActivity;
import com.norralia.leifeng2.framework.message.SystemMessageActivity;
import com.norralia.leifeng2.framework.message.ZanMessageActivity;
import com.norralia.leifeng2.framework.mine.AboutUsActivity;
import com.norralia.leifeng2.framework.mine.AddAddressActivity;
import com.norralia.leifeng2.framework.mine.ApplyCertificationActivity;
import com.norralia.leifeng2.framework.mine.ApplyCertificationActivity2;
import com.norralia.leifeng2.framework.mine.BeautifulMainPageActivity;
import com.norralia.leifeng2.framework.mine.CartListActivity;
import com.norralia.leifeng2.framework.mine.CertificationDealInfoActivity;
import com.norralia.leifeng2.framework.mine.DealInfoActivity;
import com.norralia.leifeng2.framework.mine.EditNickNameActivity;
import com.norralia.leifeng2.framework.mine.EditOrderActivity;
import com.norralia.leifeng2.framework.mine.EditSignActivity;
import com.norralia.leifeng2.framework.mine.EditStdNameActivity;
import com.norralia.leifeng2.framework.mine.FansActivity;
import com.norralia.leifeng2.framework.mine.FeedbackActivity;
import com.norralia.leifeng2.framework.mine.FocusActivity;
import com.norralia.leifeng2.framework.mine.GoodDetailActivity;
import com.norralia.leifeng2.framework.mine.IntegralActivity;
import com.norralia.leifeng2.framework.mine.LinQuZhongZiZhengShuActivity;
import com.norralia.leifeng2.framework.mine.LinQuZhongZiZhengShuActivity2;
import com.norralia.leifeng2.framework.mine.LogisticsInfoActivity;
import com.norralia.leifeng2.framework.mine.MyAddressListActivity;
import com.norralia.leifeng2.framework.mine.MyCollectionActivity;
import com.norralia.leifeng2.framework.mine.MyDealActivity;
import com.norralia.leifeng2.framework.mine.MyDynamicActivity2;
import com.norralia.leifeng2.framework.mine.MySocialPracticeActivity;
import com.norralia.leifeng2.framework.mine.PayDealActivity;
import com.norralia.leifeng2.framework.mine.PayPostageActivity;
import com.norralia.leifeng2.framework.mine.PersonCertificationActivity;
import com.norralia.leifeng2.framework.mine.PersonInfoActivity;
import com.norralia.leifeng2.framework.mine.RealNameAuthActivity;
import com.norralia.leifeng2.framework.mine.ResultActivity;
import com.norralia.leifeng2.framework.mine.SchoolMainPageActivity;
import com.norralia.leifeng2.framework.mine.SettingActivity;
import com.norralia.leifeng2.framework.mine.UnitCertificationActivity;
import com.norralia.leifeng2.framework.practice.EditSocialPracticeActivity2;
import com.norralia.leifeng2.framework.practice.LinQuPracticeZhengShuActivity;
import com.norralia.leifeng2.framework.practice.PayPostagePracticeActivity;
import com.norralia.leifeng2.framework.practice.SocialPracticeInfoActivity;
import com.norralia.leifeng2.framework.release.ChangeCoverActivity;
import com.norralia.leifeng2.framework.release.ChooseMusicActivity;
import com.norralia.leifeng2.framework.release.EditPhotoActivity;
import com.norralia.leifeng2.framework.release.EditTextActivity;
import com.norralia.leifeng2.framework.release.InputTitleActivity;
import com.norralia.leifeng2.framework.release.LeifengISListActivity;
import com.norralia.leifeng2.framework.release.NativeEditPicTextActivity;
import com.norralia.leifeng2.framework.release.NewEditTextActivity;
import com.norralia.leifeng2.framework.release.PreviewInfoActivity;
import com.norralia.leifeng2.framework.release.ReleaseSettingActivity;
import com.norralia.leifeng2.framework.release.SearchMusicActivity;
import com.norralia.nation.login.LoginActivity2;
import com.norralia.nation.mine.activity.BrowsingHistoryActivity;
import com.norralia.nation.mine.activity.FeedbackHistoryActivity;
import com.norralia.nation.mine.activity.PersonCertificationInfoEditActivity;
import com.norralia.nation.release.EditArticleActivity;
import com.norralia.nation.release.PreviewArticleActivity;
import com.norralia.nation.release.SetCoverActivity;
import com.norralia.nation.search.SearchActivity;

import java.io.File;

/**
 * 页面跳转封装类
 */
public class UIHelper {

    /**
     * 显示手机号登录页面
     *
     * @param context
     */
    public static void showPhoneLoginActivity(Context context) {
        context.startActivity(new Intent(context, PhoneLoginActivity.class));
    }

    /**
     * 显示手机号登录页面
     *
     * @param context
     * @param bundle
     */
    public static void showPhoneLoginActivity(Context context, Bundle bundle) {
        // Extras are copied only when a bundle is given; a null bundle starts the same screen with
        // no extras, exactly as the one-argument overload does.
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 显示登录页面
     *
     * @param context
     */
    public static void showLoginActivity(Context context) {
        // Defaults isFromMain to true, so callers that omit the flag are treated as coming from
        // the main flow.
        showLoginActivity(context, true);
    }

    /**
     * 显示登录页面
     *
     * @param context
     */
    public static void showLoginActivity(Context context, boolean isFromMain) {
        // Returns without opening anything when Utils.isFastDoubleClick reports a rapid repeat, so
        // a double tap does not stack two login screens; this is the only launcher here with that
        // guard.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity2.class);
        // The flag is stored as a boolean extra under the key isFromMain, so the login screen must
        // read it with getBooleanExtra and that same key.
        intent.putExtra("isFromMain", isFromMain);
        context.startActivity(intent);
    }

    /**
     * 显示发布图文界面
     *
     * @param context
     * @param bundle
     */
    public static void showEditPicTextActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, NativeEditPicTextActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 显示发布文章界面
     *
     * @param context
     * @param bundle
     */
    public static void showEditArticleActivity(Context context, Bundle bundle) {
        // showEditReleaseActivity also ends here, passing the bundle it builds for a new or
        // existing article.
        Intent intent = new Intent(context, EditArticleActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 显示文章预览界面
     *
     * @param context
     * @param bundle
     */
    public static void showPreviewArticleActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PreviewArticleActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * Uses the same copy-if-present pattern as the other bundle launchers; the keys inside are
     * whatever the caller and RegisterActivity agree on.
     */
    public static void showRegisterActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RegisterActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void showForgetPasswordActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ForgetPasswordActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void showForgetPasswordActivity(Context context) {
        // Delegates with a null bundle, which the full form treats as no extras.
        showForgetPasswordActivity(context, null);
    }

    /**
     * 显示首页
     *
     * @param context
     */
    public static void showMainActivity(Context context) {
        // Opens HomeActivity with a plain Intent that has no extras and no flags.
        context.startActivity(new Intent(context, HomeActivity.class));
    }

    /**
     * 显示购物车
     *
     * @param context
     */
    public static void showCartListActivity(Context context) {
        context.startActivity(new Intent(context, CartListActivity.class));
    }

    /**
     * 显示商品详情
     *
     * @param context
     */
    public static void showGoodDetailActivity(Context context) {
        // Passes null, so GoodDetailActivity starts without extras.
        showGoodDetailActivity(context, null);
    }

    /**
     * 显示商品详情
     *
     * @param context
     */
    public static void showGoodDetailActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, GoodDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 显示实名认证
     *
     * @param context
     */
    public static void showRealNameAuthActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, RealNameAuthActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 显示系统消息
     *
     * @param context
     */
    public static void showSystemMessageActivity(Context context) {
        context.startActivity(new Intent(context, SystemMessageActivity.class));
    }

    /**
     * 显示系统消息详情
     *
     * @param context
     */
    public static void showSystemInfoActivity(Context context, String id) {
        Intent intent = new Intent(context, SystemInfoActivity.class);
        Bundle bundle = new Bundle();
        // The id is the only extra in this overload and is stored as a String under id; a reader
        // of the bean key gets nothing.
        bundle.putString("id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 显示系统消息详情
     *
     * @param context
     */
    public static void showSystemInfoActivity(Context context, String id, SystemMsgListBean.ListBean bean) {
        Intent intent = new Intent(context, SystemInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // The list item goes in as a Serializable under bean, next to the id, so the bean type has
        // to implement Serializable and is serialized into the Intent rather than shared by
        // reference.
        bundle.putSerializable("bean", bean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 显示订单消息
     *
     * @param context
     */
    public static void showDealMessageActivity(Context context) {
        context.startActivity(new Intent(context, DealMessageActivity.class));
    }

    /**
     * 显示粉丝消息
     *
     * @param context
     */
    public static void showFansMessageActivity(Context context) {
        context.startActivity(new Intent(context, FansMessageActivity.class));
    }

    /**
     * 显示赞消息
     *
     * @param context
     */
    public static void showZanMessageActivity(Context context) {
        context.startActivity(new Intent(context, ZanMessageActivity.class));
    }

    /**
     * 显示评论消息
     *
     * @param context
     */

    public static void showCommentMessageActivity(Context context) {
        context.startActivity(new Intent(context, PinLunMessageActivity.class));
    }

    /**
     * 显示支付成功
     *
     * @param context
     */
    public static void showResultActivity(Context context) {
        context.startActivity(new Intent(context, ResultActivity.class));
    }

    /**
     * 显示个人信息
     *
     * @param context
     */
    public static void showPersonInfoActivity(Context context) {
        context.startActivity(new Intent(context, PersonInfoActivity.class));
    }

    /**
     * 显示更换手机号码
     *
     * @param context
     */
    public static void showChangePhoneActivity(Context context) {
        context.startActivity(new Intent(context, ChangePhoneActivity.class));
    }

    /**
     * 显示个人动态
     *
     * @param context
     */
    public static void showMyDynamicActivity(Context context) {
        // Opens the current user's own dynamic page; showUserInfoActivity also routes here when
        // its bundle carries is_self equal to 1.
        context.startActivity(new Intent(context, MyDynamicActivity2.class));
    }

    /**
     * 显示他人动态
     *
     * @param context
     * @param bundle
     */
    private static void UserInfoActivity3(Context context, Bundle bundle) {
        // As in most launchers here, a null bundle adds no extras.
        Intent intent = new Intent(context, UserInfoActivity3.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }


    /**
     * 显示我的收藏
     *
     * @param context
     */
    public static void showMyCollectionActivity(Context context) {
        context.startActivity(new Intent(context, MyCollectionActivity.class));
    }

    /**
     * 显示我的收货地址
     *
     * @param context
     */
    public static void showMyAddressListActivity(Context context) {
        context.startActivity(new Intent(context, MyAddressListActivity.class));
    }

    /**
     * 显示我的收货地址
     *
     * @param activity
     */
    public static void showMyAddressListActivity(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, MyAddressListActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Started for result from the given Activity, so whatever MyAddressListActivity sets as
        // its result returns to that Activity's onActivityResult with the same requestCode; the
        // Context overload above cannot return a result.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示添加收货地址
     *
     * @param context
     */
    public static void showAddAddressActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AddAddressActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 显示添加收货地址
     *
     * @param context
     */
    public static void showAddAddressActivity(Context context) {
        // Delegates with a null bundle, so the add-address screen opens empty of extras.
        showAddAddressActivity(context, null);
    }

    /**
     * 显示意见反馈
     *
     * @param context
     */
    public static void showFeedbackActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * 显示意见记录
     *
     * @param context
     */
    public static void showFeedbackHistoryActivity(Context context) {
        context.startActivity(new Intent(context, FeedbackHistoryActivity.class));
    }

    /**
     * 显示设置
     *
     * @param context
     */
    public static void showSettingActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * 显示关于我们
     *
     * @param context
     */
    public static void showAboutUsActivity(Context context) {
        context.startActivity(new Intent(context, AboutUsActivity.class));
    }

    /**
     * 显示我的订单
     *
     * @param context
     */
    public static void showMyDealActivity(Context context) {
        context.startActivity(new Intent(context, MyDealActivity.class));
    }

    /**
     * 显示我的订单详情
     *
     * @param context
     */
    public static void showDealInfoActivity(Context context) {
        // Delegates with a null bundle, so DealInfoActivity receives no extras from this path.
        showDealInfoActivity(context, null);
    }

    /**
     * 显示我的订单详情
     *
     * @param context
     */
    public static void showDealInfoActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, DealInfoActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 显示发表文章
     *
     * @param context
     */
    public static void showEditReleaseActivity(Context context) {
        // Uses request code 1 and no article id. Trace: (context) calls (context, 1), which calls
        // (context, null, 1), which builds a bundle with is_edit false.
        showEditReleaseActivity(context, 1);
    }

    /**
     * 显示发表文章
     *
     * @param context
     */
    public static void showEditReleaseActivity(Context context, int requestCode) {
        // Passes a null article id, so the bundle is built for a new article.
        showEditReleaseActivity(context, null, requestCode);
    }

    /**
     * 显示发表文章
     *
     * @param context
     */
    public static void showEditReleaseActivity(Context context, String articleId, int requestCode) {
        // cate_id is sent as the string "2", not as an int, and is_edit is true only when an
        // article id is given. The article is opened through the plain article editor without a request code.
        Bundle bundle = new Bundle();
        bundle.putString("cate_id", String.valueOf(2));
        // A null articleId is still stored, as a null string under article_id, so the key is
        // always present.
        bundle.putString("article_id", articleId);
        bundle.putBoolean("is_edit", articleId != null);
        showEditArticleActivity(context, bundle);
    }

    /**
     * 显示发表文字
     *
     * @param activity
     */
    public static void showEditTextActivity(Activity activity, int requestCode) {
        // Delegates with a null bundle while keeping the request code, so the result still returns
        // to the calling activity.
        showEditTextActivity(activity, null, requestCode);
    }

    /**
     * 显示发表文字
     *
     * @param activity
     */
    public static void showEditTextActivity(Activity activity, Bundle bundle, int requestCode) {
        // Opens NewEditTextActivity for result, while showEditTextActivity2 opens EditTextActivity
        // with no result; the two method names point to different screens.
        Intent intent = new Intent(activity, NewEditTextActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示发表文字
     *
     * @param context
     * @param bundle
     */
    public static void showEditTextActivity2(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EditTextActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 显示发布时光页面
     *
     * @param activity
     */
    public static void showEditPhotoActivity(AppCompatActivity activity, Bundle bundle, int requestCode) {
        // Takes an AppCompatActivity rather than a plain Activity, but starts for result in the
        // same way as the other editors.
        Intent intent = new Intent(activity, EditPhotoActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示音乐搜索页面
     *
     * @param activity
     */
    public static void showSearchMusicActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SearchMusicActivity.class);
        // No extras are sent, so the request code is the only thing the caller has to match the
        // returned result.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示音乐选择页面
     *
     * @param context
     */
    public static void showChooseMusicActivity(Context context) {
        Intent intent = new Intent(context, ChooseMusicActivity.class);
        // Unlike the music search, this starts without a result, so nothing comes back to the
        // caller.
        context.startActivity(intent);
    }

    /**
     * 显示预览页面
     *
     * @param activity
     */
    public static void showPreviewInfoActivity(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, PreviewInfoActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示引导页
     *
     * @param context
     */
    public static void showGuideActivity(Context context) {
        context.startActivity(new Intent(context, GuideActivity.class));
    }

    /**
     * 显示选择图片，最多4张
     */
    public static void showChoosePhotoActivity(Context context, int requestCode) {
        // Defaults the picker limit to 4 items, with multi-select on.
        showChoosePhotoActivity(context, requestCode, 4);
    }


    /**
     * 显示选择图片，requestCode为13000时选择视频
     */
    public static void showChoosePhotoActivity(Context context, int requestCode, int num) {
        // Builds the picker config with multi-select, a camera button, no cropping, main_color on
        // the button, status bar and title bar, and maxNum set to num. A request code of 13000
        // both switches the title text and turns on video mode; any other code picks images.
        // Example: (ctx, 13000, 1) shows the video title with one item allowed, and (ctx, 200, 4)
        // shows the image title with four.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(true)
                .rememberSelected(true)// 是否记住以前选过的图片
                .btnBgColor(ContextCompat.getColor(context, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(context, R.color.main_color))
                .backResId(R.drawable.back_pic)
                .title(requestCode == 13000 ? "选择视频" : "选择图片")
                .setVideo(requestCode == 13000)//视频标记
                .titleColor(Color.WHITE)
                .titleBgColor(ContextCompat.getColor(context, R.color.main_color))
                .needCrop(false)//裁剪功能
                .needCamera(true)//是否显示相机按钮
                .maxNum(num)
                .build();
        // Empties the static Constant.imageList before launching, so a selection left over from an
        // earlier picker session is not carried into this one; the clear has to happen before
        // startForResult.
        Constant.imageList.clear();
        // Casts the Context to Activity because the picker is started for result; passing a
        // non-Activity Context throws ClassCastException here.
        LeifengISListActivity.startForResult((Activity) context, config, requestCode);
    }

    /**
     * 显示选择单张图片
     */
    public static void showChooseSinglePhotoActivity(Context context, int requestCode) {
        // Uses the same setup as the multi-select picker, but fixed to single selection, a maximum
        // of 1, image mode only and a fixed title.
        ISListConfig config = new ISListConfig.Builder()
                .multiSelect(false)//设置多选
                .rememberSelected(true)// 是否记住以前选过的图片
                .btnBgColor(ContextCompat.getColor(context, R.color.main_color))
                .statusBarColor(ContextCompat.getColor(context, R.color.main_color))
                .backResId(R.drawable.back_pic)
                .title("图片")
                .titleColor(Color.WHITE)
                .titleBgColor(ContextCompat.getColor(context, R.color.main_color))
                .needCrop(false)//裁剪功能
                .needCamera(true)//是否显示相机按钮
                .maxNum(1)
                .build();
        // Clears the shared selection list for the same reason as in the multi-select picker.
        Constant.imageList.clear();
        // As above, the Context has to be an Activity or the cast fails.
        LeifengISListActivity.startForResult((Activity) context, config, requestCode);
    }

    /**
     * 显示申领中资证书
     *
     * @param context
     */
    public static void showLinQuZhongZiZhengShuActivity(Context context) {
        context.startActivity(new Intent(context, LinQuZhongZiZhengShuActivity.class));
    }

    /**
     * 显示申请实践证书
     *
     * @param context
     */
    public static void showLinQuPracticeZhengShuActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, LinQuPracticeZhengShuActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 显示申领中资证书2
     *
     * @param context
     */
    public static void showLinQuZhongZiZhengShuActivity2(Context context) {
        context.startActivity(new Intent(context, LinQuZhongZiZhengShuActivity2.class));
    }


    /**
     * 显示用户信息
     *
     * @param context
     */
    public static void showUserInfoActivity(Context context, Bundle bundle) {
        // Bundle.getInt returns 0 for a missing key, so only an explicit is_self of 1 routes to
        // the user's own page. Example: is_self 1 opens MyDynamicActivity2 and ignores the rest of
        // the bundle; is_self 0, a missing key or a null bundle all open UserInfoActivity3.
        if (bundle != null && bundle.getInt("is_self") == 1) {
            showMyDynamicActivity(context);
            return;
        }
        // The bundle, possibly null, is handed on whole to the other-user page.
        UserInfoActivity3(context, bundle);
    }

    /**
     * 显示订单详情
     *
     * @param context
     */
    public static void showEditOrderActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EditOrderActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 打开浏览器
     *
     * @param title 打开网页的标题
     * @param url   打开网页链接
     */
    public static void showWebBrowser(Context context, String title, String url, boolean isShowBottomBar) {
        Intent intent = new Intent(context, LeifengWebActivity.class);
        // Builds the bundle here, with the title under name, the link under url and the bottom-bar
        // flag under BUNDLE_KEY_SHOW_BOTTOM_BAR; LeifengWebActivity has to read them back with
        // these exact keys.
        Bundle bundle = new Bundle();
        bundle.putString("name", title);
        bundle.putString("url", url);
        bundle.putBoolean("BUNDLE_KEY_SHOW_BOTTOM_BAR", isShowBottomBar);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 显示网页
     *
     * @param context
     * @param title
     * @param url
     */
    public static void showWebBrowser(Context context, String title, String url) {
        // Hides the bottom bar by default.
        showWebBrowser(context, title, url, false);
    }

    /**
     * 显示输入标题界面
     *
     * @param activity
     * @param bundle
     * @param requestCode
     */
    public static void showInputTitleActivity(Activity activity, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, InputTitleActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }


    /**
     * 显示支付邮费
     *
     * @param context
     */
    public static void showPayPostageActivity(Context context) {
        context.startActivity(new Intent(context, PayPostageActivity.class));
    }

    /**
     * 显示实践支付邮费
     *
     * @param context
     */
    public static void showPayPostagePracticeActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, PayPostagePracticeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 显示编辑昵称
     *
     * @param activity
     * @param requestCode
     * @param bundle
     */
    public static void showEditNickNameActivity(Activity activity, int requestCode, Bundle bundle) {
        // Starts the nickname editor for result, so the returned value reaches the caller's
        // onActivityResult under requestCode. In this group of editors the request code comes
        // before the bundle, the reverse of the address and text launchers.
        Intent intent = new Intent(activity, EditNickNameActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void showEditStdNameActivity(Activity activity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, EditStdNameActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示编辑个性签名
     *
     * @param activity
     * @param requestCode
     * @param bundle
     */
    public static void showEditSignActivity(Activity activity, int requestCode, Bundle bundle) {
        Intent intent = new Intent(activity, EditSignActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 绑定和取消绑定普通账号
     */
    public static void showBindAccountActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, AccountBindActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到物品交换列表
     */
    public static void showGoodsThingsActivity(Context context) {
        context.startActivity(new Intent(context, GoodsThingsActivity.class));
    }


    /**
     * 显示设置
     */
    public static void showArticleSettingActivity(Activity activity, int requestCode, Bundle bundle) {
        // Starts ReleaseSettingActivity for result and copies the bundle only when it is not null.
        Intent intent = new Intent(activity, ReleaseSettingActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 显示文章详情
     */
    public static void showArticleInfoActivity(Context context, String id, String title, int type) {
        Intent intent = new Intent(context, ArticleInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        // The title is stored under the key string, not title; executeH5Jump always passes type 1
        // to this method.
        bundle.putString("string", title);
        // type is stored with putInt, so readers must use getInt; getString on this key returns
        // null.
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showComplaintsActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ComplaintsActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    public static void showshowSearchResultActivity(Context context) {
    }

    public static void showCommentInfoActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CommentInfoActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 动态回复
     *
     * @param context
     * @param bundle
     */
    public static void showReplyActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ReplyActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 申领中资成功详情
     *
     * @param context
     * @param bundle
     */
    public static void showCertificationDealInfoActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CertificationDealInfoActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 显示物流信息
     *
     * @param context
     */
    public static void showLogisticsInfoActivity(Context context, String id, String type) {
        // Both id and type are strings here, unlike the int type used by the article launchers.
        Intent intent = new Intent(context, LogisticsInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * 显示搜索，所有类型都进入同一个搜索页面
     *
     * @param context
     */
    public static void showSearchArticleActivity(Context context, int type, String schoolId) {
        Intent intent;
        // Type 3, type 2 and any other value all build an Intent for SearchActivity; the value
        // reaches that screen only through the int extra type.
        if (type == 3) {
            intent = new Intent(context, SearchActivity.class);
        } else if (type == 2) {
            intent = new Intent(context, SearchActivity.class);
        } else {
            intent = new Intent(context, SearchActivity.class);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        // A null schoolId, which the two-argument overload passes, is stored as a null string
        // under school_id.
        bundle.putString("school_id", schoolId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showSearchArticleActivity(Context context, int type) {
        showSearchArticleActivity(context, type, null);
    }

    /**
     * 显示支付页面
     */
    public static void showPayDealActivity(Context context, String orderId, String money) {
        Intent intent = new Intent(context, PayDealActivity.class);
        Bundle bundle = new Bundle();
        // The order id and the amount both travel as strings, under order_id and money, and
        // neither is parsed or checked here.
        bundle.putString("order_id", orderId);
        bundle.putString("money", money);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 显示文章详情
     */
    public static void showReleaseArticleInfoActivity(Context context, String id, String title, int type) {
        // Uses the same keys as showArticleInfoActivity (id, string and an int type) but opens
        // ReleaseArticleInfoActivity.
        Intent intent = new Intent(context, ReleaseArticleInfoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("string", title);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 设置弹出窗的高度
     *
     * @param pvOptions
     * @param heightDp
     */
    @SuppressWarnings("deprecation")
    public static void setOptionsPickerHeight(OptionsPickerView pvOptions, int heightDp) {
        // Looks up the picker's container by R.id.optionspicker. Resizing happens only when the
        // container has LinearLayout params; otherwise the method leaves every view unchanged.
        View view = pvOptions.findViewById(R.id.optionspicker);
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            // options1 is cast to WheelView because setTextXOffset is called on it later, while
            // options2 and options3 only need to be View.
            WheelView options1 = (WheelView) pvOptions.findViewById(R.id.options1);
            View options2 = pvOptions.findViewById(R.id.options2);
            View options3 = pvOptions.findViewById(R.id.options3);
            LinearLayout.LayoutParams lineParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            // The three wheels' params are also cast to LinearLayout.LayoutParams, which holds
            // only while the wheels sit inside a LinearLayout in the picker layout.
            LinearLayout.LayoutParams lineParams1 = (LinearLayout.LayoutParams) options1.getLayoutParams();
            LinearLayout.LayoutParams lineParams2 = (LinearLayout.LayoutParams) options2.getLayoutParams();
            LinearLayout.LayoutParams lineParams3 = (LinearLayout.LayoutParams) options3.getLayoutParams();
            // Converts the dp height to pixels with DensityUtils.dpToPx; from here on heightDp
            // holds pixels.
            heightDp = DensityUtils.dpToPx(heightDp);
            // The chained assignment runs right to left, so the container and all three wheels get
            // the same pixel height; the next line centers only the three wheels, not the
            // container.
            lineParams3.height = lineParams2.height = lineParams1.height = lineParams.height = heightDp;
            lineParams3.gravity = lineParams2.gravity = lineParams1.gravity = Gravity.CENTER;

            // The changed params are set back on each view so that the new height and gravity take
            // effect.
            view.setLayoutParams(lineParams);
            options1.setLayoutParams(lineParams1);
            options2.setLayoutParams(lineParams2);
            options3.setLayoutParams(lineParams3);
            // Shifts the first wheel's text by 2 through setTextXOffset; only options1 gets this
            // offset.
            options1.setTextXOffset(2);
        }
    }


    /**
     * 设置弹出窗的高度
     *
     * @param pvOptions
     */
    public static void setOptionsPickerHeight(OptionsPickerView pvOptions) {
        // Uses 220 dp as the default height, which the full form converts to pixels.
        setOptionsPickerHeight(pvOptions, 220);
    }

    /**
     * h5中文章跳转逻辑
     * url规则 article#articleId 跳转文章详情
     * http，https 跳转网页
     */
    public static void executeH5Jump(Context context, String title, String url) {
        // A null or empty link is ignored.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Any link starting with http, which covers both http and https, opens in the in-app web
        // screen with the bottom bar hidden.
        if (url.startsWith("http")) {
            showWebBrowser(context,
                    title, url, false);
        } else if (url.contains("#")) {
            // Splits on # and navigates only when the part before the first # is exactly article
            // and a second part exists. Example: article#123 opens article 123 with type 1, and
            // article#123#x still uses 123; video#5 does nothing, and article# splits to a single
            // part, so it does nothing too.
            String[] split = String.valueOf(url).split("#");
            if (split.length > 1 && split[0].equals("article")) {
                showArticleInfoActivity(
                        context,
                        split[1],
                        title,
                        1);
            }
        } else {
            String[] parts = String.valueOf(url).split("#");
            if (parts.length > 1) {
                showArticleInfoActivity(
                        context,
                        parts[1],
                        title,
                        1);
            }
        }
    }

    public static void showSignAnimation(TextView tvAnim, String msg) {
        // The tag acts as a busy flag, set to 1 while the animation runs and to 0 after it ends. A
        // call made while it is 1 returns without touching the text, and a null or 0 tag lets the
        // call proceed.
        if (tvAnim.getTag() != null && tvAnim.getTag().equals("1")) {
            return;
        }
        // String.valueOf turns a null msg into the text null rather than failing.
        tvAnim.setText(String.valueOf(msg));
        tvAnim.setVisibility(View.VISIBLE);
        // Resets position and alpha before starting, so each run begins from the resting spot at
        // full opacity and not from where the last run stopped.
        tvAnim.setTranslationY(0);
        tvAnim.setAlpha(1f);
        // The distance is three times the height read before the animation. Example: a 40 px tall
        // view rises 120 px over 1800 ms while fading to half opacity. A view that has not been
        // measured has height 0 and only fades in place.
        int height = tvAnim.getHeight();
        tvAnim.animate().translationY(-height * 3).alpha(0.5f)
                .setListener(new MyAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        // The busy tag is set when the animation actually starts, through the
                        // listener, rather than at the start of the call.
                        tvAnim.setTag("1");
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // Hides the view at the end while keeping its layout space, and resets the
                        // tag so the next call can run.
                        tvAnim.setVisibility(View.INVISIBLE);
                        tvAnim.setTag("0");
                    }
                })
                .setInterpolator(new LinearInterpolator())
                .setDuration(1800)
                .start();
    }

    public static void showChooseCoverActivity(Activity activity, int requestCode) {
        // Configures the ImagePicker instance from getInstance and only then starts
        // ImageGridActivity, which works from these settings, so every setter has to run before
        // the launch at the end.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
                // Grid thumbnails load the local file path through Glide, with the default image
                // as both placeholder and error image, and cache on disk.
                Glide.with(activity)
                        .load(Uri.fromFile(new File(path)))
                        .error(R.drawable.ic_default_image)//异常时候显示的图片
                        .placeholder(R.drawable.ic_default_image)//加载成功前显示的图片
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }

            @Override
            public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
                // The preview loader loads the same file but sets no placeholder or error image.
                Glide.with(activity)//配置上下文
                        .load(Uri.fromFile(new File(path)))//设置图片路径
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);
            }

            @Override
            public void clearMemoryCache() {

            }
        });

        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪样式：支持圆形CropImageView.Style.CIRCLE和矩形CropImageView.Style.RECTANGLE
        // The crop box is the full screen width by 180 dp, with a focus frame 30 dp smaller in
        // each direction. Example: on a 1080 px wide screen the saved image is 1080 px wide and
        // the frame is 1080 px minus the pixel value of 30 dp.
        int width = ScreenUtils.getScreenWidth(activity);
        int height = DensityUtils.dpToPx(180);
        imagePicker.setFocusWidth(width - DensityUtils.dpToPx(30));
        imagePicker.setFocusHeight(height - DensityUtils.dpToPx(30));
        imagePicker.setOutPutX(width);//保存文件的宽度
        imagePicker.setOutPutY(height);//保存文件的高度
        // Turns on cropping, single selection, saving of the rectangle area and the camera entry
        // for this launch.
        imagePicker.setCrop(true);
        imagePicker.setMultiMode(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setShowCamera(true);
        // The result returns to the given Activity under requestCode.
        activity.startActivityForResult(new Intent(activity, ImageGridActivity.class), requestCode);
    }

    /**
     * 调整封面界面
     */
    public static void showChangeCoverActivity(Activity activity, String url, int type, int requestCode) {
        Intent intent = new Intent(activity, ChangeCoverActivity.class);
        Bundle bundle = new Bundle();
        // The image link is stored under string and the type as an int under type, the same key
        // names the article launchers use.
        bundle.putString("string", url);
        bundle.putInt("type", type);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转个人中心
     */
    public static void showBeautifulMainPageActivity(Context context) {
        context.startActivity(new Intent(context, BeautifulMainPageActivity.class));
    }

    /**
     * 跳转学校中心
     */
    public static void showSchoolMainPageActivity(Context context) {
        context.startActivity(new Intent(context, SchoolMainPageActivity.class));
    }

    /**
     * 跳转选择身份
     */
    public static void showChooseIdentityActivity(Context context) {
        // Plain launch with no extras; the overload below copies a bundle when one is given.
        context.startActivity(new Intent(context, ChooseIdentityActivity.class));
    }

    /**
     * 跳转选择身份
     */
    public static void showChooseIdentityActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ChooseIdentityActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 搜索学校
     */
    public static void showSearchSchoolActivity(Context context) {
        context.startActivity(new Intent(context, SearchSchoolActivity.class));
    }

    /**
     * 跳转学校介绍
     */
    public static void showSchoolInfoActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SchoolInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 显示关注
     */
    public static void showFocusActivity(Context context) {
        context.startActivity(new Intent(context, FocusActivity.class));
    }

    /**
     * 显示粉丝
     */
    public static void showFansActivity(Context context) {
        context.startActivity(new Intent(context, FansActivity.class));

    }

    /**
     * 申请认证界面
     */
    public static void showApplyCertificationActivity(Context context) {
        context.startActivity(new Intent(context, ApplyCertificationActivity.class));
    }

    /**
     * 个人认证
     */
    public static void showPersonCertificationActivity(Context context) {
        context.startActivity(new Intent(context, PersonCertificationActivity.class));
    }

    /**
     * 个人认证信息编辑
     */
    public static void showPersonCertificationInfoEditActivity(Context context) {
        // Opens the nation package's certification edit screen with no extras, separate from
        // PersonCertificationActivity above.
        context.startActivity(new Intent(context, PersonCertificationInfoEditActivity.class));
    }

    /**
     * 单位认证
     */
    public static void showUnitCertificationActivity(Context context) {
        context.startActivity(new Intent(context, UnitCertificationActivity.class));
    }

    /**
     * 积分
     */
    public static void showIntegralActivity(Context context) {
        context.startActivity(new Intent(context, IntegralActivity.class));
    }

    /**
     * 跳转我的社会实践
     */
    public static void showMySocialPracticeActivity(Context context) {
        context.startActivity(new Intent(context, MySocialPracticeActivity.class));
    }

    /**
     * 实践证明详情
     */
    public static void showSocialPracticeInfoActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SocialPracticeInfoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 编辑实践证明
     *
     * @param context
     * @param bundle
     */
    public static void showEditSocialPracticeActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, EditSocialPracticeActivity2.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showApplyCertificationActivity2(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ApplyCertificationActivity2.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void showSetCoverActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SetCoverActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the browsing history screen with a plain Intent and no extras.
     */
    public static void showBrowsingHistoryActivity(Context context) {
        context.startActivity(new Intent(context, BrowsingHistoryActivity.class));
    }
}
