/*
 * Shared base for the home-feed category tabs, where each subclass supplies only requestNet and
 * this class turns every returned page of ArticleListBean.ListBean into rows. addItemTypes maps
 * each item-type constant to a row layout, bindView fills a row according to that type, and
 * doSuccess merges a page into mDatas, treating pageNum 1 as a fresh list and later pages as
 * appends. Load-more advances pageNum before calling requestNet, whose callback ends in doSuccess.
 * Video rows share the NiceVideoPlayerManager singleton, whose current player is released when its
 * row is recycled, when the fragment stops and when the tab becomes invisible.
 */
package com.norralia.leifeng2.framework.home.fragment.home2;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengMoreListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.xiao.nicevideoplayer.LeifengVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseCateFragment extends LeifengMoreListFragment<ArticleListBean.ListBean> {
    /**
     * Values returned by getItemType(); each is registered to a layout in addItemTypes and selects
     * a branch in bindView.
     */
    public final static int STYLE_ONE_IMAGE = 1;//一张图
    public final static int STYLE_THREE_IMAGE = 2;//三张图
    public final static int STYLE_TWO_IMAGE = 3;//两张图
    public final static int STYLE_BIG_IMAGE = 4;//大图
    public final static int STYLE_NO_IMAGE = 5;//无图 文
    public final static int STYLE_VIDEO = 6;//视频
    public final static int STYLE_ONE_SMALL_IMAGE = 7;//一张小图


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_smart_list;
    }

    @Override
    protected void onFirstUserVisible() {
        // The first load is started through autoRefresh when the tab is first shown to the user.
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // For every recycled row, the niceVideoPlay view is compared with the player
        // NiceVideoPlayerManager currently tracks, and only a match is released, so playback does
        // not carry over into a view reused for another item.
        mPowerRefresh.getRecyclerView().setRecyclerListener(holder -> {
            NiceVideoPlayer player = ((BaseViewHolder) holder).getView(R.id.niceVideoPlay);
            if (player == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }
        });

        // pageNum is advanced before checkNet(), and requestNet reads the new value. A failed
        // check steps it back.
        mPowerRefresh.setOnLoadMoreListener(() -> {
            pageNum++;
            if (!checkNet()) {
                pageNum--;
                return;
            }
            // Because pageNum is above 1 by now, the resulting doSuccess appends to mDatas instead
            // of replacing it.
            requestNet();

        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends any playback held by the global player once the fragment stops.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Same release when the tab is hidden from the user, a case that does not always coincide
        // with onStop.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Base tabs stay off the event bus; AttentionFragment returns true to receive events.
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void bindView(BaseViewHolder holder, ArticleListBean.ListBean item) {
        // Verification label for tvRole; it stays empty, which also hides the dot, when there is
        // no user or the role matches neither case below.
        String type = "";
        // The author header (label, time, VIP badge, follow button) is filled for every type
        // except STYLE_BIG_IMAGE.
        if (item.getItemType() != STYLE_BIG_IMAGE) {
            if (item.getUser() != null) {
                // Role 2 gives a fixed personal-verification label; role 4 gives a space, the
                // company name and an official-verification suffix, but only when the company is
                // non-empty. Example: role 4 with an empty company leaves type empty and the dot
                // hidden.
                if (item.getUser().getRole() == 2) {
                    type = " 个人引领者已认证";
                } else if (item.getUser().getRole() == 4 && !TextUtils.isEmpty(item.getUser().getCompany())) {
                    type = " " + item.getUser().getCompany() + "官方认证";
                }
            }

            holder.setVisible(R.id.dot, !TextUtils.isEmpty(type));
            holder.setText(R.id.tvTime, item.getThe_time())
                    .setText(R.id.tvRole, type);

            // The VIP badge needs both a user object and getIs_auth() equal to 2.
            holder.setVisible(R.id.imgVip, item.getUser() != null && item.getUser().getIs_auth() == 2);

            // Text and colour both follow getIs_focus(): 0 shows the follow prompt in main_color,
            // any other value shows the followed state in color_666.
            holder.setText(R.id.tvGuanZhu, item.getIs_focus() == 0 ? "关注" : "已关注");
            holder.setTextColor(R.id.tvGuanZhu, getResources().getColor(item.getIs_focus() == 0 ? R.color.main_color : R.color.color_666));
            // Logged-out users are sent to the login screen; otherwise the current is_focus
            // decides whether the author is followed or unfollowed.
            holder.setOnClickListener(R.id.tvGuanZhu, v -> {
                if (!App.getInstance().isIsLogin()) {
                    UIHelper.showLoginActivity(mContext);
                    return;
                }
                if (item.getIs_focus() == 0) {
                    RequestHelper.userSaveFocus(App.getInstance().getToken(), item.getUser_id()
                            , new BeanCallback() {
                                @Override
                                protected void _onSuccess(Object result) {
                                    // On success every loaded row with the same user_id is marked
                                    // followed, not only the tapped one, so all of that author's
                                    // posts switch state after notifyDataSetChanged.
                                    List<ArticleListBean.ListBean> list = mAdapter.getData();
                                    for (ArticleListBean.ListBean bean : list) {
                                        if (bean.getUser_id().equals(item.getUser_id())) {
                                            bean.setIs_focus(1);
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();

                                }
                            });
                } else {
                    RequestHelper.userDeleteFocus(App.getInstance().getToken(), item.getUser_id()
                            , new BeanCallback() {
                                @Override
                                protected void _onSuccess(Object result) {
                                    // Mirror of the follow case: every row by this author goes
                                    // back to is_focus 0.
                                    List<ArticleListBean.ListBean> list = mAdapter.getData();
                                    for (ArticleListBean.ListBean bean : list) {
                                        if (bean.getUser_id().equals(item.getUser_id())) {
                                            bean.setIs_focus(0);
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            });
                }

            });
            // The follow button is hidden on the user's own posts, where getIs_self() is 1.
            holder.setVisible(R.id.tvGuanZhu, item.getIs_self() != 1);


        }

        // The first three branches share the author, counter and tag handling and differ in images
        // and the video player; the two banner types share one branch.
        switch (item.getItemType()) {
            case STYLE_ONE_IMAGE:
            case STYLE_NO_IMAGE:

                // Avatar tap opens the author's profile, passing user_id under the key "string"
                // together with is_self.
                holder.setOnClickListener(R.id.imgHeader, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", item.getUser_id());
                    bundle.putInt("is_self", item.getIs_self());
                    UIHelper.showUserInfoActivity(mContext, bundle);
                });
                // Nickname prefers the nested user object and falls back to the item's own field;
                // tvAddress is cleared here and only refilled at the end of bindView from
                // leftBottomRadius.
                holder.setText(R.id.tvNickName, item.getUser() == null ? item.getNickname() : item.getUser().getNickname())
                        .setText(R.id.tvContent, "" + item.getTitle())
                        .setText(R.id.tvAddress, "")
                        .setText(R.id.tvEyes, "" + item.getHits())
                        .setText(R.id.tvPinlun, "" + item.getPost_num())
                        .setText(R.id.tvLike, "" + item.getZan());
                // Avatar comes from the nested user when present, otherwise from item.avatar if it
                // is non-empty.
                if (item.getUser() != null) {
                    Imageloader.loadCricle2(mContext, item.getUser().getAvatar(), (ImageView) holder.getView(R.id.imgHeader));

                } else if (!TextUtils.isEmpty(item.avatar)) {
                    Imageloader.loadCricle2(mContext, item.avatar, (ImageView) holder.getView(R.id.imgHeader));
                }
                // Only the first image is shown, and only when the list has at least one entry.
                if (item.getImages() != null && item.getImages().size() > 0) {
                    Imageloader.load2(mContext, item.getImages().get(0), (ImageView) holder.getView(R.id.imgOne));
                }
                View tagView = holder.getView(R.id.tvTag);
                // tvTag shows for a pinned item (is_top "1") or one carrying a school or admin
                // object; INVISIBLE keeps its space in the layout.
                if ("1".equals(item.getIs_top()) || (item.getSchool() != null || item.getAdmin() != null)) {
                    tagView.setVisibility(View.VISIBLE);
                } else {
                    tagView.setVisibility(View.INVISIBLE);
                }

                // cate_id must be a numeric string, as it goes through Integer.parseInt.
                holder.itemView.setOnClickListener(v -> {
                    UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), Integer.parseInt(item.getCate_id()));
                });

                break;
            case STYLE_THREE_IMAGE:
            case STYLE_TWO_IMAGE:
                holder.setOnClickListener(R.id.imgHeader, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", item.getUser_id());
                    bundle.putInt("is_self", item.getIs_self());
                    UIHelper.showUserInfoActivity(mContext, bundle);
                });
                holder.setText(R.id.tvNickName, item.getUser() == null ? item.getNickname() : item.getUser().getNickname())
                        .setText(R.id.tvContent, "" + item.getTitle())
                        .setText(R.id.tvAddress, "")
                        .setText(R.id.tvEyes, "" + item.getHits() + "")
                        .setText(R.id.tvPinlun, "" + item.getPost_num())
                        .setText(R.id.tvLike, "" + item.getZan());
                if (item.getUser() != null) {
                    Imageloader.loadCricle2(mContext, item.getUser().getAvatar(), (ImageView) holder.getView(R.id.imgHeader));

                }
                // Checked independently of the user avatar, so when both exist item.avatar loads
                // last and is the one shown.
                if (!TextUtils.isEmpty(item.avatar)) {
                    Imageloader.loadCricle2(mContext, item.avatar, (ImageView) holder.getView(R.id.imgHeader));

                }
                // Two images are read without a size check, so these types expect at least two
                // entries in getImages().
                Imageloader.load2(mContext, item.getImages().get(0), (ImageView) holder.getView(R.id.imgOne));
                Imageloader.load2(mContext, item.getImages().get(1), (ImageView) holder.getView(R.id.imgTwo));
                // The third slot depends on getImages_count() being exactly 3; with a count of 2,
                // imgThree is hidden.
                if (item.getImages_count() == 3) {
                    holder.setVisible(R.id.imgThree, true);
                    Imageloader.load(mContext, item.getImages().get(2), (ImageView) holder.getView(R.id.imgThree));

                } else {
                    holder.setVisible(R.id.imgThree, false);
                }

                View tagView2 = holder.getView(R.id.tvTag);
                if ("1".equals(item.getIs_top()) || (item.getSchool() != null || item.getAdmin() != null)) {
                    tagView2.setVisibility(View.VISIBLE);
                } else {
                    tagView2.setVisibility(View.INVISIBLE);
                }
                break;
            case STYLE_VIDEO:
                holder.setOnClickListener(R.id.imgHeader, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", item.getUser_id());
                    bundle.putInt("is_self", item.getIs_self());
                    UIHelper.showUserInfoActivity(mContext, bundle);
                });
                holder.setText(R.id.tvNickName, item.getUser() == null ? item.getNickname() : item.getUser().getNickname())
                        .setText(R.id.tvContent, "" + item.getTitle())
                        .setText(R.id.tvAddress, "")
                        .setText(R.id.tvEyes, "" + item.getHits())
                        .setText(R.id.tvPinlun, "" + item.getPost_num())
                        .setText(R.id.tvLike, "" + item.getZan());
                if (item.getUser() != null) {
                    Imageloader.loadCricle2(mContext, item.getUser().getAvatar(), (ImageView) holder.getView(R.id.imgHeader));
                } else if (!TextUtils.isEmpty(item.avatar)) {
                    Imageloader.loadCricle2(mContext, item.avatar, (ImageView) holder.getView(R.id.imgHeader));

                }
                View tagView3 = holder.getView(R.id.tvTag);
                if ("1".equals(item.getIs_top()) || (item.getSchool() != null || item.getAdmin() != null)) {
                    tagView3.setVisibility(View.VISIBLE);
                } else {
                    tagView3.setVisibility(View.INVISIBLE);
                }
                // Each bind gives this row's player a new controller with its top bar and length
                // label hidden, and sets its cover from getVideo_image().
                NiceVideoPlayer mNiceVideoPlayer = holder.getView(R.id.niceVideoPlay);

                mNiceVideoPlayer.setPlayerType(222); // IjkPlayer or MediaPlayer
                LeifengVideoPlayerController controller = new LeifengVideoPlayerController(mContext);
                controller.findViewById(R.id.top).setVisibility(View.INVISIBLE);
                controller.findViewById(R.id.length).setVisibility(View.INVISIBLE);
                controller.setTitle("");
                controller.setLenght(0);
                mNiceVideoPlayer.setController(controller);
                Imageloader.load(mContext, item.getVideo_image(), controller.imageView());
                // The cover tap and, below, the centre start button both open the article page,
                // replacing the controller's own click handling for those views.
                controller.imageView().setOnClickListener(v -> {
                    UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), Integer.parseInt(item.getCate_id()));
                });
                // The second argument of setUp is passed as null; only the video URL is given.
                mNiceVideoPlayer.setUp(item.getVideo(), null);

                // getType() must not be null here; type "3" hides the header block, and the same
                // rule is applied again after the switch.
                if (item.getType().equals("3")) {
                    holder.getView(R.id.llHeader).setVisibility(View.GONE);

                } else {
                    holder.getView(R.id.llHeader).setVisibility(View.VISIBLE);

                }
                mNiceVideoPlayer.findViewById(R.id.center_start).setOnClickListener(v -> {

                    UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), Integer.parseInt(item.getCate_id()));
                });
                break;
            // STYLE_BIG_IMAGE falls through to the banner code of STYLE_ONE_SMALL_IMAGE, so both
            // layouts must contain imgBig.
            case STYLE_BIG_IMAGE:

            case STYLE_ONE_SMALL_IMAGE:
                Banner banner = holder.getView(R.id.imgBig);

                // A null image list leaves urls empty, giving a banner with no pages.
                List<Object> urls=new ArrayList<>();
                if (item.getImages() != null) {
                    urls.addAll(item.getImages());
                }
                // The offscreen limit equals the image count so every page stays loaded; pages
                // auto-advance every 5000 ms.
                banner.setImages(urls)
                        .setOffscreenPageLimit(urls.size())
                        .setDelayTime(5000)
                        .isAutoPlay(true)

                        //设置图片加载器
                        .setImageLoader(new ImageLoader() {
                            @Override
                            public void displayImage(Context context, Object path, ImageView imageView) {
                                // Each path is cast to String, which holds because urls is filled
                                // only from getImages().
                                Imageloader.load(context, (String) path, imageView);
                            }

                            @Override
                            public ImageView createImageView(Context context) {
                                // Every page is a new ImageView scaled with FIT_XY to fill the
                                // banner.
                                ImageView imageView = new android.widget.ImageView(context);
                                imageView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
                                return imageView;
                            }
                        })
                        .setOnBannerListener(position -> {

                        })
                        .start();
                break;

        }
        // Row click and the type "3" header rule are applied here for every type but
        // STYLE_BIG_IMAGE, which also gives STYLE_ONE_SMALL_IMAGE rows the handling the banner
        // branch skipped.
        if (item.getItemType() != STYLE_BIG_IMAGE) {
            holder.itemView.setOnClickListener(v -> {
                UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), Integer.parseInt(item.getCate_id()));
            });
            if (item.getType().equals("3")) {
                holder.getView(R.id.llHeader).setVisibility(View.GONE);

            } else {
                holder.getView(R.id.llHeader).setVisibility(View.VISIBLE);

            }

        }

        // A non-empty leftBottomRadius fills tvAddress, overriding the empty text set in the
        // switch.
        if (!TextUtils.isEmpty(item.leftBottomRadius)) {
            holder.setText(R.id.tvAddress, item.leftBottomRadius);
        }
    }

    /**
     * Registers all seven constants; STYLE_BIG_IMAGE and STYLE_ONE_SMALL_IMAGE get different
     * layouts although bindView fills them through the same branch.
     */
    @Override
    protected void addItemTypes(MoreItemAdapter mAdapter) {
        mAdapter._addItemType(STYLE_ONE_IMAGE, R.layout.item_home_list_one_image);
        mAdapter._addItemType(STYLE_THREE_IMAGE, R.layout.item_home_list_three_image);
        mAdapter._addItemType(STYLE_BIG_IMAGE, R.layout.item_home_list_big_image);
        mAdapter._addItemType(STYLE_NO_IMAGE, R.layout.item_home_list_no_image);
        mAdapter._addItemType(STYLE_TWO_IMAGE, R.layout.item_home_list_two_image);
        mAdapter._addItemType(STYLE_VIDEO, R.layout.item_home_list_video);
        mAdapter._addItemType(STYLE_ONE_SMALL_IMAGE, R.layout.item_home_list_small_image);
    }

    @Override
    protected void doSuccess(List<ArticleListBean.ListBean> result) {
        if (mPowerRefresh != null) {
            mPowerRefresh.hideStatusView();

        }
        mPowerRefresh.finishRefresh();
        // A null or empty page ends paging; on page 1 it also drops the old rows and shows the
        // no-data view.
        if (result == null || result.isEmpty()) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1 && mPowerRefresh != null) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                mPowerRefresh.showNoData();
            }
            return;
        }
        // A first page shorter than pageSize means nothing follows, so load-more is closed
        // straight away.
        if (pageNum == 1 && result.size() < pageSize) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
        }
        mPowerRefresh.finishLoadMore();

        if (pageNum == 1) {
            // Clearing only on page 1 lets a refresh replace the list while load-more pages
            // append.
            mDatas.clear();
        }
        mDatas.addAll(result);
        mAdapter.notifyDataSetChanged();
    }

}
