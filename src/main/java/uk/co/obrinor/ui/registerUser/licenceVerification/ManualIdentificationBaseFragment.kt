/*
 * Runs a screen that captures photos of the front and back of a licence with the device camera,
 * once the user has picked a country. Tapping a photo card creates a temp file and stores it in
 * that side's file property. It then checks the camera permission, requesting it through a
 * launcher if needed, and starts the camera with a FileProvider URI so the image is written into
 * that file. When the camera returns OK, onActivityResult shows a preview and hands off to the
 * subclass's upload hook. Subclasses own the file properties, the country picker, the upload and
 * the save-button logic.
 */
package uk.co.obrinor.ui.registerUser.licenceVerification

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import java.io.File
import java.io.IOException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentManualIdentificationBinding
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegoActivityContract
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.reportException

abstract class ManualIdentificationBaseFragment : GeneralBaseFragment() {
    companion object {
        /**
         * These request codes tell front and back captures apart in onActivityResult, so the two
         * values must differ.
         */
        private const val CAMERA_REQUEST_CODE_FRONT = 3400
        private const val CAMERA_REQUEST_CODE_BACK = 3500
    }
    /**
     * A non-null file means a capture was started for that side, and updateSaveButtonStatus counts
     * it as present; the camera writes into this same file.
     */
    abstract var licenceFrontFile: File?
    abstract var licenceBackFile: File?
    abstract fun openCountrySelector()
    abstract fun processAndUploadLicenceFront()
    abstract fun processAndUploadLicenceBack()
    abstract fun setSelectedCountryCode(countryCodeInfo: CountryCodeInfo)
    abstract fun updateSaveButton()
    abstract fun changeSaveButtonEnabledStatus(enabled: Boolean)

    /**
     * Assigned in onCreateView, so every view method here must run after it; earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentManualIdentificationBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentManualIdentificationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Html.fromHtml renders any markup held in the string resources, such as bold text, rather
        // than showing it as raw tags.
        binding.manualIdentificationFrontLicenceMessage.text = Html.fromHtml(getString(R.string.user_verification_add_photo_front))
        binding.manualIdentificationBackLicenceMessage.text = Html.fromHtml(getString(R.string.user_verification_add_photo_back))

        // Restores previews for files the subclass already holds, for example when the view is
        // rebuilt while the fragment keeps its files.
        licenceFrontFile?.let { setLicenceFrontToScreen() }
        licenceBackFile?.let { setLicenceBackToScreen() }

        setListeners()
        // Save starts enabled only when both sides already have a file.
        updateSaveButtonStatus()
    }

    fun onCountrySelected(countryCodeInfo: CountryCodeInfo) {
        binding.apply {
            setSelectedCountryCode(countryCodeInfo)
            manualIdentificationLocation.text = countryCodeInfo.countryName
            // Only the front message's visibility is checked; showAddPhotoSection reveals all four
            // views together, so one view stands for the section.
            if (manualIdentificationFrontLicenceMessage.visibility == View.GONE) {
                showAddPhotoSection()
            }
        }
    }

    /**
     * "Try again" calls takePhoto directly for the same side, and "OK" only closes the dialog;
     * nothing is shown if the fragment has no context.
     */
    private fun showPermissionRequiredPopup(isFront: Boolean) {
        context?.let {
            buildAlertDialog(
                context = it,
                title = getString(R.string.user_verification_permissions_required_photo_title),
                message = getString(R.string.user_verification_permissions_required_photo_message),
                primaryButtonText = getString(R.string.btn_try_again),
                primaryButtonAction = { dialog, _ ->
                    dialog.dismiss()
                    takePhoto(isFront)
                },
                secondaryButtonText = getString(R.string.btn_ok),
                secondaryButtonAction = { dialog, _ ->
                    dialog.dismiss()
                }).show()
        }
    }

    private fun showUserUnableToTakePhotoPopup(title: String? = null) {
        // Callers that pass no title get the generic cannot-open-camera title.
        val popupTitle = title ?: getString(R.string.user_verification_cant_open_camera)
        context?.let {
            buildAlertDialog(
                context = it,
                title = popupTitle,
                message = getString(R.string.user_verification_upload_licence_images_manually),
                primaryButtonText = getString(R.string.btn_contact_member_support),
                primaryButtonAction = { dialog, _ ->
                    dialog.dismiss()
                    openCustomerServiceSupport()
                },
                secondaryButtonText = getString(R.string.btn_ok),
                secondaryButtonAction = { dialog, _ -> dialog.dismiss() }).show()
        }
    }

    /**
     * Launchers are registered as fields because registerForActivityResult must run before the
     * fragment is started. An empty result map, which can happen if the request is interrupted, is
     * treated the same as a denial.
     */
    private val requestPermissionForFrontLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val permissionsDenied = result.filterNot { it.value }
            if (result.isNotEmpty() && permissionsDenied.isEmpty()) {
                takePhoto(true)
            } else {
                showPermissionRequiredPopup(true)
            }
        }

    /**
     * Mirrors the front launcher, but retries or warns for the back side.
     */
    private val requestPermissionForBackLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val permissionsDenied = result.filterNot { it.value }
            if (result.isNotEmpty() && permissionsDenied.isEmpty()) {
                takePhoto(false)
            } else {
                showPermissionRequiredPopup(false)
            }
        }

    private fun onAddPhotoClick(isFront: Boolean) {
        context?.let {
            // Temp-file failures are reported and turned into null, so the click falls through to
            // the unable-to-take-photo popup instead of crashing.
            val newFile = try {
                HiyaImageUtils.createTempImageFile(it)
            } catch (e: IOException) {
                reportException(e)
                null
            } catch (e: SecurityException) {
                reportException(e)
                null
            }

            // The new file, or null, replaces any earlier file for that side before the camera
            // opens. For example, a second tap on the front card drops the first front file.
            if (isFront) {
                licenceFrontFile = newFile
            } else {
                licenceBackFile = newFile
            }

            // Requiring exists() ensures the camera has a real file behind the FileProvider URI.
            if (newFile != null && newFile.exists()) {
                checkPermissionsGranted(isFront)
            } else {
                (activity as UserRegoActivityContract).changePrimaryButtonEnabledStatus(true)
                showUserUnableToTakePhotoPopup()
            }
        }
    }

    private fun onLocationIssueClick() {
        openCountrySelector()
    }

    /**
     * The check uses the activity, so a detached fragment silently does nothing.
     */
    private fun checkPermissionsGranted(isFront: Boolean) {
        activity?.let {
            if (it.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto(isFront)
            } else {
                val launcher =
                    if (isFront) requestPermissionForFrontLauncher else requestPermissionForBackLauncher
                // Only CAMERA is requested; the matching launcher routes the answer back to the
                // right side.
                launcher.launch((arrayOf(Manifest.permission.CAMERA)))
            }
        }
    }

    /**
     * Reads the file chosen in onAddPhotoClick, so the two must run in that order. If the context
     * or file is null, no intent is sent.
     */
    private fun takePhoto(isFront: Boolean) {
        val requestCode =
            if (isFront) CAMERA_REQUEST_CODE_FRONT else CAMERA_REQUEST_CODE_BACK
        val imageFile = if (isFront) licenceFrontFile else licenceBackFile

        Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .also { takePictureIntent ->
                context?.let {
                    imageFile?.also {
                        // The authority is the package name plus ".fileprovider" and has to match
                        // the provider declared for the app, or getUriForFile throws.
                        val photoURI = FileProvider.getUriForFile(
                            context!!,
                            "${context!!.packageName}.fileprovider",
                            it
                        )
                        // With EXTRA_OUTPUT the camera saves the full image into the file, so
                        // onActivityResult never reads the returned intent's data.
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                        try {
                            startActivityForResult(
                                takePictureIntent,
                                requestCode
                            )
                        } catch (e: ActivityNotFoundException) {
                            // No app can handle image capture, so the save button is re-enabled
                            // and the user is pointed to member support.
                            changeSaveButtonEnabledStatus(true)
                            showUserUnableToTakePhotoPopup()
                        }
                    }
                }
            }
    }

    private fun openCustomerServiceSupport() {
        // Opens the Intercom messenger on its home space.
        Intercom.client().present(IntercomSpace.Home)
    }

    private fun setListeners() {
        binding.apply {
            // Both the empty add card and the preview card go to the same handler, so tapping an
            // existing photo retakes it.
            manualIdentificationFrontLicenceAddPhotoCard.setOnClickListener { onAddPhotoClick(true) }
            manualIdentificationFrontLicencePhotoCard.setOnClickListener { onAddPhotoClick(true) }
            manualIdentificationBackLicenceAddPhotoCard.setOnClickListener {
                onAddPhotoClick(false)
            }
            manualIdentificationBackLicencePhotoCard.setOnClickListener {
                onAddPhotoClick(false)
            }
            manualIdentificationLocation.setOnClickListener { onLocationIssueClick() }
        }
    }

    private fun showAddPhotoSection() {
        binding.apply {
            manualIdentificationFrontLicenceMessage.visibility = View.VISIBLE
            manualIdentificationFrontLicenceAddPhotoCard.visibility = View.VISIBLE
            manualIdentificationBackLicenceMessage.visibility = View.VISIBLE
            manualIdentificationBackLicenceAddPhotoCard.visibility = View.VISIBLE
        }
    }


    /**
     * A null info clears the location text and leaves the photo section's visibility as it was.
     */
    fun setLocationToScreen(info: CountryCodeInfo?) {
        binding.apply {
            manualIdentificationLocation.text = info?.countryName
            info?.let {
                showAddPhotoSection()
            }
        }
    }

    /**
     * Swaps the add card for the preview card and loads the file into the preview, circle-cropped,
     * with Glide. It returns Glide's target, or null when there is no context or no front file;
     * the callers here ignore it.
     */
    private fun setLicenceFrontToScreen(): Target<Drawable>? {
        var target: Target<Drawable>? = null
        binding.apply {
            manualIdentificationFrontLicenceAddPhotoCard.visibility = View.GONE
            manualIdentificationFrontLicencePhotoCard.visibility = View.VISIBLE
            context?.let { ctx ->
                licenceFrontFile?.let {
                    target =   Glide.with(ctx).load(it)
                        .circleCrop().into(binding.manualIdentificationFrontLicencePhoto)
                }
            }

        }
        return target
    }

    /**
     * Same as the front version, for the back views and back file.
     */
    private fun setLicenceBackToScreen(): Target<Drawable>? {
        var target: Target<Drawable>? = null
        binding.apply {
            manualIdentificationBackLicenceAddPhotoCard.visibility = View.GONE
            manualIdentificationBackLicencePhotoCard.visibility = View.VISIBLE
            context?.let { ctx ->
                licenceBackFile?.let {
                    target =   Glide.with(ctx).load(it)
                        .circleCrop().into(binding.manualIdentificationBackLicencePhoto)

                }
            }
        }
        return target
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A preview and upload happen only for a matching code with RESULT_OK. A cancelled capture
        // keeps the new file but leaves the old preview on screen.
        if (requestCode == CAMERA_REQUEST_CODE_FRONT && resultCode == Activity.RESULT_OK) {
            setLicenceFrontToScreen()
            processAndUploadLicenceFront()
        } else if (requestCode == CAMERA_REQUEST_CODE_BACK && resultCode == Activity.RESULT_OK ) {
            setLicenceBackToScreen()
            processAndUploadLicenceBack()
        }
        // Runs after every result, including cancellations and unrelated request codes.
        updateSaveButton()


    }

    /**
     * Enabled only when neither file is null; both sides need a file.
     */
    private fun updateSaveButtonStatus() {
        changeSaveButtonEnabledStatus(licenceFrontFile != null && licenceBackFile != null)
    }
}
