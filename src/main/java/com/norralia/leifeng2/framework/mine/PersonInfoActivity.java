/*
 * Shows and edits the signed-in user's profile: avatar, nickname, student name, signature, school,
 * grade, class and default address. At startup it loads the profile into the views and the cached
 * user. Row taps open editors, pickers or the address list, and each result is written back to the
 * server at once, the text editors through updateMineInfo and the pickers through pick. School,
 * grade and class ids are kept in fields so each picker save sends all three together, and the
 * default address is fetched again on every resume.
 */
package com.norralia.leifeng2.framework.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.ui.pic.imgselector.ISNav;
import com.android.lib.ui.pic.imgselector.common.Constant;
import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.util.ToastUtils;
import com.android.lib.util.Utils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.LeifengApi;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.StringBean;
import com.norralia.leifeng2.bean.login.SchoolBean;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.bean.mine.ClassBean;
import com.norralia.leifeng2.bean.mine.GradeBean;
import com.norralia.leifeng2.bean.mine.AddressListBean;
import com.norralia.leifeng2.bean.mine.DefaultAddressInfoBean;
import com.norralia.leifeng2.framework.home.HomeActivity;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonInfoActivity extends LeifengActivity {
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
    @BindView(R.id.imgHeader)
    ImageView imgHeader;
    @BindView(R.id.etNickName)
    TextView etNickName;
    @BindView(R.id.tvStudentName)
    TextView etStudentName;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.llArea)
    LinearLayout llArea;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.llSchool)
    LinearLayout llSchool;
    @BindView(R.id.tvLevel)
    TextView tvLevel;
    @BindView(R.id.llLevel)
    LinearLayout llLevel;
    @BindView(R.id.llClass)
    LinearLayout llClass;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llBindPhone)
    LinearLayout llBindPhone;
    @BindView(R.id.tvQianMing)
    TextView tvQianMing;
    @BindView(R.id.llQianMing)
    LinearLayout llQianMing;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.llAddress)
    LinearLayout llAddress;
    @BindView(R.id.llHeader)
    LinearLayout llHeader;
    @BindView(R.id.tvClass)
    TextView tvClass;

    private boolean isFirst=true;

    private String nickname;
    private String autograph;
    /**
     * Filled from the profile in updatePersonInfo and by each picker. All three go into every
     * picker save, so picking one leaves the other two as they were.
     */
    private String school_id, grade_id, class_id;
    /**
     * Null until an avatar upload succeeds; updateMineInfo sends whatever value it holds.
     */
    private String avatar;

    /**
     * Request codes that let onActivityResult tell apart the avatar picker, the three text editors
     * and the address chooser.
     */
    private static final int REQUEST_LIST_CODE = 1000;
    private static final int REQUEST_EDIT_NAME_CODE = 2000;
    private static final int REQUEST_EDIT_STD_NAME_CODE = 3000;
    private static final int REQUEST_EDIT_SIGN_NAME_CODE = 4000;
    private static final int REQUEST_CHOOSE_ADDRESS_CODE = 5000;


    /**
     * Hides the dialog when the ACTION_ADDRESS_SUCCESS local broadcast arrives. It is registered
     * in initViewsAndEvents and unregistered in onDestroy.
     */
    private BroadcastReceiver receiver=new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideDialog();
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }


    @Override
    protected void initViewsAndEvents() {

        initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite, "我的资料", "保存");
        // The avatar is first loaded from the cached user, so it shows before getMyUserInfo
        // returns.
        Imageloader.loadCricleMine(mContext,
                App.getInstance().getUserInfoBean().getAvatar(), imgHeader
        );
        // The right title text saves the profile and then closes the screen.
        rightTv.setOnClickListener(v -> updateMineInfo(true));

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,new IntentFilter("ACTION_ADDRESS_SUCCESS"));
        if (App.getInstance().getUserInfoBean().getRole() == 4) {
            llQianMing.setVisibility(View.VISIBLE);
        } else {
            llQianMing.setVisibility(View.VISIBLE);
        }

        // The fresh profile fills the rows and replaces the cached user.
        getMyUserInfo();
    }

    /**
     * Sends nickname, student name, signature and avatar. An empty
     * nickname shows a toast and sends nothing. isClose true finishes the screen on success, while
     * editor results pass false to stay here.
     */
    private void updateMineInfo(boolean isClose) {
        // Values are read from the views at call time, so text that an editor result has just set
        // is the text that gets sent.
        final String nickname = etNickName.getText().toString();
        final String autograph = tvQianMing.getText().toString();



        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.toast(mContext, "昵称不能为空");
            return;
        }

        RequestHelper.userInfoUpdate(App.getInstance().getToken(),
                 nickname, etStudentName.getText().toString(), autograph,avatar,
                new BeanCallback(this) {
                    @Override
                    protected void _onSuccess(Object bean) {
                        ToastUtils.toast(mContext, "修改成功");

                        if(isClose){
                            finish();
                        }

                    }
                });
    }



    @MyOnClick(R.id.llChangePhone)
    public void goChangePhone(View view) {
        UIHelper.showChangePhoneActivity(mContext);
    }

    @MyOnClick(R.id.llHeader)
    public void updateHeader(View view) {
        // Picks a single image, cropped square at 200 by 200, with a camera entry shown first.
        ISListConfig config = new ISListConfig.Builder()
                // 是否多选
                .multiSelect(false)
                // 是否记住上次选中记录
                .rememberSelected(true)
                // “确定”按钮背景色
                .btnBgColor(ContextCompat.getColor(this, R.color.main_color))
                // 状态栏颜色
                .statusBarColor(ContextCompat.getColor(this, R.color.main_color))
                //图片选择页，返回图标
                .backResId(R.drawable.back_pic)
                // 标题
                .title("选择头像")
                // 标题文字颜色
                .titleColor(Color.WHITE)
                // TitleBar背景色
                .titleBgColor(ContextCompat.getColor(this, R.color.main_color))
                // 裁剪大小
                .cropSize(1, 1, 200, 200)
                .needCrop(true)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();
        // Empties the picker's shared image list before each launch.
        Constant.imageList.clear();
        ISNav.toListActivity(PersonInfoActivity.this, config, REQUEST_LIST_CODE);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK) {
            if (null != data) {
                // The picker returns paths under "result". With maxNum 1 this is normally one
                // path, and each path is uploaded with the category avatar.
                ArrayList<String> pathList = data.getStringArrayListExtra("result");
                for (String path : pathList) {
                    RequestHelper.ossUpload(path,"avatar", new BeanCallback<StringBean>() {
                        @Override
                        protected void _onSuccess(StringBean bean) {
                            // The image view, the avatar field and HomeActivity's flag are all set
                            // before the save, so the save carries the new URL.
                            Imageloader.loadCricleMine(mContext, bean.getUrl(), imgHeader);
                            avatar=bean.getUrl();
                            HomeActivity.isUpdateHeader = true;
                            updateMineInfo(false);
                        }
                    });
                }
            }

        }
        else if(requestCode==REQUEST_EDIT_NAME_CODE&&resultCode==RESULT_OK&&data!=null){
           // Each editor returns its text under its own key: nickName, stdName or sign.
           // String.valueOf turns a missing extra into the text "null".
           String nickName= data.getStringExtra("nickName");
           etNickName.setText(String.valueOf(nickName));

            updateMineInfo(false);

        }

        else if(requestCode==REQUEST_EDIT_STD_NAME_CODE&&resultCode==RESULT_OK&&data!=null){

            // The student name is saved at once, like the nickname.
            String nickName= data.getStringExtra("stdName");
            etStudentName.setText(String.valueOf(nickName));
            updateMineInfo(false);

        }
        else if(requestCode==REQUEST_EDIT_SIGN_NAME_CODE&&resultCode==RESULT_OK&&data!=null){

            String nickName= data.getStringExtra("sign");
            tvQianMing.setText(String.valueOf(nickName));
            updateMineInfo(false);
        }
        else if(requestCode==REQUEST_CHOOSE_ADDRESS_CODE&&resultCode==RESULT_OK&&data!=null){
            // The chosen address arrives as a serialized bean under "bean". It is made the default
            // with flag "1", and only after that succeeds is it shown, using the chosen bean
            // rather than the reply.
            final AddressListBean.ListBean bean= (AddressListBean.ListBean) data.getSerializableExtra("bean");
            RequestHelper.userAddressDefault(App.getInstance().getToken(), bean.getAddress_id(), "1", new BeanCallback() {
                @Override
                protected void _onSuccess(Object bean1) {

                    displayData(bean);


                }
            });

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any OkHttp request tagged userAvatar that is still running when the screen is
        // destroyed.
        OkHttpUtils.getInstance().cancelTag("userAvatar");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @MyOnClick(R.id.llAddress)
    public void goMyAddressList(View view) {
        Bundle bundle=new Bundle();
        // isCanChoose asks the list screen to return a pick, which comes back under
        // REQUEST_CHOOSE_ADDRESS_CODE.
        bundle.putBoolean("isCanChoose",true);
        UIHelper.showMyAddressListActivity(this, bundle,REQUEST_CHOOSE_ADDRESS_CODE);
    }

    @MyOnClick(R.id.llNickName)
    public void goNickName(View view) {
        Bundle bundle=new Bundle();
        // Each editor receives the current trimmed text under the key "string" to start from.
        bundle.putString("string",etNickName.getText().toString().trim());
        UIHelper.showEditNickNameActivity(this, REQUEST_EDIT_NAME_CODE,bundle);
    }


    @MyOnClick(R.id.llQianMing)
    public void goSignture(View view) {
        Bundle bundle=new Bundle();
        bundle.putString("string",tvQianMing.getText().toString().trim());
        UIHelper.showEditSignActivity(this, REQUEST_EDIT_SIGN_NAME_CODE,bundle);
    }

    @MyOnClick(R.id.llStdName)
    public void goStdName(View view) {
        Bundle bundle=new Bundle();
        bundle.putString("string",etStudentName.getText().toString().trim());
        UIHelper.showEditStdNameActivity(this, REQUEST_EDIT_STD_NAME_CODE,bundle);
    }

    @MyOnClick(R.id.llSchool)
    public void chooseSchool(View view) {
        UserInfoBean user = App.getInstance().getUserInfoBean();
        // Schools are listed for the cached user's province, city and district.
        RequestHelper.commonSchool(App.getInstance().getToken(), user.getProvince_id(), user.getCity_id(), user.getDistrict_id(), new BeanCallback<List<SchoolBean>>() {
            @Override
            protected void _onSuccess(List<SchoolBean> data) {
                // The chosen index selects both the id kept for saving and the text shown.
                pick(data, i -> {
                    school_id = data.get(i).getId();
                    tvSchool.setText(data.get(i).getPickerViewText());
                });
            }
        });
    }

    @MyOnClick(R.id.llLevel)
    public void chooseLevel(View view) {
        RequestHelper.commonGrade(App.getInstance().getToken(), new BeanCallback<GradeBean>() {
            @Override
            protected void _onSuccess(GradeBean data) {
                // Grade options come from the bean's list form, and the key of the chosen entry
                // becomes grade_id.
                List<GradeBean.ListBean> items = data.toList();
                pick(items, i -> {
                    grade_id = items.get(i).key;
                    tvLevel.setText(items.get(i).getPickerViewText());
                });
            }
        });
    }
    @MyOnClick(R.id.llClass)
    public void chooseClass(View view) {
        RequestHelper.commonClass(App.getInstance().getToken(), new BeanCallback<ClassBean>() {
            @Override
            protected void _onSuccess(ClassBean data) {
                // As with grade, the key of the chosen entry becomes class_id.
                List<ClassBean.ListBean> items = data.toList();
                pick(items, i -> {
                    class_id = items.get(i).key;
                    tvClass.setText(items.get(i).getPickerViewText());
                });
            }
        });
    }

    /**
     * Shows a picker as RealNameAuthActivity does; the pick is saved with the user's region, school,
     * grade and class.
     */
    private void pick(List<? extends IPickerViewData> items, DialogHelper.OnSingleListener onPick) {
        // A one-slot array lets the button listeners reach the picker, which is assigned only
        // after build returns.
        OptionsPickerView[] picker = new OptionsPickerView[1];
        picker[0] = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            // onPick runs first, so the id it sets is already in place when the full profile is
            // sent below.
            onPick.onSingleClick(options1);
            UserInfoBean user = App.getInstance().getUserInfoBean();
            LeifengApi.userInfoUpdate(App.getInstance().getToken(), etNickName.getText().toString(), etStudentName.getText().toString(),
                    user.getProvince_id(), user.getDistrict_id(), user.getCity_id(), school_id, grade_id, class_id,
                    tvQianMing.getText().toString(), new BeanCallback(this) {
                        @Override
                        protected void _onSuccess(Object bean) {
                            ToastUtils.toast(mContext, "修改成功");
                        }
                    });
        }).setLayoutRes(R.layout.pickerview_school_options, contentView -> {
            // The finish button hands the selected row to the select listener above and closes the
            // picker; cancel only closes it.
            contentView.findViewById(R.id.tv_finish).setOnClickListener(v -> {
                picker[0].returnData();
                picker[0].dismiss();
            });
            contentView.findViewById(R.id.iv_cancel).setOnClickListener(v -> picker[0].dismiss());
        }).isDialog(false).build();
        // The picker has a single column, so only options1 is used.
        picker[0].setPicker(items);
        picker[0].show();
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {
    }



    @Override
    public void onResume() {
        super.onResume();
        // The default address is fetched again on every resume, so a change made in the address
        // list shows on return.
        getDefaultAddressInfo();
    }




    /**
     * 用户默认收货地址信息接口
     */
    private void getDefaultAddressInfo() {
        RequestHelper.userAddressDefaultInfo(
                App.getInstance().getToken(),
                new BeanCallback<DefaultAddressInfoBean>(this) {
                    @Override
                    protected void _onSuccess(DefaultAddressInfoBean bean) {
                        displayData(bean.getInfo());

                    }

                    // Failures reported as text are dropped with no message; failures reported as
                    // codes go to the base handling below.
                    @Override
                    protected void _onFail(String errStr) {
                    }

                    @Override
                    public void _onFail(int code) {
                        super._onFail(code);
                    }
                });

    }

    private void getMyUserInfo() {
        RequestHelper.userInfo(
                App.getInstance().getToken(),
                new BeanCallback<UserInfoBean>(this) {
                    @Override
                    protected void _onSuccess(UserInfoBean bean) {
                        // A null reply leaves the views as they are.
                        if (bean != null) {
                            updatePersonInfo(bean);
                        }

                    }

                });

    }

    private void updatePersonInfo(UserInfoBean bean) {

        // Nothing is updated unless App reports a signed-in user.
        if (App.getInstance().isIsLogin()) {

            // Empty values keep whatever the view already shows.
            if(!TextUtils.isEmpty(bean.getNickname())){
                etNickName.setText(String.valueOf(bean.getNickname()));
            }

            if(!TextUtils.isEmpty(bean.getName())){
                etStudentName.setText(String.valueOf(bean.getName()));
            }

           if(!TextUtils.isEmpty(bean.getAutograph())){
               tvQianMing.setText(String.valueOf(bean.getAutograph()));
           }
            if(bean.getDistrict()!=null){
                tvArea.setText(bean.getProvince().region_name+" "+bean.getCity().region_name+" "+bean.getDistrict().region_name);
            }

            if(bean.getSchool()!=null){
                tvSchool.setText(String.valueOf(bean.getSchool().getName()));
            }

            // The ids are copied even when empty, so later picker saves send what the server
            // holds.
            school_id = bean.getSchool_id();
            grade_id = bean.getGrade_id();
            class_id = bean.getClass_id();
            if(!TextUtils.isEmpty(bean.getGrade_id())){
                // The grade id must be numeric, because parseInt throws on anything else. For id
                // 3, the text is numConvertChinese(3) followed by the grade suffix.
                tvLevel.setText(Utils.numConvertChinese(Integer.parseInt(bean.getGrade_id()))+"年级");
            }
            if(!TextUtils.isEmpty(bean.getClass_id())){
                // The class id itself is shown with the class suffix appended.
                tvClass.setText(bean.getClass_id()+"班");
            }

            // The current token is attached before the bean replaces the cached user through
            // login, with false as the second argument.
            bean.setToken(App.getInstance().getToken());
            App.getInstance().login(bean,false);

            if(!TextUtils.isEmpty(bean.getMobile())){
                tvPhone.setText(String.valueOf(bean.getMobile()));
            }

            if(isFirst){
                isFirst=false;
            }

        }
    }
    

    private void displayData(AddressListBean.ListBean bean) {
        // The four parts are joined with no separator.
        tvAddress.setText(bean.getProvince()+bean.getCity()+bean.getDistrict()+bean.getAddress());

    }
}
