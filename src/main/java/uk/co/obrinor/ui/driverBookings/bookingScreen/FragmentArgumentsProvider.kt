/*
 * Returns the fragment's arguments, read at each invoke, and throws IllegalStateException naming
 * the fragment when none were set, so callers never receive a null Bundle.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

public final class FragmentArgumentsProvider(private val fragment: Fragment) : Lambda<Bundle>(0), Function0<Bundle> {
   override operator fun invoke(): Bundle {
      val arguments: Bundle? = this.fragment.arguments;
      if (arguments == null) {
         throw IllegalStateException("Fragment " + this.fragment + " has null arguments");
      } else {
         return arguments;
      }
   }
}
