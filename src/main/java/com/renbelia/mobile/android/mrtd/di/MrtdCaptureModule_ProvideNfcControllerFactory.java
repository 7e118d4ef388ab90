/*
 * Exposes the NfcPlatformController as the NfcController interface by delegating to the capture
 * module's provideNfcController.
 */
package com.renbelia.mobile.android.mrtd.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.mrtd.capture.MrtdCaptureModule;
import com.renbelia.mobile.android.mrtd.nfc.NfcController;
import com.renbelia.mobile.android.mrtd.data.NfcPlatformController;

public final class MrtdCaptureModule_ProvideNfcControllerFactory implements Factory<NfcController> {
    private final MrtdCaptureModule module;

    private final Provider<NfcPlatformController> nfcPlatformControllerProvider;

    public MrtdCaptureModule_ProvideNfcControllerFactory(MrtdCaptureModule module,
            Provider<NfcPlatformController> nfcPlatformControllerProvider) {
        this.module = module;
        this.nfcPlatformControllerProvider = nfcPlatformControllerProvider;
    }

    @Override
    public NfcController get() {
        // This factory is unscoped, but MrtdComponent caches the platform controller, so every
        // NfcController built here is built from the same platform controller instance.
        return provideNfcController(module, nfcPlatformControllerProvider.get());
    }

    public static MrtdCaptureModule_ProvideNfcControllerFactory create(MrtdCaptureModule module,
            Provider<NfcPlatformController> nfcPlatformControllerProvider) {
        return new MrtdCaptureModule_ProvideNfcControllerFactory(module, nfcPlatformControllerProvider);
    }

    public static NfcController provideNfcController(MrtdCaptureModule instance,
            NfcPlatformController nfcPlatformController) {
        // checkNotNullFromProvides turns a null from the module into a NullPointerException at
        // injection time, so the use cases that draw from this factory never receive null.
        return Preconditions.checkNotNullFromProvides(instance.provideNfcController(nfcPlatformController));
    }
}
