/*
 * Bottom-sheet dialog that asks for an email and requests a password reset through the
 * activity-scoped LoginViewModel. Tapping send clears any old error, shows a spinner on the button
 * and passes the typed text to onResetPassword. The result comes back as an Event on
 * actionOutcomeEventLiveData. Each consumed outcome hides the spinner, then either dismisses the
 * sheet, with an optional toast, or shows the error under the email field.
 */
package uk.co.obrinor.ui.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentForgotPasswordBinding
import uk.co.obrinor.models.helpers.ActionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.utilities.ButtonUtil
import uk.co.obrinor.utilities.Popups
import uk.co.obrinor.utilities.onTextChangeListener
import uk.co.obrinor.utilities.removeErrorState
import uk.co.obrinor.utilities.setToErrorState

class ForgotPasswordFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView, so reading it earlier throws; the listeners and the loading helpers
     * rely on the view already existing.
     */
    private lateinit var binding: FragmentForgotPasswordBinding

    /**
     * activityViewModels scopes this instance to the host activity, so it outlives the sheet's
     * dismissal.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DevoteButtonDialogStyleSnappier)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so binding
        // is not touched after that.
        viewModel.actionOutcomeEventLiveData.observe(viewLifecycleOwner) {
            handleActionOutcomeEvent(it)
        }
        setListeners()
    }

    private fun handleActionOutcomeEvent(actionOutcomeEvent: Event<ActionOutcome>) {
        // Nothing happens unless contentIfNotHandled yields a value; the spinner is hidden first
        // so it goes away whichever branch runs.
        actionOutcomeEvent.contentIfNotHandled?.let {
            hideLoadingOnButton()
            when (it) {
                is ActionOutcome.SuccessfulOutcome -> {
                    // This is a subtype of SuccessfulOutcome; a plain success dismisses the sheet
                    // without a toast.
                    if (it is ActionOutcome.SuccessfulOutcomeWithMessage) {
                        val message = getString(it.messageResId)
                        Popups.showToastMessage(
                            activity,
                            message,
                            "SHORT"
                        )
                    }
                    dismiss()
                }
                is ActionOutcome.FailedOutcomeWithMessage -> {
                    // When the text resolves to null, the generic tech error string is shown
                    // instead.
                    val errorMessage = TextToDisplay.getStringFromTextToDisplay(
                        it.messageToDisplay,
                        resources
                    ) ?: getString(R.string.generic_tech_error_message)
                    showErrorMessageForEmail(errorMessage)
                }
            }

        }
    }

    private fun setListeners() {
        binding.forgotPasswordSendEmailButton.setOnClickListener {
            onSendEmailClick()
        }
        binding.forgotPasswordEmailTextInput.onTextChangeListener {
            updateSendEmailButton()
        }
    }

    private fun onSendEmailClick() {
        // Clearing first means a message from an earlier failed attempt does not stay on screen
        // while the new request runs.
        removeErrorStateFromEmail()
        showLoadingOnButton()
        val emailEntered = binding.forgotPasswordEmailTextInput.text.toString()
        viewModel.onResetPassword(emailEntered)
    }

    private fun removeErrorStateFromEmail() {
        binding.forgotPasswordErrorMessage.visibility = View.INVISIBLE
        binding.forgotPasswordEmailTextInput.removeErrorState()
    }

    private fun showErrorMessageForEmail(errorMessage: String) {
        binding.forgotPasswordErrorMessage.run {
            text = errorMessage
            visibility = View.VISIBLE
        }
        binding.forgotPasswordEmailTextInput.setToErrorState()
    }

    private fun updateSendEmailButton() {
        // This checks only for emptiness, not email format: "a" enables the button and "" disables
        // it, and the state changes only on text edits.
        binding.forgotPasswordSendEmailButton.isEnabled = !binding.forgotPasswordEmailTextInput.text.isNullOrEmpty()
    }

    fun showLoadingOnButton() {
        ButtonUtil.showLoadingOnPurpleButton(binding.forgotPasswordSendEmailButton, binding.forgotPasswordSendEmailButtonLoading)
    }

    fun hideLoadingOnButton() {
        ButtonUtil.hideLoadingOnPurpleButton(binding.forgotPasswordSendEmailButton, binding.forgotPasswordSendEmailButtonLoading)
    }
}
