/*
 * Translates the MRTD document type into the core document type. Passport, driving licence and
 * identity card map one to one; every other MRTD type becomes UNDEFINED.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.extractors.mapper

import com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType
import com.renbelia.mobile.android.documentscan.core.domain.model.result.RecognizedCoreDocumentType

internal class BlinkMrtdTypeToRecognizedCoreDocumentTypeMapper {
    fun map(from: MrtdDocumentType): RecognizedCoreDocumentType =
            when (from) {
                MrtdDocumentType.MRTD_TYPE_PASSPORT -> RecognizedCoreDocumentType.PASSPORT
                MrtdDocumentType.MRTD_TYPE_DL -> RecognizedCoreDocumentType.DRIVING_LICENCE
                MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD -> RecognizedCoreDocumentType.NATIONAL_ID
                else -> RecognizedCoreDocumentType.UNDEFINED
            }
}
