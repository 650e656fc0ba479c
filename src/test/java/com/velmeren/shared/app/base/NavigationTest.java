/*
 * Starts as a guest through ContentHost, moves from the horoscope tab to the readers tab, then
 * presses back twice: the first exit confirmation is answered with "Stay", the second with
 * "Close". tapInDialog finds a view by its text in the latest dialog and clicks it or its nearest
 * clickable ancestor, then settles so the dialog's result takes effect.
 */
package com.velmeren.shared.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.ContentHost;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.horoscope.HoroscopeFragment;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Moving between the bottom tabs, back, and the confirmation before the app closes. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    @Test
    public void backFromATabLeadsToTheExitConfirmation() throws Exception {
        MainActivity activity = ContentHost.guest();
        ContentHost.tab(activity, R.id.action_horoscope, HoroscopeFragment.class);
        ContentHost.tab(activity, R.id.action_readers, ExpertListFragment.class);
        // The test expects back here to open the exit confirmation rather than return to the
        // horoscope tab visited before.
        activity.onBackPressed();
        AppHost.settle(1000);

        assertTrue(AppHost.dialogTexts().toString(), AppHost.dialogTexts().contains("Do you really want to close the app?"));
        tapInDialog("Stay");
        assertFalse(activity.isFinishing());
        // After "Stay" the activity keeps running and the readers list is still the current
        // fragment.
        assertEquals(ExpertListFragment.class, AppHost.current(activity).getClass());

        activity.onBackPressed();
        AppHost.settle(1000);
        tapInDialog("Close");
        assertTrue(activity.isFinishing());
    }

    private static void tapInDialog(String text) throws Exception {
        View view = AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // The matched text may be a label inside a clickable layout, so the loop climbs parents
        // until one has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Settling after the click lets the dialog's dismissal and any finish run before the
        // caller's assertions.
        AppHost.settle(500);
    }
}
