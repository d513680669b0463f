package com.aldalix.fish.pond;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.aldalix.api.data.Form_contentData;
import com.aldalix.api.request.PondAddRequest;
import com.aldalix.api.request.PondUpload_img_listRequest;
import com.aldalix.fish.AppTest;
import com.aldalix.fish.R;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.fish.fragment.pond.PondContainerFragment;
import com.aldalix.fish.fragment.pond.PondFragment;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;

/** What the pond tests share: the ponds tab of the main screen, ponds made on the server, and a finger. */
abstract class PondTest extends AppTest {

    /** Each test starts on a phone with no location set by an earlier test in this JVM. */
    @Before
    @After
    public void noRememberedPlace() {
        System.clearProperty("fish.location");
    }

    static PondContainerFragment container(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof PondContainerFragment) return (PondContainerFragment) f;
        }
        throw new AssertionError("no ponds tab");
    }

    /** The list of the tab at this position (0 ponds, 1 shops). */
    static PondFragment tab(Activity main, int position) {
        return (PondFragment) container(main).getChildFragmentManager().getFragments().get(position);
    }

    /** A 1x1 PNG. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * Submits ponds or shops in Hangzhou as their owner would, through the app's API client, each with
     * one image.
     */
    static void addPonds(BaseAppFragment by, String type, String area, String fishs, String... titles) {
        addPondsIn("杭州市", by, type, area, fishs, titles);
    }

    static void addPondsIn(String city, BaseAppFragment by, String type, String area, String fishs, String... titles) {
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
            request.form_content_list.add(field(type.equals("pond") ? "fishs" : "goods", fishs));
            request.form_content_list.add(field("info", "<p>" + title + "水面开阔</p>"));
            String[] id = new String[1];
            by.apiClient.doPondAdd(request, json -> id[0] = json.optJSONObject("data").optString("pond_id"));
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

    /** The visible view under root showing exactly this text. */
    /**
     * A finger tapping the view: the click goes to the view or the nearest clickable one around it, or
     * to the row of a list holding it.
     */
    static void tap(View view) {
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                int position = list.getPositionForView(target);
                Assert.assertTrue(list.performItemClick(target, position, list.getItemIdAtPosition(position)));
                settle();
                return;
            }
            target = (View) target.getParent();
        }
        Assert.assertTrue("nothing clickable at " + view, target.performClick());
        settle();
    }

    static void tap(View root, String text) {
        tap(withText(root, text));
    }

    /** Puts a small picture in the phone's Pictures folder, where the image picker looks. */
    static void savePicture(String name) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(Base64.getDecoder().decode(PNG));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** In the image picker now open: ticks the first pictures of the grid (after the camera tile) and confirms. */
    static void pickPictures(Activity picker, int count) {
        GridView grid = findOf(root(picker), GridView.class);
        for (int i = 1; i <= count; i++) {
            grid.performItemClick(grid.getChildAt(i), i, i);
        }
        tap(findOf(root(picker), Button.class));
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T findOf(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps this option of the filter popup now open, scrolling its list to it first. */
    static void choose(String option) {
        RecyclerView options = findOf(popup(), RecyclerView.class);
        for (int i = 0; find(options, option) == null && i < options.getAdapter().getItemCount(); i++) {
            options.scrollToPosition(i);
            settle();
        }
        tap(options, option);
    }

    /** The content of the popup shown last. */
    static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Assert.assertTrue("no popup is showing", popup != null && popup.isShowing());
        return popup.getContentView();
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The dialog shown last. */
    static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Assert.assertTrue("no dialog is showing", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    static String toastText() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** A finger dragging across the middle of the view by dy pixels (negative: upwards), then lifting. */
    static void drag(View view, int dy) {
        release(view, dy);
        settle();
    }

    /** The same drag, leaving what it starts unfinished. */
    static void release(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = view.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
