/*
 * Drives the "mine" tab: a title bar with a sign-in action, the user's profile summary, and a set
 * of entries that each open another screen. The generated binder assigns the views, and @MyOnClick
 * handlers route clicks on the entries. On every onResume, getMyUserInfo requests the profile. It
 * passes a non-null result to updatePersonInfo, which fills the texts, the certification state and
 * the role-dependent entries, then stores the bean in App through login. Several handlers depend
 * on what updatePersonInfo leaves behind, such as the lesson status text and App's stored user
 * bean.
 */
package com.norralia.leifeng2.framework.home.main;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.LogUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.AppConfig;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.IntegralBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

/**
 * 我
 */

public class MineFragment extends LeifengFragment {
    /**
     * Bound fields are package-visible so the generated binder in this package can assign and
     * clear them; they hold null before bind and after unbind.
     */
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.imgMember)
    ImageView imgMember;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tvLesson)
    TextView tvLesson;
    @BindView(R.id.tvLessonStatus)
    TextView tvLessonStatus;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.llDongTai)
    LinearLayout llDongTai;
    @BindView(R.id.llRongYuJiFenShangCheng)
    LinearLayout llRongYuJiFenShangCheng;
    @BindView(R.id.llMyCollection)
    LinearLayout llMyCollection;
    @BindView(R.id.llMyDeal)
    LinearLayout llMyDeal;
    @BindView(R.id.llMyAddress)
    LinearLayout llMyAddress;
    @BindView(R.id.llMessageNotice)
    LinearLayout llMessageNotice;
    @BindView(R.id.llFeedback)
    LinearLayout llFeedback;
    @BindView(R.id.llSettings)
    LinearLayout llSettings;
    @BindView(R.id.tvAnim)
    TextView tvAnim;
    @BindView(R.id.frameArticle)
    View frameArticle;
    @BindView(R.id.frameSchool)
    View frameSchool;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.tvCertification)
    TextView tvCertification;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTime)
    View llTime;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.llIntroduce)
    View llIntroduce;

    @BindView(R.id.imgVip)
    ImageView imgVip;

    @Override
    protected boolean isBindEventBusHere() {

        return false;
    }

    @Override
    protected void initViewsAndEvents() {

        // The right-hand title text serves as the sign-in button wired just below.
        initTitleWithMiddleAndRightText("我的", "签到");

        // Each tap sends a sign request with the current token. Only the success path reacts: it
        // animates the gained points in tvAnim and posts an integral event.
        rightTv.setOnClickListener(view ->
                RequestHelper.userSign(App.getInstance().getToken(), new BeanCallback<IntegralBean>() {
                    @Override
                    protected void _onSuccess(IntegralBean integralBean) {
                        // For example, a getThis_integral() of 5 produces the animated text "积分+
                        // 5".
                        UIHelper.showSignAnimation(tvAnim, String.format("积分+ %d", integralBean.getThis_integral()));
                        EventBusHelper.postUseIntegral();
                    }

                }));

        // With no token no request is made. With a token, only the avatar is loaded here;
        // getMyUserInfo, called from onResume, fills the rest of the profile.
        if (!TextUtils.isEmpty(App.getInstance().getToken())){
            RequestHelper.userInfo(App.getInstance().getToken(), new BeanCallback<UserInfoBean>() {
                @Override
                protected void _onSuccess(UserInfoBean userInfoBean) {

                    if (userInfoBean != null) {
                        Imageloader.loadCricleMine(mContext, userInfoBean.getAvatar(), imgHeader);
                    }
                }
            });

        }

    }
    @Override
    public void onEventComming(EventCenter eventCenter) {


    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning from any screen opened here triggers a fresh profile
        // request.
        getMyUserInfo();

    }
    /**
     * Requests the profile for the stored token and sets the article and school entries by role.
     * Role 2 shows only frameArticle, role 3 shows both, and any other role or a null bean hides
     * both. With an empty token it returns at once and leaves the entries as they were.
     */
    private void getMyUserInfo() {

        if (TextUtils.isEmpty(App.getInstance().getToken())){
            return;
        }
        RequestHelper.userInfo(App.getInstance().getToken(), new BeanCallback<UserInfoBean>() {
            @Override
            protected void _onSuccess(UserInfoBean beanListBean) {

                // A null bean is not passed on. updatePersonInfo only touches the bean
                // once isIsLogin() is true.
                if (beanListBean != null) {
                    updatePersonInfo(beanListBean);
                }

                if (beanListBean!=null){
                    if (beanListBean.getRole()==2){

                        frameSchool.setVisibility(View.GONE);
                        frameArticle.setVisibility(View.VISIBLE);
                    }else if (beanListBean.getRole()==3){
                        frameSchool.setVisibility(View.VISIBLE);
                        frameArticle.setVisibility(View.VISIBLE);
                    }else {
                        frameSchool.setVisibility(View.GONE);
                        frameArticle.setVisibility(View.GONE);
                    }
                }else {
                    frameSchool.setVisibility(View.GONE);
                    frameArticle.setVisibility(View.GONE);
                }
            }
        });
        // These hides follow the request call. When the response arrives after this point, the
        // callback's role branch overrides them, so the entries stay hidden until the role is
        // known.
        frameSchool.setVisibility(View.GONE);
        frameArticle.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless App reports a logged-in user. Some views here are null-checked and
     * others are not, so this must only run while the views are bound.
     */
    private void updatePersonInfo(UserInfoBean personData) {
        if (App.getInstance().isIsLogin()) {

            if (tvNickName != null) {
                tvNickName.setText(String.valueOf(personData.getNickname()));

            }
            if (imgHeader != null && HomeActivity.isUpdateHeader) {
                Imageloader.loadCricleMine(mContext, personData.getAvatar(), imgHeader);

            }


            if (tvLessonStatus != null) {
                // is_answer 0 gives "未完成" and any other value gives "已完成". goLesson compares
                // against the first string, so the two must stay in step.
                tvLessonStatus.setText((personData.getIs_answer() == 0) ? "未完成" : "已完成");
            }

            tvFans.setText("" + personData.getFans_count());
            tvAttention.setText("" + personData.getFollow_count());
            // is_auth 1 hides the certification button and shows the VIP badge. 2 shows a
            // review-in-progress label, and any other value invites the user to apply.
            // goApplyCertification branches on the same value.
            if (personData.getIs_auth() == 1) {
                tvCertification.setText("立即续费");
                tvCertification.setVisibility(View.GONE);
                imgVip.setVisibility(View.VISIBLE);
            } else if (personData.getIs_auth() == 2) {
                tvCertification.setText("认证审核中");
                tvCertification.setVisibility(View.VISIBLE);
                imgVip.setVisibility(View.GONE);
            }  else {
                tvCertification.setText("申请认证");
                tvCertification.setVisibility(View.VISIBLE);
                imgVip.setVisibility(View.GONE);
            }

            // The time row is visible only for is_auth 1, but its text is set in every case.
            llTime.setVisibility(personData.getIs_auth() == 1 ? View.VISIBLE : View.GONE);
            tvTime.setText("认证时间：" + personData.getExpiration_time());
            tvIntroduce.setText("简介：" + personData.getAutograph());
            // The current token is copied onto the bean before App.login stores it, so the stored
            // user carries the token this session uses.
            personData.setToken(App.getInstance().getToken());
            App.getInstance().login(personData, false);

            EventBusHelper.postUseIntegral();

            // This runs after the expiration text is set. Role 4 therefore replaces the expiry in
            // tvTime with the company's official-account label, and role 2 replaces it with the
            // personal-certified label.
            if (personData.getRole() == 4) {
                tvTime.setText(personData.getCompany() + "官方账号");
            } else if (personData.getRole() == 2) {
                tvTime.setText("个人引领者者已认证");
            }
            if (personData.getRole() == 4) {
                llIntroduce.setVisibility(View.VISIBLE);
            } else {
                llIntroduce.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Keyed by a raw numeric resource id rather than an R constant, so it only matches while the
     * generated id has exactly this value. A user who is not logged in is sent to login instead of
     * the profile screen.
     */
    @MyOnClick(2131296831)
    public void goPersonInfo(View v) {
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(mContext);
            return;
        }
        UIHelper.showPersonInfoActivity(mContext);

    }

    @MyOnClick(R.id.llDongTai)
    public void goMyDynamic(View v) {
        UIHelper.showMyDynamicActivity(mContext);
    }

    @MyOnClick(R.id.llMyCollection)
    public void goMyCollection(View v) {
        UIHelper.showMyCollectionActivity(mContext);
    }

    @MyOnClick(R.id.llMyAddress)
    public void goMyAddress(View v) {
        UIHelper.showMyAddressListActivity(mContext);
    }

    @MyOnClick(R.id.llFeedback)
    public void goMyFeedback(View v) {
        UIHelper.showFeedbackActivity(mContext);
    }

    @MyOnClick(R.id.llSettings)
    public void goSettings(View v) {
        UIHelper.showSettingActivity(mContext);
    }

    @MyOnClick(R.id.llMyDeal)
    public void goMyDeal(View v) {
        UIHelper.showMyDealActivity(mContext);
    }

    @MyOnClick(R.id.llLesson)
    public void goLesson(View v) {
        // The status text is the only gate. It comes from updatePersonInfo, so before a profile
        // has loaded, the layout's initial text decides.
        String lessonState = tvLessonStatus.getText().toString().trim();
        // 未完成課件才能跳轉
        if (lessonState.equals("未完成")) {
            // The token is appended directly to the practice URL, and the lesson title from
            // tvLesson becomes the browser title.
            String practiceUrl = AppConfig.MY_PRACTICE + App.getInstance().getToken();
            LogUtils.d(practiceUrl+"");
            UIHelper.showWebBrowser(mContext, tvLesson.getText().toString().trim(), practiceUrl, false);
        }
    }
    @MyOnClick(R.id.llRongYuJiFenShangCheng)
    public void goRongYuJiFenShangCheng(View v) {
        UIHelper.showMySocialPracticeActivity(mContext);
    }
    @MyOnClick(R.id.llMessageNotice)
    public void goMessageNotice(View v) {
        // 切換到首頁底部第四個標籤
        FragmentActivity ft = getActivity();
        // Does nothing when the fragment is hosted by another activity or the bottom bar is still
        // null.
        if (ft instanceof HomeActivity) {
            HomeActivity homeActivity = (HomeActivity) ft;
            if (homeActivity.bottomBar != null){
                homeActivity.bottomBar.getBottomItem(3).performClick();
            }
        }

    }
    @MyOnClick(R.id.frameArticle)
    public void goBeautifulMainPage(View v) {
        UIHelper.showBeautifulMainPageActivity(mContext);
    }

    @MyOnClick(R.id.frameSchool)
    public void goSchoolMainPage(View v) {
        UIHelper.showSchoolMainPageActivity(mContext);
    }

    @MyOnClick(R.id.tvCertification)
    public void goApplyCertification(View view) {
        // Reads App's stored bean, which updatePersonInfo refreshes through login. is_auth 2 means
        // a review is pending, so a dialog replaces the application form.
        if (App.getInstance().getUserInfoBean().getIs_auth() == 2) {
            DialogHelper.showAuthingDialog(mContext, "平台正在审核中");
        } else {
            UIHelper.showApplyCertificationActivity(mContext);
        }

    }

    /**
     * Like goPersonInfo, this handler and the next two are keyed by literal ids and need exactly
     * those values in the generated resources.
     */
    @MyOnClick(2131296760)
    public void guanZhu(View view) {

        UIHelper.showFocusActivity(mContext);
    }

    @MyOnClick(2131296755)
    public void fensi(View view) {

        UIHelper.showFansActivity(mContext);
    }

    @MyOnClick(2131297221)
    public void goLinQuZhongZiZhengShu(View view) {
        UIHelper.showLinQuZhongZiZhengShuActivity(mContext);
    }



    @Override
    protected int getContentViewId() {
        // This layout must contain every id the binder requires, or binding throws.
        return R.layout.fragment_mine;
    }

    @Override
    public void setCommonBrow(String browTitle) {

    }
}
