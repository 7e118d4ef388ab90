/*
 * Shows an owner's upcoming bookings in four vertical lists: confirmed, pending, in progress and
 * opportunities. It reads them from a view model scoped to the activity. Each list's LiveData
 * feeds its own adapter and decides whether that list's dropdown header is shown. A separate flag
 * switches the no-bookings group, and a load-error event hides it again. Tapping a header
 * collapses or expands its list. Tapping an opportunity opens a separate activity, while any other
 * booking with a reference goes to the booking detail graph.
 */
package uk.co.obrinor.ui.ownerBookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uk.co.obrinor.databinding.FragmentOwnerUpcomingBookingsListBinding
import uk.co.obrinor.models.helpers.BookingState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.findMeACar.OwnerOpportunityActivity
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.ScreenTransitionType

/**
 * Passes itself as the click listener to every adapter, so all four lists report taps through
 * onBookingClick.
 */
class OwnerUpcomingBookingsListFragment : GeneralBaseFragment(), OwnerBookingsAdapter.BookingsClickListener {

    private lateinit var binding: FragmentOwnerUpcomingBookingsListBinding
    /**
     * Scoped to the activity, so other fragments in the same activity get this same view model
     * instance and see the same booking lists.
     */
    private val viewModel: OwnerBookingListViewModel by activityViewModels()

    /**
     * These stay null until initialBookingsListSetup runs; the setters use ?. and skip the update
     * while an adapter is null.
     */
    private var confirmedBookingsAdapter: OwnerBookingsAdapter? = null
    private var pendingBookingsAdapter: OwnerBookingsAdapter? = null
    private var inProgressBookingsAdapter: OwnerBookingsAdapter? = null
    private var opportunitiesBookingsAdapter: OwnerBookingsAdapter? = null

    companion object {
        /**
         * Page shown in the web view dialog when the get-more-bookings button is tapped.
         */
        private const val TOP_OWNER_URL = "https://help.carshare.example/en/articles/4399118-10-top-tips-for-more-bookings"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOwnerUpcomingBookingsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters are created before the observers are registered, so the first emitted lists
        // land in real adapters instead of being skipped.
        initialBookingsListSetup()

        viewModel.confirmedBookingListLiveData.observe(viewLifecycleOwner) { list ->
            setConfirmedBookingListValues(list)
        }

        viewModel.pendingBookingListLiveData.observe(viewLifecycleOwner) { list ->
            setPendingBookingListValues(list)
        }

        viewModel.inProgressBookingListLiveData.observe(viewLifecycleOwner) { list ->
            setInProgressBookingListValues(list)
        }

        viewModel.opportunitiesBookingListLiveData.observe(viewLifecycleOwner) { list ->
            setOpportunitiesBookingListValues(list)
        }

        // A true value shows the no-bookings group and false hides it; this runs apart from the
        // four list observers.
        viewModel.noUpcomingBookingsLiveData.observe(viewLifecycleOwner) { isNoBookings ->
            setNoBookingsScreen(isNoBookings)
        }

        viewModel.loadUpcomingBookingsErrorEventLiveData.observe(viewLifecycleOwner) { event ->
            handleLoadBookingsErrorEvent(event)
        }

        setListeners()
    }

    /**
     * The group is hidden only when contentIfNotHandled returns a value. The isAdded check skips
     * the binding while the fragment is not attached.
     */
    private fun handleLoadBookingsErrorEvent(event: Event<Boolean>) {
        if (isAdded) {
            event.contentIfNotHandled?.let {
                binding.ownerUpcomingBookingsNoBookingsGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Initial Setup
     */
    private fun initialBookingsListSetup() {
        //Confirmed Bookings Recyclerview Setup
        confirmedBookingsAdapter = OwnerBookingsAdapter(emptyList(), Glide.with(this), this)
        // Each of the four lists gets its own LinearLayoutManager, because a layout manager cannot
        // be shared between RecyclerViews. Every adapter starts from an empty list.
        binding.ownerUpcomingBookingsConfirmedRecyclerview.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.ownerUpcomingBookingsConfirmedRecyclerview.adapter = confirmedBookingsAdapter

        //Pending Bookings Recyclerview Setup
        pendingBookingsAdapter = OwnerBookingsAdapter(emptyList(), Glide.with(this), this)
        binding.ownerUpcomingBookingsPendingRecyclerview.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.ownerUpcomingBookingsPendingRecyclerview.adapter = pendingBookingsAdapter

        //In-Progress Bookings Recyclerview Setup
        inProgressBookingsAdapter = OwnerBookingsAdapter(emptyList(), Glide.with(this), this)
        binding.ownerUpcomingBookingsInProgressRecyclerview.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.ownerUpcomingBookingsInProgressRecyclerview.adapter = inProgressBookingsAdapter

        //Booking Opportunities Recyclerview Setup
        opportunitiesBookingsAdapter = OwnerBookingsAdapter(emptyList(), Glide.with(this), this)
        binding.ownerUpcomingBookingsOpportunitiesRecyclerview.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.ownerUpcomingBookingsOpportunitiesRecyclerview.adapter = opportunitiesBookingsAdapter
    }

    /**
     * Set booking list values
     */
    private fun setConfirmedBookingListValues(listData: List<HiyaBookingModel>?) {
        // A null list is passed to the adapter as empty, which clears any rows shown before. The
        // header bar is also hidden for both null and empty lists, so an empty section takes no
        // space.
        confirmedBookingsAdapter?.updateAdapter(listData ?: emptyList())
        if (listData.isNullOrEmpty()) {
            binding.ownerUpcomingBookingsConfirmedDropdownBar.visibility = View.GONE
        } else {
            binding.ownerUpcomingBookingsConfirmedDropdownBar.visibility = View.VISIBLE
        }
    }

    private fun setPendingBookingListValues(listData: List<HiyaBookingModel>?) {
        pendingBookingsAdapter?.updateAdapter(listData ?: emptyList())
        if (listData.isNullOrEmpty()) {
            binding.ownerUpcomingBookingsPendingDropdownBar.visibility = View.GONE
        } else {
            binding.ownerUpcomingBookingsPendingDropdownBar.visibility = View.VISIBLE
        }
    }

    /**
     * Only the adapter is refreshed here. No header bar is shown or hidden for in-progress
     * bookings, and none of the listeners below target one.
     */
    private fun setInProgressBookingListValues(listData: List<HiyaBookingModel>?) {
        inProgressBookingsAdapter?.updateAdapter(listData ?: emptyList())
    }

    private fun setOpportunitiesBookingListValues(listData: List<HiyaBookingModel>?) {
        opportunitiesBookingsAdapter?.updateAdapter(listData ?: emptyList())
        if (listData.isNullOrEmpty()) {
            binding.ownerUpcomingBookingsOpportunitiesDropdownBar.visibility = View.GONE
        } else {
            binding.ownerUpcomingBookingsOpportunitiesDropdownBar.visibility = View.VISIBLE
        }
    }

    /**
     * Called by the no-bookings observer; handleLoadBookingsErrorEvent hides the same group
     * directly.
     */
    private fun setNoBookingsScreen(show: Boolean) {
        if (show) {
            binding.ownerUpcomingBookingsNoBookingsGroup.visibility = View.VISIBLE
        } else {
            binding.ownerUpcomingBookingsNoBookingsGroup.visibility = View.GONE
        }
    }

    /**
     * Setup Listeners
     */
    private fun setListeners() {
        // Three of the listeners toggle a section; the first opens the tips dialog instead of
        // changing any list.
        binding.ownerUpcomingBookingsListGetMoreBookings.setOnClickListener { onTopOwnerClick() }
        binding.ownerUpcomingBookingsConfirmedDropdownBar.setOnClickListener { onConfirmedHeaderClick() }
        binding.ownerUpcomingBookingsPendingDropdownBar.setOnClickListener { onPendingHeaderClick() }
        binding.ownerUpcomingBookingsOpportunitiesDropdownBar.setOnClickListener { onOpportunitiesHeaderClick() }
    }


    /**
     * On click actions
     */
    private fun onTopOwnerClick() {
        // Nothing is shown when the fragment has no activity. "WebView_TopOwner" is the tag under
        // which the dialog is added to the fragment manager.
        activity?.supportFragmentManager?.let {
            val dialog = WebViewFragment.newInstance(TOP_OWNER_URL)
            dialog.show(it, "WebView_TopOwner")
        }
    }

    private fun onConfirmedHeaderClick() {
        // The bar itself holds the open or closed state. The list's visibility is set in the same
        // branch so it follows the bar: picked up means GONE, and dropped down means VISIBLE.
        if (binding.ownerUpcomingBookingsConfirmedDropdownBar.isBarDroppedDown()) {
            binding.ownerUpcomingBookingsConfirmedDropdownBar.pickUpTheBar()
            binding.ownerUpcomingBookingsConfirmedRecyclerview.visibility = View.GONE
        } else {
            binding.ownerUpcomingBookingsConfirmedDropdownBar.dropDownTheBar()
            binding.ownerUpcomingBookingsConfirmedRecyclerview.visibility = View.VISIBLE
        }

    }

    private fun onPendingHeaderClick() {
        if (binding.ownerUpcomingBookingsPendingDropdownBar.isBarDroppedDown()) {
            binding.ownerUpcomingBookingsPendingDropdownBar.pickUpTheBar()
            binding.ownerUpcomingBookingsPendingRecyclerview.visibility = View.GONE
        } else {
            binding.ownerUpcomingBookingsPendingDropdownBar.dropDownTheBar()
            binding.ownerUpcomingBookingsPendingRecyclerview.visibility = View.VISIBLE
        }
    }

    private fun onOpportunitiesHeaderClick() {
        if (binding.ownerUpcomingBookingsOpportunitiesDropdownBar.isBarDroppedDown()) {
            binding.ownerUpcomingBookingsOpportunitiesDropdownBar.pickUpTheBar()
            binding.ownerUpcomingBookingsOpportunitiesRecyclerview.visibility = View.GONE
        } else {
            binding.ownerUpcomingBookingsOpportunitiesDropdownBar.dropDownTheBar()
            binding.ownerUpcomingBookingsOpportunitiesRecyclerview.visibility = View.VISIBLE
        }
    }

    override fun onBookingClick(booking: HiyaBookingModel) {
        // The state is compared with the code of OPPORTUNITY_FOR_OWNER. For example, a booking
        // whose state equals that code opens OwnerOpportunityActivity with a vertical slide, and
        // any other state falls through to the nav graph.
        if (booking.state == BookingState.OPPORTUNITY_FOR_OWNER.code) {
            activity?.let {
                val extras = Bundle().apply {
                    // The reference is put in the Bundle as given, even when it is null.
                    putString("extraOwnerOpportunityBookingReference", booking.ref)
                }
                NavigationUtils.navigateWithAnimation(
                    it,
                    OwnerOpportunityActivity::class.java,
                    ScreenTransitionType.VERTICAL_SLIDE,
                    extras
                )
            }
            // This return keeps opportunity bookings from also starting the nav-graph navigation
            // below.
            return
        }

        // A booking with a null ref does nothing on tap, because the navigation action needs a
        // non-null reference.
        booking.ref?.let { bookingRef ->
            val action = OwnerBookingsListFragmentDirections
                .actionNavigationBookingsToOwnerBookingNestedGraph(bookingRef)

            // The action is built from OwnerBookingsListFragmentDirections rather than this
            // fragment's own directions class. It carries the booking reference into the owner
            // booking nested graph.
            navigateSafe(action)
        }
    }
}
