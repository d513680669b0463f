/*
 * Defines what WheelView needs from an item source: a count and a view for each index, which
 * WheelView asks for once per index and then caches.
 */
package com.aldalix.tframework.view.iosdialog.wheel.wheelcity.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the items of a WheelView.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * The view of the item at index; convertView is a view this adapter made before, to reuse, or
     * null. The WheelView draws the items itself, so parent is null there.
     */
    View getItem(int index, View convertView, ViewGroup parent);
}
