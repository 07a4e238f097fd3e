/*
 * Lists the user's shipping addresses and lets each row be edited, deleted or set as default. In
 * choose mode a row can also be picked and returned to the caller. The base list activity drives
 * loading through requestNet, and results go through doSuccess. onResume resets pageNum and
 * triggers autoRefresh, so the list reloads every time the screen comes back, for example after
 * the add or edit screen closes. bindView wires the per-row actions, and both the delete and the
 * default toggle reload the list once the server confirms.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.Utils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengListActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.AddressListBean;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.List;

public class MyAddressListActivity extends LeifengListActivity<AddressListBean.ListBean> {
    /**
     * Set from the "isCanChoose" extra. While it is false, tapping a row does nothing.
     */
    private boolean isCanChoose = false;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_address_list;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        super.initViewsAndEvents();
        initTitleWithBackAndMiddle(R.drawable.backwhite, "我的地址");
        // Load-more is off because requestNet fetches the whole list without any page argument.
        mPowerRefresh.setEnableLoadMore(false);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        isCanChoose = extras.getBoolean("isCanChoose", false);
    }

    @Override
    protected void requestNet() {
        RequestHelper.userAddressList(App.getInstance().getToken(), new BeanCallback<List<AddressListBean.ListBean>>() {
            @Override
            protected void _onSuccess(List<AddressListBean.ListBean> listBeans) {
                doSuccess(listBeans);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 in onResume picks up changes made on the add or edit screens.
        pageNum = 1;
        mPowerRefresh.autoRefresh();
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_list_address;
    }

    @Override
    protected void bindView(BaseViewHolder holder, AddressListBean.ListBean item) {
        // The phone number is shown masked by createStarMoblie. The address line joins province,
        // city, district and street with no separators.
        holder.setText(R.id.tvKuaiDiName, String.valueOf(item.getConsignee()))
                .setText(R.id.tvPhone, Utils.createStarMoblie(item.getConsignee_tel()))
                .setText(R.id.tvAddress, String.valueOf(item.getProvince() + item.getCity() + item.getDistrict() + item.getAddress()))
                .setOnClickListener(R.id.tvEdit, view -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", item);
                    UIHelper.showAddAddressActivity(mContext, bundle);
                })
                .setOnClickListener(R.id.tvDel, view -> delAddress(item));
        CheckBox tvDefault = holder.getView(R.id.tvDefault);
        // Any nonzero is_default marks the row as the default address. A recycled row still holds
        // the listener of the row it showed before, so that one is cleared first.
        tvDefault.setOnCheckedChangeListener(null);
        tvDefault.setChecked(item.getIs_default() != 0);
        // A tap on tvDefault2 goes through performClick on the checkbox, which toggles it and so
        // fires the checked-change listener set below.
        holder.setOnClickListener(R.id.tvDefault2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvDefault.performClick();
            }
        });
        // Sends the new state as "1" or "0". On success it calls requestNet directly from page 1,
        // so the checkboxes redraw from server data.
        tvDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                RequestHelper.userAddressDefault(App.getInstance().getToken(), item.getAddress_id(), isChecked ? "1" : "0", new BeanCallback(MyAddressListActivity.this) {
                    @Override
                    protected void _onSuccess(Object o) {
                        pageNum = 1;
                        requestNet();
                    }
                });
            }
        });
        // In choose mode, tapping an address returns it to the caller
        holder.itemView.setOnClickListener(view -> {
            if (isCanChoose) {
                Intent data = new Intent();
                data.putExtra("bean", item);
                // Returns the whole row item under the "bean" key with RESULT_OK.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    private void delAddress(AddressListBean.ListBean item) {
        // The delete request is sent only from onPositive; onNegative just lets the dialog close.
        // After a successful delete the list reloads from page 1 through autoRefresh.
        DialogHelper.showDialog(mContext, "提示", "确定删除当前收货地址么？", new DialogHelper.OnClickListener() {
            @Override
            public void onPositive() {
                RequestHelper.userAddressDel(App.getInstance().getToken(), item.getAddress_id(), new BeanCallback() {
                    @Override
                    protected void _onSuccess(Object o) {
                        pageNum = 1;
                        mPowerRefresh.autoRefresh();
                    }
                });
            }

            @Override
            public void onNegative() {

            }
        });
    }

    /**
     * Opens the add-address screen with no bundle. The new entry then shows up through the reload
     * in onResume.
     */
    @MyOnClick(R.id.tv_right)
    public void goAddAddress(View view) {
        UIHelper.showAddAddressActivity(mContext);
    }
}
