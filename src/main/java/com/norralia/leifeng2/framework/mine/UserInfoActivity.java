/*
 * Shows one user's profile and the paged list of that user's posts; the user id comes from the
 * launching extras and every load is skipped while it is empty. getUserInfo fetches one page. On
 * page 1 it re-attaches the inflated profile header and fills it through displayData, then hands
 * the rows to doSuccess for bindView to render. A scroll listener compares the list offset from
 * getScollYDistance with maxDistance to switch between the floating back button and the title bar.
 * The follow button and the share statistics depend on state shared across callbacks: is_focus
 * comes from the server and is toggled after requests succeed, and article_id is set by a row's
 * share button and read in onStartSuccess.
 */
package com.norralia.leifeng2.framework.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.widget.listview.PowerListView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.DynamicListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.xinlan.imageeditlibrary.editimage.utils.DensityUtil;

/**
 * 用户信息
 */
public class UserInfoActivity extends LeifengListActivity<DynamicListBean.ListBean> {
    /**
     * Views of the profile header layout, which is inflated once and attached to the adapter as a
     * header view.
     */
    private ImageView imgHeader, imgBackground;
    private TextView tvAttention, tvFans, tvNickName, tvQianMing;
    private String user_id;
    private View header;
    TextView tvFocus;
    /**
     * Follow state: 0 means not followed and any other value followed; it is seeded by displayData
     * and flipped only in request callbacks.
     */
    int is_focus = 0;
    /**
     * Scroll offset in pixels at which the title bar replaces the floating back button; it stays 0
     * until the posted runnable in initViewsAndEvents sets it.
     */
    private int maxDistance;
    /**
     * Article picked by the last row share tap, reported later by onStartSuccess.
     */
    private int article_id;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);

        // The target user id is read under the key "string".
        user_id = extras.getString("string");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "");
        initShareUtil();
        mPowerRefresh.getRecyclerView().setBackgroundColor(Color.WHITE);
        header = View.inflate(mContext, R.layout.include_user_info_header, null);
        imgHeader = header.findViewById(R.id.imgHeader);
        imgBackground = header.findViewById(R.id.imgBackground);
        tvAttention = header.findViewById(R.id.tvAttention);
        tvFans = header.findViewById(R.id.tvFans);
        tvNickName = header.findViewById(R.id.tvNickName);
        tvQianMing = header.findViewById(R.id.tvQianMing);
        tvFocus = header.findViewById(R.id.tvFocus);
        // Posted to the list so the value is set after the current layout pass.
        mPowerRefresh.getRecyclerView().post(() -> {
            maxDistance = DensityUtil.dip2px(mContext, 160);
        });
        mPowerRefresh.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Offsets up to maxDistance - 1 keep the floating back button and hide the title
                // bar; from maxDistance on, the title bar shows instead.
                if (getScollYDistance() <= 0) {
                    top.setVisibility(View.GONE);
                    findViewById(R.id.imgback2).setVisibility(View.VISIBLE);
                } else if ((getScollYDistance() > 0) && getScollYDistance() <= maxDistance - 1) {
                    float scale = getScollYDistance() / maxDistance;
                    top.setVisibility(View.GONE);
                    findViewById(R.id.imgback2).setVisibility(View.VISIBLE);
                } else {
                    top.setVisibility(View.VISIBLE);
                    findViewById(R.id.imgback2).setVisibility(View.GONE);
                }
            }
        });
        findViewById(R.id.imgback2).setOnClickListener(v -> {
            finish();
        });
        // A logged-out user is sent to login and no request is made; otherwise the follow call is
        // chosen by the current is_focus.
        tvFocus.setOnClickListener(v -> {
            if (!App.getInstance().isIsLogin()) {
                UIHelper.showLoginActivity(mContext);
                return;
            }
            if (is_focus == 0) {
                RequestHelper.userSaveFocus(App.getInstance().getToken(), user_id + "", new BeanCallback(UserInfoActivity.this) {
                    @Override
                    protected void _onSuccess(Object data) {
                        is_focus = 1;
                        tvFocus.setText("已关注");
                    }
                });
            } else {
                RequestHelper.userDeleteFocus(App.getInstance().getToken(), user_id + "", new BeanCallback(UserInfoActivity.this) {
                    @Override
                    protected void _onSuccess(Object data) {
                        is_focus = 0;
                        tvFocus.setText("+ 关注");
                    }
                });
            }
        });
        // Only a PowerListView exposes the SmartRefreshLayout whose header and footer get the
        // white styling; the local header here shadows the profile header field.
        if (mPowerRefresh instanceof PowerListView) {
            PowerListView listView = (PowerListView) mPowerRefresh;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) listView.findViewById(R.id.refreshLayout);
            ClassicsHeader header = (ClassicsHeader) refreshLayout.getRefreshHeader();
            ClassicsFooter footer = (ClassicsFooter) refreshLayout.getRefreshFooter();
            header.setAccentColor(Color.WHITE);
            footer.setBackgroundColor(Color.WHITE);
            header.setBackground(getResources().getDrawable(R.drawable.shape_title_header_bg));
            listView.getRecyclerView().setBackgroundColor(Color.WHITE);
            refreshLayout.setBackground(getResources().getDrawable(R.drawable.shape_title_header_bg));
        }
    }


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_user_info;
    }

    @Override
    protected void onShareSuccess() {
        hideDialog();
    }

    @Override
    protected void onStartSuccess() {
        if (!App.getInstance().isIsLogin()) return;
        RequestHelper.shareStatistics(App.getInstance().getToken(), String.valueOf(article_id), 1, new BeanCallback() {
            @Override
            protected void _onSuccess(Object o) {

            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void requestNet() {
        // Ends the pull-to-refresh animation after 1500 ms, independently of when the request
        // below finishes.
        mPowerRefresh.finishRefresh(1500);
        getUserInfo();
    }

    private void getUserInfo() {
        if (TextUtils.isEmpty(user_id)) {
            return;
        }

        // Uses the current pageNum, so a reload from onResume fetches whichever page is current.
        RequestHelper.articleDynamic(user_id, pageNum, pageSize, App.getInstance().getToken(), new BeanCallback<DynamicListBean>() {
            @Override
            protected void _onSuccess(DynamicListBean data) {
                // Removing header views before adding keeps exactly one profile header after
                // repeated first-page loads.
                if (pageNum == 1) {
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(header);
                }
                displayData(data);
                doSuccess(data.getList());
            }

            @Override
            protected void _onError(Exception exception) {
                super._onError(exception);
                mPowerRefresh.showNetError();
            }
        });
    }

    /**
     * Leaves the header unchanged when the response has no userinfo; otherwise it also resyncs
     * is_focus and the follow label with the server.
     */
    private void displayData(DynamicListBean data) {
        if (data.getUserinfo() != null) {
            middle_tv.setText("" + data.getUserinfo().getNickname());
            tvNickName.setText("" + data.getUserinfo().getNickname());
            tvQianMing.setText(TextUtils.isEmpty(data.getUserinfo().getAutograph()) ? getResources().getString(R.string.no_qianming) : data.getUserinfo().getAutograph());
            Imageloader.loadCricle2(mContext, data.getUserinfo().getAvatar(), imgHeader);
            tvAttention.setText("关注 " + String.valueOf(data.getUserinfo().getFollowNum()));
            tvFans.setText("粉丝 " + String.valueOf(data.getUserinfo().getFansNum()));
            is_focus = data.getUserinfo().getIs_focus();
            tvFocus.setText((data.getUserinfo().getIs_focus() == 0) ? "+ 关注" : "已关注");
            // Hides the signature line when its final text, including the placeholder, is empty.
            if (TextUtils.isEmpty(tvQianMing.getText().toString())) {
                tvQianMing.setVisibility(View.GONE);
            } else {
                tvQianMing.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Vertical scroll offset of the list; capped at maxDistance once the first item is scrolled past.
     */
    public int getScollYDistance() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) mPowerRefresh.getRecyclerView().getLayoutManager();
        int position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        if (position > 0) {
            return maxDistance;
        }
        return (position) * itemHeight - firstVisiableChildView.getTop();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void bindView(BaseViewHolder holder, DynamicListBean.ListBean data) {
        // Adapter position 0 is the profile header, so position 1 is the first post, the only row
        // that shows tvNeed.
        if (holder.getAdapterPosition() == 1) {
            holder.getView(R.id.tvNeed).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.tvNeed).setVisibility(View.GONE);
        }
        holder.setText(R.id.tvContent, "" + data.getTitle())
                .setText(R.id.tvEyes, "" + data.getHits())
                .setText(R.id.tvLike, "" + data.getZan())
                .setText(R.id.tvPinlun, "" + data.getPost_num());
        if (data.getImages() != null && data.getImages().size() > 0) {
            holder.getView(R.id.imgBig).setVisibility(View.VISIBLE);
            Imageloader.load2(mContext, data.getImages().get(0), (ImageView) holder.getView(R.id.imgBig));
        } else {
            holder.getView(R.id.imgBig).setVisibility(View.GONE);
        }
        holder.getView(R.id.imgBig).setVisibility(data.getImages_count() != 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            UIHelper.showArticleInfoActivity(mContext, data.getArticle_id(), data.getTitle(), Integer.parseInt(data.getCate_id()));

        });
        holder.setOnClickListener(R.id.imgShare, view -> {
            // Stores the id so the share statistics call in onStartSuccess reports this row's
            // article.
            article_id = Integer.parseInt(data.getArticle_id());
            shareUtil.setDesc(data.getTitle());
            shareUtil.share(String.valueOf(data.getArticle_id()));
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses any dialog left open, such as the share dialog, when the screen leaves view.
        hideDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads the profile on every resume, so follow counts and state reflect changes made on
        // other screens.
        getUserInfo();
    }
}
