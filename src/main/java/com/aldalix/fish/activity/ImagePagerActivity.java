/*
 * Reads a list of image addresses and a start page from the intent and shows them in a ViewPager,
 * one full-screen image per page; the adapter creates an ImageView for a page when the pager asks
 * and removes it when the page leaves the pager's range.
 */
package com.aldalix.fish.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldalix.fish.R;

import java.util.ArrayList;

/**
 * Full-screen gallery. Extras: "image_urls", a Gson JSON list of image addresses, and
 * "image_index", the page to open at.
 */
public class ImagePagerActivity extends Activity {

    private ArrayList<String> mImageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.act_image_pager);

        // The TypeToken subclass carries the generic type ArrayList<String> to Gson, which a plain
        // class literal could not.
        mImageUrls = new Gson().fromJson(getIntent().getStringExtra("image_urls"), new TypeToken<ArrayList<String>>() {
        }.getType());
        ViewPager pager = (ViewPager) findViewById(R.id.image_pager);
        pager.setAdapter(new ImageAdapter());
        // Called after setAdapter, because the pager ignores a current item while it has no
        // adapter.
        pager.setCurrentItem(getIntent().getIntExtra("image_index", 0));
    }

    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a view belongs to a
            // page exactly when it is that object.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Glide loads the image asynchronously and ties the request to this activity's
            // lifecycle.
            Glide.with(ImagePagerActivity.this).load(mImageUrls.get(position)).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
