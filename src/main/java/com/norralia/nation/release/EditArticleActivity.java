/*
 * Lets the user write an article title and a rich-text body, optionally first loading an existing
 * article from the server, and hands the result to a preview screen. getBundleExtras reads
 * cate_id, article_id and is_edit, and initViewsAndEvents wires the editor tools and listeners; in
 * edit mode it calls getEditReleaseInfo to fill the editor and the metadata fields. A click on the
 * preview text checks the title and body, then parseHtml splits the editor HTML into mData blocks
 * and picks coverImg, and goPreviewInfo sends everything on. Picker results come back through
 * onActivityResult under request codes 2000 and 13000, feeding the tool items and imgMap or
 * videoMap.
 */
package com.norralia.nation.release;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.ui.pic.imgselector.utils.AndroidRomUtil;
import com.android.lib.util.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.release.ContentDescBean;
import com.norralia.leifeng2.bean.release.EContent;
import com.norralia.leifeng2.bean.release.PreviewArticleInfoBean;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;
import com.cysalin.library.span.WMImageSpan;
import com.cysalin.library.toolitem.WMToolAlignment;
import com.cysalin.library.toolitem.WMToolBackgroundColor;
import com.cysalin.library.toolitem.WMToolBold;
import com.cysalin.library.toolitem.WMToolImage;
import com.cysalin.library.toolitem.WMToolItalic;
import com.cysalin.library.toolitem.WMToolItem;
import com.cysalin.library.toolitem.WMToolListBullet;
import com.cysalin.library.toolitem.WMToolListClickToSwitch;
import com.cysalin.library.toolitem.WMToolListNumber;
import com.cysalin.library.toolitem.WMToolQuote;
import com.cysalin.library.toolitem.WMToolSplitLine;
import com.cysalin.library.toolitem.WMToolStrikethrough;
import com.cysalin.library.toolitem.WMToolTextColor;
import com.cysalin.library.toolitem.WMToolTextSize;
import com.cysalin.library.toolitem.WMToolUnderline;
import com.cysalin.library.toolitem.WMToolVideo;
import com.cysalin.library.wmview.WMEditText;
import com.cysalin.library.wmview.WMTextEditor;
import com.cysalin.library.wmview.WMToolContainer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditArticleActivity extends LeifengActivity {
    @BindView(R.id.toppView)
    View toppView;

    @BindView(R.id.tvCountTip)
    TextView tvCountTip;

    @BindView(R.id.editTitle)
    EditText editTitle;

    @BindView(R.id.tvHint)
    TextView tvHint;


    /**
     * Bundle key under which goPreviewInfo passes the editor's HTML, Base64-encoded.
     */
    public static final String HTML = "html_text";
    WMEditText editText;
    WMToolContainer toolContainer;
    /**
     * Fifteen tool items are created with the activity, but initViewsAndEvents attaches only seven
     * of them to toolContainer; toolImage and toolVideo keep their concrete types because their
     * listeners, insertImage and onActivityResult are called directly.
     */
    private WMToolItem toolBold = new WMToolBold();
    private WMToolItem toolItalic = new WMToolItalic();
    private WMToolItem toolUnderline = new WMToolUnderline();
    private WMToolItem toolStrikethrough = new WMToolStrikethrough();
    private WMToolImage toolImage = new WMToolImage();
    private WMToolItem toolTextColor = new WMToolTextColor();
    private WMToolItem toolBackgroundColor = new WMToolBackgroundColor();
    private WMToolItem toolTextSize = new WMToolTextSize();
    private WMToolItem toolListNumber = new WMToolListNumber();
    private WMToolItem toolListBullet = new WMToolListBullet();
    private WMToolItem toolAlignment = new WMToolAlignment();
    private WMToolItem toolQuote = new WMToolQuote();
    private WMToolItem toolListClickToSwitch = new WMToolListClickToSwitch();
    private WMToolItem toolSplitLine = new WMToolSplitLine();
    private WMToolVideo toolVideo = new WMToolVideo();

    @BindView(R.id.scrollView)
    ScrollView scrollView;


    /**
     * isBindEventBusHere returns true for this screen; an event whose code is 12 closes it, and
     * any other code is ignored.
     */
    @Override
    public void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == 12) {
            finish();
        }
    }

    private String cate_id;
    private String article_id;
    private boolean is_edit;

    /**
     * extras must not be null here. cate_id and article_id are null when absent and is_edit falls
     * back to false; cate_id may later be replaced by the server value in getEditReleaseInfo.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        cate_id = extras.getString("cate_id");
        article_id = extras.getString("article_id");
        is_edit = extras.getBoolean("is_edit",false);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_texteditor;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Software layer rendering for toppView is used on API levels 26 and 27 only.
        if (Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) {
            toppView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Empty body, so the base class's handling of the status-bar view is replaced by nothing; the
     * bars are set up through ImmersionBar in initViewsAndEvents instead.
     */
    @Override
    protected void initTopViewPadding(View statusBarView) {

    }

    @Override
    protected void initViewsAndEvents() {
        // On EMUI ROMs the navigation bar is black, elsewhere white.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.status_bar)
                .navigationBarColor(AndroidRomUtil.isEMUI() ? R.color.black : R.color.white)
                .init();

        // The right-hand text opens the preview. Its click checks the title first and then the
        // body's plain text, showing a tip and stopping at the first one that is empty; only after
        // both pass is the HTML parsed and sent.
        initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite, "发布文章", "预览");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.isEmpty(editTitle.getText().toString())) {
                    tip("请编辑标题");
                    return;
                }

                String html = editText.getHtml();
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    tip("请编辑内容");
                    return;
                }
                // parseHtml rebuilds mData from scratch. A last block such as "<p>", which has
                // markup but no text once tags are stripped, is dropped, while one like "<p>Hi"
                // stays.
                parseHtml(html);
                // drop a trailing block that only holds the zero-width space
                if (!TextUtils.isEmpty(mData.get(mData.size() - 1).txtHtml)
                        && TextUtils.isEmpty(mData.get(mData.size() - 1).txtHtml.replaceAll("<[^>]*>", ""))) {
                    mData.remove(mData.size() - 1);
                }
                goPreviewInfo();
            }
        });
        // The editor and toolbar are not @BindView fields and are looked up here; the tools are
        // attached before setupWithToolContainer links the editor to the container.
        editText = (WMEditText) findViewById(R.id.WMEditText);
        toolContainer = (WMToolContainer) findViewById(R.id.WMToolContainer);
        toolContainer.addToolItem(toolImage);
        toolContainer.addToolItem(toolTextColor);
        toolContainer.addToolItem(toolTextSize);
        toolContainer.addToolItem(toolBold);
        toolContainer.addToolItem(toolItalic);
        toolContainer.addToolItem(toolUnderline);
        toolContainer.addToolItem(toolAlignment);
        editText.setupWithToolContainer(toolContainer);
        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String title = String.valueOf(s);
                int len = title.length();
                // More than 30 characters shows tvCountTip and 30 or fewer hides it; typing itself
                // is not limited. The visibility checks skip setVisibility when the state already
                // matches. Example: a 31st character shows the tip, and deleting it hides the tip
                // again.
                if (len > 30) {
                    if (tvCountTip.getVisibility() == View.GONE)
                        tvCountTip.setVisibility(View.VISIBLE);
                } else {
                    if (tvCountTip.getVisibility() == View.VISIBLE)
                        tvCountTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvHint shows while the body is empty, and also when the body holds exactly one
                // character after a successful picker result has set isChooseImage; otherwise it
                // is hidden.
                if (TextUtils.isEmpty(s) || (s.length() == 1 && isChooseImage)) {
                    if (tvHint.getVisibility() == View.GONE)
                        tvHint.setVisibility(View.VISIBLE);
                } else {
                    if (tvHint.getVisibility() == View.VISIBLE)
                        tvHint.setVisibility(View.GONE);
                }
            }
        });
        toolImage.setOnChooseImageListener(new WMTextEditor.OnChooseImageListener() {
            @Override
            public void onChooseImage() {
                // Opens the picker with request code 2000 and a limit of 9 items; onActivityResult
                // routes code 2000 back to toolImage.
                UIHelper.showChoosePhotoActivity(mContext, 2000, 9);
            }
        });
        toolVideo.setOnChooseImageListener(new WMTextEditor.OnChooseVideoListener() {
            @Override
            public void onChooseVideo() {
                // Opens the same picker with request code 13000 and a limit of 1; onActivityResult
                // routes that code to toolVideo.
                UIHelper.showChoosePhotoActivity(mContext, 13000, 1);
            }
        });
        // The existing article is fetched only in edit mode, so a new article starts empty.
        if (is_edit) {
            getEditReleaseInfo();
        }
    }


    /**
     * Loads an article for editing and fills the editor plus the fields that goPreviewInfo later
     * sends. It returns silently when there is no article_id. The callback sets template_id,
     * allow_zan, allow_comment and align first, then the body: a non-empty html field is
     * Base64-decoded and given to editText.fromHtml; otherwise content is read as a JSON array of
     * objects that carry html text, an image URL, or both.
     */
    private void getEditReleaseInfo() {
        if (TextUtils.isEmpty(article_id)) {
            return;
        }
        RequestHelper.articleUpdateInfo(article_id, 1, new BeanCallback<PreviewArticleInfoBean.InfoBean>() {
            @Override
            protected void _onSuccess(final PreviewArticleInfoBean.InfoBean bean) {
                try {
                    template_id = bean.getTemplate_id();
                    allow_zan = bean.getAllow_zan();
                    allow_comment = bean.getAllow_comment();
                    align =bean.getAlign();
                    // content is parsed only when the html field is empty. Malformed content then
                    // throws, and the title, cate_id and cover are never set.
                    if (!TextUtils.isEmpty(bean.getHtml())) {
                        // The decoded bytes are read with the platform default charset, the same
                        // one getBytes uses when goPreviewInfo encodes the HTML.
                        String html=new String(Base64.decode(bean.getHtml(), Base64.DEFAULT));
                        editText.fromHtml(html);
                    } else {
                        JSONArray array = new JSONArray(bean.getContent());
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.optJSONObject(i);
                            ContentDescBean desBean = new ContentDescBean();
                            desBean.eContent = new EContent();
                            // The check scans the whole serialized object, so any key or value
                            // containing "html" passes; one object can take both this text branch
                            // and the image branch below.
                            if (object.toString().contains("html") && !TextUtils.isEmpty(object.optString("html"))) {
                                desBean.txtHtml = object.optString("html");
                                String tempHtml = object.optString("html");
                                LogUtils.d(tempHtml);
                                // All whitespace is removed first, then tags: "<p>a b</p>" becomes
                                // "<p>ab</p>" and then "ab". That result is stored as desc and as
                                // the txt content.
                                desBean.desc = tempHtml.replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
                                desBean.eContent.setContent(desBean.desc);
                                desBean.eContent.setType("txt");
                                // Takes the text from the first '=' up to the first '>'. For <p
                                // style="x">t</p> that is ="x". If either character is missing, or
                                // '=' comes after '>', the style is left empty.
                                int eqIndex = tempHtml.indexOf("=");
                                int gtIndex = tempHtml.indexOf(">");
                                desBean.eContent.setStyle(eqIndex >= 0 && eqIndex < gtIndex ? tempHtml.substring(eqIndex, gtIndex) : "");
                                if (TextUtils.isEmpty(bean.getHtml())){
                                    editText.append(Html.fromHtml(desBean.txtHtml));
                                }
                            }
                            // Each image URL is inserted into the editor as a URL image span,
                            // after any text from the same object; localImgPath and netImg both
                            // hold the URL.
                            if (object.toString().contains("image")) {
                                desBean.localImgPath = object.optString("image");
                                desBean.netImg = object.optString("image");
                                toolImage.insertImage(desBean.netImg, WMImageSpan.ImageType.URL);
                            }
                        }
                    }

                    editTitle.setText("" + bean.getTitle());
                    // cate_id and coverImg are taken from the server. coverImg is kept unless
                    // parseHtml finds an image when preview is pressed.
                    cate_id = bean.getCate_id();
                    coverImg = bean.getCover_image();
                    coverImage=bean.getCoverImage();
                    String templateId = bean.getTemplate_id();
                    String align = bean.getAlign();
                    String music = bean.getMusic();
                    String musicTitle = bean.getMusic_title();
                    String musicTime = bean.getMusic_time();
                    String status = bean.getStatus();
                    int statuses = Integer.parseInt(status);
                    String aligns = bean.getAlign();
                    String allowZan = bean.getAllow_zan();
                    String allowComment = bean.getAuthor();
                    String auth = bean.getAdviser();
                    // After 1500 ms on the main handler the view scrolls to the bottom. scrollView
                    // is checked for null because the ViewBinder's unbind sets it to null, and the
                    // delayed task may run after that.
                    App.getMainHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (scrollView != null)
                                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    }, 1500);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Preview blocks built by parseHtml and trimmed by the preview click, then passed whole to the
     * preview screen; each parse clears the list first.
     */
    private List<ContentDescBean> mData = new ArrayList<>();


    /**
     * Splits on "&#" and ";" and turns every exactly-five-digit piece into that char. For example,
     * "a&#12345;b" becomes "a", then (char) 12345, then "b". Pieces with other digit counts stay
     * as text, and every ";" in the input is dropped.
     */
    public static String decode(String HtmlCode) {
// 解析 html 实体
        String[] codes = HtmlCode.split(";&#|&#|;");
        int flag = 0;
        StringBuffer buffer = new StringBuffer("");
        for (int i = 0; i < codes.length; i++) {
            // Only five-digit codes are converted, so "&#8203;" stays as the text "8203". Above
            // 65535 the char cast keeps the low 16 bits, so 70000 becomes 4464.
            if (codes[i].matches("\\d{5}")) {
                flag = Integer.parseInt(codes[i]);
// 十进制的可以直接转成 int，十六进制的就要使用 Integer.parseInt(String, 16)
                buffer.append((char) flag);
            } else {
                buffer.append(codes[i]);
            }
        }
        return buffer.toString();
    }

    private String coverImg;
    private String coverImage;

    /**
     * Cleans the editor HTML and splits it on "</p>", adding one mData block per piece, in order.
     * Pieces containing "<img" become image blocks with an empty txtHtml. The rest keep their
     * markup, minus the closing tag, as txtHtml, with empty image and video fields.
     */
    private void parseHtml(String html) {
        // "&#8203" is removed together with its ";" when present.
        html = html.replaceAll("<br>", "").replaceAll("<html><body>", "").replaceAll("\n", "").replaceAll("&#8203;?", "").replaceAll("</body></html>", "");
        LogUtils.d(html);

        String[] pices = html.split("</p>");
        mData.clear();
        boolean firstImg = true;
        for (String pice : pices) {
            ContentDescBean des = new ContentDescBean();
            LogUtils.d(pice);
            if (pice.contains("<img")) {
                des.txtHtml = "";
                String temp = "img src=\"";
                int len = temp.length();
                // The URL runs from just after 'img src="' through the first .jpeg, .jpg or .png
                // in the piece, checked in that order. Example: '<p><img src="x/a.jpg">' gives
                // "x/a.jpg". An <img piece with none of these extensions is still added, just
                // without a netImg.
                if (pice.contains(".jpeg") || pice.contains(".jpg") || pice.contains(".png")) {
                    if (pice.contains(".jpeg")) {
                        des.netImg = pice.substring(pice.indexOf("img src=\"") + len, pice.indexOf(".jpeg") + 5);
                    } else if (pice.contains(".jpg")) {
                        des.netImg = pice.substring(pice.indexOf("img src=\"") + len, pice.indexOf(".jpg") + 4);
                    } else if (pice.contains(".png")) {
                        des.netImg = pice.substring(pice.indexOf("img src=\"") + len, pice.indexOf(".png") + 4);
                    } else {
                        continue;
                    }
                    LogUtils.d(des.netImg);
                    // The first image of this parse becomes coverImg and replaces a server cover;
                    // with no image, the earlier coverImg stays.
                    if (firstImg) {
                        coverImg = des.netImg;
                        firstImg = false;
                    }

                }
            } else {
                des.txtHtml = pice;
                des.netImg = "";
                des.netVideo = "";
            }
            mData.add(des);
        }
    }

    /**
     * Packs mData, the title, category, ids, cover fields, the template and permission values from
     * getEditReleaseInfo, and the Base64 editor HTML, then opens the preview with request code
     * 9000. For a new article, template_id, align, allow_zan and allow_comment are still null
     * here.
     */
    private void goPreviewInfo() {
        Bundle pictureUids = new Bundle();
        pictureUids.putSerializable("data", (Serializable) mData);
        pictureUids.putString("title", editTitle.getText().toString());
        pictureUids.putString("id", cate_id);
        pictureUids.putString("article_id", article_id);
        pictureUids.putInt("type", 1);
        pictureUids.putString("coverImg", coverImg);
        pictureUids.putString("coverImage", coverImage);
        pictureUids.putBoolean("is_edit",is_edit);
        pictureUids.putBoolean("isNativePicText",true);
        pictureUids.putString("template_id", template_id);
        pictureUids.putString("align", align);
        pictureUids.putString("allow_zan", allow_zan);
        pictureUids.putString("allow_comment", allow_comment);
        pictureUids.putString(HTML, Base64.encodeToString(editText.getHtml().getBytes(), Base64.DEFAULT));
        UIHelper.showPreviewInfoActivity(this, pictureUids, 9000);
    }

    /**
     * imgMap maps each "result2" entry to the "result" entry at the same index; videoMap maps each
     * "videos" entry to its "result" entry plus a fixed query string.
     */
    Map<String, String> imgMap = new HashMap<>();
    Map<String, String> videoMap = new HashMap<>();
    private String align;
    private String template_id;
    private String allow_zan;
    private String allow_comment;

    /**
     * Set by a successful picker result and never reset; read by the body watcher.
     */
    boolean isChooseImage = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results without data, return before isChooseImage is set.
        if (resultCode != RESULT_OK || data == null) {
            return;
        } else {
            if (requestCode == 2000) {
                toolImage.onActivityResult(data);
                List<String> strings = data.getStringArrayListExtra("result");
                List<String> strings2 = data.getStringArrayListExtra("result2");
                // The loop runs over "result", so "result2" must be at least as long. Results with
                // request code 2000 reach toolImage before the map is filled.
                for (int i = 0; i < strings.size(); i++) {
                    imgMap.put(strings2.get(i), strings.get(i));
                }
            } else if (requestCode == 13000) {
                toolVideo.onActivityResult(data);
                List<String> strings = data.getStringArrayListExtra("videos");
                List<String> strings1 = data.getStringArrayListExtra("result");
                for (int i = 0; i < strings.size(); i++) {
                    videoMap.put(strings.get(i), strings1.get(i) + "?x-oss-process=video/snapshot,t_10000,m_fast,w_400,f_jpg");
                }
            }
        }
        // Reached for every OK result with data, including request codes other than 2000 and
        // 13000.
        isChooseImage = true;
    }
}
