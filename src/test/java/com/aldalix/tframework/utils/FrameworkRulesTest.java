package com.aldalix.tframework.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The rules that the screens rest on: URL parameters of the web pages, lenient numbers. */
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
        // A real View is needed to hold the tag, which is why this test runs under Robolectric.
        View view = new View(RuntimeEnvironment.getApplication());
        view.setTag(12);
        assertEquals(0, Utils.parseInt(null));
        assertEquals(0, Utils.parseInt("abc"));
        assertEquals(7, Utils.parseInt("7"));
        assertEquals(12, Utils.parseInt(view.getTag()));
    }
}
