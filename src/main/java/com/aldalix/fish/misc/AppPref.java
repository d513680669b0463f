/*
 * Keeps small app settings (user city, located city, tab position, last message time and per-city
 * weather) as string values in one JSON object. That object lives in app_config_cache.json under
 * the app's external files directory. There is no in-memory copy: every read parses the whole
 * file, and every write reads, updates and rewrites it. getInstance hands out one shared instance
 * built with the first context it receives.
 */
package com.aldalix.fish.misc;

import android.content.Context;

import com.aldalix.api.data.PublicWeatherData;
import com.aldalix.tframework.utils.Utils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class AppPref {

    protected Context mContext;
    protected static AppPref instance;

    public static synchronized AppPref getInstance(Context context) {
        if (instance == null) {
            instance = new AppPref(context);
        }
        return instance;
    }

    public AppPref(Context context) {
        mContext = context;
    }

    private String getFilePath() {
        return new File(mContext.getExternalFilesDir(null), "app_config_cache.json").getPath();
    }

    /**
     * Returns "" both when the file is not valid JSON and when the key is absent, since getString
     * throws JSONException for a missing key.
     */
    public String getCache(String key) {
        String file_path = getFilePath();
        String content = Utils.fileGetContents(file_path);
        String value ;

        try {
            JSONObject jsonObject = new JSONObject(content);
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            value = "";
        }
        return value;
    }

    public String getCacheString(String key) {
        String content = Utils.fileGetContents(getFilePath());
        String value;
        try {
            JSONObject jsonObject = new JSONObject(content);
            value = jsonObject.has(key) ? jsonObject.getString(key) : "{}";
        } catch (JSONException e) {
            e.printStackTrace();
            // Unlike getCache, a parse failure here overwrites the whole file with "{}"; a missing
            // key only returns "{}".
            value = "{}";
            Utils.filePutContents(getFilePath(), value);
        }
        return value;
    }

    /**
     * If the existing content cannot be parsed, the file is replaced by an object holding only
     * this key, and every other stored value is lost.
     */
    public void setCache(String key, String value) {
        String content = Utils.fileGetContents(getFilePath());

        try {
            JSONObject jsonObject = new JSONObject(content);
            jsonObject.put(key, value);

            Utils.filePutContents(getFilePath(),jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put(key, value);

                Utils.filePutContents(getFilePath(),jsonObject.toString());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

    }

    public PublicWeatherData getWeatherData(String city_name) {
        // Weather is stored per city under "<city>_weather", so Shanghai is kept under
        // "Shanghai_weather"; a missing entry hands PublicWeatherData an empty string.
        return new PublicWeatherData(getCache(city_name + "_weather"));
    }

    public void setWeatherData(String city_name, PublicWeatherData data) {
        setCache(city_name + "_weather", data.toString());
    }

    public String getUserCity() {
        return getCache("user_city");
    }

    public void setUserCity(String city) {
        setCache("user_city", city);
    }

    public String getLocationCity() {

        return getCache("location_city");
    }

    public void setLocationCity(String city) {
        setCache("location_city", city);
    }

    public String getTabPosition() {
        return getCache("tab_position");
    }

    public void setTabPosition(String position) {
        setCache("tab_position", position);
    }

    /**
     * Overwrites these four keys with empty strings rather than removing them, and leaves weather
     * entries as they are.
     */
    public void clear() {
        setUserCity("");
        setLocationCity("");
        setTabPosition("");
        setLastMessageTime("");
    }

    public String getLastMessageTime() {
        return getCache("last_message_time");
    }


    public void setLastMessageTime(String date) {
        setCache("last_message_time", date);
    }
}
