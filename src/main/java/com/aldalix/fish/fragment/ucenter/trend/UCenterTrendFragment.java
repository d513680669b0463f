/*
 * Hosts three user-centre pages in a pager under a tab bar: two TrendFragment lists and one pond
 * comment list. newInstance stores the pond type in the arguments, onCreate reads it back, and
 * onCreateView hands it to the comment page. Every tab selection, plus one delayed call for the
 * first tab, goes through loadTab. loadTab marks the tab, moves the pager and asks that page to
 * load its first page of data.
 */
package com.aldalix.fish.fragment.ucenter.trend;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.adapter.pager.PagerAdapter;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.trend.TrendFragment;
import com.aldalix.fish.fragment.ucenter.pond_comment.UcenterPondCommentFragment;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.HackyViewPager;

import java.util.ArrayList;

public class UCenterTrendFragment extends BaseAppFragment {

    private static final String ARG_POND_TYPE = "pond_type";
    @InjectView(R.id.pst_list)
    TabLayout pst_list;
    @InjectView(R.id.vp_list)
    HackyViewPager vp_list;
    private PagerAdapter mPagerAdapter;

    private ArrayList<BaseAppFragment> fragmentList;
    private ArrayList<String> titleList;
    private int currentPosition = 0;

    private String pondType;

    public static UCenterTrendFragment newInstance(String mTitle, String arg_pond_type) {
        // Both writes are static and happen before the fragment exists, so they change shared
        // state rather than anything on this instance.
        PopActivity.gShowNavigationBar = true;
        title = mTitle;
        UCenterTrendFragment fragment = new UCenterTrendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POND_TYPE, arg_pond_type);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, pondType stays null and the comment page is created with null.
        if (getArguments() != null) {
            pondType = getArguments().getString(ARG_POND_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ucenter_pond_container, container, false);
        ButterKnife.inject(this, v);

        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();

        fragmentList.add(TrendFragment.newInstance("my"));
        fragmentList.add(TrendFragment.newInstance("favs"));
        // The titles below are listed in the same order as these three pages.
        fragmentList.add(UcenterPondCommentFragment.newInstance(pondType, null));

        ArrayList<String> title_list = new ArrayList<>();
        title_list.add("我发布的");
        title_list.add("我的收藏");
        title_list.add("我的评论");
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(),
                fragmentList, title_list);
        vp_list.setAdapter(mPagerAdapter);
        pst_list.setupWithViewPager(vp_list);
        // Runs after setupWithViewPager, since the tabs only exist once the pager has been
        // attached.
        setCustomTab(pst_list, title_list);
        // With three pages the limit is 2, so the pager keeps every page alive instead of
        // recreating pages while swiping.
        vp_list.setOffscreenPageLimit(fragmentList.size() - 1);
        pst_list.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        Utils.setTabWidth(pst_list, (int) (getResources().getDimension(R.dimen.dp_28)));
        // The listener is added after the tabs are built, so the initial selection of tab 0 never
        // reaches it. This delayed call gives tab 0 its first load instead.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTab(0);
            }
        }, 100);
        return v;
    }

    /**
     * Called from the tab listener and once at start. The index is a tab position within
     * fragmentList; for example, 2 loads the comment page. Each call loads from page 1, so
     * returning to a tab reloads it.
     */
    void loadTab(int index) {
        setCustomTabActive(pst_list, index);
        vp_list.setCurrentItem(index);
        this.currentPosition = index;
        fragmentList.get(currentPosition).load(1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields through the generated reset.
        ButterKnife.reset(this);
    }
}
