/*
 * Builds an MrtdAuthentication by passing a BacCredential from the stored provider to the capture
 * module's provideAuthenticator.
 */
package com.renbelia.mobile.android.mrtd.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.mrtd.capture.MrtdCaptureModule;
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential;
import com.renbelia.mobile.mpp.mrtddump.auth.MrtdAuthentication;

public final class MrtdCaptureModule_ProvideAuthenticatorFactory implements Factory<MrtdAuthentication> {
    private final MrtdCaptureModule module;

    private final Provider<BacCredential> bacCredentialProvider;

    public MrtdCaptureModule_ProvideAuthenticatorFactory(MrtdCaptureModule module,
            Provider<BacCredential> bacCredentialProvider) {
        this.module = module;
        this.bacCredentialProvider = bacCredentialProvider;
    }

    @Override
    public MrtdAuthentication get() {
        // The credential is fetched on each call. In MrtdComponent its provider is cached, so
        // every authenticator receives the same credential object even though the authenticator
        // itself is rebuilt each time.
        return provideAuthenticator(module, bacCredentialProvider.get());
    }

    public static MrtdCaptureModule_ProvideAuthenticatorFactory create(MrtdCaptureModule module,
            Provider<BacCredential> bacCredentialProvider) {
        return new MrtdCaptureModule_ProvideAuthenticatorFactory(module, bacCredentialProvider);
    }

    public static MrtdAuthentication provideAuthenticator(MrtdCaptureModule instance,
            BacCredential bacCredential) {
        // A null authenticator from the module fails here with a NullPointerException before it
        // reaches any consumer.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthenticator(bacCredential));
    }
}
