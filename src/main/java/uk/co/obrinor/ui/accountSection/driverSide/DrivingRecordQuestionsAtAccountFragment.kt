/*
 * Shows a yes/no driving record question with a years-in-UK field, and keeps the host activity's
 * save button enabled only while the answers are complete. It shares an activity-scoped view model
 * with the activity. User data comes from the cached user or, failing that, from a backend fetch
 * whose result arrives through the user-update event. Save presses arrive as view model events and
 * trigger an upload of the answers; the save-complete event closes the screen.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDrivingRecordQuestionsAtAccountBinding
import uk.co.obrinor.models.helpers.HiyaLicenceDetails
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.onTextChangeListener

class DrivingRecordQuestionsAtAccountFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentDrivingRecordQuestionsAtAccountBinding
    /**
     * Activity-scoped, so the cached user and event streams are shared with the host activity
     * rather than owned by this fragment.
     */
    private val viewModel by activityViewModels<DriverDetailsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDrivingRecordQuestionsAtAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Registered before the fetch below is requested, so licence details loaded from the
        // backend are routed to setLicenceDetails.
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner, ::handleUserUpdateEvent)

        viewModel.user?.licenceDetails?.let {
            setLicenceDetails(it)
        } ?: run {
            // Licence details not available in VM, must go to Backend
            viewModel.getUserDetailsForAccountScreens()
        }
        // Sets the initial button state before any data arrives; with "No" unchecked, save starts
        // disabled.
        updateSaveButton()
        viewModel.saveButtonEventLiveData.observe(viewLifecycleOwner, ::handleSaveButtonEvent)
        viewModel.saveCompleteEventLiveData.observe(viewLifecycleOwner, ::handleSaveCompleteEvent)
        setListeners()
    }

    /**
     * Passes only when "No" is checked and, if the duration group is visible, the field parses as
     * an integer: "3" or "0" passes, while "" or "3.5" fails.
     */
    private fun canUserProceed(): Boolean {
        if (!binding.drivingRecordQuestionsNo.isChecked) return false
        // Checks the years value only if it is shown to active (visible in the UI)
        if (binding.drivingRecordQuestionsDurationGroup.visibility != View.GONE) {
            val yearsValue = binding.drivingRecordQuestionsYearsInUkYearsInput.text.toString().toIntOrNull()
            if (yearsValue == null) return false
        }
        return true
    }

    private fun disableSaveButton() {
        (activity as DriverSideActivityContract).disableSaveButton()
    }

    private fun enableSaveButton() {
        (activity as DriverSideActivityContract).enableSaveButton()
    }

    /**
     * Each handler acts only when getContentIfNotHandled returns content.
     */
    private fun handleSaveButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    /**
     * Once the view model reports the save finished, the fragment leaves via the activity's back
     * handling.
     */
    private fun handleSaveCompleteEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            activity?.onBackPressed()
        }
    }

    private fun handleUserUpdateEvent(event: Event<HiyaUserModel>) {
        event.getContentIfNotHandled()?.let {
            it.licenceDetails?.let {
                setLicenceDetails(it)
            }
            updateSaveButton()
        }
    }

    /**
     * Populates pre-existing data into the view
     * @param details: [HiyaLicenceDetails]
     */
    private fun setLicenceDetails(details: HiyaLicenceDetails?) {
        // "No" is checked only when both flags are true. If either flag is false it is unchecked,
        // and if either is null the radio is left untouched.
        details?.let { detail ->
            if (detail.hasNoEuClaims != null && detail.hasNoEuConvictions != null) {
                val hasConvictions = detail.hasNoEuConvictions
                val hasClaims = detail.hasNoEuClaims
                binding.drivingRecordQuestionsNo.isChecked = (hasConvictions == true && hasClaims == true)
            }
            // The stored monthsInUk number goes into the years field unchanged; onNextClick sends
            // the parsed field back as monthsInUk, so the value round-trips as the same number.
            detail.monthsInUk?.let {
                binding.drivingRecordQuestionsYearsInUkYearsInput.setText(detail.monthsInUk.toString())
            }

            // Hiding the group makes canUserProceed skip the years check; nothing here shows it
            // again for other licence types.
            if (detail.licenceType == "ni") {
                binding.drivingRecordQuestionsDurationGroup.visibility = View.GONE
            }
        }
    }

    private fun setListeners() {
        // Choosing "Yes" shows the warning and, since "No" is then unchecked, disables save.
        binding.drivingRecordQuestionsRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.driving_record_questions_yes) {
                // Make warning visible
                binding.drivingRecordWarningMessage.visibility = View.VISIBLE
            } else {
                // Hide warning
                binding.drivingRecordWarningMessage.visibility = View.GONE
            }
            updateSaveButton()
        }

        binding.drivingRecordQuestionsYearsInUkYearsInput.onTextChangeListener {
            updateSaveButton()
        }
    }

    private fun updateSaveButton() {
        if (canUserProceed())enableSaveButton()
        else disableSaveButton()
    }

    private fun uploadDrivingRecord(
        noClaims: Boolean,
        noConvictions: Boolean,
        monthsInUk: Int?,
    ) {
        // send the user's input data over to the ViewModel
        viewModel.uploadEuCitizenQuestions(noClaims, noConvictions, monthsInUk)
    }

    fun onNextClick() {
        val hasNoEuClaims = binding.drivingRecordQuestionsNo.isChecked
        val yearsInUkInput = binding.drivingRecordQuestionsYearsInUkYearsInput.text.toString()
        val yearsInUk = yearsInUkInput.toIntOrNull()

        // The single "No" answer is sent as both the claims and convictions flag, matching
        // setLicenceDetails; yearsInUk is null when the field is empty or unparseable.
        uploadDrivingRecord(hasNoEuClaims, hasNoEuClaims, yearsInUk)
    }
}
