/*
 * One account posts a trend and adds a pond through the API. A second account opens the trends
 * tab, taps that post, then taps the author's avatar on its detail screen. The home screen that
 * opens must show the author's name and the post, and after the 钓场 tab is tapped, the pond's
 * title.
 */
package com.aldalix.fish.ucenter;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.R;

import org.junit.Test;

import java.util.Arrays;

/** Another user's home (/user/home with their trends, ponds and shops) from an avatar. */
public class UserHomeTest extends MeTabTest {

    @Test
    public void aTrendAuthorsHomeListsTheirPostsAndPonds() throws Exception {
        ApiUser angler = ApiUser.login("13800001011");
        angler.call("/trend/add", "{\"content\":\"西溪钓到大鲫鱼\",\"type\":\"1\"}");
        angler.call("/pond/add", "{\"pond_type\":\"pond\",\"form_content_list\":[{\"code\":\"title\",\"value\":\"西溪野钓场\"}]}");
        Activity main = loginOnTab("13800001012", R.id.main_tab_trend);
        tap(tabRoot(main, 1).getView(), "西溪钓到大鲫鱼");
        Activity detail = next();
        detail.findViewById(R.id.riv_avatar).performClick();
        settle();

        Activity home = next();
        assertTrue(texts(home).containsAll(Arrays.asList(angler.name, "西溪钓到大鲫鱼")));
        tap(home, "钓场");
        assertTrue(texts(home).contains("西溪野钓场"));
    }
}
