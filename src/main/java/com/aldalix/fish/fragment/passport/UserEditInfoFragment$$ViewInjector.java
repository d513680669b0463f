/*
 * Copies the views of an inflated UserEditInfoFragment layout into the fragment's fields and wires
 * four of them to click handlers. inject finds each required view by id in source, casts it to the
 * field's type and stores it on target. For the avatar, region, back and save views it also
 * attaches a debouncing listener that calls a method on the fragment. reset nulls the same
 * seventeen fields so the fragment stops holding views after its layout is gone. inject must run
 * after the layout exists, and reset only after inject.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UserEditInfoFragment$$ViewInjector<T extends com.aldalix.fish.fragment.passport.UserEditInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the object the lookups run against, here the inflated layout passed to
   * ButterKnife.inject; each description string names the field, and method if any, that
   * ButterKnife reports when a required id is absent.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener must come right after
    // its own find and before view is reassigned, or the listener would land on the wrong widget.
    View view;
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'mAvatar' and method 'changeAvatar'");
    target.mAvatar = finder.castView(view, R.id.user_avatar, "field 'mAvatar'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a quick double tap calls changeAvatar once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // target is declared final so these anonymous listeners can capture it and call back
          // into the fragment.
          target.changeAvatar();
        }
      });
    view = finder.findRequiredView(source, R.id.username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.user_mobile, "field 'mUserMobile'");
    target.mUserMobile = finder.castView(view, R.id.user_mobile, "field 'mUserMobile'");
    // The region field is both stored and made clickable; a tap opens the region wheel dialog
    // through onSelectRegion.
    view = finder.findRequiredView(source, R.id.user_region, "field 'mUserRegion' and method 'onSelectRegion'");
    target.mUserRegion = finder.castView(view, R.id.user_region, "field 'mUserRegion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onSelectRegion();
        }
      });
    view = finder.findRequiredView(source, R.id.user_gender, "field 'mUserGender'");
    target.mUserGender = finder.castView(view, R.id.user_gender, "field 'mUserGender'");
    view = finder.findRequiredView(source, R.id.signup_with_qq, "field 'mSignupWithQQ'");
    target.mSignupWithQQ = finder.castView(view, R.id.signup_with_qq, "field 'mSignupWithQQ'");
    view = finder.findRequiredView(source, R.id.signup_with_weixin, "field 'mSignupWithWX'");
    target.mSignupWithWX = finder.castView(view, R.id.signup_with_weixin, "field 'mSignupWithWX'");
    view = finder.findRequiredView(source, R.id.signup_with_weibo, "field 'mSignupWithWB'");
    target.mSignupWithWB = finder.castView(view, R.id.signup_with_weibo, "field 'mSignupWithWB'");
    view = finder.findRequiredView(source, R.id.email, "field 'email'");
    target.email = finder.castView(view, R.id.email, "field 'email'");
    view = finder.findRequiredView(source, R.id.birthday, "field 'birthday'");
    target.birthday = finder.castView(view, R.id.birthday, "field 'birthday'");
    view = finder.findRequiredView(source, R.id.membership, "field 'membership'");
    target.membership = finder.castView(view, R.id.membership, "field 'membership'");
    view = finder.findRequiredView(source, R.id.cardId, "field 'cardId'");
    target.cardId = finder.castView(view, R.id.cardId, "field 'cardId'");
    view = finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = finder.castView(view, R.id.address, "field 'address'");
    view = finder.findRequiredView(source, R.id.profile, "field 'profile'");
    target.profile = finder.castView(view, R.id.profile, "field 'profile'");
    view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
    // The back control is a LinearLayout in the fragment, and castView checks the found view
    // against that field type.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    // Tapping the save text runs clickSave, which applies the nickname check before anything else
    // happens.
    view = finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn' and method 'clickSave'");
    target.toprightbtn = finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickSave();
        }
      });
  }

  /**
   * Clears every field inject set, seventeen in all; the click listeners stay on the views, and
   * only the fragment's references are dropped.
   */
  @Override public void reset(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mUserMobile = null;
    target.mUserRegion = null;
    target.mUserGender = null;
    target.mSignupWithQQ = null;
    target.mSignupWithWX = null;
    target.mSignupWithWB = null;
    target.email = null;
    target.birthday = null;
    target.membership = null;
    target.cardId = null;
    target.address = null;
    target.profile = null;
    target.topMenuTextTitle = null;
    target.ivBack = null;
    target.toprightbtn = null;
  }
}
