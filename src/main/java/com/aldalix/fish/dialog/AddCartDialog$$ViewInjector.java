/*
 * Binds five views of AddCartDialog's layout into its fields and wires three click listeners. The
 * close icon calls the no-argument onViewClicked. The two option rows both call
 * onViewClicked(View) with the clicked view, so the dialog can choose by view ID. The remark field
 * and stock text get no listener. Each listener is a ButterKnife debouncing listener, and reset
 * nulls all five fields.
 */
package com.aldalix.fish.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class AddCartDialog$$ViewInjector<T extends AddCartDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names the method because a missing view here breaks both the field and the
    // click binding.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.et_remark_info, "field 'etRemarkInfo'");
    target.etRemarkInfo = finder.castView(view, R.id.et_remark_info, "field 'etRemarkInfo'");
    view = finder.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onViewClicked'");
    target.llNo = finder.castView(view, R.id.ll_no, "field 'llNo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the clicked row; its ID selects the no branch in the dialog.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onViewClicked'");
    target.llYes = finder.castView(view, R.id.ll_yes, "field 'llYes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Same handler as the no row; here the ID selects the yes branch, which reads the remark
          // field.
          target.onViewClicked(p0);
        }
      });
    // Bound without a listener; the dialog only writes the count text into it.
    view = finder.findRequiredView(source, R.id.tv_stoke, "field 'tvStoke'");
    target.tvStoke = finder.castView(view, R.id.tv_stoke, "field 'tvStoke'");
  }

  @Override public void reset(T target) {
    target.ivClose = null;
    target.etRemarkInfo = null;
    target.llNo = null;
    target.llYes = null;
    target.tvStoke = null;
  }
}
