/*
 * Collects a vehicle registration and, when the owner has a full primary location with a postcode,
 * a yes/no answer on whether the car is kept at that postcode. The activity's primary button is
 * enabled only once the required inputs are filled. Presses of that button reach the fragment as
 * events from the activity-scoped ListCarViewModel; the fragment stores the answer there and asks
 * it to check eligibility. The result comes back as another event and decides which screen comes
 * next. Owner details are read from the view model, or fetched once if not loaded yet, to decide
 * whether the question is shown.
 */
package uk.co.obrinor.ui.listCar.carDetails

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarRegoBinding
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.VehicleEligibilityResult
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.TextToDisplay
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel
import uk.co.obrinor.utilities.observeOnce
import uk.co.obrinor.utilities.onTextChangeListener
import uk.co.obrinor.utilities.stripAllWhiteSpaces

class ListCarRegoFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentListCarRegoBinding
    /**
     * Scoped to the activity, so the registration, isCarAtPostcode and owner data are shared with
     * the other screens of the flow and kept when navigating back here.
     */
    private val viewModel: ListCarViewModel by activityViewModels()

    // The location question only has to be answered when it is shown
    private fun canUserProceed(): Boolean {
        // This test matches the one in setupLocationQuestion that shows the question group. For
        // example, with text entered and an owner whose full location has a postcode, Yes or No
        // must also be checked; with no postcode, the text alone is enough.
        return if (
            !binding.listCarRegoInput.text.isNullOrBlank() &&
            viewModel.owner?.primaryLocation?.isThisAFullLocation() == true &&
            !viewModel.owner?.primaryLocation?.postcode.isNullOrBlank()
        ) {
            binding.listCarRegoYes.isChecked() ||
                binding.listCarRegoNo.isChecked()
        } else {
            !binding.listCarRegoInput.text.isNullOrBlank()
        }
    }

    private fun changePrimaryButtonEnabledStatus(
        enabled: Boolean
    ) {
        (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(enabled)
    }

    private fun handleEligibilityCheckEvent(
        event: Event<VehicleEligibilityResult>
    ) {
        // Acts only on content returned by getContentIfNotHandled; a null result does nothing.
        event.getContentIfNotHandled()?.let { eligibilityCheckResult ->
            if (eligibilityCheckResult == VehicleEligibilityResult.VehicleEligible) {
                // isCarAtPostcode is true only when Yes was chosen; false or null (question hidden
                // or unanswered) falls through to the owner's location check.
                if (viewModel.isCarAtPostcode == true) {
                    navigateSafe(R.id.action_listCarRegoFragment_to_listCarPhotoPermissionFragment)
                } else if (viewModel.doesOwnerHaveAFullLocation()) {
                    navigateSafe(R.id.action_listCarRegoFragment_to_listCarPromptCreateNormalLocRequestFragment)
                } else {
                    navigateSafe(R.id.action_listCarRegoFragment_to_listCarGetFullLocFragment)
                }
            } else if (eligibilityCheckResult is VehicleEligibilityResult.VehicleNotEligible) {
                // The three failure results all lead to the same not-eligible screen; each text
                // falls back to a default string when getStringFromTextToDisplay returns null.
                val titleText = TextToDisplay.getStringFromTextToDisplay(
                    eligibilityCheckResult.titleTextToDisplay,
                    resources
                ) ?: getString(R.string.listCarDefaultNotEligibleTitle)
                val subtitleText = TextToDisplay.getStringFromTextToDisplay(
                    eligibilityCheckResult.subtitleTextToDisplay,
                    resources
                ) ?: getString(R.string.listCarDefaultNotEligibleSubtitle)
                val action = ListCarRegoFragmentDirections.actionListCarRegoFragmentToListCarNotEligibleFragment(
                    titleText,
                    subtitleText
                )
                navigateSafe(action)
            } else if (eligibilityCheckResult is VehicleEligibilityResult.CantFindCar) {
                val titleText = TextToDisplay.getStringFromTextToDisplay(
                    eligibilityCheckResult.titleTextToDisplay,
                    resources
                ) ?: getString(R.string.listCarDefaultNotEligibleTitle)
                val subtitleText = TextToDisplay.getStringFromTextToDisplay(
                    eligibilityCheckResult.subtitleTextToDisplay,
                    resources
                ) ?: getString(R.string.listCarDefaultNotEligibleSubtitle)
                val action = ListCarRegoFragmentDirections.actionListCarRegoFragmentToListCarNotEligibleFragment(
                    titleText,
                    subtitleText
                )
                navigateSafe(action)
            } else if (eligibilityCheckResult is VehicleEligibilityResult.UnknownError) {
                val titleText = TextToDisplay.getStringFromTextToDisplay(
                    eligibilityCheckResult.titleTextToDisplay,
                    resources
                ) ?: getString(R.string.listCarDefaultNotEligibleTitle)
                val subtitleText = TextToDisplay.getStringFromTextToDisplay(
                    eligibilityCheckResult.subtitleTextToDisplay,
                    resources
                ) ?: getString(R.string.listCarDefaultNotEligibleSubtitle)
                val action = ListCarRegoFragmentDirections.actionListCarRegoFragmentToListCarNotEligibleFragment(
                    titleText,
                    subtitleText
                )
                navigateSafe(action)
            }
        }
    }

    /**
     * Returns the let result: Unit when the event's content was taken, null otherwise.
     */
    private fun handlePrimaryButtonEvent(
        event: Event<Boolean>
    ): Unit? {
        return event.getContentIfNotHandled()?.let {
            // Maps the radio state to a three-way value: Yes gives true, No gives false and
            // neither gives null.
            val isFromHub: Boolean? = if (binding.listCarRegoYes.isChecked()) {
                true
            } else if (binding.listCarRegoNo.isChecked()) {
                false
            } else {
                null
            }
            // Stored before the check so that handleEligibilityCheckEvent reads this answer and
            // setupLocationQuestion can restore it when the screen is shown again.
            viewModel.isCarAtPostcode = isFromHub
            // The check receives the text after stripAllWhiteSpaces, not the raw input.
            viewModel.checkVehicleEligibility(
                binding.listCarRegoInput.text.toString().stripAllWhiteSpaces()
            )
        }
    }

    private fun onSelectionMade() {
        val completionStatus = canUserProceed()
        changePrimaryButtonEnabledStatus(completionStatus)
    }

    private fun setListeners() {
        // Both the radio group and the text field re-evaluate canUserProceed on each change, so
        // the button follows every edit.
        binding.listCarRegoLocationRadioGroup.setOnCheckedChangeListener { _, _ ->
            onSelectionMade()
        }
        binding.listCarRegoInput.onTextChangeListener {
            changePrimaryButtonEnabledStatus(canUserProceed())
        }
    }

    private fun setupLocationQuestion(
        owner: HiyaUserModel?
    ) {
        val isPrimaryFullLoc = owner?.primaryLocation?.isThisAFullLocation()
        val ownerPostcode = owner?.primaryLocation?.postcode
        if (isPrimaryFullLoc == true && !ownerPostcode.isNullOrBlank()) {
            // The postcode is formatted into the string resource and then parsed as HTML, so the
            // question text can carry markup around it.
            binding.listCarRegoLocationQuestion.text = Html.fromHtml(
                getString(R.string.listCarRegoQuestion, ownerPostcode)
            )
            binding.listCarLocationQuestionGroup.visibility = View.VISIBLE
            // Restores an earlier answer from the shared view model; null clears both buttons so
            // no stale selection is shown.
            when (viewModel.isCarAtPostcode) {
                true -> {
                    binding.listCarRegoYes.isChecked = true
                    binding.listCarRegoNo.isChecked = false
                }
                false -> {
                    binding.listCarRegoYes.isChecked = false
                    binding.listCarRegoNo.isChecked = true
                }
                else -> {
                    binding.listCarRegoYes.isChecked = false
                    binding.listCarRegoNo.isChecked = false
                }
            }
        } else {
            binding.listCarLocationQuestionGroup.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered as enabled and tied to this fragment's lifecycle, so it handles back while
        // this fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            // When the flow was entered from the owner's hub, back leaves the whole process
            // through the activity instead of popping one screen.
            if (viewModel.isFromOwnersHub){
                (activity as ListCarActivityContract).exitListCarProcess(true)
            } else {
                findNavController().navigateUp()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentListCarRegoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The registration is restored before the button state is computed below, so a kept value
        // enables the button straight away.
        binding.listCarRegoInput.setText(viewModel.getVehicleRego())
        // If the owner is already loaded the question is set up at once; otherwise a one-off
        // observer is registered before the fetch is requested, so the fetched value is not
        // missed.
        viewModel.ownerLiveData.value?.let { owner ->
            setupLocationQuestion(owner)
        } ?: run {
            viewModel.ownerLiveData.observeOnce(
                viewLifecycleOwner,
                Observer { model ->
                    setupLocationQuestion(model)
                }
            )
            viewModel.fetchOwnerDetails(false)
        }

        // Runs after the text is restored; if the owner is still null here, only the text is taken
        // into account.
        changePrimaryButtonEnabledStatus(canUserProceed())
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again when it is recreated.
        viewModel.eligibilityCheckEventLiveData.observe(viewLifecycleOwner) { eligibilityCheckEvent ->
            handleEligibilityCheckEvent(eligibilityCheckEvent)
        }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { primaryButtonEvent ->
            handlePrimaryButtonEvent(primaryButtonEvent)
        }

        // Listeners are attached last, so the setText and radio restoring done above does not fire
        // them.
        setListeners()
    }
}
