/*
 * Connects the fragment's widgets to the views of its inflated layout and routes their clicks to
 * the fragment's handler methods. inject runs when the fragment calls ButterKnife.inject after
 * inflating, and it must finish before any of those fields are read. reset runs from
 * ButterKnife.reset in onDestroyView and undoes the field half of that work. The two methods keep
 * no state of their own and only touch the target's package-visible fields, so those fields cannot
 * be private.
 */
package com.aldalix.fish.fragment.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class AddressAddFragment$$ViewInjector<T extends com.aldalix.fish.fragment.address.AddressAddFragment> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, which throws an exception naming the quoted field or method
   * when the id is absent. A layout missing any of these eleven ids therefore stops injection at
   * that point. castView then converts the found view to the declared field type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_tel, "field 'etTel'");
    target.etTel = finder.castView(view, R.id.et_tel, "field 'etTel'");
    view = finder.findRequiredView(source, R.id.iv_right_username, "field 'ivRightUsername'");
    target.ivRightUsername = finder.castView(view, R.id.iv_right_username, "field 'ivRightUsername'");
    view = finder.findRequiredView(source, R.id.et_detail, "field 'etDetail'");
    target.etDetail = finder.castView(view, R.id.et_detail, "field 'etDetail'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // Debouncing listeners ignore a click that arrives before the main thread has run the
    // re-enable posted by the previous click, so rapid repeat taps on save do not trigger it twice
    // in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // Save goes to the no-argument onViewClicked, while the two default-flag icons below go
          // to the overload that takes the clicked View.
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_default_selected, "field 'ivDefaultSelected' and method 'onViewClicked'");
    target.ivDefaultSelected = finder.castView(view, R.id.iv_default_selected, "field 'ivDefaultSelected'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_default_unselected, "field 'ivDefaultUnselected' and method 'onViewClicked'");
    target.ivDefaultUnselected = finder.castView(view, R.id.iv_default_unselected, "field 'ivDefaultUnselected'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_self, "field 'tvSelf' and method 'clickTag'");
    target.tvSelf = finder.castView(view, R.id.tv_self, "field 'tvSelf'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // The three tag views share clickTag, which tells them apart by view id.
          target.clickTag(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_friend, "field 'tvFriend' and method 'clickTag'");
    target.tvFriend = finder.castView(view, R.id.tv_friend, "field 'tvFriend'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickTag(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'clickTag'");
    target.tvProtocol = finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickTag(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'clickShowCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickShowCity();
        }
      });
  }

  /**
   * Clears every field set by inject, so the fragment keeps no references to a destroyed view
   * hierarchy. The click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.etName = null;
    target.etTel = null;
    target.ivRightUsername = null;
    target.etDetail = null;
    target.tvSave = null;
    target.ivDefaultSelected = null;
    target.ivDefaultUnselected = null;
    target.tvSelf = null;
    target.tvFriend = null;
    target.tvProtocol = null;
    target.tvCity = null;
  }
}
