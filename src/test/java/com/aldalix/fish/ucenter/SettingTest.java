/*
 * Walks the settings screen opened from the me tab. It checks the screen lists its rows, and that
 * the terms row opens a web page whose URL ends in /page/register. It checks the trends row opens
 * UCenterTrendFragment. Logging out must then finish both the settings screen and the main screen
 * under it and clear the stored session, ending on the login fragment once the launcher has
 * passed.
 */
package com.aldalix.fish.ucenter;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.aldalix.fish.fragment.WebViewFragment;
import com.aldalix.fish.fragment.passport.UserNewLoginFragment;
import com.aldalix.fish.fragment.ucenter.trend.UCenterTrendFragment;
import com.aldalix.tframework.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The settings screen's rows (/user/setting), and its logout row returning to the login page. */
public class SettingTest extends MeTabTest {

    @Test
    public void settingRowsOpenTheirPagesAndLogoutReturnsToLogin() {
        Activity main = meTab("13800001004");
        tap(main, "设置");
        Activity settings = next();
        assertTrue(texts(settings).containsAll(Arrays.asList("我的动态", "邀请好友", "关于我们", "使用条款", "退出登录")));

        tap(settings, "使用条款");
        WebViewFragment terms = (WebViewFragment) page(next());
        // Only the URL's ending is compared, so the check holds whatever base address the pages
        // are served from.
        assertTrue(shadowOf(terms.mWebView).getLastLoadedUrl().endsWith("/page/register"));
        tap(settings, "我的动态");
        assertTrue(page(next()) instanceof UCenterTrendFragment);

        tap(settings, "退出登录");
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        // The session is read from the application-wide prefs, not from either finished screen, so
        // a null here shows the login itself was dropped.
        assertNull(SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication()).getSession());
        next(); // the launcher
        assertTrue(page(afterLaunchAd()) instanceof UserNewLoginFragment);
    }
}
