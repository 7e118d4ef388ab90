/*
 * Asks whether the driver has CCJs, stores the answer in the shared eligibility checks and routes
 * onward: only "No" continues to car experience, and anything else goes to the not-eligible screen
 * with the HasCcjs reason. The primary button belongs to the activity, so the fragment enables it
 * through DriverVerificationActivityContract and advances when the activity's primary-button event
 * LiveData fires. On view creation, the saved answer is restored to the radio buttons and the
 * button state is set to match.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCreditHistoryCheckBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class CreditHistoryCheckFragment : GeneralBaseFragment() {
    private val viewModel: DriverVerificationViewModel by activityViewModels()
    private lateinit var binding: FragmentCreditHistoryCheckBinding
    /**
     * Acts only when getContentIfNotHandled returns content, and the Boolean inside is ignored;
     * any delivered event means "go next".
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    private fun onNextClick() {
        // Turns the two radio buttons into a tri-state answer; with neither checked it is null.
        val choice: Boolean? = when {
            binding.creditHistoryCheckYes.isChecked -> true
            binding.creditHistoryCheckNo.isChecked -> false
            else -> null
        }
        // The answer is saved before navigating, so returning to this screen restores it through
        // setSelectionToScreen.
        viewModel.eligibilityChecks.hasCcjs = choice

        // Only an explicit false continues. True, and also null (nothing chosen), both lead to the
        // not-eligible screen.
        if (choice == false) {
            navigateSafe(R.id.action_creditHistoryCheckFragment_to_carExperienceFragment)
        } else {
            val action =
                CreditHistoryCheckFragmentDirections.actionCreditHistoryCheckFragmentToDriverNotEligibleFragment(
                    DriverNotEligibleReason.getStringForArgument(DriverNotEligibleReason.HasCcjs)
                )
            navigateSafe(action)
        }
    }

    private fun onSelectionMade() {
        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
    }

    private fun setListeners() {
        // Any change in the group enables the button; nothing here disables it again.
        binding.creditHistoryCheckMessageRadioGroup.setOnCheckedChangeListener { _, _ ->
            onSelectionMade()
        }
    }

    /**
     * Mirrors the stored answer onto the screen; null clears both options and disables the button,
     * so the user must pick before continuing.
     */
    private fun setSelectionToScreen(choice: Boolean?) {
        when (choice) {
            true -> {
                binding.apply {
                    creditHistoryCheckYes.isChecked = true
                    creditHistoryCheckNo.isChecked = false
                    (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(
                        true
                    )
                }
            }

            false -> {
                binding.apply {
                    creditHistoryCheckYes.isChecked = false
                    creditHistoryCheckNo.isChecked = true
                    (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(
                        true
                    )
                }
            }

            null -> {
                binding.apply {
                    creditHistoryCheckYes.isChecked = false
                    creditHistoryCheckNo.isChecked = false
                    (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(
                        false
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Binding is lateinit and assigned here; every other method that touches binding depends
        // on this having run first.
        binding = FragmentCreditHistoryCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restoring before listeners are attached means these programmatic checks do not call
        // onSelectionMade; the button state comes from setSelectionToScreen instead.
        setSelectionToScreen(viewModel.eligibilityChecks.hasCcjs)
        setListeners()
        // Observed with viewLifecycleOwner, so events stop reaching this fragment once its view is
        // destroyed.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
    }
}
