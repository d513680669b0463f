/*
 * Shows a search screen with a keyword box, a tag list of past searches and a tag list of hot
 * keywords, and opens a result screen for the chosen keyword. The first argument, mParam1, picks
 * the mode: "trend" uses the trend history and opens TrendSearchResultFragment, and any other
 * value uses the pond history and opens PondSearchResultFragment. onCreateView binds the views,
 * attaches the adapters and requests the hot keywords. onResume then refills the history tags and
 * registers the tag click handlers. The keyboard action, the search button, a history tag and a
 * hot tag all end in searchBy, which records the keyword before it navigates.
 */
package com.aldalix.fish.fragment.search;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.aldalix.api.ApiClient;
import com.aldalix.api.request.PublicGet_search_configRequest;
import com.aldalix.api.response.PublicGet_search_configResponse;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.dialog.TipDialog;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.view.ToastView;
import com.aldalix.tframework.view.flowtag.FlowTagLayout;
import com.aldalix.tframework.view.flowtag.OnTagClickListener;
import com.aldalix.tframework.view.flowtag.TagAdapter;

import org.json.JSONObject;

public class SearchFragment extends BaseAppFragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    @InjectView(R.id.search_et)
    EditText searchEt;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    @InjectView(R.id.iv_delete)
    ImageView ivDelete;
    @InjectView(R.id.ftl_hot_keywords)
    FlowTagLayout ftlHotKeywords;
    /**
     * Backs the history tag layout and is refilled from shared preferences on each initUI and
     * after the history is cleared.
     */
    TagAdapter selectedAdapter;
    TagAdapter hotAdapter;
    @InjectView(R.id.ftl_select_ll)
    FlowTagLayout ftl_select_ll;

    /**
     * Kept after the hot-keyword request so the hot tag click handler can map a tag position back
     * to its keyword. It is null until the response arrives.
     */
    PublicGet_search_configRequest publicGetSearchConfigRequest;
    PublicGet_search_configResponse publicGetSearchConfigResponse;
    TipDialog tipDialog;


    /**
     * Sets the static navigation-bar flag on PopActivity. TrendSearchResultFragment.newInstance
     * sets the same flag to false, so whichever of the two runs last decides its value.
     */
    public SearchFragment() {
        PopActivity.gShowNavigationBar = true;
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SearchFragment.
     */
    public static SearchFragment newInstance(String param1, String param2) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        // param1 becomes mParam1, the mode string checked throughout the fragment, and param2
        // becomes mParam2.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the public constructor instead of
        // newInstance, which leaves mParam1 null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.layout_trend_search, container, false);
        ButterKnife.inject(this, v);
        setTitle("搜索");
        // Switches the action button between its cancel caption and its search caption.
        // Whitespace-only text counts as empty, so "  " shows the cancel caption, which matches
        // onViewClicked closing the activity in that case.
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
                    tvSearch.setText("取消");
                } else {
                    tvSearch.setText("搜索");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //embed tag adapter layout
        //已搜索
        selectedAdapter = new TagAdapter<>(getActivity());
        // The adapters are attached here but filled later: the history adapter in initUI on
        // resume, and the hot adapter in the request callback.
        ftl_select_ll.setAdapter(selectedAdapter);
        //热门关键词
        hotAdapter = new TagAdapter<>(getActivity());
        ftlHotKeywords.setAdapter(hotAdapter);

        //头部热门搜索关键字列表
        publicGetSearchConfigRequest = new PublicGet_search_configRequest();
        // The hot keywords are requested with the same mode value that selects the history list.
        publicGetSearchConfigRequest.pond_type = mParam1;
        apiClient.doPublicGet_search_config(publicGetSearchConfigRequest, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject object) {
                //UI 事件完成后必须过滤，判断界面是否还存在
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // The response is also stored in the field because the hot tag click handler reads
                // it later by position.
                publicGetSearchConfigResponse = new PublicGet_search_configResponse(object);
                // A null or empty keyword list hides the hot layout entirely instead of showing it
                // empty. Otherwise its tags are replaced with the new list.
                if (publicGetSearchConfigResponse.data.search_keyword_list == null || publicGetSearchConfigResponse.data.search_keyword_list.size() == 0) {
                    ftlHotKeywords.setVisibility(View.GONE);
                } else {
                    ftlHotKeywords.setVisibility(View.VISIBLE);
                    hotAdapter.clearAndAddAll(publicGetSearchConfigResponse.data.search_keyword_list);
                }
            }
        });
        return v;
    }

    /**
     * Refills the history tags for the current mode and hides the history layout when there is
     * nothing to show. For example, with two stored trend keywords the adapter gets both and the
     * layout is VISIBLE, and with none it is GONE. It is called from onResume, so history added by
     * searchBy shows up on return from the result screen.
     */
    private void initUI() {
        //UI 刷新,动态从sharedPreference 中获得已搜索关键字列表。
        if (mParam1.equals("trend")) {
            selectedAdapter.clearAndAddAll(SharedPrefsUtil.getInstance(getActivity()).getTrendSearchHistory());
            if (SharedPrefsUtil.getInstance(getActivity()).getTrendSearchHistory() == null
                    || SharedPrefsUtil.getInstance(getActivity()).getTrendSearchHistory().size() == 0) {
                ftl_select_ll.setVisibility(View.GONE);
            } else {
                ftl_select_ll.setVisibility(View.VISIBLE);
            }
        } else {
            selectedAdapter.clearAndAddAll(SharedPrefsUtil.getInstance(getActivity()).getPondSearchHistory());
            if (SharedPrefsUtil.getInstance(getActivity()).getPondSearchHistory() == null
                    || SharedPrefsUtil.getInstance(getActivity()).getPondSearchHistory().size() == 0) {
                ftl_select_ll.setVisibility(View.GONE);
            } else {
                ftl_select_ll.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * keyboard search button pressed
     */
    @OnEditorAction(R.id.search_et)
    public boolean onSearch(TextView v, int actionId, KeyEvent event) {

        // IME_ACTION_SEARCH covers the soft keyboard's search key. A hardware Enter arrives with a
        // KeyEvent, but the event is null for IME actions, hence the null check. Returning false
        // for any other action leaves it to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            //do search
            searchBy(v.getText().toString().trim());
            return true;
        }
        return false;
    }

    /**
     * do by search param
     */
    private void searchBy(String param) {
        // Blank input does nothing: no history entry and no navigation. Callers trim before
        // calling, so whitespace-only text is treated as blank.
        if (!TextUtils.isEmpty(param)) {//保存在已搜索
            if (mParam1.equals("trend")) {
                // History is written before the result screen opens, so the list is already
                // updated when this fragment resumes and runs initUI.
                SharedPrefsUtil.getInstance(getActivity()).addTrendSearchHistory(param);
                //search
                TrendSearchResultFragment trendSearchResultFragment = TrendSearchResultFragment.newInstance(mParam1, param);
                startActivityWithFragment(trendSearchResultFragment);
            } else {
                SharedPrefsUtil.getInstance(getActivity()).addPondSearchHistory(param);
                //search
                PondSearchResultFragment pondSearchResultFragment = PondSearchResultFragment.newInstance(mParam1, param);
                startActivityWithFragment(pondSearchResultFragment);
            }
        }
    }

    /**
     * set click listener
     */
    private void initClick() {
        // The clicked position indexes the history list freshly read from preferences. This lines
        // up because initUI filled the adapter from that same list on the last resume.
        ftl_select_ll.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                if (mParam1.equals("trend")) {
                    searchBy((String) SharedPrefsUtil.getInstance(getActivity()).getTrendSearchHistory().get(position));
                } else {
                    searchBy((String) SharedPrefsUtil.getInstance(getActivity()).getPondSearchHistory().get(position));
                }
            }
        });

        ftlHotKeywords.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Until the hot-keyword response arrives, or when it held no keywords, hot tag
                // clicks are ignored.
                if (publicGetSearchConfigResponse == null || publicGetSearchConfigResponse.data.search_keyword_list == null
                        || publicGetSearchConfigResponse.data.search_keyword_list.size() == 0) {
                    //do nothing
                } else {
                    searchBy(publicGetSearchConfigResponse.data.search_keyword_list.get(position));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields through the generated injector's reset, because they
        // point into a view hierarchy that is being destroyed.
        ButterKnife.reset(this);
    }

    /**
     * Forwards to the host listener only when one is set; mListener is cleared in onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked() {
        // With an empty box the button acts as cancel and closes the activity. Otherwise it
        // searches the trimmed text, matching the caption set by the text watcher.
        if (TextUtils.isEmpty(searchEt.getText().toString().trim())) {
            getActivity().finish();
        } else {
            searchBy(searchEt.getText().toString().trim());
        }
    }

    @OnClick(R.id.iv_delete)
    public void clickDelete() {
        // Deletion is offered only when the current mode's history is non-empty; otherwise a toast
        // reports that there is nothing to delete.
        if (mParam1.equals("trend")) {
            if (SharedPrefsUtil.getInstance(getActivity()).getTrendSearchHistory() != null
                    && SharedPrefsUtil.getInstance(getActivity()).getTrendSearchHistory().size() != 0) {
                tipDialog = new TipDialog(getActivity(), R.style.dialog, "是否删除搜索记录？", true, new TipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean isCancel) {
                        // isCancel false means the user confirmed. Both modes call the same
                        // clearItemSearchHistory, then re-read their own history list to refill
                        // the adapter and set the layout's visibility.
                        if (!isCancel) {
                            //ok 移除搜索框搜索记录
                            SharedPrefsUtil.getInstance(getContext()).clearItemSearchHistory();
                            selectedAdapter.clearAndAddAll(SharedPrefsUtil.getInstance(getContext()).getTrendSearchHistory());
                            if (SharedPrefsUtil.getInstance(getActivity()).getTrendSearchHistory() == null
                                    || SharedPrefsUtil.getInstance(getActivity()).getTrendSearchHistory().size() == 0) {
                                ftl_select_ll.setVisibility(View.GONE);
                            } else {
                                ftl_select_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                tipDialog.show();
            } else {
                ToastView.showMessage(getActivity(), "暂无可以删除的记录");
            }
        } else {
            if (SharedPrefsUtil.getInstance(getActivity()).getPondSearchHistory() != null
                    && SharedPrefsUtil.getInstance(getActivity()).getPondSearchHistory().size() != 0) {
                tipDialog = new TipDialog(getActivity(), R.style.dialog, "是否删除搜索记录？", true, new TipDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean isCancel) {
                        if (!isCancel) {
                            //ok 移除搜索框搜索记录
                            SharedPrefsUtil.getInstance(getContext()).clearItemSearchHistory();
                            selectedAdapter.clearAndAddAll(SharedPrefsUtil.getInstance(getContext()).getPondSearchHistory());
                            if (SharedPrefsUtil.getInstance(getActivity()).getPondSearchHistory() == null
                                    || SharedPrefsUtil.getInstance(getActivity()).getPondSearchHistory().size() == 0) {
                                ftl_select_ll.setVisibility(View.GONE);
                            } else {
                                ftl_select_ll.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
                tipDialog.show();
            } else {
                ToastView.showMessage(getActivity(), "暂无可以删除的记录");
            }

        }


    }

    @Override
    public void onResume() {
        super.onResume();
        // Both run on every resume, so the history tags and their click handlers reflect any
        // history saved while the result screen was open.
        initUI();
        initClick();
    }

    /**
     * Callback contract used by onButtonPressed to pass a Uri to the host.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
