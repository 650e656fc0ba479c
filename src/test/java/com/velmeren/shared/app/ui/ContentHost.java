package com.velmeren.shared.app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velmeren.shared.app.AppHost;
import com.velmeren.shared.app.MainActivity;
import com.velmeren.shared.app.model.LocalUser;
import com.thecircle.R;

/** What the content tests share: the app started as a guest, a tap on a bottom-bar tab or on what shows a text. */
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

    /** Taps the clickable view (a list row, a button) that shows this text. */
    public static void click(MainActivity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view == null) {
            throw new AssertionError("nothing to tap shows " + text + ": " + AppHost.texts(activity));
        }
        view.performClick();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps a bottom-bar tab and waits until its screen shows. */
    public static void tab(MainActivity activity, int itemId, Class<?> screen) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(itemId);
        if (!AppHost.settleUntil(5000, () -> screen.isInstance(AppHost.current(activity)))) {
            throw new AssertionError("not on " + screen.getSimpleName() + ": " + AppHost.current(activity));
        }
    }
}
