/*
 * Tells the user why they cannot be verified, picking the message from a reason string passed as a
 * navigation argument, and logs that reason as an analytics event. When the shared primary button
 * fires, leaving the flow is handed to the host activity through its contract. The registration
 * view model is scoped to the activity, so the button events come from controls outside this
 * fragment.
 */
package uk.co.obrinor.ui.registerUser.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDriverNotEligibleBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract

class DriverNotEligibleFragment : GeneralBaseFragment() {
    private val viewModel: UserRegistrationViewModel by activityViewModels()
    private lateinit var binding: FragmentDriverNotEligibleBinding
    /**
     * Holds the reason code that selects both the message shown and the analytics event name.
     */
    val args: DriverNotEligibleFragmentArgs by navArgs()

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.contentIfNotHandled?.let {
            onExitClick()
        }
    }

    /**
     * If the host activity does not implement the contract, the cast yields null and the click
     * does nothing.
     */
    private fun onExitClick() {
        val activityContract = (activity as? UserVerificationActivityContract)
        activityContract?.exitVerificationProcess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDriverNotEligibleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Logs on every resume, so returning to this screen records the event again.
     */
    override fun onResume() {
        super.onResume()

        // A blank reason falls back to "notEligible"; any other is cut to its first 30 characters,
        // so "over25HasBelowOneYearsDrivingExperience" (39 characters) is logged as
        // "over25HasBelowOneYearsDrivingE".
        val eventName = if (args.reason.isNotBlank()) {
            args.reason.take(30)
        } else {
            "notEligible"
        }

        // Skipped when the fragment has no activity, since the analytics instance is obtained from
        // it.
        activity?.let {
            val firebaseAnalytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(it)
            firebaseAnalytics.logEvent(eventName, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reasons are compared exactly and case sensitively; a reason that matches no branch
        // leaves the message with whatever text the layout gives it, and the safe call leaves the
        // text unchanged when the binding has no such view.
        when {
            args.reason == "over25HasBelowOneYearsDrivingExperience" -> binding.driverNotEligibleMessage01?.setText(
                getString(R.string.user_eligibility_not_eligible_driving_experience_over_25)
            )
            args.reason == "under25HasBelowTwoYearsDrivingExperience" -> binding.driverNotEligibleMessage01?.setText(
                getString(R.string.user_eligibility_not_eligible_driving_experience_under_25)
            )
            args.reason == "isNotEmployed" -> binding.driverNotEligibleMessage01?.setText(
                getString(R.string.user_eligibility_not_eligible_unemployed)
            )
            args.reason == "isNotDvlaLicence" -> binding.driverNotEligibleMessage01?.setText(
                getString(R.string.user_eligibility_not_eligible_penalties)
            )
            args.reason == "hasCcjs" -> binding.driverNotEligibleMessage01?.setText(
                getString(R.string.user_eligibility_not_eligible_ccj)
            )
            args.reason == "occupationIsNotInsurable" -> binding.driverNotEligibleMessage01?.setText(
                getString(R.string.user_eligibility_not_eligible_occupation)
            )
            args.reason == "isNotUKResident" -> binding.driverNotEligibleMessage01?.setText(
                getString(R.string.user_eligibility_not_eligible_residency)
            )
            args.reason == "under25WithConviction" -> binding.driverNotEligibleMessage01?.setText(
                getString(R.string.user_eligibility_not_eligible_under_25_with_conviction)
            )
            args.reason == "isNotEuUkLicence" -> binding.driverNotEligibleMessage01?.setText(
                getString(R.string.user_eligibility_not_eligible_licence)
            )
            args.reason == "hasUndeclaredCcjs" -> binding.driverNotEligibleMessage01?.setText(
                getString(R.string.user_verification_cant_insure_ccj)
            )
        }

        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again when it is recreated.
        viewModel.primaryButtonEventLiveData.observe(
            viewLifecycleOwner,
            ::handlePrimaryButtonEvent
        )
    }
}
