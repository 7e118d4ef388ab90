/*
 * Runs the exterior photo step of a vehicle handover. Tapping a photo box creates a temp file, and
 * the view model stores its path under a request code; the camera is then opened, and
 * onActivityResult maps that code back to a box position. The captured image is shown in its box,
 * compressed into a second temp file and handed to the view model for upload, which disables Next
 * until the view model emits an enable event. Stored photos are redrawn from
 * exteriorImagesLiveData, and removeExteriorImageLiveData clears boxes whose upload failed. Four
 * main boxes (positions 0 to 3) must hold images before Next proceeds without a prompt, while
 * damage boxes grow two at a time as the last one fills.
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
import io.reactivex.observers.c_2
import io.reactivex.observers.f_2
import java.io.File
import java.io.IOException
import ls.a_2 as ls_a_2
import or.a_2
import ps.s_2
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVehicleHandoverExteriorPhotosBinding
import uk.co.obrinor.databinding.PhotoBoxesRowBinding
import uk.co.obrinor.image.HiyaImageSelect
import uk.co.obrinor.image.HiyaImageSelectImpl
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.image.NoCameraError
import uk.co.obrinor.models.exceptions.AppPermissionNotGranted
import uk.co.obrinor.models.exceptions.ObrinorException
import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.HandoverPhotoDisplayInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.AddPhotoBox
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverType.*
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.reportException
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.Popups

class VehicleHandoverExteriorPhotosFragment : GeneralBaseFragment() {

    private val viewModel: VehicleHandoverViewModel by activityViewModels()
    private lateinit var binding: FragmentVehicleHandoverExteriorPhotosBinding
    /**
     * Created in onCreate, so it outlives view recreation; the camera launch in onImageClicked
     * uses a null-safe call on it.
     */
    private var hiyaImageSelect: HiyaImageSelect? = null
    /**
     * A box's index here is its photo position, the number added to a request-code base. The list
     * is null between onDestroyView and the next setupAddPhotoBoxes, and every helper that reads
     * it does nothing while it is null.
     */
    private var exteriorAddPhotoBoxes: ArrayList<AddPhotoBox>? = null
    /**
     * Position for the next dynamically added damage box. It starts at 6 because the layout
     * supplies positions 0 to 5, and after each added row it equals the list size again (6 becomes
     * 8).
     */
    private var nextAddPhotoBoxId = 6

    // region Lifecycle Callbacks
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hiyaImageSelect = HiyaImageSelectImpl()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentVehicleHandoverExteriorPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dynamically added rows go away with the view, so the list and counter are reset together
        // and setupAddPhotoBoxes rebuilds from the six layout boxes.
        exteriorAddPhotoBoxes = null
        nextAddPhotoBoxId = 6
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The boxes must exist before the observers attach, because handlePhotoList draws stored
        // photos into this list.
        setupAddPhotoBoxes()

        // Enabled at the start; uploadPhoto turns it off and enableNextButtonLiveData turns it
        // back on.
        binding.vehicleHandoverExteriorNextBtn.isEnabled = true
        viewModel.removeExteriorImageLiveData.observe(viewLifecycleOwner) { event ->
            removeImageEvent(event)
        }
        viewModel.enableNextButtonLiveData.observe(viewLifecycleOwner) { event ->
            enableNextButtonEvent(event)
        }
        viewModel.exteriorImagesLiveData.observe(viewLifecycleOwner) { photos ->
            handlePhotoList(photos)
        }

        // The booking is fetched only when the view model lacks one; text setup, photo drawing and
        // navigation all branch on its type.
        if (viewModel.booking == null) {
            viewModel.fetchBooking()
        }

        setupTextValues()
        setListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the camera.
        hideLoadingProgress()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Codes 800 to 899 are main photos and 700 to 799 are damage photos; any other code,
        // including 0, is ignored.
        when {
            isMainExteriorPhotoResult(requestCode) -> handleMainExteriorPhotoResult(requestCode, resultCode, data)
            isExteriorDamagePhotoResult(requestCode) -> handleExteriorDamagePhotoResult(requestCode, resultCode, data)
        }
    }
    // endregion

    // region Setup Screen
    private fun setupAddPhotoBoxes() {
        with(binding) {
            // Builds only while the list is null, which holds on the first view and after
            // onDestroyView.
            if (exteriorAddPhotoBoxes == null) {

                exteriorAddPhotoBoxes = ArrayList<AddPhotoBox>().apply {
                    add(vehicleHandoverVehicleConditionPhoto0)
                    add(vehicleHandoverVehicleConditionPhoto01)
                    add(vehicleHandoverVehicleConditionPhoto02)
                    add(vehicleHandoverVehicleConditionPhoto03)
                    add(vehicleHandoverVehicleConditionPhoto04)
                    add(vehicleHandoverVehicleConditionPhoto05)
                }
                exteriorAddPhotoBoxes?.also { photoBoxes ->

                    photoBoxes[0].setPhotoTitle(getString(R.string.vehicle_condition_photo_front))
                    // Positions 4 and 5 share the damage title, and the title order matches the
                    // types passed in setPhotoBoxListeners.
                    photoBoxes[1].setPhotoTitle(getString(R.string.vehicle_condition_photo_right))
                    photoBoxes[2].setPhotoTitle(getString(R.string.vehicle_condition_photo_rear))
                    photoBoxes[3].setPhotoTitle(getString(R.string.vehicle_condition_photo_left))
                    photoBoxes[4].setPhotoTitle(getString(R.string.vehicle_condition_photo_exterior_damage))
                    photoBoxes[5].setPhotoTitle(getString(R.string.vehicle_condition_photo_exterior_damage))

                } ?: reportException(ObrinorException())
            }
            // Called outside the null check, since each new view needs its listeners set again.
            setPhotoBoxListeners()
        }
    }

    private fun setListeners() {
        binding.vehicleHandoverExteriorNextBtn.setOnClickListener {
            // The popup still lets the user continue without the four main photos.
            if (!canUserProceed()) {
                showImagesAreRequiredPopup()
            } else {
                goToNextScreen()
            }
        }
    }

    private fun setupTextValues() {
        with(binding) {
            // A null booking type leaves the layout's default texts in place.
            when (viewModel.getBookingType()) {
                PICKUP_KEY_HANDOVER,
                PICKUP_KEYLESS -> {
                    vehicleHandoverVehicleConditionMessage.setText(R.string.vehicle_handover_exterior_message_pickup)
                    // These strings are passed through Html.fromHtml so their markup is shown as
                    // styled text.
                    vehicleHandoverVehicleConditionDamageMessage.text = Html.fromHtml(getString(R.string.vehicle_handover_exterior_damage_message_pickup))
                    vehicleHandoverExteriorNextBtn.setText(R.string.vehicle_handover_exterior_next_button_pickup)
                }

                DROPOFF_KEY_HANDOVER,
                DROPOFF_KEYLESS -> {
                    vehicleHandoverVehicleConditionMessage.text = Html.fromHtml(getString(R.string.vehicle_handover_exterior_message_dropoff))
                    vehicleHandoverVehicleConditionDamageMessage.text = Html.fromHtml(getString(R.string.vehicle_handover_exterior_damage_message_dropoff))
                    vehicleHandoverExteriorNextBtn.setText(R.string.vehicle_handover_exterior_next_button_dropoff)
                }

                null -> return
            }
        }
    }
    //endregion

    // region LiveData Callbacks
    private fun removeImageEvent(liveData: Event<out s_2<*, *>>) {
        // The event is acted on only when contentIfNotHandled yields a value, and that value's c()
        // is read as the position of the box to clear.
        liveData.contentIfNotHandled?.also {
            removeImageAfterUploadFail((it.c() as Number).toInt())
        }
    }

    private fun enableNextButtonEvent(liveData: Event<Boolean>) {
        liveData.contentIfNotHandled?.also {
            // The payload is the enabled state itself.
            binding.vehicleHandoverExteriorNextBtn.isEnabled = it
        }
    }

    private fun handlePhotoList(photos: List<HandoverPhotoDisplayInfo>) {
        // An unknown booking type draws nothing.
        when (viewModel.getBookingType()) {
            PICKUP_KEY_HANDOVER,
            PICKUP_KEYLESS -> loadPhotosToScreenForPickup(photos)

            DROPOFF_KEY_HANDOVER,
            DROPOFF_KEYLESS -> loadPhotosToScreenForDropoff(photos)

            else -> {
                // do nothing
            }
        }
    }
    // endregion

    // region Button Click Listeners
    private fun onImageClicked(position: Int, type: BookingImageType) {
        // Request code is the base plus the position: REAR at 2 gives 802, and the damage box at 5
        // gives 705. The result handlers recover the position by subtraction. Other types give 0,
        // which falls in neither result range.
        val requestCode = when (type) {
            BookingImageType.FRONT,  BookingImageType.REAR, BookingImageType.LEFT, BookingImageType.RIGHT -> {
                REQUEST_CODE_BASE_MAIN_EXTERIOR_PHOTOS + position
            }

            BookingImageType.DETAIL -> {
                REQUEST_CODE_BASE_EXTERIOR_DAMAGE_PHOTOS + position
            }

            else -> 0
        }

        // Without a context, nothing happens.
        context?.also { ctx ->
            var file: File? = null
            try {
                // If the temp file can't be made, the error is reported and the camera is not
                // opened.
                file = HiyaImageUtils.createTempImageFile(ctx)
            } catch (ioException: IOException) {
                reportException(ioException)
            } catch (securityException: SecurityException) {
                reportException(securityException)
            }

            file?.also { imageFile ->
                val absoluteFilePath = imageFile.absolutePath

                // Remember which file the camera writes to for this request code
                viewModel.addRequestCodeAndAbsoluteFilePath(requestCode, absoluteFilePath)

                // This observer turns errors from opening the camera into toasts; it is registered
                // through addDisposable before it is used.
                val openCameraForPhotoGroup = ErrorObserverForSelectImage()
                addDisposable(openCameraForPhotoGroup)
                hiyaImageSelect?.openUsersCameraForPhoto(openCameraForPhotoGroup, this, requestCode, imageFile)
            }
        }

    }

    private fun onContinueWithoutImagesClick() {
        // Reports the event and proceeds anyway, so the step can finish without the main photos.
        reportException(ObrinorException())
        goToNextScreen()
    }
    // endregion

    // region Photo Handling
    private fun setPhotoBoxListeners() {
        with(binding) {
            // Each position matches the box's index in exteriorAddPhotoBoxes and the title set in
            // setupAddPhotoBoxes.
            vehicleHandoverVehicleConditionPhoto0.setOnClickListener {
                onImageClicked(0, BookingImageType.FRONT)
            }
            vehicleHandoverVehicleConditionPhoto01.setOnClickListener {
                onImageClicked(1, BookingImageType.RIGHT)
            }
            vehicleHandoverVehicleConditionPhoto02.setOnClickListener {
                onImageClicked(2, BookingImageType.REAR)
            }
            vehicleHandoverVehicleConditionPhoto03.setOnClickListener {
                onImageClicked(3, BookingImageType.LEFT)
            }
            vehicleHandoverVehicleConditionPhoto04.setOnClickListener {
                onImageClicked(4, BookingImageType.DETAIL)
            }
            vehicleHandoverVehicleConditionPhoto05.setOnClickListener {
                onImageClicked(5, BookingImageType.DETAIL)
            }
        }
    }

    private fun handleMainExteriorPhotoResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Looks up the file that onImageClicked stored under this same request code.
            val absoluteFilePath = viewModel.getAbsoluteFilePath(requestCode)
            // Add the absolute file path for deletion
            viewModel.addPhotoPathForDeletion(absoluteFilePath)

            // For example, 802 minus 800 gives position 2, the rear box.
            val listPosition = requestCode - REQUEST_CODE_BASE_MAIN_EXTERIOR_PHOTOS
            handlePhotoResult(absoluteFilePath, listPosition)
        }
    }

    private fun handleExteriorDamagePhotoResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {

            // Same flow as the main photos, with base 700: 705 gives position 5.
            val absoluteFilePath = viewModel.getAbsoluteFilePath(requestCode)
            // Add the absolute file path for deletion
            viewModel.addPhotoPathForDeletion(absoluteFilePath)

            val listPosition = requestCode - REQUEST_CODE_BASE_EXTERIOR_DAMAGE_PHOTOS
            handlePhotoResult(absoluteFilePath, listPosition)
        }
    }

    /**
     * A null path makes this do nothing. Otherwise it records the photo in the view model, shows
     * the original file, and then compresses that file for upload.
     */
    private fun handlePhotoResult(absoluteFilePath: String?, position: Int) {
        absoluteFilePath?.also { filePath ->
            viewModel.addPhotoResultFromCamera(filePath, HandoverPhotoDisplayInfo.Screen.EXTERIOR, position)
            setImageToScreenFromFilePath(filePath, position)
            val compressFileObservable = File(filePath)
            compressFileForUpload(position, compressFileObservable)
        }
    }

    private fun compressFileForUpload(listPosition: Int, file: File) {
        context?.also { ctx ->
            val tmpFile = try {
                HiyaImageUtils.createTempImageFile(ctx)
            } catch (ioException: IOException) {
                reportException(ioException)
                null
            } catch (securityException: SecurityException) {
                reportException(securityException)
                null
            } ?: run {
                removeImageAfterUploadFail(listPosition)
                return@also
            }
            // The observer keeps the position, so success uploads for the same box and failure
            // clears it.
            val compressFileObserver = CompressFileObserver(listPosition)
            addDisposable(compressFileObserver)

            // compressFileSingle writes into tmpFile's path, and the chain ends with the observer
            // that receives the result.
            HiyaImageUtils.compressFileSingle(file, tmpFile.absolutePath)
                .T(ls_a_2.a())
                .K(a_2.a())
                .a(compressFileObserver)
        }
    }

    private fun uploadPhoto(index: Int, photoFile: File) {
        viewModel.uploadPhoto(index, photoFile, HandoverPhotoDisplayInfo.Screen.EXTERIOR)
        // Next stays disabled until the view model sends an enableNextButtonLiveData event.
        binding.vehicleHandoverExteriorNextBtn.isEnabled = false
    }
    // endregion

    // region Screen Display
    private fun removeImageAfterUploadFail(index: Int) {
        // Both branches clear the box only when the index is within the list; an index outside it
        // is ignored.
        when {
            // Main Necessary Photo
            index in 0..3 -> {
                exteriorAddPhotoBoxes?.let { photoBoxes ->
                    if (index in photoBoxes.indices) {
                        photoBoxes[index].clearImage()
                    }
                }
            }

            // Damage Photo
            else -> {
                exteriorAddPhotoBoxes?.let { photoBoxes ->
                    if (index in photoBoxes.indices) {
                        photoBoxes[index].clearImage()
                    }
                }

            }
        }
    }

    private fun hideLoadingProgress() {
        binding.vehicleHandoverVehicleConditionLoading.hideHiyaLoading()
    }

    private fun loadPhotosToScreenForPickup(photos: List<HandoverPhotoDisplayInfo>) {
        for (photo in photos) {
            photo?.also {
                val photoFilePath = photo.fileLocation
                val photoUrlPath = photo.photoUrl
                val photoListIndex = photo.listPosition

                // Main positions 0 to 3 prefer a local file and fall back to a URL; damage
                // positions are drawn only from a local file.
                val isInMainBoxRange = photoListIndex in 0..3
                when {
                    // Main Photos
                    isInMainBoxRange -> {
                        when {
                            photoFilePath != null -> {
                                // If the photo is a file we set the photo from file
                                setImageToScreenFromFilePath(photoFilePath, photoListIndex)
                            }

                            photoUrlPath != null -> {
                                // Otherwise we set the photo from its URL
                                setImageToScreenFromUrl(photo)
                            }
                        }
                    }

                    // Damage Photos
                    photoFilePath != null -> {
                        setImageToScreenFromFilePath(photoFilePath, photoListIndex)
                    }
                }
            }
        }
    }

    private fun loadPhotosToScreenForDropoff(photos: List<HandoverPhotoDisplayInfo>) {
        for (photo in photos) {
            photo?.also {
                val photoFilePath = photo.fileLocation
                val photoListIndex = photo.listPosition

                // For dropoff, only local files are drawn, so a photo that has only a URL leaves
                // its box empty.
                photoFilePath?.also {
                    setImageToScreenFromFilePath(photoFilePath, photoListIndex)
                }
            }
        }
    }

    private fun setImageToScreenFromFilePath(filePath: String, listPosition: Int) {
        exteriorAddPhotoBoxes?.also { photoBoxes ->
            if (listPosition in photoBoxes.indices) {
                val photoFile = File(filePath)

                if (photoFile.exists()) {
                    photoBoxes[listPosition].setImageFromFile(photoFile)
                    // Only damage positions above 4 can add rows, and position 4 never does,
                    // because the row check wants an odd position.
                    if (listPosition > 4) updateDamagePhotoBoxesVisibility(listPosition)
                } else {
                    // A missing file is reported, the loading view is hidden and the event logged,
                    // while the box keeps what it showed.
                    reportException(ObrinorException())
                    hideLoadingProgress()
                    MyFunctions.printLog("VehicleHandoverExteriorPhotoFragment", "file doesn't exist", true)
                }
            }
        }
    }

    private fun setImageToScreenFromUrl(photo: HandoverPhotoDisplayInfo) {
        val photoUrlPath = photo.photoUrl
        val photoListIndex = photo.listPosition

        photoUrlPath?.also {
            exteriorAddPhotoBoxes?.also { photoBoxes ->
                if (photoListIndex in photoBoxes.indices) {
                    photoBoxes[photoListIndex].setImageFromUrl(photoUrlPath)
                }
            }
        }
    }

    // Adds a new row of damage photo boxes once the last box of the current row holds a photo
    private fun updateDamagePhotoBoxesVisibility(listPosition: Int) {
        // Example: position 5 with six boxes is odd and 6 minus 1 is at most 5, so boxes 6 and 7
        // are added. Position 7 with eight boxes adds 8 and 9. Refilling position 5 with eight
        // boxes fails the check (7 is not at most 5), so no row is added.
        if (listPosition > 0 && listPosition % 2 != 0) {
            val photoBoxesTotal = exteriorAddPhotoBoxes?.size ?: 0
            if (photoBoxesTotal - 1 <= listPosition) {
                addNewDamagePhotoBoxesToScreen()
            }
        }
    }
    // endregion

    // region Logic
    private fun canUserProceed(): Boolean {
        // A null list counts as not ready; all four main boxes need an image.
        return exteriorAddPhotoBoxes?.let { addPhotoBoxes ->
            addPhotoBoxes[0].hasImage()
                    && addPhotoBoxes[1].hasImage()
                    && addPhotoBoxes[2].hasImage()
                    && addPhotoBoxes[3].hasImage()
        } ?: false
    }

    private fun addNewDamagePhotoBoxesToScreen() {
        with(binding) {
            val inflater = LayoutInflater.from(context)
            // The row is inflated unattached and added to the container after both boxes are
            // wired.
            val damagePhotoBoxesBinding = PhotoBoxesRowBinding.inflate(inflater, vehicleHandoverVehicleConditionPhotoboxContainer, false)
            // The ids are copied into local values so each click listener keeps its own position
            // rather than the counter's later value.
            val photoBoxId = nextAddPhotoBoxId

            damagePhotoBoxesBinding.apply {
                photoBoxRowBox01.apply {
                    setPhotoTitle(getString(R.string.vehicle_condition_photo_exterior_damage))
                    setOnClickListener {
                        onImageClicked(photoBoxId, BookingImageType.DETAIL)
                    }
                    // Boxes are appended in id order, so each box's list index equals the position
                    // its listener passes.
                    exteriorAddPhotoBoxes?.add(this)
                }

                nextAddPhotoBoxId += 1

                val photoBoxId2 = nextAddPhotoBoxId

                photoBoxRowBox02.apply {
                    setPhotoTitle(getString(R.string.vehicle_condition_photo_exterior_damage))
                    setOnClickListener {
                        onImageClicked(photoBoxId2, BookingImageType.DETAIL)
                    }
                    exteriorAddPhotoBoxes?.add(this)
                }
            }

            vehicleHandoverVehicleConditionPhotoboxContainer.addView(damagePhotoBoxesBinding.root)
            // The counter ends two past where it started, equal to the list size again.
            nextAddPhotoBoxId += 1
        }
    }

    private fun goToNextScreen() {
        val bookingType = viewModel.getBookingType()
        // Key handovers pass null; keyless handovers pass the Bluetooth state read at the moment
        // of the tap.
        when (bookingType) {
            PICKUP_KEY_HANDOVER,
            DROPOFF_KEY_HANDOVER -> {
                viewModel.onFinishExteriorChecksScreen(null)
            }

            PICKUP_KEYLESS,
            DROPOFF_KEYLESS -> {
                val isBluetoothEnabled = MyFunctions.isBluetoothEnabled()
                viewModel.onFinishExteriorChecksScreen(isBluetoothEnabled)
            }

            else -> {
                // do nothing
            }
        }
    }

    private fun isMainExteriorPhotoResult(requestCode: Int): Boolean {
        // Each range is 100 codes wide, so the 800 and 700 bases never overlap.
        return requestCode >= REQUEST_CODE_BASE_MAIN_EXTERIOR_PHOTOS
                && requestCode < REQUEST_CODE_BASE_MAIN_EXTERIOR_PHOTOS + 100
    }

    private fun isExteriorDamagePhotoResult(requestCode: Int): Boolean {
        return requestCode >= REQUEST_CODE_BASE_EXTERIOR_DAMAGE_PHOTOS
                && requestCode < REQUEST_CODE_BASE_EXTERIOR_DAMAGE_PHOTOS + 100
    }
    // endregion

    // region Popups
    private fun showImagesAreRequiredPopup() {
        // The positive action goes on through onContinueWithoutImagesClick, and the negative one
        // cancels the dialog and stays on this screen.
        Popups.showPopupPosNegAction(
            activity,
            "CONTINUE",
            getString(R.string.vehicle_handover_exterior_photos_required_title),
            getString(R.string.vehicle_handover_exterior_photos_required_message),
            { _, _ ->
                    onContinueWithoutImagesClick()
            },
            { dialog, _ ->
                    dialog.cancel()
            }
        )
    }

    private fun showErrorPopup(title: String, message: String) {
        // Without a context no popup is shown, and a null dialog from buildAlertDialog is skipped.
        context?.also { ctx ->
            val errorPopup = ctx.buildAlertDialog(
                title,
                message,
                getString(R.string.btn_ok),
                { dialog, _ ->
                    dialog.dismiss()
                }
            )

            errorPopup?.show()
        }
    }
    // endregion

    // region Observers
    inner class CompressFileObserver(private val listPosition: Int) : f_2<File>() {
        override fun onSuccess(t: File) {
            // The compressed copy is also queued for deletion before it is uploaded with the box's
            // position.
            viewModel.addPhotoPathForDeletion(t.absolutePath)

            uploadPhoto(listPosition, t)
        }

        override fun onError(e: Throwable) {
            // A failed compression clears the box and tells the user the photo could not be
            // prepared.
            reportException(e)
            removeImageAfterUploadFail(listPosition)

            val popupTitle = getString(R.string.vehicle_handover_prepare_photo_for_upload_issue)
            val popupMessage = getString(R.string.vehicle_handover_photo_upload_issue_part02)
            showErrorPopup(popupTitle, popupMessage)
        }
    }

    inner class ErrorObserverForSelectImage : c_2() {
        override fun onError(e: Throwable) {
            reportException(e)
            // NoCameraError and ActivityNotFoundException share the no-camera message, a missing
            // permission has its own, and any other error gets the default text.
            val toastMessage = when (e) {
                is NoCameraError,
                is ActivityNotFoundException -> getString(R.string.select_image_error_no_camera)

                is AppPermissionNotGranted -> getString(R.string.select_image_error_permission_not_granted)

                else -> getString(R.string.select_image_error_default)
            }

            activity?.also { activity ->
                Popups.showToastMessage(activity, toastMessage, "SHORT")
            }
        }

        /**
         * Success needs no action here, since the photo arrives through onActivityResult.
         */
        override fun onComplete() {}
    }
    // endregion

    companion object {
        /**
         * The two bases are 100 apart, matching the range width checked in the result helpers.
         */
        private const val REQUEST_CODE_BASE_MAIN_EXTERIOR_PHOTOS = 800
        private const val REQUEST_CODE_BASE_EXTERIOR_DAMAGE_PHOTOS = 700
    }
}
