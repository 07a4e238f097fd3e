/*
 * Lets the user edit one line of text and returns it to the caller as the "title" extra.
 * getBundleExtras reads the starting text, page title and hint from the launch extras and falls
 * back to fixed Chinese defaults when title or hint is empty. initViewsAndEvents then builds the
 * title bar, prefills and focuses the input and shows the keyboard. The save text checks the
 * trimmed input before setting the result, and finish hides the keyboard whenever the page closes.
 */
package com.norralia.leifeng2.framework.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.ui.widget.EditTextWithDelete;
import com.android.lib.util.KeyBoardUtil;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;

/**
 * Description:文字输入页面
 */
public class InputTitleActivity extends LeifengActivity {
    @BindView(R.id.et_title)
    EditTextWithDelete etTitle;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * content is the prefilled text, title the page heading, and hint serves both as the input
     * placeholder and as the wording of the empty-input toast.
     */
    private String content, title, hint;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        content = extras.getString("string");
        title = extras.getString("title");
        hint = extras.getString("hint");
        // TextUtils.isEmpty is true for a missing extra (null) as well as for "", so either case
        // gets the default.
        if (TextUtils.isEmpty(title)) {
            title = "修改标题";
        }
        if (TextUtils.isEmpty(hint)) {
            hint = "输入文章标题";
        }
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite, title, "保存");
        rightTv.setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty, e.g. with the default hint
            // the toast reads "请输入文章标题".
            String s = etTitle.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtils.toast(mContext, "请" + hint);
                return;
            }
            // The result carries only the trimmed text under "title"; the other launch extras are
            // not sent back.
            Intent data = new Intent();
            data.putExtra("title", s);
            setResult(RESULT_OK, data);
            finish();
        });
        if (!TextUtils.isEmpty(content)) {
            etTitle.setText(content + "");
            // The cursor goes to the end so typing continues after the prefilled text.
            etTitle.setSelection(etTitle.getText().toString().length());
        }
        etTitle.setHint(hint);
        // Focusability is set explicitly before requestFocus so the keyboard opened next goes to
        // this field.
        etTitle.setFocusable(true);
        etTitle.setFocusableInTouchMode(true);
        etTitle.requestFocus();
        KeyBoardUtil.showKeyBoard(this);
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish, so it does not stay open after the save path
        // or any other call to finish.
        KeyBoardUtil.hideKeyBoard(this);
        super.finish();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_input_title;
    }
}
