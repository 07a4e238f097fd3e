/*
 * Shows another user's profile header above tabbed lists: a dynamics tab, an articles tab and,
 * when type is 3, a school tab. The user id and type come from the extras. getUserInfo requests
 * the first page of that user's dynamics, and displayData fills the header from its userinfo, both
 * at setup and again on each resume. Pull-to-refresh reloads only the fragment for the current
 * pager item. The share callbacks hide the dialog and, for logged-in users, report the share.
 */
package com.norralia.leifeng2.framework.home;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengMagicTabActivity;
import com.norralia.leifeng2.bean.home.DynamicListBean;
import com.norralia.leifeng2.framework.home.fragment.OtherDynamicFragment;
import com.norralia.leifeng2.framework.mine.fragment.MyBeautifulCollectionFragment;
import com.norralia.leifeng2.framework.mine.fragment.MySchoolCollectionFragment;
import com.norralia.leifeng2.util.TtfUtils;
import com.norralia.nation.net.RequestHelper;

public class UserInfoActivity2 extends LeifengMagicTabActivity {

    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.tvQianMing)
    TextView tvQianMing;
    @BindView(R.id.maskedView)
    View maskedView;
    @BindView(R.id.viewSchool)
    View viewSchool;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * These are found by id in initViewsAndEvents rather than by the binder, so they exist only
     * after that setup.
     */
    private TextView tvAttention, tvFans, tvFocus;
    private OtherDynamicFragment dynamicFragment;
    private MyBeautifulCollectionFragment myBeautifulCollectionFragment;
    private MySchoolCollectionFragment mySchoolCollectionFragment;

    /**
     * Without a user id no request is made, and the header keeps its current text.
     */
    private void getUserInfo() {
        if (!TextUtils.isEmpty(user_id)) {
            // Requests page 1 with 10 items, and only the userinfo part of the response is used
            // here.
            RequestHelper.articleDynamic(user_id, 1, 10, App.getInstance().getToken(), new BeanCallback<DynamicListBean>() {
                @Override
                protected void _onSuccess(DynamicListBean dynamicListBean) {
                    displayData(dynamicListBean);
                }
            });
        }
    }

    private int[] resIds = new int[]{
            R.drawable.level_1,
            R.drawable.level_1,
            R.drawable.level_2,
            R.drawable.level_3,
            R.drawable.level_4,
            R.drawable.level_5,
            R.drawable.level_6,
    };

    private int[] colors = new int[]{
            Color.GRAY,
            R.drawable.level_1,
            R.drawable.level_2,
            R.drawable.level_3,
            R.drawable.level_4,
            R.drawable.level_5,
            R.drawable.level_6,
    };
    /**
     * Copy of the server's follow flag: 0 shows the follow text, and any other value shows
     * already-followed.
     */
    private int is_focus = 0;

    private void displayData(DynamicListBean bean) {
        if (bean.getUserinfo() != null) {
            middle_tv.setText(bean.getUserinfo().getNickname() + "");
            tvNickName.setText(bean.getUserinfo().getNickname() + "");
            // An empty signature falls back to the no_qianming string resource.
            tvQianMing.setText(TextUtils.isEmpty(bean.getUserinfo().getAutograph()) ? getResources().getString(R.string.no_qianming) : bean.getUserinfo().getAutograph());
            Imageloader.loadCricle2(mContext, bean.getUserinfo().getAvatar(), imgHeader);
            tvAttention.setText("关注 " + bean.getUserinfo().getFollowNum());
            tvFans.setText("粉丝 " + bean.getUserinfo().getFansNum());
            is_focus = bean.getUserinfo().getIs_focus();
            tvFocus.setText(bean.getUserinfo().getIs_focus() == 0 ? "+ 关注" : "已关注");
        }
        // Visibility follows the text the view holds now, which stays unchanged when the response
        // has no userinfo.
        if (TextUtils.isEmpty(tvQianMing.getText().toString())) {
            tvQianMing.setVisibility(View.GONE);
        } else {
            tvQianMing.setVisibility(View.VISIBLE);
        }
    }

    private String user_id;
    private int type;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The user id arrives under the key string, and type 3 enables the school view and the
        // school tab.
        user_id = extras.getString("string");
        type = extras.getInt("type");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info_2;
    }

    @Override
    protected void onShareSuccess() {
        hideDialog();
    }

    private int article_id;

    @Override
    protected void onStartSuccess() {
        // Share statistics are reported only for logged-in users, sending the token and article_id
        // as text.
        if (!App.getInstance().isIsLogin()) return;
        RequestHelper.shareStatistics(App.getInstance().getToken(), String.valueOf(article_id), 1, new BeanCallback() {
            @Override
            protected void _onSuccess(Object o) {

            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "");
        initShareUtil();
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // The refresh indicator closes after 1000 ms, however long the fragment reload takes.
            smartRefreshLayout.finishRefresh(1000);
            switch (mViewPager.getCurrentItem()) {
                case 0:
                    dynamicFragment.refresh();
                    break;
                case 1:
                    myBeautifulCollectionFragment.refresh();
                    break;
                case 2:
                    mySchoolCollectionFragment.refresh();
                    break;
            }
        });
        // Setting even an empty listener makes the view clickable, so taps on it stop there
        // instead of reaching the views beneath.
        maskedView.setOnClickListener(v -> {

        });
        // These lookups must run before getUserInfo, because its callback writes to these views.
        tvAttention = (TextView) findViewById(R.id.tvAttention);
        tvFans = (TextView) findViewById(R.id.tvFans);
        tvNickName = (TextView) findViewById(R.id.tvNickName);
        tvQianMing = (TextView) findViewById(R.id.tvQianMing);
        tvFocus = (TextView) findViewById(R.id.tvFocus);
        TtfUtils.WeChatNum(tvFans);
        TtfUtils.WeChatNum(tvAttention);
        getUserInfo();
        if (type == 3) {
            viewSchool.setVisibility(View.VISIBLE);
        } else {
            viewSchool.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the header, such as follower counts, after the user
        // returns from another screen.
        getUserInfo();
    }

    @Override
    protected void addFragments() {
        // Each fragment is created once and the same instance is reused if addFragments runs
        // again.
        if (dynamicFragment == null)
            dynamicFragment = new OtherDynamicFragment(user_id);
        if (myBeautifulCollectionFragment == null)
            myBeautifulCollectionFragment = new MyBeautifulCollectionFragment(user_id);
        if(type==3) {
            if (mySchoolCollectionFragment == null)
                mySchoolCollectionFragment = new MySchoolCollectionFragment(user_id);
        }
        // Fragments are appended in the same order as the titles in addTitles, with the same type
        // 3 condition.
        list.add(dynamicFragment);
        list.add(myBeautifulCollectionFragment);
        if(type==3) {
            list.add(mySchoolCollectionFragment);
        }
    }

    @Override
    protected void addTitles() {
        titles.add("动态");
        titles.add("美文");
        if(type==3) {
            titles.add("一校一品");
        }
    }
}
