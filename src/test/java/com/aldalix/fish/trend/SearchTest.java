/*
 * Drives the search screens as a user would: the main screen's search icon finds ponds, the trend
 * tab's search icon finds trends, and the trend search keeps a history of past words. Each test
 * seeds the server through ApiUser before the app user logs in. It then walks screen by screen,
 * and every tap that starts an activity is followed by next() to get that new screen. The history
 * test depends on each search made through openTrendSearch being recorded, so the order of its
 * loop fixes the order it expects.
 */
package com.aldalix.fish.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.aldalix.fish.ApiUser;
import com.aldalix.fish.AppTest;
import com.aldalix.fish.R;

import org.junit.Test;

import java.util.Arrays;

/** Searching ponds and shops from the pond tab, trends from the trend tab; the search history. */
public class SearchTest extends AppTest {

    @Test
    public void pondTabSearchFindsAPondByItsNameAndOpensIt() {
        // The location is set before login, so the app has a known place when it searches.
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        // A second account adds the pond, so the searcher finds a pond it does not own; the title
        // entry of the form list is the text the result row must show.
        ApiUser.login("13800009161").call("/pond/add", "{\"pond_type\":\"pond\",\"form_content_list\":"
                + "[{\"code\":\"title\",\"value\":\"Willow Lake\"}]}");
        AppCompatActivity main = (AppCompatActivity) loginBySms("13800009160");

        main.findViewById(R.id.iv_search).performClick();
        Activity search = next();
        // The hot words are checked, in order, before anything is typed.
        assertEquals(Arrays.asList("鲫鱼", "黑坑", "野钓", "夜钓"), TrendScreens.tags(search.findViewById(R.id.ftl_hot_keywords)));
        ((EditText) search.findViewById(R.id.search_et)).setText("Willow");
        search.findViewById(R.id.tv_search).performClick();
        Activity results = next();

        RecyclerView list = results.findViewById(R.id.rv_list);
        // row() only looks at rows already laid out, so the pond has to be among the first rows of
        // the results.
        TrendScreens.row(list, "Willow Lake").findViewById(R.id.rl_root).performClick();
        Activity detail = next();
        assertTrue(texts(detail).toString(), texts(detail).contains("Willow Lake"));
    }

    @Test
    public void trendTabSearchByAHotWordFindsATrendAndOpensIt() {
        System.setProperty("fish.location", "30.27,120.15,浙江省,杭州市,西湖区");
        // The post contains the hot word 路亚, so tapping that tag must find it.
        ApiUser.login("13800009162").post("路亚 perch on a small spoon");
        AppCompatActivity main = loginOnTab("13800009163", R.id.main_tab_trend);

        TrendScreens.trendTab(main).findViewById(R.id.iv_search).performClick();
        Activity search = next();
        withText(search.findViewById(R.id.ftl_hot_keywords), "路亚").performClick();
        Activity results = next();
        // Tapping a hot word carries it into the search box of the results screen.
        assertEquals("路亚", ((EditText) results.findViewById(R.id.search_et)).getText().toString());

        RecyclerView list = results.findViewById(R.id.rv_list);
        TrendScreens.row(list, "路亚 perch on a small spoon").findViewById(R.id.ll_root).performClick();
        Activity detail = next();
        // The detail screen shows the trend inside a list, so its text is read through the bound
        // rows.
        assertTrue(TrendScreens.rowTexts(detail.findViewById(R.id.rv_list)).contains("路亚 perch on a small spoon"));
    }

    @Test
    public void historyKeepsEachWordOnceNewestFirstAndTheClearButtonEmptiesIt() {
        AppCompatActivity main = loginOnTab("13800009164", R.id.main_tab_trend);
        // With "bream" searched twice, the history must hold it once and put it in front: bream,
        // carp, bream gives [bream, carp].
        for (String word : new String[]{"bream", "carp", "bream"}) {
            Activity search = openTrendSearch(main);
            ((EditText) search.findViewById(R.id.search_et)).setText(word);
            search.findViewById(R.id.tv_search).performClick();
            // The results screen is popped only to finish each search; the test never looks at it.
            next();
        }

        Activity search = openTrendSearch(main);
        assertEquals(Arrays.asList("bream", "carp"), TrendScreens.tags(search.findViewById(R.id.ftl_select_ll)));
        search.findViewById(R.id.iv_delete).performClick();
        // The delete tap opens a confirm dialog, which exists only after settling.
        settle();
        View ask = dialog();
        assertTrue(TrendScreens.shows(ask, "是否删除搜索记录？"));
        ask.findViewById(R.id.tv_confirm).performClick();
        // Once the history is cleared, its row is hidden rather than left empty.
        assertEquals(View.GONE, search.findViewById(R.id.ftl_select_ll).getVisibility());

        // Reopening the search screen shows the clearing was stored, not just drawn.
        search = openTrendSearch(main);
        assertEquals(View.GONE, search.findViewById(R.id.ftl_select_ll).getVisibility());
        search.findViewById(R.id.iv_delete).performClick();
        // With no history left, the delete icon shows a toast instead of the dialog.
        assertEquals("暂无可以删除的记录", toast());
    }

    /**
     * Both the first search and every later one start from the trend tab's icon, so the history
     * belongs to the trend search.
     */
    private static Activity openTrendSearch(AppCompatActivity main) {
        TrendScreens.trendTab(main).findViewById(R.id.iv_search).performClick();
        return next();
    }
}
