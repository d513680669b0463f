// Stand-in for AndroidSwipeLayout 1.2.0 (com.daimajia.swipe): a FrameLayout whose first child is
// the bottom (action) view and whose last child is the surface. A horizontal swipe slides the
// surface aside to reveal the bottom view: leftwards when the bottom view sits at the right edge
// (the default; the "right swipe"), rightwards when its layout_gravity puts it at the left edge.
package com.daimajia.swipe;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;

import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;
import com.daimajia.swipe.util.Attributes;

public class SwipeLayout extends FrameLayout {

    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean rightSwipeEnabled = true;

    private float downX;
    private float downY;
    private float startOffset;
    private boolean dragging;
    private ValueAnimator animator;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    /**
     * Enables the bottom view at the right edge (revealed by a swipe to the left).
     */
    public void setRightSwipeEnabled(boolean rightSwipeEnabled) {
        this.rightSwipeEnabled = rightSwipeEnabled;
    }

    private View getSurfaceView() {
        return getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildAt(0);
    }

    private boolean bottomAtLeft() {
        int gravity = ((LayoutParams) getBottomView().getLayoutParams()).gravity;
        if (gravity == -1) {
            return false;
        }
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        return (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // A bottom view not placed at the left edge goes to the right edge, whatever its gravity.
        if (getChildCount() >= 2 && !bottomAtLeft()) {
            View bottomView = getBottomView();
            int end = getWidth() - getPaddingRight() - ((LayoutParams) bottomView.getLayoutParams()).rightMargin;
            bottomView.layout(end - bottomView.getMeasuredWidth(), bottomView.getTop(), end, bottomView.getBottom());
        }
    }

    private boolean canSwipe() {
        return swipeEnabled && getChildCount() >= 2 && (bottomAtLeft() || rightSwipeEnabled);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canSwipe()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchDown(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                dragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging && !canSwipe()) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when the surface did not take the touch itself.
                touchDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startDrag(ev)) {
                    drag(ev.getX() - downX);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Past half of the bottom view it opens, otherwise it closes.
                    int width = getBottomView().getWidth();
                    float opened = Math.abs(getSurfaceView().getTranslationX());
                    // The library also opens or closes a row on a fast fling whatever the
                    // distance. Here only the distance counts: for example, with a 200-pixel
                    // bottom view, a release at 120 pixels opens the row and one at 80 pixels
                    // closes it.
                    slideTo(opened > width / 2f ? (bottomAtLeft() ? width : -width) : 0);
                }
                break;
        }
        return true;
    }

    private void touchDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragging = false;
    }

    private boolean startDrag(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (dragging) {
            return true;
        }
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy)) {
            return false;
        }
        dragging = true;
        if (animator != null) {
            animator.cancel();
        }
        downX = ev.getX();
        startOffset = getSurfaceView().getTranslationX();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        closeOthersInSingleMode();
        return true;
    }

    private void drag(float dx) {
        int width = getBottomView().getWidth();
        float value = startOffset + dx;
        if (bottomAtLeft()) {
            value = Math.max(0, Math.min(width, value));
        } else {
            value = Math.max(-width, Math.min(0, value));
        }
        getSurfaceView().setTranslationX(value);
    }

    private void slideTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        final View surface = getSurfaceView();
        animator = ValueAnimator.ofFloat(surface.getTranslationX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                surface.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void close() {
        if (getChildCount() >= 2 && getSurfaceView().getTranslationX() != 0) {
            slideTo(0);
        }
    }

    /**
     * When the list this row is in has a swipe adapter in Single mode, closes its other open rows.
     */
    private void closeOthersInSingleMode() {
        ViewParent parent = getParent();
        while (parent != null && !(parent instanceof RecyclerView) && !(parent instanceof AdapterView)) {
            parent = parent.getParent();
        }
        if (parent == null) {
            return;
        }
        Attributes.Mode mode = null;
        if (parent instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) parent).getAdapter();
            if (adapter instanceof RecyclerSwipeAdapter) {
                mode = ((RecyclerSwipeAdapter) adapter).getMode();
            }
        } else {
            Adapter adapter = ((AdapterView) parent).getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            }
            if (adapter instanceof BaseSwipeAdapter) {
                mode = ((BaseSwipeAdapter) adapter).getMode();
            }
        }
        if (mode == Attributes.Mode.Single) {
            closeAllExceptThis((ViewGroup) parent);
        }
    }

    private void closeAllExceptThis(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof SwipeLayout) {
                if (child != this) {
                    ((SwipeLayout) child).close();
                }
            } else if (child instanceof ViewGroup) {
                closeAllExceptThis((ViewGroup) child);
            }
        }
    }
}
