/*
 * Drives ApiClient through a fragment attached to a Robolectric activity and records which
 * callback fired. One test sends a login the server rejects and expects the fail callback plus a
 * toast of the reply's result. The other points the client at a port with no server and expects
 * only the network-error toast.
 */
package com.aldalix.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v4.app.FragmentActivity;

import com.aldalix.api.request.PublicSettingsRequest;
import com.aldalix.api.request.UserLoginRequest;
import com.aldalix.fish.AppTest;
import com.aldalix.fish.fragment.BaseAppFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** ApiClient against the API stand-in, through the listener that BaseAppFragment gives every screen. */
public class ApiClientTest extends AppTest {
    private BaseAppFragment fragment;
    /**
     * Each holds the reply its callback received, or stays null if that callback never ran.
     */
    private final JSONObject[] success = new JSONObject[1];
    private final JSONObject[] fail = new JSONObject[1];

    @Before
    public void attach() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new BaseAppFragment();
        // commitNow attaches the fragment synchronously, so it is in place before any test body
        // runs.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
    }

    @Test
    public void statusZeroReachesTheFailListenerAndShowsItsResult() throws Exception {
        UserLoginRequest request = new UserLoginRequest();
        request.tele = "13900000000";
        request.password = "wrong";
        fragment.apiClient.doUserLogin(request, json -> success[0] = json, json -> fail[0] = json);
        // The reply arrives on a background thread, so the looper is idled until the fail callback
        // has stored it.
        settle(() -> fail[0] != null);
        assertEquals(0, fail[0].getInt("status"));
        assertEquals(fail[0].getString("result"), toast());
        assertNull(success[0]);
    }

    @Test
    public void noServerGivesANullReplyAndNoCallback() {
        String url = System.getProperty("fish.api_url");
        // A port with nothing listening makes the request fail before any reply, so neither
        // callback gets JSON.
        System.setProperty("fish.api_url", "http://127.0.0.1:1/index.php/api");
        try {
            fragment.apiClient.doPublicSettings(new PublicSettingsRequest(), json -> success[0] = json, json -> fail[0] = json);
            settle(() -> ShadowToast.getLatestToast() != null);
        } finally {
            // Restored in finally so later tests in the same JVM reach the shared server again.
            System.setProperty("fish.api_url", url);
        }
        // Lets any late callback run before the nulls are checked.
        settle();
        assertEquals("网络错误，请检查网络设置", toast());
        assertNull(success[0]);
        assertNull(fail[0]);
    }
}
