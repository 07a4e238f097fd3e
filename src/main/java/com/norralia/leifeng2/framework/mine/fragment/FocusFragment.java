/*
 * Shows a paged list of users for a given role, fetched with RequestHelper.userFocus using the app
 * token, the role, pageNum and pageSize. Each row shows an avatar, a nickname and a level. A
 * button on the row sends userDeleteFocus and drops the row once the request succeeds, and tapping
 * the avatar opens the user-info screen. The role comes from the constructor and is also saved in
 * the arguments bundle, so onCreate can restore it after the system recreates the fragment.
 * requestNet hands each page to doSuccess, which replaces the rows on page 1 and appends them on
 * later pages.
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
 * Silences the lint check on the non-default constructor; the no-arg constructor plus the
 * arguments bundle is what carries role through recreation.
 */
@SuppressLint("ValidFragment")
public class FocusFragment extends LeifengListFragment<FansOrFoucsListBean.ListBean> {

    /**
     * Sent to userFocus as the role parameter; stays 0 when the fragment is built with the no-arg
     * constructor and has no "role" argument.
     */
    private int role;

    public FocusFragment() {
    }

    /**
     * Stores id in both the field and the arguments, because a recreated instance only gets the
     * arguments back.
     */
    @SuppressLint("ValidFragment")
    public FocusFragment(int id) {
        this.role = id;
        Bundle args = new Bundle();
        args.putInt("role", id);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current role is the default, so a missing key keeps whatever value the
            // constructor set.
            role = getArguments().getInt("role", role);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // Hides the base list's top view, which this screen does not use.
        top.setVisibility(View.GONE);
        View view = View.inflate(mContext, R.layout.include_power_status2, null);
        // -1 is MATCH_PARENT in both directions, so the empty view fills the list area.
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mAdapter.setEmptyView(view);
        // Tapping the empty view re-runs requestNet for the current pageNum, which acts as a
        // retry.
        view.setOnClickListener(view1 -> FocusFragment.this.requestNet());
    }

    @Override
    protected void requestNet() {

        // The callback only routes a successful list into doSuccess, which decides between
        // replacing and appending by pageNum.
        RequestHelper.userFocus(App.getInstance().getToken(), role, pageNum, pageSize, new BeanListCallback<FansOrFoucsListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<FansOrFoucsListBean.ListBean> list) {
                doSuccess(list);
            }
        });
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {
        // checkNet gates only the host activity's refresh; autoRefresh on the list runs either
        // way.
        if (checkNet()) {
            if (getActivity() instanceof MyDynamicActivity) {
                ((MyDynamicActivity) getActivity()).refresh();
            }
        }
        mPowerRefresh.autoRefresh();
    }

    public void refresh() {
        // Resetting to page 1 makes doSuccess clear the old rows before adding the new ones.
        pageNum = 1;
        requestNet();
    }

    @Override
    protected void bindView(BaseViewHolder helper, FansOrFoucsListBean.ListBean item) {
        Imageloader.loadCricle2(mContext, item.getAvatar(), ((ImageView) helper.getView(R.id.imgHeader)));
        // The level gets a "Lv." prefix unless its text already starts with one, so 5 becomes
        // "Lv.5" and "Lv.5" stays "Lv.5".
        helper.setText(R.id.tvNickName, String.valueOf(item.getNickname()))
                .setText(R.id.tvLevel, String.valueOf(item.getLevel()).startsWith("Lv.") ? String.valueOf(item.getLevel()) : "Lv." + item.getLevel());
        // Every row gets the same fixed button label, and tapping it sends userDeleteFocus with
        // that row's item id.
        helper.setText(R.id.tvFocus, "取消关注");
        helper.setOnClickListener(R.id.tvFocus, view -> {
            RequestHelper.userDeleteFocus(App.getInstance().getToken(), String.valueOf(item.getId()), new BeanCallback(FocusFragment.this) {
                @Override
                protected void _onSuccess(Object o) {
                    // The row is found by its item when the request succeeds, because rows may
                    // have moved, or the holder been rebound, since.
                    int position = mAdapter.getData().indexOf(item);
                    // indexOf gives -1 when the item is no longer in the data, for example after a
                    // page-1 reload, so nothing is removed then.
                    if (position >= 0) {
                        mAdapter.remove(position);
                    }
                }
            });
        });
        helper.setOnClickListener(R.id.imgHeader, view -> {
            Bundle bundle = new Bundle();
            // The user id goes under the "string" key, with is_self passed along for the user-info
            // screen.
            bundle.putString("string", item.getId());
            bundle.putInt("is_self", item.getIs_self());
            UIHelper.showUserInfoActivity(mContext, bundle);

        });
    }

    @Override
    protected void doSuccess(List<FansOrFoucsListBean.ListBean> data) {
        if (mPowerRefresh != null)
            mPowerRefresh.hideStatusView();
        mPowerRefresh.finishRefresh();
        mPowerRefresh.finishLoadMore();
        // A null or empty page marks load-more as finished. Only on page 1 are the rows cleared,
        // the status text shown and load-more disabled; on later pages the rows already shown are
        // kept.
        if (data == null || data.isEmpty()) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1 && mPowerRefresh != null) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
                mPowerRefresh.setStatusText("暂无数据信息~");
                mPowerRefresh.setEnableLoadMore(false);
            }
            return;
        }
        // A short page is treated as the last one. For example, pageSize 10 with 7 rows returned
        // flags no more data, and the 7 rows are still added below.
        if (data.size() < pageSize) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
        }
        mPowerRefresh.finishLoadMore();
        // Page 1 replaces the data, and any other page appends to it.
        if (pageNum == 1) {
            mData.clear();
        }
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_focus;
    }
}
