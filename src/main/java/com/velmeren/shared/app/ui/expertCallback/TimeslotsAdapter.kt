/*
 * Drives a RecyclerView of callback time slots, each row letting the user pick a day (today,
 * tomorrow, day after tomorrow) and a start and end hour through NumberPicker dialogs. The adapter
 * binds a TimeSlot into the row's text views, then builds the holder's day picker and derives a
 * TimeSlotCommand from what the row shows. Every confirmed dialog rebuilds that command through
 * dateTimeChanged, so the row's text views are the source the command is read from. Companion
 * fields on both classes carry state shared by all rows and adapters: the upper and lower bounds
 * of the first queued callback, the item list and the edit flag. onCreateViewHolder must inject
 * the inflater and date helper, and onBindViewHolder must set dataItem, before any picker is
 * opened.
 */
package com.velmeren.shared.app.ui.expertCallback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.velmeren.shared.app.di.components.ApplicationComponent
import com.velmeren.shared.app.model.call.ConnectionQueueResponse
import com.velmeren.shared.app.model.call.TimeSlot
import com.velmeren.shared.app.type.TimeSlotCommand
import com.velmeren.shared.app.ui.debugMenu.DebugMenu
import com.apollographql.apollo.api.Input
import com.common.android.utils.extensions.ViewExtensions
import com.common.android.utils.logging.Logger
import com.thecircle.R

import common.android.utils.events.BusEvents
import common.android.utils.events.RxBus
import common.android.utils.localization.Localization
import common.android.utils.ui.DialogFactory
import common.android.utils.ui.FontCache
import common.android.utils.ui.components.CustomDialog

import java.lang.ref.WeakReference

import javax.inject.Inject

class TimeslotsAdapter : TimeslotsBaseAdapter() {

    /**
     * Shared by every adapter instance; -1 means unset. onBindViewHolder refreshes both when row 0
     * is bound, and showTimeRanges fills MAX_TIME_TIMESTAMP from the date helper if it is still -1
     * when an hour picker opens.
     */
    companion object {
        var MIN_TIME_TIMESTAMP = -1L // valid from of the first queued callback (VALID FROM)
        var MAX_TIME_TIMESTAMP = -1L // valid to of the first queued callback (VALID TO)
    }

    /**
     * Replaced on each onCreateViewHolder with an inflater from the parent's context, and handed
     * to holders only weakly.
     */
    private lateinit var mInflater: LayoutInflater

    @Inject
    lateinit var mEventBus: RxBus

    @Inject
    lateinit var mCallbackDateHelper: CallbackDateHelper

    /**
     * Optional; the bounds in the companion are only taken from it once it has been set, otherwise
     * they keep their previous values.
     */
    lateinit var originalModel: ConnectionQueueResponse

    /**
     * Holders never see this property directly; the setter mirrors each new value into
     * ViewHolder.editMode, which generateDays reads.
     */
    var editMode = false
        set(value) {
            field = value
            ViewHolder.editMode = WeakReference(value)
        }

    /**
     * The companion values are static, so the adapter created last decides which item list and
     * edit flag every holder sees.
     */
    init {
        // pass items to ViewHolder class
        ViewHolder.items = WeakReference(items)
        ViewHolder.editMode = WeakReference(editMode)

        (getComponent(ApplicationComponent::class.java) as ApplicationComponent?)?.inject(this)
    }

    /**
     * Must be set before the first onCreateViewHolder, which copies it into each holder; a
     * lateinit read before that throws.
     */
    lateinit var clickListener: OnItemClickListener

    /**
     * Holds the last confirmation dialog so that a repeated tap dismisses the open one before a
     * new one replaces it.
     */
    lateinit var lastTimeslotDialog: CustomDialog

    private val TAG = this::class.java.simpleName

    /**
     * This class represents {{row_expert_callback_list_element}} layout.
     * **/
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Static slots filled by the adapter; editMode.get()!! in generateDays assumes the
         * referenced Boolean is still present.
         */
        companion object {
            lateinit var items: WeakReference<List<TimeSlot>>
            var editMode: WeakReference<Boolean> = WeakReference(false)
        }


        /**
         * Set by onCreateViewHolder; initPickerDays and showTimeRanges dereference it with !!, so
         * a picker cannot open before that.
         */
        lateinit var inflater: WeakReference<LayoutInflater>
        lateinit var clickListener: OnItemClickListener
        private val TAG = this::class.java.simpleName

        /**
         * Both are rebuilt by every initPickerDays call, so each day dialog gets a fresh builder
         * and wheel; only lastChosenDaySellector carries the choice across.
         */
        lateinit var dialogDaySellector: AlertDialog.Builder
        lateinit var numberPickerDays: NumberPicker

        /**
         * Earliest start hour offered on any day other than today; it depends on
         * DebugMenu.isCircle().
         */
        private val minHoursNumber = if (DebugMenu.isCircle()) {
            6
        } else {
            7
        }

        /**
         * Latest end hour; start pickers stop one hour earlier (22) so an end hour always fits
         * after the start.
         */
        private val maxHoursNumber = 23

        /* Time range (in milliseconds) selected in this row */
        var timeSlotCommand = TimeSlotCommand()

        /**
         * Set in onBindViewHolder before initPickerDays, which reads validFrom from it.
         */
        lateinit var dataItem: TimeSlot

        lateinit var callbackDateHelper: CallbackDateHelper

        /**
         * Index of the confirmed day (0 today, 1 tomorrow, 2 day after tomorrow); -1 means nothing
         * chosen yet in this binding.
         */
        var lastChosenDaySellector = 0

        /**
         * Confirmed start and end hours (0..23); -1 means the picker should fall back to the hour
         * parsed from the row's text.
         */
        var lastChosenTimeFromSellector = 0

        var lastChosenTimeToSellector = 0

        /**
         * Built during construction, when callbackDateHelper is not yet set, so it holds all three
         * labels until initPickerDays regenerates it.
         */
        var daysArray: Array<String> = generateDays()

        /**
         * Runs after the field initializers above, so the -1 markers overwrite their 0 defaults.
         */
        init {
            setClickListeners(itemView)
            setFonts()
            lastChosenDaySellector = -1
            lastChosenTimeFromSellector = -1
            lastChosenTimeToSellector = -1
        }

        /**
         * The three labels are used in full unless a maximum bound is set, edit mode is on and the
         * helper exists; then only days up to the bound's day are kept. Example:
         * MAX_TIME_TIMESTAMP falls tomorrow, so amountOfDaysAhead is 1 and the result is [today,
         * tomorrow].
         */
        fun generateDays(): Array<String> {
            val normalList = listOf(
                Localization.getString(R.string.call_callback_timeslot_today),
                Localization.getString(R.string.call_callback_timeslot_tomorrow),
                Localization.getString(R.string.call_callback_timeslot_dayaftertomorrow))

            val finalList = mutableListOf<String>()
            if (MAX_TIME_TIMESTAMP != -1L) {
                // A holder is built before its date helper is set; binding generates its days again.
                if (editMode.get()!! && this::callbackDateHelper.isInitialized) {
                    val amountOfDaysAhead = callbackDateHelper.getHowManyDaysFromTodayToSpecificDate(
                        MAX_TIME_TIMESTAMP, System.currentTimeMillis()
                    )
                    // A bound already in the past gives a negative count, which leaves the list,
                    // and so the day wheel, empty.
                    if (amountOfDaysAhead >= 0) {
                        for (i in 0..amountOfDaysAhead) {
                            finalList.add(normalList[i])
                        }
                    }
                } else {
                    finalList.addAll(normalList)
                }
            } else {
                finalList.addAll(normalList)
            }

            return finalList.toTypedArray()
        }

        /**
         * Set fonts of controls
         * */
        private fun setFonts() {
            val regularFont = FontCache.AutoSelectedFontRegular.getFont()
            val textViews = arrayOf<TextView>(
                itemView.findViewById(R.id.expertCallbackRowListElementTitle),
                itemView.findViewById(R.id.expertCallbackRowListElementText),
                itemView.findViewById(R.id.expertCallbackRowListElementHoursFromTitle),
                itemView.findViewById(R.id.expertCallbackRowListElementHoursFromText),
                itemView.findViewById(R.id.expertCallbackRowListElementHoursToTitle),
                itemView.findViewById(R.id.expertCallbackRowListElementHoursToText)
            )

            // Applies one regular typeface to the three titles and three values of the row.
            ViewExtensions.setFont(regularFont, *textViews)
        }

        /**
         * Set click listeners to controls
         * @param v
         * */
        private fun setClickListeners(v: View) {

            /*  sub button: day selection
            sub button: hour selection  */
            v.findViewById<ConstraintLayout>(R.id.expertCallbackRowListElementLayout).setOnClickListener {
                // The lambda's it is the clicked layout, so each lookup finds the text view nested
                // inside that layout.
                showDays(it.findViewById(R.id.expertCallbackRowListElementText))
            }

            v.findViewById<ConstraintLayout>(R.id.expertCallbackRowListElementHoursFromLayout).setOnClickListener {
                showTimeRanges(it.findViewById(R.id.expertCallbackRowListElementHoursFromText))
            }

            v.findViewById<ConstraintLayout>(R.id.expertCallbackRowListElementHoursToLayout).setOnClickListener {
                showTimeRanges(it.findViewById(R.id.expertCallbackRowListElementHoursToText))
            }

            // placeholder, the delete listener is set in onBindViewHolder
            v.findViewById<ImageView>(R.id.expertCallbackRowListElementDeleteBtn).setOnClickListener {
            }

        }

        /**
         * Needs inflater, dataItem and callbackDateHelper; onBindViewHolder calls it after setting
         * dataItem, and showDays calls it again on every tap.
         */
        fun initPickerDays() {
            dialogDaySellector = AlertDialog.Builder(inflater.get()!!.context)
            val view: View = inflater.get()!!.inflate(R.layout.custom_picker, null)
            ExpertCallBackViewHelper.setAlertDialogTitle(Localization.getString(R.string.call_callback_timeslot_day), view)
            dialogDaySellector.setView(view)

            numberPickerDays = view.findViewById(R.id.picker_wheel)
            daysArray = generateDays()
            numberPickerDays.displayedValues = daysArray
            // The wheel indexes into daysArray, so its range is 0..size-1; with three labels that
            // is 0..2.
            numberPickerDays.maxValue = daysArray.size - 1
            numberPickerDays.minValue = 0
            // A confirmed choice wins; otherwise the wheel opens on the slot's own day. Example:
            // validFrom tomorrow gives 1; a null validFrom measures from now and gives 0.
            if (lastChosenDaySellector > -1) {
                numberPickerDays.value = lastChosenDaySellector
            } else {
                // validFrom is converted through its string form, so it must print as a whole
                // number of milliseconds.
                val timeslotMillis = if (dataItem.validFrom != null) {
                    dataItem.validFrom.toString().toLong()
                } else {
                    System.currentTimeMillis()
                }
                // The derived index is also stored as the confirmed day, so the dismiss listener
                // in showDays resets the wheel to it.
                lastChosenDaySellector = callbackDateHelper.getHowManyDaysFromTodayToSpecificDate(
                    timeslotMillis, System.currentTimeMillis()
                )
                numberPickerDays.value = lastChosenDaySellector
            }
        }

        /**
         * Opens the day dialog; on Done it rewrites the day text, for today also both hour texts,
         * and then rebuilds the time slot command.
         */
        private fun showDays(textView: TextView) {

            // Rebuilding the picker here regenerates daysArray, so the offered days follow the
            // current edit mode and maximum bound.
            initPickerDays()

            numberPickerDays.wrapSelectorWheel = false
            dialogDaySellector.setPositiveButton(
                Localization.getString(R.string.input_view_button_title_done)
            ) { _, _ ->
                Logger.d(TAG, "onPositiveButtonClick: " + numberPickerDays.value)

                // save current lastChosenDaySellector value
                lastChosenDaySellector = numberPickerDays.value

                /**
                 * 0 - today
                 * 1 - tomorrow
                 * 2 - day after tomorrow
                 *
                 * In case of day is set to 'today'
                 * we always assign current hour for hoursFrom section
                 * and the latest available hour for hoursTo section
                 * */
                when (numberPickerDays.value) {
                    // Choosing today overwrites both hours. Example at 14:35 with
                    // MAX_TIME_TIMESTAMP on a later day: start becomes the current hour with zero
                    // minutes and end becomes 23:00.
                    0 -> {
                        // today
                        itemView.findViewById<TextView>(R.id.expertCallbackRowListElementHoursFromText).text =
                            callbackDateHelper.getCurrentHourWithZeroMinutes(System.currentTimeMillis()) // get current hour with zero minutes
                        // The end defaults to 23:00 when MAX_TIME_TIMESTAMP is unset or lies on a
                        // later day; when it lies today, its own hour is used.
                        itemView.findViewById<TextView>(R.id.expertCallbackRowListElementHoursToText).text =
                            if (MAX_TIME_TIMESTAMP == -1L || callbackDateHelper.getHowManyDaysFromTodayToSpecificDate(
                                    MAX_TIME_TIMESTAMP, System.currentTimeMillis()
                                ) > 0
                            ) {
                                "${maxHoursNumber}:00"
                            } else {
                                callbackDateHelper.getHourWithZeroMinutesWithPossibilityToAddHours(
                                    MAX_TIME_TIMESTAMP
                                )
                            }
                        // Only today shows the localized label; tomorrow and the day after show a
                        // date formatted by the helper, and their hour texts are left unchanged.
                        textView.text = this.daysArray[numberPickerDays.value]
                    }
                    1 -> {
                        // tomorrow
                        textView.text = callbackDateHelper
                            .getFormattedDateFromCurrentTimemillisecondsAddingDays(numberPickerDays.value)
                    }
                    2 -> {
                        // day after tomorrow
                        textView.text = callbackDateHelper
                            .getFormattedDateFromCurrentTimemillisecondsAddingDays(numberPickerDays.value)
                    }
                }

                // Days changed
                dateTimeChanged()
            }

            // Cancel only logs; the dismiss listener below still puts the wheel back on the
            // confirmed day.
            dialogDaySellector.setNegativeButton(
                Localization.getString(R.string.input_view_button_title_cancel)
            ) { _, _ ->
                Logger.d(TAG, "onNegativeButtonClick")
            }
            // However the dialog closes, the wheel goes back to the confirmed day.
            dialogDaySellector.setOnDismissListener { numberPickerDays.value = lastChosenDaySellector }

            // The buttons exist only after show(), so they are recoloured after it.
            val dialog: AlertDialog = dialogDaySellector.create()
            dialog.show()

            // apply correct color to alert buttons
            ExpertCallBackViewHelper.paintAlertButtons(dialog, textView.context)

        }

        /**
         * Method shows an hour picker for the start or end time field given by textView
         * */
        private fun showTimeRanges(textView: TextView) {
            // Picks the allowed range from the date shown in the row: today, the day of
            // MAX_TIME_TIMESTAMP, or any other day. Today is tested first, so a bound falling
            // today still uses the today limits.
            var minValue: Int = minHoursNumber

            /* In case MAX_TIME_TIMESTAMP is -1 no timeslot bounds were set,
            * so we need to fill it with proper value
            * */

            if(MAX_TIME_TIMESTAMP == -1L) {
                // This write changes the shared companion value for every row, not just this one.
                MAX_TIME_TIMESTAMP = callbackDateHelper.getMaxTimestampIfNotEditing(System.currentTimeMillis())
            }
            /* date set in days section */
            val dateSetInDays = itemView.findViewById<TextView>(R.id.expertCallbackRowListElementText).text.toString()
            val today = Localization.getString(R.string.call_callback_timeslot_today)
            // Turns the row's day text, which may be the today label or a formatted date, into a
            // date string comparable with the two below.
            val getDateDfromDaysSelection =
                callbackDateHelper.getFormattedDateDdMmFromDayField(dateSetInDays, today, System.currentTimeMillis())

            // Today's date and the bound's date, formatted the same way, so the row's day can be
            // matched against both by string equality.
            val getFormattedDateDdMmForCompare =
                callbackDateHelper.getFormattedDateFromCurrentTimemillisecondsAddingDays(0)
            val getFormattedDateDdMmForCompareTimestamp =
                callbackDateHelper.getFormatedDateDdMmFromTimestamp(MAX_TIME_TIMESTAMP)

            // hoursInt limits the start on today; hoursMax caps both pickers when the row's day is
            // the bound's day.
            var hoursInt = callbackDateHelper.getHoursInt(System.currentTimeMillis())
            var hoursMax = callbackDateHelper.getHoursInt(MAX_TIME_TIMESTAMP)

            val builder = AlertDialog.Builder(inflater.get()!!.context)
            val view: View = inflater.get()!!.inflate(R.layout.custom_picker, null)
            builder.setView(view)
            val numberPicker: NumberPicker = view.findViewById(R.id.picker_wheel)

            // The same method serves both fields; the id of the tapped text view decides which
            // limits apply.
            when (textView.id) {
                R.id.expertCallbackRowListElementHoursFromText -> {
                    // Start hour maxima: 22 on today or free days, one below the bound's hour on
                    // the bound's day. Example: bound at 18:00 on the selected day gives 17.
                    numberPicker.maxValue = if (getDateDfromDaysSelection == getFormattedDateDdMmForCompare) {
                        val tempValue = maxHoursNumber
                        if (tempValue > 0)
                            tempValue - 1
                        else 0
                    } else if (getDateDfromDaysSelection == getFormattedDateDdMmForCompareTimestamp) {
                        val tempValue = hoursMax
                        if (tempValue > 0)
                            tempValue - 1
                        else 0
                    } else {
                        val tempValue = maxHoursNumber
                        if (tempValue > 0)
                            tempValue - 1
                        else 0
                    }
                    // Start hour minima: the current hour on today (14 at 14:35), otherwise
                    // minHoursNumber.
                    minValue = if (getDateDfromDaysSelection == getFormattedDateDdMmForCompare) {
                        if (hoursInt >= 0)
                            hoursInt
                        else 0
                    } else if (getDateDfromDaysSelection == getFormattedDateDdMmForCompareTimestamp) {
                        if (minHoursNumber >= 0)
                            minHoursNumber
                        else 0
                    } else {
                        if (minHoursNumber >= 0)
                            minHoursNumber
                        else 0
                    }
                    numberPicker.minValue = minValue

                    ExpertCallBackViewHelper.setAlertDialogTitle(Localization.getString(R.string.call_callback_timeslot_starttime), view)

                }
                R.id.expertCallbackRowListElementHoursToText -> {
                    // End hour maxima: 23 on today or free days, the bound's own hour on the
                    // bound's day.
                    numberPicker.maxValue = if (getDateDfromDaysSelection == getFormattedDateDdMmForCompare) {
                        val tempValue = maxHoursNumber
                        if (tempValue >= 0)
                            tempValue
                        else 0
                    } else if (getDateDfromDaysSelection == getFormattedDateDdMmForCompareTimestamp) {
                        val tempValue = hoursMax
                        if (tempValue >= 0)
                            tempValue
                        else 0
                    } else {
                        val tempValue = maxHoursNumber
                        if (tempValue >= 0)
                            tempValue
                        else 0
                    }

                    // The end must be at least one hour after the start shown in the row. Example:
                    // start text 15:00 gives a minimum of 16.
                    numberPicker.minValue = callbackDateHelper.hoursWithNoMinutes(input = itemView.
                        findViewById<TextView>(R.id.expertCallbackRowListElementHoursFromText).text.toString()) + 1

                    ExpertCallBackViewHelper.setAlertDialogTitle(Localization.getString(R.string.call_callback_timeslot_endtime), view)
                }
            }

            // The default is the range minimum; a text of at least two characters is parsed
            // instead, and kept only when it lies inside the range.
            var value = numberPicker.minValue
            val currentTimeValue = textView.text
            if (currentTimeValue.isNotEmpty() && currentTimeValue.length > 1) {
                value = callbackDateHelper.hoursWithNoMinutes(currentTimeValue.toString())
                if (value in numberPicker.minValue..numberPicker.maxValue)
                    value
                else {
                    value = numberPicker.minValue
                }
            }

            // A confirmed hour from earlier in this binding takes precedence over the parsed text.
            when (textView.id) {
                R.id.expertCallbackRowListElementHoursFromText -> {
                    numberPicker.value = if (lastChosenTimeFromSellector >= 0) lastChosenTimeFromSellector else value
                }
                R.id.expertCallbackRowListElementHoursToText -> {
                    numberPicker.value = if (lastChosenTimeToSellector >= 0) lastChosenTimeToSellector else value
                }
            }

            // With wrapping off the wheel stops at its ends instead of cycling from the maximum
            // back to the minimum.
            numberPicker.wrapSelectorWheel = false

            // Done stores the chosen hour, keeps the end after the start, writes the hour as H:00
            // without zero padding (9 shows as 9:00), then rebuilds the command.
            builder.setPositiveButton(Localization.getString(R.string.input_view_button_title_done)) { _, _ ->
                Logger.d(TAG, "onPositiveButtonClick: " + numberPicker.value)
                when (textView.id) {
                    R.id.expertCallbackRowListElementHoursFromText -> {
                        // start time
                        lastChosenTimeFromSellector = numberPicker.value

                        // if user set end time less than start time:
                        val toText = itemView.findViewById<TextView>(R.id.expertCallbackRowListElementHoursToText).text.toString()
                        // A text shorter than two characters with no confirmed end yields -1,
                        // which always counts as not after the start.
                        val chosenTo = if (lastChosenTimeToSellector >= 0 || toText.length <= 1) lastChosenTimeToSellector else callbackDateHelper.hoursWithNoMinutes(toText)
                        // Example: start moved to 20 while the end shows 18:00 with nothing
                        // confirmed, so chosenTo is 18 and the end is pushed to 21:00.
                        if (chosenTo <= numberPicker.value) {

                            // The start wheel stops at 22, so the pushed end is at most 23.
                            lastChosenTimeToSellector = numberPicker.value + 1

                            itemView.findViewById<TextView>(R.id.expertCallbackRowListElementHoursToText).text =
                                "${lastChosenTimeToSellector}:00"
                        }
                    }
                    R.id.expertCallbackRowListElementHoursToText -> {
                        // end time
                        lastChosenTimeToSellector = numberPicker.value
                    }
                }

                // set selected time-text
                textView.text = "${numberPicker.value}:00"

                // Both texts are final at this point, so the command is built from the values now
                // shown.
                dateTimeChanged()
            }

            // Cancel leaves the texts, the confirmed hours and the command unchanged.
            builder.setNegativeButton(Localization.getString(R.string.input_view_button_title_cancel)) { dialog, which ->
                Logger.d(TAG, "onNegativeButtonClick")
            }

            val dialog = builder.create()
            dialog.show()

            // apply correct color to alert buttons
            ExpertCallBackViewHelper.paintAlertButtons(dialog, textView.context)

        }

        /**
         * Rebuilds timeSlotCommand from the day wheel and the two hour texts; until the wheel
         * exists the previous command is kept.
         */
        fun dateTimeChanged(changeLastSellector: Boolean = false) {
            // numberPickerDays is set in initPickerDays(), which runs when the ViewHolder is bound
            if (this::numberPickerDays.isInitialized) {
                // The helper combines the day index, the row's time text and the current time into
                // epoch milliseconds; a null result is wrapped as an absent Input.
                val dateFrom: Input<Long> =
                    Input.fromNullable(
                        callbackDateHelper.getMillisecondsFromDateTime(
                            dayNumber = numberPickerDays.value,
                            time = itemView.findViewById<TextView>(R.id.expertCallbackRowListElementHoursFromText).text.toString(),
                            timeStampForToday = System.currentTimeMillis()
                        )
                    )

                val dateTo: Input<Long> =
                    Input.fromNullable(
                        callbackDateHelper.getMillisecondsFromDateTime(
                            dayNumber = numberPickerDays.value,
                            time = itemView.findViewById<TextView>(R.id.expertCallbackRowListElementHoursToText).text.toString(),
                            timeStampForToday = System.currentTimeMillis()
                        )
                    )

                // Replaces the command set in onBindViewHolder, so after binding the command
                // reflects the displayed texts, not the raw item values.
                timeSlotCommand = TimeSlotCommand(dateFrom, dateTo)

                // Within this adapter every call uses the default false, so this branch runs only
                // when a caller asks for it.
                if (changeLastSellector) {
                    // For any day other than index 2 the end selection is set to 23; for index 2
                    // it becomes the current hour minus validTo's hour.
                    lastChosenTimeToSellector = if (lastChosenDaySellector != 2) {
                        maxHoursNumber
                    } else {
                        val hourFrom = callbackDateHelper.getHoursInt(
                            System.currentTimeMillis()
                        )
                        val hourTo =
                            callbackDateHelper.getHoursInt(dataItem.validTo.toString().toLong())
                        hourFrom - hourTo
                    }
                }

            }
        }
    }

    /**
     * Replace the items and dispatch the computed difference
     * */
    fun updateTimeslotsListItems(items: List<TimeSlot>) {

        // The diff is computed synchronously against the current contents before they are
        // replaced, then dispatched once the list holds the new items, so notified positions match
        // the data.
        val diffResult: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            TimeslotsDiffCallback(
                this.items,
                items
            )
        )

        this.items.clear()
        this.items.addAll(items)
        diffResult.dispatchUpdatesTo(this)
    }

    /**
     * Inflate the layout XML and returns the ViewHolder using R.layout.row_expert_callback_list_element.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The inflater is refreshed for each new holder from the parent's context.
        mInflater = LayoutInflater.from(parent.context)

        val viewHolder =
            ViewHolder(mInflater.inflate(R.layout.row_expert_callback_list_element, parent, false))
        // The holder's constructor has already run generateDays, before this helper was assigned,
        // which is why initPickerDays regenerates the days on bind.
        viewHolder.inflater = WeakReference(mInflater)
        viewHolder.clickListener = clickListener
        viewHolder.callbackDateHelper = mCallbackDateHelper

        return viewHolder
    }

    /**
     * Bind the timeslot at the given position to the Views of the ViewHolder
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // items belongs to the base adapter and is the list updateTimeslotsListItems refills.
        val dataItem = items[position]

        // A first command from the raw bounds; dateTimeChanged below replaces it once the picker
        // exists.
        holder.timeSlotCommand = TimeSlotCommand(
            Input.fromNullable(dataItem.validFrom),
            Input.fromNullable(dataItem.validTo)
        )

        // MIN and MAX timestamps are taken from the first queued callback when binding the first row
        if (position == 0) {
            // Only binding row 0 refreshes the shared bounds from the first queue entry, falling
            // back to now for the start and to the helper's maximum for the end.
            if (::originalModel.isInitialized) {
                MIN_TIME_TIMESTAMP = originalModel.data?.connectionQueue?.get(0)?.validFrom?.toString()?.toLong()
                    ?: System.currentTimeMillis()
                MAX_TIME_TIMESTAMP = originalModel.data?.connectionQueue?.get(0)?.validTo?.toString()?.toLong()
                    ?: mCallbackDateHelper.getMaxTimestampIfNotEditing(System.currentTimeMillis())
            }
        }

        holder.dataItem = dataItem
        // Holders are recycled, so the previous row's confirmed choices are cleared; otherwise its
        // pickers would open on another slot's values.
        holder.lastChosenDaySellector = -1
        holder.lastChosenTimeFromSellector = -1
        holder.lastChosenTimeToSellector = -1

        /* FILLING CONTROLS WITH ADEQUATE DATA */
        if (dataItem.validFrom != null) {
            val timestampFrom = dataItem.validFrom!!.toLong()

            // A result of 0 shows the today label; any other count shows the date that many days
            // ahead.
            val daysAheadToFirstSelectableDate = mCallbackDateHelper.getHowManyDaysFromSpecificDateToMaximumDate(
                System.currentTimeMillis(), timestampFrom, System.currentTimeMillis()
            )

            // daysArray[0] is still the constructor's list here, which always starts with the
            // today label.
            holder.itemView.findViewById<TextView>(R.id.expertCallbackRowListElementText).text =
                if (daysAheadToFirstSelectableDate != 0) {
                    mCallbackDateHelper.getFormattedDateFromCurrentTimemillisecondsAddingDays(daysAheadToFirstSelectableDate)
                } else {
                    holder.daysArray[0]
                }

            var timeFrom = mCallbackDateHelper.getFormattedTimeFromTo(timestampFrom)

            // A start today that has already passed is shown as the current time instead.
            if (daysAheadToFirstSelectableDate == 0 && System.currentTimeMillis() > timestampFrom) {
                timeFrom = mCallbackDateHelper.getFormattedTimeFromTo(System.currentTimeMillis())
            }

            holder.itemView.findViewById<TextView>(R.id.expertCallbackRowListElementHoursFromText).text =
                timeFrom
        }

        // A null bound leaves whatever text the recycled view showed before.
        if (dataItem.validTo != null) {
            val timestampTo = dataItem.validTo!!.toLong()

            val timeTo = mCallbackDateHelper.getFormattedTimeFromTo(timestampTo)

            holder.itemView.findViewById<TextView>(R.id.expertCallbackRowListElementHoursToText).text =
                timeTo
        }

        // Must follow the text updates: the picker needs dataItem, and dateTimeChanged reads the
        // texts just written.
        holder.initPickerDays()
        holder.dateTimeChanged()

        // Replaces the empty placeholder listener set in the holder's constructor, now that the
        // bound item and adapter state are known.
        holder.itemView.findViewById<ImageView>(R.id.expertCallbackRowListElementDeleteBtn).setOnClickListener {

            // Removing the last slot in edit mode asks for confirmation and posts an event instead
            // of calling the click listener.
            if (items.size == 1 && editMode) {
                if (::lastTimeslotDialog.isInitialized) {
                    lastTimeslotDialog.dismiss()
                }

                lastTimeslotDialog = DialogFactory.createAlertDialog(
                    Localization.getString(R.string.callback_system_message1),
                    Localization.getString(R.string.callback_delete),
                    object : DialogFactory.SuccessHandler {
                        // Confirming only sends CALLBACK_DELETE on the event bus; the list is not
                        // changed here.
                        override fun onSuccess() {
                            mEventBus.send(BusEvents.CALLBACK_DELETE)
                        }
                    }
                        ).apply {
                    setOkText(Localization.getString(R.string.callback_delete))
                    setCancelText(Localization.getString(R.string.expert_list_filter_button_title_dismiss))
                }

                lastTimeslotDialog.show()
            } else {
                // Passes the holder's current adapter position with the item captured at bind
                // time; RecyclerView reports NO_POSITION (-1) while the holder has no position.
                clickListener.onItemClick(
                    it,
                    holder.adapterPosition,
                    dataItem
                )
            }

        }

    }
}
