/*
 * Tests what a feed row does with a trend's media: liking it, sharing it, opening its pictures in
 * the gallery, and playing its video inside the row. The poster attaches files through ApiUser,
 * and the viewer, logged in as another account, then acts on the row found by its text.
 */
package com.aldalix.fish.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.AppTest;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.ImagePagerActivity;
import com.aldalix.fish.view.VideoPlayer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jzvd.Jzvd;

/** On a feed row, like a trend, share it, play its video, open its pictures. */
public class TrendMediaTest extends AppTest {

    /**
     * PICTURE is the bytes of the PNG text inherited from AppTest, used as the file for every
     * attached picture.
     */
    private static final byte[] PICTURE = java.util.Base64.getDecoder().decode(PNG);

    @Test
    public void likeShareAndOpenPicturesOfATrend() {
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        ApiUser angler = ApiUser.login("13800009141");
        String id = angler.post("two bream");
        angler.attach(id, "0", PICTURE);
        // Two attachments make the row's grid hold two cells, so index 1 is the second picture.
        angler.attach(id, "0", PICTURE);
        AppCompatActivity main = loginOnTab("13800009140", R.id.main_tab_trend);
        RecyclerView list = TrendScreens.shownPage(main).findViewById(R.id.rv_list);
        View row = TrendScreens.row(list, "two bream");

        row.findViewById(R.id.ll_trend_like).performClick();
        settle();
        // One tap by the viewer brings the like count from nothing to "1".
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_trend_like)).getText().toString());

        row.findViewById(R.id.ll_forward).performClick();
        // Sharing starts a chooser whose wrapped intent holds the subject and text.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        // The subject names the poster with the name this account gets in the app, followed by
        // 的动态.
        assertEquals("钓友9141的动态", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("two bream"));

        GridView pictures = row.findViewById(R.id.gv_image);
        pictures.getChildAt(1).findViewById(R.id.iv_gallery_item).performClick();
        Activity gallery = next();
        assertEquals(ImagePagerActivity.class, gallery.getClass());
        // The gallery opens at the index of the cell that was tapped, here 1.
        assertEquals(1, gallery.getIntent().getIntExtra("image_index", -1));
        assertTrue(gallery.getIntent().getStringExtra("image_urls").contains("/img/"));
    }

    @Test
    public void tappingAVideoCoverPlaysTheVideoInTheRow() {
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        ApiUser angler = ApiUser.login("13800009142");
        String id = angler.post("watch the strike");
        angler.attach(id, "2", PICTURE);
        // The second attachment uses a different type code and a few raw bytes instead of PICTURE.
        angler.attach(id, "1", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        AppCompatActivity main = loginOnTab("13800009143", R.id.main_tab_trend);
        RecyclerView list = TrendScreens.shownPage(main).findViewById(R.id.rv_list);
        View row = TrendScreens.row(list, "watch the strike");
        // The first cell of the grid is the video's cover, marked by its play icon.
        View cover = ((GridView) row.findViewById(R.id.gv_image)).getChildAt(0);
        assertEquals(View.VISIBLE, cover.findViewById(R.id.iv_video_play).getVisibility());

        cover.findViewById(R.id.iv_gallery_item).performClick();
        settle();
        VideoPlayer player = row.findViewById(R.id.jzvd_player);
        assertEquals(View.VISIBLE, player.getVisibility());
        // Tapping the cover must move the in-row player out of its normal, idle state.
        assertTrue(player.currentState != Jzvd.CURRENT_STATE_NORMAL);
    }
}
