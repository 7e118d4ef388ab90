/*
 * Collects a photo of the driver with their licence. Tapping either card checks or requests camera
 * permission, creates a temp file held on the activity-scoped view model, and hands a FileProvider
 * Uri to the camera. A successful capture enables the activity's primary button and shows the file
 * circle-cropped in place of the add-photo card. The primary button event, observed from the view
 * model, then navigates to the on-arrival selfie step. Because the file lives in the shared view
 * model, a recreated view restores the preview in onViewCreated.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.io.File
import java.io.IOException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentLicenceSelfieBinding
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.buildAlertDialog

class LicenceSelfieFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentLicenceSelfieBinding
    private val viewModel: DriverVerificationViewModel by activityViewModels()

    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            // An empty result map, as when the request is interrupted, counts as refused.
            val deniedPermissions = it.filterValues { permGranted -> !permGranted }
            // Only a non-empty map with no false entry counts as granted: {CAMERA=true} opens the
            // camera, while {CAMERA=false} or {} shows the permission popup.
            if (it.isNotEmpty() && deniedPermissions.isEmpty())
                onPermissionsGranted()
            else
                showPermissionRequiredPopup()
        }

    // Launches the camera to save a photo into the given file Uri.
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            viewModel.onLicenceSelfieCameraClosed(success)
            // On cancel or failure the screen is left as it was, but licenceSelfieFile was already
            // set in takePhoto before launch, whatever the outcome.
            if (success) {
                (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(
                    isEnabled = true
                )
                setLicenceSelfieToScreen()
            }
        }

    /**
     * Does nothing when detached from an activity. With camera access already granted it goes
     * straight to capture; otherwise the answer arrives in requestPermissionLauncher's callback.
     */
    private fun checkPermissionsGranted() {
        activity?.let { activity ->
            if (
                activity.checkSelfPermission(android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                onPermissionsGranted()
            else
                requestPermissionLauncher.launch(arrayOf(android.Manifest.permission.CAMERA))
        }
    }

    /**
     * Navigation happens only when getContentIfNotHandled returns content; the Boolean value
     * itself is not checked.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    private fun onAddPhotoClick() {
        checkPermissionsGranted()
    }

    private fun onNextClick() {
        navigateSafe(R.id.action_navigate_to_take_selfie_on_arrival_fragment)
    }

    private fun onPermissionsGranted() {
        takePhoto()
    }

    private fun openCustomerServiceSupport() {
        Intercom.client().present(IntercomSpace.Home)
    }

    /**
     * Swaps the cards even when no file is held. Returns the Glide target, or null when
     * licenceSelfieFile is null; callers ignore the return value.
     */
    private fun setLicenceSelfieToScreen(): ViewTarget<ImageView, Drawable>? {
        binding.licenceSelfieAddPhotoCard.visibility = View.GONE
        binding.licenceSelfiePhotoCard.visibility = View.VISIBLE
        return viewModel.licenceSelfieFile?.let {
            Glide.with(this)
                .load(it)
                .circleCrop()
                .into(binding.licenceSelfiePhoto)
        }
    }

    private fun setListeners() {
        binding.licenceSelfieAddPhotoCard.setOnClickListener {onAddPhotoClick()}
        // Tapping the preview runs the same flow again, so takePhoto replaces licenceSelfieFile
        // with a newly created file.
        binding.licenceSelfiePhotoCard.setOnClickListener { onAddPhotoClick() }
    }

    /**
     * The positive button dismisses the dialog and calls takePhoto directly, with no new
     * permission check.
     */
    private fun showPermissionRequiredPopup() {
        context?.let { ctx ->
            ctx.buildAlertDialog(
                title = getString(R.string.camera_permission_required_pop_up_title),
                message = getString(R.string.camera_permission_required_pop_up_message),
                positiveText = getString(R.string.permission_dialog_open_settings_btn_text),
                negativeText = getString(R.string.cancel),
                positiveListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    takePhoto()
                },
                negativeListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                },
            ).show()
        }
    }

    private fun showUserUnableToTakePhotoPopup(message: String? = null) {
        // A caller's message becomes the dialog title; otherwise the default text is used, and the
        // body is always the support text.
        val messageText = message ?: run { getString(R.string.user_unable_to_take_photo_pop_up_message) }
        context?.let { ctx ->
            ctx.buildAlertDialog(
                title = messageText,
                message = getString(R.string.contact_hiya_car_customer_support_text),
                positiveText = getString(R.string.contact),
                negativeText = getString(R.string.cancel),
                positiveListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    openCustomerServiceSupport()
                },
                negativeListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                },
            ).show()
        }
    }

    /**
     * Creates the target file, records it on the view model, then launches the camera with a
     * content Uri so the camera app can write into app storage.
     */
    private fun takePhoto() {
        context?.let { ctx ->
            var file: File? = null
            try {
                file = HiyaImageUtils.createTempImageFile(ctx)
            } catch (exception: IOException) {
                viewModel.reportException(exception)
            } catch (securityException: SecurityException){
                viewModel.reportException(securityException)
            }
            // Assigned before the checks, so a failed creation replaces any earlier file with
            // null.
            viewModel.licenceSelfieFile = file
            // Covers both caught exceptions, which leave file null, and a file that was returned
            // but not created on disk. Both paths show the support popup instead of launching the
            // camera.
            if (file == null || file.exists().not()) {
                (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(
                    isEnabled = true
                )
                showUserUnableToTakePhotoPopup()
                return
            }
            // The authority must match a FileProvider declared under that name for this package,
            // or getUriForFile throws.
            FileProvider.getUriForFile(ctx, "${ctx.packageName}.fileprovider", file).also {
                takePictureLauncher.launch(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLicenceSelfieBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the state after view recreation, since the file outlives this view in the
        // activity-scoped view model.
        if (viewModel.licenceSelfieFile != null) {
            (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(
                isEnabled = true
            )
            setLicenceSelfieToScreen()
        }
        setListeners()
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after that.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
    }

}
