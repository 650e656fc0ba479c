// Stand-in for the Appboy (Braze) SDK's logger, com.appboy.support.AppboyLogger: writes to
// android.util.Log at or above the level set with setLogLevel.
package com.appboy.support;

import android.util.Log;

public class AppboyLogger {
    private static volatile int logLevel = Log.INFO;

    public static void setLogLevel(int level) {
        logLevel = level;
    }

    public static int d(String tag, String message) {
        return logLevel <= Log.DEBUG ? Log.d(tag, message) : 0;
    }

    public static int w(String tag, String message) {
        return logLevel <= Log.WARN ? Log.w(tag, message) : 0;
    }
}
