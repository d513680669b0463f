package com.aldalix.fish.ucenter;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.aldalix.fish.AppTest;
import com.aldalix.fish.R;
import com.aldalix.fish.controller.UserController;

/** The me tab's jobs start from the main screen; other users act on the API stand-in (ApiUser) as their own phones would. */
public abstract class MeTabTest extends AppTest {

    /** Logs in by SMS and opens the fourth tab, 我的. */
    protected static Activity meTab(String phone) {
        Activity main = loginBySms(phone);
        main.findViewById(R.id.main_tab_ucenter).performClick();
        settle();
        return main;
    }

    protected static String myId() {
        return UserController.getInstance().getUser().id;
    }

    /** Taps the text where a person would: on the nearest view around it that takes taps. */
    protected static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners() && !v.isClickable()) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    /** The view of the main screen's tab root (0 ponds .. 3 me). */
    protected static View tabRoot(Activity main, int tab) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("main_tab_" + tab).getView();
    }
}
