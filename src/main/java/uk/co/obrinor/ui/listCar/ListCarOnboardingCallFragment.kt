/*
 * Runs the onboarding-call step of the car-listing flow, sharing the activity-scoped
 * ListCarViewModel with the host activity. onViewCreated subscribes to three view-model streams,
 * then asks for the schedule-call URL, and the primary button is enabled once a URL arrives.
 * Pressing it records whether the owner wants a call, opens the booking page in a WebView dialog
 * if they do, and moves on to the finished step.
 */
package uk.co.obrinor.ui.listCar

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
import uk.co.obrinor.ui.fragments.commonFragments.WebViewFragment

class ListCarOnboardingCallFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentListCarOnboardingCallBinding

    private val viewModel: ListCarViewModel by activityViewModels()

    /**
     * Enables the primary button only after a URL has been delivered, so the owner cannot continue
     * before the fetch reports back; the cast throws if the host activity does not implement
     * ListCarActivityContract.
     */
    private fun handleOnboardingCallUrl(url: String) {
        (activity as ListCarActivityContract).changePrimaryButtonEnabledStatus(true)
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // The event is read only inside a checked branch, so with neither option chosen it stays
        // unread and nothing happens; the flag is written before the read, so it is set again on
        // every delivery.
        if (binding.listCarOnboardingCallRequired.isChecked) {
            viewModel.requiresOnBoardingCall = true
            event.contentIfNotHandled?.let {
                // A null URL skips the dialog, but navigation to the finished step still happens.
                viewModel.scheduleCallUrl?.let { url ->
                    activity?.supportFragmentManager?.let {
                        WebViewFragment.newInstance(
                            url
                        ).show(it, "WebView_ScheduleCall")
                    }

                }
                // Runs right after show() without waiting for the dialog to close.
                navigateSafe(R.id.action_listCarOnboardingCallFragment_to_listCarFinishedFragment)
            }

        } else if (binding.listCarOnboardingCallNotRequired.isChecked) {
            viewModel.requiresOnBoardingCall = false
            event.contentIfNotHandled?.let {
                navigateSafe(R.id.action_listCarOnboardingCallFragment_to_listCarFinishedFragment)
            }

        }
    }

    private fun handleSaveAndExitEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            (activity as ListCarActivityContract).exitListCarProcess(true)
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
        viewModel.scheduleCallUrlLiveData.observe(viewLifecycleOwner) {
            handleOnboardingCallUrl(it)
        }
        viewModel.saveAndExitLiveData.observe(viewLifecycleOwner) {
            handleSaveAndExitEvent(it)
        }
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) {
            handlePrimaryButtonEvent(it)
        }
        // Called after the observers are attached, so the URL result reaches
        // handleOnboardingCallUrl.
        viewModel.fetchScheduleCallUrl()
    }
}
