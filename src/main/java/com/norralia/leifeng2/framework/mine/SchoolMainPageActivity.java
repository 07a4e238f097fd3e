/*
 * Activity listing the school's articles, with a header of totals, a compose button, and a per-row
 * popup to edit or delete an article. requestNet fires two independent requests: one fills the
 * four header TextViews, and the other passes a page of rows to doSuccess. bindView fills each
 * row, sends a row tap to the article screen and a more-icon tap to showPopWindow. showPopWindow
 * records the row's article id in shared state that the popup's edit and delete handlers read
 * later. An event with code 10 resets to page one and reloads.
 */
package com.norralia.leifeng2.framework.mine;

import android.annotation.SuppressLint;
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
 * Description:一校一品
 */
@SuppressLint("InflateParams")
public class SchoolMainPageActivity extends LeifengListActivity<BeautifulListBean.ListBean> {

	private TextView tvArticles, tvHits, tvZan, tvPinlun;
	private PopupWindow popupWindow;

	@OnClick(R.id.imgSend)
	public void send(View view) {
		UIHelper.showEditReleaseActivity(mContext, 3);
	}

	@Override
	protected int getContentViewId() {
		return R.layout.activity_beautiful_main_page;
	}

	@Override
	public void onEventComming(EventCenter eventCenter) {
		if (eventCenter.getEventCode() == 10) {
			// pageNum has to be reset before requestNet, which reads it for the article request.
			pageNum = 1;
			requestNet();
		}
	}

	@Override
	protected boolean isBindEventBusHere() {
		return true;
	}

	@Override
	protected void requestNet() {
		// Only _onSuccess is overridden, so a failed stats request leaves the header unchanged,
		// and the two requests may complete in either order.
		RequestHelper.getMyStaticsSchool(new BeanCallback<MyBellesStaticsBean>() {
			@Override
			protected void _onSuccess(MyBellesStaticsBean userInfo) {
				tvArticles.setText(userInfo.getTotal_article());
				tvHits.setText(userInfo.getTotal_hits());
				tvZan.setText(userInfo.getTotal_zan());
				tvPinlun.setText(userInfo.getTotal_post_num());
			}
		});
		RequestHelper.getMySchoolArticles(pageNum, pageSize, new BeanCallback<BeautifulListBean>() {
			@Override
			protected void _onSuccess(BeautifulListBean userInfo) {
				doSuccess(userInfo.getList());
			}
		});
	}

	@Override
	protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		initTitleWithBackAndMiddle(R.drawable.backwhite, "一校一品");
		// The stats callback in requestNet writes to these four fields.
		tvArticles = findViewById(R.id.tvArticles);
		tvHits = findViewById(R.id.tvHits);
		tvZan = findViewById(R.id.tvZan);
		tvPinlun = findViewById(R.id.tvPinlun);
		initPopuWindow();
	}

	private void initPopuWindow() {
		// The popup is built once and shared by every row; the row it acts on comes from
		// mCurrentArticleId, set in showPopWindow.
		if (popupWindow == null) {
			popupWindow = new PopupWindow(mContext);
			// An empty ColorDrawable gives the popup a transparent background, which together with
			// setOutsideTouchable lets a tap outside dismiss it.
			popupWindow.setBackgroundDrawable(new ColorDrawable());
			View view = View.inflate(mContext, R.layout.popu_item_dynamic_edit, null);
			view.findViewById(R.id.tvEdit).setOnClickListener(view1 -> {
				popupWindow.dismiss();
				UIHelper.showEditReleaseActivity(mContext, mCurrentArticleId, 3);
			});
			view.findViewById(R.id.tvDel).setOnClickListener(view12 -> {
				popupWindow.dismiss();
				// Copied here because showPopWindow overwrites mCurrentArticleId, while the dialog
				// and the delete request finish later.
				final String articleId = mCurrentArticleId;
				DialogHelper.showDialog(mContext, "删除", "确定要删除该动态？", new DialogHelper.OnClickListener() {
					@Override
					public void onPositive() {
						RequestHelper.delArticle(articleId, 2, new BeanCallback<Object>(SchoolMainPageActivity.this) {
							@Override
							protected void _onSuccess(Object result) {
								// Removes the row that holds the article id captured when delete
								// was chosen.
								for (int i = 0; i < mData.size(); i++) {
									// TextUtils.equals treats two nulls as equal and one null as
									// unequal, so rows without an id cannot throw here.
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

	@Override
	protected int getItemLayoutId() {
		return R.layout.item_list_beautiful;
	}

	@Override
	protected void bindView(final BaseViewHolder helper, final BeautifulListBean.ListBean item) {
		Imageloader.load(mContext, item.getCover_image(), (ImageView) helper.getView(R.id.imgOne));
		helper.setText(R.id.tvHits, item.getHits())
			.setText(R.id.tvPinlun, item.getPost_num())
			.setText(R.id.tvLike, item.getZan())
			.setText(R.id.tvContent, item.getTitle())
			.setText(R.id.tvTime, item.getCreated_at());
		helper.itemView.setOnClickListener(v -> UIHelper.showArticleInfoActivity(mContext, item.getArticle_id(), item.getTitle(), 3));
		// The holder is passed on so that showPopWindow reads the row's position and screen
		// location at tap time, not at bind time.
		helper.setOnClickListener(R.id.imgMore, v -> showPopWindow(item, helper));
	}

	/**
	 * Shared with the popup's edit and delete handlers, and null until showPopWindow first runs.
	 */
	String mCurrentArticleId;
	int currentPos = -1;

	private void showPopWindow(BeautifulListBean.ListBean item, BaseViewHolder helper) {
		mCurrentArticleId = item.getArticle_id();
		currentPos = helper.getAdapterPosition();
		if (popupWindow != null && !popupWindow.isShowing()) {
			// Offsets are measured from the row's bottom-left corner: for a 1080-px-wide row at
			// density 3, marginRight = 540 - 210 = 330 px.
			int marginRight = helper.itemView.getWidth() / 2 - DensityUtils.dpToPx(70);
			int marginBotom = helper.itemView.getHeight() / 2;
			int[] location = new int[2];
			helper.itemView.getLocationOnScreen(location);
			// location[1] is the row's top edge on screen, so a row that starts in the lower half
			// opens the popup upward with a different animation.
			if (location[1] > mScreenHeight / 2) {//向上弹
				popupWindow.setAnimationStyle(R.style.popwindow_anim_scale_right2);
				// For a 300-px row at density 3, yoff = -300 - 150 = -450, which puts the popup's
				// top 150 px above the row's top.
				popupWindow.showAsDropDown(helper.itemView, marginRight, -marginBotom * 2 - DensityUtils.dpToPx(50));
			} else {
				popupWindow.setAnimationStyle(R.style.popwindow_anim_scale_right);
				// For the same row, yoff = -150 - 90 = -240, which puts the popup's top 60 px
				// below the row's top.
				popupWindow.showAsDropDown(helper.itemView, marginRight, -marginBotom - DensityUtils.dpToPx(30));
			}
		}
	}
}
