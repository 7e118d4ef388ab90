/*
 * Supplies creation extras from the optional producer, else from the defaults of the fragment's
 * host activity.
 */
package uk.co.obrinor.ui.driverBookings

import androidx.fragment.app.Fragment

internal class ActivityViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> r4.a_2)?,
    private val fragment: Fragment
) : () -> r4.a_2 {
    /**
     * The fallback also applies when the producer is present but returns null.
     */
    override fun invoke() =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
