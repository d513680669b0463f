package com.aldalix.fish.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.R;

import org.junit.Test;

import java.util.List;

/** Following and unfollowing users, and the lists of whom I follow and who follows me (/user_favs/*). */
public class FollowTest extends MeTabTest {

    @Test
    public void followAFanBackThenUnfollowFromMyList() throws Exception {
        ApiUser fan = ApiUser.login("13800001009");
        Activity main = meTab("13800001010");
        // The fan follows me after my login, since myId() only exists then.
        fan.call("/user_favs/add", "{\"favs_uid\":\"" + myId() + "\"}");

        tap(main, "我的关注");
        Activity follows = next();
        List<Fragment> tabs = page(follows).getChildFragmentManager().getFragments();
        View following = tabs.get(0).getView(), fans = tabs.get(1).getView();
        assertNull(find(following, fan.name));
        tap(follows, "关注我的");
        // Tapping the fan's name in my fans list opens their home page.
        tap(fans, fan.name);
        Activity home = next();
        home.findViewById(R.id.iv_trend_favs_btn).performClick();
        settle();
        // Following back gives my follow list exactly one entry.
        assertEquals(1, ApiUser.app().call("/user_favs/lists", "{\"uid\":\"" + myId() + "\"}").getJSONArray("list").length());
        // Finishing the home page brings back the follows screen.
        home.finish();

        tap(follows, "我关注的");
        assertNotNull(find(following, fan.name));
        // The swipe row must be as wide as the list, or its delete button would not show.
        assertEquals("the row fills the list's width", following.getWidth(), following.findViewById(R.id.swipe).getWidth());
        following.findViewById(R.id.ll_delete).performClick();
        settle();
        assertNull(find(following, fan.name));
        // Deleting the row also removes the follow on the server.
        assertEquals(0, ApiUser.app().call("/user_favs/lists", "{\"uid\":\"" + myId() + "\"}").getJSONArray("list").length());
    }
}
