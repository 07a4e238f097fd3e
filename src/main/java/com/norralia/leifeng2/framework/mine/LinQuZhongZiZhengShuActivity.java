/*
 * Shows the user's default shipping address and a coloured notice, and lets the user go on to
 * claim only once an address is known. onResume fetches the default address from the server each
 * time the screen is shown. Tapping the address row opens the address list with request code 1000,
 * and a chosen address is marked default on the server before onActivityResult stores and displays
 * it. defaultAddressInfoBean is the state these paths share: both success callbacks write it,
 * displayData renders it, and linqu refuses to continue while it is null.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.SpanUtils;
import com.android.lib.util.ToastUtils;
import com.android.lib.util.Utils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.AddressListBean;
import com.norralia.leifeng2.bean.mine.DefaultAddressInfoBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

/**
 * 领取种子证书
 */

public class LinQuZhongZiZhengShuActivity extends LeifengActivity {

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
    @BindView(R.id.tvKuaiDiName)
    TextView tvKuaiDiName;
    @BindView(R.id.tvKuaiDiName1)
    TextView tvKuaiDiName1;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvLinQu)
    TextView tvLinQu;
    @BindView(R.id.tvDesc)
    TextView tvDesc;

    /**
     * Null until a fetch or a selection succeeds; linqu reads it as the flag that an address is
     * available.
     */
    private AddressListBean.ListBean defaultAddressInfoBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_linqu_zhongzi_zhengshu;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter center) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite
                , "申领种子证书");

        tvDesc.setText("");
        // Builds the notice from two appended segments, and setForegroundColor is called right
        // after each one, with #ff0000 and then #555555.
        tvDesc.setText(new SpanUtils(mContext)
                .append("自愿申领，邮资自付，")
                .setForegroundColor(Color.parseColor("#ff0000"))
                .append("官方平台将对申领者赠送相应的荣誉积分。（荣誉积分可以在“好人好报”版块中免费兑换相应的实物以及优先优惠优待服务）")
                .setForegroundColor(Color.parseColor("#555555"))
                .create());


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the address list, so the shown address
        // is fetched again each time the screen comes back.
        getDefaultAddressInfo();
    }

    @MyOnClick(R.id.tvLinQu)
    public void linqu(View view) {

        // Blocks the claim until an address has loaded and shows a toast asking the user to choose
        // a default address.
        if (defaultAddressInfoBean == null) {
            ToastUtils.toast(mContext, "请选择默认收货地址");
            return;
        }

        UIHelper.showPayPostageActivity(mContext);

    }

    @MyOnClick(R.id.top)
    public void chooseAddress(View view) {
        //选择地址
        Bundle bundle = new Bundle();
        // The isCanChoose flag is passed to the address list so it can return a chosen entry.
        bundle.putBoolean("isCanChoose", true);//是否可以选择
        // Request code 1000 must match the case in onActivityResult, or the selection is ignored.
        UIHelper.showMyAddressListActivity(this, bundle, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed returns are dropped, and the current address stays unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case 1000:
                    // This local shadows the field. The field is updated only inside the success
                    // callback, so a failed default-address request keeps the earlier value on
                    // screen.
                    AddressListBean.ListBean defaultAddressInfoBean = (AddressListBean.ListBean) data.getSerializableExtra("bean");

                    RequestHelper.userAddressDefault(App.getInstance().getToken(), defaultAddressInfoBean.getAddress_id(), "1", new BeanCallback() {

                        @Override
                        protected void _onSuccess(Object response) {
                            // Android delivers the result before onResume, so onResume also starts
                            // getDefaultAddressInfo, and that callback also writes the field and
                            // redraws.
                            LinQuZhongZiZhengShuActivity.this.defaultAddressInfoBean = defaultAddressInfoBean;
                            displayData(LinQuZhongZiZhengShuActivity.this.defaultAddressInfoBean);
                        }
                    });
                    break;
            }


        }

    }

    private void getDefaultAddressInfo() {
        RequestHelper.userAddressDefaultInfo(App.getInstance().getToken(), new BeanCallback<DefaultAddressInfoBean>(this) {
            @Override
            protected void _onSuccess(DefaultAddressInfoBean response) {
                // The response's info object replaces the field, so a later tap on the claim
                // button uses this address.
                defaultAddressInfoBean = response.getInfo();
                displayData(defaultAddressInfoBean);
            }

            @Override
            protected void _onFail(String e) {
                // String.valueOf turns a null message into "null", so contains cannot throw. A
                // message containing 不存在 gets a prompt to add an address, and every other message
                // goes to the default handling.
                if (String.valueOf(e).contains("不存在")) {
                    ToastUtils.toast(mContext, "请填写收货地址");
                } else
                    super._onFail(e);
            }

            @Override
            public void _onFail(int code) {
                super._onFail(code);
            }
        });
    }

    private void displayData(AddressListBean.ListBean infoBean) {
        // The secondary name view is hidden whenever an address is displayed.
        tvKuaiDiName1.setVisibility(View.GONE);
        tvKuaiDiName.setText(infoBean.getConsignee());
        // The raw phone number goes through Utils.createStarMoblie before it is shown.
        tvPhone.setText(Utils.createStarMoblie(infoBean.getConsignee_tel()));
        // The parts are joined with no separator, and a null part would appear as the text "null"
        // because of Java string concatenation.
        tvAddress.setText(infoBean.getProvince()
                + infoBean.getCity()
                + infoBean.getDistrict()
                + infoBean.getAddress());
    }
}
