// Stand-in for the document recogniser's document kinds (com.microblink, served by no registry): the
// kinds the SDK tells apart, and NONE for a document it did not classify.
package com.microblink.entities.recognizers.blinkid.generic.classinfo

enum class Type {
    NONE, PASSPORT, DRIVER_CARD, DL_PUBLIC_SERVICES_CARD, DL, PROFESSIONAL_DL, ID, PASSPORT_CARD, PAN_CARD, MyKad, S_PASS,
    POSTAL_ID, RESIDENCE_PERMIT, VOTER_ID, CONSULAR_ID, PROFESSIONAL_ID, NEXUS_CARD, HEALTH_INSURANCE_CARD, WEAPON_PERMIT
}
