// Stand-in for AndroidSwipeLayout 1.2.0 (com.daimajia.swipe): the base of ListView adapters whose
// rows hold a SwipeLayout. A row view is generated once and then filled for each position it shows;
// the mode is read by SwipeLayout when a row opens.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.util.Attributes;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    private Attributes.Mode mode = Attributes.Mode.Single;

    /**
     * The id of the SwipeLayout in the row at position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * Makes a new row view; its values are set by fillValues.
     */
    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            v = generateView(position, parent);
        }
        fillValues(position, v);
        return v;
    }

    public void setMode(Attributes.Mode mode) {
        this.mode = mode;
    }

    public Attributes.Mode getMode() {
        return mode;
    }
}
