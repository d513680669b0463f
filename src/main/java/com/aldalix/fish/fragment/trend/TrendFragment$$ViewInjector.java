/*
 * Binds the three views TrendFragment marks with @InjectView. inject looks each id up in the
 * source through the ButterKnife finder, fails when a view is missing, and casts it to the field's
 * type. reset sets the same fields back to null, so the fragment keeps no views after its view is
 * gone.
 */
package com.aldalix.fish.fragment.trend;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrendFragment$$ViewInjector<T extends TrendFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
        target.rv_list = (RecyclerView) finder.castView(view, R.id.rv_list, "field 'rv_list'");
        view = (View) finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
        target.srl_list = (SmartRefreshLayout) finder.castView(view, R.id.srl_list, "field 'srl_list'");
        view = (View) finder.findRequiredView(source, R.id.srl_empty, "field 'srl_empty'");
        target.srl_empty = (SmartRefreshLayout) finder.castView(view, R.id.srl_empty, "field 'srl_empty'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields inject filled, so a later inject starts from the same state.
        target.rv_list = null;
        target.srl_list = null;
        target.srl_empty = null;
    }
}
