/*
 * Binds the comment list fragment's recycler view and its two refresh layouts by id into the
 * fragment's fields. One layout wraps the list and the other is shown when there is nothing to
 * list. findRequiredView fails if any of the three is missing from the inflated layout. reset
 * nulls all three fields, so the fragment holds no views after its view is destroyed.
 */
package com.aldalix.fish.fragment.ucenter.pond_comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UcenterPondCommentFragment$$ViewInjector<T extends UcenterPondCommentFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = (View) finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
    target.srl_list = (SmartRefreshLayout) finder.castView(view, R.id.srl_list, "field 'srl_list'");
    view = (View) finder.findRequiredView(source, R.id.srl_empty, "field 'srl_empty'");
    target.srl_empty = (SmartRefreshLayout) finder.castView(view, R.id.srl_empty, "field 'srl_empty'");
  }

  @Override public void reset(T target) {
    target.rv_list = null;
    target.srl_list = null;
    target.srl_empty = null;
  }
}
