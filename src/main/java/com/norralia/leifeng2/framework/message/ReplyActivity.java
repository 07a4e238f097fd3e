/*
 * Screen for writing a reply to a comment. The launch extras supply the comment id, the nickname
 * shown as the title and the article id. The title bar's right text acts as the send button, and a
 * successful request closes the screen. getBundleExtras has to run before initViewsAndEvents,
 * since the title and the request both read the stored extras.
 */
package com.norralia.leifeng2.framework.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.nation.net.RequestHelper;

public class ReplyActivity extends LeifengActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.editReply)
    EditText editReply;
    /**
     * comment_id and articleId are sent with the reply; nickName becomes the screen title.
     */
    private String comment_id;
    private String nickName;
    private int type;
    private String articleId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        comment_id = extras.getString("comment_id");
        nickName = extras.getString("nickName");
        type = extras.getInt("type");
        articleId = extras.getString("articleId");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_reply;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Concatenating with an empty string turns a missing nickname into the text "null" rather
        // than passing null to setText.
        tvTitle.setText(String.valueOf(nickName + ""));
        rightTv.setOnClickListener(v -> {
            reply();
        });
    }

    private void reply() {
        // Trimming first means a reply of only spaces counts as empty, so it is stopped with a
        // toast and no request is sent.
        String editContent = editReply.getText().toString().trim();
        if (TextUtils.isEmpty(editContent)) {
            ToastUtil.showToast(mContext, "请填写评论的内容");
            return;
        }
        // The request carries the current user token, the comment id, the trimmed text and the
        // article id; only the success callback is overridden here.
        RequestHelper.articleReplyComment(App.getInstance().getToken(), comment_id, editContent, articleId, new BeanCallback(this) {

            @Override
            protected void _onSuccess(Object bean) {
                ToastUtil.showToast(mContext, "回复成功");

                // finish is called only from the success branch, so the typed text stays on screen
                // unless the server accepts the reply.
                finish();

            }
        });
    }

    /**
     * Nothing to handle here; isBindEventBusHere returns false for this screen.
     */
    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
