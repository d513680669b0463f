/*
 * Keeps only the call points of a model layer: initialize and dispose do nothing, and the private
 * constructor prevents instances.
 */
package com.aldalix.external.activeandroid;

import android.content.Context;

/**
 * Entry point of the model layer: the application hands in its context at start and drops it at the end.
 * No model here is stored, so nothing of the context is kept.
 */
public final class ActiveAndroid {

    private ActiveAndroid() {
    }

    public static void initialize(Context context) {
    }

    public static void dispose() {
    }
}
