/*
 * Asks a driver a chain of yes/no questions (in employment, retired, disabled) and keeps the
 * answer as an EmploymentState in the activity-scoped DriverVerificationViewModel. When the view
 * is created, it rebuilds the radio selections and visible sections from that stored state, then
 * attaches the radio listeners. Every radio change goes through onSelectionMade, which writes a
 * new state and re-enables or disables the activity's primary button. An occupation chosen on
 * another screen arrives through occupationLiveData. On a next-screen event, the stored state
 * picks either the next check screen or a not-eligible screen with a reason argument.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.databinding.FragmentEmploymentCheckBinding
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class EmploymentCheckFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView; every helper that touches a view depends on that having run first.
     */
    private lateinit var binding: FragmentEmploymentCheckBinding
    /**
     * Scoped to the hosting activity, so employmentState and occupationList outlive this
     * fragment's view and are shared with the activity's other fragments.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()

    /* Lifecycle */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The return value of the base class is discarded; only this binding's root is used as the
        // view.
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentEmploymentCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fetches only while the list is null, so re-creating the view does not fetch again once a
        // list is held.
        if (viewModel.occupationList == null) viewModel.fetchOccupationList()
        // Runs before setListeners, so the isChecked and clearCheck calls made while restoring
        // fire no listener and cannot overwrite the stored state.
        initialSetupOfScreenForEmploymentStatus()

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // re-created views do not stack duplicate observers.
        viewModel.nextScreenLiveData.observe(viewLifecycleOwner, ::handleNextScreenEvent)
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner, ::handlePrimaryButtonEvent)
        viewModel.occupationLiveData.observe(viewLifecycleOwner, ::handleChooseOccupationEvent)
        setListeners()
    }

    private fun handleNextScreenEvent(event: Event<Boolean>) {
        // The Boolean payload is ignored; the handler only needs getContentIfNotHandled to return
        // a non-null value.
        event.getContentIfNotHandled()?.let {
            // A null reason sends the user to the next check. Any other reason is turned into a
            // string argument for the not-eligible screen.
            when (val notEligibleReasonType =
                EmploymentState.getEmploymentTypeNotEligibleReasonType(viewModel.employmentState)) {
                null -> goToNextEligibilityCheckScreen()
                else -> {
                    val action =
                        EmploymentCheckFragmentDirections.actionEmploymentCheckFragmentToDriverNotEligibleFragment(
                            DriverNotEligibleReason.getStringForArgument(notEligibleReasonType)
                        )
                    navigateSafe(action)
                }
            }
        }
    }

    private fun goToNextEligibilityCheckScreen() {
        // Navigation id of the next eligibility check
        navigateSafe(2131362084)
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // The button press is handed to the view model; this handler does not navigate.
        event.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    private fun handleChooseOccupationEvent(event: Event<Occupation?>) {
        // A null occupation from this stream is not forwarded, because let runs only on non-null
        // content.
        event.getContentIfNotHandled()?.let {
            onOccupationSelected(it)
        }
    }

    /* Screen setup */
    private fun initialSetupOfScreenForEmploymentStatus() {
        val state: EmploymentState = viewModel.employmentState
        when (state) {
            // Employed
            is EmploymentState.Employed -> {
                binding.employmentCheckYes.isChecked = true

                showOccupationSection()
                // Only a known job fills the occupation input; otherwise the input keeps its
                // current text.
                if (state is EmploymentState.EmployedWithKnownJob) {
                    setChosenOccupationTitle(state.occupation)
                }

                hideIsRetiredSection()
                hideHasDisabilitySection()
            }

            // Is retired
            EmploymentState.Retired -> {
                binding.employmentCheckNo.isChecked = true
                hideOccupationSection()

                showIsRetiredSection()
                binding.retirementCheckYes.isChecked = true
                hideHasDisabilitySection()
            }

            // Unemployment (Disabled)
            EmploymentState.Disabled -> {
                binding.employmentCheckNo.isChecked = true
                hideOccupationSection()

                showIsRetiredSection()
                binding.retirementCheckNo.isChecked = true
                showHasDisabilitySection()
                binding.disabilityCheckYes.isChecked = true
            }

            // Unemployment (Unemployed)
            is EmploymentState.Unemployed -> {
                binding.employmentCheckNo.isChecked = true
                hideOccupationSection()

                showIsRetiredSection()
                binding.retirementCheckNo.isChecked = true
                showHasDisabilitySection()
                binding.disabilityCheckNo.isChecked = true
            }

            // Unknown
            is EmploymentState.UnknownEmploymentState -> {
                // The two flags record how far an unfinished answer got. For example, notEmployed
                // true and notRetired false means No is checked, the retirement question is shown
                // blank and the disability question is hidden.
                hideOccupationSection()

                // Check 'Are you in employment' or leave blank
                if (state.isNotEmployedConfirmed) {
                    binding.employmentCheckNo.isChecked = true
                    showIsRetiredSection()
                } else {
                    binding.employmentCheckMessageRadioGroup.clearCheck()
                    hideIsRetiredSection()
                }

                // Show 'retirement' options (and disability options) if already declared or not
                if (state.isNotRetiredConfirmed) {
                    binding.retirementCheckNo.isChecked = true
                    showHasDisabilitySection()
                    binding.disabilityCheckMessageRadioGroup.clearCheck()
                } else {
                    binding.retirementCheckMessageRadioGroup.clearCheck()
                    hideHasDisabilitySection()
                }
            }
        }
        // The button state is derived from the restored state, not from what the user has touched.
        updateNextButtonForEmploymentStatus(state)
    }

    private fun onNextClick() {
        viewModel.onUpdateOccupationClick()
    }

    /* User Interactions */
    private fun onOccupationSelected(occupation: Occupation?) {
        val state: EmploymentState = when (occupation) {
            // A missing occupation keeps the state employed but incomplete, which keeps the
            // primary button disabled.
            null -> EmploymentState.EmployedButJobUnknown
            else -> EmploymentState.EmployedWithKnownJob(occupation)
        }
        viewModel.employmentState = state
        setChosenOccupationTitle(occupation)
        updateNextButtonForEmploymentStatus(state)
    }

    /**
     * One handler serves all three radio groups, dispatching on the checked id. It starts from the
     * stored state, so an id outside the known set leaves the state unchanged.
     */
    private fun onSelectionMade(selectionId: Int) {
        var state: EmploymentState = viewModel.employmentState
        // clearCheck reports a -1 id to an attached listener, so listeners are detached while the
        // other groups are reset to avoid re-entering this method.
        disableRadioGroupListeners()
        when (selectionId) {
            // Employed
            binding.employmentCheckYes.id -> {
                // Switching to Yes from, say, Retired wipes the later answers and hides them; the
                // button stays disabled until an occupation is chosen.
                state = EmploymentState.EmployedButJobUnknown
                clearIsRetiredSelection()
                clearIsDisabledSelection()

                showOccupationSection()
                hideIsRetiredSection()
                hideHasDisabilitySection()
            }
            // Is retired
            binding.retirementCheckYes.id -> {
                state = EmploymentState.Retired
                clearIsDisabledSelection()

                hideHasDisabilitySection()
            }

            // Unemployed
            binding.disabilityCheckYes.id -> state = EmploymentState.Disabled
            binding.disabilityCheckNo.id -> state = EmploymentState.Unemployed

            // Not employed
            binding.employmentCheckNo.id -> {
                clearIsDisabledSelection()
                hideOccupationSection()
                // Clears any occupation chosen earlier, since the user is no longer in employment.
                setChosenOccupationTitle(null)

                showIsRetiredSection()
                hideHasDisabilitySection()

                state = EmploymentState.UnknownEmploymentState(
                    isNotEmployedConfirmed = true,
                    isNotRetiredConfirmed = false
                )
            }

            // Not retired
            binding.retirementCheckNo.id -> {
                // Not retired alone is not a final answer; the state stays unknown, keeping the
                // button disabled until the disability question is answered.
                showHasDisabilitySection()
                state = EmploymentState.UnknownEmploymentState(
                    isNotEmployedConfirmed = true,
                    isNotRetiredConfirmed = true
                )
            }

            else -> { /* Do nothing - should never happen */ }
        }
        enableRadioGroupListeners()
        viewModel.employmentState = state
        updateNextButtonForEmploymentStatus(state)
    }

    /* Occupation */
    private fun openOccupationSelector() {
        // Navigation id of the occupation selector
        navigateSafe(2131363775)
    }

    private fun updateNextButtonForEmploymentStatus(state: EmploymentState) {
        // Examples: EmployedButJobUnknown gives false, EmployedWithKnownJob gives true, Retired
        // gives true, and UnknownEmploymentState gives false for any flags. Eligibility itself is
        // judged later, in handleNextScreenEvent.
        val isEnabled: Boolean =
            (state !is EmploymentState.UnknownEmploymentState) && (state != EmploymentState.EmployedButJobUnknown)
        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(isEnabled)
    }

    /* Helpers */
    private fun setListeners() {
        // Called once, after the initial restore; onSelectionMade later re-attaches the listeners
        // through the same method.
        enableRadioGroupListeners()

        binding.employmentCheckOccupationInput.setOnClickListener { openOccupationSelector() }
    }

    private fun setChosenOccupationTitle(occupation: Occupation?) {
        binding.employmentCheckOccupationInput.setText(occupation?.title)
    }

    /**
     * Each call replaces the group's previous listener rather than adding one more.
     */
    private fun enableRadioGroupListeners() {
        binding.employmentCheckMessageRadioGroup.setOnCheckedChangeListener { _, id ->
            onSelectionMade(
                id
            )
        }
        binding.retirementCheckMessageRadioGroup.setOnCheckedChangeListener { _, id ->
            onSelectionMade(
                id
            )
        }
        binding.disabilityCheckMessageRadioGroup.setOnCheckedChangeListener { _, id ->
            onSelectionMade(
                id
            )
        }
    }

    private fun disableRadioGroupListeners() {
        binding.employmentCheckMessageRadioGroup.setOnCheckedChangeListener(null)
        binding.retirementCheckMessageRadioGroup.setOnCheckedChangeListener(null)
        binding.disabilityCheckMessageRadioGroup.setOnCheckedChangeListener(null)
    }

    private fun clearIsDisabledSelection() {
        binding.disabilityCheckMessageRadioGroup.clearCheck()
    }

    private fun clearIsRetiredSelection() {
        binding.retirementCheckMessageRadioGroup.clearCheck()
    }

    private fun showOccupationSection() {
        // GONE removes the section from the layout, so the questions below it move up.
        binding.employmentCheckOccupationGroup.visibility = View.VISIBLE
    }

    private fun hideOccupationSection() {
        binding.employmentCheckOccupationGroup.visibility = View.GONE
    }

    private fun showIsRetiredSection() {
        // The question text and its radio group are always toggled together, so neither appears
        // without the other.
        binding.retirementCheckMessage.visibility = View.VISIBLE
        binding.retirementCheckMessageRadioGroup.visibility = View.VISIBLE
    }

    private fun hideIsRetiredSection() {
        binding.retirementCheckMessage.visibility = View.GONE
        binding.retirementCheckMessageRadioGroup.visibility = View.GONE
    }

    private fun showHasDisabilitySection() {
        binding.disabilityCheckMessage.visibility = View.VISIBLE
        binding.disabilityCheckMessageRadioGroup.visibility = View.VISIBLE
    }

    private fun hideHasDisabilitySection() {
        binding.disabilityCheckMessage.visibility = View.GONE
        binding.disabilityCheckMessageRadioGroup.visibility = View.GONE
    }
}
