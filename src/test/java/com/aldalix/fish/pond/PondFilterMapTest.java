package com.aldalix.fish.pond;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.aldalix.fish.R;
import com.aldalix.fish.fragment.pond.PondFragment;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Job 2: narrowing the list through the filter popups, and showing it as a map. */
public class PondFilterMapTest extends PondTest {

    @Test
    public void areaFilterNarrowsTheListAndTheMapMarksItsPonds() {
        Activity main = loginBySms("13800000812");
        PondFragment ponds = tab(main, 0);
        addPonds(ponds, "pond", "上城区", "鲤鱼", "吴山塘");
        addPonds(ponds, "pond", "滨江区", "鲤鱼", "闻涛塘");
        drag(ponds.srl_list, 400);
        assertTrue(texts(main).containsAll(List.of("吴山塘", "闻涛塘")));

        tap(ponds.rv_list, "区域");
        choose("上城区");
        List<String> shown = texts(main);
        assertTrue(shown.toString(), shown.containsAll(List.of("上城区", "吴山塘")));
        assertFalse(shown.toString(), shown.contains("闻涛塘"));

        tap(ponds.rv_list, "列表");
        choose("地图");
        assertTrue(texts(main).contains("地图"));
        MapView map = main.findViewById(R.id.map);
        // The map opens elsewhere; the person moves it to Hangzhou.
        map.getMap().moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.25, 120.13), 12));
        settle();
        List<String> marked = new ArrayList<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) marked.add(marker.getTitle());
        assertTrue(marked.toString(), marked.contains("吴山塘"));
        assertFalse(marked.toString(), marked.contains("闻涛塘"));
    }
}
