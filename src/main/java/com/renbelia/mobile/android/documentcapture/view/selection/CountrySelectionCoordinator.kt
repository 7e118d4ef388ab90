/*
 * Handles the navigation event that leaves country selection with a confirmed result. It posts the
 * result to the parent fragment manager under a fixed request key, then pops the back stack. bind
 * must run before any event arrives, because it sets navController. Events of any other type
 * return false and are left unhandled.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.renbelia.mobile.android.commons.navigation.NavigationEvent
import com.renbelia.mobile.android.commons.navigation.NavigatorMediator
import com.renbelia.mobile.android.commons.navigation.NestedFragmentNavigationCoordinator
import javax.inject.Inject

class CountrySelectionCoordinator @Inject constructor(
    navigatorMediator: NavigatorMediator,
) : NestedFragmentNavigationCoordinator(navigatorMediator) {

    /**
     * Set only in bind; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    override fun bind(fragment: Fragment, containerId: Int) {
        super.bind(fragment, containerId)
        navController = fragment.findNavController()
    }

    override fun onNavigationEvent(event: NavigationEvent): Boolean =
        when (event) {
            is CountrySelectionNavigationEvent.NavigateBackWithResult -> {
                // The result is set before popping, so a listener registered under
                // "COUNTRY_SELECTION_REQUEST_KEY" on this manager can read
                // "COUNTRY_SELECTION_RESULT_KEY" once the screen closes.
                fragment.parentFragmentManager
                    .setFragmentResult(
                        "COUNTRY_SELECTION_REQUEST_KEY",
                        bundleOf("COUNTRY_SELECTION_RESULT_KEY" to event.countryConfirmedResult)
                    )
                navController.popBackStack()
                // Returning true marks the event as consumed.
                true
            }
            else -> false
        }
}
