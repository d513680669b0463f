/*
 * Binds the views of an inflated UCenterHomeFragment layout to the fragment's fields and wires its
 * click handlers. inject looks up each view by id in source, casts it to the field's type and
 * stores it on the target. For the favourites, friend and back views, it also attaches a click
 * listener that forwards to the matching fragment method. reset clears the bound fields again.
 */
package com.aldalix.fish.fragment.ucenter.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UCenterHomeFragment$$ViewInjector<T extends UCenterHomeFragment> implements ButterKnife.Injector<T>{

  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids fails here rather
   * than leaving a null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
    target.srl_list = (SmartRefreshLayout) finder.castView(view, R.id.srl_list, "field 'srl_list'");
    view = finder.findRequiredView(source, R.id.ll_user_info, "field 'll_user_info'");
    target.ll_user_info = (LinearLayout) finder.castView(view, R.id.ll_user_info, "field 'll_user_info'");
    view = finder.findRequiredView(source, R.id.riv_avatar, "field 'riv_avatar'");
    target.riv_avatar = (CircleImageView) finder.castView(view, R.id.riv_avatar, "field 'riv_avatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_pos_title, "field 'tv_user_pos_title'");
    target.tv_user_pos_title = (TextView) finder.castView(view, R.id.tv_user_pos_title, "field 'tv_user_pos_title'");
    view = finder.findRequiredView(source, R.id.iv_trend_favs_btn, "field 'iv_trend_favs_btn' and method 'onAddFavsBtnClick'");
    target.iv_trend_favs_btn = (ImageView) finder.castView(view, R.id.iv_trend_favs_btn, "field 'iv_trend_favs_btn'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so onAddFavsBtnClick is not sent
    // twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddFavsBtnClick();
      }
    });
    view = finder.findRequiredView(source, R.id.iv_trend_friend_btn, "field 'iv_trend_friend_btn' and method 'onAddFriendBtnClick'");
    target.iv_trend_friend_btn = (ImageView) finder.castView(view, R.id.iv_trend_friend_btn, "field 'iv_trend_friend_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddFriendBtnClick();
      }
    });
    // iv_back is bound only to onBack and has no field, which is why reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onBack();
      }
    });
  }

  /**
   * Nulls each field set by inject so the fragment stops holding views after they are released.
   */
  @Override public void reset(T target) {
    target.rv_list = null;
    target.srl_list = null;
    target.ll_user_info = null;
    target.riv_avatar = null;
    target.tv_user_name = null;
    target.tv_user_pos_title = null;
    target.iv_trend_favs_btn = null;
    target.iv_trend_friend_btn = null;
  }
}
