/*
 * Decides from the cached public settings whether an upgrade is required. start() delegates to
 * start(true), which returns at once when no upgrade is needed.
 */
package com.aldalix.fish.update;

import android.content.Context;

import com.aldalix.api.data.PublicSettingsData;
import com.aldalix.tframework.utils.SharedPrefsUtil;

public class UpdateManager {
    private Context mContext;

    public UpdateManager(Context context) {
        mContext = context;
    }



    public boolean is_need_upgrade() {
        PublicSettingsData data = SharedPrefsUtil.getInstance(mContext)
                .getPublicSetting();
        // The flag counts as set only when its value is 1.
        return Integer.valueOf(data.is_need_upgrade) == 1;
    }

    public void start() {
        start(true);
    }

    public void start(boolean isShowCancel) {
        if(!is_need_upgrade() ) {
            return;
        }


    }
}
