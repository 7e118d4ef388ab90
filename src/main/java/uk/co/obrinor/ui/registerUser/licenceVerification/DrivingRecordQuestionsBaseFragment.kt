/*
 * Holds the shared form for the EU driving-record questions: a yes/no radio group and a
 * months-in-UK field that can be hidden. Subclasses decide where the answers are uploaded and how
 * the Save button is enabled or disabled. Every radio change or text edit re-runs the proceed
 * check, which then calls one of those two hooks. The binding is created in onCreateView, so
 * setLicenceDetails, updateSaveButton and onNextClick may be called only once the view exists.
 */
package uk.co.obrinor.ui.registerUser.licenceVerification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import uk.co.obrinor.databinding.FragmentEuRegoQuestionsBinding
import uk.co.obrinor.models.helpers.HiyaLicenceDetails
import uk.co.obrinor.ui.fragments.GeneralBaseFragment
import uk.co.obrinor.utilities.onTextChangeListener

abstract class DrivingRecordQuestionsBaseFragment : GeneralBaseFragment() {
    private lateinit var binding: FragmentEuRegoQuestionsBinding

    /** returns true if the user has filled in all the required fields to proceed
     * false otherwise*/
    private fun canUserProceed(): Boolean {
        // Only the "No" answer allows proceeding, and "Yes" or no selection returns false. While
        // the duration group is shown, the field must parse as a whole number: "12" passes, while
        // "" or "1.5" give null and return false. If the group is GONE, the field is ignored.
        return if (binding.euRegoQuestionsNo.isChecked) {
            if (binding.euRegoQuestionsDurationGroup.visibility != View.GONE) {
                val yearsInUk =
                    binding.euRegoQuestionsYearsInUkYearsInput.text?.toString()?.toIntOrNull()
                        ?: return false
            }
            true
        } else {
            false
        }
    }

    private fun setListeners() {
        binding.euRegoQuestionsRadioGroup.setOnCheckedChangeListener { _, _ ->
            updateSaveButton()
        }
        binding.euRegoQuestionsYearsInUkYearsInput.onTextChangeListener {
            updateSaveButton()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEuRegoQuestionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun onNextClick() {
        val hasNoEuClaims = binding.euRegoQuestionsNo.isChecked
        // One radio answer sets both flags, so they are both true only when "No" is checked.
        val hasNoEuConvictions = hasNoEuClaims
        // The field asks for months (hint and unit "Months"), which are uploaded as typed.
        val monthsInUk = binding.euRegoQuestionsYearsInUkYearsInput.text?.toString()?.toIntOrNull()
        uploadDrivingRecord(hasNoEuClaims, hasNoEuConvictions, monthsInUk)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    abstract fun uploadDrivingRecord(
        hasNoEuClaims: Boolean,
        hasNoEuConvictions: Boolean,
        yearsInUk: Int?
    )

    abstract fun disableSaveButton()

    abstract fun enableSaveButton()

    fun setLicenceDetails(details: HiyaLicenceDetails?) {
        // The radio is set only when both flags are known. Both true selects "No", and any false
        // selects "Yes". If either flag is null, neither button is changed.
        if(details?.hasNoEuClaims!=null && details.hasNoEuConvictions!=null) {
            if (details.hasNoEuClaims == true && details.hasNoEuConvictions == true) {
                binding.euRegoQuestionsNo.isChecked = true
            } else {
                binding.euRegoQuestionsYes.isChecked = true
            }
        }
        details?.monthsInUk?.let {
            binding.euRegoQuestionsYearsInUkYearsInput.setText(it.toString())
        }
        // For an "ni" licence the months field is hidden, and canUserProceed then no longer
        // requires it.
        if(details?.licenceType=="ni"){
            binding.euRegoQuestionsDurationGroup.visibility= View.GONE
        }

    }

    /**
     * Called by the listeners and by subclasses after prefilling. It turns the proceed check into
     * a call to one of the two abstract hooks.
     */
    fun updateSaveButton() {
        if (canUserProceed()) {
            enableSaveButton()
        } else {
            disableSaveButton()
        }
    }
}
