package com.norralia.leifeng2.framework.home.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.fragment.LeifengMoreListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.DiscoverListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

public class DiscoverFragment extends LeifengMoreListFragment<DiscoverListBean.ListBean> {

    public static final int STYLE_NO_IMAGE = 0;
    public static final int STYLE_ONE_IMAGE = 1;
    public static final int STYLE_TWO_IMAGE = 2;
    public static final int STYLE_THREE_IMAGE = 3;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        initTitleWithMiddleAndRightImg("发现", R.drawable.search);
        right_iv.setOnClickListener(view -> UIHelper.showSearchArticleActivity(mContext, 1));
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void requestNet() {
        final double mLatitude = (App.mPositionEntity == null ? 0 : App.mPositionEntity.latitue);
        final double mLongitude = (App.mPositionEntity == null ? 0 : App.mPositionEntity.longitude);
        RequestHelper.articleFind(pageNum, pageSize, String.valueOf(mLatitude), String.valueOf(mLongitude), null, new BeanListCallback<DiscoverListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<DiscoverListBean.ListBean> beanList){
                for (DiscoverListBean.ListBean item : beanList) {
                    TextUtils.isEmpty(item.main_image);
                }
                doSuccess(beanList);
            }

            @Override
            protected void _onError(Exception exception) {
                super._onError(exception);
                if (pageNum == 1) {
                    mPowerRefresh.showNetError();
                }
            }
        });


    }

    @Override
    protected void bindView(BaseViewHolder holder, DiscoverListBean.ListBean item) {
        String role = "";
        if (item.getUser() != null && item.getUser().getRole() == 2) {
            role = " 个人引领者已认证";
        } else if (item.getUser() != null && item.getUser().getRole() == 4 && !TextUtils.isEmpty(item.getUser().getCompany())) {
            role = " " + item.getUser().getCompany() + "官方认证";
        }
        holder.setVisible(R.id.dot, !TextUtils.isEmpty(role));
        holder.setText(R.id.tvTime, item.getThe_time()).setText(R.id.tvRole, role);
        holder.setVisible(R.id.imgVip, item.getUser() != null && item.getUser().getIs_auth() == 2);
        holder.setText(R.id.tvGuanZhu, item.getIs_focus() == 0 ? "关注" : "已关注");
        holder.setTextColor(R.id.tvGuanZhu, getResources().getColor(item.getIs_focus() == 0 ? R.color.main_color : R.color.color_666));
        holder.setOnClickListener(R.id.tvGuanZhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIs_focus() == 0) {
                    RequestHelper.userSaveFocus(App.getInstance().getToken(), item.getUser_id(), new BeanCallback() {
                        @Override
                        protected void _onSuccess(Object bean) {
                            for (DiscoverListBean.ListBean bean2 : mAdapter.getData()) {
                                if (bean2.getUser_id().equals(item.getUser_id())) {
                                    bean2.setIs_focus(1);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    RequestHelper.userDeleteFocus(App.getInstance().getToken(), item.getUser_id(), new BeanCallback() {
                        @Override
                        protected void _onSuccess(Object bean) {
                            for (DiscoverListBean.ListBean bean2 : mAdapter.getData()) {
                                if (bean2.getUser_id().equals(item.getUser_id())) {
                                    bean2.setIs_focus(0);
                                }
                            }
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        });
        holder.setVisible(R.id.tvGuanZhu, item.getIs_self() != 1);
        switch (item.getItemType()) {
            case STYLE_NO_IMAGE:
                break;
            case STYLE_ONE_IMAGE:
                if (item.getImages().size() >= 1) {
                    Imageloader.load2(mContext, (String) item.getImages().get(0), ((ImageView) holder.getView(R.id.imgOne)));
                }
                break;
            case STYLE_TWO_IMAGE:
                if (item.getImages().size() >= 1) {
                    Imageloader.load2(mContext, (String) item.getImages().get(0), ((ImageView) holder.getView(R.id.imgOne)));
                }
                if (item.getImages().size() >= 2) {
                    Imageloader.load2(mContext, (String) item.getImages().get(1), ((ImageView) holder.getView(R.id.imgTwo)));
                }
                break;
            case STYLE_THREE_IMAGE:
                if (item.getImages().size() >= 1) {
                    Imageloader.load2(mContext, (String) item.getImages().get(0), ((ImageView) holder.getView(R.id.imgOne)));
                }
                if (item.getImages().size() >= 2) {
                    Imageloader.load2(mContext, (String) item.getImages().get(1), ((ImageView) holder.getView(R.id.imgTwo)));
                }
                if (item.getImages().size() >= 3) {
                    Imageloader.load2(mContext, (String) item.getImages().get(2), ((ImageView) holder.getView(R.id.imgThree)));
                }
                break;
        }
        holder.setOnClickListener(R.id.imgHeader, v -> {
            Bundle bundle = new Bundle();
            bundle.putString("string", item.getUser_id());
            bundle.putInt("is_self", item.getIs_self());
            UIHelper.showUserInfoActivity(mContext, bundle);
        });
        holder.setText(R.id.tvNickName, item.getUser() == null ? "" : item.getUser().getNickname()).setText(R.id.tvContent, "" + item.getTitle())
                .setText(R.id.tvEyes, "" + item.getHits()).setText(R.id.tvPinlun, "" + item.getPost_num())
                .setText(R.id.tvLike, "" + item.getZan()).setText(R.id.tvAddress, String.valueOf(item.articleCate));
        if (item.getUser() != null) {
            Imageloader.loadCricle2(mContext, item.getUser().getAvatar(), ((ImageView) holder.getView(R.id.imgHeader)));
        }
        holder.itemView.setOnClickListener(view -> UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), Integer.parseInt(item.getCate_id())));
    }

    @Override
    protected void addItemTypes(MoreItemAdapter mAdapter) {
        mAdapter._addItemType(STYLE_THREE_IMAGE, R.layout.item_list_discover_three);
        mAdapter._addItemType(STYLE_TWO_IMAGE, R.layout.item_list_discover_two);
        mAdapter._addItemType(STYLE_ONE_IMAGE, R.layout.item_list_discover_one);
        mAdapter._addItemType(STYLE_NO_IMAGE, R.layout.item_list_discover_no);
    }

    @Override
    protected void onFirstUserVisible() {
        if (checkNet()) {
            mPowerRefresh.autoRefresh();
        }
    }

    @Override
    protected void doSuccess(List<DiscoverListBean.ListBean> beans) {
        if (null != mPowerRefresh) {
            mPowerRefresh.hideStatusView();
        }
        mPowerRefresh.finishRefresh();
        if (beans == null || beans.isEmpty()) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1 && null != mPowerRefresh) {
                mDatas.clear();
                mAdapter.notifyDataSetChanged();
                mPowerRefresh.showNoData("暂无内容，请去发布");
            }
        } else {
            if (pageNum == 1 && beans.size() < pageSize) {
                mPowerRefresh.finishLoadMoreWithNoMoreData();
            }
            mPowerRefresh.finishLoadMore();
            if (pageNum == 1) {
                mDatas.clear();
            }
            mDatas.addAll(beans);
            mAdapter.notifyDataSetChanged();
        }
    }
}
