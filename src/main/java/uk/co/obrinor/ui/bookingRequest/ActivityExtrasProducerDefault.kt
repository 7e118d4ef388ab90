package uk.co.obrinor.ui.bookingRequest

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Behaves the same as the other extras producer; a null producer falls back to activity defaults.
 */
class ActivityExtrasProducerDefault(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.Function0<CreationExtras> {
    // Uses the given producer's extras if there are any, else the activity's defaults
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is detached; extras are read on every call, never
        // cached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
