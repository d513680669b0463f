/*
 * Shows one of four tab roots in a shared container and keeps the bottom tab texts coloured to
 * match. onCreate finds or creates the roots, adds any missing ones in one transaction, registers
 * on the EventBus and selects the pond tab; selectTab then hides the other three roots and shows
 * the chosen one. Events from elsewhere choose the shop tab, show or hide the tab bar, or sign the
 * user out and return to the launcher. The registration lasts until onDestroy, so events are
 * handled even while another activity covers this one.
 */
package com.aldalix.fish.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.aldalix.fish.R;
import com.aldalix.fish.activity.event.LogoutEvent;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.event.ShowMainTabEvent;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.WebViewFragment;
import com.aldalix.fish.fragment.pond.PondContainerFragment;
import com.aldalix.fish.fragment.trend.TrendContainerFragment;
import com.aldalix.fish.fragment.ucenter.ucenter.UCenterFragment;
import com.aldalix.tframework.activity.AdActivity;
import com.aldalix.tframework.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: ponds, trends, the shop and me, chosen in the bottom tab bar. All four tab roots
 * are added when the screen is created, so their subscribers and start-up requests live from the
 * start; switching tabs only shows or hides them, so the roots see onHiddenChanged.
 */
public class BTCMainActivity extends AppCompatActivity {

    /**
     * The tab indices match both the order of mTabViews and the slots of mTabFragments, and a
     * root's tag is TAB_TAG plus its index, so the shop root is "main_tab_2".
     */
    private static final int TAB_POND = 0;
    private static final int TAB_TREND = 1;
    private static final int TAB_SHOP = 2;
    private static final int TAB_UCENTER = 3;
    private static final String TAB_TAG = "main_tab_";

    private View mTabBar;
    private TextView[] mTabViews;
    private BaseAppFragment[] mTabFragments = new BaseAppFragment[4];
    /**
     * -1 matches no tab, so the first selectTab call, including the one after a recreation, is
     * never skipped and the pond tab is shown again.
     */
    private int mCurrentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);
        mTabBar = findViewById(R.id.main_tab_bar);
        mTabViews = new TextView[]{
                (TextView) findViewById(R.id.main_tab_pond),
                (TextView) findViewById(R.id.main_tab_trend),
                (TextView) findViewById(R.id.main_tab_shop),
                (TextView) findViewById(R.id.main_tab_ucenter)};
        for (int i = 0; i < mTabViews.length; i++) {
            // Copied into a final local so each listener keeps its own index.
            final int tab = i;
            mTabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
        }
        // After a recreation the fragment manager has restored the roots.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabFragments.length; i++) {
            mTabFragments[i] = (BaseAppFragment) getSupportFragmentManager().findFragmentByTag(TAB_TAG + i);
            if (mTabFragments[i] == null) {
                mTabFragments[i] = createTabFragment(i);
                transaction.add(R.id.main_container, mTabFragments[i], TAB_TAG + i);
            }
        }
        // Committed before selectTab's transaction, and transactions run in commit order, so the
        // roots are in place before they are hidden or shown.
        transaction.commit();
        EventBus.getDefault().register(this);
        selectTab(TAB_POND);
    }

    private BaseAppFragment createTabFragment(int tab) {
        // Index 3 and any other value fall to the default, the user centre root.
        switch (tab) {
            case TAB_POND:
                return PondContainerFragment.newInstance(null, null);
            case TAB_TREND:
                return TrendContainerFragment.newInstance();
            case TAB_SHOP:
                // The shop page address comes from the saved public settings at the moment the tab
                // root is created.
                return WebViewFragment.newInstance(null, SharedPrefsUtil.getInstance(this).getPublicSetting().shop_url);
            default:
                return UCenterFragment.newInstance();
        }
    }

    private void selectTab(int tab) {
        // Re-selecting the current tab does nothing, so tapping it again leaves the fragments and
        // colours untouched.
        if (tab == mCurrentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabFragments.length; i++) {
            // Every other root is hidden rather than removed, so each keeps its view and state
            // between switches.
            if (i != tab) {
                transaction.hide(mTabFragments[i]);
            }
        }
        transaction.show(mTabFragments[tab]);
        // SwitchShopTabEvent can arrive while a PopActivity still covers this screen.
        transaction.commitAllowingStateLoss();
        mCurrentTab = tab;
        for (int i = 0; i < mTabViews.length; i++) {
            // Only the chosen tab gets the active colour; for tab 2 the shop text turns active and
            // the other three take the normal colour.
            mTabViews[i].setTextColor(getResources().getColor(i == tab ? R.color.tab_active_color : R.color.tab_color));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(ShowMainTabEvent event) {
        // GONE removes the bar from the layout instead of leaving an empty band.
        mTabBar.setVisibility(event.is_show ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WebViewFragment.SwitchShopTabEvent event) {
        selectTab(TAB_SHOP);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(LogoutEvent event) {
        UserController.getInstance().signout();
        // Back through the launcher, as at a first start: it fetches the public settings that
        // signout wiped and opens the login page.
        startActivity(new Intent(this, AdActivity.class));
        // Finishing takes the main screen off the back stack, so back from the launcher does not
        // return to a signed-out main screen.
        finish();
    }

    @Override
    public void onBackPressed() {
        // The main screen is the root: back leaves the app.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
