// Stand-in for the private library com.brivio.alipay (Alipay payment): every payment answers
// unpaid.
package com.brivio.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;

public class AlipayHelper {

    public static class AlipayEvent {
        public boolean isSuccess;
    }

    private AlipayHelper() {
    }

    public static AlipayHelper getInstance(Activity activity) {
        return new AlipayHelper();
    }

    /**
     * Posts an unpaid AlipayEvent later on the main thread, as the payment app's answer would
     * come: the caller stores its result URLs only after pay() returns.
     */
    public void pay(String payData) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlipayEvent event = new AlipayEvent();
                event.isSuccess = false;
                EventBus.getDefault().post(event);
            }
        });
    }
}
