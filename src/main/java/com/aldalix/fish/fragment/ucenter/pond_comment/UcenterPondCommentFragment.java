/*
 * Lists the current user's pond comments for one pond type, page by page, with pull-to-refresh,
 * load-more and swipe-to-delete. load builds a list request, and the response arrives in callback.
 * callback appends the items to the list shared with the adapter and switches between the list
 * layout and the empty layout, and afterAjaxPost stops both layouts' indicators. The adapter
 * reports delete taps as positions, which initDelete turns into a delete request and, on success,
 * a local removal. The last list request is kept so that load-more can work out the next page
 * number.
 */
package com.aldalix.fish.fragment.ucenter.pond_comment;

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
import com.aldalix.api.request.Pond_commentDeleteRequest;
import com.aldalix.api.request.Pond_commentListsRequest;
import com.aldalix.api.response.Pond_commentListsResponse;
import com.aldalix.api.table.Pond_commentTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.ucenter.pond_comment.adapter.UCenterPondCommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class UcenterPondCommentFragment extends BaseAppFragment
        implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {

    public static UcenterPondCommentFragment newInstance(String paramPondType) {
        return newInstance(paramPondType, null);
    }

    /**
     * filter_type is put in the arguments only when it is non-null. The static navigation-bar flag
     * is set to false on every construction.
     */
    public static UcenterPondCommentFragment newInstance(String paramPondType, String filter_type) {
        PopActivity.gShowNavigationBar = false;
        UcenterPondCommentFragment fragment = new UcenterPondCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POND_TYPE, paramPondType);
        if (filter_type != null) {
            args.putString(ARG_FILTER_TYPE, filter_type);
        }
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_POND_TYPE = "pond_type";
    private static final String ARG_FILTER_TYPE = "filter_type";

    private String pond_type;
    private String filter_type;

    @InjectView(R.id.srl_list)
    SmartRefreshLayout srl_list;

    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srl_empty;

    @InjectView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * The most recent list request. onLoadmore reads its page number to pick the next page, so a
     * load must have been issued first.
     */
    Pond_commentListsRequest request;
    Pond_commentListsResponse response;

    UCenterPondCommentAdapter pondCommentListAdapter;
    private ArrayList<Pond_commentTable> list;
    Pond_commentDeleteRequest pondCommentDeleteRequest;

    public UcenterPondCommentFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pond_type = getArguments().getString(ARG_POND_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pond, container, false);
        ButterKnife.inject(this, v);
        // Both layouts report to this fragment, so pulling on the empty layout reloads just as
        // pulling on the list does.
        srl_list.setOnRefreshLoadmoreListener(this);
        srl_empty.setOnRefreshLoadmoreListener(this);
        // Creates the list and the adapter. load checks list for null before clearing it, and
        // callback expects both to exist.
        initData();
        return v;
    }

    @Override
    public void load(int page) {
        // Without an apiClient this call sends nothing.
        if (apiClient != null) {
            // The list is emptied only when the first page is loaded, so later pages extend the
            // items.
            if (list != null && page == 1) {
                list.clear();
                pondCommentListAdapter.notifyDataSetChanged();
            }
            request = new Pond_commentListsRequest();
            request.pond_type = pond_type;
            request.pageParams = new PageParamsData();
            // Page numbers travel as strings. onLoadmore parses this value back to an int, so page
            // 2 is sent after page 1.
            request.pageParams.page = String.valueOf(page);
            // uid is added only when a user is ready; otherwise the request is sent without it.
            if (UserController.getInstance().isUserReady()) {
                request.uid = UserController.getInstance().getUser().id;
            }


            apiClient.doPond_commentLists(request, this);

        }
    }

    private void initData() {
        list = new ArrayList<>();
        pondCommentListAdapter = new UCenterPondCommentAdapter(this, list);
        pondCommentListAdapter.isSwipEnable=true;

        pondCommentListAdapter.pond_type = pond_type;
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(pondCommentListAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // isFetchAll comes from the base fragment. When it is set, the load-more indicator is
        // stopped and no request is sent.
        if (this.isFetchAll) {
            srl_list.finishLoadmore();
        } else {
            load(Integer.valueOf(request.pageParams.page) + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // load(1) clears the list again and also notifies the adapter, which this clear alone does
        // not do.
        list.clear();
        load(1);
    }

    @Override
    public void callback(JSONObject object) {
        // Responses that arrive after the activity is gone or finishing are dropped, so no views
        // are touched then.
        if (getActivity() != null && !getActivity().isFinishing()) {
            response = new Pond_commentListsResponse().fromJson(object);
            // A non-empty page is appended to what earlier pages loaded. An empty or null page
            // shows the empty layout.
            if (response.data.list != null && response.data.list.size() != 0) {
                srl_empty.setVisibility(View.GONE);
                srl_list.setVisibility(View.VISIBLE);
                list.addAll(response.data.list);
                pondCommentListAdapter.notifyDataSetChanged();
            } else {
                srl_list.setVisibility(View.GONE);
                srl_empty.setVisibility(View.VISIBLE);
            }
            // The delete listener is first set here, once a response has arrived on a live
            // activity.
            initClick();
        }

    }

    private void initClick() {
        pondCommentListAdapter.setInDeleteItemListener(new UCenterPondCommentAdapter.InDeleteItemListener() {
            @Override
            public void deleteItem(int position) {
                initDelete(position);
            }
        });
    }

    /**
     * The success handler removes the row at the index captured at tap time, which relies on the
     * list not having been reordered or reloaded in between.
     */
    private void initDelete(final int position) {
        pondCommentDeleteRequest = new Pond_commentDeleteRequest();
        pondCommentDeleteRequest.pond_id = list.get(position).pond_id;
        pondCommentDeleteRequest.pond_type = pond_type;
        apiClient.doPond_commentDelete(pondCommentDeleteRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                list.remove(position);
                pondCommentListAdapter.notifyDataSetChanged();
                // Visibility follows the remaining count: deleting the last item switches to the
                // empty layout.
                if (list.size() == 0) {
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
    public void afterAjaxPost() {
        super.afterAjaxPost();
        srl_list.finishRefresh().finishLoadmore();
        srl_empty.finishRefresh().finishLoadmore();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views so the fragment keeps no reference to them after its view is
        // destroyed.
        ButterKnife.reset(this);
    }
}
