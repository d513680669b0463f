/*
 * Base fragment for the app's screens. On attach it builds one ApiClient per fragment whose
 * listener shows a progress dialog before the first response, caches public settings, reads paging
 * and status fields, and shows error toasts. A lazily created static instance holds the device
 * location and the selected request city, which every subclass reads and writes through
 * getInstance. checkLocation fills that location, then showSwitchCityDialog and get_request_city
 * compare it with the cities saved in AppPref. onStart registers on EventBus, and onDestroy
 * cancels pending requests and unregisters. The rest are shared helpers for lists, tabs, banners,
 * media pickers, maps and ad clicks.
 */
package com.aldalix.fish.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.text.Spannable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JzvdStd;

import com.amap.api.location.AMapLocation;
import com.brivio.city.CityHelper;
import com.brivio.umengshare.UMengAnalyticsHelper;
import com.google.gson.Gson;
import com.aldalix.api.ApiClient;
import com.aldalix.api.data.LinkData;
import com.aldalix.api.data.PublicSettingsData;
import com.aldalix.api.request.PublicSettingsRequest;
import com.aldalix.api.response.PublicSettingsResponse;
import com.aldalix.api.table.Ad_appTable;
import com.aldalix.fish.AppConst;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.ImagePagerActivity;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.dialog.CitySwitchDialog;
import com.aldalix.fish.fragment.misc.SwitchDialog;
import com.aldalix.fish.fragment.misc.jzvd.JzvdStdPlayer;
import com.aldalix.fish.fragment.pond.PondDetailFragment;
import com.aldalix.fish.misc.AppPref;
import com.aldalix.fish.misc.PondService;
import com.aldalix.tframework.fragment.BackHandledFragment;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.utils.Utils;
import com.aldalix.tframework.view.GlideImageLoader;
import com.aldalix.tframework.view.MyProgressDialog;
import com.aldalix.tframework.view.PagerSlidingTabStrip;
import com.aldalix.tframework.view.ToastView;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;

import net.oschina.app.improve.utils.parser.MentionParser;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseAppFragment extends BackHandledFragment {

    /**
     * Shared holder for process-wide state. Callers read and write aMapLocation and request_city
     * through getInstance(), not through their own fields.
     */
    public static BaseAppFragment instance = null;

    /**
     * Creates a bare BaseAppFragment on first call. Callers only use its fields.
     */
    public static BaseAppFragment getInstance() {
        if (instance == null) {
            instance = new BaseAppFragment();
        }
        return instance;
    }

    /**
     * Per-fragment copy, set only in updateApiClientParams. getAMapLocation reads the shared
     * holder instead.
     */
    public AMapLocation aMapLocation;
    public ApiClient apiClient;
    /**
     * Taken from data.pageInfo.isFetchAll in each response; true only when that value is "1". When
     * the path is missing, the exception is swallowed and the previous value stays.
     */
    protected boolean isFetchAll = false;
    /**
     * Kept apart from myProgressDialog and used only by showLoading, so manual loading does not
     * interfere with the request dialog.
     */
    private MyProgressDialog loadingDialog;

    /**
     * Hook run for every response, after the settings cache and before isFetchAll, dialog
     * dismissal and status checks. Subclasses override it.
     */
    public void afterAjaxPost() {
    }

    //下载更多调用
    public void load(int page) {
    }

    /**
     * Requests public settings and caches the serialized response. The listener in init also
     * caches any /public/settings response, so the value read by getPublicSettingsData is written
     * on either path.
     */
    protected void update_public_settings() {
        PublicSettingsRequest request = new PublicSettingsRequest();
        apiClient.doPublicSettings(request, new ApiClient.OnSuccessListener() {
            @Override
            public void callback(JSONObject responseData) {
                SharedPrefsUtil.getInstance(getActivity()).setPublicSetting(new PublicSettingsResponse(responseData).toString());
            }
        });
    }

    public MyProgressDialog myProgressDialog;

    /**
     * Creates the dialog on first use. Any exception from creating, showing or dismissing it is
     * swallowed, so the call then does nothing.
     */
    public void showLoading(boolean show) {
        try {
            if (loadingDialog == null) {
                loadingDialog = new MyProgressDialog(getActivity(), null);
            }
            if (show)
                loadingDialog.show();
            else
                loadingDialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Each part is created only while still null, so repeated calls keep the existing dialog and
     * client. Called from onAttach, so apiClient exists before the view is created.
     */
    protected void init() {
        if (myProgressDialog == null) {
            myProgressDialog = new MyProgressDialog(getActivity(), null);
        }
        if (apiClient == null) {
            this.apiClient = new ApiClient(getActivity(), new ApiClient.OnApiClientListener() {
                @Override
                public void beforeAjaxPost(JSONObject requestData, String url, boolean loading) {
                    // The dialog appears only until the first response sets isLoaded, and never
                    // for /trend/add posts.
                    if (!url.contains("/trend/add")) {
                        if (!isLoaded) {
                            myProgressDialog.show();
                        }
                    }

                }

                @Override
                public boolean afterAjaxPost(JSONObject responseData, String url, boolean loading) {
                    // Set on the first response of any kind, so later requests from this fragment
                    // run without the progress dialog.
                    isLoaded = true;
                    if (url.contains("/public/settings") && responseData != null) {
                        SharedPrefsUtil.getInstance(BaseAppFragment.this.getContext()).setPublicSetting(new PublicSettingsResponse(responseData).toString());
                    }
                    BaseAppFragment.this.afterAjaxPost();
                    try {
                        // A response without the paging object throws here, which leaves
                        // isFetchAll unchanged.
                        isFetchAll = responseData.getJSONObject("data").getJSONObject("pageInfo").getString("isFetchAll").equals("1");
                    } catch (Exception e) {
                    }
                    // Responses to trend and trend image uploads leave the dialog as it is. All
                    // other responses close it if it is showing.
                    if (!url.contains("/trend/add") && !url.contains("/trend_img/add")) {
                        if (myProgressDialog != null) {
                            if (myProgressDialog.isShowing()) {
                                myProgressDialog.dismiss();
                            }
                        }
                    }
                    try {
                        // A null response is treated as a network failure. It returns false, with
                        // a toast only while the activity is still alive. Every non-null response
                        // returns true, including status 0.
                        if (responseData == null) {
                            if (getActivity() == null || getActivity().isFinishing()) {
                                return false;
                            } else {
                                toast("网络错误，请检查网络设置");
                                return false;
                            }
                        }
                        // Status 0 shows the server's result text as a toast, except for
                        // /user/exist, whose status-0 replies stay silent.
                        if (responseData.getInt("status") == 0) {
                            if (!url.contains("/user/exist")) {
                                toast(responseData.getString("result"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                @Override
                public String getToken() {
                    // Every request carries the session stored in shared preferences as its token.
                    return SharedPrefsUtil.getInstance(getActivity()).getSession();
                }

                @Override
                public String getApiUrl() {
                    // The base URL can be overridden with the fish.api_url system property.
                    // Otherwise the built-in default is used.
                    return System.getProperty("fish.api_url", "https://app.example/index.php/api");
                }

            });
            // This is the only call in this class. Location parameters are attached once, when the
            // client is created, and a later location fix is not pushed to an existing client.
            updateApiClientParams();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        init();
    }

    public boolean isLoaded = false;

    /**
     * Does nothing until the shared holder has a location. Otherwise it sends latitude, longitude,
     * province, city and district as strings on every request, for example latitude 30.25 becomes
     * "30.25", plus debug=1.
     */
    private void updateApiClientParams() {
        if (BaseAppFragment.getInstance().aMapLocation != null) {
            this.aMapLocation = BaseAppFragment.getInstance().aMapLocation;
            HashMap<String, String> params = new HashMap<>();
            String pos_lat = String.valueOf(aMapLocation.getLatitude());//获取纬度
            String pos_lng = String.valueOf(aMapLocation.getLongitude());//获取经度
            String pos_province = aMapLocation.getProvince();
            String pos_city = aMapLocation.getCity();
            String pos_area = aMapLocation.getDistrict();

            params.put("pos_lat", pos_lat);
            params.put("pos_lng", pos_lng);
            params.put("province", pos_province);
            params.put("city", pos_city);
            params.put("area", pos_area);
            params.put("debug", "1");
            apiClient.updateRequestParams(params);
        }
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void toast(String msg) {
        ToastView.showMessage(getContext(), msg);
    }

    /**
     * With id 0 the given view itself is resized. Otherwise its child with that id is resized. The
     * size is window width by half the width, so a 1080-pixel-wide window gives 1080×540. A
     * missing child is skipped. Returns this for chaining.
     */
    protected BaseAppFragment setItemImgSize(View view, int id) {
        if (id == 0) {
            view = view;
        } else {
            view = view.findViewById(id);
        }
        if (view != null) {
            view.setLayoutParams(new LinearLayout.LayoutParams(Utils.getWindowWidth(getActivity()), Utils.getWindowWidth(getActivity()) / 2));
        }
        return this;
    }

    protected BaseAppFragment setItemImgSize(int id) {
        // Looks the id up inside myView.
        return setItemImgSize(myView, id);
    }

    protected BaseAppFragment setItemImgSize(View view) {
        return setItemImgSize(view, 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Analytics page tracking is keyed by the concrete subclass's simple name, so each screen
        // is reported separately. onResume opens the same key.
        UMengAnalyticsHelper.getInstance(getActivity()).onPause(getClass().getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        UMengAnalyticsHelper.getInstance(getActivity()).onResume(getClass().getSimpleName());
    }

    @Subscribe
    public void handleSimpleEvent(String message) {
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment restarts. The check avoids registering twice while
        // it is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (apiClient != null) {
            // Pending requests are cancelled before unregistering.
            this.apiClient.cancelRequests();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view bindings once the view hierarchy is gone.
        ButterKnife.reset(this);
    }

    public void startPlayVideo(String url) {
        JzvdStd.startFullscreen(getActivity(), JzvdStdPlayer.class, url, "小视频");
    }

    public void startImageGallery(ArrayList<String> urlList, int index) {
        // An empty list does nothing. The URLs go to the pager as one JSON string, and the index
        // is passed on without a range check.
        if (urlList.size() != 0) {
            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
            intent.putExtra("image_urls", new Gson().toJson(urlList));
            intent.putExtra("image_index", index);
            getActivity().startActivity(intent);
            getActivity().overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }
    }

    protected PublicSettingsData getPublicSettingsData() {
        return SharedPrefsUtil.getInstance(getActivity()).getPublicSetting();
    }

    /**
     * Underline height is 0dp and indicator height 4dp, converted to pixels with the display
     * density. At density 3.0 the indicator is 12px.
     */
    protected void initTab(PagerSlidingTabStrip tab) {
        tab.setIndicatorColor(getResources().getColor(R.color.bg_Main));
        tab.setDividerColor(Color.TRANSPARENT);
        tab.setBackgroundColor(Color.TRANSPARENT);
        tab.setUnderlineHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0,
                getActivity().getResources().getDisplayMetrics()));
        tab.setIndicatorHeight((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 4,
                getActivity().getResources().getDisplayMetrics()));
        tab.setTextSize(15);
        tab.setSelectedTextSize(15);

        tab.setSelectedTextColor(getResources().getColor(R.color.bg_Main));
        tab.setTabPaddingLeftRight(3);
        tab.setTextColor(getResources().getColor(R.color.text_color));
        tab.setShouldExpand(true);
    }

    /**
     * A null list does nothing. Banner height follows the window width, square when squre is true
     * and 5:3 otherwise. Only the img field of each LinkData is shown. Slides auto-rotate every
     * 5000 ms.
     */
    protected void initAd(Banner ad, ArrayList<LinkData> imgList, boolean squre) {
        if (imgList != null) {
            ArrayList<String> list = new ArrayList<String>();
            if (squre) {
                ad.setLayoutParams(Utils.get1to1LayoutParamLinear(getActivity(), Utils.getWindowWidth(getActivity())));
            } else {
                ad.setLayoutParams(Utils.get5to3LayoutParamLinear(getActivity(), Utils.getWindowWidth(getActivity())));
            }
            //设置banner样式 
            ad.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
            //设置图片加载器 
            ad.setImageLoader(new GlideImageLoader());
            for (int i = 0; i < imgList.size(); i++) {
                list.add(imgList.get(i).img);
            }
            ad.setImages(list);
            ad.setBannerAnimation(Transformer.Default);
            //设置自动轮播
            ad.isAutoPlay(true);
            //设置轮播时间 
            ad.setDelayTime(5000);
            //设置指示器位置（当banner模式中有指示器时） 
            ad.setIndicatorGravity(BannerConfig.CENTER);
            ad.start();
        }
    }

    protected int getWindowWidth() {
        return Utils.getWindowWidth(getActivity());
    }

    protected int getWindowHeight() {
        return Utils.getWindowHeight(getActivity());
    }

    public int maxChooseNums;

    public void startChoseImage(int maxNums) {
        // Requests image selection only, with no video.
        startChoseImage(maxNums, false);
    }

    public void startChoseImage(int maxNums, boolean is_video) {
        PondService.startChoseImage(getActivity(), maxNums, is_video);
    }

    /**
     * Opens the preview that allows deletion. The result comes back through onActivityResult with
     * ACTIVITY_RESULT_CHOSE_PREVIEW.
     */
    public void startChoseImagePreview(ArrayList<ImageItem> imagesUrlList, int position) {
        Intent intentPreview = new Intent(getActivity(), ImagePreviewDelActivity.class);
        intentPreview.putExtra("extra_image_items", imagesUrlList);
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        startActivityForResult(intentPreview, AppConst.ACTIVITY_RESULT_CHOSE_PREVIEW);
    }

    protected void setImage(ImageView image, String src) {
        Utils.getImage(getActivity(), image, src);
    }


    // 解析Emoji表情
    public Spannable parseEmotion(String knowledge) {
        Spannable span = MentionParser.getInstance().parse(getContext(), knowledge);
        return span;
    }

    /**
     * The fragment's view must contain both srl_list and srl_empty. Refresh and load-more are
     * ended on both, then exactly one is shown: the list when show is true, the empty view
     * otherwise.
     */
    public void showList(boolean show) {
        SmartRefreshLayout refreshLayout_list = (SmartRefreshLayout) getView().findViewById(R.id.srl_list);
        SmartRefreshLayout refreshLayout_empty = (SmartRefreshLayout) getView().findViewById(R.id.srl_empty);
        refreshLayout_list.finishRefresh().finishLoadmore();
        refreshLayout_empty.finishRefresh().finishLoadmore();
        if (show) {
            refreshLayout_empty.setVisibility(View.GONE);
            refreshLayout_list.setVisibility(View.VISIBLE);
        } else {
            refreshLayout_list.setVisibility(View.GONE);
            refreshLayout_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ends refresh and load-more on both layouts without changing which one is visible.
     */
    public void listFinishLoadMore() {
        SmartRefreshLayout refreshLayout_list = (SmartRefreshLayout) getView().findViewById(R.id.srl_list);
        SmartRefreshLayout refreshLayout_empty = (SmartRefreshLayout) getView().findViewById(R.id.srl_empty);
        refreshLayout_list.finishRefresh().finishLoadmore();
        refreshLayout_empty.finishRefresh().finishLoadmore();
    }

    /**
     * list needs at least as many titles as the layout has tabs. Each tab gets the tab_item view
     * with its title. Padding is cleared on every child of the TabLayout's first child, then tab 0
     * is styled as active.
     */
    public void setCustomTab(TabLayout mTabLayout, ArrayList<String> list) {
        int tabCount = mTabLayout.getTabCount();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setCustomView(R.layout.tab_item);
            TextView tvTabTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
            tvTabTitle.setText(list.get(i));
        }
        ViewGroup test = (ViewGroup) mTabLayout.getChildAt(0);
        int tabLen = test.getChildCount();
        for (int c = 0; c < tabLen; c++) {
            View v = test.getChildAt(c);
            v.setPadding(0, 0, 0, 0);
        }
        setCustomTabActive(mTabLayout, 0);
    }

    /**
     * Styling stops at the first tab without a custom view, so later tabs stay as they are. The
     * active tab gets the active color and a visible line, the others the normal color and a
     * hidden line.
     */
    public void setCustomTabActive(TabLayout mTabLayout, int pos) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab.getCustomView() == null) {
                break;
            } else {
                TextView tvTabTitle = (TextView) tab.getCustomView().findViewById(R.id.tv_tab_title);
                View line = (View) tab.getCustomView().findViewById(R.id.line);
                if (i == pos) {
                    tvTabTitle.setTextColor(getResources().getColor(R.color.tab_active_color));
                    line.setVisibility(View.VISIBLE);
                } else {
                    tvTabTitle.setTextColor(getResources().getColor(R.color.tab_color));
                    line.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * When both packages in package_list are installed, a dialog lets the user choose. Otherwise
     * Utils.launchMap is called without a package.
     */
    public void launchMap(String name, String lat, String lng) {
        final String[] package_list = {Utils.baidu_package, Utils.gaode_package};
        if (Utils.checkApkExist(getContext(), package_list[0]) && Utils.checkApkExist(getContext(), package_list[1])) {
            SwitchDialog switchDialog = new SwitchDialog(getContext());
            switchDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    SwitchDialog dialog = (SwitchDialog) dialogInterface;
                    dialog.setTitle("请选择地图");
                    String[] title_list = new String[]{
                            "百度地图",
                            "高德地图"};
                    for (String title : title_list) {
                        // Buttons are added in the same order as package_list, so a button's
                        // position matches its package.
                        dialog.addBtn(title, true);
                    }
                    dialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Relies on each button's tag being its index into package_list.
                            Utils.launchMap(getContext(), name, lat, lng, package_list[(int) v.getTag()]);
                        }
                    });
                }
            });
            switchDialog.show();
        } else {
            Utils.launchMap(getContext(), name, lat, lng);
        }
    }

    public AMapLocation getAMapLocation() {
        return BaseAppFragment.getInstance().aMapLocation;
    }

    protected void checkLocation() {
        // Location is never requested while hosted in PopActivity, nor by a hidden main-screen tab.
        if (!getActivity().getClass().equals(PopActivity.class) && getView().isShown()) {
            // The blocking dialog appears only when no location is known yet. Later refreshes run
            // without it.
            final boolean isFirst = getAMapLocation() == null;
            final MyProgressDialog locationDialog = new MyProgressDialog(getContext(), "获取定位中");
            if (isFirst) {
                locationDialog.show();
            }
            new CityHelper(getActivity()).getLocation(new CityHelper.CityHelperListener() {
                @Override
                public void onCityHelperGetResult(boolean done, AMapLocation result) {
                    // Stores the result in the shared holder whatever done is, then runs the city
                    // check.
                    BaseAppFragment.getInstance().aMapLocation = result;
                    if (isFirst) {
                        locationDialog.dismiss();
                    }
                    showSwitchCityDialog();
                }
            });
        }
    }

    /**
     * Runs only when a location is known. If is_use_local_city is above -1, a located city equal
     * to the saved location city returns early; a different one is saved and triggers the dialog.
     * Both branches that pass set is_show_switch, so from there the dialog always opens.
     */
    public void showSwitchCityDialog() {
        boolean is_show_switch = false;
        AppPref appPref = AppPref.getInstance(getContext());
        CitySwitchDialog is_use_dialog = CitySwitchDialog.getInstance(getContext());
        if (getAMapLocation() != null) {
            if (is_use_dialog.is_use_local_city > -1) {
                String current_city = getAMapLocation().getCity();
                String location_city = appPref.getLocationCity();
                if (current_city.equals(location_city)) {
                    return;
                }
                is_show_switch = true;
                appPref.setLocationCity(getAMapLocation().getCity());
            } else {
                is_show_switch = true;
            }

            String cache_city = appPref.getUserCity();
            if (getAMapLocation().getCity().indexOf(get_request_city()) != 0
                    || Utils.isEmpty(cache_city)
                    || is_show_switch) {
                CitySwitchDialog dialog = new CitySwitchDialog(getActivity(), getAMapLocation().getCity());
                dialog.show();
            }
        }
    }

    /**
     * request_city is loaded lazily from the saved user city the first time it is null. An empty
     * value falls back to the trimmed located city, or a fixed default city when there is no
     * location. A loaded empty string is not null, so the preference is not read again.
     */
    protected String get_request_city() {
        String city = null;
        if (BaseAppFragment.getInstance().request_city == null){
            BaseAppFragment.getInstance().request_city = AppPref.getInstance(getContext()).getUserCity();
        }
        city = BaseAppFragment.getInstance().request_city;
        if (Utils.isEmpty(city)) {
            if (getAMapLocation() != null) {
                city = CityHelper.cityTrim(getAMapLocation().getCity());
            } else {
                city = "杭州";
            }
        }
        return city;
    }

    public String request_city;

    /**
     * Stores the trimmed city as the shared request city and saved user city. The current located
     * city is also saved, so showSwitchCityDialog returns early for that same location. A location
     * must already be known.
     */
    public void update_request_city(String city) {
        BaseAppFragment.getInstance().request_city = CityHelper.cityTrim(city);
        AppPref.getInstance(getContext()).setUserCity(BaseAppFragment.getInstance().request_city);
        AppPref.getInstance(getContext()).setLocationCity(getAMapLocation().getCity());

    }

    /**
     * Null ads and unknown app_type values do nothing. "html" opens a web page from name and
     * content. "pond" and "shop" open the detail screen with content and the type.
     */
    public void handleADClick(Ad_appTable ad) {
        if (ad != null) {
            String app_type = ad.app_type;
            if (app_type.equals("html")) {
                startActivityWithFragment(WebViewFragment.newInstance(ad.name, ad.content));
            } else if (app_type.equals("pond") || app_type.equals("shop")) {
                startActivityWithFragment(PondDetailFragment.newInstance(ad.content, app_type));
            }
        }
    }
}
