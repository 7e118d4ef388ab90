/*
 * Collects a new user's name, date of birth, mobile number, postcode and profile picture during
 * registration, and keeps its state in a UserRegistrationViewModel shared with the host activity.
 * The activity owns the primary button: each press arrives here as an event and runs onNextClick,
 * which reads the fields and passes them to updateProfileDetails. The view model then emits on
 * nextScreenLiveData, which moves on to ID verification. Every field edit recomputes whether that
 * button is enabled through UserRegoActivityContract. binding is assigned in onCreateView, so the
 * observers and listeners set in onViewCreated depend on that call order.
 */
package uk.co.obrinor.ui.registerUser

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentCreateProfileBinding
import uk.co.obrinor.models.helpers.CountryCodeInfo
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.base.Resource
import uk.co.obrinor.models.helpers.base.Event
import uk.co.obrinor.navigation.navigateSafe
import uk.co.obrinor.ui.dateTimePicker.DateOnlyPickerFragment
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.buildAlertDialog
import uk.co.obrinor.utilities.KeyboardUtil
import uk.co.obrinor.utilities.isValidUkPostcode
import uk.co.obrinor.utilities.onTextChangeListener
import uk.co.obrinor.utilities.setInputValidationListeners

class CreateProfileFragment : GeneralBaseFragment() {

    /**
     * activityViewModels scopes one instance to the activity, so the local number and country code
     * chosen on other screens are still here when the user navigates back.
     */
    private val viewModel: UserRegistrationViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCreateProfileBinding

    companion object {

        /**
         * Produces digits only, e.g. 7 March 1990 becomes "07031990". This text fills the birth
         * date field and is what getUsersAgeFromString and updateProfileDetails receive.
         */
        private val dateFormatter01 = DateTimeFormatter.ofPattern("ddMMyyyy")

        /**
         * Ties the gallery request made in openGalleryToSelectProfilePicture to the result handled
         * in onActivityResult.
         */
        private const val GALLERY_REQUEST_CODE = 7601
        private const val INTENT_TYPE_IMAGE = "image/*"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Refills the number that onNextClick saved with setLocalNumber, such as after a return
        // from the country code picker.
        viewModel.getLocalNumber()?.let {
            binding.createProfileMobileInput.setText(it)
        }

        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so they never
        // write into a binding whose views are gone.
        viewModel.updatedUserLiveData.observe(viewLifecycleOwner) {
            handleUserDetailsResource(it)
        }

        viewModel.nextScreenLiveData.observe(viewLifecycleOwner) {
            handleUserUpdatedEvent(it)
        }

        viewModel.countryCodeInfoLiveData.observe(viewLifecycleOwner) {
            setCountryCodeInfo(it)
        }

        // The button lives in the activity, so its press reaches this fragment only as an Event
        // through the shared view model.
        viewModel.primaryButtonEventLiveData.observe(viewLifecycleOwner) { event ->
            handlePrimaryButtonEvent(event)
        }

        setListeners()
    }

    override fun onResume() {
        super.onResume()
        activity?.let {
            FirebaseAnalytics.getInstance(it).logEvent(
                "create_profile_screen",
                null
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentCreateProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled picks and other request codes are ignored, and nothing happens unless both a
        // URI and a content resolver are present.
        if (resultCode == Activity.RESULT_OK && requestCode == GALLERY_REQUEST_CODE) {
            data?.data?.let {
                context?.contentResolver?.let { contentResolver ->
                    viewModel.processAndUploadProfilePicture(it, contentResolver)
                    // The preview is loaded straight from the local URI and does not wait for the
                    // upload to finish.
                    setProfilePictureFromUri(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is started. Back presses then ask for confirmation instead of leaving the
        // screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showExitRegistrationPopup()
        }

    }

    private fun checkPostcode(newPostcodeInput: String?) {
        // Null input, or input that fails isValidUkPostcode, shows the invalid message; valid
        // input clears it.
        if (newPostcodeInput?.isValidUkPostcode() == true) {
            binding.createProfilePostcodeTil.error = null
        } else {
            binding.createProfilePostcodeTil.error = getString(R.string.select_address_invalid_msg)
        }
    }

    private fun handlePrimaryButtonEvent(event: Event<Boolean>) {
        // getContentIfNotHandled yields the content once, so an event redelivered to a new
        // observer does not submit the form a second time.
        event.getContentIfNotHandled()?.let {
            onNextClick()
        }
    }

    private fun handleUserDetailsResource(resource: Resource<HiyaUserModel>) {
        // Only successful results for an attached fragment are applied; a Success with null data
        // changes nothing.
        if (resource is Resource.Success && isAdded) {
            resource.data?.let {
                setUserDetails(it)
            }
        }
    }

    private fun handleUserUpdatedEvent(event: Event<Boolean>) {
        event.getContentIfNotHandled()?.let {
            // The event is consumed even when the fragment is not resumed, so in that case the
            // navigation is dropped rather than delayed.
            if (isResumed) {
                navigateSafe(R.id.nav_verify_id_registration)
            }
        }
    }

    private fun hideAgeWarningMessage() {
        binding.createProfileDobWarningMessage.visibility = View.GONE
    }

    private fun onBirthDateClick() {
        activity?.let {
            // The picker gets the current local date-time minus 30 years as its first argument.
            val maxDate = LocalDateTime.now().minusYears(30L)

            val dialog = DateOnlyPickerFragment.newInstance(
                maxDate,
                BirthDateListener()
            )
            dialog.show(it.supportFragmentManager, "datePickerBirthDate")
        }
    }

    private fun onNextClick() {
        val firstName = binding.createProfileFirstNameInput.text?.toString()
        val lastName = binding.createProfileSecondNameInput.text?.toString()
        val dob = binding.createProfileDobInput.text?.toString()
        val mobileCountryCode = binding.createProfileMobileCountryNumber.text?.toString()
        // Keeps digits and strips leading zeros, e.g. "07700 900123" becomes "7700900123". If the
        // country field reads "+44", mobile becomes "+447700900123".
        val localNumber = binding.createProfileMobileInput.text?.toString()?.filter { it.isDigit() }
            ?.trimStart('0')
        // Saved before submission so onViewCreated can refill the field when this view is created
        // again.
        viewModel.setLocalNumber(localNumber)
        val mobile = mobileCountryCode + localNumber
        val postcode = binding.createProfilePostcodeInput.text?.toString()

        viewModel.updateProfileDetails(firstName, lastName, dob, mobile, postcode)
    }

    private fun onTextFocusChange(text: String, til: TextInputLayout?) {
        // Empty text marks the field as required; any other text clears the error. The button
        // state is recomputed in both cases.
        if (text.isEmpty()) {
            til?.error = getString(R.string.onboarding_validation_msg)
        } else {
            til?.error = null
        }

        updateNextButton()
    }

    private fun openCountryCodePicker() {
        navigateSafe(R.id.onboardingCountryCodeListFragment)
    }

    private fun openGalleryToSelectProfilePicture() {
        Intent().apply {
            type = INTENT_TYPE_IMAGE
            action = Intent.ACTION_GET_CONTENT
            startActivityForResult(this, GALLERY_REQUEST_CODE)
        }
    }

    private fun setCountryCodeInfo(information: CountryCodeInfo) {
        // Locale.ENGLISH keeps the uppercasing the same whatever the device locale, so a letter
        // such as "i" is not mapped by locale rules like Turkish's dotted I.
        binding.createProfileMobileCountryCode.setText(
            information.countryCode?.uppercase(
                Locale.ENGLISH
            )
        )
        // When the info has no phone code, 44 is shown.
        val phoneCode = information.phoneCode ?: "44"
        binding.createProfileMobileCountryNumber.setText(
            getString(
                R.string.onboarding_country_code_format,
                phoneCode
            )
        )
    }

    private fun setListeners() {
        binding.createProfileImageUser.setOnClickListener {
            openGalleryToSelectProfilePicture()
        }

        binding.createProfileFirstNameInput.setInputValidationListeners() {
            onTextFocusChange(it, binding.createProfileFirstNameTil)
        }

        binding.createProfileSecondNameInput.setInputValidationListeners {
            onTextFocusChange(it, binding.createProfileSecondNameTil)
        }

        binding.createProfileDobInput.setOnClickListener {
            onBirthDateClick()
        }

        binding.createProfileMobileInput.setInputValidationListeners() {
            onTextFocusChange(it, binding.createProfileMobileTil)
        }

        binding.createProfileMobileCountryCode.setOnClickListener {
            openCountryCodePicker()
        }

        // The postcode is checked only after more than four characters. Once the text drops back
        // to four or fewer, the last error stays as it was.
        binding.createProfilePostcodeInput.onTextChangeListener { newInput ->
            if (newInput.length > 4) {
                checkPostcode(newInput)
            }
        }
        binding.createProfilePostcodeInput.setInputValidationListeners() {
            onTextFocusChange(it, binding.createProfilePostcodeTil)
            // The keyboard is hidden each time the postcode field's validation callback fires.
            activity?.let { activity ->
                KeyboardUtil.hideKeyboard(activity)
            }
        }
    }

    private fun setProfileImage(profileImage: HiyaImagesModel?) {

        // Only the medium-size URL is used, and a null or blank URL clears the image view.
        val mediumQualityImage = profileImage?.medium

        if (!mediumQualityImage.isNullOrBlank()) {
            Glide
                .with(this@CreateProfileFragment)
                .load(mediumQualityImage)
                .centerCrop()
                .into(binding.createProfileImageUser)
        } else {
            binding.createProfileImageUser.setImageDrawable(null)
        }
    }

    /**
     * Unlike setProfileImage, this load applies no centerCrop.
     */
    private fun setProfilePictureFromUri(uri: Uri) {
        Glide
            .with(this@CreateProfileFragment)
            .load(uri)
            .into(binding.createProfileImageUser)
    }

    /**
     * Only non-null fields overwrite the inputs, so any value the server lacks keeps what the user
     * typed. The button state is recomputed afterwards.
     */
    private fun setUserDetails(userModel: HiyaUserModel) {

        setProfileImage(userModel.profileImage)
        userModel.firstName?.let {
            binding.createProfileFirstNameInput.setText(it)
        }

        userModel.lastName?.let {
            binding.createProfileSecondNameInput.setText(it)
        }

        userModel.dateOfBirth?.let {
            binding.createProfileDobInput.setText(viewModel.formatDateToDisplay(it))
        }

        userModel.primaryLocation?.postcode?.let {
            binding.createProfilePostcodeInput.setText(it)
        }

        updateNextButton()
    }

    /**
     * Yes closes the dialog and calls exitRegoProcess(false). If the activity does not implement
     * UserRegoActivityContract, the dialog only closes.
     */
    private fun showExitRegistrationPopup() {
        context?.let {
            val dialog = it.buildAlertDialog(
                title = getString(R.string.exit_popup_title),
                message = getString(R.string.exit_popup_text),
                positiveText = getString(R.string.yes),
                positiveListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    val registrationActivity = (activity as? UserRegoActivityContract)
                    registrationActivity?.exitRegoProcess(false)
                },
                negativeText = getString(R.string.no),
                negativeListener = { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
            )
            dialog.show()
        }
    }

    /**
     * Returns the warning view, but the age check in BirthDateListener ignores the return value.
     */
    private fun showTooOldWarningMessage(): TextView {
        binding.createProfileDobWarningMessage.text = getString(R.string.too_old_warning_msg)
        binding.createProfileDobWarningMessage.visibility = View.VISIBLE
        return binding.createProfileDobWarningMessage
    }

    private fun showTooYoungWarningMessage(): TextView {
        binding.createProfileDobWarningMessage.text = getString(R.string.too_young_warning_msg)
        binding.createProfileDobWarningMessage.visibility = View.VISIBLE
        return binding.createProfileDobWarningMessage
    }

    private fun updateNextButton() {

        // The button is enabled only when all five inputs hold non-blank text. The hard cast below
        // requires the host activity to implement UserRegoActivityContract.
        val buttonShouldBeEnabled = !binding.createProfileFirstNameInput.text.isNullOrBlank()
                && !binding.createProfileSecondNameInput.text.isNullOrBlank()
                && !binding.createProfileDobInput.text.isNullOrBlank()
                && !binding.createProfileMobileInput.text.isNullOrBlank()
                && !binding.createProfilePostcodeInput.text.isNullOrBlank()

        (activity as UserRegoActivityContract).changePrimaryButtonEnabledStatus(
            buttonShouldBeEnabled
        )
    }

    inner class BirthDateListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

            // DatePicker months are zero-based, so a picked March arrives as 2 and is stored as 3.
            val date = LocalDate.of(year, month + 1, dayOfMonth)
            val dobText = dateFormatter01.format(date)
            binding.createProfileDobInput.setText(dobText)
            updateNextButton()

            // The age comes from parsing the ddMMyyyy text just written, so it depends on the view
            // model reading that same format.
            val age = binding.createProfileDobInput.text?.let {
                viewModel.getUsersAgeFromString(it.toString())
            }

            when {
                // A null age hides the warning. Ages 21 to 75 inclusive are accepted: 20 shows the
                // too-young message, 75 hides it and 76 shows the too-old message.
                age == null -> hideAgeWarningMessage()
                age < 21 -> showTooYoungWarningMessage()
                age > 75 -> showTooOldWarningMessage()
                else -> hideAgeWarningMessage()
            }
        }
    }
}
