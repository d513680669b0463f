/*
 * Butter Knife view binding for LocationSelectFragment. inject looks up each required view by id
 * in the inflated source, casts it into the matching fragment field, and sends taps on both
 * tvCancel and tvFinish to the one onViewClicked handler. It must run after the layout is
 * inflated, which the fragment does in onCreateView; reset nulls the same six fields.
 */
package com.aldalix.fish.fragment.trend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LocationSelectFragment$$ViewInjector<T extends com.aldalix.fish.fragment.trend.LocationSelectFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the quoted text names the field in the error.
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
    target.srl_list = finder.castView(view, R.id.srl_list, "field 'srl_list'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tvCancel, "field 'tvCancel'");
    // Butter Knife's debouncing listener ignores a repeat tap that arrives before the previous
    // click has been handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvFinish, "field 'tvFinish' and method 'onViewClicked'");
    target.tvFinish = finder.castView(view, R.id.tvFinish, "field 'tvFinish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.etKeyWord, "field 'etKeyWord'");
    target.etKeyWord = finder.castView(view, R.id.etKeyWord, "field 'etKeyWord'");
    view = finder.findRequiredView(source, R.id.ll_search_hint, "field 'llSearchHint'");
    target.llSearchHint = finder.castView(view, R.id.ll_search_hint, "field 'llSearchHint'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.srl_list = null;
    target.rv_list = null;
    target.tvCancel = null;
    target.tvFinish = null;
    target.etKeyWord = null;
    target.llSearchHint = null;
  }
}
