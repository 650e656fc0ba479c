/*
 * Checks the member's account pages through the real UI. Most tests log in with
 * Member.loginAndOpenProfile and tap menu rows with Member.tapRow, first About app and then a
 * submenu entry. They then read the screen texts, the web view's last URL, the next started intent
 * or the support mail the server received. Expected texts come from the app's string resources, so
 * they follow the app's wording.
 */
package com.velmeren.shared.app.ui.myBelrozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.helper.ViewHelper;
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems;
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuAboutAppItems;
import com.velmeren.shared.app.ui.myBelrozo.payment.PaymentSession;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.AccountFixtures;

/** My account overview; help and legal pages; contact support, feedback, recommend. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    /**
     * Resolves a string resource through the Robolectric application, giving the same text the
     * screens show.
     */
    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The Profile tab lists the member's e-mail, name, active number, balance and payment method. */
    @Test
    public void overviewShowsTheMembersAccount() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        // Waiting for the no-payment-data text shows the payment section has loaded; the other
        // texts are then checked at once.
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.texts(activity).contains(string(R.string.profile_payment_no_data))));
        // the demo member's bookings: 30.00 top-up - 9.95 call + 5.00 voucher
        assertTrue(AppHost.texts(activity).containsAll(java.util.Arrays.asList(
                "demo@example.com", "Dana Demo", "+4915112345678", ViewHelper.localize(25.05f))));
    }

    /** A member's stored card is the active payment method the overview shows. */
    @Test
    public void overviewShowsTheActiveCard() throws Exception {
        // Uses a newly created member with a stored card instead of the demo member, whose
        // overview shows no payment data.
        MainActivity activity = PaymentSession.logIn(PaymentSession.newMemberWithCard(), PaymentSession.PASSWORD);
        activity.onTabSelected(R.id.action_profile);
        // Matches a masked card number: four asterisks, a space and four digits, for example ****
        // 1234.
        assertTrue(AppHost.settleUntil(8000, () -> AppHost.texts(activity).stream().anyMatch(t -> t.matches("\\*\\*\\*\\* \\d{4}"))));
    }

    /** "About the app" -> terms: the terms page opens in the app's web view. */
    @Test
    public void termsPageOpensInTheWebView() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        Member.tapRow(activity, ProfileMenuItems.ABOUT_APP);
        Member.tapRow(activity, SubmenuAboutAppItems.AGB);
        // The shadow WebView records the last URL loaded, so the page is compared by its URL and
        // not by rendered content.
        assertEquals(string(R.string.settings_AGB_URL), shadowOf(webView(activity)).getLastLoadedUrl());
    }

    /** "Recommend" opens a mail app with the recommendation's subject. */
    @Test
    public void recommendOpensAMail() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        Member.tapRow(activity, ProfileMenuItems.ABOUT_APP);
        Member.tapRow(activity, SubmenuAboutAppItems.RECOMMENDATIONS);
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does, so the mail
        // intent is unwrapped before its action and subject are checked.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(string(R.string.recommend_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** A feedback message reaches the support-mail function with the member's number; the member sees it sent. */
    @Test
    public void feedbackIsSent() throws Exception {
        MainActivity activity = openFeedbackForm();
        // nanoTime makes the text unique, so the server lookup finds this test's mail and not one
        // from another run.
        String text = "Great readings " + System.nanoTime();
        ((EditText) activity.findViewById(R.id.fragment_feedback_text)).setText(text);
        activity.findViewById(R.id.kContactDetailSendButtonTitle).performClick();
        assertTrue(AppHost.settleUntil(8000, () -> AppHost.dialogTexts().contains(string(R.string.contact_message_send_success_dialog_text))));
        // Fetches the support mail the server received with this text. It must carry the member
        // number 5001 and begin with the app's contact address.
        String received = AccountFixtures.supportMail(AppHost.server(), text);
        assertTrue(received, received.contains("5001") && received.startsWith(string(R.string.contact_email)));
    }

    /**
     * Reaches the feedback form through About app, then Contact, then the feedback button. The
     * settle lets the form appear before callers look up its fields.
     */
    private static MainActivity openFeedbackForm() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        Member.tapRow(activity, ProfileMenuItems.ABOUT_APP);
        Member.tapRow(activity, SubmenuAboutAppItems.CONTACT);
        activity.findViewById(R.id.kContactButtonFeedback).performClick();
        AppHost.settle(1500);
        return activity;
    }

    private static WebView webView(MainActivity activity) {
        return activity.findViewById(R.id.settingsContentWebView);
    }
}
