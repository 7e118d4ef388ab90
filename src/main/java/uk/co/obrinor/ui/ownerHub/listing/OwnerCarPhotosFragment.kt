/*
 * Connects the shared add-photos screen to the OwnersCarViewModel that the activity holds, and
 * sends image uploads and removals to that view model. Loading states go to the host activity, and
 * errors open a popup through navigation. When the view is created, the fragment shows the cached
 * vehicle's photos straight away. Without a cached vehicle, it asks for the vehicle details and
 * waits for one vehicle event. The result of each image upload or removal comes back as an event
 * on updateImageEventLiveData and is applied to one image at a time.
 */
package uk.co.obrinor.ui.ownerHub.listing

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.NavOwnerVehicleInfoDirections
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ImageForScreenModel
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.ownerCarSharedScreens.OwnerCarAddPhotosBaseFragment
import uk.co.obrinor.ui.ownerHub.OwnersCarViewModel
import uk.co.obrinor.ui.ownerHub.OwnersVehicleInfoActivity
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.observeOnce

class OwnerCarPhotosFragment : OwnerCarAddPhotosBaseFragment() {
    private val viewModel: OwnersCarViewModel by activityViewModels()
    override fun getCarTitle(): String {
        return viewModel.vehicle?.title ?: getString(R.string.owner_car)
    }
    /**
     * Called only through observeOnce in onViewCreated. It rebuilds the photos from the view
     * model's latest list and sets the link message, which the cached-vehicle path does not do.
     */
    private fun handleVehicleEvent(event: Event<OwnerVehicleModel>) {
         if (event.getContentIfNotHandled() != null) {
             loadPhotosToScreen(viewModel.getLatestImagesForScreenList())
             setMessageWithLink()
         }
    }

    override fun uploadBase64EncodedImage(base64Str: String, imageIndex: Int) {
        viewModel.uploadBase64EncodedImage(base64Str, imageIndex)
    }

    override fun removeVehicleImageFromServer(imageIndex: Int) {
        viewModel.removeVehicleImageFromServer(imageIndex)
    }

    /**
     * The as? cast makes this do nothing when the host is not an OwnersVehicleInfoActivity.
     */
    override fun showLoading(message: String?) {
        (activity as? OwnersVehicleInfoActivity)?.showLoading(message)
    }

    override fun hideLoading() {
        (activity as? OwnersVehicleInfoActivity)?.hideLoading()
    }

    /**
     * Only errorMessage reaches the popup, and details is dropped.
     */
    override fun showErrorPopup(errorMessage: String, details: String?) {
        navigateSafe(NavOwnerVehicleInfoDirections.goToErrorMessagePopup(errorMessage))
    }

    override fun changePrimaryButtonEnabledStatus(enabled: Boolean) {
    }

    override fun isTitleVisible(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.apply {
            // This observer is registered before the vehicle check, so image updates are handled
            // on both paths.
            updateImageEventLiveData.observe(viewLifecycleOwner, ::handleUpdateImageEvent)
            // A null vehicle means the view model has no loaded details yet. The one-shot observer
            // is attached before getOwnersVehicleDetails starts the request.
            if (vehicle == null) {
                vehicleLiveData.observeOnce(viewLifecycleOwner, ::handleVehicleEvent)
                getOwnersVehicleDetails()
            } else {
                loadPhotosToScreen(viewModel.getLatestImagesForScreenList())
            }
        }
    }

    private fun handleUpdateImageEvent(event: Event<ImageForScreenModel>) {
        // When the content is null the event is skipped, and otherwise the base class updates the
        // matching image slot.
        val update = event.getContentIfNotHandled() ?: return
        updateWithImageForScreenModel(update)
    }



}
