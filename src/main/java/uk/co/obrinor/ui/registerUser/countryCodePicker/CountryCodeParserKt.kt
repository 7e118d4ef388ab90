/*
 * Declares a file-private nullable string fixed at null.
 */
package uk.co.obrinor.ui.registerUser.countryCodePicker

private val ns: String? = null
