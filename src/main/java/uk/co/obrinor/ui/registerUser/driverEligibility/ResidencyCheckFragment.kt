/*
 * Asks whether the user lives in the UK and sends them either to the credit history check or to
 * the not-eligible screen. The answer is kept in the activity-scoped view model as a nullable
 * Boolean, where null means no choice yet, and it is restored into the radio buttons each time the
 * view is created. The host activity must implement UserVerificationActivityContract and owns the
 * primary button. This fragment enables or disables that button and reacts to its presses through
 * primaryButtonEventLiveData.
 */
package uk.co.obrinor.ui.registerUser.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentResidencyCheckBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract

class ResidencyCheckFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentResidencyCheckBinding

    private val viewModel: UserRegistrationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentResidencyCheckBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("residency_screen", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Restoring runs before setListeners, so the programmatic isChecked changes do not fire
        // the group listener; the button state is set explicitly instead.
        setSelectionToScreen(viewModel.isUkResident)
        setListeners()
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event ->
            handlePrimaryButtonEvent(event)
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    private fun onNextClick() {
        // Reads the radio buttons directly; with neither checked the result is null, which is
        // stored and, like false, takes the not-eligible branch.
        val isUkResident = when {
            binding.residencyCheckYes.isChecked -> true
            binding.residencyCheckNo.isChecked -> false
            else -> null
        }
        viewModel.isUkResident = isUkResident

        if (isUkResident == true) {
            navigateSafe(R.id.action_residencyFragment_to_creditHistoryCheckFragment)
        } else {
            navigateSafe(
                ResidencyCheckFragmentDirections.actionResidencyFragmentToDriverNotEligibleFragment(
                    "isNotUKResident"
                )
            )
        }
    }

    private fun setListeners() {
        with(binding) {
            // Any change in the group, whichever button is picked, enables the primary button; the
            // actual answer is read only when Next is pressed.
            residencyCheckMessageRadioGroup.setOnCheckedChangeListener { _, _ ->
                onSelectionMade()
            }
        }
    }

    /**
     * For example, a stored true checks Yes, clears No and enables the button; a stored null
     * clears both and disables the button until the user picks one.
     */
    private fun setSelectionToScreen(isUkResident: Boolean?) {
        when (isUkResident) {
            true -> {
                binding.residencyCheckYes.isChecked = true
                binding.residencyCheckNo.isChecked = false

                onSelectionMade()
            }
            false -> {
                binding.residencyCheckYes.isChecked = false
                binding.residencyCheckNo.isChecked = true

                onSelectionMade()
            }
            null -> {
                binding.residencyCheckYes.isChecked = false
                binding.residencyCheckNo.isChecked = false

                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(
                    false
                )
            }
        }
    }

    private fun onSelectionMade() {
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
    }
}
