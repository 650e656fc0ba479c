// Stand-in for Google Analytics' Tracker (play-services-analytics; its -impl dependency isn't served).
// Plain stand-in: no analytics service is reached; hits go to logcat.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {

    private static final String TAG = "GAv4";

    private final GoogleAnalytics analytics;
    private final String trackingId;
    private String screenName;

    Tracker(GoogleAnalytics analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    /** Screen name sent with later hits; null clears it. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        if (!analytics.sendsHits()) {
            return;
        }
        Map<String, String> params = new HashMap<>(hit);
        params.put("tid", trackingId);
        if (screenName != null) {
            params.put("cd", screenName);
        }
        Log.v(TAG, "hit " + params);
    }
}
