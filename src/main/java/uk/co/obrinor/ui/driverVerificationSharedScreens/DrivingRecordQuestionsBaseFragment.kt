/*
 * Provides a base fragment for the driving-record questions, which are a yes/no radio pair and a
 * months-in-UK number field. setLicenceDetails prefills the form from saved details. Every radio
 * or text change re-runs canUserProceed, and the subclass then enables or disables its own save
 * button. onNextClick reads the form and hands it to the subclass through uploadDrivingRecord.
 * Both public entry points need the view to have been created first.
 */
package uk.co.obrinor.ui.driverVerificationSharedScreens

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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentEuRegoQuestionsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
    }

    fun setLicenceDetails(licenceDetails: HiyaLicenceDetails?) {
        // Both flags true selects No, and either flag false selects Yes. Otherwise the choice is
        // cleared, which covers null details or a flag that is null while the other is true, such
        // as claims true with convictions null.
        if (licenceDetails?.hasNoEuClaims == true && licenceDetails.hasNoEuConvictions == true) {
            binding.euRegoQuestionsNo.isChecked = true
        } else if (licenceDetails?.hasNoEuClaims == false || licenceDetails?.hasNoEuConvictions == false) {
            binding.euRegoQuestionsYes.isChecked = true
        } else {
            binding.euRegoQuestionsRadioGroup.clearCheck()
        }
        licenceDetails?.monthsInUk?.let { months ->
            binding.euRegoQuestionsYearsInUkYearsInput.setText(months.toString())
        }

        // Hiding the duration group for an "ni" licence also drops the months requirement in
        // canUserProceed. Nothing here shows the group again.
        if (licenceDetails?.licenceType == "ni") {
            binding.euRegoQuestionsDurationGroup.visibility = View.GONE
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

    /**
     * Only a No answer can proceed. While the duration group is visible, the months text must also
     * parse as an Int: "12" passes, but "" or "1.5" fails. A Yes answer or no answer always
     * returns false.
     */
    private fun canUserProceed(): Boolean {
        var isEnabled = false

        if(binding.euRegoQuestionsNo.isChecked) {
            isEnabled = true

            if (binding.euRegoQuestionsDurationGroup.visibility != View.GONE) {
                val duration = binding.euRegoQuestionsYearsInUkYearsInput.text.toString().toIntOrNull()

                isEnabled = duration != null
            }
        }

        return isEnabled
    }

    fun updateSaveButton() {
        if(canUserProceed()) {
            enableSaveButton()
        } else {
            disableSaveButton()
        }
    }

    fun onNextClick() {
        // Gives null when the field is empty or not a whole number, and the value is read even
        // when the duration group is hidden.
        val months = binding.euRegoQuestionsYearsInUkYearsInput.text.toString().toIntOrNull()

        // Both noConvictions and noClaims come from the single No button.
        uploadDrivingRecord(
            noConvictions = binding.euRegoQuestionsNo.isChecked,
            noClaims = binding.euRegoQuestionsNo.isChecked,
            monthsInUk = months
        )
    }

    abstract fun uploadDrivingRecord(
        noClaims: Boolean,
        noConvictions: Boolean,
        monthsInUk: Int?,
    )
    abstract fun enableSaveButton()
    abstract fun disableSaveButton()
}
