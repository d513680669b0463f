/*
 * Binds UCenterFragment's list, footer and refresh layout fields. inject finds each view by id as
 * a required view, so a missing id fails at once, then casts it to the field's type. reset nulls
 * all three fields.
 */
package com.aldalix.fish.fragment.ucenter.ucenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class UCenterFragment$$ViewInjector<T extends UCenterFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.srl_footer, "field 'srl_footer'");
    target.srl_footer = finder.castView(view, R.id.srl_footer, "field 'srl_footer'");
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
    target.srl_list = finder.castView(view, R.id.srl_list, "field 'srl_list'");
  }

  @Override public void reset(T target) {
    target.rv_list = null;
    target.srl_footer = null;
    target.srl_list = null;
  }
}
