package com.renbelia.mobile.android.documentscan.core.utils

import com.renbelia.mobile.android.documentscan.core.domain.model.result.DateResult

/**
 * Dates as identity documents' barcodes hold them.
 */
internal class DateUtils(private val dateChecker: DateChecker) {

    /**
     * A US or Canadian driving licence barcode's date: eight digits, MMDDYYYY (US) or YYYYMMDD
     * (Canada); null when it is neither a valid date in one of them.
     */
    fun parseUSDLDateFormat(date: String): DateResult? {
        if (date.length != 8 || !date.all(Char::isDigit)) return null
        val us = DateResult(date.substring(2, 4).toInt(), date.substring(0, 2).toInt(), date.substring(4, 8).toInt(), date)
        val canada = DateResult(date.substring(6, 8).toInt(), date.substring(4, 6).toInt(), date.substring(0, 4).toInt(), date)
        return listOf(us, canada).firstOrNull { dateChecker.isDateValid(it.day, it.month, it.year) }
    }
}
