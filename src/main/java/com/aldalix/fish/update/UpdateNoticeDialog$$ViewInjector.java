/*
 * Binds the update notice dialog's title, tip, cancel and confirm views by id into the dialog's
 * fields once its layout is set. Both buttons route to the dialog's single onClick, which tells
 * them apart by view id. reset clears all four fields.
 */
package com.aldalix.fish.update;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UpdateNoticeDialog$$ViewInjector<T extends UpdateNoticeDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    // findRequiredView fails with a message naming the field and method when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = finder.castView(view, R.id.cancel, "field 'tvCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = finder.castView(view, R.id.submit, "field 'tvSubmit'");
    // This uses the same debounced routing as cancel, so one handler serves both buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvTip = null;
    target.tvCancel = null;
    target.tvSubmit = null;
  }
}
