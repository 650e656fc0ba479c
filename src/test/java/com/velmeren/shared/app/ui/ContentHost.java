package com.velmeren.shared.app.ui;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.thecircle.R;

/** What the content tests share: the app started as a guest, a tap on a bottom-bar tab. */
public final class ContentHost {

    private ContentHost() {
    }

    /** Past the tutorial, "Look around first" on the onboarding. */
    public static MainActivity guest() throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.onboarding_button_tour).performClick();
        AppHost.settle(2000);
        return activity;
    }

    /** Taps a bottom-bar tab and waits until its screen shows. */
    public static void tab(MainActivity activity, int itemId, Class<?> screen) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(itemId);
        if (!AppHost.settleUntil(5000, () -> screen.isInstance(AppHost.current(activity)))) {
            throw new AssertionError("not on " + screen.getSimpleName() + ": " + AppHost.current(activity));
        }
    }
}
