/*
 * Binds the two views of a UCenterPondFragment layout, looking up the tab strip and the view pager
 * by id and casting them into the fragment's fields. findRequiredView fails when either view is
 * absent. reset clears both fields, so the fragment keeps no view references after its view is
 * gone.
 */
package com.aldalix.fish.fragment.ucenter.pond;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.HackyViewPager;

public class UCenterPondFragment$$ViewInjector<T extends UCenterPondFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.pst_list, "field 'pst_list'");
    target.pst_list = (TabLayout) finder.castView(view, R.id.pst_list, "field 'pst_list'");
    view = (View) finder.findRequiredView(source, R.id.vp_list, "field 'vp_list'");
    target.vp_list = (HackyViewPager) finder.castView(view, R.id.vp_list, "field 'vp_list'");
  }

  @Override public void reset(T target) {
    target.pst_list = null;
    target.vp_list = null;
  }
}
