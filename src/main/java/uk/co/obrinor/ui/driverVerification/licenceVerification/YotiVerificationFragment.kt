/*
 * Shows a waiting layout, asks the activity-shared view model for the Yoti session result and,
 * when the result event arrives, navigates to the UK success, EU success or failure screen that
 * matches the outcome.
 */
package uk.co.obrinor.ui.driverVerification.licenceVerification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.YotiSessionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

class YotiVerificationFragment : GeneralBaseFragment() {

    private val viewModel: DriverVerificationViewModel by activityViewModels()

    /**
     * LiveData Observation
     * Will handle the event received
     */
    private fun handleYotiSessionOutcomeEvent(event: Event<out YotiSessionOutcome?>) {

        // Navigation runs only when contentIfNotHandled yields non-null content, so a null outcome
        // leaves the user on this screen.
        event.contentIfNotHandled?.let {
            when (it) {
                YotiSessionOutcome.IS_SUCCESSFUL_UK -> navigateSafe(R.id.action_yotiPrepCompleteFragment_to_yotiSuccessUkFragment)
                YotiSessionOutcome.IS_SUCCESSFUL_EU -> navigateSafe(R.id.action_yotiPrepCompleteFragment_to_yotiSuccessEuFragment,)
                YotiSessionOutcome.NOT_SUCCESSFUL -> navigateSafe(R.id.action_yotiPrepCompleteFragment_to_yotiFailFragment,)
            }
        }
    }

    /**
     * Instantiate this fragment and return the UI component required to view the layout
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated without a binding because the fragment reads nothing from its
        // views.
        return inflater.inflate(R.layout.fragment_yoti_prep_complete, container, false)
    }

    /**
     * Observes the Yoti session outcome and requests the Yoti session info
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed, so
        // navigation is never attempted from a fragment without a view.
        viewModel.yotiFinishedEventLiveData.observe(viewLifecycleOwner) {
            handleYotiSessionOutcomeEvent(it)
        }

        // The fetch runs every time the view is created, including when the user returns to this
        // fragment.
        viewModel.fetchYotiSessionInfo()
    }
}
