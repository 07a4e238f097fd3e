/*
 * Real-name authentication screen for a logged-in user passed in the extras. The user enters a
 * name, picks a region, school and, for role 1, a grade and class; other roles type a school code
 * instead. Region data comes from App. If it is not ready yet, a dialog is shown and a local
 * broadcast later delivers the lists, and the three-level region picker is built from them.
 * Choices cascade: region enables school, school enables grade, grade enables class. Each picker
 * callback writes an id field that authentication later validates and sends. Pickers open only
 * while the soft keyboard is hidden, tracked by isHide; otherwise a tap just hides the keyboard.
 * On success the user is logged in, the main screen opens, and the login and register screens are
 * finished.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.util.LogUtils;
import com.android.lib.util.SoftKeyBoardListener;
import com.android.lib.util.ToastUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.login.SchoolBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.bean.mine.ClassBean;
import com.norralia.leifeng2.bean.mine.GradeBean;
import com.norralia.leifeng2.bean.mine.ProvinceBean;
import com.norralia.leifeng2.framework.login.LoginActivity;
import com.norralia.leifeng2.framework.login.PhoneLoginActivity;
import com.norralia.leifeng2.framework.login.RegisterActivity;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述:实名认证
 */
public class RealNameAuthActivity extends LeifengActivity {

    /**
     * Every field below is filled by the view binder by matching resource id, so a field added
     * here also needs a line there.
     */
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
    @BindView(R.id.etStudentName)
    EditText etStudentName;
    @BindView(R.id.llStudent)
    LinearLayout llStudent;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.llSchool)
    LinearLayout llSchool;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.tvGrade)
    TextView tvGrade;
    @BindView(R.id.llGrade)
    LinearLayout llGrade;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.llClass)
    LinearLayout llClass;
    @BindView(R.id.editSchoolCode)
    EditText editSchoolCode;
    @BindView(R.id.llSchoolCode)
    LinearLayout llSchoolCode;
    @BindView(R.id.tvRoleName)
    TextView tvRoleName;
    @BindView(R.id.tvTop)
    TextView tvTop;

    /**
     * Read from the "bean" extra; most actions return early when it is null.
     */
    private UserInfoBean loginInfo;
    /**
     * Selection state. Region ids come from the region picker, where district_id falls back to "0"
     * when a city has no district. school_id is reset whenever the region changes. grade_id and
     * class_id come from their pickers.
     */
    private String province, province_id,districtZIDUAN, city, city_id, district_id, school_id, grade_id, class_id;
    private OptionsPickerView pvGradeOptions, pvClassOptions, pvOptions, pvSchoolOptions;
    /**
     * Indices of the last confirmed region choice, copied from the region picker callback.
     */
    private int options1, options2,options3;

    /**
     * These lists back the grade and class pickers. They are cleared and refilled on each fetch,
     * so a picker index is always a position in the current list.
     */
    private ArrayList<GradeBean.ListBean> gradeBeanArrayList = new ArrayList<>();
    private ArrayList<ClassBean.ListBean> classBeanArrayList = new ArrayList<>();

    /**
     * Schools returned for the current region; the school picker's index 0 is cardItem.get(0).
     */
    private ArrayList<SchoolBean> cardItem = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_real_name_auth;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        loginInfo = (UserInfoBean) extras.getSerializable("bean");
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "实名认证");
        // The measurement is posted so that it runs after layout; read directly here, the height
        // would still be 0.
        tvTop.post(() -> topHeight = tvTop.getMeasuredHeight());
        softKeyBoardListener = new SoftKeyBoardListener(this);
        // isHide drives whether the picker handlers open a picker or only dismiss the keyboard.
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
        if (loginInfo != null) {
            // Concatenating with an empty string turns whatever getMobile returns into text for
            // setText.
            tvPhone.setText(loginInfo.getMobile() + "");
        }
        // The receiver is registered before the readiness check, so a broadcast that arrives while
        // the dialog is showing still builds the region picker. It is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("ACTION_ADDRESS_SUCCESS"));
        if (!App.getInstance().isAddressSuccess()) {
            showDialog();
        } else {
            // If the data is already loaded, the lists are taken from App and the picker is built
            // at once, with no dialog.
            provinceBeanList = App.getInstance().getProvinceBeanList();
            cityList = App.getInstance().getCityList();
            districtList = App.getInstance().getDistrictList();
            threeLinkage();
        }

        // Grade and class pickers are built up front; the null checks in their fetch callbacks
        // only matter if this has not run.
        initGradeOptionPicker();
        initClassOptionPicker();
        if (loginInfo != null) {
            // Role 1 shows grade and class and hides the school code. Any other role does the
            // reverse and relabels the name field. If loginInfo is null, the layout's own
            // visibility stays.
            if (loginInfo.getRole() == 1) {
                llGrade.setVisibility(View.VISIBLE);
                llClass.setVisibility(View.VISIBLE);
                llSchoolCode.setVisibility(View.GONE);
                tvRoleName.setText("学生姓名");
                etStudentName.setHint("请输入学生姓名");
            } else {
                llSchoolCode.setVisibility(View.VISIBLE);
                llGrade.setVisibility(View.GONE);
                llClass.setVisibility(View.GONE);
                tvRoleName.setText("老师姓名");
                etStudentName.setHint("请输入老师姓名");
            }
        }
    }

    /**
     * Builds the region picker over three parallel nested lists: cityList.get(p).get(c) and
     * districtList.get(p).get(c).get(d) belong to province p. The callback's three indices address
     * them.
     */
    private void threeLinkage() {
        pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            String tx = provinceBeanList.get(options1).getRegion_name();
            // These regions are shown as province plus district without the city level; for
            // example, province "上海" with district "X" becomes "上海 X". "澳门" shows province and
            // city only, and all others show all three levels.
            if (tx.contains("北京") || tx.contains("天津") || tx.contains("台湾") || tx.contains("香港") || tx.contains("上海") || tx.contains("重庆")) {
                tx =  provinceBeanList.get(options1).getRegion_name() + " "
                        + districtNameAt(options1, options2, options3);
            } else if(tx.contains("澳门")){
                tx = provinceBeanList.get(options1).getRegion_name() + " "
                        + cityList.get(options1).get(options2).getRegion_name() + " ";
            }
            else {
                tx = provinceBeanList.get(options1).getRegion_name() + " "
                        + cityList.get(options1).get(options2).getRegion_name() + " "
                        + districtNameAt(options1, options2, options3);
            }
            province = provinceBeanList.get(options1).getRegion_name();
            province_id = provinceBeanList.get(options1).getRegion_id();
            city_id = cityList.get(options1).get(options2).getRegion_id();
            city = cityList.get(options1).get(options2).getRegion_name();
            // A city with no districts makes this lookup throw. The selection is then kept with
            // district_id "0" and an empty district name.
            try{
                district_id = districtList.get(options1).get(options2).get(options3).getRegion_id();
                districtZIDUAN = districtList.get(options1).get(options2).get(options3).getRegion_name();
            }catch (Exception e){
                e.printStackTrace();
                district_id = "0";
                districtZIDUAN = "";
            }
            // The school list depends on the region, so a region change clears the chosen school
            // and forces a new pick.
            school_id = null;
            tvSchool.setText("");
            tvAddress.setText(tx);
            this.options1 = options1;
            this.options2 = options2;
            this.options3 = options3;
        })
                .setTitleText("")
                .setContentTextSize(16)
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(0, 0, 0)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(getResources().getColor(R.color.main_background_color))
                .setSubmitColor(getResources().getColor(R.color.main_color))
                .setCancelColor(getResources().getColor(R.color.text))
                .setTextColorCenter(getResources().getColor(R.color.text))
                .isCenterLabel(false)
                .setBackgroundId(0x66000000)
                .build();
        // The lists must be loaded before this call; the callback indices refer to their contents
        // at selection time.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        pvOptions.setOnDismissListener(o -> LogUtils.d("==="));
    }

    /**
     * Returns "" instead of throwing when any index is out of range, so the label still builds for
     * cities without districts.
     */
    private String districtNameAt(int o1, int o2, int o3) {
        try {
            return districtList.get(o1).get(o2).get(o3).getRegion_name();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Checks run in a fixed order: name, region, school, then grade and class only when their rows
     * are visible. Only the first failure is toasted before returning.
     */
    private void authentication() {
        if(loginInfo == null){
            return;
        }
        String schoolCode = editSchoolCode.getText().toString();
        // The name is trimmed but the code is not, so a name of only spaces fails as empty.
        String studentName = etStudentName.getText().toString().trim();

        if (TextUtils.isEmpty(studentName)) {
            ToastUtils.toast(mContext, "姓名不能为空");
            return;
        } else if (TextUtils.isEmpty(province_id)) {
            ToastUtils.toast(mContext, "请选择区域");
            return;
        }else if (TextUtils.isEmpty(school_id)) {
            ToastUtils.toast(mContext, "请选择学校");
            return;
        }else if (TextUtils.isEmpty(grade_id) && llGrade.getVisibility() == View.VISIBLE) {
            ToastUtils.toast(mContext, "请选择年级");
            return;
        }else if (TextUtils.isEmpty(class_id) && llClass.getVisibility() == View.VISIBLE) {
            ToastUtils.toast(mContext, "请选择班级");
            return;
        }


        int role = loginInfo.getRole(); //角色;1:学生；2:老师
        // Applies only to role 2. An empty code is always rejected. A short code is rejected only
        // while its row is visible; for example, "ab12cd" has length 6, which is less than 8, so
        // the toast shows.
        if (2 == role && (TextUtils.isEmpty(schoolCode) || (schoolCode.length() < 8 && llSchoolCode.getVisibility() == View.VISIBLE))) {
            ToastUtils.toast(mContext, "请填写8位数字字母组合的编码");
            return;
        }
        // grade_id and class_id are sent as they stand, which for a teacher who never opened those
        // pickers means null.
        RequestHelper.userAuthentication(loginInfo.getToken(), province_id,city_id,district_id,
                school_id, grade_id, class_id, studentName, role, schoolCode, new BeanCallback(this) {
                    @Override
                    protected void _onSuccess(Object data) {
                        ToastUtils.toast(mContext, "认证成功");
                        // After storing the login, the main screen opens and the login,
                        // phone-login and register screens are closed, so back does not return to
                        // them.
                        App.getInstance().login(loginInfo);
                        UIHelper.showMainActivity(mContext);
                        App.getInstance().finishActivity(LoginActivity.class);
                        App.getInstance().finishActivity(PhoneLoginActivity.class);
                        App.getInstance().finishActivity(RegisterActivity.class);
                        finish();
                    }

                    @Override
                    public void _onFail(int resultCode, String msg) {
                        // Result code 204 shows the server message in the school-code tip dialog;
                        // any other failure gets the callback's default handling.
                        if (resultCode == 204) {
                            DialogHelper.showSchoolCodeTip(mContext, msg);
                        } else {
                            super._onFail(resultCode, msg);
                        }
                    }
                });


    }

    /**
     * With the keyboard up, the first tap only hides it, and a second tap opens the picker. If
     * nothing has focus, the tap does nothing.
     */
    @MyOnClick(R.id.llAddress)
    public void chooseAddress(View view) {
        if (isHide) {
            pvOptions.show();
            UIHelper.setOptionsPickerHeight(pvOptions);
        } else {
            //先隐藏软键盘
            if (getCurrentFocus() != null) {
                hideKeyBroad();
            }
        }
    }

    /**
     * Explains to a teacher where to obtain the school code.
     */
    @MyOnClick(R.id.tvTop)
    public void showSchoolCodeTip(View view) {
        DialogHelper.showSchoolCodeTip(mContext, "请联系本校德育负责人，查询学校编码");
    }


    /**
     * Requires a chosen region because the school request is filtered by the current province,
     * city and district ids.
     */
    @MyOnClick(R.id.llSchool)
    public void chooseSchool(View view) {
        //先判断地址是否已经选择
        if(TextUtils.isEmpty(province_id)){
            ToastUtils.toast(mContext, "您还没有选择区域");
            return;
        }
        if(loginInfo == null){
            return;
        }
        RequestHelper.commonSchool(loginInfo.getToken(), province_id, city_id, district_id, new BeanCallback<List<SchoolBean>>() {
            @Override
            protected void _onSuccess(List<SchoolBean> data) {
                // The school picker is built lazily on the first successful fetch, unlike the
                // grade and class pickers.
                if(pvSchoolOptions == null){
                    initCustomOptionPicker();
                }
                // The list is replaced before setPicker, so indices match only the schools of the
                // latest request.
                cardItem.clear();
                cardItem.addAll(data);
                pvSchoolOptions.setPicker(cardItem);//添加数据源
                if (isHide) {
                    pvSchoolOptions.show();
                } else {
                    //先隐藏软键盘
                    if (getCurrentFocus() != null) {
                        hideKeyBroad();
                    }
                }
            }
        });
    }

    /**
     * Uses a custom layout whose finish button calls returnData, which hands the current choice to
     * the callback above, and then dismisses. The cancel button dismisses without selecting
     * anything.
     */
    private void initCustomOptionPicker() {
        pvSchoolOptions = new OptionsPickerView.Builder(this, (option1, option2, option3, v) -> {
            String tx = cardItem.get(option1).getPickerViewText();
            school_id = cardItem.get(option1).getId();
            tvSchool.setText(tx);
        }).setLayoutRes(R.layout.pickerview_school_options, contentView -> {
            View tvFinish = contentView.findViewById(R.id.tv_finish);
            View ivCancel = contentView.findViewById(R.id.iv_cancel);
            tvFinish.setOnClickListener(v -> {
                pvSchoolOptions.returnData();
                pvSchoolOptions.dismiss();
            });
            ivCancel.setOnClickListener(v -> pvSchoolOptions.dismiss());
        })
                .isDialog(false)
                .build();
        pvSchoolOptions.setOnDismissListener(o -> LogUtils.d("====="));
    }

    /**
     * Same custom layout as the school picker. The chosen item's key becomes grade_id.
     */
    private void initGradeOptionPicker() {
        pvGradeOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            String tx = gradeBeanArrayList.get(options1).getPickerViewText();
            grade_id = gradeBeanArrayList.get(options1).key;
            tvGrade.setText(tx);
        }).setLayoutRes(R.layout.pickerview_school_options, contentView -> {
            View tvFinish = contentView.findViewById(R.id.tv_finish);
            View ivCancel = contentView.findViewById(R.id.iv_cancel);
            tvFinish.setOnClickListener(v -> {
                pvGradeOptions.returnData();
                pvGradeOptions.dismiss();
            });
            ivCancel.setOnClickListener(v -> pvGradeOptions.dismiss());
        })
                .isDialog(false)
                .build();
    }

    /**
     * Mirrors the grade picker; the chosen item's key becomes class_id.
     */
    private void initClassOptionPicker() {
        pvClassOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            String tx = classBeanArrayList.get(options1).getPickerViewText();
            class_id = classBeanArrayList.get(options1).key;
            tvClass.setText(tx);
        }).setLayoutRes(R.layout.pickerview_school_options, contentView -> {
            View tvFinish = contentView.findViewById(R.id.tv_finish);
            View ivCancel = contentView.findViewById(R.id.iv_cancel);
            tvFinish.setOnClickListener(v -> {
                pvClassOptions.returnData();
                pvClassOptions.dismiss();
            });
            ivCancel.setOnClickListener(v -> pvClassOptions.dismiss());
        })
                .isDialog(false)
                .build();
    }

    /**
     * The school must be chosen first, though the grade request itself sends only App's token and
     * no school id.
     */
    @MyOnClick(R.id.llGrade)
    public void chooseGrade(View view) {
        //先判断学校是否已经选择
        if(TextUtils.isEmpty(school_id)){
            ToastUtils.toast(mContext, "您还没有选择学校");
            return;
        }
        RequestHelper.commonGrade(App.getInstance().getToken(), new BeanCallback<GradeBean>() {
            @Override
            protected void _onSuccess(GradeBean data) {
                if(pvGradeOptions == null){
                    initGradeOptionPicker();
                }
                gradeBeanArrayList.clear();
                gradeBeanArrayList.addAll(data.toList());
//                 选项内容源需要实现接口 IPickerViewData ，OptionsPicker 会通过 getPickerViewText 方法获取字符显示出来。
                pvGradeOptions.setPicker(gradeBeanArrayList);
                if (isHide) {
                    pvGradeOptions.show();
                } else {
                    //先隐藏软键盘
                    if (getCurrentFocus() != null) {
                        hideKeyBroad();
                    }
                }
            }
        });
    }

    /**
     * The grade must be chosen first, and the class list is fetched with App's token only.
     */
    @MyOnClick(R.id.llClass)
    public void chooseClass(View view) {
        //先判断年级是否已经选择
        if(TextUtils.isEmpty(grade_id)){
            ToastUtils.toast(mContext, "您还没有选择年级");
            return;
        }
        RequestHelper.commonClass(App.getInstance().getToken(), new BeanCallback<ClassBean>() {
            @Override
            protected void _onSuccess(ClassBean data) {
                if(pvClassOptions == null){
                    initClassOptionPicker();
                }
                classBeanArrayList.clear();
                classBeanArrayList.addAll(data.toList());
                pvClassOptions.setPicker(classBeanArrayList);
                if (isHide) {
                    pvClassOptions.show();
                } else {
                    //先隐藏软键盘
                    if (getCurrentFocus() != null) {
                        hideKeyBroad();
                    }
                }
            }
        });
    }


    /**
     * Bound by resource id through the click annotation; all validation lives in authentication.
     */
    @MyOnClick(R.id.tvSubmit)
    public void Submit(View view) {
        authentication();
    }


    /**
     * isHide starts true so pickers can open before any keyboard event has arrived. topHeight is
     * filled by the post in initViewsAndEvents.
     */
    private int topHeight;
    private boolean isHide = true;
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * The region lists are replaced by whatever App returns, either at startup or in the receiver.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    ArrayList<List<ProvinceBean>> cityList = new ArrayList<>();
    ArrayList<ProvinceBean> district;
    ArrayList<List<ProvinceBean>> districts;
    ArrayList<List<List<ProvinceBean>>> districtList = new ArrayList<>();


    /**
     * Runs on each matching broadcast. It hides the loading dialog, reloads the three lists from
     * App, and rebuilds pvOptions.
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
     * Unregistering here pairs with the registration in initViewsAndEvents.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * Left empty; isBindEventBusHere below returns false.
     */
    @Override
    public void onEventComming(EventCenter eventCenter) {
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
