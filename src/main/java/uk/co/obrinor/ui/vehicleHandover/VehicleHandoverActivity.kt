/*
 * Runs a multi-screen vehicle handover flow inside a navigation host. The start destination comes
 * from an intent extra, and navigation requests from the view model are turned into destination
 * changes. It observes four view-model LiveData streams (errors, loading, toasts, navigation) and
 * turns each one-shot Event into a dialog, loading overlay, toast or navigation call. Fragments
 * call back through the contract to finish the flow, start the location settings check, register
 * or unregister the Bluetooth state receiver, and add work to the shared CompositeDisposable,
 * which onDestroy disposes. The location check is an Rx Single whose observer either continues the
 * flow, asks the system to resolve settings, or shows the location-required screen.
 */
package uk.co.obrinor.ui.vehicleHandover

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.reactivex.observers.DisposableSingleObserver
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityVehicleHandoverBinding
import uk.co.obrinor.models.exceptions.HiyaExceptionWithMessage
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.reportException
import uk.co.obrinor.utilities.toSingle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class VehicleHandoverActivity: Hilt_VehicleHandoverActivity(), VehicleHandoverActivityContract {
    /**
     * Activity-scoped view model that is kept across configuration changes, so values such as
     * bookingRef outlive a recreated activity.
     */
    private val viewModel: VehicleHandoverViewModel by viewModels()
    private lateinit var binding: ActivityVehicleHandoverBinding

    /**
     * A var so onCreate can swap in a new container if this one is already disposed, because a
     * disposed CompositeDisposable disposes anything added to it straight away.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Set only in startFlow; until then every navigation call made through the ?. operator is
     * silently skipped.
     */
    private var navController: NavController? = null
    private var navHostFragment: NavHostFragment? = null

    /**
     * Lazy so the same receiver instance is used for both registerReceiver and unregisterReceiver.
     */
    private val bluetoothListener by lazy  { BluetoothListener(this) }

    companion object {
        const val EXTRA_SHOW_REVIEW_DIALOG_BOOLEAN = "extraBooleanShowReviewDialog"
        const val EXTRA_CURRENT_BOOKING_REFERENCE = "extraCurrentBookingReference"
        const val EXTRA_CURRENT_BOOKING_PROCESS_TYPE = "extraCurrentBookingProcessType"
        const val EXTRA_FIRST_SCREEN_ID = "extraFirstScreenId"
        const val EXTRA_SHOW_REVIEW_BOOKING_REFERENCE = "extraShowReviewBookingReference"
        /**
         * Matched in onActivityResult to pick up the outcome of the resolution dialog that
         * LocationSettingsObserver starts.
         */
        const val LOCATION_ON_REQUEST_CODE = 456
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVehicleHandoverBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (compositeDisposable.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }

        // Runs before the observers below are attached, so startFlow can set navController before
        // any navigation event is handled.
        setInitialViewModelValues()

        setupToolbar()

        viewModel.apply {
            errorMessageLiveData.observe(this@VehicleHandoverActivity) { handleErrorTextToDisplay(it) }
            loadingLiveData.observe(this@VehicleHandoverActivity) { handleLoading(it) }
            toastMessageLiveData.observe(this@VehicleHandoverActivity) { handleToastEvent(it) }
            navigationActionLiveData.observe(this@VehicleHandoverActivity) { handleNavigationActionEvent(it) }
        }

        viewModel.setupPhotosForVehicleHandover()
    }

    override fun onDestroy() {
        // Disposing first cancels a pending location settings check and any work fragments added,
        // so no callback reaches a destroyed activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun checkLocationSettings() {
        val locationRequest = LocationRequest.create().setInterval(
            5000L,
        )

        // setNeedBle(true) makes the settings check also cover Bluetooth Low Energy scanning, not
        // only location.
        val builderTemp = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
            .setNeedBle(true)

        val locationSettingObserver = LocationSettingsObserver()

        LocationServices.getSettingsClient(this)
            .checkLocationSettings(builderTemp.build())
            .toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(locationSettingObserver)

        // The observer is itself a Disposable, so adding it here lets onDestroy cancel its
        // callback if the check has not finished yet.
        compositeDisposable.add(locationSettingObserver)
    }

    private fun finishCurrentBookingProcessActivity() {
        // Keyless pickups close at once. Other booking types use finishAfterTransition so any exit
        // transition can run first.
        if (viewModel.bookingType == VehicleHandoverType.PICKUP_KEYLESS) {
            finish()
        } else {
            finishAfterTransition()
        }
    }

    /**
     * Returns RESULT_OK to the caller with the review flag and, when a booking is loaded, its
     * reference. For example, drop-off complete with showDialogForReview true and booking ref R1
     * yields extras true and R1; with no booking only the flag is sent.
     */
    private fun finishFlow(showDialogForReview: Boolean = false) {
        val data = Intent()
        data.putExtra(EXTRA_SHOW_REVIEW_DIALOG_BOOLEAN, showDialogForReview)

        val booking = viewModel.booking

        if (booking != null) {
            data.putExtra(EXTRA_SHOW_REVIEW_BOOKING_REFERENCE, booking.ref)
        }

        setResult(Activity.RESULT_OK, data)

        finishCurrentBookingProcessActivity()
    }

    private fun gotoActivateKeyScreen() {
        registerBluetoothListener()
        navController?.navigateSafe(R.id.activateKeyScreenFragment)
    }

    private fun gotoDeactivateKeyScreen() {
        registerBluetoothListener()
        navController?.navigateSafe(R.id.deactivateKeyScreenFragment)
    }

    private fun gotoVerificationFailScreen(reason: LiveVerificationFailureReason?) {
        // Hides the action bar for the failure screen; onFinishLocationRequiredScreen is the place
        // in this class that shows it again.
        supportActionBar?.hide()

        navController?.apply {
            navigateSafe(
                LiveVerificationAtPickupFragmentDirections.actionLiveVerificationAtPickupFragmentToVehicleHandoverVerificationFailedFragment(reason!!),
            )
        }
    }

    private fun handleErrorTextToDisplay(response: Event<PopupToDisplay>) {
        // Nothing is shown when contentIfNotHandled gives null. If the primary message resolves to
        // null, the popup is skipped even when a secondary message exists.
        response.contentIfNotHandled?.let { content ->
            val primaryMessage = TextToDisplay.getStringFromTextToDisplay(content.primaryMessage, this.resources)
            val secondaryMessage = TextToDisplay.getStringFromTextToDisplay(content.secondaryMessage, this.resources)
            val title = TextToDisplay.getStringFromTextToDisplay(content.title, this.resources)

            primaryMessage?.let {
                // Joins the two parts on separate lines, e.g. primary "Upload failed" and
                // secondary "Try again" give "Upload failed\nTry again".
                val message =
                    if (secondaryMessage != null) "$it\n$secondaryMessage"
                    else it

                showErrorPopup(message, title)
            }
        }
    }

    private fun handleLoading(response: Loading) {
        when(response.status) {
            Loading.LoadingStatus.SHOW -> showLoading(TextToDisplay.getStringFromTextToDisplay(response.loadingMessage, this.resources))
            Loading.LoadingStatus.HIDE -> hideLoading()
        }
    }

    private fun handleNavigationAction(action: NavigationAction) {
        // Used as an expression with no else branch, so every NavigationAction must be covered.
        // Branches that navigate by themselves return early; the others yield a destination id or
        // null, and a non-null id is navigated to below.
        when (action) {
            is NavigationAction.VerificationFailScreen -> {
                gotoVerificationFailScreen(action.failureReason)
                return
            }
            is NavigationAction.UnlockCarScreen -> {
                gotoActivateKeyScreen()
                return
            }
            is NavigationAction.LockCarScreen -> {
                gotoDeactivateKeyScreen()
                return
            }
            is NavigationAction.CheckForBluetoothBeforeUnlockingCar,
            is NavigationAction.CheckForBluetoothBeforeLockingCar -> {
                // With Bluetooth off the user goes to the Bluetooth-required screen whatever the
                // direction. With it on, the locking check opens the deactivate screen and the
                // unlocking check opens the activate screen.
                if (!MyFunctions.isBluetoothEnabled()) {
                    navController?.apply {
                        navigateSafe(R.id.bluetoothRequiredScreinFragment)
                    }
                } else if (action == NavigationAction.CheckForBluetoothBeforeLockingCar) {
                    gotoDeactivateKeyScreen()
                } else {
                    gotoActivateKeyScreen()
                }
                return
            }
            NavigationAction.FaceDetectionInfoScreen -> R.id.faceDetectionInfoScreenFragment
            NavigationAction.ExteriorChecksScreen -> R.id.exteriorPhotosFragment
            NavigationAction.InteriorChecksScreen -> R.id.interiorPhotosFragment
            NavigationAction.ConditionOnlyChecksScreen -> R.id.drawingConditionPhotoFragment
            NavigationAction.FaceDetectionScreen -> R.id.faceDetectionFragment
            NavigationAction.LocationRequiredScreen -> R.id.locationPermissionRequiredFragment
            is NavigationAction.HandoverCompleteScreen -> {
                // Picks the completion destination that matches the screen the flow started on,
                // e.g. EXTERIOR_PHOTOS leads to completeExteriorPhotosFragment.
                when (action.firstScreenOfFlow) {
                    NavigationAction.FirstScreenOfFlow.INTERIOR_PHOTOS -> R.id.completeInteriorPhotosFragment
                    NavigationAction.FirstScreenOfFlow.EXTERIOR_PHOTOS -> R.id.completeExteriorPhotosFragment
                    NavigationAction.FirstScreenOfFlow.CONDITION_PHOTOS -> R.id.completeConditionPhotosFragment
                    NavigationAction.FirstScreenOfFlow.COMPLETE_HANDOVER -> R.id.handoverCompleteFragment
                    NavigationAction.FirstScreenOfFlow.QUICKSTART_INFO -> R.id.completeQuickstartInfoScreenFragment
                    NavigationAction.FirstScreenOfFlow.DEACTIVATE_KEY -> R.id.completeDeactivateKeyScreen
                }
            }
            is NavigationAction.BluetoothRequiredActions -> {
                when (action) {
                    NavigationAction.BluetoothRequiredScreen -> R.id.bluetoothRequiredScreinFragment
                    NavigationAction.RemoveBluetoothRequiredScreen -> R.id.removeBluetoothRequiredScreenFragment
                    NavigationAction.BluetoothTurnedOnForLock -> R.id.bluetoothSuccessfullyConnectedScreenFragment
                    NavigationAction.BluetoothTurnedOnForUnlock -> R.id.activateBluetoothSuccessScreenFragment
                }
            }
            // These actions yield null, so no navigation happens from this method for them.
            NavigationAction.MarkAsDroppedOff,
            NavigationAction.MarkAsPickedUp,
            NavigationAction.CheckForInteriorImagesToUploadBeforeCompletingKeylessPickup -> null
        }?.let {
            navController?.apply {
                navigateSafe(it)
            }
        }
    }

    private fun handleNavigationActionEvent(response: Event<NavigationAction>) {
        response.contentIfNotHandled?.let { handleNavigationAction(it) }
    }

    private fun handleToastEvent(response: Event<TextToDisplay>) {
        response.contentIfNotHandled?.let { message ->
            TextToDisplay.getStringFromTextToDisplay(message, this.resources)?.let {
                // The duration is passed as the string "SHORT".
                Popups.showToastMessage(this, it, "SHORT")
            }
        }
    }

    private fun hideLoading() {
        binding.vehicleHandoverLoading.hideHiyaLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the location resolution request is handled. OK continues the flow the same way as a
        // usable-location result, cancel shows the location-required screen, and any other result
        // code is ignored.
        when (requestCode) {
            LOCATION_ON_REQUEST_CODE -> when (resultCode) {
                Activity.RESULT_OK -> viewModel.onFinishQuickstartInfoScreen()
                Activity.RESULT_CANCELED -> handleNavigationAction(NavigationAction.LocationRequiredScreen)
            }
        }
    }

    private fun setInitialViewModelValues() {
        // Keeps a booking reference the view model already holds across recreation. Booking type
        // and first screen are re-read from the intent every time.
        if (viewModel.bookingRef == null)
            viewModel.bookingRef = intent.getStringExtra(EXTRA_CURRENT_BOOKING_REFERENCE)

        val typeRaw = intent.getStringExtra(EXTRA_CURRENT_BOOKING_PROCESS_TYPE)
        viewModel.updateBookingTypeFromExtra(typeRaw)

        // Falls back to R.id.startHandover when the caller sends no first-screen extra.
        val firstScreen = intent.getIntExtra(EXTRA_FIRST_SCREEN_ID, R.id.startHandover)
        viewModel.firstScreenInt = firstScreen

        // The flow is started only when the fragment back stack is empty.
        if (supportFragmentManager.backStackEntryCount == 0) { startFlow() }
    }

    private fun setPurpleStatusBar(activity: Activity) {
        val flags = activity.window.decorView.systemUiVisibility
        // Clearing the light-status-bar flag gives light icons on the purple bar;
        // setWhiteStatusBar sets the flag for dark icons on white.
        activity.window.decorView.systemUiVisibility = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        activity.window.statusBarColor = getColor(R.color.lightPurple)
    }

    private fun setWhiteStatusBar(activity: Activity) {
        val flags = activity.window.decorView.systemUiVisibility
        activity.window.decorView.systemUiVisibility = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.statusBarColor = getColor(R.color.white)
    }

    private fun setupToolbar() {
        binding.vehicleHandoverToolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun showErrorPopup(message: String, title: String? = null) {
        // Blank messages produce no dialog at all.
        if (message.isNotBlank()) {
            val dialog = this.buildAlertDialog(
                title = title,
                message = message,
                positiveText = this.getString(R.string.ok),
                positiveListener = { dialog, _ -> dialog.dismiss() })

            dialog.show()
        }
    }

    private fun showLoading(message: String?) {
        binding.vehicleHandoverLoading.showHiyaLoading(message)
    }

    private fun startFlow() {
        val startDestinationId = viewModel.firstScreenInt

        navHostFragment = supportFragmentManager.findFragmentById(R.id.flyHandoverFacsNavHostFragment) as NavHostFragment
        navController = navHostFragment?.navController
        val navGraph = navController?.navInflater?.inflate(R.navigation.nav_handover)

        if (navGraph != null) {
            // Overrides the graph's own start destination with the screen chosen from the intent
            // before the graph is attached to the controller.
            navGraph.setStartDestination(startDestinationId)
            navController?.graph = navGraph
            // Runs on every destination change, keeping the toolbar and status bar in step with
            // the visible fragment.
            navController?.addOnDestinationChangedListener { _, destination, _ ->
                updateScreenForFragment(destination.id)
            }
        } else {
            // Without a graph the flow cannot run, so the error is reported and the activity
            // closes.
            reportException(HiyaExceptionWithMessage("nav graph is null"))
            finish()
        }
    }

    private fun updateScreenForFragment(fragmentId: Int?) {
        updateToolbarForFragment(fragmentId)
        updateStatusBarForFragment(fragmentId)
    }

    private fun updateStatusBarForFragment(fragmentId: Int?) {
        // Only these two destinations change the status bar; any other destination keeps whichever
        // colour was set last.
        when (fragmentId) {
            R.id.quickstartInfoScreenFragment -> setPurpleStatusBar(this)
            R.id.handoverTypeScreenFragment -> setWhiteStatusBar(this)
        }
    }

    private fun updateToolbarForFragment(fragmentId: Int?) {
        when (fragmentId) {
            // The toolbar is hidden only on the quickstart info screen and shown on every other
            // destination.
            R.id.quickstartInfoScreenFragment -> binding.vehicleHandoverToolbar.visibility = View.GONE
            else -> binding.vehicleHandoverToolbar.visibility = View.VISIBLE
        }
    }

    inner class LocationSettingsObserver: DisposableSingleObserver<LocationSettingsResponse>() {
        override fun onSuccess(t: LocationSettingsResponse) {
            val locationSettingsStates = t.locationSettingsStates

            // Null states count as usable, so the flow goes on; only an explicit unusable result
            // leads to the location-required screen.
            if (locationSettingsStates != null && !locationSettingsStates.isLocationUsable) {
                handleNavigationAction(NavigationAction.LocationRequiredScreen)
            } else {
                viewModel.onFinishQuickstartInfoScreen()
            }
        }

        override fun onError(exception: Throwable) {
            // A non-ApiException gives a null status and falls to else. RESOLUTION_REQUIRED opens
            // the system dialog, whose result comes back through onActivityResult; nothing happens
            // if that exception is not resolvable.
            when ((exception as? ApiException)?.statusCode) {
                CommonStatusCodes.RESOLUTION_REQUIRED -> {
                    (exception as? ResolvableApiException)?.startResolutionForResult(
                        this@VehicleHandoverActivity,
                        LOCATION_ON_REQUEST_CODE,
                    )
                }
                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                    handleNavigationAction(NavigationAction.LocationRequiredScreen)
                }
                else -> handleNavigationAction(NavigationAction.LocationRequiredScreen)
            }
        }
    }

    //Contract
    override fun onFinishLocationRequiredScreen() {
        // Brings back the action bar that gotoVerificationFailScreen may have hidden, then
        // continues the flow as after the quickstart info screen.
        supportActionBar?.show()

        viewModel.onFinishQuickstartInfoScreen()
    }

    /**
     * Drop-off completion can ask the caller to show a review dialog; pickup completion always
     * sends false.
     */
    override fun onFinishDropoffCompleteScreen(showReviewDialog: Boolean) = finishFlow(showReviewDialog)

    override fun onFinishPickupCompleteScreen() = finishFlow()

    /**
     * Leaving the quickstart FAQ screen starts the asynchronous location settings check; the flow
     * continues from its observer or from onActivityResult.
     */
    override fun onFinishQuickstartFaqScreen() = checkLocationSettings()

    override fun onVerificationFail(failureReason: LiveVerificationFailureReason?) = gotoVerificationFailScreen(failureReason)

    override fun addDisposable(disposable: Disposable) {
        // Work added here is cancelled when the activity is destroyed.
        compositeDisposable.add(disposable)
    }

    override fun showCustomerServicePopup() {
        // Opens the Intercom home space, then has the view model report logs for the live chat
        // contact.
        Intercom.client().present(IntercomSpace.Home)
        viewModel.reportAccmLogsWhenUserContactsLiveChat()
    }

    override fun registerBluetoothListener() {
        val intentFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Also called by both key screen transitions, so every trip to those screens registers the
        // receiver again.
        registerReceiver(bluetoothListener, intentFilter)
    }

    override fun unregisterBluetoothListener() {
        // Must follow a registration, since unregisterReceiver throws IllegalArgumentException for
        // a receiver that is not registered.
        unregisterReceiver(bluetoothListener)
    }
}
