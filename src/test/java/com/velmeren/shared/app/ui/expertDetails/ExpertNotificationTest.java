package com.velmeren.shared.app.ui.expertDetails;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.expertCall.DemoMember;
import com.velmeren.shared.app.ui.qmail.QmailHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.MemberFixtures;
import stubserver.StandInServer;

/** Getting notified when an expert comes online (the bell on the profile). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ExpertNotificationTest {

    @Test
    public void theBellSubscribesAndASecondTapUnsubscribes() throws Exception {
        // The server is fetched first so the test can read its subscription state directly instead
        // of going through the UI.
        StandInServer server = AppHost.server();
        MainActivity activity = DemoMember.login();
        DetailedExpertFragment profile = DemoMember.profile(activity, "Vega Cards");
        // the profile is fetched twice (view created, resumed): a late answer would reset the bell state
        AppHost.settle(3000);

        profile.requireView().findViewById(R.id.expert_notifications_icon).performClick();
        assertTrue(AppHost.dialogTexts().toString(), AppHost.settleUntil(5000,
                () -> AppHost.dialogTexts().stream().anyMatch(t -> t.contains("Vega Cards"))));
        // The server is checked before the dialog is confirmed, so the subscription is stored by
        // the tap itself and not by the dialog button.
        assertTrue(MemberFixtures.notifiedOnline(server, 5001, 10005));
        QmailHost.dialogButton(true);
        ImageView bell = profile.requireView().findViewById(R.id.expert_notifications_icon);
        // `getCreatedFromResId` tells which resource the shown drawable was loaded from, which is
        // how the bell's on state is read.
        assertTrue(AppHost.settleUntil(3000, () -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.expert_notification_on));

        profile.requireView().findViewById(R.id.expert_notifications_icon).performClick();
        // Unsubscribing is checked only on the server, polling until the record is gone.
        assertTrue(AppHost.settleUntil(5000, () -> !MemberFixtures.notifiedOnline(server, 5001, 10005)));
    }

    @Test
    public void aBellSetOnAnotherPhoneIsRenewedForThisOne() throws Exception {
        StandInServer server = AppHost.server();
        // The subscription is stored with the token "other-phone" before the app starts, so only
        // the app's own request can change it.
        MemberFixtures.notifyOnlineAt(server, 5001, 10001, "other-phone");
        MainActivity activity = DemoMember.login();
        DemoMember.profile(activity, "Luna Star");
        // Any token other than the seeded one passes, so the test checks that the token was
        // replaced, not what it was replaced with.
        assertTrue(AppHost.settleUntil(5000, () -> !"other-phone".equals(MemberFixtures.onlineToken(server, 5001, 10001))));
    }
}
