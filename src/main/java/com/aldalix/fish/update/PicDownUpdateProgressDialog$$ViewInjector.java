/*
 * Binds the progress dialog's views once its layout is set. It looks up the cancel button,
 * progress bar and progress text by id, stores them in the dialog's fields, and routes cancel
 * clicks to the dialog's onClick. reset clears the same three fields.
 */
package com.aldalix.fish.update;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class PicDownUpdateProgressDialog$$ViewInjector<T extends PicDownUpdateProgressDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    // The debouncing listener drops rapid repeat clicks before calling the dialog's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
    target.mProgress = finder.castView(view, R.id.progress, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.tv_down_progress, "field 'tvDownProgress'");
    target.tvDownProgress = finder.castView(view, R.id.tv_down_progress, "field 'tvDownProgress'");
  }

  @Override public void reset(T target) {
    target.cancel = null;
    target.mProgress = null;
    target.tvDownProgress = null;
  }
}
