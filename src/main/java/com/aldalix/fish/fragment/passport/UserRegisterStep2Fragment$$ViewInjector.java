/*
 * Binds the username, password and validcode views to mUserName, mPassword and mConfirmedPassword,
 * and wires btnnext to onNext. Lookups are required, so a layout lacking one of these ids fails
 * inside inject with the field named in the message. reset clears the three fields.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UserRegisterStep2Fragment$$ViewInjector<T extends UserRegisterStep2Fragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.username, "field 'mUserName'");
        target.mUserName = (EditText) finder.castView(view, R.id.username, "field 'mUserName'");
        view = (View) finder.findRequiredView(source, R.id.password, "field 'mPassword'");
        target.mPassword = (EditText) finder.castView(view, R.id.password, "field 'mPassword'");
        view = (View) finder.findRequiredView(source, R.id.validcode, "field 'mConfirmedPassword'");
        target.mConfirmedPassword = (EditText) finder.castView(view, R.id.validcode, "field 'mConfirmedPassword'");
        // btnnext gets a listener but no field, so reset has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.btnnext, "method 'onNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                      android.view.View p0
            ) {
                target.onNext();
            }
        });
    }

    @Override public void reset(T target) {
        target.mUserName = null;
        target.mPassword = null;
        target.mConfirmedPassword = null;
    }
}
