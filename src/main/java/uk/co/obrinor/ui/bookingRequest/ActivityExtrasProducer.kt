package uk.co.obrinor.ui.bookingRequest

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The caller's producer takes priority; a null producer falls back to the activity.
 */
class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : kotlin.Function0<CreationExtras> {
    // Uses the given producer's extras if there are any, else the activity's defaults
    override fun invoke(): CreationExtras {
        // requireActivity throws if detached; extras are read on every call, never cached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
