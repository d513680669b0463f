/*
 * Packs the crop flag and output size into a PhotoBean. It hands that bean to the RxPhotos builder
 * together with the option labels and the permissions each option needs, then opens the chooser
 * popup. On success the bitmap reaches subscribers as a PhotoMessage over the default EventBus, so
 * callers receive it in an event handler and not as a return value.
 */
package com.aldalix.tframework.utils;

import android.Manifest;
import android.app.Activity;

import com.utils.takephoto.PhotoBean;
import com.utils.takephoto.PhotoResult;
import com.utils.takephoto.RxPhotos;
import com.utils.takephoto.TakePhotoListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Lets the user take a photo or pick one from the album (the com.utils.takephoto popup), and posts
 * the result as a PhotoMessage on EventBus. Cancel and failure post nothing.
 */
public class TakePhotoUtil {

    /**
     * With crop on, the picture is cropped square and scaled to outputX x outputY.
     */
    public static void takePhoto(Activity activity, boolean crop, int outputX, int outputY) {
        PhotoBean bean = new PhotoBean();
        bean.setCrop(crop);
        bean.setOutputX(outputX);
        bean.setOutputY(outputY);
        // Option order matters: index 0 opens the camera and 1 the album in PhotoActivity.
        RxPhotos.getInstance(activity)
                .requestType(new String[]{"拍照", "从相册选择"})
                .requestPermission(new String[][]{
                        {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        {Manifest.permission.READ_EXTERNAL_STORAGE}})
                .requestBean(bean)
                .setTakePhotoResultListener(new TakePhotoListener() {
                    @Override
                    public void takeSuccess(PhotoResult photoResult) {
                        // A plain, non-sticky post reaches only the subscribers registered at that
                        // moment; one that registers later never sees this photo.
                        EventBus.getDefault().post(new PhotoMessage(photoResult.getBm()));
                    }

                    // Failure and cancel both end silently, so a subscriber cannot tell them apart
                    // from a photo that has not arrived yet.
                    @Override
                    public void takeFail(PhotoResult photoResult, String message) {
                    }

                    @Override
                    public void takeCancel() {
                    }
                })
                .createPopup();
    }
}
