/*
 * Checks whether the camera works by opening it, writing its own parameters back and then
 * releasing it. Any runtime failure along the way gives false.
 */
package com.utils.takephoto;

import android.hardware.Camera;

/**
 * 相机检测: some systems report the camera permission as granted while still refusing the camera.
 */
public class RootUtil {

    /**
     * True when the camera can actually be opened now; it is released again at once.
     */
    public static boolean cameraIsCanUse() {
        Camera camera = null;
        try {
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            // Some systems only refuse once the parameters are touched.
            camera.setParameters(camera.getParameters());
            return true;
        } catch (RuntimeException e) {
            return false;
        } finally {
            // Runs on every path after a successful open, including the return of true, so the
            // check leaves the camera released.
            if (camera != null) {
                camera.release();
            }
        }
    }
}
