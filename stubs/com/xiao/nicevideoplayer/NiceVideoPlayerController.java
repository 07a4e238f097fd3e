// Stand-in for the NiceVideoPlayer library (not served in the API called): only the members this app calls.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The view laid over a NiceVideoPlayer: it starts and pauses the player and shows its state.
 */
public abstract class NiceVideoPlayerController extends FrameLayout {

    protected NiceVideoPlayer mNiceVideoPlayer;

    public NiceVideoPlayerController(Context context) {
        super(context);
    }

    public void setNiceVideoPlayer(NiceVideoPlayer niceVideoPlayer) {
        mNiceVideoPlayer = niceVideoPlayer;
    }

    public abstract void setTitle(String title);

    /**
     * @param length 视频时长，毫秒
     */
    public abstract void setLenght(long length);

    /**
     * @return 封面图
     */
    public abstract ImageView imageView();

    /**
     * @param playState one of the NiceVideoPlayer.STATE_ values
     */
    protected abstract void onPlayStateChanged(int playState);

    /**
     * Back to the look before playing: cover and start button shown.
     */
    protected abstract void reset();
}
