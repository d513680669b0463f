/*
 * Wires a TrendSearchResultFragment to its layout. inject finds six required views by id and casts
 * each into the matching field. It makes the back row call the fragment's onViewClicked and the
 * search button call clickSearch. reset nulls the same six fields.
 */
package com.aldalix.fish.fragment.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class TrendSearchResultFragment$$ViewInjector<T extends com.aldalix.fish.fragment.search.TrendSearchResultFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    // The text box is bound without any editor-action listener; only the tv_search button leads to
    // clickSearch.
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'clickSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
    target.srl_list = finder.castView(view, R.id.srl_list, "field 'srl_list'");
    view = finder.findRequiredView(source, R.id.srl_empty, "field 'srl_empty'");
    target.srl_empty = finder.castView(view, R.id.srl_empty, "field 'srl_empty'");
  }

  /**
   * Runs through ButterKnife.reset from the fragment's onDestroyView. The listeners set in inject
   * stay on the views.
   */
  @Override public void reset(T target) {
    target.rv_list = null;
    target.llBack = null;
    target.searchEt = null;
    target.tvSearch = null;
    target.srl_list = null;
    target.srl_empty = null;
  }
}
