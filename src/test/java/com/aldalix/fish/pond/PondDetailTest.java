/*
 * Opens a pond made on the server and checks its detail screen: the title, phone, address, fish
 * line and intro heading, and the intro loaded into the WebView as HTML. Three taps must each
 * start an activity: the banner image opens ImagePagerActivity, the phone opens a dial intent and
 * the address opens a geo view. Each started intent is read from the application's shadow in start
 * order.
 */
package com.aldalix.fish.pond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.aldalix.fish.R;
import com.aldalix.fish.activity.ImagePagerActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Opening a pond: images to the gallery, info rows that dial and show the place, the HTML intro. */
public class PondDetailTest extends PondTest {

    @Test
    public void aPondOpensWithItsImagesRowsAndIntro() {
        Activity detail = openPond("13800000814", "余杭区", "草鱼,鲤鱼", "径山水库塘");
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of("钓场详情", "径山水库塘", "057188000000",
                "余杭区湖滨路1号", "鱼种：草鱼,鲤鱼", "钓场简介")));
        WebView intro = detail.findViewById(R.id.webView);
        // The intro is the "info" field that addPonds sends, loaded through loadDataWithBaseURL.
        assertEquals("<p>径山水库塘水面开阔</p>", shadowOf(intro).getLastLoadDataWithBaseURL().data);

        Banner images = detail.findViewById(R.id.banner);
        // The banner's first child is its ViewPager, and the current page's view is the image on
        // show.
        ViewPager pages = (ViewPager) images.getChildAt(0);
        tap(pages.getChildAt(pages.getCurrentItem()));
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), gallery.getComponent().getClassName());
        // image_urls must carry the uploaded picture's URL, which contains "/img/".
        assertTrue(gallery.getStringExtra("image_urls"), gallery.getStringExtra("image_urls").contains("/img/"));

        tap(root(detail), "057188000000");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188000000", dial.getDataString());

        tap(root(detail), "余杭区湖滨路1号");
        Intent map = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // The geo URI must begin with the pos_lat and pos_lng that addPonds sets, 30.25 and
        // 120.13.
        assertTrue(map.getDataString(), map.getDataString().startsWith("geo:30.25,120.13"));
    }
}
