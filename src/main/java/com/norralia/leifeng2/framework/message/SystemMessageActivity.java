/*
 * Paged list of system messages. requestNet asks the server for the page given by the inherited
 * pageNum and pageSize and hands the list to doSuccess, and bindView fills each row. Tapping a row
 * hides its unread dot at once and opens the detail screen with the row's letter id and the row
 * itself. An event with code 8 requests again.
 */
package com.norralia.leifeng2.framework.message;

import android.widget.ImageView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.message.SystemMsgListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * 系统消息
 */
public class SystemMessageActivity extends LeifengListActivity<SystemMsgListBean.ListBean> {


    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "系统消息");
    }

    @Override
    protected void requestNet() {
        RequestHelper.systemMsgList(App.getInstance().getToken(), pageNum, pageSize, new BeanListCallback<SystemMsgListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<SystemMsgListBean.ListBean> _list) {
                doSuccess(_list);
            }
        });

    }

    @Override
    protected void bindView(BaseViewHolder holder, SystemMsgListBean.ListBean item) {
        ImageView imageView = holder.getView(R.id.imgView);
        Imageloader.load(mContext, item.getPic(), imageView);
        holder.setText(R.id.tvTime, item.getCreated_at())
                .setText(R.id.tvTitle, item.getTitle())
                .setText(R.id.tvContent, item.getContent());
        // The unread dot shows only when is_read is 0; any other value counts as read.
        holder.setVisible(R.id.imgUnRead, item.getIs_read() == 0);
        holder.itemView.setOnClickListener(v -> {
            // Hiding the dot updates the row immediately without a reload. The item's is_read
            // field is left as it is, so a later rebind decides from that field again.
            holder.setVisible(R.id.imgUnRead, false);
            UIHelper.showSystemInfoActivity(mContext, item.getLetter_id(), item);
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_system_msg;
    }


    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Code 8 triggers a new request with the current paging values; other codes are ignored.
        if (eventCenter.getEventCode() == 8) {
            requestNet();
        }
    }
}
