/*
 * Collects the driver's check consent from the account section, using the shared consent screen
 * and the host activity's save button. The button starts disabled and follows the checkbox. A
 * save-button event calls updateDriverCheckConsent, and a save-complete event navigates back. Both
 * arrive as Event wrappers, so each is acted on at most once even when LiveData redelivers it.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.driverVerificationSharedScreens.DriverCheckConsentBaseFragment

class DriverCheckConsentAccountFragment : DriverCheckConsentBaseFragment() {
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    private fun handleSaveButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let { viewModel.updateDriverCheckConsent() }
    }

    private fun handleSaveCompleteEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let { activity?.onBackPressedDispatcher?.onBackPressed() }
    }

    override fun onConsentCheckboxChange(isChecked: Boolean) {
        // Assumes the host is DriverSideActivity; any other host makes this cast throw
        // ClassCastException.
        if (isChecked) {
            (activity as DriverSideActivity).enableSaveButton()
        } else {
            (activity as DriverSideActivity).disableSaveButton()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DriverSideActivity).disableSaveButton()
        viewModel.saveButtonEventLiveData.observe(viewLifecycleOwner, ::handleSaveButtonEvent)
        viewModel.saveCompleteEventLiveData.observe(viewLifecycleOwner, ::handleSaveCompleteEvent)
    }
}
