/*
 * Binds the comment dialog's views and click handlers to a Pond_commentDialog, and unbinds the
 * view fields again. inject looks up each view by id from the source and casts it into the
 * matching target field. It attaches click listeners that forward to onPickEmotion, onPickImage,
 * onSubmit and onCancel. reset clears only the three view fields.
 */
package com.aldalix.fish.fragment.pond_comment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.fish.R;
import com.aldalix.tframework.view.BackEditText;

public class Pond_commentDialog$$ViewInjector<T extends Pond_commentDialog>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the given field or method description if the
        // layout has no view with that id, so every id bound here must exist in the inflated
        // dialog layout.
        view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
        // castView converts the found view to the declared field type, so the layout's view type
        // must match the field type.
        target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.emoji_keyboard_fragment, "field 'emoji_keyboard_fragment'");
        target.emoji_keyboard_fragment = finder.castView(view, R.id.emoji_keyboard_fragment, "field 'emoji_keyboard_fragment'");
        view = finder.findRequiredView(source, R.id.rv_image_list, "field 'rv_image_list'");
        target.rv_image_list = finder.castView(view, R.id.rv_image_list, "field 'rv_image_list'");
        view = finder.findRequiredView(source, R.id.iv_trend_comment_pick_emotion, "method 'onPickEmotion'");
        // DebouncingOnClickListener collapses rapid repeated clicks, so one quick double tap
        // triggers the handler only once.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onPickEmotion();
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_trend_comment_pick_image, "method 'onPickImage'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onPickImage();
                    }
                });
        // The submit button goes through the same debouncing, which guards onSubmit against
        // sending the same comment twice from a double tap.
        view = finder.findRequiredView(source, R.id.tv_trend_comment_submit, "method 'onSubmit'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onSubmit();
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_trend_comment_cancel, "method 'onCancel'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View p0
                    ) {
                        target.onCancel();
                    }
                });
    }

    /**
     * Only the field references are cleared here; the click listeners set in inject stay attached
     * to the views.
     */
    @Override
    public void reset(T target) {
        target.etContent = null;
        target.emoji_keyboard_fragment = null;
        target.rv_image_list = null;
    }
}
