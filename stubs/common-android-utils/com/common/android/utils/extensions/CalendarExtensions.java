// Stand-in for CalendarExtensions of the outside library com.common.android.utils.
package com.common.android.utils.extensions;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class CalendarExtensions {
    private CalendarExtensions() {
    }

    private static Calendar calendar(Date date, Locale locale) {
        Calendar calendar = locale == null ? Calendar.getInstance() : Calendar.getInstance(locale);
        calendar.setTime(date);
        return calendar;
    }

    /** The month of date, 0 for January (as Calendar.MONTH). */
    public static int getMonth(Date date, Locale locale) {
        return calendar(date, locale).get(Calendar.MONTH);
    }

    public static int getYear(Date date, Locale locale) {
        return calendar(date, locale).get(Calendar.YEAR);
    }

    /** The first day (00:00) of this month and of the amount - 1 months before it, newest first. */
    public static Date[] getPastMonths(int amount) {
        Date[] months = new Date[Math.max(amount, 0)];
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < months.length; i++) {
            months[i] = calendar.getTime();
            calendar.add(Calendar.MONTH, -1);
        }
        return months;
    }
}
