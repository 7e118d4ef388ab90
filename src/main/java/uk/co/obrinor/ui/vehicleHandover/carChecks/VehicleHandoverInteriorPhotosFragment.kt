/*
 * Runs the vehicle-interior step of a handover: a fuel photo box at position 0 and detail photo
 * boxes from position 1 up share one indexed list, and more boxes are added in pairs as the user
 * fills them. Tapping a box creates a temp file, stores it in the shared view model under a
 * request code (base plus box index), and opens the camera. onActivityResult turns the code back
 * into a position, shows the photo, and compresses it on an IO thread before the view model
 * uploads it. View-model events then re-enable Next or clear a box whose upload failed. Only the
 * fuel photo is needed to move on.
 */
package uk.co.obrinor.ui.vehicleHandover.carChecks

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import retrofit2.HttpException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentVehicleHandoverInteriorPhotosBinding
import uk.co.obrinor.databinding.PhotoBoxesRowBinding
import uk.co.obrinor.image.HiyaImageSelect
import uk.co.obrinor.image.HiyaImageSelectImpl
import uk.co.obrinor.image.HiyaImageUtils
import uk.co.obrinor.image.NoCameraError
import uk.co.obrinor.models.exceptions.AppPermissionNotGranted
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.BookingImageType
import uk.co.obrinor.models.helpers.HandoverPhotoDisplayInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.AddPhotoBox
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverActivityContract
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverType
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverViewModel
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.extractHiyaApiException
import uk.co.obrinor.utilities.Popups

class VehicleHandoverInteriorPhotosFragment: GeneralBaseFragment() {

	private val viewModel: VehicleHandoverViewModel by activityViewModels()
	private lateinit var binding: FragmentVehicleHandoverInteriorPhotosBinding
	/**
	 * Box at index i is the box for list position i, so request codes, view-model positions and
	 * this list all share one index space. It is nulled in onDestroyView so that
	 * setupAddPhotoBoxes rebuilds it from the new binding instead of keeping views from the
	 * destroyed one.
	 */
	private var interiorPhotoBoxes: ArrayList<AddPhotoBox>? = null
	/**
	 * Index for the next pair of added boxes; it starts at 3 because the layout already holds
	 * boxes 0, 1 and 2.
	 */
	private var nextAddPhotoBoxId = 3
	private var hiyaImageSelect: HiyaImageSelect? = null
	private var analytics: FirebaseAnalytics? = null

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

	override fun onDestroyView() {
		// Rows added at runtime go away with the view, so the list and the next index both go back
		// to the layout's three boxes.
		interiorPhotoBoxes = null
		nextAddPhotoBoxId = 3
		super.onDestroyView()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Created in onCreate rather than with the view, so one selector serves the fragment
		// across view recreations.
		hiyaImageSelect = HiyaImageSelectImpl()
	}

	override fun onResume() {
		super.onResume()
		hideLoadingProgress()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// setupValues must run before the observers below, because interiorImagesLiveData may
		// deliver stored photos at once and setImageFromFile does nothing while interiorPhotoBoxes
		// is null.
		setupValues()
		setListeners()

		binding.fragmentVehicleHandoverVehicleInteriorNextBtn.setEnabled(true)

		viewModel.run {
			enableNextButtonLiveData.observe(
				viewLifecycleOwner
			) {
				enableNextButtonEvent(it)
			}
			removeInteriorImageLiveData.observe(
				viewLifecycleOwner
			) {
				removeImageEvent(it)
			}
			interiorImagesLiveData.observe(
				viewLifecycleOwner
			) {
				handlePhotoList(it)
			}
		}

		// The booking is fetched only when the shared view model does not hold one yet.
		if (viewModel.booking == null) {
			viewModel.fetchBooking()
		}
	}

	override fun onActivityResult(
		requestCode: Int,
		resultCode: Int,
		data: Intent?
	) {
		super.onActivityResult(requestCode, resultCode, data)

		// Request codes outside both ranges are ignored.
		if (isFuelPhotoResult(requestCode)) {
			handleFuelPhotoResult(requestCode, resultCode, data)
		} else if (isInteriorPhotoResult(requestCode)) {
			handleInteriorPhotoResult(requestCode, resultCode, data)
		}
	}

	private fun handleFuelPhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
		val absoluteFilePath = viewModel.getAbsoluteFilePath(requestCode)
		// The temp path is queued for deletion even when the capture was cancelled; if no path was
		// stored for this code, the result is dropped silently.
		viewModel.addPhotoPathForDeletion(absoluteFilePath ?: return)
		if (resultCode == Activity.RESULT_OK) {
			// Position comes from removing the base again: the fuel box at index 0 launched with
			// the fuel base plus 0, so it maps back to position 0.
			handlePhotoResult(
				absoluteFilePath,
				requestCode - VehicleHandoverViewModel.REQUEST_CODE_BASE_FUEL_MILEAGE_PHOTOS
			)
		}
	}

	private fun handleInteriorPhotoResult(requestCode: Int, resultCode: Int, data: Intent?) {
		val absoluteFilePath = viewModel.getAbsoluteFilePath(requestCode)
		viewModel.addPhotoPathForDeletion(absoluteFilePath ?: return)
		if (resultCode == Activity.RESULT_OK) {
			// An added box at index 3 launched with the interior base plus 3, so the result maps
			// back to position 3 of interiorPhotoBoxes.
			handlePhotoResult(
				absoluteFilePath,
				requestCode - VehicleHandoverViewModel.REQUEST_CODE_BASE_INTERIOR_PHOTOS
			)
		}
	}

	/**
	 * Restores photos held by the view model, for example after the view is recreated. Null
	 * entries and files that no longer exist are skipped. Because filling position 2 adds boxes 3
	 * and 4, later positions only fit if earlier even positions were restored first.
	 */
	fun handlePhotoList(list: List<HandoverPhotoDisplayInfo?>) {
		list.forEach {
			if (it == null) return@forEach
			val file = it.fileLocation?.let { fileLoc ->
				File(fileLoc)
			}
			if (file != null && file.exists()) {
				setImageFromFile(it.listPosition, file)
			}
		}
	}

	private fun handlePhotoResult(absoluteFilePath: String?, position: Int) {
		val file: File? = absoluteFilePath?.let {
			File(it)
		}
		// A missing path or file shows a popup and does not record, compress or upload anything.
		if (absoluteFilePath == null || file == null || !file.exists()) {
			showErrorPopup(
				getString(R.string.popup_generic_title),
				getString(R.string.no_image)
			)
		} else {
			viewModel.addPhotoResultFromCamera(
				absoluteFilePath,
				screen = HandoverPhotoDisplayInfo.Screen.INTERIOR,
				position = position
			)
			// The uncompressed original is shown in the box right away; the compressed copy is
			// only used for upload.
			setImageFromFile(position, file)
			compressFileForUpload(position, File(absoluteFilePath))
		}
	}

	// Request codes: fuel photos use 600..699, interior photos use 1100..1199
	private fun isFuelPhotoResult(requestCode: Int) =
		requestCode >= VehicleHandoverViewModel.REQUEST_CODE_BASE_FUEL_MILEAGE_PHOTOS &&
				requestCode < 700

	private fun isInteriorPhotoResult(requestCode: Int) =
		requestCode >= VehicleHandoverViewModel.REQUEST_CODE_BASE_INTERIOR_PHOTOS &&
				requestCode < 1200

	private fun setImageFromFile(position: Int, file: File) {
		interiorPhotoBoxes?.run {
			if (file.exists()) {
				// A position past the end of the list is ignored, as is any photo arriving while
				// the view is gone (list null).
				if (size > position) {
					get(position).setImageFromFile(file)
					// Positions 0 and 1 never grow the grid; updateInteriorPhotoBoxesVisibility
					// also reacts only to even positions, so in practice only 2, 4, 6 and so on
					// add rows.
					if (position > 1) updateInteriorPhotoBoxesVisibility(position)
				}
			} else {
				hideLoadingProgress()
				viewModel.reportException(
					HiyaExceptionWithMessage("file does not exist")
				)
			}
		}
	}

	/**
	 * Acts only when getContentIfNotHandled yields a value: it hides the Next-button spinner, then
	 * sets Next enabled to the delivered boolean, so false leaves it disabled.
	 */
	fun enableNextButtonEvent(event: Event<Boolean>) {
		event.getContentIfNotHandled()?.run {
			hideNextButtonLoadingProgress()
			binding.fragmentVehicleHandoverVehicleInteriorNextBtn.setEnabled(this)
		}
	}

	/**
	 * Only the position in the pair is used; the image type is ignored.
	 */
	fun removeImageEvent(event: Event<Pair<Int, BookingImageType?>>) {
		event.getContentIfNotHandled()?.run {
			removeImageAfterUploadFail(first)
		}
	}

	private fun setupValues() {
		binding.vehicleHandoverVehicleInteriorMessage.text =
			Html.fromHtml(getString(R.string.allocation_required_labels_mandatory))

		// Every branch shows the issues button. Pickup and dropoff differ in the title, while
		// keyless and key handover differ in the instruction text.
		when (viewModel.bookingType) {
			VehicleHandoverType.PICKUP_KEYLESS -> {
				binding.vehicleHandoverVehicleInteriorScreenTitle.text = getString(
					R.string.allocation_interior_screen_title
				)
				binding.vehicleHandoverVehicleInteriorScreenMessage.text = Html.fromHtml(
					getString(R.string.allocation_interior_instruction1)
				)
				binding.vehicleHandoverVehicleInteriorIssuesBtn.visibility = View.VISIBLE
			}
			VehicleHandoverType.PICKUP_KEY_HANDOVER -> {
				binding.vehicleHandoverVehicleInteriorScreenTitle.text = getString(
					R.string.allocation_interior_screen_title
				)
				binding.vehicleHandoverVehicleInteriorScreenMessage.text = Html.fromHtml(
					getString(R.string.allocation_interior_instruction_keys_change1)
				)
				binding.vehicleHandoverVehicleInteriorIssuesBtn.visibility = View.VISIBLE
			}
			VehicleHandoverType.DROPOFF_KEYLESS -> {
				binding.vehicleHandoverVehicleInteriorScreenTitle.text = getString(
					R.string.return_interior_screen_title
				)
				binding.vehicleHandoverVehicleInteriorScreenMessage.text = Html.fromHtml(
					getString(R.string.return_interior_instruction1)
				)
				binding.vehicleHandoverVehicleInteriorIssuesBtn.visibility = View.VISIBLE
			}
			VehicleHandoverType.DROPOFF_KEY_HANDOVER -> {
				binding.vehicleHandoverVehicleInteriorScreenTitle.text = getString(
					R.string.return_interior_screen_title
				)
				binding.vehicleHandoverVehicleInteriorScreenMessage.text = Html.fromHtml(
					getString(R.string.return_interior_instruction_keys_change1)
				)
				binding.vehicleHandoverVehicleInteriorIssuesBtn.visibility = View.VISIBLE
			}
		}

		setupAddPhotoBoxes()
	}

	private fun setupAddPhotoBoxes() {
		// An existing list is kept as is. Index 0 gets the fuel title and the other two the
		// interior title.
		interiorPhotoBoxes = interiorPhotoBoxes ?: run {
			arrayListOf(
				binding.vehicleHandoverVehicleInteriorPhoto0,
				binding.vehicleHandoverVehicleInteriorPhoto01,
				binding.vehicleHandoverVehicleInteriorPhoto02
			).apply {
				forEachIndexed { index, it ->
					it.setPhotoTitle(getString(
						if(index == 0) R.string.allocation_fuel_photo_title
						else R.string.allocation_interior_photo_title
					))
				}
			}
		}
	}

	private fun setListeners() {
		binding.fragmentVehicleHandoverVehicleInteriorNextBtn.setOnClickListener {
			onBottomButtonClicked()
		}

		// These indexes must match the box order in setupAddPhotoBoxes, since they become list
		// positions.
		binding.vehicleHandoverVehicleInteriorPhoto0.setOnClickListener {
			onTakePhotoCardClicked(0, BookingImageType.FUEL)
		}
		binding.vehicleHandoverVehicleInteriorPhoto01.setOnClickListener {
			onTakePhotoCardClicked(1, BookingImageType.DETAIL)
		}
		binding.vehicleHandoverVehicleInteriorPhoto02.setOnClickListener {
			onTakePhotoCardClicked(2, BookingImageType.DETAIL)
		}

		// The host activity must implement VehicleHandoverActivityContract, or this cast throws.
		binding.vehicleHandoverVehicleInteriorIssuesBtn.setOnClickListener {
			(activity as VehicleHandoverActivityContract).showCustomerServicePopup()
		}
	}

	private fun addNewInteriorPhotoBoxesToScreen() {
		val rowBinding = PhotoBoxesRowBinding.inflate(
			LayoutInflater.from(requireContext()),
			binding.vehicleHandoverVehicleInteriorPhotoboxContainer,
			false
		)
		// Copied into vals so each listener keeps its own index after nextAddPhotoBoxId moves on.
		val requestCode1 = nextAddPhotoBoxId
		rowBinding.photoBoxRowBox01.let {
			it.setPhotoTitle(getString(R.string.allocation_interior_photo_title))
			it.setOnClickListener { onTakePhotoCardClicked(requestCode1, BookingImageType.DETAIL) }
			interiorPhotoBoxes?.add(it)
		}
		val requestCode2 = nextAddPhotoBoxId + 1
		rowBinding.photoBoxRowBox02.let {
			it.setPhotoTitle(getString(R.string.allocation_interior_photo_title))
			it.setOnClickListener { onTakePhotoCardClicked(requestCode2, BookingImageType.DETAIL) }
			interiorPhotoBoxes?.add(it)
		}

		binding.vehicleHandoverVehicleInteriorPhotoboxContainer.addView(rowBinding.root)
		// The first call adds boxes 3 and 4 and leaves the next index at 5; the next call adds 5
		// and 6.
		nextAddPhotoBoxId += 2
	}

	private fun onBottomButtonClicked() {
		if (canUserProceed()) {
			onUserHasFinishedWithScreen()
		} else {
			showImagesAreRequiredPopup()
		}
	}

	/**
	 * Only the fuel box gates Next; without it the user can still go on through the
	 * images-required popup.
	 */
	private fun canUserProceed() = binding.vehicleHandoverVehicleInteriorPhoto0.hasImage()

	private fun updateInteriorPhotoBoxesVisibility(position: Int) {
		// Grows the grid when the last box is filled. With size 3, position 2 gives 2 <= 2, so
		// boxes 3 and 4 are added (size 5). Position 4 then gives 4 <= 4 and adds 5 and 6.
		// Retaking position 2 at size 5 gives 4 <= 2, which is false, so nothing is added.
		if (position > 0 && position%2 == 0) {
			((interiorPhotoBoxes?.size ?: 0)-1).run {
				if (this <= position) {
					addNewInteriorPhotoBoxesToScreen()
				}
			}
		}
	}

	private fun onTakePhotoCardClicked(imageIndex: Int, bookingImageType: BookingImageType) {
		val requestCode = when (bookingImageType) {
			BookingImageType.FUEL -> {
				imageIndex + VehicleHandoverViewModel.REQUEST_CODE_BASE_FUEL_MILEAGE_PHOTOS
			}
			BookingImageType.DETAIL -> {
				imageIndex + VehicleHandoverViewModel.REQUEST_CODE_BASE_INTERIOR_PHOTOS
			}
			else -> {
				0
			}
		}
		getContext()?.let {
			// If the camera's output file cannot be created, the error is reported and no camera
			// is opened.
			val tempFile: File? = try {
				HiyaImageUtils.createTempImageFile(it)
			} catch (ex: IOException) {
				viewModel.reportException(ex)
				null
			}catch (ex: SecurityException) {
				viewModel.reportException(ex)
				null
			}
			tempFile?.let {
				var errorObserverForSelectImage = ErrorObserverForSelectImage()
				// The observer is registered through addDisposable so it is tracked with the
				// fragment's other subscriptions.
				addDisposable(errorObserverForSelectImage)

				// Must be stored before the camera opens, because onActivityResult finds the file
				// only through this request code.
				viewModel.addRequestCodeAndAbsoluteFilePath(requestCode, tempFile.absolutePath)
				hiyaImageSelect?.openUsersCameraForPhoto(
					errorObserverForSelectImage,
					this,
					requestCode,
					tempFile
				)
			}
		}
	}

	private fun compressFileForUpload(listPosition: Int, file: File) {
		context?.run {
			// showLoadingProgress also disables Next until the compression or upload path enables
			// it again.
			showLoadingProgress()
			val compressedImageFile: File? = try {
				HiyaImageUtils.createTempImageFile(this)
			} catch (ex: IOException) {
				viewModel.reportException(ex)
				null
			} catch (ex: SecurityException) {
				viewModel.reportException(ex)
				null
			}
			// Without a target file, the box is cleared and Next is enabled again, as on a
			// compression error.
			if (compressedImageFile == null) {
				hideLoadingProgress()
				binding.fragmentVehicleHandoverVehicleInteriorNextBtn.setEnabled(true)
				removeImageAfterUploadFail(listPosition)
				showImageUploadError()
				return
			}

			var compressFileObserver = CompressFileObserver(listPosition)
			addDisposable(compressFileObserver)

			// Compresses to quality 40 on the IO scheduler; results come back on the main thread
			// because the observer updates views.
			HiyaImageUtils.compressFileSingle(file, compressedImageFile.absolutePath, quality = 40)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(compressFileObserver)
		}
	}

	/**
	 * Carries the list position so a failure clears the right box, even with several compressions
	 * running at once.
	 */
	inner class CompressFileObserver(private val listPosition: Int): DisposableSingleObserver<File>() {
		override fun onSuccess(compressedFile: File) {
			hideLoadingProgress()
			// The compressed copy is also queued for deletion before it is handed to upload.
			viewModel.addPhotoPathForDeletion(compressedFile.absolutePath)
			uploadPhoto(listPosition, compressedFile)
		}

		override fun onError(e: Throwable) {
			hideLoadingProgress()
			binding.fragmentVehicleHandoverVehicleInteriorNextBtn.setEnabled(true)
			viewModel.reportException(e)
			// Uses the server's error text when an HttpException or ObrinorApiException carries
			// one, and a generic unknown-error string otherwise; "try again" is then added to the
			// message.
			val errorMessage = when(e) {
				is HttpException -> {
					(e.extractHiyaApiException()?.error ?: getString(R.string.unknown_error)).run {
						this
					}
				}
				is ObrinorApiException -> {
					e.error ?: getString(R.string.unknown_error)
				}
				else -> {
					getString(R.string.unknown_error)
				}
			}
			removeImageAfterUploadFail(listPosition)
			showImageUploadError("$errorMessage ${getString(R.string.tryAgain)}")
		}
	}

	private fun uploadPhoto(listPosition: Int, file: File) {
		viewModel.processAndUploadCompressedPhoto(
			listPosition,
			file,
			HandoverPhotoDisplayInfo.Screen.INTERIOR
		)
		// Next stays disabled until the view model sends an enableNextButtonLiveData event; an
		// upload failure comes back through removeInteriorImageLiveData and clears the box.
		binding.fragmentVehicleHandoverVehicleInteriorNextBtn.setEnabled(false)
	}

	/**
	 * Success of the camera request is handled in onActivityResult, so only failures are handled
	 * here: each is reported, then shown as a short toast.
	 */
	inner class ErrorObserverForSelectImage: DisposableCompletableObserver() {
		override fun onComplete() {
		}

		override fun onError(e: Throwable) {
			viewModel.reportException(e)

			val msg = when (e) {
				is NoCameraError,
				is ActivityNotFoundException -> {
					getString(R.string.error_no_camera)
				}
				is AppPermissionNotGranted -> {
					getString(R.string.error_no_camera_permission)
				}
				else -> {
					getString(R.string.error_no_photo_chosen)
				}
			}
			activity?.let {
				Popups.showToastMessage(
					it,
					msg,
					"SHORT"
				)
			}
		}
	}

	/**
	 * Positions outside the list are ignored rather than throwing.
	 */
	private fun removeImageAfterUploadFail(position: Int) {
		interiorPhotoBoxes?.run {
			if (position >= 0 && position < size) {
				get(position).clearImage()
			}
		}
	}

	private fun showLoadingProgress(msg: String? = null) {
		binding.fragmentVehicleHandoverVehicleInteriorNextBtn.setEnabled(false)
		binding.vehicleHandoverVehicleInteriorLoading.showHiyaLoading(msg)
	}

	private fun hideLoadingProgress() {
		binding.vehicleHandoverVehicleInteriorLoading.hideHiyaLoading()
	}

	private fun showNextButtonLoadingProgress() {
		binding.fragmentVehicleHandoverVehicleInteriorNextBtn.setEnabled(false)
		binding.vehicleHandoverVehicleInteriorNextButtonLoading.visibility = View.VISIBLE
	}

	private fun hideNextButtonLoadingProgress() {
		binding.fragmentVehicleHandoverVehicleInteriorNextBtn.setEnabled(true)
		binding.vehicleHandoverVehicleInteriorNextButtonLoading.visibility = View.INVISIBLE
	}

	private fun showErrorPopup(title: String, msg: String) {
		context?.run {
			// With no context no dialog is built, and the safe call skips show.
			buildAlertDialog(
				title = title,
				message = msg,
				positiveText = getString(R.string.ok),
				positiveListener = { dialog, _ ->
					dialog.dismiss()
				}
			)
		}?.show()
	}

	private fun showImageUploadError(msg: String? = null) {
		showErrorPopup(
			title = getString(R.string.popup_generic_title),
			msg = msg ?: getString(R.string.image_upload_error)
		)
	}

	private fun showImagesAreRequiredPopup() {
		// The positive action goes on without the fuel photo; the negative one only cancels the
		// dialog.
		Popups.showPopupPosNegAction(
			activity,
			"CONTINUE",
			getString(R.string.images_required_title),
			getString(R.string.images_required_message),
			{ _, _ ->
				onContinueWithoutImagesClick()
			},
			{ dialog, _ ->
				dialog.cancel()
			}
		)
	}

	private fun onContinueWithoutImagesClick() {
		// The skipped-photo choice is recorded through reportException before moving on.
		viewModel.reportException(
			HiyaExceptionWithMessage("Continue without photos")
		)
		onUserHasFinishedWithScreen()
	}

	private fun onUserHasFinishedWithScreen() {
		viewModel.nextActionAfterInteriorPhotos()
	}
}
