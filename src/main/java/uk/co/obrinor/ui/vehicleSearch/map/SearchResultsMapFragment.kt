/*
 * Draws vehicle search results as price or count markers on a map, above a horizontal strip of
 * vehicle cards, and keeps the highlighted marker and the visible card in step. The
 * activity-scoped search view model holds the results; `addMapMarkers` rebuilds `mapMarkers` so
 * that each entry's position matches a result's index, and that index is stored as the marker tag.
 * Scrolling the cards or tapping a marker moves the highlight, using the `markersToClear` indices
 * to undo the previous highlight first. The "locate me" button requests location permission, reads
 * the last known location, reverse-geocodes it and hands it to the view model as the new search
 * location. Live data from the view model drives redraws, the empty-results message and the move
 * to the add-ons screen once a booking quote arrives.
 */
package uk.co.obrinor.ui.vehicleSearch.map

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.Manifest
import android.content.pm.PackageManager
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.maps.android.ui.IconGenerator
import com.bumptech.glide.Glide
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.observers.DisposableObserver
import io.reactivex.observers.DisposableSingleObserver
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSearchResultsMapBinding
import uk.co.obrinor.mappers.convertToLatLng
import uk.co.obrinor.models.helpers.CoordinatesModel
import uk.co.obrinor.models.helpers.EmptySearchResultsScreenState
import uk.co.obrinor.models.helpers.HiyaBookingQuoteModel
import uk.co.obrinor.models.helpers.HiyaSearchResult
import uk.co.obrinor.models.helpers.HiyaVehicleModel
import uk.co.obrinor.models.helpers.MapViewSearchResult
import uk.co.obrinor.models.helpers.SearchLocation
import uk.co.obrinor.models.helpers.VehicleMarkerType
import uk.co.obrinor.models.helpers.VehiclePlaceMarker
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.repositories.DeviceLocationRepository
import uk.co.obrinor.repositories.DeviceLocationRepositoryImpl
import uk.co.obrinor.ui.accountSection.driverSide.DriverDetailsViewModel
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.vehicleSearch.SearchResultsFragmentDirections
import uk.co.obrinor.ui.vehicleSearch.VehicleSearchViewModel
import uk.co.obrinor.utilities.distanceBetweenInMeters
import uk.co.obrinor.utilities.reportException
import uk.co.obrinor.utilities.MyFunctions

class SearchResultsMapFragment: GeneralBaseFragment(),
    VehicleSearchMapCardsAdapter.VehicleCardUserInteractions {
    private var analytics: FirebaseAnalytics? = null
    /**
     * Assigned in onCreateView; any method that reads it must run only after the view has been
     * created.
     */
    lateinit var binding: FragmentSearchResultsMapBinding
    private val searchViewModel: VehicleSearchViewModel by activityViewModels()
    private val driverDetailsViewModel: DriverDetailsViewModel by activityViewModels()
    /**
     * Built in initialListResultsSetup from the view model's current results and refreshed by
     * updateList whenever the markers are rebuilt.
     */
    private var searchMapCardsAdapter: VehicleSearchMapCardsAdapter? = null
    private var vehicleCardsLayoutManager: LinearLayoutManager? = null
    private var mapFragment: SupportMapFragment? = null
    /**
     * Indexed like searchResultsForMapView, so a card position or a marker tag can be used
     * directly as an index here. An entry with a null marker keeps that slot filled when a result
     * has no coordinates.
     */
    private var mapMarkers = ArrayList<VehiclePlaceMarker>()
    /**
     * Indices into mapMarkers that currently show a selected icon. It is emptied before a new
     * highlight is added, so in practice it holds at most the one selected marker.
     */
    private var markersToClear = ArrayList<Int>()
    /**
     * Computed once from screen density on the first map setup, then reused for the bottom map
     * padding.
     */
    private var googleAttributionHeightInPx: Int? = null
    /**
     * Starts at DEFAULT_ZOOM_LEVEL and is only changed by updateZoomLevel. It is used both for the
     * first camera move and for centring on the selected marker after a redraw.
     */
    private var zoomLevel = DEFAULT_ZOOM_LEVEL
    /**
     * Small state machine driven by VehicleCardScrollListener, so the marker changes once per
     * completed scroll gesture rather than on every scroll event.
     */
    private var vehicleListScrollState = VehicleListScrollingState.NOT_SCROLLING
    /**
     * Created lazily from the host activity by each location path that needs it, so it stays null
     * while the fragment has no activity.
     */
    private var locationRepository: DeviceLocationRepository? = null
    /**
     * Twelve generators, a normal and a selected variant for each marker type. All are created
     * together by initializeMarkerIcons the first time markers are drawn, and null-checking
     * standardIconGenerator stands in for the whole set.
     */
    private var standardIconGenerator: IconGenerator? = null
    private var quickstartIconGenerator: IconGenerator? = null
    private var instantBookIconGenerator: IconGenerator? = null
    private var bothQsAndIbIconGenerator: IconGenerator? = null
    private var noChargeIconGenerator: IconGenerator? = null
    private var noChargeSelectedIconGenerator: IconGenerator? = null
    private var multipleVehiclesInOneLocationIconGenerator: IconGenerator? = null
    private var multipleVehiclesInOneLocationSelectedIconGenerator: IconGenerator? = null
    private var standardSelectedIconGenerator: IconGenerator? = null
    private var quickstartSelectedIconGenerator: IconGenerator? = null
    private var instantBookSelectedIconGenerator: IconGenerator? = null
    private var bothQsAndIbSelectedIconGenerator: IconGenerator? = null
    /**
     * Set only through newInstance; when it is null, taps on the list button do nothing.
     */
    private var listButtonListener: ListButtonListener? = null

    /**
     * Registered as a field initialiser because activity-result launchers must be registered
     * before the fragment is created. The callback continues the locate-me flow started in
     * checkPermissionsGranted.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val permissionsDenied = permissions.entries.filter { !it.value }
            // A single denied entry is enough to fall back to results without a device location.
            // For example, {FINE: false} gives one denied entry and takes the else branch.
            if (permissionsDenied.isEmpty()) {
                refreshLocation()
            } else {
                searchViewModel.getResultsWhenUsersCurrentLocationUnknown()
            }
        }

    companion object {
        /**
         * Converted to pixels in initialMapSetup. For example, 120 dp at a density of 2.0 gives
         * 240 px of bottom padding.
         */
        const val GOOGLE_ATTRIBUTION_HEIGHT_IN_DP = 120
        const val DEFAULT_ZOOM_LEVEL = 13F
        const val SPREAD_OUT_RESULTS_ZOOM_LEVEL = 13F
        /**
         * Distance in metres between the previous current result and the newly selected marker
         * above which updateZoomLevel switches to SPREAD_OUT_RESULTS_ZOOM_LEVEL.
         */
        const val SPREAD_OUT_RESULTS_MIN_DISTANCE_IN_METERS = 5_000.0

        /**
         * The listener is stored on the instance, so a fragment built this way forwards list
         * button taps to it.
         */
        fun newInstance(listButtonListener: ListButtonListener): SearchResultsMapFragment {
            val fragment = SearchResultsMapFragment()
            fragment.listButtonListener = listButtonListener
            return fragment
        }
    }

    interface ListButtonListener {
        fun onClickListButton()
    }

    /**
     * SCROLL_ENDED is reached only when the list goes idle right after dragging or settling; an
     * idle state that follows any other state gives NOT_SCROLLING.
     */
    enum class VehicleListScrollingState {
        NOT_SCROLLING, SCROLL_STARTED, SCROLL_ENDED,
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.let {
            analytics = FirebaseAnalytics.getInstance(it)
        }
    }

    /**
     * The SupportMapFragment is kept across view recreations. Only its first creation starts
     * getMapAsync with the initial setup callback; later views just re-attach the same map
     * fragment into the new container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentSearchResultsMapBinding.inflate(inflater, container, false)
        val view: View = binding.root

        // Guarding on null stops the initial camera move and marker build from being queued again
        // each time the view is recreated.
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            // start async process of the initial Google Map setup
            mapFragment?.getMapAsync(InitialOnMapReadyCallback())
        }

        // replace attaches the map into the freshly inflated container. Without it, a recreated
        // view would show an empty map slot.
        mapFragment?.let {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.search_results_map_fragment,
                    it
                ).commit()
        }

        return view
    }

    /**
     * The adapter is built before the observers are registered, so results delivered straight away
     * find a list ready to update.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()

        initialListResultsSetup()

        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed,
        // even while the fragment instance lives on.
        searchViewModel.emptySearchResultsScreenStateEventLiveData.observe(
            viewLifecycleOwner,
            this::updateScreenForEmptySearchResultsState
        )

        searchViewModel.quoteLiveData.observe(
            viewLifecycleOwner,
            this::handleBookingQuote
        )

        searchViewModel.searchResultsForMapViewLiveData.observe(
            viewLifecycleOwner,
            this::handleSearchResultsEvent
        )

        // Only fetches user details when none are loaded yet; the false argument is passed through
        // unchanged.
        if (driverDetailsViewModel.user == null) {
            driverDetailsViewModel.getLatestUserDetails(false)
        }
    }

    private fun setListeners() {
        binding.searchResultsMapButtonToSwitchToList.setOnClickListener { onListViewClicked() }
        binding.searchResultsMapButtonLocateMe.setOnClickListener { onLocateMeClicked() }
    }

    private fun onListViewClicked() {
        listButtonListener?.onClickListButton()
    }

    /**
     * The first step of the locate-me flow: permission check, last location, reverse geocode, then
     * a new search around the device.
     */
    private fun onLocateMeClicked() {
        searchViewModel.isDefaultSearch = false
        checkPermissionsGranted()
    }

    /**
     * Starts from whatever results the view model already holds, or an empty list, so the card
     * strip exists before any map callback runs.
     */
    private fun initialListResultsSetup() {
        val results = searchViewModel.searchResultsForMapView ?: listOf()

        searchMapCardsAdapter = VehicleSearchMapCardsAdapter(
            results,
            Glide.with(this),
            this
        )

        vehicleCardsLayoutManager = LinearLayoutManager(
            activity, RecyclerView.HORIZONTAL, false
        )

        binding.searchResultsMapRecyclerView.apply {
            // Fixed size lets the RecyclerView skip re-measuring itself when the adapter contents
            // change.
            this.setHasFixedSize(true)
            this.layoutManager = vehicleCardsLayoutManager
            this.adapter = searchMapCardsAdapter
            this.addOnScrollListener(VehicleCardScrollListener())
        }
    }

    /**
     * Runs once, from InitialOnMapReadyCallback, before the first marker build.
     */
    private fun initialMapSetup(googleMap: GoogleMap?) {

        if (googleAttributionHeightInPx == null) {
            val scale = resources.displayMetrics.density
            googleAttributionHeightInPx = (GOOGLE_ATTRIBUTION_HEIGHT_IN_DP * scale).toInt()
        }

        // Bottom padding moves the map's own controls and its camera centre up by this many
        // pixels, keeping them clear of the lower part of the screen.
        googleAttributionHeightInPx?.let {
            googleMap?.setPadding(0, 0, 0, it)
        }

        // The camera jumps without animation to the searched location; if the coordinates cannot
        // be converted, the map keeps its default camera.
        convertToLatLng(searchViewModel.searchInputs.location.locationCoordinates)?.let {
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                it,
                zoomLevel
            )
            googleMap?.moveCamera(cameraUpdate)
        }

        googleMap?.uiSettings?.isZoomControlsEnabled = false
        googleMap?.uiSettings?.isMapToolbarEnabled = false
        // Taps on vehicle markers are resolved through the Int tag set in addMapMarkers.
        googleMap?.setOnMarkerClickListener(MapMarkerListener())
    }

    /**
     * Rebuilds every marker from searchResultsForMapView. Result 0 is drawn as selected, on top,
     * and the camera is centred on it; a blue pin for the searched location is added last.
     */
    private fun addMapMarkers(googleMap: GoogleMap?) {
        // Creating the generators is deferred to the first draw because it needs a context and the
        // layout inflater.
        if (standardIconGenerator == null) {
            initializeMarkerIcons()
        }

        // clear() removes every marker, the search-location pin included, and both index lists are
        // reset. Stale indices in markersToClear would otherwise point at removed markers.
        googleMap?.clear()
        mapMarkers.clear()
        markersToClear.clear()

        val results = searchViewModel.searchResultsForMapView

        // Each element groups the results at one location; its first result supplies the position
        // and the price text shared by the whole group.
        results?.forEachIndexed { index, mapViewSearchResult ->
            val latitude = mapViewSearchResult.searchResults.first().location?.lat
            val longitude = mapViewSearchResult.searchResults.first().location?.lng
            val vehiclePriceString = getVehiclePriceString(mapViewSearchResult.searchResults.first())

            // Without coordinates no marker is drawn, but a placeholder entry is still added at
            // the end of the loop.
            if (latitude != null && longitude != null) {
                val position = LatLng(latitude, longitude)

                // Exactly one vehicle gets a marker styled by its own type and labelled with its
                // price; a group of more than one gets a count marker instead.
                if (mapViewSearchResult.searchResults.size == 1) {
                    // Only the first result starts selected, matching the card at position 0 that
                    // the list shows first.
                    val isSelectedMarker = index == 0
                    val markerType = getMarkerTypeForOneVehicleAtLocation(
                        mapViewSearchResult.searchResults.first().vehicle)
                    val iconGenerator: IconGenerator? = getIconGenerator(markerType,
                        isSelectedMarker)
                    // Under no-charge booking the icon has no text, so no price is shown.
                    val icon = if (driverDetailsViewModel.isNoChargeForBooking()) {
                        iconGenerator?.makeIcon()
                    } else {
                        iconGenerator?.makeIcon(vehiclePriceString)
                    }

                    if (icon != null) {
                        val bitmapDescriptor: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(icon)
                        val marker: Marker? = googleMap?.addMarker(
                            MarkerOptions().position(position).icon(bitmapDescriptor)
                        )
                        // The tag carries the result index that MapMarkerListener and the
                        // highlight methods use to find the matching card and mapMarkers entry.
                        marker?.tag = index
                        // A higher z-index keeps the selected marker drawn above overlapping
                        // markers; removeHighlightFromSelectedMarker sets it back to 0.
                        if (isSelectedMarker) {
                            marker?.zIndex = 1F
                        }

                        val markerToAdd = VehiclePlaceMarker(
                            marker, markerType, vehiclePriceString)
                        mapMarkers.add(markerToAdd)
                        val markerIndex = mapMarkers.size - 1

                        // Recording the index lets the next scroll or marker tap restore this
                        // marker's normal icon.
                        if (isSelectedMarker && markerIndex >= 0) {
                            markersToClear.add(markerIndex)
                            updateZoomLevel(position)
                            centerToMapLocation(googleMap, position, zoomLevel)
                        }
                    }
                } else {
                    // A group size of 0 matches neither branch, so no marker and no mapMarkers
                    // entry are added for it.
                    if (mapViewSearchResult.searchResults.size > 1) {
                        val isSelectedMarker = index == 0
                        val markerType = VehicleMarkerType.MULTIPLE_VEHICLES
                        val iconGenerator: IconGenerator? = getIconGenerator(markerType,
                            isSelectedMarker)
                        // The label is the vehicle count. For example, three vehicles at one spot
                        // give a marker reading "3", and that same text is stored so that
                        // re-highlighting redraws "3".
                        val icon = iconGenerator?.makeIcon(
                            mapViewSearchResult.searchResults.size.toString())

                        if (icon != null) {
                            val bitmapDescriptor: BitmapDescriptor = BitmapDescriptorFactory.fromBitmap(icon)
                            val marker: Marker? = googleMap?.addMarker(
                                MarkerOptions().position(position).icon(bitmapDescriptor)
                            )
                            marker?.tag = index
                            if (isSelectedMarker) {
                                marker?.zIndex = 1F
                            }

                            val markerToAdd = VehiclePlaceMarker(
                                marker, markerType, mapViewSearchResult.searchResults.size.toString())
                            mapMarkers.add(markerToAdd)
                            val markerIndex = mapMarkers.size - 1

                            if (isSelectedMarker && markerIndex >= 0) {
                                markersToClear.add(markerIndex)
                                updateZoomLevel(position)
                                centerToMapLocation(googleMap, position, zoomLevel)
                            }
                        }
                    }
                }
            } else {
                // The null marker and null type keep this result's slot in mapMarkers. The
                // highlight methods skip such entries because the marker tag check fails.
                mapMarkers.add(VehiclePlaceMarker(null, null, vehiclePriceString))
            }
        }
        // This pin has no tag, so MapMarkerListener ignores taps on it.
        addMarkerForSearchLocation(googleMap)
    }

    private fun addMarkerForSearchLocation(googleMap: GoogleMap?) {
        convertToLatLng(searchViewModel.searchInputs.location.locationCoordinates)?.let { position ->
            googleMap?.addMarker(
                MarkerOptions().position(position).icon(
                    BitmapDescriptorFactory.defaultMarker(
                        BitmapDescriptorFactory.HUE_BLUE
                    )
                )
            )
        }
    }

    /**
     * With a null zoom the camera pans and keeps the user's current zoom; passing a zoom also
     * resets how close the camera is.
     */
    private fun centerToMapLocation(
        googleMap: GoogleMap?,
        position: LatLng,
        zoomLevel: Float? = null
    ) {
        val positionToCenter = if (zoomLevel == null) {
            CameraUpdateFactory.newLatLng(
                position
            )
        } else {
            CameraUpdateFactory.newLatLngZoom(
                position,
                zoomLevel
            )
        }
        googleMap?.animateCamera(positionToCenter)
    }

    /**
     * Priority order: a quote price if one exists, otherwise the hourly price, or the daily price
     * when showDailyPrice is set. Any missing value gives an empty string. For example, no quote
     * and showDailyPrice false with hourly 7.5 formats 7.5 with hourly_price_per_hour_no_per.
     */
    private fun getVehiclePriceString(searchResult: HiyaSearchResult?): String {
        return if (searchResult?.quotePrice?.price != null) {
            val quotePrice = searchResult.quotePrice?.price

            if (quotePrice != null) {
                getString(R.string.hourly_price_per_hour_no_per, quotePrice.toFloat())
            } else {
                ""
            }
        } else if (!searchViewModel.showDailyPrice) {
            // Used when no quote price exists and daily prices are not requested.
            val price = searchResult?.vehicle?.prices?.hourly

            if (price != null) {
                getString(R.string.hourly_price_per_hour_no_per, price.toFloat())
            } else {
                ""
            }
        } else {
            val dailyPrice = searchResult?.vehicle?.prices?.daily

            if (dailyPrice != null) {
                getString(R.string.hourly_price_per_hour_no_per, dailyPrice.toFloat())
            } else {
                ""
            }
        }
    }

    /**
     * A null or unmatched type falls through to the standard generators, so a result whose vehicle
     * is null still gets a standard icon.
     */
    private fun getIconGenerator(markerType: VehicleMarkerType?, isSelectedMarker: Boolean): IconGenerator? {
        return if (isSelectedMarker) {
            when(markerType){
                VehicleMarkerType.NO_CHARGE -> noChargeSelectedIconGenerator
                VehicleMarkerType.QS_AND_IB -> bothQsAndIbSelectedIconGenerator
                VehicleMarkerType.INSTANT_BOOK -> instantBookSelectedIconGenerator
                VehicleMarkerType.QUICKSTART -> quickstartSelectedIconGenerator
                VehicleMarkerType.MULTIPLE_VEHICLES -> multipleVehiclesInOneLocationSelectedIconGenerator
                else -> standardSelectedIconGenerator
            }
        } else {
            when(markerType){
                VehicleMarkerType.NO_CHARGE -> noChargeIconGenerator
                VehicleMarkerType.QS_AND_IB -> bothQsAndIbIconGenerator
                VehicleMarkerType.INSTANT_BOOK -> instantBookIconGenerator
                VehicleMarkerType.QUICKSTART -> quickstartIconGenerator
                VehicleMarkerType.MULTIPLE_VEHICLES -> multipleVehiclesInOneLocationIconGenerator
                else -> standardIconGenerator
            }
        }
    }

    // can be a standard vehicle, quickstart vehicle, instant book, one with extremely free pricing
    private fun getMarkerTypeForOneVehicleAtLocation(vehicle: HiyaVehicleModel?): VehicleMarkerType? {
        // The no-charge flag comes from the driver's details, not the vehicle, so when it holds
        // every single-vehicle marker takes NO_CHARGE regardless of quickstart or instant book.
        val isVehicleQuickstart = isVehicleQuickstart(vehicle)
        val isInstantBook = isInstantBook(vehicle)
        val isFreeVehicle = driverDetailsViewModel.isNoChargeForBooking()

        // Precedence: a null vehicle gives null, then no charge, then both flags (QS_AND_IB), then
        // instant book, then quickstart, then standard. For example, instantBook true and
        // quickstart false gives INSTANT_BOOK.
        return if (vehicle == null) {
            null
        } else if (isFreeVehicle) {
            VehicleMarkerType.NO_CHARGE
        }else if (isInstantBook && isVehicleQuickstart) {
            VehicleMarkerType.QS_AND_IB
        } else if (isInstantBook) {
            VehicleMarkerType.INSTANT_BOOK
        } else if (isVehicleQuickstart) {
            VehicleMarkerType.QUICKSTART
        } else {
            VehicleMarkerType.STANDARD
        }
    }

    /**
     * A null vehicle counts as not quickstart.
     */
    private fun isVehicleQuickstart(vehicle: HiyaVehicleModel?) =
        vehicle?.isVehicleQuickstart() ?: false

    /**
     * Compared with true so that a null instantBook counts as false.
     */
    private fun isInstantBook(vehicle: HiyaVehicleModel?) =
        vehicle?.instantBook == true

    /**
     * Each generator pairs a content layout, inflated without a parent, with a background
     * drawable. Several types share the quickstart layouts and differ only in their background.
     * The generators draw the bitmaps that addMapMarkers and the highlight methods turn into
     * marker icons.
     */
    private fun initializeMarkerIcons() {
        val standardMarkerBackground = context?.resources?.getDrawable(R.drawable.ic_standard_marker, null)
        standardIconGenerator = IconGenerator(context)
        var mapMarkerView = layoutInflater.inflate(R.layout.map_custom_info_contents, null, false)
        standardIconGenerator?.setContentView(mapMarkerView)
        standardIconGenerator?.setBackground(standardMarkerBackground)

        val quickstartMarkerBackground = context?.resources?.getDrawable(R.drawable.ic_qs_marker, null)
        quickstartIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.map_custom_info_contents_quickstart, null, false)
        quickstartIconGenerator?.setContentView(mapMarkerView)
        quickstartIconGenerator?.setBackground(quickstartMarkerBackground)

        val instantBookMarkerBackground = context?.resources?.getDrawable(R.drawable.ic_ib_marker, null)
        instantBookIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.map_custom_info_contents_quickstart, null, false)
        instantBookIconGenerator?.setContentView(mapMarkerView)
        instantBookIconGenerator?.setBackground(instantBookMarkerBackground)

        val bothQsAndIbMarkerBackground = context?.resources?.getDrawable(R.drawable.ic_ib_marker, null)
        bothQsAndIbIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.map_custom_info_contents_quickstart, null, false)
        bothQsAndIbIconGenerator?.setContentView(mapMarkerView)
        bothQsAndIbIconGenerator?.setBackground(bothQsAndIbMarkerBackground)

        val noChargeBackground = context?.resources?.getDrawable(R.drawable.ic_no_charge_marker, null)
        noChargeIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.map_custom_info_contents_quickstart, null, false)
        noChargeIconGenerator?.setContentView(mapMarkerView)
        noChargeIconGenerator?.setBackground(noChargeBackground)

        val selectedNoChargeBackground = context?.resources?.getDrawable(R.drawable.ic_selected_no_charge_marker, null)
        noChargeSelectedIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.selected_map_custom_info_contents_quickstart, null, false)
        noChargeSelectedIconGenerator?.setContentView(mapMarkerView)
        noChargeSelectedIconGenerator?.setBackground(selectedNoChargeBackground)

        val mulitpleVehiclesbackground = context?.resources?.getDrawable(R.drawable.ic_mulitple_vehicles, null)
        multipleVehiclesInOneLocationIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.map_custom_info_contents_multiple_vehicles, null, false)
        multipleVehiclesInOneLocationIconGenerator?.setContentView(mapMarkerView)
        multipleVehiclesInOneLocationIconGenerator?.setBackground(mulitpleVehiclesbackground)

        val selectedMulitpleVehiclesbackground = context?.resources?.getDrawable(R.drawable.ic_selected_multiple_vehicles_marker, null)
        multipleVehiclesInOneLocationSelectedIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.map_custom_info_contents_selected_multiple_vehicles, null, false)
        multipleVehiclesInOneLocationSelectedIconGenerator?.setContentView(mapMarkerView)
        multipleVehiclesInOneLocationSelectedIconGenerator?.setBackground(selectedMulitpleVehiclesbackground)

        val selectedStandardBackground = context?.resources?.getDrawable(R.drawable.ic_selected_stanadrd_marker, null)
        standardSelectedIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.map_custom_info_contents_selected_standard, null, false)
        standardSelectedIconGenerator?.setContentView(mapMarkerView)
        standardSelectedIconGenerator?.setBackground(selectedStandardBackground)

        val selectedQsBackground = context?.resources?.getDrawable(R.drawable.ic_selected_qs_marker, null)
        quickstartSelectedIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.selected_map_custom_info_contents_quickstart, null, false)
        quickstartSelectedIconGenerator?.setContentView(mapMarkerView)
        quickstartSelectedIconGenerator?.setBackground(selectedQsBackground)

        val selectedIbBackground = context?.resources?.getDrawable(R.drawable.ic_selected_ib_marker, null)
        instantBookSelectedIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.selected_map_custom_info_contents_quickstart, null, false)
        instantBookSelectedIconGenerator?.setContentView(mapMarkerView)
        instantBookSelectedIconGenerator?.setBackground(selectedIbBackground)

        val selectedIbAndQsBackground = context?.resources?.getDrawable(R.drawable.ic_selected_ib_marker, null)
        bothQsAndIbSelectedIconGenerator = IconGenerator(context)
        mapMarkerView = layoutInflater.inflate(R.layout.selected_map_custom_info_contents_quickstart, null, false)
        bothQsAndIbSelectedIconGenerator?.setContentView(mapMarkerView)
        bothQsAndIbSelectedIconGenerator?.setBackground(selectedIbAndQsBackground)
    }

    /**
     * Pans to the position at the current zoom once the map is ready. It is used for highlight
     * changes and for the empty-results location.
     */
    private fun updateMapToNewLocation(position: LatLng) {
        mapFragment?.getMapAsync(
            UpdateMapLocationCallback(position)
        )
    }

    /**
     * Queues a full marker rebuild followed by a card list refresh, so both are drawn from the
     * same searchResultsForMapView snapshot once the map is available.
     */
    private fun updateMap() {
        mapFragment?.getMapAsync(
            UpdateMarkersOnMapReadyCallback()
        )
    }

    /**
     * The adapter is only updated when results exist; a null list leaves the previous cards in
     * place.
     */
    private fun updateList() {
        val results = searchViewModel.searchResultsForMapView

        results?.let {
            searchMapCardsAdapter?.updateAdapter(
                results
            )
        }
    }

    /**
     * The first half of booking: a single-vehicle card asks for a quote, and handleBookingQuote
     * navigates once the quote live data emits.
     */
    override fun onVehicleCardClick(
        hiyaSearchResult: MapViewSearchResult,
        userTappedCardIndex: Int
    ) {
        // A card with several vehicles at one location instead opens the same-location list,
        // passing the tapped card's index.
        if(hiyaSearchResult.searchResults.size == 1) {
            val vehicleId = hiyaSearchResult.searchResults.first()?.vehicle?.id

            if (vehicleId != null) {
                fetchBookingQuote(hiyaSearchResult.searchResults.first())
            }
        } else {
            if (hiyaSearchResult.searchResults.size > 1) {
               val navDirections =
                   SearchResultsFragmentDirections.
                       actionNavigationSearchToSearchResultListForCarsAtSameLocationFragment(
                           userTappedCardIndex)
                navigateSafe(navDirections)
            }
        }
    }

    private fun fetchBookingQuote(searchResult: HiyaSearchResult) {
        searchViewModel.fetchHiyaBookingQuote(searchResult)
    }

    /**
     * Subscribes to the last known device location; LastLocationObserver continues the flow. The
     * observer is registered through addDisposable before subscribing.
     */
    private fun refreshLocation() {
        if (locationRepository == null) {
            activity?.let {
                locationRepository = DeviceLocationRepositoryImpl(it)
            }
        }

        val lastUserLocationObserver = LastLocationObserver()
        addDisposable(lastUserLocationObserver)

        locationRepository?.getUsersLastCoordinates()
            ?.subscribe(lastUserLocationObserver)
    }

    /**
     * Requests up to 15 high-accuracy fixes, one second apart. PollForCurrentLocationObserver only
     * logs them and reports errors, so these fixes do not change the search.
     */
    private fun pollForAccurateLocation() {
        if (locationRepository == null) {
            activity?.let {
                locationRepository = DeviceLocationRepositoryImpl(it)
            }
        }

        val accurateLocationRepository = PollForCurrentLocationObserver()
        addDisposable(accurateLocationRepository)

        val locationRequest = LocationRequest.create().apply {
            this.numUpdates = 15
            this.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            this.interval = 1000L
        }

        locationRepository?.pollForLocation(locationRequest)
            ?.subscribe(accurateLocationRepository)
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked and requested. Without an attached activity nothing
     * happens.
     */
    private fun checkPermissionsGranted() {
        activity?.let {
            if (it.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                // You can use the API that requires the permission.
                refreshLocation()
            } else {
                // The result arrives in the requestPermissionLauncher callback, which either
                // refreshes the location or falls back to a search without it.
                requestPermissionLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            }
        }
    }

    /**
     * Set once per map fragment in onCreateView; the camera and padding setup must run before the
     * first marker build.
     */
    inner class InitialOnMapReadyCallback: OnMapReadyCallback {
        override fun onMapReady(googleMap: GoogleMap) {
            initialMapSetup(googleMap)
            addMapMarkers(googleMap)
        }
    }

    /**
     * Used for every later results event: rebuilds the markers, then points the adapter at the
     * same results.
     */
    inner class UpdateMarkersOnMapReadyCallback: OnMapReadyCallback {
        override fun onMapReady(googleMap: GoogleMap) {
            addMapMarkers(googleMap)

            updateList()
        }
    }

    /**
     * Pans without changing zoom, because centerToMapLocation is called without a zoom value.
     */
    inner class UpdateMapLocationCallback(private val latLng: LatLng): OnMapReadyCallback {
        override fun onMapReady(googleMap: GoogleMap) {
            centerToMapLocation(googleMap, latLng)
        }
    }

    /**
     * Example: drag → settle → idle moves the state STARTED → STARTED → ENDED, and only the idle
     * step changes the marker. A second idle with no drag in between gives NOT_SCROLLING.
     */
    inner class VehicleCardScrollListener: RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            when(newState){
                RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> vehicleListScrollState =
                    VehicleListScrollingState.SCROLL_STARTED
                RecyclerView.SCROLL_STATE_IDLE -> {
                    vehicleListScrollState = if (vehicleListScrollState == VehicleListScrollingState.SCROLL_STARTED) {
                        VehicleListScrollingState.SCROLL_ENDED
                    } else {
                        VehicleListScrollingState.NOT_SCROLLING
                    }
                }
            }

            if (vehicleListScrollState == VehicleListScrollingState.SCROLL_ENDED) {
                // The first visible card is taken as the one in view. Its position is also the
                // index into mapMarkers, because both are built from the same results list.
                val currentVehicleInView = vehicleCardsLayoutManager?.findFirstVisibleItemPosition()
                if (currentVehicleInView != null) {
                    changeMarkerFromListScroll(currentVehicleInView)
                }

            }
        }
    }

    /**
     * Bounds-checked against the results list before jumping. scrollToPosition moves without
     * animation.
     */
    private fun moveToItemInList(index: Int) {
        val results = searchViewModel.searchResultsForMapView

        if (results != null) {
            if (index >= 0 && index < results.size){
                vehicleCardsLayoutManager?.scrollToPosition(index)
            }
        }
    }

    /**
     * Consumes the updates from pollForAccurateLocation. Updates are only logged and errors
     * reported; the search location is not changed here.
     */
    inner class PollForCurrentLocationObserver: DisposableObserver<Location>() {
        override fun onComplete() {
            MyFunctions.printLog("RefreshLocation", "onComplete", false)
        }

        override fun onError(e: Throwable) {
            reportException(e)
        }

        override fun onNext(t: Location) {
            MyFunctions.printLog("RefreshLocation", "onNext", false)
        }
    }

    /**
     * The second step of the locate-me flow: a failure falls back to a search without location,
     * and a success starts reverse geocoding.
     */
    inner class LastLocationObserver: DisposableSingleObserver<Location>() {
        override fun onError(e: Throwable) {
            reportException(e)
            // The activity-scoped view model needs an attached fragment, so a late callback after
            // detaching is dropped; the error itself is still reported.
            if(!isAdded) return
            searchViewModel.getResultsWhenUsersCurrentLocationUnknown()
        }

        override fun onSuccess(lastLocation: Location) {
            if(!isAdded) return

            if (locationRepository == null) {
                activity?.let {
                    locationRepository = DeviceLocationRepositoryImpl(it)
                }
            }

            val addressDisposableObserver = LastAddressObserver(lastLocation)
            addDisposable(addressDisposableObserver)

            // Asks for at most one address. Geocoding runs on the IO scheduler and the result is
            // delivered on the main thread, because LastAddressObserver touches the view model and
            // the fragment.
            locationRepository?.reverseGeocodeLocation(lastLocation, 1)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(addressDisposableObserver)
        }
    }

    /**
     * The final step: with or without a readable address, it starts a search around the device
     * location and then begins accurate polling.
     */
    inner class LastAddressObserver(private val lastLocation: Location): DisposableSingleObserver<List<Address>>() {
        override fun onError(e: Throwable) {
            reportException(e)
            if(!isAdded) return
            getSearchResultsForUsersCurrentLocation(null,
                lastLocation)

            pollForAccurateLocation()
        }

        override fun onSuccess(addresses: List<Address>) {
            if(!isAdded) return
            // Falls back to the coordinate text "lat, lng" when there is no address or the address
            // has no lines; maxAddressLineIndex is -1 when it has none.
            val address: Address? = addresses.firstOrNull()
            val addressText =
                if (address != null && address.maxAddressLineIndex >= 0){
                    address.getAddressLine(0)
                } else "${lastLocation.latitude}, ${lastLocation.longitude}"

            // The search is updated first; the polling that follows does not change it.
            getSearchResultsForUsersCurrentLocation(addressText,
                lastLocation)

            pollForAccurateLocation()
        }

    }

    /**
     * A null address text becomes the coordinate text. For example, 51.5, -0.12 gives "51.5,
     * -0.12". The location is stored on the view model before the refresh is requested, so the
     * refresh uses these coordinates.
     */
    private fun getSearchResultsForUsersCurrentLocation(addressText: String?, lastLocation: Location) {
        val locationCoordinates = CoordinatesModel(lastLocation.latitude,
            lastLocation.longitude)

        val locationText = addressText ?: "${lastLocation.latitude}, ${lastLocation.longitude}"
        searchViewModel.updateSearchLocation(
            SearchLocation(
                locationDescription = locationText,
                locationCoordinates = locationCoordinates
            )
        )

        searchViewModel.refreshSearchResultsForUsersCurrentLocation()
    }

    /**
     * Compares the view model's current result location with the marker about to be centred.
     * Example: 7,200 m apart is more than 5,000 m, so zoomLevel becomes
     * SPREAD_OUT_RESULTS_ZOOM_LEVEL. Missing coordinates or a shorter distance leave it unchanged.
     */
    private fun updateZoomLevel(position: LatLng) {
        val lastSearchResultLatitude = searchViewModel.currentResult?.location?.lat
        val lastSearchResultLongitude = searchViewModel.currentResult?.location?.lng
        if (lastSearchResultLatitude != null && lastSearchResultLongitude != null) {
            val lastSearchLocation = LatLng(lastSearchResultLatitude, lastSearchResultLongitude)
            val currentSearchLocation = position

            val distanceBetweenSearches = lastSearchLocation.distanceBetweenInMeters(
                currentSearchLocation
                )

            // means its moved a long way from previous search
            if(distanceBetweenSearches > SPREAD_OUT_RESULTS_MIN_DISTANCE_IN_METERS) {
                zoomLevel = SPREAD_OUT_RESULTS_ZOOM_LEVEL
            }
        }
    }

    /**
     * The event content only signals that results changed; the redraw reads
     * searchResultsForMapView, not this list.
     */
    private fun handleSearchResultsEvent(searchResultsEvent: Event<out List<MapViewSearchResult>?>) {
        val results: List<MapViewSearchResult>? = searchResultsEvent.contentIfNotHandled

        if (results != null) {
            updateMap()
        }
    }

    private fun handleBookingQuote(bookingQuote: Event<out HiyaBookingQuoteModel?>) {
        val quote = bookingQuote.contentIfNotHandled
        // isResumed keeps a quote that arrives while this fragment is not resumed from triggering
        // navigation.
        if (quote != null && isResumed) {
            navigateSafe(R.id.action_nav_search_to_chooseAddOnsFragment)
        }
    }

    /**
     * Restores the normal icon for every recorded index and then forgets them, so no old highlight
     * is left behind.
     */
    private fun removeHighlightFromMarkersToClear() {
        markersToClear.forEach {
            removeHighlightFromSelectedMarker(it)
        }
        markersToClear.clear()
    }

    /**
     * Called after a completed card scroll. Out-of-range indices and the already selected marker
     * are ignored, which avoids redrawing and re-centring on the same marker.
     */
    private fun changeMarkerFromListScroll(index: Int) {
        if (index >= 0 &&
            index < mapMarkers.size &&
            !isMarkerSelected(index)) {
                removeHighlightFromMarkersToClear()
                val mapMarker = mapMarkers[index]
                markersToClear.add(index)
                highlightSelectedMarker(index, mapMarker)
        }
    }

    /**
     * Unlike the scroll path, this clears and re-applies the highlight even when the tapped marker
     * is already selected, so the camera re-centres on it.
     */
    private fun changeSelectedMarkerFromMarkerClick(marker: Marker?, index: Int?) {
        removeHighlightFromMarkersToClear()
        if (index != null && mapMarkers.indices.contains(index)) {
            markersToClear.add(index)
            val mapMarker = mapMarkers[index]
            highlightSelectedMarker(index, mapMarker)
        }
    }

    /**
     * Selection is simply membership in markersToClear.
     */
    private fun isMarkerSelected(index: Int): Boolean {
        return markersToClear.contains(index)
    }

    private fun removeHighlightFromSelectedMarker(index: Int) {
        if (index >= 0 && index < mapMarkers.size) {
            val mapMarkerToUpdate = mapMarkers[index]
            // Mirrors the unselected branch of getIconGenerator, reading the type stored when the
            // marker was built.
            val markerIconGenerator = when(mapMarkerToUpdate.markerType){
                VehicleMarkerType.NO_CHARGE -> noChargeIconGenerator
                VehicleMarkerType.QS_AND_IB -> bothQsAndIbIconGenerator
                VehicleMarkerType.INSTANT_BOOK -> instantBookIconGenerator
                VehicleMarkerType.QUICKSTART -> quickstartIconGenerator
                VehicleMarkerType.MULTIPLE_VEHICLES -> multipleVehiclesInOneLocationIconGenerator
                else -> standardIconGenerator
            }

            // The stored label is the price text, or the count for a multi-vehicle marker; under
            // no-charge booking the icon has no text, as when it was drawn.
            val icon = if (driverDetailsViewModel.isNoChargeForBooking()) {
                markerIconGenerator?.makeIcon()
            } else {
                markerIconGenerator?.makeIcon(mapMarkerToUpdate.dailyPriceString)
            }

            // Any exception from updating the marker is reported and swallowed, so one failed
            // marker does not stop the remaining ones from being cleared.
            try {
                val mapMarker = mapMarkerToUpdate.marker
                // Only markers created by addMapMarkers carry a tag, so placeholder entries and
                // untagged markers are skipped.
                if (mapMarker?.tag != null){
                    mapMarker.zIndex = 0F
                    if (icon != null) {
                        mapMarker.setIcon(BitmapDescriptorFactory.fromBitmap(icon))
                    }
                }

            } catch (e: Exception) {
                reportException(e)
            }
        }
    }

    /**
     * The counterpart of removeHighlightFromSelectedMarker: selected icon, z-index 1, then the
     * camera pans to the marker at the current zoom.
     */
    private fun highlightSelectedMarker(index: Int, mapMarker: VehiclePlaceMarker) {
        val markerIconGenerator = when(mapMarker.markerType){
            VehicleMarkerType.NO_CHARGE -> noChargeSelectedIconGenerator
            VehicleMarkerType.QS_AND_IB -> bothQsAndIbSelectedIconGenerator
            VehicleMarkerType.INSTANT_BOOK -> instantBookSelectedIconGenerator
            VehicleMarkerType.QUICKSTART -> quickstartSelectedIconGenerator
            VehicleMarkerType.MULTIPLE_VEHICLES -> multipleVehiclesInOneLocationSelectedIconGenerator
            else -> standardSelectedIconGenerator
        }

        // Same text rule as the unselected icon, so the label does not change when the highlight
        // moves.
        val icon = if(driverDetailsViewModel.isNoChargeForBooking()) {
            markerIconGenerator?.makeIcon()
        } else {
            markerIconGenerator?.makeIcon(mapMarker.dailyPriceString)
        }

        try {
            val mapMarkerItem = mapMarker.marker
            if (mapMarkerItem?.tag != null){
                mapMarkerItem.zIndex = 1F
                if (icon != null) {
                    mapMarkerItem.setIcon(BitmapDescriptorFactory.fromBitmap(icon))
                }
                val position = mapMarkerItem.position
                // The camera move is queued through getMapAsync and runs after the icon has
                // already been swapped.
                updateMapToNewLocation(position)
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Ties a marker tap back to its card: highlight first, then scroll the list to the same index.
     */
    inner class MapMarkerListener: GoogleMap.OnMarkerClickListener {
        override fun onMarkerClick(marker: Marker): Boolean {
            // The safe cast yields null for the untagged search-location pin, so tapping it
            // changes neither the highlight nor the list.
            val index = marker.tag as? Int

            if (index != null) {
                changeSelectedMarkerFromMarkerClick(marker, index)
                moveToItemInList(index)
            }
            // Returning false also lets the map run its default tap behaviour for the marker.
            return false
        }
    }

    private fun hideNoResultsForCurrentLocationMessage() {
        binding.searchResultsMapNoResultsGroup.visibility = View.GONE
    }

    /**
     * Hides the message whenever results exist. Otherwise it shows a message, pans to the searched
     * location and may ask the activity for a popup.
     */
    private fun updateScreenForEmptySearchResultsState(screenState: EmptySearchResultsScreenState) {
        if (!screenState.areSearchResultsEmpty) {
            hideNoResultsForCurrentLocationMessage()
            return
        }

        // Message precedence: non-blank text from the state, then its string resource, then
        // no_cars_search_results_error_message. For example, a blank message with a resource id
        // shows that resource.
        val stringId = screenState.textToDisplay?.messageResourceId
        val str = screenState.textToDisplay?.message
        var message = getString(R.string.no_cars_search_results_error_message)
        if (!str.isNullOrBlank()){
            message = str
        } else {
            if (stringId != null){
                message = getString(stringId)
            }
        }

        binding.searchResultsMapNoResultsMessage.text = message
        binding.searchResultsMapNoResultsGroup.visibility = View.VISIBLE

        // Pans at the current zoom; if there are no convertible coordinates, the camera stays
        // where it is.
        convertToLatLng(screenState.locationOfSearch)?.let { position ->
            updateMapToNewLocation(position)
        }

        // Requires the host activity to implement DriverSideActivityContract, and only shows the
        // popup while this fragment is resumed.
        if (screenState.showPleaseMarketForUsPopup && isResumed){
            (activity as DriverSideActivityContract).showPleaseMarketForUsPopup()
        }
    }

}
