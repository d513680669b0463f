/*
 * Binds a list of favourited users to swipeable RecyclerView rows, each showing an avatar, a name
 * and an optional location line. The hosting fragment passes the list in the constructor and keeps
 * it. The adapter reads that list on every count and bind, so changes appear once the fragment
 * notifies the adapter. Tapping a row opens that user's home page through the fragment. The delete
 * area revealed by a swipe hands the row position to the listener set with
 * setInDeleteItemListener, and swiping is on or off for every row according to isSwipEnable at
 * bind time.
 */
package com.aldalix.fish.fragment.ucenter.user_favs.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daimajia.swipe.SwipeLayout;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.AppService;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseSwipeRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.ucenter.home.UCenterHomeFragment;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.CircleImageView;

import java.util.List;

public class UserFavsAdapter extends BaseSwipeRecyclerViewAdapter {

    public interface InDeleteItemListener{
        void deleteItem(int position);
    }

    /**
     * Stays null until setInDeleteItemListener is called; while it is null, taps on the delete
     * area do nothing.
     */
    InDeleteItemListener inDeleteItemListener;

    public Context mContext;
    private List<UserTable> list;
    /**
     * Only read in onBindViewHolder, so a change affects rows bound afterwards, for example after
     * notifyDataSetChanged.
     */
    public boolean isSwipEnable;
    public String pond_type;



    @Override
    public long getItemId(int position) {

        // Ids are the positions themselves, so an id follows the slot rather than a particular
        // user when entries move.
        return position;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public UserFavsAdapter(BaseAppFragment fragment, List<UserTable> list) {
        this.list = list;
        this.fragment = fragment;
        // The avatar loader uses this activity context, while onCreateViewHolder inflates rows
        // with the fragment's context.
        mContext = fragment.getActivity();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ItemViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_ucenter_user_favs, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final UserTable data = list.get(position);
        final ItemViewHolder holder = (ItemViewHolder) viewHolder;
        Utils.getImage(mContext, holder.riv_avatar, AppService.avatar_url(data.id));

        holder.tvName.setText(data.username);

        holder.tvLocation.setText(data.pos_title);
        // An empty pos_title hides the whole location row instead of leaving a blank label.
        holder.ll_location.setVisibility(Utils.isEmpty(data.pos_title) ? View.GONE : View.VISIBLE);
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inDeleteItemListener != null){
                    // Passes the position captured when this row was bound; removing the entry and
                    // refreshing the list is left to the listener.
                    inDeleteItemListener.deleteItem(position);
                }
            }
        });

        holder.swipeLayout.setSwipeEnabled(isSwipEnable);

        holder.rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user reaches the home fragment as the string form of its UserTable.
                fragment.startActivityWithFragment(UCenterHomeFragment.newInstance(data.toString()));
            }
        });

    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName, tvLocation;
        public CircleImageView riv_avatar;

        public LinearLayout ll_delete,ll_location;
        public SwipeLayout    swipeLayout;
        public RelativeLayout rl_root;
        public ItemViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvLocation = (TextView) itemView.findViewById(R.id.tvLocation);
            riv_avatar = (CircleImageView) itemView.findViewById(R.id.riv_avatar);
            ll_delete = (LinearLayout) itemView.findViewById(R.id.ll_delete);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipe);
            rl_root = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            ll_location = (LinearLayout) itemView.findViewById(R.id.ll_location);

        }
    }

    public void setInDeleteItemListener(InDeleteItemListener inDeleteItemListener) {
        this.inDeleteItemListener = inDeleteItemListener;
    }
}
