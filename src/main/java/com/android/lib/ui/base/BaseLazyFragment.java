/*
 * Turns view readiness and the visibility hint into two callbacks. isPrepared is true only between
 * onActivityCreated and onDestroyView. isFirstVisible makes onFirstUserVisible fire once for each
 * created view, whether the hint arrives before or after the view is ready.
 */
package com.android.lib.ui.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 懒加载Fragment：视图建好且对用户可见（setUserVisibleHint，ViewPager切换时调用）时，
 * 第一次回调onFirstUserVisible；之后变为不可见时回调onUserInvisible
 */
public abstract class BaseLazyFragment extends BaseFragment {
    private boolean isPrepared;
    private boolean isFirstVisible = true;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // initViewsAndEvents在super中执行，所以onFirstUserVisible时控件已经初始化
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        // A hint that arrived before the view existed was only stored by super; it is read back
        // here so that first showing is not lost.
        if (getUserVisibleHint()) {
            dispatchFirstVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view is ready, only the stored hint changes and no callback fires.
        if (!isPrepared) {
            return;
        }
        if (isVisibleToUser) {
            dispatchFirstVisible();
        } else {
            // Called on every hide while the view is ready, even if onFirstUserVisible has not yet
            // run for this view.
            onUserInvisible();
        }
    }

    private void dispatchFirstVisible() {
        // The flag is cleared before the callback, so only one call happens per view.
        if (isFirstVisible) {
            isFirstVisible = false;
            onFirstUserVisible();
        }
    }

    /**
     * 视图销毁后重新创建时（如ViewPager回收了页面），新的视图会再收到一次onFirstUserVisible
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        isFirstVisible = true;
    }

    /**
     * 第一次对用户可见，在这里加载数据
     */
    protected void onFirstUserVisible() {
    }

    /**
     * 由可见变为不可见
     */
    protected void onUserInvisible() {
    }
}
