package uk.co.obrinor.ui.driverBookings

import androidx.fragment.app.Fragment
import androidx.lifecycle.q1_2

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> q1_2 {
    /**
     * Resolved on each call; requireActivity throws if the fragment is not attached.
     */
    override fun invoke(): q1_2 = fragment.requireActivity().viewModelStore
}
