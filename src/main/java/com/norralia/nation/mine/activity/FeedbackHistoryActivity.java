/*
 * Shows the user's past feedback as a paged list on top of LeifengMoreListActivity. requestNet
 * fetches the page given by pageNum and pageSize and passes the result to doSuccess. The adapter
 * picks a row layout by each bean's item type, using the layouts registered in addItemTypes, and
 * bindView fills in the chosen layout. An event with code 14 reloads from the first page, and
 * tapping the feedback frame opens the feedback form.
 */
package com.norralia.nation.mine.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.OnClick;

import com.android.lib.R;
import com.android.lib.sdk.image.GlideUtils;
import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.widget.FlowLayout;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.ScreenUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.activity.LeifengMoreListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.FeedbackListBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

/**
 * @desc 反馈列表
 */
public class FeedbackHistoryActivity extends LeifengMoreListActivity<FeedbackListBean> {

    @Override
    protected void requestNet() {
        // Only the success path is overridden here, so any failure is handled by BeanListCallback.
        RequestHelper.getFeedbackList(pageNum,pageSize,new BeanListCallback<FeedbackListBean>() {
            @Override
            protected void _onSuccess(List<FeedbackListBean> feedbackListBeanList) {
                doSuccess(feedbackListBeanList);
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return com.norralia.leifeng2.R.layout.activity_feedback_history;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite,"反馈历史");
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected void addItemTypes(MoreItemAdapter adapter) {
        // These keys must match what getItemType returns for each bean, or the adapter has no
        // layout for that row.
        adapter._addItemType(NO_IMAGE, com.norralia.leifeng2.R.layout.item_list_feedback_history_no);
        adapter._addItemType(ONE_IMAGE, com.norralia.leifeng2.R.layout.item_list_feedback_history);
        adapter._addItemType(MORE_IMAGE, com.norralia.leifeng2.R.layout.item_list_feedback_history_more);
    }

    @Override
    protected void bindView(BaseViewHolder holder, FeedbackListBean bean) {
        holder.setText(R.id.tvNickName,bean.getNick_name())
                .setText(com.norralia.leifeng2.R.id.tvContent,bean.getContent())
                .setText(com.norralia.leifeng2.R.id.tvTime,""+bean.getCreate_date());
        ImageView ivHeader=holder.getView(R.id.imgHeader);
        Imageloader.loadCricle(mContext,bean.getAvatar(),ivHeader);
        switch (bean.getItemType()) {
            case ONE_IMAGE:
                ImageView ivOne=holder.getView(com.norralia.leifeng2.R.id.imgOne);
                // The one-image layout shows only the first entry, so this type needs a non-empty
                // image list.
                GlideUtils.load(mContext,bean.getImages().get(0),ivOne);
                break;
            case MORE_IMAGE:
                FlowLayout flowLayout=holder.getView(R.id.flowLayout);
                // Rows are recycled, so the thumbnails from a previously bound item are cleared
                // first to stop them from piling up.
                flowLayout.removeAllViews();
                for (String image : bean.getImages()) {
                    View view = View.inflate(mContext, com.norralia.leifeng2.R.layout.include_feedback_history, null);
                    // Four tiles share the width left after 66dp of padding. On a 1080px screen at
                    // density 3 this gives (1080-198)/4 = 220px per tile, so each tile becomes
                    // 214px wide and 175px tall.
                    int width = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(66)) / 4;
                    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width- DensityUtils.dpToPx(2), width- DensityUtils.dpToPx(15));
                    view.setLayoutParams(layoutParams);
                    ImageView imageView = view.findViewById(com.norralia.leifeng2.R.id.imageView);
                    GlideUtils.load(mContext,image,imageView);
                    flowLayout.addView(view);
                }
                break;
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Code 14 resets paging to the first page and fetches again. Any other code is ignored.
        if (eventCenter.getEventCode() == 14) {
            pageNum=1;
            requestNet();
        }
    }

    /**
     * Row type keys that are registered in addItemTypes and compared with bean.getItemType() in
     * bindView.
     */
    public static final int NO_IMAGE = 0;
    public static final int ONE_IMAGE = 1;
    public static final int MORE_IMAGE = 2;

    /**
     * The generated ViewBinder calls this method when frameFeedback is clicked.
     */
    @OnClick(com.norralia.leifeng2.R.id.frameFeedback)
    public void goFeedback(View view){
        UIHelper.showFeedbackActivity(mContext);
    }

}
