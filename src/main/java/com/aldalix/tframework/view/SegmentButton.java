/*
 * Builds two buttons once in init from LABELS and keeps them in a parallel array. A tap on either
 * button calls setPressedButton with that button's index, which repaints both. The choice is not
 * stored in a field; it lives in the buttons' selected flags and colours. The first segment starts
 * pressed.
 */
package com.aldalix.tframework.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * Two side-by-side buttons of which one is pressed at a time, like a segmented control. Its only
 * use is the gender choice of the profile screen, so the segments read 男 (0) and 女 (1). The
 * pressed one is filled with the accent colour.
 */
public class SegmentButton extends LinearLayout {

    private static final int ACCENT_COLOR = 0xFF1E88E5;
    private static final int IDLE_COLOR = 0xFFFFFFFF;
    private static final String[] LABELS = {"男", "女"};

    /**
     * Sized from LABELS so that each button's index matches its label.
     */
    private final Button[] buttons = new Button[LABELS.length];

    public SegmentButton(Context context) {
        super(context);
        init(context);
    }

    public SegmentButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Both constructors call this, so a view inflated from XML and one created in code get the
     * same buttons.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        for (int i = 0; i < LABELS.length; i++) {
            Button button = new Button(context);
            button.setText(LABELS[i]);
            button.setGravity(Gravity.CENTER);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Both minimum heights are set to zero, so the button can shrink to its text and
            // padding instead of keeping the theme's minimum height.
            button.setMinHeight(0);
            button.setMinimumHeight(0);
            // A copy is needed because the anonymous listener can capture only a final local, not
            // the loop variable.
            final int index = i;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setPressedButton(index);
                }
            });
            // Width 0 with weight 1 gives each button an equal share of the row.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            buttons[i] = button;
        }
        // Starts with the first segment pressed, so the control never shows nothing chosen.
        setPressedButton(0);
    }

    /**
     * Marks the button at index (0 or 1) as the pressed one and the other as released.
     */
    public void setPressedButton(int index) {
        // density is pixels per dp, so the border is 1 dp rounded down but never below 1 px:
        // density 2.75 gives 2 px, and 0.75 gives 1 px.
        float stroke = getResources().getDisplayMetrics().density;
        for (int i = 0; i < buttons.length; i++) {
            // An index other than 0 or 1 matches no button and leaves both released.
            boolean pressed = i == index;
            // A new drawable for each button on each call, so the two buttons never share a
            // background.
            GradientDrawable background = new GradientDrawable();
            background.setColor(pressed ? ACCENT_COLOR : IDLE_COLOR);
            background.setStroke((int) Math.max(1, stroke), ACCENT_COLOR);
            buttons[i].setBackground(background);
            // The text colour is the opposite of the fill, so the label stays readable in either
            // state.
            buttons[i].setTextColor(pressed ? IDLE_COLOR : ACCENT_COLOR);
            // selected mirrors the pressed state, so callers can find the chosen segment with
            // isSelected().
            buttons[i].setSelected(pressed);
        }
    }
}
