/*
 * Builds server addresses from one base, which a system property can replace at run time; an
 * avatar address is the base plus a user path and the uid, so uid 42 ends in
 * /user/avatar_img?uid=42.
 */
package com.aldalix.fish;

/**
 * Addresses on the API server.
 */
public class AppService {

    /**
     * The API server's base address: the system property "fish.api_url", else the placeholder.
     */
    public static String apiUrl() {
        return System.getProperty("fish.api_url", "https://app.example/index.php/api");
    }

    /**
     * The avatar image of the user with this uid.
     */
    public static String avatar_url(String uid) {
        return apiUrl() + "/user/avatar_img?uid=" + uid;
    }
}
