/*
 * Hosts a DatePicker that opens on a given date, reports every change to a listener, and can be
 * limited to a date range. newInstance stores the start date, bounds and listener in fields.
 * onViewCreated then applies them to the inflated picker. Nothing is set up unless both the start
 * date and the listener are present.
 */
package uk.co.obrinor.ui.dateTimePicker

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.fragment.app.Fragment
import uk.co.obrinor.databinding.DatePickerFragmentBinding
import uk.co.obrinor.utilities.reportException

class DatePickerFragment : Fragment() {

    private var initialDateTime: LocalDateTime? = null
    private var dateChangeListener: DatePicker.OnDateChangedListener? = null
    private var minDateTime: LocalDateTime? = null
    private var maxDateTime: LocalDateTime? = null

    companion object {
        fun newInstance(
            initialDateTime: LocalDateTime?,
            minDateTime: LocalDateTime?,
            maxDateTime: LocalDateTime?,
            listener: DatePicker.OnDateChangedListener?
        ): DatePickerFragment {
            val fragmentInstance = DatePickerFragment()
            // These values live only in fields of this instance, not in its arguments.
            fragmentInstance.dateChangeListener = listener
            fragmentInstance.initialDateTime = initialDateTime
            fragmentInstance.minDateTime = minDateTime
            fragmentInstance.maxDateTime = maxDateTime
            return fragmentInstance
        }
    }

    private lateinit var binding: DatePickerFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DatePickerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initialDateTime?.let { initDate ->
            dateChangeListener?.let { dcl ->
                // Translate given date month (starts from 1) to chronoUnit (start from 0)
                val month = initDate.monthValue - 1
                // init sets the shown date and attaches the listener in one call, so the listener
                // is in place before the bounds below are applied.
                binding.datePicker.init(initDate.year, month, initDate.dayOfMonth, dcl)

                minDateTime?.let {
                    // The LocalDateTime is read in the device's time zone to get the epoch
                    // milliseconds that the picker needs. For example, midnight on a date in a
                    // zone one hour ahead of UTC maps to 23:00 UTC the day before.
                    val minDate = it.atZone(ZoneId.systemDefault()).toInstant()
                    try {
                        binding.datePicker.minDate = minDate.toEpochMilli()
                    } catch (iae: IllegalArgumentException) {
                        // If the picker rejects the value, the minimum stays unset and the picker
                        // goes on without a lower bound.
                        reportException(iae)   // Give up at this point since we cannot pass a min date value
                    }
                }

                maxDateTime?.let {
                    try {
                        val maxDate = it.atZone(ZoneId.systemDefault()).toInstant()
                        // As with the minimum, the upper bound is skipped if the picker refuses
                        // it.
                        binding.datePicker.maxDate = maxDate.toEpochMilli()
                    } catch (iae: IllegalArgumentException) {
                        reportException(iae)   // Give up at this point since we cannot pass a max date value
                    }
                }
            }
        }
    }
}
