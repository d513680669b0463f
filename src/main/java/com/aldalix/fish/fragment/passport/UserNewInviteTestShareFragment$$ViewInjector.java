/*
 * Binds the poster fragment's image view and share container by id from the given source and
 * routes clicks on the container to onViewClicked. reset nulls both fields so the fragment holds
 * no view references once its view is gone.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UserNewInviteTestShareFragment$$ViewInjector<T extends UserNewInviteTestShareFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_test, "field 'ivTest'");
        target.ivTest = finder.castView(view, R.id.iv_test, "field 'ivTest'");
        view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
        target.llShare = finder.castView(view, R.id.ll_share, "field 'llShare'");
        // The debouncing listener drops rapid repeat taps, so one tap leads to only one permission
        // request and share.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override public void reset(T target) {
        target.ivTest = null;
        target.llShare = null;
    }
}
