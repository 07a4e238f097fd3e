/*
 * Shows a two-column grid of goods under a full-width header that holds the user's points and a
 * sign-in button, plus a floating cart view. Each requestNet runs three independent requests: the
 * goods page, the points and sign-in state, and the cart count. Their callbacks write to the
 * shared header views and cartView. Login and logout events arrive through onEventComming, which
 * reloads everything or resets the header to zero points and unsigned. Header views are created in
 * initHeader, so they are null until initViewsAndEvents has run.
 */
package com.norralia.leifeng2.framework.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.widget.listview.IPowerRefresh;
import com.android.lib.util.DensityUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.fragment.LeifengListFragment;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.home.CartListBean;
import com.norralia.leifeng2.bean.home.GoodsListBean;
import com.norralia.leifeng2.bean.home.IntegralBean;
import com.norralia.leifeng2.bean.home.IntegralInfoBean;
import com.norralia.leifeng2.ui.LeifengCartView;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

/**
 * 好人好事
 */
public class GoodThingsFragment extends LeifengListFragment<GoodsListBean.ListBean> {
    /**
     * Floating cart widget. It is shown only for logged-in users, except when the fragment was
     * given arguments.
     */
    private LeifengCartView cartView;
    private View header;
    private TextView tvJiFen, tvQianDao, tvAnim;

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        // cartView must be looked up before initHeader runs, because initHeader calls
        // cartView.loadHeader.
        cartView = (LeifengCartView) $(R.id.cartView);
        initHeader();


        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 is the header, so it spans both columns; every goods item takes one
                // of the two.
                return position == 0 ? 2 : 1;
            }
        });
        mPowerRefresh.getRecyclerView().setLayoutManager(manager);

        // Adding the header shifts each goods item's adapter position up by one, and bindView's
        // margin logic relies on this.
        mAdapter.addHeaderView(header);

        Bundle bundle = getArguments();
        // With no arguments, the cart shows only when logged in. With any arguments at all, it
        // always shows.
        if (null == bundle) {
            cartView.setVisibility(!App.getInstance().isIsLogin() ? View.GONE : View.VISIBLE);
        } else {
            cartView.setVisibility(View.VISIBLE);
        }
    }

    private void initHeader() {
        header = View.inflate(mContext, R.layout.item_good_things_header, null);
        tvJiFen = header.findViewById(R.id.tvJiFen);
        tvQianDao = header.findViewById(R.id.tvQiaoDao);
        tvAnim = header.findViewById(R.id.tvAnim);
        tvQianDao.setOnClickListener(v -> userSign());

        // The avatar is loaded only when user info is already present at inflate time.
        if (null != App.getInstance().getUserInfoBean()) {
            cartView.loadHeader(App.getInstance().getUserInfoBean().getAvatar());
        }
    }

    private void userSign() {
        // With no token, the login screen opens and no sign-in request is sent.
        if (TextUtils.isEmpty(App.getInstance().getToken())) {
            UIHelper.showLoginActivity(mContext);
            return;
        }
        RequestHelper.userSign(App.getInstance().getToken(), new BeanCallback<IntegralBean>() {
            @Override
            protected void _onSuccess(IntegralBean bean) {
                // Formats the points just earned, for example 5 gives "积分+ 5", and animates the
                // text in tvAnim.
                UIHelper.showSignAnimation(tvAnim, String.format("积分+ %d", bean.getThis_integral()));
                if (null != tvQianDao) {
                    tvQianDao.setText("已签到");
                    tvQianDao.setAlpha(0.7f);
                }
                // The new total is derived from the text on screen, so tvJiFen must hold a plain
                // integer. For example, "10" plus 5 earned shows "15".
                int myJiFen = Integer.parseInt(tvJiFen.getText().toString());
                tvJiFen.setText((myJiFen + bean.getThis_integral()) + "");
            }
        });
    }

    private void getGoodList() {
        // The page number is sent as a string, for example page 2 becomes "2".
        RequestHelper.goodsList(String.valueOf(pageNum), new BeanCallback<GoodsListBean>() {
            @Override
            protected void _onSuccess(GoodsListBean bean) {
                doSuccess(bean.getList());
            }

            @Override
            public void _onFail(int errId) {
                // Any failure stops both the refresh and load-more indicators. Error id 204 also
                // marks the list as having no more data, which blocks further load-more.
                super._onFail(errId);
                mPowerRefresh.finishRefresh();
                mPowerRefresh.finishLoadMore();
                if (errId == 204) {
                    mPowerRefresh.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }


    private void userIntegral() {
        // Logged-out users get no request, and the cart is hidden.
        if (!App.getInstance().isIsLogin()) {
            cartView.setVisibility(View.GONE);
            return;
        }
        RequestHelper.userIntegral(App.getInstance().getToken(), new BeanCallback<IntegralInfoBean>() {
            @Override
            protected void _onSuccess(IntegralInfoBean bean) {
                if (null != tvJiFen) {
                    tvJiFen.setText(String.valueOf(bean.getIntegral()));
                    // A sign_state of 0 shows the sign-in prompt at full opacity. Any other value
                    // shows "已签到" dimmed to 0.7.
                    tvQianDao.setText(bean.getSign_state() == 0 ? "点击签到" : "已签到");
                    tvQianDao.setAlpha(bean.getSign_state() == 0 ? 1f : 0.7f);
                }
            }
        });
    }

    @Override
    protected void onFirstUserVisible() {
        super.onFirstUserVisible();
        mPowerRefresh.autoRefresh();
    }


    @Override
    protected void requestNet() {
        // Closes the pull-refresh indicator after 1500 ms, whether or not the requests below have
        // finished.
        mPowerRefresh.finishRefresh(1500);

        getGoodList();
        userIntegral();
        getCartCount();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge on every resume, so changes made on other screens show when the user
        // returns.
        getCartCount();
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_good_things;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_grid_good_things;
    }

    @Override
    protected void bindView(BaseViewHolder helper, GoodsListBean.ListBean itemData) {
        // Because of the header, position 1 is the left column and position 2 the right. Odd
        // positions get a 0.5 dp right margin and even positions a 0.5 dp left margin, which
        // leaves a 1 dp gap between the columns.
        int pos = helper.getPosition();
        ViewGroup.MarginLayoutParams par = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
        if (pos % 2 != 0) {
            par.rightMargin = (int) DensityUtils.dpToPx(0.5f);
            par.leftMargin = DensityUtils.dpToPx(0);
        } else {
            par.leftMargin = (int) DensityUtils.dpToPx(0.5f);
            par.rightMargin = DensityUtils.dpToPx(0);
        }
        helper.itemView.setLayoutParams(par);

        Imageloader.load(mContext, itemData.getImg(), ((ImageView) helper.getView(R.id.imgView)));
        helper.setText(R.id.tvTitle, String.valueOf(itemData.getTitle()))
                .setText(R.id.tvInfo, String.valueOf(itemData.getDesc()))
                .setText(R.id.tvJiFen, String.valueOf(itemData.getIntegral()))
                .setText(R.id.tvMoney, "¥" + itemData.getGoods_price());
        // Opens the detail screen with the whole item passed as a serializable extra under the key
        // "bean".
        helper.convertView.setOnClickListener(v -> {
            Bundle args = new Bundle();
            args.putSerializable("bean", itemData);
            UIHelper.showGoodDetailActivity(mContext, args);
        });
    }


    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Code 6 re-checks login for the cart and reloads all data. Code 0 hides the cart and
        // resets the header to 0 points and the unsigned state.
        if (eventCenter.getEventCode() == 6) {
            cartView.setVisibility(App.getInstance().isIsLogin() ? View.VISIBLE : View.GONE);
            requestNet();
        } else if (eventCenter.getEventCode() == 0) {
            cartView.setVisibility(View.GONE);
            tvJiFen.setText("0");
            tvQianDao.setAlpha(1f);
            tvQianDao.setText("点击签到");
        }
    }

    @Override
    public IPowerRefresh getPowerRefresh() {
        return mPowerRefresh;
    }

    public void getCartCount() {
        if (!App.getInstance().isIsLogin()) {
            return;
        }
        RequestHelper.orderCartList(App.getInstance().getToken(), new BeanCallback<CartListBean>() {
            @Override
            protected void _onSuccess(CartListBean bean) {
                // The badge shows the number of entries in the returned cart list, not the sum of
                // quantities.
                cartView.setCartCount(bean.getList().size());
            }
        });
    }


}
