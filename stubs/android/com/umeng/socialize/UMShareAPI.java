// Stand-in for UMeng share (com.umeng.socialize): WeChat sign-in is not rebuilt. getPlatformInfo
// answers with the test identity set on this machine by the Java system property
// fish.wechat.identity = "uid,name,iconurl", and with an error when it is not set.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    private static final String IDENTITY_PROPERTY = "fish.wechat.identity";

    /** The action code UMeng passes back for a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI();
    }

    /**
     * Calls onStart at once, then onComplete (keys "uid", "name", "iconurl") or onError later on
     * the main thread, as the real sign-in would.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String identity = System.getProperty(IDENTITY_PROPERTY);
                String[] parts = identity == null ? new String[0] : identity.split(",", 3);
                if (parts.length == 0 || TextUtils.isEmpty(parts[0].trim())) {
                    listener.onError(platform, ACTION_GET_PROFILE,
                            new Throwable("微信登录不可用：未设置 " + IDENTITY_PROPERTY));
                    return;
                }
                Map<String, String> data = new HashMap<>();
                data.put("uid", parts[0].trim());
                data.put("name", parts.length > 1 ? parts[1].trim() : "");
                data.put("iconurl", parts.length > 2 ? parts[2].trim() : "");
                listener.onComplete(platform, ACTION_GET_PROFILE, data);
            }
        });
    }
}
