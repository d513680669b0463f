/*
 * Opens the profile editor from the me tab's header. The first test changes the nickname through
 * its dialog, the region through the picker dialog's confirm button, and the avatar by choosing a
 * picture in the gallery picker. Saving with the top-right button must finish the editor, and
 * /user/get must return the new name, the district and an image path. The second test checks that
 * an empty nickname is refused with a toast and leaves the editor open. openEdit and rename carry
 * the steps both tests share.
 */
package com.aldalix.fish.ucenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


/** Editing the profile (/user/get, /user/update, /user/avatar) from the user centre's header. */
public class UserEditTest extends MeTabTest {

    @Test
    public void nicknameRegionAndAvatarAreSaved() throws Exception {
        // Put in place before the editor opens, so the gallery picker later has this picture after
        // its camera tile.
        picture("me.png");
        Activity edit = openEdit("13800001005");
        assertEquals("13800001005", ((TextView) edit.findViewById(R.id.tv_user_tel)).getText().toString());

        rename(edit, "老钓手");
        edit.findViewById(R.id.rl_user_city).performClick();
        settle();
        tap(dialog(), "确定");
        assertEquals("浙江省杭州市西湖区", ((TextView) edit.findViewById(R.id.tv_user_city)).getText().toString());

        edit.findViewById(R.id.rl_head_avatar).performClick();
        settle();
        tap(dialog(), "从相册选择");
        Activity picker = next();
        // The grid's first tile is the camera; the picture follows it.
        first(root(picker), GridView.class).performItemClick(null, 1, 1);
        tap(picker, "完成(1/1)");

        edit.findViewById(R.id.toprightbtn).performClick();
        settle();
        assertTrue(edit.isFinishing());
        // The profile is read back through the API rather than from the finished screen, so the
        // check covers what was saved.
        JSONObject me = ApiUser.app().call("/user/get", "{}");
        assertEquals("老钓手", me.getString("username"));
        // Only the district of the chosen region is expected back as area: 浙江省杭州市西湖区 on screen
        // gives 西湖区 here.
        assertEquals("西湖区", me.getString("area"));
        assertTrue(me.getString("img").contains("/img/"));
    }

    @Test
    public void emptyNicknameIsRefused() {
        Activity edit = openEdit("13800001006");
        rename(edit, "");
        edit.findViewById(R.id.toprightbtn).performClick();
        settle();
        assertEquals("请输入昵称", toast());
        // Refusal is seen as both the toast and the editor still being open.
        assertFalse(edit.isFinishing());
    }

    private static Activity openEdit(String phone) {
        Activity main = meTab(phone);
        main.findViewById(R.id.rlUserInfoEdit).performClick();
        settle();
        // The editor is the activity started by tapping the header.
        return next();
    }

    private static void rename(Activity edit, String name) {
        edit.findViewById(R.id.rl_user_name).performClick();
        settle();
        // The nickname editor is a Dialog, not part of the activity's views, so it is found
        // through Robolectric's record of the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        dialog.findViewById(R.id.submit).performClick();
        settle();
    }
}
