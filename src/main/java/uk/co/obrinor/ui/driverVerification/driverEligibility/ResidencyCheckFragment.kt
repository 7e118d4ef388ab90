/*
 * Records whether the driver is a UK resident in the activity-scoped DriverVerificationViewModel
 * and routes the flow on that answer. The host activity owns the primary button. The fragment
 * enables or disables it through DriverVerificationActivityContract as a radio option is chosen or
 * cleared. Presses arrive as Events on primaryButtonEventLiveData, and each one saves the answer
 * and navigates.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentResidencyCheckBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class ResidencyCheckFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentResidencyCheckBinding

    /**
     * Shared with the host activity, so the answer saved here is still present when the user
     * returns to this step.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentResidencyCheckBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restoring the saved answer runs before the listener is attached, so the restore enables
        // the button itself rather than relying on the listener.
        setSelectionToScreen(viewModel.eligibilityChecks.isUkResident)
        setListeners()

        // Using viewLifecycleOwner ties the observer to this fragment's view, so it is removed
        // when the view is destroyed.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event ->
            handlePrimaryButtonEvent(event)
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // Acts only when contentIfNotHandled yields a value; the Boolean itself is ignored.
        event.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    private fun onNextClick() {

        // Null means neither option is checked, and like false it leads to the not-eligible screen
        // below; for example, choosing No gives false and passes the IsNotUkResident reason.
        val ukResident: Boolean? = when {
            binding.residencyCheckYes.isChecked -> true
            binding.residencyCheckNo.isChecked -> false
            else -> null
        }

        viewModel.eligibilityChecks.isUkResident = ukResident

        if (ukResident == true) {
            navigateSafe(R.id.action_residencyFragment_to_reusableFeesInformationFragment)
            return
        }

        navigateSafe(
            ResidencyCheckFragmentDirections.actionResidencyFragmentToDriverNotEligibleFragment(
                DriverNotEligibleReason.getStringForArgument(DriverNotEligibleReason.IsNotUkResident)
            )
        )
    }

    private fun onSelectionMade() {
        // Throws ClassCastException if the host activity does not implement
        // DriverVerificationActivityContract.
        val activityContract = activity as DriverVerificationActivityContract

        activityContract.changePrimaryButtonEnabledStatus(true)
    }

    private fun setListeners() {
        // Any change of checked option enables the button; nothing in this listener disables it
        // again.
        binding.residencyCheckMessageRadioGroup.setOnCheckedChangeListener { _, _ ->
            onSelectionMade()
        }
    }

    private fun setSelectionToScreen(ukResident: Boolean?) {
        when {
            ukResident == true -> {
                binding.residencyCheckYes.isChecked = true
                binding.residencyCheckNo.isChecked = false
                onSelectionMade()
            }
            ukResident == false -> {
                binding.residencyCheckYes.isChecked = false
                binding.residencyCheckNo.isChecked = true
                onSelectionMade()
            }
            else -> {
                // With no saved answer, both options are cleared and the button is disabled, so a
                // choice is required first.
                binding.residencyCheckYes.isChecked = false
                binding.residencyCheckNo.isChecked = false

                val activityContract = activity as DriverVerificationActivityContract

                activityContract.changePrimaryButtonEnabledStatus(false)
            }
        }
    }
}
