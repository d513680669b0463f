/*
 * Binds five views of CitySwitchDialog's layout and wires three click listeners. The close icon
 * calls the no-argument onViewClicked. The switch row and the no row both call
 * onViewClicked(View), passing the clicked view so the dialog can choose by ID. The two city texts
 * are bound without listeners. The listeners are ButterKnife debouncing listeners. reset nulls all
 * five fields in the same order they were bound.
 */
package com.aldalix.fish.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class CitySwitchDialog$$ViewInjector<T extends CitySwitchDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // Receives the city name in the dialog's onCreate when a title was given.
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.tvCitySwitch, "field 'tvCitySwitch'");
    target.tvCitySwitch = finder.castView(view, R.id.tvCitySwitch, "field 'tvCitySwitch'");
    view = finder.findRequiredView(source, R.id.llSwitch, "field 'llSwitch' and method 'onViewClicked'");
    target.llSwitch = finder.castView(view, R.id.llSwitch, "field 'llSwitch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the switch row; its ID sends the dialog down the branch that records 1.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.llNo, "field 'llNo' and method 'onViewClicked'");
    target.llNo = finder.castView(view, R.id.llNo, "field 'llNo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the no row; its ID sends the dialog down the branch that records 0.
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.ivClose = null;
    target.tvCity = null;
    target.tvCitySwitch = null;
    target.llSwitch = null;
    target.llNo = null;
  }
}
