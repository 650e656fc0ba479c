/*
 * Maps a few currencies to a display locale and formats amounts through the platform's currency
 * NumberFormat. It can also pick a constant by abbreviation or by three-letter country code, with
 * GPB as the fallback in both lookups.
 */
package com.velmeren.shared;

import java.text.NumberFormat;
import java.util.Locale;

public enum Currency {
    EUR("%s", "EUR", Locale.GERMANY),
    GPB("%s", "GPB", Locale.UK),
    USD("%s", "USD", Locale.US),
    CAD("C%s", "CAD", Locale.CANADA),
    AUD("A%s", "AUD", new Locale("aus", "AU"));

    private final String format;
    public final String abbreviation;
    private final Locale mCurrencyLocale;

    Currency(String format, String abbreviation, Locale locale) {
        this.format = format;
        this.abbreviation = abbreviation;
        mCurrencyLocale = locale;
    }

    /**
     * Formats zero and strips "0.00" to isolate the currency prefix, then adds a space after that
     * prefix in the real amount; for USD, 0.0 gives "$0.00", so the prefix is "$", and 12.5 turns
     * "$12.50" into "$ 12.50".
     */
    public String format(float value) {
        final NumberFormat fmt = NumberFormat.getCurrencyInstance(mCurrencyLocale);
        fmt.setMinimumFractionDigits(2);
        String emptyResult = fmt.format(0.0).replace("0.00", "");
        String valueResult = fmt.format(value);
        return valueResult.replace(emptyResult, emptyResult + " ").trim();
    }

    /**
     * Returns the stored pattern such as "C%s"; format(float) above does not read it.
     */
    public String getFormat() {
        return format;
    }

    /**
     * Matching ignores case; an unknown abbreviation yields GPB, and a null argument throws
     * NullPointerException on the equalsIgnoreCase call.
     */
    public static Currency byAbbreviation(String abbr) {
        for (Currency item : Currency.values()) {
            if (abbr.equalsIgnoreCase(item.abbreviation)) return item;
        }
        return GPB;
    }

    /**
     * Compares against the locale's ISO3 code, so "USA" or "can" match, while two-letter codes
     * like "US" fall through to the checks below.
     */
    public static Currency byCountry(String country) {
        for (Currency item : Currency.values()) {
            if (country.equalsIgnoreCase(item.mCurrencyLocale.getISO3Country())) return item;
        }
        // Ireland has no locale of its own above but uses EUR; everything else falls back to GPB.
        if (country.equalsIgnoreCase("IRL")) return EUR;
        return GPB;
    }
}
