/*
 * Supplies a ViewModelProvider.Factory each time it is invoked, reading
 * defaultViewModelProviderFactory from what p_2.a returns for the lazy back stack entry delegate.
 */
package uk.co.obrinor.ui.driverBookings

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import t6.p_2

internal class NavGraphViewModelFactoryProvider(
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return p_2
        .a(backStackEntryDelegate)
        .defaultViewModelProviderFactory
    }
}
