/*
 * Gives RecyclerView adapters one click-listener slot plus image and window-width helpers that
 * both work through the owning fragment.
 */
package com.aldalix.fish.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.utils.Utils;

public abstract class BaseRecyclerViewAdapter extends RecyclerView.Adapter {

	protected BaseAppFragment fragment;
	protected AdapterListener.OnAdapterClickListener onAdapterClickListener;


	public void setClickListener(AdapterListener.OnAdapterClickListener l) {
		this.onAdapterClickListener = l;
	}

	/**
	 * 初始化
	 */
	protected void init() {
		// Installs a do-nothing listener so subclasses can call it without a null check; calling
		// init after setClickListener discards the caller's listener.
		this.onAdapterClickListener = new AdapterListener.OnAdapterClickListener() {
			@Override
			public void onAdapterClick(View v, int position) {
			}
		};
	}


	/**
	 * 显示图片
	 *
	 * @param imageView ImageView
	 * @param url       图片地址
	 */
	protected void setImage(ImageView imageView, String url) {
		// The fragment must be set by the subclass before either helper runs.
		Utils.getImage(fragment.getActivity(), imageView, url);
	}

	/**
	 * 获取宽度
	 */
	protected int getWindowWidth() {
		return Utils.getWindowWidth(fragment.getContext());
	}
}
