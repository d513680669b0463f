// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout, the "Loadmore" API): a
// FrameLayout around one content view. A pull down while the content is at its top shows a text
// header and, released far enough, calls onRefresh; a pull up while the content is at its end pulls
// in the footer and calls onLoadmore. finishRefresh / finishLoadmore put everything back.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final String HEADER_PULL = "下拉刷新";
    private static final String HEADER_RELEASE = "释放立即刷新";
    private static final String HEADER_REFRESHING = "正在刷新...";
    private static final String FOOTER_PULL = "上拉加载更多";
    private static final String FOOTER_RELEASE = "释放立即加载";
    private static final String FOOTER_LOADING = "正在加载...";

    private static final int STATE_IDLE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;

    private final TextView header;
    private ClassicsFooter footer;
    private View content;
    private final int triggerDistance;
    private final int touchSlop;

    private OnRefreshLoadmoreListener listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    /**
     * Only matters once a list has said it has no more data, which no caller does: the footer
     * always goes back below the content when a load finishes, as with this flag off.
     */
    private boolean enableFooterFollowWhenLoadFinished = false;
    /**
     * Whether the content moves up with the footer during a pull up (otherwise the footer slides
     * over the content).
     */
    private boolean enableFooterTranslationContent = true;

    private int state = STATE_IDLE;
    /** Current pull distance: positive pulls the header in, negative the footer. */
    private int offset;
    private int startOffset;
    private float downY;
    private ValueAnimator animator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        triggerDistance = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setText(HEADER_PULL);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, triggerDistance, Gravity.TOP));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ClassicsFooter) {
                footer = (ClassicsFooter) child;
            } else if (child != header && content == null) {
                content = child;
            }
        }
        if (footer == null) {
            footer = new ClassicsFooter(getContext());
            addView(footer);
        }
        // The content fills the layout; the footer waits just below its bottom edge.
        if (content != null) {
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            lp.width = LayoutParams.MATCH_PARENT;
            lp.height = LayoutParams.MATCH_PARENT;
            content.setLayoutParams(lp);
        }
        footer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        applyOffset(0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (footer != null) {
            applyOffset(offset);
        }
    }

    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        enableRefresh = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableFooterFollowWhenLoadFinished(boolean enable) {
        enableFooterFollowWhenLoadFinished = enable;
        return this;
    }

    public SmartRefreshLayout setEnableFooterTranslationContent(boolean enable) {
        enableFooterTranslationContent = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (state == STATE_REFRESHING) {
            state = STATE_IDLE;
            header.setText(HEADER_PULL);
            animateTo(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (state == STATE_LOADING) {
            state = STATE_IDLE;
            footer.setText(FOOTER_PULL);
            animateTo(0);
        }
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canStartPull()) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (state == STATE_PULL_DOWN || state == STATE_PULL_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                drag(ev.getY());
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                release();
            }
            return true;
        }
        if (!canStartPull()) {
            return super.onTouchEvent(ev);
        }
        // Reached when the content did not take the touch (e.g. an empty view): the pull is
        // tracked here from the down event on.
        if (action == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (action == MotionEvent.ACTION_MOVE) {
            startPull(ev.getY());
        }
        return true;
    }

    private boolean canStartPull() {
        return isEnabled() && content != null && state == STATE_IDLE;
    }

    private boolean startPull(float y) {
        float dy = y - downY;
        if (dy > touchSlop && enableRefresh && !content.canScrollVertically(-1)) {
            state = STATE_PULL_DOWN;
        } else if (dy < -touchSlop && enableLoadmore && !content.canScrollVertically(1)) {
            state = STATE_PULL_UP;
        } else {
            return false;
        }
        if (animator != null) {
            animator.cancel();
        }
        downY = y;
        startOffset = offset;
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private void drag(float y) {
        int max = triggerDistance * 5 / 2;
        // Half the finger distance, so the pull feels resisted.
        int value = startOffset + (int) ((y - downY) / 2);
        if (state == STATE_PULL_DOWN) {
            value = Math.max(0, Math.min(max, value));
            header.setText(value >= triggerDistance ? HEADER_RELEASE : HEADER_PULL);
        } else {
            value = Math.max(-max, Math.min(0, value));
            footer.setText(-value >= triggerDistance ? FOOTER_RELEASE : FOOTER_PULL);
        }
        applyOffset(value);
    }

    private void release() {
        if (state == STATE_PULL_DOWN && offset >= triggerDistance) {
            state = STATE_REFRESHING;
            header.setText(HEADER_REFRESHING);
            animateTo(triggerDistance);
            if (listener != null) {
                listener.onRefresh(this);
            }
        } else if (state == STATE_PULL_UP && -offset >= triggerDistance) {
            state = STATE_LOADING;
            footer.setText(FOOTER_LOADING);
            animateTo(-footerHeight());
            if (listener != null) {
                listener.onLoadmore(this);
            }
        } else {
            if (state == STATE_PULL_DOWN) {
                header.setText(HEADER_PULL);
            } else {
                footer.setText(FOOTER_PULL);
            }
            state = STATE_IDLE;
            animateTo(0);
        }
    }

    private int footerHeight() {
        return footer.getHeight() > 0 ? footer.getHeight() : triggerDistance;
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(offset, target);
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyOffset(int value) {
        offset = value;
        header.setTranslationY(Math.max(value, 0) - triggerDistance);
        footer.setTranslationY(footerHeight() + Math.min(value, 0));
        if (content != null) {
            content.setTranslationY(value > 0 || enableFooterTranslationContent ? value : 0);
        }
    }
}
