/*
 * Enumerates countries, each with a display label, a string resource ID and a date pattern
 * compiled once into a SimpleDateFormat. Lookup by label falls back to UK, which is also the
 * default country.
 */
package com.velmeren.shared;

import com.common.android.utils.ContextHelper;
import com.thecircle.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Defines supported countries with the according {@link SimpleDateFormat}
 */
public enum SupportedCountry implements ISupportedCountry {

    UK("United Kingdom", R.string.country_united_kingdom, "dd/MM/yyyy"),
    IE("Ireland", R.string.country_ireland, "dd/MM/yyyy"),
    /**
     * Month comes first only here; the other constants put the day first.
     */
    US("United States", R.string.country_united_states, "MM/dd/yyyy"),
    AU("Australia", R.string.country_australia, "dd/MM/yyyy"),
    CA("Canada", R.string.country_canada, "dd/MM/yyyy");

    private final String label;
    private final int resId;
    /**
     * One instance per constant is shared by every caller, and SimpleDateFormat holds mutable
     * parse state, so calls from several threads must be synchronised by the caller.
     */
    private final SimpleDateFormat dateFormat;

    /**
     * add supported enum in {@link SupportedCountry} and  pass label {@link String},
     * label string resource and date format
     */
    private SupportedCountry(String label, int id, String format) {
        this.label = label;
        this.resId = id;
        // Uses the default locale at the moment the enum class initialises.
        dateFormat = new SimpleDateFormat(format);
    }

    /**
     * returns the {@link SupportedCountry} by UNIQUE value label
     */
    public static SupportedCountry valueOfLabel(String value) {
        // Matching ignores case, so "united states" returns US; a null value throws
        // NullPointerException.
        for (SupportedCountry e : values()) {
            if (value.equalsIgnoreCase(e.label)) {
                return e;
            }
        }
        return UK;
    }

    @Override
    public SimpleDateFormat getDateFormat() {
        return dateFormat;
    }

    @Override
    public String format(Date date) {
        return dateFormat.format(date);
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public int getLabelResourceId() {
        return resId;
    }

    public String getLocalizedString() {
        // A resId of -1 returns the plain label; otherwise a non-null ContextHelper context is
        // required.
        if (resId == -1) return label;
        return ContextHelper.getContext().getString(resId);
    }

    public static SupportedCountry getDefaultCountry() {
        return UK;
    }
}
