/*
 * Shows why a car cannot be listed, using the eligibility result held in the view model shared
 * with the host activity. After onCreateView inflates the binding, onViewCreated picks a title and
 * up to two messages from the result's enum and puts the car's make and model into the text where
 * the string allows. Each case gives one message a clickable span: either a dialog that opens a
 * web page or a request to the host activity to show a customer service popup. The fragment also
 * observes primary button events from the same view model and asks the activity to leave the
 * listing process when one arrives.
 */
package uk.co.obrinor.ui.listCar

import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarNotEligibleBinding
import uk.co.obrinor.models.helpers.VehicleEligibilityModel
import uk.co.obrinor.models.helpers.VehicleEligibilityResult
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment

class ListCarNotEligibleFragment: GeneralBaseFragment() {

    /**
     * Scoped to the activity, so the eligibility result and button events set elsewhere in the
     * listing flow are the same instance read here.
     */
    private val viewModel: ListCarViewModel by activityViewModels()

    /**
     * Assigned in onCreateView, so reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentListCarNotEligibleBinding

    companion object {
        private const val CAR_CRITERIA_URL = "https://help.carshare.example/en/articles/89665-car-criteria"
    }

    /**
     * The host activity must implement ListCarActivityContract, or the cast throws
     * ClassCastException when the link is tapped.
     */
    inner class HelpTeamClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            (activity as ListCarActivityContract).showCustomerServicePopup()
        }
    }

    inner class CarCriteriaClickableSpan : ClickableSpan() {
        override fun onClick(widget: View) {

            // Does nothing if the fragment is no longer attached, because requireActivity would
            // throw in that state.
            activity?.let {
                val fragmentManager = requireActivity().supportFragmentManager
                val webViewFragment = WebViewFragment.newInstance(CAR_CRITERIA_URL)
                // The tag lets the fragment manager identify this dialog once it is shown.
                webViewFragment.show(fragmentManager, "WebView_CarCriteria")
            }

        }
    }

    /**
     * Html.fromHtml turns the resource markup into a Spanned, which is copied into a
     * SpannableString so a span can be added. The span offsets index the parsed text, not the raw
     * resource, and setSpan throws if that text is shorter than the end offset.
     */
    private fun setMessage1WithHelpTeamLink(): TextView {

        val message =
            Html.fromHtml(getString(R.string.list_car_cannot_find_car_rego_message))
        val spannableString = SpannableString(message)
        // Fixed character range of the help team link inside the message text
        spannableString.setSpan(HelpTeamClickableSpan(), 153, 167, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.listCarNotEligibleMessagePart1.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
        binding.listCarNotEligibleMessagePart1.movementMethod = LinkMovementMethod.getInstance()
        return binding.listCarNotEligibleMessagePart1
    }

    /**
     * Same approach as the first message, with offsets tied to a different string resource.
     */
    private fun setMessage2WithCarCriteriaLink(): TextView {

        val message =
            Html.fromHtml(getString(R.string.list_car_try_another_message))
        val spannableString = SpannableString(message)
        // Fixed character range of the car criteria link inside the message text
        spannableString.setSpan(CarCriteriaClickableSpan(), 49, 75, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.listCarNotEligibleMessagePart2.text = spannableString
        binding.listCarNotEligibleMessagePart2.movementMethod = LinkMovementMethod.getInstance()
        return binding.listCarNotEligibleMessagePart2
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = FragmentListCarNotEligibleBinding.inflate(inflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Make and model exist only when the result is a VehicleEligibilityModel; any other type,
        // or a null result, gives null for both.
        val make = (viewModel.eligibilityResult as? VehicleEligibilityModel)?.make
        val model = (viewModel.eligibilityResult as? VehicleEligibilityModel)?.model

        // Blank parts are dropped, so make "Ford" with a blank model gives "Ford", both present
        // gives "Ford Focus", and both blank falls back to the generic car string.
        val car = if (make.isNullOrBlank() && model.isNullOrBlank()) getString(R.string.car) else if (!make.isNullOrBlank() && !model.isNullOrBlank()) "$make $model" else if (!make.isNullOrBlank()) "$make" else "$model"

        // Reset on every pass because the ALREADY_LISTED branch hides this view.
        binding.listCarNotEligibleMessagePart1.visibility = View.VISIBLE

        // A null result, or any enum value not listed here, takes the else branch.
        when (viewModel.eligibilityResult?.eligibilityEnum) {
            VehicleEligibilityResult.EligibilityEnum.TOO_OLD -> {
                binding.listCarNotEligibleScreenTitle.text = getString(R.string.list_car_ineligible_title)
                binding.listCarNotEligibleMessagePart1.text =
                    Html.fromHtml(getString(R.string.list_car_ineligible_too_old, car))
                setMessage2WithCarCriteriaLink()
            }

            VehicleEligibilityResult.EligibilityEnum.TOO_MANY_SEATS -> {
                binding.listCarNotEligibleScreenTitle.text = getString(R.string.list_car_ineligible_title)
                binding.listCarNotEligibleMessagePart1.text =
                    Html.fromHtml(getString(R.string.list_car_ineligible_too_many_seats, car))
                setMessage2WithCarCriteriaLink()
            }

            VehicleEligibilityResult.EligibilityEnum.TOO_EXPENSIVE -> {
                binding.listCarNotEligibleScreenTitle.text = getString(R.string.list_car_ineligible_title)
                binding.listCarNotEligibleMessagePart1.text =
                    Html.fromHtml(getString(R.string.list_car_ineligible_too_high_insurance_group, car))
                setMessage2WithCarCriteriaLink()
            }

            VehicleEligibilityResult.EligibilityEnum.CANT_FIND_CAR -> {
                binding.listCarNotEligibleScreenTitle.text = getString(R.string.list_car_cannot_find_car_rego_title)
                setMessage1WithHelpTeamLink()
                // This case has no second message, so any earlier text is cleared.
                binding.listCarNotEligibleMessagePart2.text = null
            }

            VehicleEligibilityResult.EligibilityEnum.ALREADY_LISTED -> {
                binding.listCarNotEligibleScreenTitle.text = getString(R.string.list_car_already_listed_title)
                binding.listCarNotEligibleMessagePart1.visibility = View.GONE
                setMessage2WithCarCriteriaLink()
            }

            else -> {
                binding.listCarNotEligibleScreenTitle.text = getString(R.string.list_car_something_went_wrong_title)
                binding.listCarNotEligibleMessagePart1.text = getString(R.string.list_car_something_went_wrong_message)
                setMessage2WithCarCriteriaLink()
            }
        }
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed, even
        // if the fragment stays alive.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {

        // Acts only when content comes back non-null; the Boolean itself is ignored and the exit
        // is always requested with true.
        val data = event.getContentIfNotHandled()
        data?.let {
            (activity as ListCarActivityContract).exitListCarProcess(true)
        }
    }
}
