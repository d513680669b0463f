/*
 * Shows the user-centre screen as a four-column grid filled from a single user-centre API request.
 * On success, load keeps the parsed data and builds the grid layout and UCenterAdapter on the
 * first response only. It then copies the config list, user, upgrade link, top tabs and last
 * message time onto the adapter and refreshes it. The request runs when the view is created, on
 * every resume and on pull to refresh; load more is switched off.
 */
package com.aldalix.fish.fragment.ucenter.ucenter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.Ucenter_config_itemData;
import com.aldalix.api.data.UserUcenterData;
import com.aldalix.api.request.UserUcenterRequest;
import com.aldalix.api.response.UserUcenterResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.ucenter.ucenter.adapter.UCenterAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import org.json.JSONObject;

public class UCenterFragment extends BaseAppFragment implements OnRefreshLoadmoreListener {
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;

    UCenterAdapter adapter;
    UserUcenterData data;
    @InjectView(R.id.srl_footer)
    ClassicsFooter srl_footer;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srl_list;

    /**
     * Takes no arguments; the screen's content comes only from the API response.
     */
    public static UCenterFragment newInstance() {
        UCenterFragment fragment = new UCenterFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ucenter, container, false);
        ButterKnife.inject(this, v);

        // Load more is disabled and its footer hidden, so only pull to refresh is offered.
        srl_list.setEnableLoadmore(false);
        srl_footer.setVisibility(View.GONE);
        srl_list.setOnRefreshLoadmoreListener(this);
        // Both onCreateView and onResume call load, so the first display sends two requests. Each
        // response simply replaces the adapter's data.
        load();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    public void load() {
        apiClient.doUserUcenter(new UserUcenterRequest(), new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // Replaced on every response. The span lookup below reads this field when it runs,
                // so it sizes rows from the latest config list.
                data = new UserUcenterResponse(object).data;
                // The grid and adapter are built once. Later responses, such as a pull to refresh,
                // update the same adapter in place.
                if (adapter == null) {
                    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
                    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                        @Override
                        public int getSpanSize(int position) {
                            // Menu entries take one of the four columns, everything else spans the full row
                            Ucenter_config_itemData linkData = data.config_list.get(position);
                            // With this rule, five consecutive menu entries fill one row of four
                            // and start the next row.
                            if (linkData.type.equals("menu")) {
                                return 1;
                            } else {
                                return 4;
                            }
                        }
                    });
                    rv_list.setLayoutManager(layoutManager);
                    adapter = new UCenterAdapter(UCenterFragment.this, data.config_list, data.user);
                    rv_list.setAdapter(adapter);
                }
                // Assigned on every response, including the first, so the values handed to the
                // constructor are overwritten with the same data.
                adapter.data = data.config_list;
                adapter.user = data.user;
                adapter.upgrade_link = data.upgrade_link;
                adapter.top_tab_list = data.top_tab_list;
                adapter.last_message_time = data.last_message_time;

                adapter.notifyDataSetChanged();

                // Ends both the refresh and the load-more indicator in one chain, whichever one
                // triggered the request.
                srl_list.finishRefresh().finishLoadmore();
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load more is disabled, but if it does fire, it is closed straight away without fetching
        // anything.
        srl_list.finishLoadmore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull to refresh re-runs the same request, and the success callback stops the indicator.
        load();
    }
}
