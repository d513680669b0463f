/*
 * Static pass-through so the app's screens call the photo library's camera check through this
 * package.
 */
package com.aldalix.tframework.utils;

/**
 * Camera checks for the app's screens; the work is done by the photo helper's RootUtil.
 */
public class RootUtil {

    /**
     * True when the camera can be opened right now (permission granted and not in use).
     */
    public static boolean cameraIsCanUse() {
        return com.utils.takephoto.RootUtil.cameraIsCanUse();
    }
}
