/*
 * Builds an alert dialog entirely in code. builder() must be called before any setter or show(),
 * because it creates the title, content container, divider, button bar and the Dialog itself;
 * until then those fields are null. The title and buttons start hidden and each setter reveals its
 * part, while setView swaps the single content child. show() sizes the window from sizeRatio and
 * the screen width on every call, so the ratio may be changed any time before show().
 */
package com.aldalix.tframework.view.iosdialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An iOS-style alert: a rounded white card with a title, a custom view and up to two buttons
 * (cancel on the left, confirm on the right), as wide as a share of the screen width. Call
 * builder() first; each button runs its listener and then closes the dialog.
 */
public class MyAlertDialog {

    private static final int BUTTON_COLOR = 0xFF037BFF;
    private static final int LINE_COLOR = 0xFFDDDDDD;

    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private FrameLayout viewContainer;
    private TextView btnNeg;
    private TextView btnPos;
    private View buttonSeparator;
    /**
     * The share of screen width show() uses when setSizeRatio is not called.
     */
    private double sizeRatio = 0.85;

    public MyAlertDialog(Context context) {
        this.context = context;
    }

    public MyAlertDialog builder() {
        float density = context.getResources().getDisplayMetrics().density;
        // 15dp, used around the title and inside each button.
        int padding = (int) (15 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(10 * density);
        root.setBackground(background);

        txtTitle = new TextView(context);
        txtTitle.setGravity(Gravity.CENTER);
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        txtTitle.setTextColor(Color.BLACK);
        txtTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // Half padding below the title keeps it close to the content.
        txtTitle.setPadding(padding, padding, padding, padding / 2);
        txtTitle.setVisibility(View.GONE);
        root.addView(txtTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        viewContainer = new FrameLayout(context);
        root.addView(viewContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        // Half a dp in whole pixels, at least 1px: density 4 gives 2px and density 3 gives 1px.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) Math.max(1, density / 2)));

        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        btnNeg = createButton(padding);
        buttonSeparator = new View(context);
        buttonSeparator.setBackgroundColor(LINE_COLOR);
        buttonSeparator.setVisibility(View.GONE);
        btnPos = createButton(padding);
        // The confirm button is bold to set it apart from cancel.
        btnPos.setTypeface(Typeface.DEFAULT_BOLD);
        // Zero width with weight 1 splits the bar evenly between the visible buttons; a GONE
        // button takes no space, so a lone button fills the bar.
        buttonBar.addView(btnNeg, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonBar.addView(buttonSeparator, new LinearLayout.LayoutParams((int) Math.max(1, density / 2),
                ViewGroup.LayoutParams.MATCH_PARENT));
        buttonBar.addView(btnPos, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttonBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(context);
        // Window features must be requested before content is set, so this comes first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // A transparent window background lets the card's rounded corners show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return this;
    }

    private TextView createButton(int padding) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setTextColor(BUTTON_COLOR);
        button.setPadding(padding, padding, padding, padding);
        button.setVisibility(View.GONE);
        return button;
    }

    public MyAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public MyAlertDialog setView(View view) {
        // Only one content view is kept; a second call replaces the first.
        viewContainer.removeAllViews();
        viewContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /**
     * The dialog's width as a share of the screen width, e.g. 0.7.
     */
    public MyAlertDialog setSizeRatio(double sizeRatio) {
        this.sizeRatio = sizeRatio;
        return this;
    }

    public MyAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        setButton(btnNeg, text, listener);
        return this;
    }

    public MyAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        setButton(btnPos, text, listener);
        return this;
    }

    private void setButton(TextView button, String text, final View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        // Setting a button again replaces its handler; the caller's listener runs first, then the
        // dialog closes regardless.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener gives a button that only closes the dialog.
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        // Rechecked after each button is set, so the divider appears only when both buttons are
        // visible, whichever order they were set in.
        buttonSeparator.setVisibility(btnNeg.getVisibility() == View.VISIBLE
                && btnPos.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    public void show() {
        // For example, a 1080px-wide screen at 0.85 gives a 918px dialog; the height wraps the
        // content.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * sizeRatio);
        dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }
}
