/*
 * Shows the owner's upcoming bookings in four lists (confirmed, pending, in progress and
 * opportunities), each backed by its own adapter. The lists come from LiveData on a view model
 * shared with the host activity. Each update is routed through setBookingListValues, which fills
 * the adapter and lets BookingListUtil show or hide the section with its saved expansion state.
 * Header taps toggle a section and write the new state back to the view model, so later updates
 * keep it. The adapters must be created before the observers deliver data.
 */
package uk.co.obrinor.ui.ownerBookings.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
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
import uk.co.obrinor.ui.includes.DropdownBar
import uk.co.obrinor.ui.sharedScreensForBookingLists.BookingListUtil
import uk.co.obrinor.ui.sharedScreensForBookingLists.UpcomingBookingScreenTypes
import uk.co.obrinor.utilities.NavigationUtils
import uk.co.obrinor.utilities.ScreenTransitionType

/**
 * Fragment listing the owner's upcoming bookings, grouped into expandable sections.
 */
class OwnerUpcomingBookingsListFragment: GeneralBaseFragment(), OwnerBookingsAdapter.BookingsClickListener {

    /**
     * Scoped to the host activity rather than this fragment, so the booking lists and each
     * section's expansion state are shared with other fragments of that activity.
     */
    private val viewModel: OwnerBookingListViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any handler reached before that throws on access.
     */
    private lateinit var binding: FragmentOwnerUpcomingBookingsListBinding

    /**
     * Null until initialBookingsListSetup runs; setters use safe calls, so list updates arriving
     * earlier are silently dropped.
     */
    private var pendingBookingsAdapter: OwnerBookingsAdapter? = null
    private var confirmedBookingsAdapter: OwnerBookingsAdapter? = null
    private var inProgressBookingsAdapter: OwnerBookingsAdapter? = null
    private var opportunitiesBookingsAdapter: OwnerBookingsAdapter? = null

    /**
     * Starts empty, with a Glide request manager tied to this fragment and this fragment as the
     * row click listener.
     */
    private fun getInitialAdapter() = OwnerBookingsAdapter(emptyList(), Glide.with(this),this)

    internal fun handleLoadBookingsErrorEvent(loadBookingsErrorEvent: Event<Boolean>) {
        // isAdded is checked first, so contentIfNotHandled is not read at all while the fragment
        // is detached. Otherwise a non-null error payload hides the no-bookings group, so a failed
        // load does not look like an empty one.
        if (isAdded && loadBookingsErrorEvent.contentIfNotHandled != null) {
            binding.ownerUpcomingBookingsNoBookingsGroup.visibility = View.GONE
        }
    }

    /**
     * Gives each of the four recycler views its own fresh adapter; the in-progress list gets an
     * adapter but no header listener in setListeners.
     */
    private fun initialBookingsListSetup() {
        confirmedBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialOwnerBookingsListSetup(
            activity,
            confirmedBookingsAdapter,
            binding.ownerUpcomingBookingsConfirmedRecyclerview
        )
        pendingBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialOwnerBookingsListSetup(
            activity,
            pendingBookingsAdapter,
            binding.ownerUpcomingBookingsPendingRecyclerview
        )
        inProgressBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialOwnerBookingsListSetup(
            activity,
            inProgressBookingsAdapter,
            binding.ownerUpcomingBookingsInProgressRecyclerview
        )
        opportunitiesBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialOwnerBookingsListSetup(
            activity,
            opportunitiesBookingsAdapter,
            binding.ownerUpcomingBookingsOpportunitiesRecyclerview
        )
    }

    private fun onConfirmedHeaderClick() {
        onDropDownBarClick(
            dropDownBar = binding.ownerUpcomingBookingsConfirmedDropdownBar,
            recyclerView = binding.ownerUpcomingBookingsConfirmedRecyclerview,
            bookingListType = UpcomingBookingScreenTypes.CONFIRMED
        )
    }

    /**
     * Chooses the action from the bar's current state. For example, a dropped-down bar is
     * collapsed and false is stored for that list type, so the next data update passes isExpanded
     * = false and keeps the section closed.
     */
    private fun onDropDownBarClick(
        dropDownBar: DropdownBar,
        recyclerView: RecyclerView,
        bookingListType: UpcomingBookingScreenTypes
    ) {
        if (dropDownBar.isBarDroppedDown()) {
            BookingListUtil.collapseUpcomingList(dropDownBar, recyclerView)
            viewModel.updateExpansionStateOfUpcomingBookingList(false, bookingListType)
        } else {
            BookingListUtil.expandUpcomingList(dropDownBar, recyclerView)
            viewModel.updateExpansionStateOfUpcomingBookingList(true, bookingListType)
        }
    }

    /**
     * The opportunities section is stored under FIND_ME_A_CAR, matching
     * isFindMeACarBookingListExpanded used in setOpportunitiesBookingListValues.
     */
    private fun onOpportunitiesHeaderClick() {
        onDropDownBarClick(
            dropDownBar = binding.ownerUpcomingBookingsOpportunitiesDropdownBar,
            recyclerView = binding.ownerUpcomingBookingsOpportunitiesRecyclerview,
            bookingListType = UpcomingBookingScreenTypes.FIND_ME_A_CAR
        )
    }

    private fun onPendingHeaderClick() {
        onDropDownBarClick(
            dropDownBar = binding.ownerUpcomingBookingsPendingDropdownBar,
            recyclerView = binding.ownerUpcomingBookingsPendingRecyclerview,
            bookingListType = UpcomingBookingScreenTypes.PENDING
        )
    }

    private fun onTopOwnerClick() {
        // Does nothing when the fragment has no activity; otherwise shows the help page as a
        // dialog with a fixed tag.
        activity?.supportFragmentManager?.let {
            WebViewFragment
                .newInstance(
                    TOP_OWNER_URL
                )
                .show(it, "WebView_TopOwner")
        }
    }

    private fun setBookingListValues(
        bookingList: List<HiyaBookingModel>?,
        adapter: OwnerBookingsAdapter?,
        dropDownBar: DropdownBar,
        recyclerView: RecyclerView,
        isExpanded: Boolean,
    ) {
        (bookingList ?: emptyList()).let {
            adapter?.updateAdapter(it)
        }
        BookingListUtil.setupUpcomingBookingList(
            bookingList = bookingList,
            dropDownBar = dropDownBar,
            listRecyclerView = recyclerView,
            isExpanded = isExpanded
        )
    }

    internal fun setConfirmedBookingListValues(bookingList: List<HiyaBookingModel>?) =
        setBookingListValues(
            bookingList = bookingList,
            adapter = confirmedBookingsAdapter,
            dropDownBar = binding.ownerUpcomingBookingsConfirmedDropdownBar,
            recyclerView = binding.ownerUpcomingBookingsConfirmedRecyclerview,
            isExpanded = viewModel.upcomingListsExpansionStates.isConfirmedBookingListExpanded
        )

    /**
     * Only refreshes the adapter: unlike the other sections, there is no dropdown bar or stored
     * expansion state here.
     */
    internal fun setInProgressBookingListValues(bookingList: List<HiyaBookingModel>?) =
        inProgressBookingsAdapter?.updateAdapter(bookingList ?: emptyList())

    private fun setListeners() {
        binding.ownerUpcomingBookingsListGetMoreBookings.setOnClickListener { onTopOwnerClick() }
        binding.ownerUpcomingBookingsConfirmedDropdownBar.setOnClickListener { onConfirmedHeaderClick() }
        binding.ownerUpcomingBookingsPendingDropdownBar.setOnClickListener { onPendingHeaderClick() }
        binding.ownerUpcomingBookingsOpportunitiesDropdownBar.setOnClickListener { onOpportunitiesHeaderClick() }
    }

    /**
     * VISIBLE for true, GONE for false; GONE also frees the group's layout space.
     */
    internal fun setNoBookingsScreen(show: Boolean) {
        if(show) {
            binding.ownerUpcomingBookingsNoBookingsGroup.visibility = View.VISIBLE
        } else {
            binding.ownerUpcomingBookingsNoBookingsGroup.visibility = View.GONE
        }
    }

    internal fun setOpportunitiesBookingListValues(bookingList: List<HiyaBookingModel>?) = setBookingListValues(
        bookingList = bookingList,
        adapter = opportunitiesBookingsAdapter,
        dropDownBar = binding.ownerUpcomingBookingsOpportunitiesDropdownBar,
        recyclerView = binding.ownerUpcomingBookingsOpportunitiesRecyclerview,
        isExpanded = viewModel.upcomingListsExpansionStates.isFindMeACarBookingListExpanded
    )

    internal fun setPendingBookingListValues(bookingList: List<HiyaBookingModel>?) = setBookingListValues(
        bookingList = bookingList,
        adapter = pendingBookingsAdapter,
        dropDownBar = binding.ownerUpcomingBookingsPendingDropdownBar,
        recyclerView = binding.ownerUpcomingBookingsPendingRecyclerview,
        isExpanded = viewModel.upcomingListsExpansionStates.isPendingBookingListExpanded
    )

    override fun onBookingClick(booking: HiyaBookingModel) {
        // The booking state is compared with the enum's code, not the enum itself. A match opens
        // the opportunity screen as a separate activity with a vertical slide.
        if (booking.state == BookingState.OPPORTUNITY_FOR_OWNER.code) {
            activity?.let {
                NavigationUtils.navigateWithAnimation(
                    from = it,
                    to = OwnerOpportunityActivity::class.java,
                    transitionType = ScreenTransitionType.VERTICAL_SLIDE,
                    bundle = Bundle().apply {
                        // Passes the booking reference under this extra key; the value may be null
                        // here, unlike the else branch.
                        putString("extraOwnerOpportunityBookingReference", booking.ref)
                    }
                )
            }
        } else {
            // A booking without a reference is ignored. Navigation uses the directions of the
            // parent bookings list fragment, so it relies on that fragment's navigation graph
            // being current.
            booking.ref?.let {
                navigateSafe(
                    OwnerBookingsListFragmentDirections.actionNavigationBookingsToOwnerBookingNestedGraph(it)
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The super result is discarded; the view comes only from the binding.
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOwnerUpcomingBookingsListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the observers are registered, so each adapter exists when the first list
        // value is delivered.
        initialBookingsListSetup()
        with(viewModel) {
            // Observing with viewLifecycleOwner removes these observers when the view is
            // destroyed, so they never touch a stale binding.
            confirmedBookingListLiveData.observe(viewLifecycleOwner) {
                setConfirmedBookingListValues(it)
            }
            pendingBookingListLiveData.observe(viewLifecycleOwner) {
                setPendingBookingListValues(it)
            }
            inProgressBookingListLiveData.observe(viewLifecycleOwner) {
                setInProgressBookingListValues(it)
            }
            opportunitiesBookingListLiveData.observe(viewLifecycleOwner) {
                setOpportunitiesBookingListValues(it)
            }
            noUpcomingBookingsLiveData.observe(viewLifecycleOwner) {
                setNoBookingsScreen(it)
            }
            loadUpcomingBookingsErrorEventLiveData.observe(viewLifecycleOwner) {
                handleLoadBookingsErrorEvent(it)
            }
        }
        // Listeners are set last, after the adapters and observers are in place.
        setListeners()
    }

    companion object {
        /**
         * Opened by the get-more-bookings button through onTopOwnerClick.
         */
        private const val TOP_OWNER_URL = "https://help.carhire.example/en/articles/top-tips-for-more-bookings"
    }
}
