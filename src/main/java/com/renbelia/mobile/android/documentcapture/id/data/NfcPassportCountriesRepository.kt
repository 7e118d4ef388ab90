package com.renbelia.mobile.android.documentcapture.id.data

import com.renbelia.mobile.android.documentcapture.id.mapper.StringListSource
import com.renbelia.mobile.android.documentcapture.id.nfc.NfcFlowTypeSource
import java.util.Locale
import javax.inject.Inject

/**
 * The NFC passport countries from their source, read once and kept, in upper case.
 */
class NfcPassportCountriesRepository @Inject constructor(
    private val dataSource: StringListSource
) : NfcFlowTypeSource {

    private var countries: List<String>? = null

    override suspend fun getNfcPassportCountries(): List<String> =
        countries ?: dataSource.loadStrings().map { it.uppercase(Locale.ROOT) }.also { countries = it }
}
