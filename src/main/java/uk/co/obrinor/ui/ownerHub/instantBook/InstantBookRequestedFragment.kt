/*
 * Shows a confirmation screen after an instant book request. The primary button navigates to the
 * vehicle hub, and the back button hands off to the activity's back-press dispatcher. onCreate
 * sets up fade-through transition rules through NavigationUtils. The binding is inflated in
 * onCreateView before onViewCreated attaches the click listeners that use it.
 */
package uk.co.obrinor.ui.ownerHub.instantBook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentInstantBookRequestedBinding
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.NavigationUtils

class InstantBookRequestedFragment : GeneralBaseFragment() {
    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentInstantBookRequestedBinding

    private fun setListeners() {
        binding.instantBookRequestedPrimaryButton.setOnClickListener {
            // Goes through navigateSafe instead of calling the navigation controller directly.
            navigateSafe(R.id.action_instantBookRequestedFragment_to_vehicleHubFragment)
        }
    }

    private fun setupToolbar() {
        binding.instantBookRequestedBackButton.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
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
        // Passing false to attachToRoot lets the fragment system add the root view to the
        // container.
        binding = FragmentInstantBookRequestedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setListeners()
    }
}
