// Stand-in for AndroidSwipeLayout 1.2.0 (com.daimajia.swipe): how many rows of a list may be open.
package com.daimajia.swipe.util;

public class Attributes {

    public enum Mode {
        /** Opening a row closes the other open ones of the same list. */
        Single
    }
}
