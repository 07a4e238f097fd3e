/*
 * Shows a paged list of users for the given role, each with a follow toggle and a link to the
 * user's profile. initViewsAndEvents starts an automatic refresh, and requestNet sends role with
 * the token and page to userFans. doSuccess then merges the page into mData. The follow toggle
 * updates the row's bean and label in place after the server succeeds, with no reload of the list.
 */
package com.norralia.leifeng2.framework.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.FansOrFoucsListBean;
import com.norralia.leifeng2.framework.mine.MyDynamicActivity;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * role is set by this constructor and also kept in the arguments, so it is restored when the system
 * re-creates the fragment. It is sent to userFans as given.
 */
@SuppressLint("ValidFragment")
public class FansFragment extends LeifengListFragment<FansOrFoucsListBean.ListBean> {

    private int role;

    /**
     * When the system re-creates the fragment through this constructor, role comes back from the
     * arguments in onCreate. Without arguments it stays 0.
     */
    public FansFragment() {
    }

    @SuppressLint("ValidFragment")
    public FansFragment(int role) {
        this.role = role;
        Bundle args = new Bundle();
        args.putInt("role", role);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current role is the default, so a missing key keeps the value set by the
            // constructor.
            role = getArguments().getInt("role", role);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        top.setVisibility(View.GONE);
        View view = View.inflate(mContext, R.layout.include_power_status2, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        // Requests the first page as soon as the views are ready.
        mPowerRefresh.autoRefresh();
        // Tapping the empty view asks again for the current pageNum.
        view.setOnClickListener((v) -> requestNet());
    }

    @Override
    protected void requestNet() {
        RequestHelper.userFans(App.getInstance().getToken(), role, pageNum, pageSize, new BeanListCallback<FansOrFoucsListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<FansOrFoucsListBean.ListBean> list) {
                doSuccess(list);
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        // The host's refresh runs only when checkNet() returns true, but the list's own
        // autoRefresh runs in every case.
        if (checkNet()) {
            if (getActivity() instanceof MyDynamicActivity) {
                ((MyDynamicActivity) getActivity()).refresh();
            }
        }
        mPowerRefresh.autoRefresh();
    }

    public void refresh() {
        pageNum = 1;
        requestNet();
    }

    @Override
    protected void bindView(BaseViewHolder iOSHolder, final FansOrFoucsListBean.ListBean data) {
        Imageloader.loadCricle2(mContext, data.getAvatar(), iOSHolder.getView(R.id.imgHeader));
        iOSHolder.setText(R.id.tvNickName, String.valueOf(data.getNickname()))
                .setText(R.id.tvLevel, String.valueOf(data.getLevel()).startsWith("Lv.") ? String.valueOf(data.getLevel()) : "Lv." + data.getLevel());
        iOSHolder.setText(R.id.tvFocus, data.getIs_focus() == 0 ? "+ 关注" : "已关注");
        iOSHolder.setOnClickListener(R.id.tvFocus, (v) -> {
            // The label changes only after the server reports success. If a request fails, the row
            // keeps its old state. Following sends the user's user_id, and unfollowing sends the
            // row's id.
            if (data.getIs_focus() == 0) {
                RequestHelper.userSaveFocus(App.getInstance().getToken(), String.valueOf(data.getUser_id()), new BeanCallback(this) {
                    @Override
                    protected void _onSuccess(Object bean) {
                        data.setIs_focus(1);
                        iOSHolder.setText(R.id.tvFocus, "已关注");
                    }
                });
            } else {
                RequestHelper.userDeleteFocus(App.getInstance().getToken(), String.valueOf(data.getId()), new BeanCallback(this) {
                    @Override
                    protected void _onSuccess(Object bean) {
                        data.setIs_focus(0);
                        iOSHolder.setText(R.id.tvFocus, "+ 关注");
                    }
                });
            }
        });
        iOSHolder.setOnClickListener(R.id.imgHeader, (v) -> {
                    Bundle bundle = new Bundle();
                    // The profile screen gets the user id under the "string" key, along with
                    // is_self.
                    bundle.putString("string", data.getUser_id());
                    bundle.putInt("is_self", data.getIs_self());
                    UIHelper.showUserInfoActivity(mContext, bundle);
                }
        );
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Event delivery is off here, so onEventComming is left empty.
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void doSuccess(List<FansOrFoucsListBean.ListBean> data) {
        if (mPowerRefresh != null) {
            mPowerRefresh.hideStatusView();
        }
        mPowerRefresh.finishRefresh();
        mPowerRefresh.finishLoadMore();
        if (data == null || data.isEmpty()) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1) {
                if (mPowerRefresh != null) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    mPowerRefresh.setStatusText("暂无数据信息~");
                    mPowerRefresh.setEnableLoadMore(false);
                }
            }
            return;
        }
        if (data.size() < pageSize) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
        }
        mPowerRefresh.finishLoadMore();
        if (pageNum == 1)
            mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_focus;
    }
}
