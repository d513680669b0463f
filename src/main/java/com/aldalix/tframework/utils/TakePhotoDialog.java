/*
 * Builds and shows a two-button alert whose message is made by inserting what into fixed text.
 * Cancel only dismisses it. Confirm launches the system app-details screen for this package, where
 * the user can grant the permission by hand. Nothing is returned and no result comes back to the
 * caller.
 */
package com.aldalix.tframework.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user a permission is missing and offers to open the app's page in the system settings.
 */
public class TakePhotoDialog {

    /**
     * what names the permissions, e.g. "相机和读写". context must be an Activity (it shows a dialog).
     */
    public static void openSetting(final Context context, String what) {
        new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("需要" + what + "权限，请在设置中开启")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The package URI names this app, so the details page opens on this app
                        // and not on a settings list.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                })
                .show();
    }
}
