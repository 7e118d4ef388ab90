/*
 * Collects the EU driving-record answers during sign-up, using the base fragment's form and
 * passing its results through the shared registration view model. Saved licence details prefill
 * the form. The Save button state is pushed to the hosting activity, which must implement
 * UserVerificationActivityContract or the casts throw. Primary-button events run the base
 * onNextClick upload, and the view model's next-screen event then moves on to the selfie step.
 */
package uk.co.obrinor.ui.registerUser.licenceVerification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract

class DrivingRecordQuestionsAtSignupFragment : DrivingRecordQuestionsBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled ?: return
        onNextClick()
    }



    private fun handleUserUpdatedEvent(event: Event<Boolean>) {
        event.contentIfNotHandled ?: return
        // Navigation is skipped unless this fragment is resumed, so an event that arrives while it
        // is in the background does not move the user on.
        if(isResumed) {
            navigateSafe(R.id.action_euRegoQuestionsFragment_to_selfieForVerificationFragment)
        }
    }


    override fun disableSaveButton() {
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(false)
    }

    override fun enableSaveButton() {
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
    }

    override fun onResume() {
        super.onResume()
        // The activity is null once the fragment is detached, and logging is then skipped. The
        // event is logged on every resume, not only the first.
        activity?.let { context ->
            FirebaseAnalytics.getInstance(context).logEvent("eu_rego_q_screen", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after super.onViewCreated has installed the base listeners. The explicit
        // updateSaveButton call also covers the case where there are no details to prefill.
        setLicenceDetails(viewModel.user?.licenceDetails)
        updateSaveButton()
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) {
            handleUserUpdatedEvent(it)
        }
    }

    override fun uploadDrivingRecord(
        hasNoEuClaims: Boolean,
        hasNoEuConvictions: Boolean,
        yearsInUk: Int?
    ) {
        viewModel.uploadEuCitizenQuestions(hasNoEuClaims, hasNoEuConvictions, yearsInUk)
    }
}
