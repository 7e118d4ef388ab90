/*
 * Lets a driver photograph themselves with their licence and submit that photo for upload. Tapping
 * the add-photo card checks camera permission and requests it if needed. It then creates a temp
 * file, stores it on the activity-scoped view model as licenceSelfieFile, and launches the camera
 * with a FileProvider Uri to that file. A successful capture enables submit and shows the photo.
 * Submit hands the upload to the view model, or shows an error dialog when no file is held.
 * Because the file lives on the shared view model, a recreated view restores the preview and
 * submit state from it.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.io.File
import java.io.IOException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSubmitLicenceSelfieBinding
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.buildAlertDialog

class SubmitLicenceSelfieFragment : GeneralBaseFragment() {

    private lateinit var binding : FragmentSubmitLicenceSelfieBinding

    private val viewModel: DriverDetailsViewModel by activityViewModels()

    /**
     * Results arrive as a map from permission to granted. The photo is taken only when the map is
     * non-empty and no entry is false, so a cancelled request that returns an empty map also shows
     * the explanation dialog.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permission ->
        if (permission.isNotEmpty() && permission.filter { perm -> !perm.value }.isEmpty()) {
            // Permission granted
            takePhoto()
        } else {
            // User has denied an essential permission needed to perform certain tasks in the app (this is different to "remember my choice")
            showPermissionRequiredPopup()
        }
    }

    /**
     * The camera writes into the Uri passed at launch, so on success the image is already in
     * viewModel.licenceSelfieFile. A failed or cancelled capture changes nothing on screen.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        if (success) {
            binding.submitLicenceSelfieSubmitButton.isEnabled = true
            setLicenceSelfiePhotoToScreen()
        }
    }

    /**
     * Uses the activity's permission check, so nothing happens while the fragment is detached.
     * When permission is already granted, the camera opens straight away without a request.
     */
    private fun checkPermissionsGranted() {
        activity?.apply {
            if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // Permission is already granted so we can proceed to take photo
                takePhoto()
            } else {
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }

    private fun onAddPhotoClick() {
        checkPermissionsGranted()
    }

    private fun onSubmitPassportClick(){
        // Only the presence of a file is checked here. Any processing and uploading is left to
        // processAndUploadLicenceSelfie.
        if (viewModel.licenceSelfieFile != null) {
            viewModel.processAndUploadLicenceSelfie()
        } else {
            showUserUnableToUploadPhotoPopup()
        }
    }

    private fun openCustomerServiceSupport() {
        Intercom.client().present(IntercomSpace.Home)
    }

    private fun setLicenceSelfiePhotoToScreen() {
        // Swaps the add-photo card for the preview card before loading, so the preview card shows
        // even when no file is held.
        binding.submitLicenceSelfieAddPhotoCard.visibility = View.GONE
        binding.submitLicenceSelfieCard.visibility = View.VISIBLE

        viewModel.licenceSelfieFile?.let {
            Glide.with(this).load(it)
                .centerCrop()
                .into(binding.submitLicenceSelfiePhoto)
        }
    }

    /**
     * The open-camera button goes straight to takePhoto rather than back through
     * checkPermissionsGranted.
     */
    private fun showPermissionRequiredPopup() {
        context?.let {
            it.buildAlertDialog(
                title = getString(R.string.submit_licence_selfie_permission_required_title),
                message = getString(R.string.submit_licence_selfie_permission_required_message),
                positiveText = getString(R.string.button_open_camera),
                positiveListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    takePhoto()
                },
                negativeText = getString(R.string.back_3),
                negativeListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            ).show()
        }
    }

    private fun showUserUnableToTakePhotoPopup(message: String? = null) {
        // A null message falls back to the default string resource. That text becomes the dialog
        // title, while a generic message fills the body.
        val popUpMessage = message ?: getString(R.string.submit_licence_selfie_user_unable_to_take_photo)
        context?.let {
            it.buildAlertDialog(
                title = popUpMessage,
                message = getString(R.string.submit_passport_something_has_gone_wrong),
                positiveText = getString(R.string.contact_us),
                positiveListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    openCustomerServiceSupport()
                },
                negativeText = getString(R.string.back_3),
                negativeListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            ).show()
        }
    }

    private fun showUserUnableToUploadPhotoPopup(message: String? = null) {
        // Same fallback as the take-photo dialog, but with the upload-failure string as the
        // default title.
        val popUpMessage = message ?: getString(R.string.submit_licence_selfie_something_has_gone_wrong)

        context?.let {
            it.buildAlertDialog(
                title = popUpMessage,
                message = getString(R.string.submit_passport_something_has_gone_wrong),
                positiveText = getString(R.string.contact_us),
                positiveListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    openCustomerServiceSupport()
                },
                negativeText = getString(R.string.back_3),
                negativeListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            ).show()
        }
    }

    private fun takePhoto() {
        context?.let { context ->
            var tempImageFile: File? = null
            var uriForFile: Uri? = null

            // Step 1: Create a file to store the photo in
            try {
                // A failure to create the file is reported and leaves tempImageFile null, which
                // leads to the error dialog in step 3.
                tempImageFile = HiyaImageUtils.createTempImageFile(context)
            } catch (e: IOException) {
                viewModel.reportException(e)
            } catch (e: SecurityException) {
                viewModel.reportException(e)
            }

            // Step 1b: Set the image file in the view model
            viewModel.licenceSelfieFile = tempImageFile

            // Step 2: Get a Uri of the file
            tempImageFile?.let { file ->
                if (file.exists()) {
                    // The authority is the package name plus ".fileprovider". It has to match a
                    // FileProvider declared by the app, and the file must lie under one of that
                    // provider's configured paths, or this call throws.
                    uriForFile = FileProvider.getUriForFile(
                        context,
                        context.packageName + ".fileprovider",
                        file
                    )
                }
            }

            // Step 3: Launch the camera
            if (uriForFile != null) {
                takePictureLauncher.launch(uriForFile)
            } else {
                binding.submitLicenceSelfieSubmitButton.isEnabled = true
                // With no Uri the camera is never launched, and the user is offered contact with
                // support instead.
                showUserUnableToTakePhotoPopup()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container. The binding is lateinit, so launcher
        // callbacks and helpers that touch it rely on this having run first.
        binding = FragmentSubmitLicenceSelfieBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A file already held on the view model re-shows the preview when this view is recreated.
        if (viewModel.licenceSelfieFile != null) {
            setLicenceSelfiePhotoToScreen()
        }

        binding.submitLicenceSelfieAddPhotoCard.setOnClickListener { onAddPhotoClick() }
        binding.submitLicenceSelfieSubmitButton.apply {
            setOnClickListener { onSubmitPassportClick() }
            // Submit starts enabled only when a file is held. takePictureLauncher and the failure
            // branch of takePhoto enable it later.
            isEnabled = viewModel.licenceSelfieFile != null
        }
    }
}
