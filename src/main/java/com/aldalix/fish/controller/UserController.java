/*
 * Keeps the logged-in user's profile and session in shared preferences, reached through a lazily
 * created singleton. getUser and setUserTable convert the UserTable to and from a JSON string with
 * Gson. isUserReady needs both the stored profile and the session string to be non-empty. signout
 * clears those keys, the in-memory SESSION token and the singleton reference. Each call reads the
 * preferences again, so the object caches nothing about the user.
 */
package com.aldalix.fish.controller;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.aldalix.api.table.UserTable;
import com.aldalix.fish.protocol.SESSION;
import com.aldalix.tframework.TFrameworkApp;
import com.aldalix.tframework.utils.SharedPrefsUtil;

public class UserController {
    /**
     * Built by the first getInstance call and set back to null by signout, so the next getInstance
     * builds a fresh object; creation is not synchronized.
     */
    private static UserController mInstance;

    public UserTable getUser() {
        // Returns null when no profile JSON is stored. Otherwise it parses on every call, so edits
        // to the returned object are not kept until passed to setUserTable.
        if (TextUtils.isEmpty(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getUserInfo()))
            return null;

        return new Gson().fromJson(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getUserInfo(), UserTable.class);
    }

    public void setUserTable(UserTable user) {
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setUserInfo(new Gson().toJson(user));
    }

    //用户状态是否就绪
    public boolean isUserReady() {
        // Both the profile and the session must be non-empty. The profile must also parse to a
        // non-null object; malformed JSON makes Gson throw instead of returning false.
        if (TextUtils.isEmpty(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getUserInfo()) ||
                TextUtils.isEmpty(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getSession()))
            return false;

        UserTable userTable = new Gson().fromJson(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getUserInfo(), UserTable.class);
        return userTable != null && !TextUtils.isEmpty(SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).getSession());
    }

    //单例
    protected UserController(Context context) {
    }

    public static UserController getInstance() {
        if (mInstance == null) {
            mInstance = new UserController(TFrameworkApp.getInstance());
        }
        return mInstance;
    }

    //退出登录
    public void signout() {
        // The singleton is dropped first. The named keys are then cleared one by one before
        // clear() removes everything else in the preferences.
        mInstance = null;
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setCartTipStatus(null);
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setDialogShow(null);
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setBeiZhuStatus(null);
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setSession(null);
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setUserInfo(null);
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).setShoppingCart(null);
        // The token is held in memory outside the preferences, so it must be reset separately.
        SESSION.getInstance().token = null;
        SharedPrefsUtil.getInstance(TFrameworkApp.getInstance()).clear();//移除持久化数据

    }

    /**
     * Starts false on each new instance, so a signout followed by getInstance resets it.
     */
    public boolean is_use_local_city = false;


}
