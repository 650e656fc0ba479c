/*
 * Keeps the Activity passed at construction and returns that same instance from activity(), marked
 * with the PerActivity scope.
 */
package com.velmeren.shared.app.di.modules;

import android.app.Activity;

import com.velmeren.shared.app.di.PerActivity;

public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @PerActivity
    Activity activity() {
        return activity;
    }
}
