/*
 * Binds ForwardDialog's layout views into its fields. inject finds each required view and casts it
 * to the field's type. The yes and no rows both get debounced listeners that call the single
 * onClick(View), which tells them apart by view id. reset nulls all seven fields.
 */
package com.aldalix.fish.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class ForwardDialog$$ViewInjector<T extends ForwardDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted text names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onClick'");
    target.llNo = finder.castView(view, R.id.ll_no, "field 'llNo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onClick'");
    target.llYes = finder.castView(view, R.id.ll_yes, "field 'llYes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The four radio buttons and their group get no listeners here; ForwardDialog attaches its own
    // check listeners in onCreate.
    view = finder.findRequiredView(source, R.id.rb_first, "field 'rbFirst'");
    target.rbFirst = finder.castView(view, R.id.rb_first, "field 'rbFirst'");
    view = finder.findRequiredView(source, R.id.rb_second, "field 'rbSecond'");
    target.rbSecond = finder.castView(view, R.id.rb_second, "field 'rbSecond'");
    view = finder.findRequiredView(source, R.id.rb_third, "field 'rbThird'");
    target.rbThird = finder.castView(view, R.id.rb_third, "field 'rbThird'");
    view = finder.findRequiredView(source, R.id.rb_fourth, "field 'rbFourth'");
    target.rbFourth = finder.castView(view, R.id.rb_fourth, "field 'rbFourth'");
    view = finder.findRequiredView(source, R.id.rg_bo, "field 'rgBo'");
    target.rgBo = finder.castView(view, R.id.rg_bo, "field 'rgBo'");
  }

  /**
   * Clears every injected view reference so that the dialog no longer holds its views.
   */
  @Override public void reset(T target) {
    target.llNo = null;
    target.llYes = null;
    target.rbFirst = null;
    target.rbSecond = null;
    target.rbThird = null;
    target.rbFourth = null;
    target.rgBo = null;
  }
}
