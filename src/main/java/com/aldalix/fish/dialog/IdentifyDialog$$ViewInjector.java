/*
 * Binds IdentifyDialog's title, code image, four input boxes and close icon into its fields.
 * inject looks up each required view and casts it, and reset nulls the same seven fields. Only the
 * close icon gets a click listener, a debounced one that calls onViewClicked; the input boxes are
 * driven by text watchers that the dialog sets up itself.
 */
package com.aldalix.fish.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class IdentifyDialog$$ViewInjector<T extends IdentifyDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title field is bound from the id title, not tv_title. findRequiredView fails when an id
    // is missing and names the field in its message.
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_identify, "field 'ivIdentify'");
    target.ivIdentify = finder.castView(view, R.id.iv_identify, "field 'ivIdentify'");
    view = finder.findRequiredView(source, R.id.et_first, "field 'etFirst'");
    target.etFirst = finder.castView(view, R.id.et_first, "field 'etFirst'");
    view = finder.findRequiredView(source, R.id.et_second, "field 'etSecond'");
    target.etSecond = finder.castView(view, R.id.et_second, "field 'etSecond'");
    view = finder.findRequiredView(source, R.id.et_third, "field 'etThird'");
    target.etThird = finder.castView(view, R.id.et_third, "field 'etThird'");
    view = finder.findRequiredView(source, R.id.et_fourth, "field 'etFourth'");
    target.etFourth = finder.castView(view, R.id.et_fourth, "field 'etFourth'");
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
  }

  /**
   * Clears every injected view reference so that the dialog no longer holds its views.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.ivIdentify = null;
    target.etFirst = null;
    target.etSecond = null;
    target.etThird = null;
    target.etFourth = null;
    target.ivClose = null;
  }
}
