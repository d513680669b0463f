/*
 * Hosts a tabbed set of trend feeds. On view creation it requests the tab list from the API,
 * builds one TrendFragment per returned tab, hands them to a ViewPager linked to a TabLayout, and
 * loads a starting tab; later tab selections load the chosen page. currentPosition tracks the
 * visible tab, so the back-to-top button acts on the right child. EventBus events for a new post
 * or a city switch reload tab 1. A push registration token is sent to the server when one is
 * present.
 */
package com.aldalix.fish.fragment.trend;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.request.TrendListsRequest;
import com.aldalix.api.request.User_tokenAddRequest;
import com.aldalix.api.response.TrendListsResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.adapter.pager.PagerAdapter;
import com.aldalix.fish.dialog.CitySwitchDialog;
import com.aldalix.fish.event.UpdateTokenEvent;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.search.SearchFragment;
import com.aldalix.tframework.utils.Utils;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TrendContainerFragment extends BaseAppFragment
{
    @InjectView(R.id.pst_list)
    TabLayout pst_list;
    @InjectView(R.id.vp_list)
    ViewPager vp_list;
    @InjectView(R.id.iv_search)
    ImageView iv_search;
    @InjectView(R.id.iv_back_top)
    ImageView iv_back_top;

    private ArrayList<BaseAppFragment> fragmentList;
    private ArrayList<String> titleList;
    private PagerAdapter mPagerAdapter;
    /**
     * The default of 1 matches the tab that is loaded first whenever more than one tab exists.
     */
    private int currentPosition = 1;

    TrendListsRequest request;
    TrendListsResponse response;


    /**
     * Clears the shared static navigation-bar flag before creating the fragment;
     * TrendDetailFragment.newInstance sets the same flag to true.
     */
    public static TrendContainerFragment newInstance()
    {
        PopActivity.gShowNavigationBar = false;
        TrendContainerFragment fragment = new TrendContainerFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_trend_container, container, false);
        ButterKnife.inject(this,v);
        update_public_settings();

        request = new TrendListsRequest();
        request.pageParams = new PageParamsData();
        request.pageParams.perPage = "0";
        // The callback runs later, so fragmentList and titleList stay null until the tab list has
        // arrived.
        apiClient.doTrendLists(request, new ApiClient.OnSuccessListener()
        {
            @Override
            public void callback(JSONObject object)
            {
                response = new TrendListsResponse().fromJson(object);
                fragmentList = new ArrayList<>();
                titleList = new ArrayList<>();

                // One page and one title are added per tab, in the order the server returns them,
                // so index i means the same tab in the pager, the tab bar and both lists.
                for(int i = 0;i < response.data.tab_list.size(); i++)
                {
                    TrendFragment trendFragment = TrendFragment.newInstance(response.data.tab_list.get(i).code);
                    // Gives each page a reference back to this container.
                    trendFragment.containerFragment = TrendContainerFragment.this;
                    fragmentList.add(trendFragment);
                    titleList.add(response.data.tab_list.get(i).title);
                }

                // The child fragment manager is used because the pages are nested inside this
                // fragment.
                mPagerAdapter = new PagerAdapter(getChildFragmentManager(),fragmentList,titleList);
                vp_list.setAdapter(mPagerAdapter);
                pst_list.setupWithViewPager(vp_list);
                // setCustomTab runs after setupWithViewPager so its custom tab views are not
                // discarded when the tabs are rebuilt from the adapter.
                setCustomTab(pst_list,titleList);
                // The limit keeps every page in memory, so each tab keeps its list and scroll
                // offset across switches; with 3 tabs the limit is 2 and all three stay alive.
                vp_list.setOffscreenPageLimit(fragmentList.size() - 1);

                // Loads tab 1 (or tab 0 when only one tab exists) directly, because selecting it
                // by code before the listener is attached would not trigger a load.
                loadTab(fragmentList.size() > 1 ? 1 : 0);

                // Only selections made after this point trigger a load; tapping the tab that is
                // already selected does nothing.
                pst_list.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener()
                {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab)
                    {
                        loadTab(tab.getPosition());
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab){}
                    @Override
                    public void onTabReselected(TabLayout.Tab tab){}
                });

            }
        });
        // Runs the same handler that push token events use, with the current registration id; an
        // empty id sends nothing.
        handleUpdateToken(new UpdateTokenEvent(JPushInterface.getRegistrationID(getContext())));

        return v;
    }

    /**
     * Highlights the tab, moves the pager, records the position, shows or hides the back-to-top
     * button from that page's stored offsetY, then calls load(1) on the page.
     */
    void loadTab(int position)
    {
        setCustomTabActive(pst_list,position);
        vp_list.setCurrentItem(position);
        currentPosition = position;

        // The cast holds because fragmentList only ever receives TrendFragment instances.
        TrendFragment fragment = (TrendFragment)fragmentList.get(currentPosition);
        update_go_top(fragment.offsetY);
        fragment.load(1);
    }

    @OnClick(R.id.iv_search)
    public void onViewClicked()
    {
        startActivityWithFragment(SearchFragment.newInstance("trend",null));
    }

    @OnClick(R.id.iv_add_trend_btn)
    public void onAddTrendClick()
    {
        startActivityWithFragment(TrendAddFragment.newInstance());
    }
    @OnClick(R.id.iv_back_top)
    public void clickBacktop()
    {
        // There is no page to scroll before the tab list arrives or when it is empty.
        if(fragmentList == null || fragmentList.size() == 0)
            return;

        TrendFragment trendFragment = (TrendFragment)fragmentList.get(currentPosition);
        trendFragment.backTop();
    }

    public void update_go_top(int offsetY)
    {
        // Threshold example: offsetY 30 hides the button and offsetY 80 shows it.
        iv_back_top.setVisibility(offsetY > 50? View.VISIBLE:View.GONE);
    }
    /**
     * Acts only while visible, and always on tab 1 whatever tab is current: it scrolls that page
     * to the top, then selects and reloads it.
     */
    private void refresh()
    {
        if(!isHidden())
        {
            TrendFragment trendFragment = (TrendFragment) fragmentList.get(1);
            trendFragment.backTop();
            loadTab(1);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TrendAddFragment.TrendListRefreshEvent event)
    {
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSwitchDialogEvent(CitySwitchDialog.CitySwitchDialogEvent event)
    {
        // Refreshes only when this fragment is visible and the city dialog was not cancelled.
        if(!isHidden())
        if(!event.is_cancel)
        {
            refresh();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUpdateToken(UpdateTokenEvent event)
    {
        User_tokenAddRequest user_tokenAddRequest = new User_tokenAddRequest();
        user_tokenAddRequest.token = event.token;
        // No request is made when Utils.isEmpty reports the token as empty; on success the reply
        // is ignored.
        if(!Utils.isEmpty(user_tokenAddRequest.token))
        {
            apiClient.doUser_tokenAdd(user_tokenAddRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object)
                { }});
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // checkLocation runs each time the fragment is shown again, not when it is hidden.
        if(!hidden)
        {
            checkLocation();
        }
    }
}
