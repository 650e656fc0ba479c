/*
 * Opens an expert's profile as a guest and checks what the backend's data turns into on screen. It
 * covers the expandable description, ratings and reviews after a scroll, the share icon's chooser
 * intent, and the rating count's tap target after the activity goes through stop and restart. Each
 * test waits for the profile's text to load before acting, because the share and the ratings only
 * work on loaded details.
 */
package com.velmeren.shared.app.ui.expertDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.LaunchHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertsList.ExpertsFlow;

import common.android.utils.analytics.AdjustHelper;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Viewing an expert's profile; sharing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ExpertProfileTest {

    @Test
    public void tappingAnExpertOpensTheProfile() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        AppHost.tap(activity, "Mira Vision");
        DetailedExpertFragment profile = ExpertsFlow.profile(activity, "Mira Vision");
        // her sign, her personal note of today, about her and her video, as the backend holds them
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(5000, () -> AppHost.texts(activity).containsAll(Arrays.asList(
                "Virgo", today, "Today from 18:00 online.", "About me", "Clairvoyant medium, calm and direct.", "Video profile"))));
        // "more" shows her whole description
        activity.findViewById(R.id.expandable_btn_show_more).performClick();
        AppHost.settle(300);
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("Clairvoyant medium, calm and direct. Ask me about clairvoyance."));
        // further down her 27 ratings (2x1, 1x2, 1x3, 5x4, 18x5 stars) and the reviews
        profile.recyclerView.scrollBy(0, 3000);
        // The average follows from the counts: (2×1 + 1×2 + 1×3 + 5×4 + 18×5) / 27 = 117 / 27 ≈
        // 4.33, shown as 4.3.
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(3000, () -> AppHost.texts(activity).containsAll(Arrays.asList(
                "27 ratings, average 4.3", "Reviews", "Great", "Very precise and kind."))));
    }

    @Test
    public void theShareIconSharesTheProfileLink() throws Exception {
        MainActivity activity = ExpertsFlow.guest();
        AppHost.tap(activity, "Mira Vision");
        ExpertsFlow.profile(activity, "Mira Vision");
        // the share waits for her details (it does nothing before they are loaded)
        AppHost.settleUntil(8000, () -> AppHost.texts(activity).contains("Virgo"));
        activity.findViewById(R.id.notification_all_layout).performClick();
        AppHost.settle(500);
        // `getNextStartedActivity` removes the intent it returns from the shadow's queue, which is
        // why the later call can check for a second start.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The link must end with the deeplink prefix followed by 10003, the number the chat test
        // also uses to open this expert's chat.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT), send.getStringExtra(Intent.EXTRA_TEXT)
                .contains(AdjustHelper.getReaderDeeplinkAndroid() + "10003"));
        // A null here means the tap started exactly one activity.
        assertNull("one share for one tap", shadowOf(activity).getNextStartedActivity());
    }

    /**
     * A 700dp height replaces the class's 1400dp, so the ratings sit below the visible area and
     * the tap has to scroll to them.
     */
    @Test
    @Config(qualifiers = "w400dp-h700dp")
    public void afterLeavingTheAppTheRatingCountStillLeadsToTheRatings() throws Exception {
        // The flag is set before `LaunchHost.start`, so the launch already reads it.
        LocalUser.getInstance().setTutorialScreenShown();
        ActivityController<MainActivity> app = LaunchHost.start(new Intent(Intent.ACTION_MAIN));
        MainActivity activity = app.get();
        activity.findViewById(R.id.onboarding_button_tour).performClick();
        AppHost.settleUntil(15000, () -> AppHost.texts(activity).contains("Mira Vision"));
        ExpertsFlow.openProfile(activity, "Mira Vision");
        AppHost.settleUntil(8000, () -> AppHost.texts(activity).contains("Virgo"));
        // the app goes to the background and comes back; the profile is loaded again
        app.pause().stop().restart().resume();
        AppHost.settle(3000);
        // tapping the rating count still scrolls down to the ratings
        activity.findViewById(R.id.ratingsView).performClick();
        AppHost.settle(1000);
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("27 ratings, average 4.3"));
    }
}
