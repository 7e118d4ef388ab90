/*
 * Hosts the outer frame of the owner's car calendar. It inflates its view binding and sets a
 * fade-through transition. It also sends the toolbar back button to the activity's back handling.
 */
package uk.co.obrinor.ui.ownerHub.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.databinding.FragmentOwnersCarOuterCalendarBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.NavigationUtils

class OwnersCarOuterCalendarFragment: GeneralBaseFragment() {

    // region Variables & Properties

    private lateinit var binding: FragmentOwnersCarOuterCalendarBinding

    // endregion

    // region Lifecycle & Setup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fade-through rules are added in onCreate, before the view is built.
        with(NavigationUtils) { addTransitionRulesForFadeThroughToDestinationFragment() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentOwnersCarOuterCalendarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    // endregion

    // region Functions

    private fun setupToolbar() {
        binding.outerCalendarBackButton.setOnClickListener {
            // Going through the dispatcher runs any registered back callbacks, just as a system
            // back press would. It does nothing if the fragment has no activity.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    // endregion

}
