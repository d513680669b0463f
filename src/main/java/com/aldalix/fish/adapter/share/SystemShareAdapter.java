/*
 * Lists share targets in a list view, showing each target's app name next to the icon the target
 * itself supplies, with views reused through a ViewHolder kept in the row tag.
 */
package com.aldalix.fish.adapter.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldalix.fish.R;

import java.util.ArrayList;

public class SystemShareAdapter extends BaseAdapter {


	private ArrayList<AppInfoVo> appInfoVos; // 需要显示的系统分享列表
	private Context mContext;

	public SystemShareAdapter(ArrayList<AppInfoVo> appInfoVoList, Context context) {
		this.appInfoVos = appInfoVoList;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// A null list reports zero rows to the list view.
		return (appInfoVos != null) ? appInfoVos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return appInfoVos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Inflation and view lookup happen once per new row; recycled rows reuse the holder from
		// their tag, so each bind must overwrite both fields.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_daidaigo_system_share, null);
			viewHolder.imgIcon = (ImageView) convertView
					.findViewById(R.id.iv_plateform_icon);
			viewHolder.tvPlatformName = (TextView) convertView.findViewById(R.id.tv_plat_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.tvPlatformName.setText(appInfoVos.get(position).getAppName());
		// Uses whatever drawable getIcon returns, unlike ShareAdapter's two fixed icons.
		viewHolder.imgIcon.setImageDrawable(appInfoVos.get(position).getIcon());

		return convertView;
	}

	class ViewHolder {
		TextView tvPlatformName;
		ImageView imgIcon;

	}
}
