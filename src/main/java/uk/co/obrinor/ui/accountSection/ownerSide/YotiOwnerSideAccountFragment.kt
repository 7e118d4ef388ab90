/*
 * Shows the identity session screen in the owner flow, asks the shared view model for session
 * info, and waits for a one-off outcome event. Any outcome closes the screen by going back, and a
 * failed outcome first raises the view model's failure counter.
 */
package uk.co.obrinor.ui.accountSection.ownerSide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.YotiSessionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.ownerSide.OwnerDetailsViewModel

class YotiOwnerSideAccountFragment : GeneralBaseFragment() {

    /**
     * Scoped to the host activity, so the counter and the event live data outlast this fragment
     * and are shared with other fragments of that activity.
     */
    private val viewModel by activityViewModels<OwnerDetailsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.activity_yoti_session, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The observer is registered before the fetch below and is bound to the view lifecycle, so
        // a rebuilt view does not keep an older observer.
        viewModel.yotiFinishedEventLiveData.observe(
            viewLifecycleOwner,
            Observer { event: Event<YotiSessionOutcome> ->
                handleYotiSessionOutcomeEvent(event)
            })

        viewModel.fetchYotiSessionInfo()
    }

    private fun handleYotiSessionOutcomeEvent(event: Event<YotiSessionOutcome>) {
        event.contentIfNotHandled?.let { yotiSessionOutcome ->
            when (yotiSessionOutcome) {
                YotiSessionOutcome.IS_SUCCESSFUL_UK, YotiSessionOutcome.IS_SUCCESSFUL_EU -> {
                    activity?.onBackPressed()
                }
                YotiSessionOutcome.NOT_SUCCESSFUL -> {
                    // The counter is raised before going back, so it is already updated when this
                    // screen is left.
                    viewModel.yotiFailCount++
                    activity?.onBackPressed()
                }
            }
        }
    }
}
