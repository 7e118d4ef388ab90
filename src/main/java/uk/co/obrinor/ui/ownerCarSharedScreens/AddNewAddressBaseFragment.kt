/*
 * Collects a new address from five text fields and tells the subclass both whether saving is
 * allowed and what was entered. onCreateView sets the binding that every other method reads, so
 * onViewCreated can then report the starting save state and attach the listeners. Leaving the
 * address-line-1 or city field, leaving either optional field, and every postcode edit all pass
 * canUserSaveLocation to the abstract updateSaveButton. onSaveButtonClick hands the raw field
 * texts to addNewAddress.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import com.google.android.material.textfield.TextInputLayout

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAddNewAddressBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

abstract class AddNewAddressBaseFragment: GeneralBaseFragment() {
    private lateinit var binding: FragmentAddNewAddressBinding

    private fun setListeners() {
        binding.addNewAddressAddressLine1Input.setOnFocusChangeListener { view, hasFocus ->
            onTextFocusChange(
                view = view,
                hasFocus = hasFocus,
                layout = binding.addNewAddressAddressLine1Til
            )
        }

        // Optional fields never show an error. Losing focus here only re-checks the save state,
        // which does not depend on this field.
        binding.addNewAddressAddressLine2Input.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus)
                updateSaveButton()
        }

        binding.addNewAddressCityInput.setOnFocusChangeListener { view, hasFocus ->
            onTextFocusChange(
                view = view,
                hasFocus = hasFocus,
                layout = binding.addNewAddressCityTil
            )
        }

        binding.addNewAddressCountyInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus)
                updateSaveButton()
        }

        // The postcode is checked on every edit rather than on focus loss, so the button can
        // enable as soon as the last required field gets text. It never shows a blank error.
        binding.addNewAddressPostcodeInput.addTextChangedListener(
            object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                override fun afterTextChanged(s: Editable?) {
                    updateSaveButton()
                }
            }
        )

    }

    private fun updateSaveButton() {
        updateSaveButton(canUserSaveLocation())
    }

    /**
     * Acts only when focus leaves. A view that is not an EditText counts as empty, so its layout
     * gets the error. A null layout shows nothing, but the save state is still refreshed.
     */
    private fun onTextFocusChange(
        view: View,
        hasFocus: Boolean,
        layout: TextInputLayout?
    ) {
        if (!hasFocus) {
            val editText = view as? EditText
            val isEmpty = editText?.text.isNullOrBlank()

            if (isEmpty) {
                layout?.error = getString(R.string.general_cannot_be_blank_error)
            } else {
                layout?.error = null
            }

            updateSaveButton()
        }
    }

    fun canUserSaveLocation(): Boolean {
        return (
            !binding.addNewAddressAddressLine1Input.text.isNullOrBlank() &&
            !binding.addNewAddressCityInput.text.isNullOrBlank() &&
            !binding.addNewAddressPostcodeInput.text.isNullOrBlank()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAddNewAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Texts are passed as they stand, untrimmed and possibly blank. Nothing here checks
     * canUserSaveLocation, so the subclass's button state is the only gate shown.
     */
    fun onSaveButtonClick() {
        val addressLine1 = binding.addNewAddressAddressLine1Input.text?.toString()
        val addressLine2 = binding.addNewAddressAddressLine2Input.text?.toString()
        val city = binding.addNewAddressCityInput.text?.toString()
        val county = binding.addNewAddressCountyInput.text?.toString()
        val postcode = binding.addNewAddressPostcodeInput.text?.toString()

        addNewAddress(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            city = city,
            county = county,
            postcode = postcode
        )

    }

    abstract fun addNewAddress(
        addressLine1: String?,
        addressLine2: String?,
        city: String?,
        county: String?,
        postcode: String?
    )
    abstract fun updateSaveButton(canSave: Boolean)

    /**
     * This runs after onCreateView has set binding. Calling updateSaveButton before any listener
     * exists makes the button match the fields before the user touches them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateSaveButton()
        setListeners()
    }
}
