// Stand-in for Logger of the outside library com.common.android.utils: level-filtered android.util.Log output.
package com.common.android.utils.logging;

import android.util.Log;

import com.common.android.utils.extensions.ToastExtensions;

public final class Logger {

    public enum Level {
        VERBOSE, DEBUG, INFO, WARNING, ERROR, SILENT
    }

    private static final String DEFAULT_TAG = "Logger";
    private static volatile Level level = Level.VERBOSE;

    private Logger() {
    }

    public static void setLogLevel(Level logLevel) {
        level = logLevel == null ? Level.SILENT : logLevel;
    }

    private static boolean allows(Level wanted) {
        return level.ordinal() <= wanted.ordinal() && level != Level.SILENT;
    }

    private static String text(String message) {
        return message == null ? "null" : message;
    }

    public static void v(String message) {
        v(DEFAULT_TAG, message);
    }

    public static void v(String tag, String message) {
        if (allows(Level.VERBOSE)) Log.v(tag, text(message));
    }

    public static void d(String message) {
        d(DEFAULT_TAG, message);
    }

    public static void d(String tag, String message) {
        if (allows(Level.DEBUG)) Log.d(tag, text(message));
    }

    public static void w(String message) {
        w(DEFAULT_TAG, message);
    }

    public static void w(String tag, String message) {
        if (allows(Level.WARNING)) Log.w(tag, text(message));
    }

    public static void e(String message) {
        e(DEFAULT_TAG, message);
    }

    public static void e(String tag, String message) {
        if (allows(Level.ERROR)) Log.e(tag, text(message));
    }

    /** A debug toast: shown unless logging is silenced. */
    public static void toast(String message) {
        if (level == Level.SILENT) return;
        d(DEFAULT_TAG, message);
        ToastExtensions.toast(text(message));
    }
}
