/*
 * Fragment counterpart of BaseActivity, with setup split across the fragment lifecycle. onCreate
 * stores the host activity as mContext, onCreateView inflates getContentViewId into mRootView,
 * onViewCreated builds the progress dialog, and onActivityCreated calls initViewsAndEvents. View
 * lookups and the title helpers search mRootView, so they only work once onCreateView has run. The
 * navigation helpers start activities from the fragment, and the variants whose names end in Kill
 * finish the host activity. onDestroy dismisses the dialog before the fragment goes away.
 */
package com.android.lib.ui.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lib.R;

public abstract class BaseFragment extends Fragment {
    /**
     * Set in onCreateView and searched by $(int); it is null before then.
     */
    protected View mRootView;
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
    protected ImageView left_iv;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity serves as context for intents; it is null before onCreate.
        mContext = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A zero layout id is rejected with an IllegalArgumentException that has an empty message.
        if (getContentViewId() == 0) {
            throw new IllegalArgumentException("");
        }
        // The layout is inflated with no parent, so the container is not used to build the root's
        // layout params.
        mRootView = View.inflate(getActivity(), getContentViewId(), null);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the view is recreated on the same fragment instance, the earlier dialog is dismissed
        // before it is replaced. This keeps only one dialog referenced.
        if (progressDialog != null)
            progressDialog.dismiss();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("正在加载...");
        // The application context is taken from the host activity once the view exists.
        mAppContext = getActivity().getApplicationContext();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so mRootView, progressDialog and mAppContext are all set when
        // subclass setup begins.
        initViewsAndEvents();
    }

    protected abstract int getContentViewId();

    protected abstract void initViewsAndEvents();

    protected void tip(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            // A long toast for each non-empty message; null and empty messages are ignored.
            Toast toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG);
            toast.setText(msg);
            toast.show();
        }
    }

    protected <T extends View> T $(View parentView, int id) {
        return (T) parentView.findViewById(id);
    }

    /**
     * 最佳：带泛型，省去强转
     *
     */
    protected <T extends View> T $(int id) {
        // This searches mRootView, not the activity, so views outside the fragment layout are not
        // found. Before onCreateView it throws, because mRootView is null.
        return (T) mRootView.findViewById(id);
    }

    /**
     * 直接跳转
     *
     * @param cls ：要跳转的Activity
     */
    protected <T extends Activity> void readGo(Class<T> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
    }

    /**
     * 跳转需要返回值的Activity
     *
     * @param cls：要跳转到的Activity
     */
    protected <T extends Activity> void readGo(Class<T> cls, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 附带参数跳转Activity
     *
     * @param cls    ：要跳转到的Activity
     * @param bundle ：携带的数据
     */
    protected <T extends Activity> void readGo(Class<T> cls, Bundle bundle) {
        // This builds the same intent as readGoForData(cls, bundle).
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转后关闭当前页
     *
     * @param cls ：要跳转到的Activity
     */
    protected <T extends Activity> void readGoThenKill(Class<T> cls) {
        Intent intent = new Intent(mContext, cls);
        startActivity(intent);
        // The host activity finishes; when it extends BaseActivity, its overridden finish runs.
        getActivity().finish();
    }

    /**
     * 携带数据跳转
     *
     * @param cls    ：要跳转的Activity
     * @param bundle ：绑定的数据
     */
    protected <T extends Activity> void readGoForData(Class<T> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 跳转并返回值
     *
     * @param cls         ： 要跳转的Activity
     * @param bundle      : 携带的参数
     * @param requestCode :请求码
     */
    protected <T extends Activity> void readGoForData(Class<T> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        // The result goes to this fragment's onActivityResult, because the request starts from the
        // fragment.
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
        // The target starts first, then the host activity finishes.
        getActivity().finish();
    }

    /**
     * 显示dialog
     */
    protected void showDialog() {
        // Unlike BaseActivity.showDialog, this does not check isShowing first. Exceptions from
        // show are printed and swallowed.
        if (progressDialog != null) {
            try {
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    protected void hideDialog() {
        if (progressDialog != null) {
            try {
                // Dismiss runs only when showing.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void hideKeyBroad() {
        //隐藏键盘
        InputMethodManager manager = ((InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE));
        // Focus comes from the host activity's window; when no view has focus, nothing is hidden.
        View focus = getActivity().getCurrentFocus();
        if (focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * 初始化Title
     */
    protected void initTitle(boolean b1, boolean b2, boolean b3, boolean b4, boolean b5, int rid1, String title,
                             int rid2, String leftTitle, String rightTitle) {
        // The five title ids must be inside the fragment's own layout, because $ searches
        // mRootView and each view is dereferenced without a null check.
        left_iv = (ImageView) $(R.id.left_iv);
        right_iv = (ImageView) $(R.id.right_iv);
        left_tv = (TextView) $(R.id.left_tv);
        middle_tv = (TextView) $(R.id.tv_title);
        right_tv = (TextView) $(R.id.right_tv);
        // An icon id of -1 hides the view even when its flag is true.
        if (b1 && rid1 != -1) {
            left_iv.setVisibility(View.VISIBLE);
            left_iv.setImageResource(rid1);
        } else {
            left_iv.setVisibility(View.GONE);
        }
        // Each text flag either shows its view with the given text or sets it to GONE.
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
        // The back listener finishes the host activity, not just this fragment, and it is attached
        // even when the icon is hidden.
        left_iv.setOnClickListener(view -> getActivity().finish());
    }

    /**
     * 设置返回
     */
    protected void registBack() {
        // The view is looked up again in mRootView, so this works without initTitle.
        $(R.id.left_iv).setOnClickListener(view -> getActivity().finish());
    }

    /**
     * 初始化标题:左返回和中间文本
     *
     * @param iconLeftRes      ：左边图片ID
     * @param middleTitleValue ：中间文本内容
     */
    protected void initTitleWithBackAndMiddle(int iconLeftRes, String middleTitleValue) {
        // Shows the left icon and middle title; the right icon is -1 and both side texts are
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
        initTitle(false, true, false,
                false, true, -1,
                middleTitleValue, -1, "",
                strRight);

    }

    /**
     * 初始化标题:中间文本和右边图片
     *
     * @param middleTitleValue ：中间文本内容
     * @param iconRightRes     ：右边图片ID
     */
    protected void initTitleWithMiddleAndRightImg(String middleTitleValue, int iconRightRes) {
        // Only the middle text and the right icon appear; iconRightRes must not be -1.
        initTitle(false, true, true,
                false, false, -1,
                middleTitleValue, iconRightRes, "",
                "");

    }

    /**
     * 初始化标题:左边文本、中间文本和右边文本
     *
     * @param strLeft          ：左边文本内容
     * @param middleTitleValue ：中间文本内容
     * @param strRight         ：右边文本内容
     */
    protected void initTitleWithLeftAndMiddleAndRightText(String strLeft, String middleTitleValue, String strRight) {
        // Both icons are hidden by false flags and -1; all three texts are shown.
        initTitle(false, true, false,
                true, true, -1,
                middleTitleValue, -1, strLeft,
                strRight);

    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy, whether or not it is showing.
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }
}
