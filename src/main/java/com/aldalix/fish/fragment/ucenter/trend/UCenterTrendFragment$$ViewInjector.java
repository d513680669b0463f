/*
 * Wires UCenterTrendFragment's tab bar and pager fields to their views. inject looks each one up
 * by id as a required view, failing if the layout lacks it, and casts it to the field's type;
 * reset sets both fields back to null.
 */
package com.aldalix.fish.fragment.ucenter.trend;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.HackyViewPager;

public class UCenterTrendFragment$$ViewInjector<T extends UCenterTrendFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pst_list, "field 'pst_list'");
    target.pst_list = finder.castView(view, R.id.pst_list, "field 'pst_list'");
    view = finder.findRequiredView(source, R.id.vp_list, "field 'vp_list'");
    target.vp_list = finder.castView(view, R.id.vp_list, "field 'vp_list'");
  }

  @Override public void reset(T target) {
    target.pst_list = null;
    target.vp_list = null;
  }
}
