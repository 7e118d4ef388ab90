package uk.co.obrinor.utilities

import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.threeten.bp.LocalTime

/**
 * Limits a time picker to the user's business hours. Without both hours (or with an end not after
 * the start) the picker keeps its whole day.
 */
object TimepickerUtil {

    @JvmStatic
    fun addTimepickerSettingsForBusinessHours(picker: TimePickerDialog, startTime: LocalTime?, endTime: LocalTime?) {
        if (startTime == null || endTime == null || !endTime.isAfter(startTime)) return
        picker.setMinTime(startTime.hour, startTime.minute, 0)
        picker.setMaxTime(endTime.hour, endTime.minute, 0)
    }
}
