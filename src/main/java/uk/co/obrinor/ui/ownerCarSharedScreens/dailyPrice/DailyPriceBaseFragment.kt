/*
 * Drives a full-screen bottom-sheet dialog where the user picks a daily price from three suggested
 * amounts or types a custom whole number, then saves it. The pricing rules live in subclasses:
 * this base class calls the abstract methods for warnings, for turning a selection into a price,
 * for whether saving is allowed, and for the save itself. Data arrives from outside through
 * setDailyPriceScreenState, and user input comes back through the radio group, the text field and
 * the save button. The binding exists only after onCreateView, so every public method needs the
 * view to be created first.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.dailyPrice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDailyPriceBinding
import uk.co.obrinor.ui.ownerCarSharedScreens.dailyPrice.DailyPriceScreenState.OptionSelected
import uk.co.obrinor.ui.ownerCarSharedScreens.dailyPrice.DailyPriceScreenState.WarningMessage
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.onTextChangeListener
import uk.co.obrinor.utilities.setInputValidationListeners

abstract class DailyPriceBaseFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView; calling setDailyPriceScreenState or the loading methods before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDailyPriceBinding

    // region Abstract methods
    /**
     * Each PriceScreen has different warning messages and validation.
     */
    abstract fun getDailyPriceWarningMessage(dailyPrice: Int?): WarningMessage?
    abstract fun updateDailyPrice(dailyPrice: Int?)
    /**
     * Receives null when no radio button is checked, or when custom amount is checked but its text
     * is not a valid Int.
     */
    abstract fun getDailyPriceFromOptionSelected(optionSelected: OptionSelected?): Int?
    abstract fun canUserSaveDailyPriceAmount(dailyPrice: Int?): Boolean
    // endregion

    // region Android lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the fullscreen theme to apply.
        this.setStyle(STYLE_NORMAL, R.style.RentalPriceDialogFullscreenTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToParent is false because the fragment machinery adds the returned root itself.
        binding = FragmentDailyPriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }
    // endregion

    // region Event listeners and callbacks
    private fun setListeners() {
        // Both listeners send the raw text to the same handler, so warning and save state follow
        // the field whichever one fires.
        binding.dailyPriceCustomAmountTextInput.setInputValidationListeners { input ->
            updateScreenForNewCustomAmountInput(input)
        }
        binding.dailyPriceCustomAmountTextInput.onTextChangeListener { input ->
            updateScreenForNewCustomAmountInput(input)
        }
        binding.dailyPriceSaveButton.setOnClickListener {
            onSaveClick()
        }
        binding.dailyPriceRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            onRadioButtonSelection(checkedId)
        }
    }

    private fun onSaveClick() {
        // The checked button id maps to an option; custom amount text such as "abc" or "" gives
        // null instead of CustomAmount.
        val optionSelected = when (binding.dailyPriceRadioGroup.checkedRadioButtonId) {
            R.id.daily_price_suggested_minimum -> OptionSelected.SuggestedMinimum
            R.id.daily_price_suggested_maximum -> OptionSelected.SuggestedMaximum
            R.id.daily_price_suggested_average -> OptionSelected.SuggestedAverage
            R.id.daily_price_custom_amount -> {
                val customAmount =
                    binding.dailyPriceCustomAmountTextInput.text.toString().toIntOrNull()
                if (customAmount != null) {
                    OptionSelected.CustomAmount(customAmount)
                } else {
                    null
                }
            }
            else -> null
        }
        val dailyPrice = getDailyPriceFromOptionSelected(optionSelected)
        updateScreenForNewDailyPrice(dailyPrice)
        // The warning and button state are refreshed first, so a rejected price shows why; on
        // success the button stays in loading state until hideLoadingOnButton is called.
        if (canUserSaveDailyPriceAmount(dailyPrice)) {
            showLoadingOnButton()
            updateDailyPrice(dailyPrice)
        }
    }
    // endregion

    // region Public interface
    fun setDailyPriceScreenState(dailyPriceScreenState: DailyPriceScreenState) {
        // Order matters: checking a radio button fires onRadioButtonSelection, which enables save
        // and may clear the warning, so the warning and isEnabled from the state are applied last
        // to win.
        setRadioButtonAmounts(dailyPriceScreenState)
        setRadioSelection(dailyPriceScreenState)
        updateCustomAmount(dailyPriceScreenState)
        updateWarningMessage(dailyPriceScreenState.warningMessage)
        binding.dailyPriceSaveButton.isEnabled = dailyPriceScreenState.isSaveButtonEnabled
    }
    // endregion

    // region Update UI
    private fun updateWarningMessage(warningMessage: WarningMessage?) {
        // A message argument takes priority and is formatted into the resource string; a null
        // warning yields null, which hides the text view.
        val warningMessageText =
            if (warningMessage?.messageArg != null)
                getString(warningMessage.messageResId, warningMessage.messageArg)
            else if (warningMessage?.messageResId != null)
                getString(warningMessage.messageResId)
            else
                null
        setWarningMessage(warningMessageText)
    }

    private fun updateCustomAmount(dailyPriceScreenState: DailyPriceScreenState) {
        val customAmount =
            when (dailyPriceScreenState.optionSelected) {
                is OptionSelected.CustomAmount -> dailyPriceScreenState.optionSelected.customAmount.toString()
                else -> null
            }
        // setText(null) empties the field whenever the selected option is not a custom amount.
        binding.dailyPriceCustomAmountTextInput.setText(customAmount)
    }

    private fun setRadioButtonAmounts(dailyPriceScreenState: DailyPriceScreenState) {
        // A null suggestion leaves that button's existing label unchanged rather than blanking it.
        dailyPriceScreenState.suggestedMinimum?.let {
            binding.dailyPriceSuggestedMinimum.text =
                getString(R.string.daily_price_suggested_minimum, it)
        }
        dailyPriceScreenState.suggestedMaximum?.let {
            binding.dailyPriceSuggestedMaximum.text =
                getString(R.string.daily_price_suggested_maximum, it)
        }
        dailyPriceScreenState.suggestedAverage?.let {
            binding.dailyPriceSuggestedAverage.text =
                getString(R.string.daily_price_suggested_average, it)
        }
    }

    private fun setRadioSelection(dailyPriceScreenState: DailyPriceScreenState) {
        val radioButton = when (dailyPriceScreenState.optionSelected) {
            is OptionSelected.SuggestedMinimum -> binding.dailyPriceSuggestedMinimum
            is OptionSelected.SuggestedMaximum -> binding.dailyPriceSuggestedMaximum
            is OptionSelected.SuggestedAverage -> binding.dailyPriceSuggestedAverage
            is OptionSelected.CustomAmount -> binding.dailyPriceCustomAmount
            else -> null
        }
        if (radioButton != null) {
            radioButton.isChecked = true
        } else {
            // clearCheck fires the group listener with -1, which takes the non-custom branch of
            // onRadioButtonSelection and hides the input.
            binding.dailyPriceRadioGroup.clearCheck()
        }
    }

    fun setWarningMessage(warningMessageText: String?) {
        binding.dailyPriceWarningMessage.text = warningMessageText
        if (warningMessageText == null) binding.dailyPriceWarningMessage.visibility = View.GONE
        else binding.dailyPriceWarningMessage.visibility = View.VISIBLE
    }
    // endregion

    // region Updates based on Input
    private fun updateScreenForNewCustomAmountInput(source: String) {
        // Anything that is not a plain Int gives null, e.g. "12a" or "99999999999" (beyond Int
        // range).
        val dailyPrice = source.toIntOrNull()
        updateScreenForNewDailyPrice(dailyPrice)
    }

    private fun updateScreenForNewDailyPrice(dailyPrice: Int?) {
        updateWarningMessage(getDailyPriceWarningMessage(dailyPrice))
        binding.dailyPriceSaveButton.isEnabled = canUserSaveDailyPriceAmount(dailyPrice)
    }

    private fun onRadioButtonSelection(checkedId: Int) {
        if (checkedId == R.id.daily_price_custom_amount) {
            showCustomAmountInput()
            // Save is enabled before any validation; text already in the field, such as "40", is
            // then re-checked through canUserSaveDailyPriceAmount, which can disable it again.
            binding.dailyPriceSaveButton.isEnabled = true
            if (binding.dailyPriceCustomAmountTextInput.text.toString().isNotBlank()) {
                updateScreenForNewCustomAmountInput(binding.dailyPriceCustomAmountTextInput.text.toString())
            }
        } else {
            hideCustomAmountInput()
            // Suggested amounts skip input checks here; onSaveClick still runs
            // canUserSaveDailyPriceAmount before saving.
            binding.dailyPriceSaveButton.isEnabled = true
            setWarningMessage(null)
        }
    }
    // endregion

    // region Loading
    fun showLoadingOnButton() {
        ButtonUtil.showLoadingOnPurpleButton(
            binding.dailyPriceSaveButton,
            binding.dailyPriceSaveButtonLoading
        )
    }

    fun hideLoadingOnButton() {
        ButtonUtil.hideLoadingOnPurpleButton(
            binding.dailyPriceSaveButton,
            binding.dailyPriceSaveButtonLoading
        )
    }
    // endregion

    // region Helper methods
    private fun showCustomAmountInput() {
        // Hiding keeps the typed text, so switching back to custom amount restores and
        // re-validates it.
        binding.dailyPriceCustomAmountTextInput.visibility = View.VISIBLE
    }

    private fun hideCustomAmountInput() {
        binding.dailyPriceCustomAmountTextInput.visibility = View.GONE
    }
    // endregion
}
