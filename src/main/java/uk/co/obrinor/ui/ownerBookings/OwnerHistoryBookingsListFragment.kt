/*
 * Shows an owner's past bookings in four collapsible sections: completed, cancelled, expired and
 * declined. Each section has its own list adapter, dropdown bar and load-more group. Lists come
 * from the activity-scoped OwnerBookingListViewModel through LiveData: each one is pushed into the
 * matching adapter and decides whether that section's bar is shown. Load-more clicks ask the view
 * model for the next page of one category. A "no more bookings" event marks that category
 * exhausted, which hides its load-more group now and keeps it hidden whenever the section is
 * reopened.
 */
package uk.co.obrinor.ui.ownerBookings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import uk.co.obrinor.databinding.FragmentOwnerHistoryBookingsListBinding
import uk.co.obrinor.models.helpers.BookingListState
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

/**
 * Registers itself as the click listener of all four adapters, so a tap on a row in any section
 * lands in onBookingClick.
 */
class OwnerHistoryBookingsListFragment : GeneralBaseFragment(), OwnerBookingsAdapter.BookingsClickListener {

    /**
     * Assigned in onCreateView; every handler below reads it, so none may run before the view is
     * inflated.
     */
    private lateinit var binding: FragmentOwnerHistoryBookingsListBinding
    /**
     * Nullable until initialBookingsListSetup runs; the list setters call these with safe calls,
     * so a list that arrives while an adapter is still null is silently skipped.
     */
    private var completeBookingsAdapter: OwnerBookingsAdapter? = null
    private var cancelledBookingsAdapter: OwnerBookingsAdapter? = null
    private var expiredBookingsAdapter: OwnerBookingsAdapter? = null
    private var declinedBookingsAdapter: OwnerBookingsAdapter? = null

    /**
     * Set to true once the view model reports a category has no more pages. Nothing here resets
     * them to false, and they are kept in the saved instance state so a recreated fragment keeps them.
     */
    private var noMoreCompletedBookings = false
    private var noMoreCancelledBookings = false
    private var noMoreExpiredBookings = false
    private var noMoreDeclinedBookings = false

    /**
     * Scoped to the hosting activity, so the same instance, with its lists and paging state, is
     * shared with anything else in that activity and outlives this fragment's view.
     */
    private val viewModel: OwnerBookingListViewModel by activityViewModels()

    /**
     * Called last in onViewCreated, after the adapters exist, so a click can never reach a section
     * whose list is not yet wired.
     */
    private fun setListeners() = with(binding) {
        ownerHistoryBookingsCompleteDropdownBar.setOnClickListener { onCompleteDropdownClick() }
        ownerHistoryBookingsCancelledDropdownBar.setOnClickListener { onCancelledDropdownClick() }
        ownerHistoryBookingsExpiredDropdownBar.setOnClickListener { onExpiredDropdownClick() }
        ownerHistoryBookingsDeclinedDropdownBar.setOnClickListener { onDeclinedDropdownClick() }

        ownerHistoryBookingsCompletedLoadMoreButton.setOnClickListener { onCompletedLoadMoreClick() }
        ownerHistoryBookingsExpiredLoadMoreButton.setOnClickListener { onExpiredLoadMoreClick() }
        ownerHistoryBookingsCancelledLoadMoreButton.setOnClickListener { onCancelledLoadMoreClick() }
        ownerHistoryBookingsDeclinedLoadMoreButton.setOnClickListener { onDeclinedLoadMoreClick() }
    }

    /**
     * Each adapter starts empty and receives a Glide request manager tied to this fragment, so
     * image loads follow the fragment's lifecycle. Inside apply, the matching RecyclerView gets a
     * vertical, non-reversed LinearLayoutManager and the adapter itself.
     */
    private fun initialBookingsListSetup() {
        val context = activity

        cancelledBookingsAdapter = OwnerBookingsAdapter(emptyList(), Glide.with(this), this).apply {
            binding.ownerHistoryBookingsCancelledRecyclerview.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.ownerHistoryBookingsCancelledRecyclerview.adapter = this
        }

        declinedBookingsAdapter = OwnerBookingsAdapter(emptyList(), Glide.with(this), this).apply {
            binding.ownerHistoryBookingsDeclinedRecyclerview.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.ownerHistoryBookingsDeclinedRecyclerview.adapter = this
        }


        expiredBookingsAdapter = OwnerBookingsAdapter(emptyList(), Glide.with(this), this).apply {
            binding.ownerHistoryBookingsExpiredRecyclerview.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            binding.ownerHistoryBookingsExpiredRecyclerview.adapter = this
        }

        completeBookingsAdapter = OwnerBookingsAdapter(emptyList(),  Glide.with(this), this).apply {
            binding.ownerHistoryBookingsCompleteRecyclerview.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            binding.ownerHistoryBookingsCompleteRecyclerview.adapter = this
        }
    }

    /**
     * Navigates only when the booking has a ref; a booking whose ref is null ignores the tap. The
     * ref is the sole argument passed to the nested booking graph.
     */
    override fun onBookingClick(booking: HiyaBookingModel) {
        booking.ref?.let {
            val action = OwnerBookingsListFragmentDirections.actionNavigationBookingsToOwnerBookingNestedGraph(it)
            navigateSafe(action)
        }
    }

    /**
     * Each load-more handler asks for one category's next page. Results come back through that
     * category's LiveData, and exhaustion comes back through noMoreBookingsEventLiveData.
     */
    private fun onExpiredLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.EXPIRED)
    }

    private fun onDeclinedLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.DECLINED)
    }

    private fun onCompletedLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.COMPLETED)
    }

    private fun onCancelledLoadMoreClick() {
        viewModel.fetchBookingsForCategory(BookingListState.CANCELLED)
    }

    /**
     * Toggles the section from the bar's own isBarDroppedDown state. Collapsing hides both the
     * list and the load-more group. Expanding shows the list, and shows load-more only while the
     * category is not exhausted. For example, after a COMPLETED no-more event, reopening the
     * section shows the rows but no load-more button.
     */
    private fun onCompleteDropdownClick() = with(binding) {
        val completedBarDown = ownerHistoryBookingsCompleteDropdownBar.isBarDroppedDown

        when {
            completedBarDown -> {
                ownerHistoryBookingsCompleteDropdownBar.pickUpTheBar()
                ownerHistoryBookingsCompleteRecyclerview.visibility = View.GONE
                ownerHistoryBookingsCompletedLoadMoreGroup.visibility = View.GONE
            }
            !completedBarDown -> {
                ownerHistoryBookingsCompleteDropdownBar.dropDownTheBar()
                ownerHistoryBookingsCompleteRecyclerview.visibility = View.VISIBLE
                if (!noMoreCompletedBookings) {
                    ownerHistoryBookingsCompletedLoadMoreGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Same toggle as the completed section, using noMoreExpiredBookings to decide whether
     * load-more reappears on expand.
     */
    private fun onExpiredDropdownClick() = with(binding) {
        val expiredBarDown = ownerHistoryBookingsExpiredDropdownBar.isBarDroppedDown

        when {
            expiredBarDown -> {
                ownerHistoryBookingsExpiredDropdownBar.pickUpTheBar()
                ownerHistoryBookingsExpiredRecyclerview.visibility = View.GONE
                ownerHistoryBookingsExpiredLoadMoreGroup.visibility = View.GONE
            }
            !expiredBarDown -> {
                ownerHistoryBookingsExpiredDropdownBar.dropDownTheBar()
                ownerHistoryBookingsExpiredRecyclerview.visibility = View.VISIBLE
                if (!noMoreExpiredBookings) {
                    ownerHistoryBookingsExpiredLoadMoreGroup.visibility = View.VISIBLE
                }
            }
        }
    }


    /**
     * Same toggle, for the cancelled section and its noMoreCancelledBookings flag.
     */
    private fun onCancelledDropdownClick() = with(binding) {
        val cancelledBarDown = ownerHistoryBookingsCancelledDropdownBar.isBarDroppedDown

        when {
            cancelledBarDown -> {
                ownerHistoryBookingsCancelledDropdownBar.pickUpTheBar()
                ownerHistoryBookingsCancelledRecyclerview.visibility = View.GONE
                ownerHistoryBookingsCancelledLoadMoreGroup.visibility = View.GONE
            }
            !cancelledBarDown -> {
                ownerHistoryBookingsCancelledDropdownBar.dropDownTheBar()
                ownerHistoryBookingsCancelledRecyclerview.visibility = View.VISIBLE
                if (!noMoreCancelledBookings) {
                    ownerHistoryBookingsCancelledLoadMoreGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Same toggle, for the declined section and its noMoreDeclinedBookings flag.
     */
    private fun onDeclinedDropdownClick() = with(binding) {
        val declinedBarDown = ownerHistoryBookingsDeclinedDropdownBar.isBarDroppedDown

        when {
            declinedBarDown -> {
                ownerHistoryBookingsDeclinedDropdownBar.pickUpTheBar()
                ownerHistoryBookingsDeclinedRecyclerview.visibility = View.GONE
                ownerHistoryBookingsDeclinedLoadMoreGroup.visibility = View.GONE
            }
            !declinedBarDown -> {
                ownerHistoryBookingsDeclinedDropdownBar.dropDownTheBar()
                ownerHistoryBookingsDeclinedRecyclerview.visibility = View.VISIBLE
                if (!noMoreDeclinedBookings) {
                    ownerHistoryBookingsDeclinedLoadMoreGroup.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Inflates the binding with attachToParent false, because the fragment manager attaches the
     * returned root itself. The super call's return value is discarded.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentOwnerHistoryBookingsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * These four keys must stay identical to the ones read back in onViewCreated, or the exhausted
     * state is lost on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("noMoreCompletedBookings", noMoreCompletedBookings)
        outState.putBoolean("noMoreCancelledBookings", noMoreCancelledBookings)
        outState.putBoolean("noMoreExpiredBookings", noMoreExpiredBookings)
        outState.putBoolean("noMoreDeclinedBookings", noMoreDeclinedBookings)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each read falls back to the field's current value, so a missing key leaves that flag
        // false.
        savedInstanceState?.let {
            noMoreCompletedBookings = it.getBoolean("noMoreCompletedBookings", noMoreCompletedBookings)
            noMoreCancelledBookings = it.getBoolean("noMoreCancelledBookings", noMoreCancelledBookings)
            noMoreExpiredBookings = it.getBoolean("noMoreExpiredBookings", noMoreExpiredBookings)
            noMoreDeclinedBookings = it.getBoolean("noMoreDeclinedBookings", noMoreDeclinedBookings)
        }

        // Adapters are created before any observer is attached, so every list the observers
        // deliver has an adapter to go into.
        initialBookingsListSetup()

        // Observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and never write into a binding from an old view.
        viewModel.cancelledBookingListLiveData.observe(viewLifecycleOwner) {
            setCancelledBookingListValues(it)
        }

        viewModel.declinedBookingListLiveData.observe(viewLifecycleOwner) {
            setDeclinedBookingListValues(it)
        }

        viewModel.expiredBookingListLiveData.observe(viewLifecycleOwner) {
            setExpiredBookingListValues(it)
        }

        viewModel.completedBookingListLiveData.observe(viewLifecycleOwner) {
            setCompletedBookingListValues(it)
        }

        // Shows or clears the empty-state screen; see setNoBookingsScreen for how this interacts
        // with the section bars.
        viewModel.noHistoryBookingsLiveData.observe(viewLifecycleOwner) { hasNoBookings ->
            setNoBookingsScreen(hasNoBookings)
        }

        // Both event observers unwrap their payload through contentIfNotHandled and do nothing
        // when it yields null.
        viewModel.noMoreBookingsEventLiveData.observe(viewLifecycleOwner) { event ->
            handleNoMoreBookingsEvent(event)
        }

        viewModel.loadHistoricBookingsErrorEventLiveData.observe(viewLifecycleOwner) { event ->
            handleLoadBookingsErrorEvent(event)
        }

        setListeners()
    }

    /**
     * A null list is treated as empty before reaching the adapter. Only the bar's visibility
     * follows the list: a category with zero bookings loses its whole section. The list and
     * load-more visibility keep whatever the dropdown last set.
     */
    private fun setCompletedBookingListValues(list: List<HiyaBookingModel>?) {
        val safeList = list ?: emptyList()

        completeBookingsAdapter?.updateAdapter(safeList)

        if (list.isNullOrEmpty()) {
            binding.ownerHistoryBookingsCompleteDropdownBar.visibility = View.GONE
        } else {
            binding.ownerHistoryBookingsCompleteDropdownBar.visibility = View.VISIBLE
        }
    }

    /**
     * Same handling as the completed setter, for the cancelled adapter and bar.
     */
    private fun setCancelledBookingListValues(list: List<HiyaBookingModel>?) {
        val safeList = list ?: emptyList()

        cancelledBookingsAdapter?.updateAdapter(safeList)

        if (list.isNullOrEmpty()) {
            binding.ownerHistoryBookingsCancelledDropdownBar.visibility = View.GONE
        } else {
            binding.ownerHistoryBookingsCancelledDropdownBar.visibility = View.VISIBLE
        }
    }

    /**
     * Same handling, for the declined adapter and bar.
     */
    private fun setDeclinedBookingListValues(list: List<HiyaBookingModel>?) {
        val safeList = list ?: emptyList()

        declinedBookingsAdapter?.updateAdapter(safeList)

        if (list.isNullOrEmpty()) {
            binding.ownerHistoryBookingsDeclinedDropdownBar.visibility = View.GONE
        } else {
            binding.ownerHistoryBookingsDeclinedDropdownBar.visibility = View.VISIBLE
        }
    }

    /**
     * Same handling, for the expired adapter and bar.
     */
    private fun setExpiredBookingListValues(list: List<HiyaBookingModel>?) {
        val safeList = list ?: emptyList()

        expiredBookingsAdapter?.updateAdapter(safeList)

        if (list.isNullOrEmpty()) {
            binding.ownerHistoryBookingsExpiredDropdownBar.visibility = View.GONE
        } else {
            binding.ownerHistoryBookingsExpiredDropdownBar.visibility = View.VISIBLE
        }
    }

    /**
     * When true, shows the empty-state group and hides all four bars. When false, it only hides
     * the group and leaves bar visibility to the list setters. So whichever observer fires last
     * decides: a later true hides bars that a non-empty list had just shown.
     */
    private fun setNoBookingsScreen(show: Boolean) {
        if (show) {
            binding.ownerHistoryBookingsNoBookingsGroup.visibility = View.VISIBLE

            //hide the history booking bars if no bookings
            binding.ownerHistoryBookingsCompleteDropdownBar.visibility = View.GONE
            binding.ownerHistoryBookingsCancelledDropdownBar.visibility = View.GONE
            binding.ownerHistoryBookingsExpiredDropdownBar.visibility = View.GONE
            binding.ownerHistoryBookingsDeclinedDropdownBar.visibility = View.GONE
        } else {
            binding.ownerHistoryBookingsNoBookingsGroup.visibility = View.GONE
        }
    }

    /**
     * Skipped when the fragment is not attached. Any value the event yields, whether true or
     * false, hides the empty-state group; nothing else changes.
     */
    private fun handleLoadBookingsErrorEvent(event: Event<Boolean>) {
        if (isAdded) {
            val isError = event.contentIfNotHandled ?: return

            binding.ownerHistoryBookingsNoBookingsGroup.visibility = View.GONE
        }
    }

    /**
     * Skipped when the fragment is not attached. A recognised category sets its exhausted flag and
     * hides its load-more group at once; any other BookingListState is ignored by the empty else
     * branch.
     */
    private fun handleNoMoreBookingsEvent(event: Event<BookingListState>) {
        if (isAdded) {
            val state = event.contentIfNotHandled
            state?.let {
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
                    else -> {}
                }
            }
        }
    }
}
