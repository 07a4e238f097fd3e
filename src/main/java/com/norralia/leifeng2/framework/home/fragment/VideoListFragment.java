/*
 * Shows a paged list of video articles. View setup hides the inherited top view and starts a
 * refresh right away. requestNet fetches the page given by pageNum and pageSize and passes the
 * rows to doSuccess. Each row shows the author's certification text, a follow or unfollow button
 * and a video cover, and tapping the cover or its start button opens the article detail screen.
 * The shared video player is released whenever the fragment stops or becomes invisible to the
 * user.
 */
package com.norralia.leifeng2.framework.home.fragment;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.VideoListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.xiao.nicevideoplayer.LeifengVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

/**
 * 视频列表
 *
 */
public class VideoListFragment extends LeifengListFragment<VideoListBean.ListBean> {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        top.setVisibility(View.GONE);
        // Starts loading as soon as the views exist, so the list does not wait for a manual pull.
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected void requestNet() {
        // Only success is overridden, so failures go to BeanCallback's default handling.
        RequestHelper.articleVideo(pageNum, pageSize,
                new BeanCallback<VideoListBean>() {
                    @Override
                    protected void _onSuccess(VideoListBean listBean) {
                        doSuccess(listBean.getList());
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        // NiceVideoPlayerManager holds the one current player, so releasing it here keeps a video
        // from playing on after the fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected boolean isBindEventBusHere() {
        // The event bus is not bound, so onEventComming is never fed events and stays empty.
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Covers the case where the fragment is hidden, for example by switching pages, without
        // being stopped.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_home_list_video2;
    }

    @Override
    protected void bindView(final BaseViewHolder holder, final VideoListBean.ListBean item) {
        // Role 2 gives the fixed personal-certification label, and role 4 with a non-empty company
        // gives the company name plus the official label. Any other case leaves the text empty,
        // which also hides the dot separator below.
        String Career = "";
        if (item.getUser() != null && item.getUser().getRole() == 2) {
            Career = " 个人引领者已认证";
        } else if (item.getUser() != null && item.getUser().getRole() == 4 && !TextUtils.isEmpty(item.getUser().getCompany())) {
            Career = " " + item.getUser().getCompany() + "官方认证";
        }
        holder.setVisible(R.id.dot, !TextUtils.isEmpty(Career));
        holder.setText(R.id.tvTime, item.getThe_time()).setText(R.id.tvRole, Career);
        holder.setVisible(R.id.imgVip, item.getUser() != null && item.getUser().getIs_auth() == 1);
        // is_focus 0 means the author is not followed: it shows the follow label in main_color,
        // and any other value shows the followed label in color_666.
        final String isGuanZhu = item.getIs_focus() == 0 ? "关注" : "已关注";
        holder.setText(R.id.tvGuanZhu, isGuanZhu);
        holder.setTextColor(R.id.tvGuanZhu, getResources().getColor(item.getIs_focus() == 0 ? R.color.main_color : R.color.color_666));
        holder.setOnClickListener(R.id.tvGuanZhu, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                //去关注
                if (!App.getInstance().isIsLogin()) {
                    UIHelper.showLoginActivity(mContext);
                } else {
                    if (item.getIs_focus() == 0) {
                        // On success every row by the same user_id is marked as followed, because
                        // one author can own several rows. For example, if user 7 wrote rows 0 and
                        // 3, both buttons flip, and then the whole list redraws.
                        RequestHelper.userSaveFocus(App.getInstance().getToken(), item.getUser_id(), new BeanCallback() {
                            @Override
                            protected void _onSuccess(Object o) {
                                for (VideoListBean.ListBean bean : mAdapter.getData()) {
                                    if (bean.getUser_id().equals(item.getUser_id())) {
                                        bean.setIs_focus(1);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        // This is the mirror of the follow branch: every row by this user is reset
                        // to is_focus 0 before the list redraws.
                        RequestHelper.userDeleteFocus(App.getInstance().getToken(), item.getUser_id(), new BeanCallback() {
                            @Override
                            protected void _onSuccess(Object o) {
                                for (VideoListBean.ListBean bean : mAdapter.getData()) {
                                    if (bean.getUser_id().equals(item.getUser_id())) {
                                        bean.setIs_focus(0);
                                    }
                                }
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            }
        });
        //不显示本人关注
        holder.setVisible(R.id.tvGuanZhu, item.getIs_self() != 1);
        //视频的宽度和高度控制
        View llContent = holder.getView(R.id.llContent);
        ViewGroup.LayoutParams lp = llContent.getLayoutParams();
        // The content box fills the screen width with a fixed aspect ratio. For example, a width
        // of 1080 gives a height of (int) (1080 × 0.5733333) = 619.
        lp.width = mScreenWidth;
        lp.height = (int) (lp.width * 0.5733333f);
        llContent.setLayoutParams(lp);
        NiceVideoPlayer mNiceVideoPlayer = holder.getView(R.id.niceVideoPlay);
        // A new controller is made on each bind, because the holder may be reused for another row.
        // Its top bar and length label are hidden and its title and length are cleared.
        LeifengVideoPlayerController controller = new LeifengVideoPlayerController(mContext);
        controller.findViewById(R.id.top).setVisibility(View.INVISIBLE);
        controller.findViewById(R.id.length).setVisibility(View.INVISIBLE);
        controller.setTitle("");
        controller.setLenght(0);
        mNiceVideoPlayer.setController(controller);
        controller.findViewById(R.id.center_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping start opens the article detail screen instead of playing inline. cate_id
                // must be a numeric string, or parseInt throws NumberFormatException.
                UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), Integer.parseInt(item.getCate_id()));
            }
        });
        // The cover image goes into the controller's image view, and tapping it leads to the same
        // detail screen as the start button.
        Imageloader.load(mContext, item.getVideo_image(), controller.imageView());
        controller.imageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), Integer.parseInt(item.getCate_id()));
            }
        });
    }
}
