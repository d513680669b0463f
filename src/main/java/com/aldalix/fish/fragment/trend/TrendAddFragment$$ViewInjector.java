/*
 * Binds a TrendAddFragment's views to its fields and wires its click handlers through
 * ButterKnife's Finder. inject looks up each required view by id in source, casts it into the
 * matching field, and attaches a DebouncingOnClickListener to the back button, the publish button
 * and the type row. Those listeners forward to onViewClicked or onSelectTrendType on the fragment.
 * reset nulls the same fields afterwards; the type row has no field, so there is nothing to clear
 * for it.
 */
package com.aldalix.fish.fragment.trend;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.MyGridView;
import com.haohao.switchbutton.SwitchButton;

public class TrendAddFragment$$ViewInjector<T extends TrendAddFragment> implements ButterKnife.Injector<T> {
  /**
   * The quoted strings only describe the field or method in the error that findRequiredView raises
   * when a required id is missing from source.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_trend_add_content, "field 'et_trend_add_content'");
    target.et_trend_add_content = finder.castView(view, R.id.et_trend_add_content, "field 'et_trend_add_content'");
    view = finder.findRequiredView(source, R.id.tv_trend_add_address_content, "field 'tv_trend_add_address_content'");
    target.tv_trend_add_address_content = finder.castView(view, R.id.tv_trend_add_address_content, "field 'tv_trend_add_address_content'");
    view = finder.findRequiredView(source, R.id.tv_trend_add_type_content, "field 'tv_trend_add_type_content'");
    target.tv_trend_add_type_content = finder.castView(view, R.id.tv_trend_add_type_content, "field 'tv_trend_add_type_content'");
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    // One lookup serves both the field and the click source, so the listener is set on the same
    // view that was just cast into ivBack.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener swallows rapid repeat taps before calling doClick, so one tap on
    // back or publish triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Back and publish share onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn' and method 'onViewClicked'");
    target.toprightbtn = finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gvTrend, "field 'gvTrend'");
    target.gvTrend = finder.castView(view, R.id.gvTrend, "field 'gvTrend'");
    view = finder.findRequiredView(source, R.id.jzvd_thumb, "field 'jzvd_thumb'");
    target.jzvd_thumb = finder.castView(view, R.id.jzvd_thumb, "field 'jzvd_thumb'");
    view = finder.findRequiredView(source, R.id.jzvd_thumb_wrap, "field 'jzvd_thumb_wrap'");
    target.jzvd_thumb_wrap = finder.castView(view, R.id.jzvd_thumb_wrap, "field 'jzvd_thumb_wrap'");
    view = finder.findRequiredView(source, R.id.sb_button, "field 'sb_button'");
    target.sb_button = finder.castView(view, R.id.sb_button, "field 'sb_button'");
    // This row is looked up only to receive clicks; no fragment field holds it.
    view = finder.findRequiredView(source, R.id.rl_trend_add_select_type, "method 'onSelectTrendType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSelectTrendType();
      }
    });
  }

  /**
   * Clears exactly the ten fields assigned in inject; click listeners already set on the views are
   * not removed.
   */
  @Override public void reset(T target) {
    target.et_trend_add_content = null;
    target.tv_trend_add_address_content = null;
    target.tv_trend_add_type_content = null;
    target.topMenuTextTitle = null;
    target.ivBack = null;
    target.toprightbtn = null;
    target.gvTrend = null;
    target.jzvd_thumb = null;
    target.jzvd_thumb_wrap = null;
    target.sb_button = null;
  }
}
