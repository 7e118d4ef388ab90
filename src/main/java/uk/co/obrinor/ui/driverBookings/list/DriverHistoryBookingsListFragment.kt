/*
 * Shows a driver's past bookings in four collapsible sections: completed, cancelled, expired and
 * declined. Each section has its own adapter, dropdown bar, recycler view and load-more group.
 * onCreateView inflates the binding, then onViewCreated builds empty adapters, subscribes to the
 * activity-scoped view model and wires the click listeners. List data flows from view model
 * LiveData through the per-category setters into the shared setBookingListValues, together with
 * the expansion state the view model remembers. Dropdown taps toggle a section through
 * BookingListUtil and report the new state back, while load-more taps ask the view model for more
 * of one category.
 */
package uk.co.obrinor.ui.driverBookings.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uk.co.obrinor.databinding.FragmentDriverHistoryBookingsListBinding
import uk.co.obrinor.models.helpers.BookingListState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.DropdownBar
import uk.co.obrinor.ui.sharedScreensForBookingLists.BookingListUtil

class DriverHistoryBookingsListFragment : GeneralBaseFragment(),
    DriverBookingsAdapter.BookingsClickListener {

    companion object {
        /**
         * Builds the fragment with no arguments, so everything it shows comes from the shared view
         * model.
         */
        fun newInstance() = DriverHistoryBookingsListFragment()
    }

    /**
     * Scoped to the activity, so fetched lists and expansion states outlive this fragment's view
     * and are shared with other fragments of the same activity.
     */
    private val viewModel: DriverBookingsListViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException, which is why setup and observers wait for
     * onViewCreated.
     */
    private lateinit var binding: FragmentDriverHistoryBookingsListBinding

    /**
     * Null until initialBookingsListSetup runs; setBookingListValues uses a safe call, so an
     * update arriving before then reaches no adapter.
     */
    private var completeBookingsAdapter: DriverBookingsAdapter? = null
    private var cancelledBookingsAdapter: DriverBookingsAdapter? = null
    private var expiredBookingsAdapter: DriverBookingsAdapter? = null
    private var declinedBookingsAdapter: DriverBookingsAdapter? = null

    /**
     * Start false and are set only by handleNoMoreBookingsEvent; they live on the fragment rather
     * than the view model, so a new fragment instance starts with all four false again.
     */
    private var noMoreCompletedBookings = false
    private var noMoreCancelledBookings = false
    private var noMoreExpiredBookings = false
    private var noMoreDeclinedBookings = false

    /**
     * Each call returns a fresh adapter with no items, a Glide request manager bound to this
     * fragment's lifecycle, and this fragment as the click listener so taps reach onBookingClick.
     */
    private fun getInitialAdapter(): DriverBookingsAdapter {
        val items = emptyList<HiyaBookingModel>()
        return DriverBookingsAdapter(items, Glide.with(this), this)
    }

    /**
     * Must run before the observers in onViewCreated are added, because LiveData can deliver its
     * current value on subscription and those values are pushed into these adapters.
     */
    private fun initialBookingsListSetup() {
        cancelledBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialDriverBookingsListSetup(
            activity,
            cancelledBookingsAdapter,
            binding.driverHistoryBookingsCancelledRecyclerview
        )
        declinedBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialDriverBookingsListSetup(
            activity,
            declinedBookingsAdapter,
            binding.driverHistoryBookingsDeclinedRecyclerview
        )
        expiredBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialDriverBookingsListSetup(
            activity,
            expiredBookingsAdapter,
            binding.driverHistoryBookingsExpiredRecyclerview
        )
        completeBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialDriverBookingsListSetup(
            activity,
            completeBookingsAdapter,
            binding.driverHistoryBookingsCompleteRecyclerview
        )
    }

    /**
     * The no-more flag is passed by value, so BookingListUtil sees whatever it holds at the moment
     * of the tap.
     */
    private fun onCancelledDropdownClick() {
        onDropDownBarClick(
            binding.driverHistoryBookingsCancelledDropdownBar,
            binding.driverHistoryBookingsCancelledRecyclerview,
            binding.driverHistoryBookingsCancelledLoadMoreGroup,
            noMoreCancelledBookings,
            BookingListState.CANCELLED
        )
    }

    /**
     * Nothing is returned; any new page arrives later through cancelledBookingListLiveData and its
     * observer.
     */
    private fun onCancelledLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.CANCELLED)
    }

    private fun onCompleteDropdownClick() {
        onDropDownBarClick(
            binding.driverHistoryBookingsCompleteDropdownBar,
            binding.driverHistoryBookingsCompleteRecyclerview,
            binding.driverHistoryBookingsCompletedLoadMoreGroup,
            noMoreCompletedBookings,
            BookingListState.COMPLETED
        )
    }

    private fun onCompletedLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.COMPLETED)
    }

    private fun onDeclinedDropdownClick() {
        onDropDownBarClick(
            binding.driverHistoryBookingsDeclinedDropdownBar,
            binding.driverHistoryBookingsDeclinedRecyclerview,
            binding.driverHistoryBookingsDeclinedLoadMoreGroup,
            noMoreDeclinedBookings,
            BookingListState.DECLINED
        )
    }

    private fun onDeclinedLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.DECLINED)
    }

    /**
     * Reads the current state from the bar itself, toggles it, then records the new state in the
     * view model so a later rebind reopens the list the same way. For example, a dropped-down bar
     * is collapsed and false is stored for that category.
     */
    private fun onDropDownBarClick(
        dropdownBar: DropdownBar,
        recyclerView: RecyclerView,
        loadMoreGroup: Group,
        noMoreBookings: Boolean,
        state: BookingListState
    ) {
        if (dropdownBar.isBarDroppedDown()) {
            BookingListUtil.collapseHistoricalList(
                dropdownBar,
                recyclerView,
                loadMoreGroup,
                noMoreBookings
            )
            viewModel.updateExpansionStateOfHistoricBookingList(false, state)
        } else {
            BookingListUtil.expandHistoricalList(
                dropdownBar,
                recyclerView,
                loadMoreGroup,
                noMoreBookings
            )
            viewModel.updateExpansionStateOfHistoricBookingList(true, state)
        }
    }

    private fun onExpiredDropdownClick() {
        onDropDownBarClick(
            binding.driverHistoryBookingsExpiredDropdownBar,
            binding.driverHistoryBookingsExpiredRecyclerview,
            binding.driverHistoryBookingsExpiredLoadMoreGroup,
            noMoreExpiredBookings,
            BookingListState.EXPIRED
        )
    }

    private fun onExpiredLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.EXPIRED)
    }

    /**
     * Unchecked cast: a host activity that does not implement DriverSideActivityContract throws
     * ClassCastException here.
     */
    private fun onViewCarsClick() {
        (activity as DriverSideActivityContract).gotoSearchScreen()
    }

    /**
     * Shared by the four setters: refreshes the adapter's items, then lets BookingListUtil lay out
     * the section using the remembered expansion and the no-more flag.
     */
    private fun setBookingListValues(
        bookingList: List<HiyaBookingModel>?,
        bookingListAdapter: DriverBookingsAdapter?,
        dropdownBar: DropdownBar,
        recyclerView: RecyclerView,
        expandList: Boolean,
        loadMoreGroup: Group,
        noMoreBookings: Boolean
    ) {
        // A null list becomes an empty one for the adapter only; the original nullable list still
        // goes to setupHistoricalBookingList.
        val items = bookingList ?: emptyList()
        bookingListAdapter?.updateAdapter(items)
        BookingListUtil.setupHistoricalBookingList(
            bookingList,
            dropdownBar,
            recyclerView,
            expandList,
            loadMoreGroup,
            noMoreBookings
        )
    }

    /**
     * Expansion is read from the view model on every update, so data arriving after the view is
     * recreated restores the user's open or closed choice.
     */
    internal fun setCancelledBookingListValues(bookingList: List<HiyaBookingModel>?) {
        val expandCancelled = viewModel.historicListsExpansionStates.isCancelledBookingListExpanded
        setBookingListValues(
            bookingList,
            cancelledBookingsAdapter,
            binding.driverHistoryBookingsCancelledDropdownBar,
            binding.driverHistoryBookingsCancelledRecyclerview,
            expandCancelled,
            binding.driverHistoryBookingsCancelledLoadMoreGroup,
            noMoreCancelledBookings
        )
    }

    internal fun setCompletedBookingListValues(bookingList: List<HiyaBookingModel>?) {
        val expandComplete = viewModel.historicListsExpansionStates.isCompletedBookingListExpanded
        setBookingListValues(
            bookingList,
            completeBookingsAdapter,
            binding.driverHistoryBookingsCompleteDropdownBar,
            binding.driverHistoryBookingsCompleteRecyclerview,
            expandComplete,
            binding.driverHistoryBookingsCompletedLoadMoreGroup,
            noMoreCompletedBookings
        )
    }

    internal fun setDeclinedBookingListValues(bookingList: List<HiyaBookingModel>?) {
        val expandDeclined = viewModel.historicListsExpansionStates.isDeclinedBookingListExpanded
        setBookingListValues(
            bookingList,
            declinedBookingsAdapter,
            binding.driverHistoryBookingsDeclinedDropdownBar,
            binding.driverHistoryBookingsDeclinedRecyclerview,
            expandDeclined,
            binding.driverHistoryBookingsDeclinedLoadMoreGroup,
            noMoreDeclinedBookings
        )
    }

    internal fun setExpiredBookingListValues(bookingList: List<HiyaBookingModel>?) {
        val expandExpired = viewModel.historicListsExpansionStates.isExpiredBookingListExpanded
        setBookingListValues(
            bookingList,
            expiredBookingsAdapter,
            binding.driverHistoryBookingsExpiredDropdownBar,
            binding.driverHistoryBookingsExpiredRecyclerview,
            expandExpired,
            binding.driverHistoryBookingsExpiredLoadMoreGroup,
            noMoreExpiredBookings
        )
    }

    /**
     * Nine listeners: one for the view-cars button, plus a dropdown bar and a load-more button for
     * each of the four categories.
     */
    private fun setListeners() {
        binding.driverHistoryBookingsListViewCars.setOnClickListener {
            onViewCarsClick()
        }
        binding.driverHistoryBookingsCompleteDropdownBar.setOnClickListener {
            onCompleteDropdownClick()
        }
        binding.driverHistoryBookingsCancelledDropdownBar.setOnClickListener {
            onCancelledDropdownClick()
        }
        binding.driverHistoryBookingsExpiredDropdownBar.setOnClickListener {
            onExpiredDropdownClick()
        }
        binding.driverHistoryBookingsDeclinedDropdownBar.setOnClickListener {
            onDeclinedDropdownClick()
        }
        binding.driverHistoryBookingsCompletedLoadMoreButton.setOnClickListener {
            onCompletedLoadMoreClick()
        }
        binding.driverHistoryBookingsExpiredLoadMoreButton.setOnClickListener {
            onExpiredLoadMoreClick()
        }
        binding.driverHistoryBookingsCancelledLoadMoreButton.setOnClickListener {
            onCancelledLoadMoreClick()
        }
        binding.driverHistoryBookingsDeclinedLoadMoreButton.setOnClickListener {
            onDeclinedLoadMoreClick()
        }
    }

    /**
     * True shows the no-bookings group and hides all four dropdown bars; false only hides the
     * group and leaves the bars' visibility as it was.
     */
    internal fun setNoBookingsScreen(noBookings: Boolean) {
        if (noBookings) {
            binding.driverHistoryBookingsNoBookingsGroup.visibility = View.VISIBLE
            binding.driverHistoryBookingsCompleteDropdownBar.visibility = View.GONE
            binding.driverHistoryBookingsCancelledDropdownBar.visibility = View.GONE
            binding.driverHistoryBookingsExpiredDropdownBar.visibility = View.GONE
            binding.driverHistoryBookingsDeclinedDropdownBar.visibility = View.GONE
        } else binding.driverHistoryBookingsNoBookingsGroup.visibility = View.GONE
    }

    internal fun handleNoMoreBookingsEvent(event: Event<out BookingListState>) {
        // Only hide the load-more controls while this screen is added
        if (isAdded) {
            // The event is read only inside the added check, so an event that arrives while the
            // screen is not added is not consumed here.
            val noMore = event.contentIfNotHandled
            noMore?.let {
                // noMore is a local val, so it is smart-cast to non-null inside let; any state
                // other than the four history categories is ignored.
                when (noMore) {
                    BookingListState.CANCELLED -> {
                        // Setting the flag also affects later dropdown toggles and list rebinds
                        // for this category, since the flag is passed to BookingListUtil from then
                        // on.
                        noMoreCancelledBookings = true
                        binding.driverHistoryBookingsCancelledLoadMoreGroup.visibility = View.GONE
                    }
                    BookingListState.DECLINED -> {
                        noMoreDeclinedBookings = true
                        binding.driverHistoryBookingsDeclinedLoadMoreGroup.visibility = View.GONE
                    }
                    BookingListState.EXPIRED -> {
                        noMoreExpiredBookings = true
                        binding.driverHistoryBookingsExpiredLoadMoreGroup.visibility = View.GONE
                    }
                    BookingListState.COMPLETED -> {
                        noMoreCompletedBookings = true
                        binding.driverHistoryBookingsCompletedLoadMoreGroup.visibility = View.GONE
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * The Boolean payload itself is not inspected: any unhandled event, true or false, hides the
     * no-bookings group, and contentIfNotHandled makes each event act once.
     */
    internal fun handleLoadBookingsErrorEvent(event: Event<Boolean>) {
        if (isAdded) {
            event.contentIfNotHandled?.let {
                binding.driverHistoryBookingsNoBookingsGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Order matters: adapters first, then observers that fill them, then listeners that read the
     * no-more flags and binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialBookingsListSetup()
        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed and are
        // added again the next time onViewCreated runs.
        viewModel.cancelledBookingListLiveData.observe(viewLifecycleOwner, { cancelled ->
            setCancelledBookingListValues(cancelled)
        })
        viewModel.declinedBookingListLiveData.observe(viewLifecycleOwner, { declined ->
            setDeclinedBookingListValues(declined)
        })
        viewModel.expiredBookingListLiveData.observe(viewLifecycleOwner, { expired ->
            setExpiredBookingListValues(expired)
        })
        viewModel.completedBookingListLiveData.observe(viewLifecycleOwner, { completed ->
            setCompletedBookingListValues(completed)
        })
        viewModel.noHistoryBookingsLiveData.observe(viewLifecycleOwner, { noBookings ->
            setNoBookingsScreen(noBookings)
        })
        viewModel.noMoreBookingsEventLiveData.observe(viewLifecycleOwner, { event ->
            handleNoMoreBookingsEvent(event)
        })
        viewModel.loadHistoricBookingsErrorEventLiveData.observe(viewLifecycleOwner, { event ->
            handleLoadBookingsErrorEvent(event)
        })
        setListeners()
    }

    /**
     * Bookings without a ref are ignored; otherwise the ref and two false arguments go into the
     * generated navigation action.
     */
    override fun onBookingClick(booking: HiyaBookingModel) {
        booking.ref?.let { ref ->
            val action = DriverBookingsListFragmentDirections.actionNavigationBookingsToDriverBookingFragment(ref, false, false)
            navigateSafe(action)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentDriverHistoryBookingsListBinding.inflate(inflater, container, false)
        return binding.root
    }
}
