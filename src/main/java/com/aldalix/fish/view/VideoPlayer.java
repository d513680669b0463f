/*
 * JzvdStd subclass that keeps one optional listener and calls it after the library's own pause
 * handling.
 */
package com.aldalix.fish.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * In-list video player that tells its listener when playback is paused, so the list can hide the
 * player again and show the picture grid behind it.
 */
public class VideoPlayer extends JzvdStd {

    /**
     * One listener only; a later set replaces it, and null turns the callback off.
     */
    private OnVideoPlayerListener videoPlayerListener;

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoPlayerListener(OnVideoPlayerListener videoPlayerListener) {
        this.videoPlayerListener = videoPlayerListener;
    }

    @Override
    public void onStatePause() {
        // The parent runs first, so the library's pause handling is done before the listener
        // reacts.
        super.onStatePause();
        if (videoPlayerListener != null) {
            videoPlayerListener.onPause();
        }
    }

    public interface OnVideoPlayerListener {
        void onPause();
    }
}
