// Stand-in for the private library com.brivio.umengshare (UMeng analytics): records nothing.
package com.brivio.umengshare;

import android.content.Context;

public class UMengAnalyticsHelper {

    private static final UMengAnalyticsHelper INSTANCE = new UMengAnalyticsHelper();

    private UMengAnalyticsHelper() {
    }

    public static UMengAnalyticsHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void onPause(String pageName) {
    }

    public void onResume(String pageName) {
    }
}
