package com.velmeren.shared.app;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's Google Play services (robolectric.properties): present and up to date, as on the phones the
 * app is made for. Robolectric's own shadows-playservices is not served at 4.18.1, and the library's check
 * wants the Play services package signed with Google's key. Everything behind the answer (the anonymous
 * Firebase sign-in, face positions, the expert cache) runs as the app's code has it.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
