package uk.co.obrinor.ui.accountSection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import com.google.android.material.textfield.TextInputLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAccountAddressBinding
import uk.co.obrinor.models.helpers.HiyaLocationModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

abstract class AccountAddressBaseFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentAccountAddressBinding


    private fun setListeners() {

        // The lambdas below capture this local, so they act on the binding instance present when
        // the listeners were registered.
        val binding = this.binding

        binding.accountAddressAddressLine1Input.onFocusChangeListener =
            View.OnFocusChangeListener() { view, hasFocus ->
                onTextFocusChange(view, hasFocus, binding.accountAddressAddressLine1Til)
            }

        // Optional fields show no error; leaving them only rechecks the save button.
        binding.accountAddressAddressLine2Input.onFocusChangeListener =
            View.OnFocusChangeListener() { _, hasFocus -> if (!hasFocus) updateSaveButton() }

        binding.accountAddressCityInput.onFocusChangeListener =
            View.OnFocusChangeListener() { view, hasFocus ->
                onTextFocusChange(view, hasFocus, binding.accountAddressCityTil)
            }

        binding.accountAddressCountyInput.onFocusChangeListener =
            View.OnFocusChangeListener() { _, hasFocus -> if (!hasFocus) updateSaveButton() }

        // The postcode is rechecked on every edit rather than on focus loss, so setText in
        // updateScreen also refreshes the button state.
        binding.accountAddressPostcodeInput.addTextChangedListener(
            afterTextChanged = {
                updateSaveButton()
            }
        )

    }


    /**
     * Acts only when focus leaves; a blank field, or a view that is not an EditText, gets the
     * cannot-be-empty error on its layout.
     */
    private fun onTextFocusChange(view: View, hasFocus: Boolean, layout: TextInputLayout?) {
        if (hasFocus) return
        val text = (view as? EditText)?.text
        if (text.isNullOrBlank()) {
            layout?.error = getString(R.string.cannot_be_empty)
        } else {
            layout?.error = null
        }
        updateSaveButton()
    }

    private fun updateSaveButton() {
        val line1 = binding.accountAddressAddressLine1Input.text
        val city = binding.accountAddressCityInput.text
        val postcode = binding.accountAddressPostcodeInput.text

        // Whitespace-only text counts as empty, so a postcode of "  " keeps the button disabled.
        val isValid = !line1.isNullOrBlank() &&
                !city.isNullOrBlank() &&
                !postcode.isNullOrBlank()

        isSaveButtonEnabled(isValid)
    }

    abstract fun updatePrimaryAddress(hiyaLocation: HiyaLocationModel)
    abstract fun isSaveButtonEnabled(isEnabled: Boolean)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        binding = FragmentAccountAddressBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }


    fun onSaveClick() {

        // Empty inputs become empty strings rather than null, and this method does no validity
        // check of its own.
        val hiyaLocation = HiyaLocationModel(
            line1 = binding.accountAddressAddressLine1Input.text
                ?.toString(),
            line2 = binding.accountAddressAddressLine2Input.text
                ?.toString(),
            city = binding.accountAddressCityInput.text
                ?.toString(),
            county = binding.accountAddressCountyInput.text
                ?.toString(),
            postcode = binding.accountAddressPostcodeInput.text
                ?.toString()
        )

        updatePrimaryAddress(hiyaLocation)

    }

    /**
     * A null property clears the matching field.
     */
    fun updateScreen(location: HiyaLocationModel) {
        binding.accountAddressAddressLine1Input.setText(location.line1)
        binding.accountAddressAddressLine2Input.setText(location.line2)
        binding.accountAddressCityInput.setText(location.city)
        binding.accountAddressCountyInput.setText(location.county)
        binding.accountAddressPostcodeInput.setText(location.postcode)
    }

}
