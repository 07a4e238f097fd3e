/*
 * Lists comment notices page by page. Each row shows the commenter, whether the notice is a
 * comment on the user's work or a reply to their comment, the article title and first picture, and
 * the comment text. On setup it sets the title and sends commentRead, ignoring the result.
 * requestNet passes the current page to doSuccess, and event code 8 reloads it. Tapping the avatar
 * opens the commenter's profile, and tapping the row opens the article.
 */
package com.norralia.leifeng2.framework.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.message.PinLunMessageBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

public class PinLunMessageActivity extends LeifengListActivity<PinLunMessageBean> {


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_pin_lun_msg;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "评论消息");
        RequestHelper.commentRead(new BeanCallback<Object>() {
            @Override
            protected void _onSuccess(Object data) {

            }
        });

    }

    @Override
    protected void requestNet() {
        RequestHelper.getNoticeComment(pageNum, pageSize, new BeanListCallback<PinLunMessageBean>() {


            @Override
            protected void _onSuccess(List<PinLunMessageBean> data) {
                doSuccess(data);
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder helper, final PinLunMessageBean item) {

        ImageView imageView = helper.getView(R.id.imgHeader);
        ImageView imgView = helper.getView(R.id.imgView);
        Imageloader.loadCricle2(mContext, item.getUser().getAvatar(), imageView);
        // Type "1" puts the "commented on your work" label before the time; any other type puts
        // the "replied to your comment" label there.
        helper.setText(R.id.tvTime, ("1".equals(item.getType())?"评论了你的作品   ":"回复了你的评论   ")+ item.getCreated_at());
        helper.setText(R.id.tvContent, item.getArticle().getTitle());
        helper.setText(R.id.tvZan, item.getContent());
        helper.setText(R.id.tvNickName, item.getUser().getNick_name());
        // pic may hold several comma-separated URLs, and only the first is loaded. For example,
        // "a.jpg,b.jpg" loads a.jpg.
        if (item.getArticle().getPic().contains(",")){
            Imageloader.load(mContext, item.getArticle().getPic().split(",")[0], imgView);
        }else {
            Imageloader.load(mContext, item.getArticle().getPic(), imgView);
        }
        // A null or empty pic hides the picture view; this check runs after the load call above.
        if (TextUtils.isEmpty(item.getArticle().getPic())){
            imgView.setVisibility(View.GONE);
        }else {
            imgView.setVisibility(View.VISIBLE);
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("string", item.getUser().getUser_id());
                bundle.putInt("is_self", item.getUser().getIs_self());
                UIHelper.showUserInfoActivity(mContext, bundle);
            }
        });


        helper.itemView.setOnClickListener(v -> {
            // Passes type 1 to the article screen for every row, whatever the notice's own type.
            UIHelper.showArticleInfoActivity(mContext, item.getArticle().getArticle_id(), item.getArticle().getTitle(),1);
        });

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 8) {
            requestNet();
        }
    }
}
