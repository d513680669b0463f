/*
 * Shows a user's profile page with that user's posts below it. onCreate rebuilds a UserTable from
 * the string argument, and onCreateView fetches the user's home data. Only when that reply arrives
 * are the adapter and follow button set up and page 1 loaded, so load does nothing before then.
 * load picks trend or pond lists from the adapter's tab index, and callback appends each page to
 * one shared list and hands it to the adapter. Pull-to-refresh reloads page 1, and load-more asks
 * for the next page. A compact user header appears once the list has scrolled past a threshold.
 */
package com.aldalix.fish.fragment.ucenter.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.aldalix.api.ApiClient;
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.data.PondListsData;
import com.aldalix.api.data.TrendListsData;
import com.aldalix.api.request.PondListsRequest;
import com.aldalix.api.request.TrendListsRequest;
import com.aldalix.api.request.UserHomeRequest;
import com.aldalix.api.request.User_favsAddRequest;
import com.aldalix.api.response.PondListsResponse;
import com.aldalix.api.response.TrendListsResponse;
import com.aldalix.api.response.UserHomeResponse;
import com.aldalix.api.response.User_favsAddResponse;
import com.aldalix.api.table.PondTable;
import com.aldalix.api.table.TrendTable;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.AppService;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.misc.AddFriendDialog;
import com.aldalix.fish.fragment.ucenter.home.adapter.UCenterHomeAdapter;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own OnSuccessListener for list replies, reached only through the type filter
 * in load, and its own refresh/load-more listener for srl_list.
 */
public class UCenterHomeFragment extends BaseAppFragment implements ApiClient.OnSuccessListener, OnRefreshLoadmoreListener {
    private static final String ARG_UID = "uid";
    private static final String ARG_USER = "user";

    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srl_list;

    @InjectView(R.id.ll_user_info)
    LinearLayout ll_user_info;

    @InjectView(R.id.riv_avatar)
    CircleImageView riv_avatar;

    @InjectView(R.id.tv_user_name)
    TextView tv_user_name;

    @InjectView(R.id.tv_user_pos_title)
    TextView tv_user_pos_title;

    @InjectView(R.id.iv_trend_favs_btn)
    ImageView iv_trend_favs_btn;

    @InjectView(R.id.iv_trend_friend_btn)
    ImageView iv_trend_friend_btn;



    /**
     * Running total of every dy reported by onScrolled, in pixels. Nothing in this class resets
     * it.
     */
    private int scrollY = 0;

    private UCenterHomeAdapter adapter;

    /**
     * The pond and shop strings double as the pond_type value sent with pond list requests.
     */
    private String type_trend = "trend";
    private String type_pond = "pond";
    private String type_shop = "shop";

    /**
     * Picks which request load sends and which response type callback parses; replies to a
     * request sent for another type are dropped.
     */
    private String current_type = type_trend;

    /**
     * Accumulates rows across pages, either TrendTable or PondTable items. The adapter always
     * receives this whole list, not just the latest page.
     */
    private ArrayList<Object> list = new ArrayList<>();

    /**
     * The page field keeps the last requested page as a string, and onLoadmore adds one to it.
     */
    PageParamsData pageParamsData =new PageParamsData();

    /**
     * First parsed from the argument string, then replaced by the user object from the user-home
     * reply.
     */
    UserTable user;

    public UCenterHomeFragment() {
        // Required empty public constructor
    }

    /**
     * 请求用户详情页
     */
    public static UCenterHomeFragment newInstance(String user) {
        // Creating the fragment also clears this static PopActivity flag, before the fragment is
        // shown.
        PopActivity.gShowNavigationBar = false;
        UCenterHomeFragment fragment = new UCenterHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_USER, user);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            user = new UserTable(getArguments().getString(ARG_USER));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_ucenter_home, container, false);
        ButterKnife.inject(this, v);
        //默认不显示
        ll_user_info.setVisibility(View.GONE);
        rv_list.setVisibility(View.GONE);
        rv_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY = scrollY + dy;
                // Shows the header once scrolled past 0.373 of the window height minus dp_120. For
                // example, with a 2000 px window and dp_120 at 360 px, the threshold is 746 − 360
                // = 386 px.
                if (scrollY > getWindowHeight() * 0.373 - getResources().getDimension(R.dimen.dp_120)) {
                    ll_user_info.setVisibility(View.VISIBLE);
                    // The header is refilled on every scroll event above the threshold, so it
                    // follows the current user object.
                    setImage(riv_avatar, AppService.avatar_url(user.id));
                    tv_user_name.setText(user.username);
                    tv_user_pos_title.setText(user.pos_title);
                } else {
                    ll_user_info.setVisibility(View.GONE);
                }
            }
        });
        srl_list.setOnRefreshLoadmoreListener(this);
        //请求一个用户的详情
        UserHomeRequest request = new UserHomeRequest();
        request.uid = user.id;
        apiClient.doUserHome(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                // This is the only place the adapter is created. Any load call before this reply
                // just closes the refresh indicators.
                user = new UserHomeResponse(object).data.user;
                adapter = new UCenterHomeAdapter(UCenterHomeFragment.this);
                rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
                adapter.user = user;
                rv_list.setAdapter(adapter);
                update_user_favs_btn(user.is_favs);
                update_user_friend_btn(user.is_friend);
                // Sends the first list request only now, once the adapter and server user exist.
                load(1);
            }
        });
        return v;
    }
    @Override
    public void load(int page) {
        if (adapter == null) {
            srl_list.finishLoadmore().finishRefresh();
            return;
        }
        super.load(page);
        pageParamsData.page = String.valueOf(page);
        // Tab 0 maps to trend and tab 1 to pond. Any other index falls through to shop.
        if(adapter.current_tab_index==0){
            current_type=type_trend;
        }
        else {
            if (adapter.current_tab_index == 1) {
                current_type = type_pond;
            }
            else{
                current_type = type_shop;
            }
        }
        // A final copy of the type at request time. If the tab switches from trend to pond before
        // the trend reply lands, "trend" no longer equals current_type.
        final String type = current_type;
        ApiClient.OnSuccessListener listener = new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                if (type.equals(current_type)) {
                    UCenterHomeFragment.this.callback(object);
                }
            }
        };
        if(current_type.equals(type_trend)) {
            TrendListsRequest request = new TrendListsRequest();
            request.pageParams = pageParamsData;
            request.uid=user.id;
            apiClient.doTrendLists(request, listener);
        }else{
            PondListsRequest request = new PondListsRequest();
            request.pageParams = pageParamsData;
            request.pond_type=current_type;
            request.uid=user.id;
            apiClient.doPondLists(request, listener);
        }

    }
    @Override
    public void callback(JSONObject object) {
        // The list stays hidden until the first list reply arrives.
        rv_list.setVisibility(View.VISIBLE);
        try {
            // A page-1 reply replaces earlier rows. If pageInfo is missing, the exception is
            // caught and the new rows are appended to the old ones.
            if (object.getJSONObject("data").getJSONObject("pageInfo").getInt("page") == 1) {
                list.clear();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayList<Object> _list = new ArrayList<>();
        // current_type still matches the request here, because load's listener forwards only
        // replies whose captured type is current.
        if(current_type.equals(type_trend)) {
            TrendListsData response = new TrendListsResponse(object).data;
            for (TrendTable item :
                    response.list) {
                _list.add(item);
            }
        } else {
            PondListsData response = new PondListsResponse(object).data;
            for (PondTable item :
                    response.list) {
                _list.add(item);
            }
        }
        list.addAll(_list);
        // The boolean tells the adapter whether the rows are trends (true) or pond items.
        adapter.updateList(list,current_type.equals(type_trend));
        // Closes both indicators whichever gesture started the load.
        srl_list.finishLoadmore().finishRefresh();
    }
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // When the inherited isFetchAll flag is set, the load-more gesture is ended without a
        // request. Otherwise the stored page is incremented, so "2" leads to load(3).
        if (isFetchAll) {
            srl_list.finishLoadmore();
        } else {
            load(Utils.parseInt(pageParamsData.page) + 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Page 1 makes callback clear the accumulated list.
        load(1);
    }
    @OnClick(R.id.iv_back)
    public void onBack() {
        // Ends the hosting activity instead of popping the fragment.
        getActivity().finish();
    }
    // 添加好友
    @OnClick(R.id.iv_trend_friend_btn)
    public void onAddFriendBtnClick(){
        final AddFriendDialog dialog = new AddFriendDialog(getContext());
        dialog.fragment=this;
        // The user is set on the dialog when it shows, so it gets the latest user object.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                AddFriendDialog dialog = (AddFriendDialog) d;
                dialog.setUser(user);
            }
        });
        dialog.show();
    }
    // 添加或取消关注
    @OnClick(R.id.iv_trend_favs_btn)
    public void onAddFavsBtnClick(){
        User_favsAddRequest request = new User_favsAddRequest();
        request.favs_uid=user.id;
        // The icon follows is_favs from the server reply, not a local toggle.
        apiClient.doUser_favsAdd(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                update_user_favs_btn(new User_favsAddResponse(object).data.is_favs);
            }
        });
    }
    //更新favs按钮
    private void update_user_favs_btn(String is_favs){
        // Only the exact string "1" selects user_favs_on. Any other value shows user_favs_white.
        if (is_favs.equals("1")) {
            iv_trend_favs_btn.setImageResource(R.drawable.user_favs_on);
        } else {
            iv_trend_favs_btn.setImageResource(R.drawable.user_favs_white);
        }
    }
    //更新friend添加按钮
    private void update_user_friend_btn(String is_favs){

    }
}
