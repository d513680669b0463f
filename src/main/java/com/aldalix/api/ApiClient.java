/*
 * Wraps a fixed set of server endpoints as asynchronous POST calls whose results come back through
 * callbacks on the UI thread. Each do* method passes an endpoint path and the request object's
 * string form to httpPost. httpPost bundles the full URL, token, parsed JSON body, listeners and
 * current progress flag into a RequestCallback and starts a RequestTask. The task notifies the
 * OnApiClientListener hook, posts a URL-encoded form in the background and parses the reply as
 * JSON. It then lets the hook veto the result before picking the success or fail listener from the
 * reply's status field. Shared state is the hook, the extra form parameters and the list of
 * started tasks, which cancelRequests cancels and clears.
 */
package com.aldalix.api;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.aldalix.api.request.CityCity_locationRequest;
import com.aldalix.api.request.CityGet_city_nameRequest;
import com.aldalix.api.request.CityListsRequest;
import com.aldalix.api.request.CityPoiRequest;
import com.aldalix.api.request.FeedbackAddRequest;
import com.aldalix.api.request.MessageListsRequest;
import com.aldalix.api.request.PondAddRequest;
import com.aldalix.api.request.PondAdd_infoRequest;
import com.aldalix.api.request.PondDeleteRequest;
import com.aldalix.api.request.PondDetailRequest;
import com.aldalix.api.request.PondGet_fee_listRequest;
import com.aldalix.api.request.PondGet_select_listRequest;
import com.aldalix.api.request.PondListsRequest;
import com.aldalix.api.request.PondUpload_bgRequest;
import com.aldalix.api.request.PondUpload_img_listRequest;
import com.aldalix.api.request.Pond_commentAddRequest;
import com.aldalix.api.request.Pond_commentDeleteRequest;
import com.aldalix.api.request.Pond_commentListsRequest;
import com.aldalix.api.request.Pond_comment_imgAddRequest;
import com.aldalix.api.request.Pond_favsAddRequest;
import com.aldalix.api.request.Pond_favsDeleteRequest;
import com.aldalix.api.request.Pond_favsListsRequest;
import com.aldalix.api.request.Pond_likeAddRequest;
import com.aldalix.api.request.Pond_likeDeleteRequest;
import com.aldalix.api.request.PublicGet_search_configRequest;
import com.aldalix.api.request.PublicSettingsRequest;
import com.aldalix.api.request.PublicWeatherRequest;
import com.aldalix.api.request.SmsSend_verify_codeRequest;
import com.aldalix.api.request.TrendAddRequest;
import com.aldalix.api.request.TrendAdd_infoRequest;
import com.aldalix.api.request.TrendDetailRequest;
import com.aldalix.api.request.TrendListsRequest;
import com.aldalix.api.request.Trend_imgAddRequest;
import com.aldalix.api.request.UserAvatarRequest;
import com.aldalix.api.request.UserGetRequest;
import com.aldalix.api.request.UserHomeRequest;
import com.aldalix.api.request.UserInvite_detailRequest;
import com.aldalix.api.request.UserInvite_listRequest;
import com.aldalix.api.request.UserLoginRequest;
import com.aldalix.api.request.UserResetPasswordRequest;
import com.aldalix.api.request.UserSettingRequest;
import com.aldalix.api.request.UserShare_friend_img_listRequest;
import com.aldalix.api.request.UserUcenterRequest;
import com.aldalix.api.request.UserUpdateRequest;
import com.aldalix.api.request.UserUpdate_invite_userRequest;
import com.aldalix.api.request.User_addressAddRequest;
import com.aldalix.api.request.User_addressDeleteRequest;
import com.aldalix.api.request.User_addressGetRequest;
import com.aldalix.api.request.User_addressListsRequest;
import com.aldalix.api.request.User_addressUpdateRequest;
import com.aldalix.api.request.User_bindCallbackRequest;
import com.aldalix.api.request.User_favsAddRequest;
import com.aldalix.api.request.User_favsDeleteRequest;
import com.aldalix.api.request.User_favsListsRequest;
import com.aldalix.api.request.User_friendAddRequest;
import com.aldalix.api.request.User_friendDeleteRequest;
import com.aldalix.api.request.User_friendListsRequest;
import com.aldalix.api.request.User_tokenAddRequest;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * An instance is bound to one Activity, whose package name and version are read on the worker
 * thread for every request. The listener supplies the base URL and token fresh on each call, so a
 * changed token applies to the next request but not to ones already started.
 */
public class ApiClient {
    /**
     * Each path is appended unchanged to getApiUrl(), so the base URL must not end in a slash;
     * otherwise "/city/lists" would produce "...//city/lists".
     */
    public static final String CityCity_location = "/city/city_location";
    public static final String CityGet_city_name = "/city/get_city_name";
    public static final String CityLists = "/city/lists";
    public static final String CityPoi = "/city/poi";
    public static final String FeedbackAdd = "/feedback/add";
    public static final String MessageLists = "/message/lists";
    public static final String PondAdd = "/pond/add";
    public static final String PondAdd_info = "/pond/add_info";
    public static final String PondDelete = "/pond/delete";
    public static final String PondDetail = "/pond/detail";
    public static final String PondGet_fee_list = "/pond/get_fee_list";
    public static final String PondGet_select_list = "/pond/get_select_list";
    public static final String PondLists = "/pond/lists";
    public static final String PondUpload_bg = "/pond/upload_bg";
    public static final String PondUpload_img_list = "/pond/upload_img_list";
    public static final String Pond_commentAdd = "/pond_comment/add";
    public static final String Pond_commentDelete = "/pond_comment/delete";
    public static final String Pond_commentLists = "/pond_comment/lists";
    public static final String Pond_comment_imgAdd = "/pond_comment_img/add";
    public static final String Pond_favsAdd = "/pond_favs/add";
    public static final String Pond_favsDelete = "/pond_favs/delete";
    public static final String Pond_favsLists = "/pond_favs/lists";
    public static final String Pond_likeAdd = "/pond_like/add";
    public static final String Pond_likeDelete = "/pond_like/delete";
    public static final String PublicGet_search_config = "/public/get_search_config";
    public static final String PublicSettings = "/public/settings";
    public static final String PublicWeather = "/public/weather";
    public static final String SmsSend_verify_code = "/sms/send_verify_code";
    public static final String TrendAdd = "/trend/add";
    public static final String TrendAdd_info = "/trend/add_info";
    public static final String TrendDetail = "/trend/detail";
    public static final String TrendLists = "/trend/lists";
    public static final String Trend_imgAdd = "/trend_img/add";
    public static final String UserAvatar = "/user/avatar";
    public static final String UserGet = "/user/get";
    public static final String UserHome = "/user/home";
    public static final String UserInvite_detail = "/user/invite_detail";
    public static final String UserInvite_list = "/user/invite_list";
    public static final String UserLogin = "/user/login";
    public static final String UserResetPassword = "/user/resetPassword";
    public static final String UserSetting = "/user/setting";
    public static final String UserShare_friend_img_list = "/user/share_friend_img_list";
    public static final String UserUcenter = "/user/ucenter";
    public static final String UserUpdate = "/user/update";
    public static final String UserUpdate_invite_user = "/user/update_invite_user";
    public static final String User_addressAdd = "/user_address/add";
    public static final String User_addressDelete = "/user_address/delete";
    public static final String User_addressGet = "/user_address/get";
    public static final String User_addressLists = "/user_address/lists";
    public static final String User_addressUpdate = "/user_address/update";
    public static final String User_bindCallback = "/user_bind/callback";
    public static final String User_favsAdd = "/user_favs/add";
    public static final String User_favsDelete = "/user_favs/delete";
    public static final String User_favsLists = "/user_favs/lists";
    public static final String User_friendAdd = "/user_friend/add";
    public static final String User_friendDelete = "/user_friend/delete";
    public static final String User_friendLists = "/user_friend/lists";
    public static final String User_tokenAdd = "/user_token/add";

    /**
     * Used only inside doInBackground to fill the bundle and version form fields, so it is touched
     * off the UI thread for every request.
     */
    private Activity context;
    /**
     * Consulted on both threads of a request: getApiUrl and getToken in httpPost on the caller's
     * thread, and beforeAjaxPost and afterAjaxPost on the UI thread. If it is null, the first
     * httpPost throws NullPointerException.
     */
    protected OnApiClientListener apiClientListener;
    /**
     * Stays null until updateRequestParams is called. The map is read at send time in
     * doInBackground, so later changes to it also affect requests that have not reached that step
     * yet.
     */
    protected Map<String,String> extraRequestParams;
    /**
     * Default for new requests; each request copies the value at the moment httpPost runs, so
     * flipping it never changes a request already in flight.
     */
    protected boolean showProgress = true;
    /**
     * Created lazily on the first request and grows by one task per request. It is only cleared by
     * cancelRequests, and finished tasks are never removed, so canceling a finished task is just a
     * no-op.
     */
    private ArrayList<RequestTask> requestTasks;

    /**
     * Does not create requestTasks, which stays null until the first httpPost.
     */
    public ApiClient(Activity context,OnApiClientListener apiClientListener) {
        this.context = context;
        this.apiClientListener = apiClientListener;
    }

    /**
     * Returns this so it can be chained, e.g. new ApiClient(a, l).hideProgress().doUserGet(...).
     * No shown method switches progress back on for this client.
     */
    public ApiClient hideProgress(){
        this.showProgress = false;
        return this;
    }

    /**
     * Replaces the whole map by reference rather than merging. Passing null stops any extra fields
     * from being sent on requests that have not yet run their background step.
     */
    public void updateRequestParams(Map<String,String> params) {
        extraRequestParams = params;
    }

    /**
     * Common path for every do* method: resolves URL and token now on the caller's thread, defers
     * the network work to a RequestTask, and returns at once without waiting for the reply.
     */
    private void httpPost(String url, String data, OnSuccessListener successListener, OnFailListener failListener) {
        RequestCallback requestCallback = new RequestCallback();
        requestCallback.url = apiClientListener.getApiUrl() + url;
        requestCallback.token = apiClientListener.getToken();
        // Text that is not a JSON object is silently replaced by an empty object, so the server
        // then receives data={} rather than the caller getting an error.
        requestCallback.requestData = toJSONObject(data);
        // Null listeners are swapped for no-ops so onPostExecute can call either one without null
        // checks. A caller that omits the fail listener therefore never hears of failures.
        if(successListener == null) {
            requestCallback.onSuccessListener = new OnSuccessListener() {
                @Override
                public void callback(JSONObject data) {

                }
            };
        } else {
            requestCallback.onSuccessListener = successListener;
        }
        if(failListener == null) {
            requestCallback.onFailListener = new OnFailListener() {
                @Override
                public void callback(JSONObject data) {
                }
            };
        } else {
            requestCallback.onFailListener = failListener;
        }
        // Snapshot of the client-wide flag, so hideProgress called after this point does not
        // affect this request.
        requestCallback.showProgress = this.showProgress;
        RequestTask requestTask = new RequestTask();
        // Lazy creation keeps the constructor light; cancelRequests relies on the same null check
        // being absent and instead catches the failure.
        if(requestTasks == null) {
            requestTasks = new ArrayList<>();
        }
        requestTasks.add(requestTask);
        // AsyncTask.execute must be called on the main thread, so every do* method carries that
        // same requirement. The task is recorded before execute so cancelRequests can reach it
        // even if it finishes quickly.
        requestTask.setCallback(requestCallback).execute();
    }

    /**
     * 后台cancel所有请求
     */
    public void cancelRequests() {
        // If no request was ever made, requestTasks is null and the loop throws
        // NullPointerException. That is swallowed, and the finally block still installs an empty
        // list. cancel(true) may interrupt a running worker, and a cancelled task skips
        // onPostExecute, so neither listener nor afterAjaxPost runs for it. A body already written
        // may still have reached the server.
        try {
            for(RequestTask requestTask : requestTasks) {
               requestTask.cancel(true);
            }
        }catch (Exception e) {

        } finally {
            // Runs even if cancelling threw, so after this call the client tracks no tasks and old
            // ones cannot be cancelled again.
            requestTasks = new ArrayList<>();
        }
    }

    /**
     * Parses text as a JSON object and never throws: null, "[1,2]" or "ok" all yield an empty
     * object. The same helper parses replies, so a non-object reply becomes {} and the status
     * check then reports failure.
     */
    private JSONObject toJSONObject(String data) {
        JSONObject requestData;
        try {
            requestData = new JSONObject(data);
        }catch (Exception e) {
            requestData = new JSONObject();
        }
        return requestData;
    }

    
    /**
     * Convenience overload with no fail listener; httpPost substitutes a no-op, so failures are
     * ignored. Every other two-argument do* method below works the same way.
     */
    public void doCityCity_location(CityCity_locationRequest request, OnSuccessListener onSuccessListener){
        doCityCity_location(request, onSuccessListener,null);
    }

    /**
     * request.toString() must produce JSON object text, or the server receives data={}. A null
     * request throws NullPointerException here on the caller's thread, before any task exists.
     */
    public void doCityCity_location(CityCity_locationRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(CityCity_location, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doCityGet_city_name(CityGet_city_nameRequest request, OnSuccessListener onSuccessListener){
        doCityGet_city_name(request, onSuccessListener,null);
    }

    public void doCityGet_city_name(CityGet_city_nameRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(CityGet_city_name, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doCityLists(CityListsRequest request, OnSuccessListener onSuccessListener){
        doCityLists(request, onSuccessListener,null);
    }

    public void doCityLists(CityListsRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(CityLists, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doCityPoi(CityPoiRequest request, OnSuccessListener onSuccessListener){
        doCityPoi(request, onSuccessListener,null);
    }

    public void doCityPoi(CityPoiRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(CityPoi, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doFeedbackAdd(FeedbackAddRequest request, OnSuccessListener onSuccessListener){
        doFeedbackAdd(request, onSuccessListener,null);
    }

    public void doFeedbackAdd(FeedbackAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(FeedbackAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doMessageLists(MessageListsRequest request, OnSuccessListener onSuccessListener){
        doMessageLists(request, onSuccessListener,null);
    }

    public void doMessageLists(MessageListsRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(MessageLists, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPondAdd(PondAddRequest request, OnSuccessListener onSuccessListener){
        doPondAdd(request, onSuccessListener,null);
    }

    public void doPondAdd(PondAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PondAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPondAdd_info(PondAdd_infoRequest request, OnSuccessListener onSuccessListener){
        doPondAdd_info(request, onSuccessListener,null);
    }

    public void doPondAdd_info(PondAdd_infoRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PondAdd_info, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPondDelete(PondDeleteRequest request, OnSuccessListener onSuccessListener){
        doPondDelete(request, onSuccessListener,null);
    }

    public void doPondDelete(PondDeleteRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PondDelete, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPondDetail(PondDetailRequest request, OnSuccessListener onSuccessListener){
        doPondDetail(request, onSuccessListener,null);
    }

    public void doPondDetail(PondDetailRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PondDetail, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPondGet_fee_list(PondGet_fee_listRequest request, OnSuccessListener onSuccessListener){
        doPondGet_fee_list(request, onSuccessListener,null);
    }

    public void doPondGet_fee_list(PondGet_fee_listRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PondGet_fee_list, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPondGet_select_list(PondGet_select_listRequest request, OnSuccessListener onSuccessListener){
        doPondGet_select_list(request, onSuccessListener,null);
    }

    public void doPondGet_select_list(PondGet_select_listRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PondGet_select_list, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPondLists(PondListsRequest request, OnSuccessListener onSuccessListener){
        doPondLists(request, onSuccessListener,null);
    }

    public void doPondLists(PondListsRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PondLists, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPondUpload_bg(PondUpload_bgRequest request, OnSuccessListener onSuccessListener){
        doPondUpload_bg(request, onSuccessListener,null);
    }

    public void doPondUpload_bg(PondUpload_bgRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PondUpload_bg, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPondUpload_img_list(PondUpload_img_listRequest request, OnSuccessListener onSuccessListener){
        doPondUpload_img_list(request, onSuccessListener,null);
    }

    public void doPondUpload_img_list(PondUpload_img_listRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PondUpload_img_list, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPond_commentAdd(Pond_commentAddRequest request, OnSuccessListener onSuccessListener){
        doPond_commentAdd(request, onSuccessListener,null);
    }

    public void doPond_commentAdd(Pond_commentAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(Pond_commentAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPond_commentDelete(Pond_commentDeleteRequest request, OnSuccessListener onSuccessListener){
        doPond_commentDelete(request, onSuccessListener,null);
    }

    public void doPond_commentDelete(Pond_commentDeleteRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(Pond_commentDelete, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPond_commentLists(Pond_commentListsRequest request, OnSuccessListener onSuccessListener){
        doPond_commentLists(request, onSuccessListener,null);
    }

    public void doPond_commentLists(Pond_commentListsRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(Pond_commentLists, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPond_comment_imgAdd(Pond_comment_imgAddRequest request, OnSuccessListener onSuccessListener){
        doPond_comment_imgAdd(request, onSuccessListener,null);
    }

    public void doPond_comment_imgAdd(Pond_comment_imgAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(Pond_comment_imgAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPond_favsAdd(Pond_favsAddRequest request, OnSuccessListener onSuccessListener){
        doPond_favsAdd(request, onSuccessListener,null);
    }

    public void doPond_favsAdd(Pond_favsAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(Pond_favsAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPond_favsDelete(Pond_favsDeleteRequest request, OnSuccessListener onSuccessListener){
        doPond_favsDelete(request, onSuccessListener,null);
    }

    public void doPond_favsDelete(Pond_favsDeleteRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(Pond_favsDelete, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPond_favsLists(Pond_favsListsRequest request, OnSuccessListener onSuccessListener){
        doPond_favsLists(request, onSuccessListener,null);
    }

    public void doPond_favsLists(Pond_favsListsRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(Pond_favsLists, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPond_likeAdd(Pond_likeAddRequest request, OnSuccessListener onSuccessListener){
        doPond_likeAdd(request, onSuccessListener,null);
    }

    public void doPond_likeAdd(Pond_likeAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(Pond_likeAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPond_likeDelete(Pond_likeDeleteRequest request, OnSuccessListener onSuccessListener){
        doPond_likeDelete(request, onSuccessListener,null);
    }

    public void doPond_likeDelete(Pond_likeDeleteRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(Pond_likeDelete, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPublicGet_search_config(PublicGet_search_configRequest request, OnSuccessListener onSuccessListener){
        doPublicGet_search_config(request, onSuccessListener,null);
    }

    public void doPublicGet_search_config(PublicGet_search_configRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PublicGet_search_config, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPublicSettings(PublicSettingsRequest request, OnSuccessListener onSuccessListener){
        doPublicSettings(request, onSuccessListener,null);
    }

    public void doPublicSettings(PublicSettingsRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PublicSettings, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doPublicWeather(PublicWeatherRequest request, OnSuccessListener onSuccessListener){
        doPublicWeather(request, onSuccessListener,null);
    }

    public void doPublicWeather(PublicWeatherRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(PublicWeather, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doSmsSend_verify_code(SmsSend_verify_codeRequest request, OnSuccessListener onSuccessListener){
        doSmsSend_verify_code(request, onSuccessListener,null);
    }

    public void doSmsSend_verify_code(SmsSend_verify_codeRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(SmsSend_verify_code, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doTrendAdd(TrendAddRequest request, OnSuccessListener onSuccessListener){
        doTrendAdd(request, onSuccessListener,null);
    }

    public void doTrendAdd(TrendAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(TrendAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doTrendAdd_info(TrendAdd_infoRequest request, OnSuccessListener onSuccessListener){
        doTrendAdd_info(request, onSuccessListener,null);
    }

    public void doTrendAdd_info(TrendAdd_infoRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(TrendAdd_info, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doTrendDetail(TrendDetailRequest request, OnSuccessListener onSuccessListener){
        doTrendDetail(request, onSuccessListener,null);
    }

    public void doTrendDetail(TrendDetailRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(TrendDetail, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doTrendLists(TrendListsRequest request, OnSuccessListener onSuccessListener){
        doTrendLists(request, onSuccessListener,null);
    }

    public void doTrendLists(TrendListsRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(TrendLists, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doTrend_imgAdd(Trend_imgAddRequest request, OnSuccessListener onSuccessListener){
        doTrend_imgAdd(request, onSuccessListener,null);
    }

    public void doTrend_imgAdd(Trend_imgAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(Trend_imgAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserAvatar(UserAvatarRequest request, OnSuccessListener onSuccessListener){
        doUserAvatar(request, onSuccessListener,null);
    }

    public void doUserAvatar(UserAvatarRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserAvatar, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserGet(UserGetRequest request, OnSuccessListener onSuccessListener){
        doUserGet(request, onSuccessListener,null);
    }

    public void doUserGet(UserGetRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserGet, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserHome(UserHomeRequest request, OnSuccessListener onSuccessListener){
        doUserHome(request, onSuccessListener,null);
    }

    public void doUserHome(UserHomeRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserHome, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserInvite_detail(UserInvite_detailRequest request, OnSuccessListener onSuccessListener){
        doUserInvite_detail(request, onSuccessListener,null);
    }

    public void doUserInvite_detail(UserInvite_detailRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserInvite_detail, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserInvite_list(UserInvite_listRequest request, OnSuccessListener onSuccessListener){
        doUserInvite_list(request, onSuccessListener,null);
    }

    public void doUserInvite_list(UserInvite_listRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserInvite_list, request.toString(), onSuccessListener, onFailListener);
    }

    
    /**
     * Sends the current getToken() value along with the login data like every other call, so a
     * stale token from a previous session still appears in the form.
     */
    public void doUserLogin(UserLoginRequest request, OnSuccessListener onSuccessListener){
        doUserLogin(request, onSuccessListener,null);
    }

    public void doUserLogin(UserLoginRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserLogin, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserResetPassword(UserResetPasswordRequest request, OnSuccessListener onSuccessListener){
        doUserResetPassword(request, onSuccessListener,null);
    }

    public void doUserResetPassword(UserResetPasswordRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserResetPassword, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserSetting(UserSettingRequest request, OnSuccessListener onSuccessListener){
        doUserSetting(request, onSuccessListener,null);
    }

    public void doUserSetting(UserSettingRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserSetting, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserShare_friend_img_list(UserShare_friend_img_listRequest request, OnSuccessListener onSuccessListener){
        doUserShare_friend_img_list(request, onSuccessListener,null);
    }

    public void doUserShare_friend_img_list(UserShare_friend_img_listRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserShare_friend_img_list, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserUcenter(UserUcenterRequest request, OnSuccessListener onSuccessListener){
        doUserUcenter(request, onSuccessListener,null);
    }

    public void doUserUcenter(UserUcenterRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserUcenter, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserUpdate(UserUpdateRequest request, OnSuccessListener onSuccessListener){
        doUserUpdate(request, onSuccessListener,null);
    }

    public void doUserUpdate(UserUpdateRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserUpdate, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUserUpdate_invite_user(UserUpdate_invite_userRequest request, OnSuccessListener onSuccessListener){
        doUserUpdate_invite_user(request, onSuccessListener,null);
    }

    public void doUserUpdate_invite_user(UserUpdate_invite_userRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(UserUpdate_invite_user, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_addressAdd(User_addressAddRequest request, OnSuccessListener onSuccessListener){
        doUser_addressAdd(request, onSuccessListener,null);
    }

    public void doUser_addressAdd(User_addressAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_addressAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_addressDelete(User_addressDeleteRequest request, OnSuccessListener onSuccessListener){
        doUser_addressDelete(request, onSuccessListener,null);
    }

    public void doUser_addressDelete(User_addressDeleteRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_addressDelete, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_addressGet(User_addressGetRequest request, OnSuccessListener onSuccessListener){
        doUser_addressGet(request, onSuccessListener,null);
    }

    public void doUser_addressGet(User_addressGetRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_addressGet, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_addressLists(User_addressListsRequest request, OnSuccessListener onSuccessListener){
        doUser_addressLists(request, onSuccessListener,null);
    }

    public void doUser_addressLists(User_addressListsRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_addressLists, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_addressUpdate(User_addressUpdateRequest request, OnSuccessListener onSuccessListener){
        doUser_addressUpdate(request, onSuccessListener,null);
    }

    public void doUser_addressUpdate(User_addressUpdateRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_addressUpdate, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_bindCallback(User_bindCallbackRequest request, OnSuccessListener onSuccessListener){
        doUser_bindCallback(request, onSuccessListener,null);
    }

    public void doUser_bindCallback(User_bindCallbackRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_bindCallback, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_favsAdd(User_favsAddRequest request, OnSuccessListener onSuccessListener){
        doUser_favsAdd(request, onSuccessListener,null);
    }

    public void doUser_favsAdd(User_favsAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_favsAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_favsDelete(User_favsDeleteRequest request, OnSuccessListener onSuccessListener){
        doUser_favsDelete(request, onSuccessListener,null);
    }

    public void doUser_favsDelete(User_favsDeleteRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_favsDelete, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_favsLists(User_favsListsRequest request, OnSuccessListener onSuccessListener){
        doUser_favsLists(request, onSuccessListener,null);
    }

    public void doUser_favsLists(User_favsListsRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_favsLists, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_friendAdd(User_friendAddRequest request, OnSuccessListener onSuccessListener){
        doUser_friendAdd(request, onSuccessListener,null);
    }

    public void doUser_friendAdd(User_friendAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_friendAdd, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_friendDelete(User_friendDeleteRequest request, OnSuccessListener onSuccessListener){
        doUser_friendDelete(request, onSuccessListener,null);
    }

    public void doUser_friendDelete(User_friendDeleteRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_friendDelete, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_friendLists(User_friendListsRequest request, OnSuccessListener onSuccessListener){
        doUser_friendLists(request, onSuccessListener,null);
    }

    public void doUser_friendLists(User_friendListsRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_friendLists, request.toString(), onSuccessListener, onFailListener);
    }

    
    public void doUser_tokenAdd(User_tokenAddRequest request, OnSuccessListener onSuccessListener){
        doUser_tokenAdd(request, onSuccessListener,null);
    }

    /**
     * Same flow as the other three-argument methods: path plus the request's JSON text go to
     * httpPost, and the outcome arrives later through one of the two listeners.
     */
    public void doUser_tokenAdd(User_tokenAddRequest request, OnSuccessListener onSuccessListener,OnFailListener onFailListener){
        httpPost(User_tokenAdd, request.toString(), onSuccessListener, onFailListener);
    }


    /**
     * One task carries one request: setCallback must be called before execute, because
     * onPreExecute and doInBackground both dereference callback without a null check.
     */
    @TargetApi(3)
    class RequestTask extends AsyncTask<Void, Integer, String> {
        private RequestCallback callback;

        public RequestTask setCallback(RequestCallback cb) {
            this.callback = cb;
            return this;
        }

        /**
         * Runs on the UI thread before doInBackground, giving the hook the parsed request body,
         * full URL and this request's progress flag, e.g. to show a spinner.
         */
        @Override
        protected void onPreExecute() {
            apiClientListener.beforeAjaxPost(callback.requestData, callback.url,callback.showProgress);
            super.onPreExecute();
        }

        /**
         * Runs on the UI thread with doInBackground's result, but the decision uses
         * callback.responseData, not the raw string.
         */
        @Override
        protected void onPostExecute(String result) {
            boolean success;
            // The hook can veto delivery: returning false means neither listener is called, for
            // example when it handles a session error itself. It is called even when responseData
            // is null after a network failure.
            if(apiClientListener.afterAjaxPost(callback.responseData, callback.url,callback.showProgress)) {
                try {
                    // Only an integer status of 1 counts as success: {"status":1,...} goes to the
                    // success listener, while {"status":0} or a reply lacking status goes to the
                    // fail listener. A null responseData throws NullPointerException here, which
                    // is caught, so the fail listener then receives null.
                    success = callback.responseData.getInt("status") == 1;
                } catch (Exception e) {
                    success = false;
                }
                // Listener exceptions are caught and printed so a bug in caller code cannot crash
                // the UI thread. A listener that throws partway through simply stops there.
                try {
                    if (success) {
                        callback.onSuccessListener.callback(callback.responseData);
                    } else {
                        callback.onFailListener.callback(callback.responseData);
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when the hook allowed delivery; AsyncTask's base onPostExecute does
                // nothing, so skipping it in the veto case has no effect.
                super.onPostExecute(result);
            }
        }

        /**
         * Runs on a worker thread and builds the form from current client state rather than from
         * values captured in httpPost, except for URL, token and body.
         */
        @Override
        protected String doInBackground(Void... params) {
            String res = "";
            String data = null;
            try {
                // Debug log line shaped like a curl command. The request data is masked as well.
                String cmd = "curl %s -d 'token=%s&data=%s'";
                // the token itself is masked so it never reaches the log
                Log.d("api_sdk_curl",String.format(cmd, callback.url, callback.token == null ? "" : "***","***"));
                // LinkedHashMap keeps insertion order, so the form lists token, extras, platform,
                // bundle, version, data. An extra with a duplicate key such as "token" overwrites
                // the value but keeps the first position.
                Map<String, Object> postParams = new LinkedHashMap<String, Object>();
                // A null token is still put here and later becomes the literal text "null" through
                // String.valueOf in the encoding loop.
                postParams.put("token",callback.token);
                // Extras go in after token, so an extra named token replaces the real one. The
                // fixed keys written next replace any extra with the same name.
                if(extraRequestParams!=null){
                    for (Map.Entry<String, String> entry: extraRequestParams.entrySet()) {
                        String key = entry.getKey();
                        postParams.put(key,entry.getValue());
                    }
                }
                // Written after the extras, so platform, bundle, version and data always carry
                // these values regardless of extraRequestParams.
                postParams.put("platform","android");
                postParams.put("bundle",context.getPackageName());
                // getPackageInfo may throw NameNotFoundException, which jumps to the catch below.
                // The request is then never sent and responseData stays null.
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // Joins name and code with a dot, e.g. versionName "1.2" and versionCode 5 give
                // "1.2.5".
                postParams.put("version",packageInfo.versionName+"."+packageInfo.versionCode);
                // The whole request body is sent as a single form field holding JSON text, not as
                // separate form fields.
                postParams.put("data", callback.requestData.toString());
                // Builds key=value pairs joined by '&', each side URL-encoded as UTF-8. For
                // example, data {"id":3} becomes data=%7B%22id%22%3A3%7D and platform becomes
                // platform=android.
                StringBuilder postData = new StringBuilder();
                for (Map.Entry<String, Object> param : postParams.entrySet()) {
                    if (postData.length() != 0) postData.append('&');
                    postData.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                    postData.append('=');
                    postData.append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
                }
                // Content-Length must count encoded bytes, not characters, so the length is taken
                // from this byte array.
                byte[] postDataBytes = postData.toString().getBytes("UTF-8");
                URL url = new URL(callback.url);
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();
                // The header is overridden only when userAgent is non-null. httpPost leaves it
                // unset, so requests built there use the connection's default agent.
                if(callback.userAgent != null) {
                    conn.setRequestProperty("User-Agent", callback.userAgent);
                }
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                conn.setRequestProperty("Content-Length", String.valueOf(postDataBytes.length));
                conn.setDoOutput(true);
                // Writing the body and then calling getInputStream performs the exchange. For HTTP
                // error statuses such as 404 or 500, getInputStream throws IOException, which
                // lands in the catch with responseData left null.
                conn.getOutputStream().write(postDataBytes);
                // Assumes the reply is UTF-8 regardless of any charset the server declares.
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                StringBuilder sb = new StringBuilder();
                // readLine strips line endings and each line gets '\n' back, so res always ends
                // with a newline; JSONObject parsing ignores that trailing whitespace.
                for (String line; (line = in.readLine()) != null;)
                    sb.append(line).append('\n');
                res = sb.toString();
                data = res;
                // Stored on the shared callback rather than returned, because onPostExecute reads
                // responseData directly.
                callback.responseData = toJSONObject(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Passed to onPostExecute as result, where it is only handed to the base
            // implementation.
            return res;
        }
    }

    /**
     * Per-request state written by httpPost and doInBackground and read by the task's UI-thread
     * callbacks. Nothing in this class reuses an instance across requests.
     */
    public class RequestCallback {
        public OnSuccessListener onSuccessListener;
        public OnFailListener onFailListener;
        public String url;
        public String token;
        public String userAgent;
        public JSONObject requestData;
        /**
         * Written on the worker thread and read in onPostExecute; AsyncTask ensures the write is
         * visible there. It is null if the request failed, or {} if the reply was not a JSON
         * object.
         */
        public JSONObject responseData;
        /**
         * Copy of ApiClient.showProgress taken when the request was created, passed to both hook
         * methods.
         */
        public boolean showProgress;
    }


    /**
     * Receives the parsed reply, which always has status equal to 1 when this is called.
     */
    public interface OnSuccessListener {
        void callback(JSONObject data);
    }

    /**
     * Receives whatever the reply parsed to when status is not 1. That can be null after a network
     * failure, an empty object for a non-JSON reply, or the server's own error object.
     */
    public interface OnFailListener {
        void callback(JSONObject data);
    }

    /**
     * 请求接口类
     */
    public interface OnApiClientListener {
        /**
         * Called on the UI thread after every completed, non-cancelled request. Return true to let
         * the success or fail listener run, or false to suppress both; response may be null.
         */
        boolean afterAjaxPost(JSONObject response, String uri,boolean show_progress);
        /**
         * Called on the UI thread before the network work starts, with the JSON body that will be
         * sent as the data field.
         */
        void beforeAjaxPost(JSONObject request, String uri,boolean show_progress);
        /**
         * Read once per request in httpPost; the result is sent as the token field, and null
         * becomes the text "null".
         */
        String getToken();
        /**
         * Prefix for every endpoint path; read in httpPost, so a change affects only requests
         * started afterwards.
         */
        String getApiUrl();
    }

}
