/*
 * Compound view that inflates a booking-details layout into itself and fills its text fields from
 * optional booking values. Construction inflates the binding and builds the date formatter.
 * setValues then formats the pickup and dropoff times with that formatter and writes them. The
 * other fields are written only when a value is given.
 */
package uk.co.obrinor.ui.includes

import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.obrinor.databinding.LayoutIncludeBookingDetailsDropdownBinding

class BookingDetailsDropdown @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
):
    ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: LayoutIncludeBookingDetailsDropdownBinding

    companion object {
        /**
         * The HTML entity is turned into its literal character by Html.fromHtml before the pattern
         * is passed to DateTimeFormatter.ofPattern.
         */
        private const val DATE_FORMAT_PATTERN="dd MMMM yy &#183; HH:mm"
        /**
         * Held in the companion, so all instances share one formatter and each constructor
         * rebuilds it. It must be set before setValues runs.
         */
        private lateinit var dateTimeFormatter: DateTimeFormatter
    }

    init {
        binding = LayoutIncludeBookingDetailsDropdownBinding.inflate(LayoutInflater.from(context),this,true)
        // With this pattern, 5 March 2024 at 14:30 is formatted as 05, then March, then 24, then
        // the separator character, then 14:30.
        dateTimeFormatter = DateTimeFormatter.ofPattern(Html.fromHtml(DATE_FORMAT_PATTERN).toString())
    }

    fun setValues(
        pickup: ZonedDateTime? = null,
        dropoff: ZonedDateTime? = null,
        milesPerDay: Int? = null,
        transmission: String? = null,
        fuel: String? = null,
        rego: String? = null
    ): Unit? {
        // format the pickup and dropoff dates and set them
        val formattedPickupDate = pickup?.let { dateTimeFormatter.format(it) }
        val formattedDropoffDate = dropoff?.let { dateTimeFormatter.format(it) }
        // Pickup and dropoff are always assigned, so passing null clears these fields. The fields
        // below keep their previous text when their argument is null.
        binding.bookingDetailsDropdownPickup.text = formattedPickupDate
        binding.bookingDetailsDropdownDropoff.text = formattedDropoffDate

        // Update view if the params are not null
        milesPerDay?.let {
            binding.bookingDetailsDropdownMilesPerDay.text = it.toString()
        }
        transmission?.let {
            binding.bookingDetailsDropdownTransmission.text = it
        }
        fuel?.let {
            binding.bookingDetailsDropdownFuel.text = it
        }
        // The result is null when rego is null and Unit otherwise, so it reports only whether rego
        // was written.
        return rego?.let {
            binding.bookingDetailsDropdownRego.text = it
        }
    }
}
