package com.aldalix.tframework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The rules that the screens rest on: URL parameters of the web pages, lenient numbers, stored state, hashes. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkRulesTest {

    @Test
    public void urlParamsAndUrls() {
        String link = "app://pay?method=start_alipay&pay_data=goods_1&success_url=http%3A%2F%2Fh%2Fpaid";
        assertEquals("start_alipay", Utils.getUrlParams(link, "method"));
        assertEquals("http://h/paid", Utils.getUrlParams(link, "success_url"));
        assertEquals("", Utils.getUrlParams(link, "url"));
        assertTrue(Utils.is_url("https://app.example/page/about"));
        assertFalse(Utils.is_url("app://call?method=launch_phone&tele=4000000000"));
    }

    @Test
    public void parseIntOfNullTextAndAViewTag() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(12);
        assertEquals(0, Utils.parseInt(null));
        assertEquals(0, Utils.parseInt("abc"));
        assertEquals(7, Utils.parseInt("7"));
        assertEquals(12, Utils.parseInt(view.getTag()));
    }

    @Test
    public void sessionAndSearchHistories() {
        SharedPrefsUtil prefs = SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication());
        prefs.setSession("t1");
        prefs.addPondSearchHistory("鲫鱼");
        prefs.addPondSearchHistory("草鱼");
        prefs.addPondSearchHistory("鲫鱼");
        prefs.addTrendSearchHistory("路亚");
        assertEquals(Arrays.asList("鲫鱼", "草鱼"), prefs.getPondSearchHistory());
        assertEquals(Arrays.asList("路亚"), prefs.getTrendSearchHistory());

        prefs.clearItemSearchHistory();
        assertTrue(prefs.getPondSearchHistory().isEmpty());
        assertTrue(prefs.getTrendSearchHistory().isEmpty());
        assertEquals("t1", prefs.getSession());

        prefs.addTrendSearchHistory("路亚");
        prefs.clear();
        assertNull(prefs.getSession());
        assertTrue(prefs.getTrendSearchHistory().isEmpty());
    }

    @Test
    public void md5IsLowerCaseHex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.getMD5("123456"));
    }
}
