/*
 * Binds the action sheet's four views into the dialog's fields and wires the close and confirm
 * buttons to onClose and onConfirm. inject can only run once the layout exists, because
 * findRequiredView looks each ID up in source. The click listeners are ButterKnife debouncing
 * listeners. reset nulls the same four fields.
 */
package com.aldalix.fish.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class ActionSheetDialog$$ViewInjector<T extends ActionSheetDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    // The description string names the field and method in the error ButterKnife raises when the
    // view is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_close, "field 'rl_close' and method 'onClose'");
    target.rl_close = finder.castView(view, R.id.rl_close, "field 'rl_close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClose();
        }
      });
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onConfirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onConfirm();
        }
      });
  }

  /**
   * Clears only the bound fields; listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.rl_close = null;
    target.rv_list = null;
    target.tv_confirm = null;
  }
}
