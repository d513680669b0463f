/*
 * Adapter that hands the picker's image requests to Glide. Each load gets the calling activity, so
 * it follows that activity's lifecycle.
 */
package com.aldalix.tframework.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

/**
 * How the image picker shows its thumbnails and previews: through Glide, from a file path or url.
 */
public class ImagePickerLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // override decodes the thumbnail at the requested size instead of the full image.
        Glide.with(activity).load(path).override(width, height).into(imageView);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        // Previews load at the size of the target view.
        Glide.with(activity).load(path).into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        // Glide trims its own memory cache, and this loader keeps no context to reach it.
    }
}
