package com.utils.takephoto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 无权限提示: says the camera or storage permission is missing and offers the app's settings page.
 */
public class FailDialog {

    /**
     * context must be an Activity (it shows a dialog).
     */
    public static void openSetting(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("需要相机和存储权限，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
