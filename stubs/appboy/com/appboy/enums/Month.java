// Stand-in for the Appboy (Braze) SDK's months, com.appboy.enums.Month.
package com.appboy.enums;

public enum Month {
    JANUARY, FEBRUARY, MARCH, APRIL, MAY, JUNE, JULY, AUGUST, SEPTEMBER, OCTOBER, NOVEMBER, DECEMBER;

    /** The month for a java.util.Calendar month number (0 = January), or null outside 0..11. */
    public static Month getMonth(int calendarMonth) {
        return calendarMonth >= 0 && calendarMonth < 12 ? values()[calendarMonth] : null;
    }
}
