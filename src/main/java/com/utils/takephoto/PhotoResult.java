/*
 * Mutable holder for a result's bitmap and Uri; PhotoActivity fills it, and RxPhotos replaces both
 * after a successful compression.
 */
package com.utils.takephoto;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * 图片结果类
 */

public class PhotoResult {

    private Bitmap bm;
    private Uri uri;

    public Bitmap getBm() {
        return bm;
    }

    public void setBm(Bitmap bm) {
        this.bm = bm;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }
}
