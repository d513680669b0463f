/*
 * Binds the container fragment's tab strip and view pager from its inflated layout by id. inject
 * requires each view to be present and casts it to the field's type, and reset clears both fields
 * once the views are no longer needed.
 */
package com.aldalix.fish.fragment.ucenter.user_favs;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.HackyViewPager;

public class UserFavsContainerFragment$$ViewInjector<T extends com.aldalix.fish.fragment.ucenter.user_favs.UserFavsContainerFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only to name the field in the error raised when the id is
    // missing.
    view = finder.findRequiredView(source, R.id.pst_list, "field 'pst_list'");
    target.pst_list = finder.castView(view, R.id.pst_list, "field 'pst_list'");
    view = finder.findRequiredView(source, R.id.vp_list, "field 'vp_list'");
    target.vp_list = finder.castView(view, R.id.vp_list, "field 'vp_list'");
  }

  @Override
  public void reset(T target) {
    target.pst_list = null;
    target.vp_list = null;
  }
}
