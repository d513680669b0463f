/*
 * Binds the dialog's three views once its layout is set. Each required view is looked up in the
 * source, cast, stored in the target's field, and given a debounced click listener that forwards
 * to the target. The yes and no rows share onClick(View), which receives the clicked view. The
 * clear-photo text calls onViewClicked() with no argument. reset drops the stored references.
 */
package com.aldalix.fish.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aldalix.fish.R;

public class WechatCircleDialog$$ViewInjector<T extends WechatCircleDialog> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the source, and the description text
        // names the field and method in its message.
        view = finder.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onClick'");
        target.llNo = finder.castView(view, R.id.ll_no, "field 'llNo'");
        // The debouncing listener drops a quick second tap, so the handler does not run twice for
        // one press.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        // The clicked view is passed on so that onClick can switch on its id to
                        // tell yes from no.
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onClick'");
        target.llYes = finder.castView(view, R.id.ll_yes, "field 'llYes'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_clear_photo, "field 'tvClearPhoto' and method 'onViewClicked'");
        target.tvClearPhoto = finder.castView(view, R.id.tv_clear_photo, "field 'tvClearPhoto'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked();
                    }
                });
    }

    /**
     * Only the field references are cleared; the click listeners already set on the views stay
     * attached.
     */
    @Override public void reset(T target) {
        target.llNo = null;
        target.llYes = null;
        target.tvClearPhoto = null;
    }
}
