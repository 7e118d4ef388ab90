/*
 * Hosts the outer layout of the availability screens, whose toolbar has a back button. In
 * onCreate, the fade-through transition rules from NavigationUtils are applied. Then onCreateView
 * inflates the binding, and onViewCreated first enlarges the back button's touch area and then
 * wires its click.
 */
package uk.co.obrinor.ui.ownerHub.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.databinding.FragmentAvailabilityOuterContainerBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.NavigationUtils

class AvailabilityOuterContainerFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView. Both setupToolbar and the touch-area call in onViewCreated rely on
     * it being set.
     */
    private lateinit var binding: FragmentAvailabilityOuterContainerBinding


    private fun setupToolbar() {
        binding.apply {
            ownersCarAvailabilityBackButton.setOnClickListener {
                // Routes the press through the activity's OnBackPressedDispatcher, so any
                // registered back callbacks receive it. If the fragment has no activity, nothing
                // happens.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForFadeThroughToDestinationFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentAvailabilityOuterContainerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Extend the view areas (to increase clickable area)
        binding.apply {
            // The back button is measured against ownerVehicleAvailabilityLayoutContainer, and 150
            // is passed unchanged to ButtonUtil.
            ButtonUtil.extendViewsTouchableArea(
                parentView = ownerVehicleAvailabilityLayoutContainer,
                buttonView = ownersCarAvailabilityBackButton,
                extendSizeValue = 150
            )
        }

        setupToolbar()
    }
}
