/*
 * Sets the window's status bar to a colour resource on Lollipop and later, and does nothing on
 * older versions.
 */
package com.aldalix.tframework.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the system status bar (Android 5.0 and later; older versions keep theirs).
 */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The translucent flag is cleared and the bar-background flag is set because the
            // window ignores the colour passed to setStatusBarColor unless both are in place.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // colorRes is a resource id, not a colour value; ContextCompat resolves it to a packed
            // ARGB int first.
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }
}
