// Stand-in for the Appboy (Braze) push receiver, com.appboy.AppboyFirebaseMessagingService, over the
// served FirebaseMessagingService. No Braze service sends pushes here, so no message is Braze's and
// every message is left to the app.
package com.appboy;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class AppboyFirebaseMessagingService extends FirebaseMessagingService {
    /** True when Braze handled the message; with no Braze sender that is never the case. */
    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        return false;
    }
}
