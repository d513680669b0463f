/*
 * Shows the picked images of a post as a grid of square tiles, followed by one add tile while
 * fewer than maxImageCount images are held. getItemCount decides whether that extra tile exists,
 * and onBindViewHolder treats the position equal to data.size() as the add tile, so the two must
 * stay in step. Taps go back to the owning fragment: the add tile opens the image picker for the
 * remaining slots, and any other tile opens a preview of the list at that index.
 */
package com.aldalix.fish.fragment.trend.adapter;

import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.misc.PondService;
import com.aldalix.tframework.utils.Utils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class TrendAddImageAdapter extends BaseRecyclerViewAdapter {

    private List<ImageItem> data;
    /**
     * Upper bound on images, and also the size of the picker request: with the default of 9 and 3
     * images held, the picker is asked for 6 more.
     */
    public int maxImageCount = 9;

    public TrendAddImageAdapter(BaseAppFragment fragment, List<ImageItem> data) {
        init();
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_add_img, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.position = position;
        vh.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position data.size() exists only when getItemCount added the add tile.
                if (position == data.size()) {
                    PondService.initImagePicker();
                    fragment.startChoseImage(maxImageCount - data.size());
                } else {
                    // A new list is passed, so the preview works on its own list rather than the
                    // one this adapter reads.
                    fragment.startChoseImagePreview(new ArrayList<>(data), position);
                }
            }
        });
        //改变xml布局的宽度
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(Utils.getWindowWidth(fragment.getContext()) / 4, Utils.getWindowWidth(fragment.getContext()) / 4);
        // Each tile is a square a quarter of the window wide.
        vh.rl_root.setLayoutParams(params);
        if (position == data.size()) {
            vh.iv_add_img.setImageBitmap(BitmapFactory.decodeResource(fragment.getResources(),R.drawable.trend_add_img));
        } else {
            vh.iv_add_img.setImageBitmap(Utils.decodeFile(data.get(position).path,100,100));
        }
    }

    @Override
    public int getItemCount() {
        // With 3 images and the default limit of 9 this gives 4, the last being the add tile. At 9
        // or more images it gives exactly data.size(), so there is no add tile. A null list gives
        // 0.
        return data == null ? 0 : data.size() >= maxImageCount ? data.size() : data.size() + 1;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView iv_add_img;
        public RelativeLayout rl_root;
        public int position;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            iv_add_img = (ImageView) itemView.findViewById(R.id.iv_add_img);
        }
    }
}
