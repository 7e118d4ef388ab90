/*
 * Shows the checklist an owner must complete before instant booking is turned on for a car. Three
 * checkboxes together enable the confirm button, and pressing it asks the activity-scoped
 * OwnersCarViewModel to switch instant booking on. The screen moves on to the vehicle info screen
 * only when the view model's ibUpdatedEventLiveData delivers true while the fragment is resumed.
 * Part of the cancellation message is a clickable span that opens the cancellation page in a
 * WebViewFragment dialog. binding is lateinit and set in onCreateView, so every helper that
 * touches it must run after that.
 */
package uk.co.obrinor.ui.ownerHub

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentInstantBookSetupRequirementsBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment

class InstantBookSetupRequirementsFragment : GeneralBaseFragment() {

    private val viewModel: OwnersCarViewModel by activityViewModels()
    private lateinit var binding: FragmentInstantBookSetupRequirementsBinding

    companion object {
        private const val CANCELLATION_URL_LINK =
            "https://help.carshare.example/en/articles/118498-cancellation-policy-charges"
    }
    /**
     * A tap shows CANCELLATION_URL_LINK in a WebViewFragment dialog on the activity's fragment
     * manager, and does nothing when the fragment has no activity.
     */
    inner class CancelInfoClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            activity?.supportFragmentManager?.let {
                val cancelInfoWebViewFragmentDialog =
                    WebViewFragment.newInstance(CANCELLATION_URL_LINK)
                cancelInfoWebViewFragmentDialog.show(it, "WebView_CancelInfo")
            }
        }
    }

    /**
     * True only when all three requirement checkboxes are ticked.
     */
    private fun areAllBoxesChecked(): Boolean = binding.run {
        instantBookSetupRequirementsCheckbox01.isChecked &&
            instantBookSetupRequirementsCheckbox02.isChecked &&
            instantBookSetupRequirementsCheckbox03.isChecked
    }

    private fun handleIbUpdatedEvent(event: Event<Boolean>) {
        // Navigation runs only while the fragment is resumed, so an update that arrives while the
        // screen is in the background does not call navigateSafe.
        if (isResumed) {
            if (event.contentIfNotHandled == true) {
                navigateSafe(R.id.action_navigation_instant_book_setup_requirement_to_ownersVehicleInfoFragment)
            }
        }
    }

    private fun setListeners() = binding.run {
        instantBookSetupRequirementsButton.setOnClickListener { onEnableInstantBookClick() }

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

    private fun setupCancellationString() {
        val cancellationString = getString(R.string.instant_book_cancellation_fees)
        val spanString = SpannableString(cancellationString)

        // Only characters 34 to 37 become clickable, because the end index is exclusive. The
        // offsets are fixed, so every translation of the string must keep the linked text at that
        // position. setSpan throws if the string is shorter than 38 characters.
        spanString.setSpan(CancelInfoClickableSpan(), 34, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.instantBookSetupRequirementsCancellationMessage.text = spanString
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        binding.instantBookSetupRequirementsCancellationMessage.movementMethod =
            LinkMovementMethod.getInstance()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentInstantBookSetupRequirementsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCancellationString()

        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed and added again when the view is recreated.
        viewModel.ibUpdatedEventLiveData.observe(viewLifecycleOwner, ::handleIbUpdatedEvent)

        setListeners()

        binding.instantBookSetupRequirementsMessage.text =
            Html.fromHtml(getString(R.string.instant_book_requirements_description))
    }

    private fun onCheckboxChecked(isChecked: Boolean) = binding.run {
        // Each change to a box checks the button state again. With 01 and 02 ticked, ticking 03
        // enables the button, and unticking any box disables it because isChecked is then false.
        instantBookSetupRequirementsButton.isEnabled = isChecked && areAllBoxesChecked()
    }

    private fun onEnableInstantBookClick() {
        // This only requests the change; navigation waits for handleIbUpdatedEvent to receive
        // true.
        viewModel.updateInstantBook(true)
    }
}
