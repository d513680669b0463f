/*
 * Binds PondContainerFragment's tab strip, pager, search icon and location label to its fields,
 * and wires three click targets. Each required view is found by id in the source and cast to the
 * field's type. The search icon calls onViewClicked, the add button calls onAddClick and the city
 * row calls onChoseLocation, all through debouncing listeners that ignore rapid repeat clicks. The
 * add button and the city row are looked up only for their listeners and are stored in no field.
 * reset nulls the four stored fields.
 */
package com.aldalix.fish.fragment.pond;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class PondContainerFragment$$ViewInjector<T extends com.aldalix.fish.fragment.pond.PondContainerFragment>
        implements ButterKnife.Injector<T> {
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.pst_list, "field 'pst_list'");
        target.pst_list = (TabLayout) finder.castView(view, R.id.pst_list, "field 'pst_list'");
        view = (View) finder.findRequiredView(source, R.id.vp_list, "field 'vp_list'");
        target.vp_list = (ViewPager) finder.castView(view, R.id.vp_list, "field 'vp_list'");
        view = (View) finder.findRequiredView(source, R.id.iv_search, "field 'iv_search' and method 'onViewClicked'");
        target.iv_search = (ImageView) finder.castView(view, R.id.iv_search, "field 'iv_search'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // The target's onViewClicked takes no arguments, so the clicked view is not passed
                // on.
                target.onViewClicked();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_pond_list_chose_location, "field 'tv_pond_list_chose_location'");
        target.tv_pond_list_chose_location = (TextView) finder.castView(view, R.id.tv_pond_list_chose_location, "field 'tv_pond_list_chose_location'");
        // findRequiredView is still used here, so the layout must contain this button even though
        // no field keeps it.
        view = (View) finder.findRequiredView(source, R.id.tv_pond_add_btn, "method 'onAddClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onAddClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_choose_city, "method 'onChoseLocation'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onChoseLocation();
            }
        });
    }

    public void reset(T target) {
        ((T) target).pst_list = null;
        ((T) target).vp_list = null;
        ((T) target).iv_search = null;
        ((T) target).tv_pond_list_chose_location = null;
    }
}
