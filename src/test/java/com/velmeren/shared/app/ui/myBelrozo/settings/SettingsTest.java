package com.velmeren.shared.app.ui.myBelrozo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.mainMenu.menuItems.SubmenuSettingsItems;
import com.velmeren.shared.app.ui.myBelrozo.Member;
import com.thecircle.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E-mail notification settings; quote of the day at start; push notifications opt in/out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The Profile tab's gear opens the settings submenu; then the given entry. */
    private static MainActivity openSetting(SubmenuSettingsItems entry) throws Exception {
        MainActivity activity = Member.loginAndOpenProfile();
        activity.findViewById(R.id.rightestImageView).performClick();
        AppHost.settle(1500);
        Member.tapRow(activity, entry);
        return activity;
    }

    /** Switching the newsletter on sends the change; the backend holds it. */
    @Test
    public void newsletterSwitchIsHeldByTheBackend() throws Exception {
        MainActivity activity = openSetting(SubmenuSettingsItems.EMAIL_SETTINGS);
        SwitchCompat marketing = activity.findViewById(R.id.email_settings_marketing_switch);
        boolean wanted = !marketing.isChecked();
        marketing.performClick();
        String expected = "\"newsletterMarketing\":\"" + (wanted ? "yes" : "no") + "\"";
        assertTrue(AppHost.settleUntil(8000, () -> {
            try {
                return Member.backend("req=memberdata").contains(expected);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
    }

    /** The app setting switch turns the quote of the day at start off, and the screen shows it so again. */
    @Test
    public void quoteOfTheDaySwitch() throws Exception {
        LocalUser.showQOTD = true;
        MainActivity activity = openSetting(SubmenuSettingsItems.APP_SETTINGS);
        SwitchCompat qotd = activity.findViewById(R.id.switch_qotd);
        assertTrue(qotd.isChecked());
        qotd.performClick();
        assertFalse(LocalUser.showQOTD);
        activity.onBackPressed();
        AppHost.settle(1500);
        Member.tapRow(activity, SubmenuSettingsItems.APP_SETTINGS);
        assertFalse(((SwitchCompat) activity.findViewById(R.id.switch_qotd)).isChecked());
    }

    /** "Push notifications" asks; "no" opts out, "yes" opts in again. */
    @Test
    public void pushNotificationsOptOutAndIn() throws Exception {
        MainActivity activity = openSetting(SubmenuSettingsItems.PUSH_NOTIFICATION);
        assertEquals("PushNotificationOptionFragment", AppHost.current(activity).getClass().getSimpleName());
        activity.findViewById(R.id.no).performClick();
        AppHost.settle(1500);
        assertFalse(LocalUser.usePushNotifications());
        Member.tapRow(activity, SubmenuSettingsItems.PUSH_NOTIFICATION);
        activity.findViewById(R.id.yes).performClick();
        AppHost.settle(1500);
        assertTrue(LocalUser.usePushNotifications());
    }
}
