/*
 * Supplies CreationExtras for an activity-scoped ViewModel. It prefers the caller's producer and
 * otherwise uses the host activity's defaults, which needs the fragment to be attached.
 */
package uk.co.obrinor.ui.bookingRequest

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CheckoutVehicleFragmentActivityExtrasProducer(
  private val extrasProducer: (() -> CreationExtras)? = null,
  private val fragment: Fragment,
 ) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
