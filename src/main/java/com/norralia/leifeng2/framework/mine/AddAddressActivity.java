/*
 * Form for creating a delivery address, or for editing one passed in as the serialized bean extra.
 * Region data for the province, city and district picker comes from lists cached in App. When App
 * reports them not ready, the screen shows a progress dialog and waits for the
 * ACTION_ADDRESS_SUCCESS local broadcast. The picker's callback stores the chosen names and ids in
 * fields and shows them in tvSelect. sumbit validates the form and sends those fields with the
 * typed text as an add or update request, finishing the screen on success.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.ui.widget.EditTextWithDelete;
import com.android.lib.util.CheckUtils;
import com.android.lib.util.KeyBoardUtil;
import com.android.lib.util.SoftKeyBoardListener;
import com.android.lib.util.ToastUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.AddressListBean;
import com.norralia.leifeng2.bean.mine.ProvinceBean;
import com.norralia.leifeng2.util.JsonFileReader;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddAddressActivity extends LeifengActivity {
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
    @BindView(R.id.editName)
    EditTextWithDelete editName;
    @BindView(R.id.editPhone)
    EditTextWithDelete editPhone;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.editAddress)
    EditTextWithDelete editAddress;
    @BindView(R.id.btnLogin)
    TextView btnLogin;
    @BindView(R.id.checkDefault)
    CheckBox checkDefault;

    /**
     * Three parallel lists indexed the way the picker expects: cityList.get(i) holds the cities of
     * province i, and districtList.get(i).get(j) holds the districts of city j in that province.
     * For example, a province at index 2 with 3 cities has cityList.get(2).size() and
     * districtList.get(2).size() both equal to 3.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    ArrayList<List<ProvinceBean>> cityList = new ArrayList<>();
    ArrayList<List<List<ProvinceBean>>> districtList = new ArrayList<>();
    /**
     * Scratch lists that parseJson replaces for each province and each city while it fills the
     * lists above.
     */
    ArrayList<ProvinceBean> cities;
    ArrayList<List<ProvinceBean>> districts;
    ArrayList<ProvinceBean> district;
    private OptionsPickerView pvOptions;


    /**
     * Selected region names and ids, filled from the edited bean or by the picker and sent
     * unchanged by sumbit. address_id stays null for a new address, which makes sumbit choose the
     * add request.
     */
    private String address_id, province_id, province, city_id, city, district_id, districtZIDUAN;
    private int options1, options2, options3;
    /**
     * Tracks whether the soft keyboard is shown; the listener set in initViewsAndEvents updates it
     * and next reads it. It starts as true.
     */
    private boolean isHide = true;
    private AddressListBean.ListBean listBean;
    private SoftKeyBoardListener softKeyBoardListener;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras or without a bean, listBean stays null and the screen works in add mode.
        if (extras != null) {
            listBean = (AddressListBean.ListBean) extras.getSerializable("bean");
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "新增地址");
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                isHide = true;
            }
        });
        // Edit mode: the form and the region fields are filled from the bean, so saving without
        // touching the picker resends the same region ids.
        if (listBean != null) {
            editPhone.setText(listBean.getConsignee_tel() + "");
            editAddress.setText(listBean.getAddress() + "");
            editName.setText(listBean.getConsignee() + "");
            // This label joins province, city and district with no separators, while the picker
            // writes a space-separated label.
            tvSelect.setText(listBean.getProvince() + "" + listBean.getCity() + "" + listBean.getDistrict());

            address_id = listBean.getAddress_id();
            province_id = listBean.getProvince_id();
            province = listBean.getProvince();
            city_id = listBean.getCity_id();
            city = listBean.getCity();
            district_id = listBean.getDistrict_id();
            districtZIDUAN = listBean.getDistrict();
            // Any non-zero is_default counts as the default address.
            if (listBean.getIs_default() != 0) {
                checkDefault.setChecked(true);
            } else {
                checkDefault.setChecked(false);

            }

            initTitleWithBackAndMiddle(R.drawable.backwhite, "编辑地址");

        }
        // The receiver is registered before App is checked, so a load that finishes right after
        // the check still delivers its broadcast here.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("ACTION_ADDRESS_SUCCESS"));
        // Either wait behind a progress dialog for the loader's broadcast, or build the picker at
        // once from the cached lists.
        if (!App.getInstance().isAddressSuccess()) {
            showDialog();
        } else {
            provinceBeanList = App.getInstance().getProvinceBeanList();
            cityList = App.getInstance().getCityList();
            districtList = App.getInstance().getDistrictList();
            threeLinkage();
        }
    }

    /**
     * Runs when the region load in App finishes: it closes the dialog, takes the cached lists and
     * builds the picker, the same steps as the ready branch in initViewsAndEvents.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideDialog();
            provinceBeanList = App.getInstance().getProvinceBeanList();
            cityList = App.getInstance().getCityList();
            districtList = App.getInstance().getDistrictList();
            threeLinkage();
        }
    };


    /**
     * Loads the regions locally instead of from App. address.json is read and parsed on a
     * one-thread executor, then the dialog is closed and the picker is built on the main thread
     * through the main handler. shutdown lets that thread end once this single task is done.
     */
    private void initAddressList() {
        showDialog();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(() -> {
            String json = JsonFileReader.getJson(mContext, "address.json");
            parseJson(json);
            App.getMainHandler().post(() -> {
                hideDialog();
                threeLinkage();
            });
        });
        executor.shutdown();
    }

    /**
     * Builds the picker over the three parallel lists, so it must run after they are filled;
     * pvOptions stays null until then. The wheels open on the first province, its first city and
     * that city's first district.
     */
    private void threeLinkage() {
        // 条件选择器初始化
        pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            String tx;
            //返回的分别是三个级别的选中位置
            String name = provinceBeanList.get(options1).getRegion_name();

            // For names containing these entries, the label is province plus district and the city
            // level is left out. The next branch shows province and city, and every other name
            // shows all three. The options3 check leaves the district part empty when the chosen
            // city has fewer districts than that index, for example none at all.
            if (name.contains("北京") || name.contains("天津") || name.contains("台湾") || name.contains("香港") || name.contains("上海") || name.contains("重庆")) {
                // 直辖市等：省名 + 区名
                tx = provinceBeanList.get(options1).getRegion_name() + " "
                        + (options3 < districtList.get(options1).get(options2).size() ? districtList.get(options1).get(options2).get(options3).getRegion_name() : "");
            } else if (name.contains("澳门")) {
                //澳门
                tx = provinceBeanList.get(options1).getRegion_name() + " "
                        + cityList.get(options1).get(options2).getRegion_name() + " ";
            } else {
                // Standard case, for example province index 0, city 1, district 2, gives the three
                // region names joined by spaces.
                tx = provinceBeanList.get(options1).getRegion_name() + " "
                        + cityList.get(options1).get(options2).getRegion_name() + " "
                        + (options3 < districtList.get(options1).get(options2).size() ? districtList.get(options1).get(options2).get(options3).getRegion_name() : "");
            }

            // The stored selection always reads all three levels by index, whatever label was
            // shown.
            province = provinceBeanList.get(options1).getRegion_name();
            province_id = provinceBeanList.get(options1).getRegion_id();
            city_id = cityList.get(options1).get(options2).getRegion_id();
            city = cityList.get(options1).get(options2).getRegion_name();
            // When the city has no district at that index, the lookup throws; the district then
            // gets id "0" and an empty name.
            try {
                district_id = districtList.get(options1).get(options2).get(options3).getRegion_id();
                districtZIDUAN = districtList.get(options1).get(options2).get(options3).getRegion_name();
            } catch (Exception e) {
                e.printStackTrace();
                district_id = "0";
                districtZIDUAN = "";
            }

            tvSelect.setText(tx);
            // options1 to options3 here are the lambda's parameters, and this inside a lambda is
            // the activity, so these lines copy them into its fields.
            this.options1 = options1;
            this.options2 = options2;
            this.options3 = options3;
        })
                .setTitleText("")
                .setContentTextSize(16)//设置滚轮文字大小
                .setDividerColor(0xFFCCCCCC)//设置分割线的颜色
                .setSelectOptions(0, 0, 0)//默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.main_background_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.text))
                .setTextColorCenter(getResources().getColor(R.color.text))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级选择器
    }

    /**
     * Expects an object whose data value is an array. Only the first element of that array is
     * read, and its child array supplies the provinces. Each province's child array gives its
     * cities, and each city's child array gives its districts; every entry is read as region_name,
     * parent_id and region_id. A JSONException stops parsing and is only logged, leaving the lists
     * with whatever was added before it.
     */
    public void parseJson(String mJsonStr) {
        try {
            JSONObject jsonObject = new JSONObject(mJsonStr);
            String data = jsonObject.optString("data");
            JSONArray array = new JSONArray(data);
            JSONObject obj = array.getJSONObject(0);
            String isResult = obj.optString("child");
            JSONArray jsons = new JSONArray(isResult);
            for (int x = 0; x < jsons.length(); x++) {
                JSONObject object = jsons.optJSONObject(x);
                String region_name = object.getString("region_name");
                String parent_id = object.getString("parent_id");
                String region_id = object.getString("region_id");
                provinceBeanList.add(new ProvinceBean(region_name, parent_id, region_id));
                JSONArray city = object.optJSONArray("child");
                // Fresh lists for each province, so each province's entries in cityList and
                // districtList are separate objects.
                cities = new ArrayList<>();
                districts = new ArrayList<>();
                // A province without a child array gets empty city and district lists, so it still
                // takes one slot in each list and the indexes stay aligned.
                for (int y = 0; city != null && y < city.length(); y++) {
                    JSONObject ci = city.optJSONObject(y);
                    String region_name1 = ci.getString("region_name");
                    String parent_id1 = ci.getString("parent_id");
                    String region_id1 = ci.getString("region_id");
                    cities.add(new ProvinceBean(region_name1, parent_id1, region_id1));
                    district = new ArrayList<>();
                    JSONArray dis = ci.optJSONArray("child");
                    for (int z = 0; dis != null && z < dis.length(); z++) {
                        JSONObject di = dis.optJSONObject(z);
                        String region_name2 = di.getString("region_name");
                        String parent_id2 = di.getString("parent_id");
                        String region_id2 = di.getString("region_id");
                        district.add(new ProvinceBean(region_name2, parent_id2, region_id2));
                    }
                    // districts gains one list for every city, even an empty one, so
                    // districtList.get(i).get(j) exists for every city j.
                    districts.add(district);
                }
                districtList.add(districts);
                cityList.add(cities);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows the region picker only while the keyboard is hidden. While the keyboard is open, a tap
     * just hides it, so someone typing in a field needs a second tap to open the picker. The
     * picker height is adjusted after show.
     */
    public void next(View view) {
        if (isHide) {
            pvOptions.show();
            UIHelper.setOptionsPickerHeight(pvOptions);
        } else {
            // With no focused view there is no window token to pass, so nothing is hidden.
            if (getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), 0);

            }
        }
    }

    /**
     * Checks run in this order, and the first failure stops submission: empty name, phone rejected
     * by CheckUtils.checkMobile, no region label, empty detailed address. Values are trimmed
     * first, so a name made only of spaces counts as empty.
     */
    @OnClick(R.id.btnLogin)
    public void sumbit(View view) {
        String mAddress = editAddress.getText().toString().trim();
        String mPhone = editPhone.getText().toString().trim();
        String mName = editName.getText().toString().trim();
        String mAddressName = tvSelect.getText().toString().trim();
        if (TextUtils.isEmpty(mName)) {
            ToastUtils.toast(mContext, "姓名不能为空");
            return;
        }
        if (!CheckUtils.checkMobile(mContext, mPhone)) return;
        // Only the label text is checked, so the label prefilled from the edited bean also passes.
        if (TextUtils.isEmpty(mAddressName)) {
            ToastUtils.toast(mContext, "请选择省市区");
            return;
        }

        if (TextUtils.isEmpty(mAddress)) {
            ToastUtils.toast(mContext, "详细地址不能为空");
            return;
        }
        KeyBoardUtil.hideKeyBoard(this);
        // 无地址id时新增，否则更新
        if (TextUtils.isEmpty(address_id)) {
            // The checkbox is sent as "1" or "0". Both requests take the same arguments, including
            // address_id, and on success both show a tip and close the screen.
            RequestHelper.userAddressSet(App.getInstance().getToken(), mName, mPhone, province_id, province, city_id, city, district_id, districtZIDUAN, mAddress, address_id,
                    checkDefault.isChecked() ? "1" : "0", new BeanCallback(this) {
                        @Override
                        protected void _onSuccess(Object bean) {
                            tip("编辑成功");
                            finish();
                        }
                    });
        } else {
            RequestHelper.userAddressUpdate(App.getInstance().getToken(), mName, mPhone, province_id, province, city_id, city, district_id, districtZIDUAN, mAddress, address_id,
                    checkDefault.isChecked() ? "1" : "0", new BeanCallback(this) {
                        @Override
                        protected void _onSuccess(Object bean) {
                            tip("编辑成功");
                            finish();
                        }
                    });
        }
    }


    /**
     * No event-bus subscription on this screen, so onEventComming has nothing to handle.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in initViewsAndEvents, so a late broadcast no longer
        // reaches this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

}
