/*
 * Shows the screen an owner sees after declining a booking. It names the driver in two texts and
 * offers two choices: going back, or opening a conversation with the driver. It shares
 * OwnerBookingsViewModel with the rest of the nested booking graph, so it reads the booking chosen
 * earlier. It also relays that model's error, loading and toast events to the host activity, cast
 * to OwnerSideActivityContract. setupViews needs the binding, so it can only run after
 * onCreateView.
 */
package uk.co.obrinor.ui.ownerBookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentRequestDeclinedBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerSideActivityContract

class BookingDeclinedFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentRequestDeclinedBinding
    private var analytics : FirebaseAnalytics? = null
    /**
     * Scoped to the nested graph's back-stack entry, so screens in that graph share one instance;
     * the graph must be on the back stack when this is first read.
     */
    private val viewModel: OwnerBookingsViewModel by navGraphViewModels(R.id.owner_booking_nested_graph) { defaultViewModelProviderFactory }

    private fun handleErrorTextToDisplay(errorToDisplay: Event<PopupToDisplay>) {
        // Content reaches the activity only when getContentIfNotHandled returns non-null.
        errorToDisplay.getContentIfNotHandled()?.let { error ->
            (activity as OwnerSideActivityContract).displayErrorPopupText(error)
        }
    }

    private fun handleLoading(loading: Event<Loading>) {
        loading.getContentIfNotHandled()?.let { loading ->
            (activity as OwnerSideActivityContract).handleLoading(loading)
        }
    }

    private fun handleToastEvent(toastEvent: Event<TextToDisplay>) {
        toastEvent.getContentIfNotHandled()?.let { event ->
            (activity as OwnerSideActivityContract).displayToast(event)
        }
    }

    private fun setupViews() {
        val booking = viewModel.hiyaBooking
        // A null booking, driver or first name all fall back to the driver string resource in both
        // texts.
        val driverFirstName = booking?.driver?.firstName ?: getString(R.string.driver)
        binding.requestDeclinedSubheaderTV.text = "We will let $driverFirstName know to look for another car to hiya."
        binding.contactDriverButton.text = "Let $driverFirstName know why"

        binding.requestDeclinedNextButton.setOnClickListener {
            analytics?.logEvent("DeclineBookingConfirm_ok_Button_Pressed", null)
            // Leaves through the activity's back handling, not a navigation action.
            activity?.onBackPressed()
        }

        binding.contactDriverButton.setOnClickListener {
            analytics?.logEvent("send_message_button_pressed", null)
            navigateSafe(R.id.driverConversationFragment)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null without an attached activity, and the ?. calls then skip logging.
        activity?.let { analytics = FirebaseAnalytics.getInstance(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent's returned view is ignored; the binding's root is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRequestDeclinedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // Tied to viewLifecycleOwner so observers are removed with the view and don't pile up when
        // it is recreated.
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner) {
            handleErrorTextToDisplay(it)
        }

        viewModel.loadingLiveData.observe(viewLifecycleOwner) {
            handleLoading(it)
        }

        viewModel.toastMessageLiveData.observe(viewLifecycleOwner) {
            handleToastEvent(it)
        }
    }
}
