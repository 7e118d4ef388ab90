package com.renbelia.mobile.android.documentcapture.id.nfc

/**
 * The countries whose passports the capture reads over NFC (three-letter codes).
 */
interface NfcFlowTypeSource {
    suspend fun getNfcPassportCountries(): List<String>
}
