/*
 * Turns a document type into view data and flags the types in IMPLICIT_NATIONALITY; for example,
 * AADHAAR maps to implicitNationality true and PASSPORT to false.
 */
package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import javax.inject.Inject

class DocumentTypeEntityToViewDataMapper @Inject constructor() : Mapper<DocumentTypeEntity, DocumentTypeViewData> {
    override fun map(from: DocumentTypeEntity): DocumentTypeViewData =
        DocumentTypeViewData(from, from in IMPLICIT_NATIONALITY)

    private companion object {
        // Any type outside this set, UNKNOWN included, gets false; adding a type here marks its
        // name as already telling the country.
        val IMPLICIT_NATIONALITY = setOf(
            DocumentTypeEntity.AADHAAR, DocumentTypeEntity.PAN, DocumentTypeEntity.MYKAD, DocumentTypeEntity.UMID,
            DocumentTypeEntity.PHILSYS_ID, DocumentTypeEntity.SSS_ID_CARD, DocumentTypeEntity.YOUNG_SCOT_CARD,
            DocumentTypeEntity.INDIAN_STATUS_CARD, DocumentTypeEntity.HEALTH_CARD_QUEBEC, DocumentTypeEntity.NEXUS_CARD
        )
    }
}
