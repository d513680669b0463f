/*
 * Shows one pond or tackle-shop record, chosen by an id and a type passed in through the
 * arguments. onCreate reads both values. onCreateView binds the views, embeds a comment input bar,
 * wires the WebView's height to its content, and starts load. load's success callback fills the
 * title, image banner, star rating, info list, comment-bar counters and HTML body, and keeps the
 * returned record in pondTable. The share tap and the comment-finished event both read pondTable
 * later, so they depend on load having succeeded first.
 */
package com.aldalix.fish.fragment.pond;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.brivio.umengshare.UMengShareHelper;
import com.aldalix.api.ApiClient;
import com.aldalix.api.data.LinkData;
import com.aldalix.api.data.PondDetailData;
import com.aldalix.api.request.PondDetailRequest;
import com.aldalix.api.response.PondDetailResponse;
import com.aldalix.api.table.PondTable;
import com.aldalix.api.table.Pond_imgTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond.adapter.PondDetailInfoAdapter;
import com.aldalix.fish.fragment.pond_comment.CommentInputFragment;
import com.aldalix.fish.fragment.pond_comment.Pond_commentDialog;
import com.aldalix.fish.fragment.pond_comment.Pond_commentFragment;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.StarBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class PondDetailFragment extends BaseAppFragment {
    /**
     * Bundle keys shared by newInstance (which writes them) and onCreate (which reads them back).
     */
    private static final String ARG_ID = "id";
    private static final String ARG_POND_TYPE = "pond_type";
    @InjectView(R.id.top_menu_text_title)
    TextView topMenuTextTitle;
    @InjectView(R.id.iv_back)
    LinearLayout ivBack;
    @InjectView(R.id.ivRight)
    ImageView ivRight;
    @InjectView(R.id.tv_pond_title)
    TextView tv_pond_title;
    @InjectView(R.id.sb_pond_star)
    StarBar sb_pond_star;
    @InjectView(R.id.tv_pond_detail_content_title)
    TextView tv_pond_detail_content_title;
    @InjectView(R.id.webView)
    WebView webView;
    @InjectView(R.id.banner)
    Banner banner;
    @InjectView(R.id.rv_info_list)
    RecyclerView rv_info_list;
    @InjectView(R.id.sv_content)
    ScrollView sv_content;
    @InjectView(R.id.ll_comment_input_wrap)
    LinearLayout ll_comment_input_wrap;
    /**
     * Created anew in each load callback, with the row list from that response.
     */
    PondDetailInfoAdapter infoAdapter;
    /**
     * Null until the first successful load. Later handlers read share data and favourite state
     * from it.
     */
    PondTable pondTable;
    /**
     * Built in onCreateView with this fragment's id and type, and refreshed with like, favourite
     * and comment counts once load succeeds.
     */
    CommentInputFragment commentInputFragment;
    private String id;
    private String pond_type;

    public PondDetailFragment() {
    }

    /**
     * Sets the shared PopActivity flag before the fragment exists, so the hosting screen sees it
     * when it is built. Arguments go in a Bundle so they survive the fragment being recreated.
     */
    public static PondDetailFragment newInstance(String arg_id, String arg_pond_type) {
        PopActivity.gShowNavigationBar = false;
        PondDetailFragment fragment = new PondDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, arg_id);
        args.putString(ARG_POND_TYPE, arg_pond_type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, id and pond_type stay null and are sent that way in the request.
        if (getArguments() != null) {
            id = getArguments().getString(ARG_ID);
            pond_type = getArguments().getString(ARG_POND_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_pond_detail, container, false);
        // Fields are usable only after this call. Everything below touches them.
        ButterKnife.inject(this, v);

        // The input bar needs the pond id and type before it is attached, so it knows which record
        // its comments belong to.
        commentInputFragment = new CommentInputFragment();
        commentInputFragment.pond_id = id;
        commentInputFragment.pond_type = pond_type;

        CommentInputFragment.addView(this, R.id.ll_comment_input_wrap, commentInputFragment);

        // Kept hidden until load succeeds, so the like, favourite and comment counts are never
        // shown before they are set.
        ll_comment_input_wrap.setVisibility(View.GONE);

        Utils.initWebView(webView);
        // The height is recomputed on each progress step because the content height grows while
        // the page renders.
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                updateWebView();
            }
        });
        // Scrolling the outer ScrollView also triggers a resize, catching content height that
        // changes after loading finishes.
        sv_content.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        updateWebView();
                    }
                });
        load();
        return v;
    }

    /**
     * Makes the WebView exactly as tall as its content, so the outer ScrollView does all the
     * scrolling. getContentHeight is in CSS pixels and is scaled by screen density. For example,
     * 600 at density 2.0 gives 1200 px. Layout params are reset only when that value changes and
     * is positive, which avoids a relayout on every scroll event and avoids collapsing the view to
     * 0 before content arrives.
     */
    private void updateWebView() {
        if(webView != null) {
            ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
            int new_height = (int) (webView.getContentHeight() * getResources().getDisplayMetrics().density);
            if (layoutParams.height != new_height && new_height > 0) {
                layoutParams.height = new_height;
                webView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Fetches the record for id and pond_type. Every view is filled inside the success callback,
     * and no failure handler is passed here.
     */
    public void load() {
        PondDetailRequest request = new PondDetailRequest();
        request.id = id;
        request.pond_type = pond_type;
        apiClient.doPondDetail(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                sv_content.setVisibility(View.VISIBLE);
                PondDetailData responseData = new PondDetailResponse(object).data;
                pondTable = responseData.info;
                topMenuTextTitle.setText(responseData.pond_title);
                ArrayList<LinkData> linkDataArrayList = new ArrayList<>();
                final ArrayList<String> banner_img_list = new ArrayList<>();
                // One pass builds two parallel lists from the same images: LinkData items for the
                // banner, and plain URLs for the gallery. A banner position therefore maps to the
                // same index in banner_img_list.
                for (Pond_imgTable pond_img : responseData.info.pond_img_list) {
                    LinkData linkData = new LinkData();
                    linkData.img = pond_img.img;
                    linkDataArrayList.add(linkData);
                    banner_img_list.add(pond_img.img);
                }
                initAd(banner, linkDataArrayList, false);
                // The listener captures this call's URL list, so the gallery opens on the tapped
                // image.
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        startImageGallery(banner_img_list, position);
                    }
                });
                if (!TextUtils.isEmpty(responseData.info.title)) {
                    tv_pond_title.setText(responseData.info.title);
                }
                // rates is text. An empty value shows 0 stars, and a value such as "4" shows 4.
                if (!TextUtils.isEmpty(responseData.info.rates)) {
                    sb_pond_star.setStarMark(Integer.parseInt(responseData.info.rates));
                } else {
                    sb_pond_star.setStarMark(0);
                }

                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                rv_info_list.setLayoutManager(layoutManager);
                rv_info_list.setFocusableInTouchMode(false);
                rv_info_list.setHasFixedSize(true);
                infoAdapter = new PondDetailInfoAdapter(PondDetailFragment.this, responseData.info_item_list);
                rv_info_list.setAdapter(infoAdapter);
                // pos_title is assigned after the adapter is attached, so notifyDataSetChanged
                // rebinds rows that may already have been drawn without it.
                infoAdapter.pos_title = responseData.info.title;
                infoAdapter.notifyDataSetChanged();
                // Any type other than "pond" gets the second heading.
                if (pond_type.equals("pond")) {
                    tv_pond_detail_content_title.setText("钓场简介");
                } else {
                    tv_pond_detail_content_title.setText("渔具店简介");
                }
                // Shown only now, right before its counters are updated from the response.
                ll_comment_input_wrap.setVisibility(View.VISIBLE);
                commentInputFragment.updateLikes(responseData.info.is_like);
                commentInputFragment.updateFavs(responseData.info.is_favs);
                commentInputFragment.updateCommentsNum(responseData.info.comments);

                // The body is an HTML string from the response. With a null base URL, relative
                // links in it have no page to resolve against.
                webView.loadDataWithBaseURL(null, responseData.info.info, "text/html", "utf-8", null);
            }

        });
    }

    @OnClick({R.id.iv_back, R.id.ivRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the whole hosting activity, not only this fragment.
                getActivity().finish();
                break;
            case R.id.ivRight:
                UMengShareHelper shareHelper = new UMengShareHelper(getActivity(), SharedPrefsUtil.getInstance(getContext()).getPublicSetting());
                // pondTable is only set after load succeeds, so a tap before then is ignored.
                if (pondTable == null) {
                    break;
                }
                shareHelper.openShareBoardWithUrl(pondTable.share_info.title, pondTable.share_info.content, pondTable.share_info.url, pondTable.share_info.img);
                break;
        }
    }

    /**
     * Runs on the main thread after the comment dialog finishes. It opens the full comment list
     * for this record, passing its current favourite state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCommentFinishEvent(Pond_commentDialog.PondCommentFinishEvent event) {
        // Skipped while this fragment is hidden, so only the visible detail screen reacts to the
        // event.
        if (!isHidden()) {
            Pond_commentFragment trend_commentFragment =
                    com.aldalix.fish.fragment.pond_comment.Pond_commentFragment.newInstance(id, pondTable.is_favs, pond_type);
            startActivityWithFragment(trend_commentFragment);
        }
    }
}
