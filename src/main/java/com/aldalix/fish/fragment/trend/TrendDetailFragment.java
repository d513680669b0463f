/*
 * Shows one trend with its comments. The trend id arrives through the fragment arguments;
 * onCreateView sets up the pull-to-refresh list, embeds a CommentInputFragment, and calls load to
 * fetch the detail from the API. Each response rebuilds one flat list (the trend, its comments
 * field, then each comment) and a new adapter. It also shows the comment bar, syncs the like,
 * favourite and comment state, and posts a TrendListRefreshNumEvent with the trend.
 * Pull-to-refresh and a finished-comment event reload the data.
 */
package com.aldalix.fish.fragment.trend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.aldalix.api.ApiClient;
import com.aldalix.api.request.TrendDetailRequest;
import com.aldalix.api.response.TrendDetailResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond_comment.CommentInputFragment;
import com.aldalix.fish.fragment.pond_comment.Pond_commentDialog;
import com.aldalix.fish.fragment.trend.adapter.TrendDetailAdapter;
import com.aldalix.fish.fragment.trend.event.TrendListRefreshNumEvent;
import com.aldalix.fish.misc.PondService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class TrendDetailFragment extends BaseAppFragment implements OnRefreshLoadmoreListener
{
    /**
     * Bundle key under which newInstance stores the trend id and onCreate reads it back.
     */
    private static final String ARG_ID = "param1";
    TrendDetailAdapter adapter;
    private String trend_id;
    private ArrayList<Object> list;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srl_list;
    @InjectView(R.id.srl_footer)
    ClassicsFooter srl_footer;
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    @InjectView(R.id.ll_comment_input_wrap)
    LinearLayout ll_comment_input_wrap;
    CommentInputFragment commentInputFragment;
    TrendDetailRequest request;
    TrendDetailResponse response;

    public static TrendDetailFragment newInstance(String param1)
    {
        // Sets the shared static navigation-bar flag to true; TrendContainerFragment.newInstance
        // clears it.
        PopActivity.gShowNavigationBar = true;
        TrendDetailFragment fragment = new TrendDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without arguments trend_id stays null and is passed on that way to the comment input and
        // the request.
        if (getArguments() != null)
        {
            trend_id = getArguments().getString(ARG_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_trend_detail, container, false);
        ButterKnife.inject(this,v);

        srl_list.setOnRefreshLoadmoreListener(this);
        // The footer is disabled and hidden because onLoadmore only closes the indicator and never
        // loads another page.
        srl_list.setEnableFooterFollowWhenLoadFinished(false);
        srl_list.setEnableFooterTranslationContent(false);
        srl_footer.setVisibility(View.GONE);
        list = new ArrayList<>();

        commentInputFragment = new CommentInputFragment();
        // The id and type are set before the input fragment is attached to the wrapper.
        commentInputFragment.pond_id = trend_id;
        commentInputFragment.pond_type = PondService.type_trend;
        CommentInputFragment.addView(this, R.id.ll_comment_input_wrap,commentInputFragment);
        // The comment bar stays hidden until the first response arrives and shows it.
        ll_comment_input_wrap.setVisibility(View.GONE);
        load();
        return v;
    }

    public void load()
    {
        setTitle("详情");
        request = new TrendDetailRequest();
        request.id = trend_id;
        apiClient.doTrendDetail(request, new ApiClient.OnSuccessListener()
        {
            @Override
            public void callback(JSONObject object)
            {
                // Clearing first makes each reload replace the items instead of appending; with 3
                // comments the list holds 5 entries: the trend, its comments field, then the three
                // comments.
                list.clear();
                response = new TrendDetailResponse().fromJson(object);
                list.add(response.data.trend);
                list.add(response.data.trend.comments);
                list.addAll(response.data.pond_comment_list);
                ll_comment_input_wrap.setVisibility(View.VISIBLE);
                commentInputFragment.updateLikes(response.data.trend.is_like);
                commentInputFragment.updateFavs(response.data.trend.is_favs);
                commentInputFragment.updateCommentsNum(response.data.trend.comments);
                // Ends whichever indicator started this load, refresh or load-more.
                srl_list.finishRefresh().finishLoadmore();
                adapterNotifyChanged();
                // Posts the freshly loaded trend so subscribers can update their copy of it.
                EventBus.getDefault().post(new TrendListRefreshNumEvent(response.data.trend));
            }
        });
    }

    private void adapterNotifyChanged()
    {
        // Each call builds a new adapter and layout manager over the current list, with nested
        // scrolling turned off for the RecyclerView.
        adapter = new TrendDetailAdapter(this,list,getContext());
        rv_list.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_list.setLayoutManager(layoutManager);
        rv_list.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        srl_list.finishRefresh().finishLoadmore();
    }
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommentFinishEvent(Pond_commentDialog.PondCommentFinishEvent event)
    {
        // Reloads only while this fragment is visible.
        if(!this.isHidden())
        {
            load();
        }
    }

}
