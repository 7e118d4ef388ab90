package com.renbelia.mobile.android.documentcapture.id.view.verify

import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.documentscan.core.domain.model.result.DateResult
import com.renbelia.mobile.android.yotidocs.common.Mapper
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import java.util.Locale
import javax.inject.Inject

/**
 * The key to a passport's chip from the details read from its data page: the document number, the
 * date of birth and the date of expiry (dates as YYMMDD); null when one of them was not read.
 */
class VerifyYourDetailsStatus @Inject constructor() : Mapper<DocumentScanResultViewData, BacCredential?> {

    override fun map(from: DocumentScanResultViewData): BacCredential? {
        val page = from.scanResults.firstOrNull() ?: return null
        val number = page.documentData?.documentNumber?.takeIf { it.isNotBlank() } ?: return null
        val birth = page.holder?.dateOfBirth?.toMrzDate() ?: return null
        val expiry = page.documentData?.expiryDate?.toMrzDate() ?: return null
        return BacCredential(number.trim().uppercase(), birth, expiry)
    }

    private fun DateResult.toMrzDate(): String? =
        takeIf { year > 0 && month in 1..12 && day in 1..31 }?.let { "%02d%02d%02d".format(Locale.ROOT, year % 100, month, day) }
}
