/*
 * Shows a vehicle's availability on a multi-select calendar and lets the owner switch days between
 * blocked and available before saving. Once the shared view model has a vehicle, the fragment
 * fetches the calendar entries from the vehicles repository. AvailabilityObserver passes them to
 * BookedDayDecorator, which styles each cell by whether its day falls inside a booking or block
 * entry. Tapping a day flips its styling and records the change in blockedArray or clearedArray,
 * both held under availabilityChangesObject. The next button sends that object, and
 * AvailabilityUpdateObserver empties the arrays after a successful save.
 */
package uk.co.obrinor.ui.ownerHub

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.activityViewModels

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.squareup.timessquare.CalendarCellView
import com.squareup.timessquare.CalendarPickerView

import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import org.threeten.bp.format.DateTimeFormatter

import io.reactivex.observers.DisposableSingleObserver

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnersCarAvailabilityBinding
import uk.co.obrinor.models.helpers.CalendarModel
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.repositories.VehiclesRepository
import uk.co.obrinor.repositories.VehiclesRepositoryImpl
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.reportException
import uk.co.obrinor.utilities.MyFunctions

import io.reactivex.android.schedulers.AndroidSchedulers

class OwnersCarAvailabilityFragment: GeneralBaseFragment() {

    /**
     * Assigned in onCreateView; as a lateinit, any use before that throws rather than returning
     * null.
     */
    private lateinit var binding: FragmentOwnersCarAvailabilityBinding
    /**
     * Scoped to the activity, so other fragments of the same activity share this view model and
     * its loaded vehicle.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()
    /**
     * Created on first use by either request method.
     */
    private var vehiclesRepository: VehiclesRepository? = null

    /**
     * Replaced by each successful fetch; the same list then becomes mData, so edits made through
     * mData also show up here.
     */
    private var mDates: ArrayList<CalendarModel>? = null

    private var bookedDayDecorator : BookedDayDecorator? = null

    /**
     * Request body for the save, holding the "block" and "clear" arrays under those keys.
     */
    private val availabilityChangesObject: JsonObject = JsonObject()

    /**
     * Both arrays live as long as the fragment and are emptied in place, so the entries under
     * availabilityChangesObject keep pointing at these same instances.
     */
    private val blockedArray: JsonArray = JsonArray()
    private val clearedArray: JsonArray = JsonArray()

    private var mAnalytics: FirebaseAnalytics? = null
    /**
     * Written by BookedDayDecorator's init block rather than by the fragment, and read by decorate
     * for every cell.
     */
    private var mData: ArrayList<CalendarModel>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val weeks = ArrayList<ArrayList<CalendarModel>>()
        for (i in 0 until _SIZE) {
            weeks.add(ArrayList())
        }
        // If the fragment has no activity yet, mAnalytics stays null and the following call is
        // skipped.
        activity?.let { nnActivity ->
            mAnalytics = FirebaseAnalytics.getInstance(nnActivity)
        }
        mAnalytics?.a("Calendar_viewed", null)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentOwnersCarAvailabilityBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing starts before the vehicle request below, so the event from that request
        // reaches handleVehicleEvent.
        viewModel.getVehicleLiveData().observe(viewLifecycleOwner) { event ->
            handleVehicleEvent(event)
        }

        // A vehicle already held by the shared view model is not requested again.
        if (viewModel.getVehicle() == null) viewModel.getOwnersVehicleDetails()

        setupButton()
        setupCalendar()
        setListeners()
    }

    private fun getUkDateFromUtcTimeString(utcString: String): ZonedDateTime {
        // DateTimeFormatter.o is the ISO offset date-time format
        return ZonedDateTime.e0(utcString, DateTimeFormatter.o)
            .r0(UK_TIMEZONE_ID)
    }

    /**
     * Sends whatever availabilityChangesObject holds when the button is pressed, and nothing else.
     */
    private fun callSaveAvailabilityRequest() {

        if (vehiclesRepository == null) vehiclesRepository = VehiclesRepositoryImpl()

        val id = viewModel.getVehicleId()
        // With no vehicle id, nothing is sent and the loading view is not shown.
        id?.let { nnId ->

            showLoading()

            val observer: AvailabilityUpdateObserver = AvailabilityUpdateObserver()
            // The observer is registered with addDisposable before it is subscribed.
            addDisposable(observer)

            vehiclesRepository?.let { repository ->
                val obs = repository.updateAvailabilityCalendar(
                    nnId.toLong(),
                    availabilityChangesObject
                )
                val subscribeOn = obs.S(wr.a_2.c())
                val observeOn = subscribeOn.K(AndroidSchedulers.a())
                observeOn.a(observer)
            }
        }
    }

    private fun setListeners() {
        binding.ownersCarAvailabilityNextBtn.setOnClickListener {
            callSaveAvailabilityRequest()
        }
    }

    /**
     * The fetch runs only when getContentIfNotHandled returns content; a null result does nothing.
     */
    fun handleVehicleEvent(event: Event<OwnerVehicleModel>) {
        val carModel = event.getContentIfNotHandled()
        carModel?.let {
            getCalendarAvailability()
        }
    }

    private fun getCalendarAvailability() {
        if (vehiclesRepository == null) vehiclesRepository = VehiclesRepositoryImpl()

        val id = viewModel.getVehicleId()
        id?.let { nnId ->

            showLoading()

            val observer: AvailabilityObserver = AvailabilityObserver()
            addDisposable(observer)

            vehiclesRepository?.let { repository ->
                val obs = repository.getAvailabilityCalendar(nnId.toLong())
                val subscribeOn = obs.S(wr.a_2.c())
                val observeOn = subscribeOn.K(AndroidSchedulers.a())
                observeOn.a(observer)
            }
        }

    }

    private fun showLoading() {
        binding.ownersCarAvailabilityLoading.showHiyaLoading(null)
    }

    private fun hideLoading() {
        binding.ownersCarAvailabilityLoading.hideHiyaLoading()
    }

    /**
     * The save button starts disabled and is enabled only after a day is toggled.
     */
    private fun setupButton() {
        binding.ownersCarAvailabilityNextBtn.setEnabled(false)
    }

    private fun setupCalendar() {

        // The calendar's end is the first day of the month four months ahead; for example, on 15
        // March it is 1 July.
        val nextYear = Calendar.getInstance()
        nextYear.add(Calendar.MONTH, 4)
        nextYear.set(Calendar.DAY_OF_MONTH, 1)

        val today = Date()
        mDates = ArrayList()

        val init = binding.ownersCarAvailabilityCalendarView
            .M(today, nextYear.getTime())

        init?.b(today)?.a(CalendarPickerView.l_2.MULTIPLE)

        // This fetch may run again when a vehicle event arrives through handleVehicleEvent.
        getCalendarAvailability()

    }

    inner class AvailabilityUpdateObserver: DisposableSingleObserver<ArrayList<CalendarModel>>() {

        /**
         * The error is reported even if the fragment is no longer added; only the view work is
         * skipped.
         */
        override fun onError(e: Throwable) {
            reportException(e)
            if (isAdded.not()) return
            hideLoading()
        }

        /**
         * The returned list is not used, so mData keeps the local edits and is not refreshed from
         * the server.
         */
        override fun onSuccess(calendarArray: ArrayList<CalendarModel>) {
            if (isAdded.not()) return
            hideLoading()

            view?.let {nnView ->
                Snackbar.m0(nnView, "Calendar updated successfully", Snackbar.LENGTH_SHORT).W()
            }

            // The block and clear lists are emptied here, so a later save sends only new changes.
            while (blockedArray.size() > 0) blockedArray.remove(0)
            while (clearedArray.size() > 0) clearedArray.remove(0)
            // With both keys removed, the body stays empty until a later toggle adds them back.
            availabilityChangesObject.remove("block")
            availabilityChangesObject.remove("clear")
            binding.ownersCarAvailabilityNextBtn.setEnabled(false)


            mAnalytics?.a("calendar_updated", null)

        }
    }

    inner class AvailabilityObserver: DisposableSingleObserver<ArrayList<CalendarModel>>() {
        /**
         * On failure the calendar keeps whatever decorators it already had.
         */
        override fun onError(e: Throwable) {
            reportException(e)
            if (isAdded.not()) return
            hideLoading()
        }

        override fun onSuccess(calendarArray: ArrayList<CalendarModel>) {
            if (isAdded.not()) return

            // The decorator is rebuilt from the new list, so cells are styled from the latest
            // server data.
            mDates = calendarArray

            bookedDayDecorator = BookedDayDecorator(mDates)

            bookedDayDecorator?.let {nnDecorator ->
                binding.ownersCarAvailabilityCalendarView.setDecorators(listOf(nnDecorator))
            }

            hideLoading()

        }
    }

    /**
     * Keeps no copy of its own; it styles cells from the fragment's mData and edits that list when
     * days are toggled.
     */
    private inner class BookedDayDecorator(calendarArray: ArrayList<CalendarModel>?) :
        com.squareup.timessquare.a_2 {
        init {
            mData = calendarArray
        }

        override fun decorate(cellView: CalendarCellView, date: Date) {

            // The click listener is set again every time the cell is decorated, and it captures
            // this cell's date.
            cellView.getDayOfMonthTextView().setOnClickListener { view ->

                if (cellView.b()) {
                    // setCellToBlocked marks a cell as selected, so a selected cell is treated as
                    // blocked and a tap clears it.
                    if (cellView.isSelected()) {
                        setCellToAvailable(cellView)
                        addNewAvailableDate(date)
                        cellView.setSelected(false)
                    } else {
                        setCellToBlocked(cellView)
                        addNewBlockedDate(date)
                        cellView.setSelected(true)
                    }
                    // Any toggle enables saving, even when it undoes an earlier tap.
                    binding.ownersCarAvailabilityNextBtn.setEnabled(true)
                } else {
                    Toast.makeText(activity, "You cannot block that day", Toast.LENGTH_SHORT).show()
                }
            }

            // When cellView.a() is false, the cell gets the white background and grey text of
            // setCellToNotInMonth, and mData is not checked.
            if (!cellView.a()) {
                setCellToNotInMonth(cellView)
            } else {
                mData?.let { nnData ->
                    var cleared = true

                    // The loop does not stop at the first match, so the last matching entry
                    // decides the style: a booking followed by a block on the same day shows as
                    // blocked.
                    for (i in nnData.indices) {
                        val utcDateFromString = getUkDateFromUtcTimeString(nnData[i].getStarts_at())
                        val endsAt: String = nnData[i].getEnds_at()

                        if (isWithinDateRange(date,
                                utcDateFromString,
                                getUkDateFromUtcTimeString(endsAt)
                            )
                        ) {
                            cleared = false
                            when (nnData[i].getType()) {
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
                        }
                    }

                    // A day covered by no entry is shown as available; if mData is null the cell
                    // keeps its current styling.
                    if (cleared) {
                        setCellToAvailable(cellView)
                    }
                }
            }
        }

        private fun setCellToNotInMonth(cellView: CalendarCellView) {
            cellView.setBackgroundColor(Color.WHITE)
            cellView.getDayOfMonthTextView().setTextColor(resources.getColor(R.color.backgroundGrey))
        }

        private fun setCellToAvailable(cellView: CalendarCellView) {
            cellView.setBackgroundColor(Color.WHITE)
            cellView.getDayOfMonthTextView().setTextColor(resources.getColor(R.color.bodyGrey))
            cellView.setSelected(false)
        }

        /**
         * A booked cell is made not selectable, while a blocked one stays selectable and selected.
         */
        private fun setCellToBooked(cellView: CalendarCellView) {
            cellView.setBackground(resources.getDrawable(R.drawable.bgnd_blocked_day))
            cellView.getDayOfMonthTextView().setTextColor(Color.WHITE)
            cellView.setSelectable(false)
        }

        private fun setCellToBlocked(cellView: CalendarCellView) {
            cellView.setBackgroundColor(Color.parseColor("#7a00ff"))
            cellView.getDayOfMonthTextView().setTextColor(Color.WHITE)
            cellView.setSelectable(true)
            cellView.setSelected(true)
        }

        private fun addNewBlockedDate(date: Date) {

            val blockedDateObject = getOneDayDateAsJsonObject(date)

            val startDate = getUtcDateString(date)
            val endDate = getNextDayString(date)

            val newModel = CalendarModel()
            newModel.setType("block")
            newModel.setEnds_at(endDate)
            newModel.setStarts_at(startDate)

            // Added to mData so that a redraw of the calendar shows the day as blocked.
            mData?.add(newModel)

            blockedArray.add(blockedDateObject)

            // The array is re-added under "block" after each change, so the key is present for the
            // next save.
            availabilityChangesObject.add("block", blockedArray)

        }

        /**
         * Records the day under "clear" and also removes it from the pending block list and from
         * mData, so a day blocked and then cleared in one session does not stay blocked locally.
         */
        private fun addNewAvailableDate(date: Date) {

            val clearedDateObject = getOneDayDateAsJsonObject(date)
            val startDate = getUtcDateString(date)

            clearedArray.add(clearedDateObject)

            availabilityChangesObject.add("clear", clearedArray)

            // Walks the block array from its last index downward, dropping entries whose JSON text
            // contains this day's start string; going backward keeps the lower indexes valid after
            // a removal.
            if (blockedArray.size() > 0) {
                var count = blockedArray.size() - 1
                while (count > -1) {
                    if (blockedArray.size() > 0 && count < blockedArray.size()) {
                        val current = blockedArray[count].toString()
                        if (current.contains(startDate)) {
                            blockedArray.remove(count)
                            count--
                        }
                    }
                    count--
                }
            }

            // Entries are matched by comparing MyFunctions.getFormattedDate output, with argument
            // 4, for their starts_at and this day's start.
            mData?.let { nnData ->
                if (nnData.size>0) {
                    var count = nnData.size - 1
                    while (count > -1) {
                        if (count >= 0 && count < nnData.size) {
                            if (MyFunctions.getFormattedDate(nnData[count].getStarts_at(), 4) ==
                                MyFunctions.getFormattedDate(startDate, 4)
                            ) {
                                nnData.remove(nnData[count])
                            }
                        }
                        count--
                    }
                }
            }

        }

        /**
         * Adds a fixed MILLIS_IN_DAY to the date, formats the result with no zone, and passes that
         * text to MyFunctions.getUtcDateFromString.
         */
        private fun getNextDayString(date: Date): String {
            val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            val nextDayInMillis = date.time + MILLIS_IN_DAY
            val nextDay = Date(nextDayInMillis)
            return MyFunctions.getUtcDateFromString(df.format(nextDay))
        }

        /**
         * Each change covers one day, running from this day's start string to the next day's
         * string.
         */
        private fun getOneDayDateAsJsonObject(date: Date): JsonObject {
            val blockedDateObject = JsonObject()
            val startDate = getUtcDateString(date)
            val endDate = getNextDayString(date)
            blockedDateObject.addProperty("starts_at", startDate)
            blockedDateObject.addProperty("ends_at", endDate)
            return blockedDateObject
        }

        /**
         * This string is used as starts_at, and addNewAvailableDate searches the block entries for
         * it.
         */
        private fun getUtcDateString(date: Date): String =
            ZonedDateTime.a0(
                Instant.L(date.time),
                ZoneId.K()
            ).s0(UK_TIMEZONE_ID)
                .r0(ZoneId.z("UTC+00:00"))
                .w(DateTimeFormatter.o)

        /**
         * Called by decorate once for each mData entry, with both ends already put through
         * getUkDateFromUtcTimeString.
         */
        fun isWithinDateRange(checkDate: Date, startDate: ZonedDateTime, endDate: ZonedDateTime): Boolean {

            val testDateZoned = ZonedDateTime.a0(Instant.L(checkDate.time), ZoneId.K())
                .s0(UK_TIMEZONE_ID)

            val startDay = startDate.o0(gw.b_2.DAYS)
            val testDay = testDateZoned.o0(gw.b_2.DAYS)
            val isAfterEnd = testDay.B(startDay)
            // A cell at exactly the end instant, such as the midnight after a one-day block, does not count.
            val isBeforeEnd    = testDateZoned.z(endDate.p(-1L, gw.b_2.SECONDS))

            // A date on the entry's start day always counts, whatever the other two checks give.
            return testDay == startDay || (!isAfterEnd && !isBeforeEnd)
        }
    }


    companion object {

        /**
         * 24 × 60 × 60 × 1000 = 86,400,000, which fits in an Int and is added to the Long
         * millisecond value of a date.
         */
        private const val MILLIS_IN_DAY:Int = 24 * 60 * 60 * 1000

        /**
         * Europe/London moves between GMT and BST, so the same instant can fall on different UK
         * days across the year.
         */
        private val UK_TIMEZONE_ID: ZoneId = ZoneId.z("Europe/London")

        /**
         * Sets how many lists the loop in onCreate creates.
         */
        private const val _SIZE: Int = 7

    }
}
