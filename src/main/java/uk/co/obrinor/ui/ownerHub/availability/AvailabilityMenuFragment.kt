/*
 * Shows the availability menu, whose two buttons open the availability calendar or the
 * availability settings screen. In onCreate, NavigationUtils transition rules are added before any
 * view exists. Then onCreateView inflates the binding, and onViewCreated attaches the click
 * listeners. Because of this order, listeners are only wired once the binding has been assigned.
 */
package uk.co.obrinor.ui.ownerHub.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAvailabilityMenuBinding
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.NavigationUtils

class AvailabilityMenuFragment: GeneralBaseFragment() {

    /**
     * Assigned in onCreateView. Reading it before then throws, because it is lateinit.
     */
    private lateinit var binding: FragmentAvailabilityMenuBinding

    private fun setListeners() {
        // Each button hands off to its own private handler, so changing a destination only touches
        // that handler.
        binding.apply {
            availabilityMenuCalendarButton.setOnClickListener {
                onCalendarClick()
            }

            availabilityMenuSettingsButton.setOnClickListener {
                onSettingsClick()
            }
        }
    }

    private fun onCalendarClick() {
        navigateSafe(R.id.action_availabilityMenuFragment_to_avalibilityCalendarFragment)
    }

    private fun onSettingsClick() {
        navigateSafe(R.id.action_availabilityMenuFragment_to_availabilitySettingsFragment)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the z-transform helper with NavigationUtils as receiver, in onCreate before the
        // view is created.
        with(NavigationUtils) { addTransitionRulesForZTransformToStartFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentAvailabilityMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }
}
