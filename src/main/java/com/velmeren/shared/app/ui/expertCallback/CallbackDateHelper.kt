/*
 * Turns epoch-millisecond timestamps into day counts, hour counts and "dd.MM" or "H:mm" strings
 * for scheduling a callback, mostly through a fresh Calendar in the default time zone on each
 * call. Several methods first raise a target that lies before the given "today" timestamp up to
 * that timestamp, so their results never go below zero. Day offsets come either from dividing the
 * elapsed milliseconds or from comparing day.month strings of Calendars shifted by
 * addDaysToDateWithCalendarForm. No state is kept between calls.
 */
package com.velmeren.shared.app.ui.expertCallback

import android.annotation.SuppressLint
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.abs

class CallbackDateHelper {
    /**
     * Counts whole days, truncated, and a past target counts as today. Example: today at 23:00 and
     * a target the next day at 01:00 are 2 hours apart, so time is 0, but the day.month strings
     * differ, so the result is 1.
     */
    fun getHowManyDaysFromTodayToSpecificDate(timeStampToDetectDayIn: Long, timeStampForToday: Long): Int {
        val timeStampToDetectDay = if (timeStampToDetectDayIn < timeStampForToday) {
            timeStampForToday
        } else {
            timeStampToDetectDayIn
        }
        val specificDate = Calendar.getInstance()
        specificDate.timeInMillis = timeStampToDetectDay
        val currentDate = Calendar.getInstance()
        currentDate.timeInMillis = timeStampForToday

        // Because the target was raised to at least today, the subtraction is zero or negative,
        // and abs only flips its sign before dividing by the milliseconds in a day.
        val time = (abs((currentDate.timeInMillis - specificDate.timeInMillis).toDouble()) / (1000 * 60 * 60 * 24)).toInt()

        // time<1 -> настоящий день, tommorow
        val specificDay = specificDate[Calendar.DAY_OF_MONTH].toString() + "." + specificDate[Calendar.MONTH]
        val todayDay = currentDate[Calendar.DAY_OF_MONTH].toString() + "." + currentDate[Calendar.MONTH]
        // MONTH is zero-based here, but the strings are only compared with each other, so the
        // offset does not matter.
        return if (time < 1 && specificDay != todayDay) {
            1
        } else time
    }

    /**
     * Returns whole hours, truncated, and 0 for a past target. Example: a gap of 90 minutes gives
     * 1.
     */
    fun getHowManyHoursFromTodayToSpecificDate(timeStampToDetectDayIn: Long, timeStampForToday: Long): Int {
        val timeStampToDetectDay = if (timeStampToDetectDayIn < timeStampForToday) {
            timeStampForToday
        } else {
            timeStampToDetectDayIn
        }
        val specificDate = Calendar.getInstance()
        specificDate.timeInMillis = timeStampToDetectDay
        val currentDate = Calendar.getInstance()
        currentDate.timeInMillis = timeStampForToday

        val time = abs(abs((currentDate.timeInMillis - specificDate.timeInMillis).toDouble()) / (1000 * 60 * 60)).toInt()
        return Math.abs(time)
    }

    /**
     * Returns 0 when the maximum date falls on the same day.month as the raised specific date, 1
     * when it falls on the next day, and 2 in every other case, including later or earlier dates.
     * Example: specific 10.03 and maximum 11.03 give 1.
     */
    fun getHowManyDaysFromSpecificDateToMaximumDate(specificDateIn: Long, maximumDate: Long, currentTime: Long): Int {
        //если поданое время меньше текущего, для расчета подставляется текущее время
        val specificDate = if (specificDateIn < currentTime) {
            currentTime
        } else {
            specificDateIn
        }

        // Adding zero days only wraps the timestamp in a Calendar so that it can be formatted.
        val maxDate = formatDateToDdMd(addDaysToDateWithCalendarForm(maximumDate, 0))
        val today0clock = formatDateToDdMd(addDaysToDateWithCalendarForm(specificDate, 0))
        val tommorow = formatDateToDdMd(addDaysToDateWithCalendarForm(specificDate, 1))

        return if (maxDate != today0clock) {
            if (maxDate == tommorow) 1
            // tommorow
            else 2//day after tommorow
        } else //today
            0
    }

    /**
     * The year is not part of the string, so callers that compare these strings match on day and
     * month only.
     */
    private fun formatDateToDdMd(calendMaxDate: Calendar): String {
        return SimpleDateFormat("dd.MM", Locale.getDefault()).format(calendMaxDate.time)
    }

    /**
     * Adding to DAY_OF_YEAR rolls over into the next month or year when needed.
     */
    private fun addDaysToDateWithCalendarForm(specificDateIn: Long, howManyDaysToAdd: Int): Calendar {
        val maxDate = Calendar.getInstance()
        maxDate.timeInMillis = specificDateIn
        maxDate.add(Calendar.DAY_OF_YEAR, howManyDaysToAdd)
        return maxDate
    }

    /**
     * Reads the device clock instead of a passed timestamp, and a negative daysToPlus moves the
     * date back.
     */
    fun getFormattedDateFromCurrentTimemillisecondsAddingDays(daysToPlus: Int): String {
        val date = Calendar.getInstance()
        date.setTimeInMillis(System.currentTimeMillis())
        date.add(Calendar.DAY_OF_MONTH, daysToPlus)
        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("dd.MM", Locale.getDefault())
        return sdf.format(date.getTime())
    }

    /**
     * Sets the minutes to zero and prints no seconds, so 14:37 becomes "14:00". The hour has no
     * leading zero.
     */
    fun getFormattedTimeFromTo(timeMilliseconds: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMilliseconds
        calendar[Calendar.MINUTE] = 0
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("H:mm", Locale.getDefault())
        return format.format(calendar.time)
    }

    /**
     * Formats the hour with "H" and parses it back, which gives a value from 0 to 23.
     */
    fun getHoursInt(timeMilliseconds: Long): Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMilliseconds
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("H", Locale.getDefault())
        return Integer.valueOf(format.format(calendar.time))
    }

    /**
     * Adds whole hours, which can roll into the next day, before zeroing the minutes. Example:
     * 23:15 plus 2 gives "1:00".
     */
    fun getHourWithZeroMinutesWithPossibilityToAddHours(timeMilliseconds: Long, howManyAdd: Int = 0): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMilliseconds
        calendar.add(Calendar.HOUR, howManyAdd)
        calendar[Calendar.MINUTE] = 0
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("H:mm", Locale.getDefault())
        return format.format(calendar.time)
    }

    fun getCurrentHourWithZeroMinutes(timeMilliseconds: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeMilliseconds
        calendar[Calendar.MINUTE] = 0
        @SuppressLint("SimpleDateFormat") val format = SimpleDateFormat("H:mm", Locale.getDefault())
        return format.format(calendar.time)
    }

    /**
     * Builds a "day.month.year H:mm" string for the day dayNumber days after today and parses it
     * in the default zone, and an empty time means midnight. Example: today is day 5 of month 3,
     * dayNumber is 1 and time is "14:00", which gives day 6 of month 3 at 14:00.
     */
    fun getMillisecondsFromDateTime(dayNumber: Int, time: String, timeStampForToday: Long): Long {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timeStampForToday
        calendar.add(Calendar.DAY_OF_MONTH, dayNumber)
        // Calendar.MONTH is zero-based, so 1 is added to match the "M" pattern used for parsing.
        val fullDate = (calendar.get(Calendar.DAY_OF_MONTH).toString() + "." + (calendar.get(Calendar.MONTH) + 1)
                + "." + calendar.get(Calendar.YEAR) + " " + (if ("" == time) "0:00" else time))

        val sdfFrom = SimpleDateFormat("dd.M.yyyy H:mm", Locale.getDefault())
        val paresedTimeStamp = sdfFrom.parse(fullDate)
        // The fallback keeps the shifted calendar with its original time of day, not the requested
        // time.
        return if (paresedTimeStamp == null) {
            calendar.timeInMillis
        } else {
            paresedTimeStamp.time
        }
    }

    /**
     * DecimalFormat "00" pads each part to two digits, so day 5 of month 3 gives "05.03".
     */
    fun getFormatedDateDdMmFromTimestamp(timestamp: Long): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = timestamp
        @SuppressLint("SimpleDateFormat") val df = DecimalFormat("00")
        return (df.format(calendar.get(Calendar.DAY_OF_MONTH)) + "."
                + df.format((calendar.get(Calendar.MONTH) + 1)))
    }

    fun getCurrentHour(timeStampForToday: Long): Int {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStampForToday
        // keeps the hour at most 23
        cal[Calendar.HOUR] =
            if (cal[Calendar.HOUR] < 24) cal[Calendar.HOUR] else 23
        // Returns the hour of the day, from 0 to 23, in the default zone.
        return cal[Calendar.HOUR_OF_DAY]
    }

    fun hoursWithNoMinutes(input: String): Int {
        // Takes the digits before the first colon, so "9:30" gives 9. Input with no colon makes
        // indexOf return -1, and substring then throws.
        return Integer.valueOf(input.substring(0, input.indexOf(':')))
    }

    fun getMaxTimestampIfNotEditing(timeStampForToday: Long): Long {
        val cal = Calendar.getInstance()
        cal.timeInMillis = timeStampForToday
        // A fixed offset of 72 hours, applied to the instant and not to calendar days.
        cal.add(Calendar.HOUR, 72) //Add 72 hours to current
        return cal.timeInMillis
    }

    /**
     * Replaces the "today" label with today's "dd.MM" string, and any other dayField is returned
     * unchanged.
     */
    fun getFormattedDateDdMmFromDayField(dayField: String, todayString: String, timeStampForToday: Long): String {
        return if (dayField == todayString) {
            getFormatedDateDdMmFromTimestamp(timeStampForToday)
        } else {
            dayField
        }
    }
}
