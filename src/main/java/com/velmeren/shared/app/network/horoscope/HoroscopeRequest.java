/*
 * Turns a birthday value into a day-then-month string with no year, such as "0503" for 5 March.
 */
package com.velmeren.shared.app.network.horoscope;

import common.android.utils.analytics.Accengage;

import java.text.SimpleDateFormat;

public class HoroscopeRequest {

	public static String getFormattedBirthdayString(long birthday) {
		SimpleDateFormat outputFormat = new SimpleDateFormat("ddMM");
		return outputFormat.format(Accengage.getBirthdayAsDate(birthday));
	}
}
