/*
 * Shows the signed-in user's dynamics page: a header with avatar, nickname, signature, level badge
 * and follow and fan counts, above a tab pager that holds one dynamics fragment.
 * initViewsAndEvents fills the header from the app-wide user object and installs a pull-to-refresh
 * listener that reloads the fragment on the current pager page; refresh() starts that same path
 * from code. resetUI later overwrites the counts, avatar and cover from a list-response user, and
 * tapping either count row opens the follow or fan screen.
 */
package com.norralia.leifeng2.framework.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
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
import com.norralia.leifeng2.framework.mine.fragment.DynamicFragment;
import com.norralia.leifeng2.framework.mine.fragment.FansFragment;
import com.norralia.leifeng2.framework.mine.fragment.FocusFragment;
import com.norralia.leifeng2.util.TtfUtils;
import com.norralia.leifeng2.util.helper.UIHelper;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyDynamicActivity extends LeifengMagicTabActivity {

    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.imgLevel)
    ImageView imgLevel;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvQianMing)
    TextView tvQianMing;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.maskedView)
    View maskedView;
    @BindView(R.id.tvFenSi)
    TextView tvFenSi;
    @BindView(R.id.tvGuanZhu)
    TextView tvGuanZhu;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private DynamicFragment dynamicFragment;
    private FocusFragment focusFragment;
    private FansFragment fansFragment;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "我的动态");
        smartRefreshLayout.setEnableLoadMore(false);
        // The spinner is told to finish after 1000 ms however long the fragment's reload takes;
        // the current pager position picks which fragment reloads.
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            smartRefreshLayout.finishRefresh(1000);
            int position = mViewPager.getCurrentItem();
            if (position == 0) {
                dynamicFragment.refresh();
            } else if (position == 1) {
                focusFragment.refresh();
            } else if (position == 2) {
                fansFragment.refresh();
            }
        });
        // With no stored user, every header field keeps its layout default.
        if (App.getInstance().getUserInfoBean() != null) {
            tvNickName.setText(String.valueOf(App.getInstance().getUserInfoBean().getNickname()));
            // A null or empty autograph falls back to the no_qianming string.
            tvQianMing.setText(TextUtils.isEmpty(App.getInstance().getUserInfoBean().getAutograph()) ?
                    getResources().getString(R.string.no_qianming) : App.getInstance().getUserInfoBean().getAutograph());
            Imageloader.loadCricleMine(mContext, App.getInstance().getUserInfoBean().getAvatar(), imgHeader);
            // level indexes resIds directly, so it must lie in 0..6; levels 0 and 1 both show
            // level_1, and level 4 shows level_4.
            imgLevel.setImageDrawable(getResources().getDrawable(resIds[App.getInstance().getUserInfoBean().level]));
            tvLevel.setText(App.getInstance().getUserInfoBean().level_desc);
        }
        // An empty listener still makes maskedView clickable, so taps on it are consumed instead
        // of reaching the views beneath it.
        maskedView.setOnClickListener(v->{
        });
        TtfUtils.WeChatNum(tvFenSi);
        TtfUtils.WeChatNum(tvGuanZhu);
    }

    @Override
    protected void addFragments() {
        // Reuses an instance that is already held, so a repeat call adds the same fragment again
        // rather than a new one.
        if (dynamicFragment == null)
            dynamicFragment = new DynamicFragment();
        list.add(dynamicFragment);
    }

    /**
     * Badge drawables indexed by user level; entry 0 repeats entry 1.
     */
    private int[] resIds = {R.drawable.level_1, R.drawable.level_1, R.drawable.level_2, R.drawable.level_3
            , R.drawable.level_4, R.drawable.level_5, R.drawable.level_6};
    private int[] colors = {Color.GRAY, R.drawable.level_1, R.drawable.level_2, R.drawable.level_3
            , R.drawable.level_4, R.drawable.level_5, R.drawable.level_6};

    @Override
    protected void addTitles() {
        titles.add("动态");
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
        return R.layout.activity_dynamic;
    }

    /**
     * The null check covers calls made before views are bound or after unbind; autoRefresh plays
     * the pull animation and runs the listener installed in initViewsAndEvents.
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
     * A null userinfo leaves the header untouched; the cover is center-cropped and cached on disk
     * in every form, and mine_top_bg shows while it loads or if loading fails.
     */
    public void resetUI(MyDynamicListBean.UserinfoBean userinfo) {
        if (userinfo != null) {
            tvFenSi.setText(String.valueOf(userinfo.getFans_count()));
            tvGuanZhu.setText(String.valueOf(userinfo.getFoucs_count()));
            Imageloader.loadCricleMine(mContext, userinfo.getAvatar(), imgHeader);
            Glide.with(this).load(userinfo.getCover()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.mine_top_bg).error(R.drawable.mine_top_bg).centerCrop().into(imgBackground);
        }
    }
}
