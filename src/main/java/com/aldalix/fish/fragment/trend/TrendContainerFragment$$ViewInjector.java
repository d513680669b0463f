/*
 * Binds the views of a TrendContainerFragment's layout to its fields and wires its click handlers.
 * inject looks up each required view by id in the source, casts it into the matching field, and
 * attaches click listeners that call the fragment's onViewClicked, clickBacktop and
 * onAddTrendClick. reset nulls the four view fields again. inject must run before the fragment
 * touches any of these fields.
 */
package com.aldalix.fish.fragment.trend;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class TrendContainerFragment$$ViewInjector<T extends TrendContainerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted description
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.pst_list, "field 'pst_list'");
    target.pst_list = finder.castView(view, R.id.pst_list, "field 'pst_list'");
    view = finder.findRequiredView(source, R.id.vp_list, "field 'vp_list'");
    target.vp_list = finder.castView(view, R.id.vp_list, "field 'vp_list'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
    target.iv_search = finder.castView(view, R.id.iv_search, "field 'iv_search'");
    // A DebouncingOnClickListener ignores a quick repeat click, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_top, "field 'iv_back_top' and method 'clickBacktop'");
    target.iv_back_top = finder.castView(view, R.id.iv_back_top, "field 'iv_back_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBacktop();
      }
    });
    // The add button is looked up only to attach its listener; no field holds it, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_add_trend_btn, "method 'onAddTrendClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAddTrendClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.pst_list = null;
    target.vp_list = null;
    target.iv_search = null;
    target.iv_back_top = null;
  }
}
