/*
 * Tests the post screen opened from the trend tab's "+": a post with a type, text and two pictures
 * from the album; a recorded small video; a draft kept on leaving; the checks for missing text and
 * type; and posting with no known location. Each test opens the post screen with openPost, fills
 * it, and taps the top right button, which finishes the screen once the post is sent. Where a type
 * is needed, chooseType picks it from the type sheet. Success is then judged by the new row in the
 * feed of the main screen.
 */
package com.aldalix.fish.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.aldalix.fish.AppTest;
import com.aldalix.fish.R;
import com.aldalix.fish.activity.PopActivity;
import com.aldalix.fish.fragment.misc.jzvd.JzvdStdPlayer;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Posting a trend from the trend tab's "+". */
public class TrendPostTest extends AppTest {

    @Test
    public void postWithTypeTextAndTwoPickedImagesShowsInTheFeed() {
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        // The two pictures are placed before login so the album picker lists them.
        picture("a.png");
        picture("b.png");
        AppCompatActivity main = loginOnTab("13800009130", R.id.main_tab_trend);
        PopActivity add = openPost(main);
        // The post screen shows the place taken from the location set above.
        assertTrue(texts(add).toString(), texts(add).contains("杭州西湖"));

        chooseType(add, "装备晒单");

        ((EditText) add.findViewById(R.id.et_trend_add_content)).setText("two pictures of my new reel");

        GridView grid = add.findViewById(R.id.gvTrend);
        // The first cell of an empty grid is the add button, which asks for a source in a dialog.
        grid.getChildAt(0).findViewById(R.id.iv_gallery_item).performClick();
        settle();
        withText(dialog(), "从相册选择").performClick();
        Activity picker = next();
        GridView pictures = first(root(picker), GridView.class);
        // Cells at positions 1 and 2 are tapped, and the done button counts them as 2 of at most
        // 9.
        TrendScreens.tapCell(pictures, 1);
        TrendScreens.tapCell(pictures, 2);
        withText(root(picker), "完成(2/9)").performClick();
        settle();
        // Two picked pictures plus the add cell give 3 cells in the grid.
        assertEquals(3, grid.getAdapter().getCount());

        add.findViewById(R.id.sb_button).performClick();
        // The switch turns the location off, so the posted row hides its location icon.
        assertTrue(texts(add).contains("隐藏位置"));
        add.findViewById(R.id.toprightbtn).performClick();
        settle();
        assertTrue(add.isFinishing());

        RecyclerView list = TrendScreens.shownPage(main).findViewById(R.id.rv_list);
        View row = TrendScreens.row(list, "two pictures of my new reel");
        assertEquals("钓友9130", ((TextView) row.findViewById(R.id.tv_topic_title)).getText().toString());
        // The feed row holds only the two pictures, without the add cell of the post screen.
        assertEquals(2, ((GridView) row.findViewById(R.id.gv_image)).getAdapter().getCount());
        assertEquals(View.GONE, row.findViewById(R.id.iv_location).getVisibility());
    }

    @Test
    public void aRecordedSmallVideoPlaysFullScreenAndIsPostedToTheFeed() {
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        // The clip file is written before login, so the recorder finds it in the Movies folder.
        File clip = TrendScreens.clip("clip.mp4");
        AppCompatActivity main = loginOnTab("13800009133", R.id.main_tab_trend);
        PopActivity add = openPost(main);

        ((GridView) add.findViewById(R.id.gvTrend)).getChildAt(0).findViewById(R.id.iv_gallery_item).performClick();
        settle();
        withText(dialog(), "录制小视频").performClick();
        settle();
        // Once a video is recorded, the picture grid gives way to the video's thumbnail.
        assertEquals(View.GONE, add.findViewById(R.id.gvTrend).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.jzvd_thumb_wrap).getVisibility());

        add.findViewById(R.id.jzvd_thumb).performClick();
        settle();
        JzvdStdPlayer player = first(root(add), JzvdStdPlayer.class);
        assertEquals(clip.getAbsolutePath(), player.getCurrentUrl());
        // Tapping the thumbnail plays the clip's own path in full screen.
        assertEquals(Jzvd.SCREEN_WINDOW_FULLSCREEN, player.currentScreen);

        // Leaving full screen tells the post screen, whose back button then offers to keep the video as a draft.
        Jzvd.backPress();
        settle();
        // Leaving full screen removes the player from the post screen's views.
        assertNull(first(root(add), JzvdStdPlayer.class));
        add.findViewById(R.id.iv_back).performClick();
        settle();
        assertTrue(TrendScreens.shows(dialog(), "保留此次编辑？"));
        // Backing out of the dialog closes it without choosing either answer, so the video stays
        // and can still be posted.
        ShadowDialog.getLatestDialog().onBackPressed();

        chooseType(add, "钓获分享");
        ((EditText) add.findViewById(R.id.et_trend_add_content)).setText("my first strike on video");
        add.findViewById(R.id.toprightbtn).performClick();
        settle();
        assertTrue(add.isFinishing());

        View row = TrendScreens.row(TrendScreens.shownPage(main).findViewById(R.id.rv_list), "my first strike on video");
        View cover = ((GridView) row.findViewById(R.id.gv_image)).getChildAt(0);
        assertEquals(View.VISIBLE, cover.findViewById(R.id.iv_video_play).getVisibility());
    }

    @Test
    public void leavingWithUnsentTextKeepsADraftThatComesBackNextTime() {
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        AppCompatActivity main = loginOnTab("13800009131", R.id.main_tab_trend);
        PopActivity add = openPost(main);
        ((EditText) add.findViewById(R.id.et_trend_add_content)).setText("half a thought");

        add.findViewById(R.id.iv_back).performClick();
        settle();
        View ask = dialog();
        assertTrue(TrendScreens.shows(ask, "保留此次编辑？"));
        withText(ask, "保留").performClick();
        settle();
        // Choosing 保留 closes the post screen.
        assertTrue(add.isFinishing());

        add = openPost(main);
        // Opening the post screen again brings back the kept text.
        assertEquals("half a thought", ((EditText) add.findViewById(R.id.et_trend_add_content)).getText().toString());
    }

    @Test
    public void aPostNeedsTextAndAType() {
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        AppCompatActivity main = loginOnTab("13800009132", R.id.main_tab_trend);
        PopActivity add = openPost(main);

        add.findViewById(R.id.toprightbtn).performClick();
        settle();
        // The text is checked first: with both text and type missing, only the text toast shows.
        assertEquals("请输入内容", toast());
        ((EditText) add.findViewById(R.id.et_trend_add_content)).setText("no type chosen");
        add.findViewById(R.id.toprightbtn).performClick();
        settle();
        assertEquals("请选择类型", toast());
        // A refused post leaves the post screen open.
        assertFalse(add.isFinishing());
    }

    @Test
    public void aPostGoesOutWhereNoLocationIsKnown() {
        // With the property cleared, the post is sent without a location.
        System.clearProperty("fish.location");
        AppCompatActivity main = loginOnTab("13800009133", R.id.main_tab_trend);
        PopActivity add = openPost(main);
        chooseType(add, "装备晒单");
        ((EditText) add.findViewById(R.id.et_trend_add_content)).setText("somewhere quiet");
        add.findViewById(R.id.toprightbtn).performClick();
        settle();
        assertTrue(add.isFinishing());
        // The main screen lists the new post directly, without a search by row.
        assertTrue(texts(main).contains("somewhere quiet"));
    }

    /** Taps the trend tab's "+" and returns the post screen. */
    private static PopActivity openPost(AppCompatActivity main) {
        TrendScreens.trendTab(main).findViewById(R.id.iv_add_trend_btn).performClick();
        return (PopActivity) next();
    }

    /** Picks this type in the post screen's type sheet and confirms it. */
    private static void chooseType(PopActivity add, String type) {
        add.findViewById(R.id.rl_trend_add_select_type).performClick();
        settle();
        // The post screen's first fragment holds the type sheet as its first child fragment, a
        // DialogFragment whose window holds the choices.
        Fragment addFragment = add.getSupportFragmentManager().getFragments().get(0);
        View sheet = ((DialogFragment) addFragment.getChildFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        ((View) withText(sheet, type).getParent()).performClick();
        sheet.findViewById(R.id.tv_confirm).performClick();
        settle();
    }
}
