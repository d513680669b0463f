/*
 * RecyclerView adapter that decodes each picked image's local file into a small bitmap and shows
 * it in an item_trend_add_img cell. It holds the caller's list by reference, so changes to that
 * list show after a notify call.
 */
package com.aldalix.fish.fragment.pond_comment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldalix.fish.R;
import com.aldalix.tframework.utils.Utils;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;

/**
 * Horizontal strip of the images picked for a comment. The list is the dialog's own, refilled in
 * place, so the dialog only calls notifyDataSetChanged after a new pick.
 */
public class Pond_comment_imgAdapter extends RecyclerView.Adapter<Pond_comment_imgAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<ImageItem> data;

    public Pond_comment_imgAdapter(Context context, ArrayList<ImageItem> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the RecyclerView gets the item's XML
        // layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_trend_add_img, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Local files are decoded at 100 by 100, enough for an 80dp tile, to keep memory small.
        holder.iv_add_img.setImageBitmap(Utils.decodeFile(data.get(position).path, 100, 100));
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty strip.
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Public field read in onBindViewHolder; it is set once per holder in the constructor.
         */
        public ImageView iv_add_img;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_add_img = (ImageView) itemView.findViewById(R.id.iv_add_img);
        }
    }
}
