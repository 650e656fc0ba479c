package com.velmeren.shared.app.ui.expertCall;

import android.view.View;

import com.thecircle.R;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertListFragment;
import com.velmeren.shared.app.ui.expertsList.ExpertsFlow;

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
        AppHost.settleUntil(10000, () -> AppHost.current(activity) instanceof ExpertListFragment && ExpertsFlow.shows(activity, "Luna Star"));
        AppHost.settle(1000);
        return activity;
    }

    /** The expert's profile page: a tap on the expert's row in the list. */
    public static DetailedExpertFragment profile(MainActivity activity, String name) throws Exception {
        return ExpertsFlow.openProfile(activity, name);
    }

    /** A tap on the button of this action (CALL, MAIL, CHAT) on the expert's profile page. */
    public static void action(DetailedExpertFragment profile, String name) {
        View action = AppHost.find(profile.requireView(), name);
        while (action.findViewById(R.id.rowActionsButton) == null) {
            action = (View) action.getParent();
        }
        action.findViewById(R.id.rowActionsButton).performClick();
    }
}
