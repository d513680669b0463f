// Stand-in for AndroidSwipeLayout 1.2.0 (com.daimajia.swipe): the base of RecyclerView adapters
// whose rows hold a SwipeLayout; the mode is read by SwipeLayout when a row opens.
package com.daimajia.swipe.adapters;

import android.support.v7.widget.RecyclerView;

import com.daimajia.swipe.util.Attributes;

public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * The id of the SwipeLayout in the row at position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    public Attributes.Mode getMode() {
        return Attributes.Mode.Single;
    }
}
