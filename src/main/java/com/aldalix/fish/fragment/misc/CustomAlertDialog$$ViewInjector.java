/*
 * Binds the title, cancel and confirm views of CustomAlertDialog to its fields. Cancel taps go to
 * onViewClicked and confirm taps go to onConfirm. The cancel and confirm views are both stored
 * fields and click sources, so each is found once and then used twice. reset clears the three
 * fields but not the listeners.
 */
package com.aldalix.fish.fragment.misc;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class CustomAlertDialog$$ViewInjector<T extends com.aldalix.fish.fragment.misc.CustomAlertDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_dialog_title, "field 'tv_dialog_title'");
    target.tv_dialog_title = finder.castView(view, R.id.tv_dialog_title, "field 'tv_dialog_title'");
    // The description names both the field and the handler, so a missing id reports both together.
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
    target.tv_dialog_title = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
  }
}
