/*
 * Returns the host activity's default view model factory, read fresh on each invoke;
 * requireActivity throws IllegalStateException if the fragment has no activity when this runs.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

public final class ActivityFactoryProvider(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
   override operator fun invoke(): ViewModelProvider.Factory {
      val factory: ViewModelProvider.Factory = this.fragment.requireActivity().defaultViewModelProviderFactory;
      return factory;
   }
}
