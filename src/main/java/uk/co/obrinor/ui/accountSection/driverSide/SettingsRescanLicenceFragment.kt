/*
 * Inflates the settings screen for rescanning a licence through its view binding and, once the
 * view exists, wires a click listener onto the scan button.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uk.co.obrinor.databinding.FragmentSettingsRescanLicenceBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class SettingsRescanLicenceFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws, so setListeners is only called from
     * onViewCreated, after inflation.
     */
    private lateinit var binding: FragmentSettingsRescanLicenceBinding

    private fun setListeners() {
        binding.settingsRescanLicenceScanButton.setOnClickListener {
            onRescanClick()
        }
    }

    private fun onRescanClick() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The last argument is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingsRescanLicenceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }
}
