/*
 * An EditText that passes itself to one registered listener when the back key is released during
 * onKeyPreIme; it never consumes the key.
 */
package com.aldalix.tframework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

/**
 * An EditText that reports the back key pressed while the soft keyboard is up. The key reaches
 * onKeyPreIme before the input method closes the keyboard, so the listener hears it even though
 * the activity does not.
 */
public class BackEditText extends EditText {

    /**
     * One listener only: setting another replaces it, and setting null stops the callbacks.
     */
    private BackListener backListener;

    public BackEditText(Context context) {
        super(context);
    }

    public BackEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Reported once per press, on the key going up; the event still goes on to the input
        // method, which closes the keyboard.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                && backListener != null) {
            backListener.back(this);
        }
        // Returning the super result keeps normal handling, which is what lets the keyboard close.
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * textView is the BackEditText that saw the key, so one listener can serve several fields.
     */
    public interface BackListener {
        void back(TextView textView);
    }
}
