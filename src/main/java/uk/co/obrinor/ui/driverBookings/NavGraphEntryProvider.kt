package uk.co.obrinor.ui.driverBookings

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.a_2

internal class NavGraphEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<NavBackStackEntry> {

    /**
     * Resolved again on every call from the fragment and navGraphId.
     */
    override fun invoke(): NavBackStackEntry {
        return a_2
            .a(fragment)
            .A(navGraphId)
    }
}
