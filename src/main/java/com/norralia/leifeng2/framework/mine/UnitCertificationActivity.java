/*
 * Shows a form that collects an organisation's name, contact, phone, region, address, up to three
 * document images and a membership duration, then submits them through
 * RequestHelper.authMechanism. Region data comes from App; if it is not ready yet, a dialog is
 * shown until a local "ACTION_ADDRESS_SUCCESS" broadcast arrives, and only then is the three-level
 * region picker built. Images come from an external selector opened through GridImageAdapter's add
 * slot. The selected paths live in mData, which the adapter shares once the first result arrives.
 * The keyboard flag isHide decides whether a tap on a picker row opens the picker or only closes
 * the keyboard.
 */
package com.norralia.leifeng2.framework.mine;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.pic.LookBigImageNoScale;
import com.android.lib.ui.pic.imgselector.ISNav;
import com.android.lib.ui.pic.imgselector.common.Constant;
import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.ui.pic.imgselector.utils.AndroidRomUtil;
import com.android.lib.ui.widget.FullyGridLayoutManager;
import com.android.lib.util.CheckUtils;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.LogUtils;
import com.android.lib.util.ScreenUtils;
import com.android.lib.util.SoftKeyBoardListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.gyf.barlibrary.ImmersionBar;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.login.UserInfoBean;
import com.norralia.leifeng2.bean.mine.ClassBean;
import com.norralia.leifeng2.bean.mine.GradeBean;
import com.norralia.leifeng2.bean.mine.ProvinceBean;
import com.norralia.leifeng2.bean.mine.VipServeBean;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Its view fields are filled and cleared by its ViewBinder. getContentViewId, isBindEventBusHere
 * and initViewsAndEvents are hooks called by LeifengActivity.
 */
public class UnitCertificationActivity extends LeifengActivity {
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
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
    @BindView(R.id.editUnitName)
    EditText editUnitName;
    @BindView(R.id.llUnitName)
    LinearLayout llUnitName;
    @BindView(R.id.editContact)
    EditText editContact;
    @BindView(R.id.llContact)
    LinearLayout llContact;
    @BindView(R.id.editPhone)
    EditText editPhone;
    @BindView(R.id.llPhone)
    LinearLayout llPhone;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.llChooseArea)
    LinearLayout llChooseArea;
    @BindView(R.id.editAddress)
    EditText editAddress;
    @BindView(R.id.radio1)
    RadioButton radio1;
    @BindView(R.id.radio2)
    RadioButton radio2;
    @BindView(R.id.radio3)
    RadioButton radio3;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.tvYuan1)
    TextView tvYuan1;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.llUpPic)
    LinearLayout llUpPic;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.llTime)
    LinearLayout llTime;
    @BindView(R.id.editTuiJianRen)
    EditText editTuiJianRen;
    @BindView(R.id.editInfo)
    EditText editInfo;
    @BindView(R.id.llTuiJianRen)
    LinearLayout llTuiJianRen;
    @BindView(R.id.tvCertification)
    TextView tvCertification;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Set only by the region picker callback; district_id falls back to "0" when the chosen city
     * has no district entry.
     */
    private String city_id;
    private String district_id;
    ArrayList<ProvinceBean> cities;
    ArrayList<ProvinceBean> district;
    ArrayList<List<ProvinceBean>> districts;
    /**
     * 地址选择
     */
    private OptionsPickerView pvOptions;
    /**
     * Built lazily by chooseTime on its first use, then reused.
     */
    private OptionsPickerView pvYearOptions;
    /**
     * 省级列表数据
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();

    /**
     * Indexed as [province][city]; districtList adds a third [district] level. The three lists are
     * replaced wholesale with App's copies once region data is ready.
     */
    ArrayList<List<ProvinceBean>> cityList = new ArrayList<>();
    ArrayList<List<List<ProvinceBean>>> districtList = new ArrayList<>();
    /**
     * Indices last confirmed in the region picker, written at the end of its callback.
     */
    private int options1;
    private int options2;
    private int options3;
    private String province_id;
    private String province;
    private String city;
    private String districtZIDUAN;
    private ArrayList<GradeBean.ListBean> gradeBeanArrayList = new ArrayList<>();
    private ArrayList<ClassBean.ListBean> classBeanArrayList = new ArrayList<>();
    /**
     * The key of the chosen duration option, "1" or "2", sent as the year argument on submit.
     */
    private String year;
    private List<VipServeBean> vipServeBeanList;


    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Starts true and is flipped by the keyboard listener; chooseAddress and chooseTime open their
     * pickers only while it is true.
     */
    private boolean isHide = true;
    /**
     * Request code for the multi-image selector; onActivityResult tells this result apart from the
     * single-image one with code 1000.
     */
    private static final int REQUEST_LIST_CODE = 2000;

    /**
     * Paths of the selected document images. After the first selector result it is the same list
     * object the adapter displays.
     */
    private List<String> mData;
    private List<String> compressImgs = new ArrayList<>();

    /**
     * Called by the adapter with type 0 for the add slot and type 1 for a delete button.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick(int type, int position) {
            switch (type) {
                case 0://添加图片
                    // Loads the current selection into the selector's shared list, so that with
                    // rememberSelected the selector opens with these images already ticked.
                    Constant.imageList.clear();
                    if (!mData.isEmpty()) {
                        Constant.imageList.addAll(mData);
                    }
                    // maxNum(3) matches adapter.setSelectMax(3), so the grid never needs more than
                    // three picture cells.
                    ISListConfig config = new ISListConfig.Builder()
                            .multiSelect(true)//多选
                            .rememberSelected(true)//记住上次的选项
                            .btnBgColor(ContextCompat.getColor(mContext, R.color.main_color))//图片选择页，按钮背景颜色
                            .statusBarColor(ContextCompat.getColor(mContext, R.color.main_color))//状态栏背景色
                            .backResId(R.drawable.back_pic)//返回键图标
                            .title("图片")//标题
                            .titleColor(Color.WHITE)//标题文字颜色
                            .titleBgColor(ContextCompat.getColor(mContext, R.color.main_color))//TitleBar背景色
                            .needCrop(false)//不裁剪
                            .needCamera(true)//显示拍照
                            .maxNum(3)//最大选择图片数量
                            .build();
                    ISNav.toListActivity(mContext, config, REQUEST_LIST_CODE);
                    break;
                case 1://删除图片
                    // The adapter passes its own position; picture cells come before the add slot,
                    // so the position is also the index into mData.
                    mData.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };
    private GridImageAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_unit_certification;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @Override
    protected void initTopViewPadding(View view) {

    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "单位认证");
        registBack();

        // The navigation bar color depends on AndroidRomUtil.isEMUI(): black on EMUI, white
        // elsewhere.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.main_color2)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(AndroidRomUtil.isEMUI() ? R.color.black : R.color.white)
                .init();
        // Created before the adapter and its listeners, so the add and delete callbacks never see
        // a null list.
        mData = new ArrayList<>();

        // The adapter starts with its own empty list and shows only the add slot until setList is
        // called.
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        adapter.setSelectMax(3);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("PICS", (Serializable) mData);
                bundle.putSerializable("CURRENT_ITEM", position);
                LookBigImageNoScale.isShowBtn = false;
                LookBigImageNoScale.start(mContext, bundle);
            }
        });
        // Three columns, matching the width / 3 cell size used in onBindViewHolder.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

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

        // Registered before the readiness check, so a completion broadcast sent after the check
        // still reaches receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("ACTION_ADDRESS_SUCCESS"));
        // If the region data is ready, the picker is built at once; if not, the dialog stays up
        // until receiver builds the picker.
        if (!App.getInstance().isAddressSuccess()) {
            showDialog();
        } else {
            provinceBeanList = App.getInstance().getProvinceBeanList();
            cityList = App.getInstance().getCityList();
            districtList = App.getInstance().getDistrictList();
            threeLinkage();
        }
    }

    private void initGradeOptionPicker() {

        // Only the first wheel is used: options1 indexes gradeBeanArrayList, filled with two
        // entries by chooseTime.
        pvYearOptions = new OptionsPickerView.Builder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            String gradeName = gradeBeanArrayList.get(options1).getPickerViewText();
            // For example, picking the second entry sets year to "2" and puts its picker text in
            // tvTime.
            year = gradeBeanArrayList.get(options1).key;
            tvTime.setText(gradeName);
        })
                .setLayoutRes(R.layout.pickerview_school_options, v -> {
                    View tvFinish = v.findViewById(R.id.tv_finish);
                    View ivCancel = v.findViewById(R.id.iv_cancel);
                    // returnData delivers the current wheel position to the select callback above;
                    // dismiss then closes the custom layout.
                    tvFinish.setOnClickListener(v2 -> {
                        pvYearOptions.returnData();
                        pvYearOptions.dismiss();
                    });
                    ivCancel.setOnClickListener(v2 -> pvYearOptions.dismiss());

                })
                .isDialog(false)
                .build();
    }

    /**
     * Runs once the app has loaded its region lists: it closes the waiting dialog, copies the
     * lists and builds the region picker.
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
     * 地址选择器 三联动
     */
    private void threeLinkage() {

        // Builds the display text from the chosen indices, stores names and IDs for the chosen
        // province, city and district, and remembers the indices.
        pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置

            String tx;
            // For the six listed region names the city level is left out; for example, index 0 of
            // a matching name gives "<name> <district>".
            if (provinceBeanList.get(options1).getRegion_name().contains("北京") ||
                    provinceBeanList.get(options1).getRegion_name().contains("天津") ||
                    provinceBeanList.get(options1).getRegion_name().contains("台湾") ||
                    provinceBeanList.get(options1).getRegion_name().contains("香港") ||
                    provinceBeanList.get(options1).getRegion_name().contains("上海") ||
                    provinceBeanList.get(options1).getRegion_name().contains("重庆")) {
                tx = provinceBeanList.get(options1).getRegion_name() + " " + districtName(options1, options2, options3);
            } else {
                // For this name the district level is left out, giving "<province> <city>".
                if (provinceBeanList.get(options1).getRegion_name().contains("澳门")) {
                    //澳门
                    tx = provinceBeanList.get(options1).getRegion_name() + " " + cityList.get(options1).get(options2).getRegion_name();

                } else {
                    tx = provinceBeanList.get(options1).getRegion_name() + " " + cityList.get(options1).get(options2).getRegion_name() + " " + districtName(options1, options2, options3);

                }
            }

            // Province and city are read without a guard, so the city list must have an entry at
            // [options1][options2].
            province = provinceBeanList.get(options1).getRegion_name();
            province_id = provinceBeanList.get(options1).getRegion_id();

            city_id = cityList.get(options1).get(options2).getRegion_id();
            city = cityList.get(options1).get(options2).getRegion_name();

            // A city may have no district entry at options3; the fallback keeps submission
            // possible with district_id "0" and an empty name.
            try {
                district_id = districtList.get(options1).get(options2).get(options3).getRegion_id();
                districtZIDUAN = districtList.get(options1).get(options2).get(options3).getRegion_name();
            } catch (Exception e) {
                e.printStackTrace();
                district_id = "0";
                districtZIDUAN = "";
            }


            tvSelect.setText(tx);
            // Stored on the activity fields; the lambda parameters shadow them, so this. is
            // required.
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
                .setBackgroundId(0x66000000) //设置外部遮罩颜色
                .build();
        // The three lists must line up index by index for the wheels to link correctly.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        pvOptions.setOnDismissListener(o -> {
            LogUtils.d("===");
        });
    }

    /**
     * Returns "" instead of throwing when any level is out of range, so the display text simply
     * ends in a space.
     */
    private String districtName(int o1, int o2, int o3) {
        try {
            return districtList.get(o1).get(o2).get(o3).getRegion_name();
        } catch (Exception e) {
            return "";
        }
    }

    @OnClick(R.id.llChooseArea)
    public void chooseAddress(View view) {
        // When the keyboard is open, the first tap only hides it, and a second tap opens the
        // picker. pvOptions is only assigned once threeLinkage has run.
        if (isHide) {
            pvOptions.show();
            UIHelper.setOptionsPickerHeight(pvOptions);
        } else {
            if (getCurrentFocus() != null)
                hideKeyBroad();
        }
    }

    @OnClick(R.id.imgAdd)
    public void imgAdd(View view) {
        // Opens the single-photo chooser with request code 1000; its result is shown in imgAdd
        // itself.
        UIHelper.showChoosePhotoActivity(mContext, 1000, 1);
    }

    /**
     * Last value taken from the "result2" extra of a code 1000 result.
     */
    private String image;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and results without data are ignored, so the existing selection stays
        // as it is.
        if (resultCode == Activity.RESULT_OK) {
            //获取选择器返回的数据
            if (data != null) {
                if (requestCode == REQUEST_LIST_CODE) {
                    ArrayList<String> images = data.getStringArrayListExtra("result");
                    for (String images1 : images) {
                        Log.e("Jun", images1 + "\n");
                    }
                    // Replaces mData with the returned list. setList then gives the adapter the
                    // same object, so later deletions through mData show up after
                    // notifyDataSetChanged.
                    mData = images;
                    if (mData != null) {
                        adapter.setList(mData);
                        adapter.notifyDataSetChanged();
                    }

                }

                if (requestCode == 1000) {
                    List<String> mImageList = data.getStringArrayListExtra("result");
                    List<String> Sizes = data.getStringArrayListExtra("result2");
                    if (mImageList != null && mImageList.size() > 0) {
                        Log.e("Jun", mImageList.get(0) + "\n");
                        // The image loaded into imgAdd is the first entry of "result2", not of
                        // "result".
                        image = Sizes.get(0);
                        Imageloader.load(mContext, image, imgAdd);
                    }
                }

            }
        }
    }

    @OnClick(R.id.tvCertification)
    public void certification(View view) {
        // Fields are checked in this order and the first failure stops the submit, so the user
        // sees one message at a time.
        String unit_name = editUnitName.getText().toString().trim();
        if (TextUtils.isEmpty(unit_name)) {
            tip("请填写单位名称");
            return;
        }
        // Read from editInfo and sent as legal_person with no emptiness check, so it may be empty.
        String legal_person = editInfo.getText().toString().trim();

        String reference_name = editContact.getText().toString().trim();
        if (TextUtils.isEmpty(reference_name)) {
            tip("请填写单位联系人");
            return;
        }
        String mobile = editPhone.getText().toString().trim();
        // On a false result the method returns without a tip of its own here.
        if (!CheckUtils.checkMobile(mContext, mobile)) {
            return;
        }
        // The picker text and the typed detail are joined with no separator, for example "P C D" +
        // "12 Main St" gives "P C D12 Main St".
        String address = tvSelect.getText().toString() + editAddress.getText().toString().trim();

        if (mData == null || mData.isEmpty()) {
            tip("请上传证件材料");
            return;
        }
        // tvTime is only set in the duration picker callback, which also sets year, so a non-empty
        // tvTime means year is set.
        if (TextUtils.isEmpty(tvTime.getText().toString().trim())) {
            tip("请选择入驻时长");
            return;
        }
        String recommend_account = editTuiJianRen.getText().toString().trim();
        RequestHelper.authMechanism(reference_name, mobile, unit_name, address, mData, year, recommend_account, legal_person, new BeanCallback(this) {
            @Override
            protected void _onSuccess(Object d) {
                DialogHelper.showAuthingDialog2(mContext, "信息提交成功等待平台审核", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Marks the cached user with auth state 2 and saves it through login, then
                        // closes this screen and ApplyCertificationActivity.
                        UserInfoBean bean = App.getInstance().getUserInfoBean();
                        bean.setIs_auth(2);
                        App.getInstance().login(bean);
                        finish();
                        App.getInstance().finishActivity(ApplyCertificationActivity.class);

                    }
                });
            }
        });
    }


    @OnClick(R.id.llTime)
    public void chooseTime(View view) {
        if (pvYearOptions == null) {
            initGradeOptionPicker();
        }
        // Cleared before refilling, so repeated taps do not pile up duplicate options.
        gradeBeanArrayList.clear();
        GradeBean.ListBean lb = new GradeBean.ListBean();
        lb.key = String.valueOf(1);
        lb.value = "一年";
        gradeBeanArrayList.add(lb);
        GradeBean.ListBean lb2 = new GradeBean.ListBean();
        lb2.key = String.valueOf(2);
        lb2.value = "永久";
        gradeBeanArrayList.add(lb2);


        // The list is handed to the picker on every tap, after the picker exists.
        pvYearOptions.setPicker(gradeBeanArrayList);
        if (isHide) {
            pvYearOptions.show();
        } else {
            if (getCurrentFocus() != null)
                hideKeyBroad();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViewsAndEvents.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        ImmersionBar.with(this).destroy();
    }


    /**
     * Grid adapter for picture cells plus one trailing add slot. The add slot disappears once the
     * list reaches selectMax.
     */
    public static class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
        /**
         * Only these two view types exist; both use the same layout and differ only in binding.
         */
        public final int TYPE_CAMERA = 1;
        public final int TYPE_PICTURE = 2;
        private LayoutInflater mInflater;
        private List<String> list = new ArrayList<>();
        /**
         * Defaults to 9; this activity sets 3.
         */
        private int selectMax = 9;
        private Context mContext;

        /**
         * 点击添加图片跳转
         */
        private onAddPicClickListener mOnAddPicClickListener;

        public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
            mInflater = LayoutInflater.from(context);
            this.mContext = context;
            this.mOnAddPicClickListener = mOnAddPicClickListener;
        }

        public void setSelectMax(int selectMax) {
            this.selectMax = selectMax;
        }

        public void setList(List<String> list) {
            // Keeps the caller's list, not a copy, so later changes the caller makes to it are
            // what the grid shows.
            this.list = list;
        }

        @Override
        public int getItemCount() {
            // With selectMax 3: two images give 3 items with the add slot at position 2; three
            // images give 3 items with no add slot.
            if (list.size() < selectMax) {
                return list.size() + 1;
            } else {
                return list.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            if (isShowAddItem(position)) {
                return TYPE_CAMERA;
            } else {
                return TYPE_PICTURE;
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.gv_filter_image3, parent, false);
            final ViewHolder holder = new ViewHolder(view);
            if (mItemClickListener != null) {
                // getAdapterPosition is read at click time, so the position stays correct after
                // deletions. The listener must be set before holders are created to be attached at
                // all.
                holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder.getAdapterPosition(), v));

            }
            return holder;
        }

        /**
         * 判断该位置是否为添加图片的按钮
         *
         * @param position
         * @return
         */
        private boolean isShowAddItem(int position) {
            // The add slot is the one position equal to the list size. When size equals selectMax
            // that position is past getItemCount, so no add slot is bound.
            int size = list.size() == 0 ? 0 : list.size();
            return position == size;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ViewGroup.LayoutParams layoutParams = holder.rl.getLayoutParams();
            // The cell is made square; for example, with a screen width of 1080 and dpToPx(15)
            // returning 45, each side is (1080 - 45) / 3 = 345.
            layoutParams.height = layoutParams.width = (ScreenUtils.getScreenWidth(mContext) - DensityUtils.dpToPx(15)) / 3;
            if (getItemViewType(position) == TYPE_CAMERA) {
                holder.mImg.setImageResource(R.drawable.add23456);
                holder.mImg.setOnClickListener(v -> {
                    mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
                });
                // INVISIBLE rather than GONE, so the add cell keeps the same layout as a picture
                // cell.
                holder.ll_del.setVisibility(View.INVISIBLE);
            } else {
                holder.ll_del.setVisibility(View.VISIBLE);
                // Reports the holder's current position so the activity removes the right list
                // entry.
                holder.ll_del.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick(1, holder.getAdapterPosition()));
                String path = list.get(position);
                LogUtils.d("" + path);
                // Loads the path as a bitmap, center-cropped to the square cell, with a grey
                // placeholder while loading.
                Glide.with(mContext)
                        .load(path)
                        .asBitmap()
                        .centerCrop()
                        .placeholder(R.color.headchar_grey)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            LinearLayout ll_del;
            View rl;

            /**
             * The view IDs fiv, ll_del and rl must exist in gv_filter_image3.
             */
            public ViewHolder(View view) {
                super(view);
                mImg = (ImageView) view.findViewById(R.id.fiv);
                ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
                rl = view.findViewById(R.id.rl);
            }
        }

        /**
         * 添加或删除图片的点击回调，type 为 0 时添加，为 1 时删除
         */
        public interface onAddPicClickListener {
            void onAddPicClick(int type, int position);
        }

        /**
         * Read only in onCreateViewHolder, so it affects holders created after it is set.
         */
        protected OnItemClickListener mItemClickListener;

        public interface OnItemClickListener {

            void onItemClick(int position, View v);

        }

        public void setOnItemClickListener(OnItemClickListener mItemClickListener) {
            this.mItemClickListener = mItemClickListener;
        }
    }

}
