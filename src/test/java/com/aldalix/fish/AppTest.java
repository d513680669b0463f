/*
 * Base for the app tests. A static block starts one API server for the JVM and publishes its URL
 * in the fish.api_url property, which ApiUser and the app's client read. Before each test,
 * freshProcess clears static singletons so no state leaks between tests. The helpers then act as
 * the system and the user: launch builds AdActivity, afterLaunchAd and next build whatever
 * activity the app asked to start, settle idles the main looper while background requests finish,
 * and find, tap, drag and texts walk or touch the visible view tree.
 */
package com.aldalix.fish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.aldalix.apiserver.ApiServer;
import com.aldalix.fish.fragment.BaseAppFragment;
import com.aldalix.tframework.activity.AdActivity;
import com.aldalix.tframework.utils.SharedPrefsUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.Assert;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as its host would, against the API stand-in started once per JVM on a free port of 127.0.0.1:
 * activities are launched by the intents the app starts, and the main looper is idled while requests complete.
 * Graphics are native (pictures really decode, e.g. a video's cover on the post screen) for every test, so that all
 * share one Robolectric sandbox, and with it the one server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    /**
     * Shared by every subclass, which read SMS codes from it through lastSmsCode.
     */
    protected static ApiServer server;

    static {
        server = new ApiServer();
        try {
            // start(0) lets the system choose a free port, and the port it returns goes into the
            // URL. This runs when the class loads, before any test can build a request.
            System.setProperty("fish.api_url", "http://127.0.0.1:" + server.start(0) + "/index.php/api");
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each test is a new process of the app: Robolectric keeps the static EventBus (with the activities of earlier
     * tests still subscribed), ButterKnife's click debouncer (left off when a test ends before it re-enables),
     * BaseAppFragment's shared instance (with the location and chosen city of an earlier test) and SharedPrefsUtil's
     * (with the preferences of an earlier test's application).
     */
    @Before
    public void freshProcess() throws Exception {
        // Nulling each singleton makes the next getInstance or first use create a fresh one. The
        // SharedPrefsUtil and EventBus fields are not assigned directly, so reflection opens them.
        BaseAppFragment.instance = null;
        Field prefs = SharedPrefsUtil.class.getDeclaredField("instance");
        prefs.setAccessible(true);
        prefs.set(null, null);
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // Turns ButterKnife's debouncer back on; otherwise the first click of this test could be
        // ignored.
        enabled.set(null, true);
    }

    /** Idles the main looper until the condition holds (requests run on background threads). */
    protected static void settle(BooleanSupplier until) {
        // Ten-second wall-clock limit. The condition is checked after each idle, so one that
        // already holds returns after a single pass.
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (until.getAsBoolean()) return;
            // The pause gives background threads time to post their results to the main looper.
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        } while (System.currentTimeMillis() < end);
        Assert.fail("timed out");
    }

    /** Lets pending requests and short delays finish: runs the main looper, 100 ms of its clock a step, until it stays idle. */
    protected static void settle() {
        // Stops only after ten passes in a row that found the looper idle, and any busy pass
        // resets the count. A chain of 100 ms delays therefore keeps it running until the last one
        // fires.
        for (int quiet = 0; quiet < 10; ) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            // Moves the looper's clock forward by 100 ms, so messages posted with delays up to
            // that long run in this pass.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet = idle ? quiet + 1 : 0;
            try { Thread.sleep(30); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Starts the activity that the app last asked for, as the system would. */
    @SuppressWarnings("unchecked")
    protected static Activity next() {
        // getNextStartedActivity takes the intent off the queue, so each started activity is built
        // only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Assert.assertNotNull("no activity was started", intent);
        try {
            // The intent needs an explicit component, whose class name is loaded by reflection.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Builds the activity with the app's own intent and takes it through create, start and
            // resume. settle then lets its first requests finish.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Launches the app as its icon does and returns the screen it opens after the launch ad (the login page when logged out). */
    protected static Activity launch() {
        // Only the ad activity is built here; the screen that follows is found through the intent
        // the ad starts.
        Robolectric.buildActivity(AdActivity.class).setup();
        return afterLaunchAd();
    }

    /** Waits out the launch ad's countdown and returns the screen that the ad then opens. */
    protected static Activity afterLaunchAd() {
        settle(() -> {
            // Each check moves the looper's clock one second, so the ad's countdown advances about
            // a tick per pass until it starts the next activity.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // peek leaves the intent queued so that next() can take it.
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return next();
    }

    /** Launches the app, logs in on the login page by SMS code as a person would, and returns the main screen. */
    protected static Activity loginBySms(String phone) {
        smsLogin(launch(), phone);
        return next();
    }

    /** Logs in on this login page (or a page like it, as forgot-password's first step) by SMS code as a person would. */
    protected static void smsLogin(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.etTel)).setText(phone);
        // Asking for a code makes the server record one. The first settle waits for that, and the
        // second lets the page finish updating before the code is typed.
        login.findViewById(R.id.tv_get_code).performClick();
        settle(() -> server.lastSmsCode(phone) != null);
        settle();
        ((EditText) login.findViewById(R.id.etCode)).setText(server.lastSmsCode(phone));
        // The activity that login starts is left queued for the caller; loginBySms takes it with
        // next().
        login.findViewById(R.id.tv_tel_login).performClick();
        settle();
    }

    /** Logs in by SMS and opens the main screen's tab of this button (R.id.main_tab_*); returns the main screen. */
    protected static AppCompatActivity loginOnTab(String phone, int tabButton) {
        Activity main = loginBySms(phone);
        main.findViewById(tabButton).performClick();
        settle();
        return (AppCompatActivity) main;
    }

    /** The root of the main screen's tab (0 ponds, 1 trends, 2 shop, 3 me); all four are added at start. */
    public static Fragment tabRoot(Activity main, int tab) {
        // Tags are main_tab_ followed by the index, so tab 1 is found under main_tab_1.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_tab_" + tab);
    }

    /** The screen a PopActivity shows. */
    protected static Fragment page(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.pop_container);
    }

    /** The shown TextView under root whose text is exactly that, or null. */
    public static TextView find(View root, String text) {
        // A hidden view hides its whole subtree, so the search stops there. Matching is on exact
        // text, depth first, and the first hit wins.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown TextView under root whose text is exactly that; fails when there is none. */
    public static TextView withText(View root, String text) {
        TextView found = find(root, text);
        Assert.assertNotNull("nothing shows \"" + text + "\"", found);
        return found;
    }

    /** The texts a person sees on the screen. */
    protected static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(root(activity), out);
        return out;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The dialog shown last. */
    protected static View dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Assert.assertTrue("no dialog is showing", dialog != null && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /**
     * A finger tapping the view: the click goes to the view or the nearest one around it that takes taps, or
     * to the row of a list holding it.
     */
    protected static void tap(View view) {
        View target = view;
        // Climbs towards the root until it reaches a view that takes clicks. A list parent ends
        // the climb with an item click on that row.
        while (!target.isClickable() && !target.hasOnClickListeners() && target.getParent() instanceof View) {
            if (target.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) target.getParent();
                // The position comes from the adapter view, so the row maps to its data item and
                // id.
                int position = list.getPositionForView(target);
                Assert.assertTrue(list.performItemClick(target, position, list.getItemIdAtPosition(position)));
                settle();
                return;
            }
            target = (View) target.getParent();
        }
        // performClick returns false when no listener handled the click, and the test then fails
        // here.
        Assert.assertTrue("nothing clickable at " + view, target.performClick());
        settle();
    }

    protected static void tap(View root, String text) {
        tap(withText(root, text));
    }

    protected static void tap(Activity activity, String text) {
        tap(root(activity), text);
    }

    public static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped, and a hidden view cuts off its children, as in find.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The first shown view of that kind under root, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        if (root.getVisibility() != View.VISIBLE) return null;
        // The view itself is checked before its children, so the outermost match in tree order is
        // returned.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the toast shown last. */
    public static String toast() {
        // Reads the text from the toast's custom view through R.id.toast_text, so it works only
        // for toasts built with that layout.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** A 1x1 PNG, base64. */
    protected static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** Writes a small PNG picture into the public Pictures folder, where the image picker looks. */
    public static void picture(String name) {
        // The folder is created if missing, because the file write below needs it to exist.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // An 8x8 opaque bitmap, written as PNG at full quality.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** A finger dragging across the middle of the view by dy pixels (negative: upwards), then lifting. */
    public static void drag(View view, int dy) {
        release(view, dy);
        settle();
    }

    /** The same drag, leaving what it starts unfinished. */
    public static void release(View view, int dy) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The touch point is the view's centre in window coordinates. A 200x400 view at (0,100)
        // gives (100,300).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = view.getRootView();
        // Events go to the root view, so normal dispatch picks the target as it would for a real
        // finger.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart each cover a further tenth of dy. With dy = -500, the finger
            // moves 50 px up per step.
            window.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // The finger lifts 120 ms after the press at the full offset. No looper idle follows, so
        // any fling or animation it starts is left running.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
