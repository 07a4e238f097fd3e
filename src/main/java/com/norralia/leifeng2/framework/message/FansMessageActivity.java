/*
 * Lists fan notices page by page and lets the user follow back or unfollow each fan from the row.
 * On setup it sets the title and sends fansRead, ignoring the result. requestNet loads the current
 * page into doSuccess, and bindView draws each row from its is_focus flag. The button handler
 * branches on that same flag. After a successful request it updates the bean and the button
 * together, so the next tap takes the other branch. Tapping the avatar opens the fan's profile,
 * and event code 8 reloads.
 */
package com.norralia.leifeng2.framework.message;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib.sdk.image.Imageloader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.message.FansMessageBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

public class FansMessageActivity extends LeifengListActivity<FansMessageBean.ListBean> {


    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_fans_msg;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "粉丝消息");
        // Sent on each setup; the success callback is empty.
        RequestHelper.fansRead(new BeanCallback<Object>(){

            @Override
            protected void _onSuccess(Object data) {

            }
        });
    }

    @Override
    protected void requestNet() {
        RequestHelper.getNoticeFans(pageNum, pageSize, new BeanListCallback<FansMessageBean.ListBean>() {


            @Override
            protected void _onSuccess(List<FansMessageBean.ListBean> data) {
                doSuccess(data);
            }
        });
    }

    @Override
    protected void bindView(BaseViewHolder helper, final FansMessageBean.ListBean item) {

        ImageView imageView = helper.getView(R.id.imgHeader);
        Imageloader.loadCricle2(mContext, item.getAvatar(), imageView);
        helper.setText(R.id.tvTime, item.getCreated_at());
        helper.setText(R.id.tvNickName, item.getNickname());
//        1 是互相关注0没有
        TextView textView = helper.getView(R.id.tvFocus);
        // 0 gives the filled follow-back style and any other value the grey followed style. The
        // label set below uses the same test.
        if (item.getIs_focus() == 0) {
            textView.setBackgroundResource(R.drawable.shape_login);
            textView.setTextColor(Color.WHITE);
        } else {
            textView.setBackgroundResource(R.drawable.shape_focus_no);
            textView.setTextColor(Color.parseColor("#999999"));
        }

        helper.setText(R.id.tvFocus, item.getIs_focus() == 0 ? "回关" : "已关注");
        helper.setOnClickListener(R.id.tvFocus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The flag is read at tap time, not bind time, so the branch follows the last
                // successful toggle.
                if (item.getIs_focus() == 0) {

                    // Follows the fan by user_id, converted to a string.
                    RequestHelper.userSaveFocus(App.getInstance().getToken(), String.valueOf(item.getUser_id()), new BeanCallback(FansMessageActivity.this) {

                        @Override
                        protected void _onSuccess(Object data) {
                            // The bean and the button change only on success, so a failed request
                            // leaves both as they were.
                            item.setIs_focus(1);
                            helper.setText(R.id.tvFocus, "已关注");
                            textView.setBackgroundResource(R.drawable.shape_focus_no);
                            textView.setTextColor(Color.parseColor("#999999"));
                        }
                    });
                } else {
                    // Unfollows using the item's id field, which is not the user_id field sent
                    // when following.
                    RequestHelper.userDeleteFocus(App.getInstance().getToken(), String.valueOf(item.getId()), new BeanCallback(FansMessageActivity.this) {

                        @Override
                        protected void _onSuccess(Object data) {
                            item.setIs_focus(0);
                            helper.setText(R.id.tvFocus, "回关");
                            textView.setBackgroundResource(R.drawable.shape_login);
                            textView.setTextColor(Color.WHITE);
                        }
                    });
                }
            }
        });

        // The row gets a listener with an empty body, so tapping the row itself does nothing.
        helper.itemView.setOnClickListener(v -> {

        });

        helper.setOnClickListener(R.id.imgHeader, v -> {

            Bundle bundle = new Bundle();
            // The profile screen receives the fan's user id under the key "string", plus the
            // is_self flag.
            bundle.putString("string", item.getUser_id());
            bundle.putInt("is_self", item.getIs_self());
            UIHelper.showUserInfoActivity(mContext, bundle);
        });

    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 8) {
            requestNet();
        }
    }
}
