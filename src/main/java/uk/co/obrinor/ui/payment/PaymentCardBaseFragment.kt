package uk.co.obrinor.ui.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import com.stripe.android.Stripe
import com.stripe.android.model.Address
import com.stripe.android.model.CardParams
import com.stripe.android.model.Token
import com.stripe.android.ApiResultCallback
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAddPaymentCardBinding
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.PaymentInfoModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.KeyboardUtil
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.onTextChangeListener
import uk.co.obrinor.utilities.removeErrorState
import uk.co.obrinor.utilities.setInputValidationListeners
import uk.co.obrinor.utilities.setToErrorState
import uk.co.obrinor.utilities.stripAllWhiteSpaces

/**
 * ## Purpose
 *
 * Acts as a base class for all fragments that wish to provide screens
 * related to setting a payment card. It provides screen flows,
 * functionality, and UI components for showing and accepting new payment
 * cards to the user.
 *
 * ## Usage
 * 1. When a screen needs to, and is able to show the add payment card flow,
 *    have that screen inherit from [PaymentCardBaseFragment].
 * 2. From your [onViewCreated] or similar method, call [updateScreenWithUser].
 *     It will show either the existing card or the add card flow.
 * 3. Fill in the abstract methods.
 */
abstract class PaymentCardBaseFragment : GeneralBaseFragment() {

    // Private members -----------------------------------------------------------------------------

    private lateinit var binding: FragmentAddPaymentCardBinding



    // Methods -------------------------------------------------------------------------------------

    private fun fetchStripeToken(
        cardNumber: String,
        expMonth: Int,
        expYear: Int,
        cvc: String,
        postCode: String
    ) {
        // Returns before the loading state is shown, so a detached fragment never leaves the
        // button spinning.
        val activity = getActivity() ?: return
        showLoadingOnButton()

        // Init Stripe
        val stripe: Stripe? = try {
            // If construction throws, the error is reported and the flow stops with the default
            // setup message and the spinner hidden.
            Stripe(activity, getString(R.string.STRIPE_PUBLISHABLE_KEY))
        } catch (e: IllegalArgumentException) {
            reportException(e)
            null
        }
        if (stripe == null) {
            hideLoadingOnButton()
            val message = getString(R.string.error_message_payment_setup_default)
            showErrorMessage(message)
        }

        // Attempt to get a payment token
        if (stripe != null) {
            val cardParams = CardParams(
                number = cardNumber,
                expMonth = expMonth,
                expYear = expYear,
                cvc = cvc,
                address = Address(postalCode = postCode)
            )
            val stripeCallback = StripeCallback()
            // The token request is asynchronous. From here on, StripeCallback owns hiding the
            // loading state or handing the token to updatePaymentCard.
            stripe.createCardToken(
                cardParams,
                callback = stripeCallback
            )
        }
    }

    private fun hidePostCodeAndAddressMismatchError() {
        binding.addNewPaymentPostcodeErrorMessage.visibility = GONE
        binding.addNewPaymentPostcodeTextInput.removeErrorState()
    }

    /**
     * Treated as matching when either the input or the verified postcode is blank.
     */
    private fun postcodeAndVerifiedAddressMatch(postcode: String?): Boolean {
        // A blank input or a blank verified postcode counts as a match, so the mismatch check only
        // applies when both are present.
        if (postcode.isNullOrBlank() || verifiedAddressPostCode.isNullOrBlank()) {
            return true
        }
        val strippedInput = postcode.stripAllWhiteSpaces()
        val verifiedAddress = verifiedAddressPostCode?.stripAllWhiteSpaces()
        // Whitespace is removed and case is ignored, so "x1 2y" matches "X12Y".
        return verifiedAddress.equals(strippedInput, ignoreCase = true)
    }

    private fun setListeners() {
        // Setup on change listeners
        with(binding) {
            addNewPaymentCardNumberTextInput.onTextChangeListener { text ->
                updateAddPaymentButtonStateFromTextChange(text)
            }
            addNewPaymentExpiryDateTextInput.onTextChangeListener { text ->
                updateAddPaymentButtonStateFromTextChange(text)
            }
            addNewPaymentCvcTextInput.onTextChangeListener { text ->
                updateAddPaymentButtonStateFromTextChange(text)
            }
            // This listener only clears the mismatch error, and only once the input is longer than
            // four characters and matches. The error itself is only raised on save.
            addNewPaymentPostcodeTextInput.onTextChangeListener { text ->
                if (text.length > 4 && postcodeAndVerifiedAddressMatch(text)) {
                    hidePostCodeAndAddressMismatchError()
                }
                updateAddPaymentButtonStateFromTextChange(text)
            }
            addNewPaymentPostcodeTextInput.setInputValidationListeners { _ ->
                activity?.let {
                    KeyboardUtil.hideKeyboard(it)
                }
            }
        }
    }

    /**
     * Will show the add payment card flow. Updates button state.
     */
    private fun showAddPaymentCardScreen() {
        // Hiding the existing-card group first keeps only one of the two groups visible.
        binding.addPaymentCardExistingPaymentCardGroup.visibility = GONE
        binding.addNewPaymentCardGroup.visibility = VISIBLE
        showAddPaymentPrimaryButton()
        // This runs after showAddPaymentPrimaryButton, so the enabled state reflects the current
        // inputs rather than the forced enable from the existing-card button.
        updateAddPaymentCardButtonState()
    }

    /**
     * Shows the flows for seeing the existing card that the user already
     * has assigned to them. It does automatically change the button action
     * itself.
     *
     * @param last4 last four digits of the existing card.
     * @param model used to show the card brand image.
     */
    private fun showExistingPaymentCardScreen(last4: String, model: PaymentInfoModel?) {
        binding.addNewPaymentCardGroup.visibility = GONE
        binding.addPaymentCardExistingPaymentCardGroup.visibility = VISIBLE
        binding.addPaymentExistingCardNumber.text =
            getString(R.string.payment_card_ending_in_digits_msg, last4)
        // This runs on every switch so a previous card's brand image is replaced or cleared.
        updateCardImage(model)
        showExistingCardPrimaryButton()
    }

    /**
     * Will show the postcode mismatch message and put the postcode input
     * in its error state. Does not update button state.
     */
    private fun showPostCodeAndAddressMismatchError() {
        with(binding) {
            addNewPaymentPostcodeErrorMessage.text =
                getString(R.string.cpv_error_message_postcode_mismatch)
            addNewPaymentPostcodeErrorMessage.visibility = VISIBLE
            addNewPaymentPostcodeTextInput.setToErrorState()
        }
    }

    /**
     * Re-evaluates the add payment button state on every change, so a value pasted or
     * autofilled whole counts as well as one typed a character at a time.
     */
    private fun updateAddPaymentButtonStateFromTextChange(latestInput: String) {
        updateAddPaymentCardButtonState()
    }

    /**
     * Will disable the add payment button when the user have empty text fields.
     */
    private fun updateAddPaymentCardButtonState() {
        with(binding) {
            val isAllInputPresent =
                addNewPaymentPostcodeTextInput.text.toString().isNotBlank() &&
                        addNewPaymentExpiryDateTextInput.text.toString().isNotBlank() &&
                        addNewPaymentCardNumberTextInput.text.toString().isNotBlank() &&
                        addNewPaymentCvcTextInput.text.toString().isNotBlank()
            setPrimaryButtonEnabledState(isAllInputPresent)
        }
    }

    private fun updateCardImage(model: PaymentInfoModel?) {
        val resourceId = model?.getCardDrawableResId()
        if (resourceId == null) {
            // Clears any previously shown brand when no drawable is available.
            binding.addPaymentExistingCardBrand.setImageDrawable(null)
        } else {
            binding.addPaymentExistingCardBrand.setImageResource(resourceId)
        }
    }

    /**
     * If the primary button is hidden, it will do nothing.
     */
    open fun hideLoadingOnButton() {
        with(binding) {
            if (usesBaseFragmentPrimaryButton) {
                ButtonUtil.hideLoadingOnPurpleButton(
                    paymentCardPrimaryButton,
                    paymentCardPrimaryButtonLoading
                )
            }
        }
    }

    /**
     * Provides UI feedback when the user successfully adds a card.
     *
     * Default implementation will hide loading on button and show a toast.
     */
    open fun onCardAddedSuccessfully() {
        hideLoadingOnButton()
        Popups.showToastMessage(activity, getString(R.string.toast_adding_card_successful), "SHORT")
    }

    /**
     * Called when adding the payment card failed.
     * Default implementation will hide loading on button.
     */
    open fun onCardUploadFailed() {
        hideLoadingOnButton()
    }

    /**
     * Will switch the view to the add payment card flow.
     */
    fun onChangePaymentClick() {
        showAddPaymentCardScreen()
    }

    /**
     * Wrapper around [FragmentAddPaymentCardBinding] root inflation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Binding is lateinit and assigned only here. Every other member that touches binding,
        // including updateScreenWithUser, must run after this or it throws.
        binding = FragmentAddPaymentCardBinding.inflate(inflater, container, false)
        val primaryButtonVisibility = if (usesBaseFragmentPrimaryButton) {
            VISIBLE
        } else {
            GONE
        }
        // Visibility is read from usesBaseFragmentPrimaryButton once, at view creation. Later
        // changes to that property do not show or hide the button.
        binding.paymentCardPrimaryButton.visibility = primaryButtonVisibility
        return binding.root
    }

    /**
     * Validates the new payment card data and sends it to Stripe.
     *
     * Will have the keyboard hide if the button is pressed.
     */
    fun onSaveNewPaymentCardClick() {
        activity?.let {
            KeyboardUtil.hideKeyboard(it)
        }

        // Get the payment details from the UI
        val postCode = binding.addNewPaymentPostcodeTextInput.text.toString()
        val expDate = binding.addNewPaymentExpiryDateTextInput.text.toString()
        val cardNumber = binding.addNewPaymentCardNumberTextInput.text.toString()
        val cvc = binding.addNewPaymentCvcTextInput.text.toString()

        // Checks run in a fixed order: all fields present, then postcode match, then expiry
        // format. The first failure stops the save.
        if (cardNumber.isBlank() || cvc.isBlank() || postCode.isBlank() || expDate.isBlank()) {
            val missingInputMessage = getString(R.string.error_message_all_the_fields_required)
            showErrorMessage(missingInputMessage)
            return
        }
        if (!postcodeAndVerifiedAddressMatch(postCode)) {
            // This error is shown inline on the postcode input instead of through
            // showErrorMessage.
            showPostCodeAndAddressMismatchError()
            return
        }
        // Clears a mismatch error left from an earlier failed save once the postcode passes.
        hidePostCodeAndAddressMismatchError()
        // Expiry must be exactly five characters. Characters 0–1 give the month and 3–4 the year,
        // so "11x22" gives 11 and 22, and the character at index 2 is never read.
        if (expDate.length != 5) {
            val invalidExpiryMessage = getString(R.string.error_message_expiry_date_invalid)
            showErrorMessage(invalidExpiryMessage)
            return
        }

        // Setup card details
        val expMonth = expDate.substring(0, 2).toIntOrNull()
        // The year stays two-digit and is passed on as is.
        val expYear = expDate.substring(3, 5).toIntOrNull()
        if (expMonth == null || expYear == null) {
            val invalidExpiryMessage = getString(R.string.error_message_expiry_date_invalid)
            showErrorMessage(invalidExpiryMessage)
            return
        }

        fetchStripeToken(cardNumber, expMonth, expYear, cvc, postCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    /**
     * If the primary button is hidden, it will do nothing.
     */
    open fun setPrimaryButtonEnabledState(enabled: Boolean) {
        if (usesBaseFragmentPrimaryButton) {
            binding.paymentCardPrimaryButton.isEnabled = enabled
        }
    }

    /**
     * If the primary button is hidden, it will not set any listeners.
     */
    open fun showAddPaymentPrimaryButton() {
        if (usesBaseFragmentPrimaryButton) {
            binding.paymentCardPrimaryButton.apply {
                text = getString(R.string.payment_add_card)
                // The listener replaces the "change" action set by showExistingCardPrimaryButton.
                setOnClickListener { onSaveNewPaymentCardClick() }
            }
        }
    }

    /**
     * If the primary button is hidden, it will not set any listeners.
     */
    open fun showExistingCardPrimaryButton() {
        if (usesBaseFragmentPrimaryButton) {
            binding.paymentCardPrimaryButton.apply {
                text = getString(R.string.generic_message_change)
                setOnClickListener { onChangePaymentClick() }
                // Re-enables the button, since the add-card flow may have disabled it while fields
                // were empty.
                isEnabled = true
            }
        }
    }

    /**
     * If the primary button is hidden, it will do nothing.
     */
    open fun showLoadingOnButton() {
        with(binding) {
            if (usesBaseFragmentPrimaryButton) {
                ButtonUtil.showLoadingOnPurpleButton(
                    paymentCardPrimaryButton,
                    paymentCardPrimaryButtonLoading
                )
            }
        }
    }

    /**
     * Will display the user payment info and exit or present the payment
     * card entering screen.
     *
     * The implementing parent have to call this method, otherwise
     * nothing happens on the screen.
     *
     * @param userModel user details to be set on the screen.
     */
    fun updateScreenWithUser(userModel: HiyaUserModel?) {
        with(binding) {
            val paymentInfo = userModel?.paymentInfo
            val last4 = paymentInfo?.last4
            // A null user, null payment info or blank last4 all lead to the add-card flow.
            if (!last4.isNullOrBlank()) {
                showExistingPaymentCardScreen(last4, paymentInfo)
            } else {
                showAddPaymentCardScreen()
            }
        }
    }



    // Abstract interface --------------------------------------------------------------------------

    /**
     * Called once Stripe returns a token for the entered card.
     *
     * @param stripeToken
     * Id of the token acquired from Stripe
     * @param name
     * Cardholder name as entered, if any
     */
    abstract fun updatePaymentCard(stripeToken: String, name: String?)

    /**
     * Whether this fragment shows and drives its own primary button.
     */
    abstract var usesBaseFragmentPrimaryButton: Boolean

    abstract fun reportException(exception: Exception)

    abstract fun showErrorMessage(dialogMessage: String)

    /**
     * Postcode of the verified address; the entered postcode is checked
     * against it.
     */
    abstract var verifiedAddressPostCode: String?



    // Nested objects ------------------------------------------------------------------------------

    inner class StripeCallback : ApiResultCallback<Token> {

        override fun onError(e: Exception) {
            reportException(e)
            // The exception is reported before this check, so failures are recorded even after the
            // fragment is detached. UI work is skipped once it is no longer added.
            if (!isAdded) return
            hideLoadingOnButton()
            val errorMessage = if (e is com.stripe.android.exception.CardException) {
                // Falls back to the default setup message when no specific text is available.
                e.stripeError?.message ?: getString(R.string.error_message_payment_setup_default)
            } else {
                getString(R.string.error_message_payment_setup_default)
            }
            showErrorMessage(errorMessage)
        }

        override fun onSuccess(result: Token) {
            // The result can arrive after the fragment is detached. Reading binding then would
            // touch a stale view, so the token is dropped.
            if (!isAdded) return
            val stripeCardToken = result.id
            // A cardholder name field left empty is passed as an empty string, not null.
            val cardHolderName = binding.addNewPaymentCardholderNameTextInput.text?.toString()
            updatePaymentCard(stripeCardToken, cardHolderName)
        }

    }

}
