package com.velmeren.shared.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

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

    public static Fragment current(MainActivity activity) {
        return activity.currentFragment();
    }

    /** The visible texts of the screen, in layout order. */
    public static List<String> texts(MainActivity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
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
