/*
 * Lists order notices page by page and opens the matching order detail screen when a row is
 * tapped. requestNet fetches the current pageNum and pageSize and hands the list to doSuccess.
 * bindView styles each row by its read flag, and the row's click listener also restyles it as
 * read. Event code 8 triggers a new request.
 */
package com.norralia.leifeng2.framework.message;

import android.graphics.Color;
import android.os.Bundle;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.message.OrderMsgListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

public class DealMessageActivity extends LeifengListActivity<OrderMsgListBean.ListBean> {


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_deal_msg;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite,"订单消息");

    }

    @Override
    protected void requestNet() {
        RequestHelper.noticeOrder(App.getInstance().getToken(), pageNum, pageSize, new BeanCallback<OrderMsgListBean>() {

            @Override
            protected void _onSuccess(OrderMsgListBean data) {
                // Only the list inside the response is passed on, not the wrapper.
                doSuccess(data.getList());
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder helper, OrderMsgListBean.ListBean bean) {
        helper.setText(R.id.tvContent, String.valueOf(bean.getMsg()));
        helper.setText(R.id.tvTime, String.valueOf(bean.getCreated_at()));
        // The read flag is a string. "0" gives dark text and the unread dot; any other value gives
        // grey text and no dot.
        if (bean.getIs_read().equals("0")) {
            helper.setTextColor(R.id.tvContent, Color.parseColor("#333333"));
//            0: 未读，1：已读
            helper.setVisible(R.id.imgUnRead, true);
        } else {
            helper.setTextColor(R.id.tvContent, Color.parseColor("#999999"));
            helper.setVisible(R.id.imgUnRead, false);
        }
        helper.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", bean.getOrder_id());
            bundle.putSerializable("bean", bean);
            // Type "1" opens the deal detail screen and any other type opens the certification
            // deal screen. Both receive the order id and the whole bean.
            if ("1".equals(bean.getType())) {
                UIHelper.showDealInfoActivity(mContext, bundle);
            } else {
                UIHelper.showCertificationDealInfoActivity(mContext, bundle);
            }
            // Restyles the row as read on the device only. The bean's flag is not changed here, so
            // a later bind styles the row from the server's value again.
            helper.setTextColor(R.id.tvContent, Color.parseColor("#999999"));
            helper.setVisible(R.id.imgUnRead, false);
        });

    }


    @Override
    public void onEventComming(EventCenter eventCenter) {
        // requestNet reuses the current pageNum, so this reloads whichever page is current.
        if (eventCenter.getEventCode() == 8) {
            requestNet();
        }
    }
}
