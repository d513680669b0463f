/*
 * Binds seven views of the invite-code screen onto the fragment: one list, two text labels, three
 * layouts and one refresh container, each found by id and cast to its field's type. Only
 * ll_invite_go gets a click handler, which calls onViewClicked through a debouncing listener.
 * reset nulls every field that inject assigns.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.MyListView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserNewInviteCodeFragment$$ViewInjector<T extends com.aldalix.fish.fragment.passport.UserNewInviteCodeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_invite_pepole, "field 'lvInvitePepole'");
    target.lvInvitePepole = (MyListView2) finder.castView(view, R.id.lv_invite_pepole, "field 'lvInvitePepole'");
    view = (View) finder.findRequiredView(source, R.id.tv_invite_code, "field 'tvInviteCode'");
    target.tvInviteCode = (TextView) finder.castView(view, R.id.tv_invite_code, "field 'tvInviteCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_remain_invite, "field 'tvRemainInvite'");
    target.tvRemainInvite = (TextView) finder.castView(view, R.id.tv_remain_invite, "field 'tvRemainInvite'");
    // This one view is both a bound field and a click source, so the description names both. That
    // text appears in the error raised when the id is missing.
    view = (View) finder.findRequiredView(source, R.id.ll_invite_go, "field 'llInviteGo' and method 'onViewClicked'");
    target.llInviteGo = (LinearLayout) finder.castView(view, R.id.ll_invite_go, "field 'llInviteGo'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(
          );
        }
      });
    // The field name differs from the id srl_list. The description uses the field name, so an
    // error points at the fragment member.
    view = (View) finder.findRequiredView(source, R.id.srl_list, "field 'ptrlSv'");
    target.ptrlSv = (SmartRefreshLayout) finder.castView(view, R.id.srl_list, "field 'ptrlSv'");
    view = (View) finder.findRequiredView(source, R.id.ll_invite_list, "field 'llInviteList'");
    target.llInviteList = (LinearLayout) finder.castView(view, R.id.ll_invite_list, "field 'llInviteList'");
    view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
  }

  /**
   * This runs when the fragment's onDestroyView calls ButterKnife.reset. After that these fields
   * stay null until the next inject.
   */
  @Override public void reset(T target) {
    target.lvInvitePepole = null;
    target.tvInviteCode = null;
    target.tvRemainInvite = null;
    target.llInviteGo = null;
    target.ptrlSv = null;
    target.llInviteList = null;
    target.llContent = null;
  }
}
