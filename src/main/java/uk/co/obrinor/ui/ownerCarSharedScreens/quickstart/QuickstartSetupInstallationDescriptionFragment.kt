/*
 * Shows the quickstart installation description screen from its view-binding layout. In onCreate
 * it registers only the start-fragment Z-transform transition rule and no destination rule, so its
 * transition setup differs from the benefits screen.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.quickstart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.databinding.FragmentQuickstartSetupInstallationDescriptionBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.NavigationUtils

class QuickstartSetupInstallationDescriptionFragment : GeneralBaseFragment() {
    private lateinit var binding : FragmentQuickstartSetupInstallationDescriptionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // with brings the NavigationUtils helpers into scope, and the fragment stays the implicit
        // receiver of the helper call.
        with(NavigationUtils) { addTransitionRulesForZTransformToStartFragment() }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is stored in a lateinit field, so it must not be read before onCreateView
        // runs.
        binding = FragmentQuickstartSetupInstallationDescriptionBinding.inflate(inflater, container, false)
        return binding.root
    }

}
