/*
 * Builds a whole editor in code: a vertical layout with the edit text on top at full width and the
 * tool bar below it. The constructor adds twelve tools in a fixed order, which is also their
 * left-to-right order on the bar. Then it hands the bar to the edit text, which connects every
 * tool to itself and keeps the bar's tool list so that typing and cursor moves reach the tools.
 * setEditorType can later switch between editing and read-only display.
 */
package com.cysalin.library.wmview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.cysalin.library.toolitem.WMToolAlignment;
import com.cysalin.library.toolitem.WMToolBackgroundColor;
import com.cysalin.library.toolitem.WMToolBold;
import com.cysalin.library.toolitem.WMToolItalic;
import com.cysalin.library.toolitem.WMToolListBullet;
import com.cysalin.library.toolitem.WMToolListNumber;
import com.cysalin.library.toolitem.WMToolQuote;
import com.cysalin.library.toolitem.WMToolSplitLine;
import com.cysalin.library.toolitem.WMToolStrikethrough;
import com.cysalin.library.toolitem.WMToolTextColor;
import com.cysalin.library.toolitem.WMToolTextSize;
import com.cysalin.library.toolitem.WMToolUnderline;

/**
 * A complete editor: a WMEditText with a tool bar of the text styles below it. As a read-only
 * viewer (setEditorType(TYPE_READ_ONLY)) it shows HTML given to fromHtml without the tool bar.
 */
public class WMTextEditor extends LinearLayout {
    /**
     * Only TYPE_READ_ONLY is ever compared. TYPE_RICH, or any other value, means editable.
     */
    public static final int TYPE_READ_ONLY = -1;
    public static final int TYPE_RICH = 0;

    private WMEditText editText;
    private WMToolContainer toolContainer;

    /**
     * Passes null attrs, so the code defaults below apply.
     */
    public WMTextEditor(Context context) {
        this(context, null);
    }

    public WMTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The inner views are made here and get none of this layout's XML attributes.
        editText = new WMEditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        toolContainer = new WMToolContainer(context);
        // Each addToolItem call appends the tool's views to the bar at once, so this order is the
        // order of the buttons.
        toolContainer.addToolItem(new WMToolBold());
        toolContainer.addToolItem(new WMToolItalic());
        toolContainer.addToolItem(new WMToolUnderline());
        toolContainer.addToolItem(new WMToolStrikethrough());
        toolContainer.addToolItem(new WMToolTextColor());
        toolContainer.addToolItem(new WMToolBackgroundColor());
        toolContainer.addToolItem(new WMToolTextSize());
        toolContainer.addToolItem(new WMToolAlignment());
        toolContainer.addToolItem(new WMToolQuote());
        toolContainer.addToolItem(new WMToolListBullet());
        toolContainer.addToolItem(new WMToolListNumber());
        toolContainer.addToolItem(new WMToolSplitLine());
        addView(toolContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Runs after all tools are added, so the edit text takes the full list. Any tool added to
        // the container later is still connected by addToolItem.
        editText.setupWithToolContainer(toolContainer);
    }

    /**
     * TYPE_READ_ONLY: the text can't be edited and the tool bar is hidden. Any other type edits
     * with the tool bar.
     */
    public void setEditorType(int type) {
        // The focus and cursor calls below are what stop editing. Hiding the bar alone would still
        // leave the text typeable.
        boolean editable = type != TYPE_READ_ONLY;
        toolContainer.setVisibility(editable ? View.VISIBLE : View.GONE);
        editText.setFocusable(editable);
        editText.setFocusableInTouchMode(editable);
        editText.setCursorVisible(editable);
        if (!editable) {
            // Only the read-only branch changes the background, so a later call with an editable
            // type does not bring it back.
            editText.setBackground(null);
        }
    }

    public void fromHtml(String html) {
        // Works in either mode, because setting text in code doesn't need focus.
        editText.fromHtml(html);
    }

    /**
     * A callback with no arguments. It only reports that the user asked to choose a picture.
     */
    public interface OnChooseImageListener {
        void onChooseImage();
    }

    public interface OnChooseVideoListener {
        void onChooseVideo();
    }
}
