/*
 * Lets the user pick a nearby place from a paged list of city points of interest, optionally
 * filtered by a typed keyword. Once CityHelper returns the device location, load builds or reuses
 * one CityPoiRequest and asks the API for a page. Its success callback replaces or extends the
 * shared list, and notifyDataSetChanged creates the adapter on the first result. Pull-to-refresh
 * reloads page 1, and load-more asks for the page after the one last requested. Until a location
 * is known, every load only stops the refresh indicators.
 */
package com.aldalix.fish.fragment.trend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.brivio.city.CityHelper;
import com.aldalix.api.ApiClient;
import com.aldalix.api.data.CityPoiData;
import com.aldalix.api.data.LocationData;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.request.CityPoiRequest;
import com.aldalix.api.response.CityPoiResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.trend.adapter.LocationSelectAdapter;
import com.aldalix.tframework.view.ToastView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class LocationSelectFragment extends BaseAppFragment implements OnRefreshLoadmoreListener {
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srl_list;
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    @InjectView(R.id.tvCancel)
    TextView tvCancel;
    @InjectView(R.id.tvFinish)
    TextView tvFinish;
    @InjectView(R.id.etKeyWord)
    EditText etKeyWord;
    @InjectView(R.id.ll_search_hint)
    LinearLayout llSearchHint;
    ArrayList<LocationData> list;
    LocationSelectAdapter adapter;
    CityPoiRequest request;
    private AMapLocation aMapLocation;

    public static LocationSelectFragment newInstance() {
        // These are static fields, not arguments, so they are set for whatever reads them next,
        // not only for this instance.
        PopActivity.gShowNavigationBar = true;
        title = "地址选择";
        LocationSelectFragment fragment = new LocationSelectFragment();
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
        View v = inflater.inflate(R.layout.fragment_location_select, container, false);
        ButterKnife.inject(this, v);
        srl_list.setOnRefreshLoadmoreListener(this);
        list = new ArrayList<>();
        // The lookup is asynchronous and the success flag is not checked; load returns early only
        // when the result is null.
        new CityHelper(getActivity()).getLocation(new CityHelper.CityHelperListener() {
            @Override
            public void onCityHelperGetResult(boolean success, AMapLocation result) {
                aMapLocation = result;
                load(1);
            }
        });
        initEdit();
        return v;
    }

    private void initEdit() {
        etKeyWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hint shows whenever the trimmed text is empty and hides otherwise.
                if (TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
                    llSearchHint.setVisibility(View.VISIBLE);
                } else {
                    llSearchHint.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; a blank keyword shows a
                // toast instead, and returning false leaves the editor's default handling in
                // place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
                        ToastView.showMessage(getActivity(), "请输入关键字");
                    } else {
                        load(1);
                    }
                }
                return false;
            }
        });
    }

    private void notifyDataSetChanged() {
        // The layout manager and adapter are made once, on the first result; the adapter holds the
        // same list instance, so later clear and addAll calls show up through
        // notifyDataSetChanged.
        if (adapter == null) {
            rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new LocationSelectAdapter(this, list);
            rv_list.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
        // Both indicators are stopped, since either a refresh or a load-more may have started this
        // load.
        srl_list.finishLoadmore().finishRefresh();
    }

    public void load(final int page) {
        if (aMapLocation == null) {
            srl_list.finishLoadmore().finishRefresh();
            return;
        }
        // The request object is reused across calls, so its pageParams always hold the page most
        // recently requested.
        if (request == null) {
            request = new CityPoiRequest();
        }
        // A blank keyword is sent as null, so that request carries no keyword at all.
        if (TextUtils.isEmpty(etKeyWord.getText().toString().trim())) {
            request.keyword = null;
        } else {
            request.keyword = etKeyWord.getText().toString().trim();
        }
        request.city = get_request_city();
        request.pageParams = new PageParamsData();
        // The page travels as a string, so onLoadmore must parse it back to advance.
        request.pageParams.page = String.valueOf(page);
        apiClient.doCityPoi(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jsonObject) {
                // This uses the page this call asked for. Page 1 or lower replaces the list, and
                // any later page appends to it.
                if (page <= 1) {
                    list.clear();
                }
                CityPoiResponse response = new CityPoiResponse(jsonObject);
                CityPoiData data = response.data;
                // Results are appended after the optional clear, so a later page extends the list
                // in request order.
                list.addAll(data.list);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // nothing loaded yet (no location), so there is no page to continue from
        if (isFetchAll || request == null) {
            srl_list.finishLoadmore();
            return;
        }
        // load sets pageParams right after creating the request, so a non-null request always has
        // a page; if the last request was page 2, this loads page 3.
        int cur = Integer.valueOf(request.pageParams.page) + 1;
        load(cur);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Refresh always restarts from page 1, which clears the list when the response arrives.
        load(1);
    }

    @OnClick({R.id.tvCancel, R.id.tvFinish})
    public void onViewClicked(View view) {
        // Cancel closes the whole hosting activity, not just this fragment.
        switch (view.getId()) {
            case R.id.tvCancel:
                getActivity().finish();
                break;
            case R.id.tvFinish:
                break;
        }
    }
}
