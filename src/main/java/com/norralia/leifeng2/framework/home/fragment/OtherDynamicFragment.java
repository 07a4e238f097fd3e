/*
 * Lists the posts of one user, whose id comes from the constructor and is kept in the fragment
 * arguments. When first visible, requestNet turns off pull-to-refresh and loads page pageNum of
 * that user's posts, and sends nothing while the id is empty. Each row shows post counts and at
 * most one image, opens the article on tap, and shares it through the host activity's share
 * helper. refresh() reloads from page 1.
 */
package com.norralia.leifeng2.framework.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.DynamicListBean;
import com.norralia.leifeng2.util.ShareUtil;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

/**
 * 其他人的动态页面
 */
@SuppressLint("ValidFragment")
public class OtherDynamicFragment extends LeifengListFragment<DynamicListBean.ListBean> {
    /**
     * The user whose posts are listed. With the no-argument constructor it stays null until
     * onCreate reads it from the arguments.
     */
    private String user_id;
    /**
     * Set from the last shared row. Nothing in this class reads it.
     */
    private int article_id;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        mRootView.findViewById(R.id.top).setVisibility(View.GONE);
    }


    @Override
    protected void requestNet() {
        mPowerRefresh.finishRefresh(1500);
        // Pull-to-refresh is turned off, so new loads come only from refresh() or load-more.
        mPowerRefresh.setEnableRefresh(false);
        getUserInfo();

    }

    public OtherDynamicFragment() {
    }

    /**
     * The id is also put into the arguments, because the framework recreates fragments through the
     * no-argument constructor and restores only their arguments.
     */
    public OtherDynamicFragment(String user_id) {
        this.user_id = user_id;
        Bundle args = new Bundle();
        args.putString("user_id", user_id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Reads the id before super.onCreate and falls back to the current field when the key
            // is missing.
            user_id = getArguments().getString("user_id", user_id);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_user_info2;
    }

    private void getUserInfo() {
        // A null or empty user_id skips the request, so the list stays as it is.
        if (!TextUtils.isEmpty(user_id)) {
            RequestHelper.articleDynamic(user_id, pageNum, pageSize, App.getInstance().getToken(), new BeanCallback<DynamicListBean>() {
                @Override
                protected void _onSuccess(DynamicListBean bean) {
                    doSuccess(bean.getList());
                }
            });
        }
    }


    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void bindView(BaseViewHolder helper, DynamicListBean.ListBean itemData) {
        if (helper.getAdapterPosition() == 1) {
            helper.getView(R.id.tvNeed).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tvNeed).setVisibility(View.GONE);
        }
        helper.setText(R.id.tvContent, itemData.getTitle() + "").setText(R.id.tvEyes, itemData.getHits() + "")
                .setText(R.id.tvLike, itemData.getZan() + "").setText(R.id.tvPinlun, itemData.getPost_num() + "");
        // When images exist, only the first one is loaded.
        if (itemData.getImages() != null && itemData.getImages().size() > 0) {
            helper.getView(R.id.imgBig).setVisibility(View.VISIBLE);
            Imageloader.load2(mContext, itemData.getImages().get(0), ((ImageView) helper.getView(R.id.imgBig)));
        } else {
            helper.getView(R.id.imgBig).setVisibility(View.GONE);
        }
        // The final visibility follows images_count, so a count of 0 hides imgBig even when the
        // image list is non-empty.
        helper.getView(R.id.imgBig).setVisibility(itemData.getImages_count() == 0 ? View.GONE : View.VISIBLE);

        // cate_id must be a numeric string. It is parsed to int and passed as the article's
        // category.
        helper.itemView.setOnClickListener(v -> UIHelper.showArticleInfoActivity(mContext, itemData.getArticle_id(), itemData.getTitle(), Integer.parseInt(itemData.getCate_id())));

        // article_id must also be numeric, because it is parsed before the share helper gets the
        // title as its description and the id as text.
        helper.setOnClickListener(R.id.imgShare, view -> {
            article_id = Integer.parseInt(itemData.getArticle_id());
            getShareUtil().setDesc(itemData.getTitle());
            getShareUtil().share(String.valueOf(itemData.getArticle_id()));
        });

    }


    private ShareUtil getShareUtil() {
        // The host activity must be a LeifengActivity, otherwise this cast throws.
        return (((LeifengActivity) this.getActivity()).getShareUtils());
    }

    @Override
    protected void onFirstUserVisible() {
        // Calls requestNet directly instead of the superclass version, so the first load does not
        // go through an auto refresh.
        requestNet();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    public void refresh() {
        // Goes back to the first page before reloading.
        pageNum = 1;
        requestNet();
    }
}
