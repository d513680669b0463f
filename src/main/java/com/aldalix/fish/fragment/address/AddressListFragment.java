/*
 * Shows a paged list of the user's addresses loaded through ApiClient, with pull-to-refresh and
 * load-more, and lets the user pick, edit, delete or toggle the default address. onCreateView
 * binds the views and installs an adapter over mProductList. onResume, onRefresh and a successful
 * default toggle each reset to page 1 and send the response to callback, which appends rows,
 * switches between the list and empty layouts and re-registers the click handlers. mParam1 decides
 * which pair of EventBus events is posted on selection, delete, load and back, and mParam2 is
 * passed to the adapter as its type.
 */
package com.aldalix.fish.fragment.address;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.request.User_addressDeleteRequest;
import com.aldalix.api.request.User_addressListsRequest;
import com.aldalix.api.request.User_addressUpdateRequest;
import com.aldalix.api.response.User_addressListsResponse;
import com.aldalix.api.table.User_addressTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.adapter.address.LVAddressListAdapter;
import com.aldalix.fish.dialog.TipDialog;
import com.aldalix.fish.event.AddressCalculateEvent;
import com.aldalix.fish.event.AddressEvent;
import com.aldalix.fish.event.ParamChangeEvent;
import com.aldalix.fish.event.ParamChangeSecondEvent;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.view.MyListView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The fragment is the success listener for every list request and the listener for both refresh
 * layouts, so all page loads end in callback below.
 */
public class AddressListFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.lv_address)
    MyListView2 rvHome;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout ptrlSv;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout ptrlSvNo;
    @InjectView(R.id.tv_add_address)
    TextView tvAddAddress;
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    User_addressTable userAddressTable;
    TipDialog tipDialog;
    /**
     * "0" selects ParamChangeEvent/AddressEvent, "1" selects the second-event variants, and any
     * other or empty value posts nothing.
     */
    private String mParam1;
    private String mParam2;
    /**
     * Shared by reference with the adapter, so changes here appear after notifyDataSetChanged or
     * when a new adapter is built over it.
     */
    private ArrayList<User_addressTable> mProductList;
    /**
     * Holds the page number of the last request, which onLoadmore reads to compute the next page.
     */
    private User_addressListsRequest userAddressListsRequest;
    private User_addressListsResponse userAddressListsResponse;
    LVAddressListAdapter rvHomeListAdapter;

    /**
     * Starts true so the first load-more is allowed, and is recomputed from each non-empty
     * response.
     */
    private boolean haveNext = true;

    public static AddressListFragment newInstance(String param1, String param2) {
        // Clears the static PopActivity.gShowNavigationBar flag as a side effect of creating the
        // fragment, before it is shown.
        PopActivity.gShowNavigationBar = false;
        AddressListFragment fragment = new AddressListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public AddressListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fg_daidaigo_address, container, false);
        // Injection must come before the lines below because they use the injected views. Both
        // refresh layouts share this fragment as listener, so pulling either one runs the same
        // reload.
        ButterKnife.inject(this, v);
        topMenuTextTitle.setText("收货地址");
        ptrlSv.setOnRefreshLoadmoreListener(this);
        ptrlSvNo.setOnRefreshLoadmoreListener(this);
        // Gives the list an adapter before any response arrives, and the first page response
        // replaces it.
        initData();
        return v;
    }

    private void initData() {
        mProductList = new ArrayList<User_addressTable>();
        rvHomeListAdapter = new LVAddressListAdapter(mProductList, getActivity());
        rvHomeListAdapter.type = mParam2;
        rvHome.setAdapter(rvHomeListAdapter);
    }

    private void initClick() {
        rvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With mParam1 "0" this posts ParamChangeEvent("NO") and then the chosen address
                // in an AddressEvent, and "1" posts the second-event pair. The activity finishes
                // in every case, even when nothing was posted.
                if (!TextUtils.isEmpty(mParam1)) {
                    if (mParam1.equals("0")) {
                        EventBus.getDefault().post(new ParamChangeEvent("NO"));
                        EventBus.getDefault().post(new AddressEvent("OK", mProductList.get(position)));
                    }else if (mParam1.equals("1")) {
                        EventBus.getDefault().post(new ParamChangeSecondEvent("NO"));
                        EventBus.getDefault().post(new AddressCalculateEvent("OK", mProductList.get(position)));
                    }
                }
                getActivity().finish();
            }
        });
        rvHomeListAdapter.setOnBottomItemListener(new LVAddressListAdapter.OnBottomItemListener() {
            @Override
            public void onBottomClick(String type, int position) {
                // Type "0" opens the edit screen in mode "1" with the chosen address as JSON and
                // the current count as a string. "1" asks for confirmation before deleting, and
                // any other type toggles the default flag.
                if (type.equals("0")) {
                    AddressAddFragment addressAddFragment = AddressAddFragment.newInstance("1", new Gson().toJson(mProductList.get(position)), "" + mProductList.size());
                    startActivityWithFragment(addressAddFragment);
                }  else if (type.equals("1")){
                    tipDialog = new TipDialog(getActivity(), R.style.dialog, "是否删除该地址？", true, new TipDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean isCancel) {
                            // The delete request is sent only when the dialog was not cancelled.
                            if (!isCancel) {
                                deleteAddressItem(position);
                            }
                        }
                    });
                    tipDialog.show();
                } else {
                    updateAddressDefault(position);
                }

            }
        });
    }

    private void updateAddressDefault(final int position) {
        // Does nothing when there are fewer than two addresses. The flag is flipped locally before
        // the request: "1" becomes "0", any other value becomes "1", and the edited object itself
        // is sent as the update data.
        if (mProductList.size() > 1) {
            User_addressUpdateRequest userAddressUpdateRequest = new User_addressUpdateRequest();
            userAddressUpdateRequest.id = mProductList.get(position).id;
            if (mProductList.get(position).is_default.equals("1")) {
                mProductList.get(position).is_default = "0";
            } else {
                mProductList.get(position).is_default = "1";
            }
            userAddressUpdateRequest.data = mProductList.get(position);
            apiClient.doUser_addressUpdate(userAddressUpdateRequest, new ApiClient.OnSuccessListener() {
                @Override
                public void callback(JSONObject object) {
                    // The activity check skips work once the screen is gone. Otherwise the list is
                    // cleared and page 1 reloaded, so the server's default flags replace the
                    // locally flipped ones.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        mProductList.clear();
                        userAddressListsRequest = new User_addressListsRequest();
                        userAddressListsRequest.pageParams = new PageParamsData();
                        userAddressListsRequest.pageParams.page = "1";
                        userAddressListsRequest.pageParams.perPage = "10";
                        apiClient.doUser_addressLists(userAddressListsRequest, AddressListFragment.this);
                    }

                }
            });
        }
    }

    private void deleteAddressItem(final int position) {
        User_addressDeleteRequest user_addressDeleteRequest = new User_addressDeleteRequest();
        user_addressDeleteRequest.id = mProductList.get(position).id;
        apiClient.doUser_addressDelete(user_addressDeleteRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Removes by the index captured at tap time, and only after the server
                    // confirms. With three rows and position 1, rows 0 and 2 remain.
                    mProductList.remove(position);
                    // Removing the last address switches to the empty layout instead of refreshing
                    // the adapter.
                    if (mProductList.size() == 0) {
                        ptrlSv.setVisibility(View.GONE);
                        ptrlSvNo.setVisibility(View.VISIBLE);
                    } else {
                        rvHomeListAdapter.notifyDataSetChanged();
                        ptrlSvNo.setVisibility(View.GONE);
                        ptrlSv.setVisibility(View.VISIBLE);
                    }
                    // Posts the same "OK" event as a completed load, chosen by mParam1.
                    if (!TextUtils.isEmpty(mParam1)) {
                        if (mParam1.equals("0")) {
                            EventBus.getDefault().post(new ParamChangeEvent("OK"));
                        } else if (mParam1.equals("1")) {
                            EventBus.getDefault().post(new ParamChangeSecondEvent("OK"));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so returning from the add or edit screen shows
        // current data. Clearing first stops callback from appending to stale rows.
        mProductList.clear();
        userAddressListsRequest = new User_addressListsRequest();
        userAddressListsRequest.pageParams = new PageParamsData();
        userAddressListsRequest.pageParams.page = "1";
        userAddressListsRequest.pageParams.perPage = "10";
        apiClient.doUser_addressLists(userAddressListsRequest, this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // With a current page of "2" the next request asks for "3". When no page is left, only the
        // load-more spinner is stopped.
        if (haveNext) {
            int page = Integer.valueOf(userAddressListsRequest.pageParams.page);
            userAddressListsRequest.pageParams = new PageParamsData();
            userAddressListsRequest.pageParams.page = String.valueOf(page + 1);
            apiClient.doUser_addressLists(userAddressListsRequest, this);
        } else {
            ptrlSv.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Pull-to-refresh restarts at page 1, the same way onResume does.
        mProductList.clear();
        userAddressListsRequest = new User_addressListsRequest();
        userAddressListsRequest.pageParams = new PageParamsData();
        userAddressListsRequest.pageParams.page = "1";
        userAddressListsRequest.pageParams.perPage = "10";
        apiClient.doUser_addressLists(userAddressListsRequest, this);
    }

    @Override
    public void callback(JSONObject object) {
        // The view may have been released while the request was pending.
        if (ptrlSv == null) {
            return;
        }
        userAddressListsResponse = new User_addressListsResponse(object);
        // An empty or missing list hides the list and shows the empty-state layout only when no
        // earlier page was shown.
        if (userAddressListsResponse.data.list == null || userAddressListsResponse.data.list.size() == 0) {
            if (mProductList.isEmpty()) {
                ptrlSv.setVisibility(View.GONE);
                ptrlSvNo.setVisibility(View.VISIBLE);
            }
        } else {
            ptrlSvNo.setVisibility(View.GONE);
            ptrlSv.setVisibility(View.VISIBLE);
            // Compares the page strings as given: with totalPage "3" and page "3" this yields
            // false, so later load-more calls stop. An empty response leaves haveNext unchanged.
            haveNext = !userAddressListsResponse.data.pageInfo.totalPage.equals(userAddressListsResponse.data.pageInfo.page);
            mProductList.addAll(userAddressListsResponse.data.list);
            // Page 1 gets a fresh adapter over the same list, and later pages only notify the
            // existing adapter.
            if ("1".equals(userAddressListsResponse.data.pageInfo.page)) {
                rvHomeListAdapter = new LVAddressListAdapter(mProductList, getActivity());
                rvHomeListAdapter.type = mParam2;
                rvHome.setAdapter(rvHomeListAdapter);
            } else {
                rvHomeListAdapter.notifyDataSetChanged();
            }
        }
        // Both layouts are finished regardless of which one started the request, so no spinner
        // keeps running.
        ptrlSv.finishRefresh();
        ptrlSv.finishLoadmore();
        ptrlSvNo.finishRefresh();
        ptrlSvNo.finishLoadmore();
        // Runs after every response because a page-1 response replaces the adapter, and the new
        // adapter would otherwise have no bottom-item listener.
        initClick();
        // Tells the listener for mParam1 that the list loaded, even when the response was empty.
        if (!TextUtils.isEmpty(mParam1)) {
            if (mParam1.equals("0")) {
                EventBus.getDefault().post(new ParamChangeEvent("OK"));
            } else if (mParam1.equals("1")) {
                EventBus.getDefault().post(new ParamChangeSecondEvent("OK"));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields, which is what the null check at the top of callback
        // relies on.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        // Opens the add screen in mode "0" with no address and the current count as a string.
        AddressAddFragment addressAddFragment = AddressAddFragment.newInstance("0", null, "" + mProductList.size());
        startActivityWithFragment(addressAddFragment);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        // Posts the "OK" event for mParam1 before finishing, as a completed load or delete does.
        if (!TextUtils.isEmpty(mParam1)) {
            if (mParam1.equals("0")) {
                EventBus.getDefault().post(new ParamChangeEvent("OK"));
            } else if (mParam1.equals("1")) {
                EventBus.getDefault().post(new ParamChangeSecondEvent("OK"));
            }
        }
        getActivity().finish();
    }
}
