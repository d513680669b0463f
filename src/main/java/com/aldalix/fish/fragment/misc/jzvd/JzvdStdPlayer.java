/*
 * Subclass of the library's standard player whose only change is a notification once full-screen
 * playback closes.
 */
package com.aldalix.fish.fragment.misc.jzvd;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

import org.greenrobot.eventbus.EventBus;

/**
 * Full-screen player opened by BaseAppFragment.startPlayVideo. JzvdStd.startFullscreen builds it
 * by reflection through the (Context) constructor. When it leaves the screen (back, its back
 * button, or the end of the video) it posts a JzvdFinishEvent.
 */
public class JzvdStdPlayer extends JzvdStd {

    /**
     * Keep this public single-argument constructor: it is the one reached by the reflective build.
     */
    public JzvdStdPlayer(Context context) {
        super(context);
    }

    public JzvdStdPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Every way out of full screen (Jzvd.backPress, quitFullscreenOrTinyWindow) removes the player
     * from the window through this method.
     */
    @Override
    public void clearFloatScreen() {
        super.clearFloatScreen();
        // Posted after the parent has detached the view, so subscribers see the player already
        // gone.
        EventBus.getDefault().post(new JzvdFinishEvent());
    }
}
