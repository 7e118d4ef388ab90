package uk.co.obrinor.ui.driverBookings.bookingScreen

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.Manifest
import org.threeten.bp.format.DateTimeFormatter
import androidx.activity.result.contract.ActivityResultContracts
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Address
import android.location.Location
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.annotation.StringRes
import androidx.core.net.toUri
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels
import com.solraria.kaas.library.exception.NotInitializedException
import com.google.android.gms.location.LocationRequest
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.ArrayList
import java.util.Locale
import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.DialogReviewBinding
import uk.co.obrinor.databinding.FragmentBookingDriverBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.QuickstartAction
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.repositories.DeviceLocationRepository
import uk.co.obrinor.repositories.DeviceLocationRepositoryImpl
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.driverBookings.DriverBookingViewModel
import uk.co.obrinor.ui.driverBookings.bookingScreen.DriverBookingScreenState.ActionButtonsState
import uk.co.obrinor.ui.driverBookings.bookingScreen.DriverBookingScreenState.ChangeBookingAction
import uk.co.obrinor.ui.driverBookings.bookingScreen.DriverBookingScreenState.HelpButtonAction
import uk.co.obrinor.ui.driverBookings.bookingScreen.DriverBookingScreenState.PrimaryAction
import uk.co.obrinor.ui.driverBookings.bookingScreen.DriverBookingScreenState.SecondaryAction
import uk.co.obrinor.ui.driverBookings.bookingScreen.DriverBookingScreenState.SuperPrimaryAction
import uk.co.obrinor.ui.driverBookings.bookingScreen.LocationSectionState.AccessInstructionsVisibility
import uk.co.obrinor.ui.driverBookings.bookingScreen.LocationSectionState.VehicleLocationType
import uk.co.obrinor.ui.driverBookings.bookingScreen.LocationSectionState.WarningMessageType
import uk.co.obrinor.ui.driverSide.DriverSideActivity
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.ButtonState
import uk.co.obrinor.ui.messaging.HiyaChatActivity
import uk.co.obrinor.ui.payment.StripeActivity
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverActivity
import uk.co.obrinor.ui.vehicleHandover.VehicleHandoverType
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.ScreenTransitionType
import uk.co.obrinor.utilities.buildAlertDialog

/**
 * Hosted only by an activity that implements DriverSideActivityContract: many methods below cast
 * activity with a hard `as`, which throws ClassCastException under any other host. The few calls
 * that use `as? DriverSideActivity` do nothing when the host is a different class.
 */
class DriverBookingFragment : GeneralBaseFragment() {
    /**
     * Scoped to the nested booking navigation graph rather than to this fragment. Any destination
     * that asks for the same graph scope gets the same instance, and it lives as long as that
     * graph stays on the back stack, so it can still hold a booking from an earlier visit.
     * onCreate checks for that case.
     */
    private val viewModel by navGraphViewModels<DriverBookingViewModel>(R.id.nav_driver_booking_nested_graph) {
        defaultViewModelProviderFactory
    }
    /**
     * Supplies bookingRef and isCurrentActiveBooking, which onCreate copies into the view model
     * every time the fragment is created.
     */
    val args: DriverBookingFragmentArgs by navArgs()
    /**
     * Activity-scoped. Here it is only consulted through isNoChargeForBooking, to decide whether
     * the cancel dialogs warn about a cancellation cost.
     */
    private val driverDetailsViewModel by activityViewModels<DriverDetailsViewModel>()
    /**
     * Stays null if onCreate runs without an attached activity, so every logEvent call goes
     * through a safe call.
     */
    private var analytics: FirebaseAnalytics? = null
    /**
     * Built in onCreate and, if still null, again in refreshLocation. getLastLocation skips the
     * distance check when it is null, and fetchAddressForVehiclesCurrentLocation does nothing when
     * it is null.
     */
    private var locationRepository: DeviceLocationRepository? = null
    private lateinit var binding: FragmentBookingDriverBinding
    private var bookingRef: String? = null
    private var isCurrentActiveBooking: Boolean = false

    /**
     * Each of the three permission launchers is tied to one request code, so the shared result
     * handler knows which action to resume. They have to be registered while the fragment is being
     * constructed, because registerForActivityResult must be called before the fragment reaches
     * the started state.
     */
    private val requestPermissionForPickupLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perm ->
        handleLocationPermissions(perm.entries, PERMISSIONS_PICKUP_REQUEST_CODE)
    }

    private val requestPermissionForUnlockLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perm ->
        handleLocationPermissions(perm.entries, PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE)
    }

    private val requestPermissionForLockLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { perm ->
        handleLocationPermissions(perm.entries, PERMISSIONS_LOCK_BUTTON_REQUEST_CODE)
    }

    /**
     * Runs whenever VehicleHandoverActivity returns, whatever its result code. The booking is
     * always reloaded first, because the handover may have changed its state on the server side.
     */
    private val vehicleHandoverResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { activityResult: ActivityResult ->
        viewModel.getBookingDetailsForVehicleHandover()

        // Show the review popup if the handover flow asked for it
        val data = activityResult.data
        // data is null when the handover activity finishes without setting a result intent. In
        // that case the review popup is skipped and only the reload happens.
        data?.run {
            if (getBooleanExtra("extraBooleanShowReviewDialog", false)) {
                showReviewPopup()
            }
        }
    }

    /**
     * Only the Stripe payment screen is started with startActivityForResult (from
     * handleStripeEvent). Any other request code falls through the when and only reaches the
     * superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            StripeActivity.STRIPE_MAKE_PAYMENT_REQUEST_CODE -> onStripeActivityResult(resultCode, data)
        }
    }

    /**
     * Analytics and the location repository both need an activity context, so neither is created
     * if activity is null here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.run {
            analytics = FirebaseAnalytics.getInstance(this)
            locationRepository = DeviceLocationRepositoryImpl(this)
        }

        // Example: the graph-scoped view model still holds "A" from an earlier visit and the
        // arguments now carry "B". The old booking is cleared, then "B" is stored. If the view
        // model holds null, nothing is cleared. If it already holds "B", the loaded booking is
        // kept.
        val navArgsBookingRef = args.bookingRef
        val viewModelBookingRef = viewModel.getHiyaBookingRef()

        // Clear the old booking if the view model holds a different one.
        if (viewModelBookingRef != navArgsBookingRef && viewModelBookingRef != null) {
            viewModel.clearLastBooking()
        }

        // This runs before onViewCreated calls getBookingDetails, so the load always uses the
        // reference from the current navigation arguments.
        viewModel.setHiyaBookingRef(navArgsBookingRef)

        viewModel.setCurrentActiveBooking(args.isCurrentActiveBooking)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        DialogReviewBinding.inflate(inflater)
        // The binding is lateinit. Any method that touches binding before this line, or from a
        // callback after the view is gone, would fail, which is why the asynchronous observers
        // check isAdded first.
        binding = FragmentBookingDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Saves the booking reference under BOOKING_REF_BUNDLE, preferring the value held by the view
     * model, together with the active-booking flag.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.getHiyaBookingRef().let {
            outState.putString(BOOKING_REF_BUNDLE, if (it != null) it else bookingRef)
            outState.putBoolean(IS_CURRENT_ACTIVE_BOOKING_BUNDLE, isCurrentActiveBooking)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * added again when the view is recreated. That is also why the one-shot handlers below unwrap
     * their Event before acting.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.run {
            actionOutcomeEventLiveData.observe(viewLifecycleOwner, ::handleActionOutcomeEvent)
            quickstartStatusChangeLiveData.observe(
                viewLifecycleOwner,
                ::handleNewQuickstartStatus,
            )
            stripe3dEventForFmacLiveData.observe(viewLifecycleOwner, ::handleStripeEvent)
            errorMessageLiveData.observe(viewLifecycleOwner, ::handleErrorTextToDisplay)
            loadingLiveData.observe(viewLifecycleOwner, ::handleLoadingEvent)
            toastMessageLiveData.observe(viewLifecycleOwner, ::handleToastEvent)
            locationSectionStateEventLiveData.observe(
                viewLifecycleOwner,
                ::setLocationSectionStateToScreen,
            )
            addressForDisplayEventLiveData.observe(
                viewLifecycleOwner,
                ::handleAddressForDisplayStateEvent,
            )
            driverBookingScreenStateLiveData.observe(
                viewLifecycleOwner,
                ::setDriverBookingScreenState
            )
            userEventLiveData.observe(viewLifecycleOwner, ::handleUserEvent)
            // Starts the booking load only after every observer above is registered. The screen,
            // location and quickstart states it produces therefore reach the handlers in this
            // fragment.
            getBookingDetails()

            // Runs on every view creation, straight after the booking load has been requested.
            firstCheckForCurrentActiveBooking()
        }

        setListeners()

        // When the user is not cached, getUserDetails fetches it and the result comes back through
        // userEventLiveData to handleUserEvent. Either path ends in
        // showBookingCostWhenUserHasCharges.
        val user = viewModel.getUser()
        if (user == null) {
            viewModel.getUserDetails()
        } else {
            showBookingCostWhenUserHasCharges(user)
        }
    }

    /**
     * Binds the listeners that do not depend on booking state. The action, change-booking, help,
     * refresh and directions buttons are bound later by the state renderers, because their target
     * changes with the booking.
     */
    private fun setListeners() {
        binding.run {
            bookingDriverVehicleDetails.setOnClickListener { onVehicleDetailsClick() }
            bookingDriverBookingDetails.setOnClickListener { onBookingDetailsClick() }
            bookingDriverContactOwner.setOnClickListener { onContactOwnerClick() }
            driverBookingUnlockButtonBackground.setOnClickListener { onUnlockClick() }
            driverBookingLockButtonBackground.setOnClickListener { onLockClick() }
            bookingDriverAccessInstructions.setOnClickListener { onAccessInstructionsClick() }
            bookingDriverAccessInstructions2.setOnClickListener { onAccessInstructionsClick() }
            bookingDriverRetryConnection.setOnClickListener { onRetryClick() }
            bookingDriverBookingCost.setOnClickListener { onBookingCostClick() }
            bookingDriverConditionPhotos.setOnClickListener { onConditionPhotosClick() }
            bookingDriverYourParkingSpace.setOnClickListener { onYourParkingSpaceDropdownClick() }
            bookingDriverCarInstructions.setOnClickListener { onCarInstructionsClick() }
            // Goes through the activity's back dispatcher, so any back callbacks registered there
            // run exactly as they would for the system back gesture.
            bookingDriverBackArrow.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * Builds the opening chat message from the vehicle's VRM, make and model; any missing field is
     * filled with an empty string. Returns null when there is no booking or no vehicle, and the
     * caller then leaves first_message out of the chat bundle.
     */
    private fun getFirstMessage(hiyaBookingModel: HiyaBookingModel?) =
        hiyaBookingModel?.vehicle?.run {
            getString(
                R.string.driver_booking_offer_received_message,
                vrm ?: "",
                make ?: "",
                model ?: "",
            )
        }

    /**
     * Quickstart bookings need the location and Bluetooth permission check and then a distance
     * check before the keyless flow opens. Other bookings go straight to the key-handover pickup
     * flow.
     */
    private fun onPickupClick() {
        if (viewModel.isBookingQuickstart()) {
            checkForLocationPermissionForPickup()
        } else {
            openVehicleHandoverFlow(VehicleHandoverType.PICKUP_KEY_HANDOVER)
        }
    }

    private fun checkForLocationPermissionForPickup() {
        checkPermissions(PERMISSIONS_PICKUP_REQUEST_CODE)
    }

    // The request code decides which action runs once the permissions are granted
    private fun checkPermissions(requestCode: Int) {
        activity?.let {
            // From Android 12 (API 31, VERSION_CODES.S) the Bluetooth connect and scan runtime
            // permissions are needed as well as fine location. Below that, only fine location is
            // checked and requested.
            val permissionGranted = if (SDK_INT >= Build.VERSION_CODES.S) {
                it.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED &&
                    it.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) == PERMISSION_GRANTED &&
                    it.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) == PERMISSION_GRANTED
            } else {
                it.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED
            }
            // When every permission is already held, the follow-up action runs at once and no
            // system dialog appears. It is the same action that handleLocationPermissions would
            // run after a grant.
            if (permissionGranted) {
                when (requestCode) {
                    PERMISSIONS_LOCK_BUTTON_REQUEST_CODE -> onPermissionsGrantedForActiveBooking(QuickstartAction.LOCK)
                    PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE -> onPermissionsGrantedForActiveBooking(QuickstartAction.UNLOCK)
                    else -> onPermissionsGrantedForPickup()
                }
            } else {
                // The launcher is chosen by request code so that its result callback passes the
                // same code back into handleLocationPermissions. Any code other than lock or
                // unlock is treated as pickup.
                val requestPermissionLauncher = when (requestCode) {
                    PERMISSIONS_LOCK_BUTTON_REQUEST_CODE -> requestPermissionForLockLauncher
                    PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE -> requestPermissionForUnlockLauncher
                    else -> requestPermissionForPickupLauncher
                }
                if (SDK_INT >= Build.VERSION_CODES.S) {
                    requestPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN,
                        )
                    )
                } else {
                    requestPermissionLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                        )
                    )
                }
            }
        }
    }

    /**
     * Lock and unlock end in the view model, which drives the connection; progress comes back
     * through quickstartStatusChangeLiveData.
     */
    private fun onPermissionsGrantedForActiveBooking(quickstartAction: QuickstartAction) {
        viewModel.onRequestForQuickstartAction(quickstartAction)
    }

    private fun onPermissionsGrantedForPickup() {
        getLastLocation()
    }

    /**
     * Reads the device's last known coordinates on the io scheduler and delivers them to
     * LastLocationObserver on the main thread. The observer is registered with addDisposable
     * before subscribing.
     */
    private fun getLastLocation() {
        if (locationRepository != null) {
            val observer = LastLocationObserver()
            addDisposable(observer)
            locationRepository!!.getUsersLastCoordinates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        } else {
            // Without a location repository the distance check cannot run, so pickup continues as
            // if the driver were close enough.
            pickupQuickstartCar()
        }
    }

    /**
     * Opens the keyless pickup flow. Accepted or offered bookings with an OTA-ACCM tracker
     * need an initialised KaaS SDK with an open session first.
     */
    private fun pickupQuickstartCar() {
        // The KaaS gate applies only when the booking reports ACCEPTED or its raw state equals the
        // OFFER_FOR_DRIVER code. In every other state, and for any tracker type other than
        // "OTA-ACCM", the warning is cleared and the keyless pickup flow opens directly.
        if (viewModel.getHiyaBooking()?.getBookingState() == HiyaBookingModel.HiyaBookingState.ACCEPTED || viewModel.getHiyaBooking()?.state == BookingState.OFFER_FOR_DRIVER.code) {
            val tracker = viewModel.getHiyaBooking()?.vehicle?.tracker
            if (tracker?.type == "OTA-ACCM") {
                val notInitialized = AppController.getInstance().getKaasNotInitialized()
                // isSessionOpened throws NotInitializedException when the vehicle key service has
                // not been set up. That exception is mapped to null so it counts as a failed check
                // instead of crashing.
                val isSessionOpen = try {
                    app.ops.VehicleKeyService.shared.isSessionOpened()
                } catch (e: NotInitializedException) {
                    null
                }
                // Both conditions must hold: the service call returned, and the app's own
                // not-initialised flag is false. If either fails, the error popup is shown and the
                // handover flow is not opened.
                if (isSessionOpen != null && !notInitialized) {
                    hideWarningMessage()
                    openVehicleHandoverFlow(VehicleHandoverType.PICKUP_KEYLESS)
                } else {
                    showKaasSdkInitialisationErrorPopup()
                }
            } else {
                hideWarningMessage()
                openVehicleHandoverFlow(VehicleHandoverType.PICKUP_KEYLESS)
            }
        } else {
            hideWarningMessage()
            openVehicleHandoverFlow(VehicleHandoverType.PICKUP_KEYLESS)
        }
    }

    /**
     * Drop-off needs no permission or distance check. The booking type alone picks the keyless or
     * key-handover variant.
     */
    private fun onDropoffClick() {
        if (viewModel.isBookingQuickstart()) {
            openVehicleHandoverFlow(VehicleHandoverType.DROPOFF_KEYLESS)
        } else {
            openVehicleHandoverFlow(VehicleHandoverType.DROPOFF_KEY_HANDOVER)
        }
    }

    /**
     * Does nothing when the view model has no booking reference, because the handover activity
     * needs it to know which booking to act on.
     */
    private fun openVehicleHandoverFlow(vehicleHandoverType: VehicleHandoverType) {
        val hiyaBookingRef = viewModel.getHiyaBookingRef()
        if (hiyaBookingRef != null) {
            val handoverFlowActivityBundle = Bundle().apply {
                putString(
                    "extraCurrentBookingProcessType",
                    vehicleHandoverType.toString(),
                )
                putString("extraCurrentBookingReference", hiyaBookingRef)
                // The first screen id comes from the view model for this handover type, so the
                // activity can open partway through the flow. The type is passed as the enum's
                // toString value.
                putInt(
                    "extraFirstScreenId",
                    viewModel.getVehicleHandoverFirstScreenId(vehicleHandoverType),
                )
            }

            // Start the pickup or drop-off process
            val startBookingProcessIntent =
                Intent(activity, VehicleHandoverActivity::class.java).apply {
                    putExtras(handoverFlowActivityBundle)
                }
            vehicleHandoverResultLauncher.launch(startBookingProcessIntent)
        }
    }

    /**
     * getContentIfNotHandled yields null when there is nothing to act on, and then nothing is
     * shown. Both success variants build a bottom sheet from string resources.
     */
    private fun handleActionOutcomeEvent(actionOutcomeEvent: Event<out ActionOutcome>) {
        actionOutcomeEvent.getContentIfNotHandled()?.run {
            when (this) {
                is ActionOutcome.SuccessfulOutcomeWithMessage -> {
                    val messageToShow = getString(messageResId)
                    (activity as? DriverSideActivity)?.displayActionSuccessfulBottomSheetPopup(
                        null,
                        messageToShow,
                    )
                }

                is ActionOutcome.SuccessfulOutcomeWithMessageAndTitle -> {
                    val title = getString(titleResId)
                    val message = getString(messageResId)

                    (activity as? DriverSideActivity)?.displayActionSuccessfulBottomSheetPopup(
                        title,
                        message,
                    )
                }

                is ActionOutcome.FailedOutcomeWithMessage -> {
                    // If the message cannot be resolved to a string, the whole handler returns and
                    // no error sheet appears.
                    val message =
                        TextToDisplay.getStringFromTextToDisplay(messageToDisplay, resources) ?: return

                    (activity as? DriverSideActivity)?.showErrorBottomSheetPopup(
                        message,
                        null,
                    )
                }

                else -> {}
            }
        }
    }

    /**
     * Maps each connection and lock or unlock status from the view model onto the screen helpers
     * below. The two statuses in the final branch are deliberately ignored on this screen.
     */
    private fun handleNewQuickstartStatus(statusEvent: Event<out QuickstartStatus>) {
        statusEvent.getContentIfNotHandled()?.run {
            when (this) {
                is QuickstartStatus.FailedQuickstartAction -> onFailedQuickstartAction(this)
                QuickstartStatus.AwaitingUserVerification -> onAwaitingUserVerification()
                QuickstartStatus.AwaitingCheckForNewVirtualKey -> onAwaitingCheckForNewVirtualKey()
                QuickstartStatus.AttemptingConnection -> onAttemptingConnection()
                is QuickstartStatus.Connected -> onConnectionSuccess(this)
                QuickstartStatus.Disconnecting -> showQuickstartDisconnecting()
                QuickstartStatus.Disconnected -> showQuickstartDisconnected()
                is QuickstartStatus.AttemptingUnlockLockAction -> onAttemptingUnlockLockAction(this)
                is QuickstartStatus.SuccessfulUnlockLockAction -> onSuccessfulUnlockLockAction()
                is QuickstartStatus.QuickstartNotRequired, QuickstartStatus.ReadyForConnectionButConnectionStateUnknown -> { /* Not relevant to DriverSide */ }
            }
        }
    }

    /**
     * Nothing is shown unless the primary message resolves to a string. The title may still
     * resolve to null, and the warning then shows no title.
     */
    private fun onFailedQuickstartAction(failedStatus: QuickstartStatus.FailedQuickstartAction) {
        TextToDisplay.getStringFromTextToDisplay(failedStatus.primaryMessageTextToDisplay, resources)?.let {
            var message = it
            val title = TextToDisplay.getStringFromTextToDisplay(failedStatus.titleTextToDisplay, resources)

            // An optional secondary message is joined below the primary one with a blank line.
            // Example: primary "Connection failed" and secondary "Move closer to the car" become
            // "Connection failed\n\nMove closer to the car".
            TextToDisplay.getStringFromTextToDisplay(failedStatus.secondaryMessageTextToDisplay, resources)
                ?.let { secondaryMessage ->
                    message = "$message\n\n$secondaryMessage"
                }

            // The loading overlay is hidden here because an earlier status such as
            // AttemptingUnlockLockAction or AwaitingCheckForNewVirtualKey may have left it
            // showing.
            showWarningMessage(message = message, title = title, showRetryButton = failedStatus.showRetryButton)
            (activity as DriverSideActivityContract).handleLoading(
                Loading(status = Loading.LoadingStatus.HIDE),
            )
            // The buttons are re-enabled only when the status asks for it. Otherwise they stay in
            // whatever state the last status left them, which is disabled after an attempted
            // connection or lock or unlock.
            if (failedStatus.enableQuickstartButtons) {
                enableQuickstartButtons()
            }

            // A connection failure also switches the status row to disconnected and stops its
            // spinner.
            if (failedStatus.isConnectionFailure) {
                showQuickstartDisconnected()
            }
        }
    }

    /**
     * The detail screens read the booking held by the shared view model, so with no booking loaded
     * (for example after a failed fetch) the no-internet popup is shown instead, offering a
     * reload.
     */
    private fun onBookingDetailsClick() {
        when (viewModel.getHiyaBooking()) {
            null -> requireInternetPopup()
            else -> navigateSafe(R.id.openBookingInfoDetails)
        }
    }

    private fun onVehicleDetailsClick() {
        when (viewModel.getHiyaBooking()) {
            null -> requireInternetPopup()
            else -> navigateSafe(R.id.openVehicleDetails)
        }
    }

    /**
     * The analytics event is logged before the booking check, so it is recorded even when the
     * no-internet popup is shown.
     */
    private fun onContactOwnerClick() {
        analytics?.logEvent("contact_owner_from_booking", null)

        when (viewModel.getHiyaBooking()) {
            null -> requireInternetPopup()
            else -> {
                val messageThreadId = viewModel.getHiyaBooking()?.messageThreadId

                // The thread id on the booking wins. The view model's own thread id is only the
                // fallback, and an error sheet is shown when neither exists.
                val threadId = messageThreadId ?: viewModel.getMessageThreadId()
                when (threadId) {
                    null -> (activity as DriverSideActivityContract).showErrorBottomSheetPopup(
                        PopupToDisplay(
                            primaryMessage = TextToDisplay(messageResourceId = R.string.error_message_driver_booking_no_thread_id),
                        ),
                    )

                    else -> {
                        val bundle = Bundle()
                        bundle.putLong("thread_id", threadId)

                        val vehicleOwner = viewModel.getHiyaBooking()?.vehicle?.owner

                        // Each owner field is added only when present, so the chat screen must
                        // cope with any of these keys being absent. Only thread_id and
                        // other_user_is_owner are always set.
                        vehicleOwner?.id?.let { bundle.putLong("other_user_id", it) }
                        vehicleOwner?.firstName?.let {
                            bundle.putString(
                                "first_name",
                                it,
                            )
                        }
                        vehicleOwner?.lastName?.let {
                            bundle.putString(
                                "last_name",
                                it,
                            )
                        }
                        vehicleOwner?.profileImage?.small?.let {
                            bundle.putString(
                                "other_user_pic",
                                it,
                            )
                        }

                        val firstMessage = getFirstMessage(viewModel.getHiyaBooking())
                        firstMessage?.let { bundle.putString("first_message", it) }

                        val myImage = viewModel.getHiyaBooking()?.driver?.profileImage?.small

                        myImage?.let { bundle.putString("my_user_pic", it) }

                        // Always true here, because from the driver's side the other party in this
                        // chat is always the vehicle owner.
                        bundle.putBoolean("other_user_is_owner", true)

                        activity?.let {
                            NavigationUtils.navigateWithAnimation(
                                it,
                                HiyaChatActivity::class.java,
                                ScreenTransitionType.NO_ANIMATION,
                                bundle,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun onCarInstructionsClick() {
        navigateSafe(R.id.openCarInstructions)
    }

    private fun onConditionPhotosClick() {
        when (viewModel.getHiyaBooking()) {
            null -> requireInternetPopup()
            else -> navigateSafe(R.id.openVehicleConditionPhotos)
        }
    }

    private fun onUnlockClick() {
        hideWarningMessage()

        // The permission check runs only on the first lock or unlock press while this view-model
        // flag is unset. The flag is set before checking, so later presses go straight to the view
        // model even if that first request was denied.
        if (viewModel.getHasLocationPermissionsCheckRun()) {
            viewModel.onRequestForQuickstartAction(QuickstartAction.UNLOCK)
        } else {
            viewModel.setHasLocationPermissionsCheckRun(true)
            checkPermissions(PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE)
        }
    }

    private fun onLockClick() {
        hideWarningMessage()

        if (viewModel.getHasLocationPermissionsCheckRun()) {
            viewModel.onRequestForQuickstartAction(QuickstartAction.LOCK)
        } else {
            viewModel.setHasLocationPermissionsCheckRun(true)
            checkPermissions(PERMISSIONS_LOCK_BUTTON_REQUEST_CODE)
        }
    }

    private fun onAccessInstructionsClick() {
        navigateSafe(R.id.openBookingAccessInstructions)
    }

    private fun onAcceptOfferClick() {
        showAcceptBookingPopup()
    }

    private fun onDeclineOfferClick() {
        showDeclineBookingPopup()
    }

    /**
     * Returns no dialog when the fragment has no context, so the trailing show() is skipped. The
     * cost warning appears only when the driver has booking charges; otherwise the dialog has a
     * title and no message.
     */
    private fun onCancelPendingBookingClick() {
        context?.let {
            val title = getString(R.string.cancel_pending_booking_title)
            var areYouSureMessage: String? = null
            if (!driverDetailsViewModel.isNoChargeForBooking()) {
                areYouSureMessage = getString(R.string.cancel_pending_booking_cancellation_cost)
            }

            it.buildAlertDialog(
                title,
                areYouSureMessage,
                getString(R.string.cancel_pending_booking_button_label),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    // This dialog passes true to cancelBookingRequest, while the cancellation link
                    // at the bottom of the screen passes false.
                    viewModel.cancelBookingRequest(true)
                },
                getString(R.string.cancel_booking_dont_cancel),
                { dialogInterface, _ -> dialogInterface.dismiss() },
            )
        }?.show()
    }

    /**
     * Only the okay result code confirms the offer. Any other result, including the user backing
     * out of the Stripe screen, is ignored and the booking is left unconfirmed.
     */
    private fun onStripeActivityResult(resultCode: Int, data: Intent?) {
        when (resultCode) {
            StripeActivity.STRIPE_MAKE_PAYMENT_RESULT_OKAY -> {
                viewModel.onDriverOfferWithStripe3dAuthConfirmed()
            }
        }
    }

    private fun onLeaveReviewClick() {
        showReviewPopup()
    }

    private fun onExtendBookingClick() {
        navigateSafe(R.id.openExtendDriverBookingFragment)
    }

    private fun onAmendBookingPrePickupClick() {
        navigateSafe(R.id.openPrePickupAmendBookingFragment)
    }

    /**
     * Navigation happens first. Log reporting is left to the view model, which decides whether the
     * booking qualifies.
     */
    private fun onOpenHelpMenuClick() {
        navigateSafe(R.id.openHelpMenuForQuickstart)

        // Report ACCM logs if this was done for an active ACCM booking
        viewModel.reportAccmLogsIfActiveAccmBooking()
    }

    private fun onOpenIntercomClick() {
        (activity as DriverSideActivityContract).showCustomerServicePopup()
        // Report ACCM logs if this was done for an active ACCM booking
        viewModel.reportAccmLogsIfActiveAccmBooking()
    }

    /**
     * Toggles the expanding parking-space bar and shows its explanatory text only while the bar is
     * dropped down.
     */
    private fun onYourParkingSpaceDropdownClick() {
        when (binding.bookingDriverYourParkingSpace.isBarDroppedDown()) {
            true -> {
                binding.bookingDriverYourParkingSpace.pickUpTheBar()
                binding.bookingDriverYourParkingSpaceMessage.visibility = View.GONE
            }

            false -> {
                binding.bookingDriverYourParkingSpace.dropDownTheBar()
                binding.bookingDriverYourParkingSpaceMessage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The next three handlers pass one-shot view-model events to the host activity's shared popup,
     * loading and toast handling, so that UI lives outside this fragment.
     */
    private fun handleErrorTextToDisplay(textToDisplay: Event<PopupToDisplay>) {
        textToDisplay.getContentIfNotHandled()?.let {
            (activity as DriverSideActivityContract).showErrorBottomSheetPopup(it)
        }
    }

    private fun handleLoadingEvent(loading: Event<Loading>) {
        loading.getContentIfNotHandled()?.let {
            (activity as DriverSideActivityContract).handleLoading(it)
        }
    }

    private fun handleToastEvent(textToDisplay: Event<TextToDisplay>) {
        textToDisplay.getContentIfNotHandled()?.let {
            (activity as DriverSideActivityContract).displayToast(it)
        }
    }

    /**
     * Overwrites the address line with the postcode only. Because setAddress also writes this
     * view, whichever of the two runs last decides what is shown.
     */
    private fun handleAddressForDisplayStateEvent(addressForDisplayEvent: Event<AddressForDisplay>) {
        addressForDisplayEvent.getContentIfNotHandled()?.let {
            binding.bookingDriverAddress.text = it.postcodeForDisplay
        }
    }

    /**
     * Opens StripeActivity with the payment intent secret. Its result is routed back through
     * onActivityResult by STRIPE_MAKE_PAYMENT_REQUEST_CODE to onStripeActivityResult.
     */
    private fun handleStripeEvent(event: Event<StripePaymentInfo>) {
        event.getContentIfNotHandled()?.let { stripePaymentInfo ->
            activity?.let {
                val bundle = Bundle().apply {
                    putString(
                        "paymentIntentSecret",
                        stripePaymentInfo.intentSecret,
                    )
                    // The booking reference is added only when it is non-null and not blank, so
                    // the Stripe screen may receive just the secret.
                    stripePaymentInfo.bookingRef?.let { bookingRefString ->
                        if (bookingRefString.isNotBlank()) {
                            putString("hiyaBookingRef", stripePaymentInfo.bookingRef)
                        }
                    }
                }

                val intentForActivity = Intent(it, StripeActivity::class.java).apply {
                    putExtras(bundle)
                }

                startActivityForResult(intentForActivity, StripeActivity.STRIPE_MAKE_PAYMENT_REQUEST_CODE)
            }
        }
    }

    private fun handleUserEvent(event: Event<HiyaUserModel>) {
        event.getContentIfNotHandled()?.let {
            showBookingCostWhenUserHasCharges(it)
        }
    }

    /**
     * A null user, or one without booking charges, hides the booking-cost row. The row is shown
     * only for a loaded user who has charges.
     */
    private fun showBookingCostWhenUserHasCharges(user: HiyaUserModel?) {
        if (user != null && !user.doesUserNotHaveBookingCharges()) {
            binding.bookingDriverBookingCost.visibility = View.VISIBLE
        } else {
            binding.bookingDriverBookingCost.visibility = View.GONE
        }
    }

    /**
     * Starts a high-accuracy location poll whose results are only logged; nothing here reads the
     * fixes. If there is still no activity to build a repository from, the safe call means nothing
     * is subscribed.
     */
    private fun refreshLocation() {
        if (locationRepository == null) {
            activity?.run { locationRepository = DeviceLocationRepositoryImpl(this) }
        }
        val observer = RefreshLocationObserver()
        addDisposable(observer)

        val locationRequest = LocationRequest.create().apply {
            // 60 updates at one-second intervals, so the poll runs for about a minute if each
            // update arrives on schedule.
            setNumUpdates(60)
            setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            setInterval(1000L)
        }
        locationRepository?.pollForLocation(locationRequest)?.subscribe(observer)
    }

    /**
     * Handles the single last-location result for keyless pickup. Every path either opens pickup
     * or explains why not.
     */
    inner class LastLocationObserver : io.reactivex.observers.DisposableSingleObserver<Location>() {
        override fun onSuccess(lastLocation: Location) {
            // The location lookup finishes asynchronously and may arrive after the fragment is
            // detached, when navigation, dialogs and string lookups would fail, so the result is
            // dropped.
            if (!isAdded) {
                return
            }
            // When the view model judges the driver too far from the vehicle, the pickup flow does
            // not open. A location poll and a booking reload are started and the too-far popup
            // explains why.
            if (viewModel.isDriverTooFarFromVehicle(lastLocation)) {
                refreshLocation()
                viewModel.getBookingDetails()
                showUserTooFarAwayToPickupCar()
            } else {
                pickupQuickstartCar()
            }
        }

        /**
         * A failed location lookup is reported and pickup goes ahead without a distance check, so
         * a missing location never blocks the driver.
         */
        override fun onError(e: Throwable) {
            if (!isAdded) {
                return
            }
            viewModel.reportException(e)
            pickupQuickstartCar()
        }
    }

    /**
     * Subscriber for refreshLocation's poll. Fixes and completion are only logged, and errors are
     * reported to the view model.
     */
    inner class RefreshLocationObserver : io.reactivex.observers.DisposableObserver<Location>() {
        override fun onNext(location: Location) {
            MyFunctions.printLog("RefreshLocation", "onNext", false)
        }

        override fun onError(e: Throwable) {
            viewModel.reportException(e)
        }

        override fun onComplete() {
            MyFunctions.printLog("RefreshLocation", "onComplete", false)
        }
    }

    /**
     * Carries the id of the location state that asked for the lookup, so the view model receives
     * the addresses together with the id of the state they were requested for.
     */
    inner class PostcodeForVehiclesCurrentLocation(private val locationSectionStateId: Int) :
        io.reactivex.observers.DisposableSingleObserver<List<Address>>() {
        /**
         * There is no isAdded check on this path; it only calls into the view model.
         */
        override fun onSuccess(addresses: List<Address>) {
            viewModel.onVehiclesCurrentLocationReceived(
                addresses,
                locationSectionStateId,
            )
        }

        /**
         * On failure the view model is told, so it can fall back from the current-location address
         * it was waiting for.
         */
        override fun onError(e: Throwable) {
            if (!isAdded) {
                return
            }
            viewModel.reportException(e)
            viewModel.onVehiclesCurrentLocationError()
        }
    }

    /**
     * Re-renders the whole upper section from one immutable state, so every view's visibility is
     * set on both branches and nothing from the previous state lingers.
     */
    private fun setDriverBookingScreenState(driverBookingScreenState: DriverBookingScreenState) {
        binding.run {
            bookingDriverModel.text = driverBookingScreenState.vehicleTitle
            driverBookingLicenceNumber.text = driverBookingScreenState.numberPlate

            setVehicleImage(driverBookingScreenState.vehicleImageUrl)

            bookingDriverReviewOfOwnerInclude.setValues(
                driverBookingScreenState.ownerRating,
                driverBookingScreenState.ownerRatingCount,
            )

            // Both dates use DATE_FORMATTER, and a null date clears the text. Example: 14:05 on
            // day 3 of March shows as "03 Mar, 02:05PM" in an English locale.
            bookingDriverPickupDate.text =
                driverBookingScreenState.bookingStartDateTime?.format(DATE_FORMATTER)
            bookingDriverDropoffDate.text =
                driverBookingScreenState.bookingEndDateTime?.format(DATE_FORMATTER)
            bookingDriverBookingStatus.text =
                TextToDisplay.getStringFromTextToDisplay(driverBookingScreenState.stateString, resources)

            setActionButtonsState(driverBookingScreenState.actionButtonsState)

            if (driverBookingScreenState.areQuickstartButtonsVisible) {
                showQuickstartButtons()
            } else {
                hideQuickstartButtons()
                hideQuickstartConnectionState()
            }

            if (driverBookingScreenState.driverOfferMessage == null) {
                bookingDriverOfferMessage.visibility = View.GONE
            } else {
                val driverOfferString = TextToDisplay.getStringFromTextToDisplay(
                    driverBookingScreenState.driverOfferMessage,
                    resources,
                )

                bookingDriverOfferMessage.run {
                    text = driverOfferString
                    visibility = View.VISIBLE
                }
            }

            // A non-null string resource id switches the refresh-info group on with that message.
            // A null id hides the group.
            if (driverBookingScreenState.noInternetMessageResId == null) {
                hideRefreshBookingInfo()
            } else {
                showRefreshBookingInfo(driverBookingScreenState.noInternetMessageResId)
            }

            // Only an explicit false removes the cancellation link; null counts as showing it. The
            // next four checks follow the same pattern: hideContactOwnerButton hides only on true,
            // and the other flags hide only on false.
            if (driverBookingScreenState.showCancelBookingButton == false) {
                hideBottomStringWithAction()
            } else {
                setCancelBookingString()
            }

            if (driverBookingScreenState.hideContactOwnerButton == true) {
                bookingDriverContactOwner.visibility = View.GONE
            } else {
                bookingDriverContactOwner.visibility = View.VISIBLE
            }

            if (driverBookingScreenState.showVehicleConditionPhotos == false) {
                bookingDriverConditionPhotos.visibility = View.GONE
            } else {
                bookingDriverConditionPhotos.visibility = View.VISIBLE
            }

            if (driverBookingScreenState.showCarInstructions == false) {
                bookingDriverCarInstructions.visibility = View.GONE
            } else {
                bookingDriverCarInstructions.visibility = View.VISIBLE
            }

            if (driverBookingScreenState.showYourParkingSpaceButton == false) {
                bookingDriverYourParkingSpace.visibility = View.GONE
            } else {
                bookingDriverYourParkingSpace.visibility = View.VISIBLE
                // The parking-space text is rebuilt on every state update while the button is
                // visible. It stays GONE until the bar is dropped down.
                setYourParkingSpaceMessage()
            }
        }
    }

    /**
     * With no image URL the car image is cleared and hidden, and a spacer keeps the layout from
     * collapsing. Otherwise the spacer goes and Glide loads the image.
     */
    private fun setVehicleImage(vehicleImageUrl: String?) {
        if (vehicleImageUrl == null) {
            binding.bookingDriverCarImage.run {
                setImageDrawable(null)
                visibility = View.GONE
            }

            binding.driverBookingSpacerForNoCarImage.visibility = View.VISIBLE
        } else {
            binding.driverBookingSpacerForNoCarImage.visibility = View.GONE

            binding.bookingDriverCarImage.run {
                visibility = View.VISIBLE

                // Glide is bound to this fragment, so the request is tied to the fragment's
                // lifecycle instead of the activity's.
                com.bumptech.glide.Glide.with(this@DriverBookingFragment)
                    .load(vehicleImageUrl)
                    .centerCrop()
                    .into(binding.bookingDriverCarImage)
            }
        }
    }

    /**
     * Each button's look comes from its ButtonState and its click target from the matching action
     * enum. A null action clears the listener, so a button kept from an earlier state cannot fire
     * an outdated action.
     */
    private fun setActionButtonsState(actionButtonsState: ActionButtonsState) {
        binding.run {
            ButtonState.updateButtonState(
                bookingDriverSuperPrimaryActionButton,
                actionButtonsState.superPrimaryActionButtonState,
                resources,
            )
            // Only START_PICKUP gives the top button a click action; any other value leaves it
            // with no listener.
            if (actionButtonsState.superPrimaryAction == SuperPrimaryAction.START_PICKUP) {
                bookingDriverSuperPrimaryActionButton.setOnClickListener { onPickupClick() }
            } else {
                bookingDriverSuperPrimaryActionButton.setOnClickListener(null)
            }

            ButtonState.updateButtonState(
                bookingDriverPrimaryActionButton,
                actionButtonsState.primaryActionButtonState,
                resources,
            )
            when (actionButtonsState.primaryAction) {
                PrimaryAction.ACCEPT_OFFER -> bookingDriverPrimaryActionButton.setOnClickListener { onAcceptOfferClick() }
                PrimaryAction.LEAVE_A_REVIEW -> bookingDriverPrimaryActionButton.setOnClickListener { onLeaveReviewClick() }
                PrimaryAction.DROP_OFF_FLOW -> bookingDriverPrimaryActionButton.setOnClickListener { onDropoffClick() }
                PrimaryAction.CONTACT_OWNER -> bookingDriverPrimaryActionButton.setOnClickListener { onContactOwnerClick() }
                null -> bookingDriverPrimaryActionButton.setOnClickListener(null)
            }

            ButtonState.updateButtonState(
                bookingDriverSecondaryActionButton,
                actionButtonsState.secondaryActionButtonState,
                resources,
            )

            when (actionButtonsState.secondaryAction) {
                SecondaryAction.DECLINE_OFFER -> bookingDriverSecondaryActionButton.setOnClickListener { onDeclineOfferClick() }
                SecondaryAction.CANCEL_PENDING_BOOKING -> bookingDriverSecondaryActionButton.setOnClickListener { onCancelPendingBookingClick() }
                SecondaryAction.OPEN_CAR_INSTRUCTIONS -> bookingDriverSecondaryActionButton.setOnClickListener { onCarInstructionsClick() }
                null -> bookingDriverSecondaryActionButton.setOnClickListener(null)
            }

            // Only an explicit true shows the change-date button. Its listener is bound
            // separately, so it can hold a listener while hidden.
            if (actionButtonsState.showChangeBookingButton == true) {
                bookingDriverChangeDateTimeButton.visibility = View.VISIBLE
            } else {
                bookingDriverChangeDateTimeButton.visibility = View.GONE
            }

            when (actionButtonsState.changeBookingAction) {
                ChangeBookingAction.CHANGE_BOOKING_PRE_PICKUP_TIME ->
                    bookingDriverChangeDateTimeButton.setOnClickListener { onAmendBookingPrePickupClick() }
                ChangeBookingAction.CHANGE_BOOKING_POST_PICKUP_TIME ->
                    bookingDriverChangeDateTimeButton.setOnClickListener { onExtendBookingClick() }
                ChangeBookingAction.CANT_EXTEND_BOOKING_POPUP ->
                    bookingDriverChangeDateTimeButton.setOnClickListener { showCantExtendBookingPopup() }
                null -> bookingDriverChangeDateTimeButton.setOnClickListener(null)
            }

            // helpButtonAction has no null branch, so the help button always ends up bound to one
            // of the two actions.
            when (actionButtonsState.helpButtonAction) {
                HelpButtonAction.OPEN_INTERCOM ->
                    driverBookingHelpButton.setOnClickListener { onOpenIntercomClick() }
                HelpButtonAction.OPEN_HELP_MENU ->
                    driverBookingHelpButton.setOnClickListener { onOpenHelpMenuClick() }
            }
        }
    }

    private fun showReviewPopup() {
        navigateSafe(R.id.openReviewDriverBookingFragment)
    }

    /**
     * The four status helpers set the text, the Bluetooth icon and the spinner. Disconnected and
     * connected hide the spinner with INVISIBLE, so it keeps its space and the row does not shift
     * when connecting or disconnecting shows it again.
     */
    private fun showQuickstartDisconnected() {
        binding.driverBookingConnectionStatus.apply {
            setText(R.string.classic_driver_booking_connection_state_disconnected)
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_bluetooth_off_black_18dp,
                0,
                0,
                0,
            )
            visibility = View.VISIBLE
        }
        binding.driverBookingQsConnectionLoading.visibility = View.INVISIBLE
    }

    private fun showQuickstartConnected() {
        binding.driverBookingConnectionStatus.apply {
            setText(R.string.classic_driver_booking_connection_state_connected)
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_bluetooth_connected_black_18dp,
                0,
                0,
                0,
            )
            visibility = View.VISIBLE
        }
        binding.driverBookingQsConnectionLoading.visibility = View.INVISIBLE
    }

    private fun showQuickstartDisconnecting() {
        binding.driverBookingConnectionStatus.apply {
            setText(R.string.classic_driver_booking_connection_state_disconnecting)
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_bluetooth_disconnecting_black_18dp,
                0,
                0,
                0,
            )
            visibility = View.VISIBLE
        }
        binding.driverBookingQsConnectionLoading.visibility = View.VISIBLE
    }

    private fun showQuickstartConnecting() {
        binding.driverBookingConnectionStatus.apply {
            setText(R.string.classic_driver_booking_connection_state_connecting)
            setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_bluetooth_searching_black_18dp,
                0,
                0,
                0,
            )
            visibility = View.VISIBLE
        }
        binding.driverBookingQsConnectionLoading.visibility = View.VISIBLE
    }

    /**
     * Hides the status text with GONE but only makes the spinner INVISIBLE. Called when the
     * booking has no quickstart buttons.
     */
    private fun hideQuickstartConnectionState() {
        binding.driverBookingConnectionStatus.visibility = View.GONE
        binding.driverBookingQsConnectionLoading.visibility = View.INVISIBLE
    }

    /**
     * Shows the warning group. The retry button and its bottom spacer are shown or hidden
     * together, and retry is off unless asked for.
     */
    private fun showWarningMessage(
        message: String,
        title: String? = null,
        showRetryButton: Boolean = false,
    ) {
        binding.bookingDriverWarningGroup.visibility = View.VISIBLE
        binding.bookingDriverQsWarningTitle.text = title
        binding.bookingDriverQsWarningMessage.text = message
        if (showRetryButton) {
            binding.bookingDriverRetryConnection.visibility = View.VISIBLE
            binding.bookingDriverRetryConnectionButtonBottomSpacer.visibility = View.VISIBLE
        } else {
            binding.bookingDriverRetryConnection.visibility = View.GONE
            binding.bookingDriverRetryConnectionButtonBottomSpacer.visibility = View.GONE
        }
    }

    private fun hideWarningMessage() {
        // Nothing happens when the group is already hidden. Otherwise it is hidden and its text
        // cleared, so a stale title or message cannot reappear the next time the group is shown.
        if (binding.bookingDriverWarningGroup.visibility == View.VISIBLE) {
            binding.run {
                bookingDriverWarningGroup.visibility = View.GONE
                bookingDriverQsWarningTitle.text = null
                bookingDriverQsWarningMessage.text = null
                bookingDriverRetryConnection.visibility = View.GONE
                bookingDriverRetryConnectionButtonBottomSpacer.visibility = View.GONE
            }
        }
    }

    /**
     * Opened by the cancellation link in the bottom text. Like the pending-booking dialog, it
     * warns about cost only when the driver has charges.
     */
    private fun showCancelBookingPopup() {
        context?.let {
            val title = getString(R.string.cancel_booking_title)
            var areYouSureMessage: String? = null
            if (!driverDetailsViewModel.isNoChargeForBooking()) {
                areYouSureMessage = getString(R.string.cancel_booking_cancellation_cost)
            }

            it.buildAlertDialog(
                title,
                areYouSureMessage,
                getString(R.string.cancel_booking_button_label),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    viewModel.cancelBookingRequest(false)
                },
                getString(R.string.cancel_booking_dont_cancel),
                { dialogInterface, _ -> dialogInterface.dismiss() },
            )
        }?.show()
    }

    /**
     * Shown by the change-date button when the booking cannot be extended. The positive button
     * opens customer support.
     */
    private fun showCantExtendBookingPopup() {
        context?.let {
            it.buildAlertDialog(
                getString(R.string.cant_extend_booking_popup_title),
                getString(R.string.cant_extend_booking_popup_message),
                getString(R.string.contact_support),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    contactMemberSupport()
                },
                getString(R.string.btn_cancel),
                { dialogInterface, _ -> dialogInterface.dismiss() },
            )
        }?.show()
    }

    /**
     * The accept event is logged when the popup opens, before the driver confirms, so it counts
     * taps rather than acceptances. Decline below follows the same pattern.
     */
    private fun showAcceptBookingPopup() {
        analytics?.logEvent("FINDMEACAR_DRIVER_CLICKED_ACCEPT", null)

        Popups.showPopupPosNegAction(
            activity,
            "LOGO",
            getString(R.string.fmac_popup_accept_booking_title),
            getString(R.string.fmac_popup_accept_booking_message),
            { dialogInterface, _ ->
                dialogInterface.cancel()
                viewModel.acceptBookingRequest()
            },
            { dialogInterface, _ -> dialogInterface.dismiss() },
        )
    }

    private fun showDeclineBookingPopup() {
        analytics?.logEvent("FINDMEACAR_DRIVER_CLICKED_DECLINE", null)

        Popups.showPopupPosNegAction(
            activity,
            "LOGO",
            getString(R.string.fmac_popup_decline_booking_title),
            getString(R.string.fmac_popup_decline_booking_message),
            { dialogInterface, _ ->
                dialogInterface.cancel()
                viewModel.declineBookingRequest()
            },
            { dialogInterface, _ -> dialogInterface.dismiss() },
        )
    }

    /**
     * Shows the refresh group with the given message. Its button reloads the booking, which
     * produces a new screen state that hides the group again once the message id comes back null.
     */
    private fun showRefreshBookingInfo(@StringRes errorMessageId: Int) {
        binding.bookingDriverRefreshInfoGroup.visibility = View.VISIBLE
        binding.bookingDriverRefreshInfoButton.setOnClickListener { viewModel.getBookingDetails() }
        binding.bookingDriverRefreshInfoMessage.text = getString(errorMessageId)
    }

    private fun hideRefreshBookingInfo() {
        binding.bookingDriverRefreshInfoGroup.visibility = View.GONE
    }

    /**
     * The clickable range uses fixed character offsets into the resolved string. Editing or
     * translating that string moves the link, and if the string is shorter than the end offset,
     * setSpan throws IndexOutOfBoundsException.
     */
    private fun setCancelBookingString(): TextView {
        val spannable = SpannableString(
            getString(R.string.driver_booking_premium_fmac_retro_cancel_booking_action),
        )
        spannable.setSpan(
            CancellationClickableSpan(),
            18,
            37,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod, taps on the TextView would not reach the span's onClick.
        binding.bookingDriverBottomOfScreenAction.text = spannable
        binding.bookingDriverBottomOfScreenAction.movementMethod =
            LinkMovementMethod.getInstance()
        return binding.bookingDriverBottomOfScreenAction
    }

    /**
     * The tappable part of the bottom text; it opens the cancel-booking confirmation.
     */
    inner class CancellationClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            showCancelBookingPopup()
        }
    }

    /**
     * Clearing the text is how the cancellation link is removed; the view itself stays visible.
     */
    private fun hideBottomStringWithAction() {
        binding.bookingDriverBottomOfScreenAction.text = null
    }

    private fun showUnableToProvideDirectionsPopup() {
        Popups.showPopupPosNegAction(
            activity,
            "ERROR",
            getString(R.string.booking_driver_vehicle_post_code_error_message),
            getString(R.string.booking_driver_vehicle_post_code_error_title),
            { dialog, _ ->
                dialog.cancel()
            },
            null,
        )
    }

    /**
     * Missing coordinates, or no app able to handle the map intent, both end in the same error
     * popup.
     */
    private fun onDirectionsClick(
        locationLatitude: Double?,
        locationLongitude: Double?,
    ) {
        if (locationLatitude == null || locationLongitude == null) {
            showUnableToProvideDirectionsPopup()
        } else {
            // The geo URI searches for the coordinates and labels the pin with them. Example: 10.0
            // and 20.0 give "geo:0,0?q=10.0,20.0(10.0,20.0)".
            val gmmIntentUri =
                "geo:0,0?q=$locationLatitude,$locationLongitude($locationLatitude,$locationLongitude)".toUri()

            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

            // ActivityNotFoundException is thrown when no installed app handles geo URIs, so it is
            // reported and the popup shown instead.
            try {
                startActivity(mapIntent)
            } catch (exception: ActivityNotFoundException) {
                viewModel.reportException(exception)
                showUnableToProvideDirectionsPopup()
            }
        }
    }

    /**
     * Applies the location state in a fixed order: warning, heading, address text, map, directions
     * and access instructions. Only then, when a current address is required and both coordinates
     * exist, does it start an asynchronous reverse-geocode whose result may replace the address
     * text later.
     */
    private fun setLocationSectionStateToScreen(locationSectionState: LocationSectionState) {
        locationSectionState.run {
            updateWarningMessage(locationSectionState.warningMessageType)

            setAddressTitle(vehicleLocationType)
            setAddress(locationSectionState)

            updateMapForBookingState(locationSectionState)
            updateDirectionsListener(locationSectionState)
            updateAccessInstructionVisibility(locationSectionState.accessInstructionsVisibility)
            if (isCurrentAddressLookupRequired() && latitude != null && longitude != null) {
                fetchAddressForVehiclesCurrentLocation(
                    locationLatitude = latitude,
                    locationLongitude = longitude,
                    locationSectionStateId = locationSectionState.locationSectionStateId,
                )
            }
        }
    }

    /**
     * At most one of the two access-instruction rows is visible; both open the same
     * access-instructions screen.
     */
    private fun updateAccessInstructionVisibility(
        accessInstructionsVisibility: AccessInstructionsVisibility,
    ) {
        when (accessInstructionsVisibility) {
            AccessInstructionsVisibility.HIDDEN -> {
                binding.run {
                    bookingDriverAccessInstructions.visibility = View.GONE
                    bookingDriverAccessInstructions2.visibility = View.GONE
                }
            }

            AccessInstructionsVisibility.INSTRUCTIONS_01_VISIBLE -> {
                binding.bookingDriverAccessInstructions.visibility = View.VISIBLE
                binding.bookingDriverAccessInstructions2.visibility = View.GONE
            }

            AccessInstructionsVisibility.INSTRUCTIONS_02_VISIBLE -> {
                binding.bookingDriverAccessInstructions.visibility = View.GONE
                binding.bookingDriverAccessInstructions2.visibility = View.VISIBLE
            }
        }
    }

    private fun updateDirectionsListener(locationSectionState: LocationSectionState) {
        if (locationSectionState.provideMapDirections) {
            binding.bookingDriverDirectionsButton.run {
                // The listener captures this state's coordinates. Each new location state replaces
                // it, so directions always use the latest state.
                setOnClickListener { _ ->
                    onDirectionsClick(
                        locationLatitude = locationSectionState.latitude,
                        locationLongitude = locationSectionState.longitude,
                    )
                }
                visibility = View.VISIBLE
            }
        } else {
            binding.bookingDriverDirectionsButton.run {
                setOnClickListener(null)
                visibility = View.GONE
            }
        }
    }

    /**
     * The map is shown only when the state allows it and both coordinates are present. The
     * general-location circle appears over it only when the exact position must not be shown.
     */
    private fun updateMapForBookingState(locationSectionState: LocationSectionState) {
        if (locationSectionState.showLocationOnMap && locationSectionState.latitude != null && locationSectionState.longitude != null) {
            binding.bookingDriverMap.visibility = View.VISIBLE

            if (locationSectionState.showGeneralLocationOnly) {
                binding.bookingDriverGeneralLocationCircle.visibility = View.VISIBLE
            } else {
                binding.bookingDriverGeneralLocationCircle.visibility = View.GONE
            }

            setLocationToMap(
                locationLatitude = locationSectionState.latitude,
                locationLongitude = locationSectionState.longitude,
                generalLocationOnly = locationSectionState.showGeneralLocationOnly,
            )
        } else {
            binding.bookingDriverMap.visibility = View.GONE
            binding.bookingDriverGeneralLocationCircle.visibility = View.GONE
        }
    }

    private fun setLocationToMap(
        locationLatitude: Double,
        locationLongitude: Double,
        generalLocationOnly: Boolean,
    ) {
        // Locale.ENGLISH keeps a dot as the decimal separator; a locale that writes commas would
        // break the comma-separated pair. %f prints six decimals, so 51.5 and -0.12 become
        // "51.500000,-0.120000".
        val coordinatesString = String.format(
            Locale.ENGLISH,
            LOCATION_PATTERN,
            locationLatitude,
            locationLongitude,
        )

        // Requests a static map image centred on the coordinates at zoom 16 and 400x250 pixels.
        // The marker is added only for an exact location, so a general location shows the plain
        // map under the circle overlay.
        var urlWithGraphic = "https://maps.googleapis.com/maps/api/staticmap?center=" + coordinatesString +
            "&zoom=16&size=400x250&key=" + AppController.googleServerApiKey

        // The marker is left out when only the general location may be shown
        if (!generalLocationOnly) {
            val markerUrl = AppController.markerUrl
            urlWithGraphic += "&markers=size:tiny|icon:$markerUrl|$coordinatesString"
        }

        // An activity is needed for Glide here. A NullPointerException raised while starting the
        // load is reported rather than crashing.
        try {
            activity?.let {
                com.bumptech.glide.Glide.with(it)
                    .load(urlWithGraphic)
                    .into(binding.bookingDriverMap)
            }
        } catch (exception: NullPointerException) {
            viewModel.reportException(exception)
        }
    }

    private fun fetchAddressForVehiclesCurrentLocation(
        locationLatitude: Double,
        locationLongitude: Double,
        locationSectionStateId: Int,
    ) {
        // Without a repository no lookup runs, and the address keeps whatever setAddress wrote.
        if (locationRepository != null) {
            val vehiclesCurrentLocationObserver =
                PostcodeForVehiclesCurrentLocation(locationSectionStateId)
            addDisposable(vehiclesCurrentLocationObserver)

            locationRepository?.let {
                it.reverseGeocodeCoordinates(locationLatitude, locationLongitude)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(vehiclesCurrentLocationObserver)
            }
        }
    }

    private fun setAddress(locationSectionState: LocationSectionState) {
        var address: String? = null

        val streetAddress = locationSectionState.streetAddressForDisplay
        val postcodeAddress = locationSectionState.postcodeForDisplay

        // Chooses among four cases: neither part gives the unavailable text, one part is shown
        // alone, and both are joined as "street, postcode".
        if (streetAddress == null && postcodeAddress == null) {
            address = getString(R.string.booking_driver_address_unavailable)
        } else if (streetAddress != null && postcodeAddress == null) {
            address = streetAddress
        } else if (streetAddress == null && postcodeAddress != null) {
            address = postcodeAddress
        } else if (streetAddress != null && postcodeAddress != null) {
            address = "$streetAddress, $postcodeAddress"
        }

        binding.bookingDriverAddress.text = address
    }

    /**
     * The heading follows the location type: the car's usual place, its current place for pickup,
     * or the return point.
     */
    private fun setAddressTitle(vehicleLocationType: VehicleLocationType) {
        val addressTitleId = when (vehicleLocationType) {
            VehicleLocationType.USUAL -> R.string.booking_driver_your_cars_location_heading
            VehicleLocationType.CURRENT_FOR_PICKUP -> R.string.booking_driver_your_cars_current_location_heading
            VehicleLocationType.RETURN -> R.string.booking_driver_vehicle_return_point
        }

        binding.bookingDriverAddressHeading.text = getString(addressTitleId)
    }

    /**
     * A null type hides the warning. Before the start time a plain message is shown; after it, the
     * message includes a tappable help-team link.
     */
    private fun updateWarningMessage(warningMessageType: WarningMessageType?) {
        when (warningMessageType) {
            null -> binding.bookingDriverLocationWarning.visibility = View.GONE
            WarningMessageType.BEFORE_START_TIME_NOT_RETURNED -> {
                binding.bookingDriverLocationWarning.run {
                    visibility = View.VISIBLE
                    text = getString(R.string.part_one_of_warning_message)
                }
            }

            WarningMessageType.AFTER_START_TIME_NOT_RETURNED -> {
                binding.bookingDriverLocationWarning.visibility = View.VISIBLE

                setDropOffWarningWithHelpTeamLink()
            }
        }
    }

    private fun setDropOffWarningWithHelpTeamLink(): TextView {

        // The HTML is parsed before the span is applied, so the offsets count characters of the
        // displayed text, not of the raw markup. Changing or translating the string resource moves
        // the link range.
        val html: Spanned = Html.fromHtml(getString(R.string.booking_driver_drop_off_car_warning))
        val spannable = SpannableString(html)

        spannable.setSpan(
            HelpTeamClickableSpan(),
            58,
            68,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.bookingDriverLocationWarning.text = spannable
        binding.bookingDriverLocationWarning.movementMethod =
            LinkMovementMethod.getInstance()
        return binding.bookingDriverLocationWarning
    }

    /**
     * The tappable help-team part of the drop-off warning; it opens the host's customer-service
     * popup.
     */
    inner class HelpTeamClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            (activity as DriverSideActivityContract).showCustomerServicePopup()
        }
    }

    private fun setYourParkingSpaceMessage() {
        val html: Spanned =
            Html.fromHtml(getString(R.string.booking_driver_your_parking_space_copy))
        val spannable = SpannableString(html)

        // Same fixed-offset rule as the other spans: the range refers to the text after HTML
        // parsing, and it must stay within the string's length or setSpan throws.
        spannable.setSpan(
            YourParkingSpaceClickableSpan(),
            108,
            112,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.bookingDriverYourParkingSpaceMessage.text = spannable
        binding.bookingDriverYourParkingSpaceMessage.movementMethod =
            LinkMovementMethod.getInstance()
    }

    /**
     * Opens the app's store listing. Setting the Play Store package makes the intent go to that
     * app instead of offering a chooser.
     */
    inner class YourParkingSpaceClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            Intent(Intent.ACTION_VIEW).apply {
                data =
                    "https://play.google.com/store/apps/details?id=com.netsells.yourparkingspace&hl=en".toUri()
                `package` = "com.android.vending"
                startActivity(this)
            }
        }

        /**
         * Keeps the span's link colour but removes the underline ClickableSpan draws by default.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Shown when the KaaS check in pickupQuickstartCar fails. The only button closes it, so the
     * driver has to try pickup again.
     */
    private fun showKaasSdkInitialisationErrorPopup() {
        context?.let {
            it.buildAlertDialog(
                getString(R.string.fmac_accm_kaas_initialisation_popup_title),
                getString(R.string.fmac_accm_kaas_initialisation_popup_message),
                getString(R.string.btn_close),
                { dialogInterface, _ -> dialogInterface.dismiss() },
            )
        }?.show()
    }

    /**
     * Logs the analytics event each time the popup is built, which needs a context. The second
     * button opens customer support.
     */
    private fun showUserTooFarAwayToPickupCar() {
        analytics?.logEvent("user_too_far_to_pickup", null)

        context?.let {
            it.buildAlertDialog(
                getString(R.string.driver_booking_fmac_retro_klessv1_no_location_popup_title),
                getString(R.string.driver_booking_fmac_retro_klessv1_no_location_popup_message),
                getString(R.string.btn_close),
                { dialogInterface, _ -> dialogInterface.dismiss() },
                getString(R.string.driver_booking_fmac_retro_klessv1_no_location_popup_phone_cta),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()

                    contactMemberSupport()
                },
            )
        }?.show()
    }

    /**
     * Hides loading and marks the connection as disconnected before opening the biometric screen,
     * so the row is correct when the driver comes back.
     */
    private fun onAwaitingUserVerification() {
        (activity as DriverSideActivityContract).handleLoading(
            Loading(status = Loading.LoadingStatus.HIDE)
        )

        showQuickstartDisconnected()
        navigateSafe(R.id.openBiometric)
    }

    /**
     * Shows a loading overlay with a message. Nothing in this handler hides it; a later status
     * such as a failure or a successful lock or unlock does.
     */
    private fun onAwaitingCheckForNewVirtualKey() {
        (activity as DriverSideActivityContract).handleLoading(
            Loading(
                TextToDisplay(
                    messageResourceId = R.string.driver_booking_new_vehicle_virtual_key_available,
                ),
                Loading.LoadingStatus.SHOW,
            )
        )
    }

    /**
     * Buttons stay disabled while the lock or unlock runs, so a second press cannot start another
     * action. The overlay text comes from the status.
     */
    private fun onAttemptingUnlockLockAction(quickstartStatus: QuickstartStatus.AttemptingUnlockLockAction) {
        disableQuickstartButtons()
        (activity as DriverSideActivityContract).handleLoading(
            Loading(
                TextToDisplay(messageResourceId = quickstartStatus.messageResId),
                Loading.LoadingStatus.SHOW,
            )
        )
    }

    /**
     * Undoes what onAttemptingUnlockLockAction set up and also clears any earlier warning.
     */
    private fun onSuccessfulUnlockLockAction() {
        (activity as DriverSideActivityContract).handleLoading(Loading(status = Loading.LoadingStatus.HIDE))
        enableQuickstartButtons()
        hideWarningMessage()
    }

    /**
     * Disables the lock and unlock controls while connecting. They are re-enabled by a later
     * Connected or failure status that asks for it.
     */
    private fun onAttemptingConnection() {
        disableQuickstartButtons()
        showQuickstartConnecting()
    }

    private fun onBookingCostClick() {
        when (viewModel.getHiyaBooking()) {
            null -> requireInternetPopup()
            else -> navigateSafe(R.id.openDriverBookingCostFragment)
        }
    }

    /**
     * Connected always updates the status row and clears the warning, but enables the buttons only
     * when the status says so.
     */
    private fun onConnectionSuccess(connected: QuickstartStatus.Connected) {
        showQuickstartConnected()
        if (connected.enableQuickstartButtons) {
            enableQuickstartButtons()
        }
        hideWarningMessage()
    }

    /**
     * Bound to the retry button in the warning group; the view model decides what a retry means
     * for the current state.
     */
    private fun onRetryClick() {
        viewModel.onRetryConnectionRequested()
    }

    /**
     * The icons, titles and background views are toggled together so the lock and unlock controls
     * look disabled as well as ignoring taps.
     */
    private fun disableQuickstartButtons() {
        binding.run {
            driverBookingQsLockIcon.isEnabled = false
            driverBookingQsUnlockIcon.isEnabled = false
            driverBookingQsLockTitle.isEnabled = false
            driverBookingQsUnlockTitle.isEnabled = false
            driverBookingUnlockButtonBackground.isEnabled = false
            driverBookingLockButtonBackground.isEnabled = false
        }
    }

    /**
     * Re-enables the same six controls and also the retry button in the warning group.
     */
    private fun enableQuickstartButtons() {
        binding.run {
            driverBookingQsLockIcon.isEnabled = true
            driverBookingQsUnlockIcon.isEnabled = true
            driverBookingQsLockTitle.isEnabled = true
            driverBookingQsUnlockTitle.isEnabled = true
            driverBookingUnlockButtonBackground.isEnabled = true
            driverBookingLockButtonBackground.isEnabled = true
            bookingDriverRetryConnection.isEnabled = true
        }
    }

    private fun showQuickstartButtons() {
        binding.driverBookingQsButtonsVisibilityGroup.visibility = View.VISIBLE
    }

    private fun hideQuickstartButtons() {
        binding.driverBookingQsButtonsVisibilityGroup.visibility = View.GONE
    }

    /**
     * Shown wherever a screen needs a loaded booking and there is none. Refresh reloads the
     * booking through the view model.
     */
    private fun requireInternetPopup() {
        context?.let {
            it.buildAlertDialog(
                getString(R.string.dialog_title_no_internet),
                getString(R.string.alert_popup_when_no_internet),
                getString(R.string.btn_close),
                { dialogInterface, _ -> dialogInterface.dismiss() },
                getString(R.string.refresh),
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    viewModel.getBookingDetails()
                },
            )
        }?.show()
    }

    /**
     * Customer support is provided by the host activity through DriverSideActivityContract.
     */
    private fun contactMemberSupport() {
        (activity as DriverSideActivityContract).showCustomerServicePopup()
    }

    /**
     * Shared result handler for the three permission launchers. requestCode carries the action the
     * driver asked for.
     */
    private fun handleLocationPermissions(
        perm: Set<Map.Entry<String, Boolean>>,
        requestCode: Int,
    ) {
        // Collects every permission the user refused; a single refusal counts as a failure of the
        // whole request.
        val deniedList: MutableList<Map.Entry<String, Boolean>> = ArrayList()
        perm.forEach {
            if (!it.value) {
                deniedList.add(it)
            }
        }
        when {
            // An empty result also counts as a denial. RequestMultiplePermissions returns an empty
            // map when the request is cancelled, for example when the dialog is interrupted.
            deniedList.isNotEmpty() || perm.isEmpty() -> {
                when (requestCode) {
                    PERMISSIONS_PICKUP_REQUEST_CODE -> {
                        showLocationPermissionRequired(retryAvailable = false)
                    }

                    // A denied lock or unlock shows the warning with a retry button, while a
                    // denied pickup shows it without one. Pickup is started again from its own
                    // action button.
                    PERMISSIONS_LOCK_BUTTON_REQUEST_CODE,
                    PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE,
                        -> {
                            showLocationPermissionRequired(retryAvailable = true)
                        }
                }
            }

            else -> {
                when (requestCode) {
                    PERMISSIONS_LOCK_BUTTON_REQUEST_CODE -> {
                        onPermissionsGrantedForActiveBooking(QuickstartAction.LOCK)
                    }

                    PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE -> {
                        onPermissionsGrantedForActiveBooking(QuickstartAction.UNLOCK)
                    }

                    else -> {
                        onPermissionsGrantedForPickup()
                    }
                }
            }
        }
    }

    /**
     * Explains the permission requirement in the shared warning area; retryAvailable decides
     * whether its retry button is shown.
     */
    private fun showLocationPermissionRequired(retryAvailable: Boolean) {
        showWarningMessage(
            message = getString(R.string.driver_booking_fmac_retro_klessv1_location_permission),
            title = getString(R.string.driver_booking_qs_location_permission_warning_title),
            showRetryButton = retryAvailable,
        )
    }

    companion object {
        /**
         * A pattern of day, short month and 12-hour time with AM/PM, used for both booking dates.
         */
        private val DATE_FORMATTER = DateTimeFormatter
            .ofPattern("dd MMM, hh:mma")

        /**
         * These three values only need to differ from each other, because each is used purely as a
         * key in the when branches that pick a launcher and a follow-up action.
         */
        private const val PERMISSIONS_LOCK_BUTTON_REQUEST_CODE = 625
        private const val PERMISSIONS_PICKUP_REQUEST_CODE = 425
        private const val PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE = 626
        /**
         * Formats the latitude and longitude pair for the static map request, always with
         * Locale.ENGLISH.
         */
        private const val LOCATION_PATTERN = "%f,%f"

        /**
         * Public bundle keys under which onSaveInstanceState stores the booking reference and the
         * active-booking flag.
         */
        const val BOOKING_REF_BUNDLE = "hiyaBookingRefBundle"
        const val IS_CURRENT_ACTIVE_BOOKING_BUNDLE = "currentActiveBundle"
    }
}
