/*
 * Binds an UpdateBeizuDialog's close icon, remark input and two option rows to its fields. The
 * close icon routes to the no-argument onViewClicked. Both rows route to the View overload, which
 * branches on the id. Every lookup is required, and reset nulls all four fields.
 */
package com.aldalix.fish.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;

public class UpdateBeizuDialog$$ViewInjector<T extends com.aldalix.fish.dialog.UpdateBeizuDialog> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    // iv_close is wired to the parameterless handler, so its tap never reaches the id switch used
    // by the rows.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    //noinspection unchecked
    target.ivClose = (android.widget.ImageView) finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    // The remark field is only stored; its text is read when ll_yes is tapped.
    view = finder.findRequiredView(source, R.id.et_remark_info, "field 'etRemarkInfo'");
    //noinspection unchecked
    target.etRemarkInfo = (android.widget.EditText) finder.castView(view, R.id.et_remark_info, "field 'etRemarkInfo'");
    // ll_no and ll_yes call the overload taking the view, so that handler can tell them apart by
    // getId().
    view = finder.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onViewClicked'");
    //noinspection unchecked
    target.llNo = (android.widget.LinearLayout) finder.castView(view, R.id.ll_no, "field 'llNo'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // This uses the same overload as ll_no; the id alone decides whether the remark is returned.
    view = finder.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onViewClicked'");
    //noinspection unchecked
    target.llYes = (android.widget.LinearLayout) finder.castView(view, R.id.ll_yes, "field 'llYes'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.ivClose = null;
    target.etRemarkInfo = null;
    target.llNo = null;
    target.llYes = null;
  }
}
