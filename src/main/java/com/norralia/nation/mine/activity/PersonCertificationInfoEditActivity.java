/*
 * Shows a form for a personal certification request, prefilled with the signed-in user's profile,
 * and submits it to the server. initViewsAndEvents fills the header from App's user info, loads
 * text into tvChangYiXing through explainLetter, and builds the region picker either at once or
 * when an ACTION_ADDRESS_SUCCESS local broadcast signals that region lists have loaded. Confirming
 * a picker selection writes the region text into tvSelect and the region ids and names into
 * fields. certification validates the form and sends it through RequestHelper.authPersonal.
 */
package com.norralia.nation.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.pic.imgselector.utils.AndroidRomUtil;
import com.android.lib.ui.widget.CircleImageView;
import com.android.lib.ui.widget.XRadioGroup;
import com.android.lib.util.CheckUtils;
import com.android.lib.util.LogUtils;
import com.android.lib.util.SoftKeyBoardListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.gyf.barlibrary.ImmersionBar;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.StringBean;
import com.norralia.leifeng2.bean.mine.ClassBean;
import com.norralia.leifeng2.bean.mine.GradeBean;
import com.norralia.leifeng2.bean.mine.ProvinceBean;
import com.norralia.leifeng2.bean.mine.VipServeBean;
import com.norralia.leifeng2.framework.mine.ApplyCertificationActivity;
import com.norralia.leifeng2.ui.FullScrollView;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonCertificationInfoEditActivity extends
        LeifengActivity{

    /**
     * Event code 1 closes both ApplyCertificationActivity and this screen; other codes are
     * ignored.
     */
    @Override public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 1) {
            App.getInstance().finishActivity(ApplyCertificationActivity.class);
            finish();
        }
    }

    /**
     * Most ids come from the app's R class, but imgHeader, tvNickName, titleLt, titleBarLine, top
     * and scrollView come from com.android.lib.R.
     */
    @BindView(com.android.lib.R.id.imgHeader) CircleImageView imgHeader;
    @BindView(com.android.lib.R.id.tvNickName) TextView tvNickName;
    @BindView(R.id.tvIntroduce) TextView tvIntroduce;
    @BindView(R.id.imgLevel) ImageView imgLevel;
    @BindView(R.id.tvLevel) TextView tvLevel;
    @BindView(R.id.radio1) RadioButton radio1;
    @BindView(R.id.radio2) RadioButton radio2;
    @BindView(R.id.radio3) RadioButton radio3;
    @BindView(R.id.tvCertification) TextView tvCertification;
    @BindView(R.id.maskView) View maskView;
    @BindView(R.id.xRadioGroup) XRadioGroup xRadioGroup;
    @BindView(R.id.vipContainer) LinearLayout vipContainer;
    @BindView(R.id.imgBackground) ImageView imgBackground;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.right_iv) ImageView rightIv;
    @BindView(R.id.left_iv) ImageView leftIv;
    @BindView(R.id.right_tv) TextView rightTv;
    @BindView(R.id.left_tv) TextView leftTv;
    @BindView(com.android.lib.R.id.title_lt) RelativeLayout titleLt;
    @BindView(com.android.lib.R.id.title_bar_line) View titleBarLine;
    @BindView(com.android.lib.R.id.top) LinearLayout top;
    @BindView(R.id.tvChangYiXing) TextView tvChangYiXing;
    @BindView(R.id.checkBox) CheckBox checkBox;
    @BindView(R.id.editName) EditText editName;
    @BindView(R.id.llName) LinearLayout llName;
    @BindView(R.id.editPhone) EditText editPhone;
    @BindView(R.id.llPhone) LinearLayout llPhone;
    @BindView(R.id.tvSelect) TextView tvSelect;
    @BindView(R.id.llChooseArea) LinearLayout llChooseArea;
    @BindView(R.id.editAddress) EditText editAddress;
    @BindView(R.id.tvContent) TextView tvContent;
    @BindView(R.id.tvMoney) TextView tvMoney;
    @BindView(R.id.tvYuan1) TextView tvYuan1;
    @BindView(R.id.tvYouXiaoQi) TextView tvYouXiaoQi;
    @BindView(R.id.llAddress) LinearLayout llAddress;
    @BindView(R.id.tvRenZhengFeiYong) TextView tvRenZhengFeiYong;
    @BindView(com.android.lib.R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.fullScrollView) FullScrollView fullScrollView;
    @BindView(R.id.llTuiJianRen) LinearLayout llTuiJianRen;
    @BindView(R.id.frameLevel) View frameLevel;
    /**
     * Indexed directly by the user's level, so the level must lie between 0 and 6; levels 0 and 1
     * both show level_1.
     */
    private int[] resIds = new int[] {
            R.drawable.level_1, R.drawable.level_1, R.drawable.level_2, R.drawable.level_3, R.drawable.level_4,
            R.drawable.level_5, R.drawable.level_6
    };
    /**
     * Holds the district name from the last confirmed picker selection, or an empty string when
     * that district lookup threw.
     */
    private String districtZIDUAN;

    @Override protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(com.android.lib.R.drawable.backwhite,"信息填写");
        registBack();
        // The navigation bar is black on EMUI ROMs and white elsewhere; the status bar uses
        // main_color2 with dark text.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.main_color2).statusBarDarkFont(true, 0.2f)
                .navigationBarColor(AndroidRomUtil.isEMUI() ? com.aliqin.mytel.R.color.black : com.android.lib.R.color.white).init();

        // Concatenating with an empty string turns a null nickname into the text null instead of
        // throwing.
        tvNickName.setText(""+App.getInstance().getUserInfoBean().getNickname());
        Imageloader.loadCricleMine(mContext,App.getInstance().getUserInfoBean().getAvatar(),imgHeader);

        // The introduction row is shown, with a label in front, only when the user's autograph is
        // non-empty; otherwise it is removed from the layout.
        if(!TextUtils.isEmpty(App.getInstance().getUserInfoBean().getAutograph())){
            tvIntroduce.setText("简介："+App.getInstance().getUserInfoBean().getAutograph());
            tvIntroduce.setVisibility(View.VISIBLE);
        }else {
            tvIntroduce.setVisibility(View.GONE);
        }
        imgLevel.setImageDrawable(getResources().getDrawable(resIds[App.getInstance().getUserInfoBean().level]));
        tvLevel.setText(App.getInstance().getUserInfoBean().level_desc);
        // INVISIBLE hides the level badge but keeps its space in the layout, unlike GONE.
        frameLevel.setVisibility(View.INVISIBLE);
        // Called again in the explainLetter success callback after the letter text has been set.
        fullScrollView.setParentScrollView(scrollView);

        // isHide tracks soft keyboard visibility; chooseAddress reads it to decide whether a tap
        // opens the picker or only dismisses the keyboard.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener
                .setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                    @Override
                    public void keyBoardShow(int height) {
                        isHide = false;
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        isHide = true;
                    }
                });
        // The receiver is registered before isAddressSuccess is checked, so region data that
        // finishes loading right after the check still reaches this screen; onDestroy unregisters
        // it.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("ACTION_ADDRESS_SUCCESS"));
        // Without loaded region data a dialog is shown and the receiver builds the picker later;
        // otherwise the lists are taken from App and the picker is built now.
        if (!App.getInstance().isAddressSuccess()) {
            showDialog();
        } else {
            provinceBeanList = App.getInstance().getProvinceBeanList();
            cityList = App.getInstance().getCityList();
            districtList = App.getInstance().getDistrictList();
            threeLinkage();
        }

        // maskView is hidden on success, error and failure alike, and on success it is hidden
        // before parsing, so malformed JSON still removes it; a missing content key gives an empty
        // string from optString.
        RequestHelper.explainLetter(new BeanCallback<String>(this) {
            @Override protected void _onSuccess(String s) {
                maskView.setVisibility(View.GONE);
                try {
                    JSONObject obj = new JSONObject(s);
                    tvChangYiXing.setText(obj.optString("content"));
                    fullScrollView.setParentScrollView(scrollView);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override protected void _onError(Exception e) {
                super._onError(e);
                maskView.setVisibility(View.GONE);
            }

            @Override protected void _onFail(String msg) {
                super._onFail(msg);
                maskView.setVisibility(View.GONE);
            }
        });


    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_certification;
    }

    @Override
    protected void initTopViewPadding(View topSetView) {

    }

    /**
     * Three parallel lists for the picker: cityList.get(p) holds the cities of
     * provinceBeanList.get(p), and districtList.get(p).get(c) holds the districts of that city.
     * They are replaced wholesale from App rather than filled in place.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    ArrayList<List<ProvinceBean>> cityList = new ArrayList<>();
    ArrayList<List<List<ProvinceBean>>> districtList = new ArrayList<>();
    ArrayList<ProvinceBean> cities;
    ArrayList<ProvinceBean> district;
    ArrayList<List<ProvinceBean>> districts;

    private OptionsPickerView pvOptions;
    private String province_id;
    private String city_id;
    private String district_id;
    /**
     * Fee passed to authPersonal; when it is null or empty the request sends 30 instead.
     */
    private String money;
    private List<VipServeBean> vipServeBeanList;
    private ArrayList<GradeBean.ListBean> gradeBeanArrayList = new ArrayList<>();
    private ArrayList<ClassBean.ListBean> classBeanArrayList = new ArrayList<>();
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Starts true so the picker can open before any keyboard event has arrived.
     */
    private boolean isHide = true;
    private String province;
    private String city;
    /**
     * Indices of the last confirmed picker selection, written from the selection callback.
     */
    private int options1;
    private int options2;
    private int options3;

    /**
     * Runs on ACTION_ADDRESS_SUCCESS: dismisses the waiting dialog, takes the now loaded lists
     * from App and builds the picker.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            hideDialog();
            provinceBeanList = App.getInstance().getProvinceBeanList();
            cityList = App.getInstance().getCityList();
            districtList = App.getInstance().getDistrictList();
            threeLinkage();
        }
    };

    /**
     * Builds a new picker on each call. The callback's parameters share their names with the
     * options fields, which is why the fields are assigned through
     * PersonCertificationInfoEditActivity.this.
     */
    private void threeLinkage() {
        pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // tx is tested with contains, so any region name that includes one of the listed names
            // takes the same branch.
            String tx = provinceBeanList.get(options1).getRegion_name();

            String tx2;
            // These regions are shown without the city level; Macau is shown without the district level
            if (tx.contains("北京") || tx.contains("天津") || tx.contains("台湾") || tx.contains("香港") || tx.contains("上海") || tx.contains(
                    "重庆")) {
                // options3 is checked against the district list size: with three districts and
                // options3 equal to 5, the district part is empty and the text is the province
                // name followed by a space.
                tx2 = provinceBeanList.get(options1).getRegion_name() + " " + (options3 < districtList.get(options1).get(options2).size() ? districtList.get(options1).get(options2).get(options3).getRegion_name() : "");
            } else if (tx.contains("澳门")) {
                tx2 =
                        provinceBeanList.get(options1).getRegion_name() + " " + cityList.get(options1).get(options2).getRegion_name() + " ";
            } else {
                tx2 =
                        provinceBeanList.get(options1).getRegion_name() + " " + cityList.get(options1).get(options2).getRegion_name() + " " + (options3 < districtList.get(options1).get(options2).size() ? districtList.get(options1).get(options2).get(options3).getRegion_name() : "");
            }
            province = provinceBeanList.get(options1).getRegion_name();
            province_id = provinceBeanList.get(options1).getRegion_id();
            city_id = cityList.get(options1).get(options2).getRegion_id();
            city = cityList.get(options1).get(options2).getRegion_name();
            // The index may be past the end of the district list, so the lookup is wrapped;
            // district_id then becomes 0 and districtZIDUAN empty, while the province and city
            // values stay set.
            try {
                district_id = districtList.get(options1).get(options2).get(options3).getRegion_id();
                districtZIDUAN = districtList.get(options1).get(options2).get(options3).getRegion_name();
            } catch (Exception e) {
                e.printStackTrace();
                district_id = "0";
                districtZIDUAN = "";
            }
            // This text later forms the front of the submitted address.
            tvSelect.setText(tx2);
            PersonCertificationInfoEditActivity.this.options1 = options1;
            PersonCertificationInfoEditActivity.this.options2 = options2;
            PersonCertificationInfoEditActivity.this.options3 = options3;
        }).setTitleText("")
                .setContentTextSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)  //默认选中项
                .setBgColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.main_background_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.text))
                .setTextColorCenter(getResources().getColor(R.color.text)) //设置选中项文字颜色
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // The lists must line up by index as described where they are declared, so that the second
        // and third columns match the selected province and city.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);//三级选择器
        pvOptions.setOnDismissListener(o -> LogUtils.d("==="));
    }

    @OnClick(R.id.tvCertification)
    public void certification(View view) {
        // Checks run in order and stop at the first failure: agreement checkbox, non-empty name,
        // then phone; when CheckUtils.checkMobile returns false, nothing is submitted.
        if(!checkBox.isChecked()){
            tip("请阅读并且同意倡议信内容");
            return;
        }
        String name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            tip("请填写姓名");
            return;
        }

        String phone = editPhone.getText().toString().trim();
        if (!CheckUtils.checkMobile(mContext, phone)) {
            return;
        }

        // No separator is added between the picked region text and the typed street address; the
        // typed part is trimmed but the region text is not.
        String address = tvSelect.getText().toString() + editAddress.getText().toString().trim();

        // Company may be empty; it is sent trimmed, as typed.
        String company = editCompany.getText().toString().trim();

        // Only success is overridden here; errors and failures fall to BeanCallback's own
        // handling. On success a dialog is shown, and its button's click listener finishes the
        // screen.
        RequestHelper.authPersonal(name, TextUtils.isEmpty(money)?"30":money, address, phone, company, new BeanCallback<StringBean>(this) {

            @Override
            protected void _onSuccess(StringBean stringBean) {
                // 显示弹窗
                DialogHelper.showAuthingDialog2(mContext, "信息提交成功等待平台审核", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
            }
        });
    }
    @OnClick(R.id.llChooseArea) public void chooseAddress(View view) {

        // While the keyboard is up, a tap only hides it, and only when a view has focus, so the
        // user must tap again to open the picker. pvOptions is assigned only in threeLinkage.
        if (isHide) {
            pvOptions.show();
            UIHelper.setOptionsPickerHeight(pvOptions);
        } else {
            if (getCurrentFocus() != null) {
                hideKeyBroad();
            }
        }
    }
    /**
     * Declared apart from the other bindings but bound the same way by the ViewBinder.
     */
    @BindView(R.id.editCompany) EditText editCompany;

    /**
     * Removes the receiver registered in initViewsAndEvents, so later broadcasts do not reach a
     * destroyed activity, then releases ImmersionBar state for this activity.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        ImmersionBar.with(this).destroy();
    }

}
