/*
 * Shows a music-library list of six placeholder rows with no data behind them. initViewsAndEvents
 * hides the top area and adds six empty strings to mData. bindView leaves each row as inflated,
 * and requestNet only calls finishRefresh(2000) without loading anything.
 */
package com.norralia.leifeng2.framework.release.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;

/**
 * 音乐库
 */

public class MusiclibFragment extends LeifengListFragment {
    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_music_lib;
    }

    @Override
    protected void requestNet() {
        mPowerRefresh.finishRefresh(2000);
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();

        top.setVisibility(View.GONE);

        for (int i = 0; i < 6; i++) {
            mData.add("");
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void bindView(BaseViewHolder viewHolder, Object obj) {

    }

    @Override
    public void onEventComming(EventCenter center) {
    }
}
