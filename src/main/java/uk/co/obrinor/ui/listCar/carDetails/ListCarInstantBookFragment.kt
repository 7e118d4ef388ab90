/*
 * Shows the instant-book step of the car-listing flow: a message with a tappable span that opens a
 * help page in a web-view dialog, plus reactions to events from the activity-scoped
 * ListCarViewModel. onViewCreated builds the message, then ties four LiveData streams to the view
 * lifecycle. The primary button asks the view model to update the vehicle with instant-book
 * eligibility set, and the resulting update event moves on to the continuous event criteria step.
 * The secondary button goes to that step directly, and save-and-exit hands control back to the
 * activity.
 */
package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarInstantBookBinding
import uk.co.obrinor.models.helpers.OwnerVehicleModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarInstantBookFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentListCarInstantBookBinding

    /**
     * Scoped to the hosting activity, so this instance and its event streams are shared with the
     * activity and any other fragment that uses activityViewModels.
     */
    private val viewModel: ListCarViewModel by activityViewModels()

    companion object {
        private const val INSTANT_BOOK_INFO_URL = "https://help.carsharing.example/en/articles/4501817-instant-book"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarInstantBookBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMessageWithLink()
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate subscriptions.
        viewModel.updateVehicleEventLiveData.observe(viewLifecycleOwner, ::handleUpdateVehicleEvent)
        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner, ::handleSaveAndExitEvent)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
        viewModel.secondaryButtonEventLiveData.observe(viewLifecycleOwner, ::handleSecondaryButtonEvent)
    }

    // ==============================================================
    // LiveData Events
    // ==============================================================
    private fun handleUpdateVehicleEvent(event: Event<OwnerVehicleModel>) {
        // Returns when contentIfNotHandled is null; only non-null content leads to navigation.
        event.contentIfNotHandled ?: return
        navigateSafe(R.id.action_listCarInstantBookFragment_to_listCarContinuousEventCriteriaFragment)
    }

    private fun handleSaveAndExitEvent(event: Event<Boolean>) {
        // The cast below throws ClassCastException if the hosting activity does not implement
        // ListCarActivityContract.
        event.contentIfNotHandled ?: return
        (activity as ListCarActivityContract).exitListCarProcess(true)
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled ?: return
        // This only requests the update; navigation happens later, when updateVehicleEventLiveData
        // emits and handleUpdateVehicleEvent runs.
        viewModel.updateVehicle(isInstantBookEligibilityTrue = true)
    }

    private fun handleSecondaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled ?: return
        // Skips the vehicle update and goes straight to the same destination as a completed
        // update.
        navigateSafe(R.id.action_listCarInstantBookFragment_to_listCarContinuousEventCriteriaFragment)
    }

    // ==============================================================

    private fun setMessageWithLink(): TextView {
        val message = Html.fromHtml(getString(R.string.list_car_instant_book_message))
        val spannableString = SpannableString(message)
        // The span covers characters 205 up to 234 (exclusive) of the HTML-parsed text, not the
        // raw resource, so edits or translations of the string move it; setSpan throws if the text
        // is shorter than 234 characters.
        spannableString.setSpan(
            InstantBookInfoClickableSpan(),
            205, // Start index of the underlined part
            234, // End index of the underlined part
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.listCarInstantBookMessage.apply {
            text = spannableString
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance()
        }
        return binding.listCarInstantBookMessage
    }

    inner class InstantBookInfoClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            // Does nothing if the fragment is detached and activity is null; otherwise shows the
            // dialog under a fixed tag in the activity's fragment manager.
            activity?.supportFragmentManager?.let {
                WebViewFragment.newInstance(INSTANT_BOOK_INFO_URL)
                    .show(it, "WebView_InstantBookInfo")
            }
        }
    }
}
