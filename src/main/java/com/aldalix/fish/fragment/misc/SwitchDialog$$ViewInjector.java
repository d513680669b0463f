/*
 * Binds SwitchDialog's close icon, button list and title to their fields and sends close-icon taps
 * to onViewClicked. Row clicks in the list are attached per row by SwitchDialog's adapter. reset
 * nulls the three fields.
 */
package com.aldalix.fish.fragment.misc;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class SwitchDialog$$ViewInjector<T extends com.aldalix.fish.fragment.misc.SwitchDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    // The layout view must be a RecyclerView, because castView checks it against the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tv_dialog_title'");
    target.tv_dialog_title = finder.castView(view, R.id.tv_dialog_title, "field 'tv_dialog_title'");
  }

  @Override public void reset(T target) {
    target.ivClose = null;
    target.rv_list = null;
    target.tv_dialog_title = null;
  }
}
