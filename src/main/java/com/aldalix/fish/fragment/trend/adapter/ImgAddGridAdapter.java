/*
 * Feeds a grid of picked images that ends with an extra add tile while there is room for more.
 * updateList rebuilds the entries from ImageItems and calls notifyDataSetChanged. getView draws
 * each entry through Utils.getImage and sizes it for three columns. Taps are passed with their
 * position to the listener set through setOnGridViewItemListener.
 */
package com.aldalix.fish.fragment.trend.adapter;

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

public class ImgAddGridAdapter extends BaseAdapter {
    public ArrayList<ImageItem> list = new ArrayList<>();
    /**
     * Upper bound on the images updateList keeps; with fewer images the add tile is appended.
     */
    public int maxNums = 9;
    private Context mContext;
    private OnGridViewItemListener onGridViewItemListener;

    public ImgAddGridAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Drops items with an empty path, keeps at most maxNums, then appends the add tile when space
     * remains. With maxNums 9, four valid images give five entries, the last being the add tile;
     * twelve valid images give nine entries and no tile. The result is a new list assigned to the
     * field, so the argument list is not modified.
     */
    public void updateList(ArrayList<ImageItem> list) {
        ArrayList<ImageItem> temp_list = new ArrayList<>();
        for (ImageItem item : list) {
            if (temp_list.size() >= maxNums) break;
            if (!Utils.isEmpty(item.path)) temp_list.add(item);
        }
        if (temp_list.size() < maxNums) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = "http://assets.example/data/upload/app-assets/trend_add_img.png";
            temp_list.add(imageItem);
        }
        this.list = temp_list;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_gallery_grid, null);
            viewHolder.ivPic = (ImageView) convertView.findViewById(R.id.iv_gallery_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Sets the default drawable first, so a recycled view does not keep its previous picture
        // before Utils.getImage sets the new one.
        viewHolder.ivPic.setImageResource(R.drawable.bc_default_img);
        Utils.getImage(mContext, viewHolder.ivPic, (list.get(position)).path);
        // Three columns after 30 px of margins: a 1080 px window gives 350 px wide cells. The
        // height is that width minus the dp_12 dimension.
        int width = (Utils.getWindowWidth(mContext) - 20 - 10) / 3;
        viewHolder.ivPic.setLayoutParams(new RelativeLayout.LayoutParams(width, (int) (width - mContext.getResources().getDimension(R.dimen.dp_12))));
        viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGridViewItemListener != null) {
                    // The add tile is reported like any image. When the list holds fewer than
                    // maxNums pictures, it sits at the last position.
                    onGridViewItemListener.onItemClick(v, position);
                }
            }
        });
        return convertView;
    }

    public void setOnGridViewItemListener(OnGridViewItemListener onGridViewItemListener) {
        this.onGridViewItemListener = onGridViewItemListener;
    }

    public interface OnGridViewItemListener {
        public void onItemClick(View view, int position);
    }

    class ViewHolder {
        ImageView ivPic;
    }
}
