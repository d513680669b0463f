/*
 * Checks that the pond list follows the chosen city. A located city that differs from the shown
 * one is offered in a switch dialog, and a result from the city chooser switches the list back.
 * Ponds are added in two cities, and each list must show only the ones in its own city.
 */
package com.aldalix.fish.pond;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.aldalix.fish.R;
import com.aldalix.fish.fragment.pond.PondFragment;

import org.junit.Test;

/** Choosing the city, by the switch offered for a located city that differs, or in the city chooser. */
public class PondCityTest extends PondTest {

    @Test
    public void theListsFollowTheLocatedCityAndTheChosenOne() {
        // The fixed location puts the phone in 南京市 while the list starts on 杭州, which is why the
        // switch dialog appears.
        System.setProperty("fish.location", "32.07,118.79,江苏省,南京市,玄武区");
        Activity main = loginBySms("13800000813");
        PondFragment ponds = tab(main, 0);
        addPondsIn("南京市", ponds, "pond", "玄武区", "鲫鱼", "玄武湖塘");
        // addPonds files under 杭州市, so the two ponds sit in different cities.
        addPonds(ponds, "pond", "西湖区", "鲫鱼", "西湖边塘");
        TextView city = main.findViewById(R.id.tv_pond_list_chose_location);
        assertEquals("杭州", city.getText().toString());

        // Accepting the switch relabels the city and reloads the list for 南京市.
        tap(dialog(), "切换到南京市");
        assertEquals("南京", city.getText().toString());
        assertTrue(texts(main).toString(), texts(main).contains("玄武湖塘"));
        assertFalse(texts(main).contains("西湖边塘"));

        tap(city);
        Activity chooser = next();
        // Tapping 杭州 sets the chooser's result code and intent, which are read back below.
        tap(root(chooser), "杭州");
        // The system hands the chooser's result back to the main screen.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // settle() lets the returned city reload the list before the checks.
        settle();
        assertEquals("杭州", city.getText().toString());
        assertTrue(texts(main).toString(), texts(main).contains("西湖边塘"));
        assertFalse(texts(main).contains("玄武湖塘"));
    }
}
