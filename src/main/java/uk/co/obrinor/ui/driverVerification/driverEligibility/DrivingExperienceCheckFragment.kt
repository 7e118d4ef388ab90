/*
 * Fragment that asks how much driving experience a driver has, using a dropdown backed by the
 * activity-scoped DriverVerificationViewModel. Each choice goes to the view model, which returns
 * an optional warning, and it enables the host activity's primary button. A click on that button
 * arrives through primaryButtonEventLiveData. The fragment then reads drivingExperienceScreenState
 * and goes either to the not-eligible screen, carrying the encoded reason, or on to the
 * licence-revoked question. When the view is recreated, the saved choice is restored from the view
 * model's state.
 */
package uk.co.obrinor.ui.driverVerification.driverEligibility

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDrivingExperienceCheckBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.driverVerification.DriverVerificationActivityContract
import uk.co.obrinor.ui.driverVerification.DriverVerificationViewModel
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.widgets.spinner.NoFilterArrayAdapter

class DrivingExperienceCheckFragment : GeneralBaseFragment() {

    /**
     * Scoped to the activity, so the chosen experience and the eligibility result outlive this
     * fragment's view and are shared with the other verification steps.
     */
    private val viewModel: DriverVerificationViewModel by activityViewModels()

    /**
     * Set in onCreateView; any use before that throws.
     */
    private lateinit var binding: FragmentDrivingExperienceCheckBinding

    /**
     * A null warning hides the label; otherwise the template is filled with nextProgressYear and
     * maxHirePeriod.
     */
    private fun setDrivingExperienceWarningMessage(warningMessage: DrivingExperienceScreenState.WarningMessage?) =
        if (warningMessage == null) {
            binding.driverAccountMenuWarning.isGone = true
        } else {
            binding.driverAccountMenuWarning.apply {
                isVisible = true
                text = getString(
                    R.string.warning_driving_experience_info,
                    warningMessage.nextProgressYear,
                    warningMessage.maxHirePeriod
                )
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentDrivingExperienceCheckBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer is removed when the view is destroyed and is
        // not registered twice after the view is recreated.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { handlePrimaryButtonEvent(it) }

        viewModel.refreshUserDetails()
        setUpLicenceIssuingCountryString()
        setupDrivingExperienceOption()
        // The button starts enabled only when an experience was already saved.
        setPrimaryButtonEnabledStatus(viewModel.drivingExperienceScreenState.drivingExperience != null)
    }

    private fun setupDrivingExperienceOption() {
        val savedDrivingExperience = viewModel.drivingExperienceScreenState.drivingExperience

        val savedListPosition =
            DrivingExperienceScreenState.getListPosition(savedDrivingExperience)

        // Array positions must line up with DrivingExperienceScreenState.getListPosition and
        // getDrivingExperience, because options are stored and restored by index.
        val programmingLanguages = resources.getStringArray(R.array.educationOptions)
        val arrayAdapter = NoFilterArrayAdapter(requireContext(), R.layout.dropdown_menu_item, programmingLanguages)
        binding.drivingExperienceCheckInput.apply {
            setAdapter(arrayAdapter)
            // Uses the row id as the list position, which relies on the adapter's ids matching the
            // indexes.
            setOnItemClickListener { _, _, _, id ->
                setDrivingYearsExperience(id.toInt())
            }
        }

        val selectedName = savedListPosition?.let { index ->
            programmingLanguages.getOrNull(index)
        }

        selectedName?.let {
            if (it.isNotBlank()) {
                // Passing false stops the dropdown from filtering itself to the restored text, so
                // all options stay listed.
                binding.drivingExperienceCheckInput.setText(it, /* filter = */ false)
            }
        }

        // Replays the saved position through the normal selection path, which restores the warning
        // and re-enables the button.
        savedListPosition?.let {
            setDrivingYearsExperience(it)
        }
    }

    private fun setUpLicenceIssuingCountryString() {
        val licenceCountryName = viewModel.selectedLicenceCountry?.countryName

        // Without a selected country, a fallback message is shown; otherwise the formatted
        // resource is parsed as HTML.
        if (licenceCountryName == null) {
            binding.drivingExperienceCheckMessage.text =
                getString(R.string.fallback_uk_driving_experience_check_message)
        } else {
            val stringFromRes = getString(
                R.string.driving_experience_check_message,
                licenceCountryName
            )
            binding.drivingExperienceCheckMessage.text = Html.fromHtml(stringFromRes)
        }

    }

    private fun setDrivingYearsExperience(position: Int) {
        val drivingExperience = DrivingExperienceScreenState.getDrivingExperience(position)

        // The returned warning drives the label, and null hides it.
        val warningMessage = viewModel.onUserChoosesDrivingExperience(drivingExperience)
        setDrivingExperienceWarningMessage(warningMessage)

        // Any selection enables the button, whether or not it leads to a not-eligible result.
        setPrimaryButtonEnabledStatus(true)
    }

    fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // Navigation happens only when getContentIfNotHandled returns content, so an event already
        // marked handled is ignored.
        if (event.getContentIfNotHandled() != null) {
            onNextClick()
        }

    }

    private fun onNextClick() {
        val notEligibleReason =
            viewModel.drivingExperienceScreenState.driverNotEligibleReason

        // The reason is encoded with getStringForArgument, and the string is decoded again with
        // getReasonFromArgumentString.
        if (notEligibleReason != null) {
            navigateSafe(
                DrivingExperienceCheckFragmentDirections
                    .actionDrivingExperienceCheckFragmentToDriverNotEligibleFragment(
                        DriverNotEligibleReason.getStringForArgument(notEligibleReason)
                    )
            )
        } else {
            navigateSafe(R.id.action_drivingExperienceCheckFragment_to_drivingLicenceRevokedQuestionFragment)
        }
    }

    /**
     * Assumes the host activity implements DriverVerificationActivityContract; any other host
     * throws ClassCastException here.
     */
    private fun setPrimaryButtonEnabledStatus(isEnabled: Boolean) {
        (activity as DriverVerificationActivityContract)
            .changePrimaryButtonEnabledStatus(isEnabled)
    }
}
