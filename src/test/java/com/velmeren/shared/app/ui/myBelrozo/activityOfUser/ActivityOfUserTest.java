/*
 * Logs the demo member in, taps the Activity row in the profile menu and expects the activity
 * pager to open. It then waits up to 10 s for the calls list to show Luna Star.
 */
package com.velmeren.shared.app.ui.myBelrozo.activityOfUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems;
import com.velmeren.shared.app.ui.myBelrozo.Member;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My activity history. */
@RunWith(RobolectricTestRunner.class)
public class ActivityOfUserTest {

    /** The activity row opens the calls tab: the demo member's call with Luna_Star (20 days ago) is listed. */
    @Test
    public void callsTabListsTheMembersCall() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        Member.tapRow(activity, ProfileMenuItems.ACTIVITY);
        assertEquals("ActivityOfUserViewPagerFragment", AppHost.current(activity).getClass().getSimpleName());
        // The failure message lists the screen's texts. The name is polled because the list may
        // fill after the pager shows.
        assertTrue(AppHost.texts(activity).toString(), AppHost.settleUntil(10000, () -> AppHost.texts(activity).contains("Luna Star")));
    }
}
