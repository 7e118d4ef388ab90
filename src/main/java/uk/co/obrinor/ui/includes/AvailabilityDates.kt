package uk.co.obrinor.ui.includes

import Mf.t_2
import Of.b_2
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
        /**
         * Held in the companion object, so one formatter is shared by every instance and
         * reassigned whenever an instance is constructed.
         */
        private lateinit var dateTimeFormatter: b_2
    }

    // region Private properties

    private lateinit var binding: LayoutIncludeAvailabilityDatesBinding

    // endregion

    // region Initialisers

    init {
        binding = LayoutIncludeAvailabilityDatesBinding.inflate(LayoutInflater.from(context), this, true)

        // Html.fromHtml turns the HTML entity into its character before the pattern is used, so
        // the pattern holds that character rather than the entity text.
        dateTimeFormatter = b_2.h(Html.fromHtml("dd MMMM yy &#183; HH:mm").toString())
    }

    // endregion

    // region Public functions

    fun setAvailabilityDateTime(
        startZonedDateTime: t_2,
        endZonedDateTime: t_2
    ) {
        // Both ends use the same formatter, so start and end always appear in the same format.
        val startDateText = dateTimeFormatter.b(startZonedDateTime)
        val endDateText = dateTimeFormatter.b(endZonedDateTime)

        binding.availabilityDatesFromDate.text = startDateText
        binding.availabilityDatesToDate.text = endDateText
    }

    // endregion
}
