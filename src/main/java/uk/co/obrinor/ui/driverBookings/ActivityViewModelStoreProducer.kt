/*
 * Returns the host activity's view-model store, so view models stored there outlive this fragment.
 */
package uk.co.obrinor.ui.driverBookings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
