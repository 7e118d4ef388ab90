/*
 * Lets a driver photograph their passport with the camera, preview it and submit it for upload.
 * Tapping the add card checks the camera permission and, once granted, creates a temp file,
 * exposes it through a FileProvider URI and launches the camera. The current photo file lives in
 * the activity-scoped DriverDetailsViewModel, so it survives view recreation and the upload itself
 * runs there. Before each capture the existing file is saved, so that a cancelled or failed
 * capture can put it back. Failures lead to alert dialogs, which can open customer support.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.io.File
import java.io.IOException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSubmitPassportPhotoBinding
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.buildAlertDialog

class SubmitPassportPhotoFragment : GeneralBaseFragment() {

    /**
     * Scoped to the host activity, so passportPhotoFile outlives this fragment's view and is
     * shared with the activity's other users of the model.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    private lateinit var binding: FragmentSubmitPassportPhotoBinding

    /**
     * Holds the view model's file from just before a capture, so onTakePictureResult can restore
     * it if the camera returns no image.
     */
    private var previousPassportPhotoFile: File? = null

    /**
     * Both launchers are field initializers so that they are registered during fragment
     * construction, as the Activity Result API requires.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionsResult(
                permissions
            )
        }
    /**
     * TakePicture writes the image into the URI passed to launch and reports only a success
     * Boolean.
     */
    private val takePictureLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { result ->
            onTakePictureResult(result)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentSubmitPassportPhotoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When the view is rebuilt and the view model already has a file, the preview is restored
        // and submit starts enabled.
        val passportPhotoFile = viewModel.passportPhotoFile
        if (passportPhotoFile != null) {
            setPassportPhotoToScreen()
        }
        with(binding) {
            submitPassportAddPhotoCard.setOnClickListener { onAddPhotoClick() }
            submitPassportPhotoSubmitButton.setOnClickListener {
                onSubmitPassportClick()
            }
            // Submit starts disabled until a photo file exists.
            submitPassportPhotoSubmitButton.isEnabled = passportPhotoFile != null
        }
    }

    private fun onAddPhotoClick() {
        checkPermissionsGranted()
    }

    private fun onSubmitPassportClick() {
        val passportPhotoFile = viewModel.passportPhotoFile

        // Checked again at click time because the view model's file can change after the button
        // state was set.
        if (passportPhotoFile != null) {
            // Processing and upload are left to the view model, and this fragment does not observe
            // the outcome here.
            viewModel.processAndUploadPassportPhoto()
        } else {
            showUserUnableToUploadPhotoPopup()
        }
    }

    private fun checkPermissionsGranted() {
        activity?.let {
            val cameraPermission = it.checkSelfPermission(Manifest.permission.CAMERA)

            if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                takePhoto()
            } else {
                requestPermissionLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA,
                    )
                )
            }
        }
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // Keys whose grant flag is false, e.g. {CAMERA=false} gives [CAMERA].
        val deniedPermissionList = permissions.filter { !it.value }.map { it.key }

        // An empty result map is treated as a denial, so {} and {CAMERA=false} both show the popup
        // and only {CAMERA=true} opens the camera.
        if (permissions.isNotEmpty() && deniedPermissionList.isEmpty()) {
            takePhoto()
        } else {
            showPermissionRequiredPopup()
        }
    }

    private fun setPassportPhotoToScreen() {
        with(binding) {
            // Swaps the placeholder add card for the preview card.
            submitPassportAddPhotoCard.isVisible = false
            submitPassportPhotoCard.isVisible = true
            viewModel.passportPhotoFile?.let {
                Glide.with(this@SubmitPassportPhotoFragment).load(it).fitCenter().into(submitPassportPhoto)
            }
        }
    }

    private fun showPermissionRequiredPopup() {
        context?.let {
            it.buildAlertDialog(
                getString(R.string.text_permission_required),
                getString(R.string.text_permission_required_subtext),
                getString(R.string.text_ok),
                { dialog, _ ->
                    dialog.dismiss()
                }
            ).show()
        }
    }

    private fun showUserUnableToTakePhotoPopup(
        message: String? = null
    ) {
        // Falls back to the default take-photo message when no message is passed.
        val messageText = message ?: getString(R.string.text_passport_photo_unable_to_take_photo)

        context?.let {
            it.buildAlertDialog(
                messageText,
                getString(R.string.text_contact_customer_support),
                getString(R.string.txt_contact_us),
                { dialog, _ ->
                    dialog.dismiss()
                    // The dialog is dismissed before the Intercom screen opens.
                    openCustomerServiceSupport()
                },
                getString(R.string.text_ok),
                { dialog, _ ->
                    dialog.dismiss()
                }
            ).show()
        }
    }

    private fun showUserUnableToUploadPhotoPopup(
        message: String? = null
    ) {
        val messageText = message ?: getString(R.string.text_passport_photo_unable_to_upload_photo)

        context?.let {
            it.buildAlertDialog(
                messageText,
                getString(R.string.text_contact_customer_support),
                getString(R.string.txt_contact_us),
                { dialog, _ ->
                    dialog.dismiss()
                    openCustomerServiceSupport()
                },
                getString(R.string.text_ok),
                { dialog, _ ->
                    dialog.dismiss()
                }
            ).show()
        }
    }

    private fun takePhoto() {
        context?.let { context ->
            val imageFile = try {
                HiyaImageUtils.createTempImageFile(context)
            } catch (e: IOException) {
                viewModel.reportException(e)
                null
            } catch (e: SecurityException) {
                viewModel.reportException(e)
                null
            }
            // The previous file must be saved before the view model's file is overwritten, or a
            // cancelled capture could not restore it.
            previousPassportPhotoFile = viewModel.passportPhotoFile
            viewModel.passportPhotoFile = imageFile

            if (imageFile != null && imageFile.exists()) {
                // The authority must match a FileProvider declared for this app, or getUriForFile
                // throws.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.packageName + ".fileprovider",
                    imageFile
                )
                takePictureLauncher.launch(uri)
            } else {
                // Assumes the host activity implements DriverVerificationActivityContract, and the
                // cast throws otherwise.
                val activity = activity as DriverVerificationActivityContract
                activity.changePrimaryButtonEnabledStatus(true)
                showUserUnableToTakePhotoPopup()
            }
        }
    }

    private fun onTakePictureResult(result: Boolean) {
        if (result) {
            // On success the new temp file holds the image, so submit is enabled and the preview
            // reloads from it.
            binding.submitPassportPhotoSubmitButton.isEnabled = true
            setPassportPhotoToScreen()
        } else {
            // On cancel the saved file comes back, and the button follows it: if the first attempt
            // is cancelled the saved file is null, so submit stays disabled.
            viewModel.passportPhotoFile = previousPassportPhotoFile
            binding.submitPassportPhotoSubmitButton.isEnabled = viewModel.passportPhotoFile != null
        }
    }

    private fun openCustomerServiceSupport() {
        // Opens the Intercom messenger at its home space.
        Intercom.client().present(IntercomSpace.Home)
    }
}
