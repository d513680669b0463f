/*
 * Shows one paged list of users, chosen by the tab type argument: my_favs or the other tab. load
 * builds a list request for a page number from the logged-in user's id, and the reply comes back
 * to callback. callback resets the rows on page 1, appends the new rows, switches between the list
 * layout and the empty layout, and sets the delete listener. Pull-to-refresh reloads page 1, and
 * load-more asks for the page after the last one sent. Swipe deletion is turned on only for
 * my_favs, and a successful delete removes the row locally. afterAjaxPost stops the refresh and
 * load-more animations on both layouts.
 */
package com.aldalix.fish.fragment.ucenter.user_favs;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.request.User_favsDeleteRequest;
import com.aldalix.api.request.User_favsListsRequest;
import com.aldalix.api.response.User_favsListsResponse;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.ucenter.user_favs.adapter.UserFavsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的关注和关注我的fragment
 */
public class UserFavsFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_TAB_TYPE = "ARG_TAB_TYPE";
    private static final String ARG_FILTER_TYPE = "filter_type";

    /**
     * This default applies only when there are no arguments; onCreate otherwise replaces it with
     * the argument.
     */
    private String tabType = "my_favs";
    private String filter_type;
    UserFavsAdapter attentionListAdapter;
    private ArrayList<UserTable> list;
    /**
     * Holds the last list request sent; callback and onLoadmore read its page number, so load must
     * have set it before either runs.
     */
    User_favsListsRequest request;
    User_favsListsResponse response;
    User_favsDeleteRequest userFavsDeleteRequest;
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srl_list;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srl_empty;
    public UserFavsFragment() {
    }

    public static UserFavsFragment newInstance(String tabType, String filter_type) {
        PopActivity.gShowNavigationBar = false;
        UserFavsFragment fragment = new UserFavsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TAB_TYPE, tabType);
        // The filter type is stored only when non-null.
        if (filter_type != null)
            args.putString(ARG_FILTER_TYPE, filter_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            tabType = getArguments().getString(ARG_TAB_TYPE);
        }
    }


    /**
     * Any tab type other than my_favs is treated as the followers tab.
     */
    private boolean is_my_favs() {
        return tabType.equals("my_favs");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pond, container, false);

        ButterKnife.inject(this, v);

        // Both layouts share this listener, so pulling on the empty view also reloads page 1.
        srl_list.setOnRefreshLoadmoreListener(this);
        srl_empty.setOnRefreshLoadmoreListener(this);
        initData();

        return v;
    }

    @Override
    public void load(int page) {
        // While apiClient is null no request is sent, and request keeps its previous value.
        if (apiClient != null) {
            request = new User_favsListsRequest();
            request.pageParams = new PageParamsData();
            request.pageParams.page = String.valueOf(page);
            // my_favs sends the current user's id as uid; the other tab sends it as favs_uid.
            if (is_my_favs())
                request.uid = UserController.getInstance().getUser().id;
            else
                request.favs_uid = UserController.getInstance().getUser().id;

            apiClient.doUser_favsLists(request, this);
        }
    }


    private void initData() {
        list = new ArrayList<>();
        attentionListAdapter = new UserFavsAdapter(this, list);

        if (is_my_favs()) {
            attentionListAdapter.isSwipEnable = true;
        } else {
            attentionListAdapter.isSwipEnable = false;
        }
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(attentionListAdapter);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Load-more stops here when the inherited isFetchAll flag is set; otherwise it requests
        // the next page, e.g. last page "2" gives load(3).
        if (isFetchAll) {
            srl_list.finishLoadmore();
        } else {
            load(Integer.valueOf(request.pageParams.page) + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        load(1);
    }


    private void initClick() {
        attentionListAdapter.setInDeleteItemListener(new UserFavsAdapter.InDeleteItemListener() {
            @Override
            public void deleteItem(int position) {
                initDelete(position);
            }
        });
    }


    private void initDelete(final int position) {
        userFavsDeleteRequest = new User_favsDeleteRequest();
        // The row's id is read from its position at the time the delete was requested.
        userFavsDeleteRequest.favs_uid = list.get(position).id;
        //默认进行删除
        apiClient.doUser_favsDelete(userFavsDeleteRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // The same captured position is removed once the server confirms the delete.
                list.remove(position);
                attentionListAdapter.notifyDataSetChanged();
                if (list == null || list.size() == 0) {
                    srl_list.setVisibility(View.GONE);
                    srl_empty.setVisibility(View.VISIBLE);
                } else {
                    srl_empty.setVisibility(View.GONE);
                    srl_list.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void callback(JSONObject object) {
        // A page of 1 or lower replaces the rows instead of appending to them; e.g. after pages 1
        // and 2, a refresh sends page 1 and clears both.
        if (Integer.valueOf(request.pageParams.page) <= 1) {
            list.clear();
        }
        response = new User_favsListsResponse().fromJson(object);
        // The empty view is shown only when no rows are loaded at all, so an empty later page
        // keeps the earlier rows visible.
        if (response.data.list != null) {
            list.addAll(response.data.list);
        }
        if (list.size() == 0) {
            srl_list.setVisibility(View.GONE);
            srl_empty.setVisibility(View.VISIBLE);
        } else {
            srl_empty.setVisibility(View.GONE);
            srl_list.setVisibility(View.VISIBLE);
            // The adapter is notified only when there are rows to show.
            attentionListAdapter.notifyDataSetChanged();
        }
        // This runs after every list response, so the delete listener is set each time; before the
        // first response nothing is set here.
        initClick();
    }

    @Override
    public void afterAjaxPost() {
        super.afterAjaxPost();
        // Both layouts are finished, because the shared listener does not record which one started
        // the request.
        srl_list.finishRefresh().finishLoadmore();
        srl_empty.finishRefresh().finishLoadmore();
    }
}
