package com.velmeren.shared.app.ui.chat

import java.util.Calendar

// Maps a calendar to its year and month as a yyyyMM number
internal object CalendarYearMonthFormatter : Function1<Calendar, Int> {
    /**
     * Months are zero-based, so year 7 with index 0 gives 701.
     */
    override fun invoke(cal: Calendar): Int = String.format(
        "%04d%02d",
        cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1
    ).toInt()
}
