package com.velmeren.shared.app.ui.expertCall;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;

/**
 * What the call, callback and chat tests share: the demo member logged in through the login screen.
 */
public final class DemoMember {

    private DemoMember() {
    }

    /** Starts the app, logs in as demo@example.com on the login screen and waits for the profile and the list. */
    public static MainActivity login() throws Exception {
        MainActivity activity = AppHost.startLoggedIn("demo@example.com", "demo1234");
        if (!AppHost.settleUntil(15000, () -> LocalUser.getUserProfile() != null)) {
            throw new AssertionError("not logged in: " + AppHost.texts(activity));
        }
        AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertListFragment);
        AppHost.settle(1000);
        return activity;
    }
}
