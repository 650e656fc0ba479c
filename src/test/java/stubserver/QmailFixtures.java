package stubserver;

import java.nio.charset.StandardCharsets;

/** Test helper (qmail tests): puts a qmail from an expert into a member's inbox and reads the backend's qmails. */
public final class QmailFixtures {

    private QmailFixtures() {
    }

    /** An unread, free qmail from the expert of listingNo to the member, with a text attachment if attachmentText is given. */
    public static long receive(StandInServer server, long memberNo, int listingNo, String subject, String content, String attachmentText) {
        return receive(server, memberNo, listingNo, subject, content, attachmentText, 0);
    }

    /** The same with a price: above 0 the member has not paid it yet. */
    public static long receive(StandInServer server, long memberNo, int listingNo, String subject, String content, String attachmentText, double price) {
        State state = server.state;
        synchronized (state) {
            State.Qmail q = state.qmail(memberNo, "INBOX", state.experts.get(listingNo).memberNo, memberNo, subject, content, System.currentTimeMillis(), false);
            q.price = price;
            q.paid = price == 0;
            if (attachmentText != null) {
                State.Attachment a = new State.Attachment(state.id(), "notes.txt", "text/plain", attachmentText.getBytes(StandardCharsets.UTF_8));
                state.attachments.put(a.id, a);
                q.attachments.add(a.id);
            }
            return q.id;
        }
    }

    /** The folder of the member's qmail with this subject ("INBOX", "OUTBOX", "ARCHIVE"), or null if there is none. */
    public static String folder(StandInServer server, long memberNo, String subject) {
        synchronized (server.state) {
            for (State.Qmail q : server.state.qmails) if (q.owner == memberNo && q.subject.equals(subject)) return q.folder;
            return null;
        }
    }

    public static boolean isRead(StandInServer server, long memberNo, String subject) {
        synchronized (server.state) {
            for (State.Qmail q : server.state.qmails) if (q.owner == memberNo && q.subject.equals(subject)) return q.read;
            throw new IllegalArgumentException(subject);
        }
    }

    /** The content of the qmail with this subject in the inbox of the receiver, or null. */
    public static String received(StandInServer server, long receiverNo, String subject) {
        synchronized (server.state) {
            for (State.Qmail q : server.state.qmails)
                if (q.owner == receiverNo && q.folder.equals("INBOX") && q.subject.equals(subject)) return q.content;
            return null;
        }
    }

    public static int unread(StandInServer server, long memberNo) {
        synchronized (server.state) {
            int n = 0;
            for (State.Qmail q : server.state.qmails) if (q.owner == memberNo && q.folder.equals("INBOX") && !q.read) n++;
            return n;
        }
    }
}
