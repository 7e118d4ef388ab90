/*
 * Handles the driving licence selfie step of sign-up: a tap on either photo card makes an empty
 * temp file, checks or requests camera permission, then asks an external camera app to write a
 * photo into that file. The file lives in the activity-scoped UserRegistrationViewModel, so it
 * outlives this view and drives the preview. On a successful camera result the preview is shown,
 * the host's primary button is enabled and the view model processes and uploads the image. Once
 * the primary button event arrives, the fragment navigates to the licence details screen.
 */
package uk.co.obrinor.ui.registerUser.licenceVerification

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentLicenceSelfieBinding
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.reportException

class LicenceSelfieFragment : GeneralBaseFragment() {

    /**
     * Set in onCreateView; touching it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentLicenceSelfieBinding

    /**
     * Shared by every fragment of the host activity, so licenceSelfieFile stays set when this
     * fragment's view is rebuilt.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()

    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        val permanentlyDenied = permissions.filter { !it.value }
        // Proceeds only when the result map is non-empty and every entry is true. For example,
        // {CAMERA=false} or an empty map shows the permission popup.
        if (permissions.isNotEmpty() && permanentlyDenied.isEmpty()) {
            onPermissionsGranted()
        } else {
            showPermissionRequiredPopup()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentLicenceSelfieBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A file already in the view model, such as after back navigation, restores the preview
        // and the enabled button. The host activity must implement
        // UserVerificationActivityContract or the cast throws.
        if (viewModel.licenceSelfieFile != null) {
            (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            setLicenceSelfieToScreen()
        }

        setListeners()

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event ->
            handlePrimaryButtonEvent(event)
        }
    }

    override fun onResume() {
        super.onResume()

        activity?.let {
            // Logs the screen event on every resume, not just the first display.
            val firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            firebaseAnalytics.logEvent("licence_selfie_screen", null)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only CAMERA_REQUEST_CODE with RESULT_OK counts. A cancelled capture leaves the screen as
        // it was and uploads nothing.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            setLicenceSelfieToScreen()
            viewModel.processAndUploadLicenceSelfie()
        }
    }

    private fun checkPermissionsGranted() {
        activity?.let {
            val cameraPermission = it.checkSelfPermission(Manifest.permission.CAMERA)

            if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                onPermissionsGranted()
            } else {
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.CAMERA))
            }
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // The block runs only when contentIfNotHandled is non-null. Its Boolean value is ignored,
        // so any delivered content triggers navigation.
        event.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    private fun onAddPhotoClick() {
        context?.let { context ->
            val file = try {
                // The file is created before any permission check so that takePhoto can read it
                // from the view model as the camera output target.
                HiyaImageUtils.createTempImageFile(context)
            } catch (primaryButtonException: IOException) {
                reportException(primaryButtonException)
                null
            } catch (primaryButtonException: SecurityException) {
                reportException(primaryButtonException)
                null
            }
            // The view model field is overwritten even when creation failed, leaving it null in
            // that case.
            viewModel.licenceSelfieFile = file

            // A null file gives false here, so a failed creation shows the "can't open camera"
            // popup and enables the primary button.
            if (file?.exists() == true) {
                addDisposable(PermissionObserver())
                checkPermissionsGranted()
            } else {
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
                showUserUnableToTakePhotoPopup()
            }
        }
    }

    private fun onNextClick() {
        navigateSafe(R.id.action_licenceSelfieFragment_to_licenceDetailsFragment)
    }

    private fun onPermissionsGranted() {
        takePhoto()
    }

    private fun openCustomerServiceSupport() {
        Intercom.client().present(IntercomSpace.Home)
    }

    private fun setLicenceSelfieToScreen() {
        // Hides the add-photo card and shows the preview card, whose click listener also starts a
        // new capture.
        binding.licenceSelfieAddPhotoCard.visibility = View.GONE
        binding.licenceSelfiePhotoCard.visibility = View.VISIBLE
        context?.let { context ->
            viewModel.licenceSelfieFile?.let {
                // Glide loads the file through its path, centre-cropped into the preview view.
                Glide.with(context).load(it).centerCrop().into(binding.licenceSelfiePhoto)
            }
        }
    }

    private fun setListeners() {
        binding.licenceSelfieAddPhotoCard.setOnClickListener { onAddPhotoClick() }
        binding.licenceSelfiePhotoCard.setOnClickListener { onAddPhotoClick() }
    }

    private fun showPermissionRequiredPopup() {
        context?.let {
            // The positive button calls takePhoto directly and does not request the permission
            // again.
            buildAlertDialog(
                context = it,
                title = getString(R.string.user_verification_permissions_required_photo_title),
                message = getString(R.string.user_verification_permissions_required_photo_message),
                positiveBtnText = getString(R.string.btn_try_again),
                positiveBtnListener = { dialog, _ ->
                    dialog.dismiss()
                    takePhoto()
                },
                negativeBtnText = getString(R.string.btn_ok),
                negativeBtnListener = { dialog, _ -> dialog.dismiss() }
            ).show()
        }
    }

    private fun showUserUnableToTakePhotoPopup(message: String? = null) {
        // The optional message replaces the default title. The body always suggests uploading the
        // selfie manually.
        val title = message ?: getString(R.string.user_verification_cant_open_camera)
        context?.let {
            buildAlertDialog(
                context = it,
                title = title,
                message = getString(R.string.user_verification_upload_licence_selfie_manually),
                positiveBtnText = getString(R.string.btn_contact_member_support),
                positiveBtnListener = { dialog, _ ->
                    dialog.dismiss()
                    openCustomerServiceSupport()
                },
                negativeBtnText = getString(R.string.btn_ok),
                negativeBtnListener = { dialog, _ -> dialog.dismiss() }
            ).show()
        }
    }

    private fun takePhoto() {
        // EXTRA_OUTPUT makes the camera app write the full-size image into the file rather than
        // return a thumbnail in the result intent.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        context?.let { context ->

            viewModel.licenceSelfieFile?.let {
                // The authority is the package name plus ".fileprovider", and it must match a
                // FileProvider declared for this app. With no file in the view model nothing is
                // launched.
                val photoURI = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.fileprovider",
                    it
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

                try {
                    // The result comes back through onActivityResult under CAMERA_REQUEST_CODE.
                    startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE, null)
                } catch (primaryButtonException: ActivityNotFoundException) {
                    (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(
                        true
                    )
                    // Reached when no app can handle the capture intent. The primary button is
                    // still enabled so the user can move on.
                    showUserUnableToTakePhotoPopup()
                }
            }
        }
    }


    companion object {
        /**
         * Must match the check in onActivityResult, or camera results are ignored.
         */
        private const val CAMERA_REQUEST_CODE = 3300
    }

    inner class PermissionObserver : DisposableObserver<Boolean>() {
        override fun onNext(value: Boolean) {
            // Values are dropped once the fragment is detached, so no dialog or camera launch
            // needs a missing context.
            if (!this@LicenceSelfieFragment.isAdded) return

            if (value) {
                takePhoto()
            } else {
                showPermissionRequiredPopup()
            }
        }

        /**
         * Errors are reported and treated like a denied permission.
         */
        override fun onError(error: Throwable) {
            reportException(error)
            showPermissionRequiredPopup()
        }

        override fun onComplete() {
        }
    }
}
