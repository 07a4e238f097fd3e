/*
 * Shows shipment tracking for one order. It reads the order id and type from the launch extras,
 * requests the express record, and fills a header with the carrier and tracking number plus a
 * timeline of entries in the add container. initViewsAndEvents prepares statusView as the empty
 * state and then calls getIntegralOrderInfo. On success the response is handed to doSuccess after
 * content is revealed; every failure path shows statusView instead. getTime1 and getTime2 turn
 * each entry's timestamps into a month-day label and an hour:minute label.
 */
package com.norralia.leifeng2.framework.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.ui.widget.listview.PowerStatusView;
import com.android.lib.util.NetUtil;
import com.android.lib.util.Utils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.LogisticsInfoBean;
import com.norralia.nation.net.RequestHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogisticsInfoActivity extends LeifengActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.title_lt)
    RelativeLayout titleLt;
    @BindView(R.id.title_bar_line)
    View titleBarLine;
    @BindView(R.id.top)
    LinearLayout top;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.tvKuaiDiName)
    TextView tvKuaiDiName;
    @BindView(R.id.tvDingDanHao)
    TextView tvDingDanHao;
    @BindView(R.id.imgCopy)
    ImageView imgCopy;
    @BindView(R.id.add)
    LinearLayout add;
    @BindView(R.id.statusView)
    PowerStatusView statusView;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    /**
     * type starts as "1", but getBundleExtras replaces it with extras.getString("type"), which is
     * null when that key is absent.
     */
    private String order_id,type="1";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "物流详情");
        // statusView is only configured here, with white background, image and waiting text. It
        // becomes visible through show() on the paths that have no data.
        statusView.setBackgroundColor(0xffffffff);
        statusView.setImageResource(R.drawable.daifahuo1);
        statusView.setText("暂无物流信息，请耐心等候~");

        getIntegralOrderInfo();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With null extras, order_id stays null, so getIntegralOrderInfo returns without sending a
        // request.
        if (extras != null) {
            order_id = extras.getString("id");
            type = extras.getString("type");
        }
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Wired to the imgCopy icon through the binder's click listener.
     */
    @OnClick(R.id.imgCopy)
    public void copy(View view) {
        // Copies the displayed text without the "订单号 :" prefix set in doSuccess, leaving only the
        // number.
        Utils.copyToClipboard(mContext, tvDingDanHao.getText().toString().replace("订单号 :", "").trim());
    }

    private void getIntegralOrderInfo() {
        // Without an id, nothing is requested and the empty state is not shown either.
        if (TextUtils.isEmpty(order_id)) {
            return;
        }
        // When offline, only the empty state is shown and no request is made.
        if (!NetUtil.isNetAvailable(this)) {
            statusView.show();
            return;
        }
        // Clears any earlier timeline before the request. doSuccess clears the container again
        // before it fills it.
        add.removeAllViews();
        RequestHelper.orderExpress(App.getInstance().getToken(), type, order_id, new BeanCallback<LogisticsInfoBean>(this) {
            @Override
            protected void _onSuccess(LogisticsInfoBean bean) {
                LogisticsInfoActivity.this.content.setVisibility(View.VISIBLE);
                LogisticsInfoActivity.this.doSuccess(bean);
            }

            @Override
            public void _onFail(int code) {
                // Both this failure path and _onError below let the base callback handle the
                // failure first and then show the empty state. The string overload of _onFail does
                // nothing.
                super._onFail(code);
                statusView.show();
            }

            @Override
            protected void _onError(Exception e) {
                super._onError(e);
                statusView.show();
            }

            @Override
            protected void _onFail(String message) {

            }
        });
    }

    private void doSuccess(final LogisticsInfoBean bean) {
        add.removeAllViews();
        // Three outcomes: no bean or no list shows the empty state; a message other than "ok"
        // shows the empty state with a waiting text; only "ok" fills the header and timeline.
        if (null == bean || null == bean.getList()) {
            statusView.show();
        } else if (!"ok".equals(bean.getList().getMessage())) {
            statusView.setText(TextUtils.isEmpty(bean.getList().getMessage()) ? "暂无物流信息，请耐心等候~" : bean.getList().getMessage());
            statusView.setText("正在等待上门揽件~");
            statusView.show();
        } else {
            tvKuaiDiName.setText(bean.getList().getCom());
            tvDingDanHao.setText("订单号 :" + bean.getList().getNu());
            // When data is null, the header is still filled but the timeline stays empty.
            if (bean.getList().getData() != null) {
                // The row role comes from its index. Take 3 entries: row 0 gets dark text, no up
                // line and the status looked up from the table; row 1 gets "运输中"; row 2 gets "已发货"
                // and no down line. With a single entry only the i == 0 branch runs.
                for (int i = 0; i < bean.getList().getData().size(); i++) {
                    final LogisticsInfoBean.ListBean.DataBean dataBean = bean.getList().getData().get(i);
                    View inflate = View.inflate(mContext, R.layout.item_list_logistics_info2, null);
                    View upLine = inflate.findViewById(R.id.upLine);
                    View downLine = inflate.findViewById(R.id.downLine);
                    TextView tvStatus = inflate.findViewById(R.id.tvStatus);
                    TextView tvAddress = inflate.findViewById(R.id.tvAddress);
                    TextView tvTime1 = inflate.findViewById(R.id.tvTime1);
                    TextView tvTime2 = inflate.findViewById(R.id.tvTime2);
                    // String concatenation turns a null context into the text "null".
                    tvAddress.setText(dataBean.getContext() + "");
                    tvTime1.setText(getTime1(dataBean.getFtime()));
                    tvTime2.setText(getTime2(dataBean.getTime()));
                    if (i == 0) {
                        // Newest entry: show the current state from the status description table
                        upLine.setVisibility(View.INVISIBLE);
                        // Looks up the list's state among the keys of the status description
                        // table. With no match, tvStatus keeps whatever text the inflated layout
                        // gave it.
                        for (LogisticsInfoBean.StatusDescBean.ListBean listBean : bean.getStatusDesc().toList()) {
                            if (bean.getList().getState().equals(listBean.key)) {
                                tvStatus.setText(listBean.value);
                                break;
                            }
                        }
                        tvStatus.setVisibility(View.VISIBLE);

                        tvTime1.setTextColor(Color.parseColor("#333333"));
                        tvTime2.setTextColor(Color.parseColor("#333333"));
                        tvStatus.setTextColor(Color.parseColor("#333333"));
                        tvAddress.setTextColor(Color.parseColor("#333333"));
                    } else if (i == bean.getList().getData().size() - 1) {
                        downLine.setVisibility(View.INVISIBLE);
                        tvStatus.setText("已发货");
                        tvStatus.setVisibility(View.VISIBLE);

                        tvTime1.setTextColor(Color.parseColor("#999999"));
                        tvTime2.setTextColor(Color.parseColor("#999999"));
                        tvStatus.setTextColor(Color.parseColor("#999999"));
                        tvAddress.setTextColor(Color.parseColor("#999999"));
                    } else {
                        upLine.setVisibility(View.VISIBLE);
                        downLine.setVisibility(View.VISIBLE);
                        tvStatus.setText("运输中");
                        tvTime1.setTextColor(Color.parseColor("#999999"));
                        tvTime2.setTextColor(Color.parseColor("#999999"));
                        tvStatus.setTextColor(Color.parseColor("#999999"));
                        tvAddress.setTextColor(Color.parseColor("#999999"));
                    }
                    add.addView(inflate);
                }
            }
        }
    }

    /**
     * A general error from the base activity also falls back to the empty state, after the base
     * handling.
     */
    @Override
    public void onError(Exception e) {
        super.onError(e);
        statusView.show();
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and returns month-day. getMonth is zero-based, hence the +1.
     * Only the month is zero-padded: month 3, day 5 gives "03-5". Returns null if parsing fails.
     */
    public static String getTime1(String calc) {

        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdfInput.parse(calc);
            return (date.getMonth() + 1 < 10 ? "0" + (date.getMonth() + 1) : date.getMonth() + 1) + "-" + (date.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Parses the same pattern and returns a zero-padded hour:minute, so hour 8, minute 7 gives
     * "08:07". Returns null if parsing fails.
     */
    public static String getTime2(String calc) {
        SimpleDateFormat sdfInput = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdfInput.parse(calc);
            return (date.getHours() < 10 ? "0" + (date.getHours()) : date.getHours()) + ":" + (date.getMinutes() < 10 ? "0" + (date.getMinutes()) : date.getMinutes());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
