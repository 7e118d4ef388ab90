/*
 * Inflates the driver-check consent layout and, once the view exists, wires its two controls:
 * tapping the second message swaps it for the third, and each opt-in checkbox change goes to the
 * subclass through onConsentCheckboxChange. The binding is set in onCreateView and read in
 * onViewCreated, so that order is required.
 */
package uk.co.obrinor.ui.registerUser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.databinding.FragmentDriverCheckConsentBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

/**
 * This is the base fragment class for the DriverCheckConsentFragment which handles common logic/layout for the sign-up journey
 */
abstract class DriverCheckConsentBaseFragment: GeneralBaseFragment() {

    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var binding: FragmentDriverCheckConsentBinding

    /**
     * One-way swap: nothing here shows the second message again.
     */
    private fun onExpandDeclarationClick() {
        binding.driverCheckConsentMessage03.visibility = View.VISIBLE
        binding.driverCheckConsentMessage02.visibility = View.GONE
    }

    abstract fun onConsentCheckboxChange(checked: Boolean)

    private fun setListeners() {

        binding.driverCheckConsentMessage02.setOnClickListener {
            onExpandDeclarationClick()
        }

        binding.driverCheckConsentOptinCheckbox.setOnCheckedChangeListener { _, isChecked ->
            onConsentCheckboxChange(isChecked)
        }
    }

    /**
     * Function inflates the layout.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Not attached to the container, since the fragment system adds the returned root itself.
        val binding = FragmentDriverCheckConsentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }


}
