package com.velmeren.shared.app.ui.qmail.create;

import static com.velmeren.shared.app.ui.qmail.QmailHost.DEMO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.qmail.QmailHost;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.QmailFixtures;
import stubserver.StandInServer;

/** J30: writing a qmail to an expert, or replying. */
@RunWith(RobolectricTestRunner.class)
public class QmailCreateTest {

    private static final long LUNA = 9001;

    @Test
    public void replyReachesTheExpert() throws Exception {
        StandInServer server = AppHost.server();
        String subject = "Your reading " + System.nanoTime();
        QmailFixtures.receive(server, DEMO, 10001, subject, "Shall we look at the cards again?", null);
        MainActivity activity = QmailHost.loginAndOpenQmail();
        QmailHost.open(activity, subject);

        activity.findViewById(R.id.qmailRightIconReply).performClick();
        assertTrue(AppHost.settleUntil(3000, () -> AppHost.current(activity) instanceof QmailCreateFragment));
        ((EditText) activity.findViewById(R.id.qmailDetailsTextBody)).setText("Yes, next week please.");
        activity.findViewById(R.id.qmailRightIconSend).performClick();

        assertTrue(AppHost.settleUntil(5000, () -> QmailFixtures.received(server, LUNA, subject) != null));
        assertEquals("Yes, next week please.", QmailFixtures.received(server, LUNA, subject));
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
        AppHost.settle(2000);

        assertTrue(AppHost.dialogTexts().contains("Please enter a message."));
        assertTrue(AppHost.current(activity) instanceof QmailCreateFragment);
        assertNull(QmailFixtures.received(server, LUNA, subject));
    }
}
