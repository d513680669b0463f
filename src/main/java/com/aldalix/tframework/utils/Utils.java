/*
 * A stateless set of static helpers that turn loose text into numbers, read and write whole files,
 * shrink images for display or upload, size views and tabs, set up web views, and hand off to the
 * dialer or a map app. The text helpers return defaults instead of throwing: null or malformed
 * input gives 0, "" or false. File reads and writes share one private close helper. The map entry
 * point checks which packages are installed before choosing which URI to build.
 */
package com.aldalix.tframework.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Static helpers shared by the screens: strings, sizes, files, images, web views and outside apps.
 */
public class Utils {

    /**
     * Checked in order by launchMap; the five-argument launchMap compares against baidu_package to
     * choose the URI scheme.
     */
    public static final String baidu_package = "com.baidu.BaiduMap";
    public static final String gaode_package = "com.autonavi.minimap";

    /**
     * True for null, "" and text made only of spaces.
     */
    public static boolean isEmpty(String str) {
        // trim() strips every character up to and including a space, so tabs and newlines also
        // count as empty.
        return str == null || str.trim().length() == 0;
    }

    /**
     * Reads a number from a String, a Number or any object whose text is a number (e.g. a view
     * tag). Null and text that is not a whole number give 0.
     */
    public static int parseInt(Object value) {
        if (value == null) {
            return 0;
        }
        // Numbers are truncated, not rounded: a Double 2.9 gives 2, and a Long outside the int
        // range wraps around.
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            // Only whole decimal text passes: " 42 " gives 42 after trim, while "4.2" or
            // "2147483648" throws and becomes 0.
            return Integer.parseInt(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * True only for http:// and https:// addresses (any letter case).
     */
    public static boolean is_url(String str) {
        if (str == null) {
            return false;
        }
        // Locale.US keeps the lower-casing independent of the device language, in which 'I' could
        // map to a different letter.
        String lower = str.trim().toLowerCase(Locale.US);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    /**
     * The decoded value of key in the query part of url ("...?a=1&b=2"), or "" when the url is
     * null, has no query or lacks the key.
     */
    public static String getUrlParams(String url, String key) {
        if (url == null || key == null) {
            return "";
        }
        int start = url.indexOf('?');
        if (start < 0) {
            return "";
        }
        // Only the first '?' starts the query; any later '?' stays part of a value.
        String query = url.substring(start + 1);
        // A fragment is cut off, so "?a=1#top" gives "1" for a, not "1#top".
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        // Pairs are scanned in order and the first match wins: in "?a=1&a=2", key a gives "1". A
        // bare "?a" gives "" for a.
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            if (name.equals(key)) {
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    // URLDecoder also turns '+' into a space, so "x%20y+z" becomes "x y z".
                    return URLDecoder.decode(value, "UTF-8");
                } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                    // A stray '%' is not an escape; the value is given as it stands.
                    return value;
                }
            }
        }
        return "";
    }

    /**
     * Seconds since 1970 for a "yyyy-MM-dd HH:mm:ss" time or a plain number of seconds; anything
     * else (null, "") gives 0.
     */
    public static long time(String str) {
        if (isEmpty(str)) {
            return 0;
        }
        String text = str.trim();
        try {
            // A plain number is tried first and returned as it stands, so digits alone are never
            // read as a date.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            // not a number: read it as a date below
        }
        try {
            // SimpleDateFormat uses the device's default time zone, so the same text gives
            // different seconds in different zones. It parses leniently, and parse(String) needs
            // only a leading match, so text after the seconds is ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text).getTime() / 1000;
        } catch (ParseException e) {
            return 0;
        }
    }

    public static int getWindowWidth(Context context) {
        // Display metrics follow the current orientation, so width and height swap when the device
        // rotates.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getWindowHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Height of the system status bar in pixels, 0 when the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when no resource of that name exists, which is why 0 is the
        // fallback.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The app's versionName, "" if the package manager does not know it.
     */
    public static String getAppVersionName(Context context) {
        try {
            // Flag 0 asks for basic package info only, which includes versionName; the name itself
            // can be null, so it is mapped to "".
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Loads an image url or a local file path into the view through Glide.
     */
    public static void getImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Decodes a file down-sampled (by powers of two) to about width x height; null if it is not an
     * image.
     */
    public static Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // allocated. For a non-image they stay -1, the loop does not run, and the second decode
        // returns null.
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles while the next halving still meets both targets, so the result
        // is never smaller than width x height. Example: a 4000x3000 file with a 1000x700 target:
        // 2 gives 2000x1500 and 4 gives 1000x750, but 8 would give 500x375, so 4 is used.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The image as Base64 JPEG text, its quality lowered in steps of 10 until it is at most maxSize
     * KB (or quality 10 is reached). "" if the file is not an image.
     */
    public static String image2base64(String path, int maxSize) {
        // Decoded at full size, so a large photo needs its whole pixel buffer in memory at once.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // out.size() / 1024 rounds down, so anything under maxSize + 1 KB passes. Quality goes
        // 100, 90, and so on down to 10, which means at most ten compressions; the quality-10
        // result is returned even if it is still too large.
        while (out.size() / 1024 > maxSize && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, so the text is
        // not one line.
        return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
    }

    /**
     * The file's bytes unchanged, as Base64 text.
     */
    public static String image2base64(String path) {
        // A missing or unreadable file gives an empty array and so ""; the bytes are never checked
        // to be an image.
        return Base64.encodeToString(fileGetBytes(path), Base64.DEFAULT);
    }

    /**
     * The whole file; an empty array if it cannot be read.
     */
    public static byte[] fileGetBytes(String path) {
        InputStream in = null;
        try {
            in = new FileInputStream(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            // read may return fewer bytes than the buffer holds, so only len bytes are copied on
            // each pass, until read returns -1 at end of stream.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // The error is printed and swallowed, so callers see a missing file the same way they
            // see an empty one.
            e.printStackTrace();
            return new byte[0];
        } finally {
            // Runs on every path, including when the FileInputStream constructor throws and in is
            // still null.
            close(in);
        }
    }

    /**
     * The file as UTF-8 text; "" if it is missing or cannot be read.
     */
    public static String fileGetContents(String path) {
        try {
            // Malformed UTF-8 sequences are replaced with U+FFFD, not reported.
            return new String(fileGetBytes(path), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * A null content throws NullPointerException at getBytes; UTF-8 is always supported, so the
     * catch does not run in practice.
     */
    public static void filePutContents(String path, String content) {
        try {
            filePutContents(path, content.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the file with data, creating missing parent folders. Failures are only logged.
     */
    public static void filePutContents(String path, byte[] data) {
        OutputStream out = null;
        try {
            File file = new File(path);
            // getParentFile is null for a bare file name. The result of mkdirs is not checked; if
            // the folder is still missing, the FileOutputStream constructor throws and the error
            // is printed.
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            // Opening without append truncates any existing file before the write.
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * Accepts null so that finally blocks can call it whether or not the stream was ever opened.
     */
    private static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both sides are width, in pixels, giving a square.
     */
    public static LinearLayout.LayoutParams get1to1LayoutParamLinear(Context context, int width) {
        return new LinearLayout.LayoutParams(width, width);
    }

    /**
     * width x width * 3 / 5.
     */
    public static LinearLayout.LayoutParams get5to3LayoutParamLinear(Context context, int width) {
        // Integer division rounds down: width 1080 gives 1080 x 648, and width 101 gives 101 x 60.
        return new LinearLayout.LayoutParams(width, width * 3 / 5);
    }

    public static RelativeLayout.LayoutParams get1to1LayoutParamRela(Context context, int width) {
        return new RelativeLayout.LayoutParams(width, width);
    }

    /**
     * width x width / 2.
     */
    public static RelativeLayout.LayoutParams get2to1LayoutParamRela(Context context, int width) {
        // Rounds down: width 1081 gives 1081 x 540.
        return new RelativeLayout.LayoutParams(width, width / 2);
    }

    /**
     * Makes the tabs share the strip equally, each with margin pixels on its left and right, so
     * the indicator line is that much narrower than the tab.
     */
    public static void setTabWidth(TabLayout tabLayout, int margin) {
        // Casts TabLayout's first child to the strip that holds one view per tab; only tabs
        // present at the time of the call are resized.
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tabView = strip.getChildAt(i);
            // Padding is cleared so the space between the margins belongs to the tab; width 0 with
            // weight 1 then splits the strip equally.
            tabView.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = margin;
            params.rightMargin = margin;
            tabView.setLayoutParams(params);
            tabView.invalidate();
        }
    }

    /**
     * JavaScript and DOM storage on, pages fitted to the screen, links opened inside the view.
     */
    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode applies the page's viewport setting and
        // zooms out until a wide page fits the view's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
    }

    public static void clearWebViewCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies runs asynchronously with no callback; flush then writes the cookie
        // store to storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * Opens the dialer with the number filled in; the user places the call.
     */
    public static void callPhone(Context context, String tel) {
        // ACTION_DIAL only fills in the dialer and needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "无法拨打电话", Toast.LENGTH_SHORT).show();
        }
    }

    public static boolean checkApkExist(Context context, String packageName) {
        // Empty names return false before the package manager is asked.
        if (isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Shows the place in Baidu Maps if installed, else in AMap, else in any app that opens geo:
     * links. lat/lng are GCJ-02 (AMap) coordinates.
     */
    public static void launchMap(Context context, String name, String lat, String lng) {
        if (checkApkExist(context, baidu_package)) {
            launchMap(context, name, lat, lng, baidu_package);
        } else if (checkApkExist(context, gaode_package)) {
            launchMap(context, name, lat, lng, gaode_package);
        } else {
            // The fallback geo URI gives the point twice: once as the map centre, and once as the
            // query, with the name as its label.
            startMap(context, Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng + "(" + Uri.encode(name) + ")"), null);
        }
    }

    /**
     * Shows the place in the given map app (baidu_package or gaode_package).
     */
    public static void launchMap(Context context, String name, String lat, String lng, String packageName) {
        Uri uri;
        if (baidu_package.equals(packageName)) {
            // coord_type=gcj02 declares the coordinates as GCJ-02; src names this app as the
            // caller.
            uri = Uri.parse("baidumap://map/marker?location=" + lat + "," + lng + "&title=" + Uri.encode(name)
                    + "&content=" + Uri.encode(name) + "&coord_type=gcj02&src=" + context.getPackageName());
        } else {
            // Every packageName other than baidu_package gets this URI, including null or an
            // unknown package.
            uri = Uri.parse("androidamap://viewMap?sourceApplication=" + context.getPackageName()
                    + "&poiname=" + Uri.encode(name) + "&lat=" + lat + "&lon=" + lng + "&dev=0");
        }
        startMap(context, uri, packageName);
    }

    private static void startMap(Context context, Uri uri, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Pinning the package lets only that app open the URI; with null, the system chooses any
        // handler.
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // A missing handler, pinned or not, ends in a short toast instead of a crash.
            Toast.makeText(context, "未安装地图应用", Toast.LENGTH_SHORT).show();
        }
    }
}
