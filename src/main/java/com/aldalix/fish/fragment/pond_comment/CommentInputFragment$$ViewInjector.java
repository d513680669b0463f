/*
 * Binds CommentInputFragment's view fields and click handlers through the ButterKnife finder, and
 * clears those fields again in reset. Every lookup is required, so a missing id fails with the
 * quoted description naming the field or method. The two icon buttons and iv_comment_icon_total
 * all route to clickBottomBtn, which tells them apart by view id, while tvComment routes to
 * onCommentInputClick. Each handler is wrapped in a debouncing listener.
 */
package com.aldalix.fish.fragment.pond_comment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;

public class CommentInputFragment$$ViewInjector<T extends com.aldalix.fish.fragment.pond_comment.CommentInputFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is first located and then cast to its declared type. The id and description are
    // passed again so that a failed cast can name the field.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.ivTrendFavs, "field 'ivTrendFavs' and method 'clickBottomBtn'");
    target.ivTrendFavs = finder.castView(view, R.id.ivTrendFavs, "field 'ivTrendFavs'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBottomBtn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ivTrendDigg, "field 'ivTrendDigg' and method 'clickBottomBtn'");
    target.ivTrendDigg = finder.castView(view, R.id.ivTrendDigg, "field 'ivTrendDigg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBottomBtn(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment' and method 'onCommentInputClick'");
    target.tvComment = finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onCommentInputClick();
        }
      });
    view = finder.findRequiredView(source, R.id.flComment, "field 'flComment'");
    target.flComment = finder.castView(view, R.id.flComment, "field 'flComment'");
    view = finder.findRequiredView(source, R.id.llRight, "field 'llRight'");
    target.llRight = finder.castView(view, R.id.llRight, "field 'llRight'");
    // This view gets a click handler but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_comment_icon_total, "method 'clickBottomBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickBottomBtn(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.tv_num = null;
    target.ivTrendFavs = null;
    target.ivTrendDigg = null;
    target.tvComment = null;
    target.flComment = null;
    target.llRight = null;
  }
}
