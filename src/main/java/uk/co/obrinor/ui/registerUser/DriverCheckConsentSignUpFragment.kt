/*
 * Drives the sign-up consent step through the activity-scoped UserRegistrationViewModel. Checkbox
 * changes enable or disable the activity's primary button. A primary-button event asks the view
 * model to record consent, and a later nextScreenLiveData event navigates to the residency screen.
 * An event whose getContentIfNotHandled returns null is skipped.
 */
package uk.co.obrinor.ui.registerUser

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe

class DriverCheckConsentSignUpFragment: DriverCheckConsentBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()

    private fun handleConsentProvidedEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.also {
            // The event is consumed even when the fragment is not resumed, so in that case the
            // navigation is dropped rather than deferred.
            if(isResumed) {
                navigateSafe(
                    R.id.action_driverCheckConsentSignUpFragment_to_residencyFragment
                )
            }

        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        if(event.getContentIfNotHandled() != null) {
            viewModel.updateDriverCheckConsent()
        }
    }

    /**
     * Precondition: the host activity must implement UserVerificationActivityContract, or this
     * cast throws.
     */
    override fun onConsentCheckboxChange(checked: Boolean) {
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(checked)
    }


    override fun onResume() {
        super.onResume()
        activity?.also {
            FirebaseAnalytics.getInstance(it).logEvent("driver_check_consent_screen", null)

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) {
            handleConsentProvidedEvent(it)
        }

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
    }

}
