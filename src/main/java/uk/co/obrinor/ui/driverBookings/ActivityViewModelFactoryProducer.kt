package uk.co.obrinor.ui.driverBookings

import androidx.fragment.app.Fragment
import androidx.lifecycle.m1_2

internal class ActivityViewModelFactoryProducer(private val fragment: Fragment) : () -> m1_2.b_2 {
    /**
     * Reads the activity's default factory per call; throws while the fragment is detached.
     */
    override fun invoke(): m1_2.b_2 =
        fragment.requireActivity().defaultViewModelProviderFactory
}
