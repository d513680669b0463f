/*
 * Renders a vertical picker without child views: item views come from the adapter, are cached by
 * index, measured to the wheel's width and drawn by translating the canvas. Drags and flings both
 * end in scrollBy, which keeps a pixel offset within an item and turns every half-item crossing
 * into a setCurrentItem call. The Scroller is stepped in computeScroll during redraws. The current
 * item plus that offset are the only scroll state the drawing reads, and every row is spaced by
 * the first item's height.
 */
package com.aldalix.tframework.view.iosdialog.wheel.wheelcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.aldalix.tframework.view.iosdialog.wheel.wheelcity.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items in a column with the current one centred between
 * two lines. Dragging or flinging the column moves the current item one step each time an item
 * passes the centre, and tapping an item above or below makes it current; every change is told to
 * the changing listeners. Its wrapped height shows getVisibleItems() items.
 */
public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int LINE_COLOR = 0xFFCCCCCC;

    private int visibleItems = DEF_VISIBLE_ITEMS;
    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    /**
     * The item views made so far, by index; dropped when the adapter is replaced.
     */
    private final SparseArray<View> itemViews = new SparseArray<View>();
    /**
     * -1 marks the width as unknown, so the next measureItemHeight measures again; until then
     * itemHeight is 0, and scrolling and drawing do nothing.
     */
    private int itemWidth = -1;
    private int itemHeight;

    /**
     * How far the column is dragged from its resting place, in px; positive is downwards.
     */
    private float scrollingOffset;
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    /**
     * The Scroller's y at the previous computeScroll step; each fling starts from 0, so the
     * difference is the movement since that step.
     */
    private int lastFlingY;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        linePaint.setColor(LINE_COLOR);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling, so the finger catches the wheel where it
                // is.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is the old position minus the new one, so negating it makes a downward
                // drag positive, matching scrollingOffset.
                scrollBy(-distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastFlingY = 0;
                // The fling runs in its own coordinates with a nearly unbounded range; the wheel's
                // ends are enforced in scrollBy, which stops the Scroller there.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (itemHeight > 0) {
                    // This is the tap's distance from the centre in whole items. With 40px items
                    // in a 200px wheel, a tap at y=175 gives round(75/40) = 2 steps down, and
                    // moveTo clamps the result to the item range.
                    int steps = Math.round((e.getY() - getHeight() / 2f) / itemHeight);
                    moveTo(currentItem + steps);
                }
                return true;
            }
        });
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    /**
     * Shows the items of adapter. The current item is kept as it is; callers set it afterwards.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        // Cached views, the measured size and any drag or fling belong to the old items, so all
        // are reset; the next measure or draw measures the first item again.
        viewAdapter = adapter;
        itemViews.clear();
        itemWidth = -1;
        itemHeight = 0;
        scrollingOffset = 0;
        scroller.forceFinished(true);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Makes index the current item and tells the changing listeners if it changed. An index
     * outside the adapter's items, or a wheel with no items, is ignored.
     */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
            return;
        }
        // Clears any partial drag so a direct set lands exactly centred; scrollBy puts its own
        // offset back after calling this.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            // Listeners run synchronously in the order they were added, after currentItem already
            // holds the new index.
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Moves to index, kept within the items.
     */
    private void moveTo(int index) {
        // On an empty wheel, taps do nothing.
        int count = getItemsCount();
        if (count > 0) {
            setCurrentItem(Math.max(0, Math.min(count - 1, index)));
        }
    }

    /**
     * Drags the column by dy px; each time the next item crosses the centre it becomes current. At
     * either end the column stops with the end item centred.
     */
    private void scrollBy(float dy) {
        // Nothing scrolls before an item height is known, which also keeps the loops below from
        // running on a zero height.
        if (itemHeight <= 0) {
            return;
        }
        int count = getItemsCount();
        scrollingOffset += dy;
        int index = currentItem;
        // Each crossing of half an item moves one item. With 40px items, an offset of 50 becomes
        // the previous item with an offset of 10.
        while (scrollingOffset > itemHeight / 2f && index > 0) {
            index--;
            scrollingOffset -= itemHeight;
        }
        while (scrollingOffset < -itemHeight / 2f && index < count - 1) {
            index++;
            scrollingOffset += itemHeight;
        }
        // At either end, movement further out is cut to 0 and any fling is stopped, so the column
        // cannot be pulled past its first or last item.
        if ((index <= 0 && scrollingOffset > 0) || (index >= count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
        // setCurrentItem zeroes the offset, so the leftover part of an item is saved and put back
        // to keep the column moving without a jump.
        float offset = scrollingOffset;
        if (index != currentItem) {
            setCurrentItem(index);
            scrollingOffset = offset;
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        // Stops a scrolling parent from taking over the gesture, so vertical drags stay with the
        // wheel.
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // After a fling the Scroller is still running, so settling is left to computeScroll when
        // the fling ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            // Released without a fling: settle on the current item.
            scrollingOffset = 0;
            invalidate();
        }
        return true;
    }

    /**
     * The framework calls this while drawing. Each step feeds the Scroller's movement since the
     * last step into scrollBy and posts another frame; when the fling ends, the offset is zeroed
     * so the current item sits centred.
     */
    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            scrollBy(y - lastFlingY);
            lastFlingY = y;
            if (scroller.isFinished()) {
                scrollingOffset = 0;
            }
            postInvalidate();
        }
    }

    /**
     * The view of item index, made once and then kept, measured to the wheel's width.
     */
    private View getItemView(int index, int width) {
        // Each index is asked of the adapter only once, with no view to reuse, and the view is
        // then kept until the adapter is replaced.
        View view = itemViews.get(index);
        if (view == null) {
            view = viewAdapter.getItem(index, null, null);
            if (view == null) {
                return null;
            }
            itemViews.put(index, view);
        }
        // Measured again only when the width changed or the view requested layout; laying it out
        // at 0,0 lets it draw at the translated canvas origin.
        if (view.getMeasuredWidth() != width || view.isLayoutRequested()) {
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With no width given, the first item's natural width is used; in any other mode the given
        // size is taken as is.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED && getItemsCount() > 0) {
            View first = viewAdapter.getItem(0, null, null);
            first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = first.getMeasuredWidth();
        }
        measureItemHeight(width);
        // For example, 40px items with 5 visible ask for 200px plus padding, and resolveSize keeps
        // that within what the parent allows.
        int height = itemHeight * Math.max(visibleItems, 0) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * The item height is that of the first item at this width.
     */
    private void measureItemHeight(int width) {
        // Cached per width, so repeated calls at the same width do no work.
        if (width != itemWidth) {
            itemWidth = width;
            itemHeight = 0;
            if (getItemsCount() > 0) {
                View first = getItemView(0, width);
                itemHeight = first == null ? 0 : first.getMeasuredHeight();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        measureItemHeight(width);
        int count = getItemsCount();
        if (count == 0 || itemHeight <= 0) {
            return;
        }
        // The current item's slot is centred vertically; the two lines drawn at the end mark its
        // top and bottom.
        float centreTop = (getHeight() - itemHeight) / 2f;
        // Enough items either side of the current one to reach both edges while dragging.
        int reach = getHeight() / itemHeight / 2 + 2;
        for (int i = currentItem - reach; i <= currentItem + reach; i++) {
            if (i < 0 || i >= count) {
                continue;
            }
            View item = getItemView(i, width);
            if (item == null) {
                continue;
            }
            canvas.save();
            // Item i is drawn (i - currentItem) rows from the centre slot, shifted by the drag.
            // With 40px items and an offset of 10, the item above the current one is drawn at
            // centreTop - 30.
            canvas.translate(0, centreTop + (i - currentItem) * itemHeight + scrollingOffset);
            item.draw(canvas);
            canvas.restore();
        }
        // The lines are drawn after the items so they sit on top of them.
        canvas.drawLine(0, centreTop, width, centreTop, linePaint);
        canvas.drawLine(0, centreTop + itemHeight, width, centreTop + itemHeight, linePaint);
    }
}
