/*
 * Formats an amount using the pound string resources, picking the negative format and passing the
 * absolute value below zero, so -2.5 is passed as 2.5.
 */
package uk.co.obrinor.utilities

import android.content.Context
import uk.co.obrinor.R

fun Float.displayAsPound(context: Context) : String {
    return if (this < 0) {
        val positive = this * -1
        context.getString(R.string.money_string_format_negative, positive)
    } else {
        context.getString(R.string.money_string_format, this)
    }
}
