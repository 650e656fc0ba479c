package com.velmeren.shared.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.thecircle.R;
import com.velmeren.shared.app.model.LocalUser;

import stubserver.StandInServer;

/**
 * What the tests share: the stand-in backend on the ports the app's settings name (HTTPS 8443, chat 443),
 * started once for the test run, and the app started from its launcher activity, with time let pass on
 * the main looper and on the app's Rx timers (which run in real time).
 */
public final class AppHost {

    private static StandInServer server;

    private AppHost() {
    }

    /** The backend, started on first use; it keeps its state for the whole run. */
    public static synchronized StandInServer server() throws Exception {
        if (server == null) {
            server = new StandInServer();
            server.start(8443, 443);
        }
        return server;
    }

    /** Starts the app from its launcher activity and lets the splash finish. */
    public static MainActivity start() throws Exception {
        server();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(6000);
        return activity;
    }

    /** Lets this much time pass, running what the main looper and the network threads post. */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Settles until the condition holds or the time is up; returns whether it holds. */
    public static boolean settleUntil(long millis, java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (long waited = 0; waited < millis && !condition.getAsBoolean(); waited += 50) {
            settle(50);
        }
        return condition.getAsBoolean();
    }

    /** Past the tutorial, the member logs in on the onboarding's login screen. */
    public static MainActivity startLoggedIn(String user, String password) throws Exception {
        LocalUser.getInstance().setTutorialScreenShown();
        MainActivity activity = start();
        logIn(activity, user, password);
        return activity;
    }

    /** From the onboarding: "Log in", the name and password typed, the login button; waits until it counts. */
    public static void logIn(MainActivity activity, String user, String password) throws Exception {
        activity.findViewById(R.id.onboarding_button_login).performClick();
        settle(1000);
        ((TextView) activity.findViewById(R.id.loginUsernameLayout).findViewById(R.id.textInputEditText)).setText(user);
        ((TextView) activity.findViewById(R.id.fieldEditTextPassword).findViewById(R.id.textInputEditTextPassword)).setText(password);
        activity.findViewById(R.id.loginButtonLogin).performClick();
        if (!settleUntil(15000, () -> !LocalUser.isInGuestMode())) {
            throw new AssertionError("login failed: " + texts(activity));
        }
        settle(2000);
    }

    /** Taps the visible text the way a finger does: the nearest view around it that takes clicks. */
    public static void tap(MainActivity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("not on screen: " + text + " in " + texts(activity));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The visible view with this text, or null. */
    public static View find(View view, String text) {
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

    /** The texts of the dialog shown last, empty when none shows. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }

    public static Fragment current(MainActivity activity) {
        return activity.currentFragment();
    }

    /** The visible texts of the screen, in layout order. */
    public static List<String> texts(MainActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts of a view tree (a screen, a dialog, a widget), in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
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
