/*
 * Hands out the host activity's ViewModelStore, so view models obtained through it live with the
 * activity rather than with this fragment.
 */
package uk.co.obrinor.ui.driverBookings.bookingScreen

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

public final class ActivityStoreProvider(private val fragment: Fragment) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
   override operator fun invoke(): ViewModelStore {
      val store: ViewModelStore = this.fragment.requireActivity().viewModelStore;
      return store;
   }
}
