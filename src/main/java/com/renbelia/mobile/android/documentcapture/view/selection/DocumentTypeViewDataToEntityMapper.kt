/*
 * Maps a document type's view data back to its domain entity by returning the entity the view data
 * already holds.
 */
package com.renbelia.mobile.android.documentcapture.view.selection

import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view.DocumentTypeViewData
import javax.inject.Inject

/**
 * The chosen document's type back to the domain's type.
 */
class DocumentTypeViewDataToEntityMapper @Inject constructor() : Mapper<DocumentTypeViewData, DocumentTypeEntity> {
    /**
     * No lookup is made: the held entity is returned.
     */
    override fun map(from: DocumentTypeViewData): DocumentTypeEntity = from.type
}
