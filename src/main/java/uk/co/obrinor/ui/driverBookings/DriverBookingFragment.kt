/*
 * Displays one booking to a driver and turns the driver's taps into booking actions or other
 * screens. onCreate copies the booking reference and active flag from the navigation arguments
 * into a DriverBookingViewModel. That view model is scoped to the nested booking graph, so it can
 * still hold an earlier booking and is cleared when the reference changes. onViewCreated
 * subscribes to the view model's LiveData streams. Most of them carry one-shot Event wrappers,
 * read through contentIfNotHandled, and each handler redraws part of the binding or passes
 * loading, toasts and error popups to the host activity. Taps go back to the view model, or they
 * start the vehicle handover, chat, Stripe or maps screens. Keyless unlock, lock and pickup first
 * pass a runtime-permission check, and pickup also checks the device location through RxJava
 * observers.
 */
package uk.co.obrinor.ui.driverBookings

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.net.Uri
import android.os.Build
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.navigation.navGraphViewModels

import bx.b_2

import ca.f_2

import com.bumptech.glide.Glide
import com.solraria.kaas.library.exception.NotInitializedException
import com.google.android.gms.location.LocationRequest
import com.google.firebase.analytics.FirebaseAnalytics

import hb.e_2

import java.util.Locale

import uk.co.obrinor.AppController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.DialogReviewBinding
import uk.co.obrinor.databinding.FragmentBookingDriverBinding
import uk.co.obrinor.localStorage.CurrentActiveBookingExtraDetails
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.HiyaBookingModel.HiyaBookingState
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.models.helpers.QuickstartActionEnum
import uk.co.obrinor.models.helpers.QuickstartErrorToDisplay
import uk.co.obrinor.models.helpers.StripePaymentInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.Outcome
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.repositories.DeviceLocationRepository
import uk.co.obrinor.repositories.DeviceLocationRepositoryImpl
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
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
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.reportException

class DriverBookingFragment : GeneralBaseFragment() {
    /**
     * Supplies bookingRef and isCurrentActiveBooking. They are read once in onCreate and pushed
     * into the view model, which every later step reads instead.
     */
    val args: DriverBookingFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView. Every handler that touches it runs from a viewLifecycleOwner
     * observer, a click listener or a callback started after the view exists, so it is initialised
     * by the time they run.
     */
    private lateinit var binding: FragmentBookingDriverBinding

    /**
     * Scoped to the nested driver-booking navigation graph rather than to this fragment, so it
     * lives as long as that graph's back-stack entry. It can therefore outlive this fragment and
     * still hold the previously shown booking, which is why onCreate compares references.
     */
    private val viewModel: DriverBookingViewModel by navGraphViewModels(R.id.nav_driver_booking_nested_graph) {
        defaultViewModelProviderFactory
    }
    /**
     * Activity-scoped, so the loaded user and its isNoChargeForBooking flag are read from here by
     * the cost row and the cancellation popups.
     */
    private val driverDetailsViewModel: DriverDetailsViewModel by activityViewModels()

    /**
     * Created in onCreate only when an activity is attached; every use goes through a safe call,
     * so a null value just skips the analytics event.
     */
    private var analytics: FirebaseAnalytics? = null
    /**
     * Also created in onCreate when the activity exists. refreshLocation creates it lazily if it
     * is still null; getLastLocation and fetchAddressForVehiclesCurrentLocation instead fall back
     * or do nothing.
     */
    private var locationRepository: DeviceLocationRepository? = null
    /**
     * Local copies written in setBookingValues each time a booking arrives; onSaveInstanceState
     * uses bookingRef only when the view model has no reference.
     */
    private var isCurrentActiveBooking: Boolean = false
    private var bookingRef: String? = null

    /**
     * One launcher per action, because the result callback has to know which action asked. Each
     * passes its own request code to handleLocationPermissions. They are created as property
     * initialisers, which registers them before the fragment reaches STARTED, as the Activity
     * Result API requires.
     */
    private val requestPermissionForPickupLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            handleLocationPermissions(permissions.entries, PERMISSIONS_PICKUP_REQUEST_CODE)
        }
    private val requestPermissionForUnlockLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            handleLocationPermissions(
                permissions.entries,
                PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE,
            )
        }
    private val requestPermissionForLockLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) { permissions ->
            handleLocationPermissions(
                permissions.entries,
                PERMISSIONS_LOCK_BUTTON_REQUEST_CODE,
            )
        }

    /**
     * Runs for any result code when the handover activity closes: the booking is always refetched,
     * so the screen reflects whatever the handover changed.
     */
    private val vehicleHandoverResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { activityResult ->
            getViewModel().fetchBooking()
            // A missing result Intent or a missing extra both count as false, so the review screen
            // opens only when the handover explicitly asks for it.
            if (activityResult.data?.getBooleanExtra("extraBooleanShowReviewDialog", false) == true) {
                showReviewPopup()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both helpers need a Context, so with no attached activity they stay null and later code
        // takes its null paths.
        activity?.let {
            analytics = FirebaseAnalytics.getInstance(it)
            locationRepository = DeviceLocationRepositoryImpl(it)
        }
        // Reads the navArgs delegate once into a local, so the checks below compare against the
        // same argument object.
        val args = args

        // A different booking was open before, so its data is cleared
        if (getViewModel().hiyaBookingRef != args.bookingRef && getViewModel().hiyaBookingRef != null) {
            getViewModel().clearLastBooking()
        }

        // Written only after the comparison above, so the check sees the reference left by the
        // previous booking. On the first open that reference is null and nothing is cleared.
        getViewModel().hiyaBookingRef = args.bookingRef
        getViewModel().isCurrentActiveBooking = args.isCurrentActiveBooking
    }

    /**
     * Inflates the screen binding; all view state is applied later in onViewCreated and the
     * observers.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        DialogReviewBinding.inflate(inflater)
        binding = FragmentBookingDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Stores the reference under BOOKING_REF_BUNDLE, taking the view model's value first and the
     * last loaded booking's ref otherwise. It also stores the current-active flag copied in
     * setBookingValues.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        val bookingRefValue = getViewModel().hiyaBookingRef ?: bookingRef
        outState.putString(BOOKING_REF_BUNDLE, bookingRefValue)
        outState.putBoolean(IS_CURRENT_ACTIVE_BOOKING_BUNDLE, isCurrentActiveBooking)
        super.onSaveInstanceState(outState)
    }

    /**
     * Uses the older request-code route because handleStripeEvent starts StripeActivity with
     * startActivityForResult. Only request code 3626 is handled here, and it matches the code used
     * there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Stripe payment screen
        if (requestCode == 3626) {
            onStripeActivityResult(resultCode, data)
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and is
     * registered again when the view is recreated. This keeps the binding in sync with the current
     * view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(viewModel) {
            // Each booking event redraws the header, dates, image and state and then rebinds the
            // click listeners.
            bookingLiveData.observe(viewLifecycleOwner, ::handleBookingEvent)
            actionButtonsStateLiveData.observe(
                viewLifecycleOwner,
                ::setDriverBookingActionButtonsState
            )
            cancelBookingEventLiveData.observe(
                viewLifecycleOwner,
                ::handleCancelBookingOperationEvent
            )
            cancelRequestEventLiveData.observe(
                viewLifecycleOwner,
                ::handleCancelRequestOperationEvent
            )
            // Quickstart errors are only shown while the fragment is resumed; see
            // handleQuickstartErrorTextToDisplay.
            qsErrorLiveData.observe(viewLifecycleOwner, ::handleQuickstartErrorTextToDisplay)
            isConnectionSuccessfulLiveData.observe(
                viewLifecycleOwner,
                ::handleConnectionSuccessOutcome
            )
            isUnlockSuccessfulLiveData.observe(
                viewLifecycleOwner,
                ::handleUnlockOutcome
            )
            isLockSuccessfulLiveData.observe(
                viewLifecycleOwner,
                ::handleLockOutcome
            )
            fetchBookingErrorLiveData.observe(viewLifecycleOwner, ::handleFetchBookingError)
            // Carries cached details of the current active booking, which fill the header while
            // the full booking is not shown.
            currentActiveBookingForDetailsLiveData.observe(
                viewLifecycleOwner,
                ::handleCachedBookingEvent
            )
            // Emits the payment data that starts StripeActivity; its result comes back through
            // onActivityResult.
            stripe3dEventForFmacLiveData.observe(viewLifecycleOwner, ::handleStripeEvent)
            errorMessageLiveData.observe(viewLifecycleOwner, ::handleErrorTextToDisplay)
            loadingLiveData.observe(viewLifecycleOwner, ::handleLoadingEvent)
            toastMessageLiveData.observe(viewLifecycleOwner, ::handleToastEvent)
            liveVerificationRequiredLiveData.observe(
                viewLifecycleOwner,
                ::handleLiveVerificationRequiredEvent
            )
            // Not wrapped in Event: LiveData gives the latest Loading to a new observer, so the
            // lock, unlock and retry buttons get the right enabled state after the view is
            // recreated.
            qsLoadingLiveData.observe(viewLifecycleOwner, ::handleQuickstartLoading)
            showQsButtonsEventLiveData.observe(
                viewLifecycleOwner,
                ::handleShowQuickstartButtons
            )
            locationSectionStateEventLiveData.observe(
                viewLifecycleOwner,
                ::handleLocationSectionStateEvent
            )
            addressForDisplayEventLiveData.observe(viewLifecycleOwner, ::handleAddressForDisplayStateEvent)
        }

        // The booking is fetched on every view creation, even when the scoped view model already
        // holds one, and only then is the current-active check started.
        getViewModel().fetchBooking()
        getViewModel().firstCheckForCurrentActiveBooking()

        // Listeners are bound here and again after each booking event; setOnClickListener replaces
        // the earlier listener, so repeated calls never stack handlers.
        setListeners()
        // With no user loaded yet, the details are requested and the cost row keeps its layout
        // visibility in this call; otherwise the row is updated now from the no-charge flag.
        if (getDriverDetailsViewModel().user == null) {
            getDriverDetailsViewModel().getLatestUserDetails()
        } else {
            hideBookingCostWhenNoCharge()
        }
    }

    private fun hideBookingCostWhenNoCharge() {
        // The booking cost row is removed from layout (GONE) when the loaded user is marked as not
        // charged, and shown otherwise.
        if (getDriverDetailsViewModel().isNoChargeForBooking) {
            binding.bookingDriverBookingCost.visibility = View.GONE
        } else {
            binding.bookingDriverBookingCost.visibility = View.VISIBLE
        }
    }

    private fun getLastLocation() {
        // Copied to a local so the null check and the subscription use the same instance.
        val deviceLocationRepository = locationRepository

        if (deviceLocationRepository != null) {
            // The observer is handed to addDisposable before it subscribes. Its callbacks decide
            // between the too-far popup and the pickup flow.
            val lastLocationObserver = LastLocationObserver()
            addDisposable(lastLocationObserver)

            deviceLocationRepository
                .usersLastCoordinates
                .T(ls.a_2.c())
                .K(or.a_2.a())
                .a(lastLocationObserver)
        } else {
            // With no location repository the distance check is skipped and pickup goes ahead
            // directly.
            pickupQuickstartCar()
        }
    }

    private fun refreshLocation() {
        // Recreates the repository if onCreate could not create it, so polling can still start
        // when an activity is now attached.
        if (locationRepository == null && activity != null) {
            locationRepository = DeviceLocationRepositoryImpl(activity!!)
        }

        val refreshLocationObserver = RefreshLocationObserver()
        addDisposable(refreshLocationObserver)
        // Asks for at most 60 high-accuracy fixes, one every 1000 ms, so polling lasts about 60 ×
        // 1 s = one minute if every update arrives on time. The emitted locations are only logged
        // by RefreshLocationObserver.
        val locationRequest =
            LocationRequest
                .create()
                .apply {
                    numUpdates = 60
                    priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                    interval = 1000
                }
        locationRepository
            ?.pollForLocation(locationRequest)
            ?.subscribe(refreshLocationObserver)
    }

    /**
     * Shown when a tap needs booking data that has not loaded. OK just closes the dialog; the
     * refresh button closes it and calls fetchBooking again.
     */
    private fun requireInternetPopup() {
        context?.let {
            buildAlertDialog(
                it,
                title = getString(R.string.booking_details_driver_no_internet_title),
                message = getString(R.string.booking_details_driver_no_internet_message),
                positiveButtonText = getString(R.string.btn_ok),
                positiveButtonAction = { dialog, _ -> dialog.dismiss() },
                negativeButtonText = getString(R.string.booking_details_driver_refresh_info_button),
                negativeButtonAction = { dialog, _ ->
                    dialog.dismiss()
                    getViewModel().fetchBooking()
                },
            )?.show()
        }
    }

    private fun setListeners() {
        // These rows all use the same guard: with no loaded booking they show the no-internet
        // popup instead of navigating; see the click handlers below.
        binding.bookingDriverVehicleDetails.setOnClickListener {
            onVehicleDetailsClick()
        }
        binding.bookingDriverBookingDetails.setOnClickListener {
            onBookingDetailsClick()
        }
        binding.bookingDriverContactOwner.setOnClickListener {
            onContactOwnerClick()
        }
        binding.bookingDriverHavingIssues.setOnClickListener {
            onHavingIssues()
        }
        binding.bookingDriverUnlockButton.setOnClickListener {
            onUnlockClick()
        }
        binding.bookingDriverLockButton.setOnClickListener {
            onLockClick()
        }
        // Both access-instruction rows open the same screen; updateAccessInstructionVisibility
        // decides which of the two is visible.
        binding.bookingDriverAccessInstructions.setOnClickListener {
            onAccessInstructionsClick()
        }
        binding.bookingDriverAccessInstructions2.setOnClickListener {
            onAccessInstructionsClick()
        }
        // Retry is shown only inside the warning group, when a warning asks for it.
        binding.bookingDriverRetryConnection.setOnClickListener {
            onRetryClick()
        }
        binding.bookingDriverBookingCost.setOnClickListener {
            onBookingCostClick()
        }
        binding.bookingDriverConditionPhotos.setOnClickListener {
            onConditionPhotosClick()
        }
        binding.bookingDriverYourParkingSpace.setOnClickListener {
            onYourParkingSpaceDropdownClick()
        }
        binding.bookingDriverCarInstructions.setOnClickListener {
            onCarInstructionsClick()
        }
        binding.bookingDriverBackArrow.setOnClickListener {
            // Hands the back arrow to the activity's normal back handling rather than popping the
            // navigation graph directly.
            activity?.onBackPressed()
        }
    }

    // <editor-fold desc="Button actions">
    private fun onAccessInstructionsClick() {
        // Plain navigation with no booking-loaded check, unlike the vehicle, booking, cost and
        // photo rows.
        navigateSafe(R.id.action_driverBookingFragment_to_accessInstructionsFragment)
    }

    private fun onRetryClick() {
        // Calls connectToQuickstart with no action argument, so only the connection is retried; no
        // lock or unlock is requested here.
        getViewModel().connectToQuickstart(isUserInitiated = true)
    }

    private fun onUnlockClick() {
        // Any previous warning is cleared before the new attempt, so a fresh outcome is not shown
        // under an old error.
        hideWarningMessage()
        // The permission check runs once per view model lifetime. The first tap sets the flag and
        // goes through checkPermissions, which on success connects with an UNLOCK action. Later
        // taps call unlockCar directly, whether or not the first request was granted.
        if (getViewModel().hasLocationPermissionsCheckRun) {
            getViewModel().unlockCar()
        } else {
            getViewModel().hasLocationPermissionsCheckRun = true
            checkPermissions(PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE)
        }
    }

    private fun onLockClick() {
        hideWarningMessage()
        // Same one-time gate as onUnlockClick, but the granted path connects with a LOCK action
        // and later taps call lockCar.
        if (getViewModel().hasLocationPermissionsCheckRun) {
            getViewModel().lockCar()
        } else {
            getViewModel().hasLocationPermissionsCheckRun = true
            checkPermissions(PERMISSIONS_LOCK_BUTTON_REQUEST_CODE)
        }
    }

    private fun onVehicleDetailsClick() {
        // A null hiyaBooking means nothing has loaded, so the popup with a refresh option is shown
        // instead of a screen that reads that booking.
        if (getViewModel().hiyaBooking == null) {
            requireInternetPopup()
        } else {
            navigateSafe(R.id.action_driverBookingFragment_to_driverVehicleDetailsFragment)
        }
    }

    private fun onBookingDetailsClick() {
        if (getViewModel().hiyaBooking == null) {
            requireInternetPopup()
        } else {
            navigateSafe(R.id.action_driverBookingFragment_to_additionalBookingDetailsFragment)
        }
    }

    private fun onAcceptOfferClick() {
        // Only opens the confirmation popup; nothing is sent until the driver confirms there.
        showAcceptBookingPopup()
    }

    private fun onPickupClick() {
        // Quickstart bookings go through the permission check, the location check and then the
        // keyless pickup. Other bookings open the key-handover pickup flow at once.
        if (getViewModel().isBookingQuickstart) {
            checkForLocationPermissionForPickup()
        } else {
            openVehicleHandoverFlow(handoverType = VehicleHandoverType.PICKUP_KEY_HANDOVER)
        }
    }

    private fun onYourParkingSpaceDropdownClick() {
        // Uses the bar's own dropped-down state as the toggle, so the bar and the message below it
        // always open and close together.
        val areInfoItemsVisible = binding.bookingDriverYourParkingSpace.isBarDroppedDown
        if (areInfoItemsVisible) {
            binding.bookingDriverYourParkingSpace.pickUpTheBar()
            binding.bookingDriverYourParkingSpaceMessage.isVisible = false
        } else {
            binding.bookingDriverYourParkingSpace.dropDownTheBar()
            binding.bookingDriverYourParkingSpaceMessage.isVisible = true
        }
    }

    private fun onDropoffClick() {
        // The only difference between the two branches is the handover type: keyless for
        // quickstart bookings, key handover otherwise.
        if (getViewModel().isBookingQuickstart) {
            openVehicleHandoverFlow(handoverType = VehicleHandoverType.DROPOFF_KEYLESS)
        } else {
            openVehicleHandoverFlow(handoverType = VehicleHandoverType.DROPOFF_KEY_HANDOVER)
        }
    }

    private fun onDeclineOfferClick() {
        showDeclineBookingPopup()
    }

    private fun onCancelPendingBookingClick() {
        showCancelPendingBookingPopup()
    }

    private fun onContactOwnerClick() {
        // The analytics event is logged before the null check, so it is recorded even when the
        // popup is shown instead of the chat.
        analytics?.logEvent("contact_owner_from_booking", null)
        if (getViewModel().hiyaBooking == null) {
            requireInternetPopup()
        } else {
            // The thread id from the loaded booking wins; the view model's own messageThreadId is
            // the fallback.
            val myThreadId = getViewModel().hiyaBooking?.messageThreadId
                ?: getViewModel().messageThreadId

            // With no thread id from either source the chat cannot open, so an error popup is
            // shown through the host activity and nothing else runs.
            if (myThreadId == null) {
                // No message thread to open, so the driver is told about the issue
                (activity as DriverSideActivityContract).displayErrorPopupText(
                    PopupToDisplay(
                        errorText =
                        TextToDisplay(
                            messageResourceId = R.string.booking_details_driver_open_chat_issue,
                        ),
                    ),
                )
                return
            }

            // Only thread_id and other_user_is_owner are always set. The owner id, names, pictures
            // and first message are added only when present, so the chat screen gets a partial
            // bundle when data is missing.
            val extras = Bundle()
            extras.putLong("thread_id", myThreadId)

            val owner = getViewModel().hiyaBooking?.vehicle?.owner

            owner?.id?.let {
                // The owner id is converted with toLong because the bundle key stores a Long.
                extras.putLong("other_user_id", it.toLong())
            }

            owner?.firstName?.let {
                extras.putString("first_name", it)
            }

            owner?.lastName?.let {
                extras.putString("last_name", it)
            }

            owner?.profileImage?.small?.let {
                extras.putString("other_user_pic", it)
            }

            // Null when the booking has no vehicle, in which case first_message is left out.
            val firstMessage = getFirstMessage(getViewModel().hiyaBooking)
            firstMessage?.let { extras.putString("first_message", it) }

            getViewModel()
                .hiyaBooking
                ?.driver
                ?.profileImage
                ?.small?.let {
                    extras.putString("my_user_pic", it)
                }

            extras.putBoolean("other_user_is_owner", true)

            // Opens the chat as a separate activity, with no transition animation, only when an
            // activity is attached.
            activity?.let { fragmentActivity ->
                NavigationUtils.navigateWithAnimation(
                    context = fragmentActivity,
                    destinationClass = HiyaChatActivity::class.java,
                    animationType = ScreenTransitionType.NO_ANIMATION,
                    extras = extras,
                )
            }
        }
    }

    private fun onLeaveReviewClick() {
        // Leaving a review uses the same review screen the handover result can open.
        showReviewPopup()
    }

    private fun onBookingCostClick() {
        // The second condition is always true once the first fails, so the cost screen opens
        // whenever a booking is loaded.
        if (getViewModel().hiyaBooking == null) {
            requireInternetPopup()
        } else if (getViewModel().hiyaBooking != null) {
            navigateSafe(R.id.action_driverBookingFragment_to_bookingPriceFragment)
        }
    }

    private fun onConditionPhotosClick() {
        if (getViewModel().hiyaBooking == null) {
            requireInternetPopup()
        } else {
            // Uses the same booking-loaded guard as the other detail rows.
            navigateSafe(R.id.action_driverBookingFragment_to_driverBookingConditionPhotosFragment)
        }
    }

    private fun onExtendBookingClick() {
        navigateSafe(R.id.action_driverBookingFragment_to_extendBookingFragment)
    }

    private fun onAmendBookingPrePickupClick() {
        navigateSafe(R.id.action_driverBookingFragment_to_changeBookingPrePickupFragment)
    }

    private fun onCarInstructionsClick() {
        navigateSafe(R.id.action_driverBookingFragment_to_carInstructionsFragment)
    }

    private fun onHavingIssues() {
        (activity as DriverSideActivityContract).showCustomerServicePopup()
        // Besides the support popup, the view model may upload diagnostic logs; the name limits
        // this to an active booking with that key type.
        getViewModel().reportAccmLogsIfActiveAccmBooking()
    }

    private fun contactMemberSupport() {
        (activity as DriverSideActivityContract).showCustomerServicePopup()
    }

    private fun onDirectionsClick(
        latitude: Double?,
        longitude: Double?,
    ) {
        // Either coordinate missing means there is no destination, so the directions error popup
        // is shown instead.
        if (latitude == null || longitude == null) {
            showUnableToProvideDirectionsPopup()
            return
        }

        // Open directions to the car
        val gmmIntentUri =
            Uri.parse("geo:0,0?q=$latitude,$longitude($latitude,$longitude)")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        try {
            // If no installed app can handle the geo URI, startActivity throws
            // ActivityNotFoundException; it is reported and the same error popup as for missing
            // coordinates is shown.
            startActivity(mapIntent)
        } catch (e: ActivityNotFoundException) {
            e.reportException()
            showUnableToProvideDirectionsPopup()
        }
    }

    private fun onPermissionsGrantedForPickup() {
        // Pickup permissions only lead to the location check; the handover flow starts from
        // LastLocationObserver or its fallbacks.
        getLastLocation()
    }

    private fun onPermissionsGrantedForActiveBooking(quickstartActionEnum: QuickstartActionEnum) {
        // Connects to the car with the requested action. This is the first-tap path; later taps
        // call unlockCar or lockCar directly.
        getViewModel().connectToQuickstart(
            quickstartActionEnum,
            isUserInitiated = true,
        )
    }

    private fun onConnectionSuccess() {
        // A successful connection reveals the lock and unlock buttons and clears any warning from
        // an earlier failed attempt.
        showQuickstartButtons()
        hideWarningMessage()
    }

    // </editor-fold>

    // <editor-fold desc="STATE Changing">

    // <editor-fold desc="Ongoing Operation State Change">

    internal fun handleFetchBookingError(booleanEvent: Event<Boolean>) {
        // Skipped when the fragment is not attached, because showRefreshBookingInfo touches the
        // binding and resources. The event payload says whether the booking is quickstart, and
        // that picks the message.
        if (!isAdded) return
        booleanEvent.contentIfNotHandled?.let { isQsBooking ->
            showRefreshBookingInfo(isQsBooking)
        }
    }

    private fun hideRefreshBookingInfo() {
        // Undoes showRefreshBookingInfo; it is called on each booking load, so a successful
        // refetch brings the car image back.
        binding.bookingDriverRefreshInfoGroup.visibility = View.GONE
        binding.bookingDriverCarImage.visibility = View.VISIBLE
    }

    private fun showRefreshBookingInfo(isQsBooking: Boolean) {
        // The refresh group takes the place of the car image, and its button refetches the same
        // booking.
        binding.bookingDriverRefreshInfoGroup.visibility = View.VISIBLE
        binding.bookingDriverCarImage.visibility = View.GONE

        binding.bookingDriverRefreshInfoButton.setOnClickListener {
            getViewModel().fetchBooking()
        }

        if (isQsBooking) {
            binding.bookingDriverRefreshInfoMessage.text =
                getString(R.string.booking_details_driver_refresh_info_message_qs)
        } else {
            binding.bookingDriverRefreshInfoMessage.text =
                getString(R.string.booking_details_driver_refresh_info_message_non_qs)
        }
    }

    /**
     * The lock control is made of three views, and all three are enabled or disabled together so
     * the icon and label match the button.
     */
    private fun changeLockButtonState(isActive: Boolean) {
        binding.bookingDriverLockButton.isEnabled = isActive
        binding.bookingDriverLock.isEnabled = isActive
        binding.bookingDriverLockText.isEnabled = isActive
    }

    private fun changeUnlockButtonState(isActive: Boolean) {
        // Only the button itself is toggled for unlock.
        binding.bookingDriverUnlockButton.isEnabled = isActive
    }

    private fun setBookingImage(images: List<HiyaImagesModel>?) {
        // Uses the mediumCropped URL of the first image flagged primary. A null list, no primary
        // image or a null URL all fall back to the placeholder.
        val primaryImageUrl = images?.firstOrNull { it.primary == true }?.mediumCropped

        if (primaryImageUrl == null) {
            // With no context (fragment detached) Glide is not called and the image view keeps
            // what it had.
            val appContext = context
            if (appContext != null) {
                Glide
                    .with(appContext)
                    .load(R.drawable.placeholder_car_image)
                    .apply(f_2().l())
                    .into(binding.bookingDriverCarImage)
            }
        } else {
            val appContext = context
            if (appContext != null) {
                Glide
                    .with(appContext)
                    .load(primaryImageUrl)
                    .apply(f_2().l())
                    .into(binding.bookingDriverCarImage)
            }
        }
    }

    internal fun handleLoadingEvent(loadingEvent: Event<Loading>) {
        // Loading is drawn by the host activity. The cast assumes the activity implements
        // DriverSideActivityContract and throws ClassCastException otherwise, as every other cast
        // to it does.
        loadingEvent.contentIfNotHandled?.let {
            (activity as DriverSideActivityContract).handleLoading(it)
        }
    }

    private fun hideUserActionsSection() {
        // Hides the heading, both action buttons and the separator, for example while cached data
        // is shown or when both buttons are hidden.
        binding.bookingDriverActionHeading.visibility = View.GONE
        binding.bookingDriverPrimaryActionButton.visibility = View.GONE
        binding.bookingDriverSecondaryActionButton.visibility = View.GONE
        binding.bookingDriverActionSeparator.visibility = View.GONE
    }

    private fun showUserActionsSectionIfGone() {
        // Restores only the heading and separator; each button's own visibility is left to the
        // ButtonState update that follows.
        binding.bookingDriverActionHeading.visibility = View.VISIBLE
        binding.bookingDriverActionSeparator.visibility = View.VISIBLE
    }

    private fun hideQuickstartButtons() {
        // The visibility checks make these calls no-ops when the group is already in the target
        // state, so repeated events do not reset it.
        if (binding.bookingDriverQuickstartButtons.visibility == View.VISIBLE) {
            binding.bookingDriverQuickstartButtons.visibility = View.GONE
        }
    }

    private fun showQuickstartButtons() {
        if (binding.bookingDriverQuickstartButtons.visibility == View.GONE) {
            binding.bookingDriverQuickstartButtons.visibility = View.VISIBLE
        }
    }

    // </editor-fold>

    private fun onStripeActivityResult(
        resultCode: Int,
        data: Intent?,
    ) {
        // Stripe 3D secure authentication succeeded
        if (resultCode == 3837) {
            // Any result code other than 3837 is ignored, and the returned data is not read.
            getViewModel().onDriverOfferWithStripe3dAuthConfirmed()
        }
    }

    private fun checkForLocationPermissionForPickup() {
        // Pickup uses the same permission set as lock and unlock, with its own request code.
        checkPermissions(PERMISSIONS_PICKUP_REQUEST_CODE)
    }

    /**
     * Every entry must be granted for the granted branch. An empty result map counts as refused.
     */
    private fun handleLocationPermissions(
        permissionList: Set<Map.Entry<String, Boolean>>,
        requestCode: Int,
    ) {
        // Collects the refused entries; the granted branch needs the result map to be non-empty
        // and this list to be empty.
        val permissionsDenied = arrayListOf<Map.Entry<String, Boolean>>()
        for (oneSetOfPermissions in permissionList) {
            if (!oneSetOfPermissions.value) {
                permissionsDenied.add(oneSetOfPermissions)
            }
        }

        if (permissionList.isNotEmpty() && permissionsDenied.isEmpty()) {
            // all permissions granted
            when (requestCode) {
                // The request code chosen in checkPermissions decides which action the grant
                // continues.
                PERMISSIONS_PICKUP_REQUEST_CODE -> onPermissionsGrantedForPickup()

                PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE -> onPermissionsGrantedForActiveBooking(
                    QuickstartActionEnum.UNLOCK,
                )

                PERMISSIONS_LOCK_BUTTON_REQUEST_CODE -> onPermissionsGrantedForActiveBooking(
                    QuickstartActionEnum.LOCK,
                )
            }
        } else {
            // On refusal the permission warning is shown. Lock and unlock get the retry button,
            // which connects without rechecking permissions; pickup gets no retry button.
            when (requestCode) {
                PERMISSIONS_PICKUP_REQUEST_CODE -> showLocationPermissionRequired(false)
                PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE -> showLocationPermissionRequired(true)
                PERMISSIONS_LOCK_BUTTON_REQUEST_CODE -> showLocationPermissionRequired(true)
            }
        }
    }

    private fun checkPermissions(requestCode: Int) {
        // Does nothing when no activity is attached. On API 31 and above fine location,
        // BLUETOOTH_CONNECT and BLUETOOTH_SCAN must all be granted; below that only fine location
        // is checked.
        activity?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (it.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED &&
                    it.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) ==
                    PackageManager.PERMISSION_GRANTED &&
                    it.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // Already granted: the action continues at once, with no permission dialog.
                    when (requestCode) {
                        PERMISSIONS_PICKUP_REQUEST_CODE -> onPermissionsGrantedForPickup()

                        PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE -> onPermissionsGrantedForActiveBooking(
                            QuickstartActionEnum.UNLOCK,
                        )

                        PERMISSIONS_LOCK_BUTTON_REQUEST_CODE -> onPermissionsGrantedForActiveBooking(
                            QuickstartActionEnum.LOCK,
                        )
                    }
                } else {
                    // Otherwise all three permissions are requested together through the launcher
                    // for this action. Its callback calls handleLocationPermissions, which
                    // continues only if every one is granted.
                    when (requestCode) {
                        PERMISSIONS_PICKUP_REQUEST_CODE -> requestPermissionForPickupLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN,
                            ),
                        )
                        PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE -> requestPermissionForUnlockLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN,
                            ),
                        )
                        PERMISSIONS_LOCK_BUTTON_REQUEST_CODE -> requestPermissionForLockLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.BLUETOOTH_CONNECT,
                                Manifest.permission.BLUETOOTH_SCAN,
                            ),
                        )
                    }
                }
            } else {
                // Before API 31 the Bluetooth runtime permissions do not exist, so only fine
                // location is checked and requested.
                if (it.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    when (requestCode) {
                        PERMISSIONS_PICKUP_REQUEST_CODE -> onPermissionsGrantedForPickup()

                        PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE -> onPermissionsGrantedForActiveBooking(
                            QuickstartActionEnum.UNLOCK,
                        )

                        PERMISSIONS_LOCK_BUTTON_REQUEST_CODE -> onPermissionsGrantedForActiveBooking(
                            QuickstartActionEnum.LOCK,
                        )
                    }
                } else {
                    when (requestCode) {
                        PERMISSIONS_PICKUP_REQUEST_CODE -> requestPermissionForPickupLauncher.launch(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        )
                        PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE -> requestPermissionForUnlockLauncher.launch(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        )
                        PERMISSIONS_LOCK_BUTTON_REQUEST_CODE -> requestPermissionForLockLauncher.launch(
                            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        )
                    }
                }
            }
        }
    }

    private fun pickupQuickstartCar() {
        // The SDK checks apply only to accepted bookings or offers to the driver. Any other state
        // goes straight to the keyless pickup.
        if (getViewModel().hiyaBooking?.bookingState == HiyaBookingState.ACCEPTED ||
            getViewModel().hiyaBooking?.state == BookingState.OFFER_FOR_DRIVER.code
        ) {
            // Only vehicles whose tracker type equals the exact string OTA-ACCM need the SDK
            // checks below.
            val isCarKaaS = getViewModel().hiyaBooking?.vehicle?.tracker?.type == "OTA-ACCM"

            if (isCarKaaS) {
                val isKaasSdkErrored = AppController.getInstance().kaasNotInitialized

                // isSessionOpened throwing NotInitializedException is turned into null. Only its
                // nullness is checked, so a false result still lets pickup continue.
                val isSessionOpened =
                    try {
                        e_2.shared.isSessionOpened()
                    } catch (e: NotInitializedException) {
                        null
                    }

                // Pickup is blocked when either the app-level not-initialised flag is set or the
                // session query threw. For example, an accepted OTA-ACCM booking with the flag
                // false and isSessionOpened returning false still opens the handover.
                if (isSessionOpened == null || isKaasSdkErrored) {
                    showKaasSdkInitialisationErrorPopup()
                } else {
                    hideWarningMessage()
                    openVehicleHandoverFlow(handoverType = VehicleHandoverType.PICKUP_KEYLESS)
                }
            } else {
                hideWarningMessage()
                openVehicleHandoverFlow(handoverType = VehicleHandoverType.PICKUP_KEYLESS)
            }
        } else {
            hideWarningMessage()
            openVehicleHandoverFlow(handoverType = VehicleHandoverType.PICKUP_KEYLESS)
        }
    }

    private fun openVehicleHandoverFlow(handoverType: VehicleHandoverType) {
        // Nothing opens when the view model has no booking reference. The handover type is passed
        // as its toString value next to the reference.
        getViewModel().hiyaBookingRef?.let {
            val extras =
                Bundle().apply {
                    putString(
                        "extraCurrentBookingProcessType",
                        handoverType.toString(),
                    )
                    putString(
                        "extraCurrentBookingReference",
                        it,
                    )
                }

            val handoverIntent = Intent(activity, VehicleHandoverActivity::class.java)
            handoverIntent.putExtras(extras)

            // Uses the result launcher so the fetch-and-maybe-review callback runs when the
            // handover closes.
            vehicleHandoverResultLauncher.launch(handoverIntent)
        }
    }

    internal fun handleQuickstartLoading(loading: Loading) {
        // SHOW disables the car controls and HIDE enables them, so the lock, unlock and retry
        // buttons cannot be tapped while a quickstart operation is running.
        val isActive =
            when (loading.status) {
                Loading.LoadingStatus.SHOW -> false
                Loading.LoadingStatus.HIDE -> true
            }
        changeLockButtonState(isActive = isActive)
        changeUnlockButtonState(isActive = isActive)
        binding.bookingDriverRetryConnection.isEnabled = isActive
        (activity as DriverSideActivityContract).handleLoading(loading)
    }

    internal fun handleShowQuickstartButtons(showQsButtons: Event<Boolean>) {
        // Only a true payload reveals the buttons; false leaves them as they are.
        showQsButtons.contentIfNotHandled?.let {
            if (it) {
                showQuickstartButtons()
            }
        }
    }

    internal fun handleBookingEvent(bookingEvent: Event<HiyaBookingModel>) {
        // Listeners are rebound after the values are drawn.
        bookingEvent.contentIfNotHandled?.let {
            setBookingValues(it)
            setListeners()
        }
    }

    internal fun handleCachedBookingEvent(cachedBookingEvent: Event<CurrentActiveBookingExtraDetails>) {
        // Cached details are drawn only once per event.
        cachedBookingEvent.contentIfNotHandled?.let {
            setCachedBookingResource(it)
        }
    }

    private fun setBookingValues(bookingValues: HiyaBookingModel) {
        // These copies feed onSaveInstanceState.
        bookingRef = bookingValues.ref
        isCurrentActiveBooking = getViewModel().isCurrentActiveBooking

        // A booking arrived, so any refresh prompt from an earlier failed fetch is replaced by the
        // car image.
        hideRefreshBookingInfo()
        binding.bookingDriverModel.text = bookingValues.vehicle?.getTitle()
        binding.bookingDriverReviewInclude.setValues(
            rating = bookingValues.vehicle?.rating,
            reviewCount = bookingValues.vehicle?.ratingCount,
        )
        // Times go through convertToUkZonedDateTime and DATE_FORMATTER; a null start or end leaves
        // the text empty.
        binding.bookingDriverPickupDate.text =
            bookingValues.startsAt?.convertToUkZonedDateTime()?.A(
                DATE_FORMATTER,
            )
        binding.bookingDriverDropoffDate.text =
            bookingValues.endsAt?.convertToUkZonedDateTime()?.A(
                DATE_FORMATTER,
            )
        setBookingImage(bookingValues.vehicle?.images)

        setStateString(bookingValues)
        setBottomActionString(bookingValues)

        // Contact owner is hidden only for a PENDING booking that is not an offer to the driver;
        // every other case shows it.
        if ((bookingValues.bookingState != HiyaBookingState.PENDING) ||
            (bookingValues.state == BookingState.OFFER_FOR_DRIVER.code)
        ) {
            binding.bookingDriverContactOwner.visibility = View.VISIBLE
        } else {
            binding.bookingDriverContactOwner.visibility = View.GONE
        }

        // Only offers to the driver show the message, with the total from getTotalCost put into
        // the pound format.
        if (bookingValues.state == BookingState.OFFER_FOR_DRIVER.code) {
            binding.bookingDriverOfferMessage.text =
                getString(
                    R.string.booking_details_driver_offer_message_with_cost,
                    getString(R.string.pound_quantity, getViewModel().getTotalCost(bookingValues)),
                )
            binding.bookingDriverOfferMessage.visibility = View.VISIBLE
        } else {
            binding.bookingDriverOfferMessage.visibility = View.GONE
        }

        // Both flags must be exactly true; a null value on either hides condition photos and car
        // instructions.
        if (bookingValues.isAfterAllowablePickupDateTime == true && bookingValues.pickedUp == true) {
            binding.bookingDriverConditionPhotos.visibility = View.VISIBLE
            binding.bookingDriverCarInstructions.visibility = View.VISIBLE
        } else {
            binding.bookingDriverConditionPhotos.visibility = View.GONE
            binding.bookingDriverCarInstructions.visibility = View.GONE
        }

        // The parking-space bar is shown for accepted bookings but not hidden here for other
        // states, so it keeps whatever visibility it had.
        if (bookingValues.bookingState == HiyaBookingState.ACCEPTED) {
            binding.bookingDriverYourParkingSpace.isVisible = true
            setYourParkingSpaceMessage()
        }

        if (bookingValues.bookingState == HiyaBookingState.ACCEPTED ||
            bookingValues.state == BookingState.OFFER_FOR_DRIVER.code
        ) {
            // Same SDK checks as pickupQuickstartCar. On failure, a warning with no retry button
            // is shown and both car buttons are disabled, until a later loading HIDE enables them
            // again.
            if (bookingValues.vehicle?.tracker?.type == "OTA-ACCM") {
                val isKaasSdkErrored = AppController.getInstance().kaasNotInitialized

                val isSessionOpened =
                    try {
                        e_2.shared.isSessionOpened()
                    } catch (e: NotInitializedException) {
                        null
                    }

                if (isSessionOpened == null || isKaasSdkErrored) {
                    val warningTitle = getString(R.string.kaas_unsafe_device_title)
                    val warningMessage = getString(R.string.kaas_unsafe_device_message)
                    showWarningMessage(warningMessage, warningTitle, false)
                    changeLockButtonState(isActive = false)
                    changeUnlockButtonState(isActive = false)
                }
            }
        }
    }

    private fun setCachedBookingResource(bookingValues: CurrentActiveBookingExtraDetails) {
        // Fills the header from locally cached details of the current active booking.
        binding.bookingDriverModel.text = bookingValues.vehicleTitle
        binding.bookingDriverReviewInclude.setValues(
            rating = bookingValues.rating,
            reviewCount = bookingValues.ratingCount,
        )

        // The drop-off time is not in the cached details, so it is read from the view model's
        // currentActiveBooking and stays empty if that is null.
        binding.bookingDriverDropoffDate.text =
            getViewModel()
                .currentActiveBooking
                ?.endsAt
                ?.convertToUkZonedDateTime()
                ?.A(DATE_FORMATTER)

        binding.bookingDriverPickupDate.text =
            bookingValues.startDate?.convertToUkZonedDateTime()?.A(
                DATE_FORMATTER,
            )

        // Builds a partial HiyaBookingModel only so setStateString can use its state rules.
        // bookingState is not passed, so the in-progress label applies only if the model derives
        // it from the fields given.
        setStateString(
            HiyaBookingModel(
                ref = bookingValues.bookingRef,
                stateString = bookingValues.stateString,
                startsAt = bookingValues.startDate,
                endsAt = getViewModel().currentActiveBooking?.endsAt,
                location =
                HiyaLocationModel(
                    postcode = bookingValues.postcode,
                    county = bookingValues.county,
                    city = bookingValues.city,
                    lat = bookingValues.lat,
                    lng = bookingValues.lng,
                    firstLine = bookingValues.firstLine,
                ),
                returned = bookingValues.returned,
                pickedUp = bookingValues.pickedUp,
                state = bookingValues.state,
            ),
        )
        // Cached data has no actions to offer, so the whole action section is hidden.
        hideUserActionsSection()
    }

    private fun setStateString(bookingValues: HiyaBookingModel) {
        // The in-progress label needs all three: picked up but not returned, time not over, and
        // ACCEPTED. Otherwise the server's stateString is shown as it is, including null.
        val stateString =
            if (
                getViewModel().isPickedUpButNotReturned(bookingValues) &&
                !getViewModel().isBookingTimeOver(bookingValues) &&
                bookingValues.bookingState == HiyaBookingState.ACCEPTED
            ) {
                getString(R.string.booking_details_driver_in_progress)
            } else {
                bookingValues.stateString
            }

        binding.bookingDriverBookingStatus.text = stateString
    }

    private fun getFirstMessage(booking: HiyaBookingModel?): String? =
        booking?.vehicle?.let {
            getString(
                R.string.booking_details_driver_first_message_format,
                it.vrm ?: "",
                it.make ?: "",
                it.model ?: "",
            )
        }

    private fun setBottomActionString(booking: HiyaBookingModel) {
        getViewModel().let {
            // The cancellation link appears only for accepted bookings not yet ready for pickup;
            // otherwise the bottom text is cleared.
            if (it.isAcceptedButNotReadyForPickup(booking)) {
                setCancelBookingString()
            } else {
                hideBottomStringWithAction()
            }
        }
    }

    private fun setCancelBookingString() {
        val actionTextWithCancel =
            SpannableString(getString(R.string.booking_details_driver_cancel_accepted_booking))

        // Makes the characters from index 18 up to, but not including, 37 (19 characters) open the
        // cancel popup. A ClickableSpan receives taps only because LinkMovementMethod is set on
        // the view below.
        actionTextWithCancel.setSpan(CancellationClickableSpan(), 18, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.bookingDriverBottomOfScreenAction.text = actionTextWithCancel
        binding.bookingDriverBottomOfScreenAction.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setYourParkingSpaceMessage() {
        // Html.fromHtml strips the markup first, so the span offsets below count characters of the
        // shown text, not of the raw resource.
        val message = Html.fromHtml(getString(R.string.booking_details_driver_your_parking_space_message))
        val messageWithLink = SpannableString(message)

        // Characters 108 to 111 of the stripped message become the store link; the span ends at
        // exclusive index 112.
        messageWithLink.setSpan(YourParkingSpaceClickableSpan(), 108, 112, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.bookingDriverYourParkingSpaceMessage.text = messageWithLink
        binding.bookingDriverYourParkingSpaceMessage.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun hideBottomStringWithAction() {
        // Clearing the text removes any earlier span, so a stale cancel link does not stay after
        // the state changes.
        binding.bookingDriverBottomOfScreenAction.text = null
    }

    internal fun setDriverBookingActionButtonsState(buttonsState: DriverBookingActionButtonsState) {
        // Quickstart button visibility comes straight from the state.
        if (buttonsState.areQuickstartButtonsVisible) {
            showQuickstartButtons()
        } else {
            hideQuickstartButtons()
        }

        // The section is hidden only when both buttons are HiddenButtonState; if either is shown,
        // the heading follows hideActionButtonsHeading.
        if (buttonsState.primaryActionButtonState is ButtonState.HiddenButtonState &&
            buttonsState.secondaryActionButtonState is ButtonState.HiddenButtonState
        ) {
            hideUserActionsSection()
        } else {
            showUserActionsSectionIfGone()
            if (buttonsState.hideActionButtonsHeading) {
                binding.bookingDriverActionHeading.visibility = View.GONE
            } else {
                binding.bookingDriverActionHeading.visibility = View.VISIBLE
            }
        }

        // Applies the primary button's look before its action; a null action clears the listener
        // so a tap cannot run a stale action.
        ButtonState.updateButtonState(
            binding.bookingDriverPrimaryActionButton,
            buttonsState.primaryActionButtonState,
            resources,
        )

        // Each primary action maps to one click handler. Both PICKUP_FLOW and DROP_OFF_FLOW choose
        // keyless or key handover inside their handlers.
        when (buttonsState.primaryAction) {
            null -> {
                binding.bookingDriverPrimaryActionButton.setOnClickListener(null)
            }
            DriverBookingActionButtonsState.PrimaryAction.ACCEPT_OFFER -> {
                binding.bookingDriverPrimaryActionButton.setOnClickListener {
                    onAcceptOfferClick()
                }
            }
            DriverBookingActionButtonsState.PrimaryAction.CONTACT_OWNER -> {
                binding.bookingDriverPrimaryActionButton.setOnClickListener {
                    onContactOwnerClick()
                }
            }
            DriverBookingActionButtonsState.PrimaryAction.AMEND_BOOKING_PRE_PICKUP -> {
                binding.bookingDriverPrimaryActionButton.setOnClickListener {
                    onAmendBookingPrePickupClick()
                }
            }
            DriverBookingActionButtonsState.PrimaryAction.PICKUP_FLOW -> {
                binding.bookingDriverPrimaryActionButton.setOnClickListener {
                    onPickupClick()
                }
            }
            DriverBookingActionButtonsState.PrimaryAction.EXTEND_BOOKING_TIME -> {
                binding.bookingDriverPrimaryActionButton.setOnClickListener {
                    onExtendBookingClick()
                }
            }
            DriverBookingActionButtonsState.PrimaryAction.DROP_OFF_FLOW -> {
                binding.bookingDriverPrimaryActionButton.setOnClickListener {
                    onDropoffClick()
                }
            }
            DriverBookingActionButtonsState.PrimaryAction.LEAVE_A_REVIEW -> {
                binding.bookingDriverPrimaryActionButton.setOnClickListener {
                    onLeaveReviewClick()
                }
            }
        }

        // Same pattern for the secondary button. Its action set overlaps the primary one
        // (drop-off, extend) and adds decline, cancel pending, car instructions and the
        // can't-extend popup.
        ButtonState.updateButtonState(
            binding.bookingDriverSecondaryActionButton,
            buttonsState.secondaryActionButtonState,
            resources,
        )

        when (buttonsState.secondaryAction) {
            null -> {
                binding.bookingDriverSecondaryActionButton.setOnClickListener(null)
            }
            DriverBookingActionButtonsState.SecondaryAction.DECLINE_OFFER -> {
                binding.bookingDriverSecondaryActionButton.setOnClickListener {
                    onDeclineOfferClick()
                }
            }
            DriverBookingActionButtonsState.SecondaryAction.CANCEL_PENDING_BOOKING -> {
                binding.bookingDriverSecondaryActionButton.setOnClickListener {
                    onCancelPendingBookingClick()
                }
            }
            DriverBookingActionButtonsState.SecondaryAction.OPEN_CAR_INSTRUCTIONS -> {
                binding.bookingDriverSecondaryActionButton.setOnClickListener {
                    onCarInstructionsClick()
                }
            }
            DriverBookingActionButtonsState.SecondaryAction.DROP_OFF_FLOW -> {
                binding.bookingDriverSecondaryActionButton.setOnClickListener {
                    onDropoffClick()
                }
            }
            DriverBookingActionButtonsState.SecondaryAction.EXTEND_BOOKING_TIME -> {
                binding.bookingDriverSecondaryActionButton.setOnClickListener {
                    onExtendBookingClick()
                }
            }
            DriverBookingActionButtonsState.SecondaryAction.CANT_EXTEND_BOOKING_POPUP -> {
                binding.bookingDriverSecondaryActionButton.setOnClickListener {
                    showCantExtendBookingPopup()
                }
            }
        }
    }
    // </editor-fold>

    // <editor-fold desc="Location Section State Changing">
    internal fun handleLocationSectionStateEvent(locationSectionStateEvent: Event<LocationSectionState>) {
        // Each location state is drawn once when its event is first read.
        locationSectionStateEvent.contentIfNotHandled?.let { setLocationSectionStateToScreen(it) }
    }

    private fun setLocationSectionStateToScreen(locationSectionState: LocationSectionState) {
        // Order: warning, heading, address text, map, directions and access rows. A
        // reverse-geocode lookup is started last only if needed.
        updateWarningMessage(warningMessageType = locationSectionState.warningMessageType)
        setAddressTitle(vehicleLocationType = locationSectionState.vehicleLocationType)
        setAddress(locationSectionState)
        updateMapForBookingState(locationSectionState)
        updateDirectionsListener(locationSectionState)
        updateAccessInstructionVisibility(
            accessInstructionsVisibility = locationSectionState.accessInstructionsVisibility,
        )

        // The lookup runs only when the state asks for it and both coordinates exist. The state id
        // goes with the request and is passed back with the result.
        if (locationSectionState.isCurrentAddressLookupRequired &&
            locationSectionState.latitude != null &&
            locationSectionState.longitude != null
        ) {
            fetchAddressForVehiclesCurrentLocation(
                locationSectionState.latitude!!,
                locationSectionState.longitude!!,
                locationSectionState.locationSectionStateId,
            )
        }
    }

    private fun updateWarningMessage(warningMessageType: LocationSectionState.WarningMessageType?) {
        // Null hides the warning. Before the start time a plain drop-off warning is shown; after
        // it, the text with the help-team link.
        when (warningMessageType) {
            null -> {
                binding.bookingDriverLocationWarning.visibility = View.GONE
            }
            LocationSectionState.WarningMessageType.BEFORE_START_TIME_NOT_RETURNED -> {
                binding.bookingDriverLocationWarning.visibility = View.VISIBLE
                binding.bookingDriverLocationWarning.text =
                    getString(R.string.booking_details_drop_off_warning)
            }
            LocationSectionState.WarningMessageType.AFTER_START_TIME_NOT_RETURNED -> {
                binding.bookingDriverLocationWarning.visibility = View.VISIBLE
                setDropOffWarningWithHelpTeamLink()
            }
        }
    }

    private fun setAddressTitle(vehicleLocationType: LocationSectionState.VehicleLocationType) {
        // Picks the heading text for the address row from the three location types.
        val stringResourceId =
            when (vehicleLocationType) {
                LocationSectionState.VehicleLocationType.RETURN -> R.string.booking_details_driver_return_address
                LocationSectionState.VehicleLocationType.CURRENT_FOR_PICKUP -> R.string.booking_details_driver_vehicle_current_location
                LocationSectionState.VehicleLocationType.USUAL -> R.string.booking_details_driver_usual_address
            }
        binding.bookingDriverAddressHeading.text = getString(stringResourceId)
    }

    private fun updateAccessInstructionVisibility(
        accessInstructionsVisibility: LocationSectionState.AccessInstructionsVisibility,
    ) {
        // At most one of the two access-instruction rows is visible; HIDDEN removes both.
        when (accessInstructionsVisibility) {
            LocationSectionState.AccessInstructionsVisibility.INSTRUCTIONS_01_VISIBLE -> {
                binding.bookingDriverAccessInstructions.visibility = View.VISIBLE
                binding.bookingDriverAccessInstructions2.visibility = View.GONE
            }
            LocationSectionState.AccessInstructionsVisibility.INSTRUCTIONS_02_VISIBLE -> {
                binding.bookingDriverAccessInstructions.visibility = View.GONE
                binding.bookingDriverAccessInstructions2.visibility = View.VISIBLE
            }
            LocationSectionState.AccessInstructionsVisibility.HIDDEN -> {
                binding.bookingDriverAccessInstructions.visibility = View.GONE
                binding.bookingDriverAccessInstructions2.visibility = View.GONE
            }
        }
    }

    private fun updateMapForBookingState(locationSectionState: LocationSectionState) {
        // The map needs the show flag and both coordinates; otherwise the map and the circle are
        // both removed.
        if ((locationSectionState.showLocationOnMap) &&
            locationSectionState.latitude != null &&
            locationSectionState.longitude != null
        ) {
            binding.bookingDriverMapGroup.visibility = View.VISIBLE
            // The general-location circle is shown over the map only for approximate locations;
            // setLocationToMap also leaves out the marker then.
            if (locationSectionState.showGeneralLocationOnly) {
                binding.bookingDriverGeneralLocationCircle.visibility = View.VISIBLE
            } else {
                binding.bookingDriverGeneralLocationCircle.visibility = View.GONE
            }
            setLocationToMap(
                locationSectionState.latitude!!,
                locationSectionState.longitude!!,
                showGeneralLocationOnly = locationSectionState.showGeneralLocationOnly,
            )
        } else {
            binding.bookingDriverMapGroup.visibility = View.GONE
            binding.bookingDriverGeneralLocationCircle.visibility = View.GONE
        }
    }

    private fun updateDirectionsListener(locationSectionState: LocationSectionState) {
        // Without directions both listeners are cleared. With a map only the directions button
        // responds; without a map the address text itself opens directions.
        if (!locationSectionState.provideMapDirections) {
            binding.bookingDriverAddress.setOnClickListener(null)
            binding.getDirectionsButton.setOnClickListener(null)
        } else if (locationSectionState.showLocationOnMap) {
            binding.bookingDriverAddress.setOnClickListener(null)
            binding.getDirectionsButton.setOnClickListener {
                onDirectionsClick(
                    latitude = locationSectionState.latitude,
                    longitude = locationSectionState.longitude,
                )
            }
        } else {
            binding.bookingDriverAddress.setOnClickListener {
                onDirectionsClick(
                    latitude = locationSectionState.latitude,
                    longitude = locationSectionState.longitude,
                )
            }
            binding.getDirectionsButton.setOnClickListener(null)
        }
    }

    private fun setDropOffWarningWithHelpTeamLink() {
        // Offsets in the span below count characters after HTML markup is removed.
        val warningMessage =
            Html.fromHtml(
                getString(R.string.booking_details_car_not_dropped_off),
            )

        val warningMessageWithLink = SpannableString(warningMessage)

        // Characters 58 to 67 (end index 68 exclusive) open the customer service popup through the
        // host activity.
        warningMessageWithLink.setSpan(HelpTeamClickableSpan(), 58, 68, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.bookingDriverLocationWarning.text = warningMessageWithLink
        binding.bookingDriverLocationWarning.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setLocationToMap(
        latitude: Double,
        longitude: Double,
        showGeneralLocationOnly: Boolean,
    ) {
        // Locale.US keeps a dot as the decimal mark whatever the device locale is, and %f gives
        // six decimals, so 51.5 and -0.12 become 51.500000,-0.120000.
        val location = String.format(Locale.US, LOCATION_PATTERN, latitude, longitude)

        // Builds the static map request centred on those coordinates at zoom 16 and 400x250
        // pixels, with the server key from AppController.
        val url =
            "https://maps.googleapis.com/maps/api/staticmap?center=$location&zoom=16&size=400x250&key=${AppController.googleServerApiKey}"
        // A marker at the exact point is added only when the precise location may be shown.
        val urlWithMarker: String =
            if (!showGeneralLocationOnly) {
                "$url&markers=size:tiny|icon:${AppController.markerUrl}|$location"
            } else {
                url
            }

        // Loads with the activity as the Glide scope; a NullPointerException from this load is
        // reported instead of crashing.
        try {
            this.activity?.let {
                Glide
                    .with(it)
                    .load(urlWithMarker)
                    .into(binding.bookingDriverMap)
            }
        } catch (e: NullPointerException) {
            e.reportException()
        }
    }

    private fun setAddress(locationSectionState: LocationSectionState) {
        val streetAddress = locationSectionState.streetAddressForDisplay
        val postcode = locationSectionState.postcodeForDisplay
        // A missing street or postcode is left out without a separator. With both, they are joined
        // as street, postcode; with neither, the dash resource is shown.
        val locationString =
            when {
                streetAddress == null && postcode == null -> getString(R.string.dash_for_bar)
                streetAddress == null -> postcode
                postcode == null -> streetAddress
                else -> "$streetAddress, $postcode"
            }
        binding.bookingDriverAddress.text = locationString
    }
    // </editor-fold>

    // <editor-fold desc="Event Handle SIDE effects">
    internal fun handleToastEvent(toastEvent: Event<TextToDisplay>) {
        // Toasts are shown by the host activity once per event.
        toastEvent.contentIfNotHandled?.let {
            (activity as DriverSideActivityContract).displayToast(it)
        }
    }

    internal fun handleErrorTextToDisplay(error: Event<PopupToDisplay>) {
        // Error popups are also drawn by the host activity.
        error.contentIfNotHandled?.let {
            (activity as DriverSideActivityContract).displayErrorPopupText(it)
        }
    }

    internal fun handleQuickstartErrorTextToDisplay(quickstartError: Event<QuickstartErrorToDisplay>) {
        // The isResumed check runs before contentIfNotHandled, so an error arriving while the
        // fragment is not resumed is left unread here.
        if (!isResumed) return
        quickstartError.contentIfNotHandled?.let {
            // Each text prefers the literal message and falls back to the string resource; with
            // neither, it is null.
            val primaryMessage: String? =
                it.primaryMessage?.message ?: it.primaryMessage?.messageResourceId?.let { message ->
                    getString(message)
                }
            val secondaryMessage: String? =
                it.secondaryMessage?.message
                    ?: it.secondaryMessage?.messageResourceId?.let { message ->
                        getString(message)
                    }

            val title: String? =
                it.title?.message ?: it.title?.messageResourceId?.let { message ->
                    getString(message)
                }

            // Nothing is shown without a primary message, even if a title exists. A secondary
            // message is added on a new line.
            if (primaryMessage != null) {
                showWarningMessage(
                    warningMessage =
                    if (secondaryMessage != null) {
                        primaryMessage + "\n" + secondaryMessage
                    } else {
                        primaryMessage
                    },
                    warningTitle = title,
                    showRetryButton = it.showRetryButton,
                )
            }
        }
    }

    private fun hideWarningMessage() {
        // Only acts when the warning is visible; it clears both texts and the retry button so the
        // next warning starts clean.
        if (binding.bookingDriverWarningGroup.visibility == View.VISIBLE) {
            binding.bookingDriverWarningGroup.visibility = View.GONE
            binding.bookingDriverQsWarningTitle.text = null
            binding.bookingDriverQsWarningMessage.text = null
            binding.bookingDriverRetryConnection.visibility = View.GONE
        }
    }

    private fun showWarningMessage(
        warningMessage: String?,
        warningTitle: String? = null,
        showRetryButton: Boolean = false,
    ) {
        // Always shows the group. The retry button is turned on or off on each call, so an earlier
        // retry does not carry over.
        binding.bookingDriverWarningGroup.visibility = View.VISIBLE
        binding.bookingDriverQsWarningTitle.text = warningTitle
        binding.bookingDriverQsWarningMessage.text = warningMessage
        if (showRetryButton) {
            binding.bookingDriverRetryConnection.visibility = View.VISIBLE
        } else {
            binding.bookingDriverRetryConnection.visibility = View.GONE
        }
    }

    private fun showLocationPermissionRequired(showRetryButton: Boolean) {
        // The same permission warning serves pickup, unlock and lock; only the retry button
        // differs.
        val permissionRequiredWarning = getString(R.string.qs_unlock_lock_permission_required_msg)
        showWarningMessage(
            warningTitle = getString(R.string.qs_permissions_required_title),
            warningMessage = permissionRequiredWarning,
            showRetryButton = showRetryButton,
        )
    }

    private fun showUserTooFarAwayToPickupCar() {
        // Logged before the dialog, even when no context is left to show it.
        analytics?.logEvent("user_too_far_to_pickup", null)
        context?.let {
            buildAlertDialog(
                it,
                title = getString(R.string.booking_details_driver_too_far_for_pickup_title),
                message = getString(R.string.booking_details_driver_too_far_for_pickup_message),
                positiveButtonText = getString(R.string.btn_ok),
                positiveButtonAction = { dialog, _ -> dialog.dismiss() },
                negativeButtonText = getString(R.string.booking_details_driver_too_far_for_pickup_button),
                negativeButtonAction = { dialog, _ ->
                    dialog.dismiss()
                    contactMemberSupport()
                },
            )
        }?.show()
    }

    /**
     * Shown instead of starting the keyless pickup when the SDK check fails.
     */
    private fun showKaasSdkInitialisationErrorPopup() {
        context?.let {
            buildAlertDialog(
                it,
                title = getString(R.string.kaas_unsafe_device_title),
                message = getString(R.string.kaas_unsafe_device_message),
                positiveButtonText = getString(R.string.btn_ok),
                positiveButtonAction = { dialog, _ -> dialog.dismiss() },
            )
        }?.show()
    }

    private fun showBookingCancelledPopup() {
        context?.let {
            buildAlertDialog(
                it,
                title = getString(R.string.booking_details_driver_popup_booking_cancelled_title),
                message =
                if (!getDriverDetailsViewModel().isNoChargeForBooking) {
                    getString(R.string.booking_details_driver_popup_booking_cancelled)
                } else {
                    null
                },
                positiveButtonText = getString(R.string.btn_ok),
                positiveButtonAction = { dialog, _ -> dialog.dismiss() },
            )
        }?.show()
    }

    internal fun handleCancelBookingOperationEvent(success: Event<Boolean>) {
        // Only shown while resumed; a failure shows the generic cancel-failure popup through the
        // activity.
        if (!isResumed) return
        success.contentIfNotHandled?.let {
            if (it) {
                showBookingCancelledPopup()
            } else {
                (activity as DriverSideActivityContract).showErrorPopup(
                    getString(R.string.booking_details_driver_cancel_fail),
                )
            }
        }
    }

    private fun showPendingBookingCancelledPopup() {
        // Confirmation for a cancelled pending request, which uses different wording from an
        // accepted booking.
        context?.let {
            buildAlertDialog(
                it,
                title = getString(R.string.booking_details_driver_popup_booking_cancelled_title_pending_confirmed),
                message = getString(R.string.booking_details_driver_popup_booking_cancelled_pending_confirmed),
                positiveButtonText = getString(R.string.btn_ok),
                positiveButtonAction = { dialog, _ -> dialog.dismiss() },
            )
        }?.show()
    }

    internal fun handleCancelRequestOperationEvent(success: Event<Boolean>) {
        // Same resumed check and failure popup as handleCancelBookingOperationEvent, for pending
        // requests.
        if (!isResumed) return
        success.contentIfNotHandled?.let {
            if (it) {
                showPendingBookingCancelledPopup()
            } else {
                (activity as DriverSideActivityContract).showErrorPopup(
                    getString(R.string.booking_details_driver_cancel_fail),
                )
            }
        }
    }

    private fun showUnableToProvideDirectionsPopup() {
        // Passes the string ERROR as the popup type, with only a closing button.
        Popups.showPopupPosNegAction(
            activity,
            "ERROR",
            getString(R.string.booking_details_driver_cant_get_directions_title),
            getString(R.string.booking_details_driver_cant_get_directions),
            { dialog, _ -> dialog.cancel() },
            null,
        )
    }

    internal fun handleStripeEvent(stripePaymentInfo: Event<StripePaymentInfo>) {
        // The intent secret is always put, even if null; the booking reference is added only when
        // not blank.
        stripePaymentInfo.contentIfNotHandled?.let { paymentInfo ->
            activity?.let { fragmentActivity ->
                val stripeIntentSecretExtras = Bundle()
                stripeIntentSecretExtras.putString(
                    "paymentIntentSecret",
                    paymentInfo.intentSecret,
                )
                if (!paymentInfo.bookingRef.isNullOrBlank()) {
                    stripeIntentSecretExtras.putString(
                        "hiyaBookingRef",
                        paymentInfo.bookingRef,
                    )
                }
                val stripeIntent = Intent(fragmentActivity, StripeActivity::class.java)
                stripeIntent.putExtras(stripeIntentSecretExtras)
                // Request code 3626 must match the check in onActivityResult, or the 3D-secure
                // confirmation is never forwarded.
                startActivityForResult(stripeIntent, 3626)
            }
        }
    }

    internal fun handleLiveVerificationRequiredEvent(liveVerificationRequired: Event<Boolean>) {
        // Any payload, true or false, opens the live verification screen.
        liveVerificationRequired.contentIfNotHandled?.let {
            navigateSafe(R.id.action_driverBookingFragment_to_liveVerificationInformationFragment)
        }
    }

    internal fun handleLockOutcome(lockOutcome: Event<Outcome<Boolean>>) {
        // Only a Success outcome is handled, and only while attached. Any other outcome and a null
        // payload change nothing here.
        lockOutcome.contentIfNotHandled?.let {
            if (it is Outcome.Success<*> && isAdded) {
                val value: Boolean? = it.data as? Boolean

                if (value !== null) {
                    // True shows a short success toast and clears warnings. False shows a
                    // can't-lock warning with no retry button.
                    if (value) {
                        Popups.showToastMessage(
                            activity,
                            getString(R.string.qs_deactivate_key_screen_title_lock_success),
                            "SHORT",
                        )
                        hideWarningMessage()
                    } else {
                        val warningTitle = getString(R.string.qs_error_cant_lock)
                        val warningMessage = getString(R.string.qs_try_again_or_contact_ms)

                        showWarningMessage(
                            warningTitle = warningTitle,
                            warningMessage = warningMessage,
                            showRetryButton = false,
                        )
                    }
                }
            }
        }
    }

    internal fun handleUnlockOutcome(unlockOutcome: Event<Outcome<Boolean>>) {
        unlockOutcome.contentIfNotHandled?.let {
            if (it is Outcome.Success<*> && isAdded) {
                val value: Boolean? = it.data as? Boolean

                // Only a true result gives feedback; false and null leave the screen as it is.
                if (value == true) {
                    Popups.showToastMessage(
                        activity,
                        getString(R.string.qs_activate_key_screen_title_unlock_success),
                        "SHORT",
                    )
                    hideWarningMessage()
                }
            }
        }
    }

    internal fun handleConnectionSuccessOutcome(isConnectionSuccessful: Event<Outcome<Boolean>>) {
        isConnectionSuccessful.contentIfNotHandled?.let {
            if (it is Outcome.Success<*> && isAdded) {
                // A non-Boolean payload counts as failure, and failure does nothing here.
                val isBleConnectionSuccessful: Boolean = it.data as? Boolean ?: false

                if (isBleConnectionSuccessful) {
                    onConnectionSuccess()
                }
            }
        }
    }

    internal fun handleAddressForDisplayStateEvent(locationSectionStateEvent: Event<AddressForDisplay>) {
        locationSectionStateEvent.contentIfNotHandled?.let {
            // Overwrites the address text with the postcode only, replacing the combined text that
            // setAddress wrote.
            binding.bookingDriverAddress.text = it.postcodeForDisplay
        }
    }

    private fun showCantExtendBookingPopup() {
        context?.let {
            // The positive button opens member support and the negative one just closes the
            // dialog.
            buildAlertDialog(
                it,
                title = getString(R.string.booking_details_driver_cant_extend),
                message = getString(R.string.booking_details_driver_cant_extend_message),
                positiveButtonText = getString(R.string.member_support),
                positiveButtonAction = { dialog, _ ->
                    dialog.dismiss()
                    contactMemberSupport()
                },
                negativeButtonText = getString(R.string.btn_cancel),
                negativeButtonAction = { dialog, _ ->
                    dialog.dismiss()
                },
            )
        }?.show()
    }

    // </editor-fold>

    // <editor-fold desc="Popups">

    private fun showReviewPopup() {
        // The review is a navigation destination, not a dialog, despite the section name.
        navigateSafe(
            R.id.action_driverBookingFragment_to_reviewFromDriver,
        )
    }

    private fun showAcceptBookingPopup() {
        // Logs the tap before asking for confirmation; only the positive button sends the
        // acceptance.
        analytics?.logEvent("FINDMEACAR_DRIVER_CLICKED_ACCEPT", null)

        Popups.showPopupPosNegAction(
            activity,
            "LOGO",
            getString(R.string.driver_opportunity_accept_popup_title),
            getString(R.string.driver_opportunity_accept_popup_message),
            { dialog, _ ->
                dialog.cancel()
                getViewModel().acceptBookingRequest()
            },
            { dialog, _ -> dialog.dismiss() },
        )
    }

    private fun showDeclineBookingPopup() {
        // Decline follows the same confirm-then-send pattern as accept.
        analytics?.logEvent("FINDMEACAR_DRIVER_CLICKED_DECLINE", null)
        Popups.showPopupPosNegAction(
            activity,
            "LOGO",
            getString(R.string.driver_opportunity_decline_popup_title),
            getString(R.string.driver_opportunity_decline_popup_message),
            { dialog, _ ->
                dialog.cancel()
                getViewModel().declineBookingRequest()
            },
            { dialog, _ -> dialog.dismiss() },
        )
    }

    private fun showCancelBookingPopup() {
        context?.let {
            // Asked from the cancellation link in the bottom text. The argument true marks an
            // accepted booking, in contrast with the pending request below.
            buildAlertDialog(
                it,
                title = getString(R.string.booking_details_driver_popup_cancel_ask_title),
                message =
                if (!getDriverDetailsViewModel().isNoChargeForBooking) {
                    getString(R.string.booking_details_driver_popup_cancel_ask)
                } else {
                    null
                },
                positiveButtonText = getString(R.string.booking_details_driver_cancel_booking),
                positiveButtonAction = { dialog, _ ->
                    dialog.dismiss()
                    getViewModel().cancelBookingRequest(true)
                },
                negativeButtonText = getString(R.string.go_back),
                negativeButtonAction = { dialog, _ -> dialog.dismiss() },
            )
        }?.show()
    }

    private fun showCancelPendingBookingPopup() {
        context?.let {
            // Uses false for a pending request, and its result arrives through
            // handleCancelRequestOperationEvent.
            buildAlertDialog(
                it,
                title = getString(R.string.booking_details_driver_popup_cancel_ask_title_pending),
                message =
                if (!getDriverDetailsViewModel().isNoChargeForBooking) {
                    getString(R.string.booking_details_driver_popup_cancel_ask_pending)
                } else {
                    null
                },
                positiveButtonText = getString(R.string.booking_details_driver_cancel_request),
                positiveButtonAction = { dialog, _ ->
                    dialog.dismiss()
                    getViewModel().cancelBookingRequest(false)
                },
                negativeButtonText = getString(R.string.go_back),
                negativeButtonAction = { dialog, _ -> dialog.dismiss() },
            )
        }?.show()
    }

    // </editor-fold>

    // <editor-fold desc="Link Spans">
    inner class HelpTeamClickableSpan : ClickableSpan() {
        /**
         * Opens the customer service popup from the drop-off warning link.
         */
        override fun onClick(widget: View) {
            (activity as DriverSideActivityContract).showCustomerServicePopup()
        }
    }

    inner class CancellationClickableSpan : ClickableSpan() {
        /**
         * Tapping the bottom-text link asks for confirmation before anything is cancelled.
         */
        override fun onClick(widget: View) {
            showCancelBookingPopup()
        }
    }

    inner class YourParkingSpaceClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Restricts the store link to the Play Store package, so it does not open in a browser
            // or another handler.
            val i =
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.netsells.yourparkingspace&hl=en"),
                )
            i.setPackage("com.android.vending")
            startActivity(i)
        }

        override fun updateDrawState(ds: TextPaint) {
            // Keeps the default link colour from the superclass but removes the underline.
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }
    // </editor-fold>

    // <editor-fold desc="Fetch address from coordinates">
    private fun fetchAddressForVehiclesCurrentLocation(
        latitude: Double,
        longitude: Double,
        locationSectionStateId: Int,
    ) {
        // The lookup is skipped entirely without a repository, so the view model gets neither a
        // result nor an error.
        val deviceLocationRepository = locationRepository

        if (deviceLocationRepository != null) {
            // The observer keeps the state id so the result can be matched to the state that asked
            // for it.
            val observer = PostcodeForVehiclesCurrentLocation(locationSectionStateId)

            addDisposable(
                observer,
            )
            locationRepository
                ?.reverseGeocodeCoordinates(latitude, longitude)
                ?.T(ls.a_2.c())
                ?.K(or.a_2.a())
                ?.a(
                    observer,
                )
        }
    }

    // </editor-fold>

    // <editor-fold desc="Inner classes">
    inner class PostcodeForVehiclesCurrentLocation(
        private val locationSectionStateId: Int,
    ) : io.reactivex.observers.f_2<List<Address>>() {
        /**
         * Forwards the addresses with the state id. Unlike onError, it has no isAdded check.
         */
        override fun onSuccess(addresses: List<Address>) {
            getViewModel().onVehiclesCurrentLocationReceived(
                addresses,
                locationSectionStateId,
            )
        }

        /**
         * After reporting, the view model is told so it can fall back from the current-location
         * lookup.
         */
        override fun onError(e: Throwable) {
            if (!isAdded) return
            e.reportException()
            getViewModel().onVehiclesCurrentLocationError()
        }
    }

    inner class LastLocationObserver : io.reactivex.observers.f_2<Location>() {
        override fun onSuccess(lastLocation: Location) {
            // Results after the fragment detaches are dropped, so no dialog or handover starts
            // then.
            if (!isAdded) return

            // Too far away: location polling is restarted, the booking refetched and the driver
            // told. The handover opens only when the distance check passes.
            if (getViewModel().isDriverTooFarFromVehicle(lastLocation)) {
                refreshLocation()
                getViewModel().fetchBooking()
                showUserTooFarAwayToPickupCar()
            } else {
                pickupQuickstartCar()
            }
        }

        override fun onError(e: Throwable) {
            if (!isAdded) return
            // A failed location lookup is reported and pickup continues as if the distance check
            // had passed.
            e.reportException()
            pickupQuickstartCar()
        }
    }

    inner class RefreshLocationObserver : io.reactivex.observers.e_2<Location>() {
        /**
         * Locations from refreshLocation are only logged; errors are reported.
         */
        override fun onComplete() {
            MyFunctions.printLog("RefreshLocation", "onComplete", false)
        }

        override fun onNext(location: Location) {
            MyFunctions.printLog("RefreshLocation", "onNext", false)
        }

        override fun onError(e: Throwable) {
            e.reportException()
        }
    }

    // </editor-fold>

    private fun getViewModel(): DriverBookingViewModel = viewModel

    /**
     * Accessor used throughout instead of the delegate.
     */
    private fun getDriverDetailsViewModel(): DriverDetailsViewModel = driverDetailsViewModel

    companion object {
        /**
         * The pattern gives a two-digit day, short month name, two-digit year and 24-hour time.
         */
        private val DATE_FORMATTER: b_2 = b_2.h("dd MMM yy HH:mm")

        /**
         * Filled under Locale.US in setLocationToMap.
         */
        private const val LOCATION_PATTERN = "%f,%f"
        /**
         * Used only inside this class, to pick the branch in checkPermissions and
         * handleLocationPermissions; each action has its own launcher.
         */
        private const val PERMISSIONS_PICKUP_REQUEST_CODE: Int = 425
        private const val PERMISSIONS_UNLOCK_BUTTON_REQUEST_CODE: Int = 626
        private const val PERMISSIONS_LOCK_BUTTON_REQUEST_CODE: Int = 625

        /**
         * Keys written by onSaveInstanceState.
         */
        const val BOOKING_REF_BUNDLE = "hiyaBookingRefBundle"
        const val IS_CURRENT_ACTIVE_BOOKING_BUNDLE = "currentActiveBundle"
    }
}
