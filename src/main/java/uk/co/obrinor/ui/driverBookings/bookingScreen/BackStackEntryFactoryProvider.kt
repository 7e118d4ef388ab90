/*
 * Returns the default view model factory of the back stack entry behind the Lazy delegate; the
 * entry is resolved on the first read of value, not when this object is built.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

public final class BackStackEntryFactoryProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
   override operator fun invoke(): ViewModelProvider.Factory {
      val factory: ViewModelProvider.Factory = this.backStackEntryDelegate.value.defaultViewModelProviderFactory;
      return factory;
   }
}
