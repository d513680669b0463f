/*
 * Draws a five-star rating bar from a single stored mark. setStarMark clamps the mark and asks for
 * a redraw, and onMeasure asks for a wrapped size built from a 16dp star. onDraw then fits the
 * stars into whatever space the view actually got. For each star, buildStar refills the one shared
 * Path, which is painted grey in full and then painted again in the filled colour under a clip as
 * wide as that star's share of the mark.
 */
package com.aldalix.tframework.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of five stars showing a mark from 0 to 5: that many stars are drawn filled (a part mark
 * fills part of a star, from the left) and the rest empty, in a paler colour.
 */
public class StarBar extends View {

    /**
     * Both the wrapped width in onMeasure and the draw loop are derived from this count.
     */
    private static final int STAR_COUNT = 5;
    private static final int FILLED_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    /**
     * One Paint is shared by every star and recoloured before each fill.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * buildStar rebuilds this path before each star is drawn, so it only ever holds one star.
     */
    private final Path starPath = new Path();
    /**
     * Starts at 0, which draws all stars empty; setStarMark is the only writer.
     */
    private float starMark;

    public StarBar(Context context) {
        super(context);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the mark, kept within 0..5.
     */
    public void setStarMark(float mark) {
        // For example, 7 becomes 5 and -1 becomes 0, so onDraw never sees a mark outside the
        // stars.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // By default each star is 16dp with a quarter of that between stars.
        int star = (int) (16 * getResources().getDisplayMetrics().density);
        // For example, at density 2 a star is 32px, so the width is 5*32 + 4*32/4 = 192px plus
        // padding.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * star + (STAR_COUNT - 1) * star / 4;
        int height = getPaddingTop() + getPaddingBottom() + star;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The star size fits both the height and five stars plus four quarter-star gaps across.
        float size = Math.min(height, width / (STAR_COUNT + (STAR_COUNT - 1) / 4f));
        // This is zero or less when padding leaves no room, and then nothing is drawn.
        if (size <= 0) {
            return;
        }
        float gap = size / 4;
        // Centres the row of stars vertically when the space is taller than one star.
        float top = getPaddingTop() + (height - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, top, size);
            // The empty star is always drawn in full first, so the filled part is painted over it.
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // For example, with mark 3.5, star 3 gets 0.5 (half filled) and star 4 gets -0.5,
            // which is clamped to 0 and skipped.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                // save and restore keep this star's clip from narrowing the drawing of the next
                // star.
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(FILLED_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /**
     * A five-pointed star in the size-by-size square at (left, top), point up.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        // The inner corners sit at 0.4 of the outer radius, which gives the star its point depth.
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            // Steps of 36 degrees starting at -90, so the first point is straight up; even steps
            // are outer points and odd steps are inner corners.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
