/*
 * Extension checks for email and UK postcode shape, each compiling its regex on every call, plus a
 * whitespace stripper.
 */
package uk.co.obrinor.utilities

import java.util.regex.Pattern

fun CharSequence.isValidEmail(): Boolean {
    val patternString = "^.+?@[a-z0-9-.]+$"
    val pattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE)

    val matcher = pattern.matcher(this)
    return matcher.matches()
}

fun CharSequence.isValidUkPostcode(): Boolean {
    // Whitespace is removed before matching, so "SW1A 1AA" is tested as SW1A1AA and still matches.
    val nospaceString = this.replace(Regex("\\s"), "")

    val patternString = "^([A-Za-z][A-Ha-hJ-Yj-y]?[0-9][A-Za-z0-9]? ?[0-9][A-Za-z]{2}|[Gg][Ii][Rr] ?0[Aa]{2})$"
    val pattern = Pattern.compile(patternString)

    val matcher = pattern.matcher(nospaceString)
    return matcher.matches()
}

fun String.stripAllWhiteSpaces(): String {
    return this.replace(Regex("\\s"), "")
}
