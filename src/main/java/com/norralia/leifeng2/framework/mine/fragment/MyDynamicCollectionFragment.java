/*
 * Shows a paged list of collected articles of one type, fetched with userArticleCollect.
 * newInstance puts the type in the arguments, and initViewsAndEvents reads it from there. Each row
 * shows the author, an optional main image, counters, a follow toggle, a share button and taps
 * that open article detail or user info. focusPerson picks the save or delete request from the
 * item's follow flag and, on success, flips the flag and the label. Sharing uses the ShareUtil of
 * the host MyCollectionActivity, and onActivityResult forwards results to UMShareAPI.
 */
package com.norralia.leifeng2.framework.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.socialize.UMShareAPI;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.MyCollectionListBean;
import com.norralia.leifeng2.framework.mine.MyCollectionActivity;
import com.norralia.leifeng2.util.ShareUtil;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 作用: 我的文章收藏
 */
public class MyDynamicCollectionFragment extends LeifengListFragment<MyCollectionListBean.ListBean> {


    /**
     * Id of the article most recently shared from this list, set just before sharing and readable
     * through getArticle_id.
     */
    private String article_id;
    /**
     * Sent both as the request's type and as the kind passed to article detail.
     */
    private int type;

    public String getArticle_id() {
        return article_id;
    }

    /**
     * Keeps the type in the arguments so that it survives the fragment being recreated.
     */
    public static MyDynamicCollectionFragment newInstance(int type) {

        MyDynamicCollectionFragment fragment = new MyDynamicCollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        top.setVisibility(View.GONE);
        // Reads the arguments that newInstance set up.
        type = getArguments().getInt("type");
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
        // Starts the first load the first time the page becomes visible.
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected void requestNet() {
        // The list from a successful response goes straight to the base class's doSuccess.
        RequestHelper.userArticleCollect(App.getInstance().getToken(), pageNum, pageSize, type, new BeanListCallback<MyCollectionListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<MyCollectionListBean.ListBean> listBeans) {
                doSuccess(listBeans);
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder helper, MyCollectionListBean.ListBean item) {
        Imageloader.loadCricle2(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imgHeader));
        // TextUtils.isEmpty also covers null. Both branches set the visibility because row holders
        // are reused, so an image shown for one item must be hidden again for the next.
        if (TextUtils.isEmpty(item.getMain_image())) {
            helper.getView(R.id.imgBig).setVisibility(View.GONE);
        } else {
            Imageloader.load2(mContext, item.getMain_image(), (ImageView) helper.getView(R.id.imgBig));
            helper.getView(R.id.imgBig).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tvNickName, String.valueOf(item.getNickname()))
                .setText(R.id.tvTime, String.valueOf(item.getCreated_at()))
                .setText(R.id.tvContent, String.valueOf(item.getTitle()))
                .setText(R.id.tvEyes, String.valueOf(item.getHits()))
                .setText(R.id.tvPinlun, String.valueOf(item.getPost_num()))
                .setText(R.id.tvLike, String.valueOf(item.getZan()))
                .setVisible(R.id.tvFocus, item.getIs_self() == 1 ? false : true);
        // Follow flag 0 shows the follow label, and any other value shows the already-followed
        // label.
        helper.setText(R.id.tvFocus, item.getIs_foucs() == 0 ? "+ 关注" : "已关注");
        helper.setOnClickListener(R.id.tvFocus, view -> {
            // The holder and the item are passed so the callback can update the label and the flag
            // together.
            focusPerson(item.getUser_id(), helper, item);
        });
        helper.setOnClickListener(R.id.imgShare, view -> {
            // Records which article is being shared before the share starts.
            article_id = item.getArticle_id();
            getShareUtil().setDesc(item.getTitle());
            getShareUtil().share(item.getArticle_id());
        });
        //文章详情
        helper.itemView.setOnClickListener(view -> UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), type));
        helper.setOnClickListener(R.id.imgHeader, view -> {

            Bundle bundle = new Bundle();
            bundle.putString("string", item.getUser_id());
            bundle.putInt("is_self", item.getIs_self());
            UIHelper.showUserInfoActivity(mContext, bundle);
        });
        // The llUp block is hidden for types "2" and "3" and shown otherwise. Setting it in both
        // branches keeps reused holders correct.
        if(item.getType().equals("2") || item.getType().equals("3")){
            helper.getView(R.id.llUp).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.llUp).setVisibility(View.VISIBLE);
        }
    }

    /**
     * The request is chosen from the current flag. The flag and label change only in the success
     * callback, so a request that doesn't succeed leaves the row as it was.
     */
    private void focusPerson(String user_id, BaseViewHolder helper, MyCollectionListBean.ListBean item) {
        if (item.getIs_foucs() == 0) {
            RequestHelper.userSaveFocus(App.getInstance().getToken(), String.valueOf(user_id), new BeanCallback(MyDynamicCollectionFragment.this) {
                @Override
                protected void _onSuccess(Object o) {
                    item.setIs_foucs(1);
                    helper.setText(R.id.tvFocus, "已关注");
                }
            });
        } else {
            RequestHelper.userDeleteFocus(App.getInstance().getToken(), String.valueOf(user_id), new BeanCallback(MyDynamicCollectionFragment.this) {
                @Override
                protected void _onSuccess(Object o) {
                    item.setIs_foucs(0);
                    helper.setText(R.id.tvFocus, "+ 关注");
                }
            });
        }
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_collection;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share results come back through the fragment's activity result and are passed on to
        // UMShareAPI whenever the host's ShareUtil exists.
        if (getShareUtil() != null) {
            UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
        }
    }

    private ShareUtil getShareUtil() {
        // Requires the host activity to be a MyCollectionActivity, because it is cast to one here.
        return ((MyCollectionActivity) getActivity()).getShareUtils();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
