/*
 * Supplies FlowTagLayout with text tags built in code. The item list is private and changes only
 * through clearAndAddAll, which notifies observers so a bound FlowTagLayout rebuilds all its tags.
 * Each tag is a single-line TextView with a light, rounded, outlined background and density-scaled
 * padding and margins.
 */
package com.aldalix.tframework.view.flowtag;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Feeds a FlowTagLayout one rounded, outlined text tag per item, showing the item's toString().
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList;

    public TagAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<T>();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A TextView passed in is reused and only its text changes; FlowTagLayout always passes
        // null, so there a new tag is built each time.
        TextView tag = convertView instanceof TextView ? (TextView) convertView : createTagView();
        // String.valueOf shows a null item as the text "null" instead of throwing.
        tag.setText(String.valueOf(mDataList.get(position)));
        return tag;
    }

    private TextView createTagView() {
        float density = mContext.getResources().getDisplayMetrics().density;
        TextView tag = new TextView(mContext);
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tag.setTextColor(0xFF666666);
        tag.setGravity(Gravity.CENTER);
        tag.setSingleLine();
        tag.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFF5F5F5);
        // The stroke is the density in whole pixels but at least 1px, so the outline stays visible
        // at low density.
        background.setStroke((int) Math.max(1, density), 0xFFDDDDDD);
        background.setCornerRadius(14 * density);
        tag.setBackground(background);
        // FlowTagLayout accepts MarginLayoutParams as they are, so these 4dp margins count toward
        // its row widths.
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.setMargins((int) (4 * density), (int) (4 * density), (int) (4 * density), (int) (4 * density));
        tag.setLayoutParams(lp);
        return tag;
    }

    /**
     * Replaces the contents, so a second call does not stack tags on top of the old ones.
     */
    public void clearAndAddAll(List<T> datas) {
        // The elements are copied into this adapter's own list, so later changes to datas show
        // only after another call; datas must not be null.
        this.mDataList.clear();
        this.mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
