/*
 * Receives the index before and after each change; WheelView.setCurrentItem calls it only when the
 * index actually differs.
 */
package com.aldalix.tframework.view.iosdialog.wheel.wheelcity;

/**
 * Told each time a WheelView's current item changes, by a drag, a fling, a tap or setCurrentItem.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
