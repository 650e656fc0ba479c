/*
 * Drives the qmail compose screen end to end against the test server. A qmail is seeded into the
 * demo member's inbox, and the member logs in and opens it through QmailHost. The member then
 * replies or writes a new qmail, and the test reads back what the server received. Success means
 * the body arrived under the expected expert and the app left the compose screen; an empty body
 * must raise a message and send nothing.
 */
package com.velmeren.shared.app.ui.qmail.create;

import static com.velmeren.shared.app.ui.qmail.QmailHost.DEMO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.qmail.QmailHost;
import com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsFragment;
import com.velmeren.shared.app.ui.qmail.list.QmailListFragment;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.QmailFixtures;
import stubserver.StandInServer;

/** Writing a qmail to an expert, or replying. */
@RunWith(RobolectricTestRunner.class)
public class QmailCreateTest {

    /**
     * Expert ids under which QmailFixtures.received looks up what the app sent: the reply to the
     * seeded qmail is expected under LUNA, and the new qmail addressed to Vega_Cards under VEGA.
     */
    private static final long LUNA = 3101, VEGA = 3105;

    /** A reply, then a new qmail from the list's create icon: each reaches its expert and the app leaves the screen. */
    @Test
    public void replyAndNewQmailReachTheExperts() throws Exception {
        StandInServer server = AppHost.server();
        // The nanoTime suffix makes the subject unique, so the row lookup and the server lookup by
        // subject match only this test's qmail.
        String subject = "Your reading " + System.nanoTime();
        QmailFixtures.receive(server, DEMO, 10001, subject, "Shall we look at the cards again?", null);
        MainActivity activity = QmailHost.loginAndOpenQmail();
        QmailHost.open(activity, subject);

        activity.findViewById(R.id.qmailRightIconReply).performClick();
        assertTrue(AppHost.settleUntil(3000, () -> AppHost.current(activity) instanceof QmailCreateFragment));
        ((EditText) activity.findViewById(R.id.qmailDetailsTextBody)).setText("Yes, next week please.");
        activity.findViewById(R.id.qmailRightIconSend).performClick();

        // Sending is asynchronous, so the test polls until the server holds a body for this
        // subject and only then compares the text exactly.
        assertTrue(AppHost.settleUntil(5000, () -> QmailFixtures.received(server, LUNA, subject) != null));
        assertEquals("Yes, next week please.", QmailFixtures.received(server, LUNA, subject));
        // After a successful reply the app goes back to the details screen; the dialog texts are
        // the failure message, so an error dialog shows up in the report.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(3000, () -> AppHost.current(activity) instanceof QmailDetailsFragment));

        // back to the list, its create icon (shown, with its picture): to the expert by her name
        activity.onBackPressed();
        ImageView create = activity.findViewById(R.id.qmailRightIconCreate);
        // The wait covers three things: the list is current, the icon is shown and its drawable is
        // set, so the tap below hits the icon the member would see.
        assertTrue(AppHost.settleUntil(3000, () -> AppHost.current(activity) instanceof QmailListFragment && create.isShown() && create.getDrawable() != null));
        create.performClick();
        assertTrue(AppHost.settleUntil(3000, () -> AppHost.current(activity) instanceof QmailCreateFragment));
        ((EditText) activity.findViewById(R.id.qmailDetailsNameEditable)).setText("Vega_Cards");
        ((EditText) activity.findViewById(R.id.qmailDetailsSubjectEditable)).setText("New " + subject);
        ((EditText) activity.findViewById(R.id.qmailDetailsTextBody)).setText("Which card for my decision?");
        activity.findViewById(R.id.qmailRightIconSend).performClick();
        // One poll needs both the body under VEGA and the return to the list, because a new qmail,
        // unlike the reply, ends on the list.
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(5000, () -> "Which card for my decision?".equals(QmailFixtures.received(server, VEGA, "New " + subject))
                && AppHost.current(activity) instanceof QmailListFragment));
    }

    @Test
    public void replyWithoutTextIsNotSent() throws Exception {
        StandInServer server = AppHost.server();
        String subject = "Your reading " + System.nanoTime();
        QmailFixtures.receive(server, DEMO, 10001, subject, "Any questions?", null);
        MainActivity activity = QmailHost.loginAndOpenQmail();
        QmailHost.open(activity, subject);

        activity.findViewById(R.id.qmailRightIconReply).performClick();
        assertTrue(AppHost.settleUntil(3000, () -> AppHost.current(activity) instanceof QmailCreateFragment));
        ((EditText) activity.findViewById(R.id.qmailDetailsTextBody)).setText("");
        activity.findViewById(R.id.qmailRightIconSend).performClick();
        // Nothing should happen, so there is no condition to wait for; a fixed settle gives any
        // send time to reach the server before the checks.
        AppHost.settle(2000);

        assertTrue(AppHost.dialogTexts().contains("Please enter a message."));
        assertTrue(AppHost.current(activity) instanceof QmailCreateFragment);
        // The server has no body for this subject under LUNA, so the empty reply was never sent.
        assertNull(QmailFixtures.received(server, LUNA, subject));
    }
}
