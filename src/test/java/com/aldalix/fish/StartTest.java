/*
 * Checks where a launch from the ad screen ends up. With no session it lands on PopActivity
 * showing the login fragment. The ad waits on its countdown until the skip area is tapped. A saved
 * session plus a stored user lead to the main screen with its four tab labels.
 */
package com.aldalix.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.aldalix.api.table.UserTable;
import com.aldalix.fish.activity.BTCMainActivity;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.controller.UserController;
import com.aldalix.fish.fragment.passport.UserNewLoginFragment;
import com.aldalix.tframework.activity.AdActivity;
import com.aldalix.tframework.utils.SharedPrefsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The start job: the launcher routes to the login page or, with a saved session, to the main screen. */
public class StartTest extends AppTest {

    @Test
    public void loggedOutLaunchOpensTheLoginPage() {
        Activity login = launch();
        assertEquals(PopActivity.class, login.getClass());
        assertTrue(page(login) instanceof UserNewLoginFragment);
    }

    @Test
    public void theLaunchAdCountsDownUntilItIsSkipped() {
        Activity ad = Robolectric.buildActivity(AdActivity.class).setup().get();
        settle();
        // The ad has not started another screen at this point, so the intent queue is still empty.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        String countdown = ((TextView) ad.findViewById(R.id.tv_jump)).getText().toString();
        // A single digit, a space, then the skip label, for example "3 跳过".
        assertTrue(countdown, countdown.matches("\\d 跳过"));

        // tap climbs from this view to whatever handles the click, and next() builds the screen
        // the ad then starts.
        tap(ad.findViewById(R.id.rl_jump));
        assertEquals(PopActivity.class, next().getClass());
    }

    @Test
    public void savedSessionOpensTheMainScreen() {
        // Sets both a session and a stored user, the state that an earlier login leaves behind.
        SharedPrefsUtil.getInstance(RuntimeEnvironment.getApplication()).setSession("token-of-a-saved-session");
        UserTable user = new UserTable();
        user.id = "1";
        UserController.getInstance().setUserTable(user);

        Activity main = launch();
        assertEquals(BTCMainActivity.class, main.getClass());
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("钓场", "动态", "商城", "我的")));
    }
}
