/*
 * Extends the flowtag FlowTagLayout without changing its wrapping or adapter handling. It adds
 * only a way to reset the selected state of the tags it currently holds.
 */
package com.aldalix.tframework.view.evaluate;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The flow of fee tags in a pond's evaluation rows: the same wrapping rows as the search screen's
 * FlowTagLayout, plus clearing the selected look of its tags when a recycled row is rebound.
 */
public class FlowTagLayout extends com.aldalix.tframework.view.flowtag.FlowTagLayout {

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unselects every tag shown.
     */
    public void clearAllOption() {
        // Only the children present now are touched; a later adapter change replaces them with
        // views from the adapter.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(false);
        }
    }
}
