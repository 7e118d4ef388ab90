/*
 * Shows the installation step of the quickstart flow, with installation costs, an opt-in checkbox
 * and a message for owners who have already requested installation. It holds no state of its own.
 * It reads and writes flow state on the fragment two levels up, which is cast to
 * QuickstartSetupBaseFragment. When that cast fails, the calls are skipped and defaults are used.
 * Ticking the checkbox stores the choice for the session and enables the container's primary
 * button. The cost link opens the info bottom sheet.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.quickstart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentQuickstartInstallationRequestBinding
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.NavigationUtils

class QuickstartInstallationRequestFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentQuickstartInstallationRequestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // with() makes NavigationUtils the receiver so that its member can be called, while this
        // fragment stays reachable as the outer receiver.
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            FragmentQuickstartInstallationRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen is set up before the listeners are attached, so restoring the checkbox from
        // the session does not fire the change listener and write the same value back.
        setupScreen()
        setListeners()
    }

    private fun setListeners() {
        with(binding.ownerHubQuickstartInstallationRequest) {
            setQuickstartCostListener(QuickstartCostListener())
            setInstallQsOnCheckedChangeListener(InstallQsOnCheckedChangeListener())
        }
    }

    /**
     * This handles taps on the cost link by opening the quickstart info bottom sheet.
     */
    private inner class QuickstartCostListener : View.OnClickListener {
        override fun onClick(view: View?) {
            // The qualified this makes the outer fragment, not this inner listener, the receiver
            // for navigateSafe.
            this@QuickstartInstallationRequestFragment.navigateSafe(
                R.id.action_installationCarExplanationFragment_to_quickstartInfoBottomSheetFragment
            )
        }
    }

    /**
     * Each toggle is mirrored into the container: checking stores true for the session and enables
     * the primary button, and unchecking stores false and disables it.
     */
    private inner class InstallQsOnCheckedChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
            (parentFragment?.parentFragment as? QuickstartSetupBaseFragment)?.setQuickstartRequestedInSession(isChecked)
            (parentFragment?.parentFragment as? QuickstartSetupBaseFragment)?.updatePrimaryButtonState(isChecked)
        }
    }

    private fun setupScreen() {
        // Costs fall back to the non-London variant when no setup parent is found.
        val inGreaterLondon = (parentFragment?.parentFragment as? QuickstartSetupBaseFragment)?.isInGreaterLondon() ?: false
        // Without a setup parent the checkbox stays hidden
        val showCheckbox = !((parentFragment?.parentFragment as? QuickstartSetupBaseFragment)?.isQuickstartRequested() ?: true)
        with(binding.ownerHubQuickstartInstallationRequest) {
            setInstallationCosts(inGreaterLondon)
            isCheckboxVisible(showCheckbox)
            // The checkbox is only restored when it is shown, using the session flag, so ticking
            // it and coming back to this step keeps it ticked.
            if (showCheckbox) setQuickstartCheckboxState((parentFragment?.parentFragment as? QuickstartSetupBaseFragment)?.isQuickstartRequestedInSession() ?: false)
        }

        // The requested message and the checkbox are mutually exclusive: exactly one of them is
        // visible.
        binding.ownerHubQuickstartInstallationRequestedMessage.visibility = if (showCheckbox) View.GONE else View.VISIBLE
    }
}
