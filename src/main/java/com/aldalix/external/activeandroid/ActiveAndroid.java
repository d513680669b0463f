package com.aldalix.external.activeandroid;

import android.content.Context;

/**
 * Entry point of the model layer: the application hands in its context at start and drops it at the end.
 */
public final class ActiveAndroid {
    private static Context sContext;

    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
        sContext = context;
    }

    public static void dispose() {
        sContext = null;
    }
}
