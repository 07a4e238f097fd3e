/*
 * Builds the order tabs from statuses fetched from the server. initViewsAndEvents sets the title
 * and starts the request, and the base setup runs only from the success callback. addFragments and
 * addTitles both iterate statusList, so they depend on that request having stored it first. If the
 * request does not succeed, no tab setup runs from this class.
 */
package com.norralia.leifeng2.framework.mine;

import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengMagicTabActivity;
import com.norralia.leifeng2.bean.mine.ClassBean;
import com.norralia.leifeng2.bean.mine.OrderStatusListBean;
import com.norralia.leifeng2.framework.mine.fragment.DealListFragment;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

public class MyDealActivity extends LeifengMagicTabActivity {
    private List<ClassBean.ListBean> statusList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_deal;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "我的订单");
        getOrderStatus();
    }

    private void getOrderStatus() {
        RequestHelper.orderStatus(App.getInstance().getToken(), new BeanCallback<OrderStatusListBean>(this) {
            @Override
            protected void _onSuccess(OrderStatusListBean orderStatusListBean) {
                statusList = orderStatusListBean.getList().toList();
                // Tabs are built only once the order statuses are known
                MyDealActivity.super.initViewsAndEvents();
            }
        });
    }

    @Override
    protected void addFragments() {
        for (ClassBean.ListBean listBean : statusList) {
            // Each status key is parsed as an int for its fragment, so a non-numeric key throws
            // NumberFormatException. Fragments and titles are added in the same order, which keeps
            // fragment i paired with title i.
            list.add(DealListFragment.newInstance(Integer.parseInt(listBean.key)));
        }

    }

    @Override
    protected void addTitles() {
        for (ClassBean.ListBean listBean : statusList) {
            titles.add(listBean.value);
        }
    }
}
