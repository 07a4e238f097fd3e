/*
 * Shows a web preview of an article being composed and lets the user adjust publishing options
 * before moving on to cover selection. Launch extras fill in the content blocks, metadata and
 * flags. On setup, the embedded browser either loads a given preview address, or createPreview
 * turns the blocks into JSON, sends them with the other options to the server and loads the
 * address that comes back. Picking music or an alignment stores the new value and calls
 * createPreview again, so the server builds a fresh preview. Template categories are fetched in
 * the background and turned into a tabbed pager the first time the template panel opens after they
 * arrive.
 */
package com.norralia.leifeng2.framework.release;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.sdk.ioc.annotation.MyOnClick;
import com.android.lib.ui.widget.X5BrowserLayout;
import com.android.lib.util.LogUtils;
import com.android.lib.util.Utils;
import com.google.gson.Gson;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.JS;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.StringBean;
import com.norralia.leifeng2.bean.release.ContentDescBean;
import com.norralia.leifeng2.bean.release.PreviewBean;
import com.norralia.leifeng2.bean.release.TemplateListBean;
import com.norralia.leifeng2.framework.release.fragment.TemplateFragment;
import com.norralia.leifeng2.ui.ChooseAlginDialog;
import com.norralia.leifeng2.ui.ColorFlipPagerTitleView;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class PreviewInfoActivity extends LeifengActivity   {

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
    @BindView(R.id.browserlayout)
    X5BrowserLayout browserlayout;
    @BindView(R.id.llMoBan)
    LinearLayout llMoBan;
    @BindView(R.id.llMusic)
    LinearLayout llMusic;
    @BindView(R.id.llSettings)
    LinearLayout llSettings;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.imgAdd)
    ImageView imgAdd;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.templateView)
    LinearLayout templateView;
    /**
     * Content blocks from the launch bundle; createPreview does nothing while this is null.
     */
    private ArrayList<ContentDescBean> mDatas;
    private TabPageAdapter tabAdapter;

    /**
     * Request codes that onActivityResult uses to tell the music picker's result from the article
     * settings result.
     */
    private static final int REQUEST_CODE_CHOOSE_MUSIC = 2000;
    private static final int REQUEST_CODE_SET = 3000;
    private String musicUrl;
    private String music_title;
    private String music_time;
    /**
     * Static, so one value is shared by all instances and lasts beyond any single one until
     * onDestroy clears it.
     */
    public static String template_id;
    /**
     * Filled asynchronously by getTemplate and null until that request succeeds, which
     * setTabWithViewPager checks for.
     */
    private List<TemplateListBean> templateListBeanList;


    private String adviser, author, article_id;
    private String title;
    /**
     * cate_id, status, allow_comment and allow_zan keep these defaults when there are no extras.
     * getBundleExtras applies the same defaults for missing keys, so the values match either way.
     */
    private String cate_id = "1";
    /**
     * Visibility flag passed on to the cover screen. llGongKai and llNoGongKai set it to 0, and
     * llGongKai can set it back to 1.
     */
    private int status = 1;
    private String allow_comment = "1";
    private String allow_zan = "1";
    private int mType;
    private boolean is_edit = false;

    @BindView(R.id.tvGongkai)
    TextView tvGongkai;
    @BindView(R.id.imgGongkai)
    ImageView imgGongkai;
    @BindView(R.id.imgZiShang)
    ImageView imgZiShang;
    @BindView(R.id.tvZiShang)
    TextView tvZiShang;
    @BindView(R.id.llZiShang)
    LinearLayout llZiShang;
    @BindView(R.id.llGongKai)
    LinearLayout llGongKai;
    @BindView(R.id.llNoGongKai)
    LinearLayout llNoGongKai;
    @BindView(R.id.llBottom)
    View llBottom;
    @BindView(R.id.imgPinlun)
    ImageView imgPinlun;
    @BindView(R.id.tvPinlun)
    TextView tvPinlun;

    private String coverImage;
    private String previewUrl;
    private String image_type = "1";

    private String coverImg;
    private ChooseAlginDialog chooseAlginDialog;
    /**
     * Alignment code sent with every preview request; setAlign shows one label and icon for "1"
     * and the other for any other value.
     */
    private String align = "1";
    private boolean isNativePicText;
    private String html;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview_info;
    }

    /**
     * mType becomes 0 when the type key is missing, because getInt without a default returns 0.
     * Strings read without a default become null. createPreview sends these as they are, except
     * that String.valueOf turns a null music_time or title into the text "null".
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // The cast checks only for ArrayList. A different container type throws
            // ClassCastException here, while wrong element types fail only later, when
            // createPreview iterates the list.
            mDatas = (ArrayList<ContentDescBean>) extras.getSerializable("data");
            title = extras.getString("title");
            previewUrl = extras.getString("previewUrl");
            cate_id = extras.getString("id", "1");
            coverImg = extras.getString("coverImg");
            coverImage = extras.getString("coverImage");
            align = extras.getString("align", "1");
            musicUrl = extras.getString("musicUrl");
            template_id = extras.getString("template_id");
            music_title = extras.getString("music_title");
            music_time = extras.getString("music_time");
            status = extras.getInt("status", 1);
            allow_comment = extras.getString("allow_comment", "1");
            allow_zan = extras.getString("allow_zan", "1");
            article_id = extras.getString("article_id");
            is_edit = extras.getBoolean("is_edit", false);
            author = extras.getString("author", "");
            adviser = extras.getString("adviser", "");
            mType = extras.getInt("type");
            image_type = extras.getString("image_type", "1");
            isNativePicText = extras.getBoolean("isNativePicText", false);
            html = extras.getString("html_text");
        }
    }


    @Override
    protected void initViewsAndEvents() {
        PreviewInfoActivity activity = PreviewInfoActivity.this;
        leftTv.setOnClickListener(view -> activity.finish());
        rightTv.setText("下一步");
        // The fast-double-click check stops quick repeat taps from opening more than one
        // cover-settings screen. The bundle carries the current title, flags, type, edit state and
        // cover image, so changes made by the visibility and comment toggles travel on from here.
        rightTv.setOnClickListener(view -> {
            if (Utils.isFastDoubleClick()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putInt("status", status);
            bundle.putString("allow_comment", allow_comment);
            bundle.putString("allow_zan", allow_zan);
            bundle.putString("article_id", article_id);
            bundle.putBoolean("is_edit", is_edit);
            bundle.putInt("type", mType);
            bundle.putString("coverImage", coverImage);
            UIHelper.showSetCoverActivity(mContext, bundle);
        });

        String[] imgUrl = getResources().getStringArray(R.array.imgUrls);
        browserlayout.hideBrowserController();
        // Exposes a JS object to pages in the web view under the name android, so scripts in the
        // preview can call the methods it makes available to JavaScript.
        browserlayout.getWebView().addJavascriptInterface(new JS(), "android");
        browserlayout.setOnPageFinishListener((view, s) -> {

        });
        // A preview address from the launching screen is shown directly. Otherwise a fresh preview
        // is requested from the server, and the page stays empty until that call succeeds.
        if (!TextUtils.isEmpty(previewUrl)) {
            refreshWeb(previewUrl);
        } else {
            createPreview();
        }

        // The template request runs at setup, separate from the preview, so the list can arrive
        // before the panel is opened; the panel never waits for it.
        getTemplate();
    }

    /**
     * Only _onSuccess is overridden here, so if no success arrives, templateListBeanList stays
     * null and the template panel opens without tabs.
     */
    private void getTemplate() {
        RequestHelper.articleTemplate(App.getInstance().getToken(), new BeanCallback<List<TemplateListBean>>() {
            @Override
            protected void _onSuccess(List<TemplateListBean> templateListBeans) {
                templateListBeanList = templateListBeans;
            }
        });
    }

    /**
     * Each call issues a new request, and its result replaces the page when it arrives. It runs at
     * setup when no preview address was given, and again after a music or alignment change.
     */
    public void createPreview() {  // 创建预览

        if (mDatas == null) {
            return;
        }


        // The JSON array is built by hand from one Gson object per block: two blocks give
        // [{...},{...}] and an empty list gives []. Null text becomes an empty html string, while
        // null image or video fields are left out by Gson's default settings.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (ContentDescBean bean : mDatas) {
            PreviewBean previewBean = new PreviewBean();
            previewBean.html = TextUtils.isEmpty(bean.txtHtml) ? "" : bean.txtHtml;
            previewBean.image = bean.netImg;
            previewBean.video = bean.netVideo;
            builder.append(new Gson().toJson(previewBean));
            builder.append(",");
        }
        // drop the trailing comma, if any
        if (!mDatas.isEmpty()) {
            builder.deleteCharAt(builder.length() - 1);
        }
        builder.append("]");

        LogUtils.d(builder.toString());
        // In edit mode the existing article is updated by article_id; otherwise a new preview is
        // created. Both calls send the same fields, and when App.mPositionEntity is null they send
        // the text "0" for both coordinates.
        if (is_edit) {
            RequestHelper.updatePreview(article_id
                    , App.getInstance().getToken()
                    , cate_id
                    , String.valueOf(title)
                    , builder.toString()
                    , musicUrl
                    , music_title
                    , String.valueOf(music_time)
                    , template_id
                    , App.mPositionEntity == null ? "0" : String.valueOf(App.mPositionEntity.longitude)
                    , App.mPositionEntity == null ? "0" : String.valueOf(App.mPositionEntity.latitue)
                    , coverImg
                    , adviser
                    , author
                    , image_type, mType, html
                    , new BeanCallback<StringBean>() {
                        @Override
                        protected void _onSuccess(StringBean stringBean) {
                            // The reply carries the preview address; loading it replaces whatever
                            // the browser showed before.
                            browserlayout.loadUrl(stringBean.getUrl());
                        }
                    }, align);
        } else {
            RequestHelper.createPreview(App.getInstance().getToken()
                    , cate_id
                    , String.valueOf(title)
                    , builder.toString()
                    , musicUrl
                    , music_title
                    , String.valueOf(music_time)
                    , template_id
                    , App.mPositionEntity == null ? "0" : String.valueOf(App.mPositionEntity.longitude)
                    , App.mPositionEntity == null ? "0" : String.valueOf(App.mPositionEntity.latitue)
                    , coverImg
                    , adviser
                    , author
                    , image_type, mType, html
                    , new BeanCallback<StringBean>() {
                        @Override
                        protected void _onSuccess(StringBean stringBean) {
                            browserlayout.loadUrl(stringBean.getUrl());
                        }
                    }, align);
        }

    }

    /**
     * An empty url falls back to the bundled previewinfo.html asset. From initViewsAndEvents this
     * method is only reached with a non-empty address.
     */
    private void refreshWeb(String url) {
        browserlayout.loadUrl(TextUtils.isEmpty(url) ? "file:///android_asset/previewinfo.html" : url);
    }

    /**
     * The pager is built on first open. If the template list has not arrived yet,
     * setTabWithViewPager returns early and tabAdapter stays null, so the next open tries again.
     */
    @MyOnClick({R.id.llMoBan})
    public void openTemplateView(View view) {
        if (null == tabAdapter) {
            setTabWithViewPager();
        }

        templateView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_in);
        templateView.startAnimation(animation);
    }

    @MyOnClick({R.id.tvSearch})
    public void closeTemplateView(View view) {
        // The panel stays visible for the length of the slide-out animation and is hidden only in
        // onAnimationEnd; hiding it first would cut the animation off.
        templateView.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.bottom_out);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                templateView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        templateView.startAnimation(animation);
    }

    /**
     * Builds one TemplateFragment per template, in the order the server returned them, each
     * receiving its bean under the key "bean". The titles are built in the same loop, so index i
     * in both lists refers to the same template.
     */
    private void setTabWithViewPager() {
        if (templateListBeanList == null) {
            return;
        }

        final List<String> titles = new ArrayList<>();

        final List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < templateListBeanList.size(); i++) {
            titles.add(templateListBeanList.get(i).getName());
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", templateListBeanList.get(i));
            TemplateFragment recommendFragment = TemplateFragment.newInstance(bundle);
            list.add(recommendFragment);
        }

        if (null == tabAdapter) {
            tabAdapter = new TabPageAdapter(getSupportFragmentManager(), titles, list);
        }
        viewPager.setAdapter(tabAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counts from the fragment list, which has exactly one entry per title, so
                // getTitleView never reads past the end of titles.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FE4F2B"));
                simplePagerTitleView.setTextSize(15);
                // Tapping a title selects the matching page; ViewPagerHelper.bind below keeps the
                // indicator in step when the page changes, whether by swipe or by tap.
                simplePagerTitleView.setOnClickListener(view -> {
                    viewPager.setCurrentItem(index);
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(1);
                indicator.setYOffset(UIUtil.dip2px(context, 43));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#FE4F2B"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        
        viewPager.setCurrentItem(0);
        // Keeping as many off-screen pages as there are templates holds on to every fragment once
        // created, so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(list.size());
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * Serves a fixed list of fragments and titles given at construction. Both lists must be the
     * same length, because getCount looks only at the fragments while getPageTitle indexes the
     * titles.
     */
    public class TabPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> list;
        private List<String> titles;

        public TabPageAdapter(FragmentManager fm, List<String> titles, List<Fragment> list) {
            super(fm);
            this.list = list;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter event) {
    }


    /**
     * The picked track comes back through onActivityResult under REQUEST_CODE_CHOOSE_MUSIC.
     */
    @MyOnClick(R.id.llMusic)
    public void chooseMusic(View view) {
        UIHelper.showSearchMusicActivity(this, REQUEST_CODE_CHOOSE_MUSIC);
    }

    /**
     * Toggles on the view's selected state: the first tap marks it selected and sets status to 0,
     * the next clears it and sets status to 1, swapping label and icon each time. The preview is
     * not rebuilt; the value only travels on with the next-step button.
     */
    @MyOnClick(R.id.llGongKai)
    public void llGongKai(View v) {
        if (!v.isSelected()) {
            status = 0;
            v.setSelected(true);
            tvGongkai.setText("不公开");
            imgGongkai.setImageDrawable(getResources().getDrawable(R.drawable.bugongkai));
        } else {
            status = 1;
            v.setSelected(false);
            tvGongkai.setText("公开");
            imgGongkai.setImageDrawable(getResources().getDrawable(R.drawable.gongkai));
        }
    }

    @MyOnClick(R.id.llNoGongKai)
    public void llNoGongKai(View v) {
        status = 0;
    }

    /**
     * The same selected-state toggle as llGongKai, switching allow_comment between "0" and "1" and
     * swapping the label and icon.
     */
    @MyOnClick(R.id.llPinlun)
    public void llPinlun(View v) {
        if (!v.isSelected()) {
            allow_comment = "0";
            v.setSelected(true);
            tvPinlun.setText("允许评论");
            imgPinlun.setImageDrawable(getResources().getDrawable(R.drawable.pinglunno));
        } else {
            allow_comment = "1";
            v.setSelected(false);
            tvPinlun.setText("禁止评论");
            imgPinlun.setImageDrawable(getResources().getDrawable(R.drawable.pinlunyes));
        }

    }

    /**
     * Passes the current comment and like flags; the settings screen returns the new values under
     * REQUEST_CODE_SET.
     */
    @MyOnClick(R.id.llSettings)
    public void settings(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("allow_comment", allow_comment);
        bundle.putString("allow_zan", allow_zan);
        UIHelper.showArticleSettingActivity(this, REQUEST_CODE_SET, bundle);
    }

    @MyOnClick(R.id.llZiShang)
    public void chooseAlign(View view) {
        // The dialog is created on first use and reused on later taps.
        if (null == chooseAlginDialog) {
            chooseAlginDialog = DialogHelper.showChooseAlignDialog(mContext);
        }
        chooseAlginDialog.showDialog();
    }

    /**
     * Stores the choice and swaps the label and icon: "1" gives the zixiatushang drawable, and any
     * other value, such as "2", gives zishangtuxia. A new preview is requested every time, even
     * when the value has not changed.
     */
    public void setAlign(String align) {
        this.align = align;
        tvZiShang.setText("1".equals(align) ? "字下图上" : "字上图下");
        imgZiShang.setImageDrawable(getResources().getDrawable("1".equals(align) ? R.drawable.zixiatushang : R.drawable.zishangtuxia));
        createPreview();
    }

    /**
     * Writes one img tag per address into a small page that has a viewport meta tag and a style
     * scaling images to 88% width. It then loads that page as inline HTML with no base URL.
     */
    private void testHtml(String[] imgUrl) {

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < imgUrl.length; i++) {
            sb.append("<img src=\"");
            sb.append(imgUrl[i]);
            sb.append("\"");
            sb.append("></img>");
            sb.append("\n");
        }
        String baseUrl = "<!DOCTYPE HTML html>\n" +
                "<head><meta charset=\"utf-8\"/>\n" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, user-scalable=no\"/>\n" +
                "</head>\n" +
                "<body>\n" +
                "<style> \n" +
                "img{width:88%;height:auto!important ;margin:20px}\n" +
                "  body {\n" +
                "            margin: 0;\n" +
                "        } " +
                "</style>" + sb.toString()
                + "</body></html>";
        browserlayout.getWebView().loadDataWithBaseURL(null, baseUrl, "text/html", "UTF-8", null);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are read; a cancelled picker or settings screen leaves every
        // field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_CHOOSE_MUSIC:
                    musicUrl = data.getStringExtra("music_url");
                    music_title = data.getStringExtra("music_title");
                    music_time = data.getStringExtra("music_time");

                    LogUtils.d("musicUrl====>" + musicUrl);
                    LogUtils.d("music_title====>" + music_title);
                    LogUtils.d("music_time====>" + music_time);
                    // The music fields are part of the preview request, so the preview is rebuilt
                    // to include the new track.
                    createPreview();
                    break;
                // The comment and like flags are not part of the preview request, so nothing is
                // rebuilt here. The new values travel only with the next-step bundle and the next
                // settings launch.
                case REQUEST_CODE_SET:
                    allow_comment = data.getStringExtra("allow_comment");
                    allow_zan = data.getStringExtra("allow_zan");
                    LogUtils.d("allow_zan====>" + allow_zan);
                    LogUtils.d("allow_comment====>" + allow_comment);
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static template_id means a later instance launched without extras does not
        // start with this instance's template.
        template_id = null;
    }
}
