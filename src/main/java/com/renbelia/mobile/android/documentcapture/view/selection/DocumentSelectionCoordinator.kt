/*
 * Turns the document selection's navigation events into moves on the fragment's NavController. One
 * event opens the country screen with the country list, the not-listed option and the current
 * choice. The other opens the chosen document's educational screen with that document, its country
 * code and the capture's objective. The method returns true for these two events and false for any
 * other, which it leaves unhandled here.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.commons.navigation.NavigationEvent
import com.renbelia.mobile.android.commons.navigation.NavigatorMediator
import com.renbelia.mobile.android.commons.navigation.NestedFragmentNavigationCoordinator
import com.renbelia.mobile.android.documentcapture.R
import com.renbelia.mobile.android.documentcapture.view.educational.DocumentEducationalArguments
import javax.inject.Inject

/**
 * The document selection's navigation: to the country screen, or on to the chosen document's
 * educational screen (whose Continue opens its scan guidelines).
 */
internal class DocumentSelectionCoordinator @Inject constructor(
    navigatorMediator: NavigatorMediator,
) : NestedFragmentNavigationCoordinator(navigatorMediator) {

    override fun onNavigationEvent(event: NavigationEvent): Boolean =
        when (event) {
            is DocumentSelectionNavigationEvent.NavigateToCountrySelection -> {
                // The country list becomes an array because the generated arguments class takes
                // one; each branch builds its destination's bundle before navigating.
                fragment.findNavController().navigate(
                    R.id.countrySelectionFragment,
                    CountrySelectionFragmentArgs(event.countries.toTypedArray(), event.countryNotListedOption, event.selectedCountryOption).toBundle()
                )
                true
            }
            is DocumentSelectionNavigationEvent.NavigateToDocumentEducational -> {
                fragment.findNavController().navigate(
                    R.id.documentEducationalFragment,
                    DocumentEducationalArguments(event.viewData, event.countryIso3Code, event.objective).toBundle()
                )
                true
            }
            else -> false
        }
}
