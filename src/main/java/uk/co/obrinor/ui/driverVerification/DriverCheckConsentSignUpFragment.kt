/*
 * Runs a consent step on the activity's shared DriverVerificationViewModel. The activity's primary
 * button stays disabled until the consent box is ticked. A primary-button event then asks the view
 * model to record consent, and its next-screen event moves on to driving licence details. Both are
 * one-shot events read through contentIfNotHandled, so a recreated view does not repeat them.
 */
package uk.co.obrinor.ui.driverVerification

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerificationSharedScreens.DriverCheckConsentBaseFragment

class DriverCheckConsentSignUpFragment : DriverCheckConsentBaseFragment() {

    private val viewModel: DriverVerificationViewModel by activityViewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Next waits for the tick (the activity leaves the button as the previous step set it).
        onConsentCheckboxChange(false)

        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) {
            handleConsentProvidedEvent(it)
        }

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
    }

    private fun handleConsentProvidedEvent(isConsentProvidedEvent: Event<Boolean>) {
        isConsentProvidedEvent.contentIfNotHandled?.let {
            // The event is already consumed before this check, so one that arrives while the
            // fragment is not resumed is dropped, not retried later.
            if (!isResumed) return
            navigateSafe(R.id.action_driver_check_consent_to_drivers_license_details)
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            viewModel.updateDriverCheckConsent()
        }
    }

    override fun onConsentCheckboxChange(isChecked: Boolean) {
        (activity as? DriverVerificationActivityContract)?.changePrimaryButtonEnabledStatus(isChecked)
    }
}
