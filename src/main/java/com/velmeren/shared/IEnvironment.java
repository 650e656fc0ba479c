/*
 * Static accessors for app-wide settings. Most of them read a string resource through the shared
 * ContextHelper context and return an empty string when no context is set yet, so callers running
 * before context setup get "" rather than an exception.
 */
package com.velmeren.shared;

import com.velmeren.shared.app.model.LocalUser;
import com.velmeren.shared.app.ui.date.DatePickerFragment;
import com.common.android.utils.ContextHelper;
import com.thecircle.R;

import java.util.Locale;

public abstract class IEnvironment {
    public static String getAppId() {
        if (ContextHelper.getContext() != null) {
            return ContextHelper.getContext().getString(R.string.velmeren_app_id);
        }

        return "";
    }

    public static String getAuthId() {
        if (ContextHelper.getContext() != null) {
            return ContextHelper.getContext().getString(R.string.velmeren_auth_id);
        }

        return "";
    }

    public static String getAuthKey() {
        if (ContextHelper.getContext() != null) {
            return ContextHelper.getContext().getString(R.string.velmeren_auth_key);
        }

        return "";
    }

    /**
     * Delegates to LocalUser and does not read resources, unlike the other getters.
     */
    public static Locale getLocale() {
        return LocalUser.getLocal();
    }

    public static String getFapcasLanguage() {
        if (ContextHelper.getContext() != null) {
            return ContextHelper.getContext().getString(R.string.velmeren_fapcas_language);
        }

        return "";
    }

    /**
     * Builds a language-only Locale from the configured resource; the result has no country part.
     */
    public static Locale getEnvironmentLocale() {
        String fapcasLoc = getFapcasLanguage();
        return new Locale(fapcasLoc);
    }

    /**
     * Fixed to day-month-year whatever the locale returned above.
     */
    public static DatePickerFragment.DateFormat getDateFormat() {
        return DatePickerFragment.DateFormat.DDMMYYYY;
    }
}
