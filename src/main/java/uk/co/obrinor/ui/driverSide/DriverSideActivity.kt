/*
 * Runs the driver side of the app as one screen: a bottom-navigation shell whose content comes
 * from a navigation graph, plus a shared toolbar, save button, loading overlay, status bar and tab
 * badges that change with each destination. In onCreate, launch extras settle the account type,
 * the view models' LiveData is observed, and then a notification type, booking reference or
 * vehicle deep link picks the first screen, in that order. onNewIntent applies the same routing to
 * later intents, but it does not fall back to the active booking. Each destination change goes
 * through updateScreenForFragment, which sets the toolbar, bottom-nav visibility and status bar
 * and records the current tab area. Badges, the Yoti identity check, in-app review, logout and
 * popups are all driven by events from DriverDetailsViewModel and VehicleSearchViewModel.
 */
package uk.co.obrinor.ui.driverSide

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.renbelia.mobile.android.yotisdkcore.YotiSdk
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import uk.co.obrinor.AppController
import uk.co.obrinor.NavDriverSideDirections
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityDriverSideBinding
import uk.co.obrinor.firebase.HiyaNotificationType
import uk.co.obrinor.mappers.convertToNotificationType
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.helpers.Fail
import uk.co.obrinor.models.helpers.HiyaMessageModel
import uk.co.obrinor.models.helpers.HiyaNotificationModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.LiveVerificationFailureReason
import uk.co.obrinor.models.helpers.LiveVerificationResult
import uk.co.obrinor.models.helpers.YotiSessionInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.BaseBroadcastReceiversActivity
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.driverBookings.list.DriverBookingsListFragmentDirections
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.ui.login.LoginUserActivity
import uk.co.obrinor.ui.messaging.MessageThreadsAdapter
import uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.buildAlertDialog
import io.reactivex.disposables.CompositeDisposable

/**
 * The overridden contract methods are how other code reaches this activity's toolbar title, save
 * button, popups, loading overlay, tab switching and in-app review.
 */
class DriverSideActivity : BaseBroadcastReceiversActivity(), DriverSideActivityContract {

    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Both view models come from viewModels(), so they are scoped to this activity and survive
     * configuration changes. Their LiveData feeds the observers registered in onCreate.
     */
    private val vehicleSearchViewModel: VehicleSearchViewModel by viewModels()
    private val userDetailsViewModel: DriverDetailsViewModel by viewModels()

    private lateinit var binding: ActivityDriverSideBinding

    /**
     * Set in setupNavigation and null until then, so every navigation call below goes through a
     * safe call.
     */
    private var navController: NavController? = null

    /**
     * Created on the first Yoti session event and reused for later ones.
     */
    private var yotiSdk: YotiSdk? = null

    /**
     * prepareInAppReviewObject fills both fields and launchInAppReview reads them. The review flow
     * can only launch once the request has finished successfully.
     */
    private var inAppReviewManager: ReviewManager? = null
    private var inAppReviewInfo: ReviewInfo? = null

    /**
     * The tab area last shown. Destinations outside the four areas keep the previous value, so
     * onOpenHelpScreen can go back to the area the user came from.
     */
    private var navLocation: NavLocation = NavLocation.SEARCH

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android requires window features to be requested before content is added, so this has to
        // come before setContentView.
        with (window) {
            requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
            enterTransition = Fade()
        }

        compositeDisposable = CompositeDisposable()

        binding = ActivityDriverSideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs before the observers below are attached. LiveData hands its latest value to an
        // observer when it attaches, so a result posted in between is not lost.
        userDetailsViewModel.getLatestUserDetails()
        setupNavigation()
        setToolbarBackButton()

        intent.extras?.let { bundle ->

            if (bundle.containsKey(EXTRA_KEY_ACCOUNT_TYPE)) {
                // Any value other than GUEST's string counts as registered, and so does a null
                // value under the key. For example, "REGISTERED" or "x" gives REGISTERED, and only
                // exactly "GUEST" gives GUEST. Both view models are given the same type.
                val accountType = if (bundle.getString(EXTRA_KEY_ACCOUNT_TYPE) != AccountType.GUEST.toString()) {
                    AccountType.REGISTERED
                } else {
                    AccountType.GUEST
                }
                userDetailsViewModel.accountType = accountType
                vehicleSearchViewModel.accountType = accountType
            } else if (bundle.containsKey(EXTRA_KEY_EXIT_VERIFICATION)) {
                // This is checked only when the account-type key is absent. Only the key's
                // presence matters, not its value.
                gotoAccountScreen()
            }
        }

        vehicleSearchViewModel.errorMessageLiveData.observe(this) { handleErrorTextToDisplay(it) }
        vehicleSearchViewModel.loadingLiveData.observe(this) { handleLoading(it) }
        // The payload is checked with a safe cast, so a toast event of any other shape is ignored
        // without an error.
        vehicleSearchViewModel.toastMessageLiveData.observe(this) { (it as? Event<TextToDisplay>)?.let { event -> handleToastEvent(event) } }

        userDetailsViewModel.errorMessageLiveData.observe(this) { handleErrorTextToDisplay(it) }
        userDetailsViewModel.loadingLiveData.observe(this) { handleLoading(it) }
        userDetailsViewModel.yotiSessionEventLiveData.observe(this) { handleYotiSessionInfoEvent(it) }
        userDetailsViewModel.liveSelfieVerificationResultLiveData.observe(this) { handleLiveVerificationResultEvent(it) }
        userDetailsViewModel.notificationsEventLiveData.observe(this) { handleNotificationEvent(it) }
        userDetailsViewModel.openCurrentActiveBookingLiveData.observe(this) { handleOpenCurrentActiveBookingEvent(it) }
        // This observer reads the user with peekContent, unlike the others, which use
        // getContentIfNotHandled.
        userDetailsViewModel.updatedUserLiveData.observe(this) { handleUserUpdated(it.peekContent()) }
        userDetailsViewModel.logOutCompleteEventLiveData.observe(this) { handleUserLoggedOutEvent(it) }

        binding.driverSideSaveButton.setOnClickListener { onSaveButtonClick() }

        // Guests are signed in to Intercom and lose access to three tabs. Registered users get FCM
        // set up and have the stored access token checked.
        when (userDetailsViewModel.accountType) {
            AccountType.GUEST -> {
                userDetailsViewModel.loginGuestWithIntercom()
                setScreenForGuest()
            }
            AccountType.REGISTERED -> {
                userDetailsViewModel.setupFcm()
                userDetailsViewModel.checkAccessTokenValidity(AppController.getInstance().accessToken)
            }
        }

        // "extra_key_notification_type" is read from the launch intent and turned into a
        // HiyaNotificationType. It is null when the extra is missing.
        val notificationType = intent?.extras?.getString("extra_key_notification_type")?.convertToNotificationType()

        val vehicleDetailsFromDeepLink =  getVehicleDetailsFromLink(intent)

        // Only the first matching case runs: referrals, then quickstart, then booking reference,
        // then vehicle deep link. If none match, the view model is asked to open the active
        // booking, if there is one.
        if (notificationType == HiyaNotificationType.REFERRALS) {
            // Selecting the account tab first puts its root under the referrals screen, so
            // pressing back from referrals lands on the account tab.
            binding.driverSideBottomNav.selectedItemId = R.id.navigation_account
            navController?.navigateSafe(R.id.referrals_menu)
        } else if (notificationType == HiyaNotificationType.FIRST_QUICKSTART_BOOKING) {
            WebViewFragment.newInstance(AppController.HOW_QUICKSTART_WORKS_URL)
                .show(supportFragmentManager, "HOW_QUICKSTART_WORKS_WEBVIEW")
        } else if (intent?.extras?.containsKey("extra_booking_ref") == true) {
            binding.driverSideBottomNav.selectedItemId = R.id.navigation_bookings
            intent?.extras?.getString("extra_booking_ref")?.let { driverNotificationBookingRef ->
                val bundle = DriverBookingsListFragmentDirections.actionNavigationBookingsToDriverBookingFragment(driverNotificationBookingRef, false, false)
                navController?.navigateSafe(bundle)
            }
        } else if (vehicleDetailsFromDeepLink?.first != null) {
            // This runs only when the link gave a vehicle id. A link with just a location id falls
            // through to opening the active booking.
            openCarListingScreen(vehicleDetailsFromDeepLink)
        } else {
            userDetailsViewModel.openCurrentActiveBookingIfExists()
        }

        setupMessagingBroadcastReceiver()
        setupVerifiedUserBroadcastReceiver()
        setupCustomerServiceMessagingBroadcastReceiver()
    }

    private fun onSaveButtonClick() {
        userDetailsViewModel.onSaveButtonClick()
    }

    private fun setWhiteStatusBar(activity: Activity) {
        // Adding the light-status-bar flag keeps all other system UI flags and switches to dark
        // status icons, which suit the light colour set below.
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        activity.window.statusBarColor = getColor(R.color.colorWhitePurple)
    }

    /**
     * Clears the light flag whatever its current state, keeping every other system UI flag.
     */
    private fun setPurpleStatusBar(activity: Activity) {
        // Clears the light status bar flag
        activity.window.decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        activity.window.statusBarColor = getColor(R.color.colorPrimary)
    }

    /**
     * Reads a VIEW intent's last path segment as "<vehicleId>-<locationId>". For example,
     * ".../123-45" gives (123, 45), ".../123" gives (123, null), ".../abc-45" gives (null, 45),
     * and ".../1-2-3" gives (1, 2). Any other action returns null.
     */
    private fun getVehicleDetailsFromLink(intent: Intent): Pair<Long?, Long?>? {
        val appLinkAction: String? = intent.action
        val appLinkData: Uri? = intent.data

        if (Intent.ACTION_VIEW == appLinkAction) {
            // Last path segment has the form "<vehicleId>-<locationId>"
            val vehicleAndLocationId = appLinkData?.lastPathSegment?.split("-")

            // split always returns at least one element, so this is false only when there is no
            // data or no path segment.
            val vehicleId = if (vehicleAndLocationId?.isNotEmpty() == true) {
                // toLongOrNull turns a non-numeric part into null instead of throwing.
                vehicleAndLocationId[0].toLongOrNull()
            } else {
                null
            }

            val locationId = if (vehicleAndLocationId?.isNotEmpty() == true && vehicleAndLocationId.size > 1) {
                vehicleAndLocationId[1].toLongOrNull()
            } else {
                null
            }
            return Pair(vehicleId, locationId)
        }
        return null
    }

    /**
     * The ids are stored on the shared VehicleSearchViewModel before navigating, so the search
     * screen reads them there instead of from navigation arguments. A null vehicle id does
     * nothing.
     */
    private fun openCarListingScreen(vehicleDetails: Pair<Long?, Long?>?) {
        if (vehicleDetails?.first != null) {
            vehicleSearchViewModel.currentVehicleId = vehicleDetails.first
            vehicleSearchViewModel.currentLocationId = vehicleDetails.second

            navController?.navigateSafe(R.id.search_fragment)
            // The popup is pushed after search, so dismissing it shows the search screen.
            navController?.navigateSafe(R.id.world_class_popup)
        }
    }

    private fun updateScreenForFragment(fragmentId: Int?) {

        // Maps a destination to its tab area. Bookings has three destination ids. For example,
        // driver_booking_fragment gives BOOKINGS, and any unlisted id keeps the current area.
        navLocation = when (fragmentId) {
            R.id.navigation_messaging -> NavLocation.MESSAGES
            R.id.navigation_account -> NavLocation.ACCOUNT
            R.id.navigation_search -> NavLocation.SEARCH
            R.id.navigation_bookings -> NavLocation.BOOKINGS
            R.id.driver_booking_list_fragment -> NavLocation.BOOKINGS
            R.id.driver_booking_fragment -> NavLocation.BOOKINGS
            else -> {
                navLocation
            }
        }

        // Sets the toolbar and save-button visibility for each destination. The ids in the first
        // group keep whatever the previous destination left.
        when (fragmentId) {
            R.id.registration_details_fragment,
            R.id.about_fragment,
            R.id.driver_documents_fragment,
            R.id.edit_profile_fragment,
            -> {
                // toolbar and save button stay as they are
            }

            R.id.driver_help_fragment -> {
                binding.driverSideToolbar.visibility = View.VISIBLE
                binding.driverSideSaveButton.visibility = View.GONE
            }

            R.id.new_driving_experience,
            R.id.new_select_car_fragment,
            R.id.walkthrough_fragment,
            R.id.add_bank_details_fragment,
            R.id.accm_bank_details_fragment,
            R.id.update_driver_details_fragment,
            R.id.upload_licence_fragment,
            R.id.upload_documents_fragment,
            R.id.video_player_fragment,
            R.id.select_payout_info_fragment,
            R.id.delete_account_fragment,
            R.id.earnings_fragment,
            R.id.settings_fragment,
            R.id.change_password_fragment,
            R.id.add_payout_details_fragment,
            R.id.payment_methods_fragment,
            R.id.contact_details_fragment,
            R.id.world_class_guide,
            R.id.booking_extras_fragment,
            R.id.booking_reviews_fragment,
            R.id.driver_account_control_fragment,
            R.id.video_gallery_fragment,
            R.id.driver_bookings_fragment,
            R.id.faq_fragment,
            R.id.damage_report_fragment,
            R.id.payout_history_fragment,
            R.id.earnings_dashboard_fragment,
            R.id.new_experience_verification_fragment,
            R.id.notifications_fragment,
            R.id.close_account_fragment,
            -> {
                // The title is cleared on entry so a title set by the previous screen does not
                // carry over. Screens can set their own through setToolBarTitle.
                binding.driverSideToolbar.title = ""
                binding.driverSideToolbar.visibility = View.VISIBLE
                binding.driverSideSaveButton.visibility = View.GONE
            }

            R.id.developers_fragment,
            R.id.bookings_not_working_fragment,
            R.id.verification_prompt_fragment,
            R.id.driver_details_fragment,
            R.id.follow_us_fragment,
            R.id.local_sign_in_fragment,
            -> {
                // Like the group above, except the save button is shown. Whether it is enabled is
                // left to enableSaveButton and disableSaveButton.
                binding.driverSideToolbar.title = ""
                binding.driverSideToolbar.visibility = View.VISIBLE
                binding.driverSideSaveButton.visibility = View.VISIBLE
            }

            R.id.navigation_search,
            R.id.driver_help_web_fragment,
            R.id.driver_booking_list_fragment,
            R.id.registrationsFragment,
            -> {
                binding.driverSideToolbar.visibility = View.GONE
                binding.driverSideSaveButton.visibility = View.GONE
            }
            else -> {
                // Unlisted destinations get the same hidden toolbar and save button as the group
                // above.
                binding.driverSideToolbar.visibility = View.GONE
                binding.driverSideSaveButton.visibility = View.GONE
            }
        }

        // Only two destinations change the status bar. Every other destination keeps the colour
        // and icon style that was last set.
        when (fragmentId) {
            R.id.registration_success_fragment -> {
                setPurpleStatusBar(this)
            }
            R.id.navigation_search -> {
                setWhiteStatusBar(this)
            }
        }

        // Four tab roots and the bookings list show the bottom nav. Five full-screen flows hide
        // it. Every other destination leaves it as it is.
        when (fragmentId) {
            R.id.navigation_search,
            R.id.navigation_account,
            R.id.navigation_bookings,
            R.id.navigation_messaging,
            R.id.driver_booking_list_fragment,
            -> {
                binding.driverSideBottomNav.visibility = View.VISIBLE
                // Badge counts are fetched again every time a top-level screen is reached.
                userDetailsViewModel.refreshNotifications()
            }

            R.id.driver_help_web_fragment,
            R.id.walkthrough_fragment,
            R.id.new_experience_verification_fragment,
            R.id.new_driving_experience,
            R.id.new_select_car_fragment,
            -> {
                binding.driverSideBottomNav.visibility = View.GONE
            }
        }
    }

    override fun onOpenHelpScreen() {
        // Selecting the tab runs the bottom nav's item listener, which navigates to that tab's
        // destination.
        when(navLocation) {
            NavLocation.MESSAGES -> {
                binding.driverSideBottomNav.selectedItemId = R.id.navigation_messaging
            }
            NavLocation.ACCOUNT -> {
                binding.driverSideBottomNav.selectedItemId = R.id.navigation_account
            }
            NavLocation.BOOKINGS -> {
                binding.driverSideBottomNav.selectedItemId = R.id.navigation_bookings
                // Only the bookings area also asks the view model to report its "accm" logs.
                userDetailsViewModel.reportAccmLogsIfActiveAccmBooking()
            }
            NavLocation.SEARCH -> {
                binding.driverSideBottomNav.selectedItemId = R.id.navigation_search
            }
        }
    }

    /**
     * Reloads the user, whose verification state controls the account badge through
     * handleUserUpdated.
     */
    override fun onUserVerified() {
        userDetailsViewModel.getLatestUserDetails()
    }

    private fun setRedDotOnAccount(user: HiyaUserModel) {
        // The account badge is removed only for a verified user whose bannedReason is not
        // "outstanding_payment". Otherwise a red dot with no number is shown.
        if (user.isUserVerified() && user.bannedReason != "outstanding_payment") {
            binding.driverSideBottomNav.removeBadge(R.id.navigation_account)
        } else {
            val bottomNavigationView = binding.driverSideBottomNav

            bottomNavigationView.getOrCreateBadge(R.id.navigation_account).apply {
                backgroundColor = ContextCompat.getColor(bottomNavigationView.context, R.color.colorRed)
            }
        }
    }

    private fun setupNavigation() {
        // Ties the bottom nav to the NavController held by the driver_side_nav_fragment host.
        val navController = findNavController(R.id.driver_side_nav_fragment)

        if (navController != null) {
            this.navController = navController

            binding.driverSideBottomNav.let {
                it.setupWithNavController(navController)

                // This replaces the selection listener that setupWithNavController installed. It
                // returns true whatever onNavDestinationSelected reports, so the tapped item is
                // always marked as selected.
                it.setOnItemSelectedListener { item ->
                    NavigationUI.onNavDestinationSelected(item, navController)
                    true
                }
            }
        }

        // Every destination change, including ones made from code, goes through
        // updateScreenForFragment.
        this.navController?.addOnDestinationChangedListener { _, destination, _ ->
            updateScreenForFragment(destination.id)
        }
    }

    /**
     * The three tabs stay visible but cannot be used, which leaves search as the only working tab
     * for a guest.
     */
    private fun setScreenForGuest() {
        binding.driverSideBottomNav.menu.findItem(R.id.navigation_account).apply {
            isEnabled = false
        }
        binding.driverSideBottomNav.menu.findItem(R.id.navigation_bookings).apply {
            isEnabled = false
        }
        binding.driverSideBottomNav.menu.findItem(R.id.navigation_messaging).apply {
            isEnabled = false
        }
    }

    override fun onNewChatMessageReceived(messageModel: HiyaMessageModel, messageId: String?) {
        // The thread is notified only while the messaging tab is showing and the push carries a
        // thread id. Badge counts are refreshed in every case.
        if (navController?.currentDestination?.id == R.id.navigation_messaging) {
            messageModel.threadId?.let {
                userDetailsViewModel.notifyNewMessage(it)
            }
        }
        userDetailsViewModel.refreshNotifications()
    }

    /**
     * The badge is recomputed from Intercom's unread count, not incremented, so repeated pushes
     * cannot push it past the real count.
     */
    override fun onNewCustomerServiceMessageReceived() {
        setCustomerServiceMessageNotifications()
    }

    private fun setToolbarBackButton() {
        // The toolbar becomes the action bar with an empty title. Its up arrow calls
        // onBackPressed, so it follows the back stack.
        setSupportActionBar(binding.driverSideToolbar)
        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.driverSideToolbar.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Routes a new intent by the same precedence as onCreate, except there is no fallback to the
     * active booking when nothing matches.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val vehicleDetailsFromDeepLink = getVehicleDetailsFromLink(intent)
        val notificationType = intent.extras?.getString("extra_key_notification_type")?.convertToNotificationType()
        if (notificationType == HiyaNotificationType.REFERRALS) {
            val navController = navController
            // popBackStack returns false when the account tab is not on the back stack. Selecting
            // the tab then navigates there, and the second pop removes anything above it before
            // referrals is pushed.
            if (navController?.popBackStack(R.id.navigation_account, false) != true) {
                binding.driverSideBottomNav.selectedItemId = R.id.navigation_account
                this.navController?.popBackStack(R.id.navigation_account, false)
            }
            this.navController?.navigateSafe(R.id.referrals_menu)
        } else if (notificationType == HiyaNotificationType.FIRST_QUICKSTART_BOOKING) {
            WebViewFragment.newInstance(AppController.HOW_QUICKSTART_WORKS_URL)
                .show(supportFragmentManager, "HOW_QUICKSTART_WORKS_WEBVIEW")
        } else if (intent.extras?.containsKey("extra_booking_ref") == true) {
            // The same pop-or-select pattern is used here, so the booking screen opens directly
            // above the bookings tab root.
            if (navController?.popBackStack(R.id.navigation_bookings, false) != true) {
                binding.driverSideBottomNav.selectedItemId = R.id.navigation_bookings
                this.navController?.popBackStack(R.id.navigation_bookings, false)
            }
            intent.extras?.getString("extra_booking_ref")?.let { driverNotificationBookingRef ->
                val bundle = DriverBookingsListFragmentDirections.actionNavigationBookingsToDriverBookingFragment(driverNotificationBookingRef, false, false)
                navController?.navigateSafe(bundle)
            }
        } else if (vehicleDetailsFromDeepLink?.first != null) {
            openCarListingScreen(vehicleDetailsFromDeepLink)
        }
    }

    private fun handleErrorTextToDisplay(errorEvent: Event<out PopupToDisplay?>) {
        // Acts only when getContentIfNotHandled returns content.
        errorEvent.getContentIfNotHandled()?.let { popupToDisplay ->
            showErrorPopup(popupToDisplay)
        }
    }

    private fun handleToastEvent(event: Event<TextToDisplay>) {
        event.getContentIfNotHandled()?.let { textToDisplay ->
            displayToast(textToDisplay)
        }
    }

    private fun handleYotiSessionInfoEvent(yotiSessionInfoEvent: Event<YotiSessionInfo>) {
        // The SDK is created even when the event carries no usable session.
        if (yotiSdk == null) {
            yotiSdk = YotiSdk(this)
        }

        val yotiSessionInfo = yotiSessionInfoEvent.getContentIfNotHandled()

        // The SDK starts only when both the session id and the token are present. Otherwise the
        // event is consumed and nothing happens.
        if (yotiSessionInfo?.sessionId != null && yotiSessionInfo.sessionToken != null) {
            yotiSdk?.apply {
                setSessionId(yotiSessionInfo.sessionId)
                setClientSessionToken(yotiSessionInfo.sessionToken)
                start(this@DriverSideActivity)
            }
        }
    }

    private fun handleUserUpdated(user: HiyaUserModel) {
        setRedDotOnAccount(user)
        // Passes the user to the search view model so that search uses the same user.
        vehicleSearchViewModel.user = user
    }

    private fun handleUserLoggedOutEvent(userLoggedOutEvent: Event<Boolean>) {
        if (userLoggedOutEvent.getContentIfNotHandled() != null) {
            // The back stack is cleared, so pressing back from the login screen cannot return to
            // this activity.
            NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(this, LoginUserActivity::class.java)
        }
    }

    private fun handleLiveVerificationResultEvent(resultEvent: Event<LiveVerificationResult>) {
        val result = resultEvent.getContentIfNotHandled()
        if (result != null) {
            // The selfie screen closes for every result, back to where it was opened. A
            // camera-permission failure also shows an error sheet.
            navController?.navigateSafe(R.id.live_verification_complete)
            if (result is Fail && result.reason == LiveVerificationFailureReason.CAMERA_PERMISSION_REQUIRED) {
                showErrorBottomSheetPopup(
                    getString(R.string.camera_permission_required_message),
                    getString(R.string.camera_permission_required_title)
                )
            }
        }
    }

    private fun handleNotificationEvent(notificationsEvent: Event<HiyaNotificationModel>) {
        // A null messages or bookings field leaves that badge as it is. The customer-service badge
        // is refreshed for every event that has content.
        val notifications = notificationsEvent.getContentIfNotHandled()
        if (notifications != null) {
            notifications.messages?.toInt()?.let { messagesNotification ->
                setMessageNotifications(messagesNotification)
            }

            notifications.bookings?.toInt()?.let { bookingsNotifications ->
                setBookingsNotifications(bookingsNotifications)
            }
            setCustomerServiceMessageNotifications()
        }
    }

    private fun handleOpenCurrentActiveBookingEvent(openCurrentActiveBookingEvent: Event<String>) {
        val bookingRef = openCurrentActiveBookingEvent.getContentIfNotHandled()
        if (bookingRef != null) {

            // If the bookings tab is not on the back stack, the tab is selected and then popped
            // back to, so the booking opens on top of the bookings root.
            if (navController?.popBackStack(R.id.navigation_bookings, false) != true) {
                binding.driverSideBottomNav.selectedItemId = R.id.navigation_bookings
                this.navController?.popBackStack(R.id.navigation_bookings, false)
            }

            // The flags passed here are (ref, true, false). The notification path uses (ref,
            // false, false).
            val bundle = DriverBookingsListFragmentDirections.actionNavigationBookingsToDriverBookingFragment(bookingRef, true, false)
            navController?.navigateSafe(bundle)
        }
    }

    override fun launchInAppReview(numberOfAsks: Int) {
        // The view model decides whether to ask. Without a ReviewInfo from an earlier successful
        // prepareInAppReviewObject, only a "did not launch" log is written.
        if (userDetailsViewModel.shouldWeAskUserForAPlayStoreReview()) {
            val reviewInfo = inAppReviewInfo
            val reviewManager = inAppReviewManager
            if (reviewInfo != null && reviewManager != null) {
                val flow = reviewManager.launchReviewFlow(this, reviewInfo)
                flow?.addOnCompleteListener {
                    userDetailsViewModel.debugLog("In-App Review", "onComplete")
                }
            } else {
                userDetailsViewModel.debugLog("In-App Review", "did not launch")
            }
        }
    }

    override fun prepareInAppReviewObject() {
        if (userDetailsViewModel.shouldWeAskUserForAPlayStoreReview()) {
            // The manager is created and a review request made only on the first call. Because the
            // manager stays set even when the request fails, a failed request is not retried by
            // this activity instance.
            if (inAppReviewManager == null) {
                val manager = ReviewManagerFactory.create(this)
                inAppReviewManager = manager
                val request: Task<ReviewInfo>? = manager?.requestReviewFlow()
                request?.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // The ReviewInfo is stored only on success, and a failure is passed to
                        // reportException.
                        inAppReviewInfo = task.result
                    } else {
                        task.exception?.let { userDetailsViewModel.reportException(it) }
                    }
                }
            }
        }
    }

    override fun setToolBarTitle(title: String) {
        // Accessing lateinit binding before onCreate inflates it would throw
        // UninitializedPropertyAccessException, so these calls do nothing until then.
        if (::binding.isInitialized) {
            binding.driverSideToolbar.title = title
        }
    }

    override fun disableSaveButton() {
        if (::binding.isInitialized) {
            binding.driverSideSaveButton.isEnabled = false
        }
    }

    override fun enableSaveButton() {
        if (::binding.isInitialized) {
            binding.driverSideSaveButton.isEnabled = true
        }
    }

    override fun displayAlertDialogForError(errorMessage: String, title: String?) {
        val errorAlertDialog = buildAlertDialog(title, errorMessage, getString(R.string.ok_hiya), { dialog, _ ->
            dialog.dismiss()
        })
        errorAlertDialog.show()
    }

    override fun showErrorBottomSheetPopup(errorMessage: String, title: String?) {
        // A blank message shows nothing. A null title becomes an empty string for the navigation
        // argument.
        if (errorMessage.isNotBlank()) {
            val bundle = NavDriverSideDirections.goToDriverSideErrorMessagePopup(errorMessage, title ?: "")
            navController?.navigate(bundle)
        }
    }

    override fun displayActionSuccessfulBottomSheetPopup(title: String?, message: String) {
        val bundle = NavDriverSideDirections.goToDriverSideActionSuccessfulPopup(message, title ?: "")
        navController?.navigate(bundle)
    }

    override fun showErrorBottomSheetPopup(popupToDisplay: PopupToDisplay) {
        val messageTextToDisplay = TextToDisplay.getStringFromTextToDisplay(popupToDisplay.primaryMessage, this.resources)
        val additionalMessageTextToDisplay = TextToDisplay.getStringFromTextToDisplay(popupToDisplay.secondaryMessage, this.resources)
        val titleTextToDisplay = TextToDisplay.getStringFromTextToDisplay(popupToDisplay.title, this.resources)

        // The secondary text is appended after a newline only when the primary text is not blank.
        // For example, "Card declined" and "Try another" give "Card declined\nTry another". A
        // blank primary shows no popup even if there is secondary text.
        val message = if (!messageTextToDisplay.isNullOrBlank()) {
            if (additionalMessageTextToDisplay != null) {
                "$messageTextToDisplay\n$additionalMessageTextToDisplay"
            } else {
                messageTextToDisplay
            }
        }
        else null

        if (!message.isNullOrBlank()) {
            // A null title becomes an empty string for the navigation argument.
            val bundle = NavDriverSideDirections.goToDriverSideErrorMessagePopup(message, titleTextToDisplay ?: "")
            navController?.navigate(bundle)
        }
    }

    override fun showPleaseMarketForUsPopup() {
        navController?.navigateSafe(R.id.please_market_popup)
    }

    override fun showLoading(message: String?) {
        binding.driverSideLoading.showHiyaLoading(message)
    }

    override fun showCustomerServicePopup() {
        Intercom.client().present(IntercomSpace.Home)
    }

    override fun handleLoading(loading: Loading) {
        when (loading.status) {
            Loading.LoadingStatus.SHOW -> {
                // Literal message text takes priority. Otherwise the resource id is resolved, and
                // with neither the overlay shows with a null message.
                val message = loading.loadingMessage?.message ?: if (loading.loadingMessage?.messageResourceId != null) getString(loading.loadingMessage.messageResourceId) else null
                showLoading(message)
            }
            Loading.LoadingStatus.HIDE -> hideLoading()
        }
    }

    override fun hideLoading() {
        binding.driverSideLoading.hideHiyaLoading()
    }

    override fun displayToast(textToDisplay: TextToDisplay) {
        // Literal text takes priority over the resource id. With neither, no toast is shown.
        val textToDisplayMessage = textToDisplay.message ?: if (textToDisplay.messageResourceId != null) {
            getString(textToDisplay.messageResourceId)
        } else null

        if (textToDisplayMessage != null) {
            Popups.showToastMessage(this, textToDisplayMessage, "SHORT")
        }
    }

    override fun gotoAccountScreen() {
        // Setting selectedItemId runs the item listener, so this and the two methods below
        // navigate as a tap would.
        binding.driverSideBottomNav.selectedItemId = R.id.navigation_account
    }

    override fun gotoBookingsScreen() {
        binding.driverSideBottomNav.selectedItemId = R.id.navigation_bookings
    }

    override fun gotoSearchScreen() {
        binding.driverSideBottomNav.selectedItemId = R.id.navigation_search
    }

    /**
     * A null count shows a dot with no number, a positive count shows the number, and zero or a
     * negative count removes the badge.
     */
    private fun setMessageNotifications(count: Int?) {
        binding.driverSideBottomNav.apply {
            if (count == null) {
                getOrCreateBadge(R.id.navigation_messaging).apply {
                    backgroundColor = ContextCompat.getColor(context, R.color.colorRed)
                    clearNumber()
                }
            } else if (count > 0) {
                getOrCreateBadge(R.id.navigation_messaging)?.apply {
                    backgroundColor = ContextCompat.getColor(context, R.color.colorRed)
                    // In Material badges the character limit includes the "+", so a limit of 2
                    // shows counts up to 9 and, for example, 15 as "9+".
                    maxCharacterCount = 2
                    number = count
                }
            } else {
                removeBadge(R.id.navigation_messaging)
            }
        }
    }

    /**
     * A positive count shows the number with the same two-character limit, and zero or below
     * removes the badge.
     */
    private fun setBookingsNotifications(count: Int) {
        binding.driverSideBottomNav.apply {
            if (count > 0) {
                getOrCreateBadge(R.id.navigation_bookings).apply {
                    backgroundColor = ContextCompat.getColor(context, R.color.colorRed)
                    maxCharacterCount = 2
                    number = count
                }
            } else {
                removeBadge(R.id.navigation_bookings)
            }
        }
    }

    private fun setCustomerServiceMessageNotifications() {
        binding.driverSideBottomNav.apply {
            // The unread Intercom count is shown on the console_fragment item and is capped like
            // the other badges.
            val unreadCount = Intercom.client().getUnreadConversationCount()
            if (unreadCount > 0) {
                getOrCreateBadge(R.id.console_fragment).apply {
                    backgroundColor = ContextCompat.getColor(context, R.color.colorRed)
                    maxCharacterCount = 2
                    number = unreadCount
                }
            } else {
                removeBadge(R.id.console_fragment)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9001: result of the Yoti verification flow
        if (YotiSdk.YOTI_SDK_REQUEST_CODE == requestCode) {
            userDetailsViewModel.pollForYotiSessionResponse()
        } else if (MessageThreadsAdapter.CHAT_REQUEST_CODE == requestCode) {
            userDetailsViewModel.refreshNotifications()
        }
    }

    override fun onDestroy() {
        MyFunctions.printLog(localClassName, "onDestroy", false)
        // Disposed before super.onDestroy.
        compositeDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * The tab areas that onOpenHelpScreen can go back to.
     */
    private enum class NavLocation {
        SEARCH, MESSAGES, BOOKINGS, ACCOUNT
    }

    companion object {
        /**
         * These are the keys for the launch extras read in onCreate.
         */
        const val EXTRA_KEY_EXIT_VERIFICATION = "exit_verification"
        const val EXTRA_KEY_ACCOUNT_TYPE = "account_t"
    }
}
