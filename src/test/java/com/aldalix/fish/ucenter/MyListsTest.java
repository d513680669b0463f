/*
 * Tests deleting from my lists in the me tab: my trend, a favourite trend, my shop and my comment
 * on another user's pond. It first makes each entry through ApiUser, then swipes each row away on
 * screen, and finally asks the server that every list is empty.
 */
package com.aldalix.fish.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.R;
import com.daimajia.swipe.SwipeLayout;

import org.junit.Test;

import java.util.List;

/** My trends, my shops (or ponds), my favourites and my comments, each row swiped away (deleted on the server). */
public class MyListsTest extends MeTabTest {

    @Test
    public void myPostsFavouritesAndCommentsAreSwipedAway() throws Exception {
        ApiUser other = ApiUser.login("13800001013");
        String theirTrend = other.call("/trend/add", "{\"content\":\"别人的钓获\",\"type\":\"1\"}").getString("trend_id");
        String theirPond = other.call("/pond/add", "{\"pond_type\":\"pond\",\"form_content_list\":"
                + "[{\"code\":\"title\",\"value\":\"别人的钓场\"}]}").getString("pond_id");
        Activity main = meTab("13800001014");
        // ApiUser.app() acts as the logged-in app user, so these calls fill my own lists.
        ApiUser me = ApiUser.app();
        me.call("/trend/add", "{\"content\":\"我的第一条动态\",\"type\":\"1\"}");
        me.call("/pond_favs/add", "{\"pond_type\":\"trend\",\"id\":\"" + theirTrend + "\"}");
        me.call("/pond/add", "{\"pond_type\":\"shop\",\"form_content_list\":[{\"code\":\"title\",\"value\":\"我的渔具小店\"}]}");
        me.call("/pond_comment/add", "{\"pond_type\":\"pond\",\"pond_id\":\"" + theirPond + "\",\"content\":\"这里鱼很多\"}");

        tap(main, "我的动态");
        Activity trends = next();
        // The trends screen holds my trends at tab 0 and my favourites at tab 1.
        swipeAway(tab(trends, 0), "我的第一条动态");
        tap(trends, "我的收藏");
        swipeAway(tab(trends, 1), "别人的钓获");
        tap(main, "我的渔具店");
        // My shop list opens on a new screen, and its first tab holds the shop.
        swipeAway(tab(next(), 0), "我的渔具小店");
        tap(main, "我的钓场");
        Activity ponds = next();
        tap(ponds, "我的评论");
        // Tab 2 of the ponds screen lists my comments.
        swipeAway(tab(ponds, 2), "这里鱼很多");

        // Every swipe must have deleted its entry on the server as well.
        assertEquals(0, me.call("/trend/lists", "{\"type\":\"my\"}").getJSONArray("list").length());
        assertEquals(0, me.call("/trend/lists", "{\"type\":\"favs\"}").getJSONArray("list").length());
        assertEquals(0, me.call("/pond/lists", "{\"type\":\"my\",\"pond_type\":\"shop\"}").getJSONArray("list").length());
        assertEquals(0, me.call("/pond_comment/lists", "{\"uid\":\"" + myId() + "\"}").getJSONArray("list").length());
    }

    private static View tab(Activity screen, int index) {
        // Tab fragments are taken by index from the screen's page's child fragments.
        List<Fragment> tabs = page(screen).getChildFragmentManager().getFragments();
        return tabs.get(index).getView();
    }

    /** Swipes the row showing the text (as wide as the list) open and taps its delete button. */
    private static void swipeAway(View list, String text) {
        View row = find(list, text);
        assertNotNull("no row shows " + text, row);
        while (!(row instanceof SwipeLayout)) row = (View) row.getParent();
        // A row as wide as the list is needed for its delete button to be reached.
        assertEquals("the row fills the list's width", list.getWidth(), row.getWidth());
        row.findViewById(R.id.ll_delete).performClick();
        settle();
        assertNull(find(list, text));
    }
}
