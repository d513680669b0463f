/*
 * Supplies a ViewPager with fragments from a given list, in list order, and optional page titles
 * from a parallel list.
 */
package com.aldalix.fish.adapter.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.aldalix.fish.fragment.BaseAppFragment;

import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {

	private List<BaseAppFragment> baseFrameFragments;
	private List<String> titles;

	public PagerAdapter(FragmentManager fm, List<BaseAppFragment> baseFrameFragmentList,
						List<String> titles) {
		super(fm);
		this.baseFrameFragments = baseFrameFragmentList;
		this.titles = titles;
	}

	@Override
	public Fragment getItem(int position) {
		return baseFrameFragments.get(position);
	}

	@Override
	public int getCount() {
		return baseFrameFragments.size();
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A null titles list gives no titles; otherwise it needs at least as many entries as there
		// are fragments, or the lookup throws.
		return titles != null ? titles.get(position) : null;
	}
}
