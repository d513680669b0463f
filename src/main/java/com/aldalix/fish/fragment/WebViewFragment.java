/*
 * Hosts a WebView page and acts as the bridge between web content and native features: navigation
 * URLs are intercepted in MyWebViewClient, and http, https or app links that carry a "method"
 * query parameter are run as native commands by handleMethod (opening or closing pages, starting
 * Alipay or WeChat payments, sharing, dialing, saving images). Other links in those schemes are
 * reloaded with a Referer header, and requests to the shop host get a shop_token cookie before
 * they go out. Page state flows back out through EventBus: progress reports post ShowMainTabEvent
 * and CloseAllEvent, and payment result events load the success or failure URL saved when the
 * payment began. File chooser requests from the page are parked in callback fields until
 * onActivityResult answers them.
 */
package com.aldalix.fish.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.brivio.alipay.AlipayHelper;
import com.brivio.umengshare.UMengShareHelper;
import com.aldalix.api.data.PublicSettingsData;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.activity.event.LogoutEvent;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.event.ShowMainTabEvent;
import com.aldalix.fish.misc.ProgressView;
import com.aldalix.fish.wxapi.WXPayEntryActivity;
import com.aldalix.tframework.utils.SharedPrefsUtil;
import com.aldalix.tframework.utils.Utils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.net.URI;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Use the {@link WebViewFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WebViewFragment extends BaseAppFragment {
    // the fragment initialization parameters
    private static final String ARG_URL = "arg_url";
    private static final String ARG_Title = "arg_title";
    private String webUrl = "";
    private String title = "";
    /**
     * Set by update_pay_url when a payment starts and cleared by handlePayEvent after either
     * result, so they only ever hold the targets of the payment in progress.
     */
    private String pay_success_url;
    private String pay_fail_url;
    private OnFragmentInteractionListener mListener;
    /**
     * Pending single-URI chooser callback; answered and cleared in onActivityResult under
     * FILECHOOSER_RESULTCODE.
     */
    private ValueCallback<Uri> mUploadMessage;
    public static final int FILECHOOSER_RESULTCODE = 5173;
    /**
     * Array callback from onShowFileChooser; the two distinct request codes keep its result apart
     * from the single-URI path.
     */
    private ValueCallback<Uri[]> mUploadMessage5;
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;
    /**
     * Filled by the view injector in onCreateView and nulled in onDestroyView, so they are null
     * whenever the fragment has no view; the progress callback checks for that.
     */
    @InjectView(R.id.web_view) public WebView mWebView;
    @InjectView(R.id.progress) public ProgressView progressView;
    @InjectView(R.id.srl_webview) public SwipeRefreshLayout srl_webview;

    public WebViewFragment() {
        // Required empty public constructor
    }

    public static WebViewFragment newInstance() {
        return newInstance(null, null);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param title  Page title; null hides the navigation bar.
     * @param url    Page to load.
     * @return A new instance of fragment WebViewFragment.
     */
    public static WebViewFragment newInstance(String title, String url) {
        // The flag is static, so whichever newInstance call ran last decides it, regardless of
        // which fragment is later displayed.
        PopActivity.gShowNavigationBar = title != null;
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_Title, title);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With the no-argument newInstance both values are null, so webUrl is null and no
            // title is set.
            webUrl = getArguments().getString(ARG_URL);
            title = getArguments().getString(ARG_Title);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        myView = inflater.inflate(R.layout.layout_webview, container, false);
        // Injection has to come before initUI, which uses mWebView at once.
        ButterKnife.inject(this, myView);
        initUI();
        progressView.setColor(getResources().getColor(R.color.webview_progress));
        progressView.setProgress(10);
        // Pull-to-refresh starts disabled, so the reload listener only fires if the layout is
        // enabled elsewhere; onProgressChanged stops the spinner.
        srl_webview.setEnabled(false);
        srl_webview.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWebView.reload();
            }
        });
        if (title != null) {
            setTitle(title);
        }
        return myView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initUI() {
        Utils.initWebView(mWebView);
        // The page load starts here, and the two custom clients are attached right after on the
        // same call.
        mWebView.loadUrl(webUrl);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeViewClient());
    }

    private class MyWebChromeViewClient extends WebChromeClient {

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            openFileChooser(uploadMsg, "*/*");
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            openFileChooser(uploadMsg, acceptType, null);
        }

        /**
         * Both shorter overloads funnel here; acceptType and capture are not used, so the chooser
         * always offers any type.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");
            startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }


        // For Android 5.0
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public boolean onShowFileChooser(
                WebView mWebView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams)
        {
            // make sure there is no existing message
            if (mUploadMessage5 != null) {
                // An earlier unanswered request is resolved with null first, so the page does not
                // wait on a callback that will never fire.
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }

            // set the callback
            mUploadMessage5 = filePathCallback;

            Intent intent = fileChooserParams.createIntent();
            boolean success = false;
            try
            {
                startActivityForResult(intent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                success = true;
            } catch (android.content.ActivityNotFoundException e)
            {
                // No activity can handle the intent, so the callback is dropped and false tells
                // the WebView no chooser was shown.
                mUploadMessage5 = null;
            }
            return success;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (progressView != null) {
                if (newProgress == 100) {
                    progressView.setVisibility(View.GONE);
                } else {
                    progressView.setVisibility(View.VISIBLE);
                    progressView.setProgress(newProgress);
                }
                // Runs on late reports only: 10 and anything under 80 are skipped, so 80, 95 or
                // 100 all get here and this may run several times for one page.
                if (newProgress != 10 && newProgress >= 80) {
                    if (srl_webview != null) {
                        srl_webview.setRefreshing(false);
                        try {
                            URI uri = URI.create(view.getUrl());
                            String path = uri.getPath();
                            // The path must start with "/Default": "/Default.aspx" matches,
                            // "/shop/Default" (index 5) does not.
                            boolean is_default_page = path.indexOf("/Default") == 0 ? true : false;
                            boolean is_home_page = path.equals("/") || Utils.isEmpty(path) || is_default_page;
                            // Only a page inside PopActivity that reaches a home path asks every
                            // subscriber to close its pop pages.
                            if (is_home_page && getActivity().getClass() == PopActivity.class) {
                                EventBus.getDefault().post(new CloseAllEvent(true));
                            }
                            // Any exception here, such as a null URL or activity, is printed and
                            // swallowed.
                            EventBus.getDefault().post(new ShowMainTabEvent(is_home_page));
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Private event type used only within this fragment; subscribers in other fragment instances
     * still receive it through EventBus.
     */
    private class CloseAllEvent {
        public boolean switch_shop = false;
        public CloseAllEvent(boolean switch_shop) {
            this.switch_shop = switch_shop;
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("------->", url);
            // Without an activity the fragment is detached, so the load is just cancelled.
            if (getActivity() == null) {
                return true;
            }

            String alipay_prefix = "alipays:";
            // Payment scheme links are handed to the installed app; if none can open them a toast
            // names the missing client and checking continues.
            if (h5pay("支付宝", url, alipay_prefix)) {
                return true;
            }

            alipay_prefix = "weixin://wap/pay?";
            if (h5pay("微信", url, alipay_prefix)) {
                return true;
            }

            try {
                URI uri = URI.create(url);
                ArrayList<String> schemeList = new ArrayList<>(Arrays.asList("http", "https", "app"));
                // Links in other schemes fall through to the final return and are neither loaded
                // nor handled.
                if (schemeList.contains(uri.getScheme())) {
                    PublicSettingsData settingsData = SharedPrefsUtil.getInstance(getContext()).getPublicSetting();
                    String logout_url = settingsData.logout_url;
                    // Exact string match against the stored logout URL; this logs out and closes
                    // the hosting activity.
                    if (url.equals(logout_url)) {
                        EventBus.getDefault().post(new LogoutEvent());
                        getActivity().finish();
                    } else {
                        if (!handleMethod(url)) {
                            //其他url带上Referer重新加载
                            HashMap<String, String> extraHeaders = new HashMap<String, String>();
                            extraHeaders.put("Referer", settingsData.shop_url);
                            // The WebView is made to load the URL itself so that the Referer
                            // header can be added.
                            mWebView.loadUrl(url, extraHeaders);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Every path returns true, so the WebView never navigates on its own; any load happens
            // through the explicit loadUrl above.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            // Cookies are only written once a user is ready, and syncCookie further limits them to
            // shop hosts.
            if (UserController.getInstance().isUserReady()) {
                syncCookie(url);
            }
            return super.shouldInterceptRequest(view, url);
        }
    }

    public class SwitchShopTabEvent {

    }

    /**
     * Every subscribed instance gets the event; the one in the main (non-PopActivity) screen
     * ignores it, and each pop page finishes its activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCloseAllEvent(final CloseAllEvent event) {
        if (!isHomePage()) {
            getActivity().finish();
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new SwitchShopTabEvent());
                }
            };
            // The tab switch is posted after a 500 ms delay rather than at once, once the finish
            // has been requested.
            handler.postDelayed(runnable, 500);
        }
    }

    private String getUrlParams(String url, String key) {
        return Utils.getUrlParams(url, key);
    }

    /**
     * Both URLs are cleared after either outcome, so a later result event without a new payment
     * start loads nothing.
     */
    private void handlePayEvent(boolean is_success) {
        if (is_success) {
            if (!Utils.isEmpty(pay_success_url)) {
                mWebView.loadUrl(pay_success_url);
            }
        } else {
            if (!Utils.isEmpty(pay_fail_url)) {
                mWebView.loadUrl(pay_fail_url);
            }
        }
        this.pay_success_url = null;
        this.pay_fail_url = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(AlipayHelper.AlipayEvent event) {
        this.handlePayEvent(event.isSuccess);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(WXPayEntryActivity.WXPayEvent event) {
        this.handlePayEvent(event.isSuccess);
    }

    /**
     * True whenever the host activity is anything other than PopActivity, so it compares class
     * names only.
     */
    private boolean isHomePage() {
        return !(getActivity().getClass().getName().equals(PopActivity.class.getName()));
    }

    /**
     * Returns true when the URL carried a recognised "method" value and was handled natively; an
     * empty method or an unknown one returns false and the caller reloads the URL with a Referer.
     */
    private boolean handleMethod(String data) {
        boolean synced = false;
        String method = this.getUrlParams(data, "method");
        // The result of getUrlParams is used with no null check, so an absent parameter has to
        // come back as an empty string here.
        if (method.length() == 0) {
            return false;
        } else if (method.equals("open_new_page")) {
            String url = this.getUrlParams(data, "url");
            // A null title hides the navigation bar of the new page.
            this.startActivityWithFragment(WebViewFragment.newInstance(null, url));
            synced = true;
        } else if (method.equals("close_current_page")) {
            if (!isHomePage()) {
                // On the main screen the close request does nothing, but it still counts as
                // handled.
                getActivity().finish();
            }
            synced = true;
        } else if (method.equals("close_all_page")) {
            // false here, unlike the true posted from onProgressChanged.
            EventBus.getDefault().post(new CloseAllEvent(false));
            synced = true;
        } else if (method.equals("start_alipay")) {
            //启动支付宝支付
            Activity activity = getActivity();
            AlipayHelper.getInstance(activity).pay(getUrlParams(data, "pay_data"));
            // The result URLs are stored so handlePayEvent can load one of them when the
            // AlipayEvent arrives.
            update_pay_url(data);
            synced = true;
        } else if (method.equals("start_wxpay")) {
            //启动微信支付
            update_pay_url(data);
            IWXAPI msgApi = WXAPIFactory.createWXAPI(this.getContext(), null);
            // The app is registered with the same appId the request carries; every PayReq field
            // comes from a query parameter of the same name.
            msgApi.registerApp(getUrlParams(data, "appId"));
            PayReq req = new PayReq();
            req.appId = getUrlParams(data, "appId");
            req.partnerId = getUrlParams(data, "partnerId");
            req.prepayId = getUrlParams(data, "prepayId");
            req.packageValue = getUrlParams(data, "packageValue");
            req.nonceStr = getUrlParams(data, "nonceStr");
            req.timeStamp = getUrlParams(data, "timeStamp");
            req.sign = getUrlParams(data, "sign");
            msgApi.sendReq(req);
            synced = true;
        } else if (method.equals("share")) {
            UMengShareHelper shareHelper = new UMengShareHelper(getActivity(), SharedPrefsUtil.getInstance(getContext()).getPublicSetting());
            shareHelper.openShareBoardWithUrl(getUrlParams(data, "title"),
                    getUrlParams(data, "content"),
                    getUrlParams(data, "url"),
                    getUrlParams(data, "img"));
            synced = true;
        } else if (method.equals("launch_phone")) {
            String tele = Utils.getUrlParams(data, "tele");
            Utils.callPhone(getActivity(), tele);
            synced = true;
        } else if (method.equals("download_image")) {
            // The name is the current time in milliseconds plus ".jpg", so two downloads in the
            // same millisecond share a name.
            String filename = new Date().getTime() + ".jpg";
            String url = Utils.getUrlParams(data, "url");
            String save_dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/Camera";
            File direct = new File(save_dir);
            if (!direct.exists()) {
                // mkdir creates only the last folder, so DCIM itself must already exist.
                direct.mkdir();
            }
            // Real URLs are queued with DownloadManager into Downloads/Camera, whereas inline data
            // is written at once into DCIM/Camera.
            if (Utils.is_url(url)) {
                DownloadManager dm = (DownloadManager) getContext().getSystemService(getContext().DOWNLOAD_SERVICE);
                Uri downloadUri = Uri.parse(url);
                DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI)
                        .setAllowedOverRoaming(false)
                        .setTitle(filename)
                        .setMimeType("image/jpeg")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/Camera/" + filename);
                dm.enqueue(request);
            } else {
                // data URL ("data:image/...;base64,xxx") or bare base64
                String[] res = url.split(",");
                if (res != null && res.length > 0) {
                    String data64 = null;
                    // "prefix,payload" splits into two parts and the payload is used; a string
                    // with no comma is one part and decoded whole; three or more parts decode only
                    // the first.
                    if (res.length == 2) {
                        data64 = res[1];
                    } else {
                        data64 = res[0];
                    }
                    Utils.filePutContents(save_dir + "/" + filename, Base64.decode(data64, Base64.DEFAULT));
                }
            }
            // The toast comes right after the request, even when DownloadManager has only queued
            // the file.
            toast("下载完成");
            synced = true;
        }
        return synced;
    }

    private void update_pay_url(String data) {
        this.pay_success_url = getUrlParams(data, "success_url");
        this.pay_fail_url = getUrlParams(data, "fail_url");
    }

    private boolean h5pay(String title, String url, String pay_prefix) {
        // Only URLs that begin with the given prefix are handled; the prefix match is
        // case-sensitive.
        if (url.startsWith(pay_prefix)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                return true;
            } catch (Exception e) {
                toast(title + "客户端没有安装!");
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields so the fragment keeps no views after its view is gone.
        ButterKnife.reset(this);
    }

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

    @Override
    public void onStop() {
        super.onStop();
        // Stopping always asks for the main tabs to be shown, whatever page was open.
        EventBus.getDefault().post(new ShowMainTabEvent(true));
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    private void syncCookie(String url) {
        try {
            // The token is only ever sent to the shop host and its subdomains.
            if (!isShopUrl(url)) {
                return;
            }
            CookieSyncManager.createInstance(getActivity());
            final CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            UserTable user = UserController.getInstance().getUser();
            String token = URLEncoder.encode(user.shop_token);
            // The token is URL-encoded so characters such as ';' or '=' cannot break the cookie
            // value.
            String value = "shop_token=" + token;
            cookieManager.setCookie(url, value);

            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Example: with a shop host of "shop", "m.shop" and "SHOP" match, while "xshop" does not,
     * because a subdomain must be joined by a dot.
     */
    private boolean isShopUrl(String url) {
        PublicSettingsData settingsData = SharedPrefsUtil.getInstance(getContext()).getPublicSetting();
        // Missing settings, an empty shop URL or a null URL all count as not the shop.
        if (settingsData == null || Utils.isEmpty(settingsData.shop_url) || url == null) {
            return false;
        }
        String shopHost = Uri.parse(settingsData.shop_url).getHost();
        String host = Uri.parse(url).getHost();
        if (shopHost == null || host == null) {
            return false;
        }
        shopHost = shopHost.toLowerCase();
        host = host.toLowerCase();
        return host.equals(shopHost) || host.endsWith("." + shopHost);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE)
        {
            if (null == mUploadMessage) {
                return;
            }
            // Cancelling, or a null intent, passes null so the page's upload still completes.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null
                    : intent.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        }
        else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5)
        {
            if (null == mUploadMessage5) {
                return;
            }

            // parseResult turns the result into the URI array the callback expects; the callback
            // is cleared so onShowFileChooser sees no request pending.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            mUploadMessage5 = null;
        }
    }
}
