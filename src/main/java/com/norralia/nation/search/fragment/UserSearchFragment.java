/*
 * Shows the users matching the search keywords as one unpaged list, loaded on the fragment's first
 * visible moment. requestNet stores the keywords, calls queryUser, passes the result to doSuccess
 * and then turns load-more off. bindView fills each row and wires two clicks: a tap on the row
 * opens that user's page, and the follow button sends a follow or unfollow request. On success it
 * flips the item's isfocus flag in place and redraws the adapter.
 */
package com.norralia.nation.search.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.GlideUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.ZhBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 用户搜索：queryUser 按昵称查用户，一次返回全部结果。每行可关注/取消关注，点击打开用户主页。
 */
public class UserSearchFragment extends LeifengListFragment<ZhBean.UserliestBean> implements ISearch {

    private String keywords;

    /**
     * Answering false tells the base class this fragment wants no event-bus binding, which matches
     * the empty onEventComming below.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        top.setVisibility(View.GONE);
        mPowerRefresh.getRecyclerView().setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // The first load starts from autoRefresh on the first visit, not at creation, so nothing
        // is fetched for a page the user never opens.
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.fragment_user_search;
    }

    @Override
    protected void requestNet() {
        keywords = getKeyWords(this);
        RequestHelper.queryUser(keywords, new BeanListCallback<ZhBean.UserliestBean>() {
            @Override
            protected void _onSuccess(List<ZhBean.UserliestBean> datas) {
                doSuccess(datas);
                // 结果只有一页
                mPowerRefresh.setEnableLoadMore(false);
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder helper, ZhBean.UserliestBean item) {
        GlideUtils.loadCricle(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.imgHeader));
        helper.setText(R.id.tvNickName, item.getNick_name());
        // 认证信息与综合搜索的用户行相同：2 个人引领者，4 单位
        if (item.getRole() == 2) {
            helper.setText(R.id.tvLevel, "个人引领者 已认证");
        } else if (item.getRole() == 4) {
            helper.setText(R.id.tvLevel, item.getCompany() + " 已认证");
        }
        // Roles other than 2 and 4 hide the level line, so a recycled row never keeps the text set
        // for an earlier certified user.
        helper.setVisible(R.id.tvLevel, item.getRole() == 2 || item.getRole() == 4);
        helper.setVisible(R.id.imgVip, item.getIs_auth() == 2);
        // Any isfocus other than the string "1", null included, reads as not followed. The click
        // handler below uses the same test to pick which request it sends.
        helper.setText(R.id.tvFocus, "1".equals(item.getIsfocus()) ? "已关注" : "关注");
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("string", String.valueOf(item.getUser_id()));
            // is_self is 1 only when someone is logged in and their id equals this row's user_id:
            // viewer 7 on row 7 gives 1, viewer 7 on row 9 gives 0, and a logged-out viewer always
            // gives 0.
            bundle.putInt("is_self", App.getInstance().getUserInfoBean() != null && App.getInstance().getUserInfoBean().getUserId() == item.getUser_id() ? 1 : 0);
            UIHelper.showUserInfoActivity(mContext, bundle);
        });
        helper.setOnClickListener(R.id.tvFocus, v -> {
            // Following needs a login; without one the login screen opens and no request goes out.
            if (!App.getInstance().isIsLogin()) {
                UIHelper.showLoginActivity(mContext);
                return;
            }
            if ("1".equals(item.getIsfocus())) {
                RequestHelper.userDeleteFocus(App.getInstance().getToken(), String.valueOf(item.getUser_id()), new BeanCallback(UserSearchFragment.this) {
                    @Override
                    protected void _onSuccess(Object o) {
                        // The item is changed in place and the whole adapter redrawn, so the
                        // button text flips without running the search again.
                        item.setIsfocus("0");
                        mAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                RequestHelper.userSaveFocus(App.getInstance().getToken(), String.valueOf(item.getUser_id()), new BeanCallback(UserSearchFragment.this) {
                    @Override
                    protected void _onSuccess(Object o) {
                        item.setIsfocus("1");
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    public String getKeyWords() {
        return keywords;
    }
}
