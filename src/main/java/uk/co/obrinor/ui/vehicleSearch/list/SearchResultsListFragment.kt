/*
 * Shows vehicle search results as a vertical list, using VehicleSearchViewModel and
 * DriverDetailsViewModel shared with the host activity. When the view is created, a non-guest with
 * no loaded user first waits for a user update before the adapter is built. Otherwise the adapter
 * is built at once from the results already held. After that, result events replace the adapter's
 * data and empty-state events show or hide a message. Tapping a vehicle asks the view model for a
 * booking quote, and the quote event navigates to pick-up location selection. The map button
 * forwards to the listener passed to newInstance.
 */
package uk.co.obrinor.ui.vehicleSearch.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSearchResultsListBinding
import uk.co.obrinor.models.helpers.AccountType
import uk.co.obrinor.models.helpers.EmptySearchResultsScreenState
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.HiyaSearchResult
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel
import uk.co.obrinor.utilities.observeOnce

class SearchResultsListFragment: GeneralBaseFragment(), SearchResultsAdapter.SearchResultsClickListener {

    /**
     * Only newInstance assigns this, so an instance made any other way keeps it null and taps on
     * the map button do nothing.
     */
    private var mapButtonListener: MapButtonListener? = null
    /**
     * Stays null until initialSetUpListView builds it, so updateList's safe calls do nothing
     * before then.
     */
    private var adapterSearchResults: SearchResultsAdapter? = null

    private lateinit var analytics: FirebaseAnalytics

    lateinit var binding: FragmentSearchResultsListBinding

    private val searchViewModel: VehicleSearchViewModel by activityViewModels()
    private val driverDetailsViewModel: DriverDetailsViewModel by activityViewModels()

    // region Fragment lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            analytics = FirebaseAnalytics.getInstance(it)
            // The guard means Places is initialised with the maps key only once per process,
            // however many times this fragment is created.
            if(!Places.isInitialized()){
                Places.initialize(it, getString(R.string.google_maps_key))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentSearchResultsListBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
        // Guests never load a user, so only a signed-in account with no cached user needs the
        // fetch before the list can show prices and verification state.
        if (driverDetailsViewModel.user == null && searchViewModel.accountType != AccountType.GUEST) {
            // The observer is registered before getLatestUserDetails is called, so the update that
            // call produces is delivered to it.
            driverDetailsViewModel.updatedUserLiveData.observeOnce(viewLifecycleOwner) { userEvent ->
                handleUserUpdateEvent(userEvent)
            }
            driverDetailsViewModel.getLatestUserDetails(false)
        } else {
            initialSetUpListView()
        }

        searchViewModel.emptySearchResultsScreenStateEventLiveData.observe(viewLifecycleOwner) { emptySearchResultsScreenState ->
            updateScreenForEmptySearchResultsState(emptySearchResultsScreenState)
        }

        searchViewModel.quoteLiveData.observe(viewLifecycleOwner) { event ->
            handleBookingQuote(event)
        }

        searchViewModel.searchResultsForListViewLiveData.observe(viewLifecycleOwner) { event ->
            handleSearchResultsEvent(event)
        }
    }

    // endregion

    // region SearchResultsClickListener

    override fun onVehicleClicked(result: HiyaSearchResult?) {
        // A click does nothing unless the result, its vehicle and the vehicle id are all non-null.
        result?.let {
            result.vehicle?.let { vehicle ->
                if(vehicle.id != null) fetchBookingQuote(result)
            }
        }
    }

    // endregion

    private fun fetchBookingQuote(result: HiyaSearchResult) {
        searchViewModel.fetchHiyaBookingQuote(result)
    }

    private fun onMapViewClicked() {
        mapButtonListener?.onClickMapButton()
    }

    private fun setListeners() {
        binding.fragmentSearchResultsMapButton.setOnClickListener {
            onMapViewClicked()
        }
    }

    private fun updateScreenForEmptySearchResultsState(searchScreenState: EmptySearchResultsScreenState) {
        val areSearchResultsEmpty = searchScreenState.areSearchResultsEmpty

        // A non-empty result set only hides the message and returns early, so the popup check
        // below never runs for it.
        if(!areSearchResultsEmpty) {
            binding.searchResultsNoResultsMessage.visibility = View.GONE
            return
        }

        val textToDisplay = searchScreenState.textToDisplay

        // The message is chosen in order of priority: a non-blank message first, then a resource
        // id, then the default text. For example, a message of "  " with a resource id set falls
        // through to the resource string.
        val message: String = when {
            textToDisplay?.message != null && textToDisplay.message!!.isNotBlank() -> {
                //Display the message that was provided
                textToDisplay.message!!
            }

            textToDisplay?.messageResourceId != null -> {
                //Display get value from res file
                getString(textToDisplay.messageResourceId!!)
            }

            else -> {
                //Display default - because there is no data!!
                getString(R.string.search_no_results)
            }
        }

        with (binding.searchResultsNoResultsMessage) {
            text = message
            visibility = View.VISIBLE
        }

        if (searchScreenState.showPleaseMarketForUsPopup) {
            // The popup is shown only while the fragment is resumed, and the cast requires the
            // host activity to implement DriverSideActivityContract.
            if (isResumed) {
                (activity as DriverSideActivityContract).showPleaseMarketForUsPopup()
            }
        }
    }

    private fun handleBookingQuote(quoteEvent: Event<out HiyaBookingQuoteModel?>) {
        // Any content in the event triggers navigation. The quote itself is not read here, and
        // navigation is skipped when the fragment is not resumed.
        quoteEvent.contentIfNotHandled?.let {
            if (isResumed) {
                navigateSafe(R.id.action_goto_pickUpLocationSelectionFragment)
            }
        }
    }

    private fun handleSearchResultsEvent(searchEvent: Event<List<HiyaSearchResult>?>) = with(binding) {
        searchEvent.contentIfNotHandled?.let {
            updateList(it)
        }
    }

    // region User Updates

    private fun handleUserUpdateEvent(userEvent: Event<HiyaUserModel>){
        userEvent.contentIfNotHandled?.let {
            initialSetUpListView()
        }
    }

    // endregion

    private fun initialSetUpListView() {
        // A null result list from the view model becomes an empty list. verified is null when no
        // user is loaded, for example for a guest.
        val results: List<HiyaSearchResult> = searchViewModel.searchResultsForListView ?: emptyList()
        val showDailyPrice = searchViewModel.showDailyPrice
        val noChargeForBooking = driverDetailsViewModel.isNoChargeForBooking()
        val user = driverDetailsViewModel.user
        val verified = user?.isUserVerified()

        adapterSearchResults = SearchResultsAdapter(
            data = results,
            glideRequestManager = Glide.with(this),
            searchResultsClickListener = this,
            isNoChargeForBooking = noChargeForBooking,
            userIsVerified = verified,
            showDailyPrice = showDailyPrice)

        with(binding.searchResultsListRecyclerView) {
            // This tells the RecyclerView that content changes do not alter its own size, so it
            // can skip a relayout on those changes.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(activity)
            adapter = adapterSearchResults
        }
    }

    private fun updateList(updatedList: List<HiyaSearchResult>) {
        // The daily-price flag is re-read from the view model before the new list is passed in, so
        // the adapter sees the current price mode along with the new data.
        adapterSearchResults?.updateShowDailyPrice(searchViewModel.showDailyPrice)
        adapterSearchResults?.updateAdapter(updatedList)
    }

    interface MapButtonListener {
        fun onClickMapButton()
    }

    companion object {

        /**
         * The listener is set on the new instance rather than passed in arguments, so it lives
         * only as long as this fragment object.
         */
        fun newInstance(mapButtonListener: MapButtonListener): SearchResultsListFragment =
            SearchResultsListFragment().also {
                it.mapButtonListener = mapButtonListener
            }
    }
}
