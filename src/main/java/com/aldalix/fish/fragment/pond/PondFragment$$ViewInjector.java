/*
 * Binds the three view fields of a PondFragment to views found by id in the given source, and
 * clears them again in reset.
 */
package com.aldalix.fish.fragment.pond;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PondFragment$$ViewInjector<T extends PondFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is first looked up as required, then cast to the field's type. The string names
    // the field in the error raised when either step fails.
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = (View) finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
    target.srl_list = finder.castView(view, R.id.srl_list, "field 'srl_list'");
    view = (View) finder.findRequiredView(source, R.id.srl_empty, "field 'srl_empty'");
    target.srl_empty = finder.castView(view, R.id.srl_empty, "field 'srl_empty'");
  }

  @Override public void reset(T target) {
    target.rv_list = null;
    target.srl_list = null;
    target.srl_empty = null;
  }
}
