/*
 * Obtains an NfcDispatcher from the core module's provideNfcDispatcher$mrtd_productionRelease,
 * feeding it an NfcForegroundDispatcher.
 */
package com.renbelia.mobile.android.mrtd.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.renbelia.mobile.android.mrtd.nfc.NfcDispatcher;
import com.renbelia.mobile.android.mrtd.domain.NfcForegroundDispatcher;

public final class MrtdCoreModule_ProvideNfcDispatcher$mrtd_productionReleaseFactory implements Factory<NfcDispatcher> {
    private final MrtdCoreModule coreModule;

    private final Provider<NfcForegroundDispatcher> nfcDomainProvider;

    public MrtdCoreModule_ProvideNfcDispatcher$mrtd_productionReleaseFactory(
            MrtdCoreModule coreModule, Provider<NfcForegroundDispatcher> nfcDomainProvider) {
        this.coreModule = coreModule;
        this.nfcDomainProvider = nfcDomainProvider;
    }

    @Override
    public NfcDispatcher get() {
        // The instance path resolves the foreground dispatcher from its provider. MrtdComponent
        // instead calls the static method below with a dispatcher it builds itself, so it never
        // creates an instance of this factory.
        return provideNfcDispatcher$mrtd_productionRelease(coreModule, nfcDomainProvider.get());
    }

    public static MrtdCoreModule_ProvideNfcDispatcher$mrtd_productionReleaseFactory create(
            MrtdCoreModule coreModule, Provider<NfcForegroundDispatcher> nfcDomainProvider) {
        return new MrtdCoreModule_ProvideNfcDispatcher$mrtd_productionReleaseFactory(coreModule, nfcDomainProvider);
    }

    public static NfcDispatcher provideNfcDispatcher$mrtd_productionRelease(
            MrtdCoreModule instance, NfcForegroundDispatcher nfcDomain) {
        // A null from the module throws NullPointerException here, so the capture activity is
        // never injected with a null dispatcher.
        return Preconditions.checkNotNullFromProvides(instance.provideNfcDispatcher$mrtd_productionRelease(nfcDomain));
    }
}
