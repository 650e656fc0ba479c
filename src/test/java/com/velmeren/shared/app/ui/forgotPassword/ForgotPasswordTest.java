/*
 * Walks a guest from the onboarding to the login screen and its forgot-password screen, enters an
 * address and sends it. The tests then check the dialog text shown for a known address and for an
 * address the backend does not know.
 */
package com.velmeren.shared.app.ui.forgotPassword;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Asking for a new password from the login screen's "Forgot password?". */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * Marks the tutorial as shown before starting, as the other tests do, so the onboarding
     * buttons are on screen. Each click is followed by a settle so that the next screen's views
     * exist before findViewById looks for them.
     */
    private static void sendFor(String email) throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(1000);
        activity.findViewById(R.id.loginButtonForgotPassword).performClick();
        AppHost.settle(1000);
        ((EditText) activity.findViewById(R.id.forgotInputField)).setText(email);
        activity.findViewById(R.id.forgotSendButton).performClick();
        AppHost.settle(3000);
    }

    @Test
    public void knownMemberIsSentTheResetMail() throws Exception {
        sendFor("demo@example.com");
        assertTrue(AppHost.dialogTexts().contains("An e-mail with a reset link has been sent to demo@example.com."));
    }

    @Test
    public void unknownAddressShowsTheError() throws Exception {
        sendFor("nobody-here@example.com");
        assertTrue(AppHost.dialogTexts().contains("This e-mail address is not known."));
    }
}
