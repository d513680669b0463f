/*
 * Builds a trend's detail screen as one RecyclerView by passing its rows to two inner adapters: a
 * one-item TrendAdapter in detail mode for the post, and a Pond_commentAdapter for the comments.
 * The data list fixes the order of rows. getItemViewType maps each position to one of four view
 * types. onCreateViewHolder and onBindViewHolder then send each type to its inner adapter, or to
 * the local holders for the comment-count title and the empty view.
 */
package com.aldalix.fish.fragment.trend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldalix.api.table.Pond_commentTable;
import com.aldalix.api.table.TrendTable;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond_comment.adapter.Pond_commentAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrendDetailAdapter extends BaseRecyclerViewAdapter {

    /**
     * Used only to decide whether there are comments and how many rows to show; the inner adapters
     * get new lists built in the constructor, so later changes here reach only the count.
     */
    private List<Object> data;

    private TrendAdapter trendAdapter;
    private Pond_commentAdapter trend_commentAdapter;
    private String comment_total;

    /**
     * These type ids are local; the trend and comment types are passed unchanged to the inner
     * adapters' onCreateViewHolder.
     */
    private int type_trend = 0;
    private int type_trend_comment = 1;
    private int type_trend_comment_title = 2;
    private int type_empty = 3;

    // data layout: [0] the trend, [1] the comment total, [2..] the comments
    public TrendDetailAdapter(BaseAppFragment fragment, List<Object> data, Context mContext) {
        this.data = data;
        this.fragment = fragment;
        ArrayList<TrendTable> trendTableList = new ArrayList<TrendTable>();
        // The casts and fixed indexes require at least two entries of the stated kinds; otherwise
        // construction throws.
        trendTableList.add((TrendTable) data.get(0));
        trendAdapter = new TrendAdapter(this.fragment);
        trendAdapter.list = trendTableList;
        // Detail mode makes the post row show the friend button and open the author's home from
        // the avatar, and turns off the tap to open the detail screen.
        trendAdapter.isDetail = true;
        comment_total = (String) data.get(1);
        List<Pond_commentTable> trend_commentTableList = new ArrayList<Pond_commentTable>();
        for (int i = 2; i < data.size(); i++) {
            trend_commentTableList.add((Pond_commentTable) data.get(i));
        }
        trend_commentAdapter = new Pond_commentAdapter(this.fragment, trend_commentTableList, "trend");
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with only the trend and the total in data, positions 0, 1 and 2 map to
        // trend, title and empty.
        return position == 0 ? type_trend : position == 1 ? type_trend_comment_title : hasComments() ? type_trend_comment : type_empty;
    }

    private boolean hasComments() {
        return data.size() > 2;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == type_trend) {
            holder = trendAdapter.onCreateViewHolder(parent, viewType);
        } else if (viewType == type_trend_comment_title) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trend_comment_title, parent, false);
            holder = new Comment_titleViewHolder(view);
        } else {
            // Every other type is either the empty placeholder or a comment holder created by the
            // comment adapter.
            holder = viewType == type_empty ? new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tf_emptylayout, null)) : trend_commentAdapter.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            // Position 0 is also the only valid index in the inner adapter's one-item list.
            trendAdapter.onBindViewHolder(viewHolder, position);
        } else if (position == 1) {
            Comment_titleViewHolder holder = (Comment_titleViewHolder) viewHolder;
            holder.tv_comment_title.setText("(" + comment_total + ")");
        } else {
            if (hasComments()) {
                // Adapter positions are shifted by the two leading rows, so position 2 binds
                // comment 0.
                trend_commentAdapter.onBindViewHolder(viewHolder, position - 2);
            } else {
                EmptyViewHolder emptyViewHolder = (EmptyViewHolder) viewHolder;
                // The empty view is sized to a square of the window width.
                emptyViewHolder.ll_empty.setLayoutParams(new LinearLayoutCompat.LayoutParams(getWindowWidth(), getWindowWidth()));
            }
        }

    }

    // Without comments one extra row holds the empty view
    @Override
    public int getItemCount() {
        // For example, a data size of 2 gives 3 rows, and a data size of 5 gives 5 rows: the
        // trend, the title and three comments.
        return hasComments() ? data.size() : data.size() + 1;
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout ll_empty;

        public EmptyViewHolder(View v) {
            super(v);
            ll_empty = (LinearLayout) v.findViewById(R.id.ll_empty);
        }
    }

    private class Comment_titleViewHolder extends RecyclerView.ViewHolder {
        public int position;
        TextView tv_comment_title;

        Comment_titleViewHolder(View view) {
            super(view);
            tv_comment_title = (TextView) view.findViewById(R.id.tv_comment_title);
        }
    }
}
