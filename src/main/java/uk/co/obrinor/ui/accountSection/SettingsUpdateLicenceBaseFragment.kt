/*
 * Manages a licence-details form with a licence number field, a valid-from and a valid-to date
 * field, and scan and manual-upload buttons; subclasses supply the button actions, the save-button
 * toggling and the actual save. Each path that changes the fields (date picker callbacks, the
 * keyboard's done action, setLicenceDetails) re-runs the same blank check and then enables or
 * disables save. onCreateView must run before anything else, since every method reads the binding
 * it creates. onSaveClick reads the three fields back as text and hands them to
 * updateLicenceDetails.
 */
package uk.co.obrinor.ui.accountSection

import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.DatePicker

import uk.co.obrinor.databinding.FragmentSettingsUpdateLicenceBinding
import uk.co.obrinor.models.helpers.HiyaLicenceDetails
import uk.co.obrinor.ui.dateTimePicker.DateOnlyPickerFragment
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.convertToUkZonedDateTime

import java.util.Date

abstract class SettingsUpdateLicenceBaseFragment: GeneralBaseFragment() {

    companion object {
        /**
         * Shared by the date listeners and formatDateToDisplay, so picked and loaded dates appear
         * the same way: a two-digit day, a two-digit month and a four-digit year with no
         * separators.
         */
        private val dateFormatter01 = DateTimeFormatter.ofPattern("ddMMyyyy")
    }

    /**
     * Set in onCreateView; hideLicenceUpload, setLicenceDetails or onSaveClick called before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingsUpdateLicenceBinding

    // ------------------------ abstract functions ---------------------------------

    abstract fun onScanLicenceClick()

    abstract fun onManualUploadClick()

    abstract fun enableSaveButton()

    abstract fun disableSaveButton()

    /**
     * The parameter order is number, valid-to, valid-from, which onSaveClick matches.
     */
    abstract fun updateLicenceDetails(licenceNumber: String?, validTo: String?, validFrom: String?)

    // ------------------------ canUserSave ---------------------------------

    private fun canUserSave(): Boolean =
        binding.settingsUpdateLicenceLicenceNumberInput.text.isNullOrBlank().not() &&
            binding.settingsUpdateLicenceValidFromInput.text.isNullOrBlank().not() &&
                binding.settingsUpdateLicenceValidToInput.text.isNullOrBlank().not()

    // ------------------------ Dates ---------------------------------

    private fun formatDateToDisplay(date: Date?): String? =
        date?.convertToUkZonedDateTime()?.let { dateFormatter01.format(it) }

    /**
     * Receives the day chosen in the valid-from picker opened by onValidFromClick.
     */
    inner class ValidFromListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            // DatePickerDialog reports the month zero-based while LocalDate.of expects 1 to 12, so
            // the month index 0 becomes 1.
            val date = LocalDate.of(year, month+1, dayOfMonth)
            val formattedDate = dateFormatter01.format(date)
            binding.settingsUpdateLicenceValidFromInput.setText(formattedDate)

            // The check treats whitespace-only text as empty, so a field holding only spaces keeps
            // save disabled.
            if (canUserSave()) enableSaveButton()
            else disableSaveButton()
        }
    }

    /**
     * Same as ValidFromListener, but it writes the valid-to field.
     */
    inner class ValidToListener : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val date = LocalDate.of(year, month+1, dayOfMonth)
            val formattedDate = dateFormatter01.format(date)
            binding.settingsUpdateLicenceValidToInput.setText(formattedDate)

            if (canUserSave()) enableSaveButton()
            else disableSaveButton()
        }
    }

    // ------------------------ Set Listeners ---------------------------------

    private fun onValidFromClick() {
        // With no host activity there is no fragment manager, and the tap does nothing.
        activity?.supportFragmentManager?.let { fragManager ->
            val actualDate = LocalDateTime.now().minusYears(5L)
            // Passes a date five years before now, together with the listener that writes the
            // chosen day into the valid-from field.
            val dateTimePicker = DateOnlyPickerFragment.newInstance(actualDate, ValidFromListener())

            dateTimePicker.show(fragManager, "datePickerValidFrom")
        }
    }

    private fun onValidToClick() {
        activity?.supportFragmentManager?.let { fragManager ->
            val actualDate = LocalDateTime.now().plusYears(5L)
            // Passes a date five years after now for the expiry field.
            val dateTimePicker = DateOnlyPickerFragment.newInstance(actualDate, ValidToListener())

            dateTimePicker.show(fragManager, "datePickerValidTo")
        }
    }

    private fun setListeners() {
        binding.settingsUpdateLicenceValidFromInput.setOnClickListener {
            onValidFromClick()
        }

        binding.settingsUpdateLicenceValidToInput.setOnClickListener {
            onValidToClick()
        }

        // Typing in the licence number field does not re-check save; only Enter or the keyboard's
        // Done action does.
        binding.settingsUpdateLicenceLicenceNumberInput.setOnEditorActionListener { _, actionId, event ->

            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER)) || actionId == EditorInfo.IME_ACTION_DONE) {

                if (canUserSave()) enableSaveButton()
                else disableSaveButton()

            }
            // Returning false leaves the event unconsumed, so the default editor handling still
            // runs after the check.
            false
        }

        binding.settingsUpdateLicenceScanButton.setOnClickListener {
            onScanLicenceClick()
        }

        binding.settingsUpdateLicenceManualUploadButton.setOnClickListener {
            onManualUploadClick()
        }
    }

    // ------------------------ enableLicenceDetailsInputs ---------------------------------

    private fun enableLicenceDetailsInputs(enabled: Boolean) {
        // Disabling the date fields also blocks their click listeners, so no picker can open while
        // the inputs are locked.
        binding.settingsUpdateLicenceLicenceNumberInput.isEnabled = enabled
        binding.settingsUpdateLicenceValidFromInput.isEnabled = enabled
        binding.settingsUpdateLicenceValidToInput.isEnabled = enabled
    }


    // ------------------------ set Values ---------------------------------

    fun hideLicenceUpload(hideUpload: Boolean?) {
        // Null is treated like false, so the upload controls show and the inputs stay editable.
        if (hideUpload == true) {
            binding.settingsUpdateLicenceScanButton.visibility = View.GONE
            binding.settingsUpdateLicenceManualUploadButton.visibility = View.GONE
            binding.settingsUpdateLicenceValidFromMessage.visibility = View.GONE

            binding.settingsProfileNonEditableMessage.visibility = View.VISIBLE

            enableLicenceDetailsInputs(false)
        } else {
            binding.settingsProfileNonEditableMessage.visibility = View.GONE

            binding.settingsUpdateLicenceScanButton.visibility = View.VISIBLE
            binding.settingsUpdateLicenceManualUploadButton.visibility = View.VISIBLE
            binding.settingsUpdateLicenceValidFromMessage.visibility = View.VISIBLE

            enableLicenceDetailsInputs(true)
        }
    }

    /**
     * A null details object, or any null field in it, leaves the matching input's current text
     * unchanged rather than clearing it.
     */
    fun setLicenceDetails(licenceDetails: HiyaLicenceDetails?) {
        licenceDetails?.licenceNumber?.let {
            binding.settingsUpdateLicenceLicenceNumberInput.setText(it)
        }

        licenceDetails?.licenceIssueDate?.let {
            binding.settingsUpdateLicenceValidFromInput.setText(formatDateToDisplay(it))
        }

        licenceDetails?.licenceExpiryDate?.let {
            binding.settingsUpdateLicenceValidToInput.setText(formatDateToDisplay(it))
        }

        // The check runs after the fields are filled, so loading complete details enables save
        // without user input.
        if (canUserSave()) enableSaveButton()
        else disableSaveButton()
    }

    // ------------------------ UI Functions ---------------------------------

    fun onSaveClick() {
        // Null text gives a null string, which is passed through to updateLicenceDetails
        // unchanged.
        val licenceNumber = binding.settingsUpdateLicenceLicenceNumberInput.text?.toString()
        val validFrom = binding.settingsUpdateLicenceValidFromInput.text?.toString()
        val validTo = binding.settingsUpdateLicenceValidToInput.text?.toString()

        // Arguments follow the declared order, with valid-to ahead of valid-from.
        updateLicenceDetails(licenceNumber, validTo, validFrom)
    }

    // ------------------------ UI Lifecycle ---------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSettingsUpdateLicenceBinding.inflate(inflater, container, false)
        return binding.root
    }
}
