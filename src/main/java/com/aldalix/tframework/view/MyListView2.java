/*
 * Replaces the parent's height limit with a very large AT_MOST bound and passes the width spec
 * through unchanged, so the list grows to the summed height of all its rows while the width
 * follows the parent.
 */
package com.aldalix.tframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView as tall as all its rows, for use inside a scrolling parent (a ScrollView or a list
 * row), where a normal ListView would show one row and scroll within it.
 */
public class MyListView2 extends ListView {

    public MyListView2(Context context) {
        super(context);
    }

    public MyListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyListView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec holds; with AT_MOST the view
        // measures to its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Every row is measured and laid out at once, so no row views are recycled; a large
        // adapter costs memory and layout time in proportion.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
