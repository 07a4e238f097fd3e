/*
 * Launch screen that waits briefly, then opens either the guide or the main screen and closes
 * itself. onCreate either shows a first-install dialog whose button starts the countdown, or
 * starts it at once. Both paths reach executeMainJump, which posts mainTask on the app's main
 * handler after size seconds. SplashAdvertCallback reads and writes size, imgSplash and mainTask
 * on this activity, so those members are package-visible. onDestroy cancels a pending mainTask
 * unless restartingTask is set.
 */
package com.norralia.leifeng2.framework.login;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.lib.BaseApplication;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.ScreenUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.util.StatusBarUtil;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;

// 启动屏
public class SplashActivity extends LeifengActivity {

    @BindView(R.id.imgSplash)
    ImageView imgSplash;
    /**
     * Delay in seconds used by executeMainJump: 1 gives 1000 ms, and SplashAdvertCallback raises
     * it to 2 for 2000 ms.
     */
    int size = 1;

    /**
     * FIRST_ENTER is read with a default of false, so only a stored true leads to the guide; both
     * other branches open the main screen.
     */
    Runnable mainTask = () -> {
        //先判断是否是初次启动应用，若是，则不显示广告，跳到引导页即可
     if((boolean) BaseApplication.getInstance().getData("FIRST_ENTER", false)) {
            UIHelper.showGuideActivity(SplashActivity.this);
        } else if (App.getInstance().isIsLogin()) {
            UIHelper.showMainActivity(SplashActivity.this);
        }else {
         UIHelper.showMainActivity(SplashActivity.this);
     }
        finish();
    };
    private static final int WAIT_TIME = 1000;
    /** Set when the splash finishes at once to restart an existing task; mainTask then still runs. */
    private boolean restartingTask;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When another activity already sits below this one, the app's activities are cleared and
        // this one finishes, but onCreate keeps going, so the dialog or the delayed jump below
        // still happens.
        if (!isTaskRoot()) {
            restartingTask = true;
            BaseApplication.getInstance().clearActivities();
            finish();
        }
        // The default of true means the dialog appears on every launch until its button has been
        // tapped once, because the flag is saved as false only in that click.
        if ((boolean)App.getInstance().getData("is_first_install", true)){
            DialogHelper.showFirstInstallDialog(mContext, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The countdown starts before the flag is saved and before App.initialize
                    // runs.
                    getStartAdv();
                    App.getInstance().saveData("is_first_install", false);
                    App.getInstance().initialize();
                }
            }).showDialog();
        }else {
            getStartAdv();
        }
    }
    private void getStartAdv() {

        executeMainJump();
    }

    final void executeMainJump() {
        // For example, size 1 posts mainTask 1000 ms from now; posting again does not cancel an
        // earlier post.
        App.getMainHandler().postDelayed(mainTask, this.size * 1000);
    }

    @Override
    protected void onDestroy() {
        if (!restartingTask)
            App.getMainHandler().removeCallbacks(mainTask);
        super.onDestroy();
    }

    @Override
    protected void initTopViewPadding(View topViewPadding) {
        if (null != topViewPadding) {
            int statusBarHeight = ScreenUtils.getStatusBarHeight(mContext);
            // The spacer's height is set to the status bar height plus dpToPx(0), so that content
            // under the see-through bar starts below it.
            int paddingHeight = DensityUtils.dpToPx(0) + statusBarHeight;
            ViewGroup.LayoutParams layoutParams = topViewPadding.getLayoutParams();
            layoutParams.height = paddingHeight;
            topViewPadding.setLayoutParams(layoutParams);

            // API 23 and up get dark status-bar icons drawn over a transparent spacer. API 19 to
            // 22 use the translucent-status window flag instead. Lower levels only get the spacer
            // height.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                View decor = getWindow().getDecorView();
                //去掉状态栏，设置为6.0的常规样式
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                //设置状态栏为透明
                topViewPadding.setBackgroundColor(getResources().getColor(R.color.transparent));

            } else if (android.os.Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                StatusBarUtil.setTranslucent2(this, 62);
            }


        }
    }
}
