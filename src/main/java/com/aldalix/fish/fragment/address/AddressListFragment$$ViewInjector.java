/*
 * Binds the address list screen's views into an AddressListFragment by resource id and wires the
 * add button and the back control to the fragment's click handlers. inject must run after the
 * layout is inflated and fills the fields the fragment then uses, and reset clears those same six
 * fields when the view is torn down.
 */
package com.aldalix.fish.fragment.address;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class AddressListFragment$$ViewInjector<T extends com.aldalix.fish.fragment.address.AddressListFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required, so a layout missing one of these ids fails here with the quoted
     * field name in the message. The single View variable is reused, so each listener attaches to
     * the view found just before it.
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_address, "field 'rvHome'");
        target.rvHome = finder.castView(view, R.id.lv_address, "field 'rvHome'");
        view = finder.findRequiredView(source, R.id.srl_list, "field 'ptrlSv'");
        target.ptrlSv = finder.castView(view, R.id.srl_list, "field 'ptrlSv'");
        view = finder.findRequiredView(source, R.id.srl_empty, "field 'ptrlSvNo'");
        target.ptrlSvNo = finder.castView(view, R.id.srl_empty, "field 'ptrlSvNo'");
        view = finder.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
        target.tvAddAddress = finder.castView(view, R.id.tv_add_address, "field 'tvAddAddress'");
        // The debouncing listener filters out rapid repeat taps, so one tap runs onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        view = finder.findRequiredView(source, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        target.topMenuTextTitle = finder.castView(view, R.id.top_menu_text_title, "field 'topMenuTextTitle'");
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.back();
            }
        });

    }

    /**
     * After this runs, the fragment's view fields are null, and the fragment's list callback
     * checks for that before touching its views.
     */
    public void reset(T target) {
        target.rvHome = null;
        target.ptrlSv = null;
        target.ptrlSvNo = null;
        target.tvAddAddress = null;
        target.topMenuTextTitle = null;
        target.ivBack = null;
    }
}
