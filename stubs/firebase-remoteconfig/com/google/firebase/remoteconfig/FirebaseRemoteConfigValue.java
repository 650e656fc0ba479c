// Stand-in for one Firebase Remote Config value, com.google.firebase.remoteconfig.FirebaseRemoteConfigValue:
// the value's text, read as a number where the app asks for one (Kotlin callers read `asDouble`).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    final String text;

    FirebaseRemoteConfigValue(String text) {
        this.text = text;
    }

    /** The value as a number; text that is not a number reads as 0. */
    public double getAsDouble() {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
