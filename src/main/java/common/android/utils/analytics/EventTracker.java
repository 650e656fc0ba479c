/*
 * Sends analytics hits to Google Analytics (events and screen views) and to Firebase through one
 * lazily created shared instance. init must run before tracking: it creates the GA tracker and the
 * Firebase handle, then reads remote config flags that switch Firebase collection and GA dispatch
 * on or off. The GA track methods do nothing until init has run or while GA is switched off, while
 * trackFirebaseEvent relies on init having set the Firebase handle.
 */
package common.android.utils.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.thecircle.R;

import common.android.utils.helpers.FirebaseRemoteConfigUtil;

public class EventTracker implements IEventTracker {

    private static EventTracker mInstance;
    private Tracker mGATracker;
    private FirebaseAnalytics mFirebaseAnalytics;
    private boolean isGAEventsEnabled = true;
    private final boolean isFireBaseEventsEnabled = true;
    private boolean mIsInitialized;

    private EventTracker() {
    }

    /**
     * Creates the instance on first use; the second null check inside the lock stops two threads
     * that both saw null from each creating one.
     */
    public static EventTracker getInstance() {
        if (mInstance == null) {
            synchronized (EventTracker.class) {
                if (mInstance == null) {
                    mInstance = new EventTracker();
                }
            }
        }
        return mInstance;
    }

    /**
     * The GA tracker is only created while isGAEventsEnabled is still true, so once remote config
     * has turned GA off, a later call will not create one.
     */
    public void init(Context context) {
        if (isGAEventsEnabled && mGATracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(context);
            analytics.setDryRun(false);
            analytics.setAppOptOut(false);
            mGATracker = analytics.newTracker(context.getString(R.string.google_analytics_token));
        }
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        }
        mIsInitialized = true;
        // Remote config flags override the defaults set above: when "track_analytics" is false, GA
        // runs in dry run with the app opted out, and the track methods skip sending.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(FirebaseRemoteConfigUtil.getBoolean("track_firebase_analytics"));
        final boolean isTrackAnalytics = FirebaseRemoteConfigUtil.getBoolean("track_analytics");
        GoogleAnalytics.getInstance(context).setDryRun(!isTrackAnalytics);
        GoogleAnalytics.getInstance(context).setAppOptOut(!isTrackAnalytics);
        isGAEventsEnabled = isTrackAnalytics;
    }

    @Override
    public void track(String screen, String category, String action, String label) {
        if (isGAEventsEnabled && mIsInitialized) {
            mGATracker.setScreenName(screen);
            mGATracker.send(new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).build());
            // Clears the screen name so it does not carry over to later hits sent through the same
            // tracker.
            mGATracker.setScreenName(null);
        }
    }

    public void track(String screen) {
        if (isGAEventsEnabled && mIsInitialized) {
            mGATracker.setScreenName(screen);
            mGATracker.send(new HitBuilders.ScreenViewBuilder().build());
            mGATracker.setScreenName(null);
        }
    }

    public  void trackFirebaseEvent(final String eventName, final Bundle params) {
        // A null params bundle is replaced by an empty one before logging.
        if (params == null) {
            mFirebaseAnalytics.logEvent(eventName, new Bundle());
        } else {
            mFirebaseAnalytics.logEvent(eventName, params);
        }
    }
}
