/*
 * Binds the list fragment's three views by id: the RecyclerView, the refresh layout wrapping it,
 * and a second refresh layout shown when there are no rows. inject requires each id to be present
 * and casts the view to the field's type, and reset clears all three fields.
 */
package com.aldalix.fish.fragment.ucenter.user_favs;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class UserFavsFragment$$ViewInjector<T extends com.aldalix.fish.fragment.ucenter.user_favs.UserFavsFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
    target.srl_list = finder.castView(view, R.id.srl_list, "field 'srl_list'");
    view = finder.findRequiredView(source, R.id.srl_empty, "field 'srl_empty'");
    target.srl_empty = finder.castView(view, R.id.srl_empty, "field 'srl_empty'");
  }

  @Override
  public void reset(T target) {
    target.rv_list = null;
    target.srl_list = null;
    target.srl_empty = null;
  }
}
