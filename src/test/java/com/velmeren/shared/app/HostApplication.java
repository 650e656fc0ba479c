package com.velmeren.shared.app;

import android.content.Context;

import com.facebook.FacebookSdk;

/**
 * The app under Robolectric, the host of the tests and of the start command. Robolectric builds
 * every manifest receiver right after attaching the Application, before the content providers run;
 * on a device a receiver is built when a broadcast comes, after Facebook's init provider. So the
 * host does that provider's work at attach, and everything else is VelmerenApplication's.
 */
public class HostApplication extends VelmerenApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        FacebookSdk.sdkInitialize(this);
    }

    /** What the Application's context gives once attached (Robolectric sets it only after the receivers). */
    @Override
    public Context getApplicationContext() {
        return this;
    }
}
