// Stand-in for the private library com.brivio.umengshare (UMeng share board): sharing goes
// through the system share sheet instead.
package com.brivio.umengshare;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.aldalix.api.data.PublicSettingsData;

public class UMengShareHelper {

    private final Activity activity;

    /**
     * The settings carried the share platforms' keys for UMeng; the system share sheet needs none.
     */
    public UMengShareHelper(Activity activity, PublicSettingsData settingsData) {
        this.activity = activity;
    }

    /**
     * Opens the system share sheet with the title as subject and the content and URL as text. The
     * image URL is not sent: a plain text share cannot carry a remote image.
     */
    public void openShareBoardWithUrl(String title, String content, String url, String img) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(content)) {
            text.append(content);
        }
        if (!TextUtils.isEmpty(url)) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(url);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
