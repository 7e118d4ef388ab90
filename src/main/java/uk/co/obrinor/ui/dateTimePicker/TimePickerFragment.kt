/*
 * Hosts a TimePicker in 12-hour mode that opens on a given time and reports changes to a listener.
 * newInstance keeps the start time and the listener in fields. onViewCreated applies the start
 * time first and attaches the listener after it. Either value may be null, and each is skipped
 * when it is absent.
 */
package uk.co.obrinor.ui.dateTimePicker

import org.threeten.bp.LocalDateTime
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TimePicker
import androidx.fragment.app.Fragment
import uk.co.obrinor.databinding.TimePickerFragmentBinding

class TimePickerFragment : Fragment() {

    private var initialDateTime: LocalDateTime? = null
    private var timeChangeListener: TimePicker.OnTimeChangedListener? = null

    companion object {
        fun newInstance(
            initialDateTime: LocalDateTime?,
            listener: TimePicker.OnTimeChangedListener?
        ): TimePickerFragment {
            val fragmentInstance = TimePickerFragment()
            // Held only in fields, so these are present only on an instance built through
            // newInstance.
            fragmentInstance.timeChangeListener = listener
            fragmentInstance.initialDateTime = initialDateTime
            return fragmentInstance
        }
    }

    private lateinit var binding: TimePickerFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TimePickerFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the display is 12-hour; the hour property still takes 0–23. For example, 14:05
        // shows as 2:05 PM.
        binding.timePicker.setIs24HourView(false)
        initialDateTime?.let {
            binding.timePicker.hour = it.hour
            binding.timePicker.minute = it.minute
        }
        // The listener is attached after the start time is set, so setting hour and minute above
        // does not report a change to it.
        timeChangeListener?.let {
            binding.timePicker.setOnTimeChangedListener(it)
        }
    }
}
