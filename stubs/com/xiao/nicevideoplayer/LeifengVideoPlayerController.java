// Stand-in for the app's controller on the NiceVideoPlayer library (not in the first commit): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norralia.leifeng2.R;

import java.util.Locale;

/**
 * 视频列表的控制器：封面图、顶部标题、右下角时长和中间的开始按钮。
 * Tapping the start button plays the video; tapping the video pauses it or goes on.
 */
public class LeifengVideoPlayerController extends NiceVideoPlayerController implements View.OnClickListener {

    private ImageView mImage;
    private LinearLayout mTop;
    private TextView mTitle;
    private TextView mLength;
    private ImageView mCenterStart;

    public LeifengVideoPlayerController(Context context) {
        super(context);
        int pad = dp(8);

        mImage = new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImage.setBackgroundColor(Color.BLACK);
        addView(mImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mTop = new LinearLayout(context);
        mTop.setId(R.id.top);
        mTop.setBackgroundColor(0x66000000);
        mTop.setPadding(pad, pad, pad, pad);
        mTitle = new TextView(context);
        mTitle.setTextColor(Color.WHITE);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTitle.setSingleLine(true);
        mTop.addView(mTitle);
        addView(mTop, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mLength = new TextView(context);
        mLength.setId(R.id.length);
        mLength.setTextColor(Color.WHITE);
        mLength.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mLength.setBackgroundColor(0x66000000);
        mLength.setPadding(pad / 2, pad / 4, pad / 2, pad / 4);
        LayoutParams lengthParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT);
        lengthParams.setMargins(pad, pad, pad, pad);
        addView(mLength, lengthParams);

        mCenterStart = new ImageView(context);
        mCenterStart.setId(R.id.center_start);
        mCenterStart.setImageResource(android.R.drawable.ic_media_play);
        addView(mCenterStart, new LayoutParams(dp(50), dp(50), Gravity.CENTER));

        mCenterStart.setOnClickListener(this);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (mNiceVideoPlayer == null) {
            return;
        }
        if (v == mCenterStart) {
            if (mNiceVideoPlayer.isIdle()) {
                mNiceVideoPlayer.start();
            } else {
                mNiceVideoPlayer.restart();
            }
        } else if (v == this) {
            if (mNiceVideoPlayer.isPlaying()) {
                mNiceVideoPlayer.pause();
            } else if (mNiceVideoPlayer.isPaused()) {
                mNiceVideoPlayer.restart();
            }
        }
    }

    @Override
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void setLenght(long length) {
        long seconds = length / 1000;
        mLength.setText(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
    }

    @Override
    public ImageView imageView() {
        return mImage;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        switch (playState) {
            case NiceVideoPlayer.STATE_PREPARING:
                mCenterStart.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_PLAYING:
                mImage.setVisibility(View.GONE);
                mCenterStart.setVisibility(View.GONE);
                break;
            case NiceVideoPlayer.STATE_PAUSED:
            case NiceVideoPlayer.STATE_ERROR:
                mCenterStart.setVisibility(View.VISIBLE);
                break;
            case NiceVideoPlayer.STATE_COMPLETED:
                mImage.setVisibility(View.VISIBLE);
                mCenterStart.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void reset() {
        mImage.setVisibility(View.VISIBLE);
        mCenterStart.setVisibility(View.VISIBLE);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
