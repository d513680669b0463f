/*
 * Binds the password fragment's three text fields by view id and routes taps on the confirm button
 * to its sureClick method through a debouncing listener. reset clears those field references once
 * the views are discarded. findRequiredView fails when an id is absent, so the layout must contain
 * all four ids.
 */
package com.aldalix.fish.fragment.passport;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class PwdUpdateFragment$$ViewInjector<T extends com.aldalix.fish.fragment.passport.PwdUpdateFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.old_pwd, "field 'old_pwd'");
    target.old_pwd = (EditText) finder.castView(view, R.id.old_pwd, "field 'old_pwd'");
    view = (View) finder.findRequiredView(source, R.id.new_pwd, "field 'new_pwd'");
    target.new_pwd = (EditText) finder.castView(view, R.id.new_pwd, "field 'new_pwd'");
    view = (View) finder.findRequiredView(source, R.id.again, "field 'again'");
    target.again = (EditText) finder.castView(view, R.id.again, "field 'again'");
    // The button is looked up but never stored on the target; only the click listener keeps a link
    // to the target.
    view = (View) finder.findRequiredView(source, R.id.sure_btn, "method 'sureClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.sureClick(
          );
        }
      });
  }

  /**
   * Only the three fields are cleared here; the button's listener is left in place.
   */
  @Override public void reset(T target) {
    target.old_pwd = null;
    target.new_pwd = null;
    target.again = null;
  }
}
