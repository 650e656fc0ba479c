/*
 * Shows a themed date picker dialog and, when requested, a 24-hour time picker after it. It then
 * writes the chosen moment into a TextView and passes it to a callback. Callers configure the
 * fragment through the setters before it is shown, and onCreateDialog reads that state. onDateSet
 * either finishes at once or stores the date parts in fields and opens the time dialog; onTimeSet
 * combines those parts with the picked time and finishes through exitPicker. The nested DateFormat
 * enum wraps locale-bound SimpleDateFormat patterns that are used both to build the result and to
 * display it.
 */
package com.velmeren.shared.app.ui.date;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.velmeren.shared.IEnvironment;
import com.velmeren.shared.app.base.Extensions;
import com.velmeren.shared.app.ui.debugMenu.DebugMenu;
import com.common.android.utils.extensions.DeviceExtensions;
import com.common.android.utils.extensions.ViewExtensions;
import com.common.android.utils.interfaces.LogTag;
import com.thecircle.R;

import common.android.utils.localization.Localization;
import common.android.utils.ui.DialogFactory;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.kibotu.android.deviceinfo.library.misc.Callback;

public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, LogTag {

    /**
     * Receives the chosen Date once the picker finishes; it is skipped when null.
     */
    Callback<Date> callback;
    /**
     * Must be set through setView before a date is chosen, because both finish paths call
     * clearFocus on it without a null check.
     */
    TextView text;
    /**
     * Starting value for both the date picker and the time picker; when null, they start at the
     * current time.
     */
    Date date;
    String title;
    boolean withMinDate = false;
    /**
     * Lower bound, used only when withMinDate is true; it defaults to the moment the fragment
     * object is created.
     */
    Date minDate = new Date();
    /**
     * True by default, which makes today the last selectable day; callers need
     * setWithMaxDate(false) to allow future dates.
     */
    boolean withMaxDate = true;
    /**
     * years, month and day hold the date from onDateSet until onTimeSet uses them; month stays
     * zero-based, as the picker delivers it.
     */
    int years;
    int month;
    int day;
    /**
     * When null the text is left unchanged, but focus is still cleared and the callback still
     * fires.
     */
    DateFormat formatter;
    boolean showTimeDialog = false;
    /**
     * Chooses spinners instead of the calendar view for the date, and the 15-minute dialog for the
     * time.
     */
    private boolean spinnerModeView = false;

    public void setCallback(Callback<Date> callback) {
        this.callback = callback;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public DatePickerFragment setWithMinDate(boolean withMinDate) {
        this.withMinDate = withMinDate;
        return this;
    }

    public DatePickerFragment setMinDate(Date minDate) {
        this.minDate = minDate;
        return this;
    }

    public DatePickerFragment setWithMaxDate(boolean withMaxDate) {
        this.withMaxDate = withMaxDate;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DatePickerFragment setView(TextView v) {
        this.text = v;
        return this;
    }

    public DatePickerFragment setShowTimeDialog(boolean showTimeDialog) {
        this.showTimeDialog = showTimeDialog;
        return this;
    }

    /**
     * The activity this dialog is attached to (getActivity()), or null while detached.
     */
    public FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    public DatePickerFragment setSpinnerModeView(boolean spinnerModeView) {
        this.spinnerModeView = spinnerModeView;
        return this;
    }

    public DatePickerFragment setFormatter(DateFormat formatter) {
        this.formatter = formatter;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        if (this.date != null)
            c.setTime(this.date);

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Matches the platform Material dialog theme to dark mode; the button text colors are
        // applied separately once the dialog is shown.
        int theme = Extensions.isDarkMode(requireContext()) ? android.R.style.Theme_Material_Dialog : android.R.style.Theme_Material_Light_Dialog;

        // Create a new instance of DatePickerDialog and return it
        final DatePickerDialog dialog;
        // Both branches build the same dialog and differ only in which date widget is visible.
        if (spinnerModeView) {
            dialog = new DatePickerDialog(getLifecycleActivity(), theme,
                    this, year, month, day);
            dialog.getDatePicker().setSpinnersShown(true);
            dialog.getDatePicker().setCalendarViewShown(false);
        } else {
            dialog = new DatePickerDialog(getLifecycleActivity(), theme,
                    this, year, month, day);
            dialog.getDatePicker().setSpinnersShown(false);
            dialog.getDatePicker().setCalendarViewShown(true);
        }

        // The button colors are set in the show listener because the dialog's buttons are only
        // available once it is shown.
        dialog.setOnShowListener(p -> {
            int colorRes = Extensions.isDarkMode(requireContext()) ? R.color.uinegative : R.color.ui;
            int color = ContextCompat.getColor(dialog.getContext(), colorRes);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(color);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(color);
        });

        // The buttons set next replace the default ones. The positive button keeps the dialog
        // itself as its listener, so pressing it still delivers the date to onDateSet.
        dialog.setTitle(title);

        // Set the negative button
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, Localization.getString(DebugMenu.isReaderapp() ? R.string.input_view_button_title_cancel : R.string.datepicker_cancel_button_title), (dialogInterface, which) -> dismiss());

        // Set the positive button
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, Localization.getString(DebugMenu.isReaderapp() ? R.string.input_view_button_title_done : R.string.datepicker_ok_button_title), dialog);

        // If applying a limit throws, the exception is printed and the dialog is still returned
        // without that limit.
        try {
            if (withMaxDate) {
                // The maximum is the current instant, so no later day can be picked.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
            }

            if (withMinDate && minDate != null) {
                dialog.getDatePicker().setMinDate(minDate.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hides the soft keyboard through the content root once the host activity exists.
        DeviceExtensions.hideKeyboard(ViewExtensions.getContentRoot());

    }

    @Override
    public void onDateSet(DatePicker datePickerView, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();

        // With the time step on, this only stores the date and opens the time picker; the text,
        // the callback and dismiss are left to onTimeSet.
        if (showTimeDialog) {
            this.years = year;
            this.month = month;
            this.day = day;
            timeDialogShow();
        } else {
            if (calendar != null) {
                try {
                    // For example, day 5 with month index 0 becomes "05.01." followed by the
                    // four-digit year, which is parsed back as midnight of that day.
                    setDate(year, month, day, calendar);
                    if (formatter != null) {
                        text.setText(formatter.format(calendar.getTime()));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            text.clearFocus();
            if (callback != null && calendar != null) {
                callback.onComplete(calendar.getTime());
            }

            dismiss();
        }


    }

    /**
     * Builds the date by formatting it as dd.MM.yyyy text and parsing it with the Default format;
     * month + 1 turns the picker's zero-based month into the pattern's month number.
     */
    public static void setDate(int year, int month, int day, Calendar calendar) throws ParseException {
        calendar.setTime(DateFormat.Default.parse(String.format("%02d.%02d.%04d", day, month + 1, year)));
    }

    /**
     * Same text round trip with the time added; hour 9 and minute 5 add " 09:05" and are parsed
     * with DefaultWithTime.
     */
    public static void setDateTime(int year, int month, int day, int hour, int minutes, Calendar calendar) throws ParseException {
        calendar.setTime(DateFormat.DefaultWithTime.parse(String.format("%02d.%02d.%04d %02d:%02d", day, month + 1, year, hour, minutes)));
    }

    /**
     * Uses the runtime class name, so a subclass logs under its own name.
     */
    @Override
    public final String tag() {
        return getClass().getSimpleName();
    }

    /**
     * The starting time comes from the configured date or from now, not from the day that was just
     * picked.
     */
    private void timeDialogShow() {
        Calendar calendar = Calendar.getInstance();
        if (this.date != null)
            calendar.setTime(this.date);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        if (this.spinnerModeView) {
            int minutesInterval = 15;
            // Rounds the minute up to the next quarter hour: 7 becomes 15, 45 stays 45, and 50
            // becomes 60.
            minute = (int) Math.ceil((double) minute / (double) minutesInterval) * minutesInterval;
            // A result of 60 rolls over to minute 0 of the next hour.
            if (minute > 45) {
                minute = 0;
                hour++;
            }

            // Receives the real minute, and the dialog's constructor turns it into a spinner
            // index.
            TimePickerDialog dialog = new DurationTimePickDialog(getLifecycleActivity(), android.R.style.Theme_Holo_Light_Dialog_MinWidth, this, hour, minute, true, minutesInterval);

            dialog.setTitle(title);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, Localization.getString(DebugMenu.isReaderapp() ? R.string.input_view_button_title_cancel : R.string.datepicker_cancel_button_title), (dialogInterface, which) -> dismiss());

            // Set the positive button
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, Localization.getString(DebugMenu.isReaderapp() ? R.string.input_view_button_title_done : R.string.datepicker_ok_button_title), dialog);
            // The time dialog is shown on its own, while this fragment stays open until exitPicker
            // dismisses it.
            dialog.show();
        } else {
            TimePickerDialog dialog = new TimePickerDialog(getLifecycleActivity(), this, hour, minute, true);

            dialog.setTitle(title);

            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, Localization.getString(DebugMenu.isReaderapp() ? R.string.input_view_button_title_cancel : R.string.datepicker_cancel_button_title), (dialogInterface, which) -> dismiss());

            // Set the positive button
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, Localization.getString(DebugMenu.isReaderapp() ? R.string.input_view_button_title_done : R.string.datepicker_ok_button_title), dialog);

            dialog.show();
        }
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        if (calendar != null) {
            try {
                // Combines the stored date parts with the picked hour and minute.
                setDateTime(years, month, day, hourOfDay, minute, calendar);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // With a minimum set, the picker closes only when the chosen moment is strictly after
        // minDate; otherwise nothing happens and the fragment stays open.
        if (withMinDate) {
            if (calendar != null) {
                if (minDate.before(calendar.getTime())) {
                    exitPicker(calendar);
                }
            } else {
                DialogFactory.createDateTimeRota()
                        .show();
            }
        } else {
            exitPicker(calendar);
        }
    }

    /**
     * Shared finish step: update the text if a formatter is set, clear focus, notify the callback,
     * then dismiss this fragment.
     */
    private void exitPicker(Calendar calendar) {
        if (calendar != null) {
            if (formatter != null) {
                text.setText(formatter.format(calendar.getTime()));
            }
            text.clearFocus();

            if (callback != null) {
                callback.onComplete(calendar.getTime());
            }

            dismiss();
        }
    }

    /**
     * A time dialog whose minute spinner moves in steps of increment. The spinner holds indexes,
     * and onClick multiplies the chosen index back into minutes.
     */
    private class DurationTimePickDialog extends TimePickerDialog {
        final int increment;
        TimePicker mTimePicker;
        final TimePickerDialog.OnTimeSetListener mCallback;

        public DurationTimePickDialog(Context context, int themeResId,
                                      OnTimeSetListener listener, int hourOfDay, int minute,
                                      boolean is24HourView, int increment) {
            // The superclass receives a spinner index rather than a minute; with increment 15,
            // minute 30 becomes index 2.
            super(context, themeResId, listener, hourOfDay, minute / increment, is24HourView);
            this.mCallback = listener;
            this.increment = increment;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int which) {
            // This runs for the positive button, which uses this dialog as its listener; if
            // onCreate could not find the picker, nothing is reported.
            if (mCallback != null && mTimePicker != null) {
                mTimePicker.clearFocus();
                // With increment 15, index 3 is reported as minute 45.
                mCallback.onTimeSet(mTimePicker, mTimePicker.getCurrentHour(),
                        mTimePicker.getCurrentMinute() * increment);
            }
        }

        @Override
        protected void onCreate(Bundle state) {
            super.onCreate(state);

            // Limit the internal minute spinner to steps of the increment
            try {
                // The platform's internal view ids are looked up by reflection to reach the minute
                // spinner. If that fails, the exception is printed, the spinner keeps its normal
                // range and mTimePicker may stay null.
                Class<?> classForid = Class.forName("com.android.internal.R$id");
                Field timePickerField = classForid.getField("timePicker");
                mTimePicker = findViewById(timePickerField.getInt(null));
                Field field = classForid.getField("minute");
                NumberPicker mMinuteSpinner = mTimePicker.findViewById(field.getInt(null));
                mMinuteSpinner.setMinValue(0);
                // With increment 15, the range is 0 to 3 and the labels are 00, 15, 30 and 45.
                mMinuteSpinner.setMaxValue((60 / increment) - 1);
                List<String> displayedValues = new ArrayList<>();
                for (int i = 0; i < 60; i += this.increment) {
                    displayedValues.add(String.format("%02d", i));
                }
                mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[0]));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Left empty, so the superclass onStop does not run.
         */
        @Override
        protected void onStop() {
        }
    }

    /**
     * Each constant owns one SimpleDateFormat, created with the app locale when the enum is first
     * initialized; a later change of locale does not reach these formatters.
     */
    public enum DateFormat {

        Default("dd.MM.yyyy"),
        DefaultWithTime("dd.MM.yyyy HH:mm"),
        YYYYMM("yyyyMM"),
        MMMdd("MMM dd"),
        ddMMM("dd MMM"),
        DDMMYYYY("dd.MM.yyyy"),
        MMDDYYYY("MM.dd.yyyy"),
        DDMMMYYYY("dd. MMM yyyy"),
        DDMMMMYYYY("dd. MMMM yyyy"),
        DDMMYYYYHH("yyyyMMddHHmmss"),
        MMYYYY("MM.yyyy"),
        HHMMSS("HH:mm:ss"),
        HHmm("HH:mm"),
        hh("hh"),
        mm("mm"),
        ss("ss"),
        hhmma("hh:mm a"),
        YYYYMMMM("MMMM yyyy"),
        ddmmyyyy("dd-MM-yyyy"),
        yyyymmdd("yyyy-MM-dd"),
        yyyy("yyyy"),
        MMMYYYY("MMM yyyy"),
        MM("MM"),
        MMMMYYYY("MMMM yyyy");

        final SimpleDateFormat formatter;

        DateFormat(String format) {
            formatter = new SimpleDateFormat(format, IEnvironment.getLocale());
        }

        public String format(Date date) {
            return formatter.format(date);
        }

        public Date parse(String source) throws ParseException {
            return formatter.parse(source);
        }

        /**
         * Returns the current instant; the locale does not change the value that is returned.
         */
        public static Date getTime() {
            return Calendar.getInstance(IEnvironment.getLocale()).getTime();
        }

        /**
         * Returns a new Calendar set to now, using the app locale for locale-dependent calendar
         * settings.
         */
        public static Calendar getCalendar() {
            return Calendar.getInstance(IEnvironment.getLocale());
        }

    }


}
