/*
 * Keeps tab styling values in private fields behind setters, each of which stores its argument as
 * given. The setters do no unit conversion and trigger no redraw or layout. The constructors add
 * nothing to HorizontalScrollView's own setup. The parameter names record the unit each value is
 * in: pixels for the heights, sp for the text sizes and dp for the padding.
 */
package com.aldalix.tframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * A horizontally scrolling strip of text tabs. It keeps the look that BaseAppFragment.initTab gives
 * it (colours, text sizes in sp, heights in px, the tab padding in dp); nothing adds tabs to it, so
 * there is nothing for that look to draw.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Colours are packed ARGB ints; these defaults hold until a setter replaces them.
     */
    private int indicatorColor = 0xFF666666;
    private int dividerColor = 0x1A000000;
    /**
     * Heights are in pixels, as the setter parameters say: 2 px for the underline and 8 px for the
     * indicator.
     */
    private int underlineHeight = 2;
    private int indicatorHeight = 8;
    /**
     * Both sizes are in sp and equal by default, so selecting a tab changes no size unless one
     * setter is called.
     */
    private int textSize = 12;
    private int selectedTextSize = 12;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    /**
     * A dp value, unlike the pixel heights above: 24 dp is 72 px at density 3.
     */
    private int tabPaddingLeftRight = 24;
    /**
     * false by default, so each tab is as wide as its text.
     */
    private boolean shouldExpand;

    public PagerSlidingTabStrip(Context context) {
        // The single-argument constructor delegates so that both share one path.
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each setter only stores its value and calls neither invalidate nor requestLayout.
     */
    public void setIndicatorColor(int indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        this.underlineHeight = underlineHeightPx;
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        this.indicatorHeight = indicatorHeightPx;
    }

    public void setTextSize(int textSizeSp) {
        this.textSize = textSizeSp;
    }

    public void setSelectedTextSize(int textSizeSp) {
        this.selectedTextSize = textSizeSp;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSelectedTextColor(int textColor) {
        this.selectedTextColor = textColor;
    }

    public void setTabPaddingLeftRight(int paddingDp) {
        this.tabPaddingLeftRight = paddingDp;
    }

    /**
     * When true the tabs share the strip's width equally instead of each being as wide as its text.
     */
    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
    }
}
