package com.velmeren.shared;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Interface that helps support locale specific date formatting
 */
public interface ISupportDateFormat {
    SimpleDateFormat getDateFormat();

    /**
     * Renders a date using the implementer's country-specific pattern.
     */
    String format(Date date);
}
