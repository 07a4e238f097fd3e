/*
 * Rich-text editing screen. A RichEditor loads the HTML passed in the "text" extra, and text
 * follows every change made in it. A title field shows a tip when its input is longer than 30
 * characters, and the bottom toolbar moves up above the soft keyboard. Toolbar buttons undo and
 * redo, toggle centre alignment and a larger font, open a photo picker, or insert media into the
 * editor. Pictures returned under request code 2000 are inserted into the editor in the order
 * received.
 */
package com.norralia.leifeng2.framework.release;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.util.DensityUtils;
import com.android.lib.util.LogUtils;
import com.android.lib.util.SoftKeyBoardListener;
import com.norralia.leifeng2.R;
import com.norralia.leifeng2.base.activity.LeifengActivity;
import com.norralia.leifeng2.bean.EventCenter;
import com.norralia.leifeng2.bean.release.ContentDescBean;
import com.norralia.leifeng2.util.helper.UIHelper;

import java.util.List;

import jp.wasabeef.richeditor.RichEditor;

public class EditTextActivity extends LeifengActivity {

    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.right_iv)
    ImageView rightIv;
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
    @BindView(R.id.editor)
    RichEditor mEditor;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.editTitle)
    EditText editTitle;
    @BindView(R.id.tvTip)
    TextView tvTip;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_text;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no extras, text stays null and the editor starts empty with its placeholder.
        if (null != extras) {
            text = extras.getString("text",null);
        }
    }

    private String text;


    @Override
    protected void initViewsAndEvents() {
        mEditor.setEditorFontColor(Color.RED);
        mEditor.setEditorBackgroundColor(Color.BLUE);
        mEditor.setBackgroundColor(Color.BLUE);
        // The 4 dp padding on each side is converted to pixels for the screen density.
        mEditor.setPadding(DensityUtils.dip2px(this, 4), DensityUtils.dip2px(this, 4), DensityUtils.dip2px(this, 4), DensityUtils.dip2px(this, 4));
//设置网络图片为背景图
        mEditor.setBackground("https://raw.githubusercontent.com/wasabeef/art/master/chip.jpg");

        mEditor.setPlaceholder("请开始您的创作！");
        mEditor.setInputEnabled(false);
        mEditor.focusEditor();

        // Saved HTML is loaded only when non-empty; null or "" leaves the placeholder showing.
        if (!TextUtils.isEmpty(text)) {
            mEditor.setHtml(text);
            mEditor.setFocusable(true);
        }


        mEditor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
            @Override
            public void onTextChange(String text1) {
                // text1 is the editor's current content, copied into text so the field tracks the
                // editor; when the content becomes empty the placeholder is set again.
                text = text1;
                if (TextUtils.isEmpty(text)) {
                    mEditor.setPlaceholder("请开始您的创作！");
                }
            }
        });

        editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Counts UTF-16 chars; for example, 31 characters show the tip, and deleting one
                // to reach 30 hides it.
                int length = String.valueOf(charSequence).length();
                if (length > 30) {
                    tvTip.setVisibility(View.VISIBLE);
                } else {
                    tvTip.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                LogUtils.d("Size: " + height);
                LogUtils.d("Size: " + height);
                // The cast needs llBottom's layout params to be LinearLayout params; the keyboard
                // height becomes the bottom margin, so an 800 px keyboard lifts the toolbar by 800
                // px.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBottom.getLayoutParams();
                layoutParams.bottomMargin = height;
                llBottom.setLayoutParams(layoutParams);
            }

            @Override
            public void keyBoardHide(int height) {
                LogUtils.d("Size: " + height);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llBottom.getLayoutParams();
                // The margin goes back to 0 whatever height is reported.
                layoutParams.bottomMargin = 0;
                llBottom.setLayoutParams(layoutParams);
            }
        });

        rightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        leftIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closes the screen without saving the editor's content.
                finish();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void onEventComming(EventCenter eventCenter) {

    }

    @OnClick(R.id.left_iv)
    public void undo(View v) {
        mEditor.undo();
    }

    @OnClick(R.id.right_iv)
    public void redo(View v) {
        mEditor.redo();
    }

    @OnClick(R.id.bold)
    public void bold(View v) {
    }

    /**
     * State lives in the view's selected flag: the first tap selects the button and centres text,
     * the next deselects it and aligns left.
     */
    @OnClick(R.id.duiqi)
    public void duiqi(View v) {
        if (v.isSelected()) {
            v.setSelected(false);
            mEditor.setAlignLeft();
        } else {
            v.setSelected(true);
            mEditor.setAlignCenter();
        }
    }

    @OnClick(R.id.sort)
    public void sort(View v) {
    }

    @OnClick(R.id.action_text)
    public void text(View v) {
        // Same toggle pattern: selected gives font size 6, deselected gives size 3.
        if (v.isSelected()) {
            v.setSelected(false);
            mEditor.setFontSize(3);
        } else {
            v.setSelected(true);
            mEditor.setFontSize(6);
        }
    }

    @OnClick(R.id.tupian)
    public void tupian(View v) {
        // Request code 2000 is the one onActivityResult checks; the 99 is passed through as given.
        UIHelper.showChoosePhotoActivity(mContext, 2000,99);
    }

    @OnClick(R.id.shiping)
    public void shiping(View v) {
        // Inserts a fixed image and a fixed video from device storage, then scrolls the editor
        // down.
        mEditor.insertImage("/storage/emulated/0/Leifeng/1591774375834.jpeg",
                "dachshund");
        mEditor.insertVideo("/storage/emulated/0/input2.mp4");
        mEditor.pageDown(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results that carry data are handled.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == 2000) {
                // "result" entries are inserted into the editor, and "result2" is read at the same
                // index, so it must hold at least as many entries; three results insert three
                // images in order.
                List<String> uriList = data.getStringArrayListExtra("result");
                List<String> uriList2 = data.getStringArrayListExtra("result2");
                if (uriList != null) {
                    for (int i = 0; i < uriList.size(); i++) {
                        Log.e("Jun", uriList.get(i) + "\n");
                        ContentDescBean contentDescBean = new ContentDescBean();
                        contentDescBean.netImg = uriList.get(i);
                        contentDescBean.localImgPath = uriList2.get(i);
                        mEditor.insertImage(contentDescBean.netImg,"dachshund");
                    }
                    // The editor scrolls down once, after all pictures are inserted.
                    mEditor.pageDown(true);

                }
            }
        }
    }
}
