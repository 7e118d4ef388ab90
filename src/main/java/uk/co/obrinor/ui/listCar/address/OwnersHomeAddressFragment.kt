package uk.co.obrinor.ui.listCar.address

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import com.google.android.material.textfield.TextInputLayout
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentOwnersHomeAddressBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivity
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel

class OwnersHomeAddressFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentOwnersHomeAddressBinding
    private val viewModel: ListCarViewModel by activityViewModels()

    private fun canUserSaveLocation(): Boolean {
        return binding.ownersHomeAddressAddressLine1Input.text.isNullOrBlank()
            .not() && binding.ownersHomeAddressCityInput.text.isNullOrBlank()
            .not() && binding.ownersHomeAddressPostcodeInput.text.isNullOrBlank()
            .not()
    }

    fun handleActionOutcomeEvent(event: Event<ActionOutcome>) {
        // A null result from getContentIfNotHandled does nothing, so the loading indicator is left
        // as it is.
        event.getContentIfNotHandled()?.let {
            (activity as? ListCarActivity)?.hideLoading()
            when (it) {
                is ActionOutcome.SuccessfulOutcome -> {
                    navigateSafe(R.id.action_ownersHomeAddressFragment_to_whatTimesFragment)
                }

                is ActionOutcome.FailedOutcomeWithMessage -> {
                    // If the message cannot be turned into a string, the generic error text is
                    // shown instead.
                    val errorMessage = TextToDisplay.getStringFromTextToDisplay(
                        it.messageToDisplay,
                        resources
                    ) ?: getString(R.string.error_generic_somethingWentWrong)
                    (activity as? ListCarActivityContract)?.showErrorPopup(errorMessage)
                }

                else -> {}
            }
        }
    }

    fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // The Boolean itself is ignored, so any delivered content, even false, triggers a save.
        event.getContentIfNotHandled()?.let {
            onSaveButtonClick()
        }
    }

    /**
     * Values go out as typed, with null text becoming null; no check is made here beyond the
     * button's enabled state.
     */
    private fun onSaveButtonClick() {
        val line1 = binding.ownersHomeAddressAddressLine1Input.text?.toString()
        val line2 = binding.ownersHomeAddressAddressLine2Input.text?.toString()
        val city = binding.ownersHomeAddressCityInput.text?.toString()
        val county = binding.ownersHomeAddressCountyInput.text?.toString()
        val postcode = binding.ownersHomeAddressPostcodeInput.text?.toString()
        viewModel.addOwnersAddress(
            line1,
            line2,
            city,
            county,
            postcode
        )
    }

    /**
     * Runs only when the field loses focus, so a required field shows its error after the user
     * leaves it blank and clears it once the field holds text.
     */
    private fun onTextFocusChange(view: View, hasFocus: Boolean, inputLayout: TextInputLayout?){
        if(hasFocus){
            return
        }
        if((view as? EditText)?.text.isNullOrBlank()){
            inputLayout?.error = getString(R.string.error_ownersHomeAddressField)
        } else {
            inputLayout?.error = null
        }
        updateSaveButton()
    }

    private fun setListeners(){
        binding.ownersHomeAddressAddressLine1Input.setOnFocusChangeListener { v, hasFocus ->
            onTextFocusChange(view = v, hasFocus = hasFocus, inputLayout = binding.ownersHomeAddressAddressLine1Til)
        }
        // Optional fields never get an error, but leaving them still refreshes the button state.
        binding.ownersHomeAddressAddressLine2Input.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus){
                updateSaveButton()
            }
        }
        binding.ownersHomeAddressCityInput.setOnFocusChangeListener { v, hasFocus ->
            onTextFocusChange(view = v, hasFocus = hasFocus, inputLayout = binding.ownersHomeAddressCityTil)
        }
        binding.ownersHomeAddressCountyInput.setOnFocusChangeListener { _, hasFocus ->
            if(!hasFocus){
                updateSaveButton()
            }
        }
        // The postcode is re-checked on every edit rather than on focus loss, so text set by the
        // radio group also updates the button.
        binding.ownersHomeAddressPostcodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
            }

        })
        // Prefill the postcode from the owner's primary location when that option is picked
        binding.ownersHomeAddressRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if(checkedId == R.id.owners_home_address_postcode){
                // Picking the option fills in the owner's primary postcode; any other choice
                // clears the field, which leaves the button disabled.
                binding.ownersHomeAddressPostcodeInput.setText(viewModel.owner?.primaryLocation?.postcode)
            } else {
                binding.ownersHomeAddressPostcodeInput.setText(null)
            }
            updateSaveButton()
        }

    }

    private fun showPostcodeOptionIfNeeded(){
        val primaryLocation = viewModel.owner?.primaryLocation
        val postcode = primaryLocation?.postcode
        // With no owner, no primary location or a blank postcode, the whole radio group is hidden.
        val visibility = if(postcode.isNullOrBlank()){
            View.GONE
        } else {
            View.VISIBLE
        }
        binding.ownersHomeAddressPostcode.text = postcode
        binding.ownersHomeAddressRadioGroup.visibility = visibility
    }

    private fun updateSaveButton(){
        val shouldButtonBeEnabled = canUserSaveLocation()
        (activity as? ListCarActivity)?.changePrimaryButtonEnabledStatus(shouldButtonBeEnabled)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded; the bound layout is used instead.
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentOwnersHomeAddressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPostcodeOptionIfNeeded()
        viewModel
            .primaryButtonEventLiveData
            .observe(viewLifecycleOwner) { handlePrimaryButtonEvent(it) }
        viewModel
            .actionOutcomeEventLiveData
            .observe(viewLifecycleOwner) { handleActionOutcomeEvent(it) }

        // Sets the starting button state from the current field contents before any listener
        // exists; empty fields give a disabled button.
        updateSaveButton()
        // Attached last, so showPostcodeOptionIfNeeded and the first button update run without
        // triggering listeners.
        setListeners()
    }
}
