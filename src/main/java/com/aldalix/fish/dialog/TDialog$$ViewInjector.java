/*
 * Binds a TDialog's title text and its cancel and submit buttons to its fields. Both buttons
 * forward taps through a debounced listener to the dialog's onClick, which branches on the view
 * id. The title needs no listener. All three ids are required to be in the inflated layout, and
 * reset clears the references.
 */
package com.aldalix.fish.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;

public class TDialog$$ViewInjector<T extends com.aldalix.fish.dialog.TDialog> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
    //noinspection unchecked
    target.tvTitle = (android.widget.TextView) finder.castView(view, R.id.title, "field 'tvTitle'");
    // The cancel and submit listeners are identical; onClick distinguishes them only by
    // view.getId().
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
    // Wiring submit to the same handler means any change to the id switch in onClick affects both
    // buttons.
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
    target.tvTitle = null;
    target.cancel = null;
    target.submit = null;
  }
}
