/*
 * Hosts two lists of users in a view pager driven by a TabLayout: the users being followed and the
 * users following. newInstance sets static state (the navigation bar flag and the title field) and
 * stores the pond type in the arguments, which onCreate reads back. onCreateView builds both child
 * UserFavsFragment pages, wires the adapter, tabs and custom tab views, and loads the first tab.
 * Each tab selection goes through loadTab, which highlights the tab, switches the page and,
 * shortly after, asks that page to fetch its first page of data.
 */
package com.aldalix.fish.fragment.ucenter.user_favs;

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
import com.aldalix.tframework.view.HackyViewPager;

import java.util.ArrayList;

public class UserFavsContainerFragment extends BaseAppFragment {
    private static final String ARG_POND_TYPE = "pond_type";

    private ArrayList<BaseAppFragment> fragmentList;
    private String pondType;


    @InjectView(R.id.pst_list)
    TabLayout pst_list;
    @InjectView(R.id.vp_list)
    HackyViewPager vp_list;
    private PagerAdapter mPagerAdapter;
    private ArrayList<String> titleList;
    /**
     * Holds the index last passed to loadTab; the delayed runnable reads it when it runs, not when
     * it is posted, so it loads whichever tab was chosen most recently.
     */
    private int currentPosition = 0;
    public UserFavsContainerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment UserFavsContainerFragment.
     */

    public static UserFavsContainerFragment newInstance(String mTitle,String arg_pond_type) {
        // This flag is static and shared, and each child's newInstance sets it to false
        // afterwards; the last call decides its value.
        PopActivity.gShowNavigationBar = true;
        title = mTitle;
        UserFavsContainerFragment fragment = new UserFavsContainerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POND_TYPE, arg_pond_type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pondType = getArguments().getString(ARG_POND_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_ucenter_pond_container, container, false);
        ButterKnife.inject(this, v);
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        // The null second argument means the children store no filter type; the order here must
        // match the titles below.
        fragmentList.add(UserFavsFragment.newInstance("my_favs",null));
        fragmentList.add(UserFavsFragment.newInstance("my_fans",null));

        ArrayList<String> title_list = new ArrayList<>();
        title_list.add("我关注的");
        title_list.add("关注我的");



        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), fragmentList, title_list);
        vp_list.setAdapter(mPagerAdapter);

        pst_list.setupWithViewPager(vp_list);
        // Custom tab views are applied after setupWithViewPager, because that call rebuilds the
        // tabs from the adapter.
        setCustomTab(pst_list,title_list);
        // With two pages the limit is 1, which keeps the other page alive so its loaded rows
        // survive a tab switch.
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

        // The listener is added after tab 0 is already selected, so it gets no call for that tab;
        // the first load is started here.
        loadTab(0);
        return v;
    }

    void loadTab(int index) {
        setCustomTabActive(pst_list, index);
        vp_list.setCurrentItem(index);
        currentPosition = index;
        // The Handler is bound to the calling thread's looper, so the load runs on that thread 100
        // ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fragmentList.get(currentPosition).load(1);
            }
        }, 100);
    }

}
