/*
 * Shows one user's posts as a paged list, and lets the owner edit or delete a post from a popup.
 * initViewsAndEvents reads cate_id and user_id from the arguments and builds the popup once.
 * requestNet picks the endpoint from user_id and hands each page to doSuccess, which replaces or
 * appends rows in mDatas and passes the response's user info to the host activity. bindView wires
 * the more button and long press to showPopWindow, which records mCurrentArticleId for the popup's
 * edit and delete handlers. An event with code 9, or a call to refresh, reloads from page 1.
 */
package com.norralia.leifeng2.framework.mine.fragment;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.TimeUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengMoreListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.MyDynamicListBean;
import com.norralia.leifeng2.framework.home.UserInfoActivity3;
import com.norralia.leifeng2.framework.mine.MyDynamicActivity2;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

public class DynamicFragment extends LeifengMoreListFragment<MyDynamicListBean.ListBean> {
    /**
     * Set by showPopWindow just before the popup opens. The edit and delete handlers read it, so
     * it always names the last row whose popup was requested.
     */
    String mCurrentArticleId;
    private ArrayList<String> items = new ArrayList<>();
    /**
     * A value of -1 selects the logged-in user's own list, fetched by token. Any other value lists
     * that user's posts and hides the owner controls unless it equals the logged-in user's id.
     */
    private int user_id;
    private PopupWindow popupWindow;
    /**
     * Adapter position of the row whose popup was last requested. It stays -1 until the first
     * request.
     */
    int currentPos = -1;
    /**
     * Category filter sent with every page request. It is 0 when the arguments do not set it.
     */
    private int cate_id = 0;

    /**
     * 纯文本
     */
    public static final int STYLE_NO_IMAGE = 0;
    /**
     * 一张图
     */
    public static final int STYLE_ONE_IMAGE = 1;
    /**
     * 三张图
     */
    public static final int STYLE_THREE_IMAGE = 2;
    /**
     * 两张图
     */
    public static final int STYLE_TWO_IMAGE = 3;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        top.setVisibility(View.GONE);
        // Pull-to-refresh is off, so page 1 is reloaded only through refresh(), event code 9 or
        // the host activity.
        mPowerRefresh.setEnableRefresh(false);
        // Full-size view that the adapter shows when it holds no rows. doSuccess writes the "no
        // data" status text for it.
        View view = View.inflate(mContext, R.layout.include_power_status2, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mAdapter.setEmptyView(view);
        items.add("编辑");
        items.add("删除");
        if (getArguments() != null) {
            cate_id = getArguments().getInt("cate_id", 0);
            user_id = getArguments().getInt("user_id", -1);
            // newInstance(cate_id) stores no user_id, so getInt yields -1. Then the "string" key
            // is tried; when it is absent too, "-1" parses to -1, which means the own list. A
            // non-numeric "string" value makes parseInt throw.
            if (user_id == -1) {
                user_id = Integer.parseInt(getArguments().getString("string", "-1"));
            }
        }
        // Builds the popup once here so that bindView and showPopWindow can count on it being
        // ready.
        initPopuWindow();
    }

    /**
     * Leaves user_id out, so the fragment lists the logged-in user's own posts.
     */
    public static DynamicFragment newInstance(int cate_id) {
        Bundle bundle = new Bundle();
        DynamicFragment fragment = new DynamicFragment();
        bundle.putInt("cate_id", cate_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lists the posts of user_id. Passing -1 gives the same result as the one-argument factory.
     */
    public static DynamicFragment newInstance(int cate_id, int user_id) {
        Bundle bundle = new Bundle();
        DynamicFragment fragment = new DynamicFragment();
        bundle.putInt("cate_id", cate_id);
        bundle.putInt("user_id", user_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initPopuWindow() {
        // The null check makes repeated calls reuse the existing popup and its listeners.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mContext);
            // A background drawable, even one with no bitmap, is what lets PopupWindow dismiss on
            // outside touches on older platform versions.
            popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), (Bitmap) null));
            View contentView = View.inflate(mContext, R.layout.popu_item_dynamic_edit, null);
            contentView.findViewById(R.id.tvEdit).setOnClickListener(v -> {
                popupWindow.dismiss();
                // Opens the editor for the article recorded by showPopWindow. The flag 1 is passed
                // on as given.
                UIHelper.showEditReleaseActivity(mContext, mCurrentArticleId, 1);
            });
            contentView.findViewById(R.id.tvDel).setOnClickListener(v -> {
                popupWindow.dismiss();
                // The id is copied before the confirm dialog opens. Another popup can change
                // mCurrentArticleId while the dialog waits, and the copy keeps the delete aimed at
                // the row that was chosen.
                final String articleId = mCurrentArticleId;
                DialogHelper.showDialog(mContext, "删除", "确定要删除该动态？", new DialogHelper.OnClickListener() {
                    @Override
                    public void onPositive() {
                        // Deletes by the article id captured when delete was chosen, then removes
                        // the row that still holds that id.
                        RequestHelper.delArticle(articleId, 1, new BeanCallback(DynamicFragment.this) {
                            @Override
                            protected void _onSuccess(Object bean) {
                                // The row is found by id, not by currentPos, because the list can
                                // be reloaded before the server answers. If no row matches,
                                // nothing is removed. Only the first match is removed.
                                for (int i = 0; i < mDatas.size(); i++) {
                                    if (android.text.TextUtils.equals(mDatas.get(i).getArticle_id(), articleId)) {
                                        mDatas.remove(i);
                                        mAdapter.notifyItemRemoved(i);//刷新被删除的地方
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
            popupWindow.setContentView(contentView);
            popupWindow.setAnimationStyle(R.style.popwindow_anim_scale_right);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOutsideTouchable(true);
            // Together with outside touch, focus makes a tap outside or the back key close the
            // popup, which then fires the dismiss listener below.
            popupWindow.setFocusable(true);
            popupWindow.setOnDismissListener(() -> {
                // Hides the mask that showPopWindow made visible, 300 ms after dismissal.
                // getActivity is checked when the delayed task runs, so a detached fragment, or
                // any host other than MyDynamicActivity2, skips the step.
                App.getMainHandler().postDelayed(() -> {
                    FragmentActivity activity = getActivity();
                    if (activity instanceof MyDynamicActivity2) {
                        ((MyDynamicActivity2) activity).getMaskedView().setVisibility(View.GONE);
                    }
                }, 300);
            });
        }
    }

    @Override
    protected void requestNet() {
        // Both branches handle the page the same way. Only the endpoint differs: the own list is
        // keyed by the token, and another user's list by user_id sent as a string.
        if (user_id == -1) {
            RequestHelper.userDynamic(pageNum, pageSize, App.getInstance().getToken(), cate_id, new BeanCallback<MyDynamicListBean>() {
                @Override
                protected void _onSuccess(MyDynamicListBean bean) {
                    doSuccess(bean.getList());
                    // resetUI gets the response's user info on every page, later pages included.
                    // Hosts other than these two activities only get the rows.
                    if (getActivity() instanceof MyDynamicActivity2) {
                        ((MyDynamicActivity2) getActivity()).resetUI(bean.getUserinfo());
                    } else if (getActivity() instanceof UserInfoActivity3) {
                        ((UserInfoActivity3) getActivity()).resetUI(bean.getUserinfo());
                    }
                }
            });
        } else {
            RequestHelper.articleDynamic(String.valueOf(user_id), pageNum, pageSize, App.getInstance().getToken(), cate_id, new BeanCallback<MyDynamicListBean>() {
                @Override
                protected void _onSuccess(MyDynamicListBean bean) {
                    doSuccess(bean.getList());
                    if (getActivity() instanceof MyDynamicActivity2) {
                        ((MyDynamicActivity2) getActivity()).resetUI(bean.getUserinfo());
                    } else if (getActivity() instanceof UserInfoActivity3) {
                        ((UserInfoActivity3) getActivity()).resetUI(bean.getUserinfo());
                    }
                }
            });
        }
    }

    @Override
    protected void onFirstUserVisible() {
        // Loading is handed to the host activity's refresh instead of calling requestNet here.
        // With no network, or under another host, nothing is requested at this point.
        if (checkNet()) {
            if (getActivity() instanceof MyDynamicActivity2) {
                ((MyDynamicActivity2) getActivity()).refresh();
            } else if (getActivity() instanceof UserInfoActivity3) {
                ((UserInfoActivity3) getActivity()).refresh();
            }
        }
    }

    public void refresh() {
        // With pageNum back to 1, doSuccess clears mDatas before adding, so the list is replaced,
        // not appended.
        pageNum = 1;
        requestNet();
    }

    @Override
    protected void bindView(BaseViewHolder helper, final MyDynamicListBean.ListBean data) {
        // View holders are recycled. Without this reset, a row first bound as STYLE_NO_IMAGE would
        // keep imgOne hidden when reused for a post with images.
        helper.getView(R.id.imgOne).setVisibility(View.VISIBLE);
        // Every image style loads only main_image into the single imgOne. The constants set
        // whether the image shows, not how many.
        switch (data.getItemType()) {
            case STYLE_NO_IMAGE:// 无图
                helper.getView(R.id.imgOne).setVisibility(View.GONE);
                break;
            case STYLE_ONE_IMAGE:// 一图
                Imageloader.load(mContext, data.getMain_image(), helper.getView(R.id.imgOne));
                break;
            case STYLE_TWO_IMAGE:// 两张图
                Imageloader.load(mContext, data.getMain_image(), helper.getView(R.id.imgOne));
                break;
            case STYLE_THREE_IMAGE:// 三张图
                Imageloader.load(mContext, data.getMain_image(), helper.getView(R.id.imgOne));
                break;
            default:
                break;
        }
        helper.setText(R.id.tvContent, String.valueOf(data.getTitle()))
                .setText(R.id.tvDay, TimeUtils.getDay(data.getCreated_at()))
                .setText(R.id.tvMonth, TimeUtils.getMonth(data.getCreated_at()))
                .setText(R.id.tvLike, String.valueOf(data.getZan()))
                .setText(R.id.tvPinlun, String.valueOf(data.getPost_num()))
                .setText(R.id.tvEyes, String.valueOf(data.getHits()));
        List<String> images = data.getImages();
        helper.itemView.setOnClickListener((view -> {
            // While the popup is open, a tap on a row does nothing, so closing the popup does not
            // also open an article.
            if (popupWindow != null && popupWindow.isShowing()) {
                return;
            }
            // getCate_id must be non-null, and cate_id must be numeric, or this
            // throws.
            if (("1".equals(data.getForm_type()))) {
                UIHelper.showArticleInfoActivity(mContext, data.getArticle_id(), data.getTitle(), Integer.parseInt(data.getCate_id()));
            } else {
                UIHelper.showArticleInfoActivity(mContext, data.getArticle_id(), data.getTitle(), Integer.parseInt(data.getCate_id()));
            }
        }));
        // The more button shows only when user_id is -1 or the logged-in user's id equals user_id.
        // With nobody logged in it is hidden.
        if (App.getInstance().getUserInfoBean() != null) {
            helper.setVisible(R.id.imgMore, user_id == -1 || App.getInstance().getUserInfoBean().getUserId() == user_id);
        } else {
            helper.setVisible(R.id.imgMore, false);
        }
        helper.getView(R.id.imgMore).setOnClickListener((view) -> showPopWindow(data, helper));
        // Long press opens the popup only for form_type "1" on rows the logged-in user owns. Other
        // rows reach it only through the more button.
        if ("1".equals(data.getForm_type()) && App.getInstance().getUserInfoBean() != null
                && (user_id == -1 || App.getInstance().getUserInfoBean().getUserId() == user_id)) {
            helper.itemView.setOnLongClickListener(v -> {
                showPopWindow(data, helper);
                return true;
            });
        }
    }

    private void showPopWindow(MyDynamicListBean.ListBean data, BaseViewHolder helper) {
        mCurrentArticleId = data.getArticle_id();
        currentPos = helper.getAdapterPosition();
        if (popupWindow == null || popupWindow.isShowing()) {
            return;
        }
        // Example: a 1080 px wide row at density 3 gives 540 - dpToPx(70) = 540 - 210 = 330 px to
        // the right. A 300 px tall row gives yoff 150, and -300 lifts the popup from the row's
        // bottom edge up to its top.
        int xoff = helper.itemView.getWidth() / 2 - DensityUtils.dpToPx(70);
        int yoff = helper.itemView.getHeight() / 2;
        int[] array = new int[2];
        helper.itemView.getLocationOnScreen(array);
        // 屏幕下半部与上半部使用不同的弹出动画
        if (array[1] > mScreenHeight / 2) {
            popupWindow.setAnimationStyle(R.style.popwindow_anim_scale_right2);
            popupWindow.showAsDropDown(helper.itemView, xoff, -yoff * 2);
        } else {
            popupWindow.setAnimationStyle(R.style.popwindow_anim_scale_right);
            popupWindow.showAsDropDown(helper.itemView, xoff, yoff * -2);
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof MyDynamicActivity2) {
            ((MyDynamicActivity2) activity).getMaskedView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void addItemTypes(MoreItemAdapter mAdapter) {
        // All four item types share one layout, and bindView tells them apart by getItemType. The
        // adapter needs each type registered, or rows of that type have no layout.
        mAdapter._addItemType(STYLE_ONE_IMAGE, R.layout.item_list_dynamic);
        mAdapter._addItemType(STYLE_THREE_IMAGE, R.layout.item_list_dynamic);
        mAdapter._addItemType(STYLE_TWO_IMAGE, R.layout.item_list_dynamic);
        mAdapter._addItemType(STYLE_NO_IMAGE, R.layout.item_list_dynamic);
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Code 9 reloads from page 1. Every other code is ignored.
        switch (eventCenter.getEventCode()) {
            case 9:
                refresh();
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void doSuccess(List<MyDynamicListBean.ListBean> data) {
        if (mPowerRefresh != null) {
            mPowerRefresh.hideStatusView();
        }
        mPowerRefresh.finishRefresh();
        mPowerRefresh.finishLoadMore();
        if (data == null || data.isEmpty()) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
            if (pageNum == 1) {
                if (mPowerRefresh != null) {
                    mDatas.clear();
                    mAdapter.notifyDataSetChanged();
                    mPowerRefresh.setStatusText("暂无数据信息~");
                    mPowerRefresh.setEnableLoadMore(false);
                }
            }
            return;
        }
        if (data.size() < pageSize) {
            mPowerRefresh.finishLoadMoreWithNoMoreData();
        }
        mPowerRefresh.finishLoadMore();
        if (pageNum == 1) {
            // Turns load-more back on, because an earlier empty first page turned it off.
            mPowerRefresh.setEnableLoadMore(true);
            mDatas.clear();
        }
        mDatas.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

}
