/*
 * Shows the home recommended feed: a paged list of articles with pinned rows, one advert banner
 * row and video rows. A first-page load runs three requests in a chain. Adverts are fetched and
 * kept in mAdvertListBeanList, then the top articles rebuild the list with pinned rows and the
 * banner, then pageNum is raised and the regular list is fetched. Later pages go straight to
 * getArticleList. Both doSuccessResult overloads and doSuccess write the shared mDatas and notify
 * mAdapter. bindView fills each row by its item type, and the shared video player is released when
 * a row is recycled or the fragment stops or is hidden.
 */
package com.norralia.leifeng2.framework.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class RecommendedFragment extends LeifengMoreListFragment<ArticleListBean.ListBean> {
    /**
     * Advert response from the last page-one load; its first entry builds the banner row, and its
     * full list supplies the banner images and click targets.
     */
    private AdvertListBean mAdvertListBeanList;
    /**
     * Set only when doSuccessResult(ArticleListBean) inserts the banner row; the list-result and
     * error paths check it so they don't add the banner a second time.
     */
    private boolean isAdverAdded = false;

    @Override
    protected void requestNet() {
        // On page 1 the calls are nested so the adverts are stored before the top-article result
        // places the banner, and pageNum is raised to 2 only after that result is shown, so
        // getArticleList then asks the server for page 1.
        if (pageNum == 1) {
            RequestHelper.advertList(pageNum + "", new BeanCallback<AdvertListBean>() {
                @Override
                protected void _onSuccess(AdvertListBean bean) {
                    mAdvertListBeanList = bean;
                    RequestHelper.articleTop(new BeanCallback<ArticleListBean>() {
                        @Override
                        protected void _onSuccess(ArticleListBean bean) {
                            doSuccessResult(bean);
                            pageNum++;
                            getArticleList();
                        }
                    });
                }
            });
        } else {
            getArticleList();
        }
    }

    /**
     * 获取文章列表
     *
     */
    private void getArticleList() {
        // The server page is pageNum - 1 because local page 1 is the top-article request; e.g.
        // pageNum 3 fetches server page 2.
        RequestHelper.articleList(pageNum - 1, pageSize, new BeanCallback<ArticleListBean>() {
            @Override
            protected void _onSuccess(ArticleListBean bean) {
                doSuccessResult(bean.getList());
            }

            @Override
            protected void _onError(Exception e) {
                // On failure, if adverts are known and the banner was never placed, the list is
                // cleared so it holds only the banner row; otherwise loading just stops, or the
                // empty state shows when there are no rows to keep.
                super._onError(e);
                if (mAdvertListBeanList != null && mAdvertListBeanList.getList() != null && mAdvertListBeanList.getList().size() > 0 && !isAdverAdded) {
                    ArticleListBean.ListBean listBean = new ArticleListBean.ListBean();
                    listBean.advClickUrl = mAdvertListBeanList.getList().get(0).getUrl();
                    listBean.advImgUrl = mAdvertListBeanList.getList().get(0).getMain_image();
                    listBean.advName = mAdvertListBeanList.getList().get(0).getName();
                    listBean.setImages_count(-1);
                    mDatas.clear();
                    mAdapter.addData(mDatas.size(), listBean);
                    mAdapter.notifyDataSetChanged();
                } else if (!mDatas.isEmpty()) {
                    mPowerRefresh.finishLoadMore();
                } else {
                    mPowerRefresh.showNoData();
                }
            }
        });
    }

    /**
     * 非精选成功结果 Datas
     *
     */
    private void doSuccessResult(List<ArticleListBean.ListBean> list) {
        // Rows are appended first so the banner index below is chosen against the final list size.
        doSuccess(list);
        if (pageNum == 1 && mAdvertListBeanList != null && mAdvertListBeanList.getList() != null && mAdvertListBeanList.getList().size() > 0 && !isAdverAdded) {
            ArticleListBean.ListBean listBean = new ArticleListBean.ListBean();
            listBean.advClickUrl = mAdvertListBeanList.getList().get(0).getUrl();
            listBean.advImgUrl = mAdvertListBeanList.getList().get(0).getMain_image();
            listBean.advName = mAdvertListBeanList.getList().get(0).getName();
            listBean.setImages_count(-1);
            // 0 rows appends the banner, 1 row puts it first, 2 rows puts it at index 1, and 3 or
            // more put it at index 2.
            if (mDatas.size() == 0) {
                mAdapter.addData(listBean);
            } else if (mDatas.size() == 1) {
                mAdapter.addData(0, listBean);
            } else if (mDatas.size() == 2) {
                mAdapter.addData(1, listBean);
            } else {
                mAdapter.addData(2, listBean);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 精选 手动刷新 成功结果
     */
    private void doSuccessResult(ArticleListBean bean) {
        // Page 1 rebuilds the list from the pinned results: admin article first, then school
        // article, both marked type "3" and top "1" with their nickname copied into
        // leftBottomRadius for the tvAddress line, then the user article unchanged.
        if (pageNum == 1) {
            mPowerRefresh.finishRefresh();
            mPowerRefresh.finishLoadMore();
            ArticleListBean.ListBean school_article = bean.getSchool_article();
            ArticleListBean.ListBean admin_article = bean.getAdmin_article();
            mDatas.clear();
            if (admin_article != null) {
                admin_article.setType("3");
                admin_article.setIs_top("1");
                admin_article.leftBottomRadius = admin_article.getNickname();
                mDatas.add(admin_article);
            }
            if (school_article != null) {
                school_article.setType("3");
                school_article.setIs_top("1");
                school_article.leftBottomRadius = school_article.getNickname();
                mDatas.add(school_article);
            }
            if (bean.getUser_article() != null)
                mDatas.add(bean.getUser_article());
            mAdapter.notifyDataSetChanged();
        } else {
            doSuccess(bean.getList());
        }
        // No isAdverAdded check here because page 1 has just cleared mDatas; with admin, school
        // and user rows the banner lands at index 2, just before the user article.
        if (pageNum == 1 && mAdvertListBeanList != null && mAdvertListBeanList.getList() != null && mAdvertListBeanList.getList().size() > 0) {
            isAdverAdded = true;
            ArticleListBean.ListBean listBean = new ArticleListBean.ListBean();
            listBean.advClickUrl = mAdvertListBeanList.getList().get(0).getUrl();
            listBean.advImgUrl = mAdvertListBeanList.getList().get(0).getMain_image();
            listBean.advName = mAdvertListBeanList.getList().get(0).getName();
            listBean.setImages_count(-1);
            if (mDatas.size() == 0) {
                mAdapter.addData(listBean);
            } else if (mDatas.size() == 1) {
                // Both branches put the banner after the single row, since mDatas.size() is 1 in
                // each.
                if (bean.getUser_article() == null) {
                    mAdapter.addData(mDatas.size(), listBean);
                } else {
                    mAdapter.addData(1, listBean);
                }
            } else if (mDatas.size() == 2) {
                mAdapter.addData(2, listBean);
            } else {
                mAdapter.addData(2, listBean);
            }
            mAdapter.notifyDataSetChanged();
        }
        if (bean.getList() != null) {
            int listSize = bean.getList().size();
            int isEnd = pageSize;
        }

        // Shows the empty state when no pinned row, page row or banner ended up in the list.
        if (mDatas.isEmpty()) {
            mPowerRefresh.showNoData();
        }

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        mPowerRefresh.autoRefresh();
        // A recycled row that holds the playing video releases the shared player, so playback does
        // not go on inside a view being reused for another item.
        mPowerRefresh.getRecyclerView().setRecyclerListener(holder -> {
            NiceVideoPlayer niceVideoPlayer = ((BaseViewHolder) holder).getView(R.id.niceVideoPlay);
            if (niceVideoPlayer == NiceVideoPlayerManager.instance().getCurrentNiceVideoPlayer()) {
                NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
            }
        });
        mPowerRefresh.setOnLoadMoreListener( () -> {
            // Without network the load-more spinner is closed and pageNum is left as it is, so the
            // same page is requested next time.
            if (!checkNet()) {
                mPowerRefresh.finishLoadMore();
                return;
            }
            // pageNum is raised before the call, so getArticleList requests server page pageNum -
            // 1.
            pageNum++;
            getArticleList();
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The player is a shared singleton, so it is released whenever the fragment stops, and
        // likewise when it becomes invisible to the user.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void bindView(BaseViewHolder holder, ArticleListBean.ListBean bean) {
        // Each case sets only the views that its layout from addItemTypes has; the header click,
        // nickname (nested user first, else the flat nickname) and counters are repeated per case.
        switch (bean.getItemType()) {
            case STYLE_ONE_IMAGE:
            case STYLE_NO_IMAGE:
                holder.setOnClickListener(R.id.imgHeader, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", bean.getUser_id());
                    bundle.putInt("is_self", bean.getIs_self());
                    UIHelper.showUserInfoActivity(mContext, bundle);
                });
                // tvAddress is cleared here and later set to leftBottomRadius when that is
                // non-empty, so only pinned rows show the nickname there.
                holder.setText(R.id.tvNickName, bean.getUser() == null ? bean.getNickname() : bean.getUser().getNickname())
                        .setText(R.id.tvContent, "" + bean.getTitle())
                        .setText(R.id.tvAddress, "")
                        .setText(R.id.tvEyes, "" + bean.getHits())
                        .setText(R.id.tvPinlun, "" + bean.getPost_num())
                        .setText(R.id.tvLike, "" + bean.getZan());
                if (bean.getUser() != null) {
                    Imageloader.loadCricle2(mContext, bean.getUser().getAvatar(), (ImageView) holder.getView(R.id.imgHeader));
                } else if (!TextUtils.isEmpty(bean.avatar)) {
                    Imageloader.loadCricle2(mContext, bean.avatar, (ImageView) holder.getView(R.id.imgHeader));
                }
                if (bean.getImages() != null && bean.getImages().size() > 0) {
                    Imageloader.load2(mContext, bean.getImages().get(0), (ImageView) holder.getView(R.id.imgOne));
                }
                View view = holder.getView(R.id.tvTag);
                // The tag shows for pinned rows (is_top "1") or articles with a school or admin
                // attached; INVISIBLE keeps its space in the layout.
                if ("1".equals(bean.getIs_top()) || bean.getSchool() != null || bean.getAdmin() != null) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.INVISIBLE);
                }
                // After the switch this click is replaced by the same article handler that every
                // non-banner row gets.
                holder.itemView.setOnClickListener( view1 -> UIHelper.showArticleInfoActivity(mContext, bean.getArticle_id(), bean.getTitle(), Integer.parseInt(bean.getCate_id())));
                break;
            case STYLE_TWO_IMAGE:
            case STYLE_THREE_IMAGE:
                holder.setOnClickListener(R.id.imgHeader, view1 -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", bean.getUser_id());
                    bundle.putInt("is_self", bean.getIs_self());
                    UIHelper.showUserInfoActivity(mContext, bundle);
                });
                holder.setText(R.id.tvNickName, bean.getUser() == null ? bean.getNickname() : bean.getUser().getNickname())
                        .setText(R.id.tvContent, "" + bean.getTitle())
                        .setText(R.id.tvAddress, "")
                        .setText(R.id.tvEyes, "" + bean.getHits())
                        .setText(R.id.tvPinlun, "" + bean.getPost_num())
                        .setText(R.id.tvLike, "" + bean.getZan());
                // Unlike the other cases both avatar checks run, so when both are present the
                // non-empty flat avatar wins because it loads second.
                if (bean.getUser() != null) {
                    Imageloader.loadCricle2(mContext, bean.getUser().getAvatar(), (ImageView) holder.getView(R.id.imgHeader));
                }
                if (!TextUtils.isEmpty(bean.avatar)) {
                    Imageloader.loadCricle2(mContext, bean.avatar, (ImageView) holder.getView(R.id.imgHeader));
                }
                // The first two images are read without a size check, so these layouts expect at
                // least two entries; the third view shows only when images_count is 3.
                Imageloader.load2(mContext, bean.getImages().get(0), (ImageView) holder.getView(R.id.imgOne));
                Imageloader.load2(mContext, bean.getImages().get(1), (ImageView) holder.getView(R.id.imgTwo));
                if (bean.getImages_count() == 3) {
                    holder.setVisible(R.id.imgThree, true);
                    Imageloader.load(mContext, bean.getImages().get(2), (ImageView) holder.getView(R.id.imgThree));
                } else {
                    holder.setVisible(R.id.imgThree, false);
                }
                View view1 = holder.getView(R.id.tvTag);
                if ("1".equals(bean.getIs_top()) || bean.getSchool() != null || bean.getAdmin() != null) {
                    view1.setVisibility(View.VISIBLE);
                } else {
                    view1.setVisibility(View.INVISIBLE);
                }
                break;
            case STYLE_BIG_IMAGE:
                Banner view2 = (Banner) holder.getView(R.id.imgBig);
                ArrayList<String> imageBigs = new ArrayList<>();
                // The banner shows every advert image, not only the first entry that was used to
                // build the row.
                for (AdvertListBean.ListBean listBean : mAdvertListBeanList.getList()) {
                    imageBigs.add(listBean.getMain_image());
                }
                // All pages are kept off screen, autoplay moves on every 5000 ms, and each image
                // is stretched with FIT_XY.
                view2.setImages(imageBigs).setOffscreenPageLimit(imageBigs.size()).setDelayTime(5000).isAutoPlay(true).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Imageloader.load(context, (String) path, imageView);
                    }

                    @Override
                    public ImageView createImageView(Context context) {
                        ImageView imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        return imageView;
                    }
                }).setOnBannerListener(position -> {
                    AdvertListBean.ListBean listBean = mAdvertListBeanList.getList().get(position);
                    // A url starting with "http" opens in the web view. Otherwise the text after
                    // the first '#' is the article id, e.g. "x#42" gives "42", opened with type 1
                    // as executeH5Jump does (an advert row has no cate_id). A url with no '#', or
                    // a null one (valueOf gives "null"), throws inside the try and the click is
                    // ignored.
                    if (String.valueOf(listBean.getUrl()).startsWith("http")) {
                        UIHelper.executeH5Jump(mContext, listBean.getName(), listBean.getUrl());
                    } else {
                        try {
                            String articleId = String.valueOf(listBean.getUrl()).split("#")[1];
                            UIHelper.showArticleInfoActivity(mContext, articleId, listBean.getName(), 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                break;
            case STYLE_VIDEO:
                holder.setOnClickListener(R.id.imgHeader, v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", bean.getUser_id());
                    bundle.putInt("is_self", bean.getIs_self());
                    UIHelper.showUserInfoActivity(mContext, bundle);
                });
                holder.setText(R.id.tvNickName, bean.getUser() == null ? bean.getNickname() : bean.getUser().getNickname())
                        .setText(R.id.tvContent, "" + bean.getTitle())
                        .setText(R.id.tvAddress, "")
                        .setText(R.id.tvEyes, "" + bean.getHits())
                        .setText(R.id.tvPinlun, "" + bean.getPost_num())
                        .setText(R.id.tvLike, "" + bean.getZan());
                if (bean.getUser() != null) {
                    Imageloader.loadCricle2(mContext, bean.getUser().getAvatar(), (ImageView) holder.getView(R.id.imgHeader));
                } else if (!TextUtils.isEmpty(bean.avatar)) {
                    Imageloader.loadCricle2(mContext, bean.avatar, (ImageView) holder.getView(R.id.imgHeader));
                }
                View view3 = holder.getView(R.id.tvTag);
                if ("1".equals(bean.getIs_top()) || bean.getSchool() != null || bean.getAdmin() != null) {
                    view3.setVisibility(View.VISIBLE);
                } else {
                    view3.setVisibility(View.INVISIBLE);
                }
                // Each bind builds a fresh controller with the top bar and length hidden, and the
                // cover comes from video_image.
                NiceVideoPlayer videoPlayer = holder.getView(R.id.niceVideoPlay);
                videoPlayer.setPlayerType(222);
                LeifengVideoPlayerController controller = new LeifengVideoPlayerController(mContext);
                controller.findViewById(R.id.top).setVisibility(View.INVISIBLE);
                controller.findViewById(R.id.length).setVisibility(View.INVISIBLE);
                controller.setTitle("");
                controller.setLenght(0);
                videoPlayer.setController(controller);
                Imageloader.load(mContext, bean.getVideo_image(), controller.imageView());
                // Tapping the cover or the centre start button opens the article detail instead of
                // playing inline.
                controller.imageView().setOnClickListener(v -> {
                    UIHelper.showArticleInfoActivity(mContext, bean.getArticle_id(), bean.getTitle(), Integer.parseInt(bean.getCate_id()));
                });
                videoPlayer.setUp(bean.getVideo(), null);
                if (bean.getType().equals("3")) {
                    holder.getView(R.id.llHeader).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.llHeader).setVisibility(View.VISIBLE);
                }
                videoPlayer.findViewById(R.id.center_start).setOnClickListener(v -> UIHelper.showArticleInfoActivity(mContext, bean.getArticle_id(), bean.getTitle(), Integer.parseInt(bean.getCate_id())));
                break;
            default:
                break;
        }
        // Banner rows skip this because an advert row carries no article id or cate_id; for the
        // others cate_id must be numeric text for Integer.parseInt.
        if (bean.getItemType()!=STYLE_BIG_IMAGE){
        holder.itemView.setOnClickListener( view -> {
            UIHelper.showArticleInfoActivity(mContext, bean.getArticle_id(), bean.getTitle(), Integer.parseInt(bean.getCate_id()));
        });
        // Type "3", which is set on pinned rows, hides the author header.
        if (bean.getType().equals("3")) {
            holder.getView(R.id.llHeader).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.llHeader).setVisibility(View.VISIBLE);
        }
        }
        // Runs for every type, after the per-case code has cleared tvAddress.
        if (!TextUtils.isEmpty(bean.leftBottomRadius)) {
            holder.setText(R.id.tvAddress, bean.leftBottomRadius);
        }
    }

    /*============模板 Type============*/
    public static final int STYLE_ONE_IMAGE = 1;
    /**
     * Item type values that getItemType is matched against; each one needs a layout registered in
     * addItemTypes.
     */
    public static final int STYLE_THREE_IMAGE = 2;
    public static final int STYLE_TWO_IMAGE = 3;
    public static final int STYLE_BIG_IMAGE = 4;
    public static final int STYLE_NO_IMAGE = 5;
    public static final int STYLE_VIDEO = 6;


    @Override
    protected void addItemTypes(MoreItemAdapter adapter) {

        // Each type handled in bindView is mapped to its own row layout; the two- and three-image
        // types get separate layouts even though bindView shares their code.
        adapter._addItemType(STYLE_ONE_IMAGE, R.layout.item_home_list_one_image);
        adapter._addItemType(STYLE_THREE_IMAGE, R.layout.item_home_list_three_image);
        adapter._addItemType(STYLE_BIG_IMAGE, R.layout.item_home_list_big_image);
        adapter._addItemType(STYLE_NO_IMAGE, R.layout.item_home_list_no_image);
        adapter._addItemType(STYLE_TWO_IMAGE, R.layout.item_home_list_two_image);
        adapter._addItemType(STYLE_VIDEO, R.layout.item_home_list_video);
    }

    @Override
    protected void doSuccess(List<ArticleListBean.ListBean> list) {
        if (mPowerRefresh != null) {
            mPowerRefresh.hideStatusView();
        }
        mPowerRefresh.finishRefresh();
        // A null or empty page ends paging; on page 1 the empty state shows only when there are no
        // adverts, since the banner row can still fill the list.
        if (list == null || list.isEmpty()) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1 && mPowerRefresh != null) {
                mAdapter.notifyDataSetChanged();
                if (mAdvertListBeanList == null || mAdvertListBeanList.getList() == null || mAdvertListBeanList.getList().size() <= 0) {
                    mPowerRefresh.showNoData();
                }
            }
            return;
        } else {
            // A short page also ends paging, e.g. 7 rows with a pageSize of 10.
            if (list.size() < pageSize) {
                mPowerRefresh.finishLoadMoreWithNoMoreData();
            }
            mPowerRefresh.finishLoadMore();
        }
        // Rows are appended to mDatas, so any pinned rows and banner placed earlier stay at the
        // top.
        mDatas.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_smart_list;
    }
}
