/*
 * Seeds an unread qmail, opens it from the list and checks that the details show its subject and
 * body and that the server then marks it read.
 */
package com.velmeren.shared.app.ui.qmail.detailed;

import static com.velmeren.shared.app.ui.qmail.QmailHost.DEMO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.qmail.QmailHost;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.QmailFixtures;
import stubserver.StandInServer;

/** Reading a qmail. */
@RunWith(RobolectricTestRunner.class)
public class QmailReadTest {

    @Test
    public void openingAnUnreadQmailShowsItAndMarksItReadOnTheBackend() throws Exception {
        StandInServer server = AppHost.server();
        String subject = "Your cards " + System.nanoTime();
        QmailFixtures.receive(server, DEMO, 10001, subject, "The Sun, the Moon and the Star.", null);
        MainActivity activity = QmailHost.loginAndOpenQmail();

        QmailHost.open(activity, subject);

        assertEquals(subject, ((TextView) activity.findViewById(R.id.qmailDetailsSubject)).getText().toString());
        // The body view's text is trimmed before comparing, so only the message itself must match.
        assertEquals("The Sun, the Moon and the Star.", ((TextView) activity.findViewById(R.id.qmailDetailsTextBody)).getText().toString().trim());
        // The read mark reaches the server after the details appear, so the test polls isRead
        // instead of checking once.
        assertTrue(AppHost.settleUntil(3000, () -> QmailFixtures.isRead(server, DEMO, subject)));
    }
}
