package com.velmeren.shared.app.ui.myBelrozo.userProfile;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems;
import com.velmeren.shared.app.ui.myBelrozo.Member;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J33: edit my profile. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /** A new first name, saved on the profile screen, is what the backend holds; the overview shows it. */
    @Test
    public void changedNameIsHeldByTheBackend() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        Member.tapRow(activity, ProfileMenuItems.USER_NAME);
        AppHost.settleUntil(5000, () -> activity.findViewById(R.id.firstName) != null);
        ((EditText) activity.findViewById(R.id.firstName).findViewById(R.id.textInputEditText)).setText("Daria");
        AppHost.settle(1500);
        activity.findViewById(R.id.userProfileSaveButton).performClick();
        assertTrue(AppHost.settleUntil(8000, () -> "MyVelmerenFragment".equals(AppHost.current(activity).getClass().getSimpleName())));
        assertTrue(Member.backend("req=memberdata").contains("\"firstName\":\"Daria\""));
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.texts(activity).contains("Daria Demo")));
    }
}
