/*
 * Covers three ways of deleting qmails: from the details screen, several at once from the list,
 * and cancelling the confirmation. Each test seeds inbox qmails with unique subjects, acts in the
 * app, and reads the qmail's folder on the server. A confirmed delete moves a qmail from INBOX to
 * ARCHIVE; a cancelled one leaves it in INBOX.
 */
package com.velmeren.shared.app.ui.qmail.list;

import static com.velmeren.shared.app.ui.qmail.QmailHost.DEMO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.qmail.QmailHost;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.QmailFixtures;
import stubserver.StandInServer;

/** Deleting one or several qmails. */
@RunWith(RobolectricTestRunner.class)
public class QmailDeleteTest {

    @Test
    public void deleteFromTheDetailsMovesTheQmailOutOfTheInbox() throws Exception {
        StandInServer server = AppHost.server();
        String subject = "Old reading " + System.nanoTime();
        QmailFixtures.receive(server, DEMO, 10001, subject, "From last year.", null);
        MainActivity activity = QmailHost.loginAndOpenQmail();
        QmailHost.open(activity, subject);

        activity.findViewById(R.id.qmailRightIconDelete).performClick();
        // The short settle lets the confirmation dialog open before QmailHost picks its button;
        // true taps the last visible button, the OK.
        AppHost.settle(500);
        QmailHost.dialogButton(true);

        assertTrue(AppHost.settleUntil(5000, () -> "ARCHIVE".equals(QmailFixtures.folder(server, DEMO, subject))));
        // After the delete the app leaves the details and returns to the list.
        assertTrue(AppHost.settleUntil(3000, () -> AppHost.current(activity) instanceof QmailListFragment));
    }

    @Test
    public void severalSelectedInTheListAreDeletedTogether() throws Exception {
        StandInServer server = AppHost.server();
        String first = "Reading one " + System.nanoTime(), second = "Reading two " + System.nanoTime(), kept = "Reading kept " + System.nanoTime();
        QmailFixtures.receive(server, DEMO, 10001, first, "One.", null);
        QmailFixtures.receive(server, DEMO, 10002, second, "Two.", null);
        QmailFixtures.receive(server, DEMO, 10003, kept, "Three.", null);
        MainActivity activity = QmailHost.loginAndOpenQmail();

        // The test expects the row taps after this click to select the rows rather than open them,
        // since the single delete that follows must take both.
        activity.findViewById(R.id.leftIconLayout).performClick();
        AppHost.settle(500);
        QmailHost.row(activity, first).findViewById(R.id.qmailShownBeforeSwipe).performClick();
        QmailHost.row(activity, second).findViewById(R.id.qmailShownBeforeSwipe).performClick();
        AppHost.settle(500);
        activity.findViewById(R.id.qmailRightIconDelete).performClick();
        AppHost.settle(500);
        QmailHost.dialogButton(true);

        // Both qmails went in one delete, so waiting on one and then checking the other at once is
        // enough; the third row was not selected and stays in INBOX.
        assertTrue(AppHost.settleUntil(5000, () -> "ARCHIVE".equals(QmailFixtures.folder(server, DEMO, second))));
        assertEquals("ARCHIVE", QmailFixtures.folder(server, DEMO, first));
        assertEquals("INBOX", QmailFixtures.folder(server, DEMO, kept));
        // The list needs time to reload after the server changes before its texts are checked.
        AppHost.settle(1500);
        assertFalse(AppHost.texts(activity).contains(first));
        assertTrue(AppHost.texts(activity).contains(kept));
    }

    @Test
    public void cancellingTheConfirmationKeepsTheQmail() throws Exception {
        StandInServer server = AppHost.server();
        String subject = "Keep me " + System.nanoTime();
        QmailFixtures.receive(server, DEMO, 10001, subject, "Important.", null);
        MainActivity activity = QmailHost.loginAndOpenQmail();
        QmailHost.open(activity, subject);

        activity.findViewById(R.id.qmailRightIconDelete).performClick();
        AppHost.settle(500);
        // Passing false taps the first visible button, the one that is not OK.
        QmailHost.dialogButton(false);
        AppHost.settle(1000);

        assertEquals("INBOX", QmailFixtures.folder(server, DEMO, subject));
        assertTrue(AppHost.current(activity) instanceof com.velmeren.shared.app.ui.qmail.detailed.QmailDetailsFragment);
    }
}
