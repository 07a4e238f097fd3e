/*
 * Lets a user build or edit an article as an ordered list of paragraphs, each holding text, an
 * image, a video, or text with an image. The paragraphs sit in a RecyclerView between a header and
 * a footer add button; the header holds the theme, title, cover and, for some types, the author
 * and teacher fields. initViewsAndEvents wires the adapter, drag support, header and footer, then
 * requests the theme list and, when an article id was passed, loads that article into mData.
 * Adding and editing paragraphs goes through other screens started for a result, and
 * onActivityResult turns each request code into a change to mData, the cover or the header text.
 * The "next" button checks the required fields and hands everything to the preview screen in a
 * Bundle; a successful preview clears the form.
 */
package com.norralia.leifeng2.framework.release;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lib.sdk.image.Imageloader;
import com.android.lib.ui.pic.imageupload.util.ToastUtil;
import com.android.lib.util.DensityUtils;
import com.android.lib.util.LogUtils;
import com.android.lib.util.Utils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.norralia.leifeng2.App;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.api.BeanCallback;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.release.ContentDescBean;
import com.norralia.leifeng2.bean.release.EContent;
import com.norralia.leifeng2.bean.release.PreviewArticleInfoBean;
import com.norralia.leifeng2.bean.release.ThemeCateBean;
import com.norralia.leifeng2.ui.ReleasePopuView;
import com.norralia.leifeng2.util.helper.DialogHelper;
import com.norralia.leifeng2.util.helper.UIHelper;
import com.norralia.nation.net.RequestHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑内容
 */
public class EditReleaseActivity extends LeifengActivity {
    /**
     * Request codes tell apart the screens whose results come back to onActivityResult, so every
     * value here must stay distinct from the others.
     */
    public static final int REQUEST_CODE_CHOOSE_PHOTO = 2000;
    public static final int REQUEST_CODE_EDIT_TEXT = 3000;
    public static final int REQUEST_CODE_ADD_TEXT = 5000;
    public static final int REQUEST_CODE_EDIT_PHOTO = 4000;
    public static final int REQUEST_CODE_ADD_PHOTO = 6000;
    public static final int REQUEST_CODE_INPUT_TITLE = 7000;
    public static final int REQUEST_CODE_ADD_CURRENT_PHOTO = 8000;
    public static final int REQUEST_CODE_PREVIEW_INFO = 9000;
    public static final int REQUEST_CODE_CHOOSE_VIDEO = 13000;
    private static final int REQUEST_CODE_CHOOSE_COVER = 10000;
    public static final int REQUEST_CODE_INPUT_TEACHER = 11000;
    public static final int REQUEST_CODE_INPUT_AUTHOR = 12000;
    /**
     * Chosen theme id, kept as text and compared with String.valueOf of each theme's id. An empty
     * value blocks the "next" button.
     */
    String cate_id;
    ImageView imgAdd;
    TextView tvSelectTheme;
    PopupWindow popupWindow;
    /**
     * Latest non-empty theme list from the server; the dialog's callback reads from the list of
     * the response that created it.
     */
    List<ThemeCateBean> themeCateList;
    /**
     * The same list object is handed to ItemDragAdapter, so addData, remove and drag moves on the
     * adapter are seen here. An index here equals the adapter position minus the single header.
     */
    protected List<ContentDescBean> mData;
    protected RecyclerView recyclerView;
    protected ItemDragAdapter mAdapter;
    private String previewUrl;
    /**
     * 是够显示加号
     */
    private boolean isShowAdd = true;
    /**
     * 当前拖拽的位置
     */
    private int mDragPos = -1;
    /**
     * 点击关闭按钮时候，是否右移动的动画结束
     */
    boolean isAnimationOver = true;
    private ImageView imgCover;
    /**
     * mData index of the row whose text or image was tapped last, or -1 before any tap. The
     * edit-text, edit-photo and add-current-photo results write into this row.
     */
    private int currentEditPhotoPos = -1;
    /**
     * Cover value sent to preview. When it is empty, the first image or video added becomes the
     * cover, and an empty cover blocks "next".
     */
    private String coverImg;
    /**
     * Content of the shared add popup, created together with popupWindow. Its changeUpBg and
     * changeDownBg pick the background for a popup shown below or above its anchor.
     */
    private ReleasePopuView windowContentViewRoot;
    private String align = "1";        //1 居左     2居中    3居右
    private TextView editTitle;

    //模板id，默认为空就可以了
    public static String template_id;
    private String title;
    private String musicUrl;
    private int status = 1;            //1 保存为草稿  2 立即发布
    private String allow_comment = "1";        //1 允许评论
    private String allow_zan = "1";        //1 允许点赞
    private String music_title;
    private String music_time;
    //我是否可以编辑
    private boolean is_edit = false;
    //文章id
    private String article_id;
    //头像上传类型，文章增加传1，个人头像传2
    private String image_type = "1";
    private String author;
    private String adviser;
    /**
     * Block holding the author and teacher fields. Its two fields are only looked up when type is
     * not 1.
     */
    private View llNoStudent;
    private TextView editAuthor;
    private TextView editTeacher;
    /**
     * Read from the extras with a default of 1. It is sent with the theme and article requests and
     * to preview, and it decides whether the author and teacher fields are wired.
     */
    private int type;
    /**
     * Built once, on the first non-empty theme response. Later responses only refresh the selected
     * theme label.
     */
    Dialog themeCateDialog;
    /**
     * Not used on this screen beyond being read from the extras and passed to preview.
     */
    private boolean isNativePicText;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_release;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        article_id = extras.getString("article_id");
        // Editing mode is on exactly when an article id came in the extras.
        is_edit = TextUtils.isEmpty(article_id) ? false : true;
        // A missing "type" extra counts as 1, which also leaves the author and teacher fields
        // unwired.
        type = extras.getInt("type", 1);
        isNativePicText = extras.getBoolean("isNativePicText", false);
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }


    @Override
    protected void initViewsAndEvents() {
        initTitleWithBackAndMiddleAndRightText(R.drawable.backwhite, "编辑", "下一步");

        // Checks run in a fixed order and stop at the first failure with a toast: theme, then
        // author and teacher (only while their block is visible), then title, cover, and at least
        // one paragraph.
        right_tv.setOnClickListener(v -> {
            if (TextUtils.isEmpty(cate_id)) {
                ToastUtil.showToast(mContext, "请选择主题");
                return;
            }

            if (llNoStudent != null && llNoStudent.getVisibility() == View.VISIBLE) {
                if (editAuthor != null && TextUtils.isEmpty(editAuthor.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "请填写作者");
                    return;
                }
                if (editTeacher != null && TextUtils.isEmpty(editTeacher.getText().toString().trim())) {
                    ToastUtil.showToast(mContext, "请填写知指导老师");
                    return;
                }
            }

            if (TextUtils.isEmpty(editTitle.getText().toString().trim())) {
                ToastUtil.showToast(mContext, "请输入标题");
                return;
            }

            if (TextUtils.isEmpty(coverImg)) {
                ToastUtil.showToast(mContext, "请选择封面");
                return;
            }

            if (mData.isEmpty()) {
                ToastUtil.showToast(mContext, "至少添加一个段落才可以发布哦");
                // With no paragraphs yet, the user is also sent straight to the add popup.
                imgAdd.performClick();
                return;
            }

            // A null argument means no "previewUrl" entry is put in the bundle.
            goPreviewInfo(null);
        });

        // The list must exist before the adapter is built around it. The header and footer are
        // added after the adapter exists because both call methods on mAdapter.
        mData = new ArrayList<>();
        recyclerView = $(R.id.YouliListView);
        mAdapter = new ItemDragAdapter(mData);
        mAdapter.setEnableLoadMore(false);
        recyclerView.setBackgroundColor(Color.parseColor("#EFEFEF"));
        // Linear vertical layout with no divider between paragraphs.
        setV7RecyclverView(mAdapter, false);

        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter) {
        };
        // Rows can only be dragged up or down; no swipe flags are set here.
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // The imgSort view is the drag handle, and false makes a touch on it start the drag rather
        // than a long press. onBindViewHolder repeats this wiring and also adds a long press on
        // the whole row.
        mAdapter.enableDragItem(itemTouchHelper, R.id.imgSort, false);
        mAdapter.setOnItemDragListener(onItemDragListener);
        // The header assigns editTitle, tvSelectTheme and imgCover, and the footer assigns imgAdd.
        // The loaders and the delayed popup below all use these views, so both must be built
        // first.
        addHeaderView();
        addFooterView();
        defalutShowPopuWindow();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops at the very bottom (the list cannot scroll further down)
                // and there are at least three paragraphs, the add popup opens at the footer.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //停止滑动的时候
                    //是否到了底部
                    if (!recyclerView.canScrollVertically(1)) {
                        if (mData.size() >= 3) {
                            imgAdd.performClick();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // Starts a location request only when no position has been cached yet.
        if (App.mPositionEntity == null) {
            App.getInstance().location();
        }


        // The theme list is also reloaded after an article loads. That way the label matches the
        // loaded cate_id whichever response arrives first.
        getThemeCateList();
        getEditReleaseInfo();
    }

    /**
     * 编辑情况下，获取信息详情
     */
    private void getEditReleaseInfo() {
        // New articles have nothing to load.
        if (TextUtils.isEmpty(article_id)) {
            return;
        }

        RequestHelper.articleUpdateInfo(article_id, type, new BeanCallback<PreviewArticleInfoBean>() {
            @Override
            protected void _onSuccess(PreviewArticleInfoBean bean) {
                try {
                    // The article content is a JSON array string, and each element becomes one
                    // paragraph appended in order.
                    JSONArray jsonArray = new JSONArray(bean.getInfo().getContent());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        ContentDescBean contentDescBean = new ContentDescBean();
                        contentDescBean.eContent = new EContent();

                        // The key check searches the whole serialized object, so the word
                        // anywhere, in a key or a value, enters the branch; optString then reads
                        // the named key.
                        if (jsonObject.toString().contains("html")) {
                            if (!TextUtils.isEmpty(jsonObject.optString("html"))) {
                                String s = jsonObject.optString("html");
                                contentDescBean.txtHtml = s;
                                LogUtils.d(s);
                                // The first replace removes all whitespace, including spaces
                                // between words, and the second strips tags. For example, <p
                                // style="a">Hi there</p> becomes <pstyle="a">Hithere</p> and then
                                // Hithere.
                                contentDescBean.desc = (s.replaceAll("\\s*|\t|\r|\n", ""));
                                contentDescBean.desc = contentDescBean.desc.replaceAll("<[^>]*>", "");
                                contentDescBean.eContent.setContent(contentDescBean.desc);
                                contentDescBean.eContent.setType("txt");
                                // The style keeps the text from the first '=' up to, but not
                                // including, the first '>'. For example, <p
                                // style="text-align:center"> gives ="text-align:center". The style
                                // is set only when it contains both characters in that order.
                                int eqIndex = s.indexOf("=");
                                int gtIndex = s.indexOf(">");
                                if (eqIndex >= 0 && eqIndex <= gtIndex) {
                                    contentDescBean.eContent.setStyle(s.substring(eqIndex, gtIndex));
                                }
                            }
                        }

                        if (jsonObject.toString().contains("image")) {
                            // A loaded image has no local file, so the same remote value fills
                            // both the remote field and the path that Imageloader shows.
                            contentDescBean.netImg = contentDescBean.localImgPath = jsonObject.optString("image");
                        }

                        if (jsonObject.toString().contains("video")) {
                            contentDescBean.netVideo = contentDescBean.localVideoPath = jsonObject.optString("video");
                        }
                        // addData appends to the shared list, so mData grows here too.
                        mAdapter.addData(contentDescBean);
                    }
                    mAdapter.notifyDataSetChanged();
                    editTitle.setText(bean.getInfo().getTitle() + "");

                    cate_id = bean.getInfo().getCate_id();
                    coverImg = bean.getInfo().getCover_image();
                    align = bean.getInfo().getAlign();
                    musicUrl = bean.getInfo().getMusic();
                    template_id = bean.getInfo().getTemplate_id();
                    music_title = bean.getInfo().getMusic_title();
                    music_time = bean.getInfo().getMusic_time();
                    // The status text must be an integer string; parseInt throws otherwise, and
                    // this block only catches JSONException.
                    status = Integer.parseInt(bean.getInfo().getStatus());
                    allow_comment = bean.getInfo().getAllow_comment();
                    allow_zan = bean.getInfo().getAllow_zan();
                    author = bean.getInfo().getAuthor();
                    adviser = bean.getInfo().getAdviser();
                    // The author and teacher fields exist only when type is not 1, hence the null
                    // checks.
                    if (editAuthor != null && !TextUtils.isEmpty(author)) {
                        editAuthor.setText(author);
                    }
                    if (editTeacher != null && !TextUtils.isEmpty(adviser)) {
                        editTeacher.setText(adviser);
                    }
                    if (!TextUtils.isEmpty(coverImg)) {
                        Imageloader.load(mContext, coverImg, imgCover);
                    }
                    // Reloads the themes so the label can match the cate_id just loaded.
                    getThemeCateList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 获取主题列表
     */
    private void getThemeCateList() {
        // The request sends the app token and the screen type. A null or empty reply changes
        // nothing, leaving any earlier list, label and dialog as they were.
        RequestHelper.articleCate(App.getInstance().getToken(), type, new BeanCallback<List<ThemeCateBean>>() {
            @Override
            protected void _onSuccess(List<ThemeCateBean> list2) {
                if (list2 != null && list2.size() > 0) {
                    themeCateList = list2;
                    List<String> list3 = new ArrayList<>();
                    for (ThemeCateBean bean : list2) {
                        list3.add(bean.getName());
                        //你可以编辑，并且主题id和原来的想等，设置显示主题
                        if (String.valueOf(bean.getId()).equals(cate_id)) {
                            tvSelectTheme.setText(String.valueOf(bean.getName()));
                        }
                    }


                    // The dialog is created only once. Its callback sets cate_id and the label
                    // from the list of the response that created it.
                    if (themeCateDialog == null) {
                        themeCateDialog = DialogHelper.createListSingleDialog(mContext, list3, position -> {
                            cate_id = (list2.get(position).getId());
                            tvSelectTheme.setText(list2.get(position).getName());
                        });
                    }

                }
            }
        });
    }

    /**
     * 前往预览
     */
    private void goPreviewInfo(String coverImage) {
        Bundle bundle = new Bundle();
        // The adapter's live list is put in the bundle. ArrayList is Serializable, and every
        // element stored in it must be too.
        bundle.putSerializable("data", (Serializable) mData);
        bundle.putString("title", editTitle.getText().toString());
        bundle.putString("id", cate_id);

        //封面图片
        bundle.putString("coverImg", coverImg);

        // Only callers that pass a non-null value add "previewUrl"; the "next" button passes null.
        if (coverImage != null) {
            bundle.putString("previewUrl", coverImage);
        }

        //配置
        bundle.putString("align", align);
        bundle.putString("musicUrl", musicUrl);
        bundle.putString("template_id", template_id);

        bundle.putString("music_title", music_title);
        bundle.putString("music_time", music_time);
        //发布状态
        bundle.putInt("status", status);
        bundle.putString("allow_comment", allow_comment);
        bundle.putString("allow_zan", allow_zan);

        //是否可以编辑
        bundle.putBoolean("is_edit", is_edit);
        bundle.putString("article_id", article_id);
        bundle.putString("image_type", image_type);
        bundle.putString("author", author);
        bundle.putString("adviser", adviser);
        bundle.putInt("type", type);
        bundle.putBoolean("isNativePicText", isNativePicText);
        // The preview returns with REQUEST_CODE_PREVIEW_INFO, and a "Success" flag in its result
        // clears this screen.
        UIHelper.showPreviewInfoActivity(this, bundle, REQUEST_CODE_PREVIEW_INFO);


    }


    /**
     * 增加顶部视图
     */
    private void addHeaderView() {
        // The header holds the theme picker, the author and teacher block, the cover with its
        // change button, and the title.
        View viewHeader = View.inflate(mContext, R.layout.include_edit_release_header_again, null);
        tvSelectTheme = viewHeader.findViewById(R.id.tvSelectTheme);
        llNoStudent = viewHeader.findViewById(R.id.llNoStudent);
        if (llNoStudent != null) {
            // For type 1, editAuthor and editTeacher stay null and the block keeps its layout
            // visibility. Every later use of them is guarded by a null check.
            if (type != 1) {
                editAuthor = llNoStudent.findViewById(R.id.editAuthor);
                editTeacher = llNoStudent.findViewById(R.id.editTeacher);
                // For other types, the block is shown to every role except role 1.
                if (App.getInstance().getUserInfoBean().getRole() != 1) {
                    llNoStudent.setVisibility(View.VISIBLE);
                } else {
                    llNoStudent.setVisibility(View.GONE);
                }
                // The author and teacher fields open the same input screen as the title. The
                // request code alone tells which field the returned "title" extra fills.
                editAuthor.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", editAuthor.getText().toString().trim());
                    bundle.putString("title", "作者");
                    bundle.putString("hint", "输入作者");
                    UIHelper.showInputTitleActivity(EditReleaseActivity.this, bundle, REQUEST_CODE_INPUT_AUTHOR);
                });

                editTeacher.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("string", editTeacher.getText().toString().trim());
                    bundle.putString("title", "指导老师");
                    bundle.putString("hint", "输入指导老师");
                    UIHelper.showInputTitleActivity(EditReleaseActivity.this, bundle, REQUEST_CODE_INPUT_TEACHER);
                });
            }
        }


        imgCover = viewHeader.findViewById(R.id.imgCover);
        // The theme dialog can only open after a theme response has built it; until then tapping
        // does nothing.
        viewHeader.findViewById(R.id.llCate).setOnClickListener(v -> {
            if (themeCateDialog != null && !themeCateDialog.isShowing()) {
                themeCateDialog.show();
                DialogHelper.setDialogWidth(themeCateDialog);
            }
        });
        if (imgCover != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imgCover.getLayoutParams();
            // The cover keeps a 180dp height for a width of screen minus 30dp, scaled up to the
            // full screen width. With dpToPx(180)=540 and dpToPx(30)=90 on a 1080-wide screen,
            // 540/990*1080 gives a height of 589.
            layoutParams.height = (int) (DensityUtils.dpToPx(180) * 1.0f / (mScreenWidth - DensityUtils.dpToPx(30)) * mScreenWidth);
            imgCover.setLayoutParams(layoutParams);


            if (!TextUtils.isEmpty(coverImg)) {
                Imageloader.load(mContext, coverImg, imgCover);
            }
            if (!TextUtils.isEmpty(title)) {
                editTitle.setText(title);
            }
            //更换封面
            viewHeader.findViewById(R.id.tvChangeDiscover).setOnClickListener(v -> {
                // Passes the current cover and type to the chooser; its result comes back as
                // REQUEST_CODE_CHOOSE_COVER.
                UIHelper.showChangeCoverActivity(EditReleaseActivity.this, coverImg, type, REQUEST_CODE_CHOOSE_COVER);
            });
        }

        mAdapter.addHeaderView(viewHeader);
        // The title view is display only. Tapping it opens the input screen, and the text comes
        // back through REQUEST_CODE_INPUT_TITLE.
        editTitle = (TextView) viewHeader.findViewById(R.id.editTitle);
        editTitle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("string", editTitle.getText().toString().trim());
            UIHelper.showInputTitleActivity(EditReleaseActivity.this, bundle, REQUEST_CODE_INPUT_TITLE);
        });
    }

    /**
     * 默认显示添加内容
     */
    private void defalutShowPopuWindow() {
        // The 600 ms delay gives the list time to lay out, so imgAdd has a measured width when the
        // popup is anchored to it.
        recyclerView.postDelayed(() -> {
            // Opens automatically for a new article, or for any article that has at most one
            // paragraph when the delay ends. When editing, the load may not have finished yet, so
            // mData may still be empty.
            if (TextUtils.isEmpty(article_id) || mData.size() <= 1) {
                imgAdd.performClick();
            }
        }, 600);
    }

    /**
     * 增加底部视图
     */
    private void addFooterView() {
        // Clearing first keeps a single footer even if this method runs again.
        mAdapter.removeAllFooterView();
        View viewFooter = View.inflate(mContext, R.layout.include_edit_release_footer, null);
        imgAdd = (ImageView) viewFooter.findViewById(R.id.imgAdd);
        imgAdd.setOnClickListener(v -> {
            if (TextUtils.isEmpty(article_id)) {
                // With one header, paragraphs sit at positions 1 to n and the footer at n + 1. So
                // for a new article this scrolls to the footer; when editing, it does not scroll.
                recyclerView.smoothScrollToPosition(mData.size() + 1);
            }
            // No row and no paragraph are passed, so the popup always opens below the footer
            // button.
            showAddPopuWindow(null, v, null);
        });
        mAdapter.addFooterView(viewFooter);
    }


    /**
     * 右移动
     */
    final void startRightSide(View view, final int position) {
        // Slides a row out and then removes its paragraph. position is the adapter position, which
        // includes the header, hence the minus one at removal.
        Animation mSlideUp = AnimationUtils.loadAnimation(mContext, R.anim.right_out);
        // Keeps the row at its slid-out place until it is removed.
        mSlideUp.setFillAfter(true);
        mSlideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                //当动画开始时，设置为false
                isAnimationOver = false;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimationOver = true;
                // The filled-after slide is cleared, or the holder that the adapter reuses for
                // another paragraph would stay off screen.
                view.clearAnimation();
                mAdapter.remove(position - 1);
                // A count of 2 means only the header and footer remain. The footer then sits at
                // position 1, and its add button becomes the anchor for the popup reopened 800 ms
                // later.
                if (mAdapter.getItemCount() == 2) {
                    App.getMainHandler().postDelayed(() -> showAddPopuWindow(null, mAdapter.getViewByPosition(recyclerView, 1, R.id.imgAdd), null), 800);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(mSlideUp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch that reaches this screen's window first dismisses the add popup, then is
        // dispatched as usual.
        hidePopuWindow();
        return super.dispatchTouchEvent(ev);
    }

    private void hidePopuWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here means the popup is not left showing over another screen.
        hidePopuWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only after the popup has been created once. On first start it is still null and
        // defalutShowPopuWindow opens it instead. After that, the popup reopens 600 ms later
        // whenever at most one paragraph exists.
        if (imgAdd != null && popupWindow != null && !popupWindow.isShowing()) {
            imgAdd.postDelayed(() -> {
                try {
                    if (mData.size() <= 1) {
                        if (imgAdd != null) {
                            imgAdd.performClick();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 600);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // editAuthor and editTeacher are assigned together, so checking one guards both.
        if (editAuthor != null) {
            editAuthor.clearFocus();
            editTeacher.clearFocus();
        }
    }

    /**
     * Lazily builds the shared 220x80dp popup and shows it under or over the anchor view. The x
     * offset of -111dp plus half the anchor width roughly centers the popup on the anchor.
     */
    final void showAddPopuWindow(BaseViewHolder helper, View view, ContentDescBean contentDescBean) {
        // 一个自定义的布局，作为显示的内容
        if (popupWindow == null) {
            popupWindow = new PopupWindow(mContext);
            windowContentViewRoot = new ReleasePopuView(mContext);
            popupWindow.setContentView(windowContentViewRoot);

            popupWindow.setOutsideTouchable(true);
            popupWindow.setWidth(DensityUtils.dip2px(mContext, 220));
            popupWindow.setHeight(DensityUtils.dip2px(mContext, 80));
            // A background drawable is set so that touches outside the popup can dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable());
            popupWindow.setAnimationStyle(R.style.popwindow_anim_scale);
        }

        // Without a paragraph (the footer, the first open, or reopening after the last removal),
        // the popup always drops below the anchor with the upward background.
        if (contentDescBean == null) {
            popupWindow.setAnimationStyle(R.style.popwindow_anim_scale);
            windowContentViewRoot.changeUpBg();
            popupWindow.showAsDropDown(view, DensityUtils.dip2px(mContext, -111) + view.getMeasuredWidth() / 2, DensityUtils.dip2px(mContext, 0));
        } else {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            // For a row, the popup goes above the anchor (y offset -110dp, downward background).
            // This happens when the row is not the first paragraph and the anchor's screen y minus
            // the height of the `top` view is at least 90dp; otherwise it opens below.
            if (mData.indexOf(contentDescBean) != 0 && (location[1] - top.getMeasuredHeight()) >= DensityUtils.dpToPx(90)) {
                popupWindow.setAnimationStyle(R.style.popwindow_anim_scale_down);
                windowContentViewRoot.changeDownBg();
                popupWindow.showAsDropDown(view, DensityUtils.dip2px(mContext, -111) + view.getMeasuredWidth() / 2, DensityUtils.dip2px(mContext, -110));
            } else {
                popupWindow.setAnimationStyle(R.style.popwindow_anim_scale);
                windowContentViewRoot.changeUpBg();
                popupWindow.showAsDropDown(view, DensityUtils.dip2px(mContext, -111) + view.getMeasuredWidth() / 2, DensityUtils.dip2px(mContext, 0));
            }
        }
    }

    /**
     * While dragging, every add button is hidden and the dragged row gets the drag background. At
     * the end both are restored and the list rebinds.
     */
    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
            isShowAdd = false;
            mDragPos = position;
            // mDragPos is set before this call, so the drag background is chosen; at the end it is
            // reset first, so the normal one returns.
            setContainerBg(position);
            // The footer button is set directly because showOrHideAddImageView does not reach the
            // footer's position.
            imgAdd.setVisibility(View.INVISIBLE);
            showOrHideAddImageView();
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            isShowAdd = false;
            imgAdd.setVisibility(View.INVISIBLE);
            showOrHideAddImageView();
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
            isShowAdd = true;
            mDragPos = -1;
            setContainerBg(position);
            imgAdd.setVisibility(View.VISIBLE);
            showOrHideAddImageView();
            // Rebinding gives every holder fresh click listeners that capture the paragraphs' new
            // order.
            mAdapter.notifyDataSetChanged();
        }
    };


    OnItemSwipeListener onItemSwipeListener = new OnItemSwipeListener() {
        @Override
        public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void clearView(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos) {

        }

        @Override
        public void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY, boolean isCurrentlyActive) {

        }
    };

    private void setContainerBg(int pos) {
        // The position is a data index, so the header count is added to find the row. For example,
        // data index 0 with one header is the view at position 1. The row must be on screen,
        // because findViewByPosition returns null for rows it does not hold.
        View ytItemTimeAxis = recyclerView.getLayoutManager().findViewByPosition(pos + mAdapter.getHeaderViewsCount());
        View containerView = ytItemTimeAxis.findViewById(R.id.container);
        containerView.setBackground(getResources().getDrawable(mDragPos == -1 ? R.drawable.sr_primary : R.drawable.shape_drag_item));
    }


    /**
     * Visits positions 0 to mData.size(): the header at 0 and each paragraph after it. The footer
     * at size + 1 is not visited.
     */
    private void showOrHideAddImageView() {
        if (recyclerView != null) {
            for (int i = 0; i < mData.size() + 1; i++) {
                View itemView = recyclerView.getLayoutManager().findViewByPosition(i);
                //Headview也算一个
                if (itemView != null && itemView.findViewById(R.id.imgAdd) != null) {
                    itemView.findViewById(R.id.imgAdd).setVisibility(isShowAdd ? View.VISIBLE : View.INVISIBLE);
                }
            }
        }
    }


    /**
     * Sets up a vertical linear list on the given adapter, adding a divider only when asked. The
     * list is treated as having a fixed size, and changes are animated by DefaultItemAnimator.
     */
    private void setV7RecyclverView(RecyclerView.Adapter adapter, boolean isNeedDevider) {
        if (recyclerView == null) return;
        LinearLayoutManager ms = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(ms);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        if (isNeedDevider)
            recyclerView.addItemDecoration(new DividerItemDecoration(
                    recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens and results without data change nothing.
        if (resultCode == RESULT_OK && data != null) {
            // result holds remote image values and result2 the local paths, matched by index, so
            // result2 must be at least as long. Each pair is appended as a new paragraph.
            if (requestCode == REQUEST_CODE_CHOOSE_PHOTO) {
                List<String> result = data.getStringArrayListExtra("result");
                List<String> result2 = data.getStringArrayListExtra("result2");

                if (result != null) {
                    for (int i = 0; i < result.size(); i++) {
                        Log.e("Jun", result.get(i) + "\n");
                        ContentDescBean contentDescBean = new ContentDescBean();
                        contentDescBean.netImg = result.get(i);
                        contentDescBean.localImgPath = result2.get(i);
                        mAdapter.addData(contentDescBean);
                        //第一张图片封面
                        if (i == 0) {
                            if (TextUtils.isEmpty(coverImg)) {
                                coverImg = contentDescBean.netImg;
                                Imageloader.load(mContext, contentDescBean.localImgPath, imgCover);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }

            } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {
                //视频
                List<String> resultVideo = data.getStringArrayListExtra("result");
                List<String> resultVideo2 = data.getStringArrayListExtra("result2");
                List<String> videos = data.getStringArrayListExtra("videos");

                if (resultVideo != null) {
                    for (int i = 0; i < resultVideo.size(); i++) {
                        Log.e("Jun", resultVideo.get(i) + "\n");
                        Log.e("Jun", resultVideo2.get(i) + "\n");
                        Log.e("Jun", videos.get(i) + "\n");
                        ContentDescBean contentDescBean = new ContentDescBean();
                        contentDescBean.localVideoPath = resultVideo2.get(i);
                        contentDescBean.localImgPath = videos.get(i);

                        //视频地址
                        contentDescBean.netVideo = resultVideo.get(i);
                        //截图地址,加载10s处的截图
                        contentDescBean.netImg = contentDescBean.netVideo + "?x-oss-process=video/snapshot,t_10000,m_fast,w_400,f_jpg";


                        mAdapter.addData(contentDescBean);
                        //第一张图片封面
                        if (i == 0) {
                            if (TextUtils.isEmpty(coverImg)) {
                                coverImg = contentDescBean.netImg;
                                Imageloader.load(mContext, contentDescBean.localImgPath, imgCover);
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == REQUEST_CODE_EDIT_PHOTO) {
                // Deleting removes the whole row only when it has no text. Otherwise only its
                // image is cleared, so the text paragraph stays.
                if (currentEditPhotoPos != -1) {
                    boolean isDelete = data.getBooleanExtra("is_delete", false);
                    if (isDelete) {
                        if (TextUtils.isEmpty(mAdapter.getData().get(currentEditPhotoPos).desc)) {
                            mAdapter.getData().remove(currentEditPhotoPos);
                        } else {
                            mAdapter.getData().get(currentEditPhotoPos).localImgPath = "";
                            mAdapter.getData().get(currentEditPhotoPos).netImg = "";
                        }
                        mAdapter.notifyDataSetChanged();
                        return;
                    }

                    String uri = data.getStringExtra("extra_output");
                    String netImgUrl = data.getStringExtra("extra_netimg");
                    LogUtils.d("==================" + netImgUrl + "==================");

                    //裁剪图片
                    if (uri != null) {
                        mAdapter.getData().get(currentEditPhotoPos).localImgPath = uri;
                        mAdapter.getData().get(currentEditPhotoPos).netImg = netImgUrl;
                        mAdapter.notifyDataSetChanged();
                        return;
                    }

                    String changePath = data.getStringExtra("change_path");
                    if (changePath != null) {
                        mAdapter.getData().get(currentEditPhotoPos).localImgPath = changePath;
                        mAdapter.getData().get(currentEditPhotoPos).netImg = netImgUrl;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } else if (requestCode == REQUEST_CODE_EDIT_TEXT) {
                // The returned EContent replaces the row's plain text, HTML and content object
                // together.
                if (currentEditPhotoPos != -1) {
                    EContent eContent = (EContent) data.getSerializableExtra("eContent");
                    mAdapter.getData().get(currentEditPhotoPos).desc = eContent.getContent();
                    mAdapter.getData().get(currentEditPhotoPos).txtHtml = eContent.getHtml();
                    mAdapter.getData().get(currentEditPhotoPos).eContent = eContent;
                    mAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == REQUEST_CODE_ADD_PHOTO) {
                // Appends each picked image as a new paragraph without touching the cover.
                List<String> result2 = data.getStringArrayListExtra("result2");
                List<String> result = data.getStringArrayListExtra("result");

                if (result != null) {
                    for (int i = 0; i < result.size(); i++) {
                        Log.e("Jun", result.get(i) + "\n");
                        ContentDescBean contentDescBean = new ContentDescBean();
                        contentDescBean.netImg = result.get(i);
                        contentDescBean.localImgPath = result2.get(i);
                        mAdapter.addData(contentDescBean);


                    }
                }

            } else if (requestCode == REQUEST_CODE_ADD_TEXT) {
                // Appends a new text paragraph built from the returned EContent.
                EContent eContent = (EContent) data.getSerializableExtra("eContent");
                ContentDescBean contentDescBean = new ContentDescBean();
                contentDescBean.desc = (eContent.getContent());
                contentDescBean.txtHtml = eContent.getHtml();
                contentDescBean.eContent = eContent;
                mAdapter.addData(contentDescBean);

            } else if (requestCode == REQUEST_CODE_INPUT_TITLE) {
                String title = data.getStringExtra("title");
                editTitle.setText(title);
            } else if (requestCode == REQUEST_CODE_ADD_CURRENT_PHOTO) {
                // Every picked image is written into the same tapped row, so with several picks
                // the last one stays. The cover, when empty, takes the first: with two picks the
                // row ends with the second and the cover with the first.
                List<String> result2 = data.getStringArrayListExtra("result2");
                List<String> result = data.getStringArrayListExtra("result");
                if (result != null) {
                    for (int i = 0; i < result.size(); i++) {
                        Log.e("Jun", result.get(i) + "\n");
                        mAdapter.getData().get(currentEditPhotoPos).localImgPath = result2.get(i);
                        mAdapter.getData().get(currentEditPhotoPos).netImg = result.get(i);
                        mAdapter.notifyDataSetChanged();
                        if (TextUtils.isEmpty(coverImg)) {
                            coverImg = result.get(i);
                            Imageloader.load(mContext, result.get(i), imgCover);
                        }
                    }
                }
            } else if (requestCode == REQUEST_CODE_PREVIEW_INFO) {
                //跳转预览界面 预览成功
                boolean isSuccess = data.getBooleanExtra("Success", false);
                if (isSuccess) {
                    clearSelected();
                }
            } else if (requestCode == REQUEST_CODE_CHOOSE_COVER) {
                // The cover chooser returns both the new cover and the image_type to send with it.
                coverImg = data.getStringExtra("coverImg");
                image_type = data.getStringExtra("image_type");
                Imageloader.load(mContext, coverImg, imgCover);
            } else if (requestCode == REQUEST_CODE_INPUT_AUTHOR) {
                // The input screen returns text under "title" for the author and teacher fields as
                // well.
                author = data.getStringExtra("title");
                editAuthor.setText(author);
            } else if (requestCode == REQUEST_CODE_INPUT_TEACHER) {
                adviser = data.getStringExtra("title");
                editTeacher.setText(adviser);
            }
        }
    }

    /**
     * 选择结束
     */
    private void clearSelected() {
        // Resets only the title text, the paragraphs and the theme label; cate_id, cover and the
        // other fields keep their values. Then the add popup opens again.
        editTitle.setText("");
        mData.clear();
        mAdapter.notifyDataSetChanged();
        tvSelectTheme.setText("");
        if (imgAdd != null) {
            imgAdd.performClick();
        }
    }

    /**
     * Binds one paragraph row. As an inner class it reads the activity's flags and starts the
     * activity's editors.
     */
    public class ItemDragAdapter extends BaseItemDraggableAdapter<ContentDescBean, BaseViewHolder> {
        public ItemDragAdapter(List data) {
            super(R.layout.item_list_edit_release, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ContentDescBean item) {
            // Add buttons follow isShowAdd, so rows bound during a drag stay hidden.
            holder.setVisible(R.id.imgAdd, isShowAdd);
            holder.setVisible(R.id.imgVideo, !TextUtils.isEmpty(item.netVideo));
            // A row's add button passes its paragraph, which lets showAddPopuWindow choose to open
            // above the row.
            holder.getView(R.id.imgAdd).setOnClickListener(v -> showAddPopuWindow(holder, v, item));
            holder.setOnClickListener(R.id.tvContent, v -> {
                // getPosition minus the single header gives the mData index of this row.
                currentEditPhotoPos = holder.getPosition() - 1;
                Bundle bundle = new Bundle();
                bundle.putSerializable("eContent", item.eContent);
                UIHelper.showEditTextActivity((Activity) mContext, bundle, REQUEST_CODE_EDIT_TEXT);
            });

            View containerView = holder.getView(R.id.container);
            // Holders are reused, so the normal background is reset on every bind in case a drag
            // background remains.
            containerView.setBackground(getResources().getDrawable(R.drawable.sr_primary));


            holder.setOnClickListener(R.id.imageView, v -> {
                currentEditPhotoPos = holder.getPosition() - 1;
                // Tapping a video row's image only records the position; nothing opens.
                if (!TextUtils.isEmpty(item.netVideo)) {
                    return;
                }
                // A row without an image picks a single photo into itself; a row with one opens
                // the photo editor on its local path.
                if (TextUtils.isEmpty(item.localImgPath)) {
                    UIHelper.showChooseSinglePhotoActivity(EditReleaseActivity.this, REQUEST_CODE_ADD_CURRENT_PHOTO);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("file_path", item.localImgPath);
                    UIHelper.showEditPhotoActivity(EditReleaseActivity.this, bundle, REQUEST_CODE_EDIT_PHOTO);
                }
            });

            // The "add image" hint shows only while the row has no local image.
            if (!TextUtils.isEmpty(item.localImgPath)) {
                holder.setVisible(R.id.tvAddImg, false);
            } else {
                holder.setVisible(R.id.tvAddImg, true);
            }
            ImageView imgView = holder.getView(R.id.imageView);
            Imageloader.load(mContext, item.localImgPath, imgView);
            holder.setText(R.id.tvContent, TextUtils.isEmpty(item.desc) ? "" : Utils.delHTMLTag(item.desc));
            LogUtils.d(item.desc + "");
            holder.setOnClickListener(R.id.imgClose, v -> {
                //是否点击了关闭按钮,点击关闭按钮要出来一个对话框确认删除
                if (!isAnimationOver) return;

                DialogHelper.showDialog(mContext, "提示", "确认删除这组编辑么？", new DialogHelper.OnClickListener() {
                    @Override
                    public void onPositive() {
                        // The adapter position includes the header; startRightSide subtracts one
                        // before removing.
                        startRightSide(containerView, holder.getAdapterPosition());
                    }

                    @Override
                    public void onNegative() {

                    }
                });
            });
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int positions) {
            // After the library's binding, the drag handle is wired again for content rows only,
            // then a long press on the whole row container also starts a drag.
            super.onBindViewHolder(holder, positions);
            int viewType = holder.getItemViewType();
            // Header, footer, loading and empty views never get drag listeners.
            if (mItemTouchHelper != null && itemDragEnabled) {
                if (viewType != LOADING_VIEW && viewType != HEADER_VIEW && viewType != EMPTY_VIEW && viewType != FOOTER_VIEW) {
                    if (mToggleViewId != 0) {
                        View toggleView = holder.getView(mToggleViewId);
                        if (toggleView != null) {
                            toggleView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
                            if (mDragOnLongPress) {
                                toggleView.setOnLongClickListener(mOnToggleViewLongClickListener);
                            } else {
                                toggleView.setOnTouchListener(mOnToggleViewTouchListener);
                            }
                        }
                    }
                    //长按整个条目也可以拖拽
                    holder.itemView.findViewById(R.id.container).setOnLongClickListener(v -> {
                        if (mItemTouchHelper != null && itemDragEnabled) {
                            mItemTouchHelper.startDrag(holder);
                        }
                        // Returning false leaves the long click unconsumed after the drag has been
                        // started.
                        return false;
                    });
                }
            }
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.getInstance().getThreadHandler().sendEmptyMessage(0);
    }
}
