package com.velmeren.shared.app.ui.expertCall;

import static org.junit.Assert.assertTrue;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.base.GeneralBaseExpertCallFragment;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentSession;
import com.velmeren.shared.app.ui.qmail.QmailHost;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.MemberFixtures;

/** Calling an expert now. */
@RunWith(RobolectricTestRunner.class)
public class ExpertCallTest {

    /** Luna Star's call screen: her row in the list, then the profile's CALL button. */
    static void openCallScreen(MainActivity activity) throws Exception {
        // The label is matched by its text, and `DemoMember.action` walks up from that text to the
        // row holding the `rowActionsButton` it clicks.
        DemoMember.action(DemoMember.profile(activity, "Luna Star"), "CALL");
        // The result of the wait is not asserted, so a screen that never opens shows up as a
        // failure in the caller's next assertion instead.
        AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertCallFragment);
    }

    /**
     * A member just registered (phone and voucher credit, nothing else) logs in and calls from the profile; when
     * the backend has ended the session, the next call screen still opens on its logged-out member data.
     */
    @Test
    public void newMemberCallsAnExpert() throws Exception {
        // The member's phone and voucher credit are set through the backend before
        // `startLoggedIn`, so the login already loads them, and the phone set here is the one
        // asserted on the call screen.
        String email = PaymentSession.newMember();
        PaymentSession.api(email, "req=memberupdate&PhoneMobileNumber=%2B4917012345678&phoneactive=PhoneMobileActive");
        PaymentSession.api(email, "req=redeemvoucher&code=100010");
        MainActivity activity = AppHost.startLoggedIn(email, PaymentSession.PASSWORD);
        DetailedExpertFragment profile = DemoMember.profile(activity, "Mira Vision");
        DemoMember.action(profile, "CALL");
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertCallFragment
                && AppHost.texts(activity).contains("+4917012345678")));
        activity.findViewById(R.id.call_button_call).performClick();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(10000,
                () -> AppHost.dialogTexts().stream().anyMatch(t -> t.contains("called"))));

        // The server's sessions are ended while the "called" dialog is still up, so the next call
        // screen opens against a session the backend no longer holds.
        MemberFixtures.endSessions(AppHost.server());
        QmailHost.dialogButton(true);
        activity.onBackPressed();
        AppHost.settle(1000);
        // This reuses the profile fragment from before the call, which works only while its view
        // still exists, because `requireView` throws otherwise.
        DemoMember.action(profile, "CALL");
        // The check is for the base class, not `ExpertCallFragment`, so the test passes with
        // whichever call screen subclass opens.
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof GeneralBaseExpertCallFragment
                && AppHost.texts(activity).containsAll(Arrays.asList("Mira Vision", "Your expert"))));
    }

    @Test
    public void callingAnOnlineExpertRequestsTheCall() throws Exception {
        MainActivity activity = DemoMember.login();
        openCallScreen(activity);
        // The demo member's number showing means the member data reached the call screen before
        // the button is pressed.
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(5000, () -> AppHost.texts(activity).contains("+4915112345678")));
        activity.findViewById(R.id.call_button_call).performClick();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(10000,
                () -> AppHost.dialogTexts().stream().anyMatch(t -> t.contains("called"))));
    }
}
