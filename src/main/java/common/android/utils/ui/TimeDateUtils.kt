/*
 * Formats a date as a dotted string of year, month and day. Which order is used depends on
 * DebugMenu.isCircle(): year.month.day when it is true, and day.month.year otherwise. One entry
 * point reads the parts straight from the digits of a number, and the other takes epoch
 * milliseconds through a Calendar.
 */
package common.android.utils.ui

import com.velmeren.shared.app.ui.debugMenu.DebugMenu

import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeDateUtils {

    fun generateDateTimeExpertDetail(date: Long): String{
        // The digits must follow a yyyyMMdd layout; a number with fewer than eight digits makes
        // substring throw.
        return concatParts(date.toString().substring(0,4),//year
                date.toString().substring(4,6),//month
                date.toString().substring(6,8))//day
    }

    fun generateDateTimeQmail(date: Long): String{
        //Sets German locale
        val calendar: Calendar = Calendar.getInstance(Locale.GERMANY)
        calendar.time = Date(date)

        var year: String = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH counts from zero, so 1 is added; months and days are then padded to two
        // digits, so month index 2 becomes "03".
        var month: String = (calendar.get(Calendar.MONTH) + 1).toString()
        if(month.length == 1) month = "0$month"

        var day: String = calendar.get(Calendar.DAY_OF_MONTH).toString()
        if(day.length == 1) day = "0$day"

        return concatParts(year, month, day)
    }

    private fun concatParts(year: String, month: String, day: String): String {
        return if (DebugMenu.isCircle()) {
            StringBuilder().append(year).append('.').append(month).append('.').append(day)
        } else {
            StringBuilder().append(day).append('.').append(month).append('.').append(year)
        }.toString()
    }
}
