// Stand-in for Firebase Crashlytics, com.google.firebase.crashlytics.FirebaseCrashlytics. The served
// AAR cannot start without a Firebase project (and its manifest-registered components); this one sends
// nothing anywhere: while collection is enabled, logs and recorded exceptions go to the Android log.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {
    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final Map<String, String> customKeys = new LinkedHashMap<>();
    private volatile boolean collectionEnabled = true;

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public void log(String message) {
        if (collectionEnabled) Log.i(TAG, message);
    }

    public synchronized void recordException(Throwable throwable) {
        if (collectionEnabled) Log.w(TAG, "Non-fatal, keys " + customKeys, throwable);
    }
}
