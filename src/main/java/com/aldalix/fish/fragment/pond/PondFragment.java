/*
 * Shows ponds in a RecyclerView wrapped in pull-to-refresh layouts, loading pages from the API
 * and, for the "pond" type, weather for the list header. onCreateView injects the views, wires
 * both refresh layouts to this fragment and calls initData, which builds the PondAdapter and a
 * scroll tracker. Each load sends a new request whose JSON reply arrives in callback, where rows
 * replace or extend the shared list. Filter tabs open popups through showPopup, placed below the
 * header using the summed scroll offset. Picking an item in onFilterItemClick records the choice,
 * updates tab titles and reloads page 1, and a city change event does the same reload.
 */
package com.aldalix.fish.fragment.pond;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.data.Pond_filterData;
import com.aldalix.api.data.Pond_request_filterData;
import com.aldalix.api.request.PondListsRequest;
import com.aldalix.api.request.PublicWeatherRequest;
import com.aldalix.api.response.PondListsResponse;
import com.aldalix.api.response.PublicWeatherResponse;
import com.aldalix.api.table.PondTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond.adapter.PondAdapter;
import com.aldalix.fish.fragment.pond.adapter.PondFilterItemAdapter;
import com.aldalix.fish.fragment.trend.event.LocationSelectResultEvent;
import com.aldalix.tframework.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PondFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_POND_TYPE = "pond_type";
    private static final String ARG_FILTER_TYPE = "filter_type";
    @InjectView(R.id.rv_list)
    public RecyclerView rv_list;
    @InjectView(R.id.srl_list)
    public SmartRefreshLayout srl_list;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srl_empty;
    /**
     * Latest list response. onFilterItemClick reads its tab_list for default tab titles.
     */
    PondListsResponse response;
    /**
     * True when filter_type is "my" or "favs". Then weather is skipped, rows can be swiped, the
     * header is hidden, and an empty result shows the empty layout.
     */
    private boolean is_ucenter = false;
    /**
     * Maps a filter code to the title shown on its tab. The adapter is given this same map, not a
     * copy.
     */
    public HashMap<String, String> selectFilterTitleMap = new HashMap<>();
    /**
     * Code of the tab whose popup opened last, so a second tap on it closes the popup.
     */
    public String lastPopupCode = "";
    /**
     * onFilterItemClick keeps at most one entry per filter code. The list is sent as
     * request.filter on every load.
     */
    public ArrayList<Pond_request_filterData> selectTagList = new ArrayList<>();
    /**
     * Maps a filter code to the index last picked in its popup, restored as the selection when
     * that popup reopens.
     */
    HashMap<String, Integer> filterSelectMap = new HashMap<>();
    PondFilterItemAdapter adapter;
    public PopupWindow filterPopup;
    public PopupWindow filterPopupMask;
    PondListsRequest request;
    PondAdapter pondListAdapter;
    private String pond_type;
    private String filter_type;
    /**
     * Rows gathered across pages; cleared when page 1 or lower comes back.
     */
    private ArrayList<PondTable> list;
    private int scrollY = 0;

    public static PondFragment newInstance(String paramPondType) {
        return PondFragment.newInstance(paramPondType, null);
    }

    public static PondFragment newInstance(String paramPondType, String filter_type) {
        PopActivity.gShowNavigationBar = false;
        PondFragment myFragment = new PondFragment();
        Bundle args = new Bundle();
        args.putString(ARG_POND_TYPE, paramPondType);
        // Without a filter type the argument is left out, so getString yields null and is_ucenter
        // stays false.
        if (filter_type != null) {
            args.putString(ARG_FILTER_TYPE, filter_type);
        }
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            pond_type = getArguments().getString(ARG_POND_TYPE);
            filter_type = getArguments().getString(ARG_FILTER_TYPE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pond, container, false);
        ButterKnife.inject(this, v);
        // Both layouts report to this fragment, so a pull on either the list or the empty state
        // reloads.
        srl_list.setOnRefreshLoadmoreListener(this);
        srl_empty.setOnRefreshLoadmoreListener(this);

        // Kept hidden until callback picks between list and empty layout through showList.
        srl_list.setVisibility(View.GONE);

        initData();
        if (pond_type.equals("pond")) {
            update_weather();
        }
        return v;
    }

    private View getHeaderView() {
        return pondListAdapter.header_view;
    }

    /**
     * Vertical position where the popups start: header height minus the total scroll offset, plus a
     * 40dp bar and the status bar. For example, a 300px header, scroll 0, 40dp = 120px and a 72px
     * status bar give 492.
     */
    private int getOffsetY() {
        int statusBarHeight = Utils.getStatusBarHeight(getContext());
        // scrollY holds the total vertical offset summed from onScrolled.
        int offsetY = (int) (getHeaderView().getHeight() - scrollY + getResources().getDimension(R.dimen.dp_40) + statusBarHeight);
        return offsetY;
    }

    /**
     * Shows a full-width mask popup from offsetY down to the window bottom, then a list popup of
     * tag_list anchored to the header.
     */
    public void showPopup(String code, ArrayList<Pond_filterData> tag_list) {
        // Tapping the same filter tab again closes its open popup
        if (code.equals(lastPopupCode) && filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            return;
        }
        lastPopupCode = code;
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
        }

        int offsetY = getOffsetY();
        // Space left below the popups' top; for example, a 1920px window and offset 492 give 1428.
        int max_height = (int) ((getWindowHeight()) - offsetY);

        filterPopupMask = new PopupWindow(LayoutInflater.from(getContext()).inflate(R.layout.item_pond_filter_popup_mask, null), getWindowWidth(), max_height);
        filterPopupMask.setOutsideTouchable(true);
        filterPopupMask.setTouchable(true);
        filterPopupMask.showAtLocation(getView(), Gravity.CENTER_HORIZONTAL, 0, offsetY);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_pond_filter_popup, null);
        RecyclerView rv_list = (RecyclerView) view.findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PondFilterItemAdapter(this, tag_list);
        rv_list.setAdapter(adapter);
        adapter.filter_code = code;
        // Restores the index picked last time this code's popup was used.
        if (filterSelectMap.containsKey(code)) {
            adapter.currentSelectedIndex = filterSelectMap.get(code);
        }
        adapter.notifyDataSetChanged();

        int item_height = (int) getResources().getDimension(R.dimen.dp_50);
        // Rows that fit, less one. At 150px per row, 1428 / 150 = 9 gives 8, then it is capped by
        // tag_list size. With 3 tags the height is 3 + 150 × 3 = 453px, using 3px for dp_1.
        int max_count = (int) (max_height / item_height) - 1;

        int windowWidth = getWindowWidth();
        if (tag_list.size() <= max_count) {
            max_count = tag_list.size();
        }

        filterPopup = new PopupWindow(view, windowWidth, (int) (getResources().getDimension(R.dimen.dp_1) + getResources().getDimension(R.dimen.dp_50) * max_count));
        filterPopup.setOutsideTouchable(true);
        filterPopup.setTouchable(true);
        // A y offset of -20 lifts the list 20px so it overlaps the header's bottom edge.
        filterPopup.showAsDropDown(getHeaderView(), 0, -20);
        // Closing the list, by a pick or an outside touch, also closes the mask.
        filterPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                filterPopupMask.dismiss();
            }
        });
    }

    public void onFilterItemClick(int position, String code, Pond_filterData data) {
        filterSelectMap.put(code, position);
        filterPopup.dismiss();

        Pond_request_filterData item = new Pond_request_filterData();
        item.code = data.code;
        item.value = data.value;

        // Only the first entry with the same code is removed, so the newest choice replaces the
        // older one.
        for (int i = 0; i < selectTagList.size(); i++) {
            if (selectTagList.get(i).code.equals(data.code)) {
                selectTagList.remove(i);
                break;
            }
        }

        selectTagList.add(item);

        String tab_title = data.title;
        // An empty value takes the tab's own title from the last response, so the tab shows its
        // name instead of the item title.
        if (data.value.equals("")) {
            for (int i = 0; i < response.data.tab_list.size(); i++) {
                if (response.data.tab_list.get(i).code.equals(data.code)) {
                    tab_title = response.data.tab_list.get(i).title;
                    break;
                }
            }
        }
        selectFilterTitleMap.put(data.code, tab_title);
        pondListAdapter.selectFilterTitleMap = selectFilterTitleMap;

        // The "display" filter switches map mode, which also makes load ask for 100 rows per page.
        if (data.code.equals("display")) {
            boolean is_show_map = data.value.equals("map");
            pondListAdapter.is_show_map = is_show_map;
        }

        pondListAdapter.notifyDataSetChanged();

        // Page 1 makes callback clear the list, so the filtered results replace the old rows.
        load(1);
    }

    public void update_weather() {
        // User-center lists have no weather header, so nothing is requested.
        if (!is_ucenter) {
            PublicWeatherRequest request = new PublicWeatherRequest();
            request.city = get_request_city();
            apiClient.doPublicWeather(request, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    PublicWeatherResponse response = new PublicWeatherResponse(object);
                    // The weather goes into the adapter, which redraws to show it.
                    pondListAdapter.weatherData = response.data;
                    pondListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void load(int page) {
        if (apiClient != null) {
            // Built anew on each call. callback and onLoadmore read its page number, so it must be
            // the last request sent.
            request = new PondListsRequest();
            request.pageParams = new PageParamsData();
            request.pageParams.page = String.valueOf(page);
            if (pondListAdapter.is_show_map) {
                // Map mode asks for up to 100 ponds; otherwise perPage stays unset.
                request.pageParams.perPage = "100";
            }
            request.pond_type = pond_type;
            request.filter = selectTagList;
            request.type = filter_type;

            request.city = get_request_city();

            apiClient.doPondLists(request, this);
        }
    }

    private void initData() {
        if (filter_type != null) {
            // "my" and "favs" put the fragment in user-center mode, which drives the adapter flags
            // set below.
            is_ucenter = filter_type.equals("my") || filter_type.equals("favs");
        }
        this.list = new ArrayList<>();
        pondListAdapter = new PondAdapter(this);
        pondListAdapter.pond_type = this.pond_type;
        pondListAdapter.isSwipEnable = is_ucenter;
        pondListAdapter.is_show_header = is_ucenter ? false : true;

        if (filter_type != null) {
            // These flags tell the adapter whether a swipe deletes a favourite ("favs") or a pond
            // ("my").
            pondListAdapter.delete_favs = filter_type.equals("favs");
            pondListAdapter.delete_pond = filter_type.equals("my");
        }

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setAdapter(pondListAdapter);

        // Sums each scroll delta into scrollY, which getOffsetY uses to place the popups.
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Deltas are summed into a total offset.
                scrollY += dy;
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // The next page is the last requested one plus one, so a page of "2" loads 3. Once
        // isFetchAll is set, only the load-more indicator is stopped.
        if (!isFetchAll) {
            load(Integer.valueOf(request.pageParams.page) + 1);
        } else {
            listFinishLoadMore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh reloads both the first page and the weather.
        load(1);
        update_weather();
    }

    @Override
    public void callback(JSONObject object) {
        // A first-page reply replaces the rows, while later pages are appended.
        if (Integer.valueOf(request.pageParams.page) <= 1) {
            list.clear();
        }

        response = new PondListsResponse().fromJson(object);
        // Outside the user center the list view is always shown, even with no results, so the
        // header and filter tabs stay reachable. The user center falls back to the empty layout
        // when nothing has been loaded.
        if ((response.data.list != null && response.data.list.size() != 0) || (response.data.ad_list != null && response.data.ad_list.size() != 0) || (!is_ucenter) || !list.isEmpty()) {
            showList(true);
            if (response.data.list != null) {
                list.addAll(response.data.list);
            }
            // Ads are shown only for types other than "pond" and outside the user center.
            if (!pond_type.equals("pond") && !is_ucenter) {
                pondListAdapter.ad_list = response.data.ad_list;
            }
            pondListAdapter.tab_list = response.data.tab_list;
        } else {
            showList(false);
        }
        // The adapter gets the recycler and the same list object, so later appends reach it
        // directly.
        pondListAdapter.rv_list = rv_list;
        pondListAdapter.list = list;
        pondListAdapter.notifyDataSetChanged();

        // Stops the load-more indicator after every reply, whether rows came back or not.
        listFinishLoadMore();
        checkLocation();
    }


    /**
     * Runs on the main thread when a location is picked. The new city reaches the request through
     * get_request_city, and page 1 replaces the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateCity(LocationSelectResultEvent event) {
        load(1);
    }
}
