// Stand-in for Google Analytics' GoogleAnalytics (play-services-analytics; its -impl dependency isn't served).
// Plain stand-in: no analytics service is reached.
package com.google.android.gms.analytics;

import android.content.Context;

/** One per process; holds the dry-run and opt-out switches that its trackers obey. */
public class GoogleAnalytics {

    private static GoogleAnalytics instance;

    private boolean dryRun;
    private boolean appOptOut;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public void setAppOptOut(boolean appOptOut) {
        this.appOptOut = appOptOut;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(this, trackingId);
    }

    /** Hits are dropped in dry-run mode and after the app opted out. */
    boolean sendsHits() {
        return !dryRun && !appOptOut;
    }
}
