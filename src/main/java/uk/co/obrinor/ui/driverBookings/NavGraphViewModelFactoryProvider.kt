package uk.co.obrinor.ui.driverBookings

import androidx.lifecycle.m1_2
import androidx.navigation.d_2
import ps.l_2
import t6.p_2

internal class NavGraphViewModelFactoryProvider(
    private val backStackEntryDelegate: l_2<d_2>
) : Function0<m1_2.b_2> {

    /**
     * Always the delegate's default factory; no other factory can be supplied here.
     */
    override fun invoke(): m1_2.b_2 {
        return p_2
        .a(backStackEntryDelegate)
        .defaultViewModelProviderFactory
    }
}
