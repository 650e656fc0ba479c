// Stand-in for LocaleExtensions of the outside library com.common.android.utils: the app's locale.
package com.common.android.utils.extensions;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public final class LocaleExtensions {
    private static Locale locale;

    private LocaleExtensions() {
    }

    public static void setLocale(Locale newLocale) {
        if (newLocale == null) return;
        locale = newLocale;
        Locale.setDefault(newLocale);
    }

    /** Copies the app's locale into config and applies it to the context's resources. */
    @SuppressWarnings("deprecation")
    public static void updateConfig(Context context, Configuration config) {
        if (locale == null || context == null || config == null) return;
        Configuration updated = new Configuration(config);
        updated.setLocale(locale);
        context.getResources().updateConfiguration(updated, context.getResources().getDisplayMetrics());
    }
}
