// Stand-in for ContextHelper of the outside library com.common.android.utils (not served by any registry):
// holds the Application and the activity the app is currently showing.
package com.common.android.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public final class ContextHelper {

    @Nullable
    private static Application application;
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    private ContextHelper() {
    }

    /** Called once from Application.onCreate. */
    public static void with(Application app) {
        application = app;
    }

    /** Called by the activity lifecycle callbacks with the activity that is now in front. */
    public static void setContext(@Nullable Activity current) {
        activity = new WeakReference<>(current);
        if (current != null && application == null) {
            application = current.getApplication();
        }
    }

    public static void onTerminate() {
        activity = new WeakReference<>(null);
        application = null;
    }

    @Nullable
    public static Activity getActivity() {
        return activity.get();
    }

    @Nullable
    public static FragmentActivity getFragmentActivity() {
        Activity current = activity.get();
        return current instanceof FragmentActivity ? (FragmentActivity) current : null;
    }

    @Nullable
    public static AppCompatActivity getAppCompatActivity() {
        Activity current = activity.get();
        return current instanceof AppCompatActivity ? (AppCompatActivity) current : null;
    }

    @Nullable
    public static Application getApplication() {
        return application;
    }

    /** The current activity, else the application. */
    @Nullable
    public static Context getContext() {
        Activity current = activity.get();
        return current != null ? current : application;
    }
}
