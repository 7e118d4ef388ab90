/*
 * Exposes the capture module's BacCredential to the graph by calling provideAuthData on the stored
 * module instance.
 */
package com.renbelia.mobile.android.mrtd.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.mrtd.capture.MrtdCaptureModule;
import com.renbelia.mobile.android.yotisdkcore.feature.nfc.domain.model.BacCredential;

public final class MrtdCaptureModule_ProvideAuthDataFactory implements Factory<BacCredential> {
    private final MrtdCaptureModule module;

    public MrtdCaptureModule_ProvideAuthDataFactory(MrtdCaptureModule module) {
        this.module = module;
    }

    @Override
    public BacCredential get() {
        return provideAuthData(module);
    }

    public static MrtdCaptureModule_ProvideAuthDataFactory create(MrtdCaptureModule module) {
        return new MrtdCaptureModule_ProvideAuthDataFactory(module);
    }

    public static BacCredential provideAuthData(MrtdCaptureModule instance) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        // MrtdComponent caches this factory with DoubleCheck, so the module is asked at most once
        // per component.
        return Preconditions.checkNotNullFromProvides(instance.provideAuthData());
    }
}
