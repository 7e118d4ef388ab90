/*
 * Reads the bundled country list as a JSON string array from a raw resource, on the injected IO
 * context, and returns it as a List<String>.
 */
package com.renbelia.mobile.android.documentcapture.id.data.local

import android.content.Context
import com.google.gson.Gson
import com.renbelia.mobile.android.documentcapture.id.R
import com.renbelia.mobile.android.documentcapture.id.mapper.StringListSource
import com.renbelia.mobile.android.yotidocs.common.di.schedulers.ForIo
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The NFC passport countries the SDK ships (a JSON array of three-letter codes in its raw
 * resources).
 */
class NfcPassportCountriesLocalDataSource @Inject constructor(
    private val context: Context,
    private val gson: Gson,
    @ForIo private val ioContext: CoroutineContext
) : StringListSource {

    override suspend fun loadStrings(): List<String> = withContext(ioContext) {
        // use closes the reader, and the resource stream under it, whether parsing succeeds or
        // throws.
        context.resources.openRawResource(R.raw.yds_nfc_passport_countries).bufferedReader().use {
            gson.fromJson(it, Array<String>::class.java).toList()
        }
    }
}
