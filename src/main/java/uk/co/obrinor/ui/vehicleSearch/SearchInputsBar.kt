/*
 * A card holding the search inputs: location, start and end dates, and a filter count. Callers
 * push values in through the setters and wire click listeners onto the inner views. The card keeps
 * no search state beyond what those views display. Both date setters share one formatter and show
 * "-" for a null date.
 */
package uk.co.obrinor.ui.vehicleSearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import uk.co.obrinor.databinding.IncludeSearchInputsBarBinding

class SearchInputsBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the inflated layout becomes this card's children.
     */
    private val binding: IncludeSearchInputsBarBinding =
        IncludeSearchInputsBarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Runs after binding is set, since initializers run in declaration order, and starts the
        // badge blank.
        setAppliedFiltersCount(0)
    }

    fun setAppliedFiltersCount(count: Int) {
        // Zero gives "" so no badge shows, while 3 gives "3"; other values, negatives included,
        // print as they are.
        val countString = if (count == 0) {
            ""
        } else {
            count.toString()
        }

        binding.searchInputsFilterCount.text = countString
    }

    fun setEndDate(date: LocalDateTime?) {
        // A null date gives "-" instead of an empty button.
        val dateString = date?.format(dateTimeFormatter) ?: "-"

        binding.searchInputsBarEndDatesButton.text = dateString
    }

    fun setEndDateClickListener(dateClickListener: OnClickListener) {
        binding.searchInputsBarEndDatesButton.setOnClickListener(dateClickListener)
    }

    fun setFiltersClickListener(filtersClickListener: OnClickListener) {
        // The button and its count badge open the same filters action.
        binding.searchInputsFilterButton.setOnClickListener(filtersClickListener)
        binding.searchInputsFilterCount.setOnClickListener(filtersClickListener)
    }

    fun setLocation(location: String?) {
        binding.searchInputsLocationText.text = location
    }

    fun setLocationClickListener(locationClickListener: OnClickListener) {
        // Tapping either the text or the pin icon triggers the same location action.
        binding.searchInputsLocationText.setOnClickListener(locationClickListener)
        binding.searchInputsLocationPin.setOnClickListener(locationClickListener)
    }

    fun setStartDate(date: LocalDateTime?) {
        val dateString = date?.format(dateTimeFormatter) ?: "-"
        binding.searchInputsBarStartDatesButton.text = dateString
    }

    fun setStartDateClickListener(dateClickListener: OnClickListener) {
        binding.searchInputsBarStartDatesButton.setOnClickListener(dateClickListener)
    }

    companion object {
        /**
         * "HH" is the 0–23 hour, so 00:30 shows as "00:30". The month abbreviation follows the
         * default locale, e.g. "05 Mar 14:30".
         */
        private val dateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM HH:mm")
    }
}
