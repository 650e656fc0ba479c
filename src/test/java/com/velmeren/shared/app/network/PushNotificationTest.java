/*
 * receive builds an FCM RemoteMessage from a Bundle with the notification keys and the app's link
 * key, hands it to a MyFirebaseMessagingService set up by Robolectric, and returns the single
 * notification posted. The first test replays the notification's tap: the intent resolves to
 * MainActivity and, started through LaunchHost, opens the expert the link names. The second checks
 * that a push without a link still targets MainActivity by explicit component.
 */
package com.velmeren.shared.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;


import com.google.firebase.messaging.RemoteMessage;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.LaunchHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push arrives, the app shows it as a notification, a tap opens what its link names. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    @Test
    public void pushWithAnExpertLinkShowsANotificationThatOpensTheExpert() throws Exception {
        Notification notification = receive("Luna is online", "Ask her about your week", "brandb://reader/10001");
        assertEquals("Luna is online", shadowOf(notification).getContentTitle());
        assertEquals("Ask her about your week", shadowOf(notification).getContentText());

        // getSavedIntent gives the intent wrapped in the PendingIntent, so the tap can be replayed
        // without sending it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Context context = RuntimeEnvironment.getApplication();
        // Resolving through the package manager checks that the tap reaches MainActivity whether
        // the intent names a component or relies on a filter.
        ResolveInfo target = context.getPackageManager().resolveActivity(tap, 0);
        assertEquals(MainActivity.class.getName(), target.activityInfo.name);

        MainActivity activity = LaunchHost.start(tap).get();
        assertTrue(AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof DetailedExpertFragment));
        // The extra fixed settle after the fragment shows lets its content load before the texts
        // are read; reader 10001 must show "Luna Star".
        AppHost.settle(2000);
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("Luna Star"));
    }

    @Test
    public void pushWithoutALinkOpensTheApp() throws Exception {
        Notification notification = receive("News", "Something new for you", null);
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    /** An FCM message with a notification part and the app's data keys, handed to the app's service. */
    private static Notification receive(String title, String body, String link) {
        Bundle bundle = new Bundle();
        bundle.putString("from", "sender");
        // The gcm.n.* keys are where RemoteMessage reads its notification part, so title and body
        // arrive as a notification, not as data only.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        // With a null link the bundle holds only the sender and notification keys, the second
        // test's case.
        if (link != null) {
            bundle.putString("link", link);
        }
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification must be posted for one message; a second post would fail here
        // before the first is returned.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }
}
