package uk.co.obrinor.ui.driverBookings

import androidx.lifecycle.q1_2
import androidx.navigation.d_2
import ps.l_2
import t6.p_2

internal class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: l_2<d_2>
) : Function0<q1_2> {

    /**
     * Reads viewModelStore through the shared delegate on each call and stores nothing.
     */
    override fun invoke(): q1_2 {
        return p_2
            .a(backStackEntryDelegate)
            .viewModelStore
    }
}
