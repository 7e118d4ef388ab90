/*
 * Runs the exterior photo step of a vehicle handover. The user photographs four fixed sides of the
 * car and any number of damage boxes, which are added in pairs. Tapping a box builds a request
 * code, creates a temp file and stores the code-to-path pair in the shared view model, then opens
 * the camera. onActivityResult maps the code back to that path and box index, records the photo in
 * the view model, shows it and compresses it off the main thread before handing it to the view
 * model for upload. LiveData events from the view model clear failed images, re-enable Next and
 * restore saved photos; the box list must exist before those events arrive.
 */
package uk.co.obrinor.ui.vehicleHandover.carChecks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import java.io.File
import java.io.IOException
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVehicleHandoverExteriorPhotosBinding
import uk.co.obrinor.databinding.PhotoBoxesRowBinding
import uk.co.obrinor.image.HiyaImageSelect
import uk.co.obrinor.image.HiyaImageSelectImpl
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.image.NoCameraError
import uk.co.obrinor.models.exceptions.AppPermissionNotGranted
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.HandoverPhotoDisplayInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.AddPhotoBox
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverType
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverViewModel
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.Popups

class VehicleHandoverExteriorPhotosFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentVehicleHandoverExteriorPhotosBinding
    private val viewModel: VehicleHandoverViewModel by activityViewModels()
    /**
     * The list index equals the photo position: 0–5 come from the layout and later boxes are
     * appended in pairs. The list is null before setupAddPhotoBoxes and after onDestroyView, and
     * the placement helpers quietly return while it is null.
     */
    private var exteriorAddPhotoBoxes: ArrayList<AddPhotoBox>? = null
    private var hiyaImageSelect: HiyaImageSelect? = null
    /**
     * Index given to the next dynamically added damage box. It starts at 6 because indices 0–5 are
     * the layout boxes, and it grows by 2 per added row, so it stays equal to the list size.
     */
    private var nextAddPhotoBoxId = 6

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance, so it outlives view recreation, unlike the box list.
        hiyaImageSelect = HiyaImageSelectImpl()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            FragmentVehicleHandoverExteriorPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // setupAddPhotoBoxes only builds the list while it is null, so clearing it makes the next
        // view rebuild from the new binding rather than keep views from the old one. The added
        // rows vanish with the view, so numbering restarts at 6.
        exteriorAddPhotoBoxes = null
        nextAddPhotoBoxId = 6
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        hideLoadingProgress()
    }


    /**
     * Acts only when contentIfNotHandled yields a value, so an event that has already been
     * consumed is ignored when it is delivered again.
     */
    private fun enableNextButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            binding.vehicleHandoverExteriorNextBtn.isEnabled = it
        }
    }

    /**
     * Only the position is used; the image type in the pair is ignored.
     */
    private fun removeImageEvent(event: Event<Pair<Int, BookingImageType?>>) {
        event.contentIfNotHandled?.let {
            removeImageAfterUploadFail(it.first)
        }
    }

    private fun handlePhotoList(photos: List<HandoverPhotoDisplayInfo?>) {
        when (viewModel.bookingType) {
            VehicleHandoverType.PICKUP_KEY_HANDOVER,
            VehicleHandoverType.PICKUP_KEYLESS,
            -> loadPhotosToScreenForPickup(photos)

            VehicleHandoverType.DROPOFF_KEY_HANDOVER,
            VehicleHandoverType.DROPOFF_KEYLESS,
            -> loadPhotosToScreenForDropoff(photos)
        }
    }

    /**
     * For pickups, positions 0–3 prefer a local file and fall back to the server URL. Other
     * positions show only local files. For example, position 2 with no file but a URL loads from
     * the URL, while position 5 with only a URL shows nothing.
     */
    private fun loadPhotosToScreenForPickup(photos: List<HandoverPhotoDisplayInfo?>) {
        photos.forEach { photoInfo ->
            photoInfo ?: return@forEach
            val filePath = photoInfo.fileLocation
            val photoUrl = photoInfo.photoUrl
            val photoPosition = photoInfo.listPosition

            val showPhotoFromUrl =
                photoPosition >= 0 && photoPosition < 4

            if (showPhotoFromUrl) {
                if (filePath != null) {
                    setImageToScreenFromFilePath(filePath, photoInfo.listPosition)
                } else if (photoUrl != null) {
                    setImageToScreenFromUrl(photoInfo)
                }
            } else {
                if (filePath != null) {
                    setImageToScreenFromFilePath(filePath, photoInfo.listPosition)
                }
            }
        }
    }

    /**
     * For drop-offs only locally taken photos are shown, and any URL is ignored.
     */
    private fun loadPhotosToScreenForDropoff(photos: List<HandoverPhotoDisplayInfo?>) {
        photos.forEach { photoInfo ->
            photoInfo ?: return@forEach
            val filePath = photoInfo.fileLocation

            if (filePath != null) {
                setImageToScreenFromFilePath(filePath, photoInfo.listPosition)
            }
        }
    }

    private fun setImageToScreenFromFilePath(filePath: String, photoPosition: Int) {
        val photoBoxes = exteriorAddPhotoBoxes
        // Positions outside the current list are dropped, including damage positions whose row has
        // not been added yet.
        val screenValid = photoBoxes != null && photoPosition >= 0 && photoPosition < photoBoxes.size
        if (!screenValid) {
            return
        }
        val fileToUpload = File(filePath)
        if (fileToUpload.exists()) {
            photoBoxes[photoPosition].setImageFromFile(fileToUpload)
            // Position 4 never triggers a new row; the first check that can add one is position 5.
            if (photoPosition > 4) { // check if more boxes are required.
                updateDamagePhotoBoxesVisibility(photoPosition)
            }
        } else {
            // A missing file is reported and the spinner is hidden, but the box keeps whatever it
            // showed before.
            viewModel.reportException(HiyaExceptionWithMessage("file does not exist"))
            hideLoadingProgress()
        }
    }

    private fun setImageToScreenFromUrl(photoInfo: HandoverPhotoDisplayInfo) {
        val displayUrl = photoInfo.photoUrl
        val position = photoInfo.listPosition
        if (displayUrl != null) {
            exteriorAddPhotoBoxes?.let {
                if (position >= 0 && position < it.size)
                    it[position].setImageFromUrl(displayUrl)
            }
        }
    }

    /**
     * Clears the box at photoIndex if the list has it. Indices past the current list size, and a
     * null list, are ignored.
     */
    private fun removeImageAfterUploadFail(
        photoIndex: Int,
    ) {
        // first update the UI view
        when (photoIndex) {
            in 0..3 -> {
                exteriorAddPhotoBoxes?.let {
                    if (photoIndex in 0 until it.size) it[photoIndex].clearImage()
                }
            }
            else -> {
                exteriorAddPhotoBoxes?.let {
                    if (photoIndex in 0 until it.size) it[photoIndex].clearImage()
                }
            }
        }
    }

    private fun goToNextScreen() {
        viewModel.nextActionAfterExteriorPhotos()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The two ranges must contain the base constant plus the index produced in onImageClicked.
        // Any other code, including the 0 used for unknown image types, matches neither branch and
        // is ignored.
        when {
            isMainExteriorPhotoResult(requestCode) ->
                handleMainExteriorPhotoResult(requestCode, resultCode, data)

            isExteriorDamagePhotoResult(requestCode) ->
                handleExteriorDamagePhotoResult(requestCode, resultCode, data)

        }

    }

    private fun isMainExteriorPhotoResult(requestCode: Int): Boolean
        = requestCode in 800..899

    private fun isExteriorDamagePhotoResult(requestCode: Int): Boolean
        = requestCode in 700..799

    private fun handleMainExteriorPhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed camera result does nothing, so the box keeps its previous image.
        if (resultCode == Activity.RESULT_OK) {
            val absoluteFilePath = viewModel.getAbsoluteFilePath(requestCode)
            // If the view model has no path for this code, the function returns before registering
            // anything. Otherwise the camera output is queued for deletion.
            viewModel.addPhotoPathForDeletion(absoluteFilePath ?: return)
            // Subtracting the same base that onImageClicked added recovers the box index.
            handlePhotoResult(absoluteFilePath = absoluteFilePath, photoIndex = requestCode - VehicleHandoverViewModel.REQUEST_CODE_BASE_MAIN_EXTERIOR_PHOTOS)
        }
    }

    private fun handleExteriorDamagePhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            val absoluteFilePath = viewModel.getAbsoluteFilePath(requestCode)
            viewModel.addPhotoPathForDeletion(absoluteFilePath ?: return)
            handlePhotoResult(absoluteFilePath = absoluteFilePath, photoIndex = requestCode - VehicleHandoverViewModel.REQUEST_CODE_BASE_EXTERIOR_DAMAGE_PHOTOS)
        }
    }

    /**
     * The order is record in the view model, show the local file, then compress. The result is
     * already visible while compression and upload run.
     */
    private fun handlePhotoResult(
        absoluteFilePath: String?,
        photoIndex: Int,
    ) {
        absoluteFilePath?.let {
            viewModel.addPhotoResultFromCamera(
                absoluteFilePath = it,
                screen = HandoverPhotoDisplayInfo.Screen.EXTERIOR,
                position = photoIndex
            )
            setImageToScreenFromFilePath(it, photoIndex)
            compressFileForUpload(photoIndex, File(it))
        }
    }

    /**
     * Bound to one box position so that the async result reaches the right box. It is an inner
     * class so it can call the view model and the fragment's UI helpers.
     */
    inner class CompressFileObserver(
        private val listPosition: Int
    ) : DisposableSingleObserver<File>() {
        override fun onSuccess(compressedFile: File) {
            // The compressed copy is also queued for deletion, alongside the original camera file.
            viewModel.addPhotoPathForDeletion(compressedFile.absolutePath)
            uploadPhoto(listPosition, compressedFile)
        }

        override fun onError(e: Throwable) {
            // On failure the shown image is removed and a popup is shown, so the box never
            // displays a photo that will not be uploaded.
            viewModel.reportException(e)
            removeImageAfterUploadFail(
                listPosition
            )
            showErrorPopup(
                getString(R.string.file_issue_title),
                getString(R.string.file_issue_message)
            )
        }
    }

    private fun uploadPhoto(
        photoIndex: Int,
        file: File
    ) {
        viewModel.processAndUploadCompressedPhoto(
            fileForUpload = file,
            position = photoIndex,
            screen = HandoverPhotoDisplayInfo.Screen.EXTERIOR,
        )
        // Next stays disabled while the upload runs; it comes back only through
        // enableNextButtonLiveData.
        binding.vehicleHandoverExteriorNextBtn.isEnabled = false
    }

    private fun compressFileForUpload(photoIndex: Int, file: File) {
        // Without a context (the fragment is detached) nothing is compressed and the box keeps the
        // uncompressed preview.
        context?.let { context ->
            val outputFile = try {
                HiyaImageUtils.createTempImageFile(context)
            } catch (ex: IOException) {
                viewModel.reportException(ex)
                removeImageAfterUploadFail(photoIndex)
                showErrorPopup(
                    getString(R.string.file_issue_title),
                    getString(R.string.file_issue_message)
                )
                return
            }
            val observer = CompressFileObserver(
                listPosition = photoIndex,
            )
            // Registered through addDisposable before subscribing, so it is tracked with the
            // fragment's other subscriptions.
            addDisposable(observer)
            HiyaImageUtils.compressFileSingle(file, outputFile.absolutePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        }

    }

    /**
     * Shows nothing when there is no context. The single button only dismisses the dialog.
     */
    private fun showErrorPopup(title: String?, message: String?) {
        context?.let { context ->
            val dialog = context.buildAlertDialog(
                title = title,
                message = message,
                positiveText = getString(R.string.personal_info_verify_document_upload_failed_okay),
                positiveListener = { dialog, _ -> dialog.dismiss() }
            )

            dialog.show()
        }
    }


    private fun setupAddPhotoBoxes() {
        // Built once per view. Titles: 0–3 are the front, right, rear and left sides, and 4–5 are
        // additional damage.
        if (exteriorAddPhotoBoxes == null) {
            exteriorAddPhotoBoxes = arrayListOf(
                binding.vehicleHandoverVehicleConditionPhoto0,
                binding.vehicleHandoverVehicleConditionPhoto01,
                binding.vehicleHandoverVehicleConditionPhoto02,
                binding.vehicleHandoverVehicleConditionPhoto03,
                binding.vehicleHandoverVehicleConditionPhoto04,
                binding.vehicleHandoverVehicleConditionPhoto05
            )

            exteriorAddPhotoBoxes?.let {
                it[0].setPhotoTitle(getString(R.string.vehicle_condition_view_front_header))
                it[1].setPhotoTitle(getString(R.string.vehicle_condition_view_right_hand_side))
                it[2].setPhotoTitle(getString(R.string.vehicle_condition_view_rear_header))
                it[3].setPhotoTitle(getString(R.string.vehicle_condition_view_left_hand_side))
                it[4].setPhotoTitle(getString(R.string.vehicle_condition_additional_damage_header))
                it[5].setPhotoTitle(getString(R.string.vehicle_condition_additional_damage_header))
            } ?: run { viewModel.reportException(ObrinorException()) }
        }
        // Listeners are set on every call, outside the null check.
        setPhotoBoxListeners()
    }

    /**
     * Each index must match the box's position in exteriorAddPhotoBoxes, because the result is
     * placed back by that index. Sides map 0 to FRONT, 1 to RIGHT, 2 to REAR and 3 to LEFT; boxes
     * 4 and 5 are DETAIL.
     */
    private fun setPhotoBoxListeners() {
        binding.vehicleHandoverVehicleConditionPhoto0.setOnClickListener {
            onImageClicked(0, BookingImageType.FRONT)
        }
        binding.vehicleHandoverVehicleConditionPhoto01.setOnClickListener {
            onImageClicked(1, BookingImageType.RIGHT)
        }
        binding.vehicleHandoverVehicleConditionPhoto02.setOnClickListener {
            onImageClicked(2, BookingImageType.REAR)
        }
        binding.vehicleHandoverVehicleConditionPhoto03.setOnClickListener {
            onImageClicked(3, BookingImageType.LEFT)
        }
        binding.vehicleHandoverVehicleConditionPhoto04.setOnClickListener {
            onImageClicked(4, BookingImageType.DETAIL)
        }
        binding.vehicleHandoverVehicleConditionPhoto05.setOnClickListener {
            onImageClicked(5, BookingImageType.DETAIL)
        }
    }

    private fun onImageClicked(index: Int, imageType: BookingImageType) {
        // Sides add their index to the main base and damage boxes to the damage base. For example,
        // index 2 REAR gives main base + 2, and index 5 gives damage base + 5.
        val requestCode = when (imageType) {
            BookingImageType.FRONT,
            BookingImageType.REAR,
            BookingImageType.LEFT,
            BookingImageType.RIGHT -> {
                index + VehicleHandoverViewModel.REQUEST_CODE_BASE_MAIN_EXTERIOR_PHOTOS
            }

            BookingImageType.DETAIL -> {
                index + VehicleHandoverViewModel.REQUEST_CODE_BASE_EXTERIOR_DAMAGE_PHOTOS
            }

            else -> 0
        }

        context?.let { context ->
            val file = try {
                HiyaImageUtils.createTempImageFile(context)
            } catch (ex: IOException) {
                viewModel.reportException(ex)
                null
            } catch (ex: SecurityException) {
                viewModel.reportException(ex)
                null
            }

            file?.let {
                // The code-to-path pair is stored in the view model before the camera opens,
                // because onActivityResult only receives the request code.
                viewModel.addRequestCodeAndAbsoluteFilePath(requestCode, file.absolutePath)
                val observer = ErrorObserverForSelectImage()
                addDisposable(observer)
                hiyaImageSelect?.openUsersCameraForPhoto(
                    observer, this, requestCode, file
                )
            }
        }
    }

    /**
     * Only errors matter here. Missing camera, permission denial and other failures each map to
     * their own toast text.
     */
    inner class ErrorObserverForSelectImage : DisposableCompletableObserver() {
        override fun onError(e: Throwable) {
            viewModel.reportException(e)
            val message = when (e) {
                is NoCameraError, is ActivityNotFoundException -> getString(R.string.no_camera_available_text)
                is AppPermissionNotGranted -> getString(R.string.permission_required)
                else -> getString(R.string.problem_getting_image_message)
            }
            activity?.let { Popups.showToastMessage(it, message, "SHORT") }
        }

        override fun onComplete() {
            // Not required.
        }
    }

    /**
     * Acts only on odd positions, the second box of a pair, and nrBoxes is the last valid index.
     * With 6 boxes, a photo at position 5 gives 5 ≤ 5 and adds boxes 6 and 7. A photo at 7 with 8
     * boxes then adds 8 and 9. Position 6 is even and adds nothing.
     */
    private fun updateDamagePhotoBoxesVisibility(itemPosition: Int) {
        if (itemPosition > 0 && itemPosition % 2 != 0) {
            val nrBoxes = (exteriorAddPhotoBoxes?.size ?: 0) - 1
            if (nrBoxes <= itemPosition) {
                addNewDamagePhotoBoxesToScreen()
            }
        }
    }

    private fun addNewDamagePhotoBoxesToScreen() {
        val inflater = LayoutInflater.from(context)
        // The ids are copied into local vals so each click listener keeps its own index after
        // nextAddPhotoBoxId moves on.
        val firstId = nextAddPhotoBoxId
        val secondId = nextAddPhotoBoxId + 1
        // The row is inflated unattached and added explicitly at the end, after both boxes are
        // configured.
        val rowBinding = PhotoBoxesRowBinding.inflate(
            inflater,
            binding.vehicleHandoverVehicleConditionPhotoboxContainer,
            false
        )
        val firstDamageBox = rowBinding.photoBoxRowBox01.apply {
            setPhotoTitle(getString(R.string.vehicle_condition_additional_damage_header))
            setOnClickListener {
                onImageClicked(firstId, BookingImageType.DETAIL)
            }
        }
        // Appending here places the box at index firstId only while the list size equals
        // nextAddPhotoBoxId.
        exteriorAddPhotoBoxes?.add(firstDamageBox)

        val secondDamageBox = rowBinding.photoBoxRowBox02.apply {
            setPhotoTitle(getString(R.string.vehicle_condition_additional_damage_header))
            setOnClickListener {
                onImageClicked(secondId, BookingImageType.DETAIL)
            }
        }
        exteriorAddPhotoBoxes?.add(secondDamageBox)
        nextAddPhotoBoxId += 2
        binding.vehicleHandoverVehicleConditionPhotoboxContainer.addView(rowBinding.root)
    }

    private fun setupTextValues() {
        // Pickup and drop-off use different guide texts and Next labels. Some strings are parsed
        // as HTML.
        when (viewModel.bookingType) {
            VehicleHandoverType.PICKUP_KEY_HANDOVER,
            VehicleHandoverType.PICKUP_KEYLESS,
            -> {
                binding.vehicleHandoverVehicleConditionMessage.setText(R.string.vehicle_condition_guide_exterior_subheader_pickup)
                binding.vehicleHandoverVehicleConditionDamageMessage.text =
                    Html.fromHtml(getString(R.string.vehicle_condition_guide_exterior_continue_pickup))
                binding.vehicleHandoverExteriorNextBtn.setText(R.string.vehicle_condition_guide_checked_exterior_pickup)
            }

            VehicleHandoverType.DROPOFF_KEY_HANDOVER,
            VehicleHandoverType.DROPOFF_KEYLESS,
            -> {
                binding.vehicleHandoverVehicleConditionMessage.text =
                    Html.fromHtml(getString(R.string.vehicle_condition_guide_exterior_subheader_dropoff))
                binding.vehicleHandoverVehicleConditionDamageMessage.text =
                    Html.fromHtml(getString(R.string.vehicle_condition_guide_exterior_continue_dropoff))
                binding.vehicleHandoverExteriorNextBtn.setText(R.string.vehicle_condition_guide_checked_exterior_dropoff)
            }

        }

    }

    private fun setListeners() {
        // Next proceeds only when the four side photos are present; otherwise the user is asked
        // whether to continue without them.
        binding.vehicleHandoverExteriorNextBtn.setOnClickListener {
            if (canUserProceed()) {
                goToNextScreen()
            } else {
                showImagesAreRequiredPopup()
            }
        }
    }

    /**
     * Checks only indices 0–3, so damage boxes are optional. A null list counts as not ready.
     */
    private fun canUserProceed(): Boolean = exteriorAddPhotoBoxes?.let {
        it[0].hasImage() &&
                it[1].hasImage() &&
                it[2].hasImage() &&
                it[3].hasImage()
    } ?: false

    private fun hideLoadingProgress() {
        binding.vehicleHandoverVehicleConditionLoading.hideHiyaLoading()
    }

    private fun showImagesAreRequiredPopup() {
        // The positive "CONTINUE" action proceeds anyway, and the negative action just cancels the
        // dialog.
        Popups.showPopupPosNegAction(
            activity,
            "CONTINUE",
            getString(R.string.vehicle_condition_photos_required_title),
            getString(R.string.vehicle_condition_photos_required_message),
            { _, _ -> onContinueWithoutImagesClick() },
            { dialogInterface, _ -> dialogInterface.cancel() }
        )
    }

    private fun onContinueWithoutImagesClick() {
        // Skipping the required photos is reported as an exception so it is recorded.
        viewModel.reportException(HiyaExceptionWithMessage("Continue without photos"))
        goToNextScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The boxes are built before the observers below, because exteriorImagesLiveData may
        // deliver at once and placement needs the list; otherwise photos would silently not
        // appear.
        setupAddPhotoBoxes()
        // Next starts enabled on each new view; uploads disable it until the view model re-enables
        // it.
        binding.vehicleHandoverExteriorNextBtn.isEnabled = true

        // The observers are tied to viewLifecycleOwner, so they stop with the view and attach
        // again when it is recreated.
        viewModel.removeExteriorImageLiveData.observe(viewLifecycleOwner) {
            removeImageEvent(it)
        }

        viewModel.enableNextButtonLiveData.observe(viewLifecycleOwner) {
            enableNextButtonEvent(it)
        }

        viewModel.exteriorImagesLiveData.observe(viewLifecycleOwner) {
            handlePhotoList(it)
        }

        // Fetching is triggered only when the view model has no booking yet.
        if(viewModel.booking == null) {
            // fetch booking if it does not exist
            viewModel.fetchBooking()
        }

        setupTextValues()
        setListeners()
    }

}
