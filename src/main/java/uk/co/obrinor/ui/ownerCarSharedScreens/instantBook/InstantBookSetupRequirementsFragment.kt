/*
 * Nested requirements page of instant book setup. Three checkboxes gate the host's primary button,
 * an HTML message explains the rules, and a cancellation sentence carries a clickable span that
 * opens a WebViewFragment. The page reaches the host through parentFragment.parentFragment
 * (NavHostFragment, then InstantBookSetupOuterBaseFragment); if that safe cast fails, button
 * updates are skipped. onViewCreated builds the texts, attaches the listeners, then syncs the
 * button once with the current checkbox state.
 */
package uk.co.obrinor.ui.ownerCarSharedScreens.instantBook

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentInstantBookSetupRequirementsBinding
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.utilities.NavigationUtils

class InstantBookSetupRequirementsFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentInstantBookSetupRequirementsBinding

    private fun areAllBoxesChecked(): Boolean {
        return binding.instantBookSetupRequirementsCheckbox01.isChecked &&
                binding.instantBookSetupRequirementsCheckbox02.isChecked &&
                binding.instantBookSetupRequirementsCheckbox03.isChecked
    }
    
    private fun onCheckboxChecked(isChecked: Boolean){
        // Example: with boxes 1 and 3 checked, checking box 2 gives true && true and enables the
        // button; unchecking any box gives false and disables it.
        val isPrimaryButtonEnabled = isChecked && areAllBoxesChecked()
        (parentFragment?.parentFragment as? InstantBookSetupOuterBaseFragment)
            ?.updatePrimaryButtonState(isPrimaryButtonEnabled)
    }

    private fun setListeners(){
        binding.apply {
            // All three boxes share one handler, so the result depends only on the combined state,
            // not on which box changed.
            instantBookSetupRequirementsCheckbox01.setOnCheckedChangeListener { _, isChecked ->
                onCheckboxChecked(isChecked)
            }

            instantBookSetupRequirementsCheckbox02.setOnCheckedChangeListener { _, isChecked ->
                onCheckboxChecked(isChecked)
            }

            instantBookSetupRequirementsCheckbox03.setOnCheckedChangeListener { _, isChecked ->
                onCheckboxChecked(isChecked)
            }
        }

    }

    private fun setUpScreenMessage(){
        binding.instantBookSetupRequirementsMessage.text = Html.fromHtml(
            getString(R.string.instant_book_setup_requirements_message)
        )
    }

    private fun setupCancellationString() {
        val fullCancellationMessage = getString(R.string.instant_book_setup_checkbox_cancel_message)
        val spannableString = SpannableString(fullCancellationMessage)
        // Fixed character range of the message that opens the cancellation info
        spannableString.setSpan(
            CancelInfoClickableSpan(),
            34,
            38,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.instantBookSetupRequirementsCancellationMessage.apply {
            text = spannableString
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun setupPrimaryButton(){
        // Initial sync; for example, three unchecked boxes give false and leave the button
        // disabled until all are ticked.
        val isPrimaryButtonEnabled = areAllBoxesChecked()
        (parentFragment?.parentFragment as? InstantBookSetupOuterBaseFragment)
            ?.updatePrimaryButtonState(isPrimaryButtonEnabled)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(NavigationUtils) { addTransitionRulesForZTransformToDestinationFragment() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInstantBookSetupRequirementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCancellationString()
        setUpScreenMessage()
        setListeners()
        setupPrimaryButton()
    }

    /**
     * Inner so that onClick can reach the enclosing fragment's activity.
     */
    inner class CancelInfoClickableSpan: ClickableSpan(){
        override fun onClick(widget: View) {
            // A null activity, as after detach, makes the tap do nothing; otherwise a new
            // WebViewFragment is shown on the activity's fragment manager under a fixed tag.
            activity?.supportFragmentManager?.let {
                WebViewFragment.newInstance(CANCELLATION_URL_LINK)
                    .show(it, "WebView_CancelInfo")
            }
        }
    }

    companion object{
        /**
         * Page loaded into the WebViewFragment on each tap of the cancellation span.
         */
        private const val CANCELLATION_URL_LINK = "https://help.carshare.example/en/articles/118498-cancellation-policy-charges"
    }
}
