/*
 * Hosts three pages of the user's pond content behind a tab strip: the user's own posts,
 * favourites and comments, all for the one pond type passed in the arguments. onCreateView creates
 * the pages, wires the pager to the tabs and then schedules the first load. loadTab is the single
 * path that marks a tab active, moves the pager and asks that page to load its first page. Each
 * tab selection reloads page 1 of the chosen page.
 */
package com.aldalix.fish.fragment.ucenter.pond;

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
import com.aldalix.fish.fragment.pond.PondFragment;
import com.aldalix.fish.fragment.ucenter.pond_comment.UcenterPondCommentFragment;
import com.aldalix.tframework.view.HackyViewPager;

import java.util.ArrayList;

public class UCenterPondFragment extends BaseAppFragment {
    private static final String ARG_POND_TYPE = "pond_type";
    private String pondType;
    /**
     * Sets static state shared with other screens, the navigation-bar flag and the title, before
     * the fragment exists. Only the pond type travels in the arguments.
     */
    public static UCenterPondFragment newInstance(String mTitle, String arg_pond_type) {
        PopActivity.gShowNavigationBar = true;
        title = mTitle;
        UCenterPondFragment fragment = new UCenterPondFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POND_TYPE, arg_pond_type);
        fragment.setArguments(args);
        return fragment;
    }

    @InjectView(R.id.pst_list)
    TabLayout pst_list;
    @InjectView(R.id.vp_list)
    HackyViewPager vp_list;
    private ArrayList<BaseAppFragment> fragmentList;
    private ArrayList<String> titleList;
    private PagerAdapter mPagerAdapter;

    private int currentPosition = 0;

    public UCenterPondFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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


        // Page order must match title_list order, because the adapter pairs them by index and
        // loadTab uses tab indices into fragmentList.
        fragmentList.add(PondFragment.newInstance(pondType, "my"));
        fragmentList.add(PondFragment.newInstance(pondType, "favs"));
        // Creating the comment page sets PopActivity.gShowNavigationBar back to false, overriding
        // the value set in newInstance.
        fragmentList.add(UcenterPondCommentFragment.newInstance(pondType));

        ArrayList<String> title_list = new ArrayList<String>();
        title_list.add("我发布的");
        title_list.add("我的收藏");
        title_list.add("我的评论");
        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), fragmentList, title_list);
        vp_list.setAdapter(mPagerAdapter);
        pst_list.setupWithViewPager(vp_list);
        setCustomTab(pst_list, title_list);

        // With three pages the limit is 2, so every page stays alive once it has been created.
        vp_list.setOffscreenPageLimit(fragmentList.size() - 1);

        // This listener is added after setupWithViewPager has already selected the first tab, so
        // it is not told about that initial selection. Reselecting the current tab does nothing.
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

        // The first tab is loaded here, after 100 ms, because the listener above does not fire for
        // it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadTab(0);
            }
        }, 100);
        return v;
    }

    /**
     * index must lie within fragmentList. The page's load(1) starts again from its first page each
     * time.
     */
    void loadTab(int index) {
        setCustomTabActive(pst_list, index);
        vp_list.setCurrentItem(index);
        currentPosition = index;
        fragmentList.get(currentPosition).load(1);
    }
}
