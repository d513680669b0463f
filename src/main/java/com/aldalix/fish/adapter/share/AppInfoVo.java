/*
 * A plain holder for one share target: four private fields set through setters, of which only the
 * app name and icon have getters, so the package and activity names can be read only inside this
 * class.
 */
package com.aldalix.fish.adapter.share;

import android.graphics.drawable.Drawable;

/**
 * One share target found by ShareDialogF: the name to show, its icon, and the package and
 * activity class name of the component that receives the share.
 */
public class AppInfoVo {

	private String appName;
	private Drawable icon;
	private String packageName;
	private String launcherName;

	public String getAppName() {
		return appName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setLauncherName(String launcherName) {
		this.launcherName = launcherName;
	}
}
