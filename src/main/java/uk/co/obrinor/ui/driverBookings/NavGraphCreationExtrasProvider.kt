/*
 * Supplies CreationExtras for a view model, using the optional producer first and otherwise the
 * defaults read through the lazy back stack entry.
 */
package uk.co.obrinor.ui.driverBookings

import androidx.navigation.NavBackStackEntry
import kotlin.Lazy
import androidx.lifecycle.viewmodel.CreationExtras
import t6.p_2

internal class NavGraphCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val backStackEntryDelegate: Lazy<NavBackStackEntry>
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // A null producer, or one returning null, falls back to defaultViewModelCreationExtras.
        return extrasProducer?.invoke()
            ?: p_2.a(backStackEntryDelegate).defaultViewModelCreationExtras
    }
}
