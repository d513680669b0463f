/*
 * A lazily created singleton whose one method passes an image source to Glide, which loads it
 * asynchronously into the view.
 */
package com.aldalix.tframework.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading for views that show a remote or local picture (Glide underneath).
 */
public class UILUtil {

    private static UILUtil instance;

    /**
     * Created on the first call and shared afterwards; the instance holds no fields.
     */
    public static UILUtil getInstance() {
        if (instance == null) {
            instance = new UILUtil();
        }
        return instance;
    }

    private UILUtil() {
    }

    /**
     * Loads an image url or a local file path into the view.
     */
    public void getImage(Context context, ImageView imageView, String url) {
        // The load is tied to the given context's lifecycle and stops when that context is
        // destroyed.
        Glide.with(context).load(url).into(imageView);
    }
}
