/*
 * Supplies the fragment's arguments Bundle each time it is invoked, as a Function0.
 */
package uk.co.obrinor.ui.driverBookings

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsBundleProvider(
    private val fragment: Fragment
) : Function0<Bundle> {

    override fun invoke(): Bundle {
        // Missing arguments throw instead of returning null.
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
