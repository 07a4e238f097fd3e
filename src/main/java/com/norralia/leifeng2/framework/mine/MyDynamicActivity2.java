/*
 * Shows a user profile header above a single dynamics tab, with avatar, nickname, fan and follow
 * counts, a verification badge, a role or expiry line and an introduction. getBundleExtras stores
 * an optional user_id. When it stays -1, initViewsAndEvents fills the header from the app-wide
 * user, and it always ends by calling refresh(), whose autoRefresh drives the pull-to-refresh
 * listener into the dynamics fragment. updateUserInfo and resetUI apply the same display rules to
 * two different bean types. The back icon closes the screen, and the count rows open the follow
 * and fan lists.
 */
package com.norralia.leifeng2.framework.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.Imageloader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengMagicTabActivity;
import com.norralia.leifeng2.bean.home.MyDynamicListBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.framework.mine.fragment.DynamicFragment;
import com.norralia.leifeng2.util.TtfUtils;
import com.norralia.leifeng2.util.helper.UIHelper;

public class MyDynamicActivity2 extends LeifengMagicTabActivity {

    @BindView(R.id.imgBackground2)
    ImageView imgBackground;
    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.maskedView)
    View maskedView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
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
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.tvIntroduce)
    TextView tvIntroduce;
    @BindView(R.id.llIntroduce)
    LinearLayout llIntroduce;
    @BindView(R.id.tvNickName)
    TextView tvNickName;

    private DynamicFragment dynamicFragment1;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "");
        smartRefreshLayout.setEnableLoadMore(false);
        ((ImageView)findViewById(R.id.ivZhuannshi)).setColorFilter(Color.parseColor("#333333"));
        tvTime.setTextColor(Color.parseColor("#333333"));
        ((ImageView)findViewById(R.id.ivZhuannshi1)).setColorFilter(Color.parseColor("#333333"));
        tvIntroduce.setTextColor(Color.parseColor("#333333"));
        // The spinner finishes after 1000 ms whatever the fragment does; only pager position 0
        // triggers a reload, and that needs addFragments to have assigned dynamicFragment1 before
        // the listener first runs.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            smartRefreshLayout.finishRefresh(1000);
            int position = mViewPager.getCurrentItem();
            switch (position){
                case 0: //动态
                    dynamicFragment1.refresh();
                    break;
            }
        });
        // Only the own-profile case, where no user_id extra was given, fills the header from the
        // stored user here.
        if(user_id == -1)
            updateUserInfo(App.getInstance().getUserInfoBean());
        maskedView.setOnClickListener(v->{
        });
        TtfUtils.WeChatNum(tvFans);
        TtfUtils.WeChatNum(tvAttention);
        // Starts the first load through the refresh listener instead of calling the fragment
        // directly.
        refresh();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key yields -1, which initViewsAndEvents treats as the signed-in user's own
        // profile.
        user_id = extras.getInt("user_id", -1);
    }

    /**
     * The null guard and the avatar use the stored user, while every other field comes from the
     * parameter; the only caller here passes that same stored user.
     */
    private void updateUserInfo(UserInfoBean userInfoBean){
        if(App.getInstance().getUserInfoBean() != null){
            Imageloader.loadCricleMine(mContext, App.getInstance().getUserInfoBean().getAvatar(), imgHeader);
            if(middle_tv != null){
                middle_tv.setText(String.valueOf(userInfoBean.getNickname()));
            }
            tvNickName.setText(String.valueOf(userInfoBean.getNickname()));
            // Counts become text through string concatenation; for example, a fans count of 12
            // shows as "12".
            tvFans.setText(String.valueOf((""+userInfoBean.getFans_count())));
            tvAttention.setText(String.valueOf((""+userInfoBean.getFollow_count())));

            // is_auth 2 shows the badge; 0, 1 and any other value hide it.
            if(userInfoBean.getIs_auth() == 2){  //认证
                imgVip.setVisibility(View.VISIBLE);
            }else if(userInfoBean.getIs_auth() == 0){ //个人
                imgVip.setVisibility(View.GONE);
            }else{
                //审核中
                imgVip.setVisibility(View.GONE);
            }
            // The llTime visibility and expiry text set from is_auth are provisional: the role
            // branches below set llTime again in every case, and roles 4 and 2 also replace the
            // text.
            llTime.setVisibility(userInfoBean.getIs_auth() == 1 ? View.VISIBLE : View.GONE);
            tvTime.setText("认证时间："+userInfoBean.getExpiration_time());
            tvIntroduce.setText(userInfoBean.getAutograph());
            btnAttention.setVisibility(View.GONE);
            // Role 4 prefixes the company value to 官方账号 and shows llTime, role 2 shows fixed text
            // and shows llTime, and any other role hides llTime.
            if(userInfoBean.getRole() == 4) {
                tvTime.setText(userInfoBean.getCompany() +"官方账号");
                llTime.setVisibility(View.VISIBLE);
            }else if(userInfoBean.getRole() == 2){
                tvTime.setText("个人引领者已认证");
                llTime.setVisibility(View.VISIBLE);
            }else{
                llTime.setVisibility(View.GONE);
                llIntroduce.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(userInfoBean.getCover()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.mine_top_bg).error(R.drawable.mine_top_bg)
                    .into(imgBackground);
            // Runs after the role branch, so llIntroduce ends up visible exactly when the
            // autograph is non-empty, whatever the else branch set.
            llIntroduce.setVisibility(!TextUtils.isEmpty(userInfoBean.getAutograph()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void addFragments() {
        // The fragment gets the stored user's id, or -1 when no user is stored, not the user_id
        // read from the extras.
        list.add(dynamicFragment1 = DynamicFragment.newInstance(0, App.getInstance().getUserInfoBean() != null ? App.getInstance().getUserInfoBean().getUserId() : -1));
    }

    private int[] resIds = {R.drawable.level_1, R.drawable.level_1, R.drawable.level_2, R.drawable.level_3
            , R.drawable.level_4, R.drawable.level_5, R.drawable.level_6};
    private int[] colors = {Color.GRAY, R.drawable.level_1, R.drawable.level_2, R.drawable.level_3
            , R.drawable.level_4, R.drawable.level_5, R.drawable.level_6};
    /**
     * The field initializer sets -1 before any lifecycle method runs, so the screen defaults to
     * the own-profile case.
     */
    private int user_id = -1;

    @Override
    protected void addTitles() {
        titles.add("全部");
    }

    @OnClick({R.id.imgBack})
    public void back(View view) {
        finish();
    }

    @OnClick({R.id.llGuanZhu, R.id.llFenSi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llGuanZhu:
                UIHelper.showFocusActivity(mContext);
                break;
            case R.id.llFenSi:
                UIHelper.showFansActivity(mContext);
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dynamic2;
    }

    /**
     * Guarded for calls made before binding or after unbind; autoRefresh plays the pull animation
     * and invokes the listener set in initViewsAndEvents.
     */
    public void refresh() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    public View getMaskedView() {
        return maskedView;
    }

    /**
     * Applies the same display rules as updateUserInfo, but every value, the avatar included,
     * comes from the list-response bean; the counts come from getFansNum and getFollowNum, and the
     * cover is center-cropped. A null bean changes nothing.
     */
    public void resetUI(MyDynamicListBean.UserinfoBean userinfo) {
        if (userinfo != null) {
            Imageloader.loadCricleMine(mContext, userinfo.getAvatar(), imgHeader);
            if(middle_tv != null){
                middle_tv.setText(String.valueOf(userinfo.getNickname()));
            }
            tvNickName.setText(String.valueOf(userinfo.getNickname()));
            tvFans.setText(String.valueOf((""+userinfo.getFansNum())));
            tvAttention.setText(String.valueOf((""+userinfo.getFollowNum())));

            if(userinfo.getIs_auth() == 2){  //认证
                imgVip.setVisibility(View.VISIBLE);
            }else if(userinfo.getIs_auth() == 0){ //个人
                imgVip.setVisibility(View.GONE);
            }else{
                //审核中
                imgVip.setVisibility(View.GONE);
            }
            llTime.setVisibility(userinfo.getIs_auth() == 1 ? View.VISIBLE : View.GONE);
            tvTime.setText("认证时间："+userinfo.getExpiration_time());
            tvIntroduce.setText(userinfo.getAutograph());
            btnAttention.setVisibility(View.GONE);
            if(userinfo.getRole() == 4) {
                tvTime.setText(userinfo.getCompany() +"官方账号");
                llTime.setVisibility(View.VISIBLE);
            }else if(userinfo.getRole() == 2){
                tvTime.setText("个人引领者已认证");
                llTime.setVisibility(View.VISIBLE);
            }else{
                llTime.setVisibility(View.GONE);
                llIntroduce.setVisibility(View.VISIBLE);
            }
            Glide.with(this).load(userinfo.getCover()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.mine_top_bg).error(R.drawable.mine_top_bg)
                            .centerCrop()
                    .into(imgBackground);
            llIntroduce.setVisibility(!TextUtils.isEmpty(userinfo.getAutograph()) ? View.VISIBLE : View.GONE);
        }
    }
}
