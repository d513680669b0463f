/*
 * Lists a pond's detail rows from a list of LinkData, each with an icon, an HTML-rendered title
 * and an arrow. The item's type sets the behavior: text rows hide the arrow, tele rows dial the
 * title on tap, and location rows open a map at the item's coordinates labelled with pos_title.
 * Other types show the arrow but do nothing on tap.
 */
package com.aldalix.fish.fragment.pond.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldalix.api.data.LinkData;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.utils.Utils;

import java.util.List;

public class PondDetailInfoAdapter extends BaseRecyclerViewAdapter {
    /**
     * Label handed to launchMap for location rows; it is public so the owner can change it.
     */
    public String pos_title = "位置";
    /**
     * Kept by reference; getItemCount treats null as empty.
     */
    private List<LinkData> data;

    public PondDetailInfoAdapter(BaseAppFragment fragment, List<LinkData> data) {
        init();
        this.data = data;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pond_detail_item, null);
        Holder viewHolder = new Holder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_old, int position) {
        if (position < data.size()) {
            Holder holder = (Holder) holder_old;
            final LinkData itemData = data.get(position);
            holder.position = position;

            setImage(holder.iv_pond_detail_item, itemData.img);
            // Titles may carry HTML markup, which is rendered here as spans; the tele branch still
            // dials the raw title string.
            Spanned spanned = Html.fromHtml(itemData.title);
            holder.tv_pond_detail_item.setText(spanned);
            holder.iv_pond_detail_arrow.setVisibility(itemData.type.equals("text") ? View.GONE : View.VISIBLE);
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemData.type.equals("tele")) {
                        Utils.callPhone(fragment.getActivity(), itemData.title);
                    } else if (itemData.type.equals("location")) {
                        fragment.launchMap(pos_title, itemData.lat, itemData.lng);
                    }

                }
            });

            // The divider is hidden on the last row only: with 3 items, position 2 hides it.
            // INVISIBLE keeps its space, so every row keeps the same height.
            holder.line.setVisibility(position >= data.size() - 1 ? View.INVISIBLE : View.VISIBLE);

        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        public int position;
        public LinearLayout ll_root;
        public ImageView iv_pond_detail_item;
        public TextView tv_pond_detail_item;
        public ImageView iv_pond_detail_arrow;
        public View line;
        public Holder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_pond_detail_item = itemView.findViewById(R.id.iv_pond_detail_item);
            tv_pond_detail_item = itemView.findViewById(R.id.tv_pond_detail_item);
            iv_pond_detail_arrow = itemView.findViewById(R.id.iv_pond_detail_arrow);
            line = itemView.findViewById(R.id.line);
        }
    }
}
