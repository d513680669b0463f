/*
 * Runs one start of the app and keeps its preferences between runs. It copies the saved key and
 * value pairs from prefs.json into the app's preference file, then launches the app, logging in
 * first when the fish.login property gives a phone. It prints the screen's class and texts, draws
 * its decor view to a PNG, and writes all preferences back to prefs.json for the next run.
 */
package com.aldalix.fish;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * The README's start command (`mvn -B -q test -Dtest=StartApp`, left out of the plain test run): starts the app as
 * its host would, prints what the screen shows and draws it to target/start/screen.png. The app's stored preferences
 * are kept in target/start/prefs.json between starts, as a device keeps them; -Dfish.login=PHONE logs in on the login
 * page by SMS code first, so that the next start opens the main screen.
 */
public class StartApp extends AppTest {
    private static final File DIR = new File("target/start");
    private static final String PREFS = "tframework_prefs";

    @Test
    public void start() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        File saved = new File(DIR, "prefs.json");
        if (saved.exists()) {
            JSONObject stored = new JSONObject(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
            SharedPreferences.Editor editor = prefs.edit();
            for (java.util.Iterator<String> keys = stored.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // Every value is restored as a string, matching how the values are saved at the
                // end.
                editor.putString(key, stored.getString(key));
            }
            // commit writes synchronously, so the restored preferences are in place before the app
            // starts.
            editor.commit();
        }
        String phone = System.getProperty("fish.login");
        Activity screen;
        if (phone != null) {
            screen = loginBySms(phone);
        } else {
            screen = launch();
        }
        assertNotNull(screen);
        settle();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Shows: " + texts(screen));

        DIR.mkdirs();
        View root = root(screen);
        // Uses the decor view's laid-out size. In native graphics mode the PNG holds real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(DIR, "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        JSONObject keep = new JSONObject();
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // String.valueOf turns every value into text, whatever its type, because the restore
            // step reads each one back with putString.
            keep.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        // Overwrites the previous file. The folder was created above, so the write has a place to
        // go.
        Files.write(saved.toPath(), keep.toString().getBytes(StandardCharsets.UTF_8));
    }
}
