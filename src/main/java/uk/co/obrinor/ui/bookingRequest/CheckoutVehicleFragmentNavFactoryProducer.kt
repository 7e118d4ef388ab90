/*
 * Returns the default ViewModel factory of the lazily held back stack entry, and reading value on
 * the first invoke triggers the entry lookup.
 */
package uk.co.obrinor.ui.bookingRequest

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.Lazy

class CheckoutVehicleFragmentNavFactoryProducer(private val backStackEntry: Lazy<NavBackStackEntry>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return backStackEntry.value.defaultViewModelProviderFactory
    }
}
