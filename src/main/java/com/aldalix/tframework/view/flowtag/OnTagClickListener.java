/*
 * FlowTagLayout's per-tag click handler calls this with the layout, the tapped view and its
 * adapter position.
 */
package com.aldalix.tframework.view.flowtag;

import android.view.View;

/**
 * Told which tag of a FlowTagLayout was tapped: its view and its position in the adapter.
 */
public interface OnTagClickListener {
    void onItemClick(FlowTagLayout parent, View view, int position);
}
