package com.aldalix.fish.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Job 6: another user's home (/user/home with their trends, ponds and shops) from an avatar, and a friend request from it. */
public class UserHomeTest extends MeTabTest {

    @Test
    public void aTrendAuthorsHomeListsTheirPostsAndTakesAFriendRequest() throws Exception {
        ApiUser angler = ApiUser.login("13800001011");
        angler.call("/trend/add", "{\"content\":\"西溪钓到大鲫鱼\",\"type\":\"1\"}");
        angler.call("/pond/add", "{\"pond_type\":\"pond\",\"form_content_list\":[{\"code\":\"title\",\"value\":\"西溪野钓场\"}]}");
        Activity main = loginBySms("13800001012");
        main.findViewById(R.id.main_tab_trend).performClick();
        settle();
        tap(tabRoot(main, 1), "西溪钓到大鲫鱼");
        Activity detail = next();
        detail.findViewById(R.id.riv_avatar).performClick();
        settle();

        Activity home = next();
        assertTrue(texts(home).containsAll(Arrays.asList(angler.name, "西溪钓到大鲫鱼")));
        tap(home, "钓场");
        assertTrue(texts(home).contains("西溪野钓场"));

        home.findViewById(R.id.iv_trend_friend_btn).performClick();
        settle();
        Dialog request = ShadowDialog.getLatestDialog();
        assertEquals(angler.name, ((TextView) request.findViewById(R.id.tv_user_name)).getText().toString());
        ((TextView) request.findViewById(R.id.et_content)).setText("周末约钓");
        request.findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals("周末约钓", angler.call("/message/lists", "{}").getJSONArray("list").getJSONObject(0).getString("info"));
    }
}
