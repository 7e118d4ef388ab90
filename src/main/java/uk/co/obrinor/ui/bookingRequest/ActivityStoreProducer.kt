/*
 * Lazily yields the host activity's ViewModelStore, so view models resolved through it are scoped
 * to the activity.
 */
package uk.co.obrinor.ui.bookingRequest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProducer(
    private val fragment: Fragment
) : kotlin.Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
