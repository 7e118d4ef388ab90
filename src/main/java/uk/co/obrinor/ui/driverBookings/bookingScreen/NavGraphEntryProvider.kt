/*
 * Looks up, through the fragment's NavController, the back stack entry for the given graph id;
 * getBackStackEntry throws IllegalArgumentException if no such entry is on the back stack.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

public final class NavGraphEntryProvider(private val fragment: Fragment, private val navGraphId: Int) : Lambda<NavBackStackEntry>(0), Function0<NavBackStackEntry> {
   override operator fun invoke(): NavBackStackEntry {
      val entry: NavBackStackEntry = this.fragment.findNavController().getBackStackEntry(this.navGraphId);
      return entry;
   }
}
