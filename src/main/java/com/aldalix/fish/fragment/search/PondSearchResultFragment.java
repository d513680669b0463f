/*
 * Searches ponds of one type by keyword and shows the results as a paged list with pull to refresh
 * and load more. newInstance packs the type and an optional keyword into arguments, and onCreate
 * unpacks them. onCreateView injects views, fills the search box, sets up the adapter and loads
 * page 1. Each load builds a request from the current box text, and callback appends rows or
 * switches to the empty view. afterAjaxPost then ends the refresh or load animation on both
 * layouts.
 */
package com.aldalix.fish.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.request.PondListsRequest;
import com.aldalix.api.response.PondListsResponse;
import com.aldalix.api.table.PondTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond.adapter.PondAdapter;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class PondSearchResultFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {

    /**
     * Holds the starting keyword; it is absent when none was given.
     */
    private static final String ARG_KEYWORD = "ARG_KEYWORD";
    /**
     * The pond type travels under this key; the search lists that type only, and its rows open
     * as that type.
     */
    private static final String ARG_MPARAM = "mParam1";

    private String mParam1;
    private String keyword;
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.search_et)
    EditText searchEt;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srl_list;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srl_empty;

    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    PondAdapter pondListAdapter;
    /**
     * request keeps the last page asked for, and onLoadmore derives the next page from it.
     */
    PondListsResponse response;
    PondListsRequest request;
    /**
     * Collects rows across pages and is handed to the adapter after each response.
     */
    private ArrayList<PondTable> list;

    public PondSearchResultFragment() {
    }

    public static PondSearchResultFragment newInstance(String paramPondType) {
        return newInstance(paramPondType, null);
    }

    public static PondSearchResultFragment newInstance(String paramPondType, String paramKeyword) {
        // Sets a static flag on PopActivity that hides its navigation bar for the screen about to
        // open.
        PopActivity.gShowNavigationBar = false;
        PondSearchResultFragment fragment = new PondSearchResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MPARAM, paramPondType);
        // A null keyword is left out, so onCreate reads null and the search box starts empty.
        if (paramKeyword != null) args.putString(ARG_KEYWORD, paramKeyword);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_MPARAM);
            keyword = getArguments().getString(ARG_KEYWORD);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pond_searchresult, container, false);
        ButterKnife.inject(this, v);
        // Both layouts share this listener, so pulling on the empty view reloads just like pulling
        // on the list.
        srl_list.setOnRefreshLoadmoreListener(this);
        srl_empty.setOnRefreshLoadmoreListener(this);
        // The text is set before the watcher is attached, so the initial keyword does not change
        // the button label.
        searchEt.setText(keyword);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank box turns the button into "取消" (cancel); any text turns it into "搜索"
                // (search). clickSearch branches on the same test.
                if (TextUtils.isEmpty(searchEt.getText().toString().trim()))
                    tvSearch.setText("取消");
                else
                    tvSearch.setText("搜索");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The list and adapter must exist before load, because callback writes into both.
        initData();
        load(1);
        return v;
    }


    @Override
    public void load(int page) {
        // Nothing is sent without an API client. The keyword is read from the box on each call, so
        // load more uses whatever text is there now.
        if (apiClient != null) {
            request = new PondListsRequest();
            request.pageParams = new PageParamsData();
            request.pageParams.page = String.valueOf(page);
            request.keyword = searchEt.getText().toString().trim();
            request.pond_type = mParam1;
            apiClient.doPondLists(request, this);
        }
    }


    private void initData() {
        list = new ArrayList<>();
        pondListAdapter = new PondAdapter(this);
        pondListAdapter.is_show_header = false;//这里不显示头部了
        pondListAdapter.pond_type = mParam1;
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(pondListAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // isFetchAll is inherited. Otherwise the next page is the last requested page plus one, so
        // a request for "2" leads to page 3.
        if (isFetchAll)
            srl_list.finishLoadmore();
        else
            load(Integer.valueOf(request.pageParams.page) + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Clears rows and redraws before asking for page 1, so stale rows never mix with the new
        // first page.
        list.clear();
        pondListAdapter.notifyDataSetChanged();
        load(1);
    }

    @Override
    public void callback(JSONObject object) {
        response = new PondListsResponse().fromJson(object);
        // An empty page switches to the empty view only when no rows are loaded yet.
        if (response.data.list == null || response.data.list.size() == 0) {
            if (list.isEmpty()) {
                srl_list.setVisibility(View.GONE);
                srl_empty.setVisibility(View.VISIBLE);
            }
        } else {
            srl_empty.setVisibility(View.GONE);
            srl_list.setVisibility(View.VISIBLE);
            // New pages are appended, so loading page 3 after pages 1 and 2 extends the same list.
            list.addAll(response.data.list);
        }
        // Re-points the adapter at the same list on every response, including empty ones, then
        // redraws.
        pondListAdapter.list = list;
        pondListAdapter.notifyDataSetChanged();
    }

    @Override
    public void afterAjaxPost() {
        super.afterAjaxPost();
        // Both layouts are finished because either one may have started the refresh or load.
        srl_list.finishRefresh().finishLoadmore();
        srl_empty.finishRefresh().finishLoadmore();
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    @OnClick(R.id.tv_search)
    public void clickSearch() {
        // An empty box closes the screen. Otherwise the keyword is saved to search history and
        // results restart from page 1.
        if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
            getActivity().finish();
        } else {
            SharedPrefsUtil.getInstance(getActivity()).addPondSearchHistory(searchEt.getText().toString().trim());
            list.clear();
            pondListAdapter.notifyDataSetChanged();
            load(1);
        }
    }
}
