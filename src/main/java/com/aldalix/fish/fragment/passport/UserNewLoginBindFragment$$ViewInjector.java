/*
 * Binds the fragment's two input fields and two text buttons from the inflated view. It routes
 * clicks on both buttons to the fragment's single onViewClicked handler, which then switches on
 * the view id.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UserNewLoginBindFragment$$ViewInjector<T extends UserNewLoginBindFragment> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // only names the field in that error.
        view = finder.findRequiredView(source, R.id.et_user_tel, "field 'et_user_tel'");
        target.et_user_tel = finder.castView(view, R.id.et_user_tel, "field 'et_user_tel'");
        view = finder.findRequiredView(source, R.id.et_user_code, "field 'et_user_code'");
        target.et_user_code = finder.castView(view, R.id.et_user_code, "field 'et_user_code'");
        view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before the next frame, so a
        // fast double tap on the code button runs the handler once.
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
        view = finder.findRequiredView(source, R.id.tv_tel_login, "field 'tvTelLogin' and method 'onViewClicked'");
        target.tvTelLogin = finder.castView(view, R.id.tv_tel_login, "field 'tvTelLogin'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onViewClicked(p0);
                }
            });
    }

    /**
     * Called through ButterKnife.reset in onDestroyView, so the four fields stay null until the
     * next onCreateView injects them again.
     */
    @Override public void reset(T target) {
        target.et_user_tel = null;
        target.et_user_code = null;
        target.tvGetCode = null;
        target.tvTelLogin = null;
    }
}
