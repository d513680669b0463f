/*
 * Hosts one PondFragment tab for each entry of pond_tab_list in the stored public settings,
 * together with search, an apply button and a city picker. onCreateView binds the views and calls
 * initRequest. initRequest builds the tabs, the pager adapter and the tab strip, activates tab 0
 * and shows the request city. A tab selection, a city picked in the picker, a city switch event,
 * or becoming visible with a changed city each reload a tab from page 1. currentPosition tracks
 * the selected tab and is used by search and by the city event.
 */
package com.aldalix.fish.fragment.pond;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brivio.city.CityHelper;
import com.aldalix.api.data.PublicSettingsData;
import com.aldalix.fish.AppConst;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.adapter.pager.PagerAdapter;
import com.aldalix.fish.dialog.CitySwitchDialog;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.misc.SwitchDialog;
import com.aldalix.fish.fragment.search.SearchFragment;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.zaaach.citypicker.CityPickerActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PondContainerFragment extends BaseAppFragment {

    /**
     * Both lists are index-aligned with settingsData.pond_tab_list.
     */
    private ArrayList<BaseAppFragment> tabFragmentList;
    private ArrayList<String> tabTitleList;

    @InjectView(R.id.pst_list)
    TabLayout pst_list;
    @InjectView(R.id.vp_list)
    ViewPager vp_list;
    @InjectView(R.id.iv_search)
    ImageView iv_search;

    private PagerAdapter mPagerAdapter;

    @InjectView(R.id.tv_pond_list_chose_location)
    TextView tv_pond_list_chose_location;

    PublicSettingsData settingsData;

    /**
     * Written only in setTabActive. Search and the city event read it to choose the tab's code or
     * fragment.
     */
    private int currentPosition = 0;

    /**
     * Both parameters are ignored; only the PopActivity navigation flag is set.
     */
    public static PondContainerFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = false;
        return new PondContainerFragment();
    }

    public PondContainerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pond_container, container, false);
        ButterKnife.inject(this, v);
        initRequest();

        return v;
    }

    /**
     * Besides switching page and styling the tab, it posts the tab's load(1) on a Handler to run
     * 100 ms later instead of immediately.
     */
    private void setTabActive(final int position) {
        currentPosition = position;
        vp_list.setCurrentItem(position);
        setCustomTabActive(pst_list, position);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tabFragmentList.get(position).load(1);
            }
        }, 100);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden) {
            checkLocation();
            // A reload happens only when the shown label differs from the request city. The label
            // is then set to match the request city.
            if(tabFragmentList != null && !tabFragmentList.isEmpty() && !tv_pond_list_chose_location.getText().equals(get_request_city())) {
                tabFragmentList.get(vp_list.getCurrentItem()).load(1);
            }
            update_list_chose_location(get_request_city());
        }
    }

    private void initRequest() {
        settingsData = SharedPrefsUtil.getInstance(getContext()).getPublicSetting();
        tabFragmentList = new ArrayList<>();
        tabTitleList = new ArrayList<>();
        // The null check in the loop condition means a missing tab list gives an empty pager.
        for (int i = 0; settingsData.pond_tab_list != null && i < settingsData.pond_tab_list.size(); i++) {
            PondFragment pondShopFragment = PondFragment.newInstance(settingsData.pond_tab_list.get(i).code);
            tabFragmentList.add(pondShopFragment);
            tabTitleList.add(settingsData.pond_tab_list.get(i).title);
        }

        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), tabFragmentList, tabTitleList);
        vp_list.setAdapter(mPagerAdapter);
        pst_list.setupWithViewPager(vp_list);

        setCustomTab(pst_list, tabTitleList);
        vp_list.setCurrentItem(0);
        // The limit of size minus one keeps every tab's fragment alive. For example, 3 tabs give a
        // limit of 2, so from tab 0 both tabs 1 and 2 are kept.
        vp_list.setOffscreenPageLimit(tabFragmentList.size() - 1);
        // This first load comes from here. Later loads come from page selection through the
        // listener below.
        if (!tabFragmentList.isEmpty()) setTabActive(0);
        vp_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            public void onPageSelected(int position) {
                setTabActive(position);
            }

            public void onPageScrollStateChanged(int state) {

            }
        });
        update_list_chose_location(get_request_city());
    }


    @OnClick(R.id.iv_search)
    public void onViewClicked() {
        // The guard ensures currentPosition indexes a real tab entry before its code is read.
        if (settingsData == null || settingsData.pond_tab_list == null || settingsData.pond_tab_list.size() == 0)
            return;
        
        startActivityWithFragment(SearchFragment.newInstance(settingsData.pond_tab_list.get(currentPosition).code, null));
    }

    @OnClick(R.id.tv_pond_add_btn)
    public void onAddClick() {
        if (settingsData == null || settingsData.pond_tab_list == null || settingsData.pond_tab_list.size() == 0)
            return;

        // A button's index picks the type passed on: 0 gives "pond" and 1 gives "shop". The click
        // handler reads that index back from the view tag.
        final String title_list[] = {"钓场加入申请", "渔具店加入申请"};
        SwitchDialog dialog = new SwitchDialog(getContext());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                SwitchDialog dialog = (SwitchDialog) dialogInterface;
                dialog.setTitle("请选择申请类型");
                for (String title : title_list) {
                    dialog.addBtn(title, true);
                }
                dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (Integer) view.getTag();
                        PondAddFragment pondAddFragment = PondAddFragment.newInstance(title_list[position], position == 0 ? "pond" : "shop", settingsData.current_city_name);
                        startActivityWithFragment(pondAddFragment);
                    }
                });
        
            }
        });
        dialog.show();
    }

    @OnClick(R.id.rl_choose_city)
    public void onChoseLocation() {
        Intent intent = new Intent(getActivity(), CityPickerActivity.class);
        // The current city goes in as the picker's "city" extra, and the choice comes back in
        // onActivityResult under the same request code.
        intent.putExtra("city", settingsData.current_city_name);
        startActivityForResult(intent, AppConst.ACTIVITY_RESULT_CHOSE_CITY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppConst.ACTIVITY_RESULT_CHOSE_CITY && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The picked city is trimmed by CityHelper and stored as the request city. It is
                // then shown in the label, and the visible tab reloads from page 1.
                String city = CityHelper.cityTrim(data.getStringExtra("picked_city"));
                update_request_city(city);
                update_list_chose_location(city);
                tabFragmentList.get(vp_list.getCurrentItem()).load(1);
            }
        }
    }


    void update_list_chose_location(String text) {
        tv_pond_list_chose_location.setText(text);
    }


    /**
     * Runs on the main thread. It is skipped while the fragment is hidden, because onHiddenChanged
     * reloads on show if the city changed. A cancelled dialog is also ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleSwitchDialogEvent(CitySwitchDialog.CitySwitchDialogEvent event) {
        if(isHidden()) return;
        if(event.is_cancel) return;
        update_list_chose_location(get_request_city());
        tabFragmentList.get(currentPosition).load(1);
    }
}
