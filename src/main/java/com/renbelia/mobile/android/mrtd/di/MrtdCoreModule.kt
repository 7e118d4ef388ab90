package com.renbelia.mobile.android.mrtd.di

import android.content.Context
import android.nfc.NfcAdapter
import androidx.annotation.Keep
import com.renbelia.mobile.android.mrtd.nfc.DefaultNfcTagProcessor
import com.renbelia.mobile.android.mrtd.nfc.NfcDispatcher
import com.renbelia.mobile.android.mrtd.nfc.NfcTagProcessor
import com.renbelia.mobile.android.mrtd.data.NfcStateRepository
import com.renbelia.mobile.android.mrtd.domain.NfcForegroundDispatcher
import com.renbelia.mobile.android.yotidocs.common.test.EspressoOpen
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.INfcStateRepository
import dagger.Module
import dagger.Provides

/**
 * Binds the NFC implementations to their interfaces and supplies the device adapter.
 */
@EspressoOpen
@Module
@Keep
internal class MrtdCoreModule {

    @Provides
    internal fun providesNfcTagProcessor(
        defaultNfcTagProcessor: DefaultNfcTagProcessor
    ): NfcTagProcessor = defaultNfcTagProcessor

    @Provides
    internal fun provideNfcDispatcher(
        dispatcher: NfcForegroundDispatcher
    ): NfcDispatcher = dispatcher

    /**
     * getDefaultAdapter returns null on devices without NFC hardware, so this binding stays
     * nullable.
     */
    @Provides
    fun provideNfcAdapter(context: Context): NfcAdapter? = NfcAdapter.getDefaultAdapter(context)

    @Provides
    fun provideNfcRepository(
        actual: NfcStateRepository
    ): INfcStateRepository = actual

}
