/*
 * Binds the views of AddFriendDialog's layout to its fields and wires up its two click handlers.
 * ButterKnife.inject(this) in the dialog's onCreate must therefore run before any of those fields
 * is used. inject looks up each view by id in the source, casts it to the field's declared type
 * and stores it. reset nulls the five view fields again but leaves the click listeners on the
 * views.
 */
package com.aldalix.fish.fragment.misc;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class AddFriendDialog$$ViewInjector<T extends com.aldalix.fish.fragment.misc.AddFriendDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks this id, naming the quoted field in its
    // message, so every id bound here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'll_location'");
    target.ll_location = finder.castView(view, R.id.ll_location, "field 'll_location'");
    view = finder.findRequiredView(source, R.id.tv_user_pos_title, "field 'tv_user_pos_title'");
    target.tv_user_pos_title = finder.castView(view, R.id.tv_user_pos_title, "field 'tv_user_pos_title'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'riv_avatar'");
    target.riv_avatar = finder.castView(view, R.id.riv_avatar, "field 'riv_avatar'");
    // The close icon is looked up only to attach a listener and has no field of its own. The
    // debouncing listener ignores repeated taps in quick succession.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_send, "method 'onSend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onSend();
        }
      });
  }

  @Override public void reset(T target) {
    target.tv_user_name = null;
    target.ll_location = null;
    target.tv_user_pos_title = null;
    target.et_content = null;
    target.riv_avatar = null;
  }
}
