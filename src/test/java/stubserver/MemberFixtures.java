package stubserver;

/** Test helper (favorites, bell and call tests): reads what the backend holds for a member; ends its sessions. */
public final class MemberFixtures {

    private MemberFixtures() {
    }

    /** The backend forgets every session (as its sessions expire): the app's next request is not logged in. */
    public static void endSessions(StandInServer server) {
        synchronized (server.state) {
            server.state.sessions.clear();
        }
    }

    public static boolean isFavorite(StandInServer server, long memberNo, int listingNo) {
        synchronized (server.state) {
            return server.state.members.get(memberNo).favorites.contains(listingNo);
        }
    }

    /** Whether the member is subscribed to "the expert of listingNo comes online". */
    public static boolean notifiedOnline(StandInServer server, long memberNo, int listingNo) {
        synchronized (server.state) {
            return server.state.nmds.containsKey(memberNo + "|" + server.state.experts.get(listingNo).expertNo + "|READER_ONLINE");
        }
    }

    /** The member's "comes online" subscription to the expert of listingNo goes to this push token (another phone of theirs). */
    public static void notifyOnlineAt(StandInServer server, long memberNo, int listingNo, String token) {
        synchronized (server.state) {
            server.state.nmds.put(memberNo + "|" + server.state.experts.get(listingNo).expertNo + "|READER_ONLINE", token);
        }
    }

    /** The push token of the member's "comes online" subscription to the expert of listingNo, or null. */
    public static String onlineToken(StandInServer server, long memberNo, int listingNo) {
        synchronized (server.state) {
            return server.state.nmds.get(memberNo + "|" + server.state.experts.get(listingNo).expertNo + "|READER_ONLINE");
        }
    }
}
