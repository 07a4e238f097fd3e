/*
 * Screen for signing up to a social practice: the user fills in name, school, region, a wish and a
 * summary, answers a quiz and picks up to three photos. Submitting validates the form, compresses
 * the photos, uploads them one at a time and then posts the sign-up. The PracticeInfoBean from the
 * extras starts the quiz load in initViewsAndEvents, which inflates one question view per
 * AnswerListBean into llQuestions; submit later reads the check states back by the same indices.
 * threeLinkage builds the region picker once App holds the region lists, either right away or when
 * the local broadcast arrives. GridImageAdapter shows mData plus an add cell and reports add and
 * delete taps back through onAddPicClickListener.
 */
package com.norralia.leifeng2.framework.practice;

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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.GlideUtils;
import com.android.lib.ui.pic.LookBigImageNoScale;
import com.android.lib.ui.pic.imgselector.ISNav;
import com.android.lib.ui.pic.imgselector.common.Constant;
import com.android.lib.ui.pic.imgselector.config.ISListConfig;
import com.android.lib.ui.pic.imgselector.utils.AndroidRomUtil;
import com.android.lib.ui.widget.FullyGridLayoutManager;
import com.android.lib.util.CompressImgUtils;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.LogUtils;
import com.android.lib.util.SoftKeyBoardListener;
import com.android.lib.util.SpanUtils;
import com.android.lib.util.ToastUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.api.BeanListCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.mine.AnswerListBean;
import com.norralia.leifeng2.bean.mine.ClassBean;
import com.norralia.leifeng2.bean.mine.GradeBean;
import com.norralia.leifeng2.bean.mine.PracticeInfoBean;
import com.norralia.leifeng2.bean.mine.ProvinceBean;
import com.norralia.leifeng2.bean.release.OssResultBean;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditSocialPracticeActivity extends LeifengActivity {

    /**
     * Request code for the image selector; onActivityResult accepts only results that carry this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_LIST_CODE = 1000;
    @BindView(R.id.editName)
    EditText editName;
    @BindView(R.id.editSchoolName)
    EditText editSchoolName;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.editZhuYuan)
    EditText editZhuYuan;
    @BindView(R.id.editZongji)
    EditText editZongji;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.llQuestions)
    LinearLayout llQuestions;

    /**
     * Absolute paths of compressed photos, in the order the compression callbacks arrive;
     * uploadPic walks this list by index.
     */
    private List<String> compressImgs = new ArrayList<>();

    /**
     * Paths of the chosen photos, replaced as a whole by each selector result and also passed to
     * the big-image viewer and to compression.
     */
    private List<String> mData;
    private GridImageAdapter adapter;

    private PracticeInfoBean practiceInfoBean;
    /**
     * Region ids are filled in by the picker's select callback; submit treats an empty province_id
     * as no region picked. district_id becomes "0" when the chosen city has no matching district
     * entry.
     */
    private String province_id;
    private String district_id;
    private String city_id;
    //useless
    private String province;
    private String city;
    private String districtZIDUAN;
    private OptionsPickerView pvOptions;
    /**
     * Indices of the last confirmed picker selection, written by the select callback.
     */
    private int options1;
    private int options2;
    private int options3;
    /**
     * Picker data in three index-aligned levels: cityList.get(p) holds the cities of province p
     * and districtList.get(p).get(c) the districts of that city. The lists are replaced by App's
     * lists once those are loaded.
     */
    ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    ArrayList<List<ProvinceBean>> cityList = new ArrayList<>();
    ArrayList<ProvinceBean> cities;
    ArrayList<List<List<ProvinceBean>>> districtList = new ArrayList<>();
    ArrayList<List<ProvinceBean>> districts;
    ArrayList<ProvinceBean> district;
    private ArrayList<GradeBean.ListBean> gradeBeanArrayList = new ArrayList<>();
    private ArrayList<ClassBean.ListBean> classBeanArrayList = new ArrayList<>();
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Tracks soft keyboard visibility; chooseAddress opens the picker only while this is true and
     * otherwise just hides the keyboard.
     */
    private boolean isHide = true;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // The caller must put a PracticeInfoBean under "bean"; without it the cover image and the
        // quiz are never loaded, and submit stops with a tip.
        practiceInfoBean = (PracticeInfoBean) extras.getSerializable("bean");
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_social_practice;

    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(R.drawable.backwhite, "社会实践");
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.main_color2)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(AndroidRomUtil.isEMUI() ? R.color.black : R.color.white)
                .init();

        mData = new ArrayList<>();
        adapter = new GridImageAdapter(this, onAddPicClickListener);
        // With a cap of 3 the adapter shows the add cell only while fewer than 3 paths are listed,
        // matching the selector's maxNum(3).
        adapter.setSelectMax(3);
        // Opens the big-image viewer with the whole mData list and the tapped position as the
        // current item.
        adapter.setOnItemClickListener((position, v) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("PICS", (Serializable) mData);
            bundle.putSerializable("CURRENT_ITEM", position);
            // isShowBtn is static on the viewer, so it is set again before each start.
            LookBigImageNoScale.isShowBtn = false;
            LookBigImageNoScale.start(mContext, bundle);
        });
        // Three columns; vertical scrolling is switched off so that the grid never scrolls on its
        // own.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Keyboard show and hide events only flip isHide, which chooseAddress reads.
        softKeyBoardListener = new SoftKeyBoardListener(this);
        //键盘显示隐藏的监听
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
        // Registered before the check below so that a broadcast sent once App finishes loading
        // regions is not missed; onDestroy unregisters it.
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter("ACTION_ADDRESS_SUCCESS"));
        // If App has not loaded the regions yet, a progress dialog is shown and the picker is
        // built later in receiver.onReceive; otherwise the picker is built now from App's lists.
        if (!App.getInstance().isAddressSuccess()) {
            showDialog();
        } else {
            provinceBeanList = App.getInstance().getProvinceBeanList();
            cityList = App.getInstance().getCityList();
            districtList = App.getInstance().getDistrictList();
            threeLinkage();
        }
        if (practiceInfoBean != null) {
            GlideUtils.load(mContext, practiceInfoBean.getCover_image(), imageView);
            // Builds the quiz and stores the list in answerListBeanList. The child order of
            // llQuestions and of each llAnswer must match the list and its choose_val order,
            // because submit maps the checked buttons back by index.
            RequestHelper.getAnswer(practiceInfoBean.getId(), new BeanListCallback<AnswerListBean>() {
                @Override
                protected void _onSuccess(List<AnswerListBean> list) {
                    llQuestions.removeAllViews();
                    answerListBeanList = list;
                    for (AnswerListBean answerListBean : list) {
                        // Type 1 means single choice and uses the question2/anwser2 layouts; any
                        // other type is treated as multiple choice.
                        boolean single = answerListBean.getType() == 1;
                        View view = View.inflate(mContext, single ? R.layout.list_item_question2 : R.layout.list_item_question, null);
                        TextView textView = view.findViewById(R.id.tvQuestion);
                        // The question title is followed by a red bracketed label that reads
                        // single or multiple choice.
                        CharSequence content = new SpanUtils(mContext)
                                .append(answerListBean.getTitle())
                                .append("（").setForegroundColor(Color.parseColor("#ff0000"))
                                .append(single ? "单选" : "多选").setForegroundColor(Color.parseColor("#ff0000"))
                                .append("）").setForegroundColor(Color.parseColor("#ff0000"))
                                .create();
                        textView.setText(content);
                        LinearLayout llAnswer = view.findViewById(R.id.llAnswer);
                        llAnswer.removeAllViews();
                        for (int i = 0; i < answerListBean.getChoose_val().size(); i++) {
                            AnswerListBean.ChooseValBean chooseValBean = answerListBean.getChoose_val().get(i);
                            CompoundButton button = (CompoundButton) View.inflate(mContext, single ? R.layout.list_item_anwser2 : R.layout.list_item_anwser, null);
                            // Options are numbered from 1, so the third option reads "3. "
                            // followed by its value title.
                            button.setText((i + 1) + ". " + chooseValBean.getValue_title());
                            LinearLayout.LayoutParams viewpagerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            viewpagerParams.topMargin = DensityUtils.dpToPx(5);
                            llAnswer.addView(button, viewpagerParams);
                        }
                        llQuestions.addView(view);
                    }
                }
            });
            // The response is not used: the success handler is empty.
            RequestHelper.getInfoGather(practiceInfoBean.getId(), new BeanCallback<Object>() {
                @Override
                protected void _onSuccess(Object s) {
                }
            });
        }
    }

    /**
     * Builds the picker. Its select callback composes the address text and records the names and
     * ids; the lambda's parameters shadow the options fields, hence the this.options1 assignments.
     */
    private void threeLinkage() {
        //三级联动
        pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
            String tx;
            // If the province name contains any of the first six listed names, the label is the
            // province followed by the district, skipping the city. For the seventh name it is the
            // province followed by the city. In every other case it is province, city and district
            // joined by single spaces.
            if (provinceBeanList.get(options1).getRegion_name().contains("北京") ||
                    provinceBeanList.get(options1).getRegion_name().contains("天津") ||
                    provinceBeanList.get(options1).getRegion_name().contains("台湾") ||
                    provinceBeanList.get(options1).getRegion_name().contains("香港") ||
                    provinceBeanList.get(options1).getRegion_name().contains("上海") ||
                    provinceBeanList.get(options1).getRegion_name().contains("重庆")) {
                tx = provinceBeanList.get(options1).getRegion_name() +
                        " " +
                        districtName(options1, options2, options3);
            } else if (provinceBeanList.get(options1).getRegion_name().contains("澳门")) {
                tx = provinceBeanList.get(options1).getRegion_name() +
                        " " +
                        cityList.get(options1).get(options2).getRegion_name();
            } else {
                tx = provinceBeanList.get(options1).getRegion_name() +
                        " " +
                        cityList.get(options1).get(options2).getRegion_name() +
                        " " +
                        districtName(options1, options2, options3);
            }
            province = provinceBeanList.get(options1).getRegion_name();
            province_id = provinceBeanList.get(options1).getRegion_id();
            city_id = cityList.get(options1).get(options2).getRegion_id();
            city = cityList.get(options1).get(options2).getRegion_name();
            // When a city has no district list, or a shorter one, the lookup throws; the catch
            // then stores id "0" and an empty name, so the selection still completes.
            try {
                district_id = districtList.get(options1).get(options2).get(options3).getRegion_id();
                districtZIDUAN = districtList.get(options1).get(options2).get(options3).getRegion_name();
            } catch (Exception e) {
                e.printStackTrace();
                district_id = "0";
                districtZIDUAN = "";
            }

            tvAddress.setText(tx);
            this.options1 = options1;
            this.options2 = options2;
            this.options3 = options3;

        }).setTitleText("")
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
        // The three lists must be index-aligned as described on the fields, or the picker shows
        // cities and districts that do not belong to the chosen parent.
        pvOptions.setPicker(provinceBeanList, cityList, districtList);
        pvOptions.setOnDismissListener(o -> {
            LogUtils.d("===");
        });
    }

    /**
     * Returns an empty string instead of throwing when any index is out of range, so the address
     * label still forms.
     */
    private String districtName(int p, int c, int d) {
        try {
            return districtList.get(p).get(c).get(d).getRegion_name();
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter center) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the selector's own successful result is handled; a cancelled pick leaves mData
        // unchanged.
        if (requestCode == REQUEST_LIST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> paths = data.getStringArrayListExtra("result");
                for (String path : paths) {
                    Log.e("Jun", path + "\n");
                }
                // The returned list replaces mData and is handed to the adapter by reference, so
                // later removals from mData also change what the grid shows.
                mData = paths;
                if (mData != null) {
                    adapter.setList(mData);
                    adapter.notifyDataSetChanged();

                }

            }
        }
    }

    /**
     * Receives the adapter's taps: type 0 opens the selector, and type 1 deletes the photo at that
     * position.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick(int type, int position) {//type==0:添加图片   type==1:删除图片
            switch (type) {
                case 0:
                    // Constant.imageList is shared static state; it is cleared and refilled with
                    // the current paths each time the selector opens.
                    Constant.imageList.clear();
                    if (!mData.isEmpty()) {
                        Constant.imageList.addAll(mData);
                    }
                    ISListConfig config = new ISListConfig.Builder()
                            .multiSelect(true)
                            .rememberSelected(true)
                            .btnBgColor(ContextCompat.getColor(mContext, R.color.main_color))
                            .statusBarColor(ContextCompat.getColor(mContext, R.color.main_color))
                            .backResId(R.drawable.back_pic)
                            .title("图片")
                            .titleColor(Color.WHITE)
                            .titleBgColor(ContextCompat.getColor(mContext, R.color.main_color))
                            .needCrop(false)
                            .needCamera(true)
                            .maxNum(3)
                            .build();
                    ISNav.toListActivity(mContext, config, REQUEST_LIST_CODE);
                    break;
                // Removal goes through mData; the adapter sees it because setList keeps this same
                // list object once a selection has been made.
                case 1:
                    //删除图片
                    mData.remove(position);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @OnClick(R.id.llAddress)
    public void chooseAddress(View view) {
        // While the keyboard is up, the first tap only hides it (when a view has focus), and a
        // second tap opens the picker.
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
     * Runs when the region broadcast arrives: closes the dialog shown in initViewsAndEvents and
     * builds the picker from App's freshly loaded lists.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context mContext, Intent intent) {
            hideDialog();
            provinceBeanList = App.getInstance().getProvinceBeanList();
            cityList = App.getInstance().getCityList();
            districtList = App.getInstance().getDistrictList();
            threeLinkage();
        }
    };
    private List<AnswerListBean> answerListBeanList;

    /**
     * Clears any state left by an earlier attempt, then compresses every path in mData, moving
     * each callback onto the UI thread. The upload starts only in the callback whose index is
     * mData's last, and only if no earlier callback failed; it begins with compressImgs.get(0).
     */
    private void compressImg() {
        compressImgs.clear();
        imagesBuilder.clear();
        compressFailed = false;
        showDialog();
        EditSocialPracticeActivity activity = this;
        CompressImgUtils.compressImgByJpeg(this, mData, (result, index) -> runOnUiThread(() -> {
            if (result != null) {
                compressImgs.add(result.getAbsolutePath());
                if (mData.size() - 1 == index && !compressFailed) {
                    uploadPic(0, compressImgs.get(0));
                }
            } else {
                // compressFailed keeps later callbacks of this batch from starting the upload.
                compressFailed = true;
                ToastUtils.toast(activity.mContext, "图片不可用...");
                hideDialog();
            }
        }));
    }

    private List<String> imagesBuilder = new ArrayList<>();
    private boolean compressFailed;

    /**
     * Uploads the compressed photos one after another. Each success adds the returned URL to
     * imagesBuilder and recurses with index + 1 until the last photo, then sends the sign-up with
     * the URL list as JSON. A failure dismisses the progress dialog, which ends the chain.
     */
    private void uploadPic(int index, String path) {
        RequestHelper.ossUpload(path, "article", new BeanCallback<OssResultBean>() {
            @Override
            protected void _onSuccess(OssResultBean ossResultBean) {
                imagesBuilder.add(ossResultBean.getUrl());
                // With two photos, index 0 uploads first and then index 1; the sign-up request
                // goes out after index 1 succeeds.
                if (index == compressImgs.size() - 1) {
                    progressDialog.dismiss();
                    String a_importtime = practiceInfoBean.getId();
                    String fullname = editName.getText().toString().trim();
                    String school_address = editSchoolName.getText().toString().trim();
                    String blessing = editZhuYuan.getText().toString().trim();
                    String summary = editZongji.getText().toString().trim();
                    // The form fields are read again here, so any edits made during the upload are
                    // what gets sent; answer is the value computed by submit.
                    RequestHelper.signUpPractice(a_importtime, fullname, province_id, city_id, district_id, school_address, new Gson().toJson(imagesBuilder), blessing, summary, answer, new BeanCallback(EditSocialPracticeActivity.this) {
                        @Override
                        protected void _onSuccess(Object o) {
                            DialogHelper.showJoinPracticeSuccessDialog(mContext, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Closing the success dialog finishes the activity.
                                    finish();
                                }
                            }).showDialog();
                        }
                    });
                } else {
                    uploadPic(index + 1, compressImgs.get(index + 1));
                }
            }

            @Override
            protected void _onFail(String message) {
                progressDialog.dismiss();
                super._onFail(message);

            }

            @Override
            protected void _onError(Exception e) {
                progressDialog.dismiss();
                super._onError(e);
            }
        });
    }

    /**
     * JSON array of per-question answers, set by submit before compressImg starts and read in
     * uploadPic.
     */
    private String answer;

    /**
     * Builds the answer string first, then checks the fields in order and stops with a tip at the
     * first empty one. Only when every check passes does compressImg start the upload chain.
     */
    @OnClick(R.id.btnSubmit)
    public void submit(View view) {
        if (practiceInfoBean == null || answerListBeanList == null) {
            tip("请完成答题");
            return;
        }
        String a_importtime = practiceInfoBean.getId();
        String fullname = editName.getText().toString().trim();
        String school_address = editSchoolName.getText().toString().trim();
        String blessing = editZhuYuan.getText().toString().trim();
        String summary = editZongji.getText().toString().trim();

        List<String> strings = new ArrayList<>();
        // answered becomes true once any question has at least one checked option; it starts out
        // true when the question list is empty.
        boolean answered = answerListBeanList.isEmpty();
        for (int i = 0; i < answerListBeanList.size(); i++) {
            // Question i's view is child i of llQuestions, and option j's button is child j of
            // that view's llAnswer, as built in the getAnswer callback.
            View view1 = llQuestions.getChildAt(i);
            LinearLayout llAnswer = view1.findViewById(R.id.llAnswer);
            AnswerListBean answerListBean = answerListBeanList.get(i);
            StringBuilder builder = new StringBuilder();
            for (int j = 0; j < answerListBean.getChoose_val().size(); j++) {
                AnswerListBean.ChooseValBean chooseValBean = answerListBean.getChoose_val().get(j);
                if (((CompoundButton) llAnswer.getChildAt(j)).isChecked())
                    builder.append(chooseValBean.getValue());
            }
            if (builder.length() > 0) answered = true;
            // Each entry is the a_id, a bar, then the values of the checked options joined with no
            // separator. For example, id 7 with values A and C checked gives "7|AC", and an
            // unanswered question gives "7|".
            strings.add(answerListBean.getA_id() + "|" + builder.toString());
        }
        answer = new Gson().toJson(strings);

        if (TextUtils.isEmpty(fullname)) {
            tip("请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(province_id)) {
            tip("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(school_address)) {
            tip("请输入学校名称");
            return;
        }
        if (mData == null || mData.isEmpty()) {
            tip("请上传和国旗合影的照片");
            return;
        }
        if (TextUtils.isEmpty(blessing)) {
            tip("请写一句对祖国美好地祝愿");
            return;
        }
        // toJson of a list always yields at least "[]", so this check depends on answered.
        if (TextUtils.isEmpty(answer) || !answered) {
            tip("请完成答题");
            return;
        }
        if (TextUtils.isEmpty(summary)) {
            tip("请输入对此次社会实践的总结");
            return;
        }

        compressImg();
    }

    @Override
    protected void initTopViewPadding(View top) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViewsAndEvents.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        ImmersionBar.with(this).destroy();
    }

    /**
     * Grid of photo paths with a trailing add cell; it only displays the cells and forwards add
     * and delete taps to the host listener, which makes the list changes.
     */
    public static class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
        public final int TYPE_CAMERA = 1;
        public final int TYPE_PICTURE = 2;

        private List<String> list = new ArrayList<>();
        private LayoutInflater mInflater;
        protected OnItemClickListener mItemClickListener;

        /**
         * Default cap of 9, replaced through setSelectMax; while the list is shorter than the cap,
         * one extra add cell is shown.
         */
        private int selectMax = 9;
        private Context mContext;
        private onAddPicClickListener mOnAddPicClickListener;

        public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
            mInflater = LayoutInflater.from(context);
            mContext = context;
            this.mOnAddPicClickListener = onAddPicClickListener;
        }

        public void setSelectMax(int selectMax) {
            this.selectMax = selectMax;
        }

        /**
         * Keeps the caller's list object itself, so the caller must call notifyDataSetChanged
         * after changing it.
         */
        public void setList(List<String> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            // With a cap of 3, two paths give 3 cells (two photos plus the add cell), and three
            // paths give 3 photos and no add cell.
            if (this.list.size() < selectMax) {
                return this.list.size() + 1;
            } else {
                return this.list.size();
            }
        }

        @Override
        public int getItemViewType(int position) {
            return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
        }

        @Override
        public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view;
            view = mInflater.inflate(R.layout.gv_filter_image2, viewGroup, false);
            final ViewHolder viewHolder = new ViewHolder(view);
            // The item listener is read when a holder is created, so it must be set before the
            // grid is first laid out; the activity sets it right after construction.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v));
            }
            return viewHolder;
        }

        /**
         * The add cell sits at the position just past the last path; when the list is full, no
         * item has that position.
         */
        private boolean isShowAddItem(int position) {
            int size = list.size() == 0 ? 0 : list.size();
            return position == size;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // The add cell reports type 0 when its image is tapped and hides the delete area;
            // photo cells report type 1 from the delete area.
            if (getItemViewType(position) == TYPE_CAMERA) {
                // getAdapterPosition is read at tap time, so the position stays correct after
                // earlier items are removed.
                holder.mImg.setOnClickListener(v -> {
                    mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
                });
                holder.ll_del.setVisibility(View.INVISIBLE);
                holder.fiv2.setVisibility(View.VISIBLE);
            } else {
                holder.ll_del.setVisibility(View.VISIBLE);
                holder.fiv2.setVisibility(View.GONE);
                holder.ll_del.setOnClickListener(v -> {
                    mOnAddPicClickListener.onAddPicClick(1, holder.getAdapterPosition());
                });
                String url = list.get(position);
                LogUtils.d(url + "");
                // Loaded as a center-cropped bitmap with a grey placeholder; DiskCacheStrategy.ALL
                // caches both the source and the transformed result.
                Glide.with(mContext).load(url).asBitmap().centerCrop().placeholder(R.color.headchar_grey).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.mImg);
            }
        }

        public interface OnItemClickListener {
            void onItemClick(int position, View v);
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.mItemClickListener = listener;
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView mImg;
            ImageView fiv2;
            LinearLayout ll_del;

            public ViewHolder(View view) {
                super(view);
                mImg = (ImageView) view.findViewById(R.id.fiv);
                fiv2 = view.findViewById(R.id.fiv2);
                ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
            }
        }

        /**
         * type 0 is an add request, and type 1 is a delete request for the photo at position.
         */
        public interface onAddPicClickListener {
            void onAddPicClick(int type, int position);
        }
    }
}
