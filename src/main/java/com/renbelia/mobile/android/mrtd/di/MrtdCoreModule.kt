/*
 * Binds the NFC reading interfaces to their concrete classes for Dagger and supplies the device's
 * NFC adapter. Each interface provider takes the injected implementation and returns it unchanged,
 * so anything asking for INfcTagProcessor, NfcDispatcher or INfcStateRepository receives
 * NfcTagProcessor, NfcForegroundDispatcher or NfcStateRepository.
 */
package com.renbelia.mobile.android.mrtd.di

import android.content.Context
import android.nfc.NfcAdapter
import androidx.annotation.Keep
import com.renbelia.mobile.android.mrtd.domain.INfcTagProcessor
import com.renbelia.mobile.android.mrtd.nfc.NfcDispatcher
import com.renbelia.mobile.android.mrtd.domain.NfcTagProcessor
import com.renbelia.mobile.android.mrtd.data.NfcStateRepository
import com.renbelia.mobile.android.mrtd.domain.NfcForegroundDispatcher
import com.renbelia.mobile.android.yotidocs.common.test.EspressoOpen
import com.renbelia.mobile.android.mrtd.domain.INfcStateRepository
import dagger.Module
import dagger.Provides

@EspressoOpen
@Module
@Keep
internal class MrtdCoreModule {

    @Provides
    @JvmName("providesNfcTagProcessor\$mrtd_productionRelease")
    internal fun providesNfcTagProcessor(
        defaultNfcTagProcessor: NfcTagProcessor
    ): INfcTagProcessor = defaultNfcTagProcessor

    @Provides
    @JvmName("provideNfcDispatcher\$mrtd_productionRelease")
    internal fun provideNfcDispatcher(
        dispatcher: NfcForegroundDispatcher
    ): NfcDispatcher = dispatcher

    @Provides
    fun provideNfcAdapter(context: Context): NfcAdapter? = NfcAdapter.getDefaultAdapter(context)

    @Provides
    fun provideNfcRepository(
        actual: NfcStateRepository
    ): INfcStateRepository = actual

}
