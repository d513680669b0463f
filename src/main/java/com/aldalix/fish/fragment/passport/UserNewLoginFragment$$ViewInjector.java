/*
 * Binds the views of UserNewLoginFragment's layout to its fields and sends clicks to its handler
 * methods. inject looks up each id in source through the finder and casts it into the matching
 * field. For clickable ids it attaches a DebouncingOnClickListener that forwards to onViewClicked,
 * onTabClick, clickTiaoKuan or clickWechatLogin. reset nulls the same fields, and the fragment
 * calls inject in onCreateView and reset in onDestroyView.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UserNewLoginFragment$$ViewInjector<T extends UserNewLoginFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted text names the field
   * or method that needed it, for use in the error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivFastIndex, "field 'ivFastIndex'");
    target.ivFastIndex = finder.castView(view, R.id.ivFastIndex, "field 'ivFastIndex'");
    view = finder.findRequiredView(source, R.id.ivPasswordIndex, "field 'ivPasswordIndex'");
    target.ivPasswordIndex = finder.castView(view, R.id.ivPasswordIndex, "field 'ivPasswordIndex'");
    view = finder.findRequiredView(source, R.id.etTel, "field 'et_user_tel'");
    target.et_user_tel = finder.castView(view, R.id.etTel, "field 'et_user_tel'");
    view = finder.findRequiredView(source, R.id.llCode, "field 'llCode'");
    target.llCode = finder.castView(view, R.id.llCode, "field 'llCode'");
    view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
    target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
    view = finder.findRequiredView(source, R.id.tvTel, "field 'tv_login_username'");
    target.tv_login_username = finder.castView(view, R.id.tvTel, "field 'tv_login_username'");
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tv_login_password'");
    target.tv_login_password = finder.castView(view, R.id.tvCode, "field 'tv_login_password'");
    // tv_get_code and tvForget are both stored in a field and clickable, so each view gets a cast
    // into the field and also a listener.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    // DebouncingOnClickListener filters clicks that arrive in quick succession, so a double tap
    // does not fire the handler twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tvForget, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = finder.castView(view, R.id.tvForget, "field 'tv_forget_password'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    // The two tab buttons and the login, terms and WeChat views are bound only for clicks, and no
    // field holds them, which is why reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.login_by_tele_button, "method 'onTabClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onTabClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.login_by_password_button, "method 'onTabClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onTabClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tel_login, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    // clickTiaoKuan and clickWechatLogin take no View, so this listener drops the clicked view
    // instead of passing it on.
    view = finder.findRequiredView(source, R.id.ll_register, "method 'clickTiaoKuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickTiaoKuan();
        }
      });
    view = finder.findRequiredView(source, R.id.iv_wechat_login, "method 'clickWechatLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.clickWechatLogin();
        }
      });
  }

  /**
   * Only the injected fields are cleared here, and the click listeners set in inject are left on
   * their views.
   */
  @Override public void reset(T target) {
    target.ivFastIndex = null;
    target.ivPasswordIndex = null;
    target.et_user_tel = null;
    target.llCode = null;
    target.etCode = null;
    target.tv_login_username = null;
    target.tv_login_password = null;
    target.tv_get_code = null;
    target.tv_forget_password = null;
  }
}
