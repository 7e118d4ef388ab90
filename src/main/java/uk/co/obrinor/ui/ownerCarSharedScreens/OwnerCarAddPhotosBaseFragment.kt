/*
 * Keeps an ordered list of photo boxes, where a box's index is the image position used in every
 * callback. Four boxes come from the layout and later ones are added two per inflated row. A tap
 * creates a temp file, records its path under a camera request code, and passes the position and
 * file to hiyaImageSelect.askUserToSelectImage. onActivityResult turns the request code back into
 * a position, encodes the file or content URI to base64 on an io thread, and calls
 * uploadBase64EncodedImage on the main thread. Replies come back through
 * updateWithImageForScreenModel, which also enables the primary button whenever any box has an
 * image.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.AddRemovePhotoBoxesRowBinding
import uk.co.obrinor.databinding.FragmentListCarPhotosBinding
import uk.co.obrinor.image.HiyaImageSelect
import uk.co.obrinor.image.HiyaImageSelectImpl
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.models.helpers.ImageForScreenModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.AddRemovePhotoBox
import uk.co.obrinor.utilities.reportException

/**
 * The car-photos screen shared by the list-a-car wizard and the listing editor. A box is tapped to
 * take or choose a photo, which is encoded to base64 and handed to the subclass to upload; the
 * subclass answers with updateWithImageForScreenModel. Box 0 holds the primary photo, and a new
 * row of two boxes appears once every box is filled.
 */
abstract class OwnerCarAddPhotosBaseFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentListCarPhotosBinding
    private val hiyaImageSelect: HiyaImageSelect = HiyaImageSelectImpl()
    /**
     * Each box's position is taken from its index when it is added, so this list is only appended
     * to or cleared, never reordered.
     */
    private val photoBoxes = mutableListOf<AddRemovePhotoBox>()
    /**
     * Camera request code to the temp file the camera writes into.
     */
    private val cameraFilePaths = mutableMapOf<Int, String>()

    abstract fun getCarTitle(): String
    abstract fun isTitleVisible(): Boolean
    abstract fun changePrimaryButtonEnabledStatus(enabled: Boolean)
    abstract fun removeVehicleImageFromServer(imageIndex: Int)
    abstract fun uploadBase64EncodedImage(base64Str: String, imageIndex: Int)
    abstract fun showLoading(message: String?)
    abstract fun hideLoading()
    abstract fun showErrorPopup(errorMessage: String, details: String?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.listCarPhotosScreenTitle.visibility = if (isTitleVisible()) View.VISIBLE else View.GONE
        binding.listCarPhotosScreenTitle.text = getCarTitle()
        // The fragment and this list can outlive a recreated view. Clearing first makes the
        // layout's four boxes take positions 0 to 3 again rather than continuing after stale
        // entries.
        photoBoxes.clear()
        listOf(
            binding.listCarImagesPhoto0,
            binding.listCarImagesPhoto01,
            binding.listCarImagesPhoto02,
            binding.listCarImagesPhoto03,
        ).forEach { addPhotoBox(it) }
        setMessageWithLink()
        // Starts disabled; the updates below re-enable it once any box holds an image.
        changePrimaryButtonEnabledStatus(false)
    }

    /**
     * Shows every slot the list holds, adding rows when the list is longer than the boxes shown.
     */
    fun loadPhotosToScreen(images: List<ImageForScreenModel>) {
        // Each update can add rows, so the boxes needed for positions later in the list are
        // created on demand.
        images.forEach { updateWithImageForScreenModel(it) }
        changePrimaryButtonEnabledStatus(photoBoxes.any { it.hasImage() })
    }

    fun updateWithImageForScreenModel(image: ImageForScreenModel) {
        // Adds rows of two until the position exists. With four boxes, position 6 adds one row (6
        // boxes) and then another (8 boxes).
        while (photoBoxes.size <= image.currentPosition) addPhotoBoxesRow()
        val box = photoBoxes[image.currentPosition]
        val url = image.url
        // An empty slot or a missing URL clears the box and hides its remove button.
        if (image.isEmpty || url == null) {
            box.removeImage()
            box.hideRemoveButton()
        } else {
            box.setImageFromUrl(url)
            box.showRemoveButton()
        }
        // When every box is filled, an empty row is offered. For example, filling box 3 of four
        // adds boxes 4 and 5.
        if (photoBoxes.all { it.hasImage() }) addPhotoBoxesRow()
        changePrimaryButtonEnabledStatus(photoBoxes.any { it.hasImage() })
    }

    /**
     * The second message holds a link (photo tips); it only opens when the text is clickable.
     */
    fun setMessageWithLink() {
        binding.listCarPhotosMessage02.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            in CAMERA_CODES -> {
                // Removing the path consumes it, so a second result for the same code finds
                // nothing and returns.
                val path = cameraFilePaths.remove(requestCode) ?: return
                // The position is the request code minus the camera base, so base + 2 maps back to
                // box 2.
                encodeAndUpload(requestCode - HiyaImageSelectImpl.CAMERA_REQUEST_CODE_BASE) {
                    HiyaImageUtils.getBase64FromFileSingle(File(path))
                }
            }
            in GALLERY_CODES -> {
                val uri = data?.data ?: return
                // Skips the result when it has no URI or the fragment is no longer attached to a
                // context.
                val contentResolver = context?.contentResolver ?: return
                encodeAndUpload(requestCode - HiyaImageSelectImpl.GALLERY_REQUEST_CODE_BASE) {
                    HiyaImageUtils.getBase64FromUriSingle(uri, contentResolver)
                }
            }
        }
    }

    private fun addPhotoBox(box: AddRemovePhotoBox) {
        // The current size becomes this box's position before it is added, so the first box gets
        // 0. The click lambdas capture that value.
        val position = photoBoxes.size
        photoBoxes.add(box)
        box.hideRemoveButton()
        box.setAddPhotoButtonClickListener { onAddPhotoClick(position) }
        box.setRemoveButtonClickListener { removeVehicleImageFromServer(position) }
    }

    private fun addPhotoBoxesRow() {
        // The row is inflated unattached and added to the container only after both of its boxes
        // are registered.
        val row = AddRemovePhotoBoxesRowBinding.inflate(layoutInflater, binding.listCarImagesPhotoboxContainer, false)
        addPhotoBox(row.addRemovePhotoBoxRowBox01)
        addPhotoBox(row.addRemovePhotoBoxRowBox02)
        binding.listCarImagesPhotoboxContainer.addView(row.root)
    }

    private fun onAddPhotoClick(position: Int) {
        // The temp file is made before the selector runs so the camera has a file to write into.
        // With no activity, or if creation throws IOException or SecurityException, the tap does
        // nothing beyond reporting the error.
        val tempFile = try {
            activity?.let { HiyaImageUtils.createTempImageFile(it) }
        } catch (e: IOException) {
            reportException(e)
            null
        } catch (e: SecurityException) {
            reportException(e)
            null
        } ?: return
        // This key is the same code onActivityResult decodes. A second tap on the same box
        // replaces the earlier path.
        cameraFilePaths[HiyaImageSelectImpl.CAMERA_REQUEST_CODE_BASE + position] = tempFile.absolutePath
        val errorObserver = object : DisposableCompletableObserver() {
            override fun onComplete() {}

            override fun onError(e: Throwable) {
                reportException(e)
                // getString needs an attached fragment, so the popup is shown only while isAdded
                // is true.
                if (isAdded) showErrorPopup(getString(R.string.select_image_error_default), null)
            }
        }
        addDisposable(errorObserver)
        hiyaImageSelect.askUserToSelectImage(errorObserver, this, position, tempFile)
    }

    private fun encodeAndUpload(position: Int, encode: () -> io.reactivex.Single<String>) {
        // The loading indicator is hidden in both onSuccess and onError.
        showLoading(getString(R.string.message_sending_image_for_upload))
        val observer = object : DisposableSingleObserver<String>() {
            override fun onSuccess(base64: String) {
                hideLoading()
                // An empty encoding is treated as a failure and never uploaded.
                if (base64.isNotEmpty()) {
                    uploadBase64EncodedImage(base64, position)
                } else if (isAdded) {
                    showErrorPopup(getString(R.string.message_generic_image_upload_error), null)
                }
            }

            override fun onError(e: Throwable) {
                reportException(e)
                hideLoading()
                if (isAdded) showErrorPopup(getString(R.string.message_generic_image_upload_error), null)
            }
        }
        addDisposable(observer)
        // Encoding reads from storage, so it runs on the io scheduler. Results come back on the
        // main thread because the observer touches views.
        encode().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    companion object {
        /**
         * Codes from the camera base up to the gallery base are camera picks, and the next 1000
         * codes are gallery picks. The two sets are only distinct while the camera base is below
         * the gallery base.
         */
        private val CAMERA_CODES = HiyaImageSelectImpl.CAMERA_REQUEST_CODE_BASE until HiyaImageSelectImpl.GALLERY_REQUEST_CODE_BASE
        private val GALLERY_CODES = HiyaImageSelectImpl.GALLERY_REQUEST_CODE_BASE until HiyaImageSelectImpl.GALLERY_REQUEST_CODE_BASE + 1000
    }
}
