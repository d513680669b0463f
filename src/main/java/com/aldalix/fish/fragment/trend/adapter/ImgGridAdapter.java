/*
 * Feeds a grid of image URLs, drawing each through Utils.getImage and showing a play icon at
 * positions listed in videoIndexList. getView picks the cell size from the public fields, so
 * callers set width and height, totalWidth or isEqual before the grid is laid out. Taps are passed
 * with their position to the listener set through setOnGridViewItemListener.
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

import java.util.ArrayList;

public class ImgGridAdapter extends BaseAdapter {
    private ArrayList<String> list;
    private Context mContext;

    /**
     * When true, the cell size comes from a third of the available width through
     * get1to1LayoutParamRela; otherwise it comes from a half through get2to1LayoutParamRela.
     */
    public boolean isEqual = true;
    /**
     * A fixed cell size applies only when both width and height are positive, and then it
     * overrides totalWidth and isEqual.
     */
    public int width = 0;
    public int height = 0;
    /**
     * Available width in pixels. 0 means the window width minus 20 px is used instead.
     */
    public int totalWidth;
    private OnGridViewItemListener onGridViewItemListener;
    /**
     * Positions, not URLs, whose cell shows the video play icon.
     */
    public ArrayList<Integer> videoIndexList = new ArrayList<>();

    public ImgGridAdapter(ArrayList<String> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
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
            viewHolder.iv_video_play = (ImageView) convertView.findViewById(R.id.iv_video_play);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Utils.getImage(mContext, viewHolder.ivPic, list.get(position));
        // The size is chosen from fixed width and height first, then totalWidth, then the window
        // width. With totalWidth 700, three columns give (700-10)/3 = 230 and two give (700-5)/2 =
        // 347. With no totalWidth and a 1080 px window they give 350 and 527.
        if (width > 0 && height > 0) {
            viewHolder.ivPic.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        } else {
            if (totalWidth != 0) {
                if (isEqual) {
                    viewHolder.ivPic.setLayoutParams(Utils.get1to1LayoutParamRela(mContext, (totalWidth - 10) / 3));
                } else {
                    viewHolder.ivPic.setLayoutParams(Utils.get2to1LayoutParamRela(mContext, (totalWidth - 5) / 2));
                }
            } else {
                if (isEqual) {
                    viewHolder.ivPic.setLayoutParams(Utils.get1to1LayoutParamRela(mContext, (Utils.getWindowWidth(mContext) - 20 - 10) / 3));
                } else {
                    viewHolder.ivPic.setLayoutParams(Utils.get2to1LayoutParamRela(mContext, (Utils.getWindowWidth(mContext) - 20 - 5) / 2));
                }
            }
        }
        // Visibility is set in both branches because a recycled view may still carry the icon from
        // another position.
        if (videoIndexList.contains(position)) {
            viewHolder.iv_video_play.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_video_play.setVisibility(View.GONE);
        }
        viewHolder.ivPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGridViewItemListener != null) {
                    // position is the final parameter captured when the view was bound, so the
                    // reported index matches the cell's current item.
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
        ImageView iv_video_play;
    }
}
