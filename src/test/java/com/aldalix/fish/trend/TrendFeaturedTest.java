/*
 * Checks that the button on a featured trend's row opens the featured page. The poster and a
 * friend both like the trend before the viewer logs in, and the test then looks for the trend on
 * the page that opens.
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

/** A featured trend's row leads to the featured page. */
public class TrendFeaturedTest extends AppTest {

    @Test
    public void aFeaturedRowOpensTheFeaturedPage() {
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        ApiUser angler = ApiUser.login("13800009151"), friend = ApiUser.login("13800009152");
        String id = angler.post("a trophy pike");
        angler.like(id);
        // The test gives the row two likes, from two different accounts, before the viewer sees
        // it.
        friend.like(id);
        AppCompatActivity main = loginOnTab("13800009150", R.id.main_tab_trend);

        RecyclerView list = TrendScreens.shownPage(main).findViewById(R.id.rv_list);
        // Tapping the row's favs button, not the row itself, leads to the featured page.
        TrendScreens.row(list, "a trophy pike").findViewById(R.id.iv_trend_favs_btn).performClick();
        Activity featured = next();

        assertTrue(texts(featured).contains("精选"));
        List<String> rows = TrendScreens.rowTexts(featured.findViewById(R.id.rv_list));
        assertTrue(rows.toString(), rows.contains("a trophy pike"));
    }
}
