/*
 * Adapter that draws each picked image, or the add tile, as a square cell sized from the screen
 * width. It passes taps to one listener with the item and its position. The caller owns the list
 * and swaps it in with updateList.
 */
package com.aldalix.fish.fragment.pond.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldalix.fish.R;
import com.aldalix.tframework.utils.Utils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Four-column grid of the photos picked for a pond form. An item with an empty path is the "add"
 * tile; the caller puts it in the list (PondAddAdapter.updateImageItems), this adapter only draws
 * it.
 */
public class ImageGridAdapter extends BaseAdapter {
    /**
     * Starts empty so the grid can count before updateList; updateList may also set null, which
     * getCount treats as no items.
     */
    private ArrayList<ImageItem> list = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public ImageGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Shows the list as given, tile included; the list is kept, not copied.
     */
    public void updateList(ArrayList<ImageItem> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflated with no parent, so the root's layout params in the XML are not applied; the
            // image's size is set in code below instead.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gallery_grid, null);
            viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.iv_gallery_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ImageItem item = list.get(position);
        if (Utils.isEmpty(item.path)) {
            viewHolder.ivPic.setImageResource(R.drawable.trend_add_img);
        } else {
            // The default image goes in first so a recycled cell does not show the previous photo
            // while this one loads.
            viewHolder.ivPic.setImageResource(R.drawable.bc_default_img);
            Utils.getImage(mContext, viewHolder.ivPic, item.path);
        }
        // Square cells filling the gvImage grid: four columns inside 12dp of padding on each side
        // with 6dp gaps, as set in item_pond_add.
        float density = mContext.getResources().getDisplayMetrics().density;
        // Worked example: a 1080 px window at density 3 gives (1080 − 42 × 3) / 4 = 954 / 4 =
        // 238.5, cut to 238 px.
        int width = (int) ((Utils.getWindowWidth(mContext) - (12 * 2 + 6 * 3) * density) / 4);
        // The params type has to match the ImageView's parent in item_gallery_grid.
        viewHolder.ivPic.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        // The listener is set on every bind so a recycled cell reports its current item and
        // position, not those it was first built for.
        viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.clickItem(item, position);
                }
            }
        });
        return convertView;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void clickItem(ImageItem item, int position);
    }

    class ViewHolder {
        ImageView ivPic;
    }
}
