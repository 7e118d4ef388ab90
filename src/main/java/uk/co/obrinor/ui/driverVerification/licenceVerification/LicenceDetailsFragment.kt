/*
 * Collects a driving licence number and its valid-from and valid-to dates, using a view model
 * shared with the host activity. When the view is created, it either restores saved screen state
 * from that view model or asks it to load the user and fills the fields once that event arrives.
 * The date pickers write dates as ddMMyyyy digits, and the valid-from date also drives a
 * driving-experience warning. Every field change re-evaluates whether the activity's primary
 * button is enabled. A press on that button arrives as a view-model event and leads to either an
 * upload or navigation to the live check screen; a finished upload arrives as another event that
 * navigates.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentLicenceDetailsBinding
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dateTimePicker.DateOnlyPickerFragment
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.driverVerification.driverEligibility.LicenceDetailsScreenState
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.observeOnce
import uk.co.obrinor.utilities.setInputValidationListeners

class LicenceDetailsFragment: GeneralBaseFragment() {

    /**
     * activityViewModels hands this fragment the activity-scoped instance, so screen state held
     * there outlives this fragment's view.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()
    private lateinit var binding: FragmentLicenceDetailsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLicenceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they stop receiving when the view is
        // destroyed; each Event payload is taken at most once through getContentIfNotHandled.
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner,this::handleLicenceDetailsUpdatedEvent)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner,this::handlePrimaryButtonEvent)

        val licenceDetailsScreenState = viewModel.licenceDetailsScreenState
        // A null state means nothing has been prepared yet, so the user load is requested and the
        // fields are filled later from the resulting event.
        if (licenceDetailsScreenState == null) {
            viewModel.userForSetupLiveData.observeOnce(viewLifecycleOwner, this::handleUserDetailsEvent)
            viewModel.getUserDetailsForSetup()
        } else {
            setLicenceDetailsScreenState(licenceDetailsScreenState)
        }

        setListeners()
    }

    private fun setListeners() {
        binding.licenceDetailsValidFromInput.setOnClickListener {
            onValidFromClick()
        }

        binding.licenceDetailsValidToInput.setOnClickListener {
            onValidToClick()
        }

        // The activity is cast to DriverVerificationActivityContract here and in the listeners
        // below, so a host that does not implement it throws ClassCastException.
        binding.licenceDetailsLicenceNumberInput.setInputValidationListeners {
            (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(canUserContinue())
        }
    }

    private fun onValidFromClick() {
        activity?.let { context ->
            val maxDate = LocalDateTime.now().minusYears(5)
            val datePicker1 = DateOnlyPickerFragment.newInstance(maxDate, ValidFromListener())
            datePicker1.show(context.supportFragmentManager, "datePickerValidFrom")
        }
    }

    private fun onValidToClick() {
        activity?.let { context ->
            val maxDate = LocalDateTime.now().plusYears(5)
            val datePicker = DateOnlyPickerFragment.newInstance(maxDate, ValidToListener())
            datePicker.show(context.supportFragmentManager, "datePickerValidTo")
        }
    }

    inner class ValidFromListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(v: DatePicker?, y: Int, mo: Int, d: Int) {
            // DatePicker months are zero-based, so mo + 1 is needed; mo = 11 becomes month 12, and
            // without it LocalDate.of would throw for that month.
            val date = LocalDate.of(y, mo + 1, d)
            val dateText = dateFormatter01.format(date)
            binding.licenceDetailsValidFromInput.setText(dateText)
            setDrivingExperienceWarningMessage(date)
            (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(canUserContinue())
        }
    }

    /**
     * Looks up the warning resource for the chosen valid-from date in the view model and passes
     * the Int? result to the overload that shows or hides the message.
     */
    private fun setDrivingExperienceWarningMessage(date: LocalDate) = with(binding) {
        val warningMessageResId = viewModel.getLicenceDetailsWarningMessageResId(date)
        setDrivingExperienceWarningMessage(warningMessageResId)
    }

    inner class ValidToListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(v: DatePicker?, y: Int, mo: Int, d: Int) {
            val date = LocalDate.of(y, mo + 1, d)
            val dateText = dateFormatter01.format(date)
            binding.licenceDetailsValidToInput.setText(dateText)
            (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(canUserContinue())
        }
    }

    /**
     * Fills all three fields and the warning from saved state, then recomputes the button status
     * so it matches the restored text.
     */
    private fun setLicenceDetailsScreenState(state: LicenceDetailsScreenState) {
        binding.licenceDetailsLicenceNumberInput.setText(state.licenceNumber)
        binding.licenceDetailsValidToInput.setText(state.validTo)
        binding.licenceDetailsValidFromInput.setText(state.validFrom)
        setDrivingExperienceWarningMessage(state.warningMessageResId)
        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(canUserContinue())
    }

    /**
     * All three fields must hold non-blank text; the two date fields only get text from the
     * pickers or from restored state.
     */
    private fun canUserContinue():Boolean {
        return !binding.licenceDetailsLicenceNumberInput.text.isNullOrBlank() &&
                !binding.licenceDetailsValidFromInput.text.isNullOrBlank() &&
                !binding.licenceDetailsValidToInput.text.isNullOrBlank()
    }

    /**
     * A verified user moves straight on. Otherwise an upload starts only when the view model
     * reports one is required, and navigation then waits for nextScreenLiveData.
     */
    private fun onNextClick() {
        val licenceNumber = binding.licenceDetailsLicenceNumberInput.text?.toString()
        val validFrom = binding.licenceDetailsValidFromInput.text?.toString()
        val validTo = binding.licenceDetailsValidToInput.text?.toString()
        val isUploadRequired = viewModel.isLicenceDetailsUploadRequired(licenceNumber, validFrom, validTo)

        val user = viewModel.user
        if (user != null && user.isUserVerified()) {
            gotoNextScreen()
        } else {
            if (isUploadRequired) {
                viewModel.uploadLicenceDetails(licenceNumber, validFrom, validTo)
            } else {
                gotoNextScreen()
            }
        }
    }

    private fun gotoNextScreen() {
        // Navigation happens only while the fragment is resumed; a call at any other time does
        // nothing.
        if (isResumed) {
            this.navigateSafe(R.id.action_licenceDetailsFragment_to_liveCheckFragment)
        }
    }

    private fun handleUserDetailsEvent(event:Event<HiyaUserModel>) {
        // The user payload itself is not read; the event only prompts reading
        // licenceDetailsScreenState, and if that is still null the fields stay as they are.
        event.getContentIfNotHandled()?.let {
            viewModel.licenceDetailsScreenState?.let { state -> setLicenceDetailsScreenState(state) }
        }
    }

    /**
     * A null id hides the warning with GONE, so it takes no layout space.
     */
    private fun setDrivingExperienceWarningMessage(resId:Int?) {
        if (resId != null) {
            binding.licenceDetailsWarningMessage.setText(getString(resId))
            binding.licenceDetailsWarningMessage.visibility = View.VISIBLE
        } else {
            binding.licenceDetailsWarningMessage.visibility = View.GONE
        }
    }

    private fun handleLicenceDetailsUpdatedEvent(event:Event<Boolean>) {
        // The event content is consumed even when the fragment is not resumed, so that navigation
        // is not attempted again later.
        if(event.getContentIfNotHandled() != null && isResumed) {
            gotoNextScreen()
        }
    }

    private fun handlePrimaryButtonEvent(event:Event<Boolean>) {
        if (event.getContentIfNotHandled() != null) {
            onNextClick()
        }
    }

    companion object {
        /**
         * The pattern has no separators: zero-padded day, zero-padded month, then the four-digit
         * year, so day 3 of month 7 begins "0307".
         */
        private val dateFormatter01 = DateTimeFormatter.ofPattern("ddMMyyyy")
    }

}
