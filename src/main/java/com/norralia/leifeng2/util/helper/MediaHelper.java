/*
 * Process-wide music player built around one MediaPlayer. play(url) resets it and prepares the url
 * asynchronously. The prepared listener starts playback only if playWhenPrepared is still true.
 * isPrepared gates start and pause so they never reach an unprepared player. destroy releases the
 * player and clears the singleton.
 */
package com.norralia.leifeng2.util.helper;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.IOException;

/**
 * 音乐播放（单例）：play(url) 播放网络音乐，pause() 暂停，play() 继续，destroy() 释放播放器。
 */
public class MediaHelper {
    private static MediaHelper instance;

    private MediaPlayer mMediaPlayer;
    /**
     * 当前音乐是否已准备好，准备好之前不能 start/pause
     */
    private boolean isPrepared;
    /**
     * 准备完成后是否开始播放（准备过程中被暂停时为 false）
     */
    private boolean playWhenPrepared;

    private MediaHelper() {
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // A pause() during preparation sets playWhenPrepared to false, so the track is prepared
        // but not started.
        mMediaPlayer.setOnPreparedListener(mp -> {
            isPrepared = true;
            if (playWhenPrepared) {
                mp.start();
            }
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // 出错后播放器回到 idle，下次 play(url) 重新设置
            isPrepared = false;
            // reset returns the player to idle. Returning true marks the error as handled, so the
            // completion listener is not called.
            mp.reset();
            return true;
        });
    }

    /**
     * Synchronized on the class, the same lock destroy uses, so creation and clearing do not
     * interleave.
     */
    public static synchronized MediaHelper getInstance() {
        if (instance == null) {
            instance = new MediaHelper();
        }
        return instance;
    }

    public MediaPlayer getMediaPlayer() {
        return mMediaPlayer;
    }

    /**
     * 从头播放 url
     */
    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // isPrepared is cleared before reset so play() and pause() ignore the player until the new
        // track is prepared.
        isPrepared = false;
        playWhenPrepared = true;
        // setDataSource is only allowed in the idle state, which reset guarantees even if a track
        // is playing.
        mMediaPlayer.reset();
        try {
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            e.printStackTrace();
            // After a failure the player is left idle with isPrepared false, so play() and pause()
            // do nothing.
            mMediaPlayer.reset();
        }
    }

    /**
     * 继续播放暂停的音乐，没有音乐时不处理
     */
    public void play() {
        // Setting the flag first means a track still preparing starts as soon as it is ready.
        playWhenPrepared = true;
        if (isPrepared && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    public void pause() {
        playWhenPrepared = false;
        if (isPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    /**
     * 释放播放器，之后 getInstance() 得到新的实例
     */
    public void destroy() {
        synchronized (MediaHelper.class) {
            mMediaPlayer.release();
            isPrepared = false;
            // The old object's player is released, so clearing the singleton makes the next
            // getInstance build a new MediaPlayer.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
