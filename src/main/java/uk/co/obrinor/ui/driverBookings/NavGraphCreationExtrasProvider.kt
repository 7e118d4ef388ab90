package uk.co.obrinor.ui.driverBookings

import androidx.navigation.d_2
import ps.l_2
import r4.a_2
import t6.p_2

internal class NavGraphCreationExtrasProvider(
    private val extrasProducer: (() -> a_2)?,
    private val backStackEntryDelegate: l_2<d_2>
) : Function0<a_2> {

    /**
     * A non-null extrasProducer wins; otherwise the delegate's default creation extras are used.
     */
    override fun invoke(): a_2 {
        return extrasProducer?.invoke()
            ?: p_2.a(backStackEntryDelegate).defaultViewModelCreationExtras
    }
}
