package com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.view

import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import java.io.Serializable
import java.util.Locale

/**
 * A document type as the screens name it; implicitNationality marks documents whose name already
 * tells the country (an Aadhaar is Indian), so no demonym is put before it.
 */
data class DocumentTypeViewData(val type: DocumentTypeEntity, val implicitNationality: Boolean) : Serializable {

    fun getDocumentName(iso3Code: String? = null): String =
        type.name.lowercase(Locale.ROOT).split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) }
}
