/*
 * Lists the comments on a pond item, the replies to one comment, or the current user's own
 * comments, in pages inside a pull-to-refresh layout. onCreate reads the arguments and
 * onCreateView builds an embedded CommentInputFragment and the adapter, then loads page 1. load
 * fills the shared request, appends the returned rows to list and switches between the list and
 * the empty view. Pull-down, load-more and PondCommentFinishEvent all call load again.
 */
package com.aldalix.fish.fragment.pond_comment;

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
import com.aldalix.api.data.PageParamsData;
import com.aldalix.api.request.Pond_commentListsRequest;
import com.aldalix.api.response.Pond_commentListsResponse;
import com.aldalix.api.table.Pond_commentTable;
import com.aldalix.api.table.Pond_comment_imgTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.adapter.AdapterListener;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond_comment.adapter.Pond_commentAdapter;
import com.aldalix.tframework.utils.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class Pond_commentFragment extends BaseAppFragment implements OnRefreshLoadmoreListener, AdapterListener.OnAdapterClickListener {

    public static final String ARG_ID = "id";
    public static final String ARG_IS_FAVS = "isFavs";
    public static final String ARG_POND_TYPE = "pond_type";
    /**
     * is_my_comments becomes true only when this argument is exactly "1"; newInstance doesn't set
     * it.
     */
    public static final String ARG_IS_MY = "is_my";
    private String id;
    private String isFavs = "";
    private String pond_type = "";
    private boolean is_my_comments = false;
    /**
     * hintText, pid and is_reply are copied into the input fragment and adapter in onCreateView,
     * so they must be set before the view is created.
     */
    public String hintText;
    public String pid;
    public boolean is_reply = false;
    @InjectView(R.id.srl_empty)
    SmartRefreshLayout srl_empty;
    @InjectView(R.id.srl_list)
    SmartRefreshLayout srl_list;
    @InjectView(R.id.rv_list)
    RecyclerView rv_list;
    @InjectView(R.id.ll_comment_input_wrap)
    LinearLayout ll_comment_input_wrap;
    CommentInputFragment commentInputFragment;

    /**
     * A single list instance is shared with the adapter; load clears it and fills it in place.
     */
    ArrayList<Pond_commentTable> list;
    Pond_commentAdapter adapter;


    /**
     * One request object is reused for every page, so the filter fields set in load persist
     * between calls.
     */
    Pond_commentListsRequest request;
    Pond_commentListsResponse response;

    public static Pond_commentFragment newInstance(String id, String isFavs, String pond_type) {
        PopActivity.gShowNavigationBar = true;
        Pond_commentFragment fragment = new Pond_commentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        args.putString(ARG_POND_TYPE, pond_type);
        // When isFavs is null the key is left out, and onCreate then reads null into isFavs
        // instead of the empty default.
        if (null != isFavs){
            args.putString(ARG_IS_FAVS, isFavs);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
            isFavs = getArguments().getString(ARG_IS_FAVS);
            pond_type = getArguments().getString(ARG_POND_TYPE);
            String is_my = getArguments().getString(ARG_IS_MY);
            if (null != is_my) {
                is_my_comments = is_my.equals("1") ? true : false;
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_pond_comment, container, false);


        ButterKnife.inject(this, v);
        commentInputFragment = new CommentInputFragment();
        commentInputFragment.pond_id = id;
        commentInputFragment.pond_type = pond_type;
        commentInputFragment.is_reply = is_reply;
        commentInputFragment.pid = pid;
        commentInputFragment.hintText = hintText;

        CommentInputFragment.addView(this, R.id.ll_comment_input_wrap, commentInputFragment);
        // The input row stays hidden until the first successful load shows it again.
        ll_comment_input_wrap.setVisibility(View.GONE);
        srl_list.setOnRefreshLoadmoreListener(this);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        list = new ArrayList<Pond_commentTable>();
        adapter = new Pond_commentAdapter(this, list, pond_type);
        adapter.is_reply = is_reply;
        rv_list.setAdapter(adapter);
        request = new Pond_commentListsRequest();
        load(1);
        return v;
    }

    @Override
    public void load(final int page) {
        // Without an apiClient nothing is requested, and any running refresh or load-more
        // indicator is not finished.
        if (null == apiClient) {
            return;
        }
        // Own comments are filtered by the current user's id. Otherwise a reply list uses id as
        // pid, and a comment list uses it as pond_id.
        if (is_my_comments) {
            request.uid = UserController.getInstance().getUser().id;
        } else{
            if (is_reply){
                request.pid = id;
            } else {
                request.pond_id = id;
            }
        }
        request.pond_type = pond_type;

        // onLoadmore reads the page number back from these params to work out the next page.
        request.pageParams = new PageParamsData();
        request.pageParams.page = String.valueOf(page);
        apiClient.doPond_commentLists(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject jr) {
                // Page 1 or lower replaces the rows; later pages append to them.
                if (page <= 1) {
                    list.clear();
                }
                response = new Pond_commentListsResponse().fromJson(jr);
                // In own-comments mode the title and the input row are never touched.
                if (!is_my_comments) {
                    if (is_reply) {
                        setTitle(response.data.pageInfo.total+"条回复");
                    } else {
                        setTitle("全部评论(" + response.data.pageInfo.total + ")");
                    }
                    ll_comment_input_wrap.setVisibility(View.VISIBLE);
                    commentInputFragment.updateFavs(isFavs);
                }

                // An empty page swaps in the empty view only when no rows are loaded.
                if (null == response.data.list || response.data.list.size() == 0) {
                    if (list.isEmpty()) {
                        srl_list.setVisibility(View.GONE);
                        srl_empty.setVisibility(View.VISIBLE);
                    }
                } else {
                    srl_empty.setVisibility(View.GONE);
                    srl_list.setVisibility(View.VISIBLE);
                    // On the first page of a reply list, the parent comment is placed above its
                    // replies.
                    if (is_reply && page <= 1) {
                        list.add(response.data.pond_comment);
                    }
                    list.addAll(response.data.list);
                    adapter.notifyDataSetChanged();
                }

                // Both indicators are finished on every successful response, whichever gesture
                // started the load.
                srl_list.finishRefresh().finishLoadmore();
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // isFetchAll is inherited state. When it is set, load-more just stops its indicator
        // without a request.
        if (isFetchAll) {
            srl_list.finishLoadmore();
        } else {
            // Example: if the last request was page "2", this calls load(3).
            int page = Integer.valueOf(request.pageParams.page) + 1;
            load(page);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        load(1);
    }

    @Override
    public void onAdapterClick(View v, int pos) {
        switch (v.getId()) {
            case R.id.iv_gallery_item:
                ArrayList<String> urls = new ArrayList<String>();
                // The clicked image view carries its row index as a tag keyed by its own id. All
                // image URLs of that comment are collected, and pos selects the one the gallery
                // opens on.
                for (Pond_comment_imgTable table: list.get(Utils.parseInt(v.getTag(v.getId()))).pond_comment_img_list) {
                    urls.add(table.img);
                }
                startImageGallery(urls, pos);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommentFinishEvent(Pond_commentDialog.PondCommentFinishEvent event) {
        // Fired after the dialog has uploaded every image, so the reloaded first page includes the
        // new comment.
        load(1);
    }
}
