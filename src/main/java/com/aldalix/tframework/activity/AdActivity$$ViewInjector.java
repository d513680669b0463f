/*
 * Binds AdActivity's skip label, skip container and ad image by id. It routes clicks on the skip
 * container to onViewClicked, and reset clears the three fields.
 */
package com.aldalix.tframework.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class AdActivity$$ViewInjector<T extends AdActivity> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_jump, "field 'tvJump'");
        target.tvJump = (TextView) finder.castView(view, R.id.tv_jump, "field 'tvJump'");
        // The description names both the field and the method, so the error for a missing view
        // points at both uses.
        view = (View) finder.findRequiredView(source, R.id.rl_jump, "field 'rlJump' and method 'onViewClicked'");
        target.rlJump = (RelativeLayout) finder.castView(view, R.id.rl_jump, "field 'rlJump'");
        // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.iv_ad_image, "field 'ivAdImage'");
        target.ivAdImage = (ImageView) finder.castView(view, R.id.iv_ad_image, "field 'ivAdImage'");
    }

    public void reset(T target) {
        target.tvJump = null;
        target.rlJump = null;
        target.ivAdImage = null;
    }
}
