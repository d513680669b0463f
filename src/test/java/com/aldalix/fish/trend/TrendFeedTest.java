/*
 * Checks the trend tab's feed: the newest trends come first, ten to a page, dragging at the bottom
 * loads the next page, and the back-to-top button returns the list to its start. Switching to the
 * first tab shows its empty view, because the new user follows nobody. The test reads rows through
 * TrendScreens, which binds every position and not only the rows on screen.
 */
package com.aldalix.fish.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.AppTest;
import com.aldalix.fish.R;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The trend tab's feed, by tab, page by page, and back to its top. */
public class TrendFeedTest extends AppTest {

    @Test
    public void feedShowsTheNewestTrendsPageByPageAndGoesBackToTop() {
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        ApiUser angler = ApiUser.login("13800009101");
        // Twelve posts make one full page of ten plus two more.
        for (int i = 1; i <= 12; i++) angler.post("feed trend " + i);
        AppCompatActivity main = loginOnTab("13800009100", R.id.main_tab_trend);

        View tab = TrendScreens.trendTab(main), page = TrendScreens.shownPage(main);
        RecyclerView list = page.findViewById(R.id.rv_list);
        List<String> rows = TrendScreens.trendContents(list);
        // Newest first, so index 0 holds post 12 and index 9 holds post 12 − 9 = 3.
        assertEquals(10, rows.size());
        assertEquals("feed trend 12", rows.get(0));
        assertEquals("feed trend 3", rows.get(9));

        // Scrolling far past the end leaves the list at its bottom, where the pull to load more
        // works.
        list.scrollBy(0, 100000);
        settle();
        // Dragging the refresh layout up by 600 pixels asks for the next page.
        drag(page.findViewById(R.id.srl_list), -600);
        rows = TrendScreens.trendContents(list);
        // The second page fills positions 10 and 11 with the two oldest posts.
        assertEquals(Arrays.asList("feed trend 2", "feed trend 1"), rows.subList(10, 12));

        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_back_top).getVisibility());
        tab.findViewById(R.id.iv_back_top).performClick();
        settle();
        // Being unable to scroll up means the list is back at its top.
        assertFalse(list.canScrollVertically(-1));

        // Another tab: nobody is followed yet, so 关注 is empty.
        ((android.support.design.widget.TabLayout) tab.findViewById(R.id.pst_list)).getTabAt(0).select();
        settle();
        // The page is looked up again because selecting a tab changes the pager's shown page.
        assertEquals(View.VISIBLE, TrendScreens.shownPage(main).findViewById(R.id.srl_empty).getVisibility());
    }
}
