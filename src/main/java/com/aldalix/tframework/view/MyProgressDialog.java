/*
 * Wraps a KProgressHUD spinner that is configured once per instance and then shown, queried or
 * dismissed through the same object.
 */
package com.aldalix.tframework.view;

import android.content.Context;

import com.kaopiz.kprogresshud.KProgressHUD;

public class MyProgressDialog {

    private KProgressHUD hud;

    public MyProgressDialog(Context context) {
        init(context, null);
    }

    public MyProgressDialog(Context context, String label) {
        init(context, label);
    }

    /**
     * Both constructors route here; a null label falls back to a fixed default text, and the user
     * can cancel the spinner.
     */
    private void init(Context context, String label) {
        hud = KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(label == null ? "加载中" : label)
                .setCancellable(true)
                .setSize(100, 100)
                .setAnimationSpeed(2);
    }

    public synchronized void show() {
        hud.show();
    }

    /**
     * Checking isShowing first makes dismissing a hidden or never-shown spinner do nothing.
     */
    public void dismiss() {
        if (hud.isShowing()) {
            hud.dismiss();
        }
    }

    public boolean isShowing() {
        return hud.isShowing();
    }
}
