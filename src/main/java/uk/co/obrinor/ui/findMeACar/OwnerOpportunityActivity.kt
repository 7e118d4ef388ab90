/*
 * Hosts the owner's side of an opportunity as a sequence of fragments in one container, driven by
 * the OwnerOpportunityActivityContract callbacks. On start it copies the booking reference from
 * the launching intent into the shared view model and shows the first opportunity screen without
 * putting it on the back stack. Accept, decline and finish callbacks record the owner's choice in
 * the view model and push the response screen, and the driver profile is pushed on request. Back
 * and up navigation depend on the tag of the current fragment. Loading and error events from the
 * view model are shown as an overlay or an alert dialog.
 */
package uk.co.obrinor.ui.findMeACar

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.ActivityOpportunityBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.ui.GeneralBaseActivity
import uk.co.obrinor.utilities.ScreenTransitionType
import uk.co.obrinor.utilities.ScreenTransitionType.NO_ANIMATION
import uk.co.obrinor.utilities.buildAlertDialog

class OwnerOpportunityActivity : GeneralBaseActivity(), OwnerOpportunityActivityContract {

    companion object {
        /**
         * Intent extra holding the booking reference; it is read only while the view model has no
         * reference yet.
         */
        const val EXTRA_OWNER_OPP_BOOKING_REF = "extraOwnerOpportunityBookingReference"
        /**
         * Screen names double as fragment tags and back stack entry names, and onBackPressed
         * matches on them to decide how back behaves.
         */
        private const val OPPORTUNITY_FOR_OWNER_SCREEN_NAME = "opportunityForOwnerScreen"
        private const val OWNER_RESPONSE_SCREEN_NAME = "ownerResponseScreen"
        private const val DRIVER_PROFILE_SCREEN_NAME = "driverProfilScreen"
        private const val OWNER_OFFER_SCREEN_NAME = "ownerOfferScreen"
    }

    /**
     * With nothing on the back stack the first screen is showing, so up closes the activity;
     * otherwise it pops one screen back.
     */
    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.backStackEntryCount == 0)
            finish()
        else
            supportFragmentManager.popBackStack()
        return super.onSupportNavigateUp()
    }

    private lateinit var binding: ActivityOpportunityBinding
    /**
     * Scoped to this activity, so bookingRef, booking and the accept flag survive configuration
     * changes that recreate it.
     */
    private val viewModel: OwnerOpportunityViewModel by viewModels()
    private var analytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        binding = ActivityOpportunityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        analytics = FirebaseAnalytics.getInstance(this)
        setupToolbar()

        // Observers follow this activity's lifecycle, so the latest event posted while it is
        // stopped is delivered when it becomes active again.
        viewModel.errorMessageLiveData.observe(this) { handleErrorTextToDisplay(it) }
        viewModel.loadingLiveData.observe(this) { handleLoading(it) }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so both steps inside are guarded against repeating work.
        setInitialViewModelValues()

    }

    private fun setInitialViewModelValues() {
        // The reference is taken from the intent only the first time; after recreation the view
        // model already holds it.
        if (viewModel.bookingRef == null)
            viewModel.bookingRef = intent.getStringExtra(EXTRA_OWNER_OPP_BOOKING_REF)

        // Only screens after the first are on the back stack. An empty back stack with an empty
        // container therefore means the first screen is to be shown, and it is committed here.
        if (supportFragmentManager.backStackEntryCount == 0 &&
            supportFragmentManager.findFragmentById(R.id.opportunityContainer) == null) {
            startFlow()
        }
    }

    override fun setPurpleScreen() {
        supportActionBar?.hide()
        clearLightStatusBar(this)
    }

    private fun setWhiteScreen() {
        setLightStatusBar(this)
    }

    private fun setLightStatusBar(activity: Activity) {
        // The light status bar flag asks for dark status bar icons; it is added with OR so the
        // other visibility flags stay as they are.
        val flags = activity.window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        activity.window.decorView.systemUiVisibility = flags
        activity.window.statusBarColor = getColor(2131101138)
    }

    private fun clearLightStatusBar(activity: Activity) {
        // Masking with the inverted flag removes only the light status bar flag and leaves the
        // other visibility flags set.
        val flags = activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        activity.window.decorView.systemUiVisibility = flags
        activity.window.statusBarColor = getColor(2131099792)
    }

    override fun setToolbarTitle(toolbarTitle: String) {
        supportActionBar?.title = toolbarTitle
    }

    override fun openDriverProfile() {
        gotoFragment(
            DRIVER_PROFILE_SCREEN_NAME,
            OtherUserDriverProfileForOpportunityFragment.newInstance(),
            NO_ANIMATION
        )
    }

    /**
     * Restores the light status bar flag that setPurpleScreen cleared before the activity closes.
     */
    override fun onOwnerResponseFinishScreen() {
        setWhiteScreen()
        finish()
    }

    override fun onOpportunityMissed() {
        finish()
    }

    override fun finishWithOpportunityNoLongerAvailable() {
        finish()
    }

    override fun onOpportunityAccepted() {
        // The choice is written before the response screen is committed, so it is already set when
        // that screen is created.
        viewModel.ownerAcceptsBoolean = true
        gotoOwnerResponseFragment()
    }

    override fun onOpportunityDeclined() {
        viewModel.ownerAcceptsBoolean = false
        gotoOwnerResponseFragment()
    }

    /**
     * Finishing the first screen counts as an acceptance, exactly as onOpportunityAccepted does.
     */
    override fun onOpportunityForOwnerScreenFinished() {
        viewModel.ownerAcceptsBoolean = true
        gotoOwnerResponseFragment()
    }


    private fun gotoOwnerResponseFragment() {
        gotoFragment(
            OWNER_RESPONSE_SCREEN_NAME,
            OwnerResponseFragment.newInstance(),
            NO_ANIMATION
        )
        // The commit above is carried out later on the main thread, while the action bar is hidden
        // and the status bar is switched right away.
        setPurpleScreen()
    }

    /**
     * Replaces the container's fragment and records the change on the back stack under the same
     * tag, so back returns to the previous screen. Every call in this class passes NO_ANIMATION,
     * overriding the SIDE_SLIDE default.
     */
    private fun gotoFragment(
        tag: String,
        fragment: Fragment,
        transitionType: ScreenTransitionType = ScreenTransitionType.SIDE_SLIDE
    ) {
        supportFragmentManager.commit {
            setCustomAnimations(
                transitionType.enterAnim,
                transitionType.exitAnim,
                transitionType.popEnterAnim,
                transitionType.popExitAnim
            )
            replace(R.id.opportunityContainer, fragment, tag)
            addToBackStack(tag)
        }
    }

    /**
     * Back depends on the tag of the fragment currently in the container. From the response screen
     * the activity closes instead of returning to the opportunity screen. On the offer screen back
     * is consumed and only the up arrow is hidden. Any other screen, or an empty container, gets
     * the default handling, which pops the back stack or finishes.
     */
    override fun onBackPressed() {
        with(supportFragmentManager.findFragmentById(R.id.opportunityContainer)) {
            if (this != null) {
                when (tag) {
                    OWNER_RESPONSE_SCREEN_NAME -> {
                        finish()
                        return
                    }

                    OWNER_OFFER_SCREEN_NAME -> {
                        supportActionBar?.setDisplayHomeAsUpEnabled(false)
                        return
                    }
                }
            }
            super.onBackPressed()
        }
    }


    /**
     * The first screen is added with replace but kept off the back stack, so back from it finishes
     * the activity. The screen event is logged each time this runs.
     */
    private fun startFlow() {
        analytics?.logEvent("FINDMEACAR_OPPORTUNITY_FOR_OWNER_SCREEN", null)
        supportFragmentManager.commit {
            setCustomAnimations(0, 0, 0, 0)
            val newFragment = OpportunityForOwnerFragment.newInstance()
            replace(R.id.opportunityContainer, newFragment,
                OPPORTUNITY_FOR_OWNER_SCREEN_NAME
            )
        }
    }

    /**
     * The title starts blank and is changed later only through setToolbarTitle.
     */
    private fun setupToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.opportunityToolbar)
        setSupportActionBar(toolbar)
        with(supportActionBar) {
            this?.title = ""
            this?.show()
        }
    }


    fun showErrorPopup(errorMessage: String, title: String?) {
        // Blank messages are ignored, so no empty dialog appears.
        if (errorMessage.isNotBlank()) {
            buildAlertDialog(
                title,
                errorMessage,
                getString(R.string.pop_up_hiya_ok),
                { dialog, _ -> dialog.dismiss() }
            ).show()
        }
    }


    private fun handleErrorTextToDisplay(event: Event<PopupToDisplay>) {
        // Each text prefers a literal message over a resource id. With no primary message nothing
        // is shown. A secondary message is appended on its own line, so a primary "Offer expired"
        // and a secondary "Try another car" appear as two lines in one dialog.
        event.getContentIfNotHandled()?.let {
            error ->
            val message = error.primaryMessage?.message ?: error.primaryMessage?.messageResourceId?.let { resourceID -> getString(resourceID) }
            val secondaryMessage = error.secondaryMessage?.message ?: error.secondaryMessage?.messageResourceId?.let { resourceID -> getString(resourceID) }
            val title  = error.title?.message ?: error.title?.messageResourceId?.let { resourceID -> getString(resourceID) }
            message?.let {
                showErrorPopup(if (secondaryMessage!=null) "$it\n$secondaryMessage" else it, title)
            }
        }
    }


    private fun handleLoading(event: Event<Loading>) {
        event.getContentIfNotHandled()?.let { loading ->
            when (loading.status) {
                // A SHOW event may carry a message, either literal or as a resource id; without
                // one, null is passed to the loading overlay.
                Loading.LoadingStatus.SHOW -> showLoading(loading.loadingMessage?.message ?: loading.loadingMessage?.messageResourceId?.let { resourceID -> getString(resourceID) })
                Loading.LoadingStatus.HIDE -> hideLoading()
            }
        }
    }


    private fun showLoading(message: String?) {
        binding.opportunityLoading.showHiyaLoading(message)
    }

    private fun hideLoading() {
        binding.opportunityLoading.hideHiyaLoading()
    }

}
