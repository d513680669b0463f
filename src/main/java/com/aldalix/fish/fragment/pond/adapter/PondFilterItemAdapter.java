/*
 * Lists one filter's options, given at construction, for the popup opened from the filter tabs.
 * The option at currentSelectedIndex gets a tinted marker and tinted text. A tap moves the
 * selection, redraws all options, then reports the position, filter_code and option to
 * PondFragment.
 */
package com.aldalix.fish.fragment.pond.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldalix.api.data.Pond_filterData;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond.PondFragment;

import java.util.ArrayList;

public class PondFilterItemAdapter extends BaseRecyclerViewAdapter {

    private ArrayList<Pond_filterData> list = new ArrayList<>();
    public String pond_type;
    /**
     * Public so the owner can preset which option shows as chosen; 0 highlights the first option.
     */
    public int currentSelectedIndex = 0;
    /**
     * The filter this option list belongs to; set by the caller and passed through unchanged in
     * the click callback.
     */
    public String filter_code = "";
    public PondFilterItemAdapter(BaseAppFragment fragment, ArrayList<Pond_filterData> list) {
        init();
        this.list = list;
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pond_filter_item, null);
        Holder viewHolder = new Holder(v);
        return viewHolder;
    }

    /**
     * Each branch sets both the marker background and the text color, so a recycled row never
     * keeps another row's highlight.
     */
    private void updateSelected(int position, Holder holder) {
        if (position == currentSelectedIndex) {
            holder.iv_icon.setBackgroundResource(R.color.color_btn_hollow);
            holder.tv_title.setTextColor(fragment.getResources().getColor(R.color.color_btn_hollow));
        } else {
            holder.iv_icon.setBackgroundResource(R.color.transparent);
            holder.tv_title.setTextColor(fragment.getResources().getColor(R.color.black));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_old, int position) {
        if (position < list.size()) {
            final Holder holder = (Holder) holder_old;
            final Pond_filterData pond_filterData = list.get(position);
            holder.tv_title.setText(pond_filterData.title);
            updateSelected(position, holder);
            holder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selection is updated and a redraw requested before the fragment callback
                    // runs.
                    currentSelectedIndex = position;
                    PondFilterItemAdapter.this.notifyDataSetChanged();
                    ((PondFragment) fragment).onFilterItemClick(position,filter_code, pond_filterData);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The constructor's list must be non-null, since it is read directly here and in
        // onBindViewHolder.
        return list.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        public int position;
        public LinearLayout ll_root;
        public TextView tv_title;
        public View iv_icon;

        public Holder(View itemView) {
            super(itemView);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_icon = itemView.findViewById(R.id.iv_icon);
        }
    }
}
