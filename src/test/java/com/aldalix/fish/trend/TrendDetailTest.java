/*
 * Checks that tapping a trend's row in the feed opens its detail screen, showing the trend and its
 * comments. One account posts the trend and adds a comment through ApiUser, then a second account
 * logs in on the trend tab and taps the row.
 */
package com.aldalix.fish.trend;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.AppTest;
import com.aldalix.fish.R;

import org.junit.Test;

import java.util.List;

/** A trend opened from the feed, with its comments. */
public class TrendDetailTest extends AppTest {

    @Test
    public void tappingAFeedRowOpensTheTrendWithItsComments() {
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        ApiUser angler = ApiUser.login("13800009121");
        String id = angler.post("a carp at dawn");
        // The comment goes through the pond comment call with pond_type "trend", tied to the
        // trend's id.
        angler.call("/pond_comment/add", "{\"pond_id\":\"" + id + "\",\"pond_type\":\"trend\",\"content\":\"it was 5 kg\"}");
        AppCompatActivity main = loginOnTab("13800009120", R.id.main_tab_trend);

        RecyclerView list = TrendScreens.shownPage(main).findViewById(R.id.rv_list);
        TrendScreens.row(list, "a carp at dawn").findViewById(R.id.ll_root).performClick();
        Activity detail = next();

        assertTrue(texts(detail).contains("详情"));
        List<String> shown = TrendScreens.rowTexts(detail.findViewById(R.id.rv_list));
        // The detail must show the text, the count "(1)" for the single comment, and the comment
        // itself.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("a carp at dawn", "(1)", "it was 5 kg")));
    }
}
