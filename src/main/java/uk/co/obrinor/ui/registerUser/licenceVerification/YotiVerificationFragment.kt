/*
 * Starts an identity-check session when the view is created and routes the user by its outcome.
 * The observer on yotiFinishedEventLiveData is registered on the view lifecycle before
 * fetchYotiSessionInfo is called on the shared, activity-scoped view model. Because the fetch sits
 * in onViewCreated, it runs again each time the view is recreated, for example when the user
 * returns from the back stack.
 */
package uk.co.obrinor.ui.registerUser.licenceVerification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.models.helpers.YotiSessionOutcome
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel

class YotiVerificationFragment : GeneralBaseFragment() {

    private val viewModel: UserRegistrationViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_yoti_verification, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.yotiFinishedEventLiveData.observe(this.viewLifecycleOwner) { event ->
            handleYotiSessionOutcomeEvent(event)
        }

        viewModel.fetchYotiSessionInfo()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, and only while the fragment is attached to an activity.
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("yoti_v_screen", null)
        }
    }

    private fun handleYotiSessionOutcomeEvent(event: Event<YotiSessionOutcome>?) {
        // UK success leads to the selfie screen, EU success to the EU questions, and failure to
        // manual identification. Any other outcome leaves the user on this screen.
        event?.contentIfNotHandled?.let {
            when (it) {
                YotiSessionOutcome.IS_SUCCESSFUL_UK -> {
                    navigateSafe(R.id.action_yotiVerificationFragment_to_selfieForVerificationFragment)
                }
                YotiSessionOutcome.IS_SUCCESSFUL_EU -> {
                    navigateSafe(R.id.action_yotiVerificationFragment_to_euRegoQuestionsFragment)
                }
                YotiSessionOutcome.NOT_SUCCESSFUL -> {
                    navigateSafe(R.id.action_yotiVerificationFragment_to_manualIdentificationFragment)
                }
                else -> {}
            }
        }
    }
}
