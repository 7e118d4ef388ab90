/*
 * Provides a base fragment for the driver-check consent screen, which inflates the consent layout
 * and wires its taps and checkbox. The binding is created in onCreateView and the listeners are
 * attached in onViewCreated, so the listeners always see a ready binding. Subclasses only decide
 * what a change in consent does.
 */
package uk.co.obrinor.ui.driverVerificationSharedScreens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.databinding.FragmentDriverCheckConsentBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

abstract class DriverCheckConsentBaseFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView, and reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDriverCheckConsentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDriverCheckConsentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    /**
     * Swaps the short declaration message for the full one, and nothing in this class switches it
     * back.
     */
    private fun onExpandDeclarationClick() {
        binding.apply {
            driverCheckConsentMessage03.visibility = View.VISIBLE
            driverCheckConsentMessage02.visibility = View.GONE
        }
    }

    private fun setListeners() {
        binding.driverCheckConsentMessage02.setOnClickListener {
            onExpandDeclarationClick()
        }

        binding.driverCheckConsentOptinCheckbox.setOnCheckedChangeListener { _, isChecked ->
            onConsentCheckboxChange(isChecked)
        }
    }

    /**
     * Called with the new state on every toggle of the opt-in checkbox.
     */
    abstract fun onConsentCheckboxChange(checked: Boolean)

}
