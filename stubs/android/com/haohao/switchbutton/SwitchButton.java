// Stand-in for haohao SwitchButton, the app's variant (com.haohao.switchbutton): an on/off switch
// drawn as a rounded track (green when on, grey when off) with a white thumb at the matching end.
// A tap flips it and calls onSwitch with 1 (on) or 0 (off).
package com.haohao.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchButton extends View {

    private static final int COLOR_ON = 0xFF4CD964;
    private static final int COLOR_OFF = 0xFFCCCCCC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    private OnSwitchChangeListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public interface OnSwitchChangeListener {
        /**
         * @param status 1 when the switch is now on, 0 when off
         */
        void onSwitch(int status);
    }

    public void setOnSwitchChangeListener(OnSwitchChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the state without calling the listener.
     */
    public void setStatus(boolean on) {
        this.on = on;
        invalidate();
    }

    public int getSwitchStatus() {
        return on ? 1 : 0;
    }

    @Override
    public boolean performClick() {
        on = !on;
        invalidate();
        if (listener != null) {
            listener.onSwitch(getSwitchStatus());
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (50 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = height / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(on ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        float thumbRadius = radius - height / 15;
        float cx = on ? track.right - radius : track.left + radius;
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(cx, track.centerY(), thumbRadius, paint);
    }
}
