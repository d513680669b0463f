package com.aldalix.fish.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** Reading my messages (/message/lists); a row offers a friend request to its sender (/user_friend/add). */
public class MessageTest extends MeTabTest {

    @Test
    public void messagesShowWhatOthersDidAndARowOffersAFriendRequest() throws Exception {
        ApiUser fan = ApiUser.login("13800001007");
        Activity main = meTab("13800001008");
        // The follow is made after my login, so it reaches my message list as a new message.
        fan.call("/user_favs/add", "{\"favs_uid\":\"" + myId() + "\"}");

        main.findViewById(R.id.rl_message).performClick();
        settle();
        Activity messages = next();
        // The list shows the system notices, the new follow group, and the fan's follow line.
        assertTrue(texts(messages).containsAll(Arrays.asList("系统通知", "新的关注", fan.name + " 关注了你")));

        tap(messages, "新的关注");
        // Tapping the new follow group opens the request dialog, which ShadowDialog returns as the
        // latest dialog.
        Dialog request = ShadowDialog.getLatestDialog();
        assertEquals(fan.name, ((TextView) request.findViewById(R.id.tv_user_name)).getText().toString());
        ((TextView) request.findViewById(R.id.et_content)).setText("一起去钓鱼吧");
        request.findViewById(R.id.tv_send).performClick();
        settle();
        assertEquals("发送消息成功", toast());
        // The request is expected as the first entry of the fan's own message list.
        JSONObject theirs = fan.call("/message/lists", "{}").getJSONArray("list").getJSONObject(0);
        assertEquals("一起去钓鱼吧", theirs.getString("info"));
    }
}
