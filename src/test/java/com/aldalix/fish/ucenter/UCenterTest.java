/*
 * Holds two tests on the me tab of the user centre. The first checks the header and menu texts for
 * the logged-in account. It then taps each menu row in turn and checks what opens: the fragment
 * shown, the pop title of the shop and about screens, the URL the about page loads, and the dial
 * intent of the service phone row. The second test has another account follow this user and drags
 * the list to refresh. The message dot must appear, then be gone after the messages screen is
 * opened, closed and the list refreshed again.
 */
package com.aldalix.fish.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.R;
import com.aldalix.fish.fragment.WebViewFragment;
import com.aldalix.fish.fragment.setting.OtherSettingFragment;
import com.aldalix.fish.fragment.ucenter.pond.UCenterPondFragment;
import com.aldalix.fish.fragment.ucenter.trend.UCenterTrendFragment;
import com.aldalix.fish.fragment.ucenter.user_favs.UserFavsContainerFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The user centre (/user/ucenter) with its header, message dot and the server's menu. */
public class UCenterTest extends MeTabTest {

    @Test
    public void userCentreShowsMeAndOpensItsMenu() {
        Activity main = meTab("13800001001");
        // The test expects the nickname to end with the last four digits of the phone number the
        // account logged in with.
        assertTrue(texts(main).containsAll(Arrays.asList("钓友1001", "关注", "粉丝", "动态", "我的动态", "设置", "当前版本")));

        tap(main, "我的动态");
        assertTrue(page(next()) instanceof UCenterTrendFragment);
        tap(main, "我的渔具店");
        Activity shops = next();
        assertTrue(page(shops) instanceof UCenterPondFragment);
        assertEquals("我的渔具店", ((TextView) shops.findViewById(R.id.pop_title)).getText().toString());
        tap(main, "我的关注");
        assertTrue(page(next()) instanceof UserFavsContainerFragment);
        tap(main, "设置");
        assertTrue(page(next()) instanceof OtherSettingFragment);

        tap(main, "关于我们");
        Activity about = next();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.pop_title)).getText().toString());
        WebView web = ((WebViewFragment) page(about)).mWebView;
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/page/about"));

        tap(main, "客服电话");
        // The phone row opens no screen of the app, so its dial intent is taken straight from the
        // application's queue of started activities.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getData().toString());
    }

    /** The dot shows while the server's last_message_time is newer than the one kept when the messages were last opened. */
    @Test
    public void messageDotShowsUntilTheMessagesAreOpened() {
        ApiUser fan = ApiUser.login("13800001002");
        Activity main = meTab("13800001003");
        // The fourth tab root's view is held once, so the dot and the list are read from the same
        // fragment across both refreshes.
        View me = tabRoot(main, 3).getView();
        assertEquals(View.GONE, me.findViewById(R.id.view_message_dot).getVisibility());

        // The follow is made through the API as the other account. It is seen on the tab only
        // after the list is dragged to refresh.
        fan.call("/user_favs/add", "{\"favs_uid\":\"" + myId() + "\"}");
        drag(me.findViewById(R.id.srl_list), 400);
        assertEquals(View.VISIBLE, me.findViewById(R.id.view_message_dot).getVisibility());

        me.findViewById(R.id.rl_message).performClick();
        settle();
        // The messages screen is finished at once; the me tab is in front again for the second
        // refresh.
        next().finish();
        drag(me.findViewById(R.id.srl_list), 400);
        assertEquals(View.GONE, me.findViewById(R.id.view_message_dot).getVisibility());
    }
}
