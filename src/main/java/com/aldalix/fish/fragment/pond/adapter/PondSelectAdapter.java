/*
 * Renders one row per form item, each with an optional title, a sub-title and a wrapping group of
 * fee tags, and reports tag taps as a (row, tag) pair. The three constructor lists are parallel
 * and indexed by row. data supplies the text and sets the row count, isOutSelectedList decides
 * whether a row's tags may show their selected state, and tag_list holds the tags themselves.
 * Every bind builds a fresh TypeTagAdapter for the row and routes its clicks back through this
 * adapter's listener.
 */
package com.aldalix.fish.fragment.pond.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldalix.api.data.Form_itemData;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.view.evaluate.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

public class PondSelectAdapter extends BaseRecyclerViewAdapter {

    /**
     * Receives (row, tag) taps; it may stay null, in which case taps are dropped.
     */
    OnItemClickListener onItemClickListener;
    private List<Form_itemData> data;
    private List<Integer> isOutSelectedList;
    private List<ArrayList<TagFee>> tag_list;

    /**
     * The lists are kept by reference, so the caller can change them and then refresh the adapter.
     * Of the three, only data is checked for null, in getItemCount.
     */
    public PondSelectAdapter(BaseAppFragment fragment, List<Form_itemData> data, List<Integer> isOutSelectedList, List<ArrayList<TagFee>> tag_list) {
        init();
        this.data = data;
        this.isOutSelectedList = isOutSelectedList;
        this.tag_list = tag_list;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pond_fee_type, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder _holder, final int position) {
        final Holder holder = (Holder) _holder;
        holder.position = position;
        if (!TextUtils.isEmpty(data.get(position).title)) {
            holder.tvTitle.setText(data.get(position).title);
            holder.ll_title.setVisibility(View.VISIBLE);
        } else {
            holder.ll_title.setVisibility(View.GONE);
        }
        //容器宽度设为窗口宽度
        ViewGroup.LayoutParams sp = holder.ll_root.getLayoutParams();
        sp.width = getWindowWidth();
        holder.ll_root.setLayoutParams(sp);

        if (!TextUtils.isEmpty(data.get(position).sub_title)) {
            holder.tvFeeType.setText(data.get(position).sub_title);
        } else {
            holder.tvFeeType.setText("");
        }
        // Highlighting stays off unless the row has an entry equal to 1. For example, with
        // isOutSelectedList = [1, 0], row 0 highlights its selected tags, while row 1 (value 0)
        // and row 2 (no entry) keep the field's default false and draw every tag plain.
        TypeTagAdapter tagAdapter = new TypeTagAdapter<>(fragment.getContext());
        if (isOutSelectedList.size() - 1 >= position) {
            tagAdapter.isOutSelected = isOutSelectedList.get(position) == 1 ? true : false;
        }
        holder.flowTagLayout.setAdapter(tagAdapter);
        holder.flowTagLayout.clearAllOption();
        // A row without a tag_list entry gets an empty tag group instead of an index error.
        if (tag_list.size() - 1 >= position) {
            tagAdapter.clearAndAddAll(tag_list.get(position));
        }

        //最后一项不显示分割线
        if (position == tag_list.size() - 1) {
            // The divider test counts tag_list, not data, so the two lists need the same length
            // for the divider to vanish on the real last row.
            holder.ll_line.setVisibility(View.GONE);
        } else {
            holder.ll_line.setVisibility(View.VISIBLE);
        }

        // The listener captures position, so a tap reports the row index as it was when this row
        // was bound.
        tagAdapter.setOnItemClickListener(new TypeTagAdapter.OnItemClickListener() {
            @Override
            public void clcikItem(int subPosition) {
                if (onItemClickListener != null) {
                    onItemClickListener.clickItem(position, subPosition);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class Holder extends RecyclerView.ViewHolder {

        public LinearLayout ll_root;
        public FlowTagLayout flowTagLayout;
        public TextView tvTitle;
        public LinearLayout ll_line;
        public TextView tvFeeType;
        public LinearLayout ll_title;
        public int position;

        public Holder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            flowTagLayout = (FlowTagLayout) itemView.findViewById(R.id.flTag);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            tvFeeType = (TextView) itemView.findViewById(R.id.tvFeeType);
            ll_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
            ll_line = (LinearLayout) itemView.findViewById(R.id.ll_line);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        public void clickItem(int position, int position_child);
    }
}
