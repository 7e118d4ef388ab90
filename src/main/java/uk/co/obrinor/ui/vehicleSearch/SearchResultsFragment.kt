/*
 * Ties the search bar to the activity-scoped VehicleSearchViewModel. Each tap on the bar opens a
 * picker: Places autocomplete, a date dialog followed by a time dialog, or the sort and filter
 * sheet. The picker's result is written into the view model, and the bar is then redrawn from
 * viewModel.searchInputs. LiveData from the view model drives the loading state, error popups, bar
 * refreshes, the first search and the move to the no-results screen. A single child fragment in
 * search_results_frame_layout shows the results, and the two button listener interfaces swap it
 * between map and list.
 */
package uk.co.obrinor.ui.vehicleSearch

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import dagger.hilt.android.AndroidEntryPoint
import org.threeten.bp.LocalDateTime
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentSearchResultsBinding
import uk.co.obrinor.models.helpers.CoordinatesModel
import uk.co.obrinor.models.helpers.EmptySearchResultsScreenState
import uk.co.obrinor.models.helpers.SearchInputs
import uk.co.obrinor.models.helpers.SearchLocation
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Loading
import uk.co.obrinor.models.helpers.base.PopupToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverSide.DriverSideActivityContract
import uk.co.obrinor.ui.vehicleSearch.filters.SearchSortAndFilterOuterFragment
import uk.co.obrinor.ui.vehicleSearch.list.SearchResultsListFragment
import uk.co.obrinor.ui.vehicleSearch.map.SearchResultsMapFragment
import uk.co.obrinor.utilities.TimepickerUtil
import uk.co.obrinor.utilities.convertToCalendar

/**
 * The search tab: the bar with place, dates and filters over the results, shown as a map or as a
 * list. It starts the first search once the default dates are known, and searches again when the
 * place, a date or a filter changes. A search with no results opens the no-results screen.
 */
@AndroidEntryPoint
class SearchResultsFragment : Hilt_SearchResultsFragment(),
    SearchResultsListFragment.MapButtonListener,
    SearchResultsMapFragment.ListButtonListener {

    private lateinit var binding: FragmentSearchResultsBinding
    /**
     * Scoped to the activity, so the sheet's tabs and the result children read and write the same
     * search inputs as this fragment.
     */
    private val viewModel: VehicleSearchViewModel by activityViewModels()

    /**
     * Set up as a property initializer because registerForActivityResult must be called before the
     * fragment is created. A result without a data intent is ignored whatever its code. Codes
     * other than OK and the Places error, such as a cancel, do nothing.
     */
    private val placeSelectionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val data = result.data ?: return@registerForActivityResult
            when (result.resultCode) {
                // The place carries only the fields that openPlaceSelection asked for.
                Activity.RESULT_OK -> onPlaceSelected(Autocomplete.getPlaceFromIntent(data))
                Autocomplete.RESULT_ERROR ->
                    viewModel.handleLocationSelectionError(Autocomplete.getStatusFromIntent(data))
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        binding = FragmentSearchResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()

        // Observed with viewLifecycleOwner, so these observers end with the view and are
        // registered again for a new view. LiveData hands its latest value to a new observer, so a
        // recreated view can run these handlers at once with old values.
        viewModel.loadingLiveData.observe(viewLifecycleOwner, ::handleLoading)
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, ::handleErrorMessage)
        viewModel.searchInputsLiveData.observe(viewLifecycleOwner, ::handleSearchInputsEvent)
        viewModel.defaultBookingDateTimesReadyLiveData.observe(viewLifecycleOwner, ::handleDefaultDatesReady)
        viewModel.emptySearchResultsScreenStateEventLiveData.observe(viewLifecycleOwner, ::handleEmptySearchResults)

        // Guarded so that after a configuration change the map or list child restored by the
        // fragment manager is kept, not replaced by a new map.
        if (childFragmentManager.findFragmentById(R.id.search_results_frame_layout) == null) {
            showResultsFragment(SearchResultsMapFragment.newInstance(this))
        }
        // Fills the bar from the current inputs at once, so a recreated view shows place, dates
        // and filter count without waiting for an event.
        updateSearchInputsBar(viewModel.searchInputs)
        // A missing date means defaults are still needed. The view model then posts
        // defaultBookingDateTimesReadyLiveData, and handleDefaultDatesReady turns that into the
        // first search.
        if (viewModel.searchInputs.startDateTime == null || viewModel.searchInputs.endDateTime == null) {
            viewModel.setDefaultBookingDatesForSearch()
        }
    }

    private fun setListeners() {
        with(binding.searchResultsInputSection) {
            setLocationClickListener { openPlaceSelection() }
            setStartDateClickListener { openDateSelector(isStartDate = true) }
            setEndDateClickListener { openDateSelector(isStartDate = false) }
            setFiltersClickListener { openSortAndFilters() }
        }
    }

    /**
     * newInstance(this) gives the child this fragment as its button listener. replace removes the
     * current child, so the frame holds one results view.
     */
    override fun onClickMapButton() = showResultsFragment(SearchResultsMapFragment.newInstance(this))

    override fun onClickListButton() = showResultsFragment(SearchResultsListFragment.newInstance(this))

    /**
     * commit applies the replace later on the main thread, not before this method returns.
     */
    private fun showResultsFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(R.id.search_results_frame_layout, fragment)
            .commit()
    }

    private fun updateSearchInputsBar(searchInputs: SearchInputs) {
        with(binding.searchResultsInputSection) {
            setLocation(searchInputs.location.locationDescription)
            setStartDate(searchInputs.startDateTime)
            setEndDate(searchInputs.endDateTime)
            setAppliedFiltersCount(searchInputs.numberOfFiltersSet())
        }
    }

    private fun openPlaceSelection() {
        // onPlaceSelected reads address, name and latLng, so any field it comes to need must be
        // added to this list.
        val fields = listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)
        placeSelectionLauncher.launch(
            Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields).build(requireContext())
        )
    }

    private fun onPlaceSelected(place: Place) {
        // A place without coordinates gives null coordinates rather than an error.
        val coordinates = place.latLng?.let { CoordinatesModel(it.latitude, it.longitude) }
        // Cleared before the update and the refresh, so both run with the search no longer flagged
        // as default.
        viewModel.isDefaultSearch = false
        // The description falls back from address to name to an empty string. For example, a place
        // with no address but the name "Station" shows "Station".
        viewModel.updateSearchLocation(SearchLocation(place.address ?: place.name ?: "", coordinates))
        // The bar is redrawn before the refresh starts, so the new place shows while results load.
        updateSearchInputsBar(viewModel.searchInputs)
        viewModel.refreshSearchResults()
    }

    /**
     * One tap sets both date and time: the date dialog opens first and its callback opens the time
     * dialog. Cancelling either dialog goes to SelectionCancelListener.
     */
    private fun openDateSelector(isStartDate: Boolean) {
        val current: LocalDateTime = (if (isStartDate) viewModel.searchInputs.startDateTime else viewModel.searchInputs.endDateTime)
            ?: LocalDateTime.now()
        // The picker months run 0 to 11, while monthValue runs 1 to 12, so March (3) is passed as
        // 2.
        val picker = DatePickerDialog.newInstance(
            { _, year, monthOfYear, dayOfMonth ->
                // The picker's month is zero-based; the view model takes 1 to 12.
                if (isStartDate) viewModel.updateResultsStartDate(year, monthOfYear + 1, dayOfMonth)
                else viewModel.updateResultsEndDate(year, monthOfYear + 1, dayOfMonth)
                // current was taken when the date dialog opened. The time dialog therefore starts
                // at the old value's hour and minute, or at now when none was set.
                openTimeSelector(isStartDate, current)
            },
            current.year,
            current.monthValue - 1,
            current.dayOfMonth
        )
        if (isStartDate) {
            // The start may not go before the view model's minimum. A maximum is set only when the
            // view model returns one.
            picker.setMinDate(viewModel.getMinStartDateTime().convertToCalendar())
            viewModel.getMaxStartDateTime()?.let { picker.setMaxDate(it.convertToCalendar()) }
        } else {
            // The end's minimum depends on the start already chosen, so the end date cannot be
            // picked before it. A null start is passed through as it is.
            picker.setMinDate(viewModel.getMinEndDateTime(viewModel.searchInputs.startDateTime).convertToCalendar())
            viewModel.getMaxEndDateTime()?.let { picker.setMaxDate(it.convertToCalendar()) }
        }
        picker.setOnCancelListener(SelectionCancelListener(isStartDate))
        // isAdded keeps a detached fragment from calling parentFragmentManager, which throws
        // IllegalStateException when there is no manager.
        if (isAdded) picker.show(parentFragmentManager, "SearchDatePickerDialog")
    }

    private fun openTimeSelector(isStartDate: Boolean, current: LocalDateTime) {
        val picker = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, _ ->
                if (isStartDate) viewModel.updateResultsStartTime(hourOfDay, minute)
                else viewModel.updateResultsEndTime(hourOfDay, minute)
                // The search runs only after a time is chosen, so picking a date alone starts no
                // search. The flag tells the view model which end changed.
                viewModel.fetchSearchResultsForUpdatedBookingDateTime(isStartDate)
            },
            current.hour,
            current.minute,
            true
        )
        // Narrows the time choices only when the view model gives both hours and the end is after
        // the start; otherwise the whole day stays open.
        TimepickerUtil.addTimepickerSettingsForBusinessHours(
            picker,
            viewModel.getBusinessHoursStartTime(),
            viewModel.getBusinessHoursEndTime()
        )
        // A cancel here, after a date was already taken, goes through the same clear call as a
        // cancel of the date dialog.
        picker.setOnCancelListener(SelectionCancelListener(isStartDate))
        if (isAdded) picker.show(parentFragmentManager, "SearchTimePickerDialog")
    }

    private fun openSortAndFilters() {
        if (isAdded) {
            // Shown through childFragmentManager so that the sheet's parentFragment is this
            // fragment. The sheet's onSubmit relies on that to call onSortAndFiltersApplied.
            SearchSortAndFilterOuterFragment().show(childFragmentManager, SearchSortAndFilterOuterFragment.TAG)
        }
    }

    /**
     * Called by the sort and filter sheet once its choices are in the view model and its filters
     * tab has searched again.
     */
    fun onSortAndFiltersApplied() {
        // Redraws the bar so the applied-filter count and inputs match the sheet's choices.
        updateSearchInputsBar(viewModel.searchInputs)
    }

    /**
     * The as? cast gives null for any other kind of activity, and the call is then skipped.
     */
    private fun handleLoading(loading: Loading) {
        (activity as? DriverSideActivityContract)?.handleLoading(loading)
    }

    private fun handleErrorMessage(event: Event<PopupToDisplay?>) {
        event.contentIfNotHandled?.let { (activity as? DriverSideActivityContract)?.showErrorBottomSheetPopup(it) }
    }

    private fun handleSearchInputsEvent(event: Event<SearchInputs>) {
        event.contentIfNotHandled?.let { updateSearchInputsBar(it) }
    }

    private fun handleDefaultDatesReady(event: Event<Boolean>) {
        // The Boolean inside is not read; only the arrival of the event matters.
        event.contentIfNotHandled?.let {
            if (viewModel.shouldAttemptBeMadeToFetchInitialSearchResults()) {
                viewModel.getResultsWhenUsersCurrentLocationUnknown()
            }
        }
    }

    private fun handleEmptySearchResults(state: EmptySearchResultsScreenState) {
        // Navigation happens only while the fragment is resumed. A state arriving at any other
        // time is dropped, not kept for later.
        if (state.areSearchResultsEmpty && isResumed) {
            navigateSafe(SearchResultsFragmentDirections.actionNavigationSearchToNoSearchResultsFragment())
        }
    }

    /**
     * An inner class so it can reach viewModel. Each dialog gets its own instance that remembers
     * which end the dialog was for.
     */
    private inner class SelectionCancelListener(private val isStartDate: Boolean) : DialogInterface.OnCancelListener {
        override fun onCancel(dialog: DialogInterface?) {
            if (isStartDate) viewModel.clearResultUpdateStartDateTime() else viewModel.clearResultUpdateEndDateTime()
        }
    }
}
