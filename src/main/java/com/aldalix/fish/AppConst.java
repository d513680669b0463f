/*
 * Holds six consecutive request codes, 2001 to 2006; the largest, 2006, is far below 65535, the
 * most sixteen bits can hold.
 */
package com.aldalix.fish;

/**
 * Request codes of the screens opened for a result. Support fragments accept only the lower 16
 * bits, and each code differs from the others.
 */
public class AppConst {
    public static final int ACTIVITY_RESULT_CHOSE_PREVIEW = 2001;
    public static final int ACTIVITY_RESULT_CHOSE_POND_BG_BY_CAMERA = 2002;
    public static final int ACTIVITY_RESULT_CHOSE_POND_BG_BY_GALLERY = 2003;
    public static final int ACTIVITY_RESULT_CHOSE_CITY = 2004;
    public static final int ACTIVITY_RESULT_CHOSE_CAMERA = 2005;
    public static final int ACTIVITY_RESULT_CHOSE_IMAGE = 2006;
}
