/*
 * Each test enters the app a different way and checks which fragment becomes current: a VIEW
 * intent with a brandb link, a custom shortcut action, a second intent delivered to the running
 * activity, or the in-app message listener. LaunchHost.start builds MainActivity with the given
 * intent, runs setup and settles through the splash before the test polls with
 * AppHost.settleUntil. Tests that need the main content mark the tutorial as shown first, so the
 * start goes past the tutorial.
 */
package com.velmeren.shared.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.appboy.models.MessageButton;
import com.appboy.ui.inappmessage.InAppMessageCloser;
import com.thecircle.R;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.expertsList.ListMode;
import com.velmeren.shared.app.ui.onBoarding.OnBoardingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import common.android.utils.analytics.CustomInAppMessageManagerListener;

/** The app opened by a deep link, a launcher shortcut or an in-app message lands where addInitialFragment / AccengageParameterReceiver send it. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void chatListDeepLinkOpensTheChatExperts() throws Exception {
        MainActivity activity = LaunchHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("brandb://chatlist"))).get();
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof ExpertListFragment));
        // The list mode reaches the fragment as a parcelable argument keyed by ListMode's simple
        // class name, so the chat link must land on the list in LIST_CHAT mode, not just on any
        // expert list.
        assertEquals(ListMode.LIST_CHAT, AppHost.current(activity).getArguments().getParcelable(ListMode.class.getSimpleName()));
    }

    @Test
    public void accountDeepLinkSendsAGuestToTheOnboarding() throws Exception {
        MainActivity activity = LaunchHost.start(new Intent(Intent.ACTION_VIEW, Uri.parse("brandb://promotions"))).get();
        // No tutorial flag and no login here, so the promotions link ends on OnBoardingFragment,
        // the guest case.
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof OnBoardingFragment));
    }

    /** The activity is singleTask: a link tapped while the app runs reaches the running activity. */
    @Test
    public void linkOpenedWhileTheAppRunsShowsItsPage() throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        ActivityController<MainActivity> app = LaunchHost.start(new Intent(Intent.ACTION_MAIN));
        MainActivity activity = app.get();
        // The tour button enters as a guest; waiting for "Luna Star" lets the list load before the
        // second intent comes, and its result is not asserted.
        activity.findViewById(R.id.onboarding_button_tour).performClick();
        AppHost.settleUntil(10000, () -> AppHost.texts(activity).contains("Luna Star"));

        // newIntent delivers the link to the same activity object instead of building a new one,
        // so the assertion reads the activity started above; reader 10002 must show "Orion Sage".
        app.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("brandb://reader/10002")));
        assertTrue(AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof DetailedExpertFragment
                && AppHost.texts(activity).contains("Orion Sage")));
    }

    @Test
    public void searchShortcutOpensTheExpertList() throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = LaunchHost.start(new Intent("com.velmeren.shared.app.ExpertListFragment")).get();
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof ExpertListFragment));
    }

    @Test
    public void inAppMessageClickOpensItsPage() throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        CustomInAppMessageManagerListener listener = new CustomInAppMessageManagerListener(activity);
        // The message click gets a message whose URI is readerlist; the closer's runnable does
        // nothing.
        listener.onInAppMessageClicked(() -> Uri.parse("brandb://readerlist"), new InAppMessageCloser(() -> { }));
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof ExpertListFragment));

        // For the button click, the test expects a started activity whose data is the button's
        // URI, read from the activity's shadow, and not a change of the current fragment.
        listener.onInAppMessageButtonClicked(() -> null, new MessageButton(Uri.parse("brandb://favorites")), new InAppMessageCloser(() -> { }));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("brandb://favorites"), started.getData());
    }
}
