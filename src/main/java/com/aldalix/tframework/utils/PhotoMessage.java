/*
 * Event wrapping one Bitmap, set when built and read through getBm.
 */
package com.aldalix.tframework.utils;

import android.graphics.Bitmap;

/**
 * EventBus event posted by TakePhotoUtil with the photo the user took or picked.
 */
public class PhotoMessage {

    private Bitmap bm;

    public PhotoMessage(Bitmap bm) {
        this.bm = bm;
    }

    public Bitmap getBm() {
        return bm;
    }
}
