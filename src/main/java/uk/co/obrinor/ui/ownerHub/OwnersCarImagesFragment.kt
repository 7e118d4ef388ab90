/*
 * Shows, adds, replaces and removes the photos of an owner's vehicle in a grid of photo boxes that
 * grows by a row of two whenever the last box gets an image. Once the vehicle is known from the
 * activity-scoped view model, the screen either redraws images cached there (local URIs, file
 * paths, remote URLs) or fetches them through the repository. Tapping a box records a temp file
 * under a request code and starts image selection. The result returns through onActivityResult, is
 * shown at once, Base64-encoded on an IO thread and uploaded. The returned image id is then stored
 * per box position in the view model, and box 0 becomes the primary image. The nested RxJava
 * observers deliver on the main thread and check isAdded before touching resources.
 */
package uk.co.obrinor.ui.ownerHub

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import retrofit2.HttpException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.AddRemovePhotoBoxesRowBinding
import uk.co.obrinor.databinding.FragmentOwnerHubCarImagesBinding
import uk.co.obrinor.image.HiyaImageSelect
import uk.co.obrinor.image.HiyaImageSelectImpl
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.image.NoCameraError
import uk.co.obrinor.models.exceptions.AppPermissionNotGranted
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.ImagesModel
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.repositories.VehiclesRepository
import uk.co.obrinor.repositories.VehiclesRepositoryImpl
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.AddRemovePhotoBox
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.extractHiyaApiException
import uk.co.obrinor.utilities.reportException

/**
 * Box position is the shared key throughout: it is the index into addPhotoBoxes, into the view
 * model's per-position lists, and the offset inside the request codes.
 */
class OwnersCarImagesFragment : GeneralBaseFragment() {

    // region Fields
    private lateinit var binding: FragmentOwnerHubCarImagesBinding
    /**
     * The layout holds seven fixed boxes at positions 0 to 6, so the first dynamically added row
     * takes positions 7 and 8.
     */
    private var nextAddPhotoBoxId: Int = 7
    /**
     * Scoped to the activity, so cached URLs, paths, URIs and image ids outlive this fragment's
     * view and are reused when it is rebuilt.
     */
    private val viewModel: OwnersCarViewModel by activityViewModels()
    private var vehiclesRepository: VehiclesRepository? = null
    /**
     * Null until setupAddPhotoBoxes runs. Fixed and added boxes are kept in position order, so
     * list index equals box position.
     */
    private var addPhotoBoxes: ArrayList<AddRemovePhotoBox>? = null
    private var hiyaImageSelect: HiyaImageSelect? = null
    // endregion

    // region Methods - Overridden

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created once per fragment instance, so they survive view recreation, unlike binding and
        // addPhotoBoxes.
        vehiclesRepository = VehiclesRepositoryImpl()
        hiyaImageSelect = HiyaImageSelectImpl()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base result is ignored; the binding root is the view that is used.
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflate the layout for this fragment
        binding = FragmentOwnerHubCarImagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The list holds views of the binding being destroyed. Clearing it and resetting the
        // counter lets the next view rebuild the seven fixed boxes with fresh positions 0 to 6.
        addPhotoBoxes = null
        nextAddPhotoBoxId = 7
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle so the observer goes away with the view. It covers the case
        // where the vehicle arrives only after setInitialViewModelValues started a fetch.
        viewModel.vehicleLiveData.observe(viewLifecycleOwner, this::handleVehicleEvent)
        // Runs after observe is registered, so a vehicle fetched from here is still delivered to
        // handleVehicleEvent.
        setInitialViewModelValues()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // There are 2 types of Select Photo activities:
        // - CAMERA: This is the range of request codes: [2200, 2300)
        // - GALLERY: This is the range of request codes: [5500, 5600)
        when {
            // For example, request code 2203 is a camera result for box 3.
            isCameraImageResult(requestCode) -> {
                this.handleCameraImageResult(requestCode, resultCode)
            }
            // For example, request code 5501 is a gallery result for box 1.
            isGalleryImageResult(requestCode) -> {
                this.handleGalleryImageResult(requestCode, resultCode, data)
            }
        }

    }
    // endregion

    // region Methods - Private

    // region Methods - Private - Adding New Photo Boxes

    private fun addNewPhotoBoxesToScreen() {
        // Create a new view for the row
        val addRemovePhotoBoxesRowBinding = AddRemovePhotoBoxesRowBinding.inflate(
            LayoutInflater.from(context),
            binding.ownerHubCarImagesPhotoboxContainer,
            false
        )
        // Add listener for the photo boxes
        addRemovePhotoBoxesRowBinding.addRemovePhotoBoxRowBox01.apply {
            // The first box of the new row takes nextAddPhotoBoxId and the second takes the next
            // id. After the seven fixed boxes, the first added row gets positions 7 and 8.
            setAddPhotoButtonClickListener(
                getAddImageListener(
                    nextAddPhotoBoxId
                )
            )
            setRemoveButtonClickListener(
                getRemoveImageListener(
                    nextAddPhotoBoxId
                )
            )
            // Appending keeps list index equal to box position, because the list already holds
            // exactly nextAddPhotoBoxId boxes at this point.
            addPhotoBoxes?.add(this)
        }
        addRemovePhotoBoxesRowBinding.addRemovePhotoBoxRowBox02.apply {
            setAddPhotoButtonClickListener(getAddImageListener(nextAddPhotoBoxId + 1))
            setRemoveButtonClickListener(getRemoveImageListener(nextAddPhotoBoxId + 1))
            addPhotoBoxes?.add(this)
        }
        // Add the new view to the parent container
        binding.ownerHubCarImagesPhotoboxContainer.addView(addRemovePhotoBoxesRowBinding.root)
        // Increase the next photo boxes id
        nextAddPhotoBoxId += 2
    }

    // endregion

    // region Methods - Private - Helpers

    private fun areImagesLoadedOnScreen(): Boolean =
        addPhotoBoxes?.any { it.hasImage() } ?: false

    // Select Image OnClick
    private fun getAddImageListener(position: Int): View.OnClickListener {
        // Each click builds a new temp file and request code. Box 4 uses code 2204, which
        // handleCameraImageResult maps back to box 4 by subtracting 2200.
        return View.OnClickListener {
            // Get the request code for the camera result
            val activityRequestCode = position + 2200

            // Create a temp file for the image taken with the camera
            val tempFile: File? = try {
                // Yields null when the fragment has no activity, and the click is then ignored
                // like a creation failure.
                activity?.let { HiyaImageUtils.createTempImageFile(it) }
            } catch (ioException: IOException) {
                ioException.reportException()
                // File creation failures are reported and swallowed; the user gets no popup for
                // them.
                null
            } catch (se: SecurityException) {
                se.reportException()
                null
            }

            // Do nothing if the temp file could not be created
            if (tempFile == null) return@OnClickListener
            // Save absolute file path of the temp file
            viewModel.addRequestCodeAndAbsoluteFilePath(
                activityRequestCode,
                tempFile.absolutePath
            )
            // Selection errors come back through this observer. Successful selections come back
            // later through onActivityResult.
            val errorObserver = ErrorObserverForSelectImage()
            addDisposable(errorObserver)
            // The fragment is passed so the camera or gallery result is routed back to this
            // fragment's onActivityResult.
            hiyaImageSelect?.askUserToSelectImage(
                errorObserver,
                this@OwnersCarImagesFragment,
                position,
                tempFile
            )
        }
    }

    /**
     * Only asks the server; the box is cleared later by RemoveVehicleImageObserver once the server
     * confirms the removal.
     */
    private fun getRemoveImageListener(position: Int): View.OnClickListener {
        return View.OnClickListener {
            removeVehicleImageFromServer(position)
        }
    }

    private fun getVehicleImagesFromBackend() {
        // Without a vehicle id there is nothing to fetch, so the method returns before showing the
        // loader.
        val vehicleId = viewModel
            .vehicle
            ?.id
            ?.toLong() ?: return

        // If any box already shows an image, the fetch is skipped so fetched images cannot
        // overwrite images already on screen.
        if (!areImagesLoadedOnScreen()) {
            vehiclesRepository?.let {
                // Show Loading Screen
                showLoadingProgress(getString(R.string.owner_hub_car_images_screen_loading_msg))
                val imageObserver = VehicleImagesFromApiObserver()
                addDisposable(imageObserver)
                // Subscribing on the IO scheduler keeps the network call off the main thread.
                // Observing on the main thread lets the observer update views.
                it.retrieveImagesForVehicle(vehicleId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(imageObserver)
            }
        }
    }

    // region Methods - Private - Handling Activity Results

    // Camera Image Result
    private fun handleCameraImageResult(activityResultCode: Int, resultCode: Int) {
        // A cancelled capture is ignored, and the path recorded for this request code stays in the
        // view model.
        if (resultCode == Activity.RESULT_OK) {
            // This is the temp file path stored under the same request code when the box was
            // tapped.
            val absoluteFilePath = viewModel.getAbsoluteFilePath(activityResultCode)
            viewModel.addPhotoPathForDeletion(absoluteFilePath)
            // Obtain the photo box position using the activity result code
            val position = activityResultCode - 2200
            // update the view with the image
            absoluteFilePath?.let {
                // The upload runs asynchronously, so the image appears immediately while the
                // upload continues in the background.
                this.uploadPhotoFromFile(position, File(it))
                this.setImageToScreenFromFilePath(position, it)
            }
        }
    }

    // Gallery Image Result
    private fun handleGalleryImageResult(activityResultCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // The gallery result carries a content URI in the intent data. A missing URI means
            // nothing is shown or uploaded.
            val uri = data?.data

            uri?.let {
                // Obtain the photo box position using the activity result code
                val position = activityResultCode - 5500
                // upload the photo and update the screen afterwards
                this.uploadPhotoFromUri(position, it)
                this.setImageToScreenFromUri(position, it)
            }
        }
    }
    // endregion

    private fun handleLoading(loading: Loading) {
        when (loading.status) {
            Loading.LoadingStatus.SHOW -> {
                val loadingMessage = loading
                    .loadingMessage

                var message = loadingMessage
                    ?.message

                if (loadingMessage == null || message == null) {
                    message = loadingMessage
                        ?.messageResourceId?.let {
                            getString(it)
                        }
                }

                showLoadingProgress(message)
            }

            Loading.LoadingStatus.HIDE -> hideLoadingProgress()

            else -> {}
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun handleVehicleEvent(event: Event<OwnerVehicleModel>) {
        // contentIfNotHandled yields the model only on its first read, so a redelivered event does
        // not repeat the setup. The model is used only as a non-null signal.
        val _model = event.contentIfNotHandled
        if (_model != null) {
            setupValues()
            setListeners()
        }
    }

    /**
     * Per position, a local URI wins over a file path, which wins over a remote URL. For example,
     * a box with both a path and a URL shows the file.
     */
    private fun loadPhotosToScreen() {
        addPhotoBoxes?.let { addPhotoBoxes ->
            val imageUrls = viewModel.getVehicleImageUrls()
            val photoPaths = viewModel.getVehicleImagePhotoPaths()
            val localUris = viewModel.getVehicleImageLocalUris()
            // set images
            val imageCount = maxOf(imageUrls?.size ?: 0, photoPaths?.size ?: 0, localUris?.size ?: 0)
            // imageCount is the longest of the three lists. The box count is re-read on every pass
            // because displaying an image at position 6 appends boxes 7 and 8, so index 7 is then
            // in range.
            for (index in 0 until imageCount) {
                // check index is present on arrays
                if (addPhotoBoxes.size <= index) {
                    // Positions with no box yet are skipped rather than creating boxes.
                    continue
                }
                // check for urls
                when {
                    localUris != null && localUris.isNotEmpty() &&
                        localUris.size > index && localUris[index] != null -> {
                        localUris[index]?.let {
                            this.setImageToScreenFromUri(index, it)
                        }
                        addPhotoBoxes[index].showRemoveButton()
                    }
                    photoPaths != null && photoPaths.isNotEmpty() &&
                        photoPaths.size > index && photoPaths[index] != null -> {
                        photoPaths[index]?.let { path ->
                            this.setImageToScreenFromFilePath(index, path)
                        }
                        addPhotoBoxes[index].showRemoveButton()
                    }
                    // A null URL leaves the box empty and hides nothing. The remove button is
                    // shown only when a URL is present.
                    imageUrls != null && imageUrls.size > index -> {
                        imageUrls[index]?.let { url ->
                            this.setImageToScreenFromUrl(index, url)
                            addPhotoBoxes[index].showRemoveButton()
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions beyond the current boxes are ignored.
     */
    private fun removeVehicleImageFromScreen(position: Int) {
        addPhotoBoxes?.let {
            if (it.size > position) {
                it[position].hideRemoveButton()
                it[position].removeImage()
            }
        }
    }

    private fun removeVehicleImageFromServer(position: Int) {
        // The server id comes from the view model's list at the same position. If no id is stored
        // for this box, the tap does nothing.
        val imageIdAtPosition = viewModel.getImageIdList()?.let {
            if (it.size > position) it[position] else null
        } ?: return

        val vehicleId = viewModel.vehicle
            ?.id
            ?.toLong() ?: return

        // The loader shown here is hidden by RemoveVehicleImageObserver on both success and error.
        vehiclesRepository?.let {
            // Show Loading Screen
            showLoadingProgress(getString(R.string.owner_hub_car_images_loading_msg_removing_image))
            val removeImageObserver = RemoveVehicleImageObserver(position)
            addDisposable(removeImageObserver)
            it.removeImageFromVehicle(vehicleId, imageIdAtPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(removeImageObserver)
        }
    }

    /**
     * An out-of-range position does nothing, while a missing file hides the loader and only logs.
     * Either way the box keeps its previous content.
     */
    private fun setImageToScreenFromFilePath(position: Int, path: String) {
        addPhotoBoxes?.let {
            if (it.size > position) {
                val file = File(path)
                if (file.exists()) {
                    it[position].setImageFromFile(file)
                    it[position].showRemoveButton()
                    // Displaying an image in the last even box appends a new row, so there is
                    // always an empty box to fill.
                    this.updatePhotoBoxesVisibility(position)
                } else {
                    hideLoadingProgress()
                    MyFunctions.printLog("OwnersCarImagesFragment", "file doesn't exist", true)
                }
            }
        }
    }

    /**
     * Unlike the file path variant, the URI is not checked for existence before being handed to
     * the box.
     */
    private fun setImageToScreenFromUri(position: Int, uri: Uri) {
        addPhotoBoxes?.let {
            if (it.size > position) {
                it[position].setImageFromUri(uri)
                it[position].showRemoveButton()
                this.updatePhotoBoxesVisibility(position)
            }
        }
    }

    /**
     * Same handling as the URI and path variants, fed from a remote URL.
     */
    private fun setImageToScreenFromUrl(position: Int, url: String) {
        addPhotoBoxes?.let {
            if (it.size > position) {
                it[position].setImageFromUrl(url)
                it[position].showRemoveButton()
                this.updatePhotoBoxesVisibility(position)
            }
        }
    }

    /**
     * With no vehicle cached, setup is left to handleVehicleEvent once the fetched vehicle is
     * posted. Otherwise setup runs straight away.
     */
    private fun setInitialViewModelValues() {
        // If vehicle is null, fetch details again
        if (viewModel.vehicle == null) {
            // Fetch details from backend
            viewModel.getOwnersVehicleDetails()
        }
        // else setup values
        else {
            setupValues()
            setListeners()
        }
    }

    /**
     * Only the seven fixed boxes are wired here. Added rows get their listeners in
     * addNewPhotoBoxesToScreen, with positions taken from nextAddPhotoBoxId.
     */
    private fun setListeners() {
        // Add photo click listeners
        binding.ownerHubCarImagesPhoto0.setAddPhotoButtonClickListener(getAddImageListener(0))
        binding.ownerHubCarImagesPhoto01.setAddPhotoButtonClickListener(getAddImageListener(1))
        binding.ownerHubCarImagesPhoto02.setAddPhotoButtonClickListener(getAddImageListener(2))
        binding.ownerHubCarImagesPhoto03.setAddPhotoButtonClickListener(getAddImageListener(3))
        binding.ownerHubCarImagesPhoto04.setAddPhotoButtonClickListener(getAddImageListener(4))
        binding.ownerHubCarImagesPhoto05.setAddPhotoButtonClickListener(getAddImageListener(5))
        binding.ownerHubCarImagesPhoto06.setAddPhotoButtonClickListener(getAddImageListener(6))
        // Remove photo click listeners
        binding.ownerHubCarImagesPhoto0.setRemoveButtonClickListener(getRemoveImageListener(0))
        binding.ownerHubCarImagesPhoto01.setRemoveButtonClickListener(getRemoveImageListener(1))
        binding.ownerHubCarImagesPhoto02.setRemoveButtonClickListener(getRemoveImageListener(2))
        binding.ownerHubCarImagesPhoto03.setRemoveButtonClickListener(getRemoveImageListener(3))
        binding.ownerHubCarImagesPhoto04.setRemoveButtonClickListener(getRemoveImageListener(4))
        binding.ownerHubCarImagesPhoto05.setRemoveButtonClickListener(getRemoveImageListener(5))
        binding.ownerHubCarImagesPhoto06.setRemoveButtonClickListener(getRemoveImageListener(6))
    }

    /**
     * The loader is shown without a message. This observer is not passed to addDisposable, unlike
     * the others.
     */
    private fun setPrimaryImage(imageId: Long) {
        val vehicleId = viewModel.getVehicleId()?.toLong() ?: return
        val imageObserver = PrimaryImageObserver()
        vehiclesRepository?.let {
            // Show loading progress
            showLoadingProgress()
            it.setPrimaryImageForVehicle(vehicleId, imageId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageObserver)
        }
    }

    /**
     * Uses the medium variant. Caching the URL in the view model lets a rebuilt view redraw it via
     * loadPhotosToScreen without another fetch.
     */
    private fun setVehicleImageFromBackendToScreen(model: HiyaImagesModel, position: Int) {
        val url = model.medium

        url?.let {
            addPhotoBoxes?.let { photoBoxes ->
                if (position < photoBoxes.size) {
                    photoBoxes[position].setImageFromUrl(it)
                    // Save the image url on the parent
                    viewModel.setVehicleImageUrls(it, position)
                    photoBoxes[position].showRemoveButton()
                    this.updatePhotoBoxesVisibility(position)
                }
            }
        }
    }

    /**
     * Built only when absent. Its order fixes positions 0 to 6, which setListeners and the request
     * codes rely on.
     */
    private fun setupAddPhotoBoxes() {
        if (addPhotoBoxes == null) {
            addPhotoBoxes = ArrayList(
                listOf(
                    binding.ownerHubCarImagesPhoto0,
                    binding.ownerHubCarImagesPhoto01,
                    binding.ownerHubCarImagesPhoto02,
                    binding.ownerHubCarImagesPhoto03,
                    binding.ownerHubCarImagesPhoto04,
                    binding.ownerHubCarImagesPhoto05,
                    binding.ownerHubCarImagesPhoto06
                )
            )
        }
    }

    private fun setupValues() {
        setupAddPhotoBoxes()
        when {
            // A cached URL or path list means images were handled before, so they are redrawn only
            // if no box shows one yet. Cached local URIs alone do not count, and the code falls
            // back to a fetch in that case.
            viewModel.getVehicleImageUrls() != null || viewModel.getVehicleImagePhotoPaths() != null ->
                if (!areImagesLoadedOnScreen()) {
                    loadPhotosToScreen()
                }

            else -> getVehicleImagesFromBackend()
        }
    }

    /**
     * The popup's positive action just dismisses it, and it has no negative action.
     */
    private fun showErrorPopup(title: String, message: String) {
        Popups.showPopupPosNegAction(
            activity,
            "WARNING",
            title,
            message,
            { dialog, _ ->
                dialog.cancel()
            },
            null
        )
    }

    /**
     * A row is added only for an even position other than 0 that is the last box. With 7 boxes,
     * position 6 gives 6 <= 6, so boxes 7 and 8 are added. Position 4 gives 6 <= 4, so nothing
     * changes.
     */
    private fun updatePhotoBoxesVisibility(position: Int) {
        if (position > 0 && position % 2 == 0) {
            val numberOfPhotoBoxes = (addPhotoBoxes?.size ?: 0) - 1
            if (numberOfPhotoBoxes <= position) {
                addNewPhotoBoxesToScreen()
            }
        }
    }

    /**
     * The path travels with the observer so the upload step can record it against the position
     * after success.
     */
    private fun uploadPhotoFromFile(position: Int, file: File) {
        val uploadObserver =
            Base64ImageObserver(position, file.absolutePath)
        addDisposable(uploadObserver)
        HiyaImageUtils.getBase64FromFileSingle(file)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(uploadObserver)
    }

    /**
     * The observer is registered before the content resolver check. If the fragment has no
     * context, it returns without subscribing.
     */
    private fun uploadPhotoFromUri(position: Int, uri: Uri) {
        val uploadObserver = Base64ImageObserver(
            position, null,
            uri
        )
        addDisposable(uploadObserver)
        val contentResolver = context?.contentResolver ?: return
        HiyaImageUtils.getBase64FromUriSingle(uri, contentResolver)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(uploadObserver)
    }

    // region Methods - Private - Loading
    private fun hideLoadingProgress() {
        binding.ownerHubCarImagesLoading.hideHiyaLoading()
    }

    /**
     * Codes 2200 to 2299 are accepted, so camera boxes up to position 99 are recognised.
     */
    private fun isCameraImageResult(requestCode: Int): Boolean =
        requestCode in 2200 until 2300

    /**
     * Accepts 5500 to 5599; handleGalleryImageResult subtracts 5500 to get the box position.
     */
    private fun isGalleryImageResult(requestCode: Int): Boolean =
        requestCode in 5500 until 5600

    /**
     * A null message shows the loader without text.
     */
    private fun showLoadingProgress(message: String? = null) {
        binding.ownerHubCarImagesLoading.showHiyaLoading(message)
    }
    // endregion

    // endregion
    // endregion

    // region Nested Classes
    @Suppress("UNUSED")
    inner class Base64ImageObserver(
        private val currentPosition: Int,
        private val originalFilePath: String? = null,
        private val originalUri: Uri? = null,
    ) :
        DisposableSingleObserver<String>() {

        /**
         * The guard matters because getString throws once the fragment is no longer attached to a
         * context.
         */
        override fun onSuccess(base64: String) {
            if (!isAdded) return

            // An empty encoding is treated as a failed read and gets the same popup as an error.
            if (base64.isNotEmpty()) {

                this.uploadBase64EncodedImage(
                    base64,
                    currentPosition,
                    originalFilePath,
                    originalUri
                )
            } else {
                hideLoadingProgress()
                showErrorPopup(
                    getString(R.string.error_global),
                    getString(R.string.error_add_vehicle_images)
                )
            }
        }

        override fun onError(e: Throwable) {
            e.reportException()
            if (!isAdded) return
            hideLoadingProgress()
            showErrorPopup(
                getString(R.string.error_global),
                getString(R.string.error_add_vehicle_images)
            )
        }

        private fun uploadBase64EncodedImage(
            base64: String,
            position: Int,
            filePath: String?,
            uri: Uri?
        ) {
            // Without a vehicle id the upload is dropped silently, and the loader is left as it
            // is.
            val vehicleId = viewModel.vehicle
                ?.id
                ?.toLong() ?: return

            // The file path and URI are passed on so ImageUploadObserver can record where the
            // image at this position came from.
            this@OwnersCarImagesFragment.vehiclesRepository?.let {
                // create observer
                val imageObserver = ImageUploadObserver(
                    position,
                    filePath,
                    uri
                )
                addDisposable(imageObserver)
                // Show Loading Screen
                showLoadingProgress(getString(R.string.owner_hub_car_images_loading_msg_uploading_image))
                it.addImageToVehicle(vehicleId, base64)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(imageObserver)
            }
        }
    }

    /**
     * Maps selection failures to a toast. Missing camera and missing activity share one message,
     * and any other error gets the default text.
     */
    inner class ErrorObserverForSelectImage : DisposableCompletableObserver() {
        /**
         * Nothing to do on completion; the chosen image arrives through onActivityResult.
         */
        override fun onComplete() {}

        override fun onError(e: Throwable) {
            e.reportException()
            // Update error text according to exception
            val errorMsgResId = when (e) {
                is NoCameraError, is ActivityNotFoundException -> R.string.select_image_error_no_camera
                is AppPermissionNotGranted -> R.string.select_image_error_permission_not_granted
                else -> R.string.select_image_error_default
            }
            // This reads a resource before the activity null check, so it needs the fragment to
            // still be attached.
            val errorMsg = getString(errorMsgResId)

            activity?.let { activity ->
                Popups.showToastMessage(
                    activity,
                    errorMsg,
                    "SHORT"
                )
            }
        }
    }

    inner class ImageUploadObserver(
        private val currentPosition: Int,
        private val originalFilePath: String?,
        private val originalUri: Uri? = null,
    ) : DisposableSingleObserver<ArrayList<HiyaImagesModel>>() {
        /**
         * The response is the vehicle's full image list, so the new image is the id not yet stored
         * for any box. If several are new, the last one wins. Stored [10, 11] and response [10,
         * 11, 12] give 12. A null stored list gives null.
         */
        private fun getNewImageId(list: ArrayList<HiyaImagesModel>): Long? {
            var result: Long? = null
            viewModel.getImageIdList()?.let { imageIdList ->
                for (item in list) {
                    if (!imageIdList.contains(item.id)) {
                        result = item.id
                    }
                }
            }
            return result
        }

        @Suppress("UNUSED")
        private fun removePreviousImageFromServerIfExists(newImageId: Long) {
            // If this box already held a server id, that old image is deleted and
            // RemoveReplacedImageObserver then stores the new id. Otherwise the new id is stored
            // at once. For example, box 1 holding 11 with new id 12 sends a delete for 11.
            viewModel
                .getImageIdList()
                ?.let { imageIdList ->
                    if (imageIdList.size > currentPosition) {
                        val liveList = imageIdList[currentPosition]
                        var requestSent = false
                        liveList?.let {
                            val vehicleId = viewModel
                                .vehicle
                                ?.id
                                ?.toLong()
                            vehicleId?.let {
                                vehiclesRepository?.let { vehicleRepo ->
                                    requestSent = true
                                    // Show loading progress
                                    this@OwnersCarImagesFragment.showLoadingProgress(
                                        getString(R.string.owner_hub_car_images_loading_msg_removing_image)
                                    )
                                    val removeImageObserver = RemoveReplacedImageObserver(
                                        currentPosition,
                                        newImageId
                                    )
                                    addDisposable(removeImageObserver)
                                    vehicleRepo
                                        .removeImageFromVehicle(it, liveList)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(removeImageObserver)
                                }
                            }
                        }
                        // Set the new image id in the view model if the request for removing the old image was not sent
                        if (!requestSent) {
                            viewModel.setImageId(newImageId, currentPosition)
                        }
                    }
                }
        }

        private fun removePreviousImageReferences(
            position: Int,
            filePath: String?,
            uri: Uri? = null
        ) {
            when {
                uri != null -> viewModel.setVehicleImagePhotoPath(null, position)
                filePath != null -> viewModel.setVehicleImageLocalUris(uri, position)
            }
        }

        /**
         * The old id must be read by removePreviousImageFromServerIfExists before setImageId
         * overwrites the position. If the order were reversed, the delete would target the image
         * just uploaded.
         */
        override fun onSuccess(response: ArrayList<HiyaImagesModel>) {
            if (!isAdded) return

            // Null when no new id is found. No replacement delete or primary update happens then,
            // and a null id is stored for the box.
            val result = this.getNewImageId(response)

            // Replace the image uris and photo paths with the new ones
            this.removePreviousImageReferences(
                currentPosition,
                originalFilePath,
                originalUri
            )
            // Recording the local path and URI lets loadPhotosToScreen redraw the local copy ahead
            // of any remote URL after the view is rebuilt.
            this@OwnersCarImagesFragment.viewModel.setVehicleImagePhotoPath(
                originalFilePath,
                currentPosition
            )
            this@OwnersCarImagesFragment.viewModel.setVehicleImageLocalUris(
                originalUri,
                currentPosition
            )

            // Remove previous image from the server (if exists)
            result?.let(this::removePreviousImageFromServerIfExists)
            // Save image id
            viewModel.setImageId(result, currentPosition)
            // If first position set the image to primary
            if (currentPosition == 0) {
                // Box 0 is kept as the primary image, matching the fetch path, which places the
                // primary image first.
                result?.let(this@OwnersCarImagesFragment::setPrimaryImage)
            }
            // The replacement delete may have shown the loader again, and its observer hides it
            // when it finishes.
            hideLoadingProgress()
        }

        override fun onError(error: Throwable) {
            error.reportException()
            if (!isAdded) return
            hideLoadingProgress()
            // Server-supplied error text is preferred, with the generic upload message as the
            // fallback when none can be extracted.
            val msgText = when (error) {
                // In case of an HTTP error
                is HttpException -> error.extractHiyaApiException()?.error
                    ?: getString(R.string.vehicle_handover_exterior_photo_upload_issue)
                // If Obrinor Api Exception exists, display an error message with it
                is ObrinorApiException -> error.error
                    ?: getString(R.string.vehicle_handover_exterior_photo_upload_issue)
                // otherwise display the default error message
                else -> getString(R.string.vehicle_handover_exterior_photo_upload_issue)
            }

            showErrorPopup(
                getString(R.string.error_global),
                msgText
            )
        }
    }

    /**
     * Only the loader and errors are handled; the returned list is not used.
     */
    inner class PrimaryImageObserver : DisposableSingleObserver<List<HiyaImagesModel>>() {
        override fun onSuccess(t: List<HiyaImagesModel>) {
            if (!isAdded) return
            hideLoadingProgress()
        }

        override fun onError(error: Throwable) {
            error.reportException()
            if (!isAdded) return
            hideLoadingProgress()
            // Same message choice as the upload observer, with the vehicle update text as the
            // fallback.
            val msgText = when (error) {
                // In case of an HTTP error
                is HttpException -> error.extractHiyaApiException()?.error
                    ?: getString(R.string.owners_vehicle_update_error)
                // If Obrinor Api Exception exists, display an error message with it
                is ObrinorApiException -> error.error
                    ?: getString(R.string.owners_vehicle_update_error)
                // otherwise display the default error message
                else -> getString(R.string.owners_vehicle_update_error)
            }

            showErrorPopup(
                getString(R.string.error_global),
                msgText
            )
        }
    }

    /**
     * The new id is stored on both outcomes, so the box keeps its new image even if deleting the
     * replaced one fails.
     */
    @Suppress("UNUSED")
    inner class RemoveReplacedImageObserver(
        private val currentPosition: Int,
        private val newImageId: Long
    ) : DisposableSingleObserver<ArrayList<ImagesModel>>() {
        override fun onError(e: Throwable) {
            e.reportException()
            if (!isAdded) return
            hideLoadingProgress()
            viewModel.setImageId(newImageId, currentPosition)
            showErrorPopup(getString(R.string.error_global), getString(R.string.something_went_wrong))
        }

        override fun onSuccess(images: ArrayList<ImagesModel>) {
            if (!isAdded) return
            // Save image id
            hideLoadingProgress()
            viewModel.setImageId(newImageId, currentPosition)
        }
    }

    /**
     * The box and the cached state are cleared only after the server confirms. On error the image
     * stays visible.
     */
    inner class RemoveVehicleImageObserver(private val currentPosition: Int) :
        DisposableSingleObserver<ArrayList<ImagesModel>>() {
        override fun onError(e: Throwable) {
            e.reportException()
            if (!isAdded) return
            hideLoadingProgress()
            showErrorPopup(getString(R.string.error_global), getString(R.string.something_went_wrong))
        }

        /**
         * All four per-position entries are nulled, so a rebuilt view neither redraws this image
         * nor offers to delete it again.
         */
        override fun onSuccess(list: ArrayList<ImagesModel>) {
            if (!isAdded) return
            hideLoadingProgress()
            // delete the image from the photo box
            this@OwnersCarImagesFragment.removeVehicleImageFromScreen(currentPosition)
            // renew view model values
            viewModel.setVehicleImageUrls(null, currentPosition)
            viewModel.setVehicleImagePhotoPath(null, currentPosition)
            viewModel.setVehicleImageLocalUris(null, currentPosition)
            viewModel.setImageId(null, currentPosition)

        }
    }

    inner class VehicleImagesFromApiObserver :
        DisposableSingleObserver<ArrayList<HiyaImagesModel>>() {
        override fun onSuccess(imagesModels: ArrayList<HiyaImagesModel>) {
            if (!isAdded) return
            // New list with sorted array
            // Split the original list into two lists with images that have primary as true and images that have primary as false.
            val (primaryListTrue, primaryListFalse) = imagesModels.partition { it.primary == true }
            // Combine the two lists into one sorted list (primary list with the 'true' value on first)

            val resultImagesList = ArrayList(primaryListTrue + primaryListFalse)

            // Set the images
            resultImagesList.lastIndex.let { lastIndex ->
                if (lastIndex >= 0) {
                    // lastIndex >= 0 skips an empty list, whose lastIndex is -1. The
                    // post-increment compares before adding, so for 3 images lastIndex is 2 and
                    // the body runs for 0, 1 and 2, stopping after index 2 because 2 != 2 is
                    // false.
                    var index = 0
                    do {
                        val element = resultImagesList[index]
                        // Displaying at an even last position appends a row, so a list of 9 images
                        // gets boxes 7 and 8 before they are reached.
                        this@OwnersCarImagesFragment.setVehicleImageFromBackendToScreen(element, index)
                        // Ids are stored in the same sorted order as the boxes, which removal and
                        // replacement rely on.
                        viewModel.setImageId(element.id, index)
                    } while (index++ != lastIndex)
                }
            }

            hideLoadingProgress()
        }

        override fun onError(error: Throwable) {
            error.reportException()
            if (!isAdded) return
            hideLoadingProgress()
            // A message extracted from the server error is used when present, otherwise the fetch
            // failure text.
            val msgText = when (error) {
                // In case of an HTTP error
                is HttpException -> error.extractHiyaApiException()?.error
                    ?: getString(R.string.owner_hub_car_images_error_unable_to_fetch_vehicle_info)
                // If Obrinor Api Exception exists, display an error message with it
                is ObrinorApiException -> error.error
                    ?: getString(R.string.owner_hub_car_images_error_unable_to_fetch_vehicle_info)
                // otherwise display the default error message
                else -> getString(R.string.owner_hub_car_images_error_unable_to_fetch_vehicle_info)
            }

            showErrorPopup(
                getString(R.string.error_global),
                msgText
            )
        }

    }
    // endregion
}
