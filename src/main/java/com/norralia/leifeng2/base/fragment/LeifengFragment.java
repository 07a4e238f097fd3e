/*
 * Provides the base for lazily loaded fragments. onActivityCreated optionally registers with
 * EventBus, binds views with ButterKnife and ViewUtils, resizes the top bar and then calls super.
 * It then attaches a full-window loading overlay to the host activity, posts a layout hook to the
 * main thread and records the screen size. Events arrive on the main thread and are passed to
 * onEventComming. showDialog and hideDialog toggle the overlay, falling back to progressDialog
 * when no overlay exists, and onDestroyView detaches the overlay and releases the ButterKnife
 * binding.
 */
package com.norralia.leifeng2.base.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.ui.base.BaseLazyFragment;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.ioc.ViewUtils;
import com.norralia.nation.net.RequestHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LeifengFragment extends BaseLazyFragment implements IShowOrHide {
    protected View loadingView;
    private Unbinder unBind;
    protected View top;

    /**
     * 初始化屏幕高度和宽度
     */
    protected int mScreenHeight;
    protected int mScreenWidth;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Registration is undone only in onDestroy, which can come after several view creations,
        // so the isRegistered check keeps EventBus from throwing on a second register.
        if (isBindEventBusHere() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        unBind = ButterKnife.bind(this, mRootView);
        top = mRootView.findViewById(R.id.top);
        initTopViewPadding(top);

        ViewUtils.inject(this);
        super.onActivityCreated(savedInstanceState);
        initLoadingView();
        // Posting defers dynamicSetContentLayoutParams until the current main-thread message has
        // finished.
        App.getMainHandler().post(() -> dynamicSetContentLayoutParams());

        // Usable height excludes the navigation bar; for example, a 1920 px display with a 126 px
        // bar gives 1794.
        mScreenHeight = DensityUtils.getDisplayHeight(mContext) - DensityUtils.getNavigationBarHeight(mContext);
        mScreenWidth = DensityUtils.getDisplayWidth(mContext);
        imgBackground = (ImageView) $(R.id.imgBackground);
    }

    /**
     * The overlay lives in the activity's shared decor view, not in this fragment's view, so
     * onDestroyView must remove it or a new one would pile up with each view creation.
     */
    private void initLoadingView() {
        loadingView = View.inflate(mContext, R.layout.dialog_progress, null);
        ((ViewGroup) getActivity().getWindow().getDecorView()).addView(loadingView);
        loadingView.setOnClickListener(v -> {
        });
        loadingView.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unBind.unbind();
        if (loadingView != null && loadingView.getParent() != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isBindEventBusHere()) {
            EventBus.getDefault().unregister(this);
        }
        RequestHelper.cancelAllTag();
    }

    protected void dynamicSetContentLayoutParams() {
    }

    protected abstract boolean isBindEventBusHere();

    /**
     * Delivered on the main thread, so onEventComming may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventReceived(EventCenter event) {
        onEventComming(event);
    }

    public abstract void onEventComming(EventCenter event);

    /**
     * On API 19 and up, turns the status bar translucent and pushes topLayout's content down by
     * the status-bar height.
     */
    protected void setStatusBar(View topLayout) {
        if (Build.VERSION.SDK_INT >= 19) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (topLayout != null)
                topLayout.setPadding(0, ScreenUtils.getStatusBarHeight(mContext), 0, 0);
        }
    }

    /**
     * When finish is true, left_tv is shown and closes the host activity; otherwise it is hidden,
     * and the inherited two-argument setup runs either way.
     */
    protected void initTitleWithBackAndMiddle(int resId, String title, boolean finish) {
        if (finish) {
            $(R.id.left_tv).setVisibility(View.VISIBLE);
            $(R.id.left_tv).setOnClickListener(v -> {
                getActivity().finish();
            });
        } else {
            $(R.id.left_tv).setVisibility(View.GONE);
        }
        initTitleWithBackAndMiddle(resId, title);
    }

    protected void initTitleWithBackAndMiddleAndRightText(int resId, String title, String rightText, boolean finish) {
        if (finish) {
            $(R.id.left_tv).setVisibility(View.VISIBLE);
            $(R.id.left_tv).setOnClickListener(v -> {
                getActivity().finish();
            });
        } else {
            $(R.id.left_tv).setVisibility(View.GONE);
        }
        initTitleWithBackAndMiddleAndRightText(resId, title, rightText);
    }

    /**
     * Read by initTopViewPadding during onActivityCreated, so a subclass must change it before
     * then for the new height to apply.
     */
    protected float topHeight = 46;

    /**
     * Unlike the activity version, this changes no system UI flags and does nothing when the
     * layout has no R.id.top.
     */
    protected void initTopViewPadding(View top) {
        if (top != null) {
            int height = (int) (ScreenUtils.getStatusBarHeight(mContext) + DensityUtils.dpToPx(topHeight));
            ViewGroup.LayoutParams params = top.getLayoutParams();
            params.height = height;
            top.setLayoutParams(params);
        }
    }

    /**
     * msg is ignored; any exception while showing is printed and swallowed.
     */
    @Override
    public void showDialog(String msg) {
        try {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void hideDialog() {
        try {
            if (loadingView != null) {
                loadingView.setVisibility(View.GONE);
            } else {
                progressDialog.hide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showDialog() {
        try {
            if (loadingView != null) {
                loadingView.setVisibility(View.VISIBLE);
            } else {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Found in onActivityCreated, so setCommonBrow does nothing before that or when the layout
     * lacks R.id.imgBackground.
     */
    private ImageView imgBackground;
    public void setCommonBrow(String url) {
        if (imgBackground != null) {
            // The same drawable is used as placeholder and error image, and every fetched form is
            // cached on disk.
            Glide.with(mContext).load(url).crossFade().skipMemoryCache(false)
                    .error(R.drawable.shape_title_header_bg)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.shape_title_header_bg)
                    .into(imgBackground);
        }
    }
}
