/*
 * The back stack entry sits behind a Lazy, so it is only resolved when the producer is missing or
 * returns null; each invoke calls the producer again rather than caching its result.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Lambda

// Uses the producer's extras when it gives any, else the back stack entry's defaults
public final class BackStackEntryExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val backStackEntryDelegate: Lazy<NavBackStackEntry>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
   override operator fun invoke(): CreationExtras {
      val producer: Function0<CreationExtras?>? = this.extrasProducer;
      if (producer != null) {
         val extras: CreationExtras? = producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // Reading value resolves the Lazy the first time and reuses that same entry on later calls.
      val defaultExtras: CreationExtras = this.backStackEntryDelegate.value.defaultViewModelCreationExtras;
      return defaultExtras;
   }
}
