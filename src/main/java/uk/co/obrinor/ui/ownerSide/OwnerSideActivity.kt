/*
 * Runs the owner side of the app. It hosts a bottom navigation bar bound to a NavController, a
 * toolbar with a back arrow and a save button, and a loading overlay, all driven by one-shot
 * events from OwnerDetailsViewModel. onCreate wires navigation before anything reads
 * navController, then the observers, then routes launch extras for referrals or a booking
 * reference. Every destination change goes through updateScreenForFragment, which records the last
 * top-level tab in navLocation and sets the toolbar, save button and bottom bar visibility. Unread
 * counts from the view model, chat callbacks and Intercom become badges on the tabs, and
 * onActivityResult hands chat and Yoti results back to the view model.
 */
package uk.co.obrinor.ui.ownerSide

import android.content.Intent
import android.os.Bundle
import android.transition.Fade
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupWithNavController
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.renbelia.mobile.android.yotisdkcore.YotiSdk
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityOwnerSideBinding
import uk.co.obrinor.firebase.HiyaNotificationType
import uk.co.obrinor.mappers.convertToNotificationType
import uk.co.obrinor.models.helpers.HiyaMessageModel
import uk.co.obrinor.models.helpers.HiyaNotificationModel
import uk.co.obrinor.models.helpers.YotiSessionInfo
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.BaseBroadcastReceiversActivity
import uk.co.obrinor.ui.login.LoginUserActivity
import uk.co.obrinor.ui.messaging.MessageThreadsAdapter
import uk.co.obrinor.ui.ownerBookings.list.OwnerBookingsListFragmentDirections
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.reportException

/**
 * The OwnerSideActivityContract overrides below expose the save button, loading overlay, toasts,
 * popups, in-app review and tab switching to callers.
 */
class OwnerSideActivity :
    BaseBroadcastReceiversActivity(),
    OwnerSideActivityContract {
    private lateinit var binding: ActivityOwnerSideBinding
    /**
     * Scoped to this activity and created lazily on first access, which happens in onCreate when
     * the observers attach.
     */
    private val userDetailsViewModel: OwnerDetailsViewModel by viewModels()

    /**
     * Null until setupNavigation runs, so every use goes through a safe call.
     */
    private var navController: NavController? = null
    /**
     * Created once by prepareInAppReviewObject and kept for later launches.
     */
    private var inAppReviewManager: ReviewManager? = null
    /**
     * Set only when the review-flow request succeeds, so launchInAppReview may run while this is
     * still null.
     */
    private var inAppReviewInfo: ReviewInfo? = null
    /**
     * Created on the first Yoti session event and reused for later sessions.
     */
    private var yotiSdk: YotiSdk? = null
    /**
     * Holds the last of the four top-level tabs reached and starts as OWNER_HUB; onOpenHelpScreen
     * reads it to choose a tab.
     */
    private var navLocation = NavLocation.OWNER_HUB

    private enum class NavLocation {
        OWNER_HUB,
        MESSAGES,
        BOOKINGS,
        ACCOUNT
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features must be requested before setContentView, which is why this comes before
        // the binding is inflated.
        window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS)
        window.enterTransition = Fade()

        binding = ActivityOwnerSideBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before the extras are handled below, because those navigateSafe calls need
        // navController.
        setupNavigation()
        setToolbarBackButton()

        userDetailsViewModel
            .errorMessageLiveData
            .observe(this) { event -> handleErrorTextToDisplay(event) }
        userDetailsViewModel
            .loadingLiveData
            .observe(this) { loading -> handleLoading(loading) }
        userDetailsViewModel
            .toastMessageLiveData
            .observe(this) { event -> handleToastEvent(event) }
        userDetailsViewModel
            .yotiSessionEventLiveData
            .observe(this) { event -> handleYotiSessionInfoEvent(event) }
        userDetailsViewModel
            .notificationsEventLiveData
            .observe(this) { event -> handleNotificationEvent(event) }

        userDetailsViewModel.logOutCompleteEventLiveData.observe(this) { event -> handleUserLoggedOutEvent(event) }

        binding.ownerSideSaveButton.setOnClickListener {
            onSaveButtonClick()
        }

        // Called once per onCreate, after the observers are attached.
        userDetailsViewModel.setupFcm()

        val extras = intent.extras
        if (extras != null) {
            val notificationType =
                extras.getString("extra_key_notification_type")?.convertToNotificationType()
            // Selecting the profile tab first puts its graph in place, then the referrals screen
            // is pushed on top of it.
            if (notificationType == HiyaNotificationType.REFERRALS) {
                binding.ownerSideBottomNav.selectedItemId = R.id.menu_bottom_nav_profile
                navController?.navigateSafe(R.id.navigation_referrals)
            } else {
                // If the key is present but its value is null, the bookings tab is selected and no
                // booking screen opens.
                if (extras.containsKey("extra_booking_ref")) {
                    binding.ownerSideBottomNav.selectedItemId = R.id.menu_bottom_nav_bookings
                    extras.getString("extra_booking_ref")?.let { bookingRef ->
                        val destination =
                            OwnerBookingsListFragmentDirections.actionNavigationBookingsToOwnerBookingNestedGraph(bookingRef)
                        navController?.navigateSafe(destination)
                    }
                }
            }
        }

        setupMessagingBroadcastReceiver()
        setupCustomerServiceMessagingBroadcastReceiver()
    }

    /**
     * Handles a later intent delivered to the running activity. Unlike onCreate, it first tries to
     * return to the tab that is already on the back stack.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val extras = intent.extras
        val notificationType =
            extras?.getString("extra_key_notification_type")?.convertToNotificationType()
        if (notificationType == HiyaNotificationType.REFERRALS) {
            // popBackStack returns false when the tab is not on the back stack. Selecting the tab
            // then places it there, and the second pop clears any screens above it before the
            // push.
            if (navController?.popBackStack(R.id.menu_bottom_nav_profile, false) != true) {
                binding.ownerSideBottomNav.selectedItemId = R.id.menu_bottom_nav_profile
                navController?.popBackStack(R.id.menu_bottom_nav_profile, false)
            }

            navController?.navigateSafe(R.id.navigation_referrals_in_nav)
        } else {
            // Reads the extras again from the intent; the same pop-then-select steps as for
            // referrals prepare the bookings tab.
            if (intent.extras?.containsKey("extra_booking_ref") == true) {
                if (navController?.popBackStack(R.id.menu_bottom_nav_bookings, false) != true) {
                    binding.ownerSideBottomNav.selectedItemId = R.id.menu_bottom_nav_bookings
                    navController?.popBackStack(R.id.menu_bottom_nav_bookings, false)
                }

                intent.extras?.getString("extra_booking_ref")?.let { bookingRef ->
                    val destination =
                        OwnerBookingsListFragmentDirections.actionNavigationBookingsToOwnerBookingNestedGraph(bookingRef)
                    navController?.navigateSafe(destination)
                }
            }
        }
    }

    fun handleErrorTextToDisplay(event: Event<PopupToDisplay>) {
        event.getContentIfNotHandled()?.let { errorText ->
            showErrorPopup(errorText)
        }
    }

    /**
     * Each count is converted with toInt; a null field leaves that badge unchanged. The
     * customer-service badge is recomputed on every event.
     */
    fun handleNotificationEvent(event: Event<HiyaNotificationModel>) {
        event.getContentIfNotHandled()?.let { notificationModel ->
            notificationModel.messages?.toInt()?.let { messageCount ->
                setMessageNotifications(messageCount)
            }
            notificationModel.bookings?.toInt()?.let { bookingCount ->
                setBookingsNotifications(bookingCount)
            }

            setCustomerServiceMessageNotifications()
        }
    }

    /**
     * If the text cannot be resolved to a string, no toast is shown.
     */
    fun handleToastEvent(event: Event<TextToDisplay>) {
        event.getContentIfNotHandled()?.let { toastText ->
            TextToDisplay.getStringFromTextToDisplay(toastText, resources)?.let { toastMessage ->
                Popups.showToastMessage(
                    this,
                    toastMessage,
                    "SHORT"
                )
            }
        }
    }

    /**
     * The Boolean payload is not inspected; any unhandled event, true or false, opens login and
     * clears the back stack.
     */
    fun handleUserLoggedOutEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            NavigationUtils.navigateWithScreenTransitionAnimationsAndClearBackstack(
                this,
                LoginUserActivity::class.java
            )
        }
    }

    /**
     * The SDK instance is created even when the event was already handled, so it exists for later
     * sessions.
     */
    fun handleYotiSessionInfoEvent(event: Event<YotiSessionInfo>) {
        if (yotiSdk == null) {
            yotiSdk = YotiSdk(this)
        }

        // The flow starts only when both sessionId and sessionToken are non-null. Its result comes
        // back through onActivityResult as YOTI_SDK_REQUEST_CODE.
        event.getContentIfNotHandled()?.let { sessionInfo ->
            if (sessionInfo.sessionId != null && sessionInfo.sessionToken != null) {
                yotiSdk?.let {
                    it.setSessionId(sessionInfo.sessionId)
                    it.setClientSessionToken(sessionInfo.sessionToken)
                    it.start(this)
                }
            }
        }
    }

    /**
     * Fetches the latest user details after verification so the screens reflect the verified
     * state.
     */
    override fun onUserVerified() {
        // Refresh user profile
        userDetailsViewModel.getLatestUserDetails()
    }

    // region screen updates

    override fun onNewChatMessageReceived(
        messageModel: HiyaMessageModel,
        messageId: String?
    ) {
        val navDestinationId = navController?.currentDestination?.id
        // The view model is told about the chat only while the messages tab is the current
        // destination. A push without a thread id is ignored. Notifications are
        // refreshed in every case.
        if (navDestinationId != null && navDestinationId == R.id.menu_bottom_nav_messages) {
            messageModel.threadId?.let {
                userDetailsViewModel.notifyNewMessage(it)
            }
        }
        userDetailsViewModel.refreshNotifications()
    }

    override fun onNewCustomerServiceMessageReceived() {
        setCustomerServiceMessageNotifications()
    }

    private fun onSaveButtonClick() {
        userDetailsViewModel.onSaveButtonClick()
    }

    /**
     * popOnDone 0 means go back once the review is over; any other value leaves the current screen
     * in place.
     */
    override fun launchInAppReview(popOnDone: Int) {
        if (inAppReviewInfo != null && inAppReviewManager != null) {
            val flow = inAppReviewManager?.launchReviewFlow(this, inAppReviewInfo!!)
            // The complete listener fires on success and on failure alike. For example, with
            // popOnDone 0 the screen pops even when the review flow fails.
            flow?.addOnCompleteListener {
                if (popOnDone == 0) {
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        } else if (popOnDone == 0) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun gotoBookingsScreen() {
        binding.ownerSideBottomNav.setSelectedItemId(R.id.menu_bottom_nav_bookings)
    }

    /**
     * Re-selects the last top-level tab. For example, after opening a vehicle screen from the
     * account tab, navLocation is still ACCOUNT, so the profile tab is selected.
     */
    override fun onOpenHelpScreen() {
        when (navLocation) {
            NavLocation.OWNER_HUB -> binding.ownerSideBottomNav.setSelectedItemId(R.id.menu_bottom_nav_onboarding)
            NavLocation.MESSAGES -> binding.ownerSideBottomNav.setSelectedItemId(R.id.menu_bottom_nav_messages)
            NavLocation.BOOKINGS -> binding.ownerSideBottomNav.setSelectedItemId(R.id.menu_bottom_nav_bookings)
            NavLocation.ACCOUNT -> binding.ownerSideBottomNav.setSelectedItemId(R.id.menu_bottom_nav_profile)
        }
    }

    override fun enableSaveButton() {
        binding.ownerSideSaveButton.isEnabled = true
    }

    override fun disableSaveButton() {
        binding.ownerSideSaveButton.isEnabled = false
    }

    override fun displayToast(textToDisplay: TextToDisplay) {
        TextToDisplay.getStringFromTextToDisplay(textToDisplay, resources)?.let { toastMessage ->
            Popups.showToastMessage(
                this,
                toastMessage,
                "SHORT"
            )
        }
    }

    override fun displayErrorPopupText(popupToDisplay: PopupToDisplay) {
        showErrorPopup(popupToDisplay)
    }

    /**
     * A literal message takes priority over a resource id. If both are missing, showLoading
     * receives null.
     */
    override fun handleLoading(loading: Loading) {
        when (loading.status) {
            Loading.LoadingStatus.SHOW -> {
                val message =
                    loading.loadingMessage?.message
                        ?: loading.loadingMessage?.messageResourceId?.let { getString(it) }
                showLoading(message)
            }
            Loading.LoadingStatus.HIDE -> hideLoading()
        }
    }

    override fun showLoading(message: String?) {
        binding.ownerSideLoading.showHiyaLoading(message)
    }

    override fun hideLoading() {
        binding.ownerSideLoading.hideHiyaLoading()
    }

    override fun showCustomerServicePopup() {
        Intercom.client().present(IntercomSpace.Home)
    }

    override fun showErrorPopup(
        errorMessage: String,
        title: String?
    ) {
        // A blank message shows no dialog. The OK button only dismisses it.
        if (errorMessage.isNotBlank()) {
            buildAlertDialog(
                title,
                errorMessage,
                getString(R.string.button_ok),
                { dialogInt, buttonInt ->
                    dialogInt.dismiss()
                }
            ).show()
        }
    }
    // endregion

    private fun setupNavigation() {
        // Looks up the NavHostFragment's controller, which exists only after setContentView has
        // run.
        navController = findNavController(R.id.nav_host_fragment_container)
        navController?.let {
            binding.ownerSideBottomNav.setupWithNavController(it)
            // This replaces the item listener installed by setupWithNavController. It returns true
            // regardless of the navigation result, so the tapped item always shows as selected.
            binding.ownerSideBottomNav.setOnItemSelectedListener { item ->
                item.onNavDestinationSelected(it)
                true
            }
        }

        // Updates the toolbar, save button and bottom navigation for each destination
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            updateScreenForFragment(destination.id)
        }
    }

    /**
     * Runs on every destination change. It also runs for programmatic selections such as
     * gotoBookingsScreen, because those go through navigation too.
     */
    private fun updateScreenForFragment(fragmentId: Int?) {
        // Any id other than the four tab ids keeps the previous value. For example, opening
        // navigation_vehicle_photos from bookings leaves navLocation as BOOKINGS.
        navLocation =
            when (fragmentId) {
                R.id.menu_bottom_nav_onboarding -> NavLocation.OWNER_HUB
                R.id.menu_bottom_nav_messages -> NavLocation.MESSAGES
                R.id.menu_bottom_nav_bookings -> NavLocation.BOOKINGS
                R.id.menu_bottom_nav_profile -> NavLocation.ACCOUNT
                else -> navLocation
            }

        // Vehicle setup and similar screens get the toolbar without the save button. Insurance,
        // payout-account and affiliate screens show both.
        when (fragmentId) {
            R.id.navigation_yoti_check_intro, R.id.navigation_register_car, R.id.navigation_manual_registration,
            R.id.navigation_vehicles_list, R.id.navigation_vehicle_make_model, R.id.navigation_vehicle_features,
            R.id.navigation_vehicle_photos, R.id.navigation_website, R.id.navigation_vehicle_car_hire,
            -> {
                binding.ownerSideToolbar.visibility = View.VISIBLE
                binding.ownerSideSaveButton.visibility = View.GONE
            }

            R.id.navigation_wise_account_connected, R.id.navigationVehicleInsuranceSummary,
            R.id.navigationVehicleInsuranceDocument, R.id.navigation_affiliates,
            -> {
                binding.ownerSideToolbar.visibility = View.VISIBLE
                binding.ownerSideSaveButton.visibility = View.VISIBLE
            }

            // Top-level screens and every unlisted destination hide both the toolbar and the save
            // button.
            R.id.menu_bottom_nav_onboarding, R.id.menu_bottom_nav_messages,
            R.id.menu_bottom_nav_bookings, R.id.navigation_account,
            R.id.menu_bottom_nav_profile, R.id.navigation_messages,
            R.id.hiyaAccountFragment,
            -> {
                binding.ownerSideToolbar.visibility = View.GONE
                binding.ownerSideSaveButton.visibility = View.GONE
            }

            else -> {
                binding.ownerSideToolbar.visibility = View.GONE
                binding.ownerSideSaveButton.visibility = View.GONE
            }
        }

        // Ids in neither branch keep whatever bottom-bar visibility they inherited. For example,
        // navigation_website after navigation_vehicle_photos keeps the bar hidden.
        when (fragmentId) {
            R.id.menu_bottom_nav_onboarding, R.id.menu_bottom_nav_profile,
            R.id.menu_bottom_nav_bookings, R.id.menu_bottom_nav_messages,
            R.id.navigation_messages, R.id.navigation_support,
            -> {
                binding.ownerSideBottomNav.visibility = View.VISIBLE
                // Reaching any top-level screen asks the view model to refresh the badge counts.
                userDetailsViewModel.refreshNotifications()
            }

            R.id.navigation_vehicle_make_model, R.id.navigation_vehicle_features,
            R.id.navigation_vehicle_photos,
            R.id.navigation_register_car,
            -> {
                binding.ownerSideBottomNav.visibility = View.GONE
            }
        }
    }

    /**
     * Badge rules: null shows a plain dot, a positive count shows a number, and zero or less
     * removes the badge.
     */
    private fun setMessageNotifications(count: Int?) {
        if (count == null) {
            binding.ownerSideBottomNav.getOrCreateBadge(R.id.menu_bottom_nav_messages)
                .also {
                    it.backgroundColor = binding.ownerSideBottomNav.resources.getColor(R.color.main_ui_colour)
                    it.clearNumber()
                }
        } else if (count > 0) {
            binding.ownerSideBottomNav.getOrCreateBadge(R.id.menu_bottom_nav_messages)
                .also {
                    it.backgroundColor = binding.ownerSideBottomNav.resources.getColor(R.color.main_ui_colour)
                    // With Material's maxCharacterCount of 2, counts above 9 appear as 9+.
                    it.maxCharacterCount = 2
                    it.number = count
                }
        } else {
            binding.ownerSideBottomNav.removeBadge(R.id.menu_bottom_nav_messages)
        }
    }

    /**
     * Same rules as the message badge, except that a null count cannot reach this method.
     */
    private fun setBookingsNotifications(count: Int) {
        if (count > 0) {
            binding.ownerSideBottomNav.getOrCreateBadge(R.id.menu_bottom_nav_bookings)
                .also {
                    it.backgroundColor = binding.ownerSideBottomNav.resources.getColor(R.color.main_ui_colour)
                    it.maxCharacterCount = 2
                    it.number = count
                }
        } else {
            binding.ownerSideBottomNav.removeBadge(R.id.menu_bottom_nav_bookings)
        }
    }

    private fun setCustomerServiceMessageNotifications() {
        // The unread Intercom conversation count is shown on the profile tab, since customer
        // service is reached from there.
        val unreadConversationCount = Intercom.client().unreadConversationCount
        if (unreadConversationCount > 0) {
            binding.ownerSideBottomNav.getOrCreateBadge(R.id.menu_bottom_nav_profile)
                .also {
                    it.backgroundColor = ContextCompat.getColor(binding.ownerSideBottomNav.context, R.color.main_ui_colour)
                    it.maxCharacterCount = 2
                    it.number = unreadConversationCount
                }
        } else {
            binding.ownerSideBottomNav.removeBadge(R.id.menu_bottom_nav_profile)
        }
    }

    /**
     * The action bar title is cleared so the toolbar shows only the back arrow.
     */
    private fun setToolbarBackButton() {
        setSupportActionBar(binding.ownerSideToolbar)

        supportActionBar?.title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.ownerSideToolbar.setNavigationOnClickListener {
            // Routing through the back dispatcher lets fragments' registered back callbacks
            // intercept the arrow the same way as the system back button.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request codes other than these two are ignored here after the super call.
        when (requestCode) {
            MessageThreadsAdapter.CHAT_REQUEST_CODE -> {
                // Badge counts may have changed while the chat was open.
                userDetailsViewModel.refreshNotifications()
            } // Refresh the notifications when returning from a chat
            // Once the Yoti SDK returns, the view model polls for the session outcome.
            YotiSdk.YOTI_SDK_REQUEST_CODE -> userDetailsViewModel.pollForYotiSessionResponse()
        }
    }

    override fun prepareInAppReviewObject() {
        // The manager and its review-info request are created only once. A failed request is
        // reported and inAppReviewInfo stays null, so later launches just take the fallback path.
        if(inAppReviewManager == null) {
            inAppReviewManager = ReviewManagerFactory.create(this)
            inAppReviewManager
                ?.requestReviewFlow()
                ?.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        inAppReviewInfo = request.result
                    } else {
                        // There was some problem, report it.
                        request.exception?.let {
                            reportException(it)
                        }
                    }
                }
        }
    }
}
