/*
 * Edits a user's name, date of birth, mobile number, occupation and profile picture, leaving
 * storage, the occupation picker and the save button to subclasses. After onCreateView inflates
 * the binding and onViewCreated wires the listeners, focus loss, the keyboard Done action and the
 * birth date picker each re-run updateSaveButton. That method enables saving only when first name,
 * second name, date of birth and mobile are all non-blank. Tapping the picture opens a gallery
 * chooser, and the result goes to processAndUploadProfilePicture and is shown with Glide.
 * setUserDetails fills the form from a HiyaUserModel, and onSaveClick sends the entered values to
 * updateProfileDetails with the mobile normalised.
 */
package uk.co.obrinor.ui.accountSection

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import android.app.Activity
import android.app.DatePickerDialog
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker
import android.widget.EditText
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.ImageViewTarget
import com.google.android.material.textfield.TextInputLayout
import java.util.Date
import uk.co.obrinor.R
import uk.co.obrinor.databinding.FragmentAccountPersonalDetailsBinding
import uk.co.obrinor.models.helpers.HiyaImagesModel
import uk.co.obrinor.models.helpers.HiyaUserModel
import uk.co.obrinor.models.helpers.Occupation
import uk.co.obrinor.ui.dateTimePicker.DateOnlyPickerFragment
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.convertToUkZonedDateTime
import uk.co.obrinor.utilities.MyFunctions
import uk.co.obrinor.utilities.reportException

abstract class AccountPersonalDetailsBaseFragment : GeneralBaseFragment() {

    /**
     * Converts through the UK zoned conversion and then formats with dateFormatter01, so loaded
     * dates look like picked ones; a null date gives null.
     */
    private fun formatDateToDisplay(date: Date?): String? {
        return date
            ?.convertToUkZonedDateTime()
            ?.let { dateFormatter01.format(it) }
    }

    companion object {
        /**
         * Day, month and four-digit year with no separators, so 5 March 1990 becomes "05031990".
         * The picker and setUserDetails both use this format, and onSaveClick sends the text
         * unchanged.
         */
        val dateFormatter01: DateTimeFormatter = DateTimeFormatter.ofPattern("ddMMyyyy")
        private const val INTENT_TYPE_IMAGE = "image/*"
        /**
         * Links the result in onActivityResult back to the request made by
         * openGalleryToSelectProfilePicture.
         */
        private const val GALLERY_REQUEST_CODE = 7602
    }

    private lateinit var binding: FragmentAccountPersonalDetailsBinding


    private fun setListeners() {
        // The listeners capture this local binding instance.
        val binding = this.binding

        binding.personalDetailsImageUser.setOnClickListener {
            openGalleryToSelectProfilePicture()
        }

        binding.personalDetailsFirstNameInput.onFocusChangeListener =
            View.OnFocusChangeListener() { view, hasFocus ->
                onTextFocusChange(view, hasFocus, binding.personalDetailsFirstNameTil)
            }

        binding.personalDetailsSecondNameInput.onFocusChangeListener =
            View.OnFocusChangeListener() { view, hasFocus ->
                onTextFocusChange(view, hasFocus, binding.personalDetailsSecondNameTil)
            }

        // The date of birth is set only through the picker on click and has no focus validation,
        // so it never shows an empty-field error.
        binding.personalDetailsDobInput.setOnClickListener {
            onBirthDateClick()
        }

        binding.personalDetailsMobileInput.onFocusChangeListener =
            View.OnFocusChangeListener() { view, hasFocus ->
                onTextFocusChange(view, hasFocus, binding.personalDetailsMobileTil)
            }

        // Returning false lets the default Done handling, such as closing the keyboard, still run.
        binding.personalDetailsMobileInput.setOnEditorActionListener { _, actionId, event ->
            onMobileActionDone(actionId, event)
            return@setOnEditorActionListener false
        }

        binding.personalDetailsOccupationInput.setOnClickListener {
            openOccupationSelector()
        }
    }

    abstract fun openOccupationSelector()

    /**
     * A null occupation clears the field; onSaveClick does not send the occupation.
     */
    fun onOccupationSelected(occupation: Occupation?) {
        binding.personalDetailsOccupationInput.setText(occupation?.title)
    }

    private fun openGalleryToSelectProfilePicture() {

        // Opens up the in-built gallery in the phone, on-screen

        val intent = Intent()
        intent.setType(INTENT_TYPE_IMAGE)
        intent.setAction(Intent.ACTION_GET_CONTENT)
        // The chooser wraps a content request for any image type, and the picked item comes back
        // in onActivityResult.
        startActivityForResult(
            Intent.createChooser(intent, getString(R.string.selectPictureString)),
            GALLERY_REQUEST_CODE
        )
    }

    private fun onBirthDateClick() {
        // Does nothing while the fragment is detached from an activity.
        this.activity?.let {
            val listener = BirthDateListener()
            val now = LocalDateTime.now()
            // The picker opens at the date 30 years before now.
            val initialDate = now.minusYears(30)

            DateOnlyPickerFragment.newInstance(initialDate, listener)
                .show(it.supportFragmentManager, "datePickerBirthDate")
        }
    }


    inner class BirthDateListener() : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {

            // DatePicker months are zero-based, so month 2 maps to March.
            val monthNumber = month + 1
            val date = LocalDate.of(year, monthNumber, dayOfMonth);
            val formatted = dateFormatter01.format(date)

            binding.personalDetailsDobInput?.setText(formatted)
            updateSaveButton()
        }
    }

    /**
     * Only the Done action validates; other actions and the key event are ignored.
     */
    private fun onMobileActionDone(actionId: Int, event: KeyEvent?) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            val text = binding.personalDetailsMobileInput.text
            if (text.isNullOrBlank()) {
                binding.personalDetailsMobileTil.error = getString(R.string.cannot_be_empty)
            } else {
                binding.personalDetailsMobileTil.error = null
            }
            updateSaveButton()
        }
    }

    private fun onTextFocusChange(view: View, hasFocus: Boolean, layout: TextInputLayout?) {
        if (hasFocus) return
        val text = (view as? EditText)?.text
        if (text.isNullOrBlank()) {
            layout?.error = getString(R.string.cannot_be_empty)
        } else {
            layout?.error = null
        }
        updateSaveButton()
    }

    abstract fun isSaveButtonEnabled(isEnabled: Boolean)

    abstract fun updateProfileDetails(
        firstName: String?,
        lastName: String?,
        dateOfBirth: String?,
        phoneNumber: String?
    )

    abstract fun processAndUploadProfilePicture(uri: Uri, contentResolver: ContentResolver)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        binding = FragmentAccountPersonalDetailsBinding.inflate(inflater, container, false)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Cancelled picks, other request codes, results without a data URI and calls made while
        // detached are all ignored.
        if ((resultCode == Activity.RESULT_OK) && (requestCode == GALLERY_REQUEST_CODE)) {
            // The user has selected an image from their gallery.
            // We use the Glide library to set the selected image on the screen.

            intent?.data?.let { uri ->

                context?.contentResolver?.let { contentResolver ->
                    processAndUploadProfilePicture(uri, contentResolver)
                    // Upload processing starts before the picture is shown locally from the same
                    // URI.
                    setProfilePictureFromUri(uri)
                }
            }
        }
    }

    private fun setProfilePictureFromUri(uri: Uri) {
        Glide.with(this)
            .load(uri)
            .into(binding.personalDetailsImageUser)
    }

    fun onSaveClick() {
        val personalDetailFirstName = binding.personalDetailsFirstNameInput.text
            ?.toString()
        val personalDetailSecondName = binding.personalDetailsSecondNameInput.text
            ?.toString()
        val personalDetailDateOfBirth = binding.personalDetailsDobInput.text
            ?.toString()
        // Keeps only digits and then drops leading zeros, so "0123 456" becomes "0123456" and then
        // "123456"; an all-zero entry becomes an empty string.
        val personalDetailMobile = binding.personalDetailsMobileInput.text
            ?.toString()
            ?.filter { it.isDigit() }
            ?.trimStart('0')

        updateProfileDetails(
            personalDetailFirstName,
            personalDetailSecondName,
            personalDetailDateOfBirth,
            personalDetailMobile
        )
    }

    /**
     * Ends by rechecking the save button, because setText here fires no focus change. A null date
     * of birth leaves that field as it was.
     */
    fun setUserDetails(user: HiyaUserModel) {
        setProfileImage(user.profileImage)
        binding.personalDetailsFirstNameInput.setText(user.firstName)
        binding.personalDetailsSecondNameInput.setText(user.lastName)
        user.dateOfBirth?.let {
            binding.personalDetailsDobInput.setText(formatDateToDisplay(it))
        }
        binding.personalDetailsMobileInput.setText(user.phoneNumber)
        binding.personalDetailsOccupationInput.setText(user.occupation?.title)

        updateSaveButton()
    }

    /**
     * Only the medium image is used; a blank or missing URL, or a missing context, leaves the
     * current picture in place.
     */
    private fun setProfileImage(images: HiyaImagesModel?) {
        val binding = this.binding
        val value = images?.medium
        if (!value.isNullOrBlank()) {
            val ctx = context ?: return
            try {
                Glide.with(ctx)
                    .asBitmap()
                    .load(value)
                    .into(object : ImageViewTarget<Bitmap?>(binding.personalDetailsImageUser) {
                        override fun setResource(resource: Bitmap?) {
                            try {
                                // The loaded bitmap is drawn as a circle instead of its original
                                // rectangle.
                                val circularBitmapDrawable = RoundedBitmapDrawableFactory.create(
                                    ctx.resources,
                                    resource
                                )
                                circularBitmapDrawable.isCircular = true
                                binding.personalDetailsImageUser?.setImageDrawable(
                                    circularBitmapDrawable
                                )

                            } catch (ex: NullPointerException) {
                                // A NullPointerException while drawing is reported and logged
                                // instead of propagated.
                                ex.reportException()
                                MyFunctions.printLog("CreateProfile", "Glide internal", true)
                            }
                        }
                    })

            } catch (ex: NullPointerException) {
                // The same handling covers failures while starting the load.
                ex.reportException()
                MyFunctions.printLog("CreateProfile", "setupValues() - Glide", true)
            }
        }
    }

    private fun updateSaveButton() {
        val first = binding.personalDetailsFirstNameInput.text
        val second = binding.personalDetailsSecondNameInput.text
        val dob = binding.personalDetailsDobInput.text
        val phone = binding.personalDetailsMobileInput.text

        // Occupation is not required for saving.
        val isValid = !first.isNullOrBlank() &&
                !second.isNullOrBlank() &&
                !dob.isNullOrBlank() &&
                !phone.isNullOrBlank()

        isSaveButtonEnabled(isValid)
    }

}
