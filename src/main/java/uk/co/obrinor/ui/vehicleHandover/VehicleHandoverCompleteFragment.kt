/*
 * Shows the last screen of a vehicle handover, filling its heading, messages and buttons by the
 * booking's handover type (keyless or key handover, pickup or drop-off). Each button that ends the
 * screen first shows its spinner. It then deletes the handover's photo files off the main thread
 * and asks the view model to drop the stored photo info. The view model answers with a one-shot
 * event carrying the chosen OnCompleteHandoverAction, which finishScreen turns into navigation to
 * the car instructions or into a callback on the host activity. The fragment also serves as the
 * permission and image-capture listener for MyPhotoUtils, starting the camera or gallery once
 * access is granted.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.content.ActivityNotFoundException
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels

import com.google.firebase.analytics.FirebaseAnalytics

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVehicleHandoverCompleteBinding
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.utilities.MyAnnotations
import uk.co.obrinor.utilities.MyPermissionsListener
import uk.co.obrinor.utilities.MyPermissionsUtil
import uk.co.obrinor.utilities.MyPhotoUtils
import uk.co.obrinor.utilities.MyPhotoUtils.CaptureImageListener
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.reportException

class VehicleHandoverCompleteFragment : GeneralBaseFragment(), CaptureImageListener,
    MyPermissionsListener {

    /**
     * Scoped to the host activity, so the booking, its type and the pending events are shared with
     * the activity and outlive this fragment's view.
     */
    private val viewModel: VehicleHandoverViewModel by activityViewModels()
    private lateinit var binding: FragmentVehicleHandoverCompleteBinding
    /**
     * Both utilities are built in onViewCreated and stay null before then; deleteImageFiles copes
     * with a null photoUtility by skipping file deletion.
     */
    private var photoUtility: MyPhotoUtils? = null
    private var permissionsUtil: MyPermissionsUtil? = null

    var analytics: FirebaseAnalytics? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentVehicleHandoverCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: photoUtility takes permissionsUtil as an argument, so permissionsUtil
        // must be built first.
        permissionsUtil = MyPermissionsUtil(context, this)
        photoUtility = MyPhotoUtils(this, this, permissionsUtil)

        // Observers
        viewModel.bookingLiveData.observe(viewLifecycleOwner) {
            // Runs on every booking emission, so texts and button visibility always follow the
            // latest booking; an already stored value is delivered as soon as the observer is
            // registered.
            setValues()
        }

        // Each of these observers gets an Event wrapper and reads it once, so a value seen before,
        // for example after rotation, is not acted on again.
        viewModel.lockCarViaSmsSentLiveData.observe(viewLifecycleOwner) {
            handleLockCarViaSmsEvent(it)
        }

        viewModel.removePhotoInfoFromLocalStorageLiveData.observe(
            viewLifecycleOwner,
        ) { event ->
            removePhotoInfoFromLocalStorageEvent(event)
        }

        // Fetches only when the shared view model has no booking yet; the result arrives through
        // bookingLiveData and triggers setValues.
        if (viewModel.booking == null) {
            viewModel.fetchBooking()
        }

        // Listeners are picked from bookingType as it stands at this moment, not when the booking
        // later arrives.
        setListeners()
    }

    override fun addRxJavaDisposable(disposable: Disposable) {
        // Passes MyPhotoUtils' Rx work to the base fragment's disposable collection.
        addDisposable(disposable)
    }

    override fun onImageError() {
        // Only reported; the user is shown nothing for an image error.
        reportException(ObrinorException())
    }

    override fun permissionDenied(requestCode: Int) {
        // Maps the request code to a label for the toast; any other code yields the text "The
        // access permission request was denied".
        val permissionRequestType = when (requestCode) {
            MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA -> "Camera"
            MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE -> "Gallery"
            else -> "The"
        }
        Popups.showToastMessage(
            activity,
            "$permissionRequestType access permission request was denied",
            "SHORT"
        )
    }

    override fun permissionGranted(requestCode: Int) {
        val permissionRequestType = when (requestCode) {
            // Granting camera access at once starts a full-size capture; if no app can take the
            // intent, a popup offers contact with support, and the "granted" toast still follows
            // because the branch still yields "Camera".
            MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA -> {
                try {
                    photoUtility?.dispatchTakePictureIntentFullSizeImage()
                } catch (e: ActivityNotFoundException) {
                    showUserUnableToTakePhotoPopup()
                }

                "Camera"
            }
            // Storage access is treated as gallery access and at once opens the gallery picker.
            MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE -> {
                photoUtility?.dispatchTakeGalleryPictureIntent()

                "Gallery"
            }
            else -> "The"
        }
        Popups.showToastMessage(
            activity,
            "$permissionRequestType access permission request was granted",
            "SHORT"
        )
    }

    override fun permissionNeverAsk(requestCode: Int) {
        // A never-ask-again result gets the same toast text as a plain denial.
        val permissionRequestType = when (requestCode) {
            MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_CAMERA -> "Camera"
            MyAnnotations.REQUEST_CODES.REQUEST_PERMISSION_WRITE_EXTERNAL_STORAGE -> "Gallery"
            else -> "The"
        }
        Popups.showToastMessage(
            activity,
            "$permissionRequestType access permission request was denied",
            "SHORT"
        )
    }

    override fun getBitmapFromCamera(bitmap: Bitmap?, requestCode: Int) {}

    override fun getBitmapFromGallery(bitmap: Bitmap, requestCode: Int) {}

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the request code and grant results are forwarded; the permission names are not
        // passed on.
        permissionsUtil?.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Display methods
     */
    private fun setValues() {
        // Clears any spinner, since a booking emission can arrive after a button was pressed.
        resetLoadingOnButtons()

        // Both pickup types show the car-instructions button, the tertiary button and message 03
        // only when instructions exist; keyless pickup asks the vehicle directly, while
        // key-handover pickup asks the view model.
        when (viewModel.bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS -> {
                binding.vehicleHandoverCompleteScreenHeading.text = getString(R.string.vehicle_handover_complete_screen_heading_title_in_process)
                binding.vehicleHandoverCompleteMessage01.text = getString(R.string.vehicle_handover_complete_screen_message_01)
                binding.vehicleHandoverCompleteMessage02.text = getString(R.string.vehicle_handover_complete_screen_keyless_pickup_message_02)
                binding.vehicleHandoverCompleteSecondaryButton.text = getString(R.string.vehicle_handover_complete_screen_button_title_need_help)
                if (viewModel.booking?.vehicle?.areThereInstructionsForCar() == true) {
                    binding.vehicleHandoverCompletePrimaryButton.text = getString(R.string.vehicle_handover_complete_screen_button_title_view_car_instructions)
                    binding.vehicleHandoverCompleteTertiaryButton.visibility = View.VISIBLE
                    binding.vehicleHandoverCompleteMessage03.visibility = View.VISIBLE
                } else {
                    binding.vehicleHandoverCompletePrimaryButton.text = getString(R.string.button_continue)
                    binding.vehicleHandoverCompleteTertiaryButton.visibility = View.GONE
                    binding.vehicleHandoverCompleteMessage03.visibility = View.GONE
                }
            }
            VehicleHandoverType.PICKUP_KEY_HANDOVER -> {
                binding.vehicleHandoverCompleteScreenHeading.text = getString(R.string.vehicle_handover_complete_screen_heading_title_in_process)
                binding.vehicleHandoverCompleteMessage01.text = getString(R.string.vehicle_handover_complete_screen_message_01)
                binding.vehicleHandoverCompleteMessage02.text = getString(R.string.vehicle_handover_complete_screen_pickup_message_02)
                binding.vehicleHandoverCompleteSecondaryButton.text = getString(R.string.vehicle_handover_complete_screen_button_title_need_help)
                if (viewModel.areThereCarInstructionsToShow()) {
                    binding.vehicleHandoverCompletePrimaryButton.text = getString(R.string.vehicle_handover_complete_screen_button_title_view_car_instructions)
                    binding.vehicleHandoverCompleteTertiaryButton.visibility = View.VISIBLE
                    binding.vehicleHandoverCompleteMessage03.visibility = View.VISIBLE
                } else {
                    binding.vehicleHandoverCompletePrimaryButton.text = getString(R.string.button_continue)
                    binding.vehicleHandoverCompleteTertiaryButton.visibility = View.GONE
                    binding.vehicleHandoverCompleteMessage03.visibility = View.GONE
                }
            }
            VehicleHandoverType.DROPOFF_KEYLESS,
            VehicleHandoverType.DROPOFF_KEY_HANDOVER -> {
                binding.vehicleHandoverCompleteScreenHeading.text = getString(R.string.vehicle_handover_complete_screen_heading_title_complete)
                binding.vehicleHandoverCompleteMessage01.text = getString(R.string.vehicle_handover_complete_screen_message_01_drop_off_complete)
                // Message 02 is set only when the owner's first name is known; otherwise it keeps
                // the text it already had.
                viewModel.booking?.vehicle?.owner?.firstName?.let {
                    binding.vehicleHandoverCompleteMessage02.text = getString(R.string.vehicle_handover_complete_screen_message_02_drop_off_complete, it)
                }
                // Drop-off labels the buttons for ending the trip and hides the tertiary button.
                binding.vehicleHandoverCompletePrimaryButton.text = getString(R.string.end_trip_button_label_text)
                binding.vehicleHandoverCompleteSecondaryButton.text = getString(R.string.end_trip_discuss_button_label_text)
                binding.vehicleHandoverCompleteTertiaryButton.visibility = View.GONE
            }
        }
    }

    private fun setListeners() {
        // Pickup's secondary button opens the help page, while drop-off's secondary button ends
        // the screen like the primary one.
        when (viewModel.bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS,
            VehicleHandoverType.PICKUP_KEY_HANDOVER -> {
                binding.vehicleHandoverCompletePrimaryButton.setOnClickListener {
                    showPrimaryButtonLoading()

                    // The action is decided at click time: with instructions, a primary tap gives
                    // SHOW_CAR_INSTRUCTIONS; without them, DO_NOTHING.
                    deleteImageFiles(
                        if (viewModel.areThereCarInstructionsToShow()) {
                            OnCompleteHandoverAction.SHOW_CAR_INSTRUCTIONS
                        } else {
                            OnCompleteHandoverAction.DO_NOTHING
                        }
                    )
                }
                binding.vehicleHandoverCompleteSecondaryButton.setOnClickListener {
                    openAdditionalInfoScreen()
                }
                // The tertiary button appears only when instructions exist and skips them by
                // finishing with DO_NOTHING.
                binding.vehicleHandoverCompleteTertiaryButton.setOnClickListener {
                    showTertiaryButtonLoading()

                    deleteImageFiles(
                        OnCompleteHandoverAction.DO_NOTHING
                    )
                }
            }
            VehicleHandoverType.DROPOFF_KEYLESS,
            VehicleHandoverType.DROPOFF_KEY_HANDOVER -> {
                binding.vehicleHandoverCompletePrimaryButton.setOnClickListener {
                    showPrimaryButtonLoading()

                    // Drop-off primary passes SHOW_REVIEW_DIALOG and secondary passes DO_NOTHING;
                    // finishScreen turns these into true and false for the activity.
                    deleteImageFiles(
                        OnCompleteHandoverAction.SHOW_REVIEW_DIALOG
                    )
                }
                binding.vehicleHandoverCompleteSecondaryButton.setOnClickListener {
                    showSecondaryButtonLoading()

                    deleteImageFiles(
                        OnCompleteHandoverAction.DO_NOTHING
                    )
                }
            }
        }
    }

    private fun openAdditionalInfoScreen() {
        // When the fragment manager is null, for example once detached, no help page is shown.
        fragmentManager?.let {
            WebViewFragment.newInstance(AppController.CURRENT_BOOKING_HELP_URL).show(it, "WebViewFragment")
        }
    }

    private fun openCustomerServiceSupport() {
        // Opens the Intercom messenger on its home space; reached only from the popup shown when
        // no camera app is available.
        Intercom.client().present(IntercomSpace.Home)
    }

    /**
     * Handle Observers
     */
    private fun onAllPhotosAndPhotoInfoRemoved(
        action: OnCompleteHandoverAction
    ) {
        // Called only after photo files and photo info are gone, so navigation never starts while
        // files are still being deleted.
        finishScreen(action)
    }

    /**
     * Helpers
     */
    private fun deleteImageFiles(
        action: OnCompleteHandoverAction
    ) {
        // All three routes end in removePhotosFromLocalStorage(action): no photo utility, no paths
        // to delete, or after the file deletion has reported back.
        if (photoUtility == null) {
            viewModel.removePhotosFromLocalStorage(action)
        } else if (viewModel.getPhotoPathsForDeletion().isNullOrEmpty()) {
            viewModel.removePhotosFromLocalStorage(action)
        } else {
            photoUtility?.let { utils ->
                viewModel.getPhotoPathsForDeletion()?.let {
                    it.toList()?.let { pathsList ->
                        if (pathsList.isNotEmpty()) {
                            // The observer joins the fragment's disposables before subscribing;
                            // once disposed it gets no callback, so removePhotosFromLocalStorage
                            // is not called and the screen does not finish.
                            val deleteMultipleFilesObserver = DeleteMultipleFilesObserver(action)
                            addDisposable(deleteMultipleFilesObserver)
                            // Example: paths ["a.jpg", "b.jpg"] are deleted on an IO thread, the
                            // result comes back on the main thread, and the observer then asks the
                            // view model to drop the photo info.
                            utils.deleteMultipleFiles(
                                pathsList
                            ).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(deleteMultipleFilesObserver)
                        } else {
                            viewModel.removePhotosFromLocalStorage(action)
                        }
                    }
                }
            }
        }
    }

    private fun finishScreen(
        action: OnCompleteHandoverAction
    ) {
        // The host activity must implement VehicleHandoverActivityContract, or the casts below
        // throw ClassCastException.
        when (viewModel.bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS,
            VehicleHandoverType.PICKUP_KEY_HANDOVER -> {
                if (action == OnCompleteHandoverAction.SHOW_CAR_INSTRUCTIONS) {
                    // Spinners are cleared before navigating, so they are hidden if the user comes
                    // back to this screen.
                    resetLoadingOnButtons()

                    showCarInstructions()
                } else {
                    // Keyless pickup calls the activity with the spinner still visible;
                    // key-handover pickup hides spinners first.
                    if (viewModel.bookingType == VehicleHandoverType.PICKUP_KEYLESS) {
                        (activity as VehicleHandoverActivityContract).onFinishPickupCompleteScreen()
                    } else {
                        resetLoadingOnButtons()
                        (activity as VehicleHandoverActivityContract).onFinishPickupCompleteScreen()
                    }
                }
            }
            VehicleHandoverType.DROPOFF_KEYLESS,
            VehicleHandoverType.DROPOFF_KEY_HANDOVER -> {
                // True only for the drop-off primary button; the secondary button passes
                // DO_NOTHING, which gives false.
                val showReviewDialog = action == OnCompleteHandoverAction.SHOW_REVIEW_DIALOG
                (activity as VehicleHandoverActivityContract).onFinishDropoffCompleteScreen(
                    showReviewDialog
                )
            }
        }
    }

    private fun showCarInstructions() {
        // Goes through navigateSafe with the action from this screen to the car instructions.
        navigateSafe(R.id.action_vehicle_handover_complete_to_car_instructions)
    }

    /**
     * UI Interaction
     */
    private fun showUserUnableToTakePhotoPopup(
        message: String? = null
    ) {
        // The only caller passes no message, so the generic cannot-take-photo text is used.
        val finalMessage = message ?: getString(R.string.general_cannot_take_photo)
        // Without a context, as after detach, no dialog is shown.
        context?.let {
            val popup = it.buildAlertDialog(
                finalMessage,
                positiveText = getString(R.string.general_contact_us),
                positiveListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    openCustomerServiceSupport()
                },
                negativeText = getString(R.string.general_cancel),
                negativeListener = { dialogInterface, _ -> dialogInterface.dismiss() },
            )
            popup.show()
        }
    }

    /**
     * Show uses VISIBLE while hide uses INVISIBLE, so the spinner's space stays reserved and the
     * buttons do not shift.
     */
    private fun showPrimaryButtonLoading() {
        binding.vehicleHandoverCompletePrimaryButtonLoading.visibility = View.VISIBLE
    }

    private fun showSecondaryButtonLoading() {
        binding.vehicleHandoverCompleteSecondaryButtonLoading.visibility = View.VISIBLE
    }

    private fun showTertiaryButtonLoading() {
        binding.vehicleHandoverCompleteTertiaryButtonLoading.visibility = View.VISIBLE
    }

    private fun hidePrimaryButtonLoading() {
        binding.vehicleHandoverCompletePrimaryButtonLoading.visibility = View.INVISIBLE
    }

    private fun hideSecondaryButtonLoading() {
        binding.vehicleHandoverCompleteSecondaryButtonLoading.visibility = View.INVISIBLE
    }

    private fun hideTertiaryButtonLoading() {
        binding.vehicleHandoverCompleteTertiaryButtonLoading.visibility = View.INVISIBLE
    }

    private fun resetLoadingOnButtons() {
        // Hides all three spinners whichever button started loading.
        hidePrimaryButtonLoading()
        hideSecondaryButtonLoading()
        hideTertiaryButtonLoading()
    }

    /**
     * Observer for the deletion of the local photo files; the stored
     * photo info is removed afterwards either way.
     */
    inner class DeleteMultipleFilesObserver(
        private val onCompleteHandoverAction: OnCompleteHandoverAction
    ) : DisposableSingleObserver<Boolean>() {

        /**
         * The Boolean is ignored; the stored photo info is removed on success and on error alike,
         * so the screen always goes on to finish.
         */
        override fun onSuccess(success: Boolean) {
            viewModel.removePhotosFromLocalStorage(onCompleteHandoverAction)
        }

        override fun onError(e: Throwable) {
            // Reported through the view model, then flow continues exactly as on success.
            viewModel.reportException(e)

            // Make sure to remove photo info even on error
            viewModel.removePhotosFromLocalStorage(onCompleteHandoverAction)
        }
    }

    /**
     * Consumes LiveData event (Once)
     */
    private fun handleLockCarViaSmsEvent(
        event: Event<Boolean>
    ) {
        // Only a true value shows message 04; false or an already read event leaves it as it is,
        // and nothing here hides it again.
        event.contentIfNotHandled?.let { lockCarViaSms ->
            if (lockCarViaSms) {
                binding.vehicleHandoverCompleteMessage04.visibility = View.VISIBLE
            }
        }
    }

    private fun removePhotoInfoFromLocalStorageEvent(
        event: Event<OnCompleteHandoverAction>
    ) {
        // This read is the last step of the deletion chain and leads to finishScreen with the
        // action chosen at click time.
        event.contentIfNotHandled?.let { action ->
            onAllPhotosAndPhotoInfoRemoved(action)
        }
    }
}
