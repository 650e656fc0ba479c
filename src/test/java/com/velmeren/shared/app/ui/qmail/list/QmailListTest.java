/*
 * Checks the Qmail list against the server: the inbox row's sender and unread count, the Sent and
 * Unread columns, and the search filter. Each test seeds a qmail with a unique subject before
 * logging in, so it is part of the list's first load.
 */
package com.velmeren.shared.app.ui.qmail.list;

import static com.velmeren.shared.app.ui.qmail.QmailHost.DEMO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.qmail.QmailHost;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.QmailFixtures;
import stubserver.StandInServer;

/** The qmail folders, the unread count and the search. */
@RunWith(RobolectricTestRunner.class)
public class QmailListTest {

    @Test
    public void inboxShowsTheMembersQmailsAndTheUnreadCount() throws Exception {
        StandInServer server = AppHost.server();
        String subject = "Moon phases " + System.nanoTime();
        QmailFixtures.receive(server, DEMO, 10001, subject, "The moon is waxing.", null);
        MainActivity activity = QmailHost.loginAndOpenQmail();

        TextView sender = QmailHost.row(activity, subject).findViewById(R.id.qmailSenderName);
        assertEquals("Luna Star", sender.getText().toString());
        TextView unread = activity.findViewById(R.id.qmailColumnUnread).findViewById(R.id.columnHeaderUnreadCount);
        // The expected count comes from the server at assertion time rather than a fixed number,
        // because other qmails for the demo member may also be unread. The header shows a space
        // and the count in brackets, so 3 gives " (3)".
        assertEquals(" (" + QmailFixtures.unread(server, DEMO) + ")", unread.getText().toString());
    }

    @Test
    public void sentAndUnreadColumnsShowTheirOwnQmails() throws Exception {
        StandInServer server = AppHost.server();
        String subject = "Star chart " + System.nanoTime();
        QmailFixtures.receive(server, DEMO, 10001, subject, "Your chart is ready.", null);
        MainActivity activity = QmailHost.loginAndOpenQmail();

        activity.findViewById(R.id.qmailColumnSent).performClick();
        AppHost.settle(2000);
        // A qmail the member sent must show in Sent, while the freshly received one must not.
        assertTrue(AppHost.texts(activity).contains("Question about my career"));
        assertFalse(AppHost.texts(activity).contains(subject));

        // The seeded qmail was never opened, so the Unread column lists it and not the sent one.
        activity.findViewById(R.id.qmailColumnUnread).performClick();
        AppHost.settle(2000);
        assertTrue(AppHost.texts(activity).contains(subject));
        assertFalse(AppHost.texts(activity).contains("Question about my career"));
    }

    @Test
    public void searchShowsOnlyTheMatchingQmails() throws Exception {
        StandInServer server = AppHost.server();
        // The search word appears only in the body of the match, so the filter has to look at the
        // body and not just the subject.
        String word = "comet" + System.nanoTime();
        String match = "Sky news " + System.nanoTime(), other = "Card of the day " + System.nanoTime();
        QmailFixtures.receive(server, DEMO, 10001, match, "A " + word + " crosses your sign.", null);
        QmailFixtures.receive(server, DEMO, 10001, other, "The Tower.", null);
        MainActivity activity = QmailHost.loginAndOpenQmail();
        // Confirms the other qmail is listed before searching, so its absence afterwards comes
        // from the filter.
        assertTrue(AppHost.texts(activity).contains(other));

        SearchView search = activity.findViewById(R.id.menu_toolbar_search_qmail);
        search.setIconified(false);
        // setQuery with submit set to false only changes the query text; the list is expected to
        // filter without a submit.
        search.setQuery(word, false);
        AppHost.settle(3000);

        assertTrue(AppHost.texts(activity).contains(match));
        assertFalse(AppHost.texts(activity).contains(other));
    }
}
