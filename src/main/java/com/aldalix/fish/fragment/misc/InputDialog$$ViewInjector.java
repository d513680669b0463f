/*
 * Binds InputDialog's close icon, title, text field and cancel and confirm buttons to its fields,
 * and attaches their click handlers. The close icon and the cancel button both call onViewClicked,
 * so they close the dialog the same way, while confirm calls onConfirm. reset nulls all five
 * fields and leaves the listeners attached.
 */
package com.aldalix.fish.fragment.misc;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class InputDialog$$ViewInjector<T extends com.aldalix.fish.fragment.misc.InputDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // castView casts to the field's declared type, here ImageView, and fails with the quoted
    // description if the layout view has a different type.
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tv_dialog_title'");
    target.tv_dialog_title = finder.castView(view, R.id.tv_dialog_title, "field 'tv_dialog_title'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    // Each view gets its own DebouncingOnClickListener instance, even when two views call the same
    // handler.
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onViewClicked'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onConfirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onConfirm();
        }
      });
  }

  @Override public void reset(T target) {
    target.ivClose = null;
    target.tv_dialog_title = null;
    target.et_content = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
  }
}
