/*
 * Logs the demo member in, sets LocalUser.showQOTD and starts the app again, expecting the quote
 * of the day screen first. It waits until the quote counts as shown today. It then checks that
 * sharing starts a chooser wrapping an ACTION_SEND with a stream, and that closing leads to the
 * expert list.
 */
package com.velmeren.shared.app.ui.magazine.quoteOfTheDay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** With the quote of the day on, the member's next start shows today's quote; it can be shared and closed. */
@RunWith(RobolectricTestRunner.class)
public class QuoteOfTheDayTest {

    @Test
    public void nextStartShowsTodaysQuoteToShareAndClose() throws Exception {
        AppHost.startLoggedIn("demo@example.com", "demo1234");
        // Set after the first login and before the second start, so only the new start sees the
        // flag.
        LocalUser.showQOTD = true;

        MainActivity activity = AppHost.start();
        assertTrue(AppHost.current(activity) instanceof QuoteOfTheDayFragment);
        assertTrue(AppHost.settleUntil(8000, LocalUser::quoteOfTheDayHasBeenShowToday));
        assertEquals(1L, (long) LocalUser.getLastShownQotdImagNum());

        activity.findViewById(R.id.shareButton).performClick();
        // Robolectric records started activities instead of launching them, so the chooser can be
        // read back and unwrapped through EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertTrue(shared.hasExtra(Intent.EXTRA_STREAM));

        AppHost.settle(500);
        activity.findViewById(R.id.closeButton).performClick();
        // On failure the message names the current fragment, in case the expert list never appears
        // within 8 s.
        assertTrue(String.valueOf(AppHost.current(activity)), AppHost.settleUntil(8000, () -> AppHost.current(activity) instanceof ExpertListFragment));
    }
}
