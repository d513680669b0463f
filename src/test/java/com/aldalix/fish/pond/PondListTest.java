/*
 * Checks the pond and shop tabs. Twelve ponds and one shop are added. The pond list must show the
 * full-width weather header and the first 10 ponds, newest first, and scrolling must load the
 * rest. The shop tab must show its shop under a banner whose tap opens a web page.
 */
package com.aldalix.fish.pond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.aldalix.fish.R;
import com.aldalix.fish.fragment.WebViewFragment;
import com.aldalix.fish.fragment.pond.PondFragment;
import com.youth.banner.Banner;

import org.junit.Test;

import java.util.List;

/** The pond and shop lists by tab, paged on scroll, ponds under the full-width weather header, shops under the ad banner. */
public class PondListTest extends PondTest {

    @Test
    public void pondsPageOnScrollUnderTheWeatherAndShopsUnderTheAdBanner() {
        Activity main = loginBySms("13800000811");
        PondFragment ponds = tab(main, 0);
        addPonds(ponds, "pond", "西湖区", "鲫鱼", "翠湖1", "翠湖2", "翠湖3", "翠湖4", "翠湖5", "翠湖6",
                "翠湖7", "翠湖8", "翠湖9", "翠湖10", "翠湖11", "翠湖12");
        addPonds(ponds, "shop", "西湖区", "鱼竿", "渔乐渔具");

        drag(ponds.srl_list, 400);
        List<String> shown = texts(main);
        // The newest ponds, 翠湖12 and 翠湖11, come first, under the header's temperature.
        assertTrue(shown.toString(), shown.containsAll(List.of("12~20℃", "今日气温", "翠湖12", "翠湖11")));
        RecyclerView list = ponds.rv_list;
        // One header row plus a page of 10 gives 11.
        assertEquals("the weather header and the first page of 10", 11, list.getAdapter().getItemCount());
        assertEquals("the weather header fills the list's width", list.getWidth(), list.getChildAt(0).getWidth());

        list.scrollToPosition(10);
        settle();
        // Pulling up at the bottom loads page 2, which holds the last two, 翠湖2 and 翠湖1.
        drag(ponds.srl_list, -400);
        list.scrollToPosition(12);
        settle();
        assertTrue(texts(main).toString(), texts(main).containsAll(List.of("翠湖2", "翠湖1")));

        tap(root(main), "渔具店");
        // The shop list is the fragment at position 1 of the same tab.
        PondFragment shops = tab(main, 1);
        assertTrue(texts(main).toString(), texts(main).contains("渔乐渔具"));
        Banner banner = (Banner) shops.rv_list.findViewById(R.id.banner);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The banner's current image opens an ad page in a WebViewFragment.
        tap(pages.getChildAt(pages.getCurrentItem()));
        Activity ad = next();
        assertTrue(page(ad) instanceof WebViewFragment);
        assertTrue(texts(ad).toString(), texts(ad).contains("关于我们"));
    }
}
