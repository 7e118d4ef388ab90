/*
 * Converts an ID barcode recognizer result into the core document, holder and address models. Each
 * override works independently on the same nullable result. A null result gives null document and
 * holder data but still an empty Address. Issue, expiry and birth dates all pass through
 * parseDate, which uses the injected DateUtils.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.extractors.idbarcode

import com.microblink.entities.recognizers.blinkid.idbarcode.IdBarcodeRecognizer
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Address
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DateResult
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DocumentData
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Gender
import com.renbelia.mobile.android.documentscan.core.domain.model.result.Holder
import com.renbelia.mobile.android.documentscan.core.utils.DateUtils
import com.renbelia.mobile.android.documentscan.microblink.domain.BaseResultExtractor

internal class IdBarcodeRecognizerResultExtractor(
        private val dateUtils: DateUtils
) : BaseResultExtractor<IdBarcodeRecognizer.Result>() {

    /**
     * Only the issue date, expiry date, issuing authority and document number are filled; the
     * third and sixth constructor slots stay null.
     */
    override fun extractDocumentData(result: IdBarcodeRecognizer.Result?): DocumentData? =
            result?.run {
                DocumentData(
                        parseDate(dateOfIssue.originalDateString),
                        parseDate(dateOfExpiry.originalDateString),
                        null,
                        issuingAuthority,
                        documentNumber,
                        null
                )
            }

    /**
     * Parses the original, unparsed date string in the USDL format; a null string short-circuits
     * to null without calling DateUtils.
     */
    private fun parseDate(date: String?): DateResult? = date?.let {
        dateUtils.parseUSDLDateFormat(it)
    }

    /**
     * Returns null for any input, so no alias holder is ever built from barcode data.
     */
    override fun extractHolderAliasInformation(result: IdBarcodeRecognizer.Result?): Holder? = null

    override fun extractHolderInformation(result: IdBarcodeRecognizer.Result?): Holder? =
            result?.run {
                Holder(
                        null,
                        firstName,
                        null,
                        middleName,
                        lastName,
                        null,
                        fullName,
                        parseDate(dateOfBirth.originalDateString),
                        null,
                        toGender(sex),
                        null
                )
            }

    /**
     * Structured fields are used only when street, city, jurisdiction and postal code are all
     * non-empty. Example: a result with city and postal code but an empty street goes to the else
     * branch and loses its city.
     */
    override fun extractAddressInformation(result: IdBarcodeRecognizer.Result?): Address? =
            if (result != null && result.hasCompleteAddress()) {
                Address(
                        listOf(result.street),
                        result.city,
                        null,
                        result.jurisdiction,
                        result.postalCode,
                        null, null, null, null, null, null, null,
                        result.address
                )
            } else {
                // Also reached for a null result, so this method never returns null; the raw
                // address is kept only when non-empty, so an empty string becomes null.
                Address(
                        emptyList(),
                        null, null, null, null, null, null, null, null, null, null, null,
                        result?.address?.takeIf { it.isNotEmpty() }
                )
            }

    private fun IdBarcodeRecognizer.Result.hasCompleteAddress(): Boolean =
            street.isNotEmpty() && city.isNotEmpty() &&
                    jurisdiction.isNotEmpty() && postalCode.isNotEmpty()

    /**
     * Any code other than "1" or "2", including null, maps to OTHER rather than to null.
     */
    private fun toGender(sex: String?): Gender = when (sex) {
        "1" -> Gender.MALE
        "2" -> Gender.FEMALE
        else -> Gender.OTHER
    }
}
