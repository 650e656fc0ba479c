package com.velmeren.shared.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J06: logging in with e-mail and password, from the onboarding; J09: logging out from the profile. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void demoMemberLogsIn() throws Exception {
        MainActivity activity = Member.startAsGuest();
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(1000);
        Member.logIn(activity, Member.DEMO, Member.DEMO_PASSWORD);

        assertTrue(AppHost.settleUntil(10000, () -> !LocalUser.isInGuestMode()));
        assertEquals(Member.DEMO, LocalUser.getUsername());
        assertTrue(AppHost.settleUntil(15000, () -> LocalUser.getUserProfile() != null && LocalUser.getUserProfile().getLoggedin()));
        assertEquals(5001, LocalUser.getUserProfile().getNo().intValue());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysAGuest() throws Exception {
        MainActivity activity = Member.startAsGuest();
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(1000);
        Member.logIn(activity, Member.DEMO, "wrong-password");
        AppHost.settle(2000);

        assertTrue(Member.dialogTexts().contains("Login failed. Please check your e-mail address and password."));
        assertTrue(LocalUser.isInGuestMode());
        assertEquals("LoginFragment", AppHost.current(activity).getClass().getSimpleName());
    }

    @Test
    public void memberLogsOutFromTheProfile() throws Exception {
        MainActivity activity = Member.startAsDemo();
        ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(R.id.bottomBar))
                .setSelectedItemId(R.id.action_profile);
        AppHost.settle(3000);
        assertTrue(Member.tap(activity.getWindow().getDecorView(), "Dana Demo"));
        AppHost.settle(3000);
        activity.findViewById(R.id.rightIconTextView).performClick();
        AppHost.settle(1000);
        assertTrue(Member.tapInDialog("OK"));
        AppHost.settle(3000);

        assertTrue(LocalUser.isInGuestMode());
        assertTrue(AppHost.texts(activity).contains("Login"));
    }
}
