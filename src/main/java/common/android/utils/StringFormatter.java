package common.android.utils;

import android.text.Html;

public class StringFormatter {

    /**
     * Decodes twice, so double-escaped input such as "&amp;lt;" ends up as a literal "<".
     */
    public static String convertHtmlToString(String htmlStringInput) {
        String firstRound = Html.fromHtml(htmlStringInput).toString();
        return Html.fromHtml(firstRound).toString();
    }
}
