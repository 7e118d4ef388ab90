/*
 * Gives the ViewModelStore of the back stack entry behind the Lazy delegate, so view models kept
 * there are cleared once that entry leaves the back stack.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

public final class BackStackEntryStoreProvider(private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
   override operator fun invoke(): ViewModelStore {
      val store: ViewModelStore = this.backStackEntryDelegate.value.viewModelStore;
      return store;
   }
}
