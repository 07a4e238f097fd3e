/*
 * Shows another user's profile: a collapsing header with avatar, name, fan and follow counts, a
 * verification badge, a role line, a signature and a cover image, above a pull-to-refresh list of
 * that user's posts in a DynamicFragment. getBundleExtras reads the user id, and addFragments
 * passes it to the fragment, so the id must be read first. resetUI fills the header from a
 * MyDynamicListBean.UserinfoBean and records whether the viewer follows the user. onClick uses
 * that flag to send a follow or unfollow request, and displayAttentionData restores the button
 * when the request ends.
 */
package com.norralia.leifeng2.framework.home;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.Imageloader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengMagicTabActivity;
import com.norralia.leifeng2.bean.home.MyDynamicListBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.framework.mine.fragment.DynamicFragment;
import com.norralia.leifeng2.util.TtfUtils;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserInfoActivity3 extends LeifengMagicTabActivity {

    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.maskedView)
    View maskedView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Cover image view; resetUI loads the user's cover into it.
     */
    @BindView(R.id.imgBackground2)
    ImageView imgBackground;

    /** 通用标题栏 **/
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
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.imgVip)
    ImageView imgVip;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.tvFans)
    TextView tvFans;
    @BindView(R.id.btnAttention)
    TextView btnAttention;
    @BindView(R.id.tvLinQuZhongZiZhengShu)
    TextView tvLinQuZhongZiZhengShu;
    @BindView(R.id.imgCopy)
    ImageView imgCopy;
    @BindView(R.id.tvYunYinShang)
    TextView tvYunYinShang;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.llIntroduce)
    LinearLayout llIntroduce;
    @BindView(R.id.tvLesson)
    TextView tvLesson;
    @BindView(R.id.tvLessonStatus)
    TextView tvLessonStatus;
    @BindView(R.id.llLesson)
    LinearLayout llLesson;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.collapsing)
    CollapsingToolbarLayout collapsing;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Spinner shown in place of the follow button's label while a follow request is running.
     */
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvNickName)
    TextView tvNickName;

    private int[] resIds = new int[]{
            R.drawable.level_1,R.drawable.level_1,R.drawable.level_2,R.drawable.level_3,R.drawable.level_4,
            R.drawable.level_5,R.drawable.level_6,

    };
    private int[] colors = new int[]{
            Color.GRAY,R.drawable.level_1,R.drawable.level_2,R.drawable.level_3,R.drawable.level_4,
            R.drawable.level_5,R.drawable.level_6,
    };

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite,"");

        // These two icons are looked up directly rather than bound, and are tinted grey (#999999)
        // through a colour filter.
        ImageView ivZhuannshi = (ImageView) findViewById(R.id.ivZhuannshi);
        ivZhuannshi.setColorFilter(Color.parseColor("#999999"));
        ImageView ivZhuannshi1 = (ImageView) findViewById(R.id.ivZhuannshi1);
        ivZhuannshi1.setColorFilter(Color.parseColor("#999999"));

        // Load-more is switched off, so only a pull-down refresh fires this listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator closes after 1000 ms whether or not the fragment has finished
            // loading.
            smartRefreshLayout.finishRefresh(1000);
            //如果是刷新当前
            int currentItem = (int) mViewPager.getCurrentItem();
            if (currentItem==0){
                //根据当前位置刷新
                dynamicFragment1.refresh();
            }else if (currentItem ==1){
                //根据当前位置刷新
                dynamicFragment2.refresh();
            }else if (currentItem ==2){
                //根据当前位置刷新
                dynamicFragment3.refresh();
            }else if (currentItem==3){
                //根据当前位置刷新
                dynamicFragment4.refresh();
            }

        });

        // 拦截遮罩层的点击
        maskedView.setOnClickListener(v -> {

        });

        //设置数字字体
        TtfUtils.WeChatNum(tvFans);
        TtfUtils.WeChatNum(tvAttention);
        // autoRefresh plays the pull animation and calls the refresh listener above, which starts
        // the first load of the current tab.
        refresh();
    }
    private DynamicFragment dynamicFragment1;
    private DynamicFragment dynamicFragment2;
    private DynamicFragment dynamicFragment3;
    private DynamicFragment dynamicFragment4;

    private int user_id = -1;
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The id arrives as a string under the key "string". The default "-1" gives -1 when the
        // key is missing, while a non-numeric value makes parseInt throw NumberFormatException.
        user_id = Integer.parseInt(extras.getString("string","-1"));
    }


    /**
     * Fills the header from a UserInfoBean. The badge shows only when is_auth is "1", and the role
     * sets the text in tvTime; for example, is_auth "1" with role 3 first shows llTime, then the
     * final branch hides it again.
     */
    private void updateUserInfo(final UserInfoBean bean) {
        //为控件赋值
        Imageloader.loadCricleMine(mContext, bean.getAvatar(), imgHeader);
        if (middle_tv!=null) {
            middle_tv.setText(String.valueOf(bean.getNickname()));
        }
        tvFans.setText(bean.getFans_count()+"");
        tvAttention.setText(bean.getFollow_count()+"");

        if("1".equals(bean.getIs_auth())){
            imgVip.setVisibility(View.VISIBLE);
        }else if("2".equals(bean.getIs_auth())){
            imgVip.setVisibility(View.GONE);
        }else{
            imgVip.setVisibility(View.GONE);
        }
        llTime.setVisibility("1".equals(bean.getIs_auth()) ? View.VISIBLE : View.GONE);
        tvIntroduce.setText(bean.getAutograph());
        if(bean.getRole()==4){
            tvTime.setText(bean.getCompany()+"官方账号");
            llIntroduce.setVisibility(View.VISIBLE);
        }else if(bean.getRole()==2){
            tvTime.setText("个人引领者已认证");
            llIntroduce.setVisibility(View.VISIBLE);
        }else{
            llTime.setVisibility(View.GONE);
            llIntroduce.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void addFragments() {
        // The fragment is stored in dynamicFragment1 so the refresh listener can reach it; it is
        // built for user_id, so it depends on getBundleExtras having already run.
        list.add(dynamicFragment1 = DynamicFragment.newInstance(0,user_id));
    }
    @Override
    protected void addTitles() {
        // One title for the one fragment, at the same position in titles as the fragment in list.
        titles.add("全部");
    }
    /**
     * The null check covers calls made before the views are bound or after they are cleared.
     */
    public void refresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }


    public View getMaskedView() {
        return maskedView;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dynamic2;
    }

    @OnClick(R.id.imgBack)
    public void back(View view){
        finish();
    }


    /**
     * Follow state toward the viewed user. 0 means not followed, and onClick treats any other
     * value as followed. resetUI sets it, and it flips only after a successful request.
     */
    private int is_focus;
    @OnClick(R.id.btnAttention)
    public void onClick(View view) {
        if (view.getId() == R.id.btnAttention) {
            // A logged-out viewer is sent to login, and no request is made.
            if (!App.getInstance().isIsLogin()){
                UIHelper.showLoginActivity(mContext);
                return;
            }

            // The button is disabled and its label cleared while the request runs, which stops a
            // second tap from sending a duplicate request.
            btnAttention.setEnabled(false);
            progressBar.setVisibility(View.VISIBLE);
            btnAttention.setText("");
            // For example, is_focus 0 calls userSaveFocus, and on success becomes 1, so the next
            // tap takes the userDeleteFocus branch.
            if (is_focus == 0) {
                RequestHelper.userSaveFocus(App.getInstance().getToken(), String.valueOf(user_id), new BeanCallback() {
                    @Override
                    protected void _onSuccess(Object o) {
                        is_focus = 1;
                        displayAttentionData();
                    }

                    // On failure or error, is_focus is left unchanged, so the restored label shows
                    // the previous state; every outcome calls displayAttentionData, so the button
                    // is always re-enabled.
                    @Override
                    protected void _onFail(String s) {
                        super._onFail(s);
                        displayAttentionData();
                    }

                    @Override
                    protected void _onError(Exception e) {
                        super._onError(e);
                        displayAttentionData();
                    }
                });
            } else {
                RequestHelper.userDeleteFocus(App.getInstance().getToken(), String.valueOf(user_id), new BeanCallback() {
                    @Override
                    protected void _onSuccess(Object o) {
                        is_focus = 0;
                        displayAttentionData();
                    }

                    @Override
                    protected void _onFail(String s) {
                        super._onFail(s);
                        displayAttentionData();
                    }

                    @Override
                    protected void _onError(Exception e) {
                        super._onError(e);
                        displayAttentionData();
                    }
                });
            }
        }
    }

    /**
     * Restores the button 500 ms later on the main handler and labels it from is_focus: 1 shows
     * 已关注 (followed), and any other value shows 关注 (follow).
     */
    private void displayAttentionData() {
        App.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                btnAttention.setEnabled(true);
                progressBar.setVisibility(View.GONE);
                btnAttention.setText(is_focus == 1 ? "已关注" : "关注");
            }
        }, 500);
    }

    /**
     * Called with a user record loaded elsewhere. Besides filling the header, it seeds is_focus,
     * which the first tap on the follow button relies on, and makes that button visible.
     */
    public void resetUI(MyDynamicListBean.UserinfoBean userinfoBean) {
        //为控件赋值
        Imageloader.loadCricle(mContext, userinfoBean.getAvatar(), imgHeader);
        if (middle_tv != null) {
            // The title and the name line show the nickname, falling back to the name when the
            // nickname is null or empty.
            middle_tv.setText(String.valueOf(!TextUtils.isEmpty(userinfoBean.getNickname()) ? userinfoBean.getNickname() : userinfoBean.getName()));
        }

        tvNickName.setText(String.valueOf(!TextUtils.isEmpty(userinfoBean.getNickname()) ? userinfoBean.getNickname() : userinfoBean.getName()));
        tvFans.setText(userinfoBean.getFansNum()+"");
        tvAttention.setText(userinfoBean.getFollowNum()+"");

        if("1".equals(userinfoBean.getIs_auth())){
            imgVip.setVisibility(View.VISIBLE);
        }else if("2".equals(userinfoBean.getIs_auth())){
            imgVip.setVisibility(View.GONE);
        }else{
            imgVip.setVisibility(View.GONE);
        }
        is_focus = userinfoBean.getIs_follow();


        // Role 4 labels the account with its company name plus 官方账号 (official account), role 2
        // shows a fixed verified-individual text, and any other role hides the row.
        if(userinfoBean.getRole()==4){
            tvTime.setText(userinfoBean.getCompany()+"官方账号");
            llTime.setVisibility(View.VISIBLE);
        }else if(userinfoBean.getRole()==2){
            tvTime.setText("个人引领者已认证");
            llTime.setVisibility(View.VISIBLE);
        }else{
            llTime.setVisibility(View.GONE);
            llIntroduce.setVisibility(View.VISIBLE);
        }
        tvIntroduce.setText(userinfoBean.getAutograph());
        if( userinfoBean.getIs_follow()==0){
            btnAttention.setText("关注");
        }else{
            btnAttention.setText("已关注");
        }
        btnAttention.setVisibility(View.VISIBLE);


        //封面
        Glide.with(this)
                .load(userinfoBean.getCover())
                .skipMemoryCache(false)  //是否 允许内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.mine_top_bg)//站位图
                .error(R.drawable.mine_top_bg)//错误图片
                .centerCrop()
                .into(imgBackground);

        // The role is checked again after the cover load, and the last line then shows the
        // introduction row only when the signature is non-empty; for example, role 3 with an empty
        // signature hides both rows.
        if(userinfoBean.getRole()==4){
            tvTime.setText(userinfoBean.getCompany()+"官方账号");
        }else if(userinfoBean.getRole()==2){
            tvTime.setText("个人引领者已认证");
        }else{
            llTime.setVisibility(View.GONE);
        }
        llIntroduce.setVisibility(TextUtils.isEmpty(userinfoBean.getAutograph()) ? View.GONE : View.VISIBLE);
    }


}
