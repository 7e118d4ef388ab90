/*
 * Lazily yields the host activity's default ViewModel factory for the given fragment.
 */
package uk.co.obrinor.ui.bookingRequest

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProducer(
    private val fragment: Fragment,
) : kotlin.Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached when this runs.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
