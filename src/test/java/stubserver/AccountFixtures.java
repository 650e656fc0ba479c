package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Test helper (account tests): what the backend holds for a member. */
public final class AccountFixtures {

    private AccountFixtures() {
    }

    /** "first last, city, phone" of the member registered with this e-mail address; null if none is. */
    public static String member(StandInServer server, String email) {
        synchronized (server.state) {
            State.Member m = server.state.findLogin(email);
            return m == null ? null : m.firstName + " " + m.lastName + ", " + m.city + ", " + m.activeTerminal().number;
        }
    }

    /** The listing numbers the member holds as favorites. */
    public static List<Integer> favorites(StandInServer server, long memberNo) {
        synchronized (server.state) {
            return new ArrayList<>(server.state.members.get(memberNo).favorites);
        }
    }

    /** "email, subject, text" of the message the support-mail function received with this text in it; "" if none. */
    public static String supportMail(StandInServer server, String text) {
        synchronized (server.state) {
            for (Map<String, Object> m : server.state.supportMails)
                if (String.valueOf(m.get("text")).contains(text)) return m.get("email") + ", " + m.get("subject") + ", " + m.get("text");
            return "";
        }
    }
}
