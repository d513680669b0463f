// Stand-in for the app's API server: the in-memory state it keeps, the read-only data file, and the
// pieces the handlers share (ids, times, users as the app sees them, likes/favourites/follows,
// messages, uploaded files).
package com.aldalix.apiserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Store {
    /** Placeholder in stored URLs; replaced by the server's own base URL in every reply. */
    static final String BASE = "{base}";

    final JSONObject data;
    final List<JSONObject> users = new ArrayList<>();
    final List<JSONObject> ponds = new ArrayList<>();
    final List<JSONObject> trends = new ArrayList<>();
    final List<JSONObject> comments = new ArrayList<>();
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> addresses = new ArrayList<>();
    final List<JSONObject> friendRequests = new ArrayList<>();
    /** tele -> {plain code, tele_token} of the last code sent. */
    final Map<String, String[]> sms = new HashMap<>();
    /** Keys "uid|type|id" (likes, favourites) and "uid|followed uid" (follows), in the order made. */
    final Set<String> likes = new LinkedHashSet<>();
    final Set<String> favs = new LinkedHashSet<>();
    final Set<String> follows = new LinkedHashSet<>();
    final Map<String, String> pushTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    private int nextId = 1;

    Store(String dataFilePath) {
        try {
            data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFilePath)), StandardCharsets.UTF_8));
            JSONObject images = data.getJSONObject("images");
            for (Iterator<String> it = images.keys(); it.hasNext(); ) {
                String name = it.next();
                files.put(name, Base64.getMimeDecoder().decode(images.getString(name)));
                fileTypes.put(name, "image/png");
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read the data file " + dataFilePath, e);
        }
    }

    // ---- small shared helpers ----

    String newId() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** "刚刚", "5分钟前", "3小时前", else the date, as list rows show it. */
    static String publishTime(String addTime) {
        try {
            long minutes = (System.currentTimeMillis()
                    - new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(addTime).getTime()) / 60000;
            if (minutes < 1) return "刚刚";
            if (minutes < 60) return minutes + "分钟前";
            if (minutes < 24 * 60) return (minutes / 60) + "小时前";
        } catch (Exception e) {
            // falls through to the date
        }
        return addTime.length() >= 10 ? addTime.substring(0, 10) : addTime;
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Builds an object from key/value pairs. */
    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    /** A shallow copy without the given keys. */
    static JSONObject copy(JSONObject src, String... without) {
        JSONObject o = new JSONObject();
        try {
            for (Iterator<String> it = src.keys(); it.hasNext(); ) {
                String k = it.next();
                o.put(k, src.get(k));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        for (String k : without) o.remove(k);
        return o;
    }

    static void set(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> newestFirst(List<T> list) {
        List<T> copy = new ArrayList<>(list);
        Collections.reverse(copy);
        return copy;
    }

    static JSONObject byId(List<JSONObject> list, String id) {
        for (JSONObject o : list) if (o.optString("id").equals(id)) return o;
        return null;
    }

    /** Keeps an uploaded base64 file and returns the URL it is served at. */
    String saveFile(String base64, String contentType) throws ApiError {
        String b64 = base64.startsWith("data:") ? base64.substring(base64.indexOf(',') + 1) : base64;
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw new ApiError("图片数据无效");
        }
        if (bytes.length == 0) throw new ApiError("图片数据无效");
        if (contentType == null) {
            contentType = bytes[0] == (byte) 0x89 ? "image/png" : bytes[0] == 'G' ? "image/gif" : "image/jpeg";
        }
        String id = newId();
        files.put(id, bytes);
        fileTypes.put(id, contentType);
        return BASE + "/img/" + id;
    }

    // ---- users ----

    JSONObject newUser(String tele) {
        String id = newId();
        JSONObject u = obj("id", id, "tele", tele, "username", "钓友" + tele.substring(Math.max(0, tele.length() - 4)),
                "password", "", "token", UUID.randomUUID().toString().replace("-", ""), "img", "",
                "keyid", "", "invite_code", "YQ" + id, "invite_uid", "", "invite_haved", "0",
                "invite_maxs", data.optString("invite_maxs", "5"), "reg_time", now(), "status", "1");
        users.add(u);
        return u;
    }

    JSONObject userByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        for (JSONObject u : users) if (u.optString("token").equals(token)) return u;
        return null;
    }

    JSONObject userByTele(String tele) {
        for (JSONObject u : users) if (u.optString("tele").equals(tele)) return u;
        return null;
    }

    /** The signed-in user's own record, token included. */
    JSONObject ownUser(JSONObject u) {
        JSONObject o = copy(u, "password", "keyid");
        set(o, "favs", String.valueOf(followers(u.optString("id"))));
        return o;
    }

    /** Another user as the viewer (null when signed out) sees them. */
    JSONObject publicUser(JSONObject u, JSONObject viewer) {
        JSONObject o = copy(u, "password", "keyid", "token", "tele");
        String vid = viewer == null ? "" : viewer.optString("id");
        set(o, "favs", String.valueOf(followers(u.optString("id"))));
        set(o, "is_favs", follows.contains(vid + "|" + u.optString("id")) ? "1" : "0");
        set(o, "is_friend", isFriend(vid, u.optString("id")) ? "1" : "0");
        return o;
    }

    int followers(String uid) {
        int n = 0;
        for (String f : follows) if (f.endsWith("|" + uid)) n++;
        return n;
    }

    boolean isFriend(String a, String b) {
        for (JSONObject r : friendRequests) {
            String from = r.optString("from_uid"), to = r.optString("to_uid");
            if (from.equals(a) && to.equals(b) || from.equals(b) && to.equals(a)) return true;
        }
        return false;
    }

    /** Leaves a message for a user about something another user did to them. */
    void message(String toUid, JSONObject from, String title, String info) {
        JSONObject to = byId(users, toUid);
        if (to == null || toUid.equals(from.optString("id"))) return;
        messages.add(obj("id", newId(), "from_uid", from.optString("id"), "from_uname", from.optString("username"),
                "to_uid", toUid, "to_uname", to.optString("username"), "title", title, "info", info,
                "status", "1", "add_time", now()));
    }

    // ---- likes and favourites of ponds, shops, trends and comments ----

    /** The liked or favourited thing: a trend, a comment (type "*_comment") or a pond of that type. */
    JSONObject target(String type, String id) {
        if (type.equals("trend")) return byId(trends, id);
        if (type.endsWith("_comment")) return byId(comments, id);
        JSONObject p = byId(ponds, id);
        return p != null && p.optString("type").equals(type) ? p : null;
    }

    /** Comment likes share one key whatever list they were liked from. */
    static String key(String type, String id) {
        return (type.endsWith("_comment") ? "comment" : type) + "|" + id;
    }

    static int count(Set<String> set, String key) {
        int n = 0;
        for (String s : set) if (s.endsWith("|" + key)) n++;
        return n;
    }

    /** Things of one type a user favourited, newest first. */
    List<JSONObject> favourites(String uid, String type, List<JSONObject> source) {
        List<JSONObject> out = new ArrayList<>();
        for (String f : newestFirst(new ArrayList<>(favs))) {
            String prefix = uid + "|" + type + "|";
            if (!f.startsWith(prefix)) continue;
            JSONObject item = byId(source, f.substring(prefix.length()));
            if (item != null) out.add(item);
        }
        return out;
    }

    int commentCount(String type, String id) {
        int n = 0;
        for (JSONObject c : comments) {
            if (c.optString("pond_type").equals(type) && c.optString("pond_id").equals(id)) n++;
        }
        return n;
    }

    /** The title a pond type has in the settings' pond_tab_list, e.g. "钓场". */
    String typeTitle(String type) {
        if (type.equals("trend")) return "动态";
        JSONArray tabs = data.optJSONObject("settings").optJSONArray("pond_tab_list");
        for (int i = 0; i < tabs.length(); i++) {
            if (tabs.optJSONObject(i).optString("code").equals(type)) return tabs.optJSONObject(i).optString("title");
        }
        return type;
    }

    /** A place matches a city when either name contains the other ("杭州" and "杭州市"). */
    static boolean sameCity(String placeCity, String city) {
        if (city.isEmpty()) return true;
        return !placeCity.isEmpty() && (placeCity.contains(city) || city.contains(placeCity));
    }

    /** Metres between two points given as strings; MAX_VALUE if either is unknown. */
    static double metres(String lat1, String lng1, String lat2, String lng2) {
        try {
            double a1 = Math.toRadians(Double.parseDouble(lat1)), a2 = Math.toRadians(Double.parseDouble(lat2));
            double dLng = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.pow(Math.sin((a2 - a1) / 2), 2) + Math.cos(a1) * Math.cos(a2) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        } catch (RuntimeException e) {
            return Double.MAX_VALUE;
        }
    }

    /** The same as "850m" or "3.2km"; "" if either point is unknown. */
    static String distance(String lat1, String lng1, String lat2, String lng2) {
        double m = metres(lat1, lng1, lat2, lng2);
        if (m == Double.MAX_VALUE) return "";
        return m < 1000 ? Math.round(m) + "m" : String.format(Locale.ROOT, "%.1fkm", m / 1000);
    }
}
