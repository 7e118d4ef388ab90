/*
 * Shows the owner a set of reasons for declining a booking and sends the chosen one through the
 * bookings repository. onCreateView inflates the binding and logs a view event. onViewCreated
 * wires the check boxes, text field and button in setupViews, then observes the shared view
 * model's error, loading and toast events. The field declineReason is written by the check-box
 * listeners and read when the decline button is clicked, unless the other-reason box is checked,
 * in which case the typed text is sent. declineBookingWithReason runs the repository call off the
 * main thread, and DeclineBookingObserver either navigates to the completed-responses screen or
 * shows an error popup.
 */
package uk.co.obrinor.ui.ownerBookings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDeclineReasonBinding
import uk.co.obrinor.models.exceptions.ObrinorApiException
import uk.co.obrinor.models.helpers.BookingModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.repositories.BookingsRepository
import uk.co.obrinor.repositories.BookingsRepositoryImpl
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract
import uk.co.obrinor.utilities.extractHiyaApiException
import uk.co.obrinor.utilities.reportException
import uk.co.obrinor.utilities.Popups

/**
 * Every call to the hosting activity casts it to OwnerSideActivityContract, so this fragment must
 * be hosted by an activity that implements that contract.
 */
class DeclineBookingReasonFragment : GeneralBaseFragment() {

    /**
     * The field is public and mutable, so another repository can be assigned; it is read each time
     * a decline is sent.
     */
    var mBookingRepository: BookingsRepository = BookingsRepositoryImpl()
    /**
     * Scoped to owner_booking_nested_graph, so this instance is shared with the other fragments in
     * that graph; it supplies hiyaBookingRef and hiyaBooking, which this fragment only reads.
     */
    private val viewModel: OwnerBookingsViewModel by navGraphViewModels(R.id.owner_booking_nested_graph) { defaultViewModelProviderFactory }
    private lateinit var binding: FragmentDeclineReasonBinding
    /**
     * Stays null if no activity was attached in onCreateView; every use goes through ?., so
     * logging is then skipped.
     */
    private var analytics: FirebaseAnalytics? = null
    /**
     * An empty value means no preset reason is current; only the preset listeners write it, and
     * the button click overwrites it with the typed text when the other-reason box is checked.
     */
    var declineReason = ""


    /**
     * When the view model has no hiyaBookingRef, nothing happens: no loading indicator and no
     * request.
     */
    private fun declineBookingWithReason(declineReason: String) {
        viewModel.hiyaBookingRef?.let { hiyaBookingRef ->
            (activity as OwnerSideActivityContract).showLoading()
            val declineObserver = DeclineBookingObserver()
            // The observer is registered with addDisposable before the subscription starts.
            addDisposable(declineObserver)
            // Work runs on the IO scheduler and results come back on the main thread, because the
            // observer touches views, shows popups and navigates.
            mBookingRepository
                    .declineBooking(hiyaBookingRef, declineReason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(declineObserver)
        }
    }

    /**
     * Inner, so it can reach the fragment's activity, isAdded, analytics and getString; both
     * callbacks first hide the loading indicator shown before subscribing.
     */
    inner class DeclineBookingObserver : DisposableSingleObserver<BookingModel>() {

        override fun onSuccess(t: BookingModel) {
            (activity as OwnerSideActivityContract).hideLoading()
            // The fragment may have been detached while the request ran; navigating after that
            // point would act on a fragment that is no longer added.
            if (!isAdded) {
                return
            }
            analytics?.logEvent("new_owner_cancel_booking", null)
           navigateSafe(R.id.action_declineBookingReasonFragment_to_completedResponsesFragment)
        }

        override fun onError(e: Throwable) {
            (activity as OwnerSideActivityContract).hideLoading()
            // Reported before the isAdded check, so the error is recorded even if the fragment is
            // gone.
            reportException(e)
            if (!isAdded) {
                return
            }
            // Message fallback order: an API error parsed from the HTTP body, then the error on a
            // ObrinorApiException, then the default string.
            var error = getString(R.string.default_error)
            // Any other Throwable, such as a network IOException, matches neither branch and keeps
            // default_error. An HttpException keeps the default when extractHiyaApiException
            // returns null or its error is null.
            when (e) {
                is HttpException -> {
                    error = e.extractHiyaApiException()?.error ?: error
                }
                is ObrinorApiException -> {
                    error = e.error ?: error
                }
            }
            (activity as OwnerSideActivityContract).showErrorPopup(error)
        }

    }

    /**
     * Each of the three event handlers forwards content to the activity only when
     * getContentIfNotHandled returns a non-null value; a null result shows nothing.
     */
    private fun handleErrorTextToDisplay(errorMessageEvent: Event<PopupToDisplay>) {
        errorMessageEvent.getContentIfNotHandled()?.let { error ->
            (activity as OwnerSideActivityContract).displayErrorPopupText(error)
        }
    }

    /**
     * Passes the Loading content straight to the activity's handleLoading.
     */
    private fun handleLoading(event: Event<Loading>) {
        event.getContentIfNotHandled()?.let { loading ->
            (activity as OwnerSideActivityContract).handleLoading(loading)
        }
    }

    /**
     * Passes the TextToDisplay content to the activity's displayToast.
     */
    private fun handleToastEvent(responseOptionMessageLiveData: Event<TextToDisplay>) {
        responseOptionMessageLiveData.getContentIfNotHandled()?.let { textToDisplay ->
            (activity as OwnerSideActivityContract).displayToast(textToDisplay)
        }
    }

    /**
     * The driver name falls back to the driver string when the booking, its driver or the first
     * name is null. The ?. on the subheader skips setting its text when that binding field is
     * null.
     */
    private fun setupViews() {
        val driverName = viewModel.hiyaBooking?.driver?.firstName ?: getString(R.string.driver)
        binding.declineRequestSubheader?.text = getString(R.string.decline_booking_subheader, driverName)

        // These listeners make the check boxes act as a radio group: the box that becomes checked
        // unchecks all the others. Unchecking fires listeners with b false, which do nothing, except
        // that unchecking a preset box while its reason is current clears that reason.
        // Re-setting a box's own state to true does not notify again because its state does not
        // change, so there is no recursion.
        binding.carInGarageCB.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                // This is the only preset that takes its text from a resource, so the else-if must
                // compare against the same getString result to match.
                declineReason = getString(R.string.car_not_yet_in_owners_garage)
                binding.declineRequestButton.isEnabled = true
                binding.carInGarageCB.isChecked = true
                binding.notComfortableCB.isChecked = false
                binding.carSoldCB.isChecked = false
                binding.notPresentCB.isChecked = false
                binding.ownerNeedsCarCB.isChecked = false
                binding.otherPlatformCB.isChecked = false
                binding.notEnoughNoticeCB.isChecked = false
                binding.notEnoughEarningsCB.isChecked = false
                binding.otherReasonCB.isChecked = false
                // Hiding the free-text field leaves any typed text in place; that text is sent
                // only when otherReasonCB is checked at click time.
                binding.declineReasonOtherTil.visibility = View.GONE
            } else if (declineReason == getString(R.string.car_not_yet_in_owners_garage)) {
                declineReason = ""
                binding.declineRequestButton.isEnabled = false
            }
        }

        binding.notComfortableCB.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                declineReason = "I'm not comfortable renting to this driver"
                binding.declineRequestButton.isEnabled = true
                binding.carInGarageCB.isChecked = false
                binding.notComfortableCB.isChecked = true
                binding.carSoldCB.isChecked = false
                binding.notPresentCB.isChecked = false
                binding.ownerNeedsCarCB.isChecked = false
                binding.otherPlatformCB.isChecked = false
                binding.notEnoughNoticeCB.isChecked = false
                binding.notEnoughEarningsCB.isChecked = false
                binding.otherReasonCB.isChecked = false
                binding.declineReasonOtherTil.visibility = View.GONE
            } else if (declineReason == "I'm not comfortable renting to this driver") {
                declineReason = ""
                binding.declineRequestButton.isEnabled = false
            }
        }

        binding.carSoldCB.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                declineReason = "I sold my car"
                binding.declineRequestButton.isEnabled = true
                binding.carInGarageCB.isChecked = false
                binding.notComfortableCB.isChecked = false
                binding.carSoldCB.isChecked = true
                binding.notPresentCB.isChecked = false
                binding.ownerNeedsCarCB.isChecked = false
                binding.otherPlatformCB.isChecked = false
                binding.notEnoughNoticeCB.isChecked = false
                binding.notEnoughEarningsCB.isChecked = false
                binding.otherReasonCB.isChecked = false
                binding.declineReasonOtherTil.visibility = View.GONE
            } else if (declineReason == "I sold my car") {
                declineReason = ""
                binding.declineRequestButton.isEnabled = false
            }
        }

        binding.notPresentCB.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                declineReason = "I can't be present for the key handover"
                binding.declineRequestButton.isEnabled = true
                binding.carInGarageCB.isChecked = false
                binding.notComfortableCB.isChecked = false
                binding.carSoldCB.isChecked = false
                binding.notPresentCB.isChecked = true
                binding.ownerNeedsCarCB.isChecked = false
                binding.otherPlatformCB.isChecked = false
                binding.notEnoughNoticeCB.isChecked = false
                binding.notEnoughEarningsCB.isChecked = false
                binding.otherReasonCB.isChecked = false
                binding.declineReasonOtherTil.visibility = View.GONE
            } else if (declineReason == "I can't be present for the key handover") {
                declineReason = ""
                binding.declineRequestButton.isEnabled = false
            }
        }

        binding.ownerNeedsCarCB.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                declineReason = "I'll need my car"
                binding.declineRequestButton.isEnabled = true
                binding.carInGarageCB.isChecked = false
                binding.notComfortableCB.isChecked = false
                binding.carSoldCB.isChecked = false
                binding.notPresentCB.isChecked = false
                binding.ownerNeedsCarCB.isChecked = true
                binding.otherPlatformCB.isChecked = false
                binding.notEnoughNoticeCB.isChecked = false
                binding.notEnoughEarningsCB.isChecked = false
                binding.otherReasonCB.isChecked = false
                binding.declineReasonOtherTil.visibility = View.GONE
            } else if (declineReason == "I'll need my car") {
                declineReason = ""
                binding.declineRequestButton.isEnabled = false
            }
        }

        binding.otherPlatformCB.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                declineReason = "My car is hired on another platform"
                binding.declineRequestButton.isEnabled = true
                binding.carInGarageCB.isChecked = false
                binding.notComfortableCB.isChecked = false
                binding.carSoldCB.isChecked = false
                binding.notPresentCB.isChecked = false
                binding.ownerNeedsCarCB.isChecked = false
                binding.otherPlatformCB.isChecked = true
                binding.notEnoughNoticeCB.isChecked = false
                binding.notEnoughEarningsCB.isChecked = false
                binding.otherReasonCB.isChecked = false
                binding.declineReasonOtherTil.visibility = View.GONE
            } else if (declineReason == "My car is hired on another platform") {
                declineReason = ""
                binding.declineRequestButton.isEnabled = false
            }
        }

        binding.notEnoughNoticeCB.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                declineReason = "I didn't get enough notice"
                binding.declineRequestButton.isEnabled = true
                binding.carInGarageCB.isChecked = false
                binding.notComfortableCB.isChecked = false
                binding.carSoldCB.isChecked = false
                binding.notPresentCB.isChecked = false
                binding.ownerNeedsCarCB.isChecked = false
                binding.otherPlatformCB.isChecked = false
                binding.notEnoughNoticeCB.isChecked = true
                binding.notEnoughEarningsCB.isChecked = false
                binding.otherReasonCB.isChecked = false
                binding.declineReasonOtherTil.visibility = View.GONE
            } else if (declineReason == "I didn't get enough notice") {
                declineReason = ""
                binding.declineRequestButton.isEnabled = false
            }
        }

        binding.notEnoughEarningsCB.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                declineReason = "I won't earn enough with this booking"
                binding.declineRequestButton.isEnabled = true
                binding.carInGarageCB.isChecked = false
                binding.notComfortableCB.isChecked = false
                binding.carSoldCB.isChecked = false
                binding.notPresentCB.isChecked = false
                binding.ownerNeedsCarCB.isChecked = false
                binding.otherPlatformCB.isChecked = false
                binding.notEnoughNoticeCB.isChecked = false
                binding.notEnoughEarningsCB.isChecked = true
                binding.otherReasonCB.isChecked = false
                binding.declineReasonOtherTil.visibility = View.GONE
            } else if (declineReason == "I won't earn enough with this booking") {
                declineReason = ""
                binding.declineRequestButton.isEnabled = false
            }
        }

        binding.otherReasonCB.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                // The button stays disabled here and is enabled again only by the text watcher
                // below, once the text changes.
                binding.declineRequestButton.isEnabled = false
                binding.carInGarageCB.isChecked = false
                binding.notComfortableCB.isChecked = false
                binding.carSoldCB.isChecked = false
                binding.notPresentCB.isChecked = false
                binding.ownerNeedsCarCB.isChecked = false
                binding.otherPlatformCB.isChecked = false
                binding.notEnoughNoticeCB.isChecked = false
                binding.notEnoughEarningsCB.isChecked = false
                binding.otherReasonCB.isChecked = true
                binding.declineReasonOtherTil.visibility = View.VISIBLE
            }
        }

        binding.declineReasonOtherEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Not implemented
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Not implemented
            }

            // Any non-empty text enables the button, including whitespace only; for example, " "
            // would be sent as the reason.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.isNullOrEmpty()) {
                    binding.declineRequestButton.isEnabled = false
                } else {
                    binding.declineRequestButton.isEnabled = true
                }
            }

        })

        // The reason is decided at click time: the typed text when the other-reason box is
        // checked, otherwise the preset stored in declineReason.
        binding.declineRequestButton.setOnClickListener {
            if (binding.declineRequestButton.isEnabled) {
                if (binding.otherReasonCB.isChecked) {
                    declineReason = binding.declineReasonOtherEditText.text.toString()
                }
                declineBookingWithReason(declineReason)
            } else {
                // Popups.showToastMessage receives the activity, the message and the string
                // "SHORT" as its arguments.
                Popups.showToastMessage(activity, "Please select a reason", "SHORT")
            }
        }
    }

    /**
     * The value returned by super.onCreateView is ignored; the binding root is returned instead.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view event is logged each time the view is created, and only while an activity is
        // attached.
        activity?.let {
            analytics = FirebaseAnalytics.getInstance(it)
            analytics?.logEvent("Decline_Booking_Reasons_Viewed", null)
        }
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDeclineReasonBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before the observers attach, so events delivered when observing
        // starts find the views ready.
        setupViews()
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not register a second set.
        viewModel.errorMessageLiveData.observe(this.viewLifecycleOwner, this::handleErrorTextToDisplay)
        viewModel.loadingLiveData.observe(this.viewLifecycleOwner, this::handleLoading)
        viewModel.toastMessageLiveData.observe(this.viewLifecycleOwner, this::handleToastEvent)
    }

}
