/*
 * Fragment base class whose screens are launched by handing the fragment to PopActivity through a
 * static field and then starting that activity. It also carries the navigation-bar values that
 * factories set statically, a default back hook, a toast helper and an empty response callback.
 */
package com.aldalix.tframework.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.aldalix.external.androidquery.callback.AjaxStatus;
import com.aldalix.fish.activity.PopActivity;

import org.json.JSONObject;

/**
 * Base of every screen. A screen is opened in its own PopActivity, which asks the hosted
 * fragment's onBackPressed() before it closes.
 */
public class BackHandledFragment extends Fragment {

    /**
     * The bar of the next PopActivity: factories set these before the screen opens, and the
     * PopActivity takes them (and clears them) when it is created. A non-zero res id wins over
     * the text.
     */
    public static String title;
    public static int titleResId;
    public static String topRightText;
    public static int topRightTextResId;

    protected View myView;

    /**
     * @return true when the fragment has handled the back press itself
     */
    public boolean onBackPressed() {
        // False by default, so the host goes on with its normal back handling.
        return false;
    }

    public void toast(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty hook; subclasses override it to handle a JSON response for a url.
     */
    public void OnMessageResponse(String url, JSONObject jo, AjaxStatus status) {
    }

    /**
     * Opens the fragment as a new screen in a PopActivity.
     */
    public void startActivityWithFragment(BackHandledFragment fragment) {
        // The fragment goes through this static field, not the Intent, so it must be set before
        // the activity starts.
        PopActivity.gCurrentFragment = fragment;
        startActivity(new Intent(getActivity(), PopActivity.class));
    }

    /**
     * Opens the fragment in a PopActivity; the result its activity sets comes back to this
     * fragment's onActivityResult.
     */
    public void startActivityForResultWithFragment(BackHandledFragment fragment, int requestCode) {
        PopActivity.gCurrentFragment = fragment;
        startActivityForResult(new Intent(getActivity(), PopActivity.class), requestCode);
    }

    /**
     * Sets the title of the PopActivity navigation bar; does nothing in other activities.
     */
    public void setTitle(String title) {
        if (getActivity() instanceof PopActivity) {
            ((PopActivity) getActivity()).setNavigationTitle(title);
        }
    }
}
