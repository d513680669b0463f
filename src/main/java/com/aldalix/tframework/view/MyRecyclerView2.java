/*
 * A RecyclerView that ignores the height it is offered and measures against an AT_MOST bound far
 * larger than any screen, so it takes the full height of its content rather than a limited,
 * scrolling height.
 */
package com.aldalix.tframework.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

public class MyRecyclerView2 extends RecyclerView {

    public MyRecyclerView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView2(Context context) {
        super(context);
    }

    /**
     * 重写onMeasure,设置MeasureSpec.AT_MOST
     *
     * @param widthSpec
     * @param heightSpec
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height_mode = View.MeasureSpec.AT_MOST;
        // Integer.MAX_VALUE >> 2 fits the size into the bits MeasureSpec keeps for size, since its
        // top two bits hold the mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, height_mode);
        super.onMeasure(widthSpec, expandSpec);
    }
}
