/*
 * Shows paged trend results for a keyword, with pull-to-refresh and load-more. The keyword from
 * the arguments seeds the text box, and every request reads the box's current text, so an edited
 * keyword takes effect on the next load. load builds a page request, and callback either appends
 * the rows or switches to the empty layout. afterAjaxPost then stops the spinners on both layouts.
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
import com.aldalix.api.request.TrendListsRequest;
import com.aldalix.api.response.TrendListsResponse;
import com.aldalix.api.table.TrendTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.trend.adapter.TrendAdapter;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class TrendSearchResultFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {

    private static final String ARG_MPARAM = "mParam1";
    private static final String ARG_KEYWORD = "ARG_KEYWORD";


    private String mParam1;
    private String keyword;

    /**
     * Delegates with a null keyword, which is then left out of the arguments.
     */
    public static TrendSearchResultFragment newInstance(String mParam1) {
        return newInstance(mParam1, null);
    }

    public static TrendSearchResultFragment newInstance(String mParam1, String keyword) {

        // Clears the same static flag that SearchFragment's constructor sets, as soon as a result
        // fragment is built.
        PopActivity.gShowNavigationBar = false; //自己控制导航栏显示和隐藏

        TrendSearchResultFragment fragment = new TrendSearchResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MPARAM, mParam1);
        // A null keyword is not stored, so onCreate reads null back for it.
        if (keyword != null) {
            args.putString(ARG_KEYWORD, keyword);
        }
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

    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srl_list;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srl_empty;
    @InjectView(R.id.ll_back)
    LinearLayout llBack;
    @InjectView(R.id.search_et)
    EditText searchEt;
    @InjectView(R.id.tv_search)
    TextView tvSearch;

    TrendAdapter trendAdapter;
    TrendListsRequest request;
    TrendListsResponse response;
    private ArrayList<TrendTable> list;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_trend_searchresult, container, false);
        ButterKnife.inject(this, v);
        // Both layouts report to this fragment, so pulling on either the result list or the empty
        // view triggers a reload.
        srl_list.setOnRefreshLoadmoreListener(this);
        srl_empty.setOnRefreshLoadmoreListener(this);
        rv_list.setNestedScrollingEnabled(false);
        // The keyword is set before the watcher is attached, so this initial text does not change
        // the button caption.
        searchEt.setText(keyword);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    tvSearch.setText("取消");
                } else {
                    tvSearch.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // initData must run before load so that list and the adapter exist when the asynchronous
        // callback arrives.
        initData();
        load(1);
        return v;
    }

    @Override
    public void load(int page) {
        // Without an apiClient nothing is sent, and request keeps its previous value.
        if (apiClient != null) {
            request = new TrendListsRequest();
            request.pageParams = new PageParamsData();
            // Page numbers travel as strings, and onLoadmore parses this value back. A load of
            // page 2 stores "2", so the next load-more asks for page 3.
            request.pageParams.page = String.valueOf(page);
            request.keyword = searchEt.getText().toString().trim();
            apiClient.doTrendLists(request, this);
        }
    }

    private void initData() {
        list = new ArrayList<>();
        trendAdapter = new TrendAdapter(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(trendAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        //加载监听
        if (isFetchAll) {
            // When isFetchAll is set, only the spinner stops and no page is requested. Otherwise
            // the next page is the last requested page plus one.
            srl_list.finishLoadmore();
        } else load(Integer.valueOf(request.pageParams.page) + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        //刷新监听
        list.clear();
        // The rows are cleared and the adapter is notified before page 1 is requested, so
        // refreshed results do not append to the old ones.
        trendAdapter.notifyDataSetChanged();
        load(1);
    }

    @Override
    public void callback(JSONObject object) {
        // Skips the response when the activity is gone or finishing, since the views below may no
        // longer be usable.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        response = new TrendListsResponse().fromJson(object);
        // An empty page swaps in the empty view only when no rows have been loaded yet, so an
        // empty later page keeps the rows already shown.
        if (response.data.list == null || response.data.list.size() == 0) {
            //赋值空页面
            if (list.isEmpty()) {
                srl_list.setVisibility(View.GONE);
                srl_empty.setVisibility(View.VISIBLE);
            }
        } else {
            srl_empty.setVisibility(View.GONE);
            srl_list.setVisibility(View.VISIBLE);
            // Pages accumulate: each non-empty page is appended and the adapter is pointed at the
            // same list again. After pages 1 and 2 of 10 rows each, it shows 20 rows.
            list.addAll(response.data.list);
            trendAdapter.list = list;
            trendAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void afterAjaxPost() {
        super.afterAjaxPost();
        // Both layouts are finished whichever one started the request, so neither is left spinning
        // after a switch between them.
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
        ButterKnife.reset(this);
    }


    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    @OnClick(R.id.tv_search)
    public void clickSearch() {
        // As on the search screen, an empty box closes the activity. Otherwise the trimmed text is
        // saved to the trend history and the results restart from page 1, with load reading the
        // same text from the box.
        if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
            getActivity().finish();
        } else {
            SharedPrefsUtil.getInstance(getActivity()).addTrendSearchHistory(searchEt.getText().toString().trim());
            list.clear();
            trendAdapter.notifyDataSetChanged();
            load(1);
        }
    }
}
