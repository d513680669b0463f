/*
 * Base of the me tab tests: each one logs in to the me tab through meTab, and myId reads the id of
 * the user who is now logged in.
 */
package com.aldalix.fish.ucenter;

import android.app.Activity;

import com.aldalix.fish.AppTest;
import com.aldalix.fish.R;
import com.aldalix.fish.controller.UserController;

/** The me tab's jobs start from the main screen; other users act on the API stand-in (ApiUser) as their own phones would. */
public abstract class MeTabTest extends AppTest {

    /** Logs in by SMS and opens the fourth tab, 我的. */
    protected static Activity meTab(String phone) {
        return loginOnTab(phone, R.id.main_tab_ucenter);
    }

    protected static String myId() {
        // The id is read after meTab has logged in; before login there is no user to read.
        return UserController.getInstance().getUser().id;
    }
}
