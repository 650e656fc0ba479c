/*
 * Drives the demo member's favorites through the screens. DemoMember logs in and opens an expert's
 * profile, and tapHeart clicks the heart icon and lets the app settle. The first test polls the
 * server's favorites for the member to see one tap add the favorite and a second tap remove it.
 * The second test goes back to the expert list and switches to the Favorites tab to find the added
 * expert listed.
 */
package com.velmeren.shared.app.ui.favorites;

import static org.junit.Assert.assertTrue;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.base.BottomBarTabs;
import com.velmeren.shared.app.ui.expertCall.DemoMember;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.MemberFixtures;
import stubserver.StandInServer;

/** Adding or removing an expert from favorites; seeing my favorite experts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class FavoritesTest {

    private static final long DEMO = 5001;

    /**
     * Clicks the heart inside the profile fragment's own view. requireView throws if the fragment
     * has no view yet, so the profile must already be loaded.
     */
    private static void tapHeart(DetailedExpertFragment profile) throws Exception {
        profile.requireView().findViewById(R.id.expert_favorite_icon).performClick();
        AppHost.settle(2000);
    }

    @Test
    public void theHeartOnTheProfileAddsAndRemovesTheFavorite() throws Exception {
        StandInServer server = AppHost.server();
        MainActivity activity = DemoMember.login();
        DetailedExpertFragment profile = DemoMember.profile(activity, "Sol Heart");
        // the profile is fetched twice (view created, resumed): a late answer would reset the heart state
        AppHost.settle(3000);
        // Polls for up to 5 s, because a single check right after the tap could still see the old
        // favorite state.
        tapHeart(profile);
        assertTrue(AppHost.settleUntil(5000, () -> MemberFixtures.isFavorite(server, DEMO, 10004)));
        // The second tap is on the same fragment, so it must undo the first tap rather than act on
        // a freshly opened profile.
        tapHeart(profile);
        assertTrue(AppHost.settleUntil(5000, () -> !MemberFixtures.isFavorite(server, DEMO, 10004)));
    }

    @Test
    public void theFavoritesScreenListsTheExpertAdded() throws Exception {
        MainActivity activity = DemoMember.login();
        tapHeart(DemoMember.profile(activity, "Mira Vision"));
        // back to the expert list, then the favorites strip's "all" entry
        activity.onBackPressed();
        // Waits for the expert list before switching tabs, so the tab change does not race the
        // back navigation.
        AppHost.settleUntil(5000, () -> AppHost.current(activity) instanceof ExpertListFragment);
        activity.onTabSelected(BottomBarTabs.FAVORITES.getType());
        // On failure the message shows the current screen and its texts. The condition needs both
        // the Favorites screen and the expert's name, because the screen can show before its list
        // has filled.
        assertTrue(AppHost.current(activity) + " " + AppHost.texts(activity), AppHost.settleUntil(10000,
                () -> AppHost.current(activity) instanceof FavoritesFragment && AppHost.texts(activity).contains("Mira Vision")));
    }
}
