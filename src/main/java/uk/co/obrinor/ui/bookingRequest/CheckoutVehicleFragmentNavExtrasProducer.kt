/*
 * Supplies CreationExtras for a ViewModel scoped to a navigation back stack entry. The caller's
 * producer wins; only when none is given is the lazy entry resolved and its defaults used.
 */
package uk.co.obrinor.ui.bookingRequest

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class CheckoutVehicleFragmentNavExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)? = null,
  private val backStackEntry: Lazy<NavBackStackEntry>,
 ) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: backStackEntry.value.defaultViewModelCreationExtras
    }
}
