/*
 * Binds a LoginImageDialog's close button and image view to its fields and sends close-button taps
 * to onViewClicked. Each lookup is required, so the layout must already be set when inject runs.
 * reset clears both fields again.
 */
package com.aldalix.fish.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;

public class LoginImageDialog$$ViewInjector<T extends com.aldalix.fish.dialog.LoginImageDialog> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    // findRequiredView fails on a missing id rather than returning null, so the layout must
    // contain iv_close.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    //noinspection unchecked
    target.ivClose = (android.widget.ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // The debouncing listener collapses rapid repeated taps, so onViewClicked runs once per burst.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    // The image view is only stored; it gets no click handling.
    view = finder.findRequiredView(source, R.id.iv_iamge, "field 'ivIamge'");
    //noinspection unchecked
    target.ivIamge = (android.widget.ImageView) finder.castView(view, R.id.iv_iamge, "field 'ivIamge'");
  }

  @Override public void reset(T target) {
    target.ivClose = null;
    target.ivIamge = null;
  }
}
