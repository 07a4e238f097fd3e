/*
 * Adds a toolbar button to a rich text editor that asks a listener to pick a video, then inserts a
 * watermarked image span for each returned video at the editor's selection. getView builds the
 * button and stores the Context that later loading needs, so it must run before onActivityResult
 * or insertImage. onActivityResult passes each returned video string to insertImage. insertImage
 * loads the bitmap with Glide, scales it to the editor width, centres a watermark on it with
 * addWater, and hands the span to insertSpan, which replaces the selected text. The style,
 * selection and check-state callbacks do nothing.
 */
package com.cysalin.library.toolitem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cysalin.library.span.WMImageSpan;
import com.cysalin.library.util.WMUtil;
import com.cysalin.library.wmview.WMImageButton;
import com.cysalin.library.wmview.WMTextEditor;

import java.util.ArrayList;
import java.util.List;

public class WMToolVideo extends WMToolItem
{

    private static final String TAG = "WMToolImage";
    public static final int ALBUM_CHOOSE = 23;

    /**
     * Set only in getView; insertImage and its Glide callback read it for loading, screen size and
     * resources.
     */
    private Context context;
    private WMTextEditor.OnChooseVideoListener onChooseVideoListener;

    @Override
    public List<View> getView(Context context) {
        this.context = context;

        WMImageButton imageView = new WMImageButton(context);
        imageView.setImageResource(jp.wasabeef.richeditor.R.drawable.shiping1);
        view = imageView;
        // The click only forwards to the listener; if none has been set, tapping does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChooseVideoListener != null) {
                    onChooseVideoListener.onChooseVideo();
                }
            }
        });

        List<View> list = new ArrayList<>();
        list.add(view);
        return list;
    }
    /**
     * Reads the "result", "result2" and "videos" lists at the same index, so all three are
     * expected to be as long as "result"; if "result" is absent, nothing is inserted.
     */
    public void onActivityResult(Intent data){
        // 结果集
        ArrayList<String> result =data.getStringArrayListExtra("result");
        ArrayList<String> result2 =data.getStringArrayListExtra("result2");
        ArrayList<String> videos =data.getStringArrayListExtra("videos");
        if (result!=null)
            for (int i = 0; i < result.size(); i++) {
                Log.e("Jun",result.get(i)+"\n");
                Log.e("Jun",result2.get(i)+"\n");
                Log.e("Jun",videos.get(i)+"\n");
                // The video entry, not the "result" entry, is what gets loaded and stored in the
                // span as a URL.
                insertImage(videos.get(i), WMImageSpan.ImageType.URL);
        }
    }
    /**
     * Returns a new bitmap the size of bm1 with the watermark drawn over it; a null bm1 yields
     * null.
     */
    private Bitmap addWater(Bitmap bm1, Bitmap watermark) {
        if (bm1 == null) {
            return null;
        }
        int w = bm1.getWidth();
        int h = bm1.getHeight();
        // The offset uses 1.5 times the watermark size, but the watermark is drawn at its own
        // size: for a 1000x800 image and a 100x100 mark, ww=wh=150, so the mark lands at (425,
        // 325).
        int ww = (int) (watermark.getWidth()*1.5f);
        int wh = (int) (watermark.getHeight()*1.5f);
        // 创建一个新的和SRC长度宽度一样的位图
        Bitmap newb = Bitmap.
                createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newb);
        // 在画布 0，0坐标上开始绘制原始图片
        canvas.drawBitmap(bm1, 0, 0, null);
        // 在中心绘制水印
        canvas.drawBitmap(watermark,(w/2-ww/2),(h/2-wh/2),null);
        return newb;
    }
    /**
     * URI and URL sources load asynchronously, and the span is inserted later from the callback.
     * RES inserts at once, unscaled and without a watermark. Any other type does nothing.
     */
    public void insertImage(final Object imageData, final WMImageSpan.ImageType imageType) {
        SimpleTarget simpleTarget=new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                if (bitmap == null) {
                    return;
                }
                // 对超出宽度的图片进行缩放
                bitmap = WMUtil.scaleBitmapToFitWidth(
                        bitmap,
                        WMUtil.getScreenWidthAndHeight(context)[0]
                                - getEditText().getPaddingLeft()
                                - getEditText().getPaddingRight());
                // This resource is decoded again on every loaded image, then centred by addWater.
                Bitmap bitmap_tmp= BitmapFactory.decodeResource(context.getResources(), jp.wasabeef.richeditor.R.drawable.b17);
                bitmap=addWater(bitmap,bitmap_tmp);
                WMImageSpan imageSpan = null;
                // The span keeps the original URI or URL alongside the bitmap, cast according to
                // imageType.
                if (imageType == WMImageSpan.ImageType.URI) {
                    imageSpan = new WMImageSpan(context, bitmap, (Uri) imageData);
                } else if (imageType == WMImageSpan.ImageType.URL) {
                    imageSpan = new WMImageSpan(context, bitmap, (String) imageData);
                }
                if (imageSpan == null) {
                    return;
                }
                insertSpan(imageSpan);
            }

        };
        if (imageType == WMImageSpan.ImageType.URI) {
            Glide.with(context)
                    .load((Uri) imageData)
                    .asBitmap()
                    .centerCrop()
                    .into(simpleTarget);
        } else if (imageType == WMImageSpan.ImageType.URL) {
            Glide.with(context)
                    .load((String) imageData)
                    .asBitmap()
                    .centerCrop()
                    .into(simpleTarget);
        } else if (imageType == WMImageSpan.ImageType.RES) {
            WMImageSpan imageSpan = new WMImageSpan(context, (int) imageData);
            insertSpan(imageSpan);
        }
    }

    /**
     * Exceptions are printed and swallowed, so a failed insert leaves the text unchanged.
     */
    private void insertSpan(ImageSpan imageSpan) {
        try {
            Editable editable = getEditText().getEditableText();
            int start = getEditText().getSelectionStart();
            int end = getEditText().getSelectionEnd();
            String tmp = "\n[image]\n";
            String tmp1 = "\n";
            // The inserted text is "\n[image]\n\n", 10 characters; the span runs from index 1 to
            // 8, leaving the newlines around it as plain text.
            String tmp2 = tmp + tmp1;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(tmp2);
            // the span covers "[image]" only
            spannableString.setSpan(imageSpan, 1, tmp.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Replaces the current selection, or inserts at the cursor when start equals end.
            editable.replace(start, end, spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    /**
     * Despite its name, this sets the video-choice listener that the button click calls.
     */
    public void setOnChooseImageListener(WMTextEditor.OnChooseVideoListener onChooseVideoListener) {
        this.onChooseVideoListener = onChooseVideoListener;
    }
}
