/*
 * A dialog with a text box for posting either a main comment on an article or a reply to a
 * comment. The caller picks the mode with setFlag and supplies ids and the reply target through
 * the setters before submitting. convert wires the submit button, which reads the text and passes
 * it to articleComments or replyComments. Both send the request through RequestHelper with the app
 * token, clear the box on success and notify the optional OnPinlunListener. showDialog also
 * focuses the box and requests the soft keyboard.
 */
package com.norralia.leifeng2.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

/**
 * 描述：回复评论
 */
public class ReplyCommentsDialog extends XXDialog {
    private String commentId;
    private EditText editText;
    /**
     * 2, the default, sends a reply and 1 sends a main comment; any other value makes submit do
     * nothing.
     */
    private int flag = 2;
    private String replyName;
    private String atUserId;
    private String atPid;
    private String articleId;
    public ReplyCommentsDialog(Context context, String replyId,
                               int themeResId, String atArticleId) {
        super(context, R.layout.dialog_edit_replay, themeResId);
        this.commentId = replyId;
        // Kept for the keyboard service, the login screen, toasts and the BeanCallback host check.
        this.context = context;
        this.articleId = atArticleId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setReplyName(String replyName) {
        this.replyName = replyName;

        if (editText != null) {
            // Before convert runs, editText is null and the hint is skipped. convert sets no hint,
            // so it is not applied later.
            editText.setHint("回复：" + replyName);
        }
    }

    public void setAtUserId(String atUserId) {
        this.atUserId = atUserId;
    }

    public void setAtPid(String atPid) {
        this.atPid = atPid;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void convert(DialogViewHolder holder) {
        editText = (EditText) holder.getView(R.id.editText);
        holder.setOnClick(R.id.tvSubmit, view -> {
            String pinlun = editText.getText().toString();
            if (flag == 1) {
                //动态评论
                articleComments(pinlun);
            } else if (flag == 2) {
                replyComments(pinlun);
            }
        });
    }

    private void replyComments(String pinlun) {
        // The reply path also sends replyName, atUserId and atPid. It has no login or empty-text
        // check, and it dismisses and toasts only after success, so a failed request leaves the
        // dialog open.
        RequestHelper.articleReplyComment(App.getInstance().getToken(), commentId, pinlun, articleId, replyName, atUserId,
                atPid, new BeanCallback() {
                    @Override
                    protected void _onSuccess(Object cartListBean) {
                        ToastUtils.toast(App.getContext(), "回复成功");
                        editText.setText("");
                        dismiss();
                        if (onPinlunListener != null) {
                            onPinlunListener.onSuccess();
                        }
                    }
                });
    }
    private Context context;
    @Override
    public XXDialog showDialog(boolean cancelable) {
        XXDialog xxDialog = super.showDialog(cancelable);
        InputMethodManager imm = (InputMethodManager)
                context.getSystemService(Context.INPUT_METHOD_SERVICE);
// 得到InputMethodManager的实例
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
// 显示软键盘
        editText.requestFocus();
// 获取焦点
        return xxDialog;
    }

    private void articleComments(String pinlun) {
//       主回复
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(context);
            return;
        } else {
            if (TextUtils.isEmpty(pinlun)) {
                ToastUtils.toast(context, "请输入内容");
                return;
            }
            // The dialog closes before the request, so a failure cannot be retried from it. The
            // text is cleared only on success, and there is no toast on this path.
            dismiss();
            cancelDialog();
            // If the context implements IShowOrHide it is handed to the callback; otherwise null
            // is passed.
            RequestHelper.articleReplyComment(App.getInstance().getToken(), commentId, pinlun, articleId, new BeanCallback(context instanceof IShowOrHide ? (IShowOrHide) context : null) {
                @Override
                protected void _onSuccess(Object cartListBean) {
                    editText.setText("");
                    if (onPinlunListener != null) {
                        onPinlunListener.onSuccess();
                    }
                }
            });
        }

    }

    private OnPinlunListener onPinlunListener;

    public void setOnPinlunListener(OnPinlunListener onPinlunListener) {
        this.onPinlunListener = onPinlunListener;
    }

    /**
     * onSuccess fires after either kind of post succeeds, once the text box has been cleared.
     */
    public interface OnPinlunListener {
        void onSuccess();
    }
}
