package com.renbelia.mobile.android.documentscan.core.utils

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

internal class DateChecker {

    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    /**
     * Check if the date is valid
     * @return `true` if the date is valid, `false` in any other case
     */
    fun isDateValid(day: Int, month: Int, year: Int): Boolean {
        // Zero-pads day and month, so day 5, month 3, year 2020 becomes "05/03/2020" to match
        // dd/MM/yyyy.
        return isDateValid("${String.format("%02d", day)}/${String.format("%02d", month)}/$year")
    }

    /**
     * Check if the date is valid
     * @return `true` if the date is valid, `false` in any other case
     */
    fun isDateValid(date: String): Boolean {
        return isDateValid(date, dateFormat)
    }

    /**
     * Check if the date is valid
     * @return `true` if the date is valid, `false` in any other case
     */
    fun isDateValid(date: String, df: DateFormat): Boolean {
        var valid = false
        try {
            // Strict parsing rejects out-of-range dates such as 31/02 instead of rolling them
            // over; this also changes the caller's formatter.
            df.isLenient = false
            df.parse(date)
            valid = true
        } catch (e: ParseException) {
        }

        return valid
    }

    private companion object
}
