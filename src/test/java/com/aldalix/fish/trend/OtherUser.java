package com.aldalix.fish.trend;

import com.aldalix.apiserver.ApiServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Another person using the API stand-in directly (as their own phone would), to give the app's user something to see. */
class OtherUser {
    final String token;
    final String id;

    /** Signs in by SMS code as the phone's owner, registering the phone the first time. */
    OtherUser(ApiServer server, String phone) {
        JSONObject sent = call(null, "/sms/send_verify_code", "{\"tele\":\"" + phone + "\"}");
        JSONObject user = call(null, "/user/login", "{\"tele\":\"" + phone + "\",\"code\":\"" + md5(server.lastSmsCode(phone))
                + "\",\"tele_token\":\"" + sent.optString("tele_token") + "\"}");
        token = user.optString("token");
        id = user.optString("id");
    }

    /** Posts a trend of type 1 with that text and returns its id. */
    String post(String content) {
        return call(token, "/trend/add", json("content", content, "type", "1")).optString("trend_id");
    }

    /** Adds a picture (type "0"), a video's cover ("2") or the video itself ("1") to one of their trends. */
    void attach(String trendId, String type, byte[] file) {
        call(token, "/trend_img/add", json("trend_id", trendId, "type", type, "img", java.util.Base64.getEncoder().encodeToString(file)));
    }

    void like(String trendId) {
        call(token, "/pond_like/add", json("pond_id", trendId, "pond_type", "trend"));
    }

    void comment(String trendId, String content) {
        call(token, "/pond_comment/add", json("pond_id", trendId, "pond_type", "trend", "content", content));
    }

    /** Adds a pond (or shop) with that title. */
    String addPond(String pondType, String title) {
        try {
            JSONObject data = new JSONObject().put("pond_type", pondType).put("form_content_list",
                    new org.json.JSONArray().put(new JSONObject().put("code", "title").put("value", title)));
            return call(token, "/pond/add", data.toString()).optString("pond_id");
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private static String json(String... pairs) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < pairs.length; i += 2) o.put(pairs[i], pairs[i + 1]);
        } catch (org.json.JSONException e) {
            throw new RuntimeException(e);
        }
        return o.toString();
    }

    /** One form POST as the app sends it; returns the reply's data, failing on a status other than 1. */
    static JSONObject call(String token, String path, String data) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("fish.api_url") + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            String form = "data=" + URLEncoder.encode(data, "UTF-8") + (token == null ? "" : "&token=" + token);
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = http.getInputStream()) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
            }
            JSONObject reply = new JSONObject(body.toString("UTF-8"));
            if (reply.getInt("status") != 1) throw new AssertionError(path + ": " + reply.optString("result"));
            Object d = reply.opt("data");
            return d instanceof JSONObject ? (JSONObject) d : new JSONObject();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String md5(String s) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) out.append(String.format("%02x", b));
            return out.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
