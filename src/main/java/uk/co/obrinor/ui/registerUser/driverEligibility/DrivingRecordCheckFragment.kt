/*
 * Runs the registration step that asks whether the user has a driving record, keeps the answer in
 * the view model it shares with the host activity, and moves to the next screen. When the view is
 * created, the saved answer is put back on the radio buttons. The host activity's primary button
 * is enabled only once a choice exists. Ticking an answer also shows or hides a penalty-points
 * warning. The next step runs only when the view model's primary-button event arrives, and the
 * user's age and fee status then decide where the user goes.
 */
package uk.co.obrinor.ui.registerUser.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDrivingRecordCheckBinding
import uk.co.obrinor.models.helpers.Verification
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract

class DrivingRecordCheckFragment : GeneralBaseFragment() {

    /**
     * The view model is scoped to the activity, so hasDrivingRecord outlives this fragment and is
     * restored when the user comes back.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()
    private lateinit var binding: FragmentDrivingRecordCheckBinding


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDrivingRecordCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent("driving_record_screen", null)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached after this, so restoring the ticks does not call
        // onSelectionMade and leaves the warning visibility as it is.
        setSelectionToScreen(viewModel.hasDrivingRecord)
        setListeners()
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event ->
            handlePrimaryButtonEvent(event)
        }
    }


    /**
     * Acts only when getContentIfNotHandled returns non-null content, and the Boolean inside is
     * ignored.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) = event.getContentIfNotHandled()?.let { onNextClick() }


    /**
     * A DUE fee goes to the eligible screen. Any other status, or a null user or verification,
     * goes to Yoti verification.
     */
    private fun navigationFromPaymentStatus() {
        val status = viewModel.user?.verification?.feeStatus

        if (status == Verification.VerificationFeeStatus.DUE) {
            navigateSafe(R.id.action_drivingRecordCheckFragment_to_driverEligibleFragment)
        } else {
            navigateSafe(R.id.action_drivingRecordCheckFragment_to_yotiVerificationFragment)
        }
    }


    /**
     * Example: age 22 with Yes goes to not-eligible with "under25WithConviction". Age 22 with No,
     * or age 40 with Yes, goes by fee status.
     */
    private fun onNextClick() {
        val answer = when {
            binding.drivingRecordCheckYes.isChecked -> true
            binding.drivingRecordCheckNo.isChecked -> false
            else -> null
        }

        viewModel.hasDrivingRecord = answer

        // When there is no age, it defaults to 25, so an unknown age never counts as under 25.
        val userAge = viewModel.getUsersAgeFromBirthDate(viewModel.user?.dateOfBirth) ?: 25
        val isUserAgeBelow25 = (userAge < 25)

        when {
            // Checked first, so an under-25 user with no record is not blocked. A null answer for
            // an under-25 user still ends up not eligible.
            answer == false -> navigationFromPaymentStatus()
            isUserAgeBelow25 -> {
                val direction = DrivingRecordCheckFragmentDirections
                    .actionDrivingRecordCheckFragmentToDriverNotEligibleFragment("under25WithConviction")
                navigateSafe(direction)
            }
            else -> navigationFromPaymentStatus()
        }

    }

    private fun onSelectionMade() {
        // Throws ClassCastException if the host activity does not implement
        // UserVerificationActivityContract.
        setWarningMessageForUsersOver25WithPoints()
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
    }

    private fun setListeners() {
        with(binding) {
            drivingRecordCheckMessageRadioGroup.setOnCheckedChangeListener { _, _ ->
                onSelectionMade()
            }
        }
    }

    private fun setSelectionToScreen(hasDrivingRecord: Boolean?) {
        when {
            hasDrivingRecord == true -> {
                binding.drivingRecordCheckYes.isChecked = true
                binding.drivingRecordCheckNo.isChecked = false
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            }

            hasDrivingRecord == false -> {
                binding.drivingRecordCheckYes.isChecked = false
                binding.drivingRecordCheckNo.isChecked = true
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            }

            // With no saved answer, both buttons are cleared and the primary button stays disabled
            // until a choice is made.
            hasDrivingRecord == null -> {
                binding.drivingRecordCheckYes.isChecked = false
                binding.drivingRecordCheckNo.isChecked = false
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(false)
            }
        }
    }

    private fun setWarningMessageForUsersOver25WithPoints() {
        with(binding) {
            val userAge = viewModel.getUsersAgeFromBirthDate(viewModel.user?.dateOfBirth) ?: 25
            val isUserBelow25 = (userAge < 25)

            // Example: age 30 with Yes shows the warning, while age 20 with Yes, or No at any age,
            // hides it.
            when{
                drivingRecordCheckYes.isChecked && isUserBelow25 -> drivingRecordCheckPointsWarning.visibility = View.GONE
                drivingRecordCheckYes.isChecked -> drivingRecordCheckPointsWarning.visibility = View.VISIBLE
                else -> drivingRecordCheckPointsWarning.visibility = View.GONE
            }

        }

    }
}
