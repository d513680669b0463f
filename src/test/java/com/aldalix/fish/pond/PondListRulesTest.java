/*
 * Checks the filters and paging of the ponds list. A filter popup opens by tapping its current
 * label in the list header, and choose() picks from it. An option replaces the one of its own
 * code, combines with the other code, and an "all" option clears its code. The list loads pages of
 * 10 after a header row and stops asking once the last page has come. The map asks for every
 * filtered pond in one page.
 */
package com.aldalix.fish.pond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.aldalix.fish.R;
import com.aldalix.fish.fragment.pond.PondFragment;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import org.junit.Test;

import java.util.List;

/** Narrowing the list through the filter popups and showing it as a map, and the rules the lists rest on: what the filters ask for, the pages, and isFetchAll ending them. */
public class PondListRulesTest extends PondTest {

    @Test
    public void aFilterOptionReplacesTheOneOfItsCodeCombinesWithOtherCodesAndAllClearsIt() {
        Activity main = loginBySms("13800000818");
        PondFragment ponds = tab(main, 0);
        addPonds(ponds, "pond", "拱墅区", "罗非鱼", "拱墅罗非");
        addPonds(ponds, "pond", "滨江区", "罗非鱼", "滨江罗非");
        addPonds(ponds, "pond", "滨江区", "鲤鱼", "滨江鲤");
        // Pulling down refreshes the list so the three added ponds are loaded.
        drag(ponds.srl_list, 400);

        tap(ponds.rv_list, "区域");
        choose("拱墅区");
        assertShown(main, List.of("拱墅罗非"), List.of("滨江罗非", "滨江鲤"));
        // The header now shows the chosen area, so that label is what opens the area popup again.
        tap(ponds.rv_list, "拱墅区");
        choose("滨江区");
        assertShown(main, List.of("滨江罗非", "滨江鲤"), List.of("拱墅罗非"));
        tap(ponds.rv_list, "鱼种");
        choose("罗非鱼");
        assertShown(main, List.of("滨江罗非"), List.of("滨江鲤", "拱墅罗非"));
        tap(ponds.rv_list, "滨江区");
        choose("全部区域");
        // "全部区域" turns the label back to "区域" and lifts the area filter, while the fish filter
        // stays.
        assertShown(main, List.of("区域", "罗非鱼", "拱墅罗非", "滨江罗非"), List.of("滨江鲤"));
    }

    @Test
    public void filteredPagesLoadUntilIsFetchAllAndTheMapTakesThemInOnePage() {
        Activity main = loginBySms("13800000828");
        PondFragment ponds = tab(main, 0);
        addPonds(ponds, "pond", "余杭区", "罗非鱼", "罗非1", "罗非2", "罗非3", "罗非4", "罗非5", "罗非6",
                "罗非7", "罗非8", "罗非9", "罗非10", "罗非11");
        drag(ponds.srl_list, 400);
        tap(ponds.rv_list, "区域");
        choose("余杭区");
        tap(ponds.rv_list, "鱼种");
        choose("罗非鱼");
        RecyclerView list = ponds.rv_list;
        // Eleven ponds match: the first page holds 10, plus the header row.
        assertEquals("the header and a page of 10", 11, list.getAdapter().getItemCount());

        list.scrollToPosition(10);
        settle();
        // Pulling up 400 at the bottom asks for the next page, and "正在加载..." shows while it loads.
        release(ponds.srl_list, -400);
        assertTrue("page 2 is asked for", texts(main).contains("正在加载..."));
        settle();
        // Page 2 holds the one remaining pond: 1 header + 10 + 1 = 12 rows, and it ends the list.
        assertEquals("page 2, filtered alike, is the last", 12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        settle();
        release(ponds.srl_list, -400);
        // After the last page, pulling up asks for nothing more.
        assertFalse("no page 3 is asked for", texts(main).contains("正在加载..."));
        settle();
        assertEquals(12, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        settle();
        tap(ponds.rv_list, "列表");
        choose("地图");
        MapView map = main.findViewById(R.id.map);
        // The camera is centred on 30.25, 120.13, where addPonds places every pond, so all markers
        // are on screen.
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.25, 120.13), 12));
        settle();
        List<Marker> marked = map.getMap().getMapScreenMarkers();
        // All 11 markers arrive at once, not the 10 of a list page.
        assertEquals("all 11 in the one page of the map", 11, marked.size());
    }

    private static void assertShown(Activity main, List<String> shown, List<String> hidden) {
        // Every text in shown must be present and none in hidden. On failure, the message lists
        // the screen's texts.
        List<String> texts = texts(main);
        assertTrue(texts.toString(), texts.containsAll(shown));
        for (String title : hidden) assertFalse(texts.toString(), texts.contains(title));
    }
}
