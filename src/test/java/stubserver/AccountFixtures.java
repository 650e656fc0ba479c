package stubserver;

import java.util.ArrayList;
import java.util.List;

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
}
