/*
 * Binds a UserEditDialog's name input and its cancel and submit buttons to its fields. Both
 * buttons forward taps through a debounced listener to onClick, which branches on the view id.
 * Each lookup is required, and reset nulls the three references.
 */
package com.aldalix.fish.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;

public class UserEditDialog$$ViewInjector<T extends com.aldalix.fish.dialog.UserEditDialog> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    // The name field is only stored; onClick reads its text on either button.
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    //noinspection unchecked
    target.etName = (android.widget.EditText) finder.castView(view, R.id.et_name, "field 'etName'");
    // Cancel and submit share the same handler, so the id switch in onClick is the only thing
    // separating them.
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    //noinspection unchecked
    target.cancel = (android.widget.TextView) finder.castView(view, R.id.cancel, "field 'cancel'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    //noinspection unchecked
    target.submit = (android.widget.TextView) finder.castView(view, R.id.submit, "field 'submit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.etName = null;
    target.cancel = null;
    target.submit = null;
  }
}
