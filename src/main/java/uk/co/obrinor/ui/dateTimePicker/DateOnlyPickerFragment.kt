/*
 * Wraps a themed platform DatePickerDialog in a DialogFragment. newInstance stores the start date
 * and the callback in fields. onCreateDialog opens on that date, or on today when none was given,
 * and hands the listener straight to the dialog, which calls it when the user confirms.
 */
package uk.co.obrinor.ui.dateTimePicker

import org.threeten.bp.LocalDateTime
import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import uk.co.obrinor.R

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link DateOnlyPickerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
class DateOnlyPickerFragment() : DialogFragment() {

    private var initialChosenDate: LocalDateTime? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    companion object {
        fun newInstance(
                initialChosenDate: LocalDateTime? = null,
                dateSetListener: DatePickerDialog.OnDateSetListener
        ): DateOnlyPickerFragment {
            val fragment = DateOnlyPickerFragment()
            // These are plain fields rather than fragment arguments, so they hold only for this
            // instance.
            fragment.initialChosenDate = initialChosenDate
            fragment.dateSetListener = dateSetListener
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val chosenDate = initialChosenDate ?: LocalDateTime.now()
        val year = chosenDate.year
        // DatePickerDialog counts months from 0 while LocalDateTime counts from 1, so December
        // (12) becomes 11.
        val monthOfYear = chosenDate.monthValue - 1
        val dayOfMonth = chosenDate.dayOfMonth
        return DatePickerDialog(requireContext(), R.style.DatePickerLightTheme,
                dateSetListener, year, monthOfYear, dayOfMonth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialChosenDate?.let {
            val chosenDate = initialChosenDate ?: LocalDateTime.now()
            val year = chosenDate.year
            val month = chosenDate.monthValue
            val dayOfMonth = chosenDate.dayOfMonth
        }
    }
}
