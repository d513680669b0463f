/*
 * Builds the text item views for a wheel. getItem checks the index and makes a view when none is
 * passed to reuse, either a centred single-line TextView or an inflated layout. It then finds the
 * TextView to fill through itemTextResourceId and sets the subclass's text in this adapter's
 * colour and size. Subclasses supply only getItemsCount and getItemText.
 */
package com.aldalix.tframework.view.iosdialog.wheel.wheelcity.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wheel adapter whose items are text. Each item is either a plain TextView made here or a layout
 * resource holding a TextView; subclasses give the count and the text of each item.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /**
     * As the item resource: make a plain TextView for each item.
     */
    protected static final int TEXT_VIEW_ITEM_RESOURCE = -1;

    /**
     * As the item text resource: the item view itself is the TextView.
     */
    protected static final int NO_RESOURCE = 0;

    private static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    /**
     * The default size, read as sp when the text size is applied.
     */
    private static final int DEFAULT_TEXT_SIZE = 18;

    protected Context context;
    private final LayoutInflater inflater;
    private final int itemResourceId;
    private int itemTextResourceId;
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;

    /**
     * @param itemResource     the item layout, or TEXT_VIEW_ITEM_RESOURCE for a plain TextView
     * @param itemTextResource the id of the TextView inside the layout, or NO_RESOURCE when the
     *                         layout's root is the TextView
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    /**
     * Changes which child TextView later getItem calls fill; views already made are not updated.
     */
    protected void setItemTextResource(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /**
     * Text size in sp.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Indexes out of range get no view; WheelView skips a null item when drawing.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView;
        if (view == null) {
            if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                TextView textView = new TextView(context);
                textView.setGravity(Gravity.CENTER);
                textView.setSingleLine();
                // 8dp above and below, part of the row height WheelView reads from the first item.
                int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
                textView.setPadding(0, padding, 0, padding);
                view = textView;
            } else {
                // attachToRoot is false, so the view is only created; WheelView passes a null
                // parent here.
                view = inflater.inflate(itemResourceId, parent, false);
            }
        }
        // With NO_RESOURCE the whole view must be a TextView or the cast throws; with an id, a
        // missing child gives null and the view is returned unfilled.
        TextView textView = itemTextResourceId == NO_RESOURCE
                ? (TextView) view : (TextView) view.findViewById(itemTextResourceId);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
            // Colour and size are applied each time a view is bound, so setTextColor and
            // setTextSize reach only views bound after the change.
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        }
        return view;
    }
}
