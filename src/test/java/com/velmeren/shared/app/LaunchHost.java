package com.velmeren.shared.app;

import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the widget, push and deep-link tests share: the app started by an intent of its own. */
public final class LaunchHost {

    private LaunchHost() {
    }

    /** Starts MainActivity with this intent (a deep link, a shortcut, a notification tap) and lets the splash finish. */
    public static ActivityController<MainActivity> start(Intent intent) throws Exception {
        AppHost.server();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        AppHost.settle(6000);
        return controller;
    }
}
