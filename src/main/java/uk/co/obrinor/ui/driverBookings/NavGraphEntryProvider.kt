/*
 * Each call returns the d_2 for navGraphId, passing the fragment through a_2.a and then calling A
 * with that id.
 */
package uk.co.obrinor.ui.driverBookings

import androidx.fragment.app.Fragment
import androidx.navigation.d_2
import androidx.navigation.fragment.a_2

internal class NavGraphEntryProvider(
    private val fragment: Fragment,
    private val navGraphId: Int
) : Function0<d_2> {

    override fun invoke(): d_2 {
        return a_2
            .a(fragment)
            .A(navGraphId)
    }
}
