/*
 * Binds the comment list screen's two refresh layouts, its RecyclerView and the input container
 * into a Pond_commentFragment, and clears them again in reset. Each view is looked up by id from
 * the source and cast to the field type, so all four ids must exist in the inflated layout.
 */
package com.aldalix.fish.fragment.pond_comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.aldalix.fish.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class Pond_commentFragment$$ViewInjector<T extends Pond_commentFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.srl_empty, "field 'srl_empty'");
        target.srl_empty = finder.castView(view, R.id.srl_empty, "field 'srl_empty'");
        view = finder.findRequiredView(source, R.id.srl_list, "field 'srl_list'");
        target.srl_list = finder.castView(view, R.id.srl_list, "field 'srl_list'");
        view = finder.findRequiredView(source, R.id.rv_list, "field 'rv_list'");
        target.rv_list = finder.castView(view, R.id.rv_list, "field 'rv_list'");
        view = finder.findRequiredView(source, R.id.ll_comment_input_wrap, "field 'll_comment_input_wrap'");
        target.ll_comment_input_wrap = finder.castView(view, R.id.ll_comment_input_wrap, "field 'll_comment_input_wrap'");
    }

    /**
     * Clears every field that inject set, so the fragment holds no view references after
     * unbinding.
     */
    @Override
    public void reset(T target) {
        target.srl_empty = null;
        target.srl_list = null;
        target.rv_list = null;
        target.ll_comment_input_wrap = null;
    }
}
