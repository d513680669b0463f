/*
 * Shows a paged list of trend items in a RecyclerView, with one SmartRefreshLayout holding the
 * list and another shown when nothing was loaded. A factory method stores the mode in the
 * arguments and onCreate reads them. onCreateView then wires the views, the adapter and the pull
 * listeners, and it loads page 1 at once only in direct-load mode. load builds a TrendListsRequest
 * and gives this fragment to ApiClient as the success listener; callback merges each page into the
 * list the adapter shares. The request field keeps the last requested page for onLoadmore and
 * callback to read, so load must run before either, and EventBus handlers patch counts on items
 * already listed.
 */
package com.aldalix.fish.fragment.trend;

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
import com.aldalix.api.request.TrendListsRequest;
import com.aldalix.api.response.TrendListsResponse;
import com.aldalix.api.table.TrendTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.event.PondCommentEvent;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.trend.adapter.TrendAdapter;
import com.aldalix.fish.fragment.trend.event.TrendListRefreshNumEvent;
import com.aldalix.tframework.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TrendFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_CODE = "code";
    private static final String ARG_UID = "uid";

    private String mCode;//发现动态/@我 传
    private String mUid;//用户动态 传
    private boolean mDirectLoad = true;//直接加载还是通过接口回调加载（发现动态用）
    private static final String ARG_DIRECT_LOAD = "direct_load";
    private static final String ARG_TITLE = "title";
    private String mTitle;
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srl_list;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srl_empty;
    TrendAdapter trendAdapter;
    TrendListsResponse response;
    TrendListsRequest request;
    private ArrayList<TrendTable> list;

    /**
     * When set, it receives offsetY through update_go_top after every scroll step of the list.
     */
    public TrendContainerFragment containerFragment;
    /**
     * Running sum of vertical scroll deltas in pixels. For example, scrolling down 120 and then up
     * 40 leaves 80.
     */
    public int offsetY = 0;

    public TrendFragment() {
    }

    /**
     * Builds a fragment that does not load in onCreateView, so loading waits for a caller to
     * invoke load. Creating it also sets the static PopActivity.gShowNavigationBar to false.
     */
    public static TrendFragment newInstance(String code) {
        PopActivity.gShowNavigationBar = false;
        TrendFragment fragment = new TrendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        args.putBoolean(ARG_DIRECT_LOAD, false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Like newInstance, but it loads page 1 in onCreateView, shows the given title when it is not
     * empty, and sets PopActivity.gShowNavigationBar to true.
     */
    public static TrendFragment newPageInstance(String code, String title) {
        PopActivity.gShowNavigationBar = true;
        TrendFragment fragment = new TrendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        args.putBoolean(ARG_DIRECT_LOAD, true);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The user's own feed: load() sends the uid with the request.
     */
    public static TrendFragment newUserHomeInstance(String uid) {
        PopActivity.gShowNavigationBar = false;
        TrendFragment fragment = new TrendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_UID, uid);
        args.putBoolean(ARG_DIRECT_LOAD, false);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults, so mDirectLoad stays true. Every
        // factory method sets ARG_DIRECT_LOAD explicitly.
        if (getArguments() != null) {
            mCode = getArguments().getString(ARG_CODE);
            mUid = getArguments().getString(ARG_UID);
            mDirectLoad = getArguments().getBoolean(ARG_DIRECT_LOAD);
            mTitle = getArguments().getString(ARG_TITLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_trend, container, false);
        ButterKnife.inject(this, v);
        // Both layouts share this fragment as listener, so pulling on the empty view also
        // refreshes or loads more.
        srl_list.setOnRefreshLoadmoreListener(this);
        srl_empty.setOnRefreshLoadmoreListener(this);
        rv_list.setNestedScrollingEnabled(false);
        // initData must run before load, so the list and adapter exist when callback fills them.
        initData();
        if (mDirectLoad) {
            load(1);
        }
        if (!Utils.isEmpty(mTitle)) {
            setTitle(mTitle);
        }
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                offsetY += dy;
                if (containerFragment != null) containerFragment.update_go_top(offsetY);
            }
        });
        return v;
    }


    @Override
    public void load(int page) {
        // apiClient belongs to the base fragment, and init() is called when it has not been
        // created yet.
        if (apiClient == null) init();
        // Each call replaces the request, so request.pageParams.page holds the page asked for most
        // recently.
        request = new TrendListsRequest();
        request.pageParams = new PageParamsData();
        request.pageParams.page = String.valueOf(page);
        request.type = mCode;
        request.uid = mUid;
        request.city = get_request_city();
        apiClient.doTrendLists(request, this);
    }


    private void initData() {
        list = new ArrayList<>();
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        trendAdapter = new TrendAdapter(this);
        trendAdapter.list = list;
        if(mCode!=null){
            // The codes "my" and "favs" both set isUCenter. "favs" alone sets delete_favs and "my"
            // alone sets delete_pond.
            trendAdapter.isUCenter = (mCode.equals("my")||mCode.equals("favs"));
            trendAdapter.delete_favs = mCode.equals("favs");
            trendAdapter.delete_pond = mCode.equals("my");
        }
        rv_list.setAdapter(trendAdapter);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // isFetchAll comes from the base fragment; when it is set, both layouts only stop their
        // load-more state and no request is sent. Otherwise the next page follows the last one
        // requested, e.g. page "2" leads to load(3).
        if (isFetchAll) {
            srl_list.finishLoadmore();
            srl_empty.finishLoadmore();
        } else {
            load(Integer.valueOf(request.pageParams.page) + 1);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        load(1);
    }

    @Override
    public void callback(JSONObject object) {
        response = new TrendListsResponse().fromJson(object);
        // Page 1 (a refresh) replaces the list; later pages are appended to it.
        if (Integer.valueOf(request.pageParams.page) <= 1) list.clear();
        // The empty layout shows only when nothing is loaded at all. An empty later page keeps
        // the items already loaded visible.
        if (response.data.list.size() == 0 && list.size() == 0) {
            srl_list.setVisibility(View.GONE);
            srl_empty.setVisibility(View.VISIBLE);
        } else {
            srl_empty.setVisibility(View.GONE);
            srl_list.setVisibility(View.VISIBLE);
            // The adapter holds this same list, so notifyDataSetChanged shows the appended items.
            list.addAll(response.data.list);
            trendAdapter.list = list;
            trendAdapter.notifyDataSetChanged();
        }
        // Both layouts are finished whichever one is visible, since either may have started the
        // refresh or load-more.
        srl_list.finishRefresh().finishLoadmore();
        srl_empty.finishRefresh().finishLoadmore();
        checkLocation();
    }

    public void backTop() {
        // Does nothing when no items are loaded.
        if (list == null || list.size() == 0) return;
        rv_list.scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(TrendListRefreshNumEvent event) {
        if (list == null || list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            TrendTable trendTable = list.get(i);
            // Each item whose id matches is updated. A null count in the event leaves the stored
            // value in place.
            if (trendTable.id.equals(event.trend.id)) {
                if (event.trend.comments != null) trendTable.comments = event.trend.comments;
                if (event.trend.likes != null) trendTable.likes = event.trend.likes;
                if (event.trend.shares != null) trendTable.shares = event.trend.shares;
                trendAdapter.list = list;
                trendAdapter.notifyDataSetChanged();
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(PondCommentEvent event) {
        // Only comment events for trends apply, and for the matching id the event's comment count
        // replaces the stored one.
        if(!event.pond_type.equals("trend"))return;
        if (list == null || list.size() == 0) return;
        for (int i = 0; i < list.size(); i++) {
            TrendTable trendTable = list.get(i);
            if (trendTable.id.equals(event.pond_id)) {
                trendTable.comments = event.comments;
                trendAdapter.list = list;
                trendAdapter.notifyDataSetChanged();
            }
        }
    }
}
