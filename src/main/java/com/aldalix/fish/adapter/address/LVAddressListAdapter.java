/*
 * Binds a list of address records to list rows, showing name, phone, the joined address text and a
 * default marker, and reports taps on each row's edit, delete and default areas. Row views are
 * reused through a ViewHolder kept in the view's tag. Each tap goes to the single listener set
 * with setOnBottomItemListener as a type code plus the row position; with no listener set, taps do
 * nothing.
 */
package com.aldalix.fish.adapter.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aldalix.api.table.User_addressTable;
import com.aldalix.fish.R;

import java.util.List;

public class LVAddressListAdapter extends BaseAdapter {
	private List<User_addressTable> mOrders;
	private Context mContext;

	private OnBottomItemListener onBottomItemListener;
	public String type="0";

	public LVAddressListAdapter(List<User_addressTable> list, Context context) {
		mOrders = list;
		mContext = context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows, so the list view asks for no items or views.
		return mOrders == null ? 0 : mOrders.size();
	}

	@Override
	public Object getItem(int position) {
		return mOrders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;

		// Only a new row inflates the layout and looks up its children; a recycled row reuses the
		// holder stored in its tag, so every bind below must overwrite each field it cares about.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daidaigo_address, null);
			viewHolder = new ViewHolder();
			viewHolder.tvUsername = (TextView) convertView.findViewById(R.id.tv_user_name);
			viewHolder.tvUsertel = (TextView) convertView.findViewById(R.id.tv_user_tel);
			viewHolder.tvUserAddress = (TextView) convertView.findViewById(R.id.tv_user_address);
			viewHolder.ll_default = (LinearLayout) convertView.findViewById(R.id.ll_default);
			viewHolder.llEdit = (LinearLayout) convertView.findViewById(R.id.ll_edit);
			viewHolder.llDel = (LinearLayout) convertView.findViewById(R.id.ll_del);
			viewHolder.ivDefaultChecked = (ImageView) convertView.findViewById(R.id.iv_default_selected);
			viewHolder.ivDefaultUnChecked = (ImageView) convertView.findViewById(R.id.iv_default_unselected);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Name and phone are set only when non-empty; TextUtils.isEmpty treats null as empty too.
		if (!TextUtils.isEmpty(mOrders.get(position).name)) {
			viewHolder.tvUsername.setText(mOrders.get(position).name);
		}
		if (!TextUtils.isEmpty(mOrders.get(position).tele)) {
			viewHolder.tvUsertel.setText(mOrders.get(position).tele);
		}
		// Joins province, city, area and street address with no separator, e.g. "A", "B", "C" and
		// "D" show as "ABCD".
		viewHolder.tvUserAddress.setText(mOrders.get(position).province + mOrders.get(position).city
				+ mOrders.get(position).area + mOrders.get(position).address);
		// is_default must be non-null since equals is called on it; only the value "1" shows the
		// checked icon, and any other value shows the unchecked one.
		if (mOrders.get(position).is_default.equals("1")) {
			viewHolder.ivDefaultChecked.setVisibility(View.VISIBLE);
			viewHolder.ivDefaultUnChecked.setVisibility(View.GONE);
		} else {
			viewHolder.ivDefaultChecked.setVisibility(View.GONE);
			viewHolder.ivDefaultUnChecked.setVisibility(View.VISIBLE);
		}

		// Listeners are replaced on every bind so a reused row reports its current position,
		// captured through the final parameter.
		viewHolder.llEdit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onBottomItemListener != null) {
					onBottomItemListener.onBottomClick("0", position);
				}
			}
		});

		viewHolder.llDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onBottomItemListener != null) {
					onBottomItemListener.onBottomClick("1", position);
				}
			}
		});

		viewHolder.ll_default.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onBottomItemListener != null) {
					onBottomItemListener.onBottomClick("2", position);
				}
			}
		});

		return convertView;
	}

	public void setOnBottomItemListener(OnBottomItemListener onBottomItemListener) {
		this.onBottomItemListener = onBottomItemListener;
	}

	public interface OnBottomItemListener {
		/**
		 * @param type positon   type : 0==编辑 /1==删除/2==默认
		 */
		public void onBottomClick(String type, int position);
	}


	/**
	 * Caches a row's child views so findViewById runs once per inflated row rather than on every
	 * bind.
	 */
	class ViewHolder {
		public TextView tvUsername;
		public TextView tvUsertel;
		public TextView tvUserAddress;
		public LinearLayout ll_default;
		public LinearLayout llEdit;
		public LinearLayout llDel;
		public ImageView ivDefaultChecked;
		public ImageView ivDefaultUnChecked;
	}

}
