/*
 * Tests WebViewFragment against pages served at the base URL named by the system property
 * fish.api_url. link fetches a page's HTML and takes the address of the anchor with a given text.
 * follow hands that address to the WebView's client as a tapped link would be. Each test thus
 * checks what the app does with a link: load it in place, open a new screen, share, download,
 * dial, pay or close the screen.
 */
package com.aldalix.fish.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;

import com.aldalix.fish.R;
import com.aldalix.fish.fragment.WebViewFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Web pages (WebViewFragment) and what their links ask of the app. */
public class WebViewTest extends MeTabTest {
    /**
     * Read once when the class loads; if the property is unset this is null, and every URL built
     * from it then starts with "null".
     */
    private static final String BASE = System.getProperty("fish.api_url");

    @Test
    public void shopPageLinksOpenShareDownloadPayAndClose() throws Exception {
        Activity main = loginOnTab("13800001015", R.id.main_tab_shop);
        follow((WebViewFragment) tabRoot(main, 2), link("shop", "钓鱼套装"));

        Activity screen = next();
        WebViewFragment goods = (WebViewFragment) page(screen);
        // This screen has no navigation bar; it is closed by the page's 返回 link at the end of the
        // test.
        assertEquals(View.GONE, screen.findViewById(R.id.pop_navigation_bar).getVisibility());
        assertEquals(BASE + "/page/goods", shadowOf(goods.mWebView).getLastLoadedUrl());
        WebChromeClient chrome = shadowOf(goods.mWebView).getWebChromeClient();
        // Progress is fed by hand through the WebChromeClient: at 40 the bar shows, at 100 it
        // hides.
        chrome.onProgressChanged(goods.mWebView, 40);
        assertEquals(View.VISIBLE, goods.progressView.getVisibility());
        chrome.onProgressChanged(goods.mWebView, 100);
        assertEquals(View.GONE, goods.progressView.getVisibility());

        follow(goods, link("goods", "分享"));
        // Sharing goes out as a chooser; the wrapped send intent carries the page's URL in its
        // text.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).endsWith("/page/goods"));
        follow(goods, link("goods", "保存图片"));
        // The download is checked both by its toast and by one request queued with Robolectric's
        // DownloadManager shadow.
        assertEquals("下载完成", toast());
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());

        follow(goods, link("goods", "支付宝支付"));
        // Payments here always answer unpaid, so the WebView is sent to the page's unpaid address.
        assertEquals(BASE + "/page/unpaid", shadowOf(goods.mWebView).getLastLoadedUrl());
        follow(goods, link("goods", "返回"));
        assertTrue(screen.isFinishing());
    }

    /** The URL's method parameter picks the action and its other parameters are the action's arguments; without a known method the link loads in place. */
    @Test
    public void linkMethodParamPicksTheAction() throws Exception {
        Activity main = meTab("13800001016");
        tap(main, "关于我们");
        WebViewFragment about = (WebViewFragment) page(next());

        follow(about, BASE + "/page/register");
        assertEquals(BASE + "/page/register", shadowOf(about.mWebView).getLastLoadedUrl());
        assertEquals(BASE.replace("/index.php/api", "/"), shadowOf(about.mWebView).getLastAdditionalHttpHeaders().get("Referer"));
        // A method the app does not know leaves the link to load in place, query and all.
        follow(about, BASE + "/page/invite?method=unknown");
        assertEquals(BASE + "/page/invite?method=unknown", shadowOf(about.mWebView).getLastLoadedUrl());

        // Dialing uses the tele argument and loads nothing: the last loaded URL stays the one
        // before.
        follow(about, "app://call?tele=4000000001&method=launch_phone");
        assertEquals("tel:4000000001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        assertEquals(BASE + "/page/invite?method=unknown", shadowOf(about.mWebView).getLastLoadedUrl());

        // The target is percent-encoded so its own ?from=about stays inside the url parameter; the
        // new screen must load it decoded.
        follow(about, "app://page?method=open_new_page&url=" + URLEncoder.encode(BASE + "/page/register?from=about", "UTF-8"));
        assertEquals(BASE + "/page/register?from=about", shadowOf(((WebViewFragment) page(next())).mWebView).getLastLoadedUrl());
    }

    /** The address of the link with this text on one of the stand-in's pages. */
    private static String link(String pageName, String text) throws Exception {
        // The page is fetched over HTTP, not through the WebView, and an IOException ends the test
        // when nothing answers at BASE.
        ByteArrayOutputStream html = new ByteArrayOutputStream();
        try (InputStream in = new URL(BASE + "/page/" + pageName).openStream()) {
            in.transferTo(html);
        }
        // The text is quoted so characters such as ( match literally. Only anchors written exactly
        // as <a href="..."> with nothing else in the tag are found, and the first one wins.
        Matcher m = Pattern.compile("<a href=\"([^\"]*)\">" + Pattern.quote(text) + "</a>").matcher(html.toString("UTF-8"));
        assertTrue("no link " + text, m.find());
        return m.group(1);
    }

    /** The page's link is tapped: the WebView hands its address to the app before loading it. */
    private static void follow(WebViewFragment page, String url) {
        // The client's true or false answer is ignored; each test judges a link by what was loaded
        // or started afterwards.
        shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, url);
        settle();
    }
}
