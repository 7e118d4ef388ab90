package com.renbelia.mobile.android.documentcapture.id.domain

import com.renbelia.mobile.android.documentcapture.id.nfc.NfcFlowTypeSource
import com.renbelia.mobile.android.documentcapture.id.view.scan.DocumentScanResultViewData
import com.renbelia.mobile.android.mrtd.domain.INfcStateRepository
import com.renbelia.mobile.android.yotisdkcore.feature.documentcapture.domain.DocumentResourceConfigEntity.DocumentTypeEntity
import javax.inject.Inject

/**
 * What follows a document's scan: a passport whose chip may be read (the step allows it, the phone
 * has NFC and the country's passports are read over NFC) goes on to its chip, straight away when
 * its machine-readable zone was verified, else after the user has checked the details read from
 * it; anything else goes to the upload.
 */
class DocumentScanInteractor @Inject constructor(
    private val nfcStateRepository: INfcStateRepository,
    private val nfcFlowTypeSource: NfcFlowTypeSource
) {

    enum class NfcFlowType { NONE, VERIFY_DETAILS, READ_CHIP }

    suspend fun getNfcFlowType(scanResult: DocumentScanResultViewData): NfcFlowType = when {
        !scanResult.nfcAvailable || scanResult.documentType.type != DocumentTypeEntity.PASSPORT -> NfcFlowType.NONE
        !nfcStateRepository.state.hasAdapter -> NfcFlowType.NONE
        scanResult.countryIso3Code.uppercase() !in nfcFlowTypeSource.getNfcPassportCountries() -> NfcFlowType.NONE
        scanResult.scanResults.firstOrNull()?.mrzData?.isMrzVerified == true -> NfcFlowType.READ_CHIP
        else -> NfcFlowType.VERIFY_DETAILS
    }
}
