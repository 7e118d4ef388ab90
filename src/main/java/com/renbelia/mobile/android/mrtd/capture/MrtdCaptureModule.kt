package com.renbelia.mobile.android.mrtd.capture

import android.content.Context
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renbelia.mobile.android.mrtd.data.NfcPlatformController
import com.renbelia.mobile.android.mrtd.nfc.NfcController
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential
import com.renbelia.mobile.mpp.mrtddump.auth.MrtdAuthentication
import dagger.Module
import dagger.Provides

/**
 * What one capture needs: the MRZ data that opens the chip, the broadcasts that bring the chip in
 * and the controller that reads it.
 */
@Module
internal class MrtdCaptureModule(private val credential: BacCredential) {

    @Provides
    fun provideAuthData(): BacCredential = credential

    @Provides
    fun provideAuthenticator(bacCredential: BacCredential) =
        MrtdAuthentication(bacCredential.documentNumber, bacCredential.dateOfBirth, bacCredential.dateOfExpiry)

    @Provides
    fun provideBroadcastManager(context: Context): LocalBroadcastManager = LocalBroadcastManager.getInstance(context)

    @Provides
    fun provideNfcController(nfcPlatformController: NfcPlatformController): NfcController = nfcPlatformController
}
