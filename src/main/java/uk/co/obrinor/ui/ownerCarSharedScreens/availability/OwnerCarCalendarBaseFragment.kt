/*
 * Shows a car's availability as a multi-select month calendar and lets the owner switch single
 * days between blocked and available. Event ranges arrive through updateAvailability, which
 * installs BookedDayDecorator; the decorator colours each cell from the shared mData list and
 * wires the cell's tap handler. Each tap edits mData, so later redraws show the change, and also
 * edits the pending newBlocksList and newlyAvailableDaysList. The primary button passes both
 * pending lists to the subclass through updateCarsAvailability. Days are matched in Europe/London
 * time, and one-day ranges are written as UTC ISO strings.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.availability

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.annotation.RequiresApi

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.timessquare.CalendarCellDecorator
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnersCarAvailabilityBinding
import uk.co.obrinor.models.helpers.CalendarEventModel
import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.convertToCalendarEventModel

/**
 * Subclasses choose, through useBaseScreenPrimarySaveButton, whether this layout's own save
 * button, white background and loading view are used. They also supply getCalendarAvailability and
 * updateCarsAvailability.
 */
abstract class OwnerCarCalendarBaseFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentOwnersCarAvailabilityBinding
    private var bookedDayDecorator: BookedDayDecorator? = null
    /**
     * Booking and block ranges the decorator paints from. It stays null until updateAvailability
     * runs, and after that it is the same list object as mDates.
     */
    private var mData: ArrayList<CalendarModel>? = null
    private var mDates: ArrayList<CalendarModel>? = null
    /**
     * Read in onCreateView, so it must have its value before the view is inflated.
     */
    abstract var useBaseScreenPrimarySaveButton: Boolean
    /**
     * This method and the two below do nothing when the base button is not used, which leaves
     * subclasses to override them for their own controls.
     */
    open fun hideLoading() {
        with(binding) {
            if (useBaseScreenPrimarySaveButton) {
                ownersCarAvailabilityLoading.hideHiyaLoading()
            }
        }
    }

    open fun showLoading() {
        with(binding) {
            if (useBaseScreenPrimarySaveButton) {
                ownersCarAvailabilityLoading.showHiyaLoading(null)
            }
        }
    }

    open fun updatePrimaryButtonState(isEnabled: Boolean) {
        if (useBaseScreenPrimarySaveButton) {
            binding.ownersCarAvailabilityNextBtn.isEnabled = isEnabled
        }
    }

    abstract fun updateCarsAvailability(
        newBlocksList: List<CalendarEventModel>,
        newlyAvailableDaysList: List<CalendarEventModel>,
    )
    /**
     * One-day starts_at/ends_at objects for days blocked in this session. Unblocking a day drops
     * any entry whose JSON text contains that day's UTC string.
     */
    @SuppressLint("NewApi")
    private val blockedArray = JsonArray()
    /**
     * Receives the same kind of one-day object for each day the owner makes available.
     */
    private val clearedArray = JsonArray()
    /**
     * Pending blocks handed to updateCarsAvailability. Unblocking a day that is still listed here
     * removes it from this list instead of adding it to newlyAvailableDaysList.
     */
    val newBlocksList = mutableListOf<CalendarEventModel>()
    val newlyAvailableDaysList = mutableListOf<CalendarEventModel>()

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOwnersCarAvailabilityBinding.inflate(inflater, container, false)
        // The button and its white backing are hidden together when the subclass supplies its own
        // save control.
        val initialVisibility = if (useBaseScreenPrimarySaveButton) View.VISIBLE else View.GONE
        binding.ownersCarAvailabilityNextBtn.visibility = initialVisibility
        binding.ownersCarAvailabilityWhiteBackground.visibility = initialVisibility
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCalendar()
        // The button starts disabled, and any accepted tap on a day enables it.
        updatePrimaryButtonState(false)
        setListeners()
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private fun setupCalendar() {
        // Moves four months ahead, then sets the day to 1. For example, opened on day 20 of month
        // 1, the calendar's end bound becomes day 1 of month 5.
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.MONTH,4)

        // Holds the field constant Calendar.DAY_OF_MONTH, not a day number, so the set call below
        // sets the day of month to 1.
        val lastDayOfTheMonth = Calendar.DAY_OF_MONTH
        val dayToSetNextYear = 1
        nextYear.set(lastDayOfTheMonth,dayToSetNextYear)

        val today = Date()
        mDates = ArrayList<CalendarModel>()

        binding.ownersCarAvailabilityCalendarView
            .init(today, nextYear.time)
            ?.withSelectedDate(today)
            ?.inMode(CalendarPickerView.SelectionMode.MULTIPLE)
        // Runs after init, so data loaded here can be drawn onto an already initialised calendar.
        getCalendarAvailability()
    }

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    abstract fun getCalendarAvailability()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val valuesList: ArrayList<ArrayList<Any>> = ArrayList<ArrayList<Any>>()
        for (i in 0..<_SIZE) {
            valuesList.add(ArrayList<Any>())
        }
    }

    /**
     * Copies the incoming list, so later taps edit this copy and not the caller's list. Setting
     * the decorators makes the calendar repaint cells through BookedDayDecorator.
     */
    fun updateAvailability(calendarModels: List<CalendarModel>) {
        mDates = ArrayList(calendarModels)
        bookedDayDecorator = BookedDayDecorator(mDates!!)
        binding.ownersCarAvailabilityCalendarView.setDecorators(listOf(bookedDayDecorator))
    }

    /**
     * Parses a UTC time string and converts it to UK local time
     */
    private fun getUkDateFromUtcTimeString(utcTime: String): ZonedDateTime =
        ZonedDateTime.parse(utcTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .withZoneSameInstant(UK_TIMEZONE_ID)

    private inner class BookedDayDecorator(data: ArrayList<CalendarModel>) :
        CalendarCellDecorator {

        // Points the outer mData at the same list as mDates, so tap edits and repainting share one
        // list.
        init {
            mData = data
        }

        // The tap listener is set again on every decorate, replacing the previous one. It is set
        // before the month check, so cells outside the current month still respond to taps.
        override fun decorate(cellView: CalendarCellView, date: Date) {
            cellView.dayOfMonthTextView.setOnClickListener {
                // setCellToBooked clears isSelectable, so booked days only show this toast.
                if (!cellView.isSelectable) {
                    Toast.makeText(activity,"You cannot block that day", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                when {
                    // A selected cell is a blocked day, so the tap unblocks it. Otherwise the tap
                    // blocks it.
                    cellView.isSelected -> {
                        setCellToAvailable(cellView)
                        addNewAvailableDate(date)
                        cellView.isSelected = false
                        updatePrimaryButtonState(true)
                    }
                    else -> {
                        setCellToBlocked(cellView)
                        addNewBlockedDate(date)
                        cellView.isSelected = true
                        updatePrimaryButtonState(true)
                    }
                }
            }
            if (!cellView.isCurrentMonth) {
                setCellToNotInMonth(cellView)
                return
            }
            // Every range that covers the date is applied in list order, so the last matching
            // entry decides the style. A type other than "booking" or "block" paints the cell as
            // available.
            var noBookedDays = true
            if (mData != null) {
                for (i in mData!!.indices) {
                    val calendarModel = mData!![i]
                    if (isWithinDateRange(date,
                            this@OwnerCarCalendarBaseFragment.getUkDateFromUtcTimeString(calendarModel.starts_at),
                            this@OwnerCarCalendarBaseFragment.getUkDateFromUtcTimeString(calendarModel.ends_at))
                    ) {
                        when (calendarModel.type) {
                            "booking" -> {
                                setCellToBooked(cellView)
                            }
                            "block" -> {
                                setCellToBlocked(cellView)
                            }
                            else -> {
                                setCellToAvailable(cellView)
                            }
                        }
                        noBookedDays = false
                    }
                }
                // When mData is null, no colour is applied at all.
                if (noBookedDays) {
                    setCellToAvailable(cellView)
                }
            }
        }

        fun isWithinDateRange(checkDate: Date, startDate: ZonedDateTime, endDate: ZonedDateTime): Boolean {
            // Takes the cell's wall-clock time from the device zone and keeps the same local time
            // in London. A device-midnight cell therefore becomes London midnight whatever zone
            // the device is in.
            val dateTime = ZonedDateTime.ofInstant(Instant.ofEpochMilli(checkDate.time), ZoneId.systemDefault()).withZoneSameLocal(
                UK_TIMEZONE_ID)
            val truncStartTime = startDate.truncatedTo(ChronoUnit.DAYS)
            val truncEndTime = dateTime.truncatedTo(ChronoUnit.DAYS)
            val modifiedToDate = endDate
            val isBeforeStart = truncEndTime.isBefore(truncStartTime)
            val isAfterEnd = !dateTime.isBefore(modifiedToDate)
            // A cell on the start's calendar day always matches, whatever the start time.
            // Otherwise it matches from the start day up to, but not including, endDate, so a cell
            // at exactly the end instant does not count.
            return truncEndTime == truncStartTime || !isBeforeStart && !isAfterEnd
        }

        // Undoes a pending block if one exists, records the day as cleared, and removes matching
        // blocks from blockedArray and mData so the next redraw paints the cell as available.
        private fun addNewAvailableDate(date: Date) {
            val newAddition = date.convertToCalendarEventModel()
            val indexIfDateToBeRemoved = returnIndexIfDateIsInBlockedList(newAddition)
            if (indexIfDateToBeRemoved == null) {
                newlyAvailableDaysList.add(newAddition)
            } else {
                newBlocksList.removeAt(indexIfDateToBeRemoved)
            }
            val oneDayDate = getOneDayDateAsJsonObject(date)
            val dateConvertedForFindingOnBookingsList =
                getUtcDateString(date)
            clearedArray.add(oneDayDate)
            if (blockedArray.size() > 0) {
                // Walks backwards so that removing an element does not shift indices still to be
                // checked.
                for (position in blockedArray.size() - 1 downTo 0) {
                    if (blockedArray.size() > 0 && position < blockedArray.size()) {
                        val blockJsonObject = blockedArray[position].toString()
                        if (blockJsonObject.contains(dateConvertedForFindingOnBookingsList)) {
                            blockedArray.remove(position)
                        }
                    }
                }
            }
            if (mData != null && mData!!.size > 0) {
                for (position in mData!!.size - 1 downTo 0) {
                    // Entries are compared by MyFunctions.getFormattedDate with the same format
                    // code on both sides, so any mData entry that starts on this day is removed,
                    // bookings included.
                    if (position in 0 until mData!!.size
                        && MyFunctions.getFormattedDate(mData!![position].starts_at,4) ==
                        MyFunctions.getFormattedDate(dateConvertedForFindingOnBookingsList,4)
                    ) {
                        mData!!.remove(mData!![position])
                    }
                }
            }
        }

        // Adds a one-day "block" model to mData so the cell stays blocked when it is redrawn. If
        // mData is null, only the pending list and blockedArray change.
        private fun addNewBlockedDate(date: Date) {
            val newAddition = date.convertToCalendarEventModel()
            newBlocksList.add(newAddition)
            val oneDayDate = getOneDayDateAsJsonObject(date)
            blockedArray.add(oneDayDate)
            val dateConvertedForFindingBlocksList =
                getUtcDateString(date)
            val nextDateToStopAtConvertedForFindingOnBookingsList = getNextDayString(date)
            val blockModel = CalendarModel()
            blockModel.type = "block"
            blockModel.ends_at = nextDateToStopAtConvertedForFindingOnBookingsList
            blockModel.starts_at = dateConvertedForFindingBlocksList
            mData?.add(blockModel)
        }

        // Adds a fixed 86,400,000 ms, not one calendar day. Across a clock change, a midnight
        // input lands an hour off the next midnight.
        private fun getNextDayString(date: Date): String =
            MyFunctions.getUtcDateFromString(
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(
                    date.time + MILLIS_IN_DAY))

        private fun getOneDayDateAsJsonObject(date: Date): JsonObject {
            val listOfStartEndDate = JsonObject()
            val dateConverted = getUtcDateString(date)
            val nextDateToStopAt = getNextDayString(date)
            listOfStartEndDate.addProperty("starts_at", dateConverted)
            listOfStartEndDate.addProperty("ends_at", nextDateToStopAt)
            return listOfStartEndDate
        }

        // Reinterprets the device wall-clock time as London time and then expresses it in UTC. For
        // example, midnight during British Summer Time (UTC+1) becomes 23:00 of the previous day,
        // with a Z offset.
        private fun getUtcDateString(date: Date): String =
            ZonedDateTime.ofInstant(Instant.ofEpochMilli(date.time), ZoneId.systemDefault())
                .withZoneSameLocal(UK_TIMEZONE_ID)
                .withZoneSameInstant(ZoneId.of("UTC+00:00"))
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

        // Compares both start and end. A null field on a listed event never matches, and if
        // several entries match, the last index is returned.
        private fun returnIndexIfDateIsInBlockedList(model: CalendarEventModel): Int? {
            var foundIndex: Int? = null
            for ((index, calendarEvent) in newBlocksList.withIndex()) {
                val isStartSameAsNewBlock = calendarEvent.startsAt?.let {
                    it == model.startsAt
                } ?: false
                val isEndSameAsNewBlock = calendarEvent.endsAt?.let {
                    it == model.endsAt
                } ?: false
                if (isStartSameAsNewBlock && isEndSameAsNewBlock) foundIndex = index
            }
            return foundIndex
        }

        private fun setCellToAvailable(cellView: CalendarCellView) {
            cellView.setBackgroundColor(Color.WHITE)
            cellView.dayOfMonthTextView.setTextColor(resources.getColor(R.color.lavendar2))
            cellView.isSelected = false
        }

        private fun setCellToBooked(cellView: CalendarCellView) {
            cellView.background = resources.getDrawable(R.drawable.rounded_purple_edge_button)
            cellView.dayOfMonthTextView.setTextColor(Color.WHITE)
            // Makes the cell unselectable, which is what blocks further changes to booked days.
            cellView.isSelectable = false
        }

        private fun setCellToBlocked(cellView: CalendarCellView) {
            cellView.setBackgroundColor(Color.parseColor("#7a00ff"))
            cellView.dayOfMonthTextView.setTextColor(Color.WHITE)
            // Sets selected together with the colour, because the tap handler uses isSelected to
            // tell a blocked cell from an available one.
            cellView.isSelectable = true
            cellView.isSelected = true
        }

        // Only colours change here, so selection flags from earlier decoration stay as they were.
        private fun setCellToNotInMonth(cellView: CalendarCellView) {
            cellView.setBackgroundColor(Color.WHITE)
            cellView.dayOfMonthTextView.setTextColor(resources.getColor(R.color.lavender_grey))
        }
    }

    /**
     * The button is only shown when useBaseScreenPrimarySaveButton is true.
     */
    private fun setListeners() {
        binding.ownersCarAvailabilityNextBtn.setOnClickListener {
            updateCarsAvailability(newBlocksList, newlyAvailableDaysList)
        }
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000, which fits in an Int.
         */
        private const val MILLIS_IN_DAY = 24 * 60 * 60 * 1000
        private const val _SIZE = 7
        /**
         * The zone used for all day boundaries, whatever the device's own zone is.
         */
        private val UK_TIMEZONE_ID = ZoneId.of("Europe/London")
    }
}
