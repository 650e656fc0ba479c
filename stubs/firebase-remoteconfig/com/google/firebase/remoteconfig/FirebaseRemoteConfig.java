// Stand-in for Firebase Remote Config, com.google.firebase.remoteconfig.FirebaseRemoteConfig (not
// served by the registry). No Firebase project is reached: the values are the in-app defaults that
// setDefaultsAsync reads from an XML resource (<defaultsMap><entry><key/><value/></entry>...), fetch
// completes with nothing new and activate changes nothing.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private volatile Map<String, FirebaseRemoteConfigValue> values = Collections.emptyMap();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads the defaults at once, so getters called right after see them. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, FirebaseRemoteConfigValue> defaults = new TreeMap<>();
        try (XmlResourceParser parser = ActivityThread.currentApplication().getResources().getXml(resourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = parser.getText().trim();
                    else if (tag.equals("value")) value = parser.getText().trim();
                } else if (event == XmlPullParser.END_TAG) {
                    if (parser.getName().equals("entry")) {
                        if (key != null) defaults.put(key, new FirebaseRemoteConfigValue(value == null ? "" : value));
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        values = Collections.unmodifiableMap(defaults);
        return Tasks.forResult(null);
    }

    /** Completes successfully; there is no server with newer values. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.forResult(null);
    }

    /** Completes with false: no fetched values differ from the active ones. */
    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** The value as a whole number; a missing or non-numeric value gives 0. */
    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** "true" and "1" (any case) are true; a missing or other value is false. */
    public boolean getBoolean(String key) {
        String text = getString(key);
        return text.equalsIgnoreCase("true") || text.equals("1");
    }

    /** The value's text; a missing value gives "". */
    public String getString(String key) {
        FirebaseRemoteConfigValue value = values.get(key);
        return value != null ? value.text.trim() : "";
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        return values;
    }
}
