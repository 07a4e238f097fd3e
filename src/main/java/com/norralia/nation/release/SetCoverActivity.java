/*
 * Lets the user choose a cover layout for an article: no image, one small image, or three images.
 * The chosen images are then sent with a create or update request. getBundleExtras reads the
 * article settings and any existing comma-separated cover list. initViewsAndEvents shows the
 * container for the checked radio and pre-fills the slots from that list. Tapping a slot opens a
 * photo picker tagged with a request code, and onActivityResult stores the returned URL in
 * coverImageOne, coverImageTwo or coverImageThree. release joins those values by mode, calls
 * articleUpdate or articleCreate, and on success returns a "Success" result and closes related
 * activities.
 */
package com.norralia.nation.release;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.sdk.image.GlideUtils;
import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.ui.widget.XRadioGroup;
import com.android.lib.util.LogUtils;
import com.android.lib.util.Utils;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.release.PreviewBean;
import com.norralia.leifeng2.framework.home.ReleaseArticleInfoActivity;
import com.norralia.leifeng2.framework.release.EditReleaseActivity;
import com.norralia.leifeng2.framework.release.PreviewInfoActivity;
import com.norralia.leifeng2.util.helper.EventBusHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;

/**
 * 设置封面
 */

public class SetCoverActivity extends LeifengActivity {

    /**
     * These view fields are filled by the view binder before initViewsAndEvents uses them, and set
     * back to null on unbind.
     */
    @BindView(R.id.radioNo)
    RadioButton radioNo;
    @BindView(R.id.radioOne)
    RadioButton radioOne;
    @BindView(R.id.radioThird)
    RadioButton radioThree;
    @BindView(R.id.tvId1)
    TextView tvId1;
    @BindView(R.id.tvId2)
    TextView tvId2;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.conSmall)
    View conSmall;
    @BindView(R.id.imgSmall)
    ImageView imgSmall;
    @BindView(R.id.imgDelSmall)
    ImageView imgDelSmall;
    @BindView(R.id.tvSmall)
    TextView tvSmall;
    @BindView(R.id.conThird)
    View conThird;
    @BindView(R.id.tvOne)
    TextView tvOne;
    @BindView(R.id.imgOne)
    ImageView imgOne;
    @BindView(R.id.imgDelOne)
    ImageView imgDelOne;
    @BindView(R.id.tvTwo)
    TextView tvTwo;
    @BindView(R.id.imgTwo)
    ImageView imgTwo;
    @BindView(R.id.imgDelTwo)
    ImageView imgDelTwo;
    @BindView(R.id.tvThree)
    TextView tvThree;
    @BindView(R.id.imgThree)
    ImageView imgThree;
    @BindView(R.id.imgDelThird)
    ImageView imgDelThree;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvRelease)
    TextView tvRelease;
    @BindView(R.id.xRadioGroup)
    XRadioGroup xRadioGroup;

    /**
     * title is only displayed, and status is forwarded unchanged to both requests. coverImage is
     * rebuilt on each release, while coverImage2 holds the incoming comma-separated covers.
     */
    private String title;
    private int status;
    private String coverImage;
    private String coverImage2;
    private boolean is_edit;

    /**
     * coverImageOne is shared by the small slot and the first three-image slot. Pickers and delete
     * buttons for either slot overwrite the same value. A delete sets it to "", and release treats
     * that as empty.
     */
    private String coverImageOne;
    private String coverImageTwo;
    private String coverImageThree;

    private int mType;
    /**
     * Each choose handler opens the picker only while its slot's url is empty, and each delete
     * handler resets that url to null.
     */
    private String oneUrl, twoUrl, threeUrl, smallUrl;
    private String allow_comment, allow_zan, article_id;
    private String nickName;
    /**
     * The four codes are distinct so onActivityResult can tell which slot a returned image belongs
     * to.
     */
    private static final int REQUEST_CODE_ONE = 1000;
    private static final int REQUEST_CODE_TWO = 2000;
    private static final int REQUEST_CODE_THREE = 3000;
    private static final int REQUEST_CODE_SMALL = 4000;
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        title = extras.getString("title");
        status = extras.getInt("status", 1);
        allow_comment = extras.getString("allow_comment", "1");
        allow_zan = extras.getString("allow_zan", "1");
        article_id = extras.getString("article_id");
        coverImage2 = extras.getString("coverImage");
        is_edit = extras.getBoolean("is_edit", false);

        mType = extras.getInt("type");

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_set_cover;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddle(com.android.lib.R.drawable.backwhite, "设置封面");
        tvTitle.setText(title);

        // Only the three known radio ids change visibility: none hides both containers, one shows
        // the small container, and three shows the three-image container. Any other id leaves
        // visibility as it was.
        xRadioGroup.setOnCheckedChangeListener(new XRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(XRadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radioNo:
                        conSmall.setVisibility(View.GONE);
                        conThird.setVisibility(View.GONE);
                        break;
                    case R.id.radioOne:
                        conSmall.setVisibility(View.VISIBLE);
                        conThird.setVisibility(View.GONE);
                        break;
                    case R.id.radioThird:
                        conSmall.setVisibility(View.GONE);
                        conThird.setVisibility(View.VISIBLE);
                        break;

                }
            }
        });

        // Both labels show the same nickname from the current user info.
        tvId1.setText(App.getInstance().getUserInfoBean().getNickname());
        tvId2.setText(App.getInstance().getUserInfoBean().getNickname());

        // In debug builds radioThree keeps its layout visibility. Otherwise only users whose role
        // is 4 see the three-image option.
        if (!App.isDebug) {
            if (App.getInstance().getUserInfoBean().getRole() == 4) {
                radioThree.setVisibility(View.VISIBLE);
            } else {
                radioThree.setVisibility(View.GONE);
            }
        }

        // performClick checks the radio, which fires the group listener and shows the matching
        // container. For example, "a,b" has length 2, so three-image mode is checked, "a" goes to
        // imgOne and "b" to imgTwo. "a" alone checks one-image mode and fills imgSmall. Entries
        // after the third are ignored.
        if (!TextUtils.isEmpty(coverImage2)) {
            String[] images = coverImage2.split(",");
            if (images.length == 1) {
                radioOne.performClick();
            } else {
                radioThree.performClick();
            }
            for (int i = 0; i < images.length; i ++) {
                String imageurl = images[i];
                if (i == 0) {
                    coverImageOne = imageurl;
                    // With more than one entry the first image goes to the three-image first slot,
                    // otherwise to the small slot. Both paths store it in coverImageOne.
                    if (images.length > 1) {
                        GlideUtils.load(mContext, imageurl, imgOne);
                        imgDelOne.setVisibility(View.VISIBLE);
                    } else {
                        GlideUtils.load(mContext, imageurl, imgSmall);
                        imgDelSmall.setVisibility(View.VISIBLE);
                    }
                } else if (i == 1) {
                    coverImageTwo = imageurl;
                    GlideUtils.load(mContext, imageurl, imgTwo);
                    imgDelTwo.setVisibility(View.VISIBLE);
                } else if (i == 2) {
                    coverImageThree = imageurl;
                    GlideUtils.load(mContext, imageurl, imgThree);
                    imgDelThree.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * The request code passed to the picker comes back in onActivityResult and selects the slot to
     * fill.
     */
    private void chooseImg(int requestCode) {
        UIHelper.showChoosePhotoActivity(mContext, requestCode, 1);
    }

    /**
     * Empties the value release reads for slot one and shows the transparent placeholder again.
     */
    @OnClick(R.id.imgDelOne)
    public void chooseDelOne(View view) {

        coverImageOne = "";
        imgDelOne.setVisibility(View.GONE);
        imgOne.setImageResource(R.drawable.shape_trans_bg);
        oneUrl = null;
    }

    @OnClick(R.id.imgDelTwo)
    public void chooseDelTwo(View view) {

        coverImageTwo = "";
        imgDelTwo.setVisibility(View.GONE);
        imgTwo.setImageResource(R.drawable.shape_trans_bg);
        twoUrl = null;
    }

    @OnClick(R.id.imgDelThird)
    public void chooseDelThree(View view) {

        coverImageThree = "";
        imgDelThree.setVisibility(View.GONE);
        imgThree.setImageResource(R.drawable.shape_trans_bg);
        threeUrl = null;
    }

    /**
     * Clears coverImageOne, the same value the first three-image slot uses, while leaving imgOne's
     * picture as it is.
     */
    @OnClick(R.id.imgDelSmall)
    public void chooseDelSmall(View view) {

        coverImageOne = "";
        imgDelSmall.setVisibility(View.GONE);
        imgSmall.setImageResource(R.drawable.shape_trans_bg);
        smallUrl = null;
    }
    /**
     * Opens the picker with REQUEST_CODE_ONE, so the result lands in the first three-image slot.
     */
    @OnClick(R.id.imgOne)
    public void chooseOne(View view) {
        if (TextUtils.isEmpty(oneUrl)) {
            chooseImg(REQUEST_CODE_ONE);
        }
    }

    @OnClick(R.id.imgTwo)
    public void chooseTwo(View view) {
        if (TextUtils.isEmpty(twoUrl)) {
            chooseImg(REQUEST_CODE_TWO);
        }
    }

    @OnClick(R.id.imgThree)
    public void chooseThree(View view) {
        if (TextUtils.isEmpty(threeUrl)) {
            chooseImg(REQUEST_CODE_THREE);
        }
    }

    @OnClick(R.id.imgSmall)
    public void chooseSmall(View view) {
        if (TextUtils.isEmpty(smallUrl)) {
            chooseImg(REQUEST_CODE_SMALL);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result that carries data is handled. Each URL in the "result" list is written
        // to the slot picked by requestCode, so if several come back the last one wins.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                data.getStringArrayListExtra("result2");
                ArrayList<String> resultList = data.getStringArrayListExtra("result");
                for (String url : resultList) {

                    if (requestCode == REQUEST_CODE_ONE) {
                        coverImageOne = url;
                        GlideUtils.load(mContext, url, imgOne);
                        imgDelOne.setVisibility(View.VISIBLE);
                    } else if (requestCode == REQUEST_CODE_TWO) {
                        coverImageTwo = url;
                        GlideUtils.load(mContext, url, imgTwo);
                        imgDelTwo.setVisibility(View.VISIBLE);
                    } else if (requestCode == REQUEST_CODE_THREE) {
                        coverImageThree = url;
                        GlideUtils.load(mContext, url, imgThree);
                        imgDelThree.setVisibility(View.VISIBLE);
                    } else if (requestCode == REQUEST_CODE_SMALL) { //小图
                        coverImageOne = url;
                        GlideUtils.load(mContext, url, imgSmall);
                        imgDelSmall.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @MyOnClick(R.id.tvRelease)
    public void release(View view) {
        // Ignores a tap that comes too soon after the previous one, so one press does not send two
        // requests.
        if (Utils.isFastDoubleClick()) {
            return;
        }
        // Resetting to null stops a value built on an earlier attempt from passing the check
        // below.
        coverImage = null;
        if (radioOne.isChecked()) { //1图
            if (!TextUtils.isEmpty(coverImageOne)) {
                coverImage = coverImageOne;
            }
        }
        // All three slots must be filled. For example, "a", "b" and "c" give "a,b,c". If any slot
        // is empty, coverImage stays null and the check below stops the release.
        if (radioThree.isChecked()) { //3图
            if (!TextUtils.isEmpty(coverImageOne) && !TextUtils.isEmpty(coverImageTwo) && !TextUtils.isEmpty(coverImageThree)) {
                coverImage = coverImageOne + "," + coverImageTwo + "," + coverImageThree;
            }
        }
        // The no-image mode passes with coverImage null. One-image or three-image mode without a
        // complete cover shows the upload tip and sends nothing.
        if (!radioNo.isChecked() && TextUtils.isEmpty(coverImage)) { //无图，1图，3图，如果都没传封面图
            tip("请上传封面图");
            return;
        }
        LogUtils.d("" + coverImage);

        // The edit path needs article_id and sends an update. The other path creates a new
        // article.
        if (is_edit) {//编辑
            RequestHelper.articleUpdate(article_id, App.getInstance().getToken(), status, allow_comment, allow_zan, mType, coverImage, new BeanCallback<Object>(this) {
                @Override
                protected void _onSuccess(Object bean) {

                    PreviewBean.DataBean previewBean = new PreviewBean.DataBean();
                    previewBean.article_id = article_id;

                    // After the update is accepted, listeners are told, the caller gets
                    // Success=true, and this screen and the preview, release-edit and article-edit
                    // activities are closed.
                    EventBusHelper.postUpdateEdit();
                    Intent intent = new Intent();
                    intent.putExtra("Success", true);
                    setResult(RESULT_OK, intent);
                    App.getInstance().findActivity(ReleaseArticleInfoActivity.class);
                    finish();
                    previewBean.image = coverImageOne;
                    App.getInstance().finishActivity(PreviewInfoActivity.class);
                    App.getInstance().finishActivity(EditReleaseActivity.class);
                    App.getInstance().finishActivity(EditArticleActivity.class);

                }
            });
        } else {
            RequestHelper.articleCreate(App.getInstance().getToken(), status, allow_comment, allow_zan, mType, coverImage, new BeanCallback<PreviewBean.DataBean>(this) {
                @Override
                protected void _onSuccess(PreviewBean.DataBean bean) {
                    Intent intent = new Intent();
                    intent.putExtra("Success", true);
                    setResult(RESULT_OK, intent);
                    App.getInstance().findActivity(ReleaseArticleInfoActivity.class);
                    finish();
                    // The first cover URL is stored on the returned bean before it is posted, so
                    // both event receivers get it.
                    bean.image = coverImageOne;

                    EventBusHelper.postArticleUpdate(bean);
                    EventBusHelper.postReleaseArticleSuccess(bean);
                    App.getInstance().finishActivity(PreviewInfoActivity.class);
                    App.getInstance().finishActivity(EditReleaseActivity.class);
                    App.getInstance().finishActivity(EditArticleActivity.class);
                    tip("发布成功");

                }
            });
        }
    }

    /**
     * Left empty; isBindEventBusHere returns false for this screen.
     */
    @Override
    public void onEventComming(EventCenter eventCenter) {

    }
}
