/*
 * Comment input dialog for an article. Submit reads the text and, depending on flag (1 by default,
 * 2 via setFlag), calls the article-comment or reply path; any other flag value does nothing.
 * showDialog also asks for the soft keyboard on the input. On a successful article comment the
 * input is cleared and the optional OnPinlunListener is notified.
 */
package com.norralia.leifeng2.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.android.lib.sdk.http.IShowOrHide;
import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.util.ToastUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.bean.home.ArticleInfoBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

public class EditCommentsDialog extends XXDialog {
    private EditText editText;
    private int flag = 1;
    private ArticleInfoBean articleInfoBean;
    private Context context;
    /**
     * Forwarded unchanged to RequestHelper.articleComments.
     */
    private int type;

    public EditCommentsDialog(Context context, ArticleInfoBean articleInfoBean, int themeResId, int type) {
        super(context, R.layout.dialog_edit_comments, themeResId);
        this.articleInfoBean = articleInfoBean;
        this.context = context;
        this.type = type;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    @Override
    public void convert(DialogViewHolder holder) {
        editText = (EditText) holder.getView(R.id.editText);
        holder.setOnClick(R.id.tvSubmit, view -> {
            String s = editText.getText().toString();
            if (flag == 1)
                articleComments(s);
            else if (flag == 2)
                replyComments(s);
        });
    }

    @Override
    public XXDialog showDialog(boolean cancelable) {
        XXDialog dialog = super.showDialog(cancelable);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        editText.requestFocus();
        return dialog;
    }

    private void replyComments(String s) {
    }


    private void articleComments(String s) {
        // Checks run in a fixed order: login, then empty text, then dismissal, then the article
        // checks.
        if (!App.getInstance().isIsLogin()) {
            UIHelper.showLoginActivity(context, false);
            return;
        }
        if (TextUtils.isEmpty(s)) {
            ToastUtils.toast(context, "请输入内容");
            return;
        }
        // The dialog is closed before the null-article and allow_comment checks. So a blocked
        // comment still closes it, with the typed text left in place.
        dismiss();
        cancelDialog();
        if (articleInfoBean == null)
            return;
        if (articleInfoBean.getAllow_comment().equals("0")) {//禁止评论
            ToastUtil.showToast(context, "当前文章禁止评论");
            return;
        }
        // The host is passed as IShowOrHide when it implements that interface, otherwise null.
        RequestHelper.articleComments(App.getInstance().getToken(), String.valueOf(articleInfoBean.getArticle_id()), s, type, new BeanCallback((context instanceof IShowOrHide) ? (IShowOrHide) context : null) {
            @Override
            protected void _onSuccess(Object data) {
                editText.setText("");
                if (onPinlunListener != null)
                    onPinlunListener.onSuccess();
            }
        });
    }

    public interface OnPinlunListener {
        void onSuccess();
    }

    private OnPinlunListener onPinlunListener;

    public void setOnPinlunListener(OnPinlunListener onPinlunListener) {
        this.onPinlunListener = onPinlunListener;
    }
}
