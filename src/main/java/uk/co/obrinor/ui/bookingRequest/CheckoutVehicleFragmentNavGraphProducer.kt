/*
 * Looks up the back stack entry for the graph navGraphId through the fragment's NavController.
 * getBackStackEntry throws IllegalArgumentException when that graph is not on the back stack.
 */
package uk.co.obrinor.ui.bookingRequest

import androidx.fragment.app.Fragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.findNavController

class CheckoutVehicleFragmentNavGraphProducer(private val fragment: Fragment, private val navGraphId: Int) : Function0<NavBackStackEntry> {
    override fun invoke(): NavBackStackEntry {
        return fragment.findNavController().getBackStackEntry(navGraphId)
    }
}
