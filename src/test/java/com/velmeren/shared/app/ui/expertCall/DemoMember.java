package com.velmeren.shared.app.ui.expertCall;

import android.view.View;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertsFlow;
import com.velmeren.shared.app.ui.provider.FragmentProvider;

import java.util.ArrayList;
import java.util.Collections;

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

    /** Taps the button of this action (CALL, MAIL, CHAT) on the profile page on screen. */
    public static void action(MainActivity activity, String name) {
        View action = AppHost.find(activity.getWindow().getDecorView(), name);
        while (action.findViewById(R.id.rowActionsButton) == null) {
            action = (View) action.getParent();
        }
        action.findViewById(R.id.rowActionsButton).performClick();
    }

    /** The expert's profile page as a tap on the expert's row in the list opens it (the details pager). */
    public static DetailedExpertFragment profile(MainActivity activity, int listingNo, String name) throws Exception {
        FragmentProvider.showExpertDetailsPagerFragment(activity, listingNo, new ArrayList<>(Collections.singletonList(listingNo)),
                name, new ArrayList<>(Collections.singletonList(name)));
        return ExpertsFlow.profile(activity, name);
    }
}
