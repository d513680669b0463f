/*
 * Shows a paged list of system messages with pull-to-refresh and load-more. onCreateView injects
 * the views, creates mList and starts page 1. load builds a MessageListsRequest, stores it in the
 * request field and calls the API with this fragment as the listener; callback then reads the page
 * number back from that field. Page 1 clears the list and rebuilds the adapter, later pages append
 * and notify, and an empty page turns load-more off. The views and mList must exist before any
 * callback arrives, since callback uses them directly.
 */
package com.aldalix.fish.fragment.ucenter.message;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.swipe.util.Attributes;
import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.request.MessageListsRequest;
import com.aldalix.api.response.MessageListsResponse;
import com.aldalix.api.table.MessageTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.ucenter.message.adapter.MessageListAdapter;
import com.aldalix.tframework.fragment.BackHandledFragment;
import com.aldalix.tframework.view.MyListView2;
import com.aldalix.tframework.view.MyProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

public class MessageListFragment extends BaseAppFragment implements ApiClient.OnSuccessListener,OnRefreshLoadmoreListener
{

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @InjectView(R.id.ptrl_sv)
    SmartRefreshLayout ptrlSv;
    @InjectView(R.id.collect_list)
    MyListView2 mMessages;
    @InjectView(R.id.ll_empty)
    LinearLayout llEmpty;
    @InjectView(R.id.ll_empty_text)
    TextView llEmptyText;
    private boolean hadIntercept;

    private String mParam1;
    private String mParam2;
    private int position;

    private OnFragmentInteractionListener mListener;

    MessageListsRequest request;

    /**
     * Whether another page is expected; callback sets it by comparing the response's page with
     * totalPage, and onLoadmore checks it.
     */
    boolean haveNext = true;

    /**
     * Page number of the request whose response arrived last; a value of 1 or lower clears mList.
     */
    int loadedPage = 0;

    ArrayList<MessageTable> mList;
    MessageListAdapter mMessageAdapter;

    public MessageListFragment()
    {
    }
    /**
     * Sets shared static navigation state (navigation bar shown, title, empty top-right text)
     * before creating the fragment with an empty arguments bundle.
     */
    public static MessageListFragment newInstance()
    {
        PopActivity.gShowNavigationBar = true;
        title = "系统通知";
        BackHandledFragment.topRightText = "";
        MessageListFragment fragment = new MessageListFragment();

        Bundle args = new Bundle();

        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public boolean onBackPressed()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_message_list, container, false);
        ButterKnife.inject(this, v);

        ptrlSv.setOnRefreshLoadmoreListener(this);

        myProgressDialog = new MyProgressDialog(getActivity(), "加载中");
        myProgressDialog.show();

        mList = new ArrayList<MessageTable>();

        load(1);
        // Hides the empty view until the first response decides whether it is needed.
        initUI(true);

        return v;
    }

    private void initUI(boolean showMessageLayout)
    {
        if (showMessageLayout == true)
        {
            llEmpty.setVisibility(View.GONE);
        } else
        {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Drops the paging state, and haveNext returns to true for the next load.
        request = null;
        haveNext = true;
        mList = null;
    }

    public void onButtonPressed(Uri uri)
    {
        if (mListener != null)
        {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener
    {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (haveNext) {
            // Uses the page number of the last loaded response, so a load that fails still retries the
            // same next page.
            int page = loadedPage;
            load(page + 1);
        } else {
            // With no further page, load-more only stops the indicator.
            ptrlSv.finishLoadmore();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        load(1);
    }

    @Override
    public void load(int page) {
        // The base load runs before the request is built.
        super.load(page);

        // Overwrites request, so a later load replaces the page number that callback will read.
        request = new MessageListsRequest();
        request.pageParams = new PageParamsData();
        request.pageParams.page = String.valueOf(page);
        apiClient.doMessageLists(request, this);
    }

    @Override
    public void callback(JSONObject object) {

        // The page comes from the latest request rather than the response, so if two loads
        // overlap, both callbacks see the newer page.
        loadedPage = Integer.valueOf(request.pageParams.page);
        if (loadedPage <= 1) {
            mList.clear();
        }

        MessageListsResponse response = new MessageListsResponse(object);
        // An empty page shows the empty view only when no earlier page has loaded.
        if ((response.data.list == null) || (response.data.list.size() == 0))
        {
            ptrlSv.setEnableRefresh(true);
            // Load-more is turned off after an empty page; a non-empty page turns it back on.
            ptrlSv.setEnableLoadmore(false);
            if (mList.isEmpty()) {
                llEmpty.setVisibility(View.VISIBLE);
                llEmptyText.setText(getActivity().getString(R.string.text_no_content));
                mMessages.setVisibility(View.GONE);
            }
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadmore();
        } else
        {
            ptrlSv.setEnableRefresh(true);
            ptrlSv.setEnableLoadmore(true);
            llEmpty.setVisibility(View.GONE);
            mMessages.setVisibility(View.VISIBLE);

            // The page strings are compared as text: totalPage "3" with page "2" leaves haveNext
            // true, and "3" with "3" sets it false.
            if(!response.data.pageInfo.totalPage.equals(response.data.pageInfo.page)){
                haveNext = true;
            }else {
                haveNext = false;
                ptrlSv.finishRefresh();
            }

            mList.addAll(response.data.list);
            // A response for page "1" gets a new adapter over mList in single swipe mode; later
            // pages only notify the existing adapter, so an earlier page-1 response must have
            // created it.
            if ("1".equals(response.data.pageInfo.page)) {
                mMessageAdapter = new MessageListAdapter(this, mList);
                mMessageAdapter.setMode(Attributes.Mode.Single);
                mMessages.setAdapter(mMessageAdapter);
                ptrlSv.finishRefresh();

            } else {
                mMessageAdapter.notifyDataSetChanged();
            }
            ptrlSv.finishRefresh();
            ptrlSv.finishLoadmore();
        }

        // Runs after every response, including empty ones, so each new adapter gets its delete
        // listener.
        initClick();
    }

    private void initClick() {
        // No adapter exists yet when the first page came back empty
        if (mMessageAdapter == null) {
            return;
        }

        mMessageAdapter.setInDeleteItemListener(new MessageListAdapter.InDeleteItemListener() {
            @Override
            public void deleteItem(final int position) {

            }
        });
    }

}
