package com.renbelia.mobile.android.documentscan.core.domain.model.result

/** The kind of document the recogniser took the page for; UNDEFINED when it is none the SDK knows. */
enum class RecognizedCoreDocumentType {
    PASSPORT, DRIVING_LICENCE, NATIONAL_ID, PAN, MYKAD, SSS_ID_CARD, POSTAL_ID, RESIDENCE_PERMIT, VOTED_ID,
    PROFESSIONAL_ID, NEXUS_CARD, HEALTH_CARD, FIREARMS_LICENCE, UNDEFINED
}
