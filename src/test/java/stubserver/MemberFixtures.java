package stubserver;

/** Test helper (favorites and bell tests): reads what the backend holds for a member. */
public final class MemberFixtures {

    private MemberFixtures() {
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
}
