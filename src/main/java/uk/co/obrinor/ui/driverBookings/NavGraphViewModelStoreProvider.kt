/*
 * Supplies a ViewModelStore each time it is invoked, reading viewModelStore from what p_2.a
 * returns for the lazy back stack entry delegate.
 */
package uk.co.obrinor.ui.driverBookings

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import t6.p_2

internal class NavGraphViewModelStoreProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return p_2
            .a(backStackEntryDelegate)
            .viewModelStore
    }
}
