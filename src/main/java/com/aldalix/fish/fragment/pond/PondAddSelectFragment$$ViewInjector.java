/*
 * Binds the views of a PondAddSelectFragment layout to its fields and sends their clicks to its
 * handler. inject finds each required view by id in the source, casts it to the field's type and
 * stores it on the target. The back button and the top-right button also get a debouncing click
 * listener that calls the target's onViewClicked with the clicked view. reset clears the same four
 * fields, so inject must run before any of them is read.
 */
package com.aldalix.fish.fragment.pond;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class PondAddSelectFragment$$ViewInjector<T extends com.aldalix.fish.fragment.pond.PondAddSelectFragment>
        implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rvFeeType, "field 'rvFeeType'");
        target.rvFeeType = (RecyclerView) finder.castView(view, R.id.rvFeeType, "field 'rvFeeType'");
        view = (View) finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        target.topMenuTextTitle = (TextView) finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        // The description names both the field and the method, so a missing view reports both uses
        // of the id.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (LinearLayout) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.toprightbtn, "field 'toprightbtn' and method 'onViewClicked'");
        target.toprightbtn = (TextView) finder.castView(view, R.id.toprightbtn, "field 'toprightbtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the click listeners set in inject are left on the views.
     */
    public void reset(T target) {
        ((T) target).rvFeeType = null;
        ((T) target).topMenuTextTitle = null;
        ((T) target).ivBack = null;
        ((T) target).toprightbtn = null;
    }
}
