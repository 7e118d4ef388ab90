/*
 * Connects the shared photo-adding screen to the list-car flow. Image uploads and removals go to
 * the activity-scoped ListCarViewModel, and its one-shot events come back to update a photo, move
 * to the next step or leave the flow. Loading, errors, the primary button and back presses are
 * passed to the host activity, which must implement ListCarActivityContract or the casts throw.
 */
package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.ImageForScreenModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel
import uk.co.obrinor.ui.ownerCarSharedScreens.OwnerCarAddPhotosBaseFragment

class ListCarPhotosFragment : OwnerCarAddPhotosBaseFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    private val viewModel: ListCarViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Passing this as owner ties the callback to the fragment's lifecycle, so back presses
        // here ask the activity to confirm leaving instead of popping the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            (activity as ListCarActivityContract).showExitListCarProcessPopup()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observed with viewLifecycleOwner so the observers end with the view and are not added
        // twice when the view is recreated.
        viewModel.updateImageEventLiveData.observe(viewLifecycleOwner, this::handleUpdateImageEvent)
        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner, this::handleSaveAndExitEvent)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, this::handlePrimaryButtonEvent)

        // Redraws the photos the view model already holds whenever the view is rebuilt.
        loadPhotosToScreen(viewModel.getLatestImagesForScreenList())
    }

    override fun getCarTitle(): String {
        // Falls back to the generic label when no vehicle is loaded or its title is null.
        return viewModel.vehicle?.title ?: getString(R.string.your_car)
    }

    override fun isTitleVisible(): Boolean = true

    override fun changePrimaryButtonEnabledStatus(enabled: Boolean) {
        (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(enabled)
    }

    override fun removeVehicleImageFromServer(imageIndex: Int) {
        viewModel.removeVehicleImageFromServer(imageIndex)
    }

    override fun uploadBase64EncodedImage(base64Str: String, imageIndex: Int) {
        viewModel.uploadBase64EncodedImage(base64Str, imageIndex)
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // The Boolean value is ignored, so any unhandled event navigates to the location step.
        event.getContentIfNotHandled()?.let {
            navigateSafe(R.id.list_car_location_nav_graph)
        }
    }

    private fun handleUpdateImageEvent(event: Event<ImageForScreenModel>) {
        event.getContentIfNotHandled()?.let {
            updateWithImageForScreenModel(it)
        }
    }

    private fun handleSaveAndExitEvent(event: Event<Boolean>) {
        // The activity gets true whatever Boolean the event carries.
        event.getContentIfNotHandled()?.let {
            (activity as ListCarActivityContract).exitListCarProcess(true)
        }
    }

    override fun showLoading(message: String?) {
        (activity as ListCarActivityContract).showLoading(message)
    }

    override fun hideLoading() {
        (activity as ListCarActivityContract).hideLoading()
    }

    override fun showErrorPopup(errorMessage: String, details: String?) {
        (activity as ListCarActivityContract).showErrorPopup(errorMessage, details)
    }
}
