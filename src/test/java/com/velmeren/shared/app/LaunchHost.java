package com.velmeren.shared.app;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.thecircle.R;
import com.velmeren.shared.app.model.LocalUser;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the widget, push and deep-link tests share: the app started by an intent of its own, the demo member's login. */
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

    /** Logs the demo member in from the onboarding, as a user does. */
    public static void loginDemo(MainActivity activity) throws Exception {
        activity.findViewById(R.id.onboarding_button_login).performClick();
        AppHost.settle(1000);
        ((EditText) activity.findViewById(R.id.loginUsernameLayout).findViewById(R.id.textInputEditText)).setText("demo@example.com");
        ((EditText) activity.findViewById(R.id.fieldEditTextPassword).findViewById(R.id.textInputEditTextPassword)).setText("demo1234");
        activity.findViewById(R.id.loginButtonLogin).performClick();
        if (!AppHost.settleUntil(10000, () -> !LocalUser.isInGuestMode())) {
            throw new AssertionError("login failed: " + AppHost.texts(activity));
        }
        AppHost.settle(2000);
    }

    /** The visible texts of a view tree (a widget), in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
