/*
 * Binds the two option rows and two text views of a SaveForwardPhotoDialog layout to its fields.
 * Each row gets its own debounced click listener that forwards the tapped view to onClick, where
 * the view's id decides the answer. Every lookup is required, so a missing id fails at inject
 * time. reset nulls all four references.
 */
package com.aldalix.fish.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.aldalix.fish.R;

public class SaveForwardPhotoDialog$$ViewInjector<T extends com.aldalix.fish.dialog.SaveForwardPhotoDialog> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
    view = finder.findRequiredView(source, R.id.ll_no, "field 'llNo' and method 'onClick'");
    //noinspection unchecked
    target.llNo = (android.widget.LinearLayout) finder.castView(view, R.id.ll_no, "field 'llNo'");
    // The tapped view is passed through unchanged so that onClick can switch on its id; ll_no and
    // ll_yes share one handler.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_yes, "field 'llYes' and method 'onClick'");
    //noinspection unchecked
    target.llYes = (android.widget.LinearLayout) finder.castView(view, R.id.ll_yes, "field 'llYes'");
    // This is the same forwarding as for ll_no; only the id seen by onClick differs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The two text views are only stored, with no listeners; the dialog fills tvContent itself in
    // onCreate.
    view = finder.findRequiredView(source, R.id.tv_start_number, "field 'tv_start_number'");
    //noinspection unchecked
    target.tv_start_number = (android.widget.TextView) finder.castView(view, R.id.tv_start_number, "field 'tv_start_number'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    //noinspection unchecked
    target.tvContent = (android.widget.TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void reset(T target) {
    target.llNo = null;
    target.llYes = null;
    target.tv_start_number = null;
    target.tvContent = null;
  }
}
