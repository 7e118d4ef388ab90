/*
 * Runs the interior step of a vehicle handover, where the user photographs a mileage and fuel
 * gauge box plus a growing set of interior boxes, and each photo goes through the camera, a file
 * check, compression and an upload started on the shared VehicleHandoverViewModel. The position of
 * a tapped box is encoded into a request code, the view model keeps the temp file path under that
 * code, and onActivityResult turns the code back into the list position. interiorPhotoBoxes holds
 * the boxes in position order, and filling an even position of 2 or more appends a row of two new
 * boxes. The view model answers through LiveData events that re-enable the next button, clear a
 * failed box, restore saved photos or trigger navigation, and the navigation target depends on the
 * booking's handover type.
 */
package uk.co.obrinor.ui.vehicleHandover

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels

import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver

import java.io.File
import java.io.IOException

import or.a_2

import ps.s_2

import retrofit2.HttpException

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVehicleHandoverInteriorPhotosBinding
import uk.co.obrinor.databinding.PhotoBoxesRowBinding
import uk.co.obrinor.image.HiyaImageSelect
import uk.co.obrinor.image.HiyaImageSelectImpl
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.image.NoCameraError
import uk.co.obrinor.models.exceptions.AppPermissionNotGranted
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.HandoverPhotoDisplayInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.AddPhotoBox
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.extractHiyaApiException
import uk.co.obrinor.utilities.reportException
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.Popups

/**
 * Screen state lives partly here (the box list and the next box id) and partly in the
 * activity-scoped view model, which holds the request-code-to-file map, the booking and the photo
 * list.
 */
class VehicleHandoverInteriorPhotosFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView; any use before that, or from a callback after the view is gone,
     * throws because the property is lateinit.
     */
    private lateinit var binding: FragmentVehicleHandoverInteriorPhotosBinding
    /**
     * Shared with the other handover screens of the same activity, so the request code paths and
     * photo data outlive this fragment's view.
     */
    private val viewModel: VehicleHandoverViewModel by activityViewModels()

    private var analytics: FirebaseAnalytics? = null
    /**
     * Created in onCreate and used to launch the camera.
     */
    private var hiyaImageSelect: HiyaImageSelect? = null

    /**
     * Null until setupAddPhotoBoxes runs and again after onDestroyView; list index equals the
     * position encoded in request codes, so order of insertion must match box ids.
     */
    private var interiorPhotoBoxes: ArrayList<AddPhotoBox>? = null
    /**
     * Position that the next appended box gets; 3 because the layout starts with boxes 0, 1 and 2.
     */
    private var nextAddPhotoBoxId: Int = 3

    companion object {
        /**
         * Fuel request codes run from 600 to 699; the fuel box at position 0 uses 600.
         */
        private const val REQUEST_CODE_BASE_FUEL_MILEAGE_PHOTOS = 600
        /**
         * Interior request codes run from 1100 to 1199, e.g. box 3 uses 1103. The two ranges never
         * overlap, so onActivityResult can tell them apart.
         */
        private const val REQUEST_CODE_BASE_INTERIOR_PHOTOS = REQUEST_CODE_BASE_FUEL_MILEAGE_PHOTOS + 500
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hiyaImageSelect = HiyaImageSelectImpl()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        activity?.let {
            analytics = FirebaseAnalytics.getInstance(it)
        }

        binding = FragmentVehicleHandoverInteriorPhotosBinding.inflate(
            inflater,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers are attached, because setupValues builds
        // interiorPhotoBoxes, and handlePhotoList would otherwise find no boxes and only report an
        // exception.
        setupValues()
        setListeners()
        binding.fragmentVehicleHandoverVehicleInteriorNextBtn.isEnabled = true

        viewModel.enableNextButtonLiveData.observe(viewLifecycleOwner) {
            enableNextButtonEvent(it)
        }

        viewModel.removeInteriorImageLiveData.observe(viewLifecycleOwner) {
            removeImageEvent(it)
        }
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) {
            handleNextScreenEvent(it)
        }
        viewModel.interiorImagesLiveData.observe(viewLifecycleOwner) {
            handlePhotoList(it)
        }

        // Loads the booking only when the shared view model has none yet, so returning to this
        // screen does not refetch it.
        if (viewModel.booking == null) {
            viewModel.fetchBooking()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Codes outside both ranges, including 0 from an unknown image type, fall through with no
        // action.
        when {
            isFuelPhotoResult(requestCode) -> {
                handleFuelPhotoResult(requestCode, resultCode, data)
            }
            isInteriorPhotoResult(requestCode) -> {
                handleInteriorPhotoResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        hideLoadingProgress()
    }

    override fun onDestroyView() {
        // Clearing the list and resetting the id keeps them in step with the fresh layout, which
        // again has only the three boxes, when the view is recreated.
        interiorPhotoBoxes = null
        nextAddPhotoBoxId = 3
        super.onDestroyView()
    }

    private fun enableNextButtonEvent(event: Event<Boolean>) {
        // Only a non-null content from the event acts; the loading spinner on the next button is
        // hidden first and then the button gets the delivered enabled state.
        event.contentIfNotHandled?.let {
            hideNextButtonLoadingProgress()
            binding.fragmentVehicleHandoverVehicleInteriorNextBtn.isEnabled = it
        }
    }

    private fun handleNextScreenEvent(event: Event<Boolean>) {
        // The content is taken before the isResumed check, so a signal arriving while the fragment
        // is not resumed leads to no navigation here.
        event.contentIfNotHandled?.let {
            if (isResumed) {
                when (viewModel.bookingType) {
                    VehicleHandoverType.PICKUP_KEYLESS -> {
                        navigateSafe(R.id.action_go_to_vehicleHandoverCompleteFragment_for_pickup_keyless)
                    }
                    VehicleHandoverType.PICKUP_KEY_HANDOVER -> {
                        navigateSafe(R.id.action_go_to_vehicleHandoverCompleteFragment_for_pickup_keyhandover)
                    }
                    VehicleHandoverType.DROPOFF_KEYLESS,
                    VehicleHandoverType.DROPOFF_KEY_HANDOVER -> {
                        navigateSafe(R.id.action_vehicleHandoverInteriorPhotosFragment_to_vehicleHandoverExteriorPhotosFragment)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }

    private fun isFuelPhotoResult(requestCode: Int): Boolean {
        // Half-open range 600 until 700, so 700 itself is not a fuel code.
        val endRequestCode = REQUEST_CODE_BASE_FUEL_MILEAGE_PHOTOS + 100

        return requestCode in REQUEST_CODE_BASE_FUEL_MILEAGE_PHOTOS until endRequestCode
    }

    private fun isInteriorPhotoResult(requestCode: Int): Boolean {
        val endRequestCode = REQUEST_CODE_BASE_INTERIOR_PHOTOS + 100

        return requestCode in REQUEST_CODE_BASE_INTERIOR_PHOTOS until endRequestCode
    }

    private fun handleFuelPhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {

            // The path was stored under this request code in onTakePhotoCardClicked; the original
            // full-size file is queued for deletion before the size check.
            val absoluteFilePath = viewModel.getAbsoluteFilePath(requestCode)
            viewModel.addPhotoPathForDeletion(absoluteFilePath)
            // Subtracting the base gives the list position, e.g. 600 minus 600 is 0.
            handlePhotoResult(absoluteFilePath, requestCode - REQUEST_CODE_BASE_FUEL_MILEAGE_PHOTOS)
        }
    }

    private fun handleInteriorPhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {

            val absoluteFilePath = viewModel.getAbsoluteFilePath(requestCode)
            viewModel.addPhotoPathForDeletion(absoluteFilePath)

            // E.g. request code 1104 gives list position 4.
            handlePhotoResult(
                absoluteFilePath,
                requestCode - REQUEST_CODE_BASE_INTERIOR_PHOTOS
            )
        }
    }

    private fun handlePhotoResult(absoluteFilePath: String?, listPosition: Int) {
        // A null, empty or missing path shows an error popup and the photo is not stored,
        // compressed or uploaded.
        val photoFile = absoluteFilePath?.let { File(absoluteFilePath) }
        if (absoluteFilePath.isNullOrEmpty() || (photoFile == null || !photoFile.exists())) {

            showErrorPopup(
                title = getString(R.string.error_global),
                message = getString(R.string.vehicle_handover_exterior_photo_file_issue)
            )
        } else {
            // Stored in the view model first so the photo list can restore the image if the view
            // is rebuilt.
            viewModel.addPhotoResultFromCamera(
                absoluteFilePath = absoluteFilePath,
                screen = HandoverPhotoDisplayInfo.Screen.INTERIOR,
                listPosition = listPosition
            )
            setImageFromFile(listPosition, photoFile)

            // Compression writes to a new temp file; the full-size file itself is never uploaded.
            compressFileForUpload(listPosition, File(absoluteFilePath))
        }
    }

    /**
     * Bound to one box position so the result of an asynchronous compression reaches the box that
     * was tapped, even if other photos are taken meanwhile.
     */
    inner class CompressFileObserver(private val listPosition: Int): DisposableSingleObserver<File>() {
        override fun onSuccess(compressedFile: File) {
            hideLoadingProgress()
            // The compressed copy is also queued for deletion, alongside the original queued in
            // the result handlers.
            viewModel.addPhotoPathForDeletion(compressedFile.absolutePath)
            // The next button stays disabled after this, as uploadPhoto disables it, until an
            // enableNextButton event arrives.
            uploadPhoto(listPosition, compressedFile)
        }

        override fun onError(e: Throwable) {
            hideLoadingProgress()
            // Re-enabled here because showLoadingProgress disabled it and hideLoadingProgress does
            // not enable it again.
            binding.fragmentVehicleHandoverVehicleInteriorNextBtn.isEnabled = true
            reportException(e)

            // Uses the server's error text when the exception carries one, and otherwise the
            // generic prepare-for-upload text, in every branch.
            val msg = when (e) {
                is HttpException -> {
                    extractHiyaApiException(e)?.let {
                        it.error ?: getString(R.string.vehicle_handover_prepare_photo_for_upload_issue)
                    } ?: getString(R.string.vehicle_handover_prepare_photo_for_upload_issue)
                }
                is ObrinorApiException -> {
                    e.error ?: getString(R.string.vehicle_handover_prepare_photo_for_upload_issue)
                }
                else -> {
                    getString(R.string.vehicle_handover_prepare_photo_for_upload_issue)
                }
            }

            // The box is cleared so the user can see the photo was not kept and can tap it again.
            removeImageAfterUploadFail(listPosition)
            showImageUploadError(message = msg + " " + getString(R.string.vehicle_handover_photo_upload_issue_part02))
        }
    }

    /**
     * Restores saved photos into their boxes; entries whose file is missing are skipped. An entry
     * beyond the current boxes is shown only if earlier entries grew the list, e.g. entry 2 adds
     * boxes 3 and 4 so a later entry 3 fits.
     */
    private fun handlePhotoList(list: List<HandoverPhotoDisplayInfo>) {
        list.forEach { photoDisplayInfo ->

            val photoFile: File? = photoDisplayInfo.fileLocation?.let { File(it) }
            if (photoFile != null && photoFile.exists()) {
                setImageFromFile(photoDisplayInfo.listPosition, photoFile)
            }
        }
    }

    private fun setImageFromFile(position: Int, file: File) {

        val addPhotoBoxes = interiorPhotoBoxes
        if (addPhotoBoxes != null) {
            if (file.exists()) {
                // A position at or beyond the list size is ignored without any report.
                if (addPhotoBoxes.size > position) {
                    addPhotoBoxes[position].setImageFromFile(file)

                    // Positions 0 and 1 never grow the list; see
                    // updateInteriorPhotoBoxesVisibility for the even-position rule.
                    if (position > 1) {
                        updateInteriorPhotoBoxesVisibility(position)
                    }
                }
            } else {
                hideLoadingProgress()
                reportException(ObrinorException())
                MyFunctions.printLog(
                    "CurrentBookingVehicleConditionFragment",
                    "file doesn't exist",
                    true
                )
            }
        } else {
            // Reached when this is called before setupAddPhotoBoxes or after onDestroyView.
            reportException(ObrinorException())
        }
    }

    private fun setListeners() {

        binding.fragmentVehicleHandoverVehicleInteriorNextBtn.setOnClickListener {
            onBottomButtonClicked()
        }

        // Box 0 is the only fuel box; all other boxes use the interior request code range.
        binding.vehicleHandoverVehicleInteriorPhoto0.setOnClickListener {
            onTakePhotoCardClicked(
                0,
                BookingImageType.FUEL
            )
        }
        binding.vehicleHandoverVehicleInteriorPhoto01.setOnClickListener {
            onTakePhotoCardClicked(
                1,
                BookingImageType.DETAIL
            )
        }
        binding.vehicleHandoverVehicleInteriorPhoto02.setOnClickListener {
            onTakePhotoCardClicked(
                2,
                BookingImageType.DETAIL
            )
        }

        binding.vehicleHandoverVehicleInteriorIssuesBtn.setOnClickListener {
            (activity as VehicleHandoverActivityContract).showCustomerServicePopup()
        }
    }

    /**
     * Only the fuel box is required; without it the user is warned but may still continue through
     * the popup.
     */
    private fun onBottomButtonClicked() {
        if (canUserProceed()) {
            onUserHasFinishedWithScreen()
        } else {
            showImagesAreRequiredPopup()
        }
    }

    private fun onContinueWithoutImagesClick() {

        // Reports that the user chose to skip the required photo before moving on.
        reportException(ObrinorException())

        onUserHasFinishedWithScreen()
    }

    private fun onUserHasFinishedWithScreen() {

        // Dropoff handovers navigate straight to the exterior photos step; the pickup handovers
        // wait for the view model to emit a next-screen event, except keyless pickup with nothing
        // to upload, which navigates at once.
        when (viewModel.bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS -> {
                hideLoadingProgress()
                if (viewModel.areThereInteriorImagesToUpload()) {
                    // The spinner is hidden again by an enableNextButton event, and navigation
                    // then comes through handleNextScreenEvent.
                    showNextButtonLoadingProgress()
                    viewModel.updatePickupAgreementWithPhotoIds()
                } else {
                    navigateSafe(R.id.action_go_to_vehicleHandoverCompleteFragment_for_pickup_keyless)
                }
            }
            VehicleHandoverType.PICKUP_KEY_HANDOVER -> {
                // Always goes through the view model, even with no photos, so navigation depends
                // on its next-screen event.
                showNextButtonLoadingProgress()
                viewModel.markBookingAsPickedUp()
            }
            VehicleHandoverType.DROPOFF_KEYLESS,
            VehicleHandoverType.DROPOFF_KEY_HANDOVER -> {
                navigateSafe(R.id.action_vehicleHandoverInteriorPhotosFragment_to_vehicleHandoverExteriorPhotosFragment)
            }
            else -> {}
        }
    }

    private fun canUserProceed(): Boolean {
        return binding.vehicleHandoverVehicleInteriorPhoto0.hasImage()
    }

    private fun onTakePhotoCardClicked(position: Int, type: BookingImageType) {
        // E.g. DETAIL at position 5 gives 1105, FUEL at position 0 gives 600.
        val requestCode = when (type) {
            BookingImageType.FUEL -> {
                REQUEST_CODE_BASE_FUEL_MILEAGE_PHOTOS + position
            }
            BookingImageType.DETAIL -> {
                REQUEST_CODE_BASE_INTERIOR_PHOTOS + position
            }
            else -> {
                0
            }
        }

        context?.let {
            var file: File? = null
            // If the temp file cannot be created, the error is reported and no camera is opened,
            // without telling the user.
            try {
                file = HiyaImageUtils.createTempImageFile(it)
            } catch (e: IOException) {
                reportException(e)
            } catch (e: SecurityException) {
                reportException(e)
            }

            if (file != null) {
                // Must be recorded before the camera opens, because onActivityResult looks up the
                // file path only by request code.
                viewModel.addRequestCodeAndAbsoluteFilePath(
                    requestCode = requestCode,
                    absoluteFilePath = file.absolutePath
                )

                val observer = ErrorObserverForSelectImage()
                // Registered so the base fragment can dispose it along with its other
                // subscriptions.
                addDisposable(observer)
                hiyaImageSelect?.openUsersCameraForPhoto(
                    observer,
                    this,
                    requestCode,
                    file
                )
            }
        }
    }

    /**
     * Only failures to open the camera reach this observer; the photo itself arrives through
     * onActivityResult.
     */
    inner class ErrorObserverForSelectImage: DisposableCompletableObserver() {
        override fun onError(e: Throwable) {
            reportException(e)
            val msg = when (e) {
                is NoCameraError, is ActivityNotFoundException -> {
                    getString(R.string.select_image_error_no_camera)
                }
                is AppPermissionNotGranted -> {
                    getString(R.string.select_image_error_permission_not_granted)
                }
                else -> {
                    getString(R.string.select_image_error_default)
                }
            }

            // No toast is shown when the fragment is not attached to an activity.
            activity?.let {
                Popups.showToastMessage(it, msg, "SHORT")
            }
        }

        override fun onComplete() {
            // Do nothing.
        }
    }

    private fun setupAddPhotoBoxes() {
        // Skips rebuilding while a list exists, so boxes appended earlier are not lost when
        // setupValues runs again on the same view.
        if (interiorPhotoBoxes == null) {

            val photoBoxes = ArrayList<AddPhotoBox>(
                arrayOf(
                    binding.vehicleHandoverVehicleInteriorPhoto0,
                    binding.vehicleHandoverVehicleInteriorPhoto01,
                    binding.vehicleHandoverVehicleInteriorPhoto02,
                ).toList()
            )
            interiorPhotoBoxes = photoBoxes

            // Index 0 gets the mileage and fuel gauge title, every other starting box the interior
            // photo title.
            photoBoxes.forEachIndexed { index, addPhotoBox ->
                addPhotoBox.setPhotoTitle(getString(
                    if (index == 0) {
                        R.string.vehicle_handover_mileage_fuel_gauge
                    } else {
                        R.string.vehicle_handover_vehicle_interior_photo
                    }
                ))
            }
        }
    }

    private fun setupValues() {
        // The string resources contain HTML markup, which fromHtml turns into styled text.
        binding.vehicleHandoverVehicleInteriorMessage.text = Html.fromHtml(getString(R.string.vehicle_handover_interior_damage_message))

        // Each of the four handover types sets its own title and message; an unknown type leaves
        // the layout defaults.
        when (viewModel.bookingType) {
            VehicleHandoverType.PICKUP_KEYLESS -> {
                binding.vehicleHandoverVehicleInteriorScreenTitle.text = getString(R.string.vehicle_handover_interior_screen_pickup_title)
                binding.vehicleHandoverVehicleInteriorScreenMessage.text = Html.fromHtml(getString(R.string.vehicle_handover_interior_pickup_message_keyless))

                binding.vehicleHandoverVehicleInteriorIssuesBtn.visibility = View.VISIBLE
            }
            VehicleHandoverType.PICKUP_KEY_HANDOVER -> {
                binding.vehicleHandoverVehicleInteriorScreenTitle.text = getString(R.string.vehicle_handover_interior_screen_pickup_title)
                binding.vehicleHandoverVehicleInteriorScreenMessage.text = Html.fromHtml(getString(R.string.vehicle_handover_interior_pickup_message_keyhandover))

                binding.vehicleHandoverVehicleInteriorIssuesBtn.visibility = View.VISIBLE
            }
            VehicleHandoverType.DROPOFF_KEYLESS -> {
                binding.vehicleHandoverVehicleInteriorScreenTitle.text = getString(R.string.vehicle_handover_interior_screen_dropoff_title)
                binding.vehicleHandoverVehicleInteriorScreenMessage.text = Html.fromHtml(getString(R.string.vehicle_handover_interior_dropoff_message_keyless))

                binding.vehicleHandoverVehicleInteriorIssuesBtn.visibility = View.VISIBLE
            }
            VehicleHandoverType.DROPOFF_KEY_HANDOVER -> {
                binding.vehicleHandoverVehicleInteriorScreenTitle.text = getString(R.string.vehicle_handover_interior_screen_dropoff_title)
                binding.vehicleHandoverVehicleInteriorScreenMessage.text = Html.fromHtml(getString(R.string.vehicle_handover_interior_dropoff_message_keyhandover))

                binding.vehicleHandoverVehicleInteriorIssuesBtn.visibility = View.VISIBLE
            }
            else -> {
                // Do nothing
            }
        }

        setupAddPhotoBoxes()
    }

    /**
     * Nothing happens when the fragment has no context, so the photo stays in its box without an
     * upload.
     */
    private fun compressFileForUpload(listPosition: Int, photoFile: File) {
        context?.let {

            // Failure to create the destination file clears the box, reports the error and shows a
            // generic popup, then returns from the whole method.
            val destinationFile = try {
                HiyaImageUtils.createTempImageFile(it)
            } catch (e: IOException) {
                reportException(e)
                removeImageAfterUploadFail(listPosition)
                showImageUploadError()
                return
            } catch (e: SecurityException) {
                reportException(e)
                removeImageAfterUploadFail(listPosition)
                showImageUploadError()
                return
            }

            // Shown only after the destination file exists, so the early returns above never leave
            // the overlay up.
            showLoadingProgress()

            val observer = CompressFileObserver(listPosition)
            addDisposable(observer)

            // Recompresses at quality 40 into the destination file; the result or error is
            // delivered to CompressFileObserver.
            HiyaImageUtils.compressFileSingle(
                photoFile,
                destinationFile.absolutePath,
                quality = 40
            )
                .subscribeOn(ls.a_2.a())
                .observeOn(a_2.a())
                .subscribe(observer)
        }
    }

    /**
     * Grows the grid when the newest even box is filled. E.g. with 3 boxes, a photo at 2 gives 3
     * minus 1 = 2, which is not more than 2, so boxes 3 and 4 are added; a photo at 4 then adds
     * boxes 5 and 6.
     */
    private fun updateInteriorPhotoBoxesVisibility(position: Int) {
        if (position > 0) {
            if ((position % 2) == 0) {
                // An empty or null list counts as -1 boxes, which never blocks growth.
                val totalPhotoboxes = (interiorPhotoBoxes?.size ?: 0) - 1

                if (totalPhotoboxes <= position) {
                    addNewInteriorPhotoBoxesToScreen()
                }
            }
        }
    }

    private fun addNewInteriorPhotoBoxesToScreen() {

        val inflater = LayoutInflater.from(context)

        // The ids are captured as local values so each click listener keeps its own position after
        // nextAddPhotoBoxId moves on.
        val boxId1 = nextAddPhotoBoxId
        val boxId2 = boxId1 + 1

        val photoBoxRowBinding =
            PhotoBoxesRowBinding.inflate(inflater, binding.vehicleHandoverVehicleInteriorPhotoboxContainer, false)

        photoBoxRowBinding.photoBoxRowBox01.let { photoBox ->
            photoBox.setPhotoTitle(getString(R.string.vehicle_handover_vehicle_interior_photo))
            photoBox.setOnClickListener {
                onTakePhotoCardClicked(
                    boxId1,
                    BookingImageType.DETAIL
                )
            }

            // Appended in id order so list index matches boxId1 and boxId2; setImageFromFile and
            // removeImageAfterUploadFail rely on that.
            interiorPhotoBoxes?.add(photoBox)
        }

        photoBoxRowBinding.photoBoxRowBox02.let { photoBox ->
            photoBox.setPhotoTitle(getString(R.string.vehicle_handover_vehicle_interior_photo))
            photoBox.setOnClickListener {
                onTakePhotoCardClicked(
                    boxId2,
                    BookingImageType.DETAIL
                )
            }

            interiorPhotoBoxes?.add(photoBox)
        }

        binding.vehicleHandoverVehicleInteriorPhotoboxContainer.addView(photoBoxRowBinding.root)

        // Advances by the two boxes just added, e.g. 3 becomes 5.
        nextAddPhotoBoxId += 2
    }

    private fun uploadPhoto(position: Int, photoFile: File) {

        // The view model is expected to report failure through the remove image event and to
        // re-enable the next button through its enable event.
        viewModel.uploadPhoto(position, photoFile, HandoverPhotoDisplayInfo.Screen.INTERIOR)

        binding.fragmentVehicleHandoverVehicleInteriorNextBtn.isEnabled = false
    }

    private fun removeImageEvent(event: Event<s_2<Int, String>>) {
        event.getContentIfNotHandled()?.let {
            // The Int taken from the event content by c() is used as the box position.
            removeImageAfterUploadFail(it.c())
        }
    }

    private fun removeImageAfterUploadFail(position: Int) {

        // Positions outside the current list are ignored, so a late event after the view is
        // rebuilt with fewer boxes does nothing.
        interiorPhotoBoxes?.let { interiorPhotoBoxes ->
            if (position >= 0 && position < interiorPhotoBoxes.size) {
                val photoBox = interiorPhotoBoxes[position]
                photoBox.clearImage()
            }
        }
    }

    private fun showLoadingProgress(message: String? = null) {
        // Disabled here while the photo is being prepared; hideLoadingProgress does not enable it
        // again.
        binding.fragmentVehicleHandoverVehicleInteriorNextBtn.isEnabled = false
        binding.vehicleHandoverVehicleInteriorLoading.showHiyaLoading(message)
    }

    private fun hideLoadingProgress() {
        binding.vehicleHandoverVehicleInteriorLoading.hideHiyaLoading()
    }

    private fun showNextButtonLoadingProgress() {
        binding.fragmentVehicleHandoverVehicleInteriorNextBtn.isEnabled = false
        binding.vehicleHandoverVehicleInteriorNextButtonLoading.visibility = View.VISIBLE
    }

    private fun hideNextButtonLoadingProgress() {
        binding.fragmentVehicleHandoverVehicleInteriorNextBtn.isEnabled = true
        binding.vehicleHandoverVehicleInteriorNextButtonLoading.visibility = View.INVISIBLE
    }

    private fun showErrorPopup(
        title: String,
        message: String
    ) {
        // With no context no dialog is built, and the safe call skips show.
        context?.let {
            buildAlertDialog(
                context = it,
                title = title,
                message = message,
                positiveTitle = getString(R.string.btn_ok),
                positiveListener = { dialog, _ -> dialog.dismiss() }
            )
        }?.show()
    }

    private fun showImageUploadError(message: String? = null) {
        // Falls back to a generic upload error text when no message is given.
        val msg = message ?: getString(R.string.vehicle_handover_exterior_photo_upload_issue)
        showErrorPopup(
            title = getString(R.string.error_global),
            message = msg
        )
    }

    private fun showImagesAreRequiredPopup() {

        // Positive action continues without the required photo; negative action only closes the
        // dialog.
        Popups.showPopupPosNegAction(
            activity,
            "CONTINUE",
            getString(R.string.vehicle_handover_interior_photos_required_title),
            getString(R.string.vehicle_handover_interior_photos_required_message),
            { _, _ ->
                onContinueWithoutImagesClick()
            },
            { dialog, _ -> dialog.cancel() }
        )
    }
}
