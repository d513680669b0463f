/*
 * Shows a profile header in row 0 followed by either trend rows or pond/shop rows, and hands the
 * creation and binding of those rows to an inner TrendAdapter or PondAdapter. updateList casts the
 * incoming objects into the matching inner adapter's list and refreshes it, then keeps the raw
 * list and the is_trend and is_empty flags that getItemViewType, getItemCount and onBindViewHolder
 * all read. When the list is empty, a single square empty row follows the header. Selecting a
 * header tab stores current_tab_index and calls fragment.load(1), and the next updateList uses
 * that index to choose pond_type.
 */
package com.aldalix.fish.fragment.ucenter.home.adapter;

import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldalix.api.table.PondTable;
import com.aldalix.api.table.TrendTable;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.AppService;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond.adapter.PondAdapter;
import com.aldalix.fish.fragment.trend.adapter.TrendAdapter;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;

public class UCenterHomeAdapter extends BaseRecyclerViewAdapter {

    /**
     * Backing items for the rows after the header; its size drives getItemCount and is_empty, and
     * it holds TrendTable or PondTable objects depending on is_trend.
     */
    public ArrayList<Object> list = new ArrayList<>();
    /**
     * Must be set before the header is first bound, since bindHeader reads its id, username and
     * pos_title.
     */
    public UserTable user;
    public boolean is_trend = true;
    /**
     * Index of the selected header tab; in pond mode, index 1 gives pond_type "pond" and any other
     * index gives "shop".
     */
    public int current_tab_index = 0;


    /**
     * View type ids for the rows this adapter draws itself; pond rows use whatever type
     * pondAdapter reports instead.
     */
    private int type_header = 0;
    private int type_trend_item = 1;
    private int type_empty = 2;

    private TrendAdapter trendAdapter;
    private PondAdapter pondAdapter;
    /**
     * Set after the first header bind so that later binds of row 0 skip bindHeader, which keeps
     * the tab listener from being added more than once.
     */
    private boolean is_tab_init = false;

    public boolean is_empty = false;

    public UCenterHomeAdapter(BaseAppFragment fragment) {
        super();

        this.fragment = fragment;
        trendAdapter = new TrendAdapter(fragment);
        pondAdapter = new PondAdapter(fragment);
        pondAdapter.is_show_header = false;
    }

    /**
     * Every element must be a TrendTable when is_trend is true and a PondTable otherwise, or the
     * cast throws ClassCastException; the inner adapter is refreshed before this adapter so
     * delegated binds see the new data.
     */
    public void updateList(ArrayList<Object> list, boolean is_trend) {
        this.is_trend = is_trend;

        if (is_trend) {
            ArrayList<TrendTable> _list = new ArrayList<>();
            for (Object object : list) {
                _list.add((TrendTable) object);
            }
            trendAdapter.list = _list;
            trendAdapter.notifyDataSetChanged();

        } else {
            ArrayList<PondTable> _list = new ArrayList<>();
            for (Object object : list) {
                _list.add((PondTable) object);
            }
            pondAdapter.list = _list;
            pondAdapter.pond_type = current_tab_index == 1 ? "pond" : "shop";
            pondAdapter.notifyDataSetChanged();
        }

        this.list = list;
        is_empty = list.size() == 0;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        Log.e("home_adapter", String.valueOf(position) + "," + String.valueOf(list.size()));
        // Row 0 is always the header, and with an empty list row 1 is the empty view; pond rows
        // take their type from pondAdapter at the same position, while binding passes position -
        // 1.
        return position == 0 ? type_header : is_empty ? type_empty : is_trend ? type_trend_item : pondAdapter.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The header is inflated with the fragment's context and the empty view with the parent's,
        // both without a parent; trend and pond rows are built by the inner adapters.
        return viewType == type_header ? new HeaderViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.ucenter_home_header, null)) :
                viewType == type_empty ? new EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.tf_emptylayout, null)) :
                viewType == type_trend_item ? trendAdapter.onCreateViewHolder(parent, viewType) : pondAdapter.onCreateViewHolder(parent, viewType);
    }

    private void bindHeader(HeaderViewHolder holder) {

        // The header is as wide as the window and 0.373 of that width plus dp_45 tall; for a 1000
        // px window that is 373 px plus dp_45, truncated to int after the sum.
        holder.rl_root.setLayoutParams(new RelativeLayout.LayoutParams(getWindowWidth(), (int) ((getWindowWidth() * 0.373) + fragment.getResources().getDimension(R.dimen.dp_45))));

        setImage(holder.riv_avatar, AppService.avatar_url(user.id));

        holder.tv_user_username.setText(user.username);
        holder.tv_location.setText(user.pos_title);
        holder.ll_location.setVisibility(Utils.isEmpty(user.pos_title) ? View.GONE : View.VISIBLE);

        // The tabs are rebuilt from scratch: one blank tab per title, then the fragment applies
        // the titles and marks current_tab_index as active.
        ArrayList<String> title_list = new ArrayList<>(Arrays.asList("钓友圈", "钓场", "渔具店"));
        holder.pst_list.removeAllTabs();
        for (int i = 0; i < title_list.size(); i++) {
            holder.pst_list.addTab(holder.pst_list.newTab());
        }
        fragment.setCustomTab(holder.pst_list, title_list);
        fragment.setCustomTabActive(holder.pst_list, current_tab_index);
        holder.pst_list.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting a tab records its index, restyles the tabs and reloads page 1 through
                // the fragment.
                current_tab_index = tab.getPosition();
                fragment.setCustomTabActive(holder.pst_list, current_tab_index);
                fragment.load(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        if (position == 0) {
            if (!is_tab_init) {
                bindHeader((HeaderViewHolder) viewHolder);
                is_tab_init = true;
            }
        } else {
            if (is_empty) {
                EmptyViewHolder holder = (EmptyViewHolder) viewHolder;
                // The empty row is sized as a square with sides equal to the window width.
                holder.ll_empty.setLayoutParams(new LinearLayoutCompat.LayoutParams(getWindowWidth(), getWindowWidth()));

            } else if (is_trend) {
                // Offset by one because row 0 is the header, so row 1 binds inner item 0.
                trendAdapter.onBindViewHolder(viewHolder, position - 1);
            } else {
                pondAdapter.onBindViewHolder(viewHolder, position - 1);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header row plus one row per item, or the header plus the empty row when the list is
        // empty: 0 items gives 2, and 5 items gives 6.
        return list.size() == 0 ? 2 : list.size() + 1;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView riv_avatar;
        public RelativeLayout rl_root;
        public TextView tv_user_username;
        public LinearLayout ll_location;
        public TextView tv_location;

        public TabLayout pst_list;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            riv_avatar = itemView.findViewById(R.id.riv_avatar);
            rl_root = itemView.findViewById(R.id.rl_root);
            tv_user_username = itemView.findViewById(R.id.tv_user_username);
            ll_location = itemView.findViewById(R.id.ll_location);
            tv_location = itemView.findViewById(R.id.tv_location);
            pst_list = itemView.findViewById(R.id.pst_list);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout ll_empty;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ll_empty = itemView.findViewById(R.id.ll_empty);
        }
    }
}
