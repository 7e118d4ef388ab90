/*
 * Compound view showing a start and an end date-time in two text fields, formatted with a pattern
 * built in the init block. The formatter is a lateinit field in the companion object. Every
 * instance therefore overwrites the same shared field, and setAvailabilityDateTime depends on at
 * least one instance having been constructed.
 */
package uk.co.obrinor.ui.includes

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.databinding.LayoutIncludeAvailabilityDatesBinding

class AvailabilityDates @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private lateinit var dateTimeFormatter: DateTimeFormatter
    }

    // region Private properties

    private lateinit var binding: LayoutIncludeAvailabilityDatesBinding

    // endregion

    // region Initialisers

    init {
        binding = LayoutIncludeAvailabilityDatesBinding.inflate(LayoutInflater.from(context), this, true)

        // Html.fromHtml turns the numeric entity into a single character, which the formatter
        // writes as a literal between date and time. dd is the two-digit day, MMMM the full month
        // name, yy the two-digit year and HH:mm a 24-hour time.
        dateTimeFormatter = DateTimeFormatter.ofPattern(Html.fromHtml("dd MMMM yy &#183; HH:mm").toString())
    }

    // endregion

    // region Public functions

    fun setAvailabilityDateTime(
        startZonedDateTime: ZonedDateTime,
        endZonedDateTime: ZonedDateTime
    ) {
        // Each value is formatted in its own zone; the two are not converted to a common zone
        // first.
        val startDateText = dateTimeFormatter.format(startZonedDateTime)
        val endDateText = dateTimeFormatter.format(endZonedDateTime)

        binding.availabilityDatesFromDate.text = startDateText
        binding.availabilityDatesToDate.text = endDateText
    }

    // endregion
}
