/*
 * Lets a test act as another account by posting form requests straight to the server named by the
 * fish.api_url property. login runs the SMS flow: it asks for a code, reads that code back from
 * the test server, sends its MD5 with the tele_token from the first reply, and keeps the returned
 * token. Every later call adds that token to the form. call fails the test when a reply's status
 * isn't 1.
 */
package com.aldalix.fish;

import com.aldalix.fish.controller.UserController;
import com.aldalix.tframework.utils.MD5;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** A user calling the API stand-in directly, as the app on their own phone would, to give the app's user something to see. */
public class ApiUser {
    public final String name;
    /**
     * Null for a user who is not signed in yet, and call then leaves the token field out of the
     * form.
     */
    private final String token;

    private ApiUser(String token, String name) {
        this.token = token;
        this.name = name;
    }

    /** Another phone's user, signed in by SMS code (registered the first time). */
    public static ApiUser login(String phone) {
        // A tokenless user makes the two sign-in calls, since it has no token to send yet.
        ApiUser nobody = new ApiUser(null, null);
        JSONObject sent = nobody.call("/sms/send_verify_code", "{\"tele\":\"" + phone + "\"}");
        JSONObject user = nobody.call("/user/login", "{\"tele\":\"" + phone + "\",\"code\":\""
                + MD5.getMD5(AppTest.server.lastSmsCode(phone)) + "\",\"tele_token\":\"" + sent.optString("tele_token") + "\"}");
        return new ApiUser(user.optString("token"), user.optString("username"));
    }

    /** The app's signed-in user, to set up what other jobs of the app make (posts, comments). */
    public static ApiUser app() {
        // Must be called after the app has logged in, because it reads the token and name of
        // UserController's current user.
        return new ApiUser(UserController.getInstance().getUser().token, UserController.getInstance().getUser().username);
    }

    /** Posts a trend of type 1 with that text and returns its id. */
    public String post(String content) {
        return call("/trend/add", json("content", content, "type", "1")).optString("trend_id");
    }

    /** Adds a picture (type "0"), a video's cover ("2") or the video itself ("1") to one of their trends. */
    public void attach(String trendId, String type, byte[] file) {
        // The file goes inline in the JSON as base64 text rather than as a multipart upload.
        call("/trend_img/add", json("trend_id", trendId, "type", type, "img", Base64.getEncoder().encodeToString(file)));
    }

    public void like(String trendId) {
        call("/pond_like/add", json("pond_id", trendId, "pond_type", "trend"));
    }

    /** One form POST as the app sends it; returns the reply's data, failing on a status other than 1. */
    public JSONObject call(String path, String json) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("fish.api_url") + path).openConnection();
            http.setDoOutput(true);
            // The JSON goes URL-encoded in the data field, and the token follows as a second field
            // when there is one. For example, token abc gives data=...&token=abc.
            String form = "data=" + URLEncoder.encode(json, "UTF-8")
                    + (token == null ? "" : "&token=" + URLEncoder.encode(token, "UTF-8"));
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // getInputStream throws on an HTTP error status, and that exception is rethrown below
            // as a RuntimeException.
            try (InputStream in = http.getInputStream()) {
                in.transferTo(body);
            }
            JSONObject reply = new JSONObject(body.toString("UTF-8"));
            if (reply.optInt("status") != 1) throw new AssertionError(path + ": " + reply.optString("result"));
            // A reply without a data object gives an empty object, so callers can use optString
            // without a null check. In that case post returns an empty id.
            return reply.optJSONObject("data") == null ? new JSONObject() : reply.optJSONObject("data");
        } catch (Exception e) {
            // Only checked and runtime exceptions are wrapped here. The AssertionError for a bad
            // status is an Error, so it passes through unwrapped.
            throw new RuntimeException(e);
        }
    }

    private static String json(String... pairs) {
        JSONObject o = new JSONObject();
        try {
            // Expects an even number of arguments, each key followed by its value.
            for (int i = 0; i < pairs.length; i += 2) o.put(pairs[i], pairs[i + 1]);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return o.toString();
    }
}
