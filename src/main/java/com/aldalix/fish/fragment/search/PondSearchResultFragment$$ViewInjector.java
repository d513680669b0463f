/*
 * Binds PondSearchResultFragment's fields to views in its inflated layout and wires two clicks:
 * ll_back calls onViewClicked and tv_search calls clickSearch. inject must run before the fragment
 * touches any of these fields, and reset nulls them all again.
 */
package com.aldalix.fish.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PondSearchResultFragment$$ViewInjector<T extends com.aldalix.fish.fragment.search.PondSearchResultFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws when an id is missing from source, and the quoted text names the field
   * or method that needed it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // dispatched, so a double tap triggers the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'clickSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickSearch();
        }
      });
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
    target.srl_list = finder.castView(view, R.id.srl_list, "field 'srl_list'");
    view = finder.findRequiredView(source, R.id.srl_empty, "field 'srl_empty'");
    target.srl_empty = finder.castView(view, R.id.srl_empty, "field 'srl_empty'");
  }

  /**
   * Clears every injected reference so the fragment no longer holds views after they are
   * discarded.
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
