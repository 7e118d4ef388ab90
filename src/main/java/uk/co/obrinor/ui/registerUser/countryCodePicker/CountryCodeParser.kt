/*
 * Reads an XmlResourceParser event by event until END_DOCUMENT. Each start tag named country
 * becomes a CountryCodeInfo built from its country_name, country_code and phone_code attributes,
 * kept in document order. Every other tag, all text and all end tags are passed over. A missing
 * attribute comes through as null. The caller supplies the parser, and it is not closed here.
 */
package uk.co.obrinor.ui.registerUser.countryCodePicker

import android.content.res.XmlResourceParser
import uk.co.obrinor.models.helpers.CountryCodeInfo

class CountryCodeParser {

    fun readCountriesList(parser: XmlResourceParser): List<CountryCodeInfo> {
        val countryCodeList = mutableListOf<CountryCodeInfo>()
        // Starts at START_DOCUMENT, so the first pass does nothing but call next().
        var eventType: Int = XmlResourceParser.START_DOCUMENT
        while (eventType != XmlResourceParser.END_DOCUMENT) {
            when (eventType) {
                XmlResourceParser.START_DOCUMENT -> { /* Do nothing */ }
                XmlResourceParser.START_TAG -> {
                    if (parser.name == "country") {
                        val name = parser.getAttributeValue(
                            null, "country_name"
                        )
                        val code = parser.getAttributeValue(
                            null, "country_code"
                        )
                        val phoneCode = parser.getAttributeValue(
                            null, "phone_code"
                        )
                        countryCodeList.add(
                            CountryCodeInfo(
                                name,
                                code,
                                phoneCode
                            )
                        )
                    }
                }
            }
            // Parse errors from next() are not caught and propagate to the caller.
            eventType = parser.next();
        }
        return countryCodeList
    }
}
