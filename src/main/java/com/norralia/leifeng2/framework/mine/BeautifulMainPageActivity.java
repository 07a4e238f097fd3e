/*
 * Paged article list headed by four totals from a statistics request. Each requestNet call fetches
 * both the totals and the page at pageNum, and an event with code 10 resets to page 1 and reloads.
 * Each row opens its article on tap and, from its more icon, one shared popup that edits or
 * deletes the article whose id was stored when the popup was opened; a confirmed delete removes
 * the row locally instead of reloading.
 */
package com.norralia.leifeng2.framework.mine;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.OnClick;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.util.DensityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.BeautifulListBean;
import com.norralia.leifeng2.bean.mine.MyBellesStaticsBean;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

/**
 * 美文欣赏
 */
public class BeautifulMainPageActivity extends LeifengListActivity<BeautifulListBean.ListBean> {

    private PopupWindow popupWindow;
    /**
     * Header counters looked up in initViewsAndEvents; the totals callback writes into them, so
     * they must be found before any request completes.
     */
    private TextView tvArticles, tvHits, tvZan, tvPinlun;

    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 10) {
            pageNum = 1;
            requestNet();
        }
    }

    String mCurrentArticleId;

    @Override
    protected void requestNet() {

        // The totals are fetched again with every page, not only the first, so loading more pages
        // also refreshes the header.
        RequestHelper.getMyStaticsBellesLettres(new BeanCallback<MyBellesStaticsBean>() {
            @Override
            protected void _onSuccess(MyBellesStaticsBean myBellesStaticsBean) {
                tvArticles.setText(myBellesStaticsBean.getTotal_article());
                tvHits.setText(myBellesStaticsBean.getTotal_hits());
                tvZan.setText(myBellesStaticsBean.getTotal_zan());
                tvPinlun.setText(myBellesStaticsBean.getTotal_post_num());
            }
        });
        RequestHelper.getMyBellesLettres(pageNum, pageSize, new BeanCallback<BeautifulListBean>() {
            @Override
            protected void _onSuccess(BeautifulListBean beautifulListBean) {
                doSuccess(beautifulListBean.getList());
            }
        });
    }

    @Override
    protected void initViewsAndEvents() {
        // The base setup runs before the header views are looked up and the popup is built.
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite , "美文欣赏");
        tvArticles = findViewById(R.id.tvArticles);
        tvHits = findViewById(R.id.tvHits);
        tvZan = findViewById(R.id.tvZan);
        tvPinlun = findViewById(R.id.tvPinlun);
        initPopuWindow();
    }

    private void initPopuWindow() {
        // Built only once. The edit and delete actions read mCurrentArticleId, which
        // showPopWindow sets before showing, so one window serves every row.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mContext);
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            View view = View.inflate(mContext, R.layout.popu_item_dynamic_edit, null);
            view.findViewById(R.id.tvEdit).setOnClickListener(v -> {
                popupWindow.dismiss();
                // Edit passes the stored id with the value 3; the send button opens the same
                // editor with 2 and no id.
                UIHelper.showEditReleaseActivity(mContext, mCurrentArticleId, 3);
            });
            view.findViewById(R.id.tvDel).setOnClickListener(v -> {
                popupWindow.dismiss();
                // Copied now because mCurrentArticleId changes if another row's popup is opened
                // while the confirm dialog or the request is still pending.
                final String articleId = mCurrentArticleId;
                DialogHelper.showDialog(mContext, "删除", "确定要删除该动态？", new DialogHelper.OnClickListener() {
                    @Override
                    public void onPositive() {
                        RequestHelper.delArticle(articleId, 2, new BeanCallback(BeautifulMainPageActivity.this) {
                            @Override
                            protected void _onSuccess(Object o) {
                                // The row is looked up by the article id captured when delete was
                                // chosen. It is removed locally after the server confirms,
                                // without reloading the list.
                                for (int i = 0; i < mData.size(); i++) {
                                    // Stops at the first match, so if two rows shared an id only
                                    // the first goes; no match leaves the list as it was.
                                    if (android.text.TextUtils.equals(mData.get(i).getArticle_id(), articleId)) {
                                        mData.remove(i);
                                        mAdapter.notifyItemRemoved(i);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onNegative() {

                    }
                });
            });
            popupWindow.setContentView(view);
            popupWindow.setFocusable(true);
            popupWindow.setAnimationStyle(R.style.popwindow_anim_scale_right);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
        }
    }

    int currentPos = -1;

    @Override
    protected void bindView(BaseViewHolder helper, BeautifulListBean.ListBean m) {
        ImageView imgOne = helper.getView(R.id.imgOne);
        Imageloader.load(mContext, m.getCover_image(), imgOne);
        helper.setText(R.id.tvHits, m.getHits())
                .setText(R.id.tvPinlun, m.getPost_num())
                .setText(R.id.tvLike, m.getZan())
                .setText(R.id.tvContent, m.getTitle())
                .setText(R.id.tvTime, m.getCreated_at());
        // The row tap opens the article with its id, its title and the value 2.
        helper.itemView.setOnClickListener(view -> UIHelper.showArticleInfoActivity(mContext, m.getArticle_id(), m.getTitle(), 2));
        helper.setOnClickListener(R.id.imgMore, v -> showPopWindow(m, helper));
    }

    private void showPopWindow(BeautifulListBean.ListBean item, BaseViewHolder helper) {
        mCurrentArticleId = item.getArticle_id();
        currentPos = helper.getAdapterPosition();
        // If the popup is already showing nothing new is shown, yet the stored id has already
        // switched to this row.
        if (popupWindow != null && !popupWindow.isShowing()) {
            // x shifts the popup from the row's left edge to 70dp left of its center.
            int x = helper.itemView.getWidth() / 2 - DensityUtils.dpToPx(70);
            int y = helper.itemView.getHeight() / 2;
            int[] location = new int[2];
            helper.itemView.getLocationOnScreen(location);
            // Rows whose top lies in the lower half get the popup above: for a 200px row y is 100,
            // so the offset of -200 minus 50dp puts the popup's top 50dp above the row's top;
            // upper rows use -100 minus 30dp, placing it 30dp above the row's middle.
            if (location[1] > mScreenHeight / 2) {
                popupWindow.setAnimationStyle(R.style.popwindow_anim_scale_right2);
                popupWindow.showAsDropDown(helper.itemView, x, -y * 2 - DensityUtils.dpToPx(50));
            } else {
                popupWindow.setAnimationStyle(R.style.popwindow_anim_scale_right);
                popupWindow.showAsDropDown(helper.itemView, x, -y - DensityUtils.dpToPx(30));
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_beautiful_main_page;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_beautiful;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @OnClick(R.id.imgSend)
    public void send(View view) {
        UIHelper.showEditReleaseActivity(mContext, 2);
    }
}
