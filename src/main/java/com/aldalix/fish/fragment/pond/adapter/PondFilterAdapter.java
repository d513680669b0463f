/*
 * Draws the row of filter tabs above the pond list. A tab's label is the title picked for its
 * filter code when selectFilterTitleMap holds one, and the filter's default title otherwise; the
 * tab at currentSelectedIndex is tinted. Tapping a tab asks PondFragment to show a popup with that
 * filter's options, makes it the selected tab and redraws all tabs.
 */
package com.aldalix.fish.fragment.pond.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldalix.api.data.Pond_filterData;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond.PondFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class PondFilterAdapter extends BaseRecyclerViewAdapter {

    public ArrayList<Pond_filterData> list = new ArrayList<>();
    public String pond_type;
    /**
     * Starts at 0, so the first tab is highlighted before any tap.
     */
    private int currentSelectedIndex = 0;
    /**
     * Maps a filter code to the label chosen for it. It is filled from outside and read on each
     * bind, so changes show after the next refresh.
     */
    public HashMap<String,String> selectFilterTitleMap =new HashMap<>();
    public PondFilterAdapter(BaseAppFragment fragment) {
        init();
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pond_filter, null);
        Holder viewHolder = new Holder(v);
        return viewHolder;
    }

    /**
     * Both branches set the color, because a recycled holder may still carry the previous
     * highlight.
     */
    private void updateSelected(int position, Holder holder) {
        if (position == currentSelectedIndex) {
            holder.tv_pond_filter_title.setTextColor(fragment.getResources().getColor(R.color.color_btn_hollow));
        } else {
            holder.tv_pond_filter_title.setTextColor(fragment.getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_old, int position) {
        if (position < list.size()) {
            final Holder holder = (Holder) holder_old;
            final Pond_filterData pond_filterData = list.get(position);
            holder.tv_pond_filter_title.setText(selectFilterTitleMap.containsKey(pond_filterData.code)? selectFilterTitleMap.get(pond_filterData.code): pond_filterData.title);
            updateSelected(position, holder);
            holder.rl_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the adapter to be built with a PondFragment.
                    PondFragment frag = (PondFragment) fragment;
                    frag.showPopup(pond_filterData.code, pond_filterData.list);
                    currentSelectedIndex = position;
                    // A full refresh is needed because the previously selected tab, wherever it
                    // sits in the list, must lose its color.
                    PondFilterAdapter.this.notifyDataSetChanged();

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        public int position;
        public RelativeLayout rl_root;
        public TextView tv_pond_filter_title;
        public ImageView iv_pond_filter_sort;

        public Holder(View itemView) {
            super(itemView);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_pond_filter_title = itemView.findViewById(R.id.tv_pond_filter_title);
            iv_pond_filter_sort = itemView.findViewById(R.id.iv_pond_filter_sort);
        }
    }
}
