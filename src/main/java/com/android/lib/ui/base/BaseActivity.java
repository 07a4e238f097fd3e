/*
 * Base activity that subclasses extend by supplying a layout id and an initViewsAndEvents hook.
 * onCreate runs a fixed sequence: background injection, portrait lock, delivery of intent extras,
 * content view, progress dialog, registration in the application's activity list, subclass setup,
 * then the enter transition. One progress dialog per activity backs showDialog and hideDialog, and
 * onDestroy dismisses it. The title helpers look up five title bar views by id in the content
 * view, so initTitle variants only work after setContentView with a layout holding those ids. The
 * navigation helpers build explicit intents from mContext, and finish removes the activity from
 * the application list before the exit transition.
 */
package com.android.lib.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib.BaseApplication;
import com.android.lib.R;
import com.android.lib.util.KeyBoardUtil;
import com.android.lib.util.ScreenUtils;
import com.android.lib.util.ToastUtils;
import com.android.lib.util.Utils;
import com.noober.background.BackgroundLibrary;
import com.zhy.autolayout.AutoLayoutActivity;

/**
 * description: BaseActivity
 */

public abstract class BaseActivity extends AutoLayoutActivity {
    /**
     * 进度条
     */
    protected ProgressDialog progressDialog;
    /**
     * 应用上下文
     */
    protected Context mAppContext;
    /**
     * 上下文
     */
    public Context mContext;

    /**
     * Title栏左边文本
     */
    protected TextView left_tv;
    /**
     * Title栏右边文本
     */
    protected TextView right_tv;
    /**
     * Title栏中间文本
     */
    protected TextView middle_tv;
    /**
     * Title栏右边图标
     */
    protected ImageView right_iv;
    /**
     * Title栏左边图标
     */
    public ImageView left_iv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Called ahead of super.onCreate and setContentView, so it acts before this activity
        // inflates any layout.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Extras reach getBundleExtras before setContentView and initViewsAndEvents, so subclass
        // setup can already use intent data. When the intent carries no extras, the hook is not
        // called at all.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            getBundleExtras(extras);
        }
        setContentView(getContentViewId());
        // The dialog belongs to this activity and lives until onDestroy dismisses it. Its default
        // message is replaced only through showDialog(String).
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false); // 设置progressdialog不消失
        progressDialog.setMessage("正在加载...");
        // mContext is assigned only here, after setContentView. The readGo helpers build intents
        // from it, so they must not run from getBundleExtras or getContentViewId.
        mContext = this;
        mAppContext = this.getApplicationContext();
        // Paired with removeActivity in the overridden finish, so the application list holds this
        // activity from here until finish.
        BaseApplication.getInstance().addActivity(this);//写activity栈
        // Subclass setup runs after the view, dialog and both contexts exist.
        initViewsAndEvents();
        // 低版本MIUI不使用转场动画
        if (Utils.isMIUI() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return;
        }
        // The early return above skips this when Utils.isMIUI() is true and the SDK is 23 (M) or
        // lower. In every other case right_in and left_out play as the enter transition.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * 获取intent传递的数据
     * @Override
     * protected void getBundleExtras(Bundle extras) {
     * String foo = extras.getString("FOO");
     * }
     */
    protected void getBundleExtras(Bundle extras) {
        //nothing
    }

    /**
     * The layout id passed to setContentView in onCreate. Title helpers and $ look up views in
     * this layout.
     */
    protected abstract int getContentViewId();

    /**
     * Called once, at the end of onCreate.
     */
    protected abstract void initViewsAndEvents();

    //导航栏按钮深浅色切换
    protected void setLightNavigationBar(boolean isLight) {
        // The current flags are read first and only the light navigation bar bit is changed, so
        // other system UI flags survive. Example: flags 0x2 (hide navigation) with isLight true
        // become 0x2 | 0x10 = 0x12. With false they return to 0x2.
        int uiVisibility;
        View mDecorView = getWindow().getDecorView();
        uiVisibility = mDecorView.getSystemUiVisibility();
        if (isLight) {
            uiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else {
            uiVisibility &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        getWindow().getDecorView().setSystemUiVisibility(uiVisibility);
    }


    /**
     * 初始化Title
     */
    protected void initTitle(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, int rid1, String title,
                             int rid2, String leftTitle, String rightTitle) {
        // All five ids must exist in the content view, because each view is dereferenced below
        // without a null check.
        left_iv = $(R.id.left_iv);
        right_iv = $(R.id.right_iv);
        left_tv = $(R.id.left_tv);
        middle_tv = $(R.id.tv_title);
        right_tv = $(R.id.right_tv);
        // A resource id of -1 means no icon, so the view is hidden even when its flag is true. For
        // example, initTitleWithMiddleAndRightText passes false and -1 and gets a GONE left icon.
        if (b1 && rid1 != -1) {
            left_iv.setVisibility(View.VISIBLE);
            left_iv.setImageResource(rid1);
        } else {
            left_iv.setVisibility(View.GONE);
        }
        // Each text flag either shows its view with the given text or sets it to GONE, so leftover
        // text in a hidden view is never visible.
        if (b2) {
            middle_tv.setVisibility(View.VISIBLE);
            middle_tv.setText(title);
        } else {
            middle_tv.setVisibility(View.GONE);
        }
        if (b3 && rid2 != -1) {
            right_iv.setVisibility(View.VISIBLE);
            right_iv.setImageResource(rid2);
        } else {
            right_iv.setVisibility(View.GONE);
        }
        if (b4) {
            left_tv.setVisibility(View.VISIBLE);
            left_tv.setText(leftTitle);
        } else {
            left_tv.setVisibility(View.GONE);
        }
        if (b5) {
            right_tv.setVisibility(View.VISIBLE);
            right_tv.setText(rightTitle);
        } else {
            right_tv.setVisibility(View.GONE);
        }
        // The back listener is attached even when left_iv is GONE, so making it visible later
        // still finishes the activity.
        left_iv.setOnClickListener(view -> finish());
    }

    /**
     * 设置返回
     */
    protected void registBack() {
        // This looks the view up again instead of using left_iv, so it works whether or not
        // initTitle has run.
        findViewById(R.id.left_iv).setOnClickListener(view -> finish());
    }

    /**
     * 最佳：带泛型，省去强转
     *
     */
    protected <T extends View> T $(View parentView, int id) {
        // The cast is unchecked; a mismatched view type shows up as a ClassCastException where the
        // caller assigns the result.
        return (T) parentView.findViewById(id);
    }

    /**
     * 最佳：带泛型，省去强转
     *
     */
    protected <T extends View> T $(int id) {
        return (T) findViewById(id);
    }

    public void tip(String msg) {
        // Null or empty messages are dropped silently, so no blank toast appears.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.toast(this, msg);
        }
    }

    /**
     * 初始化标题:左返回和中间文本
     *
     * @param iconLeftRes      ：左边图片ID
     * @param middleTitleValue ：中间文本内容
     */
    protected void initTitleWithBackAndMiddle(int iconLeftRes, String middleTitleValue) {
        // Shows the left icon and middle title only; the right icon is -1 and both side texts are
        // hidden.
        initTitle(true, true, false,
                false, false, iconLeftRes,
                middleTitleValue, -1, "",
                "");

    }

    /**
     * 初始化标题:左返回、中间文本和右边文本
     *
     * @param iconLeftRes      ：左边图片ID
     * @param middleTitleValue ：中间文本内容
     * @param strRight         ：右边文本内容
     */
    protected void initTitleWithBackAndMiddleAndRightText(int iconLeftRes, String middleTitleValue, String strRight) {
        // Same as initTitleWithBackAndMiddle, but with the right text shown as well.
        initTitle(true, true, false,
                false, true, iconLeftRes,
                middleTitleValue, -1, "",
                strRight);

    }

    /**
     * 初始化标题:中间文本和右边文本
     *
     * @param middleTitleValue ：中间文本内容
     * @param strRight         ：右边文本内容
     */
    protected void initTitleWithMiddleAndRightText(String middleTitleValue, String strRight) {
        // The left icon is suppressed by both a false flag and -1.
        initTitle(false, true, false,
                false, true, -1,
                middleTitleValue, -1, "",
                strRight);

    }

    /**
     * 初始化标题:左边文本、中间文本和右边文本
     *
     * @param strLeft          ：左边文本内容
     * @param middleTitleValue ：中间文本内容
     * @param strRight         ：右边文本内容
     */
    protected void initTitleWithLeftAndMiddleAndRightText(String strLeft, String middleTitleValue, String strRight) {
        initTitle(false, true, false,
                true, true, -1,
                middleTitleValue, -1, strLeft,
                strRight);

    }

    /**
     * 初始化标题:中间文本和右边图片
     *
     * @param middleTitleValue ：中间文本内容
     * @param iconRightRes     ：右边图片ID
     */
    protected void initTitleWithMiddleAndRightImg(String middleTitleValue, int iconRightRes) {
        // Only the middle text and the right icon appear; iconRightRes must not be -1, or the icon
        // stays hidden.
        initTitle(false, true, true,
                false, false, -1,
                middleTitleValue, iconRightRes, "",
                "");

    }

    protected void hideKeyBroad() {
        KeyBoardUtil.hideKeyBoard(this);
    }

    protected void showKeyBroad() {
        KeyBoardUtil.showKeyBoard(this);
    }

    /**
     * 不带参数直接跳转
     *
     * @param cls ：要跳转的Activity
     */
    protected <T extends Activity> void readGo(Class<T> cls) {
        // The intent uses mContext, which is null until onCreate assigns it.
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    /**
     * 带返回值跳转
     *
     * @param cls         要跳转的Activity
     * @param requestCode 状态码
     */
    protected <T extends Activity> void readGo(Class<T> cls, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        // The result comes back to this activity's onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转后关闭当前Activity
     *
     * @param cls ：要跳转的Activity
     */
    protected <T extends Activity> void readGoThenKill(Class<T> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
        // finish here is the overridden one, so it also leaves the application list and plays the
        // exit transition.
        finish();
    }

    /**
     * 携带数据跳转
     *
     * @param cls    ：要跳转的Activity
     * @param bundle ：绑定的数据
     */
    protected <T extends Activity> void readGoForData(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        // When the target also extends BaseActivity, it receives this bundle through
        // getBundleExtras in its onCreate.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 带参数跳转返回值
     *
     * @param cls         要跳转的Activity
     * @param bundle      绑定的数据
     * @param requestCode 状态码
     */
    protected <T extends Activity> void readGoForData(Class<T> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 携带数据跳转后关闭当前Activity
     *
     * @param cls    ：要跳转的Activity
     * @param bundle ：绑定的数据
     */
    protected <T extends Activity> void readGoThenKillForData(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
        // The target starts before this activity finishes, and the bundle goes with it as extras.
        finish();
    }

    /**
     * 显示dialog
     */
    protected void showDialog() {
        try {
            // Showing is skipped when the dialog is already up, so repeated calls do not stack.
            // Exceptions from show are printed and swallowed.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void showDialog(String str) {
        try {
            // The message changes only when the dialog is not showing. The new text also stays set
            // for later showDialog() calls, because nothing resets it to the default.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.setMessage(str);
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void hideDialog() {
        try {
            // Dismiss runs only when showing, so hideDialog is a no-op when nothing is displayed.
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finish() {
        // Removal comes before super.finish, matching the addActivity call in onCreate.
        BaseApplication.getInstance().removeActivity(this);//移除activity栈
        super.finish();
        // 低版本MIUI不使用转场动画
        if (Utils.isMIUI() && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            return;
        }
        // Reached only when the same condition as in onCreate does not hold. left_in and right_out
        // play as the exit transition.
        overridePendingTransition(R.anim.left_in, R.anim.right_out);
    }

    public void click(int id, View.OnClickListener l) {
        // The id is resolved in the content view; an absent id makes setOnClickListener throw a
        // NullPointerException.
        $(id).setOnClickListener(l);
    }

    public void click(View v, View.OnClickListener l) {
        v.setOnClickListener(l);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity while a view has focus hides the soft keyboard. The
        // method then returns hideSoftInputFromWindow's result and skips super.onTouchEvent.
        if (getCurrentFocus() != null) {
            InputMethodManager manager = ((InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE));
            return manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * initStatusBar:初始化状态栏
     *
     * <p>
     */
    protected void initStatusBar() {
        // Only on SDK 19 (KITKAT) or higher. The status bar becomes translucent, a view of status
        // bar height in main_color is added to the decor view, and the content root is made to fit
        // system windows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            int statusBarHeight = ScreenUtils.getStatusBarHeight(this);
            View v = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
            v.setLayoutParams(params);
            v.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color));

            // The colored view goes into the decor view, not the content view, so it is outside
            // the subclass layout.
            ViewGroup mContentView = (ViewGroup) getWindow().getDecorView();
            mContentView.addView(v);

            // The first child of the content frame is the inflated layout, so this must run after
            // setContentView; before that, getChildAt(0) is null and the cast root fails.
            ViewGroup mContentView2 = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
            View mChildView = mContentView2.getChildAt(0);
            ViewGroup root = (ViewGroup) mChildView;
            root.setFitsSystemWindows(true);
            root.setClipToPadding(true);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed here so that one still showing does not outlive the activity's
        // window.
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    protected void hideBottomUIMenu() {
        // SDK 12 to 18 only hide the navigation bar. SDK 19 and up also add fullscreen and sticky
        // immersive flags, which exist from 19. Below 12 nothing changes; for example, SDK 16
        // takes the first branch.
        if ((Build.VERSION.SDK_INT > 11) && (Build.VERSION.SDK_INT < 19)) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
