/*
 * Shows toasts built from a custom inflated layout that holds one text view. Each setText call
 * inflates a fresh view and replaces the Toast, so gravity and duration set earlier are lost and
 * must be applied after it. A shared static instance backs showMessage and hide, which cancel the
 * previous toast before showing new text centred on screen. setDurationLong keeps a message
 * visible longer by showing it again once per second on a Timer.
 */
package com.aldalix.tframework.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.aldalix.fish.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastView {

    private Context mContext;

    private Toast mToast;

    private TextView textView;

    /**
     * Created lazily by getInstance and reused by the static helpers; it keeps the context it was
     * first created with.
     */
    private static ToastView mInstance;

    private Timer timer;

    public ToastView(Context context, String string) {
        mContext = context;
        setText(string);
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        mToast.setGravity(gravity, xOffset, yOffset);
    }

    public void setDuration(int duration) {
        mToast.setDuration(duration);
    }

    public void setDurationLong(int duration) {
        timer = new Timer();
        final int time = duration;
        timer.schedule(new TimerTask() {
            int mDuration = time;

            @Override
            public void run() {
                // Shows the toast once for each full 1000 ms left; for example, 2500 shows it at 0
                // and 1000 ms, then cancels the timer at 2000.
                if (mDuration - 1000 >= 0) {
                    show();
                    mDuration = mDuration - 1000;
                } else {
                    timer.cancel();
                }
            }
        }, 0, 1000);
    }

    public void show() {
        mToast.show();
    }

    public void cancel() {
        mToast.cancel();
    }

    public ToastView setText(String string) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tf_toast_view, null);
        textView = (TextView) view.findViewById(R.id.toast_text);
        textView.setText(string);
        mToast = new Toast(mContext);
        mToast.setDuration(Toast.LENGTH_SHORT);
        mToast.setView(view);
        return this;
    }

    public static ToastView getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ToastView(context, "");
        }
        return mInstance;
    }

    public static void showMessage(Context context, String message) {
        mInstance = getInstance(context);
        mInstance.cancel();
        mInstance.setText(message);
        mInstance.setGravity(Gravity.CENTER,
                0, 0);
        mInstance.show();
    }

    public static void hide() {
        if (mInstance != null)
            mInstance.cancel();
    }
}
