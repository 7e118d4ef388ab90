package uk.co.obrinor.ui.driverBookings.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import uk.co.obrinor.databinding.FragmentDriverUpcomingBookingsListBinding
import uk.co.obrinor.models.helpers.HiyaBookingModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.includes.DropdownBar
import uk.co.obrinor.ui.sharedScreensForBookingLists.BookingListUtil
import uk.co.obrinor.ui.sharedScreensForBookingLists.UpcomingBookingScreenTypes

class DriverUpcomingBookingsListFragment: GeneralBaseFragment(), DriverBookingsAdapter.BookingsClickListener {

    companion object {
        fun newInstance() = DriverUpcomingBookingsListFragment()
    }

    /**
     * Scoped to the activity, so the expansion states and lists outlive this fragment's view and
     * are re-read whenever the view is recreated.
     */
    private val viewModel: DriverBookingsListViewModel by activityViewModels()

    private var confirmedBookingsAdapter: DriverBookingsAdapter? = null
    private var offersBookingsAdapter: DriverBookingsAdapter? = null
    private var pendingBookingsAdapter: DriverBookingsAdapter? = null
    private var inProgressBookingsAdapter: DriverBookingsAdapter? = null

    private lateinit var binding : FragmentDriverUpcomingBookingsListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentDriverUpcomingBookingsListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Adapters must exist before the observers below are registered, because LiveData hands an
        // observer its latest value once the owner is active and these callbacks push it into the
        // adapters.
        initialBookingsListSetup()

        viewModel.confirmedBookingListLiveData.observe(viewLifecycleOwner) {
            setConfirmedBookingListValues(it)
        }

        viewModel.pendingBookingListLiveData.observe(viewLifecycleOwner) {
            setPendingBookingListValues(it)
        }

        viewModel.inProgressBookingListLiveData.observe(viewLifecycleOwner) {
            setInProgressBookingListValues(it)
        }

        viewModel.offersBookingListLiveData.observe(viewLifecycleOwner) {
            setOffersBookingListValues(it)
        }

        viewModel.noUpcomingBookingsLiveData.observe(viewLifecycleOwner) {
            setNoBookingsScreen(it)
        }

        viewModel.loadUpcomingBookingsErrorEventLiveData.observe(viewLifecycleOwner) {
            handleLoadBookingsErrorEvent(it)
        }

        viewModel.cachedCurrentActiveBookingEventLiveData.observe(viewLifecycleOwner) {
            handleCachedCurrentActiveBookingEvent(it)
        }

        setListeners()
    }

    /**
     * Each list gets its own adapter, starting empty until its LiveData emits. Glide.with(this)
     * ties image loading to this fragment's lifecycle.
     */
    private fun getInitialAdapter(): DriverBookingsAdapter {
        return DriverBookingsAdapter(
            items = emptyList(),
            requestManager = Glide.with(this),
            bookingsClickListener = this
        )
    }

    private fun initialBookingsListSetup(){
        confirmedBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialDriverBookingsListSetup(activity, confirmedBookingsAdapter, binding.driverUpcomingBookingsConfirmedRecyclerview)

        pendingBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialDriverBookingsListSetup(activity, pendingBookingsAdapter, binding.driverUpcomingBookingsPendingRecyclerview)

        inProgressBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialDriverBookingsListSetup(activity, inProgressBookingsAdapter, binding.driverUpcomingBookingsInProgressRecyclerview)

        offersBookingsAdapter = getInitialAdapter()
        BookingListUtil.initialDriverBookingsListSetup(activity, offersBookingsAdapter, binding.driverUpcomingBookingsOffersRecyclerview)
    }

    private fun setListeners() {
        binding.driverUpcomingBookingsListViewCars.setOnClickListener {
            onViewCarsClick()
        }

        binding.driverUpcomingBookingsConfirmedDropdownBar.setOnClickListener {
            onConfirmedHeaderClick()
        }

        binding.driverUpcomingBookingsPendingDropdownBar.setOnClickListener {
            onPendingHeaderClick()
        }

        binding.driverUpcomingBookingsOffersDropdownBar.setOnClickListener {
            onOffersHeaderClick()
        }
    }

    /**
     * The host activity must implement DriverSideActivityContract, or this cast throws.
     */
    private fun onViewCarsClick() {
        (activity as DriverSideActivityContract).gotoSearchScreen()
    }

    private fun onConfirmedHeaderClick() {
        val dropdownBar = binding.driverUpcomingBookingsConfirmedDropdownBar
        val bookingsList = binding.driverUpcomingBookingsConfirmedRecyclerview
        val bookingsListType = UpcomingBookingScreenTypes.CONFIRMED

        onDropDownBarClick(dropdownBar, bookingsList, bookingsListType)
    }

    private fun onPendingHeaderClick() {
        val dropdownBar = binding.driverUpcomingBookingsPendingDropdownBar
        val bookingsList = binding.driverUpcomingBookingsPendingRecyclerview
        val bookingsListType = UpcomingBookingScreenTypes.PENDING

        onDropDownBarClick(dropdownBar, bookingsList, bookingsListType)
    }

    private fun onOffersHeaderClick() {
        val dropdownBar = binding.driverUpcomingBookingsOffersDropdownBar
        val bookingsList = binding.driverUpcomingBookingsOffersRecyclerview
        // The offers list is keyed by FIND_ME_A_CAR, matching isFindMeACarBookingListExpanded when
        // the offers data is applied.
        val bookingsListType = UpcomingBookingScreenTypes.FIND_ME_A_CAR

        onDropDownBarClick(dropdownBar, bookingsList, bookingsListType)
    }

    //Set the drop down bar to the correct drop down position
    private fun onDropDownBarClick(dropDownBar: DropdownBar, recyclerView: RecyclerView, bookingsListType: UpcomingBookingScreenTypes) {
        if(dropDownBar.isBarDroppedDown()){
            BookingListUtil.collapseUpcomingList(dropDownBar, recyclerView)

            viewModel.updateExpansionStateOfUpcomingBookingList(false, bookingsListType)
        }else{
            BookingListUtil.expandUpcomingList(dropDownBar, recyclerView)

            viewModel.updateExpansionStateOfUpcomingBookingList(true, bookingsListType)
        }
    }

    private fun setConfirmedBookingListValues(bookingList: List<HiyaBookingModel>?) {
        val isBookingListExpanded = viewModel.upcomingListsExpansionStates.isConfirmedBookingListExpanded
        val dropdownBar = binding.driverUpcomingBookingsConfirmedDropdownBar
        val bookingsList = binding.driverUpcomingBookingsConfirmedRecyclerview

        setBookingListValues(bookingList, confirmedBookingsAdapter, dropdownBar, bookingsList, isBookingListExpanded)
    }

    private fun setOffersBookingListValues(bookingList: List<HiyaBookingModel>?) {
        val isBookingListExpanded = viewModel.upcomingListsExpansionStates.isFindMeACarBookingListExpanded
        val dropdownBar = binding.driverUpcomingBookingsOffersDropdownBar
        val bookingsList = binding.driverUpcomingBookingsOffersRecyclerview

        setBookingListValues(bookingList, offersBookingsAdapter, dropdownBar, bookingsList, isBookingListExpanded)
    }

    private fun setPendingBookingListValues(bookingList: List<HiyaBookingModel>?) {
        val isBookingListExpanded = viewModel.upcomingListsExpansionStates.isPendingBookingListExpanded
        val dropdownBar = binding.driverUpcomingBookingsPendingDropdownBar
        val bookingsList = binding.driverUpcomingBookingsPendingRecyclerview

        setBookingListValues(bookingList, pendingBookingsAdapter, dropdownBar, bookingsList, isBookingListExpanded)
    }

    /**
     * A null list becomes an empty one for the adapter, but the raw value goes to the list setup.
     * The expansion flag comes from the view model, so a refreshed list keeps the open or closed
     * state the user last chose.
     */
    private fun setBookingListValues(bookingList: List<HiyaBookingModel>?, adapter: DriverBookingsAdapter?, dropdownBar: DropdownBar, bookingsList: RecyclerView, isBookingListExpanded: Boolean) {
        adapter?.updateAdapter(bookingList ?: emptyList())
        BookingListUtil.setupUpcomingBookingList(bookingList, dropdownBar, bookingsList, isBookingListExpanded)
    }

    /**
     * The in-progress list has no dropdown bar, so only its adapter is updated and it is never
     * collapsed.
     */
    private fun setInProgressBookingListValues(bookingList: List<HiyaBookingModel>?) {
        inProgressBookingsAdapter?.updateAdapter(bookingList ?: emptyList())
    }

    private fun setNoBookingsScreen(show: Boolean){
        if(show){
            binding.driverUpcomingBookingsNoBookingsGroup.visibility = View.VISIBLE
        }else{
            binding.driverUpcomingBookingsNoBookingsGroup.visibility = View.GONE
        }
    }

    /**
     * An error hides the no-bookings group. The event is consumed once, so a later re-observation
     * does not hide it again.
     */
    private fun handleLoadBookingsErrorEvent(errorEvent: Event<Boolean>){
        if(isAdded){
            if(errorEvent.contentIfNotHandled != null){
                binding.driverUpcomingBookingsNoBookingsGroup.visibility = View.GONE
            }
        }
    }

    /**
     * The single cached booking replaces whatever the in-progress adapter held.
     * contentIfNotHandled yields the booking only once, so a redelivered event after view
     * recreation does not apply it again.
     */
    private fun handleCachedCurrentActiveBookingEvent(cachedCurrentActiveBookingEvent: Event<HiyaBookingModel>){
        if(isAdded){
            val cachedCurrentActiveBooking = cachedCurrentActiveBookingEvent.contentIfNotHandled
            if(cachedCurrentActiveBooking != null){
                val currentBookingList = listOf(cachedCurrentActiveBooking)
                inProgressBookingsAdapter?.updateAdapter(currentBookingList)
            }
        }
    }

     //When a booking from the list is clicked
     override fun onBookingClick(booking: HiyaBookingModel) {
         val isActiveBooking = viewModel.isActiveBooking(booking)

         // A booking with no ref cannot be opened, so the click is ignored.
         booking.ref?.let {

             val action = DriverBookingsListFragmentDirections.actionNavigationBookingsToDriverBookingFragment(it, isActiveBooking, false)
             navigateSafe(action)
         }
     }


}
