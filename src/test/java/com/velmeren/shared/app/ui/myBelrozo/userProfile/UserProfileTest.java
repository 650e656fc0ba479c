/*
 * Edits the profile of the member Member logs in. One test saves a new first name and checks it at
 * the backend and in the overview; the other answers the camera request with a landscape bitmap
 * and waits for the round header image.
 */
package com.velmeren.shared.app.ui.myBelrozo.userProfile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.mainMenu.menuItems.ProfileMenuItems;
import com.velmeren.shared.app.ui.myBelrozo.Member;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Editing my profile. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileTest {

    /** A new first name, saved on the profile screen, is what the backend holds; the overview shows it. */
    @Test
    public void changedNameIsHeldByTheBackend() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        Member.tapRow(activity, ProfileMenuItems.USER_NAME);
        // Waits up to 5000 ms for the name fields. The first-name field is a wrapper whose inner
        // textInputEditText takes the text.
        AppHost.settleUntil(5000, () -> activity.findViewById(R.id.firstName) != null);
        ((EditText) activity.findViewById(R.id.firstName).findViewById(R.id.textInputEditText)).setText("Daria");
        AppHost.settle(1500);
        activity.findViewById(R.id.userProfileSaveButton).performClick();
        // Saving returns to the overview fragment; only after that are the backend value and the
        // shown full name, "Daria Demo", checked.
        assertTrue(AppHost.settleUntil(8000, () -> "MyVelmerenFragment".equals(AppHost.current(activity).getClass().getSimpleName())));
        assertTrue(Member.backend("req=memberdata").contains("\"firstName\":\"Daria\""));
        assertTrue(AppHost.settleUntil(5000, () -> AppHost.texts(activity).contains("Daria Demo")));
    }

    /** A photo taken in landscape is shown cropped to a circle in the profile's header. */
    @Test
    public void aLandscapePhotoIsShownAsACircle() throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        Member.tapRow(activity, ProfileMenuItems.USER_NAME);
        AppHost.settleUntil(5000, () -> activity.findViewById(R.id.userTakePhoto) != null);
        activity.findViewById(R.id.userTakePhoto).performClick();
        // The photo tap starts an activity for a result. Its intent is answered with RESULT_OK and
        // a 300 x 200 bitmap in the "data" extra, which is wider than high and so a landscape
        // picture.
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888)));
        // Success means the header's drawable has become a RoundedBitmapDrawable.
        assertTrue(AppHost.settleUntil(5000, () -> ((ImageView) activity.findViewById(R.id.userImage)).getDrawable() instanceof RoundedBitmapDrawable));
    }
}
