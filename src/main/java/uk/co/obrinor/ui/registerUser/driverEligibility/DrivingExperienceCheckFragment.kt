/*
 * Asks a registering driver how long they have driven, using a dropdown, and decides whether they
 * may carry on. Picking an option records the user's age band and an experience flag on the
 * activity-scoped view model. It may also show a warning, and it enables or disables the host
 * activity's primary button. Presses of that button reach the fragment as one-shot events from the
 * view model. The fragment then goes either to the not-eligible screen with a reason key or on to
 * the driving record check. The intro text names the licence country chosen earlier, if there is
 * one.
 */
package uk.co.obrinor.ui.registerUser.driverEligibility

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.activityViewModels
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentDrivingExperienceCheckBinding
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract

class DrivingExperienceCheckFragment : GeneralBaseFragment() {

    private lateinit var binding: FragmentDrivingExperienceCheckBinding

    private val viewModel: UserRegistrationViewModel
            by activityViewModels()

    /**
     * The content is taken only once, so a value that LiveData delivers again after a
     * configuration change does not navigate a second time.
     */
    private fun handlePrimaryButtonEvent(it: Event<Boolean>) {
        it.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    private fun onNextClick() {
        // The flag is compared with true, so a null flag counts as enough experience.
        if (viewModel.hasInsufficientExperience == true) {
            // The reason key depends on the age band stored when the option was picked.
            val navAction =
                if (viewModel.isUnderTwentyFive == true)
                    DrivingExperienceCheckFragmentDirections
                        .actionDrivingExperienceCheckFragmentToDriverNotEligibleFragment(
                            "under25HasBelowTwoYearsDrivingExperience"
                        )
                else
                    DrivingExperienceCheckFragmentDirections
                        .actionDrivingExperienceCheckFragmentToDriverNotEligibleFragment(
                            "over25HasBelowOneYearsDrivingExperience"
                        )
            navigateSafe(navAction)
        } else {
            navigateSafe(R.id.action_drivingExperienceCheckFragment_to_drivingRecordCheckFragment)
        }
    }

    /**
     * The cast assumes the host activity implements the contract; any other host throws
     * ClassCastException.
     */
    private fun setPrimaryButtonEnabledStatus(
        enabled: Boolean
    ) = (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(
        enabled
    )

    /**
     * This also clears the insufficient flag, so every choice that shows the warning lets the user
     * continue. For example, option 3 fills the message with 4 and 48.
     */
    private fun drivingExperienceMessage(
        years: Int,
        months: Int
    ) = binding.driverAccountMenuWarning.apply {
        viewModel.hasInsufficientExperience = false
        visibility = View.VISIBLE
        text = this@DrivingExperienceCheckFragment.getString(
            R.string.user_eligibility_driving_experience_warning_message,
            years,
            months
        )
    }

    private fun getDrivingYearsExperience(
        drivingLength: Int
    ) {
        with(binding) {
            // If no age comes back, it falls back to 25, which counts as not under twenty-five.
            val age = viewModel.getUsersAgeFromBirthDate(viewModel.user?.dateOfBirth) ?: 25
            val underTwentyFive = age < 25
            viewModel.isUnderTwentyFive = underTwentyFive

            // ArrayAdapter reports each item's position as its id, so 0 is the first option in the
            // array resource.
            when (drivingLength) {
                0 -> {
                    viewModel.hasInsufficientExperience = true
                    driverAccountMenuWarning.visibility = View.GONE
                    setPrimaryButtonEnabledStatus(true)
                }

                // Option 1 blocks only under-25s; users aged 25 or over see the warning with 3 and
                // 24 instead.
                1 -> {
                    if (underTwentyFive) {
                        viewModel.hasInsufficientExperience = true
                        driverAccountMenuWarning.visibility = View.GONE
                    } else {
                        drivingExperienceMessage(3, 24)
                    }
                    setPrimaryButtonEnabledStatus(true)
                }

                2 -> {
                    drivingExperienceMessage(3, 24)
                    setPrimaryButtonEnabledStatus(true)
                }

                3 -> {
                    drivingExperienceMessage(4, 48)
                    setPrimaryButtonEnabledStatus(true)
                }

                4 -> {
                    viewModel.hasInsufficientExperience = false
                    driverAccountMenuWarning.visibility = View.GONE
                    setPrimaryButtonEnabledStatus(true)
                }

                else -> {
                    driverAccountMenuWarning.visibility = View.GONE
                    setPrimaryButtonEnabledStatus(false)
                }
            }
        }
    }

    /**
     * This builds a new adapter and a new click listener each time, replacing the old ones. It
     * runs from onResume and on every input click, and returns null with nothing attached if the
     * edit text is not an AutoCompleteTextView.
     */
    private fun setUpDrivingExperienceSelector(): AutoCompleteTextView? {
        val typeAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.user_eligibility_driving_experience_selector_options,
            R.layout.item_basic_list
        )
        return (binding.drivingExperienceCheckTil.editText as? AutoCompleteTextView)?.also {
            it.setAdapter(typeAdapter)
            it.setOnItemClickListener { _, _, _, id ->
                getDrivingYearsExperience(id.toInt())
            }
        }
    }

    private fun setListeners() {
        binding.drivingExperienceCheckInput.setOnClickListener {
            setUpDrivingExperienceSelector()
        }
    }

    private fun setUpLicenceIssuingCountryString() {
        // Plain let runs even when the safe call yields null, so a missing country or name shows
        // the default text.
        viewModel.selectedLicenceCountry?.countryName.let {
            if (it == null) {
                binding.drivingExperienceCheckMessage.text =
                    getString(R.string.user_eligibility_driving_experience_message_default)
            } else {
                val rawText = getString(
                    R.string.user_eligibility_driving_experience_message,
                    it
                )
                // The resource string holds markup, so it is parsed before display.
                binding.drivingExperienceCheckMessage.text =
                    Html.fromHtml(rawText)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is lateinit, so any helper that reads it before this point throws.
        binding = FragmentDrivingExperienceCheckBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setUpDrivingExperienceSelector()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent(
                "driving_experience_screen",
                null
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the observer to the view, so it is removed when
        // the view is destroyed.
        viewModel.primaryButtonEventLiveData.observe(
            viewLifecycleOwner
        ) {
            handlePrimaryButtonEvent(it)
        }
        viewModel.refreshUserDetails()
        setUpLicenceIssuingCountryString()
        setListeners()
    }
}
