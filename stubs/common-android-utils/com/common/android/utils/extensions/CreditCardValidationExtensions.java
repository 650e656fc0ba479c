// Stand-in for CreditCardValidationExtensions of the outside library com.common.android.utils.
package com.common.android.utils.extensions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CreditCardValidationExtensions {
    private CreditCardValidationExtensions() {
    }

    /** Three or four digits. */
    public static boolean isValidCvv(String cvv) {
        return cvv != null && cvv.matches("\\d{3,4}");
    }

    /** A card is valid through the whole month of its expiry date. */
    public static boolean isValidDateExpirationDate(Date expiration, Locale locale) {
        if (expiration == null) return false;
        Calendar now = locale == null ? Calendar.getInstance() : Calendar.getInstance(locale);
        int year = CalendarExtensions.getYear(expiration, locale);
        int month = CalendarExtensions.getMonth(expiration, locale);
        int thisYear = now.get(Calendar.YEAR);
        return year > thisYear || (year == thisYear && month >= now.get(Calendar.MONTH));
    }
}
