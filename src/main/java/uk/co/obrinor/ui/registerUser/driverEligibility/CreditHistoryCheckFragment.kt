/*
 * Asks whether the user has CCJs during registration and routes on the answer. onViewCreated
 * restores the answer saved in the activity-scoped view model, which also sets the host's primary
 * button state. It then watches the radios and the primary button events. Each such event saves
 * the current selection and navigates: a no leads to the employment check, anything else to the
 * not-eligible screen. The host activity must implement UserVerificationActivityContract, since
 * the code casts it.
 */
package uk.co.obrinor.ui.registerUser.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCreditHistoryCheckBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract

class CreditHistoryCheckFragment : GeneralBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()
    private lateinit var binding: FragmentCreditHistoryCheckBinding

    private fun handlePrimaryButtonEvent(result: Event<Boolean>) {
        result.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    private fun onNextClick() {

        val selection = when {
            binding.creditHistoryCheckYes.isChecked -> true
            binding.creditHistoryCheckNo.isChecked -> false
            else -> null
        }

        viewModel.setHasCcjs(selection)

        // A null selection, with neither radio checked, is treated like yes, and the reason string
        // "hasCcjs" is passed to the not-eligible screen.
        if (selection == false) {
            navigateSafe(R.id.action_creditHistoryCheckFragment_to_employmentCheckFragment)
        } else {
            navigateSafe(CreditHistoryCheckFragmentDirections.actionCreditHistoryCheckFragmentToDriverNotEligibleFragment(
                "hasCcjs"
            ))
        }
    }

    private fun onSelectionMade() {
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
    }

    private fun setListeners() {

        // Any checked-radio change enables the primary button, and if the binding has no radio
        // group the listener is never attached.
        binding.creditHistoryCheckMessageRadioGroup?.setOnCheckedChangeListener { _, _ ->
            onSelectionMade()
        }
    }

    private fun setSelectionToScreen(selection: Boolean?) {

        // A saved null answer clears both radios and disables the primary button, while either
        // saved answer checks one radio and enables it.
        when (selection) {
            true -> {
                binding.creditHistoryCheckYes.isChecked = true
                binding.creditHistoryCheckNo.isChecked = false
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            }
            false -> {
                binding.creditHistoryCheckYes.isChecked = false
                binding.creditHistoryCheckNo.isChecked = true
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            }
            null -> {
                binding.creditHistoryCheckYes.isChecked = false
                binding.creditHistoryCheckNo.isChecked = false
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentCreditHistoryCheckBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("credit_history_screen", null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The saved answer is applied before the listener is attached, so restoring it sets the
        // button state only through setSelectionToScreen.
        setSelectionToScreen(viewModel.hasCcjs)
        setListeners()

        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
    }
}
