/*
 * Binds the seven views of the step-1 layout onto the fragment's fields, and sends clicks on the
 * get-code button and on the login row to onViewClicked. Each lookup is required, so a layout
 * missing one of these ids fails during inject with a message naming the field. castView then
 * checks the view's type. reset clears the same fields so the fragment keeps no view references
 * once its view is torn down.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UserRegisterStep1Fragment$$ViewInjector<T extends UserRegisterStep1Fragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Ids and field names do not line up one to one: tvTel fills tv_login_username and tvCode
        // fills tv_login_password, so change both sides together.
        view = (View) finder.findRequiredView(source, R.id.tvTel, "field 'tv_login_username'");
        target.tv_login_username = (TextView) finder.castView(view, R.id.tvTel, "field 'tv_login_username'");
        view = (View) finder.findRequiredView(source, R.id.etTel, "field 'et_user_tel'");
        target.et_user_tel = (EditText) finder.castView(view, R.id.etTel, "field 'et_user_tel'");
        view = (View) finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onViewClicked'");
        target.tv_get_code = (TextView) finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
        // The debouncing listener turns rapid repeat taps into one doClick, so sendCode is not
        // fired twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                      android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llCode, "field 'llCode'");
        target.llCode = (LinearLayout) finder.castView(view, R.id.llCode, "field 'llCode'");
        view = (View) finder.findRequiredView(source, R.id.tvCode, "field 'tv_login_password'");
        target.tv_login_password = (TextView) finder.castView(view, R.id.tvCode, "field 'tv_login_password'");
        view = (View) finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
        target.etCode = (EditText) finder.castView(view, R.id.etCode, "field 'etCode'");
        view = (View) finder.findRequiredView(source, R.id.tv_tel_login, "field 'tvTelLogin' and method 'onViewClicked'");
        target.tvTelLogin = (LinearLayout) finder.castView(view, R.id.tv_tel_login, "field 'tvTelLogin'");
        // Both listeners call the same onViewClicked, which tells the two views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                      android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners set in inject are not removed.
     */
    @Override public void reset(T target) {
        target.tv_login_username = null;
        target.et_user_tel = null;
        target.tv_get_code = null;
        target.llCode = null;
        target.tv_login_password = null;
        target.etCode = null;
        target.tvTelLogin = null;
    }
}
