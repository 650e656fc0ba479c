package com.velmeren.shared.app.ui.expertsList;

import android.view.View;

import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.expertDetails.DetailedExpertFragment;
import com.thecircle.R;

/** What the expert tests share: the way to the expert list as a guest, and an expert's profile page. */
public final class ExpertsFlow {

    private ExpertsFlow() {
    }

    /** Onboarding -> "Look around first": the expert list as a guest, once its first expert shows. */
    public static MainActivity guest() throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = AppHost.start();
        activity.findViewById(R.id.onboarding_button_tour).performClick();
        AppHost.settleUntil(15000, () -> shows(activity, "Luna Star"));
        return activity;
    }

    /** Taps the expert's row in the list (scrolled to it, as a finger does) and waits for the profile page. */
    public static DetailedExpertFragment openProfile(MainActivity activity, String name) throws Exception {
        RecyclerView list = activity.findViewById(R.id.itemsList);
        if (!AppHost.settleUntil(15000, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0)) {
            throw new AssertionError("no rows: " + AppHost.texts(activity));
        }
        for (int i = 0; i < list.getAdapter().getItemCount() && AppHost.find(list, name) == null; i++) {
            list.scrollToPosition(i);
            AppHost.settle(100);
        }
        View row = AppHost.find(list, name);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        return profile(activity, name);
    }

    /** The profile page of this expert in the open details pager, once it is loaded. */
    public static DetailedExpertFragment profile(MainActivity activity, String name) throws Exception {
        DetailedExpertFragment[] page = new DetailedExpertFragment[1];
        AppHost.settleUntil(15000, () -> {
            Fragment pager = AppHost.current(activity);
            if (pager == null || !pager.isAdded()) {
                return false;
            }
            for (Fragment f : pager.getChildFragmentManager().getFragments()) {
                if (f instanceof DetailedExpertFragment && name.equals(((DetailedExpertFragment) f).getTitle()) && f.isResumed()) {
                    page[0] = (DetailedExpertFragment) f;
                }
            }
            return page[0] != null && shows(activity, name);
        });
        if (page[0] == null) {
            throw new AssertionError("no profile of " + name + " on " + AppHost.current(activity));
        }
        return page[0];
    }

    public static boolean shows(MainActivity activity, String text) {
        return AppHost.texts(activity).contains(text);
    }
}
