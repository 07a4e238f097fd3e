/*
 * Shows a paged, multi-layout list of volunteer-service articles. requestNet fires two independent
 * requests: one for the advert list, which is stored in mAdvertListBeanList, and one for the
 * article page, which is handed to doSuccess. A failure on the first page shows the network-error
 * view. bindView fills each row by its item type, and addItemTypes maps each type to a layout. The
 * first load waits until the fragment is first visible to the user. The shared video player is
 * released on stop, on invisibility and when a recycled row holds the current player.
 */
package com.norralia.leifeng2.framework.home.fragment;

import android.os.Bundle;
import android.view.View;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengMoreListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.AdvertListBean;
import com.norralia.leifeng2.bean.home.ArticleListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.xiao.nicevideoplayer.LeifengVideoPlayerController;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;

/**
 * 志愿服务-列表
 *
 */
public class VolunteersFragment extends LeifengMoreListFragment<ArticleListBean.ListBean> {

    /**
     * 不同的item type
     */
    public static final int STYLE_ONE_IMAGE = 1;
    /**
     * The values returned by getItemType select both the layout registered in addItemTypes and the
     * branch taken in bindView.
     */
    public static final int STYLE_THREE_IMAGE = 2;
    public static final int STYLE_TWO_IMAGE = 3;
    public static final int STYLE_BIG_IMAGE = 4;
    public static final int STYLE_NO_IMAGE = 5;
    public static final int STYLE_VIDEO = 6;

    /**
     * Holds the latest advert response written by the advert callback, and stays null until that
     * request succeeds. Only insertAdvertIntoList reads it.
     */
    private AdvertListBean mAdvertListBeanList;

    @Override
    protected void requestNet() {
        // The two requests are not chained, so the advert response may arrive before or after the
        // article rows.
        RequestHelper.advertList("1", new BeanCallback<AdvertListBean>() {
            @Override
            protected void _onSuccess(AdvertListBean bean) {
                mAdvertListBeanList = bean;
            }
        });
        RequestHelper.articleVolunteers(pageNum, pageSize, new BeanCallback<ArticleListBean>() {
            @Override
            protected void _onSuccess(ArticleListBean articleListBeanList) {
                doSuccess(articleListBeanList.getList());
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                // Only the first page shows the full error view, so rows already loaded for
                // earlier pages stay on screen when a later page fails.
                if (pageNum == 1) {
                    mPowerRefresh.showNetError();
                }
            }
        });
    }

    /**
     * The guard requires the first page, at least two rows and a non-empty advert list, so that
     * index 2 is a valid insert position.
     */
    private void insertAdvertIntoList() {
        if (pageNum == 1 && mDatas.size() >= 2 && mAdvertListBeanList != null && mAdvertListBeanList.getList() != null && mAdvertListBeanList.getList().size() > 0) {
            // A row is built from the first advert with image count -1 and inserted at index 2.
            // For example, with 10 rows loaded the advert becomes the third row and the old rows
            // from the third onward shift down by one.
            ArticleListBean.ListBean bean = new ArticleListBean.ListBean();
            bean.advClickUrl = mAdvertListBeanList.getList().get(0).getUrl();
            bean.advImgUrl = mAdvertListBeanList.getList().get(0).getMain_image();
            bean.advName = mAdvertListBeanList.getList().get(0).getName();
            bean.setImages_count(-1);
            mAdapter.addData(2, bean);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_smart_list;
    }


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // When a row is recycled and its player is the one the manager reports as current, that
        // player is released, so playback does not carry over into a reused view.
        mPowerRefresh.getRecyclerView().setRecyclerListener(holder -> {
            NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) ((BaseViewHolder) holder).getView(R.id.niceVideoPlay);
            if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Loading is deferred to the first time the user actually sees this page, not to view
        // creation.
        mPowerRefresh.autoRefresh();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any video still playing when the fragment is no longer started.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }


    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Releases the player when the page is hidden without the fragment being stopped.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void bindView(BaseViewHolder holder, final ArticleListBean.ListBean bean) {
        // STYLE_BIG_IMAGE has no case here and is also skipped by the check after the switch, so
        // nothing in this method binds those rows.
        switch (bean.getItemType()) {
            case STYLE_ONE_IMAGE:
            case STYLE_NO_IMAGE:
                // Tapping the avatar opens the user profile, passing the user id under the key
                // "string" and the is_self flag.
                holder.setOnClickListener(R.id.imgHeader, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", bean.getUser_id());
                    bundle.putInt("is_self", bean.getIs_self());
                    UIHelper.showUserInfoActivity(mContext, bundle);
                });
                holder.setText(R.id.tvNickName, bean.getUser() != null ? bean.getUser().getNickname() : "").setText(R.id
                        .tvContent, "" + bean.getTitle()).setText(R.id.tvAddress, "")
                        .setText(R.id.tvEyes, "" + bean.getHits()).setText(R.id.tvPinlun, "" + bean.getPost_num())
                        .setText(R.id.tvLike, "" + bean.getZan());
                if (bean.getUser() != null) {
                    Imageloader.loadCricle2(mContext, bean.getUser().getAvatar(), holder.getView(R.id.imgHeader));
                }
                // Only the first image is loaded, and only when the list is non-empty, so a
                // no-image row with no images leaves imgOne untouched.
                if (bean.getImages() != null && bean.getImages().size() > 0) {
                    Imageloader.load2(mContext, bean.getImages().get(0), holder.getView(R.id.imgOne));
                }
                View tvTag = holder.getView(R.id.tvTag);
                // An is_top of "1" shows the pinned tag. INVISIBLE, unlike GONE, keeps the tag's
                // space so the row layout does not shift. is_top must not be null here.
                if (bean.getIs_top().equals("1")) {
                    tvTag.setVisibility(View.VISIBLE);
                } else {
                    tvTag.setVisibility(View.INVISIBLE);
                }
                holder.itemView.setOnClickListener(view -> UIHelper.showArticleInfoActivity(mContext, bean.getArticle_id(), bean.getTitle(), Integer.parseInt(bean.getCate_id())));
                break;
            case STYLE_THREE_IMAGE:
            case STYLE_TWO_IMAGE:
                holder.setOnClickListener(R.id.imgHeader, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", bean.getUser_id());
                    bundle.putInt("is_self", bean.getIs_self());
                    UIHelper.showUserInfoActivity(mContext, bundle);
                });
                holder.setText(R.id.tvNickName, bean.getUser() != null ? bean.getUser().getNickname() : "")
                        .setText(R.id.tvContent, "" + bean.getTitle())
                        .setText(R.id.tvAddress, "")
                        .setText(R.id.tvEyes, "" + bean.getHits())
                        .setText(R.id.tvPinlun, "" + bean.getPost_num())
                        .setText(R.id.tvLike, "" + bean.getZan());
                if (bean.getUser() != null) {
                    Imageloader.loadCricle2(mContext, bean.getUser().getAvatar(), holder.getView(R.id.imgHeader));
                }
                // Two- and three-image rows expect at least two images. The third slot is shown
                // and loaded only when images_count is exactly 3, and hidden otherwise.
                Imageloader.load2(mContext, bean.getImages().get(0), holder.getView(R.id.imgOne));
                Imageloader.load2(mContext, bean.getImages().get(1), holder.getView(R.id.imgTwo));
                if (bean.getImages_count() == 3) {
                    holder.setVisible(R.id.imgThree, true);
                    Imageloader.load2(mContext, bean.getImages().get(2), holder.getView(R.id.imgThree));
                } else {
                    holder.setVisible(R.id.imgThree, false);
                }
                View tvTag2 = holder.getView(R.id.tvTag);
                if (bean.getIs_top().equals("1")) {
                    tvTag2.setVisibility(View.VISIBLE);
                } else {
                    tvTag2.setVisibility(View.INVISIBLE);
                }
                break;
            case STYLE_VIDEO:
                holder.setOnClickListener(R.id.imgHeader, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", bean.getUser_id());
                    bundle.putInt("is_self", bean.getIs_self());
                    UIHelper.showUserInfoActivity(mContext, bundle);
                });
                holder.setText(R.id.tvNickName, bean.getUser() != null ? bean.getUser().getNickname() : "").setText(R.id
                        .tvContent, "" + bean.getTitle()).setText(R.id.tvAddress, "")
                        .setText(R.id.tvEyes, "" + bean.getHits()).setText(R.id.tvPinlun, "" + bean.getPost_num())
                        .setText(R.id.tvLike, "" + bean.getZan());
                if (bean.getUser() != null) {
                    Imageloader.loadCricle2(mContext, bean.getUser().getAvatar(), holder.getView(R.id.imgHeader));
                }
                View tvTag3 = holder.getView(R.id.tvTag);
                if (bean.getIs_top().equals("1")) {
                    tvTag3.setVisibility(View.VISIBLE);
                } else {
                    tvTag3.setVisibility(View.INVISIBLE);
                }
                NiceVideoPlayer mNiceVideoPlayer = holder.getView(R.id.niceVideoPlay);
                // A new controller is made per bind with its top bar and length label hidden, so a
                // reused holder does not keep another row's controller.
                LeifengVideoPlayerController controller = new LeifengVideoPlayerController(mContext);
                controller.findViewById(R.id.top).setVisibility(View.INVISIBLE);
                controller.findViewById(R.id.length).setVisibility(View.INVISIBLE);
                controller.setTitle("");
                controller.setLenght(0);
                mNiceVideoPlayer.setController(controller);
                Imageloader.load(mContext, bean.getVideo_image(), controller.imageView());
                controller.imageView().setOnClickListener(view -> UIHelper.showArticleInfoActivity(mContext, bean.getArticle_id(), bean.getTitle(), Integer.parseInt(bean.getCate_id())));
                // Gives the player this row's video address, while the cover and start button
                // below still lead to the detail screen.
                mNiceVideoPlayer.setUp(bean.getVideo(), null);
                // Type "3" hides the author header. The same rule runs again after the switch for
                // every non-big-image row.
                if (bean.getType().equals("3")) {
                    holder.getView(R.id.llHeader).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.llHeader).setVisibility(View.VISIBLE);
                }
                // center_start is found through the player because setController has just attached
                // this controller to it.
                mNiceVideoPlayer.findViewById(R.id.center_start).setOnClickListener(view -> UIHelper.showArticleInfoActivity(mContext, bean.getArticle_id(), bean.getTitle(), Integer.parseInt(bean.getCate_id())));
                break;
        }
        // Every row except big-image rows gets a whole-row tap that opens the detail screen, plus
        // header visibility by type. For one- and no-image rows this replaces the listener set
        // earlier with an identical one.
        if (bean.getItemType() != STYLE_BIG_IMAGE) {
            holder.itemView.setOnClickListener(view -> UIHelper.showArticleInfoActivity(mContext, bean.getArticle_id(), bean.getTitle(), Integer.parseInt(bean.getCate_id())));
            if (bean.getType().equals("3")) {
                holder.getView(R.id.llHeader).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.llHeader).setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    protected void addItemTypes(MoreItemAdapter adapter) {
        // Each constant is paired with its item layout. STYLE_BIG_IMAGE is registered here even
        // though bindView fills nothing for it.
        adapter._addItemType(STYLE_ONE_IMAGE, R.layout.item_home_list_one_image);
        adapter._addItemType(STYLE_THREE_IMAGE, R.layout.item_home_list_three_image);
        adapter._addItemType(STYLE_BIG_IMAGE, R.layout.item_home_list_big_image);
        adapter._addItemType(STYLE_NO_IMAGE, R.layout.item_home_list_no_image);
        adapter._addItemType(STYLE_TWO_IMAGE, R.layout.item_home_list_two_image);
        adapter._addItemType(STYLE_VIDEO, R.layout.item_home_list_video);
    }

}
