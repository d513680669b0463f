/*
 * Wires a SearchFragment to its inflated layout. inject looks up five required views by id in the
 * source and casts each into the matching target field. It attaches three listeners that forward
 * the editor action, the search-button click and the delete click to the fragment. reset nulls
 * those same five fields again.
 */
package com.aldalix.fish.fragment.search;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class SearchFragment$$ViewInjector<T extends com.aldalix.fish.fragment.search.SearchFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onSearch'");
    target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onSearch(p0, p1, p2);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    // Clicks go through ButterKnife's DebouncingOnClickListener, which suppresses rapid repeated
    // clicks before they reach doClick.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'clickDelete'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickDelete();
        }
      });
    view = finder.findRequiredView(source, R.id.ftl_hot_keywords, "field 'ftlHotKeywords'");
    target.ftlHotKeywords = finder.castView(view, R.id.ftl_hot_keywords, "field 'ftlHotKeywords'");
    view = finder.findRequiredView(source, R.id.ftl_select_ll, "field 'ftl_select_ll'");
    target.ftl_select_ll = finder.castView(view, R.id.ftl_select_ll, "field 'ftl_select_ll'");
  }

  /**
   * Runs through ButterKnife.reset in the fragment's onDestroyView. It only clears field
   * references and does not remove the listeners set in inject.
   */
  @Override public void reset(T target) {
    target.searchEt = null;
    target.tvSearch = null;
    target.ivDelete = null;
    target.ftlHotKeywords = null;
    target.ftl_select_ll = null;
  }
}
