/*
 * Paged list of like notifications. On setup it tells the server the likes were seen, ignoring the
 * reply. requestNet then loads each page through the inherited pageNum and pageSize and passes it
 * to doSuccess. Each row shows the liker's avatar, nickname and time, the liked item's title and
 * image, and whether an article or a comment was liked. Tapping the avatar opens the liker's
 * profile, and tapping the row opens the article.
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
import com.norralia.leifeng2.bean.message.ZanMessageBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 点赞消息
 */
public class ZanMessageActivity extends LeifengListActivity<ZanMessageBean.ListBean> {

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "点赞消息");
        // Sent once per screen setup, independent of page loading; the empty callback discards the
        // result.
        RequestHelper.zanRead(new BeanCallback() {
            @Override
            protected void _onSuccess(Object result) {

            }
        });
    }

    @Override
    protected void requestNet() {
        RequestHelper.getNoticeZan(pageNum, pageSize, new BeanListCallback<ZanMessageBean.ListBean>() {
            @Override
            protected void _onSuccess(List<ZanMessageBean.ListBean> _list) {
                doSuccess(_list);
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder holder, ZanMessageBean.ListBean item) {
        ImageView imgHeader = holder.getView(R.id.imgHeader);
        ImageView imgContent = holder.getView(R.id.imgView);
        Imageloader.loadCricle2(mContext, item.getAvatar(), imgHeader);
        // Type "1" labels the like as being on an article; every other value, null included, is
        // shown as a like on a comment.
        holder.setText(R.id.tvTime, item.getCreated_at())
                .setText(R.id.tvContent, item.getTitle())
                .setText(R.id.tvZan,"1".equals(item.getType())?"赞了你的文章":"赞了你的评论" )
                .setText(R.id.tvNickName, item.getNickname());
        // The image load is issued even for an empty URL, and the view is then hidden in that
        // case, so rows without a main image collapse instead of keeping a blank area.
        Imageloader.load(mContext, item.getMain_image(), imgContent);
        // Both branches set visibility because row views are reused; setting only GONE would leave
        // a recycled row's image hidden for an item that has one.
        if (TextUtils.isEmpty(item.getMain_image())) {
            imgContent.setVisibility(View.GONE);
        } else {
            imgContent.setVisibility(View.VISIBLE);
        }
        // The profile screen receives the liker's user id under the key "string", plus is_self
        // from the item.
        imgHeader.setOnClickListener(v -> {
            Bundle mBundle = new Bundle();
            mBundle.putString("string", item.getUser_id());
            mBundle.putInt("is_self", item.getIs_self());
            UIHelper.showUserInfoActivity(mContext, mBundle);
        });
        holder.itemView.setOnClickListener(v -> {
            // Every row opens its article_id with "" and 1 as the other arguments, whether the
            // like was on the article or on a comment.
            UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), "", 1);
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_zan_msg;
    }


    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Code 8 requests the list again with the current paging values; other codes are ignored.
        if (eventCenter.getEventCode() == 8) {
            requestNet();
        }
    }
}
