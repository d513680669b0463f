/*
 * Binds the views of CoinPayDialog's layout into its fields and wires its two clicks. inject looks
 * up each required view in source, casts it into the matching field and attaches debounced click
 * listeners, while reset nulls the same four fields. The close icon calls the no-argument
 * onViewClicked and the yes row calls the View overload, so both overloads must keep these
 * signatures.
 */
package com.aldalix.fish.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class CoinPayDialog$$ViewInjector<T extends CoinPayDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the quoted text names the
    // field and method in that error message.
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
    view = finder.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onViewClicked'");
    target.llYes = finder.castView(view, R.id.ll_yes, "field 'llYes'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_user_coin, "field 'tvUserCoin'");
    target.tvUserCoin = finder.castView(view, R.id.tv_user_coin, "field 'tvUserCoin'");
    view = finder.findRequiredView(source, R.id.et_remark_info, "field 'etRemarkInfo'");
    target.etRemarkInfo = finder.castView(view, R.id.et_remark_info, "field 'etRemarkInfo'");
  }

  @Override public void reset(T target) {
    target.ivClose = null;
    target.llYes = null;
    target.tvUserCoin = null;
    target.etRemarkInfo = null;
  }
}
