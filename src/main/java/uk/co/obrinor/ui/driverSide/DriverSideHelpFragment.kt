/*
 * Shows the driver help screen by inflating its layout and then opening the Intercom messenger on
 * its Home space. Each resume also tells the host activity, through DriverSideActivityContract,
 * that help was opened.
 */
package uk.co.obrinor.ui.driverSide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import uk.co.obrinor.R
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class DriverSideHelpFragment : GeneralBaseFragment() {

    /**
     * The cast throws ClassCastException if the host activity does not implement
     * DriverSideActivityContract.
     */
    override fun onResume() {
        super.onResume()
        (activity as DriverSideActivityContract).onOpenHelpScreen()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, group, savedInstanceState)
        return inflater.inflate(R.layout.fragment_driver_side_help, group, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time a view is created, so returning to this fragment with a fresh view
        // opens the messenger again.
        Intercom.client().present(IntercomSpace.Home)
    }
}
