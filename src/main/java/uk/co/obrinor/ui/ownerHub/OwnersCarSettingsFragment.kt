/*
 * Shows and edits an owner's vehicle settings: daily mileage, minimum and maximum booking
 * duration, notice period and whether the car is published. Vehicle data comes from an
 * activity-scoped OwnersCarViewModel, either as its cached vehicle or as an event delivered
 * through vehicleLiveData after getOwnersVehicleDetails, and setValues copies it into the form.
 * Stored durations arrive in seconds, and the position helpers sort them into spinner positions.
 * On submit the hour helpers turn the selected positions back into hour counts for saveSettings.
 * The spinner adapters must be installed before values are set, so that setSelection has items to
 * pick.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnerCarSettingsBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class OwnersCarSettingsFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentOwnerCarSettingsBinding
    /**
     * Scoped to the activity, so the vehicle loaded or cached there is shared with other fragments
     * of the same activity.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()

    var minDurationArray: Array<String>? = null
    var maxDurationArray: Array<String>? = null
    var noticePeriodArray: Array<String>? = null

    /**
     * Maps a maximum-duration spinner position to hours. Positions 0 to 5 must follow the order of
     * the maximum options array, and any other position, such as -1 when nothing is selected,
     * gives null.
     */
    private fun getMaxDurationHours(position: Int): Int? {
        if (maxDurationArray == null) {
            maxDurationArray =
                resources.getStringArray(R.array.owners_vehicle_settings_duration_maximum_options)
        }
        return when (position) {
            0 -> 240 // 10d
            1 -> 168 // 7d
            2 -> 120 // 5d
            3 -> 72  // 3d
            4 -> 24  // 1d
            5 -> 4   // 4hrs
            else -> null
        }
    }

    /**
     * Turns a stored maximum duration in seconds into the position of the longest option not above
     * it, using truncating division. For example, 6 days (518400 s) is 6 whole days and 0 whole
     * weeks, so it lands on 5d (position 2), while 8 days is one whole week and lands on 7d.
     * Anything under a whole day, even one hour, falls to the 4hrs option.
     */
    private fun getMaxDurationPosition(duration: Int?): Int? {
        if (duration == null) {
            return null
        }

        if (maxDurationArray == null) {
            maxDurationArray =
                resources.getStringArray(R.array.owners_vehicle_settings_duration_maximum_options)
        }

        val dHr = HOUR_IN_SECONDS
        val dDy = dHr * 24
        val dWk = dDy * 7
        return when {
            (duration / dDy).toLong() >= 10 -> 0 // 10d
            (duration / dDy).toLong() < 10 && (duration / dWk).toLong() >= 1 -> 1 // 7d
            (duration / dWk).toLong() < 1 && (duration / dDy).toLong() >= 5 -> 2  // 5d
            (duration / dDy).toLong() < 5 && (duration / dDy).toLong() >= 3 -> 3  // 3d
            (duration / dDy).toLong() < 3 && (duration / dHr).toLong() >= 24 -> 4 // 1d
            else -> 5 // 4hrs
        }
    }

    private fun getMinDurationHours(position: Int): Int? {
        if (minDurationArray == null) {
            minDurationArray =
                resources.getStringArray(R.array.owners_vehicle_settings_duration_minimum_options)
        }
        return when (position) {
            0 -> 1  // 1hr
            1 -> 2  // 2hrs
            2 -> 3  // 3hrs
            3 -> 4  // 4hrs
            4 -> 5  // 5hrs
            5 -> 24 // 1d
            6 -> 48 // 2d
            else -> null
        }
    }

    /**
     * Sorts a stored minimum duration in seconds into a position by whole hours, rounding down to
     * the nearest offered option. Under 2 hours, zero included, is 1hr; 5 to 23 hours is 5hrs; 24
     * to 47 hours is 1d; 48 hours or more is 2d. For example, 30 hours (108000 s) is not in 5..23
     * but is one whole day, so position 5.
     */
    private fun getMinDurationPosition(duration: Int?): Int? {
        if (duration == null) {
            return null
        }

        if (minDurationArray == null) {
            minDurationArray =
                resources.getStringArray(R.array.owners_vehicle_settings_duration_minimum_options)
        }

        val dHr = HOUR_IN_SECONDS
        val dDy = dHr * 24
        return when {
            (duration / dHr).toLong() < 2 -> 0       // 1hr
            (duration / dHr).toLong() in 2..2 -> 1   // 2hrs
            (duration / dHr).toLong() in 3..3 -> 2   // 3hrs
            (duration / dHr).toLong() in 4..4 -> 3   // 4hrs
            (duration / dHr).toLong() in 5..23 -> 4  // 5hrs
            (duration / dDy).toLong() in 1..1 -> 5   // 1d
            else -> 6                                // 2d
        }
    }

    /**
     * Positions must match the order of the notice period options array. Position 0 means no
     * notice, and an out-of-range position gives null.
     */
    private fun getNoticePeriodHours(position: Int): Int? {
        if (noticePeriodArray == null) {
            noticePeriodArray =
                resources.getStringArray(R.array.owners_vehicle_settings_notice_period_options)
        }
        return when (position) {
            0 -> 0  // instant
            1 -> 1  // 1hr
            2 -> 2  // 2hr
            3 -> 3  // 3hr
            4 -> 4  // 4hr
            5 -> 5  // 5hr
            6 -> 8  // 8hr
            7 -> 12 // 12hr
            8 -> 24 // 24hr
            else -> null
        }
    }

    /**
     * Rounds a notice period in seconds down to the nearest offered option by whole hours. For
     * example, 10 hours (36000 s) falls in 8..11 and selects 8hr (position 6); under an hour
     * selects instant, and a day or more selects 24hr.
     */
    private fun getNoticePeriodPosition(duration: Int?): Int? {
        if (duration == null) {
            return null
        }

        if (noticePeriodArray == null) {
            noticePeriodArray =
                resources.getStringArray(R.array.owners_vehicle_settings_notice_period_options)
        }

        val dHr = HOUR_IN_SECONDS
        return when {
            (duration / dHr).toLong() < 1 -> 0  // instant
            (duration / dHr).toLong() in 1..1 -> 1  // 1hr
            (duration / dHr).toLong() in 2..2 -> 2  // 2hr
            (duration / dHr).toLong() in 3..3 -> 3  // 3hr
            (duration / dHr).toLong() in 4..4 -> 4  // 4hr
            (duration / dHr).toLong() in 5..7 -> 5  // 5hr
            (duration / dHr).toLong() in 8..11 -> 6  // 8hr
            (duration / dHr).toLong() in 12..23 -> 7  // 12hr
            else -> 8  // 24hr
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding lives in a lateinit field, so any method touching it must run only after
        // this line.
        binding = FragmentOwnerCarSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Applies vehicle data only when contentIfNotHandled returns content; a null result leaves the
     * form as it is.
     */
    private fun handleVehicleEvent(event: Event<OwnerVehicleModel>) {
        event.contentIfNotHandled?.let {
            setValues(it)
        }
    }

    /**
     * Decrements the mileage field but never below zero; if the field is not a whole number,
     * nothing happens.
     */
    private fun onMinusClick() {
        val currentValue = binding.ownersCarSettingsMiles.text.toString().toIntOrNull()
        currentValue?.let {
            if (it - 1 >= 0) {
                binding.ownersCarSettingsMiles.setText((it - 1).toString())
                updateScreenForNewMileage(it - 1)
            }
        }
    }

    /**
     * Increments the mileage field with no upper bound; non-numeric text is left alone.
     */
    private fun onPlusClick() {
        val currentValue = binding.ownersCarSettingsMiles.text.toString().toIntOrNull()
        currentValue?.let {
            binding.ownersCarSettingsMiles.setText((it + 1).toString())
            updateScreenForNewMileage(it + 1)
        }
    }

    private fun setListeners() {
        // Toggling the switch only rewrites the status text; the publish choice is read back from
        // the switch on submit.
        binding.ownersCarSettingsPublishStatus.setOnCheckedChangeListener { _, isChecked ->
            updatePublishStatus(isChecked)
        }
        binding.ownersCarSettingsOuterSubmit.setOnClickListener {
            onSubmitClick()
        }

        binding.ownersCarSettingsPlusButton.setOnClickListener {
            onPlusClick()
        }

        binding.ownersCarSettingsMinusButton.setOnClickListener {
            onMinusClick()
        }

        // Returning false leaves the action unconsumed, so the keyboard's own handling of Done
        // still runs after the mileage message is updated.
        binding.ownersCarSettingsMiles.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val goodMilesPerDay = getMilesPerDay()
                goodMilesPerDay?.let {
                    updateScreenForNewMileage(goodMilesPerDay)
                }
            }
            false
        }

        binding.ownersCarSettingsDelete.setOnClickListener {
            gotoDeleteVehicleFragment()
        }

        binding.ownersCarSettingsDeleteBtn.setOnClickListener {
            gotoDeleteVehicleFragment()
        }
    }

    /**
     * The adapter lists the same array the position helpers assume, so reordering that resource
     * changes which hours each position means.
     */
    private fun setUpMaximumDurationOptions() {
        activity?.let { activity ->
            val adapter: ArrayAdapter<CharSequence> =
                ArrayAdapter.createFromResource(
                    activity,
                    R.array.owners_vehicle_settings_duration_maximum_options,
                    R.layout.hiya_spinner_selected_option
                )
            adapter.setDropDownViewResource(R.layout.hiya_spinner_item)
            binding.ownersCarSettingsDurationMaximum.setAdapter(adapter)
        }
    }

    private fun setUpMinimumDurationOptions() {
        activity?.let { activity ->
            val adapter: ArrayAdapter<CharSequence> =
                ArrayAdapter.createFromResource(
                    activity,
                    R.array.owners_vehicle_settings_duration_minimum_options,
                    R.layout.hiya_spinner_selected_option
                )
            adapter.setDropDownViewResource(R.layout.hiya_spinner_item)
            binding.ownersCarSettingsDurationMinimum.setAdapter(adapter)
        }
    }

    private fun setUpNoticePeriodOptions() {
        activity?.let { activity ->
            val adapter: ArrayAdapter<CharSequence> =
                ArrayAdapter.createFromResource(
                    activity,
                    R.array.owners_vehicle_settings_notice_period_options,
                    R.layout.hiya_spinner_selected_option
                )
            adapter.setDropDownViewResource(R.layout.hiya_spinner_item)
            binding.ownersCarSettingsNoticePeriod.setAdapter(adapter)
        }
    }

    /**
     * Copies a vehicle into the form. With a null vehicle the mileage field is cleared, the switch
     * is disabled with the awaiting-onboarding text, and the spinners keep their selections
     * because the position helpers return null.
     */
    private fun setValues(carModel: OwnerVehicleModel?) {
        binding.ownersCarSettingsMiles.setText(carModel?.milesPerDay?.toString())

        // A vehicle that is not onboarded is shown as awaiting onboarding, whatever its published flag.
        val onboarded = carModel?.onboarded ?: false
        val published = carModel?.ownerWantsCarPublished ?: false
        when {
            // Whether the switch is enabled matters on submit: submitChanges sends null for the
            // publish status whenever the switch is disabled.
            onboarded && !published -> {
                binding.ownersCarSettingsPublishStatus.isEnabled = true
                binding.ownersCarSettingsPublishStatus.isChecked = false
                binding.ownersCarSettingsPublishedStatusText.text =
                    getString(R.string.owners_vehicle_settings_status_unpublished)
            }
            onboarded && published -> {
                binding.ownersCarSettingsPublishStatus.isEnabled = true
                binding.ownersCarSettingsPublishStatus.isChecked = true
                binding.ownersCarSettingsPublishedStatusText.text =
                    getString(R.string.owners_vehicle_settings_status_published)
            }
            else -> {
                binding.ownersCarSettingsPublishStatus.isEnabled = false
                binding.ownersCarSettingsPublishStatus.isChecked = false
                binding.ownersCarSettingsPublishedStatusText.text =
                    getString(R.string.owners_vehicle_settings_status_awaiting_onboarding)
            }
        }
        updateMaxBookingDuration(carModel)
        updateMinBookingDuration(carModel)
        updateNoticePeriod(carModel)
    }

    /**
     * Gathers the form into a mileage and hour counts for saveSettings. Any field that cannot be
     * read, such as non-numeric mileage or a spinner with no selection, is passed as null.
     */
    private fun submitChanges() {
        val milesPerDay: Int? = binding.ownersCarSettingsMiles.text.toString().toIntOrNull()
        val minDuration: Int? = getMinDurationHours(binding.ownersCarSettingsDurationMinimum.selectedItemPosition)
        val maxDuration: Int? = getMaxDurationHours(binding.ownersCarSettingsDurationMaximum.selectedItemPosition)
        val noticePeriod: Int? = getNoticePeriodHours(binding.ownersCarSettingsNoticePeriod.selectedItemPosition)

        // setValues disables the switch for vehicles not onboarded, and for those no publish flag
        // is sent.
        val publishedStatus: Boolean? = if (binding.ownersCarSettingsPublishStatus.isEnabled) {
            binding.ownersCarSettingsPublishStatus.isChecked
        } else {
            null
        }
        viewModel.saveSettings(milesPerDay, minDuration, maxDuration, noticePeriod, publishedStatus)
    }

    /**
     * Selects without animation; a null duration leaves the current selection untouched.
     */
    private fun updateMaxBookingDuration(carModel: OwnerVehicleModel?) {
        getMaxDurationPosition(carModel?.maxDurationSeconds)?.let {
            binding.ownersCarSettingsDurationMaximum.setSelection(it, false)
        }
    }

    private fun updateMinBookingDuration(carModel: OwnerVehicleModel?) {
        getMinDurationPosition(carModel?.minDurationSeconds)?.let {
            binding.ownersCarSettingsDurationMinimum.setSelection(it, false)
        }
    }

    private fun updateNoticePeriod(carModel: OwnerVehicleModel?) {
        getNoticePeriodPosition(carModel?.noticePeriodSeconds)?.let {
            binding.ownersCarSettingsNoticePeriod.setSelection(it, false)
        }
    }

    private fun updatePublishStatus(publishedStatus: Boolean) {
        if (publishedStatus == true) {
            binding.ownersCarSettingsPublishedStatusText.text =
                getString(R.string.owners_vehicle_settings_status_published)
        } else if (publishedStatus == false) {
            binding.ownersCarSettingsPublishedStatusText.text =
                getString(R.string.owners_vehicle_settings_status_unpublished)
        }
    }

    /**
     * Shows the mileage message for 299 miles or fewer, or when the value is null, and hides it
     * from 300 upward. setValues does not call this, so only the buttons and the Done action
     * update it.
     */
    private fun updateScreenForNewMileage(newMiles: Int?) {
        if (newMiles != null && newMiles > 299) {
            binding.ownersCarSettingsMilesUnder150Message.visibility = View.GONE
        } else {
            binding.ownersCarSettingsMilesUnder150Message.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters go in first so the setSelection calls inside setValues have items to pick from.
        setUpMinimumDurationOptions()
        setUpMaximumDurationOptions()
        setUpNoticePeriodOptions()
        viewModel.vehicleLiveData.observe(viewLifecycleOwner, { handleVehicleEvent(it) })

        // A vehicle already cached in the view model is shown at once; otherwise details are
        // requested and arrive later through the observer above.
        viewModel.vehicle?.let {
            setValues(it)
        } ?: run {
            viewModel.getOwnersVehicleDetails()
        }

        // Listeners are attached after the initial values, so setting the switch in setValues here
        // does not run updatePublishStatus.
        setListeners()
    }

    /**
     * Returns null for empty or non-numeric text, in which case the Done action leaves the message
     * as it is.
     */
    private fun getMilesPerDay(): Int? {
        return binding.ownersCarSettingsMiles.text.toString().toIntOrNull()
    }

    private fun gotoDeleteVehicleFragment() {
        navigateSafe(R.id.action_navigation_vehicle_car_settings_to_ownersCarSettingsDeleteVehicleFragment)
    }

    private fun onSubmitClick() {
        submitChanges()
    }

    companion object {
        /**
         * Declared as Long so the seconds-to-hours, seconds-to-days and seconds-to-weeks divisions
         * in the position helpers use Long arithmetic; for example, 86400 seconds divided by
         * HOUR_IN_SECONDS gives 24.
         */
        const val HOUR_IN_SECONDS: Long = 60 * 60
    }
}
