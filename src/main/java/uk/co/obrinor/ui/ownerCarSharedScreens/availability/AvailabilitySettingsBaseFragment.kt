/*
 * Shows three dropdowns where an owner picks a minimum trip duration, a maximum trip duration and
 * a minimum notice period, and hands the picks to a subclass through saveSettings. Vehicle values
 * come in as seconds through updateForVehicle, are turned into dropdown positions and shown as
 * text. Picks go the other way, from list id to hours, and wait in the temp fields until save. The
 * binding is set in onCreateView, so any method that touches the views needs the view to exist
 * first.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAvailabilitySettingsBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.widgets.spinner.NoFilterArrayAdapter
import uk.co.obrinor.utilities.ButtonUtil

abstract class AvailabilitySettingsBaseFragment : GeneralBaseFragment() {

    companion object {

        /**
         * Divisor that turns the vehicle's second-based values into whole hours; it is a Long, so
         * the divisions below give Long hours.
         */
        const val HOUR_IN_SECONDS = 3600L
    }

    /**
     * Set in onCreateView; being lateinit, a call to updatePrimaryButtonState, showLoadingOnButton
     * or updateForVehicle before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAvailabilitySettingsBinding

    /**
     * Hours picked since the last save, null while the matching dropdown is untouched;
     * saveSettings receives them in hours, not the seconds that updateForVehicle reads.
     */
    private var tempMinDuration: Int? = null
    private var tempMaxDuration: Int? = null
    private var tempNoticePeriod: Int? = null

    private var minDurationArray: Array<out String>? = null
    private var maxDurationArray: Array<out String>? = null
    private var noticePeriodArray: Array<out String>? = null

    abstract fun saveSettings(minDuration: Int?, maxDuration: Int?, noticePeriod: Int?)

    fun updatePrimaryButtonState(enabled: Boolean) {
        binding.availabilitySettingsSaveButton.isEnabled = enabled
    }

    // Maps a dropdown item id to a duration in hours
    private fun getMinDurationHours(position: Int): Int? {
        if (minDurationArray == null) {
            minDurationArray = resources.getStringArray(R.array.minimum_trip_duration_values)
        }
        // The steps are uneven, with position 5 jumping to 24 hours and 6 to 48; ids outside 0 to
        // 6 give null, the same as no pick.
        return when (position) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 24
            6 -> 48
            else -> null
        }
    }

    // Maps a duration in seconds to the matching dropdown position
    private fun getMinDurationPosition(duration: Int?): Int? {
        if (duration == null) return null

        if (minDurationArray == null) {
            minDurationArray = resources.getStringArray(R.array.minimum_trip_duration_values)
        }

        val hours = duration / HOUR_IN_SECONDS
        // Integer division truncates, so 5400 seconds gives 1 hour and position 0, while 7200
        // gives 2 hours and position 1; zero or negative values also land on 0.
        return when {
            hours < 2 -> 0
            hours in 2..<3 -> 1
            hours in 3..<4 -> 2
            hours in 4..<5 -> 3
            hours in 5..<24 -> 4
            hours in 24..<48 -> 5
            else -> 6
        }
    }

    private fun getMaxDurationHours(position: Int): Int? {
        if (maxDurationArray == null) {
            maxDurationArray = resources.getStringArray(R.array.maximum_trip_duration_values)
        }
        // Positions run from longest to shortest, 240 hours down to 4; ids past 5 give null.
        return when (position) {
            0 -> 240
            1 -> 168
            2 -> 120
            3 -> 72
            4 -> 24
            5 -> 4
            else -> null
        }
    }

    private fun getMaxDurationPosition(duration: Int?): Int? {
        if (duration == null) return null

        if (maxDurationArray == null) {
            maxDurationArray = resources.getStringArray(R.array.maximum_trip_duration_values)
        }

        val hours = duration / HOUR_IN_SECONDS
        // Branches are checked from the top: 360000 seconds is 100 hours, which fails 240, 168 and
        // 120 but meets 72, giving position 3. Anything under 24 hours, zero included, falls to
        // position 5, the 4-hour option.
        return when {
            hours >= 240 -> 0
            hours < 240 && hours >= 168 -> 1
            hours < 168 && hours >= 120 -> 2
            hours < 120 && hours >= 72 -> 3
            hours < 72 && hours >= 24 -> 4
            else -> 5
        }
    }

    private fun getNoticePeriodHours(position: Int): Int? {
        if (noticePeriodArray == null) {
            noticePeriodArray = resources.getStringArray(R.array.minimum_notice_period_values)
        }
        // Position 0 means no notice at all; steps go hourly up to 5, then 8, 12 and 24 hours.
        return when (position) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            5 -> 5
            6 -> 8
            7 -> 12
            8 -> 24
            else -> null
        }
    }

    private fun getNoticePeriodPosition(duration: Int?): Int? {
        if (duration == null) return null

        if (noticePeriodArray == null) {
            noticePeriodArray = resources.getStringArray(R.array.minimum_notice_period_values)
        }

        val hours = duration / HOUR_IN_SECONDS
        // For example, 36000 seconds is 10 hours, inside 8 to under 12, so position 6; every value
        // of 24 hours or more ends at position 8 through one of the last two branches.
        return when {
            hours < 1 -> 0
            hours in 1..<2 -> 1
            hours in 2..<3 -> 2
            hours in 3..<4 -> 3
            hours in 4..<5 -> 4
            hours in 5..<8 -> 5
            hours in 8..<12 -> 6
            hours in 12..<24 -> 7
            hours > 24 -> 8
            else -> 8
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated before the three setup calls because each of them reads views from the binding.
        binding = FragmentAvailabilitySettingsBinding.inflate(inflater, container, false)
        setUpMinimumDurationOptions()
        setUpMaximumDurationOptions()
        setUpNoticePeriodOptions()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    private fun setListeners() {
        binding.availabilitySettingsSaveButton.setOnClickListener {
            onSaveClick()
        }
    }

    private fun onSaveClick() {
        // The loading state stays on the button until hideLoadingOnButton is called; nothing in
        // this class calls it.
        showLoadingOnButton()
        saveSettings(tempMinDuration, tempMaxDuration, tempNoticePeriod)
        // Cleared after the call, so a second save without new picks passes null for all three
        // values.
        tempMaxDuration = null
        tempMinDuration = null
        tempNoticePeriod = null
    }

    private fun setUpMinimumDurationOptions(): AutoCompleteTextView {
        val duration = resources.getStringArray(R.array.minimum_trip_duration_values)
        val adapter = NoFilterArrayAdapter(requireContext(), R.layout.list_item, duration)
        val autoComplete = binding.availabilitySettingsDurationMinimumInput
        autoComplete.setAdapter(adapter)
        // The item id is read as the list position and turned into hours; any pick enables the
        // save button, even one equal to the value already shown.
        autoComplete.setOnItemClickListener { _, _, _, id ->
            tempMinDuration = getMinDurationHours(id.toInt())
            binding.availabilitySettingsSaveButton.isEnabled = true
        }
        return autoComplete

    }

    private fun setUpMaximumDurationOptions(): AutoCompleteTextView {
        val duration = resources.getStringArray(R.array.maximum_trip_duration_values)
        val adapter = NoFilterArrayAdapter(requireContext(), R.layout.list_item, duration)
        val autoComplete = binding.availabilitySettingsDurationMaximumInput
        autoComplete.setAdapter(adapter)
        autoComplete.setOnItemClickListener { _, _, _, id ->
            tempMaxDuration = getMaxDurationHours(id.toInt())
            binding.availabilitySettingsSaveButton.isEnabled = true
        }
        return autoComplete
    }

    private fun setUpNoticePeriodOptions(): AutoCompleteTextView {
        val duration = resources.getStringArray(R.array.minimum_notice_period_values)
        val adapter = NoFilterArrayAdapter(requireContext(), R.layout.list_item, duration)
        val autoComplete = binding.availabilitySettingsNoticePeriodInput
        autoComplete.setAdapter(adapter)
        autoComplete.setOnItemClickListener { _, _, _, id ->
            tempNoticePeriod = getNoticePeriodHours(id.toInt())
            binding.availabilitySettingsSaveButton.isEnabled = true
        }
        return autoComplete
    }

    /**
     * Fills the three fields from the vehicle's values but leaves the temp fields alone, so values
     * shown here are not sent on save unless they are picked again.
     */
    fun updateForVehicle(vehicle: OwnerVehicleModel) {
        updateMaxBookingDuration(vehicle)
        updateMinBookingDuration(vehicle)
        updateNoticePeriod(vehicle)
    }

    private fun updateNoticePeriod(vehicle: OwnerVehicleModel?) {
        // A null noticePeriodSeconds, or a null vehicle, gives a null position and leaves the
        // field's text as it was.
        val newPosition = getNoticePeriodPosition(vehicle?.noticePeriodSeconds)
        if (newPosition != null) {
            val items = resources.getStringArray(R.array.minimum_notice_period_values).toList()
            val field = binding.availabilitySettingsNoticePeriodInput
            setAutoCompleteSelection(field, newPosition, items)
        }
    }

    private fun updateMinBookingDuration(vehicle: OwnerVehicleModel?) {
        val newPosition = getMinDurationPosition(vehicle?.minDurationSeconds)
        if (newPosition != null) {
            val items = resources.getStringArray(R.array.minimum_trip_duration_values).toList()
            val field = binding.availabilitySettingsDurationMinimumInput
            setAutoCompleteSelection(field, newPosition, items)
        }
    }

    private fun updateMaxBookingDuration(vehicle: OwnerVehicleModel?) {
        val newPosition = getMaxDurationPosition(vehicle?.maxDurationSeconds)
        if (newPosition != null) {
            val items = resources.getStringArray(R.array.maximum_trip_duration_values).toList()
            val field = binding.availabilitySettingsDurationMaximumInput
            setAutoCompleteSelection(field, newPosition, items)
        }
    }

    private fun setAutoCompleteSelection(
        field: AutoCompleteTextView, newPosition: Int, items: List<String>
    ) {
        // The position is checked against the resource array, so an array shorter than the mapping
        // leaves the field unchanged instead of throwing; blank entries are skipped as well.
        val textItem = if (newPosition in items.indices) items[newPosition] else null
        if (!textItem.isNullOrBlank()) {
            // Passing false sets the text without running the adapter's filter, so the dropdown
            // does not pop open.
            field.setText(textItem, false)
        }
    }

    fun showLoadingOnButton() {
        ButtonUtil.showLoadingOnPurpleButton(
            binding.availabilitySettingsSaveButton,
            binding.availabilitySettingsSaveButtonLoading
        )
    }

    fun hideLoadingOnButton() {
        ButtonUtil.hideLoadingOnPurpleButton(
            binding.availabilitySettingsSaveButton,
            binding.availabilitySettingsSaveButtonLoading
        )
    }
}
