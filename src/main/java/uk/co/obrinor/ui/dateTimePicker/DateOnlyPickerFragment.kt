package uk.co.obrinor.ui.dateTimePicker

import Mf.g_2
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

    /**
     * Both fields are set only by newInstance and are not stored in the arguments bundle, so after
     * the system recreates the fragment they are null.
     */
    private var initialChosenDate: g_2? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null

    companion object {
        fun newInstance(
                initialChosenDate: g_2? = null,
                dateSetListener: DatePickerDialog.OnDateSetListener
        ): DateOnlyPickerFragment {
            val fragment = DateOnlyPickerFragment()
            fragment.initialChosenDate = initialChosenDate
            fragment.dateSetListener = dateSetListener
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val chosenDate = initialChosenDate ?: g_2.i0()
        val year = chosenDate.d0()
        // DatePickerDialog counts months from 0, so one is subtracted: a value of 3 is passed as
        // 2.
        val monthOfYear = chosenDate.a0() - 1
        val dayOfMonth = chosenDate.X()
        return DatePickerDialog(requireContext(), R.style.DatePickerLightTheme,
                dateSetListener, year, monthOfYear, dayOfMonth)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialChosenDate?.let {
            val chosenDate = initialChosenDate ?: g_2.i0()
            val year = chosenDate.d0()
            val month = chosenDate.a0()
            val dayOfMonth = chosenDate.X()
        }
    }
}
