/*
 * Binds ShareDialogF's views: it looks up gvShare and assigns it, and attaches a debounced click
 * listener to rl_save that calls onViewClicked. reset clears only the gvShare field.
 */
package com.aldalix.fish.fragment.dialogfragment;

import android.view.View;
import android.widget.GridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class ShareDialogF$$ViewInjector<T extends ShareDialogF>
    implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, so both ids must exist in the inflated
    // view.
    view = finder.findRequiredView(source, R.id.gvShare, "field 'gvShare'");
    target.gvShare = finder.castView(view, R.id.gvShare, "field 'gvShare'");
    view = finder.findRequiredView(source, R.id.rl_save, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  @Override public void reset(T target) {
    target.gvShare = null;
  }
}
