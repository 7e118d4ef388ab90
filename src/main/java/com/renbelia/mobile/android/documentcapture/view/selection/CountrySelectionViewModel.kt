/*
 * Holds the country picker's selection and search state. init loads the countries, the not-listed
 * option and any prior selection from the fragment arguments, and primes the filter. View events
 * then change the selection or the query. Every path publishes a view state on a replaying shared
 * flow and button and keyboard instructions on a channel, and confirming sends the selection back
 * as a navigation event. init must run before any search, because allCountries is lateinit.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import javax.inject.Inject

import androidx.lifecycle.viewModelScope

import com.renbelia.mobile.android.commons.navigation.NavigationViewModel
import com.renbelia.mobile.android.yotidocs.common.test.EspressoOpen

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@EspressoOpen
internal class CountrySelectionViewModel @Inject
constructor(
    private val countryViewDataFilter: CountryViewDataFilter
) : NavigationViewModel() {

    // Not cleared when a search filters it out, so clearing the query shows it again.
    private var selectedCountryOption: CountrySelectionOptionViewData? = null
    private var countryNotListedOption: CountryNotListedViewData? = null

    private lateinit var allCountries: List<CountryViewData>

    // With a replay of 1 and DROP_OLDEST, tryEmit never fails, and a collector that subscribes
    // later still gets the latest state.
    private val viewState = MutableSharedFlow<CountrySelectionViewState>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // The channel is a rendezvous channel: each send suspends until the view takes the effect, and
    // each effect reaches only one collector.
    internal val sideEffectChannel = Channel<CountrySelectionSideEffect>()
    private val sideEffect: Flow<CountrySelectionSideEffect> = sideEffectChannel.receiveAsFlow()
    fun getSideEffect() = sideEffect

    fun getViewState(): Flow<CountrySelectionViewState> = viewState

    fun handleViewEvent(viewEvent: CountrySelectionViewEvent) {
        when (viewEvent) {
            is CountrySelectionViewEvent.CountrySelected -> onCountrySelected(viewEvent)
            CountrySelectionViewEvent.CountryConfirmed -> onCountryConfirmed()
            is CountrySelectionViewEvent.SearchCountry -> handleSearchQuery(viewEvent.query)
        }
    }

    fun init(args: CountrySelectionFragmentArgs) {
        allCountries = args.countries.toList()
        countryNotListedOption = args.countryNotListedOption
        val selectedCountry = args.selectedCountryOption
        selectedCountryOption = selectedCountry
        countryViewDataFilter.init(allCountries)
        viewState.tryEmit(
            CountrySelectionViewState.ShowCountrySelection(
                allCountries,
                countryNotListedOption,
                selectedCountryOption
            )
        )
        // With a prior selection the button starts enabled; otherwise it shows as disabled.
        emitSideEffects(
            hideCtaButton = false,
            country = selectedCountry,
            hideKeyboard = false
        )
    }

    private fun handleSearchQuery(query: String) {
        // A blank query such as "  " counts as no query and restores the full list with the
        // not-listed option.
        when (hasQuery(query)) {
            false -> {
                viewState.tryEmit(
                    CountrySelectionViewState.ShowCountrySelection(
                        allCountries,
                        countryNotListedOption,
                        selectedCountryOption
                    )
                )
                emitSideEffects(
                    hideCtaButton = false,
                    country = selectedCountryOption,
                    hideKeyboard = false
                )
            }
            else -> filterCountries(query)
        }
    }

    private fun hasQuery(query: String) = query.isNotBlank()

    // The sends run in a coroutine so the caller doesn't suspend. A null country gives
    // HideCtaButton when hideCtaButton is true, and ShowCtaButtonDisabled otherwise. A country
    // gives ShowCtaButtonEnabled, then HideKeyboard if requested, so hideKeyboard only matters for
    // a non-null country.
    private fun emitSideEffects(
        hideCtaButton: Boolean,
        country: CountrySelectionOptionViewData?,
        hideKeyboard: Boolean = false
    ) {
        viewModelScope.launch {
            if (country == null) {
                sideEffectChannel.send(
                    when (hideCtaButton) {
                        true -> CountrySelectionSideEffect.HideCtaButton
                        else -> CountrySelectionSideEffect.ShowCtaButtonDisabled
                    }
                )
            } else {
                sideEffectChannel.send(CountrySelectionSideEffect.ShowCtaButtonEnabled)
                if (hideKeyboard) {
                    sideEffectChannel.send(CountrySelectionSideEffect.HideKeyboard)
                }
            }
        }
    }

    private fun onCountrySelected(
        selected: CountrySelectionViewEvent.CountrySelected
    ) {
        // Tapping the current selection again emits nothing. Because the option here is non-null,
        // the effects are always ShowCtaButtonEnabled then HideKeyboard, whatever the query.
        if (selected.country != selectedCountryOption) {
            selectedCountryOption = selected.country
            emitSideEffects(
                hasQuery(selected.query),
                selectedCountryOption,
                true
            )
        }
    }

    private fun onCountryConfirmed() {
        // Throws IllegalArgumentException if confirm arrives before any option is selected.
        val country = requireNotNull(selectedCountryOption) {
            "Selected country is null, there is nothing to confirm!"
        }
        sendCoordinatorEvent(
            CountrySelectionNavigationEvent.NavigateBackWithResult(
                country
            )
        )
    }

    private fun filterCountries(query: String) {
        viewModelScope.launch {
            val filteredCountries = countryViewDataFilter.filter(query)
            // Keep the selection only while it is still among the search results
            val selectedCountry =
                selectedCountryOption.takeIf { it in filteredCountries }
            // For example, with France selected and the query "ger", the results lack France, so
            // selectedCountry is null and the view gets ShowCountrySearch with no selection.
            viewState.tryEmit(
                when (filteredCountries.isEmpty()) {
                    true -> CountrySelectionViewState.ShowNoSearchResults
                    else -> CountrySelectionViewState.ShowCountrySearch(
                        filteredCountries,
                        selectedCountry
                    )
                }
            )
            // Because hideCtaButton is true, a selection that isn't in the results hides the
            // button instead of disabling it.
            emitSideEffects(
                hideCtaButton = true,
                country = selectedCountry,
                hideKeyboard = false
            )
        }
    }
}
