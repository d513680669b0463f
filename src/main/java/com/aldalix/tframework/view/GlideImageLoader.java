/*
 * An adapter the banner library calls for each slide; it passes the slide's source object to Glide
 * unchanged, and Glide chooses how to load it from its type.
 */
package com.aldalix.tframework.view;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads each banner image (a URL, file or resource, as the banner was given it) with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
