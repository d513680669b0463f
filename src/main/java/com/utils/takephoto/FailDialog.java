/*
 * Passes TakePhotoDialog.openSetting the label naming the camera and storage permissions, so its
 * dialog can point the user to the settings page.
 */
package com.utils.takephoto;

import android.content.Context;

import com.aldalix.tframework.utils.TakePhotoDialog;

/**
 * 无权限提示: says the camera or storage permission is missing and offers the app's settings page.
 */
public class FailDialog {

    /**
     * context must be an Activity (it shows a dialog).
     */
    public static void openSetting(Context context) {
        TakePhotoDialog.openSetting(context, "相机和存储");
    }
}
