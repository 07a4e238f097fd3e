/*
 * Shows a dialog listing the replies under one comment, with that comment drawn as a list header,
 * and pages through the replies from the server ten at a time. showDialog opens the dialog and
 * requests the first page. The request callback fills the adapter, header view and load-more
 * footer that convert builds. The callback and the reply, like and load-more handlers share
 * pageNum: load-more raises it, a failed later page lowers it, and a posted reply resets it to 1
 * and reloads. setListBean must supply the parent comment before showDialog, because each
 * successful page writes into and reads from it.
 */
package com.norralia.leifeng2.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.dialog.DialogViewHolder;
import com.android.lib.ui.dialog.XXDialog;
import com.android.lib.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.bean.message.ReplyListBean;
import com.norralia.leifeng2.framework.home.ArticleInfoActivity;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

public class ReplyListDialog extends XXDialog {
    private View imgClose;
    private RecyclerView recyclerView;
    /**
     * The parent comment shown in the header; each successful page replaces its reply part with
     * the newly fetched page and total.
     */
    ReplyListBean listBean;
    /**
     * Backing list handed to the adapter when it is built; a first-page result clears it.
     */
    List<ReplyListBean.ReplyBean.ListBean> data = new ArrayList<>();
    /**
     * Inflated in convert with no parent and attached to the adapter by the first successful page.
     */
    View headerView;
    final Context context;
    TextView tvTitle, tvEdit;
    /**
     * Id of the parent comment whose replies are paged; the header's like button also targets it.
     */
    final String commentId;
    String articleId;

    /**
     * articleId is sent with every page request and with every reply opened from this dialog.
     */
    public ReplyListDialog(Context context, String commentId, String articleId) {
        super(context, R.layout.dialog_replay_list);
        this.commentId = commentId;
        this.context = context;
        this.articleId = articleId;
    }

    @Override
    public XXDialog showDialog() {
        // The super call runs first; the request callback uses adapter, headerView, tvTitle and
        // tvEdit, which only convert assigns.
        XXDialog xx = super.showDialog();
        getCommentChildList(commentId);
        return xx;
    }

    public void setListBean(ReplyListBean listBean) {
        this.listBean = listBean;
    }

    BaseQuickAdapter<ReplyListBean.ReplyBean.ListBean, BaseViewHolder> adapter;
    /**
     * This is a 1-based page index. Load-more raises it before each request, a failed later page
     * steps it back, and a posted reply resets it to 1.
     */
    int pageNum = 1;
    /**
     * Number of replies asked for per request.
     */
    private int pageSize = 10;

    /**
     * Requests page pageNum of replies to commentId and, on success, rebinds the header, the rows,
     * the title and the input hint; page 1 replaces the rows while later pages are appended.
     */
    final void getCommentChildList(String commentId){
        RequestHelper.getCommentChildList(pageNum, pageSize, commentId, articleId, new BeanListCallback<ReplyListBean.ReplyBean.ListBean>() {
            @Override
            protected void _onSuccess(List<ReplyListBean.ReplyBean.ListBean> list) {
                // Only a first page clears earlier rows, so the reload after a posted reply starts
                // from an empty list instead of duplicating old entries.
                if (pageNum==1){
                    data.clear();
                }

                // Wraps the page and the total from getTotal() into a ReplyBean stored on
                // listBean, so the header, rows and title below all read from that one object.
                ReplyListBean.ReplyBean replyBean=new ReplyListBean.ReplyBean();
                replyBean.setList(list);
                ReplyListBean.ReplyBean.PagesBean pagesBean=new ReplyListBean.ReplyBean.PagesBean();
                pagesBean.setTotal_count(getTotal()+"");
                replyBean.setPages(pagesBean);
                listBean.setReply(replyBean);

                // The header is added only once; later pages and reloads reuse the same view and
                // just rebind its fields.
                if (adapter.getHeaderLayoutCount()==0){
                    adapter.addHeaderView(headerView );
                }
                ImageView imgHeader=headerView.findViewById(R.id.imgHeader);
                TextView tvNickName = headerView.findViewById(R.id.tvNickName);
                TextView tvContent = headerView.findViewById(R.id.tvContent);
                TextView tvTime = headerView.findViewById(R.id.tvTime);
                TextView tvLike = headerView.findViewById(R.id.tvLike);
                TextView tvReply = headerView.findViewById(R.id.tvReply);

                Imageloader.loadCricle2(context,listBean.getAvatar(),imgHeader);

                tvNickName.setText(listBean.getNickname());
                tvContent.setText(listBean.getContent());
                // A parent comment without a creation time leaves whatever time text the view
                // already had.
                if (! TextUtils.isEmpty(listBean.getCreated_at())){
                    tvTime.setText(listBean.getCreated_at());
                }
                setLikeIcon(tvLike,listBean.getIs_zan()==1);

                // Listeners are reassigned on every successful page, replacing the previous ones
                // on the same views. Replying from the header passes an empty reply name with the
                // parent's user and comment ids, and a posted reply restarts the list at page 1.
                tvReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReplyListDialog.this.reply(commentId, "",articleId,
                                listBean.getUser_id(), listBean.getComments_id(), new OnReplySuccessListener() {
                                    @Override
                                    public void onSuccess(ReplyListBean.ReplyBean replyBean) {
                                        pageNum=1;
                                        getCommentChildList(commentId);
                                    }
                                });
                    }
                });
                tvLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target state is read before the request: a current value of 0 means
                        // this tap adds a like. The stored flag and the icon change only in the
                        // success callback, so a failed call leaves both as they were.
                        boolean isZan=(listBean.getIs_zan()==0);
                        commentsZan(isZan, commentId, new BeanCallback<Object>() {
                            @Override
                            protected void _onSuccess(Object o) {
                                if (isZan){
                                    listBean.setIs_zan(1);
                                    setLikeIcon(tvLike,true);
                                }else {
                                    listBean.setIs_zan(0);
                                    setLikeIcon(tvLike,false);
                                }
                            }
                        });
                    }
                });
                // An empty or missing page ends load-more, and any non-empty page lets the footer
                // ask for the next one. Example: with 23 replies, pages 1 to 3 return 10, 10 and 3
                // rows, and page 4 comes back empty and ends loading.
                if (listBean.getReply().getList() == null || listBean.getReply().getList().isEmpty()) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }

                // Page 1 replaces the adapter's rows; later pages are appended after the existing
                // ones.
                if (pageNum==1) {
                    adapter.setNewData(listBean.getReply().getList());
                }else{
                    adapter.addData(listBean.getReply().getList());
                }
                adapter.notifyDataSetChanged();

                // The hint shows a fixed prefix plus the parent's nickname, and the title shows
                // the total followed by a fixed suffix. Tapping the input bar runs the same reply
                // flow as the header's reply button.
                tvEdit.setHint("回复："+listBean.getNickname());
                tvTitle.setText(listBean.getReply().getPages().getTotal_count()+"条回复");
                tvEdit.setOnClickListener(v -> tvReply.performClick());
            }

            @Override
            protected void _onFail(String msg) {
                super._onFail(msg);
                onPageFailed();
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                onPageFailed();
            }

            // A later page that failed steps pageNum back, and the load-more row, told of the
            // failure, asks for that page again when it is tapped.
            private void onPageFailed() {
                // A failure on page 1 leaves pageNum at 1 and the footer untouched. Example:
                // load-more raised pageNum to 3 and that request fails, so pageNum drops to 2 and
                // the next load-more asks for 3 again.
                if (pageNum > 1) {
                    pageNum--;
                    adapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Opens the reply editor for a reply under commentId, or the login screen instead when no user
     * is logged in. When the editor reports a posted comment, an ArticleInfoActivity host reloads
     * its web page's comment list through a JavaScript call, and then listener is called with a
     * null reply bean.
     */
    final void reply(String commentId, String replyName, String articleId,String userId, String commentsId, OnReplySuccessListener listener){
        if (! App.getInstance().isIsLogin()){
            UIHelper.showLoginActivity(context);
            return;
        }
        ReplyCommentsDialog dialog = DialogHelper.createReplyCommentsDialog(context, commentId, articleId);
        ReplyListDialog dialog1 = this;
        dialog.setOnPinlunListener(() -> {
            if (dialog1.context instanceof ArticleInfoActivity){
                ArticleInfoActivity activity= (ArticleInfoActivity) dialog1.context;
                activity.getWebView().loadUrl("javascript:comment.getCommentList();");
            }
            if (listener!=null){
                listener.onSuccess(null);
            }
        });
        // The reply target is set after the editor is shown: replyName is the name being answered
        // (empty for the parent comment), and atPid and atUserId receive commentsId and userId.
        dialog.showDialog(false);
        dialog.setReplyName(replyName);
        dialog.setAtPid(commentsId);
        dialog.setAtUserId(userId);
    }

    /**
     * Puts icon_like2 when liked, and icon_like otherwise, at the left of txV. The bounds are set
     * to the intrinsic size because setCompoundDrawables draws a drawable with the bounds it
     * already has.
     */
    final void setLikeIcon(TextView txV, boolean isLike){
        Drawable drawable=context.getResources().getDrawable(isLike?R.drawable.icon_like2:R.drawable.icon_like);
        drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        txV.setCompoundDrawables(drawable,null,null,null);
    }

    /**
     * Sends an add-like request when isLike is true and a remove-like request otherwise, both with
     * the current login token; callback receives the outcome of whichever one ran.
     */
    final void commentsZan(boolean isLike, String commentsId, BeanCallback<Object> callback){
        if (isLike){
            RequestHelper.articleCommentsZan(App.getInstance().getToken(),commentsId,callback);
        }else{
            RequestHelper.articleDeleteCommentsZan(App.getInstance().getToken(),commentsId,callback);
        }
    }

    @Override
    public void convert(DialogViewHolder holder) {
        // Binds the dialog's views and builds the adapter over data. This has to happen before any
        // page result arrives, because the request callback uses these fields.
        recyclerView = holder.getView(R.id.recyclerView);
        tvTitle = holder.getView(R.id.tvTitle);
        tvEdit = holder.getView(R.id.tvEdit);
        imgClose = holder.getView(R.id.imgClose);

        headerView = View.inflate(holder.getConvertView().getContext(), R.layout.include_header_reply, null);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyListDialog.this.dismiss();
            }
        });
        adapter = new BaseQuickAdapter<ReplyListBean.ReplyBean.ListBean, BaseViewHolder>(R.layout.item_list_reply, data) {
            @Override
            protected void convert(BaseViewHolder helper, final ReplyListBean.ReplyBean.ListBean bean) {
                ImageView imgHeader=helper.getView(R.id.imgHeader);
                TextView tvNickName = helper.getView(R.id.tvNickName);
                TextView tvContent = helper.getView(R.id.tvContent);
                TextView tvTime = helper.getView(R.id.tvTime);
                TextView tvLike = helper.getView(R.id.tvLike);
                TextView tvReply = helper.getView(R.id.tvReply);

                Imageloader.loadCricle2(context,bean.getAvatar(),imgHeader);

                // Rows whose sender equals the fixed self marker show the row's nickname followed
                // by the self icon, and other rows show the sender name. In both cases a non-empty
                // recipient adds a connector in dark grey and then the recipient in the same blue
                // as the name.
                if ("我".equals(bean.getFrom())) {
                    if (TextUtils.isEmpty(bean.getTo())) {
                        tvNickName.setText(new SpanUtils(context).append(bean.getNickname())
                                .setForegroundColor(Color.parseColor("#5B6A91"))
                                .append(" ")
                                .appendImage(R.drawable.self,2)
                                .create());
                    } else {
                        tvNickName.setText(new SpanUtils(context).append(bean.getNickname())
                                .setForegroundColor(Color.parseColor("#5B6A91"))
                                .append(" ")
                                .appendImage(R.drawable.self,2)
                                .append(" 回复 ")
                                .setForegroundColor(Color.parseColor("#333333"))
                                .append(bean.getTo())
                                .setForegroundColor(Color.parseColor("#5B6A91"))
                                .create());
                    }
                } else {
                    if (TextUtils.isEmpty(bean.getTo())) {
                        tvNickName.setText(new SpanUtils(context).append(bean.getFrom())
                                .setForegroundColor(Color.parseColor("#5B6A91"))
                                .create());
                    } else {
                        tvNickName.setText(new SpanUtils(context).append(bean.getFrom())
                                .setForegroundColor(Color.parseColor("#5B6A91"))
                                .append(" 回复 ")
                                .setForegroundColor(Color.parseColor("#333333"))
                                .append(bean.getTo())
                                .setForegroundColor(Color.parseColor("#5B6A91"))
                                .create());
                    }
                }
                tvContent.setText(bean.getContent());
                if (! TextUtils.isEmpty(bean.getCreated_at())){
                    tvTime.setText(bean.getCreated_at());
                }

                setLikeIcon(tvLike,bean.getIs_zan()==1);

                tvReply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Replying to a row answers that row's nickname, user id (turned into a
                        // string) and comment id. The parent comment id and the article id stay
                        // those of the dialog, and a posted reply restarts the list at page 1.
                        ReplyListDialog.this.reply(ReplyListDialog.this.commentId,bean.getNickname(), ReplyListDialog.this.articleId,
                                bean.getUser_id()+"", bean.getComments_id(), new OnReplySuccessListener() {
                                    @Override
                                    public void onSuccess(ReplyListBean.ReplyBean replyBean) {
                                        pageNum=1;
                                        getCommentChildList(ReplyListDialog.this.commentId);
                                    }
                                });
                    }
                });
                tvLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row likes target the row's own comment id rather than the dialog's
                        // commentId, and they use the same success-only toggle as the header.
                        boolean isZan=(bean.getIs_zan()==0);
                        commentsZan(isZan, bean.getComments_id(), new BeanCallback<Object>() {
                            @Override
                            protected void _onSuccess(Object o) {
                                if (isZan){
                                    bean.setIs_zan(1);
                                    setLikeIcon(tvLike,true);
                                }else {
                                    bean.setIs_zan(0);
                                    setLikeIcon(tvLike,false);
                                }
                            }
                        });
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.getConvertView().getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        // Each load-more raises pageNum before fetching, and onPageFailed in the request callback
        // lowers it again if that page fails.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pageNum++;
                getCommentChildList(commentId);
            }
        }, recyclerView);

    }

    /**
     * Called after a reply is posted; reply() always passes null, so the implementations here only
     * reset the page and reload.
     */
    public interface OnReplySuccessListener{
        void onSuccess(ReplyListBean.ReplyBean replyBean);
    }
}
