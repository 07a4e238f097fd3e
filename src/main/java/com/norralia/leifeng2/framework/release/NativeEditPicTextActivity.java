/*
 * Hosts a rich-text article editor with a separate title field. The preview button checks the
 * title, the body and an image, then splits the editor HTML into one ContentDescBean per
 * paragraph. It sends those entries, the title, the category and the cover image to the preview
 * screen. Image and video picks come back through onActivityResult, which records pairs of local
 * path and uploaded URL in imgMap and videoMap; parseHtml later swaps local image paths for those
 * URLs. In edit mode the existing article's content JSON is loaded into the editor, and an event
 * with code 12 closes the screen.
 */
package com.norralia.leifeng2.framework.release;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.ui.pic.imgselector.utils.AndroidRomUtil;
import com.android.lib.util.LogUtils;
import com.gyf.barlibrary.ImmersionBar;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NativeEditPicTextActivity extends LeifengActivity {

    public static final String HTML = "html_text";

    @BindView(R.id.toppView)
    View toppView;
    @BindView(R.id.tvCountTip)
    TextView tvCountTip;
    @BindView(R.id.editTitle)
    EditText editTitle;
    @BindView(R.id.tvHint)
    TextView tvHint;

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
    /**
     * Paragraph entries rebuilt from scratch by parseHtml on every preview; sent as the "data"
     * extra.
     */
    private List<ContentDescBean> mData = new ArrayList<>();
    /**
     * In edit mode this is first set from the server, but each preview overwrites it with the
     * first image in the current body, or null if there is none.
     */
    private String coverImg;
    private String cate_id;
    private boolean is_edit;
    private String article_id;
    WMEditText editText;
    WMToolContainer toolContainer;
    /**
     * Maps a local picker path to its uploaded URL, filled pairwise from the "result2" and
     * "result" lists of the picker result.
     */
    Map<String, String> imgMap = new HashMap<>();
    /**
     * Keyed by uploaded video URL; the value is the matching "result" URL with a video snapshot
     * query appended.
     */
    Map<String, String> videoMap = new HashMap<>();
    /**
     * Set by any successful picker result; afterTextChanged then treats a body of exactly one
     * character as still empty.
     */
    boolean isChooseImage = false;

    @Override
    public void onEventComming(EventCenter eventCenter) {
        // Only code 12 closes the screen; every other event is ignored.
        if (eventCenter.getEventCode() == 12) {
            finish();
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // cate_id can later be overwritten by the server value in getEditReleaseInfo.
        cate_id = bundle.getString("cate_id");
        article_id = bundle.getString("article_id");
        // Defaults to false, so the editor starts empty unless the caller asks for edit mode.
        is_edit = bundle.getBoolean("is_edit", false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        top.setBackgroundColor(Color.WHITE);
        middle_tv.setTextColor(Color.parseColor("#333333"));
        right_tv.setTextColor(Color.parseColor("#333333"));
        findViewById(R.id.title_bar_line).setVisibility(View.VISIBLE);
        // Only on API 26 and 27 (Android 8.0 and 8.1) is toppView drawn with a software layer;
        // every other version keeps its default layer type.
        if (Build.VERSION.SDK_INT == 26) {
            toppView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else if (Build.VERSION.SDK_INT == 27) {
            toppView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.layout_texteditor;
    }

    @Override
    protected void initViewsAndEvents() {

        //标题栏
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 0.2f)
                .navigationBarColor(AndroidRomUtil.isEMUI() ? R.color.black : R.color.white)
                .init();
        initTitleWithBackAndMiddleAndRightText(R.drawable.signin_icon_back, "发布文章", "预览");
        right_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order (title, body text, cover image), and the first failure shows
                // a tip and stops the preview.
                if (TextUtils.isEmpty(editTitle.getText().toString())) {
                    tip("请编辑标题");
                    return;
                }
                String html = editText.getHtml();
                // The emptiness test uses the plain text, not the HTML, which always contains
                // wrapper markup.
                if (TextUtils.isEmpty(editText.getText().toString())) {
                    tip("请编辑内容");
                    return;
                }
                // Rebuilds mData and coverImg from the current HTML, discarding results from any
                // earlier preview.
                parseHtml(html);
                // parseHtml resets coverImg, so only an image in the current body counts as the
                // cover.
                if (TextUtils.isEmpty(coverImg)) {
                    tip("请编辑图片");
                    return;
                }
                //移除最后的空行信息段落
                if (mData.get(mData.size() - 1).txtHtml.contains("\u200B")) {
                    mData.remove(mData.size() - 1);
                }
                goPreviewInfo();
            }
        });
        // These two editor views are looked up directly rather than bound with BindView.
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
                // For example, a 31-character title shows tvCountTip, while 30 characters hide it.
                // The visibility checks skip redundant setVisibility calls.
                if (String.valueOf(s).length() > 30) {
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
                // The hint hides once the body has text. The exception is a one-character body
                // after a picker result, which keeps the hint shown; for example, length 1 with
                // isChooseImage true.
                if (!TextUtils.isEmpty(s) && (s.length() != 1 || !isChooseImage)) {
                    if (tvHint.getVisibility() == View.VISIBLE)
                        tvHint.setVisibility(View.GONE);
                } else {
                    if (tvHint.getVisibility() == View.GONE)
                        tvHint.setVisibility(View.VISIBLE);
                }
            }
        });

        toolImage.setOnChooseImageListener(new WMTextEditor.OnChooseImageListener() {
            @Override
            public void onChooseImage() {
                // Request code 2000 is matched in onActivityResult to record image URLs.
                UIHelper.showChoosePhotoActivity(mContext, 2000, 9);
            }
        });
        toolVideo.setOnChooseImageListener(new WMTextEditor.OnChooseVideoListener() {
            @Override
            public void onChooseVideo() {
                // Request code 13000 is matched in onActivityResult to record video URLs.
                UIHelper.showChoosePhotoActivity(mContext, 13000, 1);
            }
        });
        if (is_edit) {
            getEditReleaseInfo();
        }
    }

    //获取编辑文章详情
    private void getEditReleaseInfo() {
        // Without an article id nothing is requested and the editor stays empty.
        if (TextUtils.isEmpty(article_id)) return;
        RequestHelper.articleUpdateInfo(article_id, 1, new BeanCallback<PreviewArticleInfoBean>() {
            @Override
            protected void _onSuccess(PreviewArticleInfoBean previewArticleInfoBean) {
                try {
                    // Content is a JSON array of objects, each handled for an "html" part, an
                    // "image" part, or both. The contains tests search the object's whole JSON
                    // text, so they match keys and values alike.
                    JSONArray c = new JSONArray(previewArticleInfoBean.getInfo().getContent());
                    for (int i = 0; i < c.length(); i++) {
                        JSONObject object = c.optJSONObject(i);
                        ContentDescBean bean = new ContentDescBean();
                        bean.eContent = new EContent();
                        if (object.toString().contains("html")) {
                            if (!TextUtils.isEmpty(object.optString("html"))) {
                                String originalText = (object.optString("html"));
                                bean.txtHtml = originalText;
                                LogUtils.d(originalText);
                                // Removes whitespace first, then tags. For example, "<p
                                // style=\"x\">a b</p>" becomes "<pstyle=\"x\">ab</p>" and then
                                // "ab".
                                bean.desc = originalText.replaceAll("\\s*|\t|\r|\n", "").replaceAll("<[^>]*>", "");
                                bean.eContent.setContent(bean.desc);
                                bean.eContent.setType("txt");
                                int eqIndex = originalText.indexOf("=");
                                int gtIndex = originalText.indexOf(">");
                                // The style is the text from the first "=" up to the first ">", if
                                // "=" comes first; otherwise it is "". For example, "<p
                                // style=\"a\">x</p>" gives "=\"a\"".
                                bean.eContent.setStyle(eqIndex >= 0 && eqIndex < gtIndex ? originalText.substring(eqIndex, gtIndex) : "");
                                // Each paragraph is appended as a span built by Html.fromHtml, so
                                // paragraphs stack in array order.
                                editText.append(Html.fromHtml(bean.txtHtml));
                            }
                        }
                        if (object.toString().contains("image")) {
                            // A loaded image already sits on the server, so its local path and its
                            // net URL are the same string.
                            bean.netImg = bean.localImgPath = object.optString("image");
                            toolImage.insertImage(bean.netImg, WMImageSpan.ImageType.URL);
                        }
                    }

                    // Concatenating with "" turns a null title into the text "null" rather than
                    // passing null.
                    editTitle.setText("" + previewArticleInfoBean.getInfo().getTitle());
                    cate_id = previewArticleInfoBean.getInfo().getCate_id();
                    // This server cover only lasts until the next preview, when parseHtml
                    // recomputes it from the body.
                    coverImg = previewArticleInfoBean.getInfo().getCover_image();
                    previewArticleInfoBean.getInfo().getAlign();
                    previewArticleInfoBean.getInfo().getMusic();
                    previewArticleInfoBean.getInfo().getTemplate_id();
                    previewArticleInfoBean.getInfo().getMusic_title();
                    previewArticleInfoBean.getInfo().getMusic_time();
                    Integer.parseInt(previewArticleInfoBean.getInfo().getStatus());
                    previewArticleInfoBean.getInfo().getAlign();
                    previewArticleInfoBean.getInfo().getAllow_zan();
                    previewArticleInfoBean.getInfo().getAuthor();
                    previewArticleInfoBean.getInfo().getAdviser();

                } catch (JSONException e) {
                    // Only the JSONArray constructor can throw here. When it does, the title,
                    // category and cover are left unset.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Turns decimal entities into characters. For example, "a&#20320;b" becomes "a" plus
     * char 20320 plus "b".
     */
    public static String decode(String unicodeStr) {
        // Each "&#N;" entity is replaced; all other text, semicolons included, is kept as is.
        Matcher m = Pattern.compile("&#(\\d{1,7});").matcher(unicodeStr);
        StringBuffer str = new StringBuffer("");
        while (m.find()) {
            // Limiting the match to seven digits keeps the value within int range, so parseInt
            // cannot overflow; isValidCodePoint then rejects anything above the Unicode maximum.
            int cp = Integer.parseInt(m.group(1));
            // An invalid code point puts the whole entity back through "$0". quoteReplacement
            // stops a decoded '$' or '\\', such as from "&#36;", from being read as a group
            // reference.
            m.appendReplacement(str, Character.isValidCodePoint(cp) ? Matcher.quoteReplacement(new String(Character.toChars(cp))) : "$0");//对每个十进制字符串转换为Unicode字符，并拼接
        }
        // Copies the text after the last match, or the whole input when nothing matched.
        m.appendTail(str);
        return str.toString();//返回String类型
    }

    /**
     * Strips line breaks, wrapper tags and newlines, then splits on "</p>". For example,
     * "<p>a</p><p><img src=\"x.jpeg\"></p>" gives "<p>a" and "<p><img src=\"x.jpeg\">", because
     * split drops trailing empty pieces.
     */
    private void parseHtml(String html) {
        html = html.replaceAll("<br>", "");
        html = html.replaceAll("<html><body>", "");
        html = html.replaceAll("\n", "");
        html = html.replaceAll("</body></html>", "");
        LogUtils.d(html);
        String[] split = html.split("</p>");
        mData.clear();
        // Cleared so a body without images leaves no cover from an earlier preview.
        coverImg = null;

        boolean isFirstImg = true;
        for (String str : split) {
            ContentDescBean bean = new ContentDescBean();
            str = decode(str);
            LogUtils.d(str);
            if (str.contains("<img")) {
                bean.txtHtml = "";
                String src = "img src=\"";
                int start = "img src=\"".length();     //图片路径的开始index对象
                // An image piece with no ".jpeg" path is dropped entirely and not added to mData.
                if (!str.contains(".jpeg")) {
                    continue;
                }
                int end = str.indexOf(".jpeg") + 5;   //图片路径的结束index对象
                // The key runs from just after the first `img src="` to the end of the first
                // ".jpeg". For example, `<p><img src="/sd/a.jpeg">` gives "/sd/a.jpeg".
                String key = str.substring(str.indexOf(src) + start, end);
                // Paths recorded by a picker result map to their uploaded URL; any other key is
                // already a URL.
                bean.netImg = imgMap.containsKey(key) ? imgMap.get(key) : key;
                LogUtils.d(bean.netImg);
                // Only the first kept image becomes the cover; later ones are ordinary entries.
                if (isFirstImg) {
                    coverImg = bean.netImg;
                    isFirstImg = false;
                }
            } else {
                // A text piece keeps its HTML without the closing "</p>", and its media fields are
                // set to "" rather than left null.
                bean.txtHtml = String.valueOf(str);
                bean.netImg = "";
                bean.netVideo = "";
            }
            mData.add(bean);
        }
    }

    private void goPreviewInfo() {
        Bundle bundle = new Bundle();
        // mData is an ArrayList, which is Serializable, so the cast holds.
        bundle.putSerializable("data", (Serializable) mData);
        bundle.putString("title", editTitle.getText().toString());
        bundle.putString("id", cate_id);
        bundle.putInt("type", 1);
        bundle.putString("coverImg", coverImg);
        bundle.putBoolean("is_edit", false);
        bundle.putBoolean("isNativePicText", true);
        UIHelper.showPreviewInfoActivity(this, bundle, 9000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, and results with no data, change nothing and leave isChooseImage as it
        // was.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 2000) {
                // The picked images are inserted into the editor before their URLs are recorded.
                toolImage.onActivityResult(data);//图片选择或拍照完成
                List<String> oss = data.getStringArrayListExtra("result");
                List<String> local = data.getStringArrayListExtra("result2");
                // "result" and "result2" are parallel lists, so the i-th local path maps to the
                // i-th uploaded URL; the loop runs over the length of "result".
                for (int i = 0; i < oss.size(); i++) {
                    imgMap.put(local.get(i), oss.get(i));
                }
            } else if (requestCode == 13000) {
                toolVideo.onActivityResult(data);//视频选择完成
                List<String> videoOss = data.getStringArrayListExtra("videos");
                List<String> imgOss = data.getStringArrayListExtra("result");
                for (int i = 0; i < videoOss.size(); i++) {
                    // Pairs the i-th video URL with the i-th "result" URL, to which a snapshot
                    // query is appended.
                    videoMap.put(videoOss.get(i), imgOss.get(i) + "?x-oss-process=video/snapshot,t_10000,m_fast,w_400,f_jpg");
                }
            }
            // Set after either request code, so the one-character hint rule applies after video
            // picks too.
            isChooseImage = true;
        }

    }

    @Override
    protected void initTopViewPadding(View topandTopV) {
    }

}
