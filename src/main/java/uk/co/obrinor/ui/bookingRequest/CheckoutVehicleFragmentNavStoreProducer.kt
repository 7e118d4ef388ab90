/*
 * Returns the ViewModelStore of the lazily held back stack entry, so the ViewModels it holds live
 * as long as that entry stays on the back stack.
 */
package uk.co.obrinor.ui.bookingRequest

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class CheckoutVehicleFragmentNavStoreProducer(private val backStackEntry: Lazy<NavBackStackEntry>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return backStackEntry.value.viewModelStore
    }
}
