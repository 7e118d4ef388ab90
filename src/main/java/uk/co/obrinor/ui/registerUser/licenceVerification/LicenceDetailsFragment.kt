/*
 * Collects a driving licence number and valid-from and valid-to dates during user verification,
 * backed by the activity-scoped UserRegistrationViewModel. When the view is created it observes
 * the view model, asks it to refresh the user, and fills the three fields from the stored licence
 * details once a successful result arrives. Date pickers write into the date fields, and each
 * change recomputes whether the host activity's primary button is enabled. A valid-from change
 * also decides which experience warning to show. When the view model signals a primary button
 * press, the fragment either navigates straight on or uploads changed details and waits for the
 * view model's next-screen event.
 */
package uk.co.obrinor.ui.registerUser.licenceVerification

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker

import androidx.fragment.app.activityViewModels

import com.google.firebase.analytics.FirebaseAnalytics

import dw.f_2
import dw.g_2

import fw.b_2

import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentLicenceDetailsBinding
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.models.helpers.base.Resource
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dateTimePicker.DateOnlyPickerFragment
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.ui.registerUser.UserRegistrationViewModel
import uk.co.obrinor.ui.registerUser.UserVerificationActivityContract
import uk.co.obrinor.utilities.convertToUkZonedDateTime

class LicenceDetailsFragment : GeneralBaseFragment() {

    /**
     * Assigned in onCreateView; every handler below reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: FragmentLicenceDetailsBinding
    /**
     * Scoped to the host activity, so the user and the events are shared with any other fragment
     * that requests this view model the same way.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()

    /**
     * Inner so it can reach binding and viewModel; a picked date becomes the valid-from text,
     * refreshes the warning and re-checks the button.
     */
    inner class ValidFromListener : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            // DatePicker months are zero-based, hence the +1 before building the value.
            val validFrom = f_2.n0(
                year,
                monthOfYear + 1,
                dayOfMonth
            )

            // Uses the same dateFormatter01 that onNextClick applies to the stored dates, so both
            // sides of that comparison pass through one formatter.
            val validFromString = dateFormatter01.b(validFrom)

            binding.licenceDetailsValidFromInput.setText(
                validFromString
            )

            // Passes viewModel.user, which may be null, together with the newly picked issue date,
            // so the warning follows the chosen date.
            setWarningMessage(viewModel.user, validFrom)

            val canEnableNextBtn = canUserContinue()
            (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(
                canEnableNextBtn
            )
        }
    }

    /**
     * Same flow as ValidFromListener but for the valid-to field, and it leaves the warning
     * untouched because the warning takes only the issue date.
     */
    inner class ValidToListener : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val validFrom = f_2.n0(
                year,
                monthOfYear + 1,
                dayOfMonth
            )

            val validFromString = dateFormatter01.b(validFrom)

            binding.licenceDetailsValidToInput.setText(
                validFromString
            )
            val canEnableNextBtn = canUserContinue()
            (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(
                canEnableNextBtn
            )
        }
    }

    companion object {
        /**
         * Shared by both pickers and by onNextClick, so the field text and the stored dates go
         * through one pattern.
         */
        private val dateFormatter01 = b_2.h("ddMMyyyy")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding =
            FragmentLicenceDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            // Logs the screen view each time the fragment resumes, with no parameters.
            FirebaseAnalytics.getInstance(it).logEvent(
                "licence_details_screen",
                null
            )
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are bound to viewLifecycleOwner so they stop with the view and never touch a
        // binding whose view is gone.
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner)
        {
            handleUserDetailsResource(it)
        }

        viewModel.nextScreenLiveData.observe(viewLifecycleOwner)
        {
            handleLicenceDetailsUpdatedEvent(it)
        }

        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner)
        {
            handlePrimaryButtonEvent(it)
        }

        // Requested after the observers are in place, so the refreshed user reaches
        // handleUserDetailsResource.
        viewModel.refreshUserDetails()

        setListeners()
    }

    private fun handleLicenceDetailsUpdatedEvent(
        event: Event<Boolean>
    ) {
        // Nothing happens unless contentIfNotHandled yields content; if the fragment is not
        // resumed, the content is read but no navigation follows.
        event.contentIfNotHandled?.let {
            if (isResumed) gotoNextScreen()
        }
    }

    /**
     * Checks isResumed itself as well, because onNextClick calls it directly without going through
     * an event.
     */
    private fun gotoNextScreen() {
        if (isResumed) {
            navigateSafe(
                R.id.action_licenceDetailsFragment_to_currentAddressFragment
            )
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // Presses arrive as events on primaryButtonEventLiveData rather than through a click
        // listener in this fragment.
        event.contentIfNotHandled?.let {
            onNextClick()
        }
    }

    private fun handleUserDetailsResource(resource: Resource<HiyaUserModel>) {
        // Loading and error resources are ignored, as is a success that arrives after the fragment
        // is detached or carries null data.
        if (resource is Resource.Success && isAdded) {
            resource.data?.let {
                setUserDetails(it)
            }
        }
    }

    private fun setUserDetails(hiyaUser: HiyaUserModel) {
        // Each field is overwritten only when the stored value is non-null; otherwise any text the
        // user already typed stays.
        hiyaUser.licenceDetails?.licenceNumber?.let {
            binding.licenceDetailsLicenceNumberInput.setText(it)
        }
        hiyaUser.licenceDetails?.licenceIssueDate?.let {
            binding.licenceDetailsValidFromInput.setText(
                viewModel.formatDateToDisplay(it)
            )
        }
        hiyaUser.licenceDetails?.licenceExpiryDate?.let {
            binding.licenceDetailsValidToInput.setText(
                viewModel.formatDateToDisplay(it)
            )
        }

        // Null when no issue date is stored, and passed on unchanged to getUsersDrivingExperience.
        val licenceIssueDate =
            hiyaUser.licenceDetails?.licenceIssueDate?.convertToUkZonedDateTime()?.L()

        setWarningMessage(hiyaUser, licenceIssueDate)

        val canEnableNextBtn = canUserContinue()
        (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(
            canEnableNextBtn
        )
    }

    private fun setWarningMessage(
        hiyaUser: HiyaUserModel?,
        licenceIssueDate: f_2?
    ) {
        // Unknown age or experience falls back to values that show no stricter warning
        val userAge = viewModel.getUsersAgeFromBirthDate(
            hiyaUser?.dateOfBirth
        ) ?: 25

        val drivingExperience = viewModel.getUsersDrivingExperience(
            licenceIssueDate
        ) ?: 4

        // The first matching branch wins. Age 22 with 1 year of experience gives the two-year
        // message, and age 30 with 0 years gives the one-year message. Age 30 with 2 years, or age
        // 22 with 2 years, falls through to the three-year message, and age 40 with 3 years gives
        // the four-year message. Four or more years, including both fallbacks, shows nothing.
        val warningMessage = when {
            userAge < 25 && drivingExperience < 2 -> {
                R.string.user_verification_two_year_experience
            }

            userAge >= 25 && drivingExperience < 1 -> {
                R.string.user_verification_one_year_experience
            }

            drivingExperience < 3 -> {
                R.string.user_verification_three_year_experience
            }

            drivingExperience < 4 -> {
                R.string.user_verification_four_year_experience
            }

            else -> null
        }

        // The message view is hidden when no branch matched, so an earlier warning disappears once
        // experience reaches 4.
        warningMessage?.let { warningMessageRes ->
            binding.licenceDetailsWarningMessage.text = getString(warningMessageRes)
            binding.licenceDetailsWarningMessage.visibility = View.VISIBLE
        } ?: kotlin.run {
            binding.licenceDetailsWarningMessage.visibility = View.GONE
        }
    }

    private fun setListeners() {
        binding.licenceDetailsValidFromInput.setOnClickListener {
            onValidFromClick()
        }

        binding.licenceDetailsValidToInput.setOnClickListener {
            onValidToClick()
        }

        // Within this class the button is re-checked only here, after date picks and after user
        // details load; typing alone does not re-check it.
        binding.licenceDetailsLicenceNumberInput.setOnEditorActionListener { _, actionId, event ->
            if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                val canEnableNextBtn = canUserContinue()
                (activity as UserVerificationActivityContract).changePrimaryButtonEnabledStatus(
                    canEnableNextBtn
                )
            }
            // Returning false leaves the action unconsumed, so the editor's default Done handling
            // still runs.
            return@setOnEditorActionListener false
        }
    }

    /**
     * Reads the three fields as they are shown and decides between navigating and uploading.
     */
    private fun onNextClick() {

        val licenceNumber = binding.licenceDetailsLicenceNumberInput.text?.toString()

        val validFrom = binding.licenceDetailsValidFromInput.text?.toString()
        val validTo = binding.licenceDetailsValidToInput.text?.toString()


        // Stored dates go through convertToUkZonedDateTime and dateFormatter01 so that they
        // compare as text against the field values the pickers write.
        val internalValidFrom = viewModel.user?.licenceDetails?.licenceIssueDate?.
                convertToUkZonedDateTime()
            ?.w(dateFormatter01)

        val internalValidTo = viewModel.user?.licenceDetails?.licenceExpiryDate?.
                convertToUkZonedDateTime()
            ?.w(dateFormatter01)

        // Skip the upload when the entered details match the stored ones
        val shouldNotUpdateDetails =
            licenceNumber != null &&
                    validFrom != null &&
                    validTo != null &&
                    viewModel.user?.licenceDetails?.licenceNumber == licenceNumber &&
                    internalValidFrom == validFrom &&
                    internalValidTo == validTo

        if (shouldNotUpdateDetails) {
            gotoNextScreen()
        } else {
            // A verified user moves on even with changed details and nothing is uploaded; a null
            // user counts as unverified and goes to upload.
            val userVerified = viewModel.user?.isUserVerified()
            if (userVerified == true) {
                gotoNextScreen()
            } else {
                // After an upload, navigation comes only from a nextScreenLiveData event handled
                // in handleLicenceDetailsUpdatedEvent.
                viewModel.uploadLicenceDetails(
                    licenceNumber, validTo, validFrom
                )
            }
        }
    }

    /**
     * True only when all three fields hold non-blank text; neither the date order nor the licence
     * number format is checked here.
     */
    private fun canUserContinue(): Boolean {

        val licenceNumber = binding.licenceDetailsLicenceNumberInput.text

        return if (licenceNumber.isNullOrBlank()) {
            false
        } else {
            val validFrom = binding.licenceDetailsValidFromInput.text
            if (validFrom.isNullOrBlank()) {
                false
            } else {
                val validTo = binding.licenceDetailsValidToInput.text
                if (validTo.isNullOrBlank()) {
                    false
                } else true
            }
        }
    }

    private fun onValidFromClick()
    {
        activity?.let {
            // g0(5) on the current value gives the picker's initial argument, which goes to
            // DateOnlyPickerFragment with a fresh listener.
            val dateNow = g_2.h0()
            val fiveYearsAgo = dateNow.g0(5)

            val dateCallBack = ValidFromListener()

            // The tag names the dialog in the activity's supportFragmentManager; a null activity
            // skips the picker entirely.
            DateOnlyPickerFragment.newInstance(fiveYearsAgo, dateCallBack).show(
                it.supportFragmentManager,
                "datePickerValidFrom"
            )
        }
    }

    private fun onValidToClick() {
        activity?.let {
            val dateNow = g_2.h0()
            // Same as onValidFromClick, but with v0(5), ValidToListener and its own tag.
            val fiveYearsFuture = dateNow.v0(5)

            val dateCallBack = ValidToListener()

            DateOnlyPickerFragment.newInstance(fiveYearsFuture, dateCallBack)
                .show(
                    it.supportFragmentManager,
                    "datePickerValidTo"
                )
        }
    }
}
