/*
 * Adapts a fixed array for the wheel, using the parent's plain TextView items.
 */
package com.aldalix.tframework.view.iosdialog.wheel.wheelcity.adapters;

import android.content.Context;

/**
 * A wheel adapter over an array, each item shown as its toString() in a plain TextView.
 */
public class ArrayWheelAdapter<T> extends AbstractWheelTextAdapter {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        super(context, TEXT_VIEW_ITEM_RESOURCE, NO_RESOURCE);
        // The array is kept as given, so element changes show in views made afterwards.
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.length;
    }

    @Override
    protected CharSequence getItemText(int index) {
        T item = items[index];
        // A null element gives null text, which the parent shows as empty.
        return item == null ? null : item.toString();
    }
}
