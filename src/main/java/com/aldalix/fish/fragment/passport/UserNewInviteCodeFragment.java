/*
 * Shows the user's invite code, the remaining invite count and a paged list of invited users, ten
 * per page. onResume and pull-to-refresh both clear the list and request page 1. Load-more
 * requests the next page while haveNext is set. callback serves every response: it fills the
 * labels, appends the page, and sets haveNext by comparing the response's page with its total. The
 * list, the adapter and the current request are shared between these paths, so initData must run
 * in onCreateView before onResume touches the list.
 */
package com.aldalix.fish.fragment.passport;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.request.UserInvite_listRequest;
import com.aldalix.api.response.UserInvite_listResponse;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.view.MyListView2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 我的邀请码
 */
public class UserNewInviteCodeFragment extends BaseAppFragment implements ApiClient.OnSuccessListener , OnRefreshLoadmoreListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.lv_invite_pepole)
    MyListView2 lvInvitePepole;
    //邀请码
    @InjectView(R.id.tv_invite_code)
    TextView tvInviteCode;
    //剩余邀请码
    @InjectView(R.id.tv_remain_invite)
    TextView tvRemainInvite;
    //前往使用邀请码
    @InjectView(R.id.ll_invite_go)
    LinearLayout llInviteGo;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout ptrlSv;
    @InjectView(R.id.ll_invite_list)
    LinearLayout llInviteList;
    @InjectView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Holds the last request sent; onLoadmore reads its page value to work out the next page.
     */
    private UserInvite_listRequest userInviteListRequest;
    private UserInvite_listResponse userInviteListResponse;
    //邀请用户数据集合
    private ArrayList<UserTable> list;
    private ArrayAdapter<UserTable> adapter;

    private String mParam1;
    private String mParam2;
    //判断是否下一页
    private boolean haveNext = true;

    /**
     * Like the password form's factory, this sets static fields shared across fragments before
     * building the instance.
     */
    public static UserNewInviteCodeFragment newInstance(String param1, String param2) {
        PopActivity.gShowNavigationBar = true;

        title = "邀请码";

        UserNewInviteCodeFragment fragment = new UserNewInviteCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public UserNewInviteCodeFragment() {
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
        View v = inflater.inflate(R.layout.fg_daidaigo_invite_code, container, false);
        ButterKnife.inject(this, v);

        // This fragment receives both pull-to-refresh and load-more events from the container.
        ptrlSv.setOnRefreshLoadmoreListener(this);

        // This must run before onResume, which clears list and notifies adapter.
        initData();
        return v;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        list = new ArrayList<>();
        // Each invited user is one row with their name.
        adapter = new ArrayAdapter<UserTable>(getActivity(), android.R.layout.simple_list_item_1, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the default row's TextView but sets the username as its text, so a row
                // shows the name instead of the item's toString.
                TextView name = (TextView) super.getView(position, convertView, parent);
                name.setText(getItem(position).username);
                return name;
            }
        };
        lvInvitePepole.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing before requesting page 1 stops rows from an earlier visit being duplicated when
        // page 1 is appended again.
        list.clear();
        adapter.notifyDataSetChanged();
        //收集信息，请求数据
        userInviteListRequest = new UserInvite_listRequest();
        userInviteListRequest.pageParams = new PageParamsData();
        userInviteListRequest.pageParams.page = "1";
        // Page numbers travel as strings: page 1, with 10 rows per page.
        userInviteListRequest.pageParams.perPage = "10";
        apiClient.doUserInvite_list(userInviteListRequest, this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (haveNext) {
            // Reads the page of the last request. If page 2 was last asked for, this yields 2 and
            // the next request names page 3.
            int page = Integer.valueOf(userInviteListRequest.pageParams.page);
            userInviteListRequest.pageParams = new PageParamsData();
            // The stored request is advanced before any response arrives, so it always names the
            // page most recently asked for.
            userInviteListRequest.pageParams.page = page + 1 + "";

            apiClient.doUserInvite_list(userInviteListRequest, this);
        } else {
            // With no further page, the load-more indicator is stopped at once and no request is
            // sent.
            ptrlSv.finishLoadmore();
        }
    }

    /**
     * This is the same reset as onResume: clear the rows, then request page 1 with 10 per page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        list.clear();
        adapter.notifyDataSetChanged();
        userInviteListRequest = new UserInvite_listRequest();
        userInviteListRequest.pageParams = new PageParamsData();
        userInviteListRequest.pageParams.page = "1";
        userInviteListRequest.pageParams.perPage = "10";
        apiClient.doUserInvite_list(userInviteListRequest, this);
    }


    @Override
    public void callback(JSONObject object) {
        // The labels are refreshed from every response, including load-more pages, not only from
        // the first.
        userInviteListResponse = new UserInvite_listResponse(object);
        llContent.setVisibility(View.VISIBLE);
        initUI(userInviteListResponse);
        //设置数据来源
        if (userInviteListResponse.data.list != null && userInviteListResponse.data.list.size() != 0) {
            llInviteList.setVisibility(View.VISIBLE);
            // Compares the page strings for equality. With totalPage "3", a response for page "3"
            // clears haveNext, while page "2" keeps it set.
            if (userInviteListResponse.data.pageInfo.totalPage.equals(userInviteListResponse.data.pageInfo.page)) {
                haveNext = false;
            } else {
                haveNext = true;
            }
            //存储数据
            list.addAll(userInviteListResponse.data.list);
            adapter.notifyDataSetChanged();
        } else if (list.isEmpty()) {
            // An empty page hides the invite list only when no earlier page had items.
            llInviteList.setVisibility(View.GONE);
        }
        // Both finish calls run on every response, so whichever gesture started the request is
        // ended.
        ptrlSv.finishRefresh();
        ptrlSv.finishLoadmore();
    }

    /**
     * The go button turns gray when the remaining count is absent or exactly the string "0"; any
     * other value gets the normal background.
     */
    private void initUI(UserInvite_listResponse userInviteListResponse) {
        if (!TextUtils.isEmpty(userInviteListResponse.data.invite_code)) {
            tvInviteCode.setText(userInviteListResponse.data.invite_code);
        } else {
            tvInviteCode.setText("暂无邀请码");
        }
        if (!TextUtils.isEmpty(userInviteListResponse.data.remain_invite_num)) {
            tvRemainInvite.setText(userInviteListResponse.data.remain_invite_num);
            if (userInviteListResponse.data.remain_invite_num.equals("0")) {
                llInviteGo.setBackgroundResource(R.drawable.bg_daidaigo_invite_code_gray);
            } else {
                llInviteGo.setBackgroundResource(R.drawable.bg_daidaigo_invite_code);
            }
        } else {
            tvRemainInvite.setText("0");
            llInviteGo.setBackgroundResource(R.drawable.bg_daidaigo_invite_code_gray);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view references through the injector's reset. list and adapter are
        // rebuilt by initData on the next onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.ll_invite_go)
    public void onViewClicked() {

        // The share fragment opens whatever the remaining invite count is; the gray background
        // changes only the look, not the click.
        UserNewInviteTestShareFragment userNewInviteShareFragment = UserNewInviteTestShareFragment.newInstance(null, null);
        startActivityWithFragment(userNewInviteShareFragment);
    }
}
