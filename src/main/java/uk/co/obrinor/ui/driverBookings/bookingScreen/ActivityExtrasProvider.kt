/*
 * Builds the CreationExtras used when a view model is obtained through the fragment's host
 * activity. Nothing is cached: each invoke asks the producer again, and the fallback calls
 * requireActivity, which throws if the fragment is not attached at that moment.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the producer's extras when it gives any, else the activity's defaults
public final class ActivityExtrasProvider(private val extrasProducer: Function0<CreationExtras?>?, private val fragment: Fragment) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
   override operator fun invoke(): CreationExtras {
      val producer: Function0<CreationExtras?>? = this.extrasProducer;
      if (producer != null) {
         val extras: CreationExtras? = producer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      val defaultExtras: CreationExtras = this.fragment.requireActivity().defaultViewModelCreationExtras;
      return defaultExtras;
   }
}
