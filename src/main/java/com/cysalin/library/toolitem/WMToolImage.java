package com.cysalin.library.toolitem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cysalin.library.span.WMImageSpan;
import com.cysalin.library.util.WMHtml;
import com.cysalin.library.util.WMUtil;
import com.cysalin.library.wmview.WMDrawable;
import com.cysalin.library.wmview.WMImageButton;
import com.cysalin.library.wmview.WMTextEditor;

import java.util.ArrayList;
import java.util.List;

/**
 * 插入图片: the button asks the screen to pick pictures (OnChooseImageListener); the picked ones
 * are put into the text, each on a line of its own.
 */
public class WMToolImage extends WMToolItem {

    private Context context;
    private WMTextEditor.OnChooseImageListener onChooseImageListener;

    @Override
    public List<View> getView(Context context) {
        this.context = context;
        WMImageButton imageView = new WMImageButton(context);
        imageView.setIconText("图");
        view = imageView;
        view.setOnClickListener(v -> {
            if (onChooseImageListener != null) {
                onChooseImageListener.onChooseImage();
            }
        });
        List<View> list = new ArrayList<>();
        list.add(view);
        return list;
    }

    /**
     * Inserts the picked pictures from the selector's result: the local files under "result2",
     * or the paths under "result" when there is no "result2". The local path becomes the
     * picture's source, which screens map to the uploaded url.
     */
    public void onActivityResult(Intent data) {
        ArrayList<String> paths = data.getStringArrayListExtra("result2");
        if (paths == null) {
            paths = data.getStringArrayListExtra("result");
        }
        if (paths == null) return;
        for (String path : paths) {
            insertImage(path, WMImageSpan.ImageType.URL);
        }
    }

    /**
     * URI and URL pictures go in at once at the selection, as a placeholder (WMDrawable) that is
     * filled when Glide has loaded them, so pictures keep the order they were inserted in, or taken
     * out when they can't be loaded; RES goes in as it is.
     */
    public void insertImage(final Object imageData, final WMImageSpan.ImageType imageType) {
        if (context == null) return;
        if (imageType == WMImageSpan.ImageType.RES) {
            insertSpan(new WMImageSpan(context, (int) imageData));
            return;
        }
        final WMDrawable placeholder = new WMDrawable(context);
        final ImageSpan span = new ImageSpan(placeholder, imageData.toString());
        insertSpan(span);
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                if (bitmap == null || getEditText() == null) return;
                bitmap = WMUtil.scaleBitmapToFitWidth(bitmap,
                        WMUtil.getScreenWidthAndHeight(context)[0]
                                - getEditText().getPaddingLeft()
                                - getEditText().getPaddingRight());
                Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                placeholder.setDrawable(drawable);
                placeholder.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Setting the span again makes the text lay the picture out at its new size.
                Editable text = getEditText().getEditableText();
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                if (start < 0 || end <= start) return;
                text.removeSpan(span);
                text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A picture that can't be loaded goes out again, with the lines insertSpan made for it.
                if (getEditText() == null) return;
                Editable text = getEditText().getEditableText();
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                if (start < 0) return;
                text.removeSpan(span);
                text.delete(Math.max(0, start - 1), Math.min(text.length(), end + 2));
            }
        };
        if (imageType == WMImageSpan.ImageType.URI) {
            Glide.with(context).load((Uri) imageData).asBitmap().into(target);
        } else {
            Glide.with(context).load((String) imageData).asBitmap().into(target);
        }
    }

    private void insertSpan(ImageSpan imageSpan) {
        if (getEditText() == null) return;
        Editable editable = getEditText().getEditableText();
        int start = Math.max(0, getEditText().getSelectionStart());
        int end = Math.max(start, getEditText().getSelectionEnd());
        String tmp = "\n" + WMHtml.IMAGE_TEXT + "\n";
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tmp + "\n");
        spannableString.setSpan(imageSpan, 1, tmp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.replace(start, end, spannableString);
    }

    @Override
    public void applyStyle(int start, int end) {

    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {

    }

    @Override
    public void onCheckStateUpdate() {

    }

    public void setOnChooseImageListener(WMTextEditor.OnChooseImageListener onChooseImageListener) {
        this.onChooseImageListener = onChooseImageListener;
    }
}
