/*
 * Gathers what the pond tests share. Ponds and shops are created directly through a fragment's
 * apiClient rather than through the screens, and a test then pulls the list to refresh to see
 * them. tab() reaches the list fragments inside the first tab root. pickPictures, choose and popup
 * drive the image picker and the filter popups.
 */
package com.aldalix.fish.pond;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.aldalix.api.data.Form_contentData;
import com.aldalix.api.request.PondAddRequest;
import com.aldalix.api.request.PondUpload_img_listRequest;
import com.aldalix.fish.AppTest;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond.PondFragment;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** What the pond tests share: the ponds tab of the main screen, and ponds made on the server. */
abstract class PondTest extends AppTest {

    /** Each test starts on a phone with no location set by an earlier test in this JVM. */
    @Before
    @After
    public void noRememberedPlace() {
        // Running both before and after also covers a test that sets the property and then fails.
        System.clearProperty("fish.location");
    }

    /** The list of the ponds tab's tab at this position (0 ponds, 1 shops). */
    static PondFragment tab(Activity main, int position) {
        // Tab root 0's child fragment manager holds the list fragments in tab order, and position
        // indexes into it.
        return (PondFragment) tabRoot(main, 0).getChildFragmentManager().getFragments().get(position);
    }

    /** Logs in, adds one pond in Hangzhou and opens it from the ponds tab; returns its detail screen. */
    static Activity openPond(String phone, String area, String fishs, String title) {
        PondFragment ponds = tab(loginBySms(phone), 0);
        addPonds(ponds, "pond", area, fishs, title);
        // Pulling down refreshes the list so the new pond can be tapped by its title.
        drag(ponds.srl_list, 400);
        tap(ponds.rv_list, title);
        return next();
    }

    /**
     * Submits ponds or shops in Hangzhou as their owner would, through the app's API client, each with
     * one image.
     */
    static void addPonds(BaseAppFragment by, String type, String area, String fishs, String... titles) {
        addPondsIn("杭州市", by, type, area, fishs, titles);
    }

    static void addPondsIn(String city, BaseAppFragment by, String type, String area, String fishs, String... titles) {
        // Each title becomes its own pond. doPondAdd runs first and the helper waits for the
        // pond_id in its response; then one PNG is uploaded against that id. The order matters
        // because the upload needs the id. Every pond gets the place 30.25, 120.13, the same phone
        // and an address built from the area.
        for (String title : titles) {
            PondAddRequest request = new PondAddRequest();
            request.pond_type = type;
            request.city = city;
            request.area = area;
            request.pos_lat = "30.25";
            request.pos_lng = "120.13";
            request.form_content_list.add(field("title", title));
            request.form_content_list.add(field("tele", "057188000000"));
            request.form_content_list.add(field("address", area + "湖滨路1号"));
            // Ponds list their species under "fishs" and shops list their goods under "goods".
            request.form_content_list.add(field(type.equals("pond") ? "fishs" : "goods", fishs));
            request.form_content_list.add(field("info", "<p>" + title + "水面开阔</p>"));
            // One-element arrays let the callbacks store results, because a lambda may only
            // capture effectively final locals.
            String[] id = new String[1];
            by.apiClient.doPondAdd(request, json -> id[0] = json.optJSONObject("data").optString("pond_id"));
            // The predicate wait returns once the callback has stored the id.
            settle(() -> id[0] != null);
            PondUpload_img_listRequest image = new PondUpload_img_listRequest();
            image.pond_id = id[0];
            image.pond_type = type;
            image.img = PNG;
            boolean[] sent = new boolean[1];
            by.apiClient.doPondUpload_img_list(image, json -> sent[0] = true);
            settle(() -> sent[0]);
        }
        settle();
    }

    private static Form_contentData field(String code, String value) {
        Form_contentData data = new Form_contentData();
        data.code = code;
        data.value = value;
        return data;
    }

    /** In the image picker now open: ticks the first pictures of the grid (after the camera tile) and confirms. */
    static void pickPictures(Activity picker, int count) {
        // Grid position 0 is the camera tile, so ticking starts at 1; the first Button then
        // confirms the choice.
        GridView grid = first(root(picker), GridView.class);
        for (int i = 1; i <= count; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        tap(first(root(picker), Button.class));
    }

    /** Taps this option of the filter popup now open, scrolling its list to it first. */
    static void choose(String option) {
        RecyclerView options = first(popup(), RecyclerView.class);
        // The list is scrolled one position at a time until a view with the option's text is
        // bound, stopping at the item count.
        for (int i = 0; find(options, option) == null && i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            settle();
        }
        tap(options, option);
    }

    /** The content of the popup shown last. */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The latest popup must exist and still be showing, so that a dismissed earlier popup is
        // never read.
        Assert.assertTrue("no popup is showing", popup != null && popup.isShowing());
        return popup.getContentView();
    }
}
