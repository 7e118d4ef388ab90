/*
 * Runs the Yoti check screen inside a driver's account flow. It inflates its own layout and
 * observes the finish event of an activity-scoped view model. It then starts the session fetch
 * each time its view is created. A successful UK or EU outcome navigates, using a route chosen by
 * whether verifyAccountFragment is on the back stack. A failed outcome raises the shared fail
 * count and goes back.
 */
package uk.co.obrinor.ui.accountSection.driverSide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.YotiSessionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.isFragmentInBackStack
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class YotiDriverSideAccountFragment : GeneralBaseFragment() {
    /**
     * Scoped to the activity, so yotiFailCount and the finish event are shared with other
     * fragments in that activity.
     */
    private val viewModel: DriverDetailsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view returned by super is discarded. Only this fragment's inflated layout is
        // returned.
        return super.onCreateView(inflater, container, savedInstanceState).let {
            inflater.inflate(R.layout.fragment_yoti_driverside_account, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        viewModel.yotiFinishedEventLiveData.observe(viewLifecycleOwner, ::handleYotiSessionOutcomeEvent)

        // Initial call to start yoti check
        viewModel.fetchYotiSessionInfo()
    }

    private fun handleYotiSessionOutcomeEvent(event: Event<YotiSessionOutcome>){
        // Events already handled give null and are skipped, so a re-delivered outcome does not
        // navigate or count twice.
        event.getContentIfNotHandled()?.let { sessionOutcome ->
            when (sessionOutcome){
                YotiSessionOutcome.IS_SUCCESSFUL_UK,
                YotiSessionOutcome.IS_SUCCESSFUL_EU -> {
                    // If we are in VerifyAccountFragment we need to navigate differently
                    if(isFragmentInBackStack(R.id.verifyAccountFragment)){
                        navigateSafe(R.id.action_verifyAccountFragment_to_registrationCompleteFragment)
                    }else{ // from profile navigate here
                        navigateSafe(R.id.action_accountFragment_to_yotiCompleteFragment)
                    }
                }
                YotiSessionOutcome.NOT_SUCCESSFUL -> {
                    //Update Yoti Fail Count on Our Driver Account
                    viewModel.yotiFailCount += 1
                    // Leaves the screen after a failure. The incremented count stays in the
                    // activity-scoped view model.
                    activity?.onBackPressed()
                }
            }
        }
    }
}
