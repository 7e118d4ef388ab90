/*
 * Drives a vehicle-handover condition-check screen: a yes/no radio group decides whether damage
 * photos are needed, and photo boxes let the user take them with the camera. A tap on a box stores
 * its id in the shared VehicleHandoverViewModel, checks camera permission, creates a temp file and
 * launches the camera. onCameraClosed then previews the photo, compresses it off the main thread
 * and passes the compressed file to the view model for upload. Box ids double as indexes into
 * conditionAddPhotoBoxes, which starts with two fixed boxes and grows by rows of two. LiveData
 * from the view model restores saved photos, removes failed ones and sets the Next button.
 */
package uk.co.obrinor.ui.vehicleHandover.carChecks

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentConditionChecksBinding
import uk.co.obrinor.databinding.PhotoBoxesRowBinding
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.HandoverPhotoDisplayInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.AddPhotoBox
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverViewModel
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.buildAlertDialog

class ConditionChecksFragment : GeneralBaseFragment() {
    private val viewModel: VehicleHandoverViewModel by activityViewModels()
    /**
     * Ids 0 and 1 belong to the two fixed boxes from the layout, so added rows start at 2; this
     * must stay equal to the list size so that each id matches its index in
     * conditionAddPhotoBoxes.
     */
    private var nextAddPhotoBoxId = 2
    private lateinit var binding: FragmentConditionChecksBinding

    /**
     * A box's position in this list is the id passed to checkPermissionsGranted and the
     * listPosition used for upload and removal; it is null between onDestroyView and the next
     * setupAddPhotoBoxes.
     */
    private var conditionAddPhotoBoxes: ArrayList<AddPhotoBox>? = null

    private val requestPermissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { granted ->
            if (granted.isNotEmpty() && granted.all { it.value }) {
                takePhoto()
            } else {
                showPermissionRequiredPopup()
            }
        }

    /**
     * The boolean result is true only when the camera saved a picture to the URI given in
     * takePhoto.
     */
    private val takePhotoLauncher = registerForActivityResult(TakePicture()) { onCameraClosed(it) }

    /**
     * Inflates one row holding two boxes, ids nextAddPhotoBoxId and nextAddPhotoBoxId + 1, and
     * appends both to the list in that order. With the fixed boxes only, the new row gets ids 2
     * and 3, the list size becomes 4 and the counter ends at 4.
     */
    private fun addNewInteriorPhotoBoxesToScreen() {
        val layoutInflater = LayoutInflater.from(context)
        val twoBoxesBinding = PhotoBoxesRowBinding.inflate(
            layoutInflater,
            binding.conditionChecksPhotoboxContainer,
            false
        )

        val newAddPhotoBox = twoBoxesBinding.photoBoxRowBox01
        // The id is copied into a local val so each click listener keeps its own id after the
        // counter moves on.
        val newAddPhotoBoxId = nextAddPhotoBoxId

        newAddPhotoBox.setOnClickListener {
            checkPermissionsGranted(newAddPhotoBoxId)
        }

        conditionAddPhotoBoxes?.add(newAddPhotoBox)

        val newAddPhotoBox2 = twoBoxesBinding.photoBoxRowBox02
        nextAddPhotoBoxId++
        val newAddPhotoBoxId2 = nextAddPhotoBoxId

        newAddPhotoBox2.setOnClickListener {
            checkPermissionsGranted(newAddPhotoBoxId2)
        }

        conditionAddPhotoBoxes?.add(newAddPhotoBox2)

        binding.conditionChecksPhotoboxContainer.addView(twoBoxesBinding.root)

        // Leaves the counter pointing past the second box, ready for the next row.
        nextAddPhotoBoxId++
    }

    private fun areTherePhotosInList(photos: List<HandoverPhotoDisplayInfo?>) =
        photos.any { it != null }

    private fun checkPermissionsGranted(requestId: Int) {
        activity?.let { activity ->
            viewModel.lastImageId = requestId
            when {
                activity.checkSelfPermission(Manifest.permission.CAMERA)
                        == PackageManager.PERMISSION_GRANTED -> {
                    takePhoto()
                }
                else -> requestPermissionLauncher.launch(
                    arrayOf(Manifest.permission.CAMERA)
                )
            }
        }
    }

    /**
     * Compresses into a second temp file, so the camera original and the compressed copy both
     * exist. If that file cannot be created, the box is cleared and an error dialog is shown.
     */
    private fun compressFileForUpload(listPosition: Int, file: File) {
        context?.let { context ->
            val compressedFile = try {
                HiyaImageUtils.createTempImageFile(context)
            } catch (ioException: IOException) {
                viewModel.reportException(ioException)
                null
            } catch (securityException: SecurityException) {
                viewModel.reportException(securityException)
                null
            }
            if (compressedFile == null) {
                removeImageAfterUploadFail(listPosition)
                showErrorPopup(
                    getString(R.string.fail_image_title),
                    getString(R.string.fail_image_text)
                )
                return
            }
            val compressFileObserver =
                CompressFileObserver(listPosition)
            // Registered through addDisposable so the subscription can be disposed together with
            // the fragment's other subscriptions.
            addDisposable(compressFileObserver)

            // Compression runs on the io scheduler, and the observer's callbacks run on the main
            // thread, where they touch views.
            HiyaImageUtils.compressFileSingle(file, compressedFile.absolutePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(compressFileObserver)
        }
    }

    fun enableNextButtonEvent(event: Event<Boolean>) {
        // When contentIfNotHandled gives null, the button is left unchanged.
        val enableButton = event.contentIfNotHandled ?: return
        binding.conditionChecksNextBtn.isEnabled = enableButton
    }

    /**
     * Any non-null entry ticks "yes", which fires the radio listener and shows the photo section.
     * Entries are placed in list order, so a photo at position 3 is shown only if a photo at
     * position 1 earlier in the list has already added the row holding boxes 2 and 3.
     */
    fun handlePhotoList(imagesList: List<HandoverPhotoDisplayInfo?>) {
        if(areTherePhotosInList((imagesList))) binding.conditionCheckYes.isChecked = true

        imagesList.forEach { photoDisplayInfo ->
            if (photoDisplayInfo == null) return@forEach

            val file = photoDisplayInfo.fileLocation?.let { File(it) }
            if (file != null && file.exists()) {
                setImageFromFile(photoDisplayInfo.listPosition, file)
            }
        }
    }

    private fun hideConditionPhotoSection() {
        binding.apply {
            conditionChecksPhoto0.visibility = View.GONE
            conditionChecksPhoto01.visibility = View.GONE
            conditionChecksPhotoboxContainer.visibility = View.GONE
        }
    }

    private fun hideLoading() {
        ButtonUtil.hideLoadingOnPurpleButton(
            binding.conditionChecksNextBtn,
            binding.conditionChecksButtonLoading
        )
    }

    /**
     * Only the two fixed boxes are checked, so photos only in added rows do not enable Next here.
     */
    private fun isThereADamagePhoto() =
        binding.conditionChecksPhoto0.hasImage()
                || binding.conditionChecksPhoto01.hasImage()


    /**
     * Whatever the result, the Next button is re-evaluated at the end, including after a cancelled
     * capture.
     */
    private fun onCameraClosed(success: Boolean) {
        if (success) {

            val addPhotoBoxId = viewModel.lastImageId
            val requestCodeInt = viewModel.lastRequestCodeInt
            // Both values come from the view model, so they survive the fragment being recreated
            // while the camera is open. A missing value means the capture state was lost.
            if (addPhotoBoxId == null || requestCodeInt == null) {
                showErrorPopup(
                    getString(R.string.generic_error_title_try_again),
                    getString(R.string.camera_not_closed_correctly_message)
                )
                return
            }
            val filePath = viewModel.getAbsoluteFilePath(requestCodeInt)
            if (filePath == null) {
                showErrorPopup(
                    getString(R.string.generic_error_title_try_again),
                    getString(R.string.camera_not_closed_correctly_message)
                )
                return
            }

            val fileToUpload = File(filePath)
            if (!fileToUpload.exists()) {
                showErrorPopup(
                    getString(R.string.generic_error_title_try_again),
                    getString(R.string.camera_not_closed_correctly_message)
                )
                return
            }

            //add file to list of files to be deleted
            viewModel.addPhotoPathForDeletion(filePath)

            // The preview is shown before compression starts; compressFileForUpload or
            // CompressFileObserver clears it again if compression fails.
            setPhotoToScreen(addPhotoBoxId, fileToUpload)
            compressFileForUpload(addPhotoBoxId, fileToUpload)
        }
        updateNextButton()
    }

    private fun onNextClick() {
        viewModel.nextActionAfterExteriorPhotos()
    }

    /**
     * Positions outside the list, or a null list after the view is destroyed, are ignored
     * silently.
     */
    private fun removeImageAfterUploadFail(listPosition: Int) {
        conditionAddPhotoBoxes?.let { photoBoxes ->
            if (listPosition >= 0 && listPosition < photoBoxes.size) {
                photoBoxes[listPosition].clearImage()
            }
        }
    }

    fun removeImageEvent(
        event: Event<Pair<Int, BookingImageType?>>
    ) {
        val removeImage = event.contentIfNotHandled ?: return
        // Only the position is used; the image type in the pair is ignored.
        removeImageAfterUploadFail(removeImage.first)
    }

    /**
     * Unlike setPhotoToScreen, an id past the end of the list is skipped without a report. A
     * missing file hides the button loader and reports an exception.
     */
    private fun setImageFromFile(photoBoxId: Int, filePath: File) {
        conditionAddPhotoBoxes?.let { photoBoxes ->
            if (filePath.exists()) {
                if (photoBoxes.size > photoBoxId) {
                    //show image preview
                    photoBoxes[photoBoxId].setImageFromFile(filePath)
                    if (photoBoxId > 0) {
                        updatePhotoBoxesVisibility(photoBoxId)
                    }
                }
                return
            }
            hideLoading()
            viewModel.reportException(
                HiyaExceptionWithMessage(
                    "file doesn't exist"
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentConditionChecksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the list and resetting the counter together keeps ids equal to indexes when
        // setupAddPhotoBoxes rebuilds the list for the next view.
        conditionAddPhotoBoxes = null
        nextAddPhotoBoxId = 2
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The boxes must be set up before the observers below, because conditionImagesLiveData may
        // deliver saved photos straight away and handlePhotoList needs the list.
        setupAddPhotoBoxes()
        setListeners()

        //make sure booking is in viewModel is not null
        if(viewModel.booking == null) viewModel.fetchBooking()

        // LiveData observables
        viewModel.enableNextButtonLiveData.observe(viewLifecycleOwner) {
            enableNextButtonEvent(it)
        }
        viewModel.conditionImagesLiveData.observe(viewLifecycleOwner) {
            handlePhotoList(it)
        }
        viewModel.removeConditionImageLiveData.observe(viewLifecycleOwner)
        {
            removeImageEvent(it)
        }
    }

    private fun setListeners() {
        setupRadioGroup()

        binding.apply {
            conditionChecksNextBtn.setOnClickListener { onNextClick() }
        }
    }

    private fun setPhotoToScreen(photoBoxId: Int, fileToUpload: File) {
        conditionAddPhotoBoxes?.let { photoBoxes ->
            if (!fileToUpload.exists() || photoBoxId < 0 || photoBoxId >= photoBoxes.size) {
                viewModel.reportException(HiyaExceptionWithMessage("Can't add condition photo to screen"))
                return
            }
            //set image and update the visibility of the boxes
            photoBoxes[photoBoxId].setImageFromFile(fileToUpload)
            // Filling the last odd box adds a new row; see updatePhotoBoxesVisibility.
            updatePhotoBoxesVisibility(photoBoxId)
        }
    }

    private fun setupAddPhotoBoxes() {
        //fill the image boxes array list with the two static photo boxes
        if (conditionAddPhotoBoxes == null) {
            // Skipped when the list already exists, so boxes added by earlier rows are kept rather
            // than replaced.
            conditionAddPhotoBoxes = arrayListOf(
                binding.conditionChecksPhoto0,
                binding.conditionChecksPhoto01
            )
        }
        binding.apply {
            conditionChecksPhoto0.setOnClickListener {
                checkPermissionsGranted(0)
            }
            conditionChecksPhoto01.setOnClickListener {
                checkPermissionsGranted(1)
            }
        }
    }

    private fun setupRadioGroup() {
        binding.apply {
            // "No" enables Next without any photo. "Yes" enables it only if a fixed box already
            // holds an image.
            conditionCheckMessageRadioGroup.setOnCheckedChangeListener { _, radioButtonId ->
                if (radioButtonId == R.id.condition_check_no) {
                    conditionChecksNextBtn.isEnabled = true
                    hideConditionPhotoSection()
                } else if (radioButtonId == R.id.condition_check_yes) {
                    showConditionPhotoSection()
                    updateNextButton()
                }
            }
        }
    }

    private fun showConditionPhotoSection() {
        binding.apply {
            conditionChecksPhoto0.visibility = View.VISIBLE
            conditionChecksPhoto01.visibility = View.VISIBLE
            conditionChecksPhotoboxContainer.visibility = View.VISIBLE
        }

        //check if photo list isn't null or empty
        val photoList = viewModel.conditionImagesLiveData.value
        // Re-applies photos the view model already holds, so they reappear after the section was
        // hidden.
        if (photoList?.isNotEmpty() == true) handlePhotoList(photoList)
    }

    private fun showErrorPopup(title: String, message: String) {
        context?.buildAlertDialog(
            title,
            message,
            getString(R.string.ok_text),
            positiveListener = { dialog, _ -> dialog.dismiss() }
        )?.show()
    }

    private fun showLoading() {
        ButtonUtil.showLoadingOnPurpleButton(
            binding.conditionChecksNextBtn,
            binding.conditionChecksButtonLoading
        )
    }

    private fun showPermissionRequiredPopup() {
        context?.buildAlertDialog(
            getString(R.string.permission_required_title),
            getString(R.string.permission_required_message),
            getString(R.string.ok_text),
            positiveListener = { dialog, _ -> dialog.dismiss() }
        )?.show()
    }

    private fun showUserUnableToTakePhotoPopup(message: String? = null) {
        // A given message replaces the title, not the body text.
        val titleText = message ?: getString(R.string.unable_to_take_photo_title)
        context?.buildAlertDialog(
            titleText,
            getString(R.string.unable_to_take_photo_message),
            getString(R.string.ok_text),
            positiveListener = { dialog, _ -> dialog.dismiss() }
        )?.show()
    }

    private fun takePhoto() {
        // Read before any file work; a null id falls through to the "unable to take photo" popup
        // below.
        val listPosition = viewModel.lastImageId

        context?.let { context ->
            var photoFile: File? = null

            try {
                photoFile = HiyaImageUtils.createTempImageFile(context)
            } catch (ioException: IOException) {
                viewModel.reportException(ioException)
            } catch (securityException: SecurityException) {
                viewModel.reportException(securityException)
            }

            if (photoFile == null || !photoFile.exists() || listPosition == null) {
                showUserUnableToTakePhotoPopup()
                return
            }

            //add 900 to the id to get the request code
            val photoPathInt = listPosition + VehicleHandoverViewModel.REQUEST_CODE_BASE_CONDITION_CHECK_PHOTOS
            //store data in viewModel
            viewModel.addRequestCodeAndAbsoluteFilePath(
                photoPathInt,
                photoFile.absolutePath
            )

            // The authority must match a FileProvider declared for packageName + ".fileprovider",
            // or getUriForFile throws.
            val photoURI = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                photoFile
            )

            takePhotoLauncher.launch(photoURI)
        }
    }

    private fun updateNextButton() {
        // Next is enabled when "no" is selected, or when "yes" is selected and a fixed box holds a
        // photo.
        val enableNext =
            binding.conditionCheckMessageRadioGroup.checkedRadioButtonId == R.id.condition_check_no
                    || isThereADamagePhoto()

        binding.conditionChecksNextBtn.isEnabled = enableNext
    }

    private fun updatePhotoBoxesVisibility(listPosition: Int) {
        // A new row is added only when an odd box is filled and it is the last box. With four
        // boxes, filling box 3 gives 4 - 1 <= 3, so boxes 4 and 5 are added; filling box 1 does
        // nothing because 3 <= 1 is false.
        if (listPosition > 0 && listPosition % 2 == 1) {
            if ((conditionAddPhotoBoxes?.size ?: 0) - 1 <= listPosition) addNewInteriorPhotoBoxesToScreen()
        }
    }

    private fun uploadPhoto(listPosition: Int, file: File) {
        viewModel.processAndUploadCompressedPhoto(
                listPosition,
                file,
                HandoverPhotoDisplayInfo.Screen.CONDITION_PHOTOS_ONLY
            )

        // Next stays disabled during the upload until enableNextButtonLiveData, the radio group or
        // a later camera result enables it again.
        binding.conditionChecksNextBtn.isEnabled = false
    }

    /**
     * Each compression gets its own observer, which remembers the box position so the result can
     * be matched to the right box.
     */
    inner class CompressFileObserver(
        private val listPosition: Int
    ) : DisposableSingleObserver<File>() {
        /**
         * Reports the error, clears the box preview and tells the user the image failed.
         */
        override fun onError(e: Throwable) {
            viewModel.reportException(e)
            removeImageAfterUploadFail(listPosition)
            showErrorPopup(
                getString(R.string.fail_image_title),
                getString(R.string.fail_image_text)
            )
        }

        override fun onSuccess(compressedFile: File) {
            //add file to list of files to be deleted
            viewModel.addPhotoPathForDeletion(compressedFile.absolutePath)
            //upload file
            uploadPhoto(listPosition, compressedFile)
        }
    }
}
