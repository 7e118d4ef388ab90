/*
 * Asks a yes or no question about the user's driving record and sends them to the next
 * verification step. The answer is kept in the activity-scoped DriverVerificationViewModel, so it
 * survives leaving and returning to this screen. On view creation the saved answer is put back on
 * the radio buttons, and only then is the change listener attached. The activity owns the primary
 * button, which this fragment enables or disables through DriverVerificationActivityContract.
 * Presses arrive as events on primaryButtonEventLiveData and lead to onNextClick, which saves the
 * answer and picks one of three destinations.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDrivingRecordCheckBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment

 class DrivingRecordCheckFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentDrivingRecordCheckBinding

    /**
     * Scoped to the activity, so eligibilityChecks and the button events are shared with the other
     * verification fragments.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()

    private fun onNextClick() {
            // Null when neither radio button is checked.
            val hasDrivingRecord = when {
                binding.drivingRecordCheckYes.isChecked -> true
                binding.drivingRecordCheckNo.isChecked -> false
                else -> null
            }
        // Saved before navigating so setSelectionToScreen can restore it on return.
        viewModel.eligibilityChecks.hasDrivingRecord = hasDrivingRecord

        val drivesLowerThan25With6Points = hasDrivingRecord == true
                && (viewModel.user?.getUsersAge() ?: 25 < 25)
        // A null user gives false here, so the flow continues to licence details.
        val hasOutstandingFee = viewModel.user?.doesUserHaveOutstandingVerificationFee() == true

         // Branch order matters: the not-eligible screen takes priority over settling an
         // outstanding fee.
         when {
            drivesLowerThan25With6Points -> navigateSafe(
                DrivingRecordCheckFragmentDirections.actionDrivingRecordCheckFragmentToDriverNotEligibleFragment(
                    DriverNotEligibleReason.getStringForArgument(DriverNotEligibleReason.Under25WithConviction)
                )
            )

            hasOutstandingFee -> navigateSafe(R.id.settlePaymentFragment)

            else -> navigateSafe(R.id.driverLicenceDetailsFragment)
        }
    }

    /**
     * Any change enables the button; nothing in this listener disables it again.
     */
    private fun onSelectionMade() {
        setWarningMessageForUsersOver25WithPoints()

        (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
    }

    private fun setListeners() {
        binding.drivingRecordCheckMessageRadioGroup.setOnCheckedChangeListener { _, _ -> onSelectionMade() }
    }

    /**
     * Null clears both buttons and disables the primary button, so the user cannot continue
     * without an answer.
     */
    private fun setSelectionToScreen(hasDrivingRecord: Boolean?) {
        when (hasDrivingRecord) {
            true -> {
                binding.drivingRecordCheckYes.isChecked = true
                binding.drivingRecordCheckNo.isChecked = false

                (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            }

            false -> {
                binding.drivingRecordCheckYes.isChecked = false
                binding.drivingRecordCheckNo.isChecked = true

                (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(true)
            }

            else -> {
                binding.drivingRecordCheckYes.isChecked = false
                binding.drivingRecordCheckNo.isChecked = false

                (activity as DriverVerificationActivityContract).changePrimaryButtonEnabledStatus(false)
            }
        }
    }

    /**
     * onNextClick runs only when getContentIfNotHandled returns non-null; the Boolean itself is
     * ignored.
     */
    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    /**
     * Recomputed on each selection change and after the selection is restored, so the warning
     * follows the current Yes state.
     */
    private fun setWarningMessageForUsersOver25WithPoints() {
        if (viewModel.user?.getUsersAge() ?: 25 > 25 && binding.drivingRecordCheckYes.isChecked) {
            binding.drivingRecordCheckPointsWarning.visibility = View.VISIBLE
        } else {
            binding.drivingRecordCheckPointsWarning.visibility = View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // The binding is lateinit, so no other method may run before this assignment.
        binding = FragmentDrivingRecordCheckBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSelectionToScreen(viewModel.eligibilityChecks.hasDrivingRecord)
        setWarningMessageForUsersOver25WithPoints()

        // Attached after the restore so that setting isChecked programmatically does not fire
        // onSelectionMade.
        setListeners()

        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so no
        // event reaches a stale binding.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event ->
            handlePrimaryButtonEvent(event)
        }
    }
 }
