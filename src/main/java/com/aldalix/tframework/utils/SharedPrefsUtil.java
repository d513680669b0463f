/*
 * Singleton over one private SharedPreferences file, with getters and setters per key. String
 * values go through one putString helper. The two search histories are stored as JSON array text,
 * read back into a list, changed and written whole.
 */
package com.aldalix.tframework.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.aldalix.api.data.PublicSettingsData;
import com.aldalix.api.response.PublicSettingsResponse;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's stored state in one SharedPreferences file: session token, user JSON, the last public
 * settings response, the two search histories and a few flags. Setting a value to null removes it.
 */
public class SharedPrefsUtil {

    private static final String PREFS_NAME = "tframework_prefs";

    private static final String KEY_SESSION = "session";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_PUBLIC_SETTING = "public_setting";
    private static final String KEY_TREND_SEARCH_HISTORY = "trend_search_history";
    private static final String KEY_POND_SEARCH_HISTORY = "pond_search_history";
    private static final String KEY_CART_TIP_STATUS = "cart_tip_status";
    private static final String KEY_DIALOG_SHOW = "dialog_show";
    private static final String KEY_BEIZHU_STATUS = "beizhu_status";
    private static final String KEY_SHOPPING_CART = "shopping_cart";
    /**
     * Each news flag gets its own key: setNewsFlag("a", v) stores under "news_flag_a".
     */
    private static final String KEY_NEWS_FLAG_PREFIX = "news_flag_";

    /**
     * Built on the first getInstance and kept for the life of the process.
     */
    private static SharedPrefsUtil instance;

    private final SharedPreferences mPrefs;

    /**
     * One instance per application.
     */
    public static synchronized SharedPrefsUtil getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the static instance holds no activity.
            instance = new SharedPrefsUtil(context.getApplicationContext());
        }
        return instance;
    }

    private SharedPrefsUtil(Context appContext) {
        // MODE_PRIVATE limits the file to this app.
        mPrefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after sees the new value.
     */
    private void putString(String key, String value) {
        // putString with null removes the key.
        mPrefs.edit().putString(key, value).apply();
    }

    /**
     * The login token, null when signed out.
     */
    public String getSession() {
        return mPrefs.getString(KEY_SESSION, null);
    }

    public void setSession(String session) {
        putString(KEY_SESSION, session);
    }

    /**
     * The signed-in user as JSON, null when signed out.
     */
    public String getUserInfo() {
        return mPrefs.getString(KEY_USER_INFO, null);
    }

    public void setUserInfo(String userInfo) {
        putString(KEY_USER_INFO, userInfo);
    }

    /**
     * The data of the stored public settings response. Before any is stored this is an empty
     * PublicSettingsData (text fields null, lists empty), so callers can read its fields.
     */
    public PublicSettingsData getPublicSetting() {
        // The JSON is parsed on every call, so each call returns a new object.
        return new PublicSettingsResponse(mPrefs.getString(KEY_PUBLIC_SETTING, "{}")).data;
    }

    /**
     * Stores the whole public settings response as JSON text.
     */
    public void setPublicSetting(String response) {
        putString(KEY_PUBLIC_SETTING, response);
    }

    /**
     * A new list is built on each call; changing it does not change what is stored.
     */
    public List<String> getTrendSearchHistory() {
        return getHistory(KEY_TREND_SEARCH_HISTORY);
    }

    public List<String> getPondSearchHistory() {
        return getHistory(KEY_POND_SEARCH_HISTORY);
    }

    /**
     * Puts the word first; an earlier copy of it is dropped.
     */
    public void addTrendSearchHistory(String word) {
        addHistory(KEY_TREND_SEARCH_HISTORY, word);
    }

    public void addPondSearchHistory(String word) {
        addHistory(KEY_POND_SEARCH_HISTORY, word);
    }

    /**
     * Clears both the trend and the pond search history.
     */
    public void clearItemSearchHistory() {
        mPrefs.edit().remove(KEY_TREND_SEARCH_HISTORY).remove(KEY_POND_SEARCH_HISTORY).apply();
    }

    /**
     * Newest first; empty when nothing is stored.
     */
    private List<String> getHistory(String key) {
        List<String> list = new ArrayList<>();
        try {
            // A missing key parses as "[]"; text that is not a JSON array is caught and gives
            // whatever entries were read so far, usually none.
            JSONArray array = new JSONArray(mPrefs.getString(key, "[]"));
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    private void addHistory(String key, String word) {
        // Reads the current list from storage each time rather than from a cached copy.
        List<String> list = getHistory(key);
        // remove drops the first equal entry, and as every add removes first, at most one copy
        // exists: ["a","b","c"] plus "b" becomes ["b","a","c"].
        list.remove(word);
        list.add(0, word);
        // The whole list is rewritten as JSON text on each add.
        putString(key, new JSONArray(list).toString());
    }

    public void setCartTipStatus(String status) {
        putString(KEY_CART_TIP_STATUS, status);
    }

    public void setDialogShow(String show) {
        putString(KEY_DIALOG_SHOW, show);
    }

    public void setBeiZhuStatus(String status) {
        putString(KEY_BEIZHU_STATUS, status);
    }

    public void setShoppingCart(String cart) {
        putString(KEY_SHOPPING_CART, cart);
    }

    public void setNewsFlag(String key, String value) {
        putString(KEY_NEWS_FLAG_PREFIX + key, value);
    }

    /**
     * Removes everything stored here.
     */
    public void clear() {
        // This also removes the session and the user info, so getSession then returns null.
        mPrefs.edit().clear().apply();
    }
}
