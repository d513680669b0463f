/*
 * Lists location choices in a RecyclerView. Tapping a row posts a LocationSelectResultEvent on the
 * default EventBus and finishes the host activity. Row 0 is the no-location choice: it is drawn in
 * the bg_Main colour and posts null, while other rows post their own LocationData. The fragment
 * given to the constructor goes into the inherited fragment field and must be a
 * LocationSelectFragment, because onBindViewHolder casts it.
 */
package com.aldalix.fish.fragment.trend.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldalix.api.data.LocationData;
import com.aldalix.fish.R;
import com.aldalix.fish.adapter.BaseRecyclerViewAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.trend.LocationSelectFragment;
import com.aldalix.fish.fragment.trend.event.LocationSelectResultEvent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LocationSelectAdapter extends BaseRecyclerViewAdapter {
    private Context mContext;
    private ArrayList<LocationData> list;

    public LocationSelectAdapter(BaseAppFragment fragment, ArrayList<LocationData> list) {
        this.list = list;
        // fragment is a field of BaseRecyclerViewAdapter. It supplies the resources for text
        // colours and the activity to finish.
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_location_select, null);
        return new LocationSelectAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int i) {
        final LocationData linkData = list.get(i);
        final LocationSelectAdapter.ViewHolder holder = (LocationSelectAdapter.ViewHolder) viewHolder;
        holder.position = i;
        // This cast throws ClassCastException at bind time if another fragment type was passed to
        // the constructor.
        final LocationSelectFragment f = (LocationSelectFragment)fragment;
        holder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // the first entry stands for "no location"
                EventBus.getDefault().post(new LocationSelectResultEvent(i>0?linkData:null));
                // The result is posted first, and then the host activity is closed.
                f.getActivity().finish();
            }
        });
        // An empty name leaves the title text as it is.
        if (linkData.name.length() > 0) holder.tv_location_select_title.setText(linkData.name);
        holder.tv_location_select_title.setTextColor(fragment.getResources().getColor(i==0?R.color.bg_Main:R.color.text_color));
        // The subtitle is shown only for a non-empty address; otherwise it is GONE and takes no
        // space in the row.
        if(linkData.address.length()>0){
            holder.tv_location_select_sub_title.setText(linkData.address);
            holder.tv_location_select_sub_title.setVisibility(View.VISIBLE);
        }else{
            holder.tv_location_select_sub_title.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        LinearLayout ll_root;
        TextView tv_location_select_title;
        TextView tv_location_select_sub_title;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_location_select_title = (TextView) itemView.findViewById(R.id.tv_location_select_title);
            tv_location_select_sub_title = (TextView) itemView.findViewById(R.id.tv_location_select_sub_title);
        }
    }


}
