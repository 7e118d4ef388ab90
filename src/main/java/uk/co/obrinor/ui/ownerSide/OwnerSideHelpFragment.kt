/*
 * Shows a static help layout and opens the Intercom messenger on its Home space once the view
 * exists. Each time the fragment resumes, it tells the host activity through
 * OwnerSideActivityContract that the help screen is open.
 */
package uk.co.obrinor.ui.ownerSide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import uk.co.obrinor.R
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class OwnerSideHelpFragment : GeneralBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_static_help, container, false)
    }

    /**
     * onResume runs on every return to this screen, so the host is told each time. The cast throws
     * ClassCastException if the activity does not implement the contract.
     */
    override fun onResume() {
        super.onResume()
        (activity as OwnerSideActivityContract).onOpenHelpScreen()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Intercom.client().present(IntercomSpace.Home)
    }
}
