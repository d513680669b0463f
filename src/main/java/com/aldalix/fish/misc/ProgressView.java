/*
 * View that draws one filled rectangle whose width is the stored percentage of its own width;
 * setColor and setProgress each store a value and request a redraw.
 */
package com.aldalix.fish.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin page-load bar: the left progress percent of its width is filled in the set colour, the
 * rest is left clear.
 */
public class ProgressView extends View {

    /**
     * A Paint starts black, so the bar is black until setColor is called.
     */
    private final Paint paint = new Paint();
    private int progress;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * Takes a percentage; values outside 0..100 are kept within it.
     */
    public void setProgress(int progress) {
        // For example 150 is stored as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Dividing by 100f keeps fractions: width 250 at 33 percent fills 250 × 33 / 100 = 82.5
        // px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
