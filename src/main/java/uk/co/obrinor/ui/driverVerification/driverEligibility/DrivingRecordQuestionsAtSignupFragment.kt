/*
 * Runs the driving-record questions step of signup inside a host activity that implements
 * DriverVerificationActivityContract, sharing the activity-scoped DriverVerificationViewModel. The
 * host's primary button stands in for a save button: enable and disable calls go to the host, and
 * the host's click events reach this fragment through the view model, where they call the base
 * class's onNextClick. Answers are sent through uploadEuCitizenQuestions, and a later next-screen
 * event moves the flow on.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.driverVerificationSharedScreens.DrivingRecordQuestionsBaseFragment

class DrivingRecordQuestionsAtSignupFragment : DrivingRecordQuestionsBaseFragment() {

    private val viewModel: DriverVerificationViewModel by activityViewModels()

    override fun disableSaveButton() {
        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(false)
    }

    override fun enableSaveButton() {
        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The licence details are handed to the base class before updateSaveButton runs; they are
        // null when the view model has no user.
        setLicenceDetails(viewModel.user?.licenceDetails)
        updateSaveButton()
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, this::handlePrimaryButtonEvent)
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner, this::handleUserUpdatedEvent)
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // Any non-null content counts as a click, whatever its Boolean value.
        event.contentIfNotHandled?.let { onNextClick() }
    }

    private fun handleUserUpdatedEvent(event: Event<Boolean>) {
        // contentIfNotHandled is read before isResumed is checked, so an event that arrives while
        // the fragment is not resumed leads to no navigation.
        if (event.contentIfNotHandled != null && isResumed) {
            navigateSafe(R.id.action_driver_to_three_years)
        }
    }

    /**
     * monthsInUk is passed on unchanged, including null.
     */
    override fun uploadDrivingRecord(noClaims: Boolean, noConvictions: Boolean, monthsInUk: Int?) {
        viewModel.uploadEuCitizenQuestions(
            noClaims,
            noConvictions,
            monthsInUk
        )
    }
}
