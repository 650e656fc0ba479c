package com.velmeren.shared.app.ui.forgotPassword;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.login.Member;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J08: asking for a new password from the login screen's "Forgot password?". */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private static MainActivity sendFor(String email) throws Exception {
        MainActivity activity = Member.startAsGuest();
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(1000);
        activity.findViewById(R.id.loginButtonForgotPassword).performClick();
        AppHost.settle(1000);
        ((EditText) activity.findViewById(R.id.forgotInputField)).setText(email);
        activity.findViewById(R.id.forgotSendButton).performClick();
        AppHost.settle(3000);
        return activity;
    }

    @Test
    public void knownMemberIsSentTheResetMail() throws Exception {
        sendFor(Member.DEMO);
        assertTrue(Member.dialogTexts().contains("An e-mail with a reset link has been sent to demo@example.com."));
    }

    @Test
    public void unknownAddressShowsTheError() throws Exception {
        sendFor("nobody-here@example.com");
        assertTrue(Member.dialogTexts().contains("This e-mail address is not known."));
    }
}
