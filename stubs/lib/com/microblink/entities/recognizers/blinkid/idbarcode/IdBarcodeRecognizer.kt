// Stand-in for the document recogniser's ID barcode recognizer (com.microblink, served by no
// registry): the fields read from an identity document's barcode. It recognises only under the
// recogniser's licence, which no key opens here, so its result is the one it is given.
package com.microblink.entities.recognizers.blinkid.idbarcode

import com.microblink.entities.recognizers.Recognizer
import com.microblink.results.date.Date

class IdBarcodeRecognizer(result: Result = Result()) : Recognizer<IdBarcodeRecognizer.Result>(result) {

    data class Result(
        val documentNumber: String = "",
        val issuingAuthority: String = "",
        val dateOfIssue: Date = Date(null),
        val dateOfExpiry: Date = Date(null),
        val firstName: String = "",
        val middleName: String = "",
        val lastName: String = "",
        val fullName: String = "",
        val dateOfBirth: Date = Date(null),
        val sex: String = "",
        val street: String = "",
        val city: String = "",
        val jurisdiction: String = "",
        val postalCode: String = "",
        val address: String = ""
    ) : Recognizer.Result() {
        override fun clone(): Result = copy()
    }
}
