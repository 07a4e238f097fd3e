/*
 * Screen where a user signs up for a practice item: it shows the item's cover, builds a quiz of
 * single- or multi-choice questions and a dynamic form of text, address, text-area and picture
 * fields from two server responses, then validates and submits them. The region picker is built
 * from province, city and district lists held by App, either at once or when an
 * ACTION_ADDRESS_SUCCESS local broadcast arrives. On submit, each picture field's images are
 * compressed and then uploaded one by one, and the form is sent once every field has its URLs.
 * GridImageAdapter shows each picture field's thumbnails plus an add tile.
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
import com.norralia.leifeng2.bean.mine.CollectInfoWrap;
import com.norralia.leifeng2.bean.mine.GradeBean;
import com.norralia.leifeng2.bean.mine.ModelBean;
import com.norralia.leifeng2.bean.mine.PracticeInfoBean;
import com.norralia.leifeng2.bean.mine.ProvinceBean;
import com.norralia.leifeng2.bean.release.OssResultBean;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditSocialPracticeActivity2 extends LeifengActivity {
  @BindView(R.id.imageView) ImageView imageView;
  @BindView(R.id.llQuestions) LinearLayout llQuestions;
  @BindView(R.id.llDynamic) LinearLayout llDynamic;
  /**
   * Stays null until threeLinkage runs with region data; chooseAddress shows it.
   */
  private OptionsPickerView pvOptions;
  ArrayList<ProvinceBean> provinceBeanList = new ArrayList<ProvinceBean>();        //省

  /**
   * cityList.get(i) holds the cities of provinceBeanList.get(i); the picker and its callback rely
   * on this index alignment.
   */
  ArrayList<List<ProvinceBean>> cityList = new ArrayList<List<ProvinceBean>>();    //市

  ArrayList<ProvinceBean> cities;
  /**
   * districtList.get(i).get(j) holds the districts of city j in province i, and may be shorter
   * than the picker's third index.
   */
  ArrayList<List<List<ProvinceBean>>> districtList = new ArrayList<List<List<ProvinceBean>>>();//地区-县
  ArrayList<List<ProvinceBean>> districts;
  ArrayList<ProvinceBean> district;
  /**
   * Filled by the picker callback; the three ids go to signUpPractice, so they are null until a
   * region is confirmed. district_id falls back to "0" when the chosen city has no district at
   * that index.
   */
  private String province, province_id, city_id, city, district_id, districtZIDUAN;
  private int options1, options2, options3;
  /**
   * JSON array of "a_id|values" strings built by submit and passed to signUpPractice.
   */
  private String answer;
  /**
   * Set when the questions load; entry i matches child i of llQuestions, which submit relies on to
   * read the checked choices.
   */
  private List<AnswerListBean> answerListBeanList;
  private SoftKeyBoardListener softKeyBoardListener;
  /**
   * The address row most recently tapped; the shared picker's callback writes the chosen region
   * text into it.
   */
  private TextView tvAddress;
  private ArrayList<GradeBean.ListBean> gradeBeanArrayList = new ArrayList<>();
  private ArrayList<ClassBean.ListBean> classBeanArrayList = new ArrayList<>();
  /**
   * True while the soft keyboard is hidden. chooseAddress opens the picker only when this is true.
   */
  private boolean isHide = true;
  private PracticeInfoBean practiceInfoBean;

  @Override protected void getBundleExtras(Bundle extras) {
    super.getBundleExtras(extras);
    // When the "bean" extra is absent this stays null, and initViewsAndEvents then loads no cover,
    // questions or form fields.
    practiceInfoBean = (PracticeInfoBean) extras.getSerializable("bean");
  }

  @Override protected int getContentViewId() {
    return R.layout.activity_edit_social_practice2;
  }

  @Override protected void initTopViewPadding(View topViewNeedPadding) {
  }

  @Override protected boolean isBindEventBusHere() {
    return false;
  }

  @Override protected void initViewsAndEvents() {
    initTitleWithBackAndMiddle(R.drawable.backwhite, "社会实践");
    ImmersionBar.with(this)
        .fitsSystemWindows(true)
        .statusBarColor(R.color.main_color2)
        .statusBarDarkFont(true, 0.2f)
        .navigationBarColor(AndroidRomUtil.isEMUI() ? R.color.black : R.color.white)
        .init();

    softKeyBoardListener = new SoftKeyBoardListener(this);
    // Keyboard visibility feeds isHide, so tapping an address row while typing closes the keyboard
    // instead of opening the picker.
    SoftKeyBoardListener.setListener(this,
        new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
          @Override public void keyBoardShow(int height) {
            isHide = false;
          }

          @Override public void keyBoardHide(int height) {
            isHide = true;
          }
        });

    // Registered before the check below, so a region load that finishes after the check still
    // reaches receiver; onDestroy unregisters it.
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(receiver, new IntentFilter("ACTION_ADDRESS_SUCCESS"));

    //isAddressSuccess, 是否已经获得地址数据
    if (!App.getInstance().isAddressSuccess()) {
      // The progress dialog stays up until receiver hides it and builds the picker.
      showDialog();
    } else {
      provinceBeanList = App.getInstance().getProvinceBeanList();
      cityList = App.getInstance().getCityList();
      districtList = App.getInstance().getDistrictList();
      threeLinkage();
    }

    if (practiceInfoBean != null) {
      GlideUtils.load(mContext, practiceInfoBean.getCover_image(), imageView);
      RequestHelper.getAnswer(practiceInfoBean.getTid(), new BeanListCallback<AnswerListBean>() {
        @Override protected void _onSuccess(List<AnswerListBean> list) {
          // Clearing first keeps child i of llQuestions aligned with entry i of
          // answerListBeanList.
          llQuestions.removeAllViews();
          answerListBeanList = list;
          for (AnswerListBean answerListBean : list) {
            // Type 1 is shown as single choice with its own layouts; every other type is shown as
            // multiple choice.
            boolean one = answerListBean.getType() == 1;
            View view = View.inflate(mContext,
                one ? R.layout.list_item_question2 : R.layout.list_item_question, null);
            TextView tvQuestion = (TextView) view.findViewById(R.id.tvQuestion);
            // Only the parentheses and the choice label are coloured red, because each
            // setForegroundColor applies to the text appended just before it.
            tvQuestion.setText(new SpanUtils(mContext).append(answerListBean.getTitle())
                .append("（")
                .setForegroundColor(Color.parseColor("#ff0000"))
                .append(one ? "单选" : "多选")
                .setForegroundColor(Color.parseColor("#ff0000"))
                .append("）")
                .setForegroundColor(Color.parseColor("#ff0000"))
                .create());
            LinearLayout llAnswer = (LinearLayout) view.findViewById(R.id.llAnswer);
            llAnswer.removeAllViews();
            // Choices are added in list order, so submit can pair child j of llAnswer with
            // getChoose_val().get(j).
            for (int i = 0; i < answerListBean.getChoose_val().size(); i++) {
              AnswerListBean.ChooseValBean chooseValBean = answerListBean.getChoose_val().get(i);
              CompoundButton v =
                  (CompoundButton) View.inflate(mContext,
                      one ? R.layout.list_item_anwser2 : R.layout.list_item_anwser, null);
              // Labels are numbered from 1; the second choice with title "X" shows as "2. X".
              v.setText((i + 1) + ". " + chooseValBean.getValue_title());
              LinearLayout.LayoutParams layoutParams =
                  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                      LinearLayout.LayoutParams.WRAP_CONTENT);
              layoutParams.topMargin = DensityUtils.dpToPx(5);
              llAnswer.addView(v, layoutParams);
            }
            llQuestions.addView(view);
          }
        }
      });
      RequestHelper.getInfoGather(practiceInfoBean.getId(), new BeanCallback<ModelBean>() {
        @Override protected void _onSuccess(ModelBean modelBean) {
          dynamicSetCollectData(modelBean);
        }
      });
    }
  }

  /**
   * There is one list per field type. Submit validates them and sendForm serialises them type by
   * type, so the server sees text, address, text area, then picture entries whatever the on-screen
   * order.
   */
  private List<CollectInfoWrap> editTextList = new ArrayList<>();
  private List<CollectInfoWrap> editTextAreaList = new ArrayList<>();
  private List<CollectInfoWrap> tvAddressList = new ArrayList<>();
  private List<CollectInfoWrap> recyclerViewList = new ArrayList<>();

  /**
   * Adds one row per model entry to llDynamic in server order and records it in the list for its
   * type; types other than "1" to "4" add nothing.
   */
  private void dynamicSetCollectData(ModelBean modelBean) {
    llDynamic.removeAllViews();
    for (ModelBean.Model model : modelBean.getModel()) {
      if ("1".equals(model.getType())) {
        View text = View.inflate(mContext, R.layout.include_type_text, null);
        TextView tvText = (TextView) text.findViewById(R.id.tvText);
        EditText editText = (EditText) text.findViewById(R.id.editText);
        tvText.setText(model.getTitle());
        // The hint also serves as the message submit shows when this field is left empty.
        editText.setHint("请输入" + model.getTitle());
        CollectInfoWrap collectInfoWrap = new CollectInfoWrap();
        collectInfoWrap.setTvTitle(tvText);
        collectInfoWrap.setTvContent(editText);
        collectInfoWrap.setType("1");
        editTextList.add(collectInfoWrap);
        llDynamic.addView(text);
      }
      if ("3".equals(model.getType())) {
        View address = View.inflate(mContext, R.layout.include_type_address, null);
        TextView tvAddress = (TextView) address.findViewById(R.id.tvAddress);
        TextView tvSpinner = (TextView) address.findViewById(R.id.tvSpinner);
        tvSpinner.setText(model.getTitle());
        tvAddress.setHint("省、市、区（市、县）");
        // All address rows share one picker, so the tapped row is stored in the tvAddress field
        // before opening it, and the callback writes only into that row.
        tvAddress.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            EditSocialPracticeActivity2.this.tvAddress = tvAddress;
            chooseAddress(v);
          }
        });
        CollectInfoWrap collectInfoWrap = new CollectInfoWrap();
        collectInfoWrap.setTvTitle(tvSpinner);
        collectInfoWrap.setTvContent(tvAddress);
        collectInfoWrap.setType("3");
        tvAddressList.add(collectInfoWrap);
        llDynamic.addView(address);
      }
      if ("4".equals(model.getType())) {
        View pic = View.inflate(mContext, R.layout.include_type_pic, null);
        RecyclerView recyclerView = (RecyclerView) pic.findViewById(R.id.recyclerView);
        TextView tvPic = (TextView) pic.findViewById(R.id.tvPic);
        tvPic.setText(model.getTitle());
        GridImageAdapter adapter = new GridImageAdapter(mContext);
        // Type 0 means the add tile was tapped; type 1 means the delete control of the picture at
        // position was tapped.
        adapter.setOnAddPicClickListener((type, position) -> {
          switch (type) {
            case 0:
              // Seeds the shared selection list with this field's current paths before opening the
              // selector.
              Constant.imageList.clear();
              if (!adapter.getList().isEmpty()) {
                Constant.imageList.addAll(adapter.getList());
              }
              // 打开选择,本地选择器
              ISListConfig config = new ISListConfig.Builder()
                  // 是否多选
                  .multiSelect(true)
                  // 是否记住上次选中记录
                  .rememberSelected(true)
                  // “确定”按钮背景色
                  .btnBgColor(ContextCompat.getColor(mContext, R.color.main_color))
                  .statusBarColor(ContextCompat.getColor(mContext, R.color.main_color))
                  .backResId(R.drawable.back_pic)
                  // 返回图标ResId
                  .title("图片")
                  // 标题
                  .titleColor(Color.WHITE)
                  // 标题文字颜色
                  .titleBgColor(ContextCompat.getColor(mContext, R.color.main_color))
                  .needCrop(false)
                  // 是否显示相机
                  .needCamera(true)
                  // 最大选择图片数量
                  .maxNum(3)
                  .build();
              ISNav.toListActivity(mContext, config, REQUEST_LIST_CODE);
              // Records which picture field opened the selector, so onActivityResult puts the
              // returned paths into that field's adapter. Assigning after the call is fine because
              // the result arrives later.
              this.adapter = adapter;
              break;
            case 1:
              // 删除图片
              adapter.getList().remove(position);
              adapter.notifyDataSetChanged();
              break;
          }
        });
        // Matches maxNum(3) in the selector config: with 3 pictures getItemCount drops the add
        // tile.
        adapter.setSelectMax(3);
        // Set before setAdapter, because the adapter only attaches item clicks to holders created
        // while a listener is present.
        adapter.setOnItemClickListener((position, v) -> {
          Bundle bundle = new Bundle();
          // The cast depends on the list object being Serializable, as an ArrayList is.
          bundle.putSerializable("PICS", (Serializable) ((GridImageAdapter) recyclerView.getAdapter()).getList());
          bundle.putSerializable("CURRENT_ITEM", position);
          LookBigImageNoScale.isShowBtn = false;
          LookBigImageNoScale.start(EditSocialPracticeActivity2.this.mContext, bundle);
        });
        // A 3-column grid; canScrollVertically returns false, so the grid does not scroll on its
        // own inside the page.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(EditSocialPracticeActivity2.this, 3,
            GridLayoutManager.VERTICAL, false) {
          @Override public boolean canScrollVertically() {
            return false;
          }
        });
        recyclerView.setAdapter(adapter);
        CollectInfoWrap collectInfoWrap = new CollectInfoWrap();
        collectInfoWrap.setTvTitle(tvPic);
        collectInfoWrap.setRecyclerView(recyclerView);
        collectInfoWrap.setType("4");
        recyclerViewList.add(collectInfoWrap);
        llDynamic.addView(pic);
      }
      // Text areas are checked last in this loop, but each model is handled in one pass, so screen
      // order still follows the server list.
      if ("2".equals(model.getType())) {
        View textArea = View.inflate(mContext, R.layout.include_type_textarea, null);
        TextView tvTextArea = (TextView) textArea.findViewById(R.id.tvTextArea);
        EditText editText = (EditText) textArea.findViewById(R.id.editTextArea);
        tvTextArea.setText(model.getTitle());
        editText.setHint("请输入" + model.getTitle() + "...");
        CollectInfoWrap collectInfoWrap = new CollectInfoWrap();
        collectInfoWrap.setTvTitle(tvTextArea);
        collectInfoWrap.setTvContent(editText);
        collectInfoWrap.setType("2");
        editTextAreaList.add(collectInfoWrap);
        llDynamic.addView(textArea);
      }
    }
  }

  /**
   * Builds the three-level region picker from the aligned lists. Its confirm callback formats the
   * display text, stores the chosen names and ids, and writes the text into the current address
   * row.
   */
  private void threeLinkage() {
    pvOptions = new OptionsPickerView.Builder(this, (options1, options2, options3, v) -> {
      //返回的分别是三个级别的选中位置
      String tx;
      String test1 = provinceBeanList.get(options1).getRegion_name();
      // For province names containing these entries, the city level is left out of the display
      // text; the next branch leaves out the district instead.
      if (test1.contains("北京") || test1.contains("天津") || test1.contains("台湾") || test1.contains("香港")
          || test1.contains("上海") || test1.contains("重庆")) {
        // The size check returns an empty name when the chosen city has fewer districts than
        // options3, e.g. none at all with options3 = 0 gives "<province> ".
        tx = provinceBeanList.get(options1).getRegion_name()
            + " "
            + (options3 < districtList.get(options1).get(options2).size() ? districtList.get(options1).get(options2).get(options3).getRegion_name() : "");
      } else if (test1.contains("澳门")) {
        tx = provinceBeanList.get(options1).getRegion_name()
            + " "
            + cityList.get(options1).get(options2).getRegion_name();
      } else {
        tx = provinceBeanList.get(options1).getRegion_name()
            + " "
            + cityList.get(options1).get(options2).getRegion_name()
            + " "
            + (options3 < districtList.get(options1).get(options2).size() ? districtList.get(options1).get(options2).get(options3).getRegion_name() : "");
      }
      province = provinceBeanList.get(options1).getRegion_name();
      province_id = provinceBeanList.get(options1).getRegion_id();
      city_id = cityList.get(options1).get(options2).getRegion_id();
      city = cityList.get(options1).get(options2).getRegion_name();
      // The same out-of-range district index lands here, so the ids stay usable: district_id "0"
      // and an empty name.
      try {
        district_id = districtList.get(options1).get(options2).get(options3).getRegion_id();
        districtZIDUAN = districtList.get(options1).get(options2).get(options3).getRegion_name();
      } catch (Exception e) {
        e.printStackTrace();
        district_id = "0";
        districtZIDUAN = "";
      }
      // The null guard keeps the callback from failing when no address row has been tapped.
      if (tvAddress != null) tvAddress.setText(tx);
      EditSocialPracticeActivity2.this.options1 = options1;
      EditSocialPracticeActivity2.this.options2 = options2;
      EditSocialPracticeActivity2.this.options3 = options3;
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
        .setBackgroundId(0x66000000) //设置外部遮罩颜色
        .build();
    // The three lists must share the index alignment described on the fields, or a level shows the
    // wrong children.
    pvOptions.setPicker(provinceBeanList, cityList, districtList);

    pvOptions.setOnDismissListener(o -> LogUtils.d("==="));
  }

  /**
   * Runs when App finishes loading regions: it hides the dialog opened in initViewsAndEvents and
   * builds the picker just as the else branch there does.
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      EditSocialPracticeActivity2.this.hideDialog();
      provinceBeanList = App.getInstance().getProvinceBeanList();
      cityList = App.getInstance().getCityList();
      districtList = App.getInstance().getDistrictList();
      threeLinkage();
    }
  };

  /**
   * Ties the selector's result back to the picture field in onActivityResult.
   */
  private static final int REQUEST_LIST_CODE = 1000;
  /**
   * The picture field whose add tile opened the selector last.
   */
  private GridImageAdapter adapter;

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      //选择或拍照返回刷新
      case REQUEST_LIST_CODE:
        // The returned paths replace the adapter's whole list rather than being appended; a
        // cancelled selection leaves it unchanged.
        if (resultCode == RESULT_OK && data != null) {
          List<String> paths = data.getStringArrayListExtra("result");
          for (String path : paths) {
            Log.e("Jun", path + "\n");
          }
          adapter.setList(paths);
          adapter.notifyDataSetChanged();
        }
        break;
    }
  }

  public void chooseAddress(View view) {
    // While the keyboard is up, a tap only hides it, and only if a view has focus; the next tap
    // opens the picker.
    if (isHide) {
      //显示
      pvOptions.show();
      UIHelper.setOptionsPickerHeight(pvOptions);
    } else {
      if (getCurrentFocus() != null) {
        //隐藏
        hideKeyBroad();
      }
    }
  }

  /**
   * Compresses one picture field's paths, appending each compressed path in callback order. The
   * upload chain starts from index 0 when the callback for the last index arrives, e.g. for three
   * paths when index 2 comes back.
   */
  private void compressImg(List<String> list, CollectInfoWrap collectInfoWrap) {
    showDialog();
    CompressImgUtils.compressImgByJpeg(this, list, (compressFile, index) -> {
      runOnUiThread(() -> {
        if (compressFile != null) {
          collectInfoWrap.getCompressImages().add(compressFile.getAbsolutePath());
          if (list.size() - 1 == index) {
            uploadPic(0, collectInfoWrap.getCompressImages().get(0), collectInfoWrap);
          }
        }
        else {
          tip("图片不可用...");
          hideDialog();
        }
      });
    });
  }

  /**
   * Uploads one field's compressed images one at a time, each success starting the next index.
   * Once every picture field has finished uploading, the whole form is serialised and sent.
   */
  private void uploadPic(int index, String path, CollectInfoWrap collectInfoWrap) {
    RequestHelper.ossUpload(path, "article", new BeanCallback<OssResultBean>() {
      @Override protected void _onSuccess(OssResultBean bean) {
        collectInfoWrap.getImages().add(bean.getUrl());
        // Only the last compressed path ends this field's chain; any earlier index moves on to the
        // next path.
        if (index == collectInfoWrap.getCompressImages().size() - 1) {
          // For the last picture field this only logs each field's state.
          if (collectInfoWrap.isLast()) {

            for (CollectInfoWrap collectInfoWrap2 : recyclerViewList) {
              LogUtils.d(collectInfoWrap2.toString());
            }
          }

          // Fields upload in parallel, so the field that finishes last sends the form. Example:
          // field A has 2 paths and B has 1; B finishes first while A has 1 of 2 URLs, so nothing
          // is sent until A's second URL arrives.
          if (allPicsUploaded()) {
            sendForm();
          }
        } else {
          uploadPic(index + 1, collectInfoWrap.getCompressImages().get(index + 1),
              collectInfoWrap);
        }
      }

      // After the dialog closes, this field's chain stops short, so allPicsUploaded stays false
      // and the form is not sent for this submit.
      @Override protected void _onFail(String msg) {
        progressDialog.dismiss();
        super._onFail(msg);
      }

      @Override protected void _onError(Exception error) {
        progressDialog.dismiss();
        super._onError(error);
      }
    });
  }

  /**
   * Compares each field's uploaded URL count with its selected path count. It returns true when
   * there are no picture fields.
   */
  private boolean allPicsUploaded() {
    for (CollectInfoWrap wrap : recyclerViewList) {
      GridImageAdapter a = (GridImageAdapter) wrap.getRecyclerView().getAdapter();
      if (wrap.getImages().size() < a.getList().size()) {
        return false;
      }
    }
    return true;
  }

  private void sendForm() {
    try {
      // name comes from the first text field whose key equals this literal, and stays empty when
      // no key matches.
      String pid = practiceInfoBean.getPid();
      String name = "";
      for (CollectInfoWrap collectInfoWrap3 : editTextList) {
        if ("学生姓名".equals(collectInfoWrap3.getKey())) {
          name = collectInfoWrap3.getTvContent().getText().toString();
          break;
        }
      }
      JSONArray jsonArray = new JSONArray();
      // Each entry becomes one object of the form {key: text, "type": type}; entries are grouped
      // by field type, not by screen order.
      for (CollectInfoWrap collectInfoWrap1 : editTextList) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(collectInfoWrap1.getKey(),
            collectInfoWrap1.getTvContent().getText().toString());
        jsonObject.put("type", collectInfoWrap1.getType());
        jsonArray.put(jsonObject);
      }
      for (CollectInfoWrap collectInfoWrap1 : tvAddressList) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(collectInfoWrap1.getKey(),
            collectInfoWrap1.getTvContent().getText().toString());
        jsonObject.put("type", collectInfoWrap1.getType());
        jsonArray.put(jsonObject);
      }
      for (CollectInfoWrap collectInfoWrap1 : editTextAreaList) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(collectInfoWrap1.getKey(),
            collectInfoWrap1.getTvContent().getText().toString());
        jsonObject.put("type", collectInfoWrap1.getType());
        jsonArray.put(jsonObject);
      }
      for (CollectInfoWrap collectInfoWrap1 : recyclerViewList) {
        JSONObject jsonObject = new JSONObject();
        // Gson turns the URL list into JSON text, which is parsed back so the value nests as an
        // array, e.g. {key: ["u1","u2"], "type": "4"}, instead of as a string.
        JSONArray images = new JSONArray(new Gson().toJson(collectInfoWrap1.getImages()));
        jsonObject.put(collectInfoWrap1.getKey(), images);
        jsonObject.put("type", collectInfoWrap1.getType());
        jsonArray.put(jsonObject);
      }

      LogUtils.d(jsonArray.toString());

      LogUtils.json(jsonArray.toString());

      // answer was set by submit before this point; confirming the success dialog closes the
      // screen.
      RequestHelper.signUpPractice(pid, name, province_id, city_id,
          district_id, "", "[]", "", jsonArray.toString(), answer,
          new BeanCallback(EditSocialPracticeActivity2.this) {
            @Override protected void _onSuccess(Object o) {
              DialogHelper.showJoinPracticeSuccessDialog(mContext,
                  new View.OnClickListener() {
                    @Override public void onClick(View v) {
                      finish();
                    }
                  }).showDialog();
            }
          });
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Collects the quiz answers, then checks text, address, picture and text-area fields in that
   * order, and then the quiz; the first failure shows a tip and returns. When all checks pass, it
   * compresses and uploads the pictures, or sends the form at once if there are none.
   */
  @OnClick(R.id.btnSubmit) public void submit(View view) {
    List<String> temple = new ArrayList<>();
    boolean isAnswerOk = true;
    // Null until the questions load, including when no practice bean was passed.
    if (answerListBeanList == null) {
      tip("请完成答题");
      return;
    }
    for (int i = 0; i < answerListBeanList.size(); i++) {
      LinearLayout llAnswer = (LinearLayout) llQuestions.getChildAt(i).findViewById(R.id.llAnswer);
      AnswerListBean answerListBean = answerListBeanList.get(i);
      StringBuilder builder = new StringBuilder();
      boolean isOk = false;
      // isOk ends true once any choice is checked. For choices unchecked, checked, unchecked it
      // moves false, true, true.
      for (int j = 0; j < answerListBean.getChoose_val().size(); j++) {
        AnswerListBean.ChooseValBean chooseValBean = answerListBean.getChoose_val().get(j);
        CompoundButton v = (CompoundButton) llAnswer.getChildAt(j);
        if (v.isChecked()) {
          builder.append(chooseValBean.getValue());
        }
        if (!isOk && !v.isChecked()) {
          isOk = false;
        } else {
          isOk = true;
        }
      }
      // Equivalent to isAnswerOk = isAnswerOk && isOk, so a single unanswered question fails the
      // whole quiz.
      if (isOk && isAnswerOk) {
        isAnswerOk = true;
      } else {
        isAnswerOk = false;
      }
      // Checked values are joined with no separator: a_id 7 with values "A" and "C" checked gives
      // "7|AC", and an unanswered question gives "7|".
      temple.add(answerListBean.getA_id() + "|" + builder.toString());
    }

    // answer is built before validation, so it is ready when the form is sent.
    answer = new Gson().toJson(temple);

    if (!editTextList.isEmpty()) {
      for (CollectInfoWrap collectInfoWrap : editTextList) {
        if (TextUtils.isEmpty(collectInfoWrap.getTvContent().getText())) {
          tip(collectInfoWrap.getTvContent().getHint() + "");
          return;
        }
      }
    }

    if (!tvAddressList.isEmpty()) {
      for (CollectInfoWrap collectInfoWrap : tvAddressList) {
        if (TextUtils.isEmpty(collectInfoWrap.getTvContent().getText())) {
          // The message is "请选择" followed by the row's title.
          tip("请选择" + collectInfoWrap.getTvTitle().getText());
          return;
        }
      }
    }

    if (!recyclerViewList.isEmpty()) {
      for (CollectInfoWrap collectInfoWrap : recyclerViewList) {
        GridImageAdapter adapter = (GridImageAdapter) collectInfoWrap.getRecyclerView().getAdapter();
        if (adapter.getList().isEmpty()) {
          // The message shown is the field's title.
          tip(collectInfoWrap.getTvTitle().getText() + "");
          return;
        }
      }
    }

    if (!editTextAreaList.isEmpty()) {
      for (CollectInfoWrap collectInfoWrap : editTextAreaList) {
        if (TextUtils.isEmpty(collectInfoWrap.getTvContent().getText())) {
          tip(collectInfoWrap.getTvContent().getHint() + "");
          return;
        }
      }
    }

    // The quiz is checked only after every form field passes.
    if (!isAnswerOk) {
      tip("请完成答题");
      return;
    }

    if (!recyclerViewList.isEmpty()) {
      for (int i=0; i < recyclerViewList.size(); i++) {
        CollectInfoWrap collectInfoWrap = recyclerViewList.get(i);
        GridImageAdapter adapter = (GridImageAdapter) collectInfoWrap.getRecyclerView().getAdapter();
        // Clearing both lists lets a second submit start fresh, so old URLs do not count toward
        // allPicsUploaded.
        collectInfoWrap.getImages().clear();
        collectInfoWrap.getCompressImages().clear();
        // isLast marks the final picture field; uploadPic uses it only for logging.
        collectInfoWrap.setLast(i == recyclerViewList.size() - 1);
        compressImg(adapter.getList(), collectInfoWrap);
      }
    } else {
      // With no picture fields there is nothing to upload, so the form goes out immediately.
      sendForm();
    }
  }

  @Override protected void onDestroy() {
    // Unregisters the receiver that was registered in initViewsAndEvents before the base class
    // tears down.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    super.onDestroy();
    ImmersionBar.with(this).destroy();
  }

  /**
   * No events are handled here; isBindEventBusHere returns false.
   */
  @Override public void onEventComming(EventCenter eventCenter) {

  }

  /**
   * Shows a field's selected paths as thumbnails, followed by one add tile while fewer than
   * selectMax are chosen. Add and delete taps go to onAddPicClickListener; the owner changes the
   * list and calls notifyDataSetChanged.
   */
  public static class GridImageAdapter
      extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * View type of the add tile, which sits at position list.size().
     */
    public final int TYPE_CAMERA = 1;

    public final int TYPE_PICTURE = 2;

    private LayoutInflater mInflater;

    private List<String> list = new ArrayList<>();

    /**
     * Defaults to 9; this screen sets 3.
     */
    private int selectMax = 9;

    private Context mContext;

    private onAddPicClickListener mOnAddPicClickListener;

    protected OnItemClickListener mItemClickListener;

    public void setOnAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {

      this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public GridImageAdapter(Context context) {
      mInflater = LayoutInflater.from(context);
      this.mContext = context;
    }

    public void setSelectMax(int selectMax) {
      this.selectMax = selectMax;
    }

    /**
     * Keeps the given list object itself; callers must call notifyDataSetChanged afterwards.
     */
    public void setList(List<String> list) {
      this.list = list;
    }

    public List<String> getList() {
      return list;
    }

    @Override
    public int getItemCount() {
      // With selectMax 3: 2 paths give 3 items (2 pictures + add tile), and 3 paths give 3 items
      // with no tile.
      if (list.size() < selectMax) {
        return list.size() + 1;
      } else {
        return list.size();
      }
    }

    @Override public int getItemViewType(int position) {
      if (isShowAddItem(position)) {
        return TYPE_CAMERA;
      } else {
        return TYPE_PICTURE;
      }
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Both view types share one layout; onBindViewHolder switches the delete control and fiv2 on
      // or off.
      View view = mInflater.inflate(R.layout.gv_filter_image2, parent, false);
      final ViewHolder holder = new ViewHolder(view);

      //点击事件
      if (mItemClickListener != null) {
        // getAdapterPosition is read at click time, so the position stays correct after deletions
        // shift the items.
        holder.itemView.setOnClickListener(
            v -> mItemClickListener.onItemClick(holder.getAdapterPosition(), v));
      }

      return holder;
    }

    private boolean isShowAddItem(int position) {
      int size = list.size();
      return position == size;
    }

    @Override public void onBindViewHolder(ViewHolder holder, final int position) {
      // A holder can be recycled between types, so each branch sets the visibility of both ll_del
      // and fiv2. INVISIBLE keeps the delete control's space on the add tile.
      if (getItemViewType(position) == TYPE_CAMERA) {
        holder.mImg.setOnClickListener(v -> {
          mOnAddPicClickListener.onAddPicClick(0, holder.getAdapterPosition());
        });
        holder.ll_del.setVisibility(View.INVISIBLE);
        holder.fiv2.setVisibility(View.VISIBLE);
      } else {
        holder.ll_del.setVisibility(View.VISIBLE);
        holder.fiv2.setVisibility(View.GONE);
        // Reports type 1 with the holder's current position, which the owner removes from the
        // list.
        holder.ll_del.setOnClickListener(v -> {
          int index = holder.getAdapterPosition();
          mOnAddPicClickListener.onAddPicClick(1, index);
        });

        String path = list.get(position);
        LogUtils.d("" + path);
        // Loads the path as a bitmap, centre-cropped, with a colour placeholder while it loads and
        // full disk caching.
        Glide.with(mContext)
            .load(path)
            .asBitmap()
            .centerCrop()
            .placeholder(R.color.headchar_grey)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(holder.mImg);
      }
    }

    /**
     * Holds the image, the add-tile overlay and the delete control from gv_filter_image2.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
      ImageView mImg;

      ImageView fiv2;

      LinearLayout ll_del;

      public ViewHolder(View view) {
        super(view);
        mImg = (ImageView) view.findViewById(R.id.fiv);
        fiv2 = (ImageView) view.findViewById(R.id.fiv2);
        ll_del = (LinearLayout) view.findViewById(R.id.ll_del);
      }
    }

    /**
     * As used here, type is 0 for the add tile and 1 for delete; position is the adapter position.
     */
    public interface onAddPicClickListener {
      void onAddPicClick(int type, int position);
    }

    /**
     * 设置item的监听事件的接口
     */
    public interface OnItemClickListener {
      /**
       * 点击某一项时回调
       *
       * @param position 点击的位置
       * @param view 点击的item的视图
       */
      void onItemClick(int position, View view );
    }

    /**
     * 设置item的监听
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
      // Must be called before the holders are created, since onCreateViewHolder only wires clicks
      // when a listener is present.
      this.mItemClickListener = listener;
    }
  }
}
