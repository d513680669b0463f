/*
 * Holder of the current token, created on the first getInstance and shared by every caller
 * afterwards.
 */
package com.aldalix.fish.protocol;

// 当前登录会话

public class SESSION {
    private static SESSION instance;

    public String token;

    public static SESSION getInstance() {
        if (instance == null) {
            instance = new SESSION();
        }
        return instance;
    }
}
