/*
 * Binds the reset-password fragment's two password fields and its reset button from an inflated
 * view. ButterKnife calls inject when the fragment calls ButterKnife.inject and reset when it
 * calls ButterKnife.reset. A click on the button runs the fragment's onNext.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class UserRestPswFragment$$ViewInjector<T extends UserRestPswFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description if the layout lacks this id, so a layout
    // change surfaces here and not as a later null field.
    view = finder.findRequiredView(source, R.id.etNewPassword, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.etNewPassword, "field 'etNewPassword'");
    view = finder.findRequiredView(source, R.id.etRepeatPassword, "field 'etRepeatPassword'");
    target.etRepeatPassword = finder.castView(view, R.id.etRepeatPassword, "field 'etRepeatPassword'");
    view = finder.findRequiredView(source, R.id.ll_reset, "method 'onNext'");
    // The debouncing listener ignores extra taps that arrive in quick succession, so one burst of
    // taps makes one reset request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onNext();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listener stays on the view.
   */
  @Override public void reset(T target) {
    target.etNewPassword = null;
    target.etRepeatPassword = null;
  }
}
