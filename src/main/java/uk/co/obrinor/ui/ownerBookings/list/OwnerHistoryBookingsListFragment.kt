/*
 * Shows an owner's past bookings as four collapsible sections: cancelled, declined, expired and
 * completed. Each section has its own adapter, RecyclerView, dropdown bar and load-more group.
 * Lists come from the activity-scoped view model's LiveData into the setXBookingListValues
 * methods. These refill the adapter, then let BookingListUtil lay out the section from the
 * expansion state kept in the view model and the local no-more flag. Dropdown clicks toggle a
 * section and write the new expansion state back to the view model. Load-more clicks ask the view
 * model to fetch that category, and no-more events hide the section's load-more group for good.
 * Tapping a booking that has a ref opens its details.
 */
package uk.co.obrinor.ui.ownerBookings.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uk.co.obrinor.databinding.FragmentOwnerHistoryBookingsListBinding
import uk.co.obrinor.models.helpers.BookingListState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.DropdownBar
import uk.co.obrinor.ui.sharedScreensForBookingLists.BookingListUtil

class OwnerHistoryBookingsListFragment : GeneralBaseFragment(),
    OwnerBookingsAdapter.BookingsClickListener {

    /**
     * Scoped to the activity, so the loaded lists and the expansion states outlive this fragment's
     * view and are shared with other fragments of the same activity.
     */
    private val viewModel: OwnerBookingListViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; touching it before then throws, which is why the event handlers
     * check isAdded first.
     */
    private lateinit var binding: FragmentOwnerHistoryBookingsListBinding
    /**
     * Null until initialBookingsListSetup runs. While null, setBookingListValues skips the adapter
     * update through its safe call, but still lays out the section.
     */
    private var completeBookingsAdapter: OwnerBookingsAdapter? = null
    private var cancelledBookingsAdapter: OwnerBookingsAdapter? = null
    private var expiredBookingsAdapter: OwnerBookingsAdapter? = null
    private var declinedBookingsAdapter: OwnerBookingsAdapter? = null
    /**
     * These flags are set only by handleNoMoreBookingsEvent and start false for each new fragment
     * instance, because they are not kept in the view model; they are kept in the saved instance
     * state so a recreated fragment keeps them.
     */
    private var noMoreCompletedBookings = false
    private var noMoreCancelledBookings = false
    private var noMoreExpiredBookings = false
    private var noMoreDeclinedBookings = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentOwnerHistoryBookingsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onViewCreated, or a recreated fragment loses
        // the flags.
        outState.putBoolean("noMoreCompletedBookings", noMoreCompletedBookings)
        outState.putBoolean("noMoreCancelledBookings", noMoreCancelledBookings)
        outState.putBoolean("noMoreExpiredBookings", noMoreExpiredBookings)
        outState.putBoolean("noMoreDeclinedBookings", noMoreDeclinedBookings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bundle is null on first creation, so the flags keep their false defaults. The
        // current value is also used as the default when a key is missing.
        savedInstanceState?.let {
            noMoreCompletedBookings = it.getBoolean("noMoreCompletedBookings", noMoreCompletedBookings)
            noMoreCancelledBookings = it.getBoolean("noMoreCancelledBookings", noMoreCancelledBookings)
            noMoreExpiredBookings = it.getBoolean("noMoreExpiredBookings", noMoreExpiredBookings)
            noMoreDeclinedBookings = it.getBoolean("noMoreDeclinedBookings", noMoreDeclinedBookings)
        }

        // Adapters are created before the observers are attached, so the first list LiveData
        // delivers reaches a real adapter rather than being dropped by the null-safe update.
        initialBookingsListSetup()

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed. A
        // recreated view therefore gets fresh observers, and LiveData redelivers each latest list
        // to the new adapters.
        viewModel.cancelledBookingListLiveData.observe(viewLifecycleOwner, ::setCancelledBookingListValues)
        viewModel.declinedBookingListLiveData.observe(viewLifecycleOwner, ::setDeclinedBookingListValues)
        viewModel.expiredBookingListLiveData.observe(viewLifecycleOwner, ::setExpiredBookingListValues)
        viewModel.completedBookingListLiveData.observe(viewLifecycleOwner, ::setCompletedBookingListValues)
        viewModel.noHistoryBookingsLiveData.observe(viewLifecycleOwner, ::setNoBookingsScreen)
        viewModel.noMoreBookingsEventLiveData.observe(viewLifecycleOwner, ::handleNoMoreBookingsEvent)
        viewModel.loadHistoricBookingsErrorEventLiveData.observe(viewLifecycleOwner, ::handleLoadBookingsErrorEvent)
        setListeners()
    }

    private fun getInitialAdapter(): OwnerBookingsAdapter {
        // Each adapter starts empty and is filled only through updateAdapter. Glide.with(this)
        // ties its image loading to this fragment's lifecycle.
        return OwnerBookingsAdapter(emptyList(), Glide.with(this), this)
    }

    /**
     * Any unhandled error event hides the no-bookings group; the Boolean it carries is not looked
     * at.
     */
    private fun handleLoadBookingsErrorEvent(event: Event<Boolean>) {
        if (isAdded) {
            // The let body runs only when getContentIfNotHandled returns a value, so a consumed
            // event does nothing even when redelivered.
            event.getContentIfNotHandled()?.let {
                binding.ownerHistoryBookingsNoBookingsGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Setting the flag matters as much as hiding the group. Later list deliveries and dropdown
     * clicks pass the flag to BookingListUtil, which keeps the load-more group hidden. Without it,
     * expanding the section again would hand BookingListUtil a false flag.
     */
    private fun handleNoMoreBookingsEvent(event: Event<BookingListState>) {
        if (isAdded) {
            event.getContentIfNotHandled()?.let {
                // Only the four history categories are handled; any other BookingListState value
                // is ignored.
                when (it) {
                    BookingListState.CANCELLED -> {
                        noMoreCancelledBookings = true
                        binding.ownerHistoryBookingsCancelledLoadMoreGroup.visibility = View.GONE
                    }

                    BookingListState.DECLINED -> {
                        noMoreDeclinedBookings = true
                        binding.ownerHistoryBookingsDeclinedLoadMoreGroup.visibility = View.GONE
                    }

                    BookingListState.EXPIRED -> {
                        noMoreExpiredBookings = true
                        binding.ownerHistoryBookingsExpiredLoadMoreGroup.visibility = View.GONE
                    }

                    BookingListState.COMPLETED -> {
                        noMoreCompletedBookings = true
                        binding.ownerHistoryBookingsCompletedLoadMoreGroup.visibility = View.GONE
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * The same steps run for each section: a fresh adapter is bound to its RecyclerView through
     * BookingListUtil. A recreated view gets new adapters, which the redelivered LiveData values
     * then fill.
     */
    private fun initialBookingsListSetup() {
        cancelledBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialOwnerBookingsListSetup(
            activity,
            cancelledBookingsAdapter,
            binding.ownerHistoryBookingsCancelledRecyclerview
        )

        declinedBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialOwnerBookingsListSetup(
            activity,
            declinedBookingsAdapter,
            binding.ownerHistoryBookingsDeclinedRecyclerview
        )

        expiredBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialOwnerBookingsListSetup(
            activity,
            expiredBookingsAdapter,
            binding.ownerHistoryBookingsExpiredRecyclerview
        )

        completeBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialOwnerBookingsListSetup(
            activity,
            completeBookingsAdapter,
            binding.ownerHistoryBookingsCompleteRecyclerview
        )
    }

    /**
     * The no-more flag is read when the click happens, so a no-more event that came in earlier is
     * respected.
     */
    private fun onCancelledDropdownClick() {
        onDropDownBarClick(
            binding.ownerHistoryBookingsCancelledDropdownBar,
            binding.ownerHistoryBookingsCancelledRecyclerview,
            binding.ownerHistoryBookingsCancelledLoadMoreGroup,
            noMoreCancelledBookings,
            BookingListState.CANCELLED,
        )
    }

    /**
     * Nothing changes on screen here. New bookings, or a no-more event, reach this fragment only
     * through the view model's LiveData observed in onViewCreated.
     */
    private fun onCancelledLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.CANCELLED)
    }

    private fun onCompleteDropdownClick() {
        onDropDownBarClick(
            binding.ownerHistoryBookingsCompleteDropdownBar,
            binding.ownerHistoryBookingsCompleteRecyclerview,
            binding.ownerHistoryBookingsCompletedLoadMoreGroup,
            noMoreCompletedBookings,
            BookingListState.COMPLETED,
        )
    }

    private fun onCompletedLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.COMPLETED)
    }

    private fun onDeclinedDropdownClick() {
        onDropDownBarClick(
            binding.ownerHistoryBookingsDeclinedDropdownBar,
            binding.ownerHistoryBookingsDeclinedRecyclerview,
            binding.ownerHistoryBookingsDeclinedLoadMoreGroup,
            noMoreDeclinedBookings,
            BookingListState.DECLINED,
        )
    }

    private fun onDeclinedLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.DECLINED)
    }

    /**
     * Function for click events of any dropdown bar
     */
    private fun onDropDownBarClick(
        bar: DropdownBar,
        view: RecyclerView,
        group: Group,
        noMoreBookings: Boolean,
        state: BookingListState
    ) {
        // The bar's own state picks the branch. Storing the new state in the view model lets the
        // setXBookingListValues methods restore it. For example, collapsing the expanded cancelled
        // bar stores false, so a later cancelled list is laid out collapsed.
        if (bar.isBarDroppedDown()) {
            BookingListUtil.collapseHistoricalList(bar, view, group, noMoreBookings)
            viewModel.updateExpansionStateOfHistoricBookingList(false, state)
        } else {
            BookingListUtil.expandHistoricalList(bar, view, group, noMoreBookings)
            viewModel.updateExpansionStateOfHistoricBookingList(true, state)
        }
    }

    private fun onExpiredDropdownClick() {
        onDropDownBarClick(
            binding.ownerHistoryBookingsExpiredDropdownBar,
            binding.ownerHistoryBookingsExpiredRecyclerview,
            binding.ownerHistoryBookingsExpiredLoadMoreGroup,
            noMoreExpiredBookings,
            BookingListState.EXPIRED,
        )
    }

    private fun onExpiredLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.EXPIRED)
    }

    private fun setBookingListValues(
        list: List<HiyaBookingModel>?,
        adapter: OwnerBookingsAdapter?,
        bar: DropdownBar,
        view: RecyclerView,
        expanded: Boolean,
        group: Group,
        noMoreBookings: Boolean
    ) {
        // A null list becomes empty for the adapter, but BookingListUtil still receives the raw
        // list so it can tell null apart from an empty list itself.
        adapter?.updateAdapter(list ?: emptyList())
        BookingListUtil.setupHistoricalBookingList(list, bar, view, expanded, group, noMoreBookings)
    }

    private fun setCancelledBookingListValues(list: List<HiyaBookingModel>?) {
        // The expansion state is read from the view model at each delivery, so a section the user
        // opened stays open after a load-more or after the view is recreated.
        val expanded = viewModel.historicListsExpansionStates.isCancelledBookingListExpanded
        setBookingListValues(
            list,
            cancelledBookingsAdapter,
            binding.ownerHistoryBookingsCancelledDropdownBar,
            binding.ownerHistoryBookingsCancelledRecyclerview,
            expanded,
            binding.ownerHistoryBookingsCancelledLoadMoreGroup,
            noMoreCancelledBookings
        )
    }

    private fun setCompletedBookingListValues(list: List<HiyaBookingModel>?) {
        val expanded = viewModel.historicListsExpansionStates.isCompletedBookingListExpanded
        setBookingListValues(
            list,
            completeBookingsAdapter,
            binding.ownerHistoryBookingsCompleteDropdownBar,
            binding.ownerHistoryBookingsCompleteRecyclerview,
            expanded,
            binding.ownerHistoryBookingsCompletedLoadMoreGroup,
            noMoreCompletedBookings
        )
    }

    private fun setDeclinedBookingListValues(list: List<HiyaBookingModel>?) {
        val expanded = viewModel.historicListsExpansionStates.isDeclinedBookingListExpanded
        setBookingListValues(
            list,
            declinedBookingsAdapter,
            binding.ownerHistoryBookingsDeclinedDropdownBar,
            binding.ownerHistoryBookingsDeclinedRecyclerview,
            expanded,
            binding.ownerHistoryBookingsDeclinedLoadMoreGroup,
            noMoreDeclinedBookings
        )
    }

    private fun setExpiredBookingListValues(list: List<HiyaBookingModel>?) {
        val expanded = viewModel.historicListsExpansionStates.isExpiredBookingListExpanded
        setBookingListValues(
            list,
            expiredBookingsAdapter,
            binding.ownerHistoryBookingsExpiredDropdownBar,
            binding.ownerHistoryBookingsExpiredRecyclerview,
            expanded,
            binding.ownerHistoryBookingsExpiredLoadMoreGroup,
            noMoreExpiredBookings
        )
    }

    /**
     * Each bar and each load-more button routes to its own category handler; no handler is shared
     * between sections.
     */
    private fun setListeners() {
        binding.ownerHistoryBookingsCompleteDropdownBar.setOnClickListener {
            onCompleteDropdownClick()
        }

        binding.ownerHistoryBookingsCancelledDropdownBar.setOnClickListener {
            onCancelledDropdownClick()
        }

        binding.ownerHistoryBookingsExpiredDropdownBar.setOnClickListener {
            onExpiredDropdownClick()
        }

        binding.ownerHistoryBookingsDeclinedDropdownBar.setOnClickListener {
            onDeclinedDropdownClick()
        }

        binding.ownerHistoryBookingsCompletedLoadMoreButton.setOnClickListener {
            onCompletedLoadMoreClick()
        }

        binding.ownerHistoryBookingsExpiredLoadMoreButton.setOnClickListener {
            onExpiredLoadMoreClick()
        }

        binding.ownerHistoryBookingsCancelledLoadMoreButton.setOnClickListener {
            onCancelledLoadMoreClick()
        }

        binding.ownerHistoryBookingsDeclinedLoadMoreButton.setOnClickListener {
            onDeclinedLoadMoreClick()
        }
    }

    /**
     * A true value hides all four dropdown bars behind the no-bookings group. A false value hides
     * only that group; the bars keep whatever visibility they already have.
     */
    private fun setNoBookingsScreen(show: Boolean) {
        if (show) {
            binding.ownerHistoryBookingsNoBookingsGroup.visibility = View.VISIBLE
            binding.ownerHistoryBookingsCompleteDropdownBar.visibility = View.GONE
            binding.ownerHistoryBookingsCancelledDropdownBar.visibility = View.GONE
            binding.ownerHistoryBookingsExpiredDropdownBar.visibility = View.GONE
            binding.ownerHistoryBookingsDeclinedDropdownBar.visibility = View.GONE
        } else {
            binding.ownerHistoryBookingsNoBookingsGroup.visibility = View.GONE
        }
    }

    override fun onBookingClick(booking: HiyaBookingModel) {
        // A booking whose ref is null is ignored and no navigation happens.
        booking.ref?.let {
            val toBookingDetails =
                OwnerBookingsListFragmentDirections.actionNavigationBookingsToOwnerBookingNestedGraph(
                    it
                )
            navigateSafe(toBookingDetails)
        }
    }

}
