/*
 * Constructing it stores the fragment and the crop flag in final fields; the nested OnPickListener
 * names the callback that receives the picked Bitmap.
 */
package com.aldalix.tframework.view.PicturePicker;

import android.graphics.Bitmap;
import android.support.v4.app.Fragment;

/**
 * Holds a request for a picture: the fragment asking (which implements OnPickListener to be given
 * the picture) and whether the picture is to be cropped. Its one user, the profile screen, only
 * constructs it; the screen runs its own camera, gallery and crop steps.
 */
public class PicturePicker {

    /**
     * Final, so each picker is bound to one fragment and one crop choice; a new request needs a
     * new picker.
     */
    private final Fragment fragment;
    private final boolean crop;

    public PicturePicker(Fragment fragment, boolean crop) {
        this.fragment = fragment;
        this.crop = crop;
    }

    public interface OnPickListener {
        void onPick(Bitmap photo);
    }
}
