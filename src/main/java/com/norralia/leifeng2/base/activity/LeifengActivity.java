/*
 * Base screen that wires common setup around the layout. setContentView binds ButterKnife views,
 * adds a full-window loading overlay and records the screen size. onCreate registers with EventBus
 * when the subclass asks, sizes the top bar under the status bar, runs ViewUtils.inject and posts
 * dynamicSetContentLayoutParams for later. Implementing IShowOrHide lets an instance be handed to
 * BeanCallback, whose request callbacks then toggle the overlay. onDestroy unbinds views,
 * unregisters from EventBus, cancels requests through RequestHelper and releases the share helper.
 */
package com.norralia.leifeng2.base.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.ui.base.BaseActivity;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.ScreenUtils;
import com.umeng.socialize.UMShareAPI;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.ioc.ViewUtils;
import com.norralia.leifeng2.util.ShareUtil;
import com.norralia.nation.net.RequestHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class LeifengActivity extends BaseActivity implements IShowOrHide {

	/**
	 * 屏幕宽度
	 */
	protected int mScreenWidth;
	/**
	 * Display height minus the navigation bar height, set in setContentView.
	 */
	protected int mScreenHeight;
	private Unbinder unBind;


	protected ShareUtil shareUtil;
	protected View top;
	private float topHeight = 46;

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// onDestroy calls unbind without a check, so every subclass must call setContentView
		// before it is destroyed.
		unBind = ButterKnife.bind(this);
		initLoadingView();
		mScreenHeight = DensityUtils.getDisplayHeight(this) - DensityUtils.getNavigationBarHeight(this);
		mScreenWidth = DensityUtils.getDisplayWidth(this);
	}

	protected View loadingView;

	/**
	 * The empty click listener makes the overlay swallow taps; it starts hidden until showDialog.
	 */
	private void initLoadingView() {
		loadingView = View.inflate(this, R.layout.dialog_progress, null);
		ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
		decorView.addView(loadingView);
		loadingView.setOnClickListener(v -> {
		});
		loadingView.setVisibility(View.GONE);
	}


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Registration happens before super.onCreate. onDestroy unregisters under the same check,
		// so isBindEventBusHere must give the same answer both times.
		if(isBindEventBusHere()) {
			EventBus.getDefault().register(this);
		}
		super.onCreate(savedInstanceState);
		top = findViewById(R.id.top);
		initTopViewPadding(top);
		ViewUtils.inject(this);
		// Posting defers the call until the current main-thread message ends, after onCreate
		// returns. Exceptions there are logged and swallowed.
		App.getMainHandler().post(() -> {
			try {
				dynamicSetContentLayoutParams();
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		if (shareUtil != null) {
			shareUtil.onCreate(savedInstanceState);
		}
	}

	/**
	 * Empty hook for subclasses that adjust layout params once the views exist.
	 */
	protected void dynamicSetContentLayoutParams() {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unBind.unbind();
		if (isBindEventBusHere()) {
			EventBus.getDefault().unregister(this);
		}
		RequestHelper.cancelAllTag();
		if (shareUtil != null) {
			shareUtil.onDestroy();
		}
	}

	protected abstract boolean isBindEventBusHere();

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void EventReceived(EventCenter eventCenter) {
		onEventComming(eventCenter);
	}

	/**
	 * On API M and up, isM sets up a transparent status bar and returns early. On API 19 to 22 the
	 * status bar turns translucent and the view is padded down by its height; below 19 nothing
	 * changes.
	 */
	protected void setStatusBar(View view) {
		if (isM()) {
			return;
		}
		if (Build.VERSION.SDK_INT >= 19) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			if (view != null) {
				view.setPadding(0, ScreenUtils.getStatusBarHeight(this), 0, 0);
			}

		}
	}

	/**
	 * Besides answering, it changes window flags each time on API M and up: it clears
	 * translucency, lays out fullscreen and stable, draws the bar background and makes it
	 * transparent.
	 */
	protected boolean isM() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// 状态栏透明
			// 清除透明状态栏
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			getWindow().getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			getWindow().setStatusBarColor(Color.TRANSPARENT);
			return true;
		}
		return false;
	}

	/**
	 * Gives the top bar 46 dp plus the status bar height on API 19 and up, as in
	 * AgreementActivity; a null view is skipped.
	 */
	protected void initTopViewPadding(View topView) {
		if (topView != null) {
			// 让布局延伸到状态栏下方
			if (isM()) {
				int heightStatuBar = (int) (DensityUtils.dpToPx(topHeight) + ScreenUtils.getStatusBarHeight(mContext));
				ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
				layoutParams.height = heightStatuBar;
				topView.setLayoutParams(layoutParams);
			} else {
				// 设置透明状态栏,这样才能让 ContentView 向上
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					Window window = getWindow();
					window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
					int heightStatuBar = (int) (DensityUtils.dpToPx(topHeight) + ScreenUtils.getStatusBarHeight(mContext));
					ViewGroup.LayoutParams layoutParams = topView.getLayoutParams();
					layoutParams.height = heightStatuBar;
					topView.setLayoutParams(layoutParams);
				}
			}
		}
	}

	@Override
	public void showDialog(String msg) {
		// The msg argument is unused. The overlay is used when present, else the base
		// progressDialog; any exception is only logged.
		try {
			if (loadingView != null) {
				loadingView.setVisibility(View.VISIBLE);
			}else {
				progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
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
	public void onError(Exception e) {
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

	public abstract void onEventComming(EventCenter eventCenter);

	/**
	 * 返回当前类名
	 */
	protected String getChinaName() {
		return getClass().getSimpleName();
	}


	protected void onShareSuccess() {
	}

	protected void onStartSuccess() {
	}

	protected void initShareUtil() {
		shareUtil = new ShareUtil();
		shareUtil.initShareApi(this);
		shareUtil.setOnShareSuccess(() -> onShareSuccess());
		// The start callback runs on the main handler after a 2000 ms delay.
		shareUtil.setOnShareStartListener(() -> App.getMainHandler().postDelayed(() -> onStartSuccess(), 2000));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results reach UMShareAPI only when a share helper exists.
		if (shareUtil != null)
			UMShareAPI.get(mContext).onActivityResult(requestCode, resultCode, data);
	}

	public ShareUtil getShareUtils() {
		return shareUtil;
	}
}
