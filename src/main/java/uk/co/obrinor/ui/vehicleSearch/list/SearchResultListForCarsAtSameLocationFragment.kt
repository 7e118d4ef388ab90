/*
 * Shows, as a list, the vehicle search results that share one map location, picking the group by
 * using the listPosition navigation argument as an index into the search view model's map results.
 * On view creation it sets the toolbar title. For guests, or when user details are already loaded,
 * it builds the adapter at once; otherwise it requests fresh details and builds the list when one
 * user update arrives. Tapping a result that has a vehicle id asks for a booking quote, and a
 * quote event received while the screen is resumed opens the vehicle detail screen.
 * refreshScreenWithNewResults re-reads the same group and pushes it into the existing adapter.
 */
package uk.co.obrinor.ui.vehicleSearch.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentResultListForCarsAtSameLocationBinding
import uk.co.obrinor.models.helpers.AccountType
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

class SearchResultListForCarsAtSameLocationFragment : GeneralBaseFragment(),
    SearchResultsAdapter.SearchResultsClickListener {

    private lateinit var binding: FragmentResultListForCarsAtSameLocationBinding
    /**
     * Scoped to the activity, so search results and quotes are shared with the other screens of
     * that activity.
     */
    private val searchViewModel: VehicleSearchViewModel by activityViewModels()
    private val driverDetailsViewModel: DriverDetailsViewModel by activityViewModels()
    val args: SearchResultListForCarsAtSameLocationFragmentArgs by navArgs()

    /**
     * Null until initialSetUpListView runs, so updateList skips any refresh made before then.
     */
    private var adapterSearchResults: SearchResultsAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            FragmentResultListForCarsAtSameLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onVehicleClicked(hiyaSearchResultModel: HiyaSearchResult?) {
        hiyaSearchResultModel?.let {
            // Results without a vehicle id are ignored, so no quote is requested for them.
            if (it.vehicle?.id != null) {
                fetchBookingQuote(hiyaSearchResultModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleScreen()
        // Non-guest users need their details loaded before the list can be built
        if (driverDetailsViewModel.user == null &&
            searchViewModel.accountType != AccountType.GUEST
        ) {
            // The observer is registered before getLatestUserDetails is called.
            driverDetailsViewModel.updatedUserLiveData
                .observeOnce(viewLifecycleOwner) { userResult ->
                    handleUserUpdateEvent(userResult)
                }
            driverDetailsViewModel.getLatestUserDetails(false)
        } else {
            initialSetUpListView()
        }
        // Quote events are observed for the whole view lifetime, whichever branch built the list.
        searchViewModel.quoteLiveData.observe(viewLifecycleOwner) { event ->
            handleBookingQuote(event)
        }
    }

    private fun handleBookingQuote(result: Event<HiyaBookingQuoteModel?>) {
        val quoteBooking: HiyaBookingQuoteModel? = result.getContentIfNotHandled()
        // The isResumed check stops a quote that arrives while this screen is not in the
        // foreground from navigating.
        if (quoteBooking != null && isResumed) {
            navigateSafe(R.id.vehicle_detail_fragment)
        }
    }

    private fun handleUserUpdateEvent(result: Event<out HiyaUserModel?>) {
        // A null user in the event leaves the list unbuilt.
        if (result.getContentIfNotHandled() != null) {
            initialSetUpListView()
        }
    }

    private fun initialSetUpListView() {
        // Missing map results fall back to an empty list, so an adapter is still attached.
        val results: List<HiyaSearchResult> = searchViewModel.searchResultsForMapView
            ?.get(args.listPosition)
            ?.searchResults
            ?: run { emptyList()}

        val showDailyPrice = searchViewModel.showDailyPrice
        adapterSearchResults = SearchResultsAdapter(
            results,
            Glide.with(this),
            this,
            isNoChargeForBooking = driverDetailsViewModel.isNoChargeForBooking(),
            userIsVerified = driverDetailsViewModel.user?.isUserVerified(),
            showDailyPrice = showDailyPrice,
        )
        binding.resultsListForCarsAtSameLocationRecyclerView.setHasFixedSize(true)
        binding.resultsListForCarsAtSameLocationRecyclerView.layoutManager =
            LinearLayoutManager(activity)
        binding.resultsListForCarsAtSameLocationRecyclerView.adapter = adapterSearchResults
    }

    private fun setTitleScreen() {
        // With three results the title is 3, then the cars string, then the first result's line1.
        val resultsNumber = searchViewModel.searchResultsForMapView
            ?.get(args.listPosition)
            ?.searchResults
            ?.size
            ?: 0
        // An empty or missing street falls back to the maps string.
        val locationStreet = searchViewModel.searchResultsForMapView
            ?.get(args.listPosition)
            ?.searchResults
            ?.firstOrNull()
            ?.location
            ?.line1
            ?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.maps)
        val title = "$resultsNumber ${getString(R.string.cars)} $locationStreet"
        (activity as DriverSideActivityContract).setToolBarTitle(title)
    }

    private fun fetchBookingQuote(searchResult: HiyaSearchResult) {
        searchViewModel.fetchHiyaBookingQuote(searchResult)
    }

    fun refreshScreenWithNewResults() {
        // Reads the group at the same listPosition, and empties the list if map results are
        // missing.
        updateList(searchViewModel.searchResultsForMapView?.get(args.listPosition)?.searchResults?: ArrayList())
    }

    private fun updateList(newResults: List<HiyaSearchResult>) {
        adapterSearchResults?.let {
            // The adapter receives the daily-price flag only at construction, so the current value
            // is passed again on each refresh.
            it.updateShowDailyPrice(searchViewModel.showDailyPrice)
            it.updateAdapter(newResults)
        }
    }
}
