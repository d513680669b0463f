/*
 * Lists share targets in a list view, showing each target's app name with one of two fixed icons
 * chosen by that name. Row views are reused through a ViewHolder stored in each row's tag.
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

public class ShareAdapter extends BaseAdapter {


	private ArrayList<AppInfoVo> appInfoVos; // 需要显示的系统分享列表
	private Context mContext;

	public ShareAdapter(ArrayList<AppInfoVo> appInfoVoList, Context context) {
		this.appInfoVos = appInfoVoList;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		// A null list shows no rows.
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
		// Only a new row inflates and looks up its views; a recycled one takes them from its tag,
		// so both fields are overwritten below on every bind.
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
		// Names containing the quoted text get the circle icon; every other name, whatever app it
		// belongs to, gets the chat icon, so the target's own icon is not used here.
		if (appInfoVos.get(position).getAppName().contains("朋友圈")){
			viewHolder.imgIcon.setImageDrawable(mContext.getDrawable(R.drawable.ico_daidaigo_share_wecircle));
		}else {
			viewHolder.imgIcon.setImageDrawable(mContext.getDrawable(R.drawable.ico_daidaigo_share_wechat));
		}

		return convertView;
	}

	class ViewHolder {
		TextView tvPlatformName;
		ImageView imgIcon;

	}
}
