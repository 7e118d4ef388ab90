/*
 * Lets the user say whether an onboarding call is needed while listing a car, using a ViewModel
 * shared with the host activity. The fragment observes three LiveData streams from that ViewModel:
 * the schedule-call URL, save-and-exit events and primary-button events. The activity's primary
 * button is enabled from the radio selection. A press records the choice, opens the URL when a
 * call is required, then navigates on. The host activity must implement ListCarActivityContract,
 * since it is cast to it.
 */
package uk.co.obrinor.ui.listCar.onboardingCall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentListCarOnboardingCallBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.listCar.ListCarActivityContract
import uk.co.obrinor.ui.listCar.ListCarViewModel

class ListCarOnboardingCallFragment : GeneralBaseFragment() {
    /**
     * Scoped to the activity, so the recorded choice and the events come from the same instance
     * the host activity uses.
     */
    private val viewModel: ListCarViewModel by activityViewModels()
    private lateinit var binding: FragmentListCarOnboardingCallBinding

    private fun handleOnboardingCallUrl(url: String) {
        // A checkedRadioButtonId of -1 means nothing is checked, which keeps the button disabled.
        val hasCheckedButton =
            binding.listCarOnboardingCallMessageRadioGroup.checkedRadioButtonId != -1
        (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(hasCheckedButton)
    }

    private fun handlePrimaryButtonEvent(data: Event<Boolean?>) {
        // A null contentIfNotHandled skips the whole block, navigation included.
        data.contentIfNotHandled?.let {
            if (binding.listCarOnboardingCallRequired.isChecked) {
                viewModel.setRequiresOnBoardingCall(true)
                openScheduleCallScreen()
            } else if (binding.listCarOnboardingCallNotRequired.isChecked) {
                viewModel.setRequiresOnBoardingCall(false)
            }
            // Runs whichever option is checked, or neither, after any browser launch has been
            // started.
            navigateSafe(R.id.action_listCarOnboardingCallFragment_to_listCarVeriffFragment)
        }
    }

    private fun handleSaveAndExitEvent(data: Event<Boolean?>) {
        data.contentIfNotHandled?.let {
            (activity as ListCarActivityContract).exitListCarProcess(true)
        }
    }

    private fun openScheduleCallScreen() {
        val url = viewModel.getScheduleCallUrlLiveData().value
        // A null or blank URL opens nothing, and the flow still navigates on.
        if (!url.isNullOrBlank()) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    private fun setListeners() {
        // Here any non-null URL enables the button, whichever option was picked.
        binding.listCarOnboardingCallMessageRadioGroup.setOnCheckedChangeListener { _, _ ->
            val enabled = viewModel.getScheduleCallUrlLiveData().value != null
            (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(enabled)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentListCarOnboardingCallBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.getScheduleCallUrlLiveData().observe(viewLifecycleOwner) { url ->
            handleOnboardingCallUrl(url)
        }
        viewModel.getSaveAndExitLiveData().observe(viewLifecycleOwner) { data ->
            handleSaveAndExitEvent(data)
        }
        viewModel.getPrimaryButtonEventLiveData().observe(viewLifecycleOwner) { data ->
            handlePrimaryButtonEvent(data)
        }
        // With a usable URL the button follows the current selection and fetchScheduleCallUrl is
        // called; otherwise it starts disabled.
        val url = viewModel.getScheduleCallUrlLiveData().value
        if (!url.isNullOrBlank()) {
            val hasCheckedButton =
                binding.listCarOnboardingCallMessageRadioGroup.checkedRadioButtonId != -1
            (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(hasCheckedButton)
            viewModel.fetchScheduleCallUrl()
        } else {
            (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(false)
        }
        // Attached last, so later selection changes override the initial button state.
        setListeners()
    }
}
