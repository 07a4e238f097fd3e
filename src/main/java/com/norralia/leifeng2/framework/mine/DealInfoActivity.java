/*
 * Shows one order: its goods as list rows, and its address, order number, time and prices in a
 * footer view under the list. initViewsAndEvents inflates the footer, caches its views and starts
 * a refresh. requestNet fetches the order, stores it in mOrderInfobean, passes the goods to
 * doSuccess and fills the footer through displayData. bindView reads mOrderInfobean for each row's
 * status and prices. Event code 5 triggers another refresh, and the delete and pay handlers are
 * bound to numeric ids through MyOnClick.
 */
package com.norralia.leifeng2.framework.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.OrderInfobean;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;

/**
 * 订单详情
 */
public class DealInfoActivity extends LeifengListActivity<OrderInfobean.InfoBean.GoodsBean> {
	private boolean isNeedRefresh;
	private String order_id;
	private OrderInfobean mOrderInfobean;
	private View footer;
	@BindView(R.id.tv1) TextView tv1;
	@BindView(R.id.tv2) TextView tv2;
	@BindView(R.id.llBottom) LinearLayout llBottom;
	private TextView tvPhone;
	private TextView tvReceiver;
	private TextView tvDealNo;
	private TextView tvDealTime;
	private TextView tvTotalPrice;
	private TextView tvRealPrice;
	private TextView tvYouHui;
	private View llYouHui;
	private View llXuYao;
	private TextView tvAddress;

	/**
	 * Deletes only after the user confirms. On success it posts a deal-list refresh so that list
	 * can update, then closes this screen. Choosing the negative button does nothing.
	 */
	@MyOnClick(2131297144) public void delete(View v) {
		DialogHelper.showDialog(mContext, "提示", "确认删除此订单么？", new DialogHelper.OnClickListener() {
			@Override public void onPositive() {
				RequestHelper.orderDelete(App.getInstance().getToken(), order_id, new BeanCallback(DealInfoActivity.this) {
					@Override protected void _onSuccess(Object object) {
						EventBusHelper.postRefreshDealList();
						finish();
					}
				});
			}

			@Override public void onNegative() { }
		});
	}
		@MyOnClick(2131297145)
	public void pay(View v){
			// Passes the order id and the real price from the last loaded order to the pay screen.
			UIHelper.showPayDealActivity(mContext,order_id, mOrderInfobean.getInfo().getReal_price());
		}

	@Override protected void getBundleExtras(Bundle extras) {
		super.getBundleExtras(extras);
		order_id = extras.getString("order_id");
		// isNeedRefresh is false when the extra is absent.
		isNeedRefresh = extras.getBoolean("isNeedRefresh", false);
	}

	@Override public void onEventComming(EventCenter eventCenter) {
		if (eventCenter.getEventCode() == 5) {
			// The null check skips the reload when the refresh view is not set.
			if (mPowerRefresh != null) {
				mPowerRefresh.autoRefresh();
			}
		}

	}

	@Override protected void requestNet() {
		// A null or empty order id shows an empty list without sending a request.
		if (TextUtils.isEmpty(order_id)) {
			doSuccess(new ArrayList<OrderInfobean.InfoBean.GoodsBean>());
			return;
		}
		RequestHelper.orderInfo(App.getInstance().getToken(), order_id, new BeanCallback<OrderInfobean>() {
			@Override protected void _onSuccess(OrderInfobean orderInfobean) {
				mOrderInfobean=orderInfobean;
				// Only pay_status "0" shows the bottom bar; any other value hides it.
				if (mOrderInfobean.getInfo().pay_status.equals("0")){
					llBottom.setVisibility(View.VISIBLE);
				}else{
					llBottom.setVisibility(View.GONE);
				}
				// mOrderInfobean is assigned before doSuccess, so rows bound from this response
				// already see the order status.
				doSuccess(orderInfobean.getInfo().getGoods());
				displayData(orderInfobean);

			}
		});
	}

	private void displayData(OrderInfobean orderInfobean) {
		// If the order, its info or its collect data is missing, the footer is neither filled nor
		// added.
		if (orderInfobean==null||orderInfobean.getInfo()==null||orderInfobean.getInfo().getCollect()==null) return;

		OrderInfobean.InfoBean.CollectBean collectBean = orderInfobean.getInfo().getCollect();
		// The parts are joined without separators: province, then city, then district, then street
		// address.
		tvAddress.setText(collectBean.getProvince() + collectBean.getCity() + collectBean.getDistrict() + collectBean.getAddress());
		tvPhone.setText(String.valueOf(collectBean.getConsignee_tel()));
		tvReceiver.setText(String.valueOf(collectBean.getConsignee()));
		tvDealNo.setText(String.valueOf(orderInfobean.getInfo().getOrder_sn()));
		tvDealTime.setText(String.valueOf(orderInfobean.getInfo().getCreated()));
		tvRealPrice.setText("¥" + orderInfobean.getInfo().getReal_price());
		tvTotalPrice.setText("¥" + orderInfobean.getInfo().getTotal_price());

		if (orderInfobean.getInfo().getIs_preferential().equals("1")) {
			// The discount is total minus real price. For example, total "100" and real "85.5"
			// give 14.5 before getTwoDecimal formats it. A price string that is not numeric makes
			// parseDouble throw.
			tvYouHui.setText("- ¥" + Utils.getTwoDecimal(Double.parseDouble(orderInfobean.getInfo().getTotal_price()) - Double.parseDouble(orderInfobean.getInfo().getReal_price())));
			llYouHui.setVisibility(View.VISIBLE);
		} else {
			llYouHui.setVisibility(View.GONE);
		}

		// Existing footers are removed first so that repeated refreshes do not stack copies of the
		// same footer.
		mAdapter.removeAllFooterView();
		mAdapter.addFooterView(footer);
		if (orderInfobean.getInfo().pay_status.equals("0")){
			llXuYao.setVisibility(View.VISIBLE);
		}else {
			// INVISIBLE keeps the row's space in the layout, unlike GONE.
			llXuYao.setVisibility(View.INVISIBLE);
		}
		}

	@Override protected boolean isBindEventBusHere() {
		// Opts this screen into event delivery, which onEventComming relies on.
		return true;
	}

	@Override protected void initViewsAndEvents() {
		super.initViewsAndEvents();
		initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite,"订单详情","物流详情");
		right_tv.setOnClickListener(v -> UIHelper.showLogisticsInfoActivity(mContext,order_id,"1") );
		// The whole order arrives in one response, so paging is turned off.
		mPowerRefresh.setEnableLoadMore(false);
		// The footer is inflated once with no parent. Its views are cached here so that
		// displayData can refill them on every refresh.
		footer = View.inflate(mContext, R.layout.include_order_info_footer, null);
		tvAddress = (TextView) footer.findViewById(R.id.tvAddress);
		tvPhone = (TextView) footer.findViewById(R.id.tvPhone);
		tvReceiver = (TextView) footer.findViewById(R.id.tvReceiver);
		tvDealNo = (TextView) footer.findViewById(R.id.tvDealNo);
		tvDealTime = (TextView) footer.findViewById(R.id.tvDealTime);
		tvTotalPrice = (TextView) footer.findViewById(R.id.tvTotalPrice);
		tvRealPrice = (TextView) footer.findViewById(R.id.tvRealPrice);
		tvYouHui = (TextView) footer.findViewById(R.id.tvYouHui);
		llYouHui = (View) footer.findViewById(R.id.llYouHui);
        llXuYao= footer.findViewById(R.id.llXuYao);
		// Starts the first load of the order.
		mPowerRefresh.autoRefresh();
		// Asks the cart list to refresh when the caller requested it.
		if (isNeedRefresh) {
			EventBusHelper.postRefreshCartList();
		}

	}

	@Override protected void bindView(BaseViewHolder helper, OrderInfobean.InfoBean.GoodsBean item) {
		helper.itemView.setOnClickListener(v -> {

		});
		Imageloader.load(mContext, item.getImg(), (ImageView) helper.getView(R.id.imageView));
		helper.setText(R.id.tvTitle, String.valueOf(item.getGoods_name()))
				.setText(R.id.tvNum, "x " + item.getNum());
		// Status, points and price are set only after the order has loaded; before that a row
		// shows only image, title and count.
		if (mOrderInfobean!=null)
		helper.setText(R.id.tvStatus, String.valueOf(mOrderInfobean.getInfo().getStatus_desc()))
				.setText(R.id.tvJiFen, String.valueOf(item.getIntegral()))
				.setVisible(R.id.tvStatus, true)
				.setText(R.id.tvMoney, "¥" + item.getGoods_price());
	}

	@Override protected int getItemLayoutId() {
		return R.layout.item_list_order;
	}

	@Override protected int getContentViewId() {
		return R.layout.activity_deal_info2;
	}
}
