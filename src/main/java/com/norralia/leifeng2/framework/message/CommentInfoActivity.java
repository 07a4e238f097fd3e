/*
 * Shows one comment notice in detail and lets the user reply to it or open the commented article.
 * getBundleExtras reads the notice id and type. initViewsAndEvents sets the title and hides the
 * content block. Each onResume fetches the notice again and fills the author, time, comment,
 * article preview and reply line. The response and its comments_id are kept in fields for the
 * reply and article click handlers, which do nothing until a response has arrived.
 */
package com.norralia.leifeng2.framework.message;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.SpanUtils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.message.CommentInfoBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

public class CommentInfoActivity extends LeifengActivity {

    /**
     * Notice id sent with the detail request. It differs from comments_id, which comes back in the
     * response and is passed on when replying.
     */
    private String comment_id;
    /**
     * Defaults to 1 when the extra is absent. It is sent with the detail request and forwarded to
     * both the reply screen and the article screen.
     */
    private int type;

    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.imgLevel)
    ImageView imgLevel;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvHuiFu)
    TextView tvHuiFu;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvNickName2)
    TextView tvNickName2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvReplyContent)
    TextView tvReplyContent;
    private String comments_id;
    /**
     * Holds the last successful response. It is null until the first request succeeds, and both
     * click handlers check it.
     */
    private CommentInfoBean commentInfoBean2;


    /**
     * Badges indexed directly by level, so valid levels run from 0 to 6. Levels 0 and 1 both show
     * level_1, and level 3, for example, picks index 3, which is level_3.
     */
    private int[] resIds = {
            R.drawable.level_1,
            R.drawable.level_1,
            R.drawable.level_2,
            R.drawable.level_3,
            R.drawable.level_4,
            R.drawable.level_5,
            R.drawable.level_6,
    };

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        comment_id = extras.getString("comment_id");
        type = extras.getInt("type", 1);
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
        initTitleWithBackAndMiddle(R.drawable.backwhite, "评论详情");
        // The content block stays hidden until a response arrives, so its click handler cannot be
        // reached before the data is there.
        llContent.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than once at creation reloads the notice each time the
        // screen returns to the foreground, for example after coming back from the reply screen.
        getCommentMsgInfo();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment_info;
    }

    private void getCommentMsgInfo() {
        RequestHelper.noticeCommentInfo(App.getInstance().getToken(), comment_id, type, new BeanCallback<CommentInfoBean>(this) {


            @Override
            protected void _onSuccess(CommentInfoBean data) {
                llContent.setVisibility(View.VISIBLE);
                comments_id = data.getComments_id();
                commentInfoBean2 = data;
                // The nickname, avatar and level text are set from the response's user only when
                // the response includes one.
                if (data.getUser() != null) {
                    tvNickName.setText(data.getUser().getNickname());
                    tvNickName2.setText(data.getUser().getNickname());
                    Imageloader.loadCricle2(mContext, data.getUser().getAvatar(), imgHeader);
                    tvLevel.setText(String.valueOf(data.getUser().getLevel_info().getLevel_desc()));
                }
                tvTime.setText(String.valueOf(data.getCreated_at()));
                tvTitle.setText(String.valueOf(data.getArticle().getTitle()));
                tvContent.setText(String.valueOf(data.getContent()));
                Imageloader.load(mContext, data.getArticle().getPic(), imageView);
                // These two lines run after the user block and read the badge and level text from
                // the app's stored user info. tvLevel therefore ends up showing that value, not
                // the one set from the response's user.
                imgLevel.setImageDrawable(getResources().getDrawable(resIds[App.getInstance().getUserInfoBean().level]));
                tvLevel.setText(App.getInstance().getUserInfoBean().level_desc);
                // A null or empty pic string hides the article image; the load call above has
                // already run either way.
                if (TextUtils.isEmpty(data.getArticle().getPic())){
                    imageView.setVisibility(View.GONE);
                }else {
                    imageView.setVisibility(View.VISIBLE);
                }
                // When the response has a reply, the reply text is shown and the reply button is
                // hidden. Without a reply, the button is shown so the user can answer.
                if (null != data.getReply()) {
                    tvReplyContent.setVisibility(View.VISIBLE);
                    tvHuiFu.setVisibility(View.GONE);
                    // Builds one styled line: a prefix in the main colour, a dark connector, the
                    // commenter's nickname in bold main colour (empty when there is no user), a
                    // separator, and then the reply text. Each setForegroundColor styles the
                    // segment appended just before it.
                    tvReplyContent.setText(
                            new SpanUtils(mContext)
                                    .append("我 ")
                                    .setForegroundColor(getResources().getColor(R.color.main_color))
                                    .append("回复 ")
                                    .setForegroundColor(Color.parseColor("#333333"))
                                    .append(data.getUser() != null ? data.getUser().getNickname() : "")
                                    .setForegroundColor(getResources().getColor(R.color.main_color))
                                    .setBold()
                                    .setForegroundColor(getResources().getColor(R.color.main_color))
                                    .append(" : ")
                                    .setForegroundColor(Color.parseColor("#333333"))
                                    .append(data.getReply().getContent())
                                    .setForegroundColor(Color.parseColor("#333333"))
                                    .create());
                }else {
                    tvReplyContent.setVisibility(View.GONE);
                    tvHuiFu.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    @MyOnClick(R.id.tvHuiFu)
    public void huiFu(View v) {
        // Ignores taps until a response has filled commentInfoBean2.
        if (commentInfoBean2 == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Sends the response's comments_id, not the notice id this screen was opened with, under
        // the key comment_id. The nickname is read back from the text view on screen.
        bundle.putString("comment_id", comments_id);
        bundle.putString("nickName", tvNickName.getText().toString().trim());
        bundle.putInt("type", type);
        bundle.putString("articleId", commentInfoBean2.getArticle_id());
        UIHelper.showReplyActivity(mContext, bundle);
    }

    @MyOnClick(R.id.llContent)
    public void goArticle(View v) {
        // Opens the article only when both the response and its article are present, and forwards
        // this screen's type.
        if (commentInfoBean2 != null && commentInfoBean2.getArticle() != null) {
            UIHelper.showArticleInfoActivity(
                    mContext, commentInfoBean2.getArticle().getArticle_id(),
                    commentInfoBean2.getArticle().getTitle(), type);
        }
    }
}
