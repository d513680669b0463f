/*
 * Binds four views of the trend detail layout into TrendDetailFragment's fields: the refresh
 * layout, its footer, the RecyclerView and the comment input wrapper. No click listeners are
 * attached. reset nulls the same four fields, and inject has to run before the fragment uses them.
 */
package com.aldalix.fish.fragment.trend;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class TrendDetailFragment$$ViewInjector<T extends TrendDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field description if the id is absent from the inflated
    // layout.
    view = finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
    target.srl_list = finder.castView(view, R.id.srl_list, "field 'srl_list'");
    view = finder.findRequiredView(source, R.id.srl_footer, "field 'srl_footer'");
    target.srl_footer = finder.castView(view, R.id.srl_footer, "field 'srl_footer'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
    target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
    view = finder.findRequiredView(source, R.id.ll_comment_input_wrap, "field 'll_comment_input_wrap'");
    target.ll_comment_input_wrap = finder.castView(view, R.id.ll_comment_input_wrap, "field 'll_comment_input_wrap'");
  }

  @Override public void reset(T target) {
    target.srl_list = null;
    target.srl_footer = null;
    target.rv_list = null;
    target.ll_comment_input_wrap = null;
  }
}
