/*
 * Lets a user pick a country and photograph the front and back of a driving licence, then decides
 * whether the save button may be enabled. A tap on a photo card runs onAddPhotoClick, then
 * checkPermissionsGranted, then takePhoto, which creates a temp file, shares it through
 * FileProvider and launches the camera; the result comes back through onFrontOfLicenceCameraClosed
 * or onBackOfLicenceCameraClosed, which show the photo with Glide and call updateSaveButton.
 * Subclasses hold the state (both files, the chosen country, the button) behind the abstract
 * methods. The launchers are registered as property initialisers, and binding must be set in
 * onCreateView before any view method runs.
 */
package uk.co.obrinor.ui.driverVerificationSharedScreens

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ViewTarget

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

/**
 * This is the base class for the Manual Identification Portion of the User Verification
 *
 * It is for asking them to enter the information needed to manually verify their licence.
 *
 */

abstract class ManualIdentificationBaseFragment : GeneralBaseFragment() {

    /**
     * A non-null value counts as a captured side for updateSaveButtonStatus and onViewCreated,
     * whether or not the camera wrote anything into the file.
     */
    abstract fun getLicenceFrontFile(): File?

    abstract fun getLicenceBackFile(): File?

    abstract fun changeSaveButtonEnabledStatus(enabled: Boolean)

    /**
     * Receives IOException or SecurityException from temp-file creation; the flow then carries on
     * with a null file.
     */
    abstract fun reportException(exception: Exception)

    /**
     * Given the new temp file before the camera opens, or null when creation failed, so a failed
     * attempt also clears an earlier front photo.
     */
    abstract fun setLicenceFrontFile(file: File?)

    abstract fun setLicenceBackFile(file: File?)

    /**
     * Called by onCountrySelected before the location text is updated.
     */
    abstract fun setSelectedCountryCode(countryCodeInfo: CountryCodeInfo)

    /**
     * Called after every camera result, whether or not a photo was saved.
     */
    abstract fun updateSaveButton()

    abstract fun openCountrySelector()

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentManualIdentificationBinding

    // region - Start Activities for Results Registrations

    private val requestPermissionForFrontLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            val failedPermissions =
                permissions.filterNot { it.value }
            // An empty result map, as when the permission request is interrupted, counts as
            // refused.
            if (permissions.isNotEmpty() && failedPermissions.isEmpty()) {
                // Only CAMERA is requested, so an empty list of refusals means the camera was
                // granted.
                takePhoto(true)
            } else {
                // On refusal the dialog's Allow button calls takePhoto directly, without asking
                // for the permission again.
                showPermissionRequiredPopup(true)
            }
        }

    /**
     * Separate from the front launcher because the callback receives only the permission map, so
     * the launcher itself records which side was asked for.
     */
    private val requestPermissionForBackLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            val failedPermissions =
                permissions.filterNot { it.value }
            if (permissions.isNotEmpty() && failedPermissions.isEmpty()) {
                takePhoto(false)
            } else {
                showPermissionRequiredPopup(false)
            }
        }

    /**
     * TakePicture reports true when the camera saved an image to the URI passed to launch.
     */
    private val takeFrontOfLicenceLauncher =
        registerForActivityResult(TakePicture()) { tookPhoto ->
            onFrontOfLicenceCameraClosed(tookPhoto)
        }

    private val takeBackOfLicenceLauncher =
        registerForActivityResult(TakePicture()) { tookPhoto ->
            onBackOfLicenceCameraClosed(tookPhoto)
        }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun checkPermissionsGranted(front: Boolean) {
        activity?.let {
            if (it.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                takePhoto(front)
            } else {
                val requestLauncher =
                    if (front) requestPermissionForFrontLauncher else requestPermissionForBackLauncher
                requestLauncher.launch(
                    arrayOf(
                        Manifest.permission.CAMERA
                    )
                )
            }
        }
    }

    /**
     * Creates and stores a temp file for the side, then goes on only if that file exists;
     * takePhoto later creates another file and stores that one in its place.
     */
    private fun onAddPhotoClick(front: Boolean) {
        context?.let {
            var imageFileCreated: File? = null
            try {
                imageFileCreated = HiyaImageUtils.createTempImageFile(it)
            } catch (exception: IOException) {
                reportException(exception)
            } catch (exception: SecurityException) {
                reportException(exception)
            }

            if (front) {
                setLicenceFrontFile(imageFileCreated)
            } else {
                setLicenceBackFile(imageFileCreated)
            }

            if (imageFileCreated != null && imageFileCreated.exists()) {
                checkPermissionsGranted(front)
            } else { // file was not created
                (activity as UserRegoActivityContract).changePrimaryButtonEnabledStatus(
                    true
                )
                // Reached after the host activity is cast to UserRegoActivityContract, which
                // throws ClassCastException if the activity doesn't implement it.
                showUserUnableToTakePhotoPopup()
            }
        }
    }

    /**
     * The file was stored before the camera opened, so a saved photo only needs displaying here.
     */
    open fun onBackOfLicenceCameraClosed(tookPhoto: Boolean) {
        if (tookPhoto) {
            // The returned Glide target is not used.
            setLicenceBackToScreen()
        }
        updateSaveButton()
    }

    open fun onFrontOfLicenceCameraClosed(tookPhoto: Boolean) {
        if (tookPhoto) {
            setLicenceFrontToScreen()
        }
        updateSaveButton()
    }

    private fun onLocationIssueClick() {
        openCountrySelector()
    }

    /** Opens the customer service center */
    private fun openCustomerServiceSupport() {
        // Shows the Home space of the Intercom messenger.
        Intercom.client().present(IntercomSpace.Home)
    }

    // script to to display back of licence captured by the camera
    private fun setLicenceBackToScreen(): ViewTarget<*, *>? {
        // Swaps the cards even when the context or file is missing, in which case the photo view
        // keeps whatever it showed before.
        binding.manualIdentificationBackLicenceAddPhotoCard.visibility = View.GONE
        binding.manualIdentificationBackLicencePhotoCard.visibility = View.VISIBLE

        // Stays null, and is returned as null, when the context or the back file is missing.
        var request: ViewTarget<*, *>? = null
        getContext()?.let {
            getLicenceBackFile()?.let { licenceBackFile ->
                request = Glide.with(it).load(licenceBackFile).circleCrop()
                    .into(binding.manualIdentificationBackLicencePhoto)
            }
        }
        return request
    }

    // script to to display front of licence captured by the camera
    private fun setLicenceFrontToScreen(): ViewTarget<*, *>? {
        // Same steps as setLicenceBackToScreen, for the front views and file.
        binding.manualIdentificationFrontLicenceAddPhotoCard.visibility = View.GONE
        binding.manualIdentificationFrontLicencePhotoCard.visibility = View.VISIBLE

        var request: ViewTarget<*, *>? = null
        getContext()?.let {
            getLicenceFrontFile()?.let { licenceFrontFile ->
                request = Glide.with(it).load(licenceFrontFile).circleCrop()
                    .into(binding.manualIdentificationFrontLicencePhoto)
            }
        }
        return request
    }

    /** Setup any click listeners needed in this screen */
    private fun setListeners() {
        // Each side's add card and photo card start the same flow, so tapping an existing photo
        // takes it again.
        val bnd = binding

        // select front of the licence photo
        bnd.manualIdentificationFrontLicenceAddPhotoCard.setOnClickListener {
            onAddPhotoClick(true)
        }

        // select front of the licence photo
        bnd.manualIdentificationFrontLicencePhotoCard.setOnClickListener {
            onAddPhotoClick(true)
        }

        // select back of the licence photo
        bnd.manualIdentificationBackLicenceAddPhotoCard.setOnClickListener {
            onAddPhotoClick(false)
        }

        // select back of the licence photo
        bnd.manualIdentificationBackLicencePhotoCard.setOnClickListener {
            onAddPhotoClick(false)
        }

        // location part
        bnd.manualIdentificationLocation.setOnClickListener {
            // Opens the country selector; its choice is expected to come back through
            // onCountrySelected.
            onLocationIssueClick()
        }
    }

    /**
     * Only makes views visible and never hides them, so once shown the section stays shown.
     */
    private fun showAddPhotoSection() {
        val bnd = binding
        bnd.manualIdentificationFrontLicenceMessage.visibility = View.VISIBLE
        bnd.manualIdentificationFrontLicenceAddPhotoCard.visibility = View.VISIBLE
        bnd.manualIdentificationBackLicenceMessage.visibility = View.VISIBLE
        bnd.manualIdentificationBackLicenceAddPhotoCard.visibility = View.VISIBLE
    }

    // Displays the alert message if the user does not provide camera permissions
    private fun showPermissionRequiredPopup(front: Boolean) {
        // No dialog is shown when the fragment has no context.
        getContext()?.let {
            val dialog = it.buildAlertDialog(
                getString(R.string.camera_permission_required),
                getString(R.string.please_allow_permission_toTakePhotosOfYourLicenceAndProofOfAddress),
                getString(R.string.allow),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    takePhoto(front)
                },
                getString(R.string.cancel),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            )
            dialog.show()
        }
    }

    // Alert the user he cannot take pictures for their licence
    private fun showUserUnableToTakePhotoPopup(
        customMessage: String? = null
    ) {
        // No call in this class passes a custom message, so the default text is always used here.
        val message = customMessage ?: getString(R.string.unfortunately_we_cannot_take_photo)
        getContext()?.let {
            val dialog = it.buildAlertDialog(
                message,
                getString(R.string.please_contact_support),
                getString(R.string.global_get_help),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    openCustomerServiceSupport()
                },
                getString(R.string.cancel),
                { dialogInterface, _ -> dialogInterface.dismiss() }
            )
            dialog.show()
        }
    }

    // creates a file to store the photo and starts the camera intent
    private fun takePhoto(front: Boolean) {
        // Repeats onAddPhotoClick's file creation, so every launch writes into a fresh file.
        context?.let {
            var imageFileCreated: File? = null
            try {
                imageFileCreated = HiyaImageUtils.createTempImageFile(it)
            } catch (exception: IOException) {
                reportException(exception)
            } catch (exception: SecurityException) {
                reportException(exception)
            }

            if (front) {
                setLicenceFrontFile(imageFileCreated)
            } else {
                setLicenceBackFile(imageFileCreated)
            }

            // A file that is missing on disk is handled like a failed creation.
            if (imageFileCreated != null && imageFileCreated.exists()) {
                // The authority is the package name plus ".fileprovider" and must match a
                // FileProvider declared in the manifest, otherwise getUriForFile throws
                // IllegalArgumentException.
                val photoURI: Uri = FileProvider.getUriForFile(
                    it,
                    it.packageName + ".fileprovider",
                    imageFileCreated
                )
                if (front) {
                    takeFrontOfLicenceLauncher.launch(photoURI)
                } else {
                    takeBackOfLicenceLauncher.launch(photoURI)
                }
            } else { // file was not created
                // Failure here re-enables the save button through the subclass, while
                // onAddPhotoClick re-enables the activity's primary button.
                changeSaveButtonEnabledStatus(true)
                showUserUnableToTakePhotoPopup()
            }
        }
    }

    /**
     * Enables the save button only when both the front and the back licence photos are set,
     * otherwise disables it
     */
    private fun updateSaveButtonStatus() {
        // Example: front file set and back file null gives false, so the button is disabled.
        val shouldButtonBeEnabled = getLicenceFrontFile() != null &&
            getLicenceBackFile() != null

        changeSaveButtonEnabledStatus(shouldButtonBeEnabled)
    }

    /**
     * A null country sets empty text and leaves the photo section as it is.
     */
    fun setLocationToScreen(countryCodeInfo: CountryCodeInfo?) {
        val bnd = binding
        bnd.manualIdentificationLocation.setText(countryCodeInfo?.countryName)
        // once a location is set, show the section for adding photos
        if (countryCodeInfo != null) {
            showAddPhotoSection()
        }
    }

    fun onCountrySelected(countryCodeInfo: CountryCodeInfo) {
        val bnd = binding
        setSelectedCountryCode(countryCodeInfo)
        bnd.manualIdentificationLocation.setText(countryCodeInfo.countryName)
        // Uses the front message's visibility as the sign that the photo section is hidden; the
        // section is not shown when that message is INVISIBLE.
        if (bnd.manualIdentificationFrontLicenceMessage.visibility == View.GONE) {
            showAddPhotoSection()
        }
    }

    // region of lifecycle methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentManualIdentificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure the text that describes what they need to do for the
        // Front of the licence.
        val frontLicenceTitle: Spanned = Html.fromHtml(
            getString(R.string.for_the_front_photo_view)
        )
        // The string resources hold HTML markup, which fromHtml turns into styled spans.
        binding.manualIdentificationFrontLicenceMessage.text = frontLicenceTitle

        // Configure the text that describes what they need to do for the
        // back of the licence.
        val backLicenceTitle: Spanned = Html.fromHtml(
            getString(R.string.for_the_back_photo_view)
        )
        binding.manualIdentificationBackLicenceMessage.text = backLicenceTitle

        // When the view is recreated while the subclass still holds the files, the earlier photos
        // are shown again.
        getLicenceFrontFile()?.let {
            setLicenceFrontToScreen()
        }

        getLicenceBackFile()?.let {
            setLicenceBackToScreen()
        }

        setListeners()
        // Uses this class's own front-and-back check here, not the abstract updateSaveButton used
        // after camera results.
        updateSaveButtonStatus()
    }

    // endregion
}
