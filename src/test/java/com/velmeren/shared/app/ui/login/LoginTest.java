/*
 * Covers login and logout through the real screens. A correct e-mail and password must give a
 * logged-in profile numbered 5001. A wrong password must leave a failure dialog, guest mode and
 * the login screen. Tapping the profile row, the toolbar icon and the dialog's OK must return the
 * member to guest mode.
 */
package com.velmeren.shared.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.myBelrozo.Member;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Logging in with e-mail and password, from the onboarding; logging out. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void demoMemberLogsIn() throws Exception {
        AppHost.startLoggedIn("demo@example.com", "demo1234");

        // The username is checked at once, while the profile is polled for up to 15 s because it
        // may not be loaded yet.
        assertEquals("demo@example.com", LocalUser.getUsername());
        assertTrue(AppHost.settleUntil(15000, () -> LocalUser.getUserProfile() != null && LocalUser.getUserProfile().getLoggedin()));
        // The profile is dereferenced only after the wait above has seen it non-null.
        assertEquals(5001, LocalUser.getUserProfile().getNo().intValue());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysAGuest() throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(1000);
        ((TextView) activity.findViewById(R.id.loginUsernameLayout).findViewById(R.id.textInputEditText)).setText("demo@example.com");
        ((TextView) activity.findViewById(R.id.fieldEditTextPassword).findViewById(R.id.textInputEditTextPassword)).setText("wrong-password");
        activity.findViewById(R.id.loginButtonLogin).performClick();
        AppHost.settle(3000);

        assertTrue(AppHost.dialogTexts().contains("Login failed. Please check your e-mail address and password."));
        assertTrue(LocalUser.isInGuestMode());
        // Staying on LoginFragment shows that the failed login did not navigate away.
        assertEquals("LoginFragment", AppHost.current(activity).getClass().getSimpleName());
    }

    /** The member opens the profile from the My account row with the name and logs out from its toolbar. */
    @Test
    public void memberLogsOutFromTheProfile() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        // The name text itself is not clickable; walking up through the parents reaches the row
        // that handles the tap.
        View row = AppHost.find(activity.getWindow().getDecorView(), "Dana Demo");
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppHost.settle(2000);
        // The toolbar's right icon on the profile page starts the logout, whose confirmation
        // dialog's OK is then found by its text.
        activity.findViewById(R.id.rightIconTextView).performClick();
        AppHost.settle(1000);
        AppHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        AppHost.settle(3000);

        // Both the stored mode and the visible "Login" text are checked, so the test needs the
        // screen to have changed as well as the state.
        assertTrue(LocalUser.isInGuestMode());
        assertTrue(AppHost.texts(activity).contains("Login"));
    }
}
