/*
 * Both tests start the app from its launcher and check the current fragment by simple class name;
 * marking the tutorial as shown first moves the first screen from the tutorial wizard to the
 * onboarding.
 */
package com.velmeren.shared.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velmeren.shared.app.model.LocalUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher through the splash to its first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsTheTutorial() throws Exception {
        MainActivity activity = AppHost.start();
        assertEquals("TutorialWizardFragment", AppHost.current(activity).getClass().getSimpleName());
    }

    @Test
    public void afterTheTutorialTheGuestChoosesOnTheOnboarding() throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        assertEquals("OnBoardingFragment", AppHost.current(activity).getClass().getSimpleName());
        // containsAll ignores order and any other texts on screen, so only the presence of the
        // three guest choices is checked.
        assertTrue(AppHost.texts(activity).containsAll(java.util.Arrays.asList("Register", "Log in", "Look around first")));
    }
}
