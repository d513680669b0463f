/*
 * Draws one dot per entry in a string list; the dot at selectedPosition gets the highlighted
 * drawable and all others the grey one.
 */
package com.aldalix.fish.adapter.share;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.aldalix.fish.R;

import java.util.List;

public class RVImageDotListAdapter extends RecyclerView.Adapter {

	private List<String> mOrders;
	private Context mContext;
	/**
	 * Public so callers can move the highlight; a change only shows after the adapter is notified,
	 * since the drawables are chosen in onBindViewHolder. Starts at 0, the first dot.
	 */
	public int selectedPosition = 0;

	private OnRecyclerViewListener onRecyclerViewListener;

	public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
		this.onRecyclerViewListener = onRecyclerViewListener;
	}

	public RVImageDotListAdapter(List<String> list, Context context) {
		mOrders = list;
		mContext = context;
	}


	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_daidaigo_dot, null);
		return new PersonViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		PersonViewHolder holder = (PersonViewHolder) viewHolder;
		holder.position = position;

		// E.g. with 3 items and selectedPosition 1, positions 0 and 2 bind grey and 1 binds
		// highlighted; a value outside 0 to size-1 leaves every dot grey.
		if (selectedPosition == position){
			holder.ivPic.setImageResource(R.drawable.bc_circle_share_main);
		}else {
			holder.ivPic.setImageResource(R.drawable.bc_circle_share_gray);
		}
	}

	@Override
	public int getItemCount() {
		return mOrders != null ? mOrders.size() : 0;
	}

	class PersonViewHolder extends RecyclerView.ViewHolder {
		public ImageView ivPic;
		public int position;

		public PersonViewHolder(View itemView) {
			super(itemView);
			ivPic = (ImageView) itemView.findViewById(R.id.iv_dot);
		}
	}

	public interface OnRecyclerViewListener {
		void onItemClick(int position);
	}
}
