// Stand-in for toolargetool's ActivitySavedStateLogger (com.gu.android:toolargetool; the AAR duplicates files kept in src).
package com.gu.toolargetool;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Reports the size of every activity's saved state when it is written, and registers a
 * FragmentSavedStateLogger on each FragmentActivity when logFragments is set.
 */
public class ActivitySavedStateLogger implements Application.ActivityLifecycleCallbacks {

    private final Formatter formatter;
    private final Logger logger;
    private final FragmentSavedStateLogger fragmentLogger;

    public ActivitySavedStateLogger(Formatter formatter, Logger logger, boolean logFragments) {
        this.formatter = formatter;
        this.logger = logger;
        this.fragmentLogger = logFragments ? new FragmentSavedStateLogger(formatter, logger) : null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (fragmentLogger != null && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLogger, true);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        try {
            // This stub logs at once on each save, while the library keeps the bundle and logs it
            // only when the activity stops, and only after logging has been started.
            logger.log(formatter.format(activity, outState));
        } catch (RuntimeException e) {
            logger.logException(e);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (fragmentLogger != null && activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLogger);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
