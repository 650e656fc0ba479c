// Stand-in for Device of the outside library android-deviceinfo (not served by any registry): keeps the
// context the device queries run against.
package net.kibotu.android.deviceinfo.library;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class Device {
    private static WeakReference<Context> context = new WeakReference<>(null);

    private Device() {
    }

    public static void setContext(Context newContext) {
        context = new WeakReference<>(newContext);
    }
}
