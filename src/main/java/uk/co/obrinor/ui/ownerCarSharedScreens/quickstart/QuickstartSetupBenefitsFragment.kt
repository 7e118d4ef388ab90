/*
 * Shows the quickstart setup benefits screen by inflating its view-binding layout. In onCreate,
 * before any view exists, it registers both the start-fragment and destination-fragment
 * Z-transform transition rules from NavigationUtils.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.quickstart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.databinding.FragmentQuickstartSetupBenefitsBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.NavigationUtils

class QuickstartSetupBenefitsFragment : GeneralBaseFragment() {
    private lateinit var binding : FragmentQuickstartSetupBenefitsBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // apply makes NavigationUtils the receiver, so its extension helpers can be called on this
        // fragment through the labelled this.
        NavigationUtils.apply {
            this@QuickstartSetupBenefitsFragment.addTransitionRulesForZTransformToStartFragment()
            this@QuickstartSetupBenefitsFragment.addTransitionRulesForZTransformToDestinationFragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated with attachToRoot false because the fragment manager attaches the
        // returned root itself.
        binding = FragmentQuickstartSetupBenefitsBinding.inflate(inflater, container, false)
        return binding.root
    }

}
