/*
 * Binds a list of pond comment rows into swipeable RecyclerView items for the user centre. Each
 * row shows the comment text, run through the host fragment's parseEmotion, and its add time.
 * Tapping a row opens a detail fragment chosen by the public pond_type field. Tapping the delete
 * area hands the row's position to an InDeleteItemListener registered through
 * setInDeleteItemListener. The owner sets pond_type and isSwipEnable from outside: isSwipEnable is
 * applied to each row when it binds, and pond_type is read only when a row is tapped.
 */
package com.aldalix.fish.fragment.ucenter.pond_comment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.aldalix.api.table.Pond_commentTable;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseSwipeRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond.PondDetailFragment;
import com.aldalix.fish.fragment.trend.TrendDetailFragment;

import java.util.List;

public class UCenterPondCommentAdapter extends BaseSwipeRecyclerViewAdapter {
    private List<Pond_commentTable> list;
    private BaseAppFragment fragment;

    /**
     * The list reference is kept as given, so getItemCount and binding reflect later changes the
     * owner makes to it once it calls a notify method.
     */
    public UCenterPondCommentAdapter(BaseAppFragment fragment, List<Pond_commentTable> list) {
        this.list = list;
        this.fragment = fragment;
        mContext = fragment.getContext();
    }

    public String pond_type;

    public boolean isSwipEnable;

    public Context mContext;

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an id stays tied to a row only while rows are not
        // inserted, removed or reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // Every row uses the same view id for its swipe layout, the same SwipeLayout that
        // ItemViewHolder looks up.
        return R.id.swipe;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_ucenter_pond_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        final Pond_commentTable data = list.get(position);

        // Set on every bind because holders are recycled, so a reused holder picks up the current
        // isSwipEnable value.
        holder.swipeLayout.setSwipeEnabled(isSwipEnable);
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens if no listener was registered. The position passed is the one
                // this row had when it was bound.
                if (inDeleteItemListener != null) {
                    inDeleteItemListener.deleteItem(position);
                }
            }
        });

        // A null or empty value leaves the text view untouched, so it keeps whatever it last
        // showed.
        if (!TextUtils.isEmpty(data.content)) {
            holder.tvContent.setText(fragment.parseEmotion(data.content));
        }
        if (!TextUtils.isEmpty(data.add_time)) {
            holder.tvAddTime.setText(data.add_time);
        }

        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A type beginning with "trend", for example "trend" itself, opens the trend
                // detail with only the pond id. Every other type opens the pond detail, which also
                // receives the type.
                if (pond_type.startsWith("trend")) {
                    fragment.startActivityWithFragment(TrendDetailFragment.newInstance(data.pond_id));
                } else {
                    fragment.startActivityWithFragment(PondDetailFragment.newInstance(data.pond_id, pond_type));
                }
            }
        });
    }

    /**
     * Holds the views of one item_ucenter_pond_comment row, looked up once when the holder is
     * created.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_delete, ll_root;
        public SwipeLayout swipeLayout;
        public TextView tvContent, tvAddTime;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            swipeLayout = (SwipeLayout)itemView.findViewById(R.id.swipe);
            tvContent = itemView.findViewById(R.id.tvContent);
            tvAddTime = itemView.findViewById(R.id.tvAddTime);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
        }
    }

    public void setInDeleteItemListener(InDeleteItemListener inDeleteItemListener) {
        this.inDeleteItemListener = inDeleteItemListener;
    }

    /**
     * Null until setInDeleteItemListener is called, and read at click time rather than at bind
     * time.
     */
    InDeleteItemListener inDeleteItemListener;

    public interface InDeleteItemListener {
        public void deleteItem(int position);
    }
}
