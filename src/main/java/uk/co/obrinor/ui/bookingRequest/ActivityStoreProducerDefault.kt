/*
 * Returns the host activity's ViewModelStore when invoked, giving activity-scoped view model
 * storage to the given fragment.
 */
package uk.co.obrinor.ui.bookingRequest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducerDefault(
    private val fragment: Fragment
) : kotlin.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
