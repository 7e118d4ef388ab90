/*
 * Connects the shared add-address form to OwnersCarViewModel. The form's save-button state and
 * submitted address fields go to the view model. A save click raised through
 * primaryButtonClickEventLiveData runs the base form's own save handling.
 */
package uk.co.obrinor.ui.ownerHub.location

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.ownerCarSharedScreens.AddNewAddressBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel

class OwnerCarAddNewLocationFragment : AddNewAddressBaseFragment() {

     private val viewModel: OwnersCarViewModel by activityViewModels()
    /**
     * The form's validity becomes the view model's primary button state instead of toggling a
     * button inside this fragment.
     */
    override fun updateSaveButton(enabled: Boolean) {
        viewModel.onPrimaryButtonStateUpdate(enabled)
    }

    override fun addNewAddress(
        addressLine1: String?,
        addressLine2: String?,
        city: String?,
        county: String?,
        postcode: String?
    ) {
        viewModel.addAddress(
                addressLine1,
                addressLine2,
                city,
                county,
                postcode
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewModel) {
            primaryButtonClickEventLiveData.observe(viewLifecycleOwner) { handleOuterSaveButtonEvent(it) }
        }
    }

    /**
     * Each click event is consumed once, so a re-delivered value after the view is recreated does
     * not save the address a second time.
     */
    private fun handleOuterSaveButtonEvent(saveRequestEvent: Event<Boolean>) {
        saveRequestEvent.getContentIfNotHandled()?.let {
            onSaveButtonClick()
        }
    }
}
