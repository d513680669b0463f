/*
 * Looks up the four views that MessageListFragment needs by resource id, assigns them to its
 * fields, and nulls those fields again on reset.
 */
package com.aldalix.fish.fragment.ucenter.message;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.MyListView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MessageListFragment$$ViewInjector<T extends com.aldalix.fish.fragment.ucenter.message.MessageListFragment> implements ButterKnife.Injector<T> {
  /**
   * Each view is required: findRequiredView fails with the quoted field description if the id is
   * absent, and castView checks the view against the field's type.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ptrl_sv, "field 'ptrlSv'");
    target.ptrlSv = (SmartRefreshLayout) finder.castView(view, R.id.ptrl_sv, "field 'ptrlSv'");
    view = finder.findRequiredView(source, R.id.collect_list, "field 'mMessages'");
    target.mMessages = (MyListView2) finder.castView(view, R.id.collect_list, "field 'mMessages'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = (LinearLayout) finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty_text, "field 'llEmptyText'");
    target.llEmptyText = (TextView) finder.castView(view, R.id.ll_empty_text, "field 'llEmptyText'");
  }

  /**
   * Clears every injected field so the fragment holds no views once its view is torn down.
   */
  @Override public void reset(T target) {
    target.ptrlSv = null;
    target.mMessages = null;
    target.llEmpty = null;
    target.llEmptyText = null;
  }
}
