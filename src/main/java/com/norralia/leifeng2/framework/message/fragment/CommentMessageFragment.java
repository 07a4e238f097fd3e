/*
 * Shows a paged list of comment notices of one kind, chosen by the integer type, on top of the
 * shared list fragment base. requestNet asks the server for page pageNum of size pageSize with
 * that type and hands the rows to doSuccess, and bindView fills each row. Loading starts with a
 * refresh the first time the page becomes visible. After that, an event-bus event with code 8
 * fetches the list again.
 */
package com.norralia.leifeng2.framework.message.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.message.CommentMsgListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * Lint's ValidFragment check flags a constructor that takes arguments. The annotation silences it;
 * type is also kept in the arguments so it is restored when the system re-creates the fragment.
 */
@SuppressLint("ValidFragment")
public class CommentMessageFragment extends LeifengListFragment<CommentMsgListBean.ListBean> {

    /**
     * Notice kind sent with every list request and passed on to the detail screen; it stays 0 when
     * the empty constructor is used and no arguments are set.
     */
    private int type;

    public CommentMessageFragment() {
    }

    public CommentMessageFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the saved type before the base class's onCreate runs; if the key is missing, the
        // field keeps its current value.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Refresh starts only on first visibility, so a fragment that is never shown sends no
        // request from here.
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // The base list layout's top area is not used on this page, so it is hidden.
        mRootView.findViewById(R.id.top).setVisibility(View.GONE);
    }

    @Override
    protected void requestNet() {
        // Only the success path is overridden here; the rows go straight to doSuccess.
        RequestHelper.noticeComment(App.getInstance().getToken(), pageNum, pageSize, type, new BeanListCallback<CommentMsgListBean.ListBean>() {
            @Override
            protected void _onSuccess(List<CommentMsgListBean.ListBean> list) {
                doSuccess(list);
            }
        });
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_comment_msg;
    }

    @Override
    protected void bindView(BaseViewHolder holder, CommentMsgListBean.ListBean bean) {
        holder.setText(R.id.tvContent, bean.getMsg() + "");
        holder.setText(R.id.tvTime, bean.getCreated_at() + "");

        // Unread rows, where is_read is the string "0", get dark text and the unread marker; any
        // other value gives grey text without the marker.
        if (bean.getIs_read().equals("0")) {
            holder.setTextColor(R.id.tvContent, Color.parseColor("#333333")).setVisible(R.id.imgUnRead, true);
        } else {
            holder.setTextColor(R.id.tvContent, Color.parseColor("#999999")).setVisible(R.id.imgUnRead, false);
        }

        // Opens the detail screen with the message id, the notice type and the whole row, then
        // greys the row and hides its marker at once, without waiting for a reload.
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("comment_id", bean.getMessage_id());
            bundle.putInt("type", type);
            bundle.putSerializable("bean", bean);
            UIHelper.showCommentInfoActivity(mContext, bundle);
            holder.setTextColor(R.id.tvContent, Color.parseColor("#999999")).setVisible(R.id.imgUnRead, false);
        });
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Only event code 8 triggers a refetch; every other code is ignored.
        if (eventCenter.getEventCode() == 8) {
            requestNet();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }
}
