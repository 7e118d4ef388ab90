/*
 * Maps the generic recognizer's class-info document type onto the core document type with a fixed
 * lookup. Several source types collapse onto one target. Any type not listed falls back to
 * UNDEFINED, so a source type only gets a real core type once it has an explicit branch here.
 */
package com.renbelia.mobile.android.documentscan.microblink.domain.extractors.mapper

import com.microblink.entities.recognizers.blinkid.generic.classinfo.Type
import com.renbelia.mobile.android.documentscan.core.domain.model.result.RecognizedCoreDocumentType

internal class BlinkTypeToRecognizedDocumentTypeMapper {
    fun map(from: Type): RecognizedCoreDocumentType =
            when (from) {
                Type.PASSPORT -> RecognizedCoreDocumentType.PASSPORT
                // DRIVER_CARD, DL_PUBLIC_SERVICES_CARD, DL and PROFESSIONAL_DL all yield
                // DRIVING_LICENCE, so the core type cannot tell them apart.
                Type.DRIVER_CARD -> RecognizedCoreDocumentType.DRIVING_LICENCE
                Type.DL_PUBLIC_SERVICES_CARD -> RecognizedCoreDocumentType.DRIVING_LICENCE
                Type.DL -> RecognizedCoreDocumentType.DRIVING_LICENCE
                Type.PROFESSIONAL_DL -> RecognizedCoreDocumentType.DRIVING_LICENCE
                Type.ID -> RecognizedCoreDocumentType.NATIONAL_ID
                // PASSPORT_CARD shares the PASSPORT target with PASSPORT.
                Type.PASSPORT_CARD -> RecognizedCoreDocumentType.PASSPORT
                Type.PAN_CARD -> RecognizedCoreDocumentType.PAN
                Type.MyKad -> RecognizedCoreDocumentType.MYKAD
                Type.S_PASS -> RecognizedCoreDocumentType.SSS_ID_CARD
                Type.POSTAL_ID -> RecognizedCoreDocumentType.POSTAL_ID
                Type.RESIDENCE_PERMIT -> RecognizedCoreDocumentType.RESIDENCE_PERMIT
                Type.VOTER_ID -> RecognizedCoreDocumentType.VOTED_ID
                // CONSULAR_ID is grouped under RESIDENCE_PERMIT instead of having its own core
                // type.
                Type.CONSULAR_ID -> RecognizedCoreDocumentType.RESIDENCE_PERMIT
                Type.PROFESSIONAL_ID -> RecognizedCoreDocumentType.PROFESSIONAL_ID
                Type.NEXUS_CARD -> RecognizedCoreDocumentType.NEXUS_CARD
                Type.HEALTH_INSURANCE_CARD -> RecognizedCoreDocumentType.HEALTH_CARD
                Type.WEAPON_PERMIT -> RecognizedCoreDocumentType.FIREARMS_LICENCE
                else -> RecognizedCoreDocumentType.UNDEFINED
            }
}
