/*
 * Declares the click callback adapters call with the tapped view and position.
 */
package com.aldalix.fish.adapter;

import android.view.View;

public class AdapterListener {


	/**
	 * 点击监听
	 */
	public interface OnAdapterClickListener {
		void onAdapterClick(View v, int position);
	}

}
